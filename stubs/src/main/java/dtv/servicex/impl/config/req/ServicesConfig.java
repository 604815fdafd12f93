// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.impl.config.req;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configured services, by service id.
 */
public class ServicesConfig {

  private final Map<String, ServiceConfig> _serviceConfigs = new LinkedHashMap<>();

  public ServiceConfig getServiceConfig(String argServiceId) {
    return _serviceConfigs.get(argServiceId);
  }

  public Collection<ServiceConfig> getServiceConfigs() {
    return _serviceConfigs.values();
  }

  public void addServiceConfig(ServiceConfig argServiceConfig) {
    _serviceConfigs.put(argServiceConfig.getServiceId(), argServiceConfig);
  }
}
