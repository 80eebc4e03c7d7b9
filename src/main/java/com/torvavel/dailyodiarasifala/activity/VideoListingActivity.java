/*
 * Shows the list of videos for one channel. It reads the "live_url" and "key" extras from the
 * intent that started it. When connected, it downloads a JSON array from live_url with Volley,
 * fills the public items list, and attaches a VideoListAdapter that reads items straight from this
 * activity and passes key on to playback. Without a connection it shows a toast and starts
 * InternetActivity. A toolbar with an up arrow and a top banner ad frame the list.
 */
package com.torvavel.dailyodiarasifala.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torvavel.dailyodiarasifala.R;
import com.torvavel.dailyodiarasifala.adapter.ChannelItem;
import com.torvavel.dailyodiarasifala.adapter.VideoListAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListingActivity extends AppCompatActivity
{
    private ListView listView;
    public VideoListAdapter adapter;
    /**
     * Filled by the response listener. VideoListAdapter reads its size and entries directly from
     * here.
     */
    public ArrayList<ChannelItem> items = new ArrayList<ChannelItem>();
    /**
     * Working reference for the entry being built in the parse loop.
     */
    ChannelItem currentItem;
    LinearLayout adContainer;

    @Override
    public void onBackPressed()
    {
        if (getFragmentManager().getBackStackEntryCount() == 3)
        {
            onBackPressed();
        }
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_listing);

        Toolbar toolbar =  findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        // The up arrow's taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Live TV");


        adContainer = findViewById(R.id._full);
        // The 50-high banner goes into the _full container and loads independently of the video
        // request.
        AdView adView = new AdView(this, getString(R.string.fb_topbannerlad), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onError(Ad ad, AdError error)
            {
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
            }

            @Override
            public void onAdClicked(Ad ad)
            {
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
            }
        });
        // Request an ad
        adView.loadAd();
        Intent intent = getIntent();
        // From ChannelAdapter, this is a channel url that contains ".json". It is null if the
        // extra is absent.
        String stringURL=  intent.getStringExtra("live_url");
        // The channel's user agent, as set by ChannelAdapter. It is handed to the adapter
        // unchanged and later forwarded to VideoPlay.
        final String key=  intent.getStringExtra("key");
        listView = findViewById(R.id.list_tracks);

        ConnectivityChecker checker=new ConnectivityChecker(this);
        if(checker.isConnected()) {
            // The dialog appears only on the connected path, before the request is queued.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            StringRequest videoListRequest = new StringRequest
                    (Request.Method.GET, stringURL, new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response)
                        {
                            try
                            {
                                progressDialog.dismiss();

                                // The response must be a top-level JSON array of objects, each
                                // with "Name" (capital N) and "url". For example,
                                // [{"Name":"News","url":"x"}] produces one row labeled News.
                                JSONArray videoArray = new JSONArray(response);
                                for (int i = 0; i < videoArray.length(); i++)
                                {
                                    final JSONObject videoObject = videoArray.getJSONObject(i);

                                    currentItem = new ChannelItem();
                                    currentItem.name= videoObject.getString("Name");
                                    currentItem.url= videoObject.getString("url");

                                    items.add(currentItem);
                                }
                                // Attached only after every entry parses. A JSONException stops
                                // the loop and leaves earlier entries in items with no adapter
                                // set. Unlike TVMainActivity, no toast is shown.
                                adapter = new VideoListAdapter(VideoListingActivity.this,key);
                                listView.setAdapter(adapter);
                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            // Network failures only close the dialog, so the list stays empty with
                            // no message.
                            progressDialog.dismiss();
                        }
                    })

            {
                protected Map<String, String> getParams()
                {
                    return new HashMap<>();
                }

                @Override
                public Map<String, String> getHeaders()
                {
                    Map<String, String> params = new HashMap<>();
                    params.put("Content-Type",
                            "application/x-www-form-urlencoded");

                    return params;
                }
            };

            // A new request queue is created from the application context.
            Volley.newRequestQueue(getApplicationContext()).add(videoListRequest);

        }
        else

        {
            Toast.makeText(getApplicationContext(), "Connect your internet, Try again!", Toast.LENGTH_LONG).show();
            // This activity is not finished, so it remains under InternetActivity on the back
            // stack.
            startActivity(new Intent(VideoListingActivity.this, InternetActivity.class));

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = false;

        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up is handled the same way as the back key, by calling onBackPressed.
                onBackPressed();
                handled = true;
                break;

            default:
                // Any other menu item falls through to the superclass, and its result is returned
                // unchanged.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
