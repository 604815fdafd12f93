// Stand-in replacement for the receipts web service, used for local runs and tests.
package receiptsservice;

import com.cyteria.receipts.OfferData;
import com.fasterxml.jackson.databind.JsonNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Builds offers from the files directly in a folder, read afresh for every receipt, in name
 * order: *.txt as text/plain, *.html as text/html, *.png, *.jpg, *.jpeg and *.bmp as base64
 * images. Other files and subfolders are ignored. In text offers ${baseUrl}, ${transactionNumber}
 * and ${grandAmount} are replaced with the server's base URL and the received receipt's values.
 * The subfolder images/ holds images that are only served by URL, never sent as offers.
 */
final class OfferFolder {

    private final Path folder;

    OfferFolder(Path folder) {
        this.folder = folder;
    }

    List<OfferData> offersFor(JsonNode receipt, String baseUrl) throws IOException {
        List<Path> files;
        try (Stream<Path> listing = Files.list(folder)) {
            files = listing.filter(Files::isRegularFile).sorted().toList();
        }
        List<OfferData> offers = new ArrayList<>();
        for (Path file : files) {
            String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
            if (name.endsWith(".txt")) {
                offers.add(offer("text/plain", fill(Files.readString(file), receipt, baseUrl), 0));
            } else if (name.endsWith(".html")) {
                offers.add(offer("text/html", fill(Files.readString(file), receipt, baseUrl), 0));
            } else if (isImage(name)) {
                byte[] bytes = Files.readAllBytes(file);
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
                if (image == null) {
                    System.err.println("Skipping unreadable image offer " + file);
                    continue;
                }
                offers.add(offer(imageContentType(name), Base64.getEncoder().encodeToString(bytes), image.getWidth()));
            }
        }
        return offers;
    }

    /** The file images/name, or null if the name is unsafe or no such file exists. */
    Path image(String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")) {
            return null;
        }
        Path file = folder.resolve("images").resolve(name);
        return Files.isRegularFile(file) ? file : null;
    }

    static String imageContentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".bmp")) {
            return "image/bmp";
        }
        return "application/octet-stream";
    }

    private static boolean isImage(String name) {
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".bmp");
    }

    private static String fill(String text, JsonNode receipt, String baseUrl) {
        return text.replace("${baseUrl}", baseUrl)
                .replace("${transactionNumber}", receipt.path("transactionNumber").asText(""))
                .replace("${grandAmount}", receipt.path("grandAmount").asText(""));
    }

    private static OfferData offer(String contentType, String content, long imageWidth) {
        OfferData offer = new OfferData();
        offer.setOfferContentType(contentType);
        offer.setContent(content);
        offer.setImageWidth(imageWidth);
        return offer;
    }
}
