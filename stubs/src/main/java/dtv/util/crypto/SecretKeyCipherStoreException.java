// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.crypto;

/**
 * A configured value could not be decrypted.
 */
public class SecretKeyCipherStoreException extends Exception {

  private static final long serialVersionUID = 1L;

  public SecretKeyCipherStoreException(String argMessage, Throwable argCause) {
    super(argMessage, argCause);
  }
}
