/*
 * Reuses ZipDownloadTask's download loop and changes only the target folder, which becomes the
 * screen's behavior packs folder instead of its app folder.
 */
package download;

import android.app.ProgressDialog;

import com.velrevia.skincraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/** Fetches the mcpack into the behavior packs folder. */
public class McpackDownloadTask extends ZipDownloadTask {

    public McpackDownloadTask(DetailAddonsActivityNew activity, String url, String path, ProgressDialog dialog) {
        super(activity, url, path, dialog);
    }

    @Override
    protected File folder() {
        return activity.behaviorPacksDir;
    }
}
