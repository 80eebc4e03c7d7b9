/*
 * Binds a list of string maps to post_row views, one row per map. Each bind sets the title at
 * once, then starts a thread that downloads and decodes the image and posts the bitmap back to the
 * ImageView. The ImageView's tag carries the URL of the post currently bound, so a late download
 * for a recycled row is dropped. updateList swaps the whole backing list and rebinds every row.
 */
package com.torvavel.dailyodiarasifala;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row per post: its "title", and the image at its "metaValue", fetched off the main thread.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    private final Context context;
    private ArrayList<HashMap<String, String>> postList;

    public PostAdapter(Context context, ArrayList<HashMap<String, String>> postList) {
        this.context = context;
        this.postList = postList;
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show on the
     * next rebind.
     */
    public void updateList(ArrayList<HashMap<String, String>> list) {
        postList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.post_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position comes from the RecyclerView and lies within 0..getItemCount()-1, which reads
        // this same list.
        HashMap<String, String> post = postList.get(position);
        holder.title.setText(post.get("title"));
        // A null metaValue makes new URL throw inside the thread; the catch below takes it and the
        // row keeps no image.
        final String imageUrl = post.get("metaValue");
        // The row may be bound to another post before the image arrives; the tag tells.
        holder.image.setImageDrawable(null);
        holder.image.setTag(imageUrl);
        // Starts one thread per bind because network access is not allowed on the main thread;
        // try-with-resources closes the stream even if decoding fails.
        new Thread() {
            public void run() {
                try (InputStream in = new URL(imageUrl).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // View.post queues the update on the main thread, since views may only be
                    // touched from there.
                    holder.image.post(new Runnable() {
                        public void run() {
                            // Applies the bitmap only if the tag still holds this URL. If a row is
                            // rebound from post A to post B, A's image is dropped when it lands.
                            // If decodeStream returns null, the image is cleared.
                            if (imageUrl.equals(holder.image.getTag())) {
                                holder.image.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }
}
