// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util.net;

import dtv.util.crypto.DtvKeyStore;
import dtv.util.crypto.DtvKeyStoreException;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the JDK's certificates and those of the given store.
 */
public class DtvX509TrustManager implements X509TrustManager {

  private final List<X509TrustManager> _trustManagers = new ArrayList<>();

  public DtvX509TrustManager(DtvKeyStore argTrustStore) throws DtvKeyStoreException {
    try {
      addTrustManagers(null);
      if (argTrustStore.getKeyStore().size() > 0) {
        addTrustManagers(argTrustStore.getKeyStore());
      }
    } catch (GeneralSecurityException ex) {
      throw new DtvKeyStoreException("Cannot create a trust manager", ex);
    }
  }

  @Override
  public void checkClientTrusted(X509Certificate[] argChain, String argAuthType) throws CertificateException {
    CertificateException failure = null;
    for (X509TrustManager tm : _trustManagers) {
      try {
        tm.checkClientTrusted(argChain, argAuthType);
        return;
      } catch (CertificateException ex) {
        failure = ex;
      }
    }
    throw failure;
  }

  @Override
  public void checkServerTrusted(X509Certificate[] argChain, String argAuthType) throws CertificateException {
    CertificateException failure = null;
    for (X509TrustManager tm : _trustManagers) {
      try {
        tm.checkServerTrusted(argChain, argAuthType);
        return;
      } catch (CertificateException ex) {
        failure = ex;
      }
    }
    throw failure;
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    List<X509Certificate> issuers = new ArrayList<>();
    for (X509TrustManager tm : _trustManagers) {
      issuers.addAll(List.of(tm.getAcceptedIssuers()));
    }
    return issuers.toArray(new X509Certificate[0]);
  }

  /** Adds the X509 trust managers for the store; a null store means the JDK's. */
  private void addTrustManagers(KeyStore argKeyStore) throws GeneralSecurityException {
    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init(argKeyStore);
    for (TrustManager tm : factory.getTrustManagers()) {
      if (tm instanceof X509TrustManager) {
        _trustManagers.add((X509TrustManager) tm);
      }
    }
  }
}
