/*
 * Resends digital receipt requests that were saved after failed calls. Each run loads the saved
 * records through a named query and resends those still flagged for retry, making one attempt per
 * record per run. A non-empty reply deletes the record by its transaction key. Otherwise the
 * record is updated and kept, and its retry flag is cleared once the configured number of days
 * after its creation has passed, so later runs skip it.
 */
package fei.pos.digital.receipt;

import dtv.data2.access.DataFactory;
import dtv.data2.access.IQueryKey;
import dtv.data2.access.QueryKey;
import dtv.pos.framework.StoreCalendar;
import dtv.pos.framework.worker.WorkerAdapter;
import dtv.servicex.ServiceType;
import dtv.util.CalendarField;
import dtv.util.DateUtils;
import dtv.util.StringUtils;

import fei.pos.common.FeiConfigurationMgr;
import fei.pos.digital.receipt.service.FeiDigitalReceiptHandler;
import fei.pos.digital.receipt.service.FeiDigitalReceiptRequest;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptRequest;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptResponse;
import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FeiSafDigitalReceiptWorker extends WorkerAdapter {

    private static final Logger LOG = LogManager.getLogger (FeiSafDigitalReceiptWorker.class);

    private static final IQueryKey<IFeiSafDigitalReceipt> FEI_SAF_DIGITAL_RECEIPT_QUERY =
            new QueryKey<>("FEI_SAF_DIGITAL_RECEIPT_QUERY", IFeiSafDigitalReceipt.class);

    private static final IQueryKey<Object[]> DELETE_FEI_SAF_DIGITAL_RECEIPT =
            new QueryKey<>("DELETE_FEI_SAF_DIGITAL_RECEIPT", Object[].class);

    @Inject
    private FeiDigitalReceiptHandler _receiptHandler;

    @Override
    protected void performWorkImpl() throws Exception {
        // Runs the query with no parameters; a null or empty result means there is nothing to do.
        List<IFeiSafDigitalReceipt> _receipts = DataFactory.getObjectByQueryNoThrow(FEI_SAF_DIGITAL_RECEIPT_QUERY, null);
        if (_receipts != null && !_receipts.isEmpty()) {
            for (IFeiSafDigitalReceipt _receipt : _receipts) {
                // Records with flag 0 have passed their retry window and stay in storage without
                // being sent again.
                if (_receipt.getRetryFlag() == 1) {
                    processDigitalReceipt(_receipt);
                }
            }
        }
    }

    protected void processDigitalReceipt(IFeiSafDigitalReceipt _receipt) {
        FeiDigitalReceiptRequest _request = new FeiDigitalReceiptRequest();
        _request.setRequest(_receipt.getRequest());
        final ServiceType<IFeiDigitalReceiptRequest, IFeiDigitalReceiptResponse> FEI_DIGITAL_RECEIPT_SERVICE_TYPE =
                        new ServiceType<>("feiDigitalReceiptServiceHandler");

        IFeiDigitalReceiptResponse _response = null;
        try {
            _response = _receiptHandler.handleService(_request, FEI_DIGITAL_RECEIPT_SERVICE_TYPE);
            // Success means only that some non-empty reply came back; its content is not inspected
            // before the record is deleted.
            if (_response != null && !StringUtils.isEmpty(_response.getResponse())) {
                Map<String, Object> params = new HashMap<>();
                params.put("argOrganizationId", _receipt.getOrganizationId());
                params.put("argRetailLocationId", _receipt.getRetailLocationId());
                params.put("argBusinessDate", _receipt.getBusinessDate());
                params.put("argWorkstationId", _receipt.getWkstnId());
                // These five fields match the key persistError set when the record was saved.
                params.put("argTransactionSequence", _receipt.getTransSeq());

                DataFactory.executeQuery(DELETE_FEI_SAF_DIGITAL_RECEIPT, params);
                LOG.info("FEI Digital Receipt record is deleted succesfully.");
                return;
            }
        } catch (Exception ex) {
            LOG.error("FEI Digital Receipt Service -> FAILED", ex);
            // The stored response is replaced only when the call throws. A null or empty reply
            // keeps the earlier text but still counts as a failed attempt.
            _receipt.setResponse(ex.getMessage());
        }

        if (checkRetryExpired(_receipt.getCreateDate())) {
            _receipt.setRetryFlag(0);
        }
        _receipt.setUpdateUserId("processSafFlexEngageDigitalReceipt");
        DataFactory.makePersistent(_receipt);
        LOG.info("FEI Digital Receipt record is updated succesfully.");
    }

    protected boolean checkRetryExpired(Date createDate) {
        // For example, a record created on day 10 with 3 retry days expires at day 13. A business
        // date strictly after that clears the flag. With no current business date, the current
        // date is used instead.
        Date _retryExpiryDate = DateUtils.dateAdd(CalendarField.DAY, FeiConfigurationMgr.getSafRetryDays(), createDate);
        Date _businessDate = (StoreCalendar.getCurrentBusinessDate() == null ? DateUtils.getNewDate() : StoreCalendar.getCurrentBusinessDate());
        return _businessDate.after(_retryExpiryDate);
    }
}
