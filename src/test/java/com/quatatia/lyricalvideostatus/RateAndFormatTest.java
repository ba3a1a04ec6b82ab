/*
 * Tests the rate prompt's timing across activities and the two formatting helpers. The rate test
 * resets the dialog state left by earlier tests and sets the static AppUtils.rateCounter. It then
 * checks when a resume shows the "Rate this app" dialog. The format test runs AppUtils.formatCount
 * through a table of inputs and checks VideoPlayActivity.formatTime on two durations.
 */
package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.quatatia.lyricalvideostatus.Activity.MainActivity;
import com.quatatia.lyricalvideostatus.Activity.VideoDownloadActivity;
import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;
import com.kobakei.ratethisapp.RateThisApp;

import d.i.a.network.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class RateAndFormatTest extends AppTestBase {

    static AlertDialog shownDialog() {
        // Returns the latest dialog only while it is showing, so a dismissed one counts as no
        // prompt.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void ratePromptShowsOnEveryFifthResume() {
        // Clears Robolectric's dialog record and RateThisApp's static dialog reference left by
        // earlier tests.
        ShadowDialog.reset();
        RateThisApp.sDialogRef = null;
        // From 3, the resume during setup shows nothing and the next resume shows the prompt.
        AppUtils.rateCounter = 3;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shownDialog());
        main.pause().resume();
        AlertDialog prompt = shownDialog();
        assertEquals("Rate this app", shadowOf(prompt).getTitle().toString());

        prompt.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The counter is shared by activities: set to 9, the first resume of a downloads screen
        // shows a new dialog.
        AppUtils.rateCounter = 9;
        Robolectric.buildActivity(VideoDownloadActivity.class).setup();
        assertTrue(shownDialog() != null);
        assertNotSame(prompt, shownDialog());
    }

    @Test
    public void formatCountAndTime() {
        // 1234 gives one decimal ("1.2k"), while 15000 drops a zero decimal ("15k"). Negatives
        // keep their sign, and the long extremes reach the "E" suffix.
        String[][] cases = {{"999", "999"}, {"1000", "1k"}, {"1234", "1.2k"}, {"15000", "15k"},
                {"120000", "120k"}, {"2500000", "2.5M"}, {"-1234", "-1.2k"},
                {String.valueOf(Long.MAX_VALUE), "9.2E"}, {String.valueOf(Long.MIN_VALUE), "-9.2E"}};
        for (String[] c : cases) {
            assertEquals(c[1], AppUtils.formatCount(c[0]));
        }
        // Text that is not a number throws NumberFormatException rather than being returned as it
        // is.
        assertThrows(NumberFormatException.class, () -> AppUtils.formatCount("12a"));
        assertEquals("01:01", VideoPlayActivity.formatTime(61000));
        // 600999 ms shows "10:00", so the leftover 999 ms are dropped, not rounded.
        assertEquals("10:00", VideoPlayActivity.formatTime(600999));
    }
}
