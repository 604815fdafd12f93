/*
 * A ServiceException subclass that keeps no state of its own; each constructor hands its message,
 * its cause or both to the superclass.
 */
package dtv.service;

public class NotFoundException extends ServiceException {

  private static final long serialVersionUID = 3593157822941935722L;

  public NotFoundException(String argMessage) {
    super(argMessage);
  }

  public NotFoundException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }

  public NotFoundException(Throwable argCause) {
    super(argCause);
  }
}
