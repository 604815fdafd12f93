/*
 * Turns a raw JAX-RS Response into response data by copying the status and body. Any other raw
 * response type goes to the parent adapter unchanged.
 */
package fei.servicex.impl.resp;

import dtv.servicex.impl.resp.JaxRsResponseAdapter;
import dtv.servicex.resp.IServiceResponseData;

import javax.ws.rs.core.Response;

/**
 * 
 * Handle JaxRs Response
 * 
 * 
 */
public class FeiJaxRsResponseAdapter extends JaxRsResponseAdapter {

    @Override
    public IServiceResponseData adaptResponse(IServiceResponseData argResponseData) {
        if (argResponseData.getRawResponse() instanceof Response) {

            Response jaxRsResponse = (Response) argResponseData.getRawResponse();
            // A status of 200 is stored as the string "200".
            argResponseData.setResponseCode(String.valueOf(jaxRsResponse.getStatus()));
            // Reads the whole body as a String; an unbuffered JAX-RS entity can be read only once.
            String jsonResponse = jaxRsResponse.readEntity(String.class);
            argResponseData.setResponseMessage(jsonResponse);
            return argResponseData;
        } else {
            return super.adaptResponse(argResponseData);
        }
    }
}
