package fei.pos.digital.receipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.Guice;
import com.google.inject.Injector;

import dtv.pos.framework.inject.HostModule;
import dtv.pos.framework.scope.TransactionScope;
import dtv.xst.dao.trn.impl.SaleFileReader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The receipt JSON that the builder, made by the host's injector, gives for a sale. */
class FeiDigitalReceiptBuilderTest {

    private static final String DIGITAL = "Store/SystemConfig/FlexEngage/DigitalReceipt/EnableFlexEngageDigitalReceipt";
    private static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);

    private final Injector _injector = Guice.createInjector(new HostModule());

    @AfterEach
    void clearSetting() {
        System.clearProperty(DIGITAL);
    }

    @Test
    void saleGivesReceiptWithItsValues() throws Exception {
        JsonNode r = receipt(sale -> {});

        assertEquals("ann.receipts@example.com", r.at("/customer/emailAddress").asText());
        assertEquals("DigitalOnly", r.get("receiptType").asText());
        assertEquals("Sam Clerk", r.at("/workstation/operator").asText());
        assertEquals("E-17", r.at("/workstation/associate").asText());
        assertEquals("Harbour Street", r.at("/workstation/store/name").asText());
        assertEquals("12 Harbour Street", r.at("/workstation/store/address/addressLine1").asText());
        assertEquals("207", r.at("/workstation/store/telephone/areaCode").asText());
        assertEquals("555-0142", r.at("/workstation/store/telephone/localNumber").asText());
        assertEquals("00101003250314000042", r.get("barcodeNumber").asText());
        assertTrue(r.get("receiptDateTime").asText().startsWith("2025-03-14T10:15:30"));

        JsonNode items = r.get("items");
        assertEquals(2, items.size(), "the voided line and the returns are not sold items");
        assertEquals("EA", items.at("/0/quantity/unitOfMeasureCode").asText());
        assertEquals(2, items.at("/0/quantity/units").asInt());
        assertEquals("SHIRT10", items.at("/0/discounts/0/name").asText());
        assertEquals(8.0, items.at("/0/discounts/0/amount").asDouble());
        assertEquals("6006-1234", items.at("/1/giftCard/accountNumber").asText());

        assertEquals(1, r.get("returns").size(), "both returns came from one transaction");
        assertEquals("17", r.at("/returns/0/originalTransactionNumber").asText());
        assertEquals(2, r.at("/returns/0/items").size());

        assertEquals("Sales", r.at("/taxes/0/taxTypeCode").asText());
        assertEquals(4.74, r.at("/taxes/0/amount").asDouble());

        JsonNode tenders = r.get("tenders");
        assertEquals(2, tenders.size(), "change is not a tender");
        assertEquals("411111", tenders.at("/0/creditDebit/first6Digits").asText());
        assertEquals("1111", tenders.at("/0/creditDebit/last4Digits").asText());
        assertEquals("image/png", tenders.at("/0/signature/imageMimeType").asText());
        assertEquals("EUR", tenders.at("/1/currency").asText());
        assertEquals(6.26, r.get("changeDue").asDouble());

        assertEquals("Ann Lee", r.at("/soldTo/customerName").asText());
        assertEquals("Home Address", r.at("/soldTo/address/typeCode").asText());
        assertEquals("Total in Euro = 77.05\n( Exchange rate = 0.92)\nEuro = 36.80\t40.00\n",
            r.get("additionalInfo1").asText());
        assertEquals("USD", r.get("currency").asText());
    }

    @ParameterizedTest
    @CsvSource(nullValues = "-", value = {
        "EMAIL,       true,  true,  DigitalOnly,     ann.receipts@example.com",
        "email+paper, true,  true,  DigitalAndPaper, ann.receipts@example.com",
        "EMAIL,       true,  false, DigitalOnly,     ann.lee@example.com",
        "PAPER,       true,  true,  PaperOnly,       -",
        "-,           true,  true,  NoReceipt,       -",
        "EMAIL,       false, true,  PaperOnly,       -"})
    void deliveryMethodAndSettingDecideEmailAndType(String method, String digital, boolean addressOnSale, String type,
        String email) throws Exception {
        System.setProperty(DIGITAL, digital);
        JsonNode r = receipt(sale -> {
            ArrayNode props = sale.putArray("properties");
            if (method != null) {
                props.addObject().put("propertyCode", "RECEIPT_DELIVERY_METHOD").put("stringValue", method);
            }
            if (addressOnSale) {
                props.addObject().put("propertyCode", "RECEIPT_EMAIL_ADDRESS").put("stringValue", "ann.receipts@example.com");
            }
        });

        assertEquals(type, r.get("receiptType").asText());
        assertEquals(email, r.at("/customer/emailAddress").textValue());
    }

    @Test
    void noTransactionGivesEmptyReceipt() throws Exception {
        JsonNode r = JSON.readTree(_injector.getInstance(FeiDigitalReceiptBuilder.class).buildRequestJSON());

        r.fields().forEachRemaining(f -> assertTrue(f.getValue().isNull(), f.getKey()));
    }

    @Test
    void noTenderGivesOneZeroCurrencyLine() throws Exception {
        JsonNode r = receipt(sale -> {
            ArrayNode lines = JSON.createArrayNode();
            sale.get("lineItems").forEach(l -> {
                if (!l.has("tender")) {
                    lines.add(l);
                }
            });
            sale.set("lineItems", lines);
        });

        assertEquals(1, r.get("tenders").size());
        assertEquals("USD", r.at("/tenders/0/currency").asText());
        assertEquals(0, r.at("/tenders/0/amount").asInt());
        assertEquals("CURRENCY", r.at("/tenders/0/tenderTypeCode").asText());
        assertEquals("", r.get("additionalInfo1").asText());
    }

    @Test
    void loyaltyComesFromTheCustomerNotTheClerk() throws Exception {
        Consumer<ObjectNode> cards = sale -> {
            ((ObjectNode) sale.get("operatorParty")).putObject("primaryLoyaltyCard").put("cardNumber", "LC-CLERK")
                .put("expirationDate", "2027-01-31").putArray("loyaltyAccounts").addObject().put("accountBalance", 3);
            ArrayNode accounts = ((ObjectNode) sale.get("customerParty")).putObject("primaryLoyaltyCard")
                .put("cardNumber", "LC-2002").put("expirationDate", "2027-06-30").putArray("loyaltyAccounts");
            accounts.addObject().put("accountBalance", 100);
            accounts.addObject().put("accountBalance", 30);
        };
        JsonNode r = receipt(cards);

        assertEquals("LC-2002", r.at("/loyalty/number").asText());
        assertEquals("Ann Lee", r.at("/loyalty/customerName").asText());
        assertEquals(130, r.at("/loyalty/balance").asInt());

        assertTrue(receipt(cards.andThen(sale -> sale.remove("customerParty"))).get("loyalty").isNull());
    }

    @Test
    void customerWithoutAddressOrCardExpiryStillGivesReceipt() throws Exception {
        JsonNode r = receipt(sale -> {
            ObjectNode customer = (ObjectNode) sale.get("customerParty");
            customer.remove("localeInformation");
            customer.putObject("primaryLoyaltyCard").put("cardNumber", "LC-2002");
        });

        assertEquals("LC-2002", r.at("/loyalty/number").asText());
        assertTrue(r.at("/loyalty/expirationDateTime").isNull());
        assertEquals("Ann Lee", r.at("/soldTo/customerName").asText());
        assertTrue(r.at("/soldTo/address").isNull());
    }

    /** The receipt of the test sale, changed by the edit, as the builder gives it. */
    private JsonNode receipt(Consumer<ObjectNode> argEdit) throws Exception {
        ObjectNode sale;
        try (InputStream in = getClass().getResourceAsStream("/sales/receipt-sale.json")) {
            sale = (ObjectNode) JSON.readTree(in);
        }
        argEdit.accept(sale);
        _injector.getInstance(TransactionScope.class)
            .setTransaction(SaleFileReader.read(new ByteArrayInputStream(JSON.writeValueAsBytes(sale))));
        return JSON.readTree(_injector.getInstance(FeiDigitalReceiptBuilder.class).buildRequestJSON());
    }
}
