// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.impl.resp;

import dtv.servicex.resp.IServiceResponseData;

/**
 * Reads an exception raw response: its message becomes the response message; no code is set.
 */
public class ExceptionResponseAdapter {

  public IServiceResponseData adaptResponse(IServiceResponseData argResponseData) {
    if (argResponseData.getRawResponse() instanceof Exception) {
      argResponseData.setResponseMessage(((Exception) argResponseData.getRawResponse()).getMessage());
    }
    return argResponseData;
  }
}
