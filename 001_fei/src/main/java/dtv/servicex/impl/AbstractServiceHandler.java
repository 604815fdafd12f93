package dtv.servicex.impl;

import dtv.service.ServiceException;
import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;
import dtv.servicex.IServiceHandler;
import dtv.servicex.impl.resp.ServiceResponseData;
import dtv.servicex.resp.IExceptionHandler;
import dtv.servicex.resp.IServiceResponseData;

import java.util.Map;

/**
 * Implementation that performs the functions that are needed for all services.
 *
 */
public abstract class AbstractServiceHandler<REQ extends IServiceRequest, RESP extends IServiceResponse>
    implements IServiceHandler<REQ, RESP> {

  private String _serviceId;

  private IExceptionHandler _exceptionHandler;

  /**
   * Gets the service ID that was configured for the handler.
   *
   * @return The service ID that was configured for the handler.
   */
  public String getServiceId() {
    return _serviceId;
  }

  /**
   * Sets the service ID that was configured for the handler.
   *
   * @param argServiceId The service ID for the handler.
   */
  public void setServiceId(String argServiceId) {
    _serviceId = argServiceId;
  }

  /**
   * Gets the exception handler for the service.
   *
   * @return The IExceptionHandler that was configured for the service.
   */
  public IExceptionHandler getExceptionHandler() {
    return _exceptionHandler;
  }

  /**
   * Sets the exception handler for the service.
   */
  public void setExceptionHandler(IExceptionHandler argExceptionHandler) {
    _exceptionHandler = argExceptionHandler;
  }

  /**
   * Sets a named parameter value in the handler. If the handler does not accept the parameter name, then nothing is done.
   *
   * @param argName The name of the parameter to be set.
   * @param argValue The value to be used for the named parameter.
   */
  public void setParameter(String argName, Object argValue) {

    // Subclasses can provide overrides but there is no default
    // functionality required here.
  }

  /**
   * Sets each of the named parameter values in the handler via {@link #setParameter(String, Object)}.
   *
   * @param argParameters Contains the list of named parameter values to be provided.
   *
   */
  public void setParameters(Map<String, Object> argParameters) {

    // Throws NullPointerException for a null map. Each entry goes through setParameter, which a
    // subclass may override.
    for (Map.Entry<String, Object> entry : argParameters.entrySet()) {
      setParameter(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Checks the response for any known exceptions and throws them if found.
   *
   * @param argResponse The response from an invocation on a service.
   *
   * @throws ServiceException if the response contains an exception that was converted to a Java exception.
   */
  protected void checkForExceptions(Object argResponse) throws ServiceException {
    IServiceResponseData responseData = new ServiceResponseData(argResponse);
    // Throws NullPointerException if no exception handler has been set. The handler may throw a
    // ServiceException taken from the response.
    _exceptionHandler.interrogateResponse(responseData);
  }

  /**
   * Takes the provided {@code Exception} and returns a {@link ServiceException} representation of it. If the
   * {@code argException} is already an instance either of that class or one of its subclasses, then that exception will be
   * returned. If the exception handler translates it into a {@link ServiceException}, then that will be returned, otherwise the
   * {@code argException} will be returned as the cause of a new instance of {@link ServiceException}.
   *
   * @param argException the exception to translate
   * @return the translated exception
   */
  protected ServiceException translateException(Exception argException) {
    // A null argument is rejected outright.
    if (argException == null) {
      throw new IllegalArgumentException(
          "Neither a null exception argument nor a non-exception cause for that exception can be provided to handleException");
    }
    // An existing ServiceException, including any subclass, is returned unchanged rather than
    // wrapped.
    if (argException instanceof ServiceException) {
      return (ServiceException) argException;
    }
    try {
      // Checking the exception itself as a response lets the exception handler map it to a
      // specific ServiceException subtype.
      checkForExceptions(argException);
    } catch (ServiceException s) {
      return s;
    }
    // Reached only when the handler throws nothing. The original exception becomes the cause of a
    // plain ServiceException.
    return new ServiceException(argException);
  }

}
