package dtv.servicex.impl.resp;

import dtv.servicex.resp.IServiceResponseData;

import javax.ws.rs.core.Response;

/**
 * This class simply checks if the {@link IServiceResponseData#getRawResponse()
 * raw response} is a JAX-RS Response and sets the response code based on the HTTP response status code.
 */
public class JaxRsResponseAdapter extends ExceptionResponseAdapter {

  /**
   * The HTTP status becomes the response code as a string, e.g. 404 gives "404".
   */
  @Override
  public IServiceResponseData adaptResponse(final IServiceResponseData argResponseData) {

    if (argResponseData.getRawResponse() instanceof Response) {
      Response jaxRsResponse = (Response) argResponseData.getRawResponse();
      argResponseData.setResponseCode(String.valueOf(jaxRsResponse.getStatus()));
      return argResponseData;
    }

    // Raw responses that are not JAX-RS Responses get the inherited exception handling.
    return super.adaptResponse(argResponseData);
  }

}
