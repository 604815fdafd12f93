/*
 * Calls the receipts service through the project's service layer: FeiDigitalReceiptHandler posts
 * raw JSON, and FeiDigitalReceiptHelper converts replies and error messages and runs callService
 * with retries. Each test chooses its target by setting fei.receipts.port to the running service,
 * to a service with another secret so every call gets a 401, or to closedPort. Failures reach the
 * test as ServiceException types whose message convertToErrorResponse turns into a code and a
 * message. The callService tests load a fresh copy of the helper class, so the retry and timeout
 * settings it reads at class initialisation take that test's values, and they time the run by wall
 * clock.
 */
package fei.pos.digital.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyteria.receipts.ErrorResponse;
import com.cyteria.receipts.ReceiptResponse;
import com.google.inject.Guice;
import com.google.inject.Injector;

import dtv.hardware.posprinting.RcptStack;
import dtv.hardware.posprinting.ReceiptInfo;
import dtv.pos.framework.inject.HostModule;
import dtv.pos.framework.scope.OperationDefaultScope;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.spring.ValueKeys;
import dtv.service.ClientErrorException;
import dtv.service.ServiceException;
import dtv.service.UnauthorizedException;
import dtv.servicex.ServiceType;
import dtv.xst.dao.trn.impl.SaleFileReader;

import fei.pos.common.FeiValueKeys;
import fei.pos.digital.receipt.service.FeiDigitalReceiptHandler;
import fei.pos.digital.receipt.service.FeiDigitalReceiptRequest;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptResponse;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.ws.rs.ProcessingException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import receiptsservice.ReceiptsService;

/**
 * The receipts service call through the project's service layer, against the service replacement.
 */
class FeiDigitalReceiptServiceTest {

    private static final String SETTINGS = "Store/SystemConfig/FlexEngage/DigitalReceipt/";
    private static final String PORT = "fei.receipts.port";

    private static ReceiptsService service;
    /**
     * Port of a service started and stopped at once, so connections to it are refused.
     */
    private static int closedPort;

    private final Injector _injector = Guice.createInjector(new HostModule());
    private final FeiDigitalReceiptHelper _helper = _injector.getInstance(FeiDigitalReceiptHelper.class);

    @BeforeAll
    static void startService() throws IOException {
        service = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "fei-secret");
        ReceiptsService stopped = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "fei-secret");
        stopped.stop();
        closedPort = stopped.getPort();
    }

    @AfterAll
    static void stopService() {
        service.stop();
        System.clearProperty(PORT);
    }

    @Test
    void handlerPostsReceiptAndReturnsReply() {
        System.setProperty(PORT, String.valueOf(service.getPort()));

        // Example: transactionNumber 7 gives a receipt id that starts "0-0-7-", and the reply must
        // carry four offers.
        String reply = post("{\"receiptType\":\"PaperOnly\",\"transactionNumber\":7}");

        ReceiptResponse response = _helper.convertToResponse(reply);
        assertTrue(response.getReceiptId().startsWith("0-0-7-"), reply);
        assertEquals(4, response.getOffers().size());
    }

    @Test
    void handlerFailuresBecomeServiceExceptionsWithErrorResponses() throws IOException {
        // A different secret makes the credentials fail, so the handler throws
        // UnauthorizedException with code 401.
        ReceiptsService other = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "other-secret");
        try {
            System.setProperty(PORT, String.valueOf(other.getPort()));
            ServiceException ex = assertThrows(UnauthorizedException.class, () -> post("{}"));
            assertError("401", "Invalid credentials", ex);
        } finally {
            other.stop();
        }

        System.setProperty(PORT, String.valueOf(service.getPort()));
        // A DigitalOnly receipt with no customer e-mail gets a 400, and the exception message
        // keeps the service's errors array naming customer.emailAddress.
        ServiceException ex = assertThrows(ClientErrorException.class, () -> post("{\"receiptType\":\"DigitalOnly\"}"));
        assertTrue(ex.getMessage().contains("\"errors\":[{\"field\":\"customer.emailAddress\""), ex.getMessage());
        assertError("400", "Invalid receipt", ex);

        System.setProperty(PORT, String.valueOf(closedPort));
        ex = assertThrows(ServiceException.class, () -> post("{}"));
        // The exact class is checked, so neither subclass counts; a refused connection surfaces as
        // a JAX-RS ProcessingException cause and maps to code 500 with a fixed message.
        assertEquals(ServiceException.class, ex.getClass());
        assertInstanceOf(ProcessingException.class, ex.getCause());
        assertError("500", "An unknown response has been returned.", ex);
    }

    @Test
    void errorResponseTakesCodeFromBodyOrSuffix() {
        // The message comes from the JSON body and the code from the "(Error code: N)" suffix, so
        // this gives "404" and "Gone".
        ErrorResponse error = _helper.convertToErrorResponse("{\"message\":\"Gone\"} (Error code: 404)");
        assertEquals("404", error.getCode());
        assertEquals("Gone", error.getMessage());

        error = _helper.convertToErrorResponse("{\"message\":\"Invalid\",\"errors\":[{\"field\":\"x\"}]} (Error code: 422)");
        assertEquals("422", error.getCode());
        assertEquals("Invalid", error.getMessage());

        // A suffix that is not a number, "4x4" here, falls back to code "500".
        assertEquals("500", _helper.convertToErrorResponse("{\"message\":\"Odd\"} (Error code: 4x4)").getCode());
    }

    @Test
    void callServiceRetriesUntilTheServiceAnswers() throws Exception {
        // The first call hits the closed port; 1500 ms later the port property moves to the live
        // service.
        System.setProperty(PORT, String.valueOf(closedPort));
        // the service comes back while the helper waits before its second call
        CompletableFuture.runAsync(() -> System.setProperty(PORT, String.valueOf(service.getPort())),
                CompletableFuture.delayedExecutor(1500, TimeUnit.MILLISECONDS));

        long start = System.currentTimeMillis();
        IFeiDigitalReceiptResponse response = callService(2, 10000);

        // The run must last at least 3000 ms, so the second call comes after the switch at 1500
        // ms.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertTrue(_helper.convertToResponse(response.getResponse()).getReceiptId().startsWith("101-3-42-"));
        assertNull(response.getErrorResponse());
        // callService stores its response in the operation scope under FEI_SERVICE_RESPONSE;
        // assertSame checks that it is the returned object.
        assertSame(response, _injector.getInstance(OperationDefaultScope.class).getValue(FeiValueKeys.FEI_SERVICE_RESPONSE));
    }

    @Test
    void callServiceStopsRetryingWhenTimedOut() throws Exception {
        ReceiptsService other = ReceiptsService.start(0, Paths.get("../stubs/offers"), "fei", "other-secret");
        try {
            // Every call here fails with 401.
            System.setProperty(PORT, String.valueOf(other.getPort()));

            long start = System.currentTimeMillis();
            // the second failure comes after the timeout, so no third call
            IFeiDigitalReceiptResponse response = callService(3, 2000);

            long elapsed = System.currentTimeMillis() - start;
            // The lower bound shows that at least a second call was made; the upper bound of 6000
            // ms shows that no third call was.
            assertTrue(elapsed >= 3000 && elapsed < 6000, "elapsed " + elapsed);
            // After the last failure there is no reply body, only the error response of the 401.
            assertNull(response.getResponse());
            assertEquals("401", response.getErrorResponse().getCode());
            assertEquals("Invalid credentials", response.getErrorResponse().getMessage());
            assertSame(response, _injector.getInstance(OperationDefaultScope.class).getValue(FeiValueKeys.FEI_SERVICE_RESPONSE));
        } finally {
            other.stop();
        }
    }

    /**
     * Calls the handler directly with the raw JSON body and returns the body of the reply;
     * failures come out as the exceptions asserted above.
     */
    private String post(String argJson) {
        FeiDigitalReceiptRequest request = new FeiDigitalReceiptRequest();
        request.setRequest(argJson);
        return _injector.getInstance(FeiDigitalReceiptHandler.class)
                .handleService(request, new ServiceType<>("feiDigitalReceiptServiceHandler")).getResponse();
    }

    /**
     * Parses the exception's message the same way the helper parses stored failures.
     */
    private void assertError(String argCode, String argMessage, ServiceException argEx) {
        ErrorResponse error = _helper.convertToErrorResponse(argEx.getMessage());
        assertEquals(argCode, error.getCode());
        assertEquals(argMessage, error.getMessage());
    }

    /**
     * The test sale in the transaction scope (a paper receipt, so a failure stores nothing), then
     * callService of a helper whose class is loaded anew: it reads ApiRetries and TimeoutMs once,
     * when its class is initialised.
     */
    private IFeiDigitalReceiptResponse callService(int argRetries, long argTimeoutMs) throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/sales/receipt-sale.json")) {
            _injector.getInstance(TransactionScope.class).setTransaction(SaleFileReader.read(in));
        }
        OperationDefaultScope scope = _injector.getInstance(OperationDefaultScope.class);
        scope.setValue(ValueKeys.RECEIPT_INFO, new ReceiptInfo(true, false));
        scope.setValue(ValueKeys.CURRENT_RECEIPTS_STACK, new RcptStack(true));

        String helperClass = FeiDigitalReceiptHelper.class.getName();
        // Only the helper class is defined here from its own class bytes, so its static
        // initialisation runs again; every other class goes to the parent, so types such as
        // IFeiDigitalReceiptResponse stay shared with the test.
        ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String argName, boolean argResolve) throws ClassNotFoundException {
                if (!argName.equals(helperClass)) {
                    return super.loadClass(argName, argResolve);
                }
                try (InputStream in = getResourceAsStream(argName.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(argName, bytes, 0, bytes.length);
                } catch (IOException ex) {
                    throw new ClassNotFoundException(argName, ex);
                }
            }
        };
        // Set before the injector makes the instance, since that first use initialises the class,
        // and cleared in finally so later tests don't see them.
        System.setProperty(SETTINGS + "ApiRetries", String.valueOf(argRetries));
        System.setProperty(SETTINGS + "TimeoutMs", String.valueOf(argTimeoutMs));
        Object helper;
        try {
            helper = _injector.getInstance(loader.loadClass(helperClass));
        } finally {
            System.clearProperty(SETTINGS + "ApiRetries");
            System.clearProperty(SETTINGS + "TimeoutMs");
        }
        // Reflection is needed because the freshly loaded class is not the FeiDigitalReceiptHelper
        // type the test was compiled against, so a cast to it would fail.
        return (IFeiDigitalReceiptResponse) helper.getClass().getMethod("callService").invoke(helper);
    }
}
