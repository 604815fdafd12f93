// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.resp;

import dtv.service.ServiceException;

/**
 * Turns a failed response into a service exception.
 */
public interface IExceptionHandler {

  /**
   * Throws the exception fitting the response, or returns when the response is no failure.
   */
  void interrogateResponse(IServiceResponseData argResponseData) throws ServiceException;
}
