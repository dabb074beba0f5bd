/*
 * Shows one add-on's detail screen: a toolbar, a title, a web page whose address comes from
 * AppConfig, ads for the configured network, and Download and Install buttons gated on a coin
 * balance. onCreate chooses a position value, creates three target directories whose location
 * depends on the SDK level, loads ads, then wires the buttons. A balance of at least 150 coins
 * starts background tasks, each handed its own non-cancelable progress dialog. A lower balance
 * opens a dialog that leads to the reward screen.
 */
package com.velrevia.skincraft.ui.newui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import download.McpackCopyTask;
import download.McpackDownloadTask;
import download.ZipDownloadTask;

import com.modsminecraft.bikinibottom.R;

import config.AppConfig;

import dialog.CoinsDialog;

import java.io.File;

import ads.AdLoader;
import ads.FallbackAdLoader;

public class DetailAddonsActivityNew extends AppCompatActivity {

    /**
     * Assigned only at the end of onCreate, so it is null before that point.
     */
    public WebView webView;
    public static final int ZERO = 0;
    /**
     * Written to the saved state in onSaveInstanceState under the same "position" key that
     * onCreate reads back.
     */
    public int position = 0;
    /**
     * On API 30 and above this field and the next two all point to the same public Downloads
     * folder.
     */
    public File behaviorPacksDir;
    public File resourcePacksDir;
    public File appDir;

    /**
     * Takes a View so that it has the signature a layout onClick attribute needs.
     */
    public void keluar(View v) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_skin_add_map_new);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // setSupportActionBar was called just above, so the action bar used here comes from that
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_black));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setTitle(AppConfig.appTitle);

        // Intent extras take precedence over saved state. If extras exist but lack the key, getInt
        // returns 0 rather than falling through to the saved value or to 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        // The version check compares against API 30. Older devices get the legacy game folder
        // under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            behaviorPacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            behaviorPacksDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/behavior_packs/");
        }

        // mkdirs also creates missing parent folders. Its boolean result is ignored, so a failed
        // creation goes unnoticed here.
        if (!behaviorPacksDir.exists()) {
            behaviorPacksDir.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            resourcePacksDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            resourcePacksDir = new File(Environment.getExternalStorageDirectory() + "/games/com.mojang/resource_packs/");
        }

        if (!resourcePacksDir.exists()) {
            resourcePacksDir.mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
        } else {
            // Below API 30 the folder is named after the app_name string resource.
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + this.getString(R.string.app_name));
        }

        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // Every ad loader below receives this layout as its container.
        RelativeLayout LayAds = findViewById(R.id.layAds);

        // NETWORK ADS CONFIGURATION
        switch (AppConfig.adNetwork) {
            case "GOOGLE-ADS":
                AdLoader.loadGoogle(this, LayAds, AppConfig.adAppId, AppConfig.adBannerId, AppConfig.adInterstitialId);
                break;
            case "APPLOVIN-D":
                AdLoader.loadAppLovinDirect(this, LayAds, AppConfig.adAppId, AppConfig.adBannerId, AppConfig.adInterstitialId);
                break;
            case "FACEBOOK":
                // Only the exact string "1" selects the primary loader and IDs. Any other value
                // switches to the fallback loader with the fallback banner and interstitial IDs.
                if(AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader.loadFacebook(this, LayAds, AppConfig.adAppId, AppConfig.adBannerId, AppConfig.adInterstitialId);
                } else {
                    FallbackAdLoader.loadFacebook(this, LayAds, AppConfig.adAppId, AppConfig.fallbackBannerId, AppConfig.fallbackInterstitialId);
                }
                break;
            case "ADMOB":
                if(AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader.loadAdmob(this, LayAds, AppConfig.adAppId, AppConfig.adBannerId, AppConfig.adInterstitialId, AppConfig.adExtra1, AppConfig.adExtra2, AppConfig.adExtra3, AppConfig.adExtra4, AppConfig.adExtra5);
                } else {
                    FallbackAdLoader.loadAdmob(this, LayAds, AppConfig.adAppId, AppConfig.fallbackBannerId, AppConfig.fallbackInterstitialId, AppConfig.adExtra1, AppConfig.adExtra2, AppConfig.adExtra3, AppConfig.adExtra4, AppConfig.adExtra5);
                }
                break;
            case "IRON":
                AdLoader.loadIron(this, LayAds, AppConfig.adAppId, AppConfig.adBannerId, AppConfig.adInterstitialId);
                break;
            case "APPLOVIN-M":
                if(AppConfig.primaryAdsEnabled.equals("1")) {
                    AdLoader.loadAppLovinMax(this, LayAds, AppConfig.adAppId, AppConfig.adBannerId, AppConfig.adInterstitialId);
                } else {
                    FallbackAdLoader.loadAppLovinMax(this, LayAds, AppConfig.adAppId, AppConfig.fallbackBannerId, AppConfig.fallbackInterstitialId);
                }
                break;
            case "STARTAPP":
                if(AppConfig.primaryAdsEnabled.equals("1")) {
                    // Only an interstitial ID is passed for this network, never a banner ID.
                    AdLoader.loadStartApp(this, LayAds, AppConfig.adAppId, AppConfig.adInterstitialId);
                } else {
                    FallbackAdLoader.loadStartApp(this, LayAds, AppConfig.adAppId, AppConfig.fallbackInterstitialId);
                }
                break;
            case "ALIEN-V":
                AdLoader.loadAlienV(this, LayAds, AppConfig.adAppId, AppConfig.adBannerId, AppConfig.adInterstitialId);
                break;
            case "ALIEN-M":
                // No banner is loaded for this network
                AppConfig.primaryAdsEnabled.equals("1");
                break;
        }

        Button btnDownload = findViewById(R.id.tb_download);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The threshold is inclusive: 150 coins starts the download, while 149 shows the
                // dialog. This handler never subtracts coins.
                if (AppConfig.coins >= 150) {
                    // With a title of "My Pack", the path passed on is "/My Pack.zip".
                    startDownload(AppConfig.zipDownloadUrl, "/" + AppConfig.appTitle + ".zip");
                } else {
                    CoinsDialog d = new CoinsDialog(DetailAddonsActivityNew.this);
                    d.setTitle(DetailAddonsActivityNew.this.getString(R.string.no_coins));
                    d.setMessage(DetailAddonsActivityNew.this.getString(R.string.no_coins_description));
                    d.setButtonText(DetailAddonsActivityNew.this.getString(R.string.watch_ads));
                    d.listener = new CoinsDialog.CoinsDialogListener() {
                        @Override
                        public void onConfirm(CoinsDialog dialog) {
                            dialog.dismiss();
                            // finish() runs after the reward screen is launched, so pressing back
                            // there does not return to this screen.
                            startActivity(new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class));
                            finish();
                        }
                    };
                    d.show();
                }
            }
        });

        Button btnInstall = findViewById(R.id.tb_install);
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.coins >= 150) {
                    // On API 30 and above, installing is not attempted. A dialog with a close
                    // button reports failure instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        CoinsDialog d = new CoinsDialog(DetailAddonsActivityNew.this);
                        d.setTitle(DetailAddonsActivityNew.this.getString(R.string.failed_install));
                        d.setMessage(DetailAddonsActivityNew.this.getString(R.string.failed_install_description));
                        d.setButtonText(DetailAddonsActivityNew.this.getString(R.string.close));
                        d.listener = new CoinsDialog.CoinsDialogListener() {
                            @Override
                            public void onConfirm(CoinsDialog dialog) {
                                dialog.dismiss();
                            }
                        };
                        d.show();
                    } else {
                        // Both tasks start at once on separate threads with no ordering between
                        // them, and each opens its own progress dialog on top of the other.
                        startDownloadMcpack(AppConfig.mcpackDownloadUrl, "/" + AppConfig.appTitle + ".mcpack");
                        startCopyMcpack(AppConfig.zipDownloadUrl, "/" + AppConfig.appTitle + "..mcpack");
                    }
                } else {
                    CoinsDialog d = new CoinsDialog(DetailAddonsActivityNew.this);
                    d.setTitle(DetailAddonsActivityNew.this.getString(R.string.no_coins));
                    d.setMessage(DetailAddonsActivityNew.this.getString(R.string.no_coins_description));
                    d.setButtonText(DetailAddonsActivityNew.this.getString(R.string.watch_ads));
                    d.listener = new CoinsDialog.CoinsDialogListener() {
                        @Override
                        public void onConfirm(CoinsDialog dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(DetailAddonsActivityNew.this, RewardActivityNew.class));
                            finish();
                        }
                    };
                    d.show();
                }
            }
        });

        TextView tvtitle = findViewById(R.id.txt_judul);
        // This shows the same AppConfig title that names the downloaded files.
        tvtitle.setText(AppConfig.appTitle);

        // Setup WebView
        webView = findViewById(R.id.webview);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(AppConfig.webViewUrl);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The superclass call runs first so the framework's view state is saved before position is
        // added.
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    private void startDownload(String url, String path) {
        // The dialog is tied to this activity's window. It is handed to the task, so dismissing it
        // is left to that task.
        ProgressDialog pDialog = new ProgressDialog(DetailAddonsActivityNew.this);
        pDialog.setMessage(getString(R.string.loading_download));
        pDialog.show();
        // Making the dialog non-cancelable stops the back key from closing it while the download
        // runs.
        pDialog.setCancelable(false);

        // The task runs on a new plain thread, so any UI work it does, such as closing the dialog,
        // must go back to the main thread.
        new Thread(new ZipDownloadTask(this, url, path, pDialog)).start();
    }

    private void startDownloadMcpack(String url, String outputFile) {
        ProgressDialog pDialog = new ProgressDialog(DetailAddonsActivityNew.this);
        pDialog.setMessage(getString(R.string.loading_download));
        pDialog.show();
        pDialog.setCancelable(false);

        // It is the same pattern as startDownload, but with the mcpack download task.
        new Thread(new McpackDownloadTask(this, url, outputFile, pDialog)).start();
    }

    private void startCopyMcpack(String url, String outputFile) {
        ProgressDialog pDialog2 = new ProgressDialog(DetailAddonsActivityNew.this);
        pDialog2.setMessage(getString(R.string.loading_download));
        pDialog2.show();
        pDialog2.setCancelable(false);

        // The copy task receives the zip download URL passed in by the Install handler and its own
        // second dialog.
        new Thread(new McpackCopyTask(this, url, outputFile, pDialog2)).start();
    }
}
