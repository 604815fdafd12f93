/*
 * A distinct ServiceException subclass with no added state; each constructor forwards its message,
 * its cause or both to the superclass.
 */
package dtv.service;

public class ConflictException extends ServiceException {

  private static final long serialVersionUID = 3593157822941935722L;

  public ConflictException(String argMessage) {
    super(argMessage);
  }

  public ConflictException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }

  public ConflictException(Throwable argCause) {
    super(argCause);
  }
}
