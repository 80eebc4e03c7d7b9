/*
 * Tests NewsAppActivity's post feed against a file served at FEED. posts builds a successful
 * reply, open serves the files and starts the screen, and requestsFrom counts requests by their
 * start offset. Those counts measure both paging and retries. The first test traces one paging
 * run: a first page of ten, a second page adding the last two rows, and no repeat request for a
 * page already asked.
 */
package com.torvavel.dailyodiarasifala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsAppActivityTest {
    private static final String FEED = "m.odishareporter.in/postHistory";

    @Rule
    public Support support = new Support();

    /**
     * Builds a reply whose dataList holds posts 1..count, all sharing one metaValue image;
     * posts(12) gives "Post 1" to "Post 12".
     */
    private static String posts(int count) throws Exception {
        JSONArray posts = new JSONArray();
        for (int i = 1; i <= count; i++) {
            posts.put(new JSONObject().put("postId", "" + i).put("postTitle", "Post " + i).put("guid", "g" + i)
                    .put("metaValue", "http://m.odishareporter.in:11002/image.png"));
        }
        return new JSONObject().put("errorMessage", "Sucessful").put("dataList", posts).toString();
    }

    private RecyclerView open(String... files) throws Exception {
        support.serve(files);
        NewsAppActivity news = Robolectric.buildActivity(NewsAppActivity.class).setup().get();
        return (RecyclerView) news.findViewById(R.id.recycle_view);
    }

    /**
     * Matches "start": followed by the number and a comma, so start 1 never also counts start 10
     * or 12.
     */
    private long requestsFrom(int start) {
        return support.server.requests.stream().filter(request -> request.contains("\"start\":" + start + ",")).count();
    }

    @Test
    public void feedShowsThePostsAndAsksEachNextPageOnceAtTheEnd() throws Exception {
        // Writes a 4x4 PNG into the served folder so that each row's image request decodes to a
        // real bitmap.
        File image = new File(support.getRoot(), "m.odishareporter.in/image.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = open(FEED, posts(12));
        // Twelve posts are served, but the list is expected to show ten rows first.
        Support.until(() -> list.getCount() == 10);
        // Request lines read as "POST path body"; stripping the method and path leaves the JSON
        // body of the first POST.
        JSONObject first = new JSONObject(support.server.requests.stream().filter(r -> r.startsWith("POST")).findFirst().get()
                .replaceFirst("^POST \\S+ ", ""));
        assertEquals(0, first.getInt("start"));
        // limit is sent as a string, while start and categoryType are numbers.
        assertEquals("10", first.get("limit"));
        assertEquals("postDate", first.get("sort"));
        assertEquals("DESC", first.get("direction"));
        assertEquals(3, first.get("categoryType"));
        Support.until(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Post 1", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Waits for the background image thread and its posted UI update to set a drawable.
        Support.until(() -> ((ImageView) row.findViewById(R.id.image)).getDrawable() != null);

        // Showing row 9, the last of ten, asks for page two; the list should then grow to the 12
        // served rows.
        list.setSelection(9);
        Support.until(() -> list.getCount() == 12);
        list.setSelection(11);
        // Reaching row 11, the new end, asks for start 12.
        Support.until(() -> requestsFrom(12) == 1);
        // Scrolling away and back to the end must not ask again, because no rows arrived after
        // start 12. Each start offset is requested exactly once.
        list.setSelection(0);
        Support.run(200);
        list.setSelection(11);
        Support.run(500);
        assertEquals(1, requestsFrom(10));
        assertEquals(1, requestsFrom(12));
    }

    @Test
    public void anotherErrorMessageShowsTryAgain() throws Exception {
        // Any errorMessage other than the success text is treated as a failure.
        open(FEED, "{\"errorMessage\": \"Failed\"}");
        Support.until(() -> "Try Again!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedRequestIsSentAgainThreeTimesThenTryAgainShows() throws Exception {
        // With no files served, every request fails.
        open();
        Support.until(() -> "Try Again!".equals(ShadowToast.getTextOfLatestToast()));
        Support.run(500);
        // One first try plus three retries gives four requests, all at start 0.
        assertEquals(4, requestsFrom(0));
    }

    @Test
    public void toolbarHomeClosesTheScreen() throws Exception {
        RecyclerView list = open(FEED, posts(1));
        NewsAppActivity news = (NewsAppActivity) list.getContext();
        shadowOf(news).clickMenuItem(android.R.id.home);
        assertTrue(news.isFinishing());
    }
}
