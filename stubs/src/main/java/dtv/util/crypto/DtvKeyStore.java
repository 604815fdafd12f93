// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

/**
 * A key store read from a file; a missing file gives an empty store.
 */
public class DtvKeyStore {

  private final KeyStore _keyStore;

  private DtvKeyStore(KeyStore argKeyStore) {
    _keyStore = argKeyStore;
  }

  public static DtvKeyStore load(String argPath, char[] argPassword) throws DtvKeyStoreException {
    try {
      KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      Path path = Paths.get(argPath);
      if (Files.isRegularFile(path)) {
        try (InputStream in = Files.newInputStream(path)) {
          keyStore.load(in, argPassword);
        }
      } else {
        keyStore.load(null, null);
      }
      return new DtvKeyStore(keyStore);
    } catch (IOException | GeneralSecurityException ex) {
      throw new DtvKeyStoreException("Cannot load key store " + argPath, ex);
    }
  }

  public KeyStore getKeyStore() {
    return _keyStore;
  }
}
