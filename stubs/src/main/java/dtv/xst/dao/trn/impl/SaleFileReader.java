// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.trn.impl;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

import dtv.xst.dao.trl.impl.RetailTransaction;
import dtv.xst.dao.trn.IPosTransaction;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TimeZone;

/**
 * Reads a sale file (JSON) into a transaction. The properties are the fields of the plain classes
 * (RetailTransaction and those it holds); each line names its kind in "type": sale, voucherSale,
 * tax, tender, creditDebit, voucherTender. Dates without a zone are local time.
 */
public final class SaleFileReader {

    private SaleFileReader() {
    }

    /** A mapper reading the plain data classes by their fields. */
    public static ObjectMapper newMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.setVisibility(PropertyAccessor.ALL, Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
        mapper.setTimeZone(TimeZone.getDefault());
        return mapper;
    }

    public static IPosTransaction read(Path argFile) throws IOException {
        try (InputStream in = Files.newInputStream(argFile)) {
            return read(in);
        }
    }

    public static IPosTransaction read(InputStream argIn) throws IOException {
        RetailTransaction trans = newMapper().readValue(argIn, RetailTransaction.class);
        trans.linkLineItems();
        return trans;
    }
}
