// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.impl.resp;

import dtv.service.ServiceException;
import dtv.servicex.resp.IExceptionHandler;
import dtv.servicex.resp.IServiceResponseData;

/**
 * Runs the configured response adapter and throws the service exception fitting the response
 * code, with the message "&lt;response message&gt; (Error code: &lt;code&gt;)". No code, or a code
 * that is no failure, throws nothing.
 */
public class ResponseCodeExceptionHandler implements IExceptionHandler {

  private final ExceptionResponseAdapter _responseAdapter;

  /**
   * @param argResponseAdapterClass class name of the response adapter, or <code>null</code> for
   *        {@link ExceptionResponseAdapter}
   */
  public ResponseCodeExceptionHandler(String argResponseAdapterClass) {
    _responseAdapter = (argResponseAdapterClass == null)
        ? new ExceptionResponseAdapter()
        : (ExceptionResponseAdapter) newInstance(argResponseAdapterClass, String.class, null);
  }

  @Override
  public void interrogateResponse(IServiceResponseData argResponseData) throws ServiceException {
    IServiceResponseData data = _responseAdapter.adaptResponse(argResponseData);
    String code = data.getResponseCode();
    String exceptionClass = getExceptionClass(code);
    if (exceptionClass != null) {
      throw (ServiceException) newInstance(exceptionClass, String.class,
          data.getResponseMessage() + " (Error code: " + code + ")");
    }
  }

  /** The project's dtv.service exception for a failure code, or null. */
  private static String getExceptionClass(String argCode) {
    int status;
    try {
      status = Integer.parseInt(argCode);
    } catch (NumberFormatException ex) {
      return null;
    }
    String name;
    if (status >= 300 && status < 400) {
      name = "RedirectionException";
    } else if (status == 401) {
      name = "UnauthorizedException";
    } else if (status == 403) {
      name = "ForbiddenException";
    } else if (status == 404) {
      name = "NotFoundException";
    } else if (status == 409) {
      name = "ConflictException";
    } else if (status >= 400 && status < 500) {
      name = "ClientErrorException";
    } else if (status >= 500 && status < 600) {
      name = "ServerErrorException";
    } else {
      return null;
    }
    return "dtv.service." + name;
  }

  /** Creates the named class with its no-argument constructor, or its (String) one when a message is given. */
  private static Object newInstance(String argClassName, Class<?> argParamType, String argMessage) {
    try {
      Class<?> c = Class.forName(argClassName);
      return (argMessage == null) ? c.getConstructor().newInstance()
          : c.getConstructor(argParamType).newInstance(argMessage);
    } catch (ReflectiveOperationException ex) {
      throw new IllegalStateException("Cannot create " + argClassName, ex);
    }
  }
}
