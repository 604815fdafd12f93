/*
 * Checks whether a SAF record exists and whether one should, passing only when the two agree.
 * Arguments passed to setParameter build the query key and its named parameters, so QueryKey must
 * be set before evaluation, because evaluateQuery and getDisplayString both read its name.
 * evaluateImpl runs the query first and then derives the expectation from the service response,
 * the digital receipt setting and the receipt info in the default scope.
 */
package fei.xunit.assertion;

import dtv.data2.access.DataFactory;
import dtv.data2.access.IQueryKey;
import dtv.data2.access.IQueryResult;
import dtv.data2.access.ObjectNotFoundException;
import dtv.data2.access.QueryKey;
import dtv.hardware.posprinting.ReceiptInfo;
import dtv.pos.framework.scope.DefaultScope;
import dtv.pos.spring.ValueKeys;
import dtv.util.config.ConfigUtils;
import dtv.xunit.XunitException;
import dtv.xunit.assertion.RunQueryAssertion;

import fei.pos.common.FeiConfigurationMgr;
import fei.pos.common.FeiValueKeys;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class FeiSafRecordAssertion extends RunQueryAssertion {
    @Inject
    private Provider<DefaultScope> _defaultScope;
    private IQueryKey<IQueryResult> queryKey_;
    /**
     * Only appears in the display string; evaluateQuery returns false on no results whatever its
     * value.
     */
    private boolean failOnNoResults_;
    /**
     * Keyed by the text after the "Params." prefix, so a repeated name overwrites the earlier
     * value.
     */
    private final Map<String, Object> params_ = new HashMap<String, Object>();

    protected boolean evaluateQuery() throws XunitException {
        try {
            // Any returned object counts as an existing record; the result itself is discarded.
            DataFactory.getObjectByQuery(queryKey_, params_);
            return true;
        }
        catch (ObjectNotFoundException onfe) {
            log("No results");
            // No result means no record, whatever FailOnNoResults says.
            return false;
        }
        catch (Exception ex) {
            // Other failures fail the test outright rather than returning false, and the message
            // carries the query name.
            throw new XunitException("An error occurred while"
                    + " executing query [" + queryKey_.getName()
                    + "]: " + ex.getMessage(), ex);
        }
    }

    protected String getDisplayString() {
        return new StringBuilder()
                .append("Query [")
                .append(queryKey_.getName())
                .append("] executed successfully")
                .append(" (FailOnNoResults = ")
                .append(failOnNoResults_)
                .append(")")
                .toString();
    }

    @Override
    public void setParameter(String argName, Object argValue) {
        // QueryKey and FailOnNoResults match in any case, but the "Params." prefix is
        // case-sensitive. For example, "Params.transSeq" with value 5 stores transSeq as 5.
        if ("QueryKey".equalsIgnoreCase(argName)) {
            queryKey_ = new QueryKey<>(argValue.toString(),
                    IQueryResult.class);
        } else if ("FailOnNoResults".equalsIgnoreCase(argName)) {
            failOnNoResults_ = ConfigUtils.toBoolean(argValue);
        } else if (argName.startsWith("Params.")) {
            String paramName = argName.substring("Params.".length());
            params_.put(paramName, argValue);
        } else {
            // Any other name is handled by the base class.
            super.setParameter(argName, argValue);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean evaluateImpl()
        throws XunitException {
        boolean _safRecordExists = evaluateQuery();
        boolean _shouldSAFExist = shouldSAFRecordExist();
        // Expected and found passes, expected and missing fails; the branch below inverts this.
        if (_shouldSAFExist) {
            if (_safRecordExists) {
                return true;
            }
            return false;
        }

        if (_safRecordExists) {
            return false;
        }
        return true;
    }

    protected boolean shouldSAFRecordExist() {

        // Null means no service message was sent, which is handled like an error response.
        IFeiDigitalReceiptResponse  _response = _defaultScope.get().getValue(FeiValueKeys.FEI_SERVICE_RESPONSE);

        /*
         *  A successful service response means no SAF record is needed.
         */
        if (_response != null && _response.getErrorResponse() == null) {
            return false;
        }

        /*
         *  Service message was not sent OR an error occurred.  A SAF record is only expected when digital receipts are enabled.
         */
        if (!FeiConfigurationMgr.getEnableFlexEngageDigitalReceipt()) {
            return false;
        }

        /*
         *  Confirm that we're to email a receipt.
         */
        ReceiptInfo receiptInfo = _defaultScope.get().getValue(ValueKeys.RECEIPT_INFO);

        // Digital receipts are on but no email was requested, so no SAF record is expected.
        if (!receiptInfo.shouldEmailReceipt()) {
            return false;
        }

        return true;
    }
}
