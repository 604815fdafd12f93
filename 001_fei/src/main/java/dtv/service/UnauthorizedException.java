/*
 * A catchable ServiceException subtype with no extra state; each of its three constructors
 * forwards a message, a cause, or both upward.
 */
package dtv.service;

public class UnauthorizedException extends ServiceException {

  private static final long serialVersionUID = 3593157822941935722L;

  public UnauthorizedException(String argMessage) {
    super(argMessage);
  }

  public UnauthorizedException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }

  public UnauthorizedException(Throwable argCause) {
    super(argCause);
  }
}
