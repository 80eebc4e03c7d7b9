// Stand-in for the video player library's PlayerActivity: it plays the url in the framework
// VideoView under the title.
package com.appunite.appunitevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class PlayerActivity extends Activity {

    /** The intent that opens the player on url under title. */
    public static Intent getVideoIntent(Context context, String url, String title) {
        return new Intent(context, PlayerActivity.class).putExtra("url", url).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        VideoView video = new VideoView(this);
        layout.addView(title);
        layout.addView(video);
        setContentView(layout);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        video.start();
    }
}
