package fei.xunit;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.Injector;

import dtv.data2.access.DataFactory;
import dtv.pos.framework.scope.TransactionScope;
import dtv.xst.dao.trn.IPosTransaction;
import dtv.xst.dao.trn.impl.SaleFileReader;

import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

/** Puts the test sale, with an edit, into the injector's transaction scope, as the host does. */
public final class TestSale {

    private static final ObjectMapper JSON = new ObjectMapper();

    private TestSale() {
    }

    /**
     * The resource is read anew on every call, so one test's edit never reaches another. The edit
     * changes the JSON tree before SaleFileReader parses it, and the parsed sale replaces whatever
     * transaction the scope held.
     */
    public static void load(Injector argInjector, Consumer<ObjectNode> argEdit) throws IOException {
        ObjectNode sale;
        try (InputStream in = TestSale.class.getResourceAsStream("/sales/receipt-sale.json")) {
            sale = (ObjectNode) JSON.readTree(in);
        }
        argEdit.accept(sale);
        argInjector.getInstance(TransactionScope.class)
                .setTransaction(SaleFileReader.read(new ByteArrayInputStream(JSON.writeValueAsBytes(sale))));
    }

    /** The sale's line at the index, to edit. */
    public static ObjectNode line(ObjectNode argSale, int argIndex) {
        // Jackson's get returns null for an index past the end, so a bad index gives null here. A
        // sale with no lineItems fails here instead.
        return (ObjectNode) argSale.get("lineItems").get(argIndex);
    }

    /** Stores a receipt to resend under the key of the injector's current sale, as a failed call does. */
    public static void storeReceipt(Injector argInjector) {
        // Needs a sale already placed in the scope by load. The receipt copies that sale's five
        // key fields, so queries keyed on the sale find it.
        IPosTransaction sale = argInjector.getInstance(TransactionScope.class).getTransaction();
        IFeiSafDigitalReceipt receipt = DataFactory.createObject(IFeiSafDigitalReceipt.class);
        receipt.setOrganizationId(sale.getOrganizationId());
        receipt.setRetailLocationId(sale.getRetailLocationId());
        receipt.setBusinessDate(sale.getBusinessDate());
        receipt.setWkstnId(sale.getWorkstationId());
        receipt.setTransSeq(sale.getTransactionSequence());
        // The tests read this back as retry_flag 1.
        receipt.setRetryFlag(1);
        receipt.setRequest("{}");
        DataFactory.makePersistent(receipt);
    }
}
