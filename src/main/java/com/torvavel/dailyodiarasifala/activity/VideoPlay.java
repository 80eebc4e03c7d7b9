/*
 * Builds a VideoView in code as the whole content view, gives it the stream URI and a header map
 * from the launching intent, and asks it to play at once.
 */
package com.torvavel.dailyodiarasifala.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the "live_url" extra, sending the "key" extra as the User-Agent header.
 */
public class VideoPlay extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getIntent().getStringExtra("key"));
        // setVideoURI with a map sends those headers with the media request.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("live_url")), headers);
        // VideoView holds this start request until the media is prepared.
        videoView.start();
    }
}
