// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.impl.config.req;

/**
 * Gives the handlers access to the service configuration.
 */
public class ConfigHelper {

  private final Object _rootConfig;

  public ConfigHelper(Object argRootConfig) {
    _rootConfig = argRootConfig;
  }

  @SuppressWarnings("unchecked")
  public <T> T getRootConfig() {
    return (T) _rootConfig;
  }
}
