/*
 * Checks LoveActivity's channel rows and toolbar, and VideoPlayActivity's hand-off to
 * PlayerActivity, counting ad requests from log lines. Each row click must start VideoPlayActivity
 * with the full stream URL. That activity then starts PlayerActivity with the same url and a fixed
 * title, and going back finishes it and adds one interstitial request.
 */
package com.torvavel.dailyodiarasifala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.appunite.appunitevideoplayer.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 11 and 13: the live channels and the player. */
@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {
    private static final String ADDRESS = "http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/";

    /**
     * Counts lines logged under the "ads" tag whose message begins with kind, such as "banner".
     * The log keeps every line from the test so far, so the counts only grow.
     */
    private static long adRequests(String kind) {
        return ShadowLog.getLogsForTag("ads").stream().filter(log -> log.msg.startsWith(kind)).count();
    }

    @Test
    public void eachRowPlaysItsOwnChannelAndTheAdsAreRequested() {
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        // Opening the screen alone is expected to log five banner requests and one interstitial.
        assertEquals(5, adRequests("banner"));
        assertEquals(1, adRequests("interstitial"));

        // Parallel arrays: each row id and the stream path appended to ADDRESS for it.
        int[] rows = {R.id.alankar, R.id.otv};
        String[] streams = {"3221226042/01.m3u8", "3221226024/01.m3u8"};
        for (int i = 0; i < rows.length; i++) {
            love.findViewById(rows[i]).performClick();
            Intent intent = Support.started();
            assertEquals(ADDRESS + streams[i], intent.getStringExtra("url"));
            VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
            Intent player = Support.started();
            assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(ADDRESS + streams[i], player.getStringExtra("url"));
            assertEquals("Odia Live TV", player.getStringExtra("title"));

            play.onBackPressed();
            assertTrue(play.isFinishing());
            // Each back press adds one interstitial to the one from opening: 2 after the first
            // row, 3 after the second.
            assertEquals(2 + i, adRequests("interstitial"));
        }
    }

    @Test
    public void toolbarNavigationOpensTheCloseDialogWhoseOkFinishesAndCancelStays() {
        LoveActivity love = Robolectric.buildActivity(LoveActivity.class).setup().get();
        Toolbar toolbar = (Toolbar) love.findViewById(R.id.toolbar);
        // The navigation button is found by type, taking the last ImageButton child; it stays null
        // if there is none.
        View navigation = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = toolbar.getChildAt(i);
            }
        }
        Support.checkCloseDialog(love, navigation::performClick);
    }
}
