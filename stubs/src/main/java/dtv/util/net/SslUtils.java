// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.net;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Creates SSL contexts.
 */
public final class SslUtils {

  private SslUtils() {
  }

  public static SSLContext getSSLContext(KeyManager[] argKeyManagers, TrustManager[] argTrustManagers,
      SecureRandom argRandom) throws KeyManagementException, NoSuchAlgorithmException {
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(argKeyManagers, argTrustManagers, argRandom);
    return context;
  }
}
