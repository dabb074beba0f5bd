/*
 * Checks the debugger row that row() builds from a displayed ad unit. The title joins the two
 * parts with " - ", the subtitle gives the display time with seconds, and the row has the
 * disclosure arrow icon, a fixed blue colour and a true c().
 */
package com.applovin.impl.mediation.debugger.ui.d;

import static org.junit.Assert.*;

import com.applovin.impl.a.a.b.a.a.a_2;
import com.applovin.sdk.R;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayedAdRowTest {

    private static c_2 row(String a, String b, long displayed) {
        return new a_2(new com.applovin.impl.a.a.a.a_2(a, b, displayed), RuntimeEnvironment.getApplication());
    }

    @Test
    public void rowShowsTheAdUnitAndWhenItWasDisplayed() {
        TimeZone zone = TimeZone.getDefault();
        // The expected times are written in UTC, so the default zone is forced here and restored
        // in finally, which keeps later tests in their own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            c_2 banner = row("Home banner", "BANNER", 1797445800000L);
            // This time is 61000 ms after the banner's, so its subtitle reads one minute and one
            // second later.
            c_2 reward = row("Level reward", "REWARDED", 1797445861000L);
            assertEquals("Home banner - BANNER", banner.d.toString());
            assertEquals("Displayed 2026-12-16 18:30:00", banner.e.toString());
            assertEquals("Level reward - REWARDED", reward.d.toString());
            assertEquals("Displayed 2026-12-16 18:31:01", reward.e.toString());
            assertEquals(R.drawable.applovin_ic_disclosure_arrow, banner.a());
            assertEquals(0xFF1E88E5, banner.b());
            assertTrue(banner.c());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
