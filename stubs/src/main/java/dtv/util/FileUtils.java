// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.util;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** File helpers. */
public final class FileUtils {

    private static final ScheduledExecutorService DELETER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "FileUtils-delete");
        t.setDaemon(true);
        return t;
    });

    private FileUtils() {
    }

    /** Deletes the file after the delay, on a background thread. */
    public static void deleteFileWithDelay(File argFile, long argDelayMillis) {
        DELETER.schedule(() -> argFile.delete(), argDelayMillis, TimeUnit.MILLISECONDS);
    }
}
