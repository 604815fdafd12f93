/*
 * Checks the two scripted-test assertions, FeiReceiptGeneratedAssertion and FeiSafRecordAssertion,
 * against an injector built from HostModule. Before each test a fresh in-memory database is named
 * and the unedited test sale is loaded, and after each test the system properties the tests set
 * are cleared. The scope helper writes receipt info, a receipt stack and a service response chosen
 * by keyword into the operation scope, and each CSV row gives the boolean that evaluate must then
 * return. One test instead runs FeiDigitalReceiptOp against a stub receipts service.
 */
package fei.xunit.assertion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyteria.receipts.ErrorResponse;
import com.google.inject.Guice;
import com.google.inject.Injector;

import dtv.hardware.posprinting.RcptStack;
import dtv.hardware.posprinting.ReceiptInfo;
import dtv.hardware.rcptbuilding.Rcpt;
import dtv.pos.framework.inject.HostModule;
import dtv.pos.framework.scope.OperationDefaultScope;
import dtv.pos.spring.ValueKeys;
import dtv.xunit.XunitException;

import fei.pos.common.FeiValueKeys;
import fei.pos.digital.receipt.FeiDigitalReceiptOp;
import fei.pos.digital.receipt.service.FeiDigitalReceiptResponse;
import fei.xunit.TestSale;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import receiptsservice.ReceiptsService;

/** The scripted-test assertions on the offers receipt and the stored receipt of a sale. */
class FeiXunitAssertionsTest {

    /**
     * Prefix shared by the setting names, which these tests set and clear as system properties.
     */
    private static final String SETTINGS = "Store/SystemConfig/FlexEngage/DigitalReceipt/";

    private final Injector _injector = Guice.createInjector(new HostModule());
    private final OperationDefaultScope _scope = _injector.getInstance(OperationDefaultScope.class);

    @BeforeEach
    void freshDatabase() throws Exception {
        // A random UUID gives each test its own in-memory database. DB_CLOSE_DELAY=-1 keeps it
        // open after its last connection closes, so a record stored in one step is still there
        // when an assertion queries it.
        System.setProperty("dtv.data.url", "jdbc:h2:mem:xunit-" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
        TestSale.load(_injector, sale -> {});
    }

    @AfterEach
    void defaults() {
        // Clears each property any test here sets, so a setting such as disabled printed offers
        // cannot carry into the next test.
        for (String name : new String[] {"dtv.data.url", "fei.receipts.port", SETTINGS + "FilePath",
            SETTINGS + "EnableFlexEngagePrintedOffer", SETTINGS + "EnableFlexEngageDigitalReceipt"}) {
            System.clearProperty(name);
        }
    }

    @Test
    void assertionsPassAfterTheOperationPrintsOffers(@TempDir Path argPictures) throws Exception {
        // Port 0 lets the stub bind any free port; it serves from the ../stubs/offers directory,
        // relative to the working directory.
        ReceiptsService service = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "fei-secret");
        try {
            // The real port is only known once the stub has started, so it is handed over through
            // a system property.
            System.setProperty("fei.receipts.port", String.valueOf(service.getPort()));
            System.setProperty(SETTINGS + "FilePath", argPictures.toString());
            // Print and e-mail are on and the stack starts empty. A null keyword falls to the last
            // branch of scope(), so an unreadable response is stored before the operation runs.
            scope(true, true, false, null);
            assertTrue(_injector.getInstance(FeiDigitalReceiptOp.class).handleOpExec(null).isComplete());
        } finally {
            service.stop();
        }

        // The operation must have added exactly one receipt to the empty stack.
        assertEquals(1, _scope.getValue(ValueKeys.CURRENT_RECEIPTS_STACK).getReceipts().size());
        assertTrue(_injector.getInstance(FeiReceiptGeneratedAssertion.class).evaluate());
        assertTrue(safAssertion(true).evaluate());
    }

    /** response: none, error, offers, no offers (an empty list), or unreadable. */
    @ParameterizedTest
    @CsvSource({
        "true,  none,       true,  true,  false",
        "true,  none,       true,  false, true",
        "true,  error,      true,  true,  false",
        "true,  unreadable, true,  true,  false",
        "true,  offers,     true,  true,  true",
        "true,  offers,     true,  false, false",
        "true,  offers,     false, false, true",
        "true,  no offers,  true,  false, true",
        "false, offers,     true,  true,  false",
        "false, offers,     true,  false, true"})
    void receiptGeneratedFitsResponseAndSettings(boolean argPrintedOffers, String argResponse, boolean argPrint,
        boolean argReceipts, boolean argPasses) throws Exception {
        // Columns are the printed-offer setting, the response keyword, the print flag, whether the
        // stack holds a receipt, and the expected result.
        System.setProperty(SETTINGS + "EnableFlexEngagePrintedOffer", String.valueOf(argPrintedOffers));
        scope(argPrint, false, argReceipts, argResponse);

        // For example, the row true, offers, true, false, false has printing on and offers
        // returned but an empty stack, so the assertion fails; with no offers (an empty list) and
        // the same empty stack it passes.
        assertEquals(argPasses, _injector.getInstance(FeiReceiptGeneratedAssertion.class).evaluate());
    }

    /** A record is expected only after a failed call, with digital receipts on, for an e-mail receipt. */
    @ParameterizedTest
    @CsvSource({
        "offers, true,  true,  true,  true,  false",
        "offers, true,  true,  false, true,  true",
        "offers, true,  true,  false, false, true",
        "error,  true,  true,  true,  true,  true",
        "error,  true,  true,  false, true,  false",
        "none,   true,  true,  false, false, false",
        "error,  false, true,  true,  true,  false",
        "error,  true,  false, true,  true,  false"})
    void safRecordFitsResponseAndSettings(String argResponse, boolean argDigital, boolean argEmail, boolean argStored,
        boolean argFailOnNoResults, boolean argPasses) throws Exception {
        // Columns are the response keyword, the digital-receipt setting, the e-mail flag, whether
        // a record is stored, failOnNoResults, and the expected result.
        System.setProperty(SETTINGS + "EnableFlexEngageDigitalReceipt", String.valueOf(argDigital));
        scope(false, argEmail, false, argResponse);
        if (argStored) {
            TestSale.storeReceipt(_injector);
        }

        // For example, error, true, true, true, true passes because the expected record is
        // present, while error, true, true, false, true fails with nothing stored. For offers,
        // where no record is expected, storing one fails the assertion.
        assertEquals(argPasses, safAssertion(argFailOnNoResults).evaluate());
    }

    @Test
    void safRecordQueryFailureIsAnXunitError() {
        FeiSafRecordAssertion assertion = _injector.getInstance(FeiSafRecordAssertion.class);
        // Only the query key is set and none of its Params, so evaluate must fail with a message
        // that names the key in brackets.
        assertion.setParameter("QueryKey", "FEI_SAF_DIGITAL_RECEIPT_FOR_TRANS");

        XunitException ex = assertThrows(XunitException.class, assertion::evaluate);
        assertTrue(ex.getMessage().contains("[FEI_SAF_DIGITAL_RECEIPT_FOR_TRANS]"), ex.getMessage());
    }

    private FeiSafRecordAssertion safAssertion(boolean argFailOnNoResults) {
        FeiSafRecordAssertion assertion = _injector.getInstance(FeiSafRecordAssertion.class);
        assertion.setParameter("QueryKey", "FEI_SAF_DIGITAL_RECEIPT_FOR_TRANS");
        assertion.setParameter("failOnNoResults", String.valueOf(argFailOnNoResults));
        assertion.setParameter("Params.argOrganizationId", 1);
        assertion.setParameter("Params.argRetailLocationId", 101);
        assertion.setParameter("Params.argBusinessDate", "2025-03-14");
        assertion.setParameter("Params.argWorkstationId", 3);
        assertion.setParameter("Params.argTransactionSequence", 42);
        return assertion;
    }

    /**
     * argPrint goes into both the ReceiptInfo and the stack, and argReceipts adds one empty Rcpt.
     * The keyword picks the response: error gives an error response with code 500, offers a reply
     * with one offer object, and no offers an empty offers array. Any other word, null included,
     * gives the text not json.
     */
    private void scope(boolean argPrint, boolean argEmail, boolean argReceipts, String argResponse) {
        _scope.setValue(ValueKeys.RECEIPT_INFO, new ReceiptInfo(argPrint, argEmail));
        RcptStack stack = new RcptStack(argPrint);
        if (argReceipts) {
            stack.addReceipt(new Rcpt());
        }
        _scope.setValue(ValueKeys.CURRENT_RECEIPTS_STACK, stack);
        FeiDigitalReceiptResponse response = new FeiDigitalReceiptResponse();
        if ("error".equals(argResponse)) {
            ErrorResponse error = new ErrorResponse();
            error.setCode("500");
            response.setErrorResponse(error);
        } else if ("offers".equals(argResponse)) {
            response.setResponse("{\"receiptId\":\"R-42\",\"offers\":{\"offerContentType\":\"text\",\"content\":\"10% off\"}}");
        } else if ("no offers".equals(argResponse)) {
            response.setResponse("{\"receiptId\":\"R-42\",\"offers\":[]}");
        } else {
            response.setResponse("not json");
        }
        // Only none leaves the key null; every other keyword stores the response built above.
        _scope.setValue(FeiValueKeys.FEI_SERVICE_RESPONSE, "none".equals(argResponse) ? null : response);
    }
}
