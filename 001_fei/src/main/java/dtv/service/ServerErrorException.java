/*
 * Subclasses ServiceException without adding fields or behaviour; its three constructors pass a
 * message, a cause, or both straight to the parent.
 */
package dtv.service;

public class ServerErrorException extends ServiceException {

  private static final long serialVersionUID = 3593157822941935722L;

  public ServerErrorException(String argMessage) {
    super(argMessage);
  }

  public ServerErrorException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }

  public ServerErrorException(Throwable argCause) {
    super(argCause);
  }
}
