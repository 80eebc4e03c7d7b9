/*
 * Shows a list of live TV channels fetched as JSON from a fixed server, with a top banner ad and
 * an interstitial ad. onCreate wires the views and ads, then checks connectivity: if connected it
 * calls loadChannels, otherwise it sends the user to InternetActivity. loadChannels issues a
 * Volley GET, fills the public channels list from the response, and attaches a ChannelAdapter that
 * reads that list straight from this activity. Pressing back opens a confirm dialog with a
 * rectangle ad instead of leaving at once.
 */
package com.torvavel.dailyodiarasifala.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torvavel.dailyodiarasifala.R;
import com.torvavel.dailyodiarasifala.adapter.ChannelAdapter;
import com.torvavel.dailyodiarasifala.adapter.ChannelItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TVMainActivity extends AppCompatActivity
{
    /**
     * Assigned only after a response with status "yes" has been fully parsed, so it is null until
     * then.
     */
    public ChannelAdapter channelAdapter;
    /**
     * Read directly by ChannelAdapter for its row count and row contents. loadChannels only
     * appends to it, and nothing in this class clears it.
     */
    public ArrayList<ChannelItem> channels = new ArrayList<>();
    /**
     * Working reference for the entry being built in the parse loop. After the loop it points at
     * the last channel added.
     */
    ChannelItem currentChannel;
    private ListView channelList;
    ImageView shareButton,ratingButton;
    LinearLayout adContainer;
    private InterstitialAd interstitialAd;

    /**
     * Shows a progress dialog, then queues a GET for the channel JSON. The expected response is an
     * object with "status", "useragent" and a "channel_list" array of objects with "channel_name"
     * and "url". For example,
     * {"status":"yes","useragent":"UA","channel_list":[{"channel_name":"A","url":"a.json"}]} adds
     * one ChannelItem named A, with url a.json and userAgent UA. Any status other than "yes"
     * closes the dialog and shows nothing more.
     */
    private void loadChannels()
    {
        // Final so both listeners can close it. The success path and the error path each dismiss
        // it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.show();
        StringRequest channelsRequest = new StringRequest(Request.Method.GET,
                "http://tvserver.example/server_backup/odia_tv.json",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {

                        // Dismissed before parsing, so the dialog closes even when the JSON below
                        // throws.
                        pDialog.dismiss();

                        try
                        {
                            // Any parse failure, including a missing key, is printed and shows
                            // "Try Again!". Entries added before the failure stay in channels,
                            // but no adapter is attached.
                            JSONObject jsonObj = new JSONObject(response);

                            String status = jsonObj.getString("status");
                            // Read before the status check. A missing "useragent" key throws into
                            // the catch block even when status would not be "yes".
                            String userAgent = jsonObj.getString("useragent");
                            if (status.equals("yes"))
                            {
                                pDialog.dismiss();
                                JSONArray channelArray = jsonObj.getJSONArray("channel_list");
                                for (int i = 0; i < channelArray.length(); i++)
                                {
                                    final JSONObject channelObject = channelArray.getJSONObject(i);

                                    currentChannel = new ChannelItem();
                                    currentChannel.name = channelObject.getString("channel_name");
                                    currentChannel.url = channelObject.getString("url");
                                    // The single top-level user agent is copied onto every
                                    // channel. ChannelAdapter later passes it on as the "key"
                                    // extra.
                                    currentChannel.userAgent = userAgent;
                                    channels.add(currentChannel);

                                }
                                // Built after the loop, so the first layout sees the whole list.
                                // The adapter takes the activity, not the list.
                                channelAdapter = new ChannelAdapter(TVMainActivity.this);
                                channelList.setAdapter(channelAdapter);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(TVMainActivity.this, "Try Again!", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener()
                {

                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        pDialog.dismiss();
                        // Reached on network or HTTP failures. The list stays empty and no adapter
                        // is set.
                        Toast.makeText(TVMainActivity.this, "Try Again!", Toast.LENGTH_SHORT).show();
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
        // Each call creates a new request queue from the application context.
        Volley.newRequestQueue(getApplicationContext()).add(channelsRequest);

    }

    @Override
    public void onBackPressed()
    {
        // Super is never called, so back alone never closes the screen; only the dialog's OK
        // button finishes it. Each press builds a new dialog and a new ad view.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom);
        dialog.setTitle("Do you want to close this app ?");

        final Button okButton = dialog.findViewById(R.id.dialogButtonOK);
       final Button cancelButton = dialog.findViewById(R.id.dialogButtoncancle);
        LinearLayout adContainer = dialog.findViewById(R.id.banner_full);
        // A 250-high rectangle ad is placed in the dialog's banner_full container.
        AdView adView = new AdView(this, getString(R.string.rect), AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(adView);
        // Every callback is empty, so ad load errors have no visible effect.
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
        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // Finishes only this activity after the dialog is closed.
                finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel only closes the dialog and leaves the channel list as it was.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvmain);

        shareButton =  findViewById(R.id.share);
        // Container for the 50-high top banner added further down.
        adContainer = findViewById(R.id._full);
        ratingButton =  findViewById(R.id.rating);

        channelList =  findViewById(R.id.list_tracks);



        // The listener is attached before interstitialAd.loadAd() below. Only its onAdLoaded callback
        // acts, and it calls interstitialAd.show().
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_fullad));
        interstitialAd.setAdListener(new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            @Override
            public void onError(Ad ad, AdError error)
            {

            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {

            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                interstitialAd.show();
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
        interstitialAd.loadAd();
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


        // Connectivity is checked once, at creation. If the device connects later, this screen
        // does not reload by itself.
        ConnectivityChecker checker = new ConnectivityChecker(TVMainActivity.this);
        if (checker.isConnected())
        {

            loadChannels();
        } else

        {
            Toast.makeText(getApplicationContext(), "Connect your internet, Try again!", Toast.LENGTH_LONG).show();

            // This activity is not finished, so it stays on the back stack under InternetActivity.
            // That screen's retry starts the splash screen rather than returning here.
            startActivity(new Intent(TVMainActivity.this, InternetActivity.class));
        }
    }
}
