/*
 * Sends one digital receipt request to the base handler's web target and wraps the reply body in a
 * response object. handleService builds a Basic Authorization header from the inherited username
 * and password and posts the request string as JSON. It logs any non-200 status, runs the
 * inherited exception check on the reply, and copies the body text into a new
 * FeiDigitalReceiptResponse whose error response stays unset.
 */
package fei.pos.digital.receipt.service;

import dtv.servicex.ServiceType;
import dtv.servicex.impl.AbstractJaxRsHandler;

import java.nio.charset.StandardCharsets;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * <h3>Short Description</h3>
 * The purpose of this service is to include communication with DigitalReceipt.
 */
public class FeiDigitalReceiptHandler
        extends AbstractJaxRsHandler<IFeiDigitalReceiptRequest, IFeiDigitalReceiptResponse> {

    private static final Logger LOG = LogManager.getLogger(FeiDigitalReceiptHandler.class);

    @Override
    public IFeiDigitalReceiptResponse handleService(final IFeiDigitalReceiptRequest _request,
                                                    final ServiceType<IFeiDigitalReceiptRequest, IFeiDigitalReceiptResponse> serviceType) {
        String authScheme = "Basic";
        // For username user and password pass the joined text is user:pass, which Base64 encodes
        // to dXNlcjpwYXNz, so the header becomes Basic dXNlcjpwYXNz.
        String authString = super.getUsername() + ":" + super.getPassword();
        byte[] authEncBytes = Base64.encodeBase64(authString.getBytes());
        String authStringEnc = new String(authEncBytes);
        Response rawResponse;
        try {
                LOG.info("Calling FEI Digital Receipt Service");

                rawResponse = getBaseWebTarget().request(MediaType.APPLICATION_FORM_URLENCODED)
            .accept(MediaType.APPLICATION_JSON)
            .header("Charset",StandardCharsets.UTF_8.name())
            .header("Authorization", authScheme + " " + authStringEnc)
            .header("Content-Length",_request.getRequest().getBytes(StandardCharsets.UTF_8).length)
            .header("Host","api.flexEngage.com:443")
            .header("Accept-Language","en,fr,es")
            .post(Entity.json(_request.getRequest()));

                // Buffering keeps the body readable after this block, where readEntity reads it
                // below.
                rawResponse.bufferEntity();
                // A non-200 status is only logged here; whether it stops the call is left to
                // checkForExceptions.
                if (rawResponse.getStatus() != 200) {
                    LOG.error("FEI Digital Receipt Service -> FAILED with status code:" + rawResponse.getStatus());
                }


        } catch (Exception ex) {
            // Any failure while building or sending the call is converted by the inherited
            // translateException and thrown.
            throw translateException(ex);
        }
        //Adapt Response
        checkForExceptions(rawResponse);
        String jsonResponse = rawResponse.readEntity(String.class);
        IFeiDigitalReceiptResponse _response = new FeiDigitalReceiptResponse();
        _response.setResponse(jsonResponse);
        return _response;
    }
}
