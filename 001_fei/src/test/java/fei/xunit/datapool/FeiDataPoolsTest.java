/*
 * Tests the two data pools a script draws rows from. FeiFlatDataPool must read the same two rows
 * from the pool.xml resource whether it is named with classpath:, as a bare path, as a file path
 * with backslashes or as an http URL. It must also report a missing file with a fixed message.
 * FeiQueryDataPool runs the stored-receipt query with parameters that are expressions over the
 * loaded sale, both before and after a record is stored.
 */
package fei.xunit.datapool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.sun.net.httpserver.HttpServer;

import dtv.ops.data2.access.IOpsGenericQueryResult;
import dtv.pos.framework.inject.HostModule;
import dtv.xunit.XunitException;
import dtv.xunit.datapool.DataPoolConfig;

import fei.xunit.TestSale;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A script's rows from a flat XML file (disk, classpath: or http) and from a configured query. */
class FeiDataPoolsTest {

    /**
     * Expected rows in file order, since List equality compares them position by position; each
     * map holds one row's column names and values.
     */
    private static final List<Map<String, String>> ROWS = List.of(
            Map.of("Prompt", "PRINT_RECEIPTS", "ReceiptType", "PRINT_ONLY"),
            Map.of("Prompt", "EMAIL_RECEIPTS", "ReceiptType", "EMAIL_ONLY"));

    private final Injector _injector = Guice.createInjector(new HostModule());

    /**
     * Only the query test sets the database URL, so it is cleared once after all tests.
     */
    @AfterAll
    static void defaultDatabase() {
        System.clearProperty("dtv.data.url");
    }

    @Test
    void flatPoolReadsRowsFromClasspathDiskAndHttp(@TempDir Path argDir) throws Exception {
        byte[] xml;
        try (InputStream in = getClass().getResourceAsStream("/xunit/pool.xml")) {
            xml = in.readAllBytes();
        }
        Path file = Files.write(argDir.resolve("pool.xml"), xml);
        // Port 0 picks a free port; the handler answers with the resource's bytes and their exact
        // length.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/pool.xml", exchange -> {
            exchange.sendResponseHeaders(200, xml.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(xml);
            }
        });
        server.start();
        try {
            FeiFlatDataPool pool = new FeiFlatDataPool();
            assertEquals(ROWS, pool.load("classpath:xunit/pool.xml"));
            assertEquals(ROWS, pool.load("xunit/pool.xml"));
            // The same file, named with backslash separators, must still load.
            assertEquals(ROWS, pool.load(file.toString().replace('/', '\\')));
            assertEquals(ROWS, pool.load("http://localhost:" + server.getAddress().getPort() + "/pool.xml"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void flatPoolWithoutItsFileIsAnXunitError() {
        FeiFlatDataPool pool = new FeiFlatDataPool();
        // An empty path fails too, and its message then ends right after the colon and space.
        for (String path : new String[] {"xunit/missing.xml", "classpath:xunit/missing.xml", ""}) {
            XunitException ex = assertThrows(XunitException.class, () -> pool.load(path));
            assertEquals("Resource not found: " + path, ex.getMessage());
        }
    }

    @Test
    void queryPoolRunsItsQueryWithEvaluatedParams() throws Exception {
        System.setProperty("dtv.data.url", "jdbc:h2:mem:pool-" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
        TestSale.load(_injector, sale -> {});

        // With no record stored, the pool still returns one result, and that result's values are
        // empty.
        List<IOpsGenericQueryResult> none = pool("getTransaction().getTransactionSequence()").loadImpl();
        assertEquals(1, none.size());
        assertTrue(none.get(0).getValues().isEmpty());

        TestSale.storeReceipt(_injector);

        List<IOpsGenericQueryResult> rows = pool("getTransaction().getTransactionSequence()").loadImpl();
        assertEquals(1, rows.size());
        // Values are cast through Number so any numeric type the database returns compares. 42 is
        // the sale's transaction sequence, which storeReceipt copies into the record.
        assertEquals(42L, ((Number) rows.get(0).getValue("trans_seq")).longValue());
        assertEquals(1, ((Number) rows.get(0).getValue("retry_flag")).intValue());

        // An argument expression that cannot be evaluated, here a line past the sale's five, makes
        // loading fail with this prefix.
        XunitException ex = assertThrows(XunitException.class, () -> pool("getSaleLine(9)").loadImpl());
        assertTrue(ex.getMessage().startsWith("Unable to load data pool: "), ex.getMessage());
    }

    /**
     * Each property maps a query argument to an expression evaluated against the sale, except the
     * retail location, which is the literal 101. Only the transaction sequence expression varies
     * from call to call.
     */
    private FeiQueryDataPool pool(String argTransactionSequence) {
        Properties params = new Properties();
        params.setProperty("argOrganizationId", "getTransaction().getOrganizationId()");
        params.setProperty("argRetailLocationId", "101");
        params.setProperty("argBusinessDate", "getTransaction().getBusinessDate()");
        params.setProperty("argWorkstationId", "getTransaction().getWorkstationId()");
        params.setProperty("argTransactionSequence", argTransactionSequence);
        FeiQueryDataPool pool = _injector.getInstance(FeiQueryDataPool.class);
        pool.setDataPoolConfig(new DataPoolConfig("FEI_SAF_DIGITAL_RECEIPT_FOR_TRANS", params));
        pool.parseConfig();
        return pool;
    }
}
