// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;

/**
 * Names a service by the id of its configured handler.
 */
public class ServiceType<REQ extends IServiceRequest, RESP extends IServiceResponse> {

  private final String _serviceId;

  public ServiceType(String argServiceId) {
    _serviceId = argServiceId;
  }

  public String getServiceId() {
    return _serviceId;
  }
}
