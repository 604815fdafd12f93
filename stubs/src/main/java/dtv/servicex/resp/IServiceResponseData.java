// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.resp;

/**
 * A service's raw response (or exception) with the code and message taken from it.
 */
public interface IServiceResponseData {

  Object getRawResponse();

  String getResponseCode();

  void setResponseCode(String argResponseCode);

  String getResponseMessage();

  void setResponseMessage(String argResponseMessage);
}
