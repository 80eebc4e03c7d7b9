/*
 * Tests SelectLangActivity's menu: the language buttons, the live TV button that picks a screen
 * from a status file, and the update dialog driven by a version file. Served files are rewritten
 * with support.write or deleted between taps, so one running menu can be probed with several
 * server replies. requestsFor counts requests by file name, confirming that a tap's fetch has
 * finished before asserting that nothing opened.
 */
package com.torvavel.dailyodiarasifala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.torvavel.dailyodiarasifala.activity.TVMainActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectLangActivityTest {
    private static final String STATUS = "updates.example/version/daily_tv_status.json";
    private static final String UPDATE = "updates.example/version/dailyodiarasifala.json";

    @Rule
    public Support support = new Support();

    private SelectLangActivity open(String... files) throws Exception {
        support.serve(files);
        return Robolectric.buildActivity(SelectLangActivity.class).setup().get();
    }

    @Test
    public void languageButtonsOpenTheirScreensWhenConnected() throws Exception {
        // open with no files still starts a server, so the menu's own requests simply fail.
        SelectLangActivity menu = open();
        menu.findViewById(R.id.odia).performClick();
        assertEquals(MainActivity.class.getName(), Support.startedClass());

        // English, Hindi and Bengali share EnglishActivity and differ only in the lang extra; the
        // second button carries "hindi".
        int[] buttons = {R.id.english, R.id.hindi, R.id.bengali};
        String[] langs = {"english", "hindi", "bengali"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent intent = Support.started();
            assertEquals(EnglishActivity.class.getName(), intent.getComponent().getClassName());
            EnglishActivity screen = Robolectric.buildActivity(EnglishActivity.class, intent).setup().get();
            assertEquals(langs[i], ((TextView) screen.findViewById(R.id.lang)).getText().toString());
        }
    }

    @Test
    public void offlineLanguageButtonsShowTheMessageAndOpenNothingButNewsOpens() throws Exception {
        SelectLangActivity menu = open();
        // Offline is set after the menu opens, so only the taps see it.
        Support.offline();
        int[] buttons = {R.id.odia, R.id.english, R.id.hindi, R.id.bengali};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Toasts are counted across the loop: 1 after Odia, 4 after Bengali.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        }
        assertNull(Support.started());

        // News does not check connectivity and opens even offline.
        menu.findViewById(R.id.news).performClick();
        assertEquals(NewsAppActivity.class.getName(), Support.startedClass());
    }

    @Test
    public void liveTvOpensTheChannelListOnStatusNoAndTheLiveChannelsOnAnyOther() throws Exception {
        // Status "no" opens the channel list. The fetch runs in the background, so awaitStarted
        // pumps the main thread until an intent appears.
        SelectLangActivity menu = open(STATUS, "{\"status\": \"no\"}");
        menu.findViewById(R.id.live_tv).performClick();
        assertEquals(TVMainActivity.class.getName(), Support.awaitStarted().getComponent().getClassName());

        // Rewriting the same path changes the reply for the next tap without restarting the
        // server.
        support.write(STATUS, "{\"status\": \"yes\"}");
        menu.findViewById(R.id.live_tv).performClick();
        assertEquals(LoveActivity.class.getName(), Support.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void liveTvOpensNothingForABadBodyAFailedRequestOrOffline() throws Exception {
        // Each tap sends one status fetch in turn: a body that is not JSON, one lacking status,
        // and a deleted file. Offline, the count stays at 3, so no request is sent.
        SelectLangActivity menu = open(STATUS, "not json");
        tapLiveTv(menu, 1);
        support.write(STATUS, "{\"state\": \"no\"}");
        tapLiveTv(menu, 2);
        new File(support.getRoot(), STATUS).delete();
        tapLiveTv(menu, 3);
        Support.offline();
        tapLiveTv(menu, 3);
        assertNull(Support.started());
    }

    /**
     * Taps live TV, waits until the status file has been requested statusRequests times in total,
     * then runs 300 ms more so that any resulting start would be queued.
     */
    private void tapLiveTv(SelectLangActivity menu, long statusRequests) throws Exception {
        menu.findViewById(R.id.live_tv).performClick();
        Support.until(() -> requestsFor("daily_tv_status") == statusRequests);
        Support.run(300);
    }

    private long requestsFor(String name) {
        return support.server.requests.stream().filter(request -> request.contains(name)).count();
    }

    @Test
    public void updateDialogShowsOnlyWhenTheVersionIsNewer() throws Exception {
        // The test expects versionCode 2 to count as newer and 1 not to.
        open(UPDATE, "{\"versionCode\": 2}");
        Support.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Clears the recorded dialogs so that the final check sees only those from the second
        // half.
        ShadowDialog.reset();
        // NewsAppActivity reads its own version file, moodisha.json; version 1 must not show a
        // dialog.
        support.write("updates.example/version/moodisha.json", "{\"versionCode\": 1}");
        // Serves a valid empty feed so the news screen's own request succeeds.
        support.write("m.odishareporter.in/postHistory", "{\"errorMessage\": \"Sucessful\", \"dataList\": []}");
        Robolectric.buildActivity(NewsAppActivity.class).setup();
        // Without this file the second menu's version request fails, and it must show nothing.
        new File(support.getRoot(), UPDATE).delete();
        Robolectric.buildActivity(SelectLangActivity.class).setup();
        // dailyodiarasifala counts 2: the first menu's request and the second menu's.
        Support.until(() -> requestsFor("moodisha") == 1 && requestsFor("dailyodiarasifala") == 2);
        Support.run(300);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
