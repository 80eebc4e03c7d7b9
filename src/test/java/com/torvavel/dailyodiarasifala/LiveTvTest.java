/*
 * Robolectric tests that drive the channel list, the video list, VideoPlay and InternetActivity
 * against JSON files served from the rule's folder. Each test writes its feeds through
 * support.serve and builds the activity. It then pumps the main looper with Support.until or
 * Support.run until network results arrive, and reads started intents, dialogs and toasts from
 * Robolectric shadows. The offline cases clear the active network before the screens are built, so
 * they open InternetActivity without sending a request.
 */
package com.torvavel.dailyodiarasifala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.torvavel.dailyodiarasifala.activity.InternetActivity;
import com.torvavel.dailyodiarasifala.activity.TVMainActivity;
import com.torvavel.dailyodiarasifala.activity.VideoListingActivity;
import com.torvavel.dailyodiarasifala.activity.VideoPlay;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 8, 9, 10 and 12: the channel list, the video list, VideoPlay and InternetActivity. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * The tests expect the channel screen to fetch this host/path from the served folder.
     */
    private static final String CHANNELS = "tvserver.example/server_backup/odia_tv.json";
    private static final String VIDEOS = "tv.example/videos.json";

    @Rule
    public Support support = new Support();

    /**
     * Builds a channel feed with the given status, a useragent and two rows. News points at the
     * VIDEOS file; Soon points at a URL without .json, and no screen is expected to open for it.
     */
    private static String channels(String status) {
        return "{\"status\": \"" + status + "\", \"useragent\": \"UA/1\", \"channel_list\": ["
                + "{\"channel_name\": \"News\", \"url\": \"http://tv.example/videos.json\"},"
                + "{\"channel_name\": \"Soon\", \"url\": \"http://tv.example/soon\"}]}";
    }

    /**
     * Waits until the list has an adapter, which shows the feed has been parsed. It then asks the
     * adapter for a fresh row view that can be inspected and clicked directly.
     */
    private static View row(Activity screen, int position) throws Exception {
        ListView list = (ListView) screen.findViewById(R.id.list_tracks);
        Support.until(() -> list.getAdapter() != null);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Starts the video list the way the News row does, with the VIDEOS URL and the user agent as
     * extras.
     */
    private static VideoListingActivity videoList() {
        Intent intent = new Intent().putExtra("live_url", "http://tv.example/videos.json").putExtra("key", "UA/1");
        return Robolectric.buildActivity(VideoListingActivity.class, intent).setup().get();
    }

    @Test
    public void channelListOpensTheVideoListOfAJsonRowOnly() throws Exception {
        support.serve(CHANNELS, channels("yes"));
        TVMainActivity tv = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        View news = row(tv, 0);
        assertEquals("News", ((TextView) news.findViewById(R.id.hline)).getText().toString());
        news.performClick();
        Intent intent = Support.started();
        assertEquals(VideoListingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://tv.example/videos.json", intent.getStringExtra("live_url"));
        assertEquals("UA/1", intent.getStringExtra("key"));

        // Soon's URL is not a .json file, so clicking it must start nothing.
        row(tv, 1).performClick();
        assertNull(Support.started());
    }

    @Test
    public void aStatusOtherThanYesListsNothing() throws Exception {
        support.serve(CHANNELS, channels("no"));
        TVMainActivity tv = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        // Waits for the single channel request, then runs 300 ms more so that an adapter set late
        // would be seen.
        Support.until(() -> support.server.requests.size() == 1);
        Support.run(300);
        assertNull(((ListView) tv.findViewById(R.id.list_tracks)).getAdapter());
    }

    @Test
    public void aFailedChannelFeedClosesTheLoadingDialogAndShowsTryAgain() throws Exception {
        // With no files served, the channel request fails.
        support.serve();
        Robolectric.buildActivity(TVMainActivity.class).setup();
        // Read right after setup, this is the loading dialog shown while the feed is fetched.
        Dialog loading = ShadowDialog.getLatestDialog();
        Support.until(() -> "Try Again!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
    }

    @Test
    public void offlineListsShowTheToastAndOpenInternetActivity() throws Exception {
        support.serve();
        Support.offline();
        Robolectric.buildActivity(TVMainActivity.class).setup();
        assertEquals(InternetActivity.class.getName(), Support.startedClass());
        // Offline is still in force, so the video list also turns straight to InternetActivity.
        videoList();
        assertEquals(InternetActivity.class.getName(), Support.startedClass());
        // One toast per screen: the channel list and the video list each warn once.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Connect your internet, Try again!", ShadowToast.getTextOfLatestToast());
        // No request reached the server, so the check comes before any fetch.
        assertTrue(support.server.requests.isEmpty());
    }

    @Test
    public void backOpensTheCloseDialogWhoseOkFinishesAndCancelStays() throws Exception {
        support.serve(CHANNELS, channels("yes"));
        TVMainActivity tv = Robolectric.buildActivity(TVMainActivity.class).setup().get();
        Support.checkCloseDialog(tv, tv::onBackPressed);
    }

    @Test
    public void videoRowsAskInTheDialogThenPlayWithTheKey() throws Exception {
        support.serve(VIDEOS,
                "[{\"Name\": \"Live\", \"url\": \"http://tv.example/live.m3u8\"}, {\"Name\": \"Soon\", \"url\": \"no_click\"}]");
        VideoListingActivity videos = videoList();
        View live = row(videos, 0);
        // This is still the loading dialog; had clicking Soon opened a dialog, the latest dialog
        // would have changed.
        Dialog loading = ShadowDialog.getLatestDialog();
        row(videos, 1).performClick();
        assertSame(loading, ShadowDialog.getLatestDialog());

        live.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel dismisses the confirm dialog and starts nothing.
        dialog.findViewById(R.id.dialogButtoncancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(Support.started());

        live.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        Intent play = Support.started();
        assertEquals(VideoPlay.class.getName(), play.getComponent().getClassName());

        // The play intent from the OK button goes straight into VideoPlay, checking that its
        // extras reach the VideoView.
        VideoPlay player = Robolectric.buildActivity(VideoPlay.class, play).setup().get();
        VideoView video = (VideoView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // mUri and mHeaders are VideoView's own fields, read through ReflectionHelpers.
        assertEquals(Uri.parse("http://tv.example/live.m3u8"), ReflectionHelpers.getField(video, "mUri"));
        assertEquals("UA/1", ReflectionHelpers.<Map<String, String>>getField(video, "mHeaders").get("User-Agent"));
        // The START state shows that videoView.start() was called.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // The toolbar's home item finishes the video list.
        shadowOf(videos).clickMenuItem(android.R.id.home);
        assertTrue(videos.isFinishing());
    }

    @Test
    public void internetRetryOpensTheSplashOnlyWhenConnected() throws Exception {
        support.serve();
        InternetActivity retry = Robolectric.buildActivity(InternetActivity.class).setup().get();
        // Connected by default, the retry button opens the splash screen.
        retry.findViewById(R.id.click).performClick();
        assertEquals(SplashScreenActivity.class.getName(), Support.startedClass());

        Support.offline();
        retry.findViewById(R.id.click).performClick();
        // Offline, the same button starts nothing and only toasts.
        assertNull(Support.started());
        assertEquals("Connect your internet, Try again!", ShadowToast.getTextOfLatestToast());
    }
}
