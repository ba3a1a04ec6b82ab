/*
 * Tests VideoPlayActivity on data.json's video 1: playback controls, full screen, downloading and
 * sharing the file, and the storage permission paths. open fills the static AppUtils selection as
 * a list tap would and builds the player from a bare intent. The asserted title therefore comes
 * from AppUtils, not from intent extras. prepare stands in for the decoder, because the shadow
 * VideoView only records its uri and listener. The download test reads the saved file from
 * external storage and shares it through the FileProvider stub.
 */
package com.quatatia.lyricalvideostatus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.quatatia.lyricalvideostatus.Activity.SplashActivity;
import com.quatatia.lyricalvideostatus.Activity.VideoDownloadActivity;
import com.quatatia.lyricalvideostatus.Activity.VideoPlayActivity;

import d.i.a.network.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

public class PlayerTest extends AppTestBase {
    /**
     * The tests register media info under this url, and the download test expects the server's
     * body for its path.
     */
    static final String URL = "http://video-api.example/QuataTia/videos/1.mp4";

    /** Selects data.json's video 1 as a list tap does and opens the player. */
    static VideoPlayActivity open(String url) {
        // rateCounter is reset, like the selection fields, because AppUtils state is static and
        // shared by all tests.
        AppUtils.rateCounter = 1;
        AppUtils.selectedUrl = url;
        AppUtils.selectedTitle = "First Rain";
        AppUtils.selectedViews = "1520";
        AppUtils.selectedCategory = "Love";
        AppUtils.selectedThumbnail = "http://video-api.example/QuataTia/images/thumbs/1.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    /** The host's decoder: prepares the stream the VideoView was given and reports it prepared. */
    static void prepare(VideoView view) throws Exception {
        // A MediaPlayer on the same uri is prepared under ShadowMediaPlayer, which uses the media
        // info registered for that uri. Handing it to the view's prepared listener is what lets
        // the activity read the duration.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(shadowOf(view).getVideoURIString());
        player.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(player);
    }

    static String text(VideoPlayActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void playsPausesAndTogglesFullScreen() throws Exception {
        // Must be registered before prepare, since the 30000 ms duration checked below comes from
        // this entry.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Emptied so the await below only passes once this launch has loaded the related videos.
        AppUtils.otherVideos = new ArrayList<>();
        Robolectric.buildActivity(SplashActivity.class).setup(); // the launch loads the related videos
        assertTrue(await(() -> !AppUtils.otherVideos.isEmpty()));
        VideoPlayActivity a = open(URL);
        assertOnScreen(a.relatedVideosRecycler.getChildAt(0));
        assertEquals("First Rain", text(a, R.id.txt_video_title));
        assertEquals("1520 Views", text(a, R.id.txt_video_view));
        prepare(a.videoView);
        // 30000 ms sets the seek bar max to 30000 and the end time to "00:30".
        assertEquals(30000, a.seek_video_duration.getMax());
        assertEquals("00:30", text(a, R.id.txt_end_time));

        // The first click plays and shows the pause icon; the second pauses and shows the play
        // icon again.
        a.img_play_pause.performClick();
        assertEquals(R.drawable.ic_pause, shadowOf(a.img_play_pause.getDrawable()).getCreatedFromResId());
        a.img_play_pause.performClick();
        assertEquals(R.drawable.ic_play, shadowOf(a.img_play_pause.getDrawable()).getCreatedFromResId());
        a.onPause(); // e.g. the share chooser opens; back on screen, the video is opened again
        a.onResume();
        // After pause and resume, the shadow VideoView records a resume of the video.
        assertEquals(ShadowVideoView.RESUME, shadowOf(a.videoView).getCurrentVideoState());

        // Full screen hides the header and turns the screen to landscape. The first back press
        // leaves full screen without finishing; only the second finishes the activity.
        a.img_full_screen.performClick();
        assertEquals(View.GONE, a.relative_header.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.relative_header.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void downloadSavesListsAndSharesTheFile() throws Exception {
        // Both storage permissions are granted, so the click downloads without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoPlayActivity a = open(URL);
        assertEquals(View.GONE, a.img_share.getVisibility()); // nothing to share before the download
        a.img_download.performClick();
        // The share button stays hidden right after the click, while the download is still
        // running.
        assertEquals(View.GONE, a.img_share.getVisibility());
        assertTrue(await(() -> a.img_share.getVisibility() == View.VISIBLE));
        assertEquals("Downloading 100 %", text(a, R.id.txt_download_status));
        // The saved name is "VID" + the selected title + ".mp4", inside the "Lyrical Video Status"
        // folder.
        File file = new File(Environment.getExternalStorageDirectory(), "Lyrical Video Status/VIDFirst Rain.mp4");
        // The stub server answers with "stub video " followed by the requested path.
        assertEquals("stub video /QuataTia/videos/1.mp4", Files.readString(file.toPath()));

        // A freshly built downloads screen lists the one saved file by title.
        VideoDownloadActivity downloads = Robolectric.buildActivity(VideoDownloadActivity.class).setup().get();
        assertEquals(1, downloads.recycler_videos.getChildCount());
        assertEquals("First Rain", ((TextView) downloads.recycler_videos.getChildAt(0)
                .findViewById(R.id.txt_video_name)).getText().toString());

        a.img_share.performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(a.getPackageName() + ".fileprovider", uri.getAuthority());
        assertEquals(file.getAbsolutePath(), uri.getPath());
    }

    @Test
    public void downloadNeedsStorageAndShowsDownloadAgainOnFailure() throws Exception {
        // With read permission denied, the click only requests that permission: the button stays
        // visible and no folder is made.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        VideoPlayActivity a = open(URL);
        a.img_download.performClick();
        assertEquals(View.VISIBLE, a.img_download.getVisibility());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Lyrical Video Status").exists());
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);

        // When a rationale should be shown, the second click shows the explaining dialog instead.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        a.img_download.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You need to enable permissions to use this feature", shadowOf(dialog).getMessage().toString());

        // A stream the server does not have: the download fails and the button comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server has no such stream. The button hides while downloading and comes back once
        // the download fails.
        VideoPlayActivity b = open("http://video-api.example/QuataTia/videos/missing");
        b.img_download.performClick();
        assertEquals(View.GONE, b.img_download.getVisibility());
        assertTrue(await(() -> b.img_download.getVisibility() == View.VISIBLE));
    }
}
