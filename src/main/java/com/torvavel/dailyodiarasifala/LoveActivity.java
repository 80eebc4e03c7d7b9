/*
 * Lists live TV channels and hands the chosen stream to VideoPlayActivity. onCreate looks up
 * eleven channel rows and registers this activity as their click listener. onClick matches the
 * clicked view's id to a fixed stream address and starts VideoPlayActivity with that address in
 * the "url" extra. onCreate also requests a full-screen ad that shows as soon as it loads and
 * fills five banner containers. It also makes the toolbar's navigation icon open a confirmation
 * dialog that carries its own banner, while the back key skips that dialog and finishes directly.
 */
package com.torvavel.dailyodiarasifala;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class LoveActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One field per channel row, each bound in onCreate to the view with the matching id and
     * routed back to onClick. Adding a channel needs a layout id, a field, a setOnClickListener
     * call and a branch in onClick.
     */
    LinearLayout alankarLayout,ddOdiaLayout, kalingaTvLayout, kanakLayout, newsWorldLayout,otvLayout,prathnaLayout,tarangLayout,tarangTvLayout,zeeKalingaLayout,zeeSarthakLayout;
    @Override
    public void onBackPressed() {

        // super is not called; finish() alone closes this screen, the previous activity in the
        // task shows, and the close dialog that the toolbar icon opens is never shown.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each branch builds the same kind of intent and differs only in the stream address, so
        // the id decides which address goes into the "url" extra that VideoPlayActivity reads. A
        // click from a view whose id matches no branch starts nothing.
        int id=v.getId();
        if(id==R.id.alankar){
            // The intent is built with the application context, but startActivity is called on
            // this activity, so the player screen joins the current task.
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226042/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.dd_odia){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://mhms9.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226302/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.kalinga_tv){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226016/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.kanak){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://mhms9.airtel.tv/wh7f454c46taw1033387593_346937752/PLTV/88888888/224/3221226224/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.news_world){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226034/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.otv){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226024/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.prathna){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226033/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.tarang){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226023/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.tarang_tv){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226032/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.zee_kalinga){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221225937/01.m3u8");
            startActivity(intent);

        }
        else if(id==R.id.zee_sarthak){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            intent.putExtra("url","http://cshms3.airtel.tv/wh7f454c46tw4163224253_611767333/PLTV/88888888/224/3221226107/01.m3u8");
            startActivity(intent);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_love must contain every id looked up below: toolbar, the eleven channel rows
        // and banner_container_1 to banner_container_5. A missing one gives null, and the
        // following setOnClickListener or addView call on it throws.
        setContentView(R.layout.activity_love);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Live TV");
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar ran just above. The
        // up arrow it enables is the navigation icon whose click, set at the end of onCreate,
        // opens the close dialog.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The interstitial is created on every onCreate, so each creation of this screen requests
        // another one.
        final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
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

                // Called from inside onAdLoaded on the same interstitialAd instance; nothing else
                // in this class calls show().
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
        alankarLayout=findViewById(R.id.alankar);
        ddOdiaLayout=findViewById(R.id.dd_odia);
        kalingaTvLayout=findViewById(R.id.kalinga_tv);
        kanakLayout=findViewById(R.id.kanak);
        newsWorldLayout=findViewById(R.id.news_world);
        otvLayout=findViewById(R.id.otv);
        prathnaLayout=findViewById(R.id.prathna);
        tarangLayout=findViewById(R.id.tarang);
        tarangTvLayout=findViewById(R.id.tarang_tv);
        zeeKalingaLayout=findViewById(R.id.zee_kalinga);
        zeeSarthakLayout=findViewById(R.id.zee_sarthak);
        // Every row shares this activity as its listener, and onClick tells them apart only by
        // view id.
        alankarLayout.setOnClickListener(this);
        ddOdiaLayout.setOnClickListener(this);
        kalingaTvLayout.setOnClickListener(this);
        kanakLayout.setOnClickListener(this);
        newsWorldLayout.setOnClickListener(this);
        otvLayout.setOnClickListener(this);
        prathnaLayout.setOnClickListener(this);
        tarangLayout.setOnClickListener(this);
        tarangTvLayout.setOnClickListener(this);
        zeeKalingaLayout.setOnClickListener(this);
        zeeSarthakLayout.setOnClickListener(this);
        // Banners are built with the application context and the RECTANGLE_HEIGHT_250 size.
        // adView3 and adView4 reuse the placement id string of adView1, and adView5 reuses that of
        // adView2.
        final AdView adView1 = new AdView(getApplicationContext(),"YOUR_BANNER_PLACEMENT_ID_1" , AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer1 = findViewById(R.id.banner_container_1);
        // The view is attached to its container before the listener is set and loadAd() is called. Each
        // banner needs its own container id in activity_love.
        adContainer1.addView(adView1);
        // All callbacks are empty, so a failed load is ignored, the container keeps the unfilled
        // view, and nothing is retried.
        adView1.setAdListener(new AdListener(){
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView1.loadAd();
        final AdView adView2 = new AdView(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID_2", AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer2 = findViewById(R.id.banner_container_2);
        adContainer2.addView(adView2);
        adView2.setAdListener(new AdListener(){
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView2.loadAd();
        final AdView adView3 = new AdView(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID_1", AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer3 = findViewById(R.id.banner_container_3);
        adContainer3.addView(adView3);
        adView3.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView3.loadAd();
        final AdView adView4 = new AdView(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID_1", AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer4 = findViewById(R.id.banner_container_4);
        adContainer4.addView(adView4);
        adView4.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView4.loadAd();
        final AdView adView5 = new AdView(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID_2", AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer5 = findViewById(R.id.banner_container_5);
        adContainer5.addView(adView5);
        adView5.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Each of the five page banners is loaded once here; none reloads from its callbacks,
        // unlike the dialog banner.
        adView5.loadAd();
        // Each navigation tap builds a new Dialog and a new AdView, so the dialog banner is
        // requested again every time the dialog opens.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog needs the activity as its context to get a window. The layout custom
                // must supply dialogButtonOK, dialogButtoncancle and banner_full, or the calls
                // made on them below throw.
                final Dialog dialog = new Dialog(LoveActivity.this);
                dialog.setContentView(R.layout.custom);
                dialog.setTitle("Do you want to close this app ?");
                Button dialogButtonOK = dialog
                        .findViewById(R.id.dialogButtonOK);
                Button dialogButtonCancel = dialog.findViewById(R.id.dialogButtoncancle);

                LinearLayout adContainer6 = dialog.findViewById(R.id.banner_full);
                // Unlike the page banners, this one is built with the activity context rather than
                // the application context.
                final AdView adView6 = new AdView(LoveActivity.this, "YOUR_DIALOG_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
                adContainer6.addView(adView6);
                adView6.setAdListener(new AdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Every time onAdLoaded fires, loadAd() runs again on the same view.
                        adView6.loadAd();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }


                });
                adView6.loadAd();
                dialogButtonOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Dismissing before finish() closes the dialog's window while the activity
                        // still exists. finish() then ends only this activity, and the previous
                        // screen in the task, if any, shows again.
                        dialog.dismiss();

                        finish();

                    }
                });
                dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Cancel only closes the dialog and leaves this screen open.
                        dialog.dismiss();

                    }
                });
                // show() runs last, after both buttons and the banner are wired.
                dialog.show();
            }
        });
    }


}
