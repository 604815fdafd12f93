package fei.xunit.assertion;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cyteria.receipts.OfferData;
import com.cyteria.receipts.ReceiptResponse;

import dtv.hardware.posprinting.ReceiptInfo;
import dtv.pos.framework.scope.DefaultScope;
import dtv.pos.spring.ValueKeys;
import dtv.xunit.XunitException;
import dtv.xunit.assertion.ReceiptGeneratedAssertion;

import fei.pos.common.FeiConfigurationMgr;
import fei.pos.common.FeiValueKeys;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptResponse;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FeiReceiptGeneratedAssertion extends ReceiptGeneratedAssertion {

    private static final Logger LOG = LogManager.getLogger(FeiReceiptGeneratedAssertion.class);

    @Inject
    private Provider<DefaultScope>  _defaultScope;

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean evaluateImpl()
        throws XunitException {
        boolean rcptsAdded = false;

        try {
            // A failing base check is treated as "no receipts added" so the digital receipt rules
            // below still decide the outcome.
            rcptsAdded = super.evaluateImpl();
        } catch (XunitException objectNotFoundEx) {
            /*
             *  The base implementation may raise an exception when no receipts are found,
             *  so log it and continue as if no receipts were added.
             */
            LOG.error(objectNotFoundEx.getMessage());
        }

        /*
         *  Receipts were generated although printed offers are disabled.
         */
        if (!FeiConfigurationMgr.getEnableFlexEngagePrintedOffer() && rcptsAdded) {
            // Any receipt generated while printed offers are disabled fails the assertion,
            // whatever the service returned.
            return false;
        }

        /*
         *  Receipts are not expected without a successful digital receipt service response.
         */
        IFeiDigitalReceiptResponse  _response = _defaultScope.get().getValue(FeiValueKeys.FEI_SERVICE_RESPONSE);

        // Without a service response, or with an error response, generated receipts are
        // unexpected.
        if (_response == null && rcptsAdded) {
            return false;
        }

        if (_response != null && _response.getErrorResponse() != null && rcptsAdded) {
            return false;
        }

        boolean _printRcptType = false;
        boolean offersExist = false;

        if (_response != null && _response.getErrorResponse() == null) {

            // A body that cannot be parsed yields null, which fails the check only if receipts
            // were generated.
            ReceiptResponse _resp = convertToResponse(_response.getResponse());

            if ((_resp == null) && rcptsAdded) {
                return false;
            }

        	if (_resp != null) {
	            List<OfferData> offers = _resp.getOffers();
	
	            if (offers != null && !offers.isEmpty()) {
	                offersExist = true;
	            }
        	}

            /*
             *  Service message was successful, so confirm that we're to print a receipt.
             */
            ReceiptInfo receiptInfo = _defaultScope.get().getValue(ValueKeys.RECEIPT_INFO);

            // Assumes RECEIPT_INFO is present in scope whenever a successful response is; a
            // missing value would throw here.
            if (receiptInfo.shouldPrintReceipt()) {
                _printRcptType = true;
            }
        }

        /*
         *  Printed offers are enabled, a printed receipt was requested and offers were returned,
         *  so the result depends on whether receipts were generated.
         */
        if (FeiConfigurationMgr.getEnableFlexEngagePrintedOffer() && _printRcptType && offersExist) {
            // Only in this case are receipts required; with no offers or no print request the
            // assertion passes whether or not receipts exist.
            return rcptsAdded;
        }

        return true;
    }

    protected ReceiptResponse convertToResponse(String jsonString) {

        ObjectMapper mapper = new ObjectMapper();

        ReceiptResponse _data=null;
        try {

            // Lets a single JSON object be accepted where a list is declared, such as an offers
            // field holding one offer.
            mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
            // All parse and mapping failures are logged and swallowed, so callers must handle a
            // null result.
            _data = mapper.readValue(jsonString, ReceiptResponse.class);
        }
        catch (JsonMappingException mappingEx) {
            LOG.error(mappingEx);
        }
        catch (JsonParseException parsingEx) {
            LOG.error(parsingEx);
        }
        catch (IOException ioEx) {
            LOG.error(ioEx);
        }
        catch (Exception ex) {
            LOG.error(ex);
        }

        return _data;
    }
}
