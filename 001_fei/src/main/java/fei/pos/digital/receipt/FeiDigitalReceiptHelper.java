/*
 * Sends the digital receipt request, reads the reply, and prints any offers that come back.
 * callService takes the JSON from the injected builder and sends it through the handler, retrying
 * on exceptions. If it times out or runs out of attempts, it saves the request for later resending
 * and attaches an ErrorResponse parsed from the exception message. The response is then stored in
 * the operation scope. processResponse parses a successful body into a ReceiptResponse. When
 * printed offers are enabled and a paper receipt is due, it turns each offer into a text or
 * picture element on its own receipt, which it adds to the current receipts stack.
 */
package fei.pos.digital.receipt;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cyteria.receipts.ErrorResponse;
import com.cyteria.receipts.OfferData;
import com.cyteria.receipts.ReceiptResponse;

import dtv.data2.access.DataFactory;
import dtv.docbuilding.DefaultPrinterTargetInfo;
import dtv.docbuilding.IDocElement;
import dtv.docbuilding.types.DocBuilderAlignmentType;
import dtv.hardware.posprinting.RcptStack;
import dtv.hardware.posprinting.ReceiptInfo;
import dtv.hardware.rcptbuilding.IRcpt;
import dtv.hardware.rcptbuilding.Rcpt;
import dtv.hardware.rcptbuilding.RcptElementFactory;
import dtv.hardware.rcptbuilding.RcptPageBreakElement;
import dtv.hardware.rcptbuilding.RcptPictureElement;
import dtv.pos.framework.scope.OperationDefaultScope;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.spring.ValueKeys;
import dtv.servicex.ServiceType;
import dtv.util.Base64;
import dtv.util.FileUtils;
import dtv.util.NumberUtils;
import dtv.util.RandomTextGenerator;
import dtv.util.StringUtils;
import dtv.xst.dao.trn.IPosTransaction;

import fei.pos.common.FeiConfigurationMgr;
import fei.pos.common.FeiValueKeys;
import fei.pos.digital.receipt.service.FeiDigitalReceiptHandler;
import fei.pos.digital.receipt.service.FeiDigitalReceiptRequest;
import fei.pos.digital.receipt.service.FeiDigitalReceiptResponse;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptRequest;
import fei.pos.digital.receipt.service.IFeiDigitalReceiptResponse;
import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.inject.Inject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FeiDigitalReceiptHelper {

    private static final Logger LOG = LogManager.getLogger (FeiDigitalReceiptHelper.class);

    @Inject
    private FeiDigitalReceiptHandler _receiptHandler;
    @Inject
    private FeiDigitalReceiptBuilder _objectBuilder;
    @Inject
    private TransactionScope _transactionScope;
    @Inject
    private OperationDefaultScope _defaultScope;


    /**
     * Read once when the class loads, so configuration changes need a restart to reach this class.
     * It counts total attempts, not extra ones: with a value of 3 the handler is called at most
     * three times.
     */
    private static final int MAX_RETRIES = FeiConfigurationMgr.getApiRetries();
    /**
     * Measured from just before the first attempt and checked only after a failed one, so the
     * 3-second pauses between attempts count toward it.
     */
    private static final long TIME_OUT_MS = FeiConfigurationMgr.getTimeoutMs();

    private static final String DEFAULT_IMAGE_TYPE = "jpg";
    /**
     * Every offer image is stretched to exactly 275 by 380 pixels, whatever its original aspect
     * ratio.
     */
    private static final int DEFAULT_IMAGE_WIDTH = 275;
    private static final int DEFAULT_IMAGE_HEIGHT = 380;
    /**
     * Document id given to the separate offers receipt built in buildRcpt.
     */
    private static final String DOCUMENT_ID = "FEI_OFFERS";

    /**
     * Method to build the request JSON and invoke the service, retrying on failure
     * @return IFeiDigitalReceiptResponse received response
     */
    public IFeiDigitalReceiptResponse callService() {
        // Built once and reused unchanged for every attempt; the same text is what persistError
        // saves for the worker to resend.
        String requestJSON = _objectBuilder.buildRequestJSON();
        FeiDigitalReceiptRequest _request = new FeiDigitalReceiptRequest();
        _request.setRequest(requestJSON);
        final ServiceType<IFeiDigitalReceiptRequest, IFeiDigitalReceiptResponse> FEI_DIGITAL_RECEIPT_SERVICE_TYPE =
                        new ServiceType<>("feiDigitalReceiptServiceHandler");

        IFeiDigitalReceiptResponse _response = null;
        int retryCount = 0;
        final long start = System.currentTimeMillis();
        // With MAX_RETRIES of 3 and calls that keep throwing, attempts 1 and 2 each sleep and
        // continue. Attempt 3 saves the error and falls to the break below. Any attempt that
        // returns without throwing breaks at once.
        while (true) {
            retryCount++;
            // If MAX_RETRIES is zero or less, the loop ends before any call, and a null response
            // is stored and returned.
            if (retryCount > MAX_RETRIES) {
                break;
            }
            try {
                _response = _receiptHandler.handleService(_request, FEI_DIGITAL_RECEIPT_SERVICE_TYPE);
                // A null or empty reply is only logged, not retried. Control reaches the closing
                // break, and that reply is returned with no error response attached.
                if (_response == null || StringUtils.isEmpty(_response.getResponse())) {
                    LOG.error("FEI Digital Receipt Service -> No response received.");
                }
            } catch (Exception ex) {
                LOG.error("FEI Digital Receipt Service -> FAILED on retry " + retryCount + " of " + MAX_RETRIES);
                LOG.error(ex);
                // A throwing call leaves _response unassigned, so it is still null at the first
                // failure. The empty response made here is reused on later failures and exists
                // only to carry the ErrorResponse.
                if (_response == null) {
                    _response = new FeiDigitalReceiptResponse();
                }

                long end = System.currentTimeMillis();
                long timeElapsed = end - start;
                // A timeout ends the loop before the attempt limit is reached. It saves the error
                // the same way the last attempt does.
                if (timeElapsed >= TIME_OUT_MS) {
                    LOG.error("FEI Digital Receipt Service -> Timed out.");
                    persistError(requestJSON, ex.getMessage());
                    _response.setErrorResponse(convertToErrorResponse(ex.getMessage()));
                    break;
                }

                if (retryCount < MAX_RETRIES) {
                    try {
                        // An interrupt is only logged; the loop still goes on to the next attempt.
                        TimeUnit.SECONDS.sleep(3);
                    } catch (InterruptedException intEx) {
                        LOG.error(intEx);
                    }
                    continue;
                }

                // Reached only when the last allowed attempt throws and the timeout has not yet
                // passed.
                LOG.error("FEI Digital Receipt Service -> Max retries exceeded.");
                persistError(requestJSON, ex.getMessage());
                _response.setErrorResponse(convertToErrorResponse(ex.getMessage()));
            }
            break;
        }

        // Stored even when it is null or carries an error, so later steps in the operation see the
        // outcome of this call.
        _defaultScope.setValue(FeiValueKeys.FEI_SERVICE_RESPONSE, _response);

        return _response;
    }

    /**
     * Method to persist error details
     *
     * @param request API request
     * @param response API response
     */
    protected void persistError(String request, String response) {
        try {
            // With digital receipts disabled, nothing is saved and the print flags below are left
            // unchanged.
            if (!FeiConfigurationMgr.getEnableFlexEngageDigitalReceipt()) {
                LOG.debug("FEI Digital Receipt Service -> Cannot persist error details as digital receipts flag is not enabled.");
                return;
            }

            ReceiptInfo receiptInfo = _defaultScope.getValue(ValueKeys.RECEIPT_INFO);
            // Forces paper printing on both the receipt info and the receipt stack. These flags
            // stay set even when the email check below returns without saving.
            if (!receiptInfo.shouldPrintReceipt()) {
                receiptInfo.setPrintReceipt(true);
            }

            RcptStack rcptStack = _defaultScope.getValue(ValueKeys.CURRENT_RECEIPTS_STACK);
            if (!rcptStack.shouldPrintReceipt()) {
                rcptStack.setShouldPrintReceipt(true);
            }

            // A record is saved only when the email receipt type is selected; other selections
            // keep just the forced print.
            if (!receiptInfo.shouldEmailReceipt()) {
                LOG.debug("FEI Digital Receipt Service -> Cannot persist error details for the selected receipt type.");
                return;
            }

            // The record is keyed by organization, location, business date, workstation and
            // transaction sequence. Retry flag 1 is what makes the worker pick it up.
            if (_transactionScope.getTransaction() != null) {
                IPosTransaction _tran = _transactionScope.getTransaction();
                IFeiSafDigitalReceipt _receipt = DataFactory.createObject(IFeiSafDigitalReceipt.class);
                _receipt.setOrganizationId(_tran.getOrganizationId());
                _receipt.setRetailLocationId(_tran.getRetailLocationId());
                _receipt.setBusinessDate(_tran.getBusinessDate());
                _receipt.setWkstnId(_tran.getWorkstationId());
                _receipt.setTransSeq(_tran.getTransactionSequence());
                _receipt.setRetryFlag(1);
                _receipt.setRequest(request);
                // Here the response is the exception message, not a service reply.
                _receipt.setResponse(response);

                DataFactory.makePersistent(_receipt);
            } else {
                LOG.error("FEI Digital Receipt Service -> Cannot persist error details as no transaction details found.");
            }
        } catch (Exception ex) {
            // Every failure is logged and swallowed, so callService still goes on to attach the
            // error response.
            LOG.error("FEI Digital Receipt Service -> Cannot persist error details." + ex);
        }
    }

    /**
     * Method to convert JSON string into ErrorResponse object
     * @param jsonString
     * @return ErrorResponse resultant object
     */
    protected ErrorResponse convertToErrorResponse(String jsonString) {
        ObjectMapper mapper = new ObjectMapper();
        ErrorResponse _data = null;

        try {
            // Lets a single JSON value bind to a list field of ErrorResponse instead of failing
            // the mapping.
            mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
            _data = mapper.readValue(jsonString, ErrorResponse.class);
            // When the JSON has no code, it is taken from any "(Error code: NNN)" text after the
            // closing brace.
            if (_data.getCode() == null) {
                _data.setCode(getErrorCode(jsonString));
            }
        } catch (JsonMappingException mappingEx) {
            LOG.error(mappingEx);
        } catch (JsonParseException parsingEx) {
            LOG.error(parsingEx);
        } catch (IOException ioEx) {
            LOG.error(ioEx);
        } catch (Exception ex) {
            LOG.error(ex);
        }

        if (_data == null) {
            // Any parse failure, including a null message, falls back to trimming or to the
            // default 500 error.
            _data = filterErrorResponse(jsonString, mapper);
        }

        return _data;
    }

    /**
     * Method to fix improper error response
     * @param jsonString JSON string
     * @param mapper ObjectMapper
     * @return ErrorResponse resultant object
     */
    private ErrorResponse filterErrorResponse(String jsonString, ObjectMapper mapper) {
        String errorJson = jsonString;
        ErrorResponse _data = null;

        try {
            // Cuts the JSON just before the "errors" member and closes the object again. For
            // example, {"message":"x","errors":[...]} becomes {"message":"x"} because the two
            // characters before "errors" are the comma and the opening quote.
            int errorIndex = errorJson.indexOf("errors");
            if (errorIndex != -1) {
                errorJson = errorJson.substring(0, errorIndex - 2) + "}";
                _data = mapper.readValue(errorJson, ErrorResponse.class);
                if (_data.getCode() == null) {
                    _data.setCode(getErrorCode(jsonString));
                }
            }
        } catch (Exception ignored) {
        }

        if (_data == null) {
            // Default result: this method never returns null.
            _data = new ErrorResponse();
            _data.setMessage("An unknown response has been returned.");
            _data.setCode("500");
        }

        return _data;
    }

    /**
     * Method to convert JSON string into ReceiptResponse object
     * @param jsonString
     * @return ReceiptResponse resultant object
     */
    protected ReceiptResponse convertToResponse(String jsonString) {
        ObjectMapper mapper = new ObjectMapper();
        ReceiptResponse _data = null;

        try {
            mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
            // Returns null on any parse failure; processResponse checks for that and stops.
            _data = mapper.readValue(jsonString, ReceiptResponse.class);
        } catch (JsonMappingException mappingEx) {
            LOG.error(mappingEx);
        } catch (JsonParseException parsingEx) {
            LOG.error(parsingEx);
        } catch (IOException ioEx) {
            LOG.error(ioEx);
        } catch (Exception ex) {
            LOG.error(ex);
        }

        return _data;
    }

    /**
     * Method to process ReceiptResponse and add offers in case available
     * @param _response IFeiDigitalReceiptResponse
     */
    public void processResponse(IFeiDigitalReceiptResponse _response) {
        // Only called for replies without an error response. Even so, a body that does not parse
        // ends processing here.
        ReceiptResponse _resp = convertToResponse(_response.getResponse());
        if (_resp == null) {
            LOG.error("FEI Digital Receipt Service -> Invalid response found to process.");
            return;
        }
        LOG.info("FEI Digital Receipt ID -> " + _resp.getReceiptId());

        if (!FeiConfigurationMgr.getEnableFlexEngagePrintedOffer()) {
            LOG.debug("FEI Digital Receipt Service -> Skipping printing offers as printed offers flag is not enabled.");
            return;
        }

        ReceiptInfo receiptInfo = _defaultScope.getValue(ValueKeys.RECEIPT_INFO);
        // Offers go only on paper; when no receipt is being printed, the parsed offers are
        // ignored.
        if (receiptInfo.shouldPrintReceipt()) {
            // Uses the path part of the configured URL, adding a separator when it is missing. For
            // example, "/data/rcpt" becomes "/data/rcpt/fei_", and image files are then written as
            // "/data/rcpt/fei_<random>.jpg".
            StringBuilder receiptFileUrl = new StringBuilder(FeiConfigurationMgr.getReceiptFileUrl().getFile());
            char lastChar = receiptFileUrl.charAt(receiptFileUrl.length() - 1);
            if (lastChar != '/' && lastChar != '\\') {
                receiptFileUrl.append("/");
            }
            receiptFileUrl.append("fei_");

            List<OfferData> offers = _resp.getOffers();
            if (offers != null && !offers.isEmpty()) {
                IRcpt rcpt = buildRcpt();
                for (OfferData offerData : offers) {
                    String offerContent = offerData.getContent();
                    // Lower-cased so the endsWith checks on "html", "plain" and the image
                    // extensions ignore case.
                    String fileType = offerData.getOfferContentType().toLowerCase();
                    IDocElement rcptElement = buildRcptElement(offerContent, fileType, receiptFileUrl.toString());
                    try {
                        // An offer whose element could not be built comes back null and is
                        // skipped; the other offers still print.
                        if (rcptElement != null) {
                            rcpt.appendElement(rcptElement);
                        }
                    } catch (IOException ex){
                        LOG.error(ex);
                    }
                }
                try {
                    // The page break and the stack entry are added only when at least one offer
                    // produced an element. An empty offers receipt is dropped.
                    if (rcpt.getElements() != null && rcpt.getElements().length > 0) {
                        rcpt.appendElement(new RcptPageBreakElement());
                        RcptStack rcptStack = _defaultScope.getValue(ValueKeys.CURRENT_RECEIPTS_STACK);
                        rcptStack.addReceipt(rcpt);
                    }
                } catch (IOException ex) {
                    LOG.error(ex);
                }
            }
        }
    }

    /**
     * Method to process data

     * @param offerContent content of data
     * @param contentType data type
     * @return returned data in form of Rcpt element
     */
    private IDocElement buildRcptElement(String offerContent, String contentType, String pathToFile) {
        IDocElement element = null;

        try {
            File outputfile = null;
            /** If data is "text/html" type, check if it contains valid image link else create text element */
            if (contentType.endsWith("html")) {
                String url = null;
                // Captures the src value of the first img tag, up to its closing quote. Only that
                // first image is used, and the rest of the HTML is discarded.
                Pattern p = Pattern.compile("<img[^>]*src=[\"']([^\"^']*)", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(offerContent);
                if (m.find()) {
                    url = m.group(1);
                    // Downloads the image from the captured URL. The content type here ends in
                    // "html", so getExtension saves it as jpg.
                    BufferedImage inputImage = ImageIO.read(new URL(url));
                    outputfile = writeImage(inputImage, contentType, pathToFile);
                } else {
                    StringBuilder htmlText = new StringBuilder();
                    // The offer HTML is kept as one text line with a leading break tag; plain text
                    // below gets a leading newline instead.
                    htmlText.append("<br>");
                    htmlText.append(offerContent);
                    List<String> htmlTextList = new ArrayList<String>();
                    htmlTextList.add(htmlText.toString());
                    element = RcptElementFactory.getInstance().makeTextElement(htmlTextList);
                }
            }
            /** If data is not image type but "text/plain" type, creates text element */
            else if (contentType.endsWith("plain")) {
                StringBuilder plainText = new StringBuilder();
                plainText.append("\n");
                plainText.append(offerContent);
                List<String> plainTextList = new ArrayList<String>();
                plainTextList.add(plainText.toString());
                element = RcptElementFactory.getInstance().makeTextElement(plainTextList);
            }
            /** If data is not "text" type, compute it as image to be stored in rcpt stack */
            else {
                // Any other content type is treated as a Base64-encoded image.
                byte[] imageByte = Base64.base64ToByteArray(offerContent);
                ByteArrayInputStream bis = new ByteArrayInputStream(imageByte);
                BufferedImage inputImage = ImageIO.read(bis);
                outputfile = writeImage(inputImage, contentType, pathToFile);
                bis.close();
            }

            // The picture element refers to the temporary file, which writeImage schedules for
            // deletion.
            if (outputfile != null) {
                element = new RcptPictureElement(DocBuilderAlignmentType.LEFT, outputfile, -11, false);
            }
        } catch (Exception ex) {
            // Any failure (bad URL, bad Base64, unreadable image data) is logged, and null is
            // returned for this offer.
            LOG.error(ex);
        }

        return element;
    }

    private BufferedImage resize(BufferedImage inputImage, int width, int height) {
        // Scales to the exact size given. The scaled image is then drawn into a new buffer, so the
        // result is a BufferedImage that ImageIO can write.
        Image tmpImage = inputImage.getScaledInstance(width, height, Image.SCALE_SMOOTH);
        // Uses the source image type; images ImageIO reports as type 0 (custom), which this
        // constructor does not take, are drawn as ARGB.
        BufferedImage resized = new BufferedImage(width, height,
            inputImage.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : inputImage.getType());
        Graphics2D g2d = resized.createGraphics();
        g2d.drawImage(tmpImage, 0, 0, null);
        g2d.dispose();

        return resized;
    }

    private IRcpt buildRcpt() {
        // A separate receipt with a print count of one, so the offers print apart from the main
        // receipt.
        IRcpt rcpt = new Rcpt();
        rcpt.setDocumentId(DOCUMENT_ID);
        rcpt.setPrintCount(1);
        DefaultPrinterTargetInfo printInfo = new DefaultPrinterTargetInfo("RECEIPT", "RECEIPT_BACKUP");
        rcpt.setPrinterTargetInfo(printInfo);

        return rcpt;
    }

    private String getFileName(String path, String extension) {
        StringBuffer sb = new StringBuffer();
        sb.append(path);
        // The file name is the prefixed path, random text from RandomTextGenerator, a dot and the
        // extension.
        sb.append(RandomTextGenerator.getInstance().nextRandom(100));
        sb.append(".");
        sb.append(extension);

        return sb.toString();
    }

    private String getExtension(String contentType) {
        // Matches on the end of the content type: "image/png" gives png and "image/bmp" gives bmp.
        // Anything else, including "image/jpeg" and "text/html", gives jpg.
        if (StringUtils.isEmpty(contentType)) {
            return DEFAULT_IMAGE_TYPE;
        } else if (contentType.endsWith(DEFAULT_IMAGE_TYPE)) {
            return DEFAULT_IMAGE_TYPE;
        } else if (contentType.endsWith("png")) {
            return "png";
        } else if (contentType.endsWith("bmp")) {
            return "bmp";
        }

        return DEFAULT_IMAGE_TYPE;
    }

    private File writeImage(BufferedImage inputImage, String contentType, String pathToFile) throws IOException {
        // Order matters: the image is resized first, then the extension picked from the content
        // type names both the file and the ImageIO format.
        BufferedImage outputImage = resize(inputImage, DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT);
        String extension = getExtension(contentType);
        String _file = getFileName(pathToFile, extension);
        File outputfile = new File(_file);

        ImageIO.write(outputImage, extension, outputfile);
        // The file must be printed before this scheduled deletion runs; the picture element only
        // points at it.
        FileUtils.deleteFileWithDelay(outputfile, 1 * 60 * 2000); /** Delete after 2 mins */

        return outputfile;
    }

    private String getErrorCode(String _jsonResp) {
        String _resp = _jsonResp;
        try {
            // Reads the text after the last closing brace. For example, ' (Error code: 404)'
            // passes the prefix check, and the three characters before the final one give "404".
            _resp = _resp.substring(_resp.lastIndexOf('}') + 1).trim();
            if (!_resp.startsWith("(Error code:")) {
                // Anything that does not fit that pattern, including null input, yields "500".
                return "500";
            }

            _resp = _resp.substring(_resp.length() -4, _resp.length() - 1).trim();
            if (!NumberUtils.isInteger(_resp)) {
                return "500";
            }

            return _resp;
        } catch (Exception ex) {
            return "500";
        }
    }
}
