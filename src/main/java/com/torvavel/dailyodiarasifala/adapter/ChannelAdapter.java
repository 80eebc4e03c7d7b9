/*
 * Binds a TVMainActivity's channels list to list rows, each showing a channel name. Tapping a row
 * whose url contains ".json" opens VideoListingActivity, passing that url as "live_url" and the
 * channel's user agent as "key". Tapping any other row does nothing.
 */
package com.torvavel.dailyodiarasifala.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvavel.dailyodiarasifala.R;
import com.torvavel.dailyodiarasifala.activity.TVMainActivity;
import com.torvavel.dailyodiarasifala.activity.VideoListingActivity;

public class ChannelAdapter extends BaseAdapter
{
    /**
     * Counts and rows are read from this activity's channels list on each call, so they follow the
     * list's current contents.
     */
    TVMainActivity activity;

    public ChannelAdapter(TVMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return activity.channels.size();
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

    @Override
    public View getView(final int position, View rowView, ViewGroup parent)
    {
        ChannelViewHolder holder = new ChannelViewHolder();

        // A row is inflated only when no recycled view is given. Otherwise the holder stored as
        // the view's tag is reused, and the new holder built above is dropped.
        if (rowView == null)
        {
            final LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.live_streamming_cell, null);
            holder.label = rowView.findViewById(R.id.hline);
            rowView.setTag(holder);
        } else
        {
            holder = (ChannelViewHolder) rowView.getTag();
        }
            // Refreshed on every bind, because a recycled row's holder still carries the earlier
            // position's values.
            holder.name = activity.channels.get(position).name;
            holder.url = activity.channels.get(position).url;
            holder.userAgent = activity.channels.get(position).userAgent;
        holder.label.setText(holder.name);

        // Captured for the listener. Each bind sets a new listener, replacing the previous one on
        // a recycled row.
        final ChannelViewHolder clickHolder = holder;
        rowView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // For example, a url ending in "list.json" opens the video list, while a url with
                // no ".json" makes the row inert.
                if (clickHolder.url.contains(".json"))
                {
                    Intent intent = new Intent(activity.getApplicationContext(), VideoListingActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("live_url", clickHolder.url);
                    intent.putExtra("key", clickHolder.userAgent);
                    activity.startActivity(intent);
                }
            }
        });
        return rowView;
    }

    private static class ChannelViewHolder
    {
        String name;
        String url;
        TextView label;
        String userAgent;
    }

}
