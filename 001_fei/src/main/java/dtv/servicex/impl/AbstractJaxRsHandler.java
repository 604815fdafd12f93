package dtv.servicex.impl;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;
import dtv.servicex.impl.config.req.ConfigHelper;
import dtv.servicex.impl.config.req.ServiceConfig;
import dtv.servicex.impl.config.req.ServicesConfig;
import dtv.util.StringUtils;
import dtv.util.config.SystemPropertyConfigurationSource;
import dtv.util.crypto.DtvDecrypter;
import dtv.util.crypto.DtvKeyStore;
import dtv.util.crypto.DtvKeyStoreException;
import dtv.util.crypto.SecretKeyCipherStoreException;
import dtv.util.net.DtvX509TrustManager;
import dtv.util.net.SslUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.glassfish.jersey.client.authentication.HttpAuthenticationFeature;

/**
 * Implementation that performs the functions that are needed when using JAX-RS.
 *
 */
public abstract class AbstractJaxRsHandler<REQ extends IServiceRequest, RESP extends IServiceResponse>
    extends AbstractServiceHandler<REQ, RESP> {

  /**
   * The class logger is named after WSLoggingHandler, not after this class.
   */
  private static final Logger LOG = LogManager.getLogger(WSLoggingHandler.class);

  /**
   * The system property "dtv.util.net.ssl.trustStore" overrides this path. It is read once, when
   * the class loads.
   */
  private static final String DEFAULT_TRUSTSTORE = System.getProperty("dtv.util.net.ssl.trustStore", "res/ssl/.truststore");

  /**
   * Value is in seconds. getConnectTimeoutMillis multiplies it by 1000, so 30 becomes 30000 ms.
   */
  public static final int DEFAULT_CONNECT_TIMEOUT = 30;

  public static final int DEFAULT_READ_TIMEOUT = 30;

  private ConfigHelper _serviceConfigHelper;

  private Map<String, Object> _clientProperties;

  private String _username;

  private String _password;

  private boolean _gzip;

  private boolean _oAuth2;

  private boolean _followRedirects;

  private MediaType _acceptMediaType;

  private MediaType _requestMediaType;

  private String _servicePath;

  private boolean _httpPatch;

  private int _logMaxEntitySize;

  /**
   * Creates a new instance.
   */
  public AbstractJaxRsHandler() {
    // Starts empty so that buildClient can iterate over it without a null check. Passing null to
    // setClientProperties would break that.
    _clientProperties = new HashMap<String, Object>();
  }

  /**
   * Gets the acceptMediaType that was configured for the handler.
   *
   * @return The acceptMediaType, or <code>null</code> if one was not configured.
   */
  public MediaType getAcceptMediaType() {
    return _acceptMediaType;
  }

  /**
   * Gets the maximum entity size to be logged that was configured for the handler.
   *
   * @return The maximum logged entity size.
   */
  public int getLogMaxEntitySize() {
    return _logMaxEntitySize;
  }

  /**
   * Gets the password that was configured for the handler.
   *
   * @return The password, or <code>null</code> if one was not configured.
   */
  public String getPassword() {
    // The stored value is resolved and decrypted on every call. Nothing caches it.
    return resolveAndDecrypt(_password);
  }

  /**
   * Gets the requestMediaType that was configured for the handler.
   *
   * @return The requestMediaType, or <code>null</code> if one was not configured.
   */
  public MediaType getRequestMediaType() {
    return _requestMediaType;
  }

  /**
   * Gets the service path that was configured for the handler.
   *
   * @return The service path, or <code>null</code> if one was not configured.
   */
  public String getServicePath() {
    return _servicePath;
  }

  /**
   * Gets the username that was configured for the handler.
   *
   * @return The username, or <code>null</code> if one was not configured.
   */
  public String getUsername() {
    return resolveAndDecrypt(_username);
  }

  /**
   * Returns {@code true} if gzip compression has been configured for the handler
   *
   * @return {@code true} if gzip is being used by the service, {@code false} if not.
   */
  public boolean isGzip() {
    return _gzip;
  }

  /**
   * Convenience flag set by configuration for sending PATCH requests when the web server hosting the web services expects to
   * see requests with POST as the request method instead of PATCH.
   *
   * @return whether PATCH is sent as request method
   */
  public boolean isHttpPatch() {
    return _httpPatch;
  }

  /**
   * Returns {@code true} if the service uses OAuth2 authentication, {@code false} if not.
   *
   * @return {@code true} if handler uses OAuth2, {@code false} if not
   */
  public boolean isOAuth2() {
    return _oAuth2;
  }

  public void setAcceptMediaType(MediaType argMediaType) {
    _acceptMediaType = argMediaType;
  }

  public void setClientProperties(Map<String, Object> argClientProperties) {
    _clientProperties = argClientProperties;
  }

  /**
   * See {@link java.net.HttpURLConnection#setInstanceFollowRedirects(boolean)}.
   *
   * @param argFollowRedirects whether redirects are followed
   */
  public void setFollowRedirects(boolean argFollowRedirects) {
    _followRedirects = argFollowRedirects;
  }

  /**
   * Sets a value indicating whether gzip is used to compress request data.
   *
   * @param argGzip whether gzip is used
   */
  public void setGzip(boolean argGzip) {
    _gzip = argGzip;
  }

  /**
   * Convenience flag set by configuration for sending PATCH requests even when the web server hosting the web services expects
   * to see requests with POST as the request method instead of PATCH.
   *
   * @param argHttpPatch whether to send PATCH as request method
   */
  public void setHttpPatch(boolean argHttpPatch) {
    _httpPatch = argHttpPatch;
  }

  public void setLogMaxEntitySize(int argLogMaxEntitySize) {
    _logMaxEntitySize = argLogMaxEntitySize;
  }

  /**
   * Sets a value indicating whether OAuth2 is intended for the handler.
   *
   * @param argOAuth2 {@code true} if the service will use OAuth, {@code false} if not.
   */
  public void setOAuth2(boolean argOAuth2) {
    _oAuth2 = argOAuth2;
  }

  /**
   * Sets the password for the handler. A <code>null</code> value indicates that no password has been configured. A handler that
   * must use authentication, but has no password configured results in a run time error.
   *
   * @param argPassword The password for this handler.
   */
  public void setPassword(String argPassword) {
    _password = argPassword;
  }

  /**
   * Sets the requeestMediaType for the handler. A <code>null</code> value indicates that no requeestMediaType has been
   * configured.
   *
   * @param argRequestMediaType The requestMediaType for this handler.
   */
  public void setRequestMediaType(MediaType argRequestMediaType) {
    _requestMediaType = argRequestMediaType;
  }

  /**
   * Sets the service configuration helper used by the handler to access runtime configuration.
   *
   * @param argServiceConfigHelper The service configuration helper
   */
  public void setServiceConfigHelper(ConfigHelper argServiceConfigHelper) {
    _serviceConfigHelper = argServiceConfigHelper;
  }

  /**
   * Sets the servicePath for the handler. A <code>null</code> value indicates that no servicePath has been configured.
   *
   * @param argServicePath The servicePath for this handler.
   */
  public void setServicePath(String argServicePath) {
    _servicePath = argServicePath;
  }

  /**
   * Sets the username for the handler. A <code>null</code> value indicates that no username has been configured. A handler that
   * must use authentication, but has no username configured results in a run time error.
   *
   * @param argUsername The username for this handler.
   */
  public void setUsername(String argUsername) {
    _username = argUsername;
  }

  /**
   * Every client trusts only the default truststore and presents no key managers.
   */
  protected Client buildClient() throws DtvKeyStoreException, KeyManagementException, NoSuchAlgorithmException {
    SSLContext sslContext = getDefaultSSLContext();

    // get the client builder
    Client client = ClientBuilder.newBuilder().sslContext(sslContext).build();

    // see if using a patch override
    if (isHttpPatch()) {
      // The Jersey workaround property lets a PATCH request go through HttpURLConnection.
      client = client.property("jersey.config.client.httpUrlConnection.setMethodWorkaround", true);
    }

    return client;
  }

  /**
   * Gets a base WebTarget used in a derived handler to build the target for a specific service request.
   *
   * @return The WebTarget set to a specific endpoint.
   */
  protected WebTarget getBaseWebTarget() {
    // Builds a new client on every call, with authentication, logging, timeouts and properties
    // applied. Any security, keystore or URI error is rethrown unchecked.
    try {
      Client client = buildClient();

      // set up for basic authentication when configured
      String username = this.getUsername();
      String password = this.getPassword();
      // Basic authentication is registered only when both the username and the password are
      // non-null. A failed decryption returns "" rather than null, so it still registers, with an
      // empty value.
      if (username != null && password != null) {
        client.register(HttpAuthenticationFeature.basic(username, password));
      }

      // log entities with a size limit when one is configured
      Logger commLogger = LogManager.getLogger(WSLoggingHandler.class.getName() + "." + this.getServiceId());
      // A positive size limit only takes effect when entity logging is on. Otherwise the filter
      // gets the boolean flag.
      if (logEntity() && getLogMaxEntitySize() > 0) {
        client.register(new Log4j2LoggingFilter(commLogger, getLogMaxEntitySize()));
      } else {
        client.register(new Log4j2LoggingFilter(commLogger, logEntity()));
      }

      client.property("jersey.config.client.followRedirects", this.getFollowRedirects());
      client.property("jersey.config.client.connectTimeout", getConnectTimeoutMillis());
      client.property("jersey.config.client.readTimeout", getReadTimeoutMillis());

      // set any generic client properties
      for (Map.Entry<String, Object> entry : _clientProperties.entrySet()) {
        client.property(entry.getKey(), entry.getValue());
      }

      URI targetURI = new URI(getEndpointAddress());
      WebTarget webTarget = client.target(targetURI);
      // A null service path leaves the target at the bare endpoint URI.
      if (this.getServicePath() != null) {
        webTarget = webTarget.path(this.getServicePath());
      }

      return webTarget;
    } catch (GeneralSecurityException gsEx) {
      LOG.error("Error getting an SSLContext!", gsEx);
      throw new RuntimeException(gsEx);
    } catch (URISyntaxException uriEx) {
      LOG.error("A target URI was configured for service ID " + this.getServiceId() + " that is not a valid URI.");
      throw new RuntimeException(uriEx);
    } catch (DtvKeyStoreException ex) {
      LOG.error("An error occurred while creating a ssl context");
      throw new RuntimeException(ex);
    }
  }

  /**
   * Gets the endpoint address for the service.
   *
   * @return the endpoint address with any variables resolved
   */
  protected String getEndpointAddress() {
    // Throws NullPointerException if "TargetUri" is not configured. Variables are substituted only
    // when the address contains '$'.
    String address = this.getServiceConfig().getParameterValue("TargetUri").toString();
    return address.indexOf('$') == -1 ?
        address :
        StringUtils.replaceVariables(address,
            SystemPropertyConfigurationSource.getInstance().getProperties());
  }

  /**
   * See {@link java.net.HttpURLConnection#setInstanceFollowRedirects(boolean)}.
   *
   * @return boolean
   */
  protected boolean getFollowRedirects() {
    return _followRedirects;
  }

  /**
   * Gets the service configuration associated with the handler.
   *
   * @return The ServiceConfig for this endpoint.
   */
  protected ServiceConfig getServiceConfig() {
    // Throws NullPointerException if no config helper has been set.
    return _serviceConfigHelper.<ServicesConfig> getRootConfig().getServiceConfig(getServiceId());
  }

  /**
   * Gets the service logger.
   *
   * @return The java.util.Logger for this service.
   */
  protected java.util.logging.Logger getServiceLogger() {
    return java.util.logging.Logger.getLogger(WSLoggingHandler.class.getName() + "." + this.getServiceId());
  }

  /**
   * Returns {@code true} if the handler should log request and response entities, {@code false} if not. Entity logging defaults
   * to {@code true} unless {@code gzip} is configured to be {@code true}, in which case it defaults to {@code false}.
   * Subclasses may choose to override this behavior.
   *
   * @return {@code true} if entities should be logged, {@code false} if not
   */
  protected boolean logEntity() {
    // Gzip-compressed entities are not logged by default.
    return !isGzip();
  }

  // return the connect timeout or the default (in ms)
  private Integer getConnectTimeoutMillis() {
    Object cto = this.getServiceConfig().getParameterValue("ConnectTimeout");
    // A non-numeric "ConnectTimeout" value throws NumberFormatException. The configured value is
    // in seconds, so 5 becomes 5000 ms.
    int connectTimeout = (cto != null) ? Integer.parseInt(cto.toString()) : DEFAULT_CONNECT_TIMEOUT;

    // milliseconds
    return (connectTimeout * 1000);
  }

  // return the read timeout or the default (in ms)
  private Integer getReadTimeoutMillis() {
    Object rto = this.getServiceConfig().getParameterValue("ReadTimeout");
    // A non-numeric "ReadTimeout" value throws NumberFormatException. Seconds are converted to
    // milliseconds, so 30 becomes 30000.
    int readTimeout = (rto != null) ? Integer.parseInt(rto.toString()) : DEFAULT_READ_TIMEOUT;

    // milliseconds
    return (readTimeout * 1000);
  }

  /**
   * Resolves system property variables in the value and decrypts it if it is encrypted.
   *
   * @param argMaybeEncrypted the configured value
   * @return the resolved and decrypted value, or an empty string if decryption failed
   */
  private String resolveAndDecrypt(String argMaybeEncrypted) {
    String maybeEncrypted;
    // Variables are substituted only when the value starts with "${". A null value passes straight
    // through to the decrypter.
    if (null != argMaybeEncrypted && argMaybeEncrypted.startsWith("${")) {
      maybeEncrypted =
          StringUtils.replaceVariables(argMaybeEncrypted,
              SystemPropertyConfigurationSource.getInstance().getProperties());
    } else {
      maybeEncrypted = argMaybeEncrypted;
    }
    try {
      return DtvDecrypter.getInstance("config").decryptIfEncrypted(maybeEncrypted);
    } catch (SecretKeyCipherStoreException ex) {
      ex.printStackTrace();
      return "";
    }
  }

  private SSLContext getDefaultSSLContext() throws DtvKeyStoreException, KeyManagementException, NoSuchAlgorithmException {
    TrustManager[] trustManagers = makeTrustManagers(DEFAULT_TRUSTSTORE, null);
    // Null key managers and a null SecureRandom are passed to SslUtils, with only the trust
    // managers supplied.
    return SslUtils.getSSLContext((KeyManager[]) null, trustManagers, (SecureRandom) null);
  }

  private TrustManager[] makeTrustManagers(String argTruststore, char[] argTruststorePassword) throws DtvKeyStoreException {
    // With a null path, null is returned in place of a trust manager array.
    if (argTruststore == null) {
      return null;
    }
    // A null password is passed through to DtvKeyStore.load.
    DtvKeyStore trustStore = DtvKeyStore.load(argTruststore, argTruststorePassword);
    DtvX509TrustManager trustManager = new DtvX509TrustManager(trustStore);
    return new TrustManager[] { trustManager };
  }

}
