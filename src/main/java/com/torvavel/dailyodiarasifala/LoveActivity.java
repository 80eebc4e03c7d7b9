package com.torvavel.dailyodiarasifala;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.c;
import com.facebook.ads.d;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.j;
import com.facebook.ads.m;

/**
 * Lists live channels. Each tapped row opens VideoPlayActivity with that channel's stream address,
 * and the page also holds one interstitial and five banner slots.
 */
public class LoveActivity extends android.support.v7.app.e implements View.OnClickListener {
    /**
     * Each field is filled from activity_love in onCreate. Those ids must match the ones tested in
     * onClick, or a tap does nothing.
     */
    LinearLayout alankarLayout,ddOdiaLayout, kalingaTvLayout, kanakLayout, newsWorldLayout,otvLayout,prathnaLayout,tarangLayout,tarangTvLayout,zeeKalingaLayout,zeeSarthakLayout;
    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onClick(View v) {
        // An id not listed below falls through every branch, and nothing starts.
        int id=v.getId();
        if(id==R.id.alankar){
            Intent intent=new Intent(getApplicationContext(),VideoPlayActivity.class);
            // The extra key "url" must match the key VideoPlayActivity reads with getStringExtra;
            // each branch differs only in the address it passes.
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
        setContentView(R.layout.activity_love);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Live TV");
        a(toolbar);
        g().b(true);
        // Declared final so the listener below can call back into this same instance.
        final j interstitialAd = new j(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.a(new m() {
            @Override
            public void a(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void a(com.facebook.ads.a_2 ad, c adError) {

            }

            @Override
            public void b(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

                // Called from inside callback c on the same interstitialAd instance; nothing else
                // in this class calls b().
                interstitialAd.b();
            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });

         // load the ad
        interstitialAd.a();
        // findViewById returns null for an id absent from activity_love, and the
        // setOnClickListener calls below would then throw.
        alankarLayout=(LinearLayout)findViewById(R.id.alankar);
        ddOdiaLayout=(LinearLayout)findViewById(R.id.dd_odia);
        kalingaTvLayout=(LinearLayout)findViewById(R.id.kalinga_tv);
        kanakLayout=(LinearLayout)findViewById(R.id.kanak);
        newsWorldLayout=(LinearLayout)findViewById(R.id.news_world);
        otvLayout=(LinearLayout)findViewById(R.id.otv);
        prathnaLayout=(LinearLayout)findViewById(R.id.prathna);
        tarangLayout=(LinearLayout)findViewById(R.id.tarang);
        tarangTvLayout=(LinearLayout)findViewById(R.id.tarang_tv);
        zeeKalingaLayout=(LinearLayout)findViewById(R.id.zee_kalinga);
        zeeSarthakLayout=(LinearLayout)findViewById(R.id.zee_sarthak);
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
        // Banners 1, 3 and 4 share one placement string, and banners 2 and 5 share another, so
        // change them together if the slots should stay paired.
        final g adView1 = new g(getApplicationContext(),"YOUR_BANNER_PLACEMENT_ID_1" , f.e);
        LinearLayout adContainer1 = (LinearLayout) findViewById(R.id.banner_container_1);
        // The view is attached to its container before the listener is set and a() is called. Each
        // banner needs its own container id in activity_love.
        adContainer1.addView(adView1);
        adView1.setAdListener(new d(){
            @Override
            public void a(com.facebook.ads.a_2 ad, c adError) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });
        adView1.a();
        final g adView2 = new g(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID_2", f.e);
        LinearLayout adContainer2 = (LinearLayout) findViewById(R.id.banner_container_2);
        adContainer2.addView(adView2);
        adView2.setAdListener(new d(){
            @Override
            public void a(com.facebook.ads.a_2 ad, c adError) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });
        adView2.a();
        final g adView3 = new g(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID_1", f.e);
        LinearLayout adContainer3 = (LinearLayout) findViewById(R.id.banner_container_3);
        adContainer3.addView(adView3);
        adView3.setAdListener(new d() {
            @Override
            public void a(com.facebook.ads.a_2 ad, c adError) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });
        adView3.a();
        final g adView4 = new g(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID_1", f.e);
        LinearLayout adContainer4 = (LinearLayout) findViewById(R.id.banner_container_4);
        adContainer4.addView(adView4);
        adView4.setAdListener(new d() {
            @Override
            public void a(com.facebook.ads.a_2 ad, c adError) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });
        adView4.a();
        final g adView5 = new g(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID_2", f.e);
        LinearLayout adContainer5 = (LinearLayout) findViewById(R.id.banner_container_5);
        adContainer5.addView(adView5);
        adView5.setAdListener(new d() {
            @Override
            public void a(com.facebook.ads.a_2 ad, c adError) {

            }

            @Override
            public void c(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void d(com.facebook.ads.a_2 ad) {

            }

            @Override
            public void e(com.facebook.ads.a_2 ad) {

            }
        });
        adView5.a();
        // A fresh Dialog and banner are built on every tap, so nothing here is reused between
        // taps.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(LoveActivity.this);
                dialog.setContentView(R.layout.custom);
                dialog.setTitle("Do you want to close this app ?");
                Button dialogButtonOK = (Button) dialog
                        .findViewById(R.id.dialogButtonOK);
                Button dialogButtoncancle = (Button) dialog.findViewById(R.id.dialogButtoncancle);

                LinearLayout adContainer6 = (LinearLayout) dialog.findViewById(R.id.banner_full);
                // Unlike the page banners, this one is built with the activity as its context.
                final g adView6 = new g(LoveActivity.this, "YOUR_DIALOG_BANNER_PLACEMENT_ID", f.e);
                adContainer6.addView(adView6);
                adView6.setAdListener(new d() {

                    @Override
                    public void a(com.facebook.ads.a_2 ad, c adError) {

                    }

                    @Override
                    public void c(com.facebook.ads.a_2 ad) {
                        // Every time callback c fires, a() runs again on the same view.
                        adView6.a();
                    }

                    @Override
                    public void d(com.facebook.ads.a_2 ad) {

                    }

                    @Override
                    public void e(com.facebook.ads.a_2 ad) {

                    }


                });
                adView6.a();
                dialogButtonOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The dialog is dismissed before finish, so its window is gone before the
                        // activity that owns it ends.
                        dialog.dismiss();

                        finish();

                    }
                });
                dialogButtoncancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Cancel only closes the dialog, and the screen stays open.
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });
    }


}
