/*
 * A ServiceException subtype that callers can catch on its own; its three constructors pass a
 * message, a cause, or both to ServiceException.
 */
package dtv.service;

public class ClientErrorException extends ServiceException {

  private static final long serialVersionUID = 3593157822941935722L;

  public ClientErrorException(String argMessage) {
    super(argMessage);
  }

  public ClientErrorException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }

  public ClientErrorException(Throwable argCause) {
    super(argCause);
  }
}
