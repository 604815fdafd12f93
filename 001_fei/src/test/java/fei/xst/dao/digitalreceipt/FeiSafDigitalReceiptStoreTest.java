/*
 * Saves, reads, updates and deletes stored receipts and their property rows through DataFactory,
 * each test on a new in-memory H2 database set by freshDatabase. newReceipt builds a receipt with
 * one EMAIL property, the way the helper saves one. The tests check the create and update dates,
 * that an update does not insert the property again, that the delete query removes property rows
 * as well, that queries which find nothing give a modifiable empty list, and that rollback
 * restores a receipt's fields and properties.
 */
package fei.xst.dao.digitalreceipt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dtv.data2.access.DataFactory;
import dtv.data2.access.DataPropertyUtils;
import dtv.data2.access.IQueryResult;
import dtv.data2.access.ObjectNotFoundException;
import dtv.data2.access.QueryKey;
import dtv.ops.data2.access.IOpsGenericQueryResult;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Stored receipts in FEI_SAF_DIGITAL_RECEIPT(_p) through the data layer, as the helper saves them
 * and the worker reads, updates and deletes them. Each test runs on a fresh in-memory database.
 */
class FeiSafDigitalReceiptStoreTest {

    private static final QueryKey<IFeiSafDigitalReceipt> RECEIPTS =
        new QueryKey<>("FEI_SAF_DIGITAL_RECEIPT_QUERY", IFeiSafDigitalReceipt.class);
    /**
     * A fixed instant, so the business date read back can be compared with a known value.
     */
    private static final Date BUSINESS_DATE = new Date(1714608000000L);

    @BeforeEach
    void freshDatabase() {
        System.setProperty("dtv.data.url", "jdbc:h2:mem:saf-" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
    }

    @AfterAll
    static void defaultDatabase() {
        System.clearProperty("dtv.data.url");
    }

    private static IFeiSafDigitalReceipt newReceipt() {
        IFeiSafDigitalReceipt receipt = DataFactory.createObject(IFeiSafDigitalReceipt.class);
        receipt.setOrganizationId(1);
        receipt.setRetailLocationId(101);
        receipt.setBusinessDate(BUSINESS_DATE);
        receipt.setWkstnId(3);
        receipt.setTransSeq(42);
        receipt.setRetryFlag(1);
        receipt.setRequest("{\"transactionNumber\":\"42\"}");
        receipt.setResponse("Connection refused");
        // The property is added through the receipt, so it is saved with it and takes the
        // receipt's key; the stored property then reports transaction sequence 42.
        receipt.addFeiSafDigitalReceiptProperty(newProperty("EMAIL", "a@example.com"));
        return receipt;
    }

    private static IFeiSafDigitalReceiptProperty newProperty(String argCode, String argValue) {
        IFeiSafDigitalReceiptProperty prop = DataFactory.createObject(IFeiSafDigitalReceiptProperty.class);
        prop.setPropertyCode(argCode);
        prop.setType("STRING");
        prop.setStringValue(argValue);
        return prop;
    }

    @Test
    void receiptIsSavedReadUpdatedAndDeleted() {
        DataFactory.makePersistent(newReceipt());

        IFeiSafDigitalReceipt stored = DataFactory.getObjectByQueryNoThrow(RECEIPTS, null).get(0);
        assertEquals("{\"transactionNumber\":\"42\"}", stored.getRequest());
        assertEquals(BUSINESS_DATE, stored.getBusinessDate());
        // The data layer sets the create date on the first save.
        assertNotNull(stored.getCreateDate());
        assertEquals(1, stored.getProperties().size());
        assertEquals(42, stored.getProperties().get(0).getTransSeq());
        assertEquals("a@example.com", DataPropertyUtils.getPropertyValue(stored, "EMAIL"));

        // the worker's update of a loaded receipt: an update, its property not inserted again
        stored.setRetryFlag(0);
        stored.setResponse("Server error (Error code: 500)");
        DataFactory.makePersistent(stored);
        List<IFeiSafDigitalReceipt> again = DataFactory.getObjectByQueryNoThrow(RECEIPTS, null);
        assertEquals(1, again.size());
        assertEquals(0, again.get(0).getRetryFlag());
        assertEquals("Server error (Error code: 500)", again.get(0).getResponse());
        // The update keeps the create date and sets the update date; the property count staying 1
        // shows the property was not inserted again.
        assertEquals(stored.getCreateDate(), again.get(0).getCreateDate());
        assertNotNull(again.get(0).getUpdateDate());
        assertEquals(1, again.get(0).getProperties().size());

        // the assertion's generic rows
        List<IQueryResult> rows = DataFactory.getObjectByQuery(
            new QueryKey<>("FEI_SAF_DIGITAL_RECEIPT_QUERY", IQueryResult.class), new HashMap<>());
        // The same query read as generic rows exposes the column retry_flag, which now holds 0.
        assertEquals(0, ((IOpsGenericQueryResult) rows.get(0)).getValue("retry_flag"));

        // The delete query takes the receipt's five key fields under these parameter names.
        Map<String, Object> params = new HashMap<>();
        params.put("argOrganizationId", stored.getOrganizationId());
        params.put("argRetailLocationId", stored.getRetailLocationId());
        params.put("argBusinessDate", stored.getBusinessDate());
        params.put("argWorkstationId", stored.getWkstnId());
        params.put("argTransactionSequence", stored.getTransSeq());
        DataFactory.executeQuery(new QueryKey<>("DELETE_FEI_SAF_DIGITAL_RECEIPT", Object[].class), params);
        assertTrue(DataFactory.getObjectByQueryNoThrow(RECEIPTS, null).isEmpty());
        // the property row went too: the same receipt with its property saves again
        DataFactory.makePersistent(newReceipt());
        assertEquals(1, DataFactory.getObjectByQueryNoThrow(RECEIPTS, null).size());
    }

    @Test
    void nothingFoundGivesExceptionOrModifiableEmptyList() {
        // getObjectByQuery throws when nothing is found, while the NoThrow form returns an empty
        // list.
        assertThrows(ObjectNotFoundException.class, () -> DataFactory.getObjectByQuery(
            new QueryKey<>("FEI_SAF_DIGITAL_RECEIPT_QUERY", IQueryResult.class), new HashMap<>()));

        List<IOpsGenericQueryResult> none = DataFactory.getObjectByQueryNoThrow(
            new QueryKey<>("FEI_SAF_DIGITAL_RECEIPT_QUERY", IOpsGenericQueryResult.class), new HashMap<>());
        assertTrue(none.isEmpty());
        // Adding to the list shows it is modifiable; an unmodifiable list would throw here.
        none.add(null);
        // A query key that is not configured also gives a modifiable empty list.
        List<Object> notConfigured = DataFactory.getObjectByQueryNoThrow(new QueryKey<>("UPCS", Object.class), null);
        assertTrue(notConfigured.isEmpty());
        notConfigured.add(null);
    }

    @Test
    void rollbackRestoresPropertiesAndFields() {
        IFeiSafDigitalReceipt receipt = newReceipt();
        // startTransaction marks the state that rollbackChanges returns to: the added PHONE
        // property is dropped, and the changed e-mail and response are restored.
        receipt.startTransaction();
        receipt.addFeiSafDigitalReceiptProperty(newProperty("PHONE", "555"));
        receipt.getProperties().get(0).setStringValue("b@example.com");
        receipt.setResponse("changed");
        receipt.rollbackChanges();

        assertEquals(1, receipt.getProperties().size());
        assertEquals("a@example.com", receipt.getProperties().get(0).getStringValue());
        assertEquals("Connection refused", receipt.getResponse());
    }
}
