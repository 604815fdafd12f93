/*
 * Runs the end-of-sale digital receipt operation the way the host does, with a Guice injector
 * built from HostModule and a receipts service replacement started once for the class. Before each
 * test, freshDatabase points fei.receipts.port at the running service and dtv.data.url at a new
 * in-memory H2 database. Each test then goes through endOfSale, which loads the test sale, sets
 * its delivery method, fills the transaction and operation scopes and runs the operation once. The
 * assertions read the receipt stack back from the operation scope and the stored receipts through
 * STORED.
 */
package fei.pos.digital.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.Guice;
import com.google.inject.Injector;

import dtv.data2.access.DataFactory;
import dtv.data2.access.QueryKey;
import dtv.docbuilding.IDocElement;
import dtv.hardware.posprinting.RcptStack;
import dtv.hardware.posprinting.ReceiptInfo;
import dtv.hardware.rcptbuilding.RcptPageBreakElement;
import dtv.hardware.rcptbuilding.RcptPictureElement;
import dtv.hardware.rcptbuilding.RcptTextElement;
import dtv.pos.framework.inject.HostModule;
import dtv.pos.framework.scope.OperationDefaultScope;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.iframework.op.IOpResponse;
import dtv.pos.spring.ValueKeys;
import dtv.xst.dao.trn.impl.SaleFileReader;

import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import receiptsservice.ReceiptsService;

/** The end-of-sale operation run as the host runs it, against the receipts service replacement. */
class FeiDigitalReceiptOpTest {

    /**
     * System property that gives the operation the directory for picture files; startService
     * points it at the temp directory, and takenReceiptPrintsItsOffers checks that each written
     * picture lies under it.
     */
    static final String FILE_PATH = "Store/SystemConfig/FlexEngage/DigitalReceipt/FilePath";
    /**
     * Query for every stored receipt, run with null parameters; FeiSafDigitalReceiptWorkerTest
     * reads stored receipts through this same field.
     */
    static final QueryKey<IFeiSafDigitalReceipt> STORED =
            new QueryKey<>("FEI_SAF_DIGITAL_RECEIPT_QUERY", IFeiSafDigitalReceipt.class);
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Being static, the directory is made once for the class before startService runs, so the
     * property set there stays valid for every test.
     */
    @TempDir
    static Path pictures;
    private static ReceiptsService service;

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own injector and
     * operation scope.
     */
    private final Injector _injector = Guice.createInjector(new HostModule());
    private final OperationDefaultScope _scope = _injector.getInstance(OperationDefaultScope.class);

    @BeforeAll
    static void startService() throws Exception {
        // Port 0 lets the service take any free port; tests read the port back through getPort.
        service = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "fei-secret");
        System.setProperty(FILE_PATH, pictures.toString());
    }

    @AfterAll
    static void stopService() {
        service.stop();
        // Clears the three properties the class sets, so later test classes start without them.
        System.clearProperty(FILE_PATH);
        System.clearProperty("fei.receipts.port");
        System.clearProperty("dtv.data.url");
    }

    @BeforeEach
    void freshDatabase() {
        // Set before each test because the parameterized test moves the port to a closed one; the
        // random database name gives each test an empty database, and DB_CLOSE_DELAY=-1 keeps the
        // H2 in-memory database alive between connections.
        System.setProperty("fei.receipts.port", String.valueOf(service.getPort()));
        System.setProperty("dtv.data.url", "jdbc:h2:mem:op-" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
    }

    @Test
    void takenReceiptPrintsItsOffers() throws Exception {
        IOpResponse response = endOfSale("EMAIL+PAPER", sale -> {});

        assertTrue(response.isComplete());
        // Only the first receipt on the stack holds the printed offers.
        List<IDocElement> elements = List.of(stack().getReceipts().get(0).getElements());
        // 01-welcome.txt, 02-coupon.html (text), 03-banner.html (an <img> link), 04-stamp.png (base64)
        assertEquals(5, elements.size());
        assertInstanceOf(RcptTextElement.class, elements.get(0));
        assertInstanceOf(RcptTextElement.class, elements.get(1));
        assertTrue(elements.get(1).toString().contains("SAVE5-42"));
        // subList(2, 4) covers indexes 2 and 3, the banner and stamp; each must be an existing
        // file inside the temp directory.
        for (IDocElement picture : elements.subList(2, 4)) {
            assertTrue(((RcptPictureElement) picture).getFile().toPath().startsWith(pictures));
            assertTrue(((RcptPictureElement) picture).getFile().isFile());
        }
        assertInstanceOf(RcptPageBreakElement.class, elements.get(4));
        // A receipt the service took leaves no row for the resend worker.
        assertTrue(DataFactory.getObjectByQueryNoThrow(STORED, null).isEmpty());
    }

    @Test
    void takenReceiptWithoutPaperPrintsNoOffers() throws Exception {
        assertTrue(endOfSale("EMAIL", sale -> {}).isComplete());
        // Without PAPER the stack is made with false, and the operation adds nothing to it.
        assertTrue(stack().getReceipts().isEmpty());
    }

    @Test
    void rejectedReceiptGivesServiceMessageAndCode() throws Exception {
        IOpResponse response = endOfSale("EMAIL", sale -> {
            // no e-mail address on the sale nor on its customer
            sale.withArray("properties").remove(1);
            ((ObjectNode) sale.get("customerParty")).remove("emailAddress");
        });

        // The service's 400 rejection comes back as the error prompt, with its message and code in
        // the text.
        assertEquals("FEI_ERROR_RESPONSE", response.getPromptKey().getName());
        assertEquals("Digital receipt not sent: Invalid receipt (error code 400)", response.getPromptText());
    }

    @ParameterizedTest
    @CsvSource({"EMAIL, 1", "PAPER, 0"})
    void unreachableServiceSwitchesPrintingOnAndStoresEmailReceipt(String method, int stored) throws Exception {
        // Starting and stopping a service yields a port nothing listens on, so the call gets a
        // refused connection.
        ReceiptsService stopped = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "fei-secret");
        stopped.stop();
        System.setProperty("fei.receipts.port", String.valueOf(stopped.getPort()));

        IOpResponse response = endOfSale(method, sale -> {});

        assertEquals("FEI_ERROR_RESPONSE", response.getPromptKey().getName());
        // After the failure printing is on even for EMAIL, whose ReceiptInfo was made with paper
        // false.
        assertTrue(_scope.getValue(ValueKeys.RECEIPT_INFO).shouldPrintReceipt());
        assertTrue(stack().shouldPrintReceipt());
        assertTrue(stack().getReceipts().isEmpty());
        List<IFeiSafDigitalReceipt> receipts = DataFactory.getObjectByQueryNoThrow(STORED, null);
        // The CSV rows expect one stored receipt for EMAIL and none for PAPER.
        assertEquals(stored, receipts.size());
        if (stored > 0) {
            // Flag 1 is what the worker resends; the stored request and response hold the
            // DigitalOnly body and the connection error.
            assertEquals(1, receipts.get(0).getRetryFlag());
            assertEquals(42, receipts.get(0).getTransSeq());
            assertTrue(receipts.get(0).getRequest().contains("\"receiptType\":\"DigitalOnly\""));
            assertTrue(receipts.get(0).getResponse().contains("Connection refused"));
        }
    }

    /**
     * The host's part: the test sale with the delivery method (and the edit) in the transaction
     * scope, the receipt info and stack for that method, then the operation's first run.
     */
    private IOpResponse endOfSale(String argMethod, Consumer<ObjectNode> argEdit) throws Exception {
        ObjectNode sale;
        try (InputStream in = getClass().getResourceAsStream("/sales/receipt-sale.json")) {
            sale = (ObjectNode) JSON.readTree(in);
        }
        ((ObjectNode) sale.get("properties").get(0)).put("stringValue", argMethod);
        argEdit.accept(sale);
        // The edited tree is written back to bytes, so SaleFileReader reads the sale with the edit
        // applied.
        _injector.getInstance(TransactionScope.class)
                .setTransaction(SaleFileReader.read(new ByteArrayInputStream(JSON.writeValueAsBytes(sale))));
        // Example: "EMAIL+PAPER" gives ReceiptInfo(true, true) and a printing stack, "PAPER" gives
        // (true, false), and "EMAIL" gives (false, true) with a stack made with false.
        boolean paper = argMethod.contains("PAPER");
        _scope.setValue(ValueKeys.RECEIPT_INFO, new ReceiptInfo(paper, argMethod.startsWith("EMAIL")));
        _scope.setValue(ValueKeys.CURRENT_RECEIPTS_STACK, new RcptStack(paper));

        FeiDigitalReceiptOp op = _injector.getInstance(FeiDigitalReceiptOp.class);
        // The operation must report itself applicable for these scopes; handleOpExec(null) is its
        // first run, with no event.
        assertTrue(op.isOperationApplicable());
        return op.handleOpExec(null);
    }

    private RcptStack stack() {
        return _scope.getValue(ValueKeys.CURRENT_RECEIPTS_STACK);
    }
}
