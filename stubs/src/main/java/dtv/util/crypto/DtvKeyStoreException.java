// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.crypto;

/**
 * A key store could not be read.
 */
public class DtvKeyStoreException extends Exception {

  private static final long serialVersionUID = 1L;

  public DtvKeyStoreException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }
}
