/*
 * Checks MyVideo_Activity against video files written straight into the saved-videos folder. It
 * covers the list, the full view on a row tap and sharing through a content URI. It also covers
 * deleting through a confirmation dialog and the empty-list text once the last file is gone. The
 * delete helper taps a row's delete control, presses one dialog button and idles the looper, so
 * each check sees the finished deletion.
 */
package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.quatatia.lyricalvideostatus.Activity.MyVideo_Activity;

import d.i.a.network.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyVideoTest extends AppTestBase {

    /** Taps a row's delete and answers the confirmation with the given button. */
    static AlertDialog delete(View row, int button) {
        row.findViewById(R.id.relative_delet).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(button).performClick();
        // Lets the deletion and list refresh run before the caller checks files and rows.
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    @Test
    public void listsShowsSharesAndDeletesTheSavedVideos() throws Exception {
        // The counter is static and survives between tests, so it is set to a known value first.
        AppUtils.rateCounter = 1;
        File dir = new File(Environment.getExternalStorageDirectory(), "Lyrical Video Status");
        dir.mkdirs();
        // Saved videos are named "VID" plus a name plus ".mp4" in the "Lyrical Video Status"
        // folder.
        File one = new File(dir, "VIDOne.mp4"), two = new File(dir, "VIDTwo.mp4");
        Files.writeString(one.toPath(), "1");
        Files.writeString(two.toPath(), "2");
        MyVideo_Activity a = Robolectric.buildActivity(MyVideo_Activity.class).setup().get();
        // Both files are listed, and the empty-list text stays hidden.
        assertEquals(2, a.recyclerView.getChildCount());
        assertEquals(View.GONE, a.noImageText.getVisibility());

        View row = a.recyclerView.getChildAt(0);
        assertOnScreen(row);
        row.performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertNotNull(full.findViewById(R.id.img_full_image));

        row.findViewById(R.id.relative_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The list order is not fixed, so the test accepts either file and learns which one row 0
        // holds from the shared URI's path.
        assertTrue(List.of(one.getAbsolutePath(), two.getAbsolutePath()).contains(uri.getPath()));
        File first = new File(uri.getPath()), other = first.equals(one) ? two : one;

        // Cancelling the confirmation keeps the file.
        AlertDialog confirm = delete(row, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Delete!", shadowOf(confirm).getTitle().toString());
        assertTrue(first.exists());
        // Confirming deletes only this row's file and leaves the other in place.
        delete(row, AlertDialog.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertTrue(other.exists());
        assertEquals("Video Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.recyclerView.getChildCount());
        assertEquals(View.GONE, a.noImageText.getVisibility());

        // Deleting the last file empties the list, and only then does the empty-list text appear.
        delete(a.recyclerView.getChildAt(0), AlertDialog.BUTTON_POSITIVE);
        assertFalse(other.exists());
        assertEquals(View.VISIBLE, a.noImageText.getVisibility());
    }
}
