/*
 * Shows a growing list of Odia news posts fetched ten at a time from a remote service. loadPosts
 * sends a POST whose start offset is the current size of postList, parses the returned dataList
 * into maps appended to that same list, and tells PostAdapter to refresh. onCreate fires the first
 * request, and an EndlessScrollListener on the RecyclerView asks for the next batch while a mobile
 * or Wi-Fi network is connected. The retries field is shared across successive requests, so
 * repeated failures are resent a bounded number of times. onCreate also shows a full-screen ad
 * once loaded and runs a Siren version check.
 */
package com.torvavel.dailyodiarasifala;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.eggheadgames.siren.Siren;
import com.eggheadgames.siren.SirenVersionCheckType;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAppActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    PostAdapter adapter;
    /**
     * Each map has the keys "postId", "metaValue" and "title". The adapter holds this same list,
     * so appending to it and calling updateList is how new rows appear.
     */
    ArrayList<HashMap<String,String>> postList;
    /**
     * Written by each onLoadMore network check and read right after it.
     */
    boolean connected;

    /**
     * Only the first loadPosts call reads this field, and it stays 1, since onLoadMore's own page
     * parameter shadows it.
     */
    int page = 1;
    /** Failed requests resent since the last answer. */
    int retries;

    private void loadPosts(final int pageIndex){
        try {
            // The offset comes from the list size, not from pageIndex. With 20 posts already
            // loaded, the next body carries start 20, limit "10", postDate sort and DESC
            // direction.
            int total = 0;
            try {
                total = postList.size();
            }catch (Exception e){
                e.printStackTrace();
            }
            final int start = total;
            // A new Volley request queue is created on each call, including each resend.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("start",start);
            jsonBody.put("limit", "10");
            jsonBody.put("sort","postDate");
            jsonBody.put("direction","DESC");
            // limit is sent as the string "10", while start and categoryType are sent as numbers
            // in the JSON body.
            jsonBody.put("categoryType",3);

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, "http://m.odishareporter.in:11002/postHistory", jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Any answer, successful status or not, clears the failure count, so a later
                    // failure gets its full set of resends.
                    retries = 0;
                    try {

                        String feedStatus = response.getString("errorMessage");

                        // The status must equal "Sucessful" exactly as spelled here. Any other
                        // value adds nothing and shows "Try Again!".
                        if (feedStatus.equals("Sucessful")) {

                            JSONArray jArray = response.getJSONArray("dataList");

                            for (int i = 0; i < jArray.length(); i++) {


                                // getString throws JSONException for a missing key, which ends the
                                // loop. Entries already appended stay in postList, but updateList
                                // is not called for this batch.
                                JSONObject jObject = jArray.getJSONObject(i);

                                // Pulling items from the array
                                String postTitle = jObject.getString("postTitle");
                                String postGuid = jObject.getString("guid");
                                String imageUrl = jObject.getString("metaValue");
                                String postId= jObject.getString("postId");

                                HashMap<String, String> item = new HashMap<String, String>();
                                item.put("postId", postId);
                                item.put("metaValue", imageUrl);
                                item.put("title", postTitle);
                                postList.add(item);
                            }

                            // Called once per batch after all entries are appended. An empty
                            // dataList still triggers it with the list unchanged.
                            adapter.updateList(postList);
                        }
                        else{
                            Toast.makeText(NewsAppActivity.this,"Try Again!",Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // A parse failure shows no message to the user.
                        e.printStackTrace();

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // On failure the same request is sent again, up to three times in a row, and
                    // then "Try Again!" shows. start is recomputed from postList, so the offset
                    // stays the same unless posts arrived meanwhile.
                    if (retries++ < 3) {
                        // The call only queues a new request, and this callback returns at once,
                        // so the stack does not grow. Example: failures seen with retries at 0, 1
                        // and 2 each resend; the fourth sees 3, resets it and shows the message.
                        loadPosts(pageIndex);
                    } else {
                        retries = 0;
                        Toast.makeText(NewsAppActivity.this,"Try Again!",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            requestQueue.add(postRequest);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_app);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Odia News");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The placement id comes from the fb_fullad string resource. show() is called from
        // onAdLoaded, so the ad appears whenever loading finishes.
        final InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_fullad));
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // load the ad
        interstitialAd.loadAd();

        // Runs the Siren version check against a remote JSON on each creation of this screen.
        Siren.getInstance(getApplicationContext())
                .checkVersion(this, SirenVersionCheckType.IMMEDIATELY, "http://updates.example/version/moodisha.json");

            // postList is still null here, so the size() call in loadPosts throws, is caught, and
            // the first request asks from start 0. Volley delivers the answer on the main thread
            // after onCreate returns, when postList and adapter below have been set.
            loadPosts(page);


        recyclerView = findViewById(R.id.recycle_view);
        // Vertical and not reversed, so the newest posts, sent first by the DESC sort, sit at the
        // top.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this));

        postList = new ArrayList<HashMap<String, String>>();
        postList.clear();
        // The adapter receives the same list instance that loadPosts appends to.
        adapter = new PostAdapter(getApplicationContext(),postList);
        recyclerView.setAdapter(adapter);

        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page) {

                // onLoadMore is the hook EndlessScrollListener calls for the next batch. Its page
                // argument is passed to loadPosts, whose offset still comes from postList's size.
                ConnectivityManager cm =(ConnectivityManager)getApplicationContext().getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
                // Only mobile and Wi-Fi networks count as connected here.
                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A null NetworkInfo for a type counts as not connected. Any other network type,
                // or a state other than CONNECTED, leaves connected false.
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                    //we are connected to a network
                    connected = true;
                }
                else
                    connected = false;

                // When offline, no request is sent and no message shows.
                if(connected)
                    loadPosts(page);
            }
        };
        // Add the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(scrollListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Matches the up arrow enabled in onCreate, which finishes this screen rather than
            // navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

    }
}
