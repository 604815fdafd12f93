/*
 * Calls the digital receipt service through the helper when it first runs. If the result carries
 * an error, it shows a prompt with the error message and code; otherwise it passes the response on
 * for offer printing.
 */
package fei.pos.digital.receipt;

import com.cyteria.receipts.ErrorResponse;

import dtv.i18n.FormattableFactory;
import dtv.i18n.IFormattable;
import dtv.pos.common.PromptKey;
import dtv.pos.framework.op.Operation;
import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;
import dtv.pos.iframework.ui.config.IPromptKey;

import fei.pos.common.FeiConfigurationMgr;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptResponse;

import javax.inject.Inject;

public class FeiDigitalReceiptOp extends Operation {

    @Inject
    private FeiDigitalReceiptHelper _feiDigitalReceiptHelper;
    @Inject
    private FormattableFactory _formattableFactory;

    protected IPromptKey getPromptKeyErrorResponse() {
        return PromptKey.valueOf("FEI_ERROR_RESPONSE");
    }

    @Override
    public IOpResponse handleOpExec(IXstEvent event) {
        // The service is called only on the first pass, when there is no event. When the operation
        // is re-entered with the error prompt's event, it just completes.
        if (event == null) {
            IFeiDigitalReceiptResponse _response = _feiDigitalReceiptHelper.callService();
            if (_response.getErrorResponse() != null) {
                ErrorResponse _errorResponse = _response.getErrorResponse();
                // The error message fills the first prompt argument and the code the second, for
                // example a parsed "404" or the fallback "500".
                IFormattable[] args = new IFormattable[2];
                args[0] = _formattableFactory.getSimpleFormattable(_errorResponse.getMessage());
                args[1] = _formattableFactory.getSimpleFormattable(_errorResponse.getCode());
                return HELPER.getPromptResponse(getPromptKeyErrorResponse(), args);
            } else {
                _feiDigitalReceiptHelper.processResponse(_response);
            }
        }

        return HELPER.completeResponse();
    }

    @Override
    public boolean isOperationApplicable() {
        // The operation runs if either digital receipts or printed offers are enabled.
        return FeiConfigurationMgr.getEnableFlexEngageDigitalReceipt() || FeiConfigurationMgr.getEnableFlexEngagePrintedOffer();
    }
}
