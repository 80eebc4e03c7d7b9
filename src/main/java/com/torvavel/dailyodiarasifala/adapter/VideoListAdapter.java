/*
 * Binds a VideoListingActivity's items list to rows showing each video's name. Tapping a row whose
 * url is not "no_click" opens a dialog with a rectangle ad. The dialog's OK button starts
 * VideoPlay with the url as "live_url" and the adapter's key as "key", then dismisses the dialog;
 * cancel only dismisses it. Rows whose url equals "no_click" do nothing when tapped.
 */
package com.torvavel.dailyodiarasifala.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavel.dailyodiarasifala.R;
import com.torvavel.dailyodiarasifala.activity.VideoListingActivity;
import com.torvavel.dailyodiarasifala.activity.VideoPlay;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class VideoListAdapter extends BaseAdapter
{
    VideoListingActivity activity;
    /**
     * The channel user agent received through VideoListingActivity's "key" extra. It is forwarded
     * unchanged to every VideoPlay start.
     */
    String key;

    public VideoListAdapter(VideoListingActivity activity,String key)
    {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public int getCount()
    {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * Inflates a new row on every call and ignores the rowView passed in; the annotation silences
     * the matching lint warning. The holder is never stored as a tag and lives only in this call's
     * click listener.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View rowView, ViewGroup parent)
    {
        final VideoViewHolder holder = new VideoViewHolder();
        final LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.live_streamming_cell, null);
        holder.label = rowView.findViewById(R.id.hline);
        holder.name = activity.items.get(position).name;
        holder.url = activity.items.get(position).url;

        holder.label.setText(holder.name);

        rowView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The url comes from getString, so it is non-null. A row whose url is exactly
                // "no_click" acts as a plain label.
                if (!holder.url.equals("no_click"))
                {
                    // A new dialog and a new ad view are built on each tap, using the activity as
                    // context.
                    final Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.inner_custom);
                    dialog.setTitle("Live TV");

                    final Button okButton = dialog.findViewById(R.id.dialogButtonOK);
                    Button cancelButton = dialog.findViewById(R.id.dialogButtoncancle);
                    LinearLayout adContainer = dialog.findViewById(R.id.banner_full);
                    // A 250-high rectangle ad is placed in the dialog's banner_full container. Its
                    // callbacks are all empty.
                    AdView adView = new AdView(activity, activity.getString(R.string.rect), AdSize.RECTANGLE_HEIGHT_250);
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
                    okButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The intent is built from the application context with NEW_TASK set,
                            // but it is started through the activity.
                            Intent intent = new Intent(activity.getApplicationContext(), VideoPlay.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("live_url", holder.url);
                            intent.putExtra("key", key);
                            activity.startActivity(intent);
                            // The dialog is closed only after playback has been started.
                            dialog.dismiss();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        return rowView;
    }

    private static class VideoViewHolder
    {
        String name;
        String url;
        TextView label;
    }

}
