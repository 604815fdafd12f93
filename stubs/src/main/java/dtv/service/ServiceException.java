// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.service;

/**
 * Unchecked failure of a service call.
 */
public class ServiceException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public ServiceException(String argMessage) {
    super(argMessage);
  }

  public ServiceException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }

  public ServiceException(Throwable argCause) {
    super(argCause);
  }
}
