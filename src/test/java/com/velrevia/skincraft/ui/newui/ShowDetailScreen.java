/*
 * Runs no assertions. It starts the detail screen once, as the host would, and prints its title,
 * heading text, first ad slot child, button labels and WebView URL so they can be inspected by
 * hand.
 */
package com.velrevia.skincraft.ui.newui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.modsminecraft.bikinibottom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the screen as the host does and prints what it shows: mvn test -Dtest=ShowDetailScreen */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailScreen {

    @Test
    public void show() {
        // Integer.getInteger reads a JVM system property, so -Dposition=4 passes 4 as the extra.
        // With no property set, the extra is 1.
        DetailAddonsActivityNew s = Robolectric.buildActivity(DetailAddonsActivityNew.class,
                new Intent().putExtra("position", Integer.getInteger("position", 1))).setup().get();
        ViewGroup ads = s.findViewById(R.id.layAds);
        // An empty ad slot prints as an empty string. Otherwise its first child is assumed to be a
        // TextView.
        System.out.println("title: " + s.getTitle() + "\ntxt_judul: " + ((TextView) s.findViewById(R.id.txt_judul)).getText()
                + "\nad slot: " + (ads.getChildCount() == 0 ? "" : ((TextView) ads.getChildAt(0)).getText())
                + "\nbuttons: " + ((TextView) s.findViewById(R.id.tb_download)).getText()
                + ", " + ((TextView) s.findViewById(R.id.tb_install)).getText()
                + ", " + ((TextView) s.findViewById(R.id.btn_keluar)).getText()
                + "\nwebview: " + shadowOf(s.webView).getLastLoadedUrl());
    }
}
