/*
 * Reuses ZipDownloadTask's download loop and changes only the target folder, which becomes the
 * screen's resource packs folder instead of its app folder.
 */
package download;

import android.app.ProgressDialog;

import com.velrevia.skincraft.ui.newui.DetailAddonsActivityNew;

import java.io.File;

/** Fetches the pack into the resource packs folder. */
public class McpackCopyTask extends ZipDownloadTask {

    public McpackCopyTask(DetailAddonsActivityNew activity, String url, String path, ProgressDialog dialog) {
        super(activity, url, path, dialog);
    }

    @Override
    protected File folder() {
        return activity.resourcePacksDir;
    }
}
