/*
 * Adds only a catchable type to ServiceException; its three constructors take a message, a cause,
 * or both and pass them straight up.
 */
package dtv.service;

public class ForbiddenException extends ServiceException {

  private static final long serialVersionUID = 3593157822941935722L;

  public ForbiddenException(String argMessage) {
    super(argMessage);
  }

  public ForbiddenException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }

  public ForbiddenException(Throwable argCause) {
    super(argCause);
  }
}
