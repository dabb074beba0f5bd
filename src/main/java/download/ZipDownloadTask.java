/*
 * Copies one HTTP resource into a file on a background thread, then hands the dismissal of the
 * progress dialog back to the UI thread. Subclasses choose the folder by overriding folder(), and
 * run() joins path to that folder when it opens the file.
 */
package download;

import android.app.ProgressDialog;
import android.util.Log;

import com.velrevia.skincraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches url into path in the screen's app folder, then dismisses the dialog, done or failed. */
public class ZipDownloadTask implements Runnable {
    protected final DetailAddonsActivityNew activity;
    private final String url;
    private final String path;
    private final ProgressDialog dialog;

    public ZipDownloadTask(DetailAddonsActivityNew activity, String url, String path, ProgressDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.path = path;
        this.dialog = dialog;
    }

    /**
     * This is the default target. The two pack tasks override it, and it is looked up once per
     * run.
     */
    protected File folder() {
        return activity.appDir;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Throws on an HTTP error status, before the file is created.
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(folder(), path))) {
                byte[] buffer = new byte[8192];
                // Reads 8 KiB at a time until read returns -1 at the end of the stream, and writes
                // only the n bytes each read actually filled.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            Log.w("download", "Download of " + url + " failed", e);
        } finally {
            // The finally block runs on success and on failure. The dismissal is posted to the UI
            // thread because run() executes off it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            });
        }
    }
}
