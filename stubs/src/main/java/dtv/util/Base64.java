// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

/** Base64 helpers. */
public final class Base64 {

    private Base64() {
    }

    /** Decodes base64 text; line breaks are allowed. */
    public static byte[] base64ToByteArray(String argBase64) {
        return java.util.Base64.getMimeDecoder().decode(argBase64);
    }
}
