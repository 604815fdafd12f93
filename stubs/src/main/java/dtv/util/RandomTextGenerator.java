// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

import java.security.SecureRandom;

/** Random letters and digits. */
public final class RandomTextGenerator {

    private static final RandomTextGenerator INSTANCE = new RandomTextGenerator();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom _random = new SecureRandom();

    public static RandomTextGenerator getInstance() {
        return INSTANCE;
    }

    public String nextRandom(int argLength) {
        StringBuilder sb = new StringBuilder(argLength);
        for (int i = 0; i < argLength; i++) {
            sb.append(CHARS.charAt(_random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
