// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.crypto;

/**
 * Decrypts configured values. No value here is encrypted, so each is returned as it is.
 */
public class DtvDecrypter {

  private static final DtvDecrypter INSTANCE = new DtvDecrypter();

  public static DtvDecrypter getInstance(String argKeyName) {
    return INSTANCE;
  }

  public String decryptIfEncrypted(String argValue) throws SecretKeyCipherStoreException {
    return argValue;
  }
}
