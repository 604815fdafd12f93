// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.common;

import com.fasterxml.jackson.core.type.TypeReference;

import dtv.xst.dao.loc.IRetailLocation;
import dtv.xst.dao.loc.impl.RetailLocation;
import dtv.xst.dao.trn.impl.SaleFileReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

/** Gives the stores of the store data (classpath dtv/pos/common/stores.json). */
public class LocationFactory {

    private final List<RetailLocation> _stores;

    public LocationFactory() {
        try (InputStream in = LocationFactory.class.getResourceAsStream("stores.json")) {
            _stores = SaleFileReader.newMapper().readValue(in, new TypeReference<List<RetailLocation>>() {});
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** The store with that id, or null. */
    public IRetailLocation getStoreById(long argRetailLocationId) {
        return _stores.stream().filter(s -> s.getRetailLocationId() == argRetailLocationId).findFirst().orElse(null);
    }
}
