/*
 * Runs rounds of the resend worker, made by the host's injector, against receipts stored the way
 * the helper stores them after a failed call. Before each test, fei.receipts.port points at the
 * running service, dtv.data.url at a new in-memory database, and dtv.business.date is cleared.
 * Each test stores one receipt, calls performWork and reads the rows back through the op test's
 * query to see whether the receipt was deleted, kept with its failure, or flagged so it is not
 * sent again.
 */
package fei.pos.digital.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;

import dtv.data2.access.DataFactory;
import dtv.pos.framework.inject.HostModule;

import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt;

import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import receiptsservice.ReceiptsService;

/** Rounds of the resend worker, made by the host's injector, against the receipts service replacement. */
class FeiSafDigitalReceiptWorkerTest {

    /**
     * A request the service takes: DigitalOnly with a customer e-mail;
     * failedResendKeepsReceiptWithFailureMessage leaves the e-mail out so the service rejects it.
     */
    private static final String TAKEN = "{\"receiptType\":\"DigitalOnly\",\"customer\":{\"emailAddress\":\"a@example.com\"}}";
    private static ReceiptsService service;

    private final FeiSafDigitalReceiptWorker _worker =
            Guice.createInjector(new HostModule()).getInstance(FeiSafDigitalReceiptWorker.class);

    @BeforeAll
    static void startService() throws Exception {
        service = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "fei-secret");
    }

    @AfterAll
    static void stopService() {
        service.stop();
        System.clearProperty("fei.receipts.port");
        System.clearProperty("dtv.data.url");
        System.clearProperty("dtv.business.date");
    }

    @BeforeEach
    void freshDatabase() {
        System.setProperty("fei.receipts.port", String.valueOf(service.getPort()));
        System.setProperty("dtv.data.url", "jdbc:h2:mem:worker-" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
        // Cleared so only receiptPastRetryDaysIsSentNoMore runs with a shifted business date.
        System.clearProperty("dtv.business.date");
    }

    @Test
    void takenReceiptIsDeleted() {
        store(TAKEN);

        _worker.performWork();

        assertTrue(stored().isEmpty());
    }

    @Test
    void failedResendKeepsReceiptWithFailureMessage() {
        // Without a customer e-mail the service answers 400, and the worker keeps the row with
        // flag 1 and the service's message plus a code suffix as its response.
        store("{\"receiptType\":\"DigitalOnly\"}");

        _worker.performWork();

        IFeiSafDigitalReceipt receipt = stored().get(0);
        assertEquals(1, receipt.getRetryFlag(), "today is within the retry days");
        assertTrue(receipt.getResponse().contains("Invalid receipt"), receipt.getResponse());
        assertTrue(receipt.getResponse().endsWith("(Error code: 400)"), receipt.getResponse());
    }

    @Test
    void receiptPastRetryDaysIsSentNoMore() throws Exception {
        store(TAKEN);
        // A stopped service's port, so the resend fails with a refused connection.
        ReceiptsService stopped = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "fei-secret");
        stopped.stop();
        System.setProperty("fei.receipts.port", String.valueOf(stopped.getPort()));
        // SafRetryDays is 3
        System.setProperty("dtv.business.date", LocalDate.now().plusDays(4).toString());

        _worker.performWork();
        assertEquals(0, stored().get(0).getRetryFlag());
        assertTrue(stored().get(0).getResponse().contains("Connection refused"));

        // With the service reachable again, the row stays because the worker skips flag 0.
        System.setProperty("fei.receipts.port", String.valueOf(service.getPort()));
        _worker.performWork();
        assertEquals(1, stored().size(), "a receipt with flag 0 is not resent");
    }

    /** A receipt as the helper stores it after a failed call. */
    private static void store(String argRequest) {
        // Flag 1 and the "Connection refused" response mirror what the op test finds after an
        // unreachable service.
        IFeiSafDigitalReceipt receipt = DataFactory.createObject(IFeiSafDigitalReceipt.class);
        receipt.setOrganizationId(1);
        receipt.setRetailLocationId(101);
        receipt.setBusinessDate(new Date());
        receipt.setWkstnId(3);
        receipt.setTransSeq(42);
        receipt.setRetryFlag(1);
        receipt.setRequest(argRequest);
        receipt.setResponse("Connection refused");
        DataFactory.makePersistent(receipt);
    }

    private static List<IFeiSafDigitalReceipt> stored() {
        return DataFactory.getObjectByQueryNoThrow(FeiDigitalReceiptOpTest.STORED, null);
    }
}
