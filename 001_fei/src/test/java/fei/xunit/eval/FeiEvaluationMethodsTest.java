/*
 * Tests the script evaluation methods against the test sale. Each call to methods() loads the
 * sale, optionally edited as JSON, into the injector's transaction scope and then asks the
 * injector for FeiEvaluationMethods, so a second call in one test replaces the sale. The tests
 * cover line tax, quantity, discount and tax-override checks, and transaction checks that skip the
 * void socks line. They also cover error-code matching on the stored service response, and which
 * receipt types a prompt allows with or without a customer.
 */
package fei.xunit.eval;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyteria.receipts.ErrorResponse;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.Guice;
import com.google.inject.Injector;

import dtv.pos.framework.inject.HostModule;
import dtv.pos.framework.scope.DefaultScope;

import fei.pos.common.FeiValueKeys;
import fei.pos.digital.receipt.service.FeiDigitalReceiptResponse;
import fei.xunit.TestSale;

import java.math.BigDecimal;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * A script's questions on the test sale: its sale lines are 0 shirt (line discount), 1 gift card,
 * 2 socks (void), 3 mug, 4 towel.
 */
class FeiEvaluationMethodsTest {

    private final Injector _injector = Guice.createInjector(new HostModule());

    private FeiEvaluationMethods methods(Consumer<ObjectNode> argEdit) throws Exception {
        TestSale.load(_injector, argEdit);
        return _injector.getInstance(FeiEvaluationMethods.class);
    }

    @Test
    void scriptQuestionsOnTheSale() throws Exception {
        FeiEvaluationMethods methods = methods(sale -> {});

        // BigDecimal equality includes scale, so the tax must come back as 4.32 with exactly two
        // places.
        assertEquals(new BigDecimal("4.32"), methods.evaluate("getSaleLineTax(0)"));
        assertEquals(new BigDecimal("2"), methods.getLineItemQuantity(0));
        assertTrue(methods.isLineItemDiscounted(0));
        assertFalse(methods.isLineItemDiscounted(3));
        assertFalse(methods.isLineItemTaxOverriden(0));
        assertFalse(methods.isTransDiscounted());
    }

    @Test
    void errorCodeIsTheErrorResponsesCode() throws Exception {
        FeiEvaluationMethods methods = methods(sale -> {});
        DefaultScope scope = _injector.getInstance(DefaultScope.class);
        // No service response is in scope yet, so no code matches.
        assertFalse(methods.checkErrorCode("400"));

        FeiDigitalReceiptResponse response = new FeiDigitalReceiptResponse();
        response.setResponse("{\"receiptId\":\"R-42\"}");
        scope.setValue(FeiValueKeys.FEI_SERVICE_RESPONSE, response);
        assertFalse(methods.checkErrorCode("400"));

        ErrorResponse error = new ErrorResponse();
        error.setCode("E400");
        response.setErrorResponse(error);
        // Matching ignores case, so e400 matches E400, yet 400 alone does not.
        assertTrue(methods.checkErrorCode("e400"));
        assertFalse(methods.checkErrorCode("400"));
    }

    @Test
    void transactionTaxAndDiscountSkipVoidLines() throws Exception {
        Consumer<ObjectNode> overrideAllButSocks = sale -> {
            for (int i : new int[] {0, 1, 3, 4}) {
                TestSale.line(sale, i).putArray("taxModifiers").addObject().put("taxAmount", 1).put("taxOverride", true);
            }
            TestSale.line(sale, 2).putArray("retailPriceModifiers").addObject()
                    .put("retailPriceModifierReasonCode", "TRANSACTION_DISCOUNT").put("amount", 1);
        };
        FeiEvaluationMethods methods = methods(overrideAllButSocks);
        assertTrue(methods.isLineItemTaxOverriden(0));
        assertTrue(methods.isTransTaxOverriden());
        // The one transaction discount sits on the void line, so it does not count.
        assertFalse(methods.isTransDiscounted());

        // andThen applies this edit after the first one: the towel loses its override and the mug
        // gains a transaction discount.
        methods = methods(overrideAllButSocks.andThen(sale -> {
            TestSale.line(sale, 4).remove("taxModifiers");
            TestSale.line(sale, 3).putArray("retailPriceModifiers").addObject()
                    .put("retailPriceModifierReasonCode", "TRANSACTION_DISCOUNT").put("amount", 1);
        }));
        assertFalse(methods.isTransTaxOverriden());
        assertTrue(methods.isTransDiscounted());
    }

    /**
     * Columns are the prompt, whether the sale keeps its customer, the receipt type (an empty
     * value means null) and the expected validity. For example, PRINT_RECEIPTS with a customer
     * accepts EMAIL_ONLY but not PRINT_ONLY; without a customer it is the other way round.
     */
    @ParameterizedTest
    @CsvSource({
        "SALE_COMPLETE_CHECK, false, ,                true",
        "EMAIL_RECEIPTS,      false, EMAIL_AND_PRINT, true",
        "EMAIL_RECEIPTS,      true,  PRINT_ONLY,      true",
        "EMAIL_RECEIPTS,      true,  EMAIL,           false",
        "PRINT_RECEIPTS,      true,  EMAIL_ONLY,      true",
        "PRINT_RECEIPTS,      true,  PRINT_EMAIL,     true",
        "PRINT_RECEIPTS,      true,  PRINT_ONLY,      false",
        "PRINT_RECEIPTS,      true,  EMAIL_AND_PRINT, false",
        "PRINT_RECEIPTS,      false, PRINT_ONLY,      true",
        "PRINT_RECEIPTS,      false, EMAIL_ONLY,      false",
        "TENDER,              true,  EMAIL_ONLY,      false"})
    void receiptTypeValidityDependsOnPromptAndCustomer(String argPrompt, boolean argCustomer, String argType,
        boolean argValid) throws Exception {
        FeiEvaluationMethods methods = methods(sale -> {
            if (!argCustomer) {
                sale.remove("customerParty");
            }
        });
        methods.setCurrentPrompt(argPrompt);
        assertEquals(argValid, methods.isReceiptTypeValid(argType));
    }
}
