package fei.xunit;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.Injector;

import dtv.pos.framework.scope.TransactionScope;
import dtv.xst.dao.trn.impl.SaleFileReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

/** Puts the test sale, with an edit, into the injector's transaction scope, as the host does. */
public final class TestSale {

    private static final ObjectMapper JSON = new ObjectMapper();

    private TestSale() {
    }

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
        return (ObjectNode) argSale.get("lineItems").get(argIndex);
    }
}
