/*
 * Checks the downloads screen against saved database entries. An entry whose file exists is listed
 * with short counts, while an entry whose file is missing is dropped from the list and from the
 * database. Tapping the listed row opens VideoPlayActivity with the local file.
 */
package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.quatatia.lyricalvideostatus.Activity.VideoDownloadActivity;
import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;

import d.i.a.db.VideoDatabaseHelper;
import d.i.a.network.AppUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DownloadsTest extends AppTestBase {

    /**
     * Reads the text of one TextView inside a list row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSavedDownloadsPrunesMissingOnesAndOpensThePlayer() throws Exception {
        // The counter is static and survives between tests, so it is set to a known value first.
        AppUtils.rateCounter = 1;
        // Saved files live in the "Lyrical Video Status" folder on external storage, named "VID"
        // plus the title plus ".mp4".
        File saved = new File(Environment.getExternalStorageDirectory(), "Lyrical Video Status/VIDSilent Tears.mp4");
        saved.getParentFile().mkdirs();
        Files.writeString(saved.toPath(), "video");
        VideoDatabaseHelper db = new VideoDatabaseHelper(RuntimeEnvironment.getApplication());
        // This entry points at a file that is never written, so it counts as missing.
        db.addDownloadedVideo("Sad", "Gone Video", "", "http://video-api.example/QuataTia/videos/6.mp4",
                saved.getParent() + "/VIDGone Video.mp4", "0", "340");
        db.addDownloadedVideo("Sad", "Silent Tears", "", "http://video-api.example/QuataTia/videos/8.mp4",
                saved.getPath(), "2750", "15200");

        VideoDownloadActivity a = Robolectric.buildActivity(VideoDownloadActivity.class).setup().get();
        // Only the entry whose file exists gets a row.
        assertEquals(1, a.recycler_videos.getChildCount());
        View row = a.recycler_videos.getChildAt(0);
        assertEquals("Silent Tears", text(row, R.id.txt_video_name));
        assertEquals("Sad", text(row, R.id.txt_category_name));
        // 2750 likes show as "2.7k Likes", and 15200 views as "15k Views".
        assertEquals("2.7k Likes", text(row, R.id.txt_video_likes));
        assertEquals("15k Views", text(row, R.id.txt_video_views));
        // The missing entry is deleted from the database, not just hidden from the list.
        assertEquals(1, db.getDownloadedVideos().size());

        row.performClick();
        assertTrue(await(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        // The player gets the local file path, not the remote video URL stored with the entry.
        assertEquals(saved.getPath(), shadowOf(player.videoView).getVideoURIString());
        assertEquals("Silent Tears", player.txt_video_title.getText().toString());
        // The player shows the raw count, "15200 Views", not the short form used in the list.
        assertEquals("15200 Views", player.txt_video_view.getText().toString());
    }
}
