/*
 * A separate ServiceException type for catching by class; its constructors forward a message, a
 * cause, or both unchanged to ServiceException.
 */
package dtv.service;

public class RedirectionException extends ServiceException {

  private static final long serialVersionUID = 3593157822941935722L;

  public RedirectionException(String argMessage) {
    super(argMessage);
  }

  public RedirectionException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }

  public RedirectionException(Throwable argCause) {
    super(argCause);
  }
}
