// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;

/**
 * Performs a service call.
 */
public interface IServiceHandler<REQ extends IServiceRequest, RESP extends IServiceResponse> {

  RESP handleService(REQ argRequest, ServiceType<REQ, RESP> argServiceType);
}
