// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.impl.config.req;

import java.util.HashMap;
import java.util.Map;

/**
 * The configured parameters of one service, by name.
 */
public class ServiceConfig {

  private final String _serviceId;
  private final Map<String, Object> _parameters = new HashMap<>();

  public ServiceConfig(String argServiceId) {
    _serviceId = argServiceId;
  }

  public String getServiceId() {
    return _serviceId;
  }

  /**
   * @return the value of the named parameter, or <code>null</code> when it is not configured
   */
  public Object getParameterValue(String argName) {
    return _parameters.get(argName);
  }

  public void setParameterValue(String argName, Object argValue) {
    _parameters.put(argName, argValue);
  }
}
