// Stand-in replacement for the receipts web service, used for local runs and tests.
package receiptsservice;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Small HTTP server answering receipt posts under /receipts with a receipt id and the offers found
 * in an offers folder, and serving the images of that folder's images/ subfolder under /images/.
 * It listens on the loopback address only.
 */
public final class ReceiptsService {

    /** Keeps decimals as written (42.50 stays 42.50) so they can be echoed into offers. */
    private static final ObjectMapper MAPPER = JsonMapper.builder()
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .disable(JsonNodeFeature.STRIP_TRAILING_BIGDECIMAL_ZEROES)
            .build();

    private final HttpServer server;
    private final ExecutorService executor;
    private final OfferFolder offers;
    private final String expectedAuthorization;
    private final AtomicLong counter = new AtomicLong();

    private ReceiptsService(HttpServer server, Path offersFolder, String user, String password) {
        this.server = server;
        this.offers = new OfferFolder(offersFolder);
        this.expectedAuthorization = "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "receipts-service");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/receipts", this::handleReceipt);
        server.createContext("/images", this::handleImage);
    }

    /** Starts a server on the given port (0 picks a free one) serving the given offers folder. */
    public static ReceiptsService start(int port, Path offersFolder, String user, String password) throws IOException {
        if (!Files.isDirectory(offersFolder)) {
            throw new IllegalArgumentException("Offers folder not found: " + offersFolder.toAbsolutePath());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ReceiptsService service = new ReceiptsService(server, offersFolder, user, password);
        server.start();
        return service;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://localhost:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("receipts.port", "8089"));
        Path folder = Paths.get(System.getProperty("receipts.offers", "stubs/offers"));
        String user = System.getProperty("receipts.user", "fei");
        String password = System.getProperty("receipts.password", "fei-secret");
        ReceiptsService service = start(port, folder, user, password);
        System.out.println("Receipts service listening on " + service.getBaseUrl() + "/receipts (offers from "
                + folder.toAbsolutePath().normalize() + ", user " + user + ")");
    }

    private void handleReceipt(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.equals("/receipts") && !path.startsWith("/receipts/")) {
                sendError(exchange, 404, "Not found: " + path);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                sendError(exchange, 405, "Method not allowed: " + exchange.getRequestMethod());
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (!expectedAuthorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                sendError(exchange, 401, "Invalid credentials");
                return;
            }
            JsonNode receipt;
            try {
                receipt = MAPPER.readTree(body);
            } catch (JsonProcessingException ex) {
                sendError(exchange, 400, "Unreadable receipt: " + firstLine(ex.getOriginalMessage()));
                return;
            }
            if (receipt == null || !receipt.isObject()) {
                sendError(exchange, 400, "Unreadable receipt: expected a JSON object");
                return;
            }
            String receiptType = receipt.path("receiptType").asText("");
            boolean digital = "DigitalOnly".equals(receiptType) || "DigitalAndPaper".equals(receiptType);
            if (digital && receipt.path("customer").path("emailAddress").asText("").isBlank()) {
                ObjectNode error = errorBody(400, "Invalid receipt");
                error.putArray("errors").addObject()
                        .put("field", "customer.emailAddress")
                        .put("message", "An email address is required for receipt type " + receiptType);
                send(exchange, 400, error);
                return;
            }
            ObjectNode answer = MAPPER.createObjectNode();
            answer.put("receiptId", receiptId(receipt));
            answer.set("offers", MAPPER.valueToTree(offers.offersFor(receipt, getBaseUrl())));
            send(exchange, 200, answer);
        } catch (IOException | RuntimeException ex) {
            sendQuietly(exchange, 500, ex);
        } finally {
            exchange.close();
        }
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith("/images/") ? path.substring("/images/".length()) : "";
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "GET");
                sendError(exchange, 405, "Method not allowed: " + exchange.getRequestMethod());
                return;
            }
            Path file = offers.image(name);
            if (file == null) {
                sendError(exchange, 404, "No such image: " + name);
                return;
            }
            byte[] bytes = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", OfferFolder.imageContentType(name));
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException | RuntimeException ex) {
            sendQuietly(exchange, 500, ex);
        } finally {
            exchange.close();
        }
    }

    /** Store id, workstation id and transaction number as received, then this server's counter. */
    private String receiptId(JsonNode receipt) {
        JsonNode workstation = receipt.path("workstation");
        return String.join("-",
                workstation.path("store").path("id").asText("0"),
                workstation.path("id").asText("0"),
                receipt.path("transactionNumber").asText("0"),
                String.valueOf(counter.incrementAndGet()));
    }

    private static ObjectNode errorBody(int status, String message) {
        ObjectNode error = MAPPER.createObjectNode();
        error.put("code", String.valueOf(status));
        error.put("message", message);
        return error;
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, errorBody(status, message));
    }

    private static void send(HttpExchange exchange, int status, JsonNode json) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(json);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reports an unexpected failure; if the headers are already gone there is nothing more to do. */
    private static void sendQuietly(HttpExchange exchange, int status, Exception ex) {
        try {
            sendError(exchange, status, "Internal error: " + firstLine(String.valueOf(ex.getMessage())));
        } catch (IOException | RuntimeException ignored) {
            // the response was already started or the connection is closed
        }
    }

    private static String firstLine(String text) {
        int end = text.indexOf('\n');
        return (end < 0 ? text : text.substring(0, end)).trim();
    }
}
