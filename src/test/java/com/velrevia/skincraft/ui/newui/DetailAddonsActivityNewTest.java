/*
 * Drives the addon detail screen under Robolectric against a local HTTP server. Static AppConfig
 * fields hold the shared state, and each test sets them before it opens the screen. setUp resets
 * that config and starts a server that echoes each request path back as the body, then points the
 * zip and mcpack URLs at it. Tests open the activity and idle the main looper so that posted work
 * and dialogs settle. Download tests also poll awaitDownloads(), because the files are written on
 * other threads.
 */
package com.velrevia.skincraft.ui.newui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.modsminecraft.bikinibottom.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailAddonsActivityNewTest {
    /**
     * Captured when the test is constructed, so tearDown can undo the SDK_INT override made by the
     * pre-API-30 install test. That field is static and would otherwise carry over into later
     * tests.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        AppConfig.appTitle = "Sponge Pack";
        AppConfig.webViewUrl = "https://addons.test/sponge";
        // AppConfig is static state, so every field the tests change is reset here or below. Tests
        // that need coins set 150, the balance the config requires for download and install.
        AppConfig.coins = 0;
        AppConfig.adNetwork = "ADMOB";
        AppConfig.primaryAdsEnabled = "1";
        AppConfig.adBannerId = "banner-1";
        AppConfig.fallbackBannerId = "fallback-1";
        // Serves each path as its own body, and 404 under /missing.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                // The path length is sent as the content length, so /sponge.zip gives an 11-byte
                // body. A 404 also sends a body, but it makes HttpURLConnection.getInputStream
                // throw inside the task.
                exchange.sendResponseHeaders(path.startsWith("/missing") ? 404 : 200, path.length());
                exchange.getResponseBody().write(path.getBytes());
                exchange.close();
            }
        });
        server.start();
        // Port 0 lets the OS pick a free port, so the real port is read back after start and used
        // to build every URL.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.zipDownloadUrl = base + "/sponge.zip";
        AppConfig.mcpackDownloadUrl = base + "/sponge.mcpack";
    }

    @After
    public void tearDown() {
        server.stop(0);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private static DetailAddonsActivityNew open() {
        // setup() runs the activity through to resumed, so its views, WebView and ad slot exist
        // before any assertion.
        return Robolectric.buildActivity(DetailAddonsActivityNew.class, new Intent().putExtra("position", 4)).setup().get();
    }

    private static DetailAddonsActivityNew openAndClick(int id) {
        DetailAddonsActivityNew activity = open();
        activity.findViewById(id).performClick();
        // A click can post work or show a dialog through the main looper, and idling runs that
        // work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Idles the main looper until the download threads have dismissed every progress dialog. */
    private static void awaitDownloads() throws InterruptedException {
        // Fails after 10 seconds instead of hanging if a download never dismisses its dialog.
        long end = System.currentTimeMillis() + 10000;
        for (boolean showing = true; showing; Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            showing = false;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // getShownDialogs also returns dialogs that were dismissed earlier, and those read
                // false here, so polling goes on only while one is still up.
                showing |= d.isShowing();
            }
        }
    }

    private static String read(File folder, String name) throws IOException {
        return Files.readString(new File(folder, name).toPath());
    }

    @Test
    public void opensWithTitlePageAndFoldersAndCloses() {
        DetailAddonsActivityNew activity = open();
        assertEquals("Sponge Pack", activity.getTitle());
        assertEquals("Sponge Pack", ((TextView) activity.findViewById(R.id.txt_judul)).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://addons.test/sponge", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertFalse(webView.getSettings().getDisplayZoomControls());
        assertTrue(activity.behaviorPacksDir.isDirectory() && activity.resourcePacksDir.isDirectory() && activity.appDir.isDirectory());

        // Every toolbar child is clicked, so whichever one handles up navigation finishes the
        // activity.
        ViewGroup toolbar = activity.findViewById(R.id.toolbar2);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
        // The exit button is checked on a second, fresh activity because the first one is already
        // finishing.
        assertTrue(openAndClick(R.id.btn_keluar).isFinishing());
    }

    @Test
    public void positionComesFromExtrasThenSavedStateElseOne() {
        Bundle saved = new Bundle();
        saved.putInt("position", 3);
        ActivityController<DetailAddonsActivityNew> withExtras =
                Robolectric.buildActivity(DetailAddonsActivityNew.class, new Intent().putExtra("position", 7)).setup(saved);
        // Extras take precedence over saved state: 7 from the intent beats the 3 in the bundle,
        // and 7 is the value saved back.
        assertEquals(7, withExtras.get().position);
        Bundle out = new Bundle();
        withExtras.saveInstanceState(out);
        assertEquals(7, out.getInt("position"));
        // Without extras the saved 3 is used, and with neither extras nor saved state the position
        // falls back to 1.
        assertEquals(3, Robolectric.buildActivity(DetailAddonsActivityNew.class).setup(saved).get().position);
        assertEquals(1, Robolectric.buildActivity(DetailAddonsActivityNew.class).setup().get().position);
    }

    @Test
    public void withoutCoinsBothButtonsOfferTheRewardScreen() {
        // setUp leaves coins at 0, so each button opens the no-coins dialog. Its watch-ads button
        // then starts RewardActivityNew and finishes this screen.
        for (int button : new int[] {R.id.tb_download, R.id.tb_install}) {
            DetailAddonsActivityNew activity = openAndClick(button);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.no_coins), shadowOf(dialog).getTitle().toString());
            assertEquals(activity.getString(R.string.no_coins_description), shadowOf(dialog).getMessage().toString());
            assertEquals(activity.getString(R.string.watch_ads), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(RewardActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void installFromApi30ShowsFailedInstallThatCloses() {
        // Without the SDK_INT override, this test expects an SDK level of 30 or above, where
        // install shows only the failed-install dialog even with 150 coins.
        AppConfig.coins = 150;
        DetailAddonsActivityNew activity = openAndClick(R.id.tb_install);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.failed_install), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.close), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadSavesTheZipIntoTheAppFolderAndNothingOn404() throws Exception {
        AppConfig.coins = 150;
        DetailAddonsActivityNew activity = openAndClick(R.id.tb_download);
        awaitDownloads();
        // Because the server echoes paths, the file holds the request path. The file's name is the
        // app title plus .zip.
        assertEquals("/sponge.zip", read(activity.appDir, "Sponge Pack.zip"));

        AppConfig.appTitle = "Missing Pack";
        // The new title keeps the file name apart from the first download. The 404 throws before
        // the FileOutputStream is opened, so no file is created.
        AppConfig.zipDownloadUrl = base + "/missing.zip";
        openAndClick(R.id.tb_download);
        awaitDownloads();
        assertFalse(new File(activity.appDir, "Missing Pack.zip").exists());
    }

    @Test
    public void installBeforeApi30SavesBothPacksIntoTheGameFolders() throws Exception {
        // Reporting SDK 29 selects the older install path, which downloads both packs into the
        // game folders. tearDown restores the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        AppConfig.coins = 150;
        DetailAddonsActivityNew activity = openAndClick(R.id.tb_install);
        awaitDownloads();
        assertTrue(activity.behaviorPacksDir.getPath().endsWith("games/com.mojang/behavior_packs"));
        assertEquals("/sponge.mcpack", read(activity.behaviorPacksDir, "Sponge Pack.mcpack"));
        // The resource pack is fetched from the zip URL, so its body is the zip path, and it is
        // expected under exactly the name asserted here.
        assertEquals("/sponge.zip", read(activity.resourcePacksDir, "Sponge Pack..mcpack"));
    }

    @Test
    public void adSwitchLoadsPrimaryOrFallbackOrNothing() {
        // With primary ads enabled the banner ID is used, and "0" switches to the fallback ID. An
        // unknown network and a lowercase "admob" both load nothing, so the network name must
        // match exactly.
        assertEquals("AdMob banner banner-1", adSlot());
        AppConfig.primaryAdsEnabled = "0";
        assertEquals("AdMob banner fallback-1", adSlot());
        AppConfig.adNetwork = "ALIEN-M";
        assertEquals("", adSlot());
        AppConfig.adNetwork = "admob";
        assertEquals("", adSlot());
    }

    private static String adSlot() {
        // Opens a fresh screen on each call so it picks up the current AppConfig.
        ViewGroup slot = open().findViewById(R.id.layAds);
        return slot.getChildCount() == 0 ? "" : ((TextView) slot.getChildAt(0)).getText().toString();
    }
}
