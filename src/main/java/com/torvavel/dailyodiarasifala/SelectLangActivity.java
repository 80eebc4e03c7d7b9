/*
 * Serves as the entry menu. The English, Hindi and Bengali buttons open EnglishActivity with a
 * "lang" extra of "english", "hindi" or "bengali", and the Odia button opens MainActivity. Each
 * opens only when NetworkChecker reports a connection; otherwise a Snackbar asks the user to check
 * it. The news row opens NewsAppActivity without that check. The live TV row fetches a remote
 * status JSON and opens TVMainActivity or LoveActivity depending on its "status" value.
 */
package com.torvavel.dailyodiarasifala;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eggheadgames.siren.Siren;
import com.eggheadgames.siren.SirenVersionCheckType;
import com.torvavel.dailyodiarasifala.activity.TVMainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SelectLangActivity extends AppCompatActivity {

    LinearLayout newsLayout;
    private Window window;
    Button odiaButton, englishButton, hindiButton, bengaliButton;
    private NetworkChecker networkChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the layout draw behind the status bar
        // while the bar stays visible.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_select_lang);

        odiaButton = findViewById(R.id.odia);
        englishButton = findViewById(R.id.english);
        hindiButton = findViewById(R.id.hindi);
        bengaliButton = findViewById(R.id.bengali);
        newsLayout = findViewById(R.id.news);
        // This row is not guarded by the network check that the language buttons use.
        newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectLangActivity.this.getApplicationContext(), NewsAppActivity.class));
            }
        });

        // One checker is shared by the four language buttons. isConnected() is called at click
        // time, so each tap sees the current state.
        networkChecker = new NetworkChecker(SelectLangActivity.this);
        Siren.getInstance(this)
                .checkVersion(this, SirenVersionCheckType.IMMEDIATELY, "http://updates.example/version/dailyodiarasifala.json");


        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (networkChecker.isConnected()) {

                    // All three non-Odia languages go to the same EnglishActivity; only the "lang"
                    // extra differs.
                    startActivity(new Intent(SelectLangActivity.this, EnglishActivity.class)
                            .putExtra("lang", "english"));

                } else {

                    // Every Snackbar in this screen is anchored on the Odia button view, which
                    // Snackbar uses to find a parent to show in.
                    Snackbar.make(findViewById(R.id.odia), "Check your internet connection", Snackbar.LENGTH_LONG).show();
                }

            }
        });

        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (networkChecker.isConnected()) {

                    startActivity(new Intent(SelectLangActivity.this, EnglishActivity.class)
                            .putExtra("lang", "hindi"));

                } else {

                    Snackbar.make(findViewById(R.id.odia), "Check your internet connection", Snackbar.LENGTH_LONG).show();
                }

            }
        });

        bengaliButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (networkChecker.isConnected()) {

                    startActivity(new Intent(SelectLangActivity.this, EnglishActivity.class)
                            .putExtra("lang", "bengali"));

                } else {

                    Snackbar.make(findViewById(R.id.odia), "Check your internet connection", Snackbar.LENGTH_LONG).show();
                }

            }
        });

        odiaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (networkChecker.isConnected()) {

                    // Odia goes to MainActivity and passes no "lang" extra.
                    startActivity(new Intent(SelectLangActivity.this, MainActivity.class));

                } else {

                    Snackbar.make(findViewById(R.id.odia), "Check your internet connection", Snackbar.LENGTH_LONG).show();
                }

            }
        });



        LinearLayout liveTvLayout = findViewById(R.id.live_tv);
        liveTvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap builds its own NetworkChecker instead of using the field. When offline,
                // the tap does nothing and shows no message.
                NetworkChecker networkChecker=new NetworkChecker(SelectLangActivity.this);
                if(networkChecker.isConnected()) {

                    String url="http://updates.example/version/daily_tv_status.json";

                    // The status file is fetched on every tap, so the choice between the two TV
                    // screens follows the remote value at that moment.
                    StringRequest statusRequest = new StringRequest(Request.Method.GET, url,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObj = new JSONObject(response);

                                        // Only the exact value "no" opens TVMainActivity, and any
                                        // other status opens LoveActivity. A missing status key or
                                        // an unparsable body is caught below: nothing opens, and
                                        // "Try Again!" shows.
                                        if(jsonObj.getString("status").equals("no")){
                                            startActivity(new Intent(SelectLangActivity.this, TVMainActivity.class));
                                        } else{
                                            startActivity(new Intent(SelectLangActivity.this, LoveActivity.class));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Snackbar.make(findViewById(R.id.odia), "Try Again!", Snackbar.LENGTH_LONG).show();
                                    }



                                }
                            }, new Response.ErrorListener() {
                        // A failed request leaves the user on this screen, and "Try Again!" shows.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Snackbar.make(findViewById(R.id.odia), "Try Again!", Snackbar.LENGTH_LONG).show();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            // No form fields are supplied with the request.
                            return new HashMap<String, String>();
                        }

                        @Override
                        public Map<String, String> getHeaders() {

                            Map<String, String> params = new HashMap<String, String>();
                            // The GET request carries a form-encoded Content-Type header.
                            params.put("Content-Type", "application/x-www-form-urlencoded");
                            return params;
                        }
                    };
                    // A new queue is made per tap, so tapping twice sends two requests, and each
                    // successful answer starts its own activity.
                    Volley.newRequestQueue(getApplicationContext()).add(statusRequest);



                }
            }
        });

    }
}
