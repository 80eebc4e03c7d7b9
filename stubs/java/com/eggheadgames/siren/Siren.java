// Stand-in for the Siren update checker library. It fetches the version JSON, {"versionCode": N},
// through Volley and, when N is above the app's own versionCode, shows a dialog that an update is
// available. A failed fetch or a body without versionCode shows nothing.
package com.eggheadgames.siren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class Siren {
    private final Context context;

    private Siren(Context context) {
        this.context = context;
    }

    public static Siren getInstance(Context context) {
        return new Siren(context);
    }

    /** Checks the version JSON at url, over the activity. */
    public void checkVersion(final Activity activity, SirenVersionCheckType when, String url) {
        // The when argument is ignored, so every call fetches at once, whereas the library's check
        // type sets how often it checks.
        Volley.newRequestQueue(context).add(new StringRequest(url, response -> {
            try {
                int latest = new JSONObject(response).getInt("versionCode");
                int own = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                if (latest > own) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Update available")
                            .setMessage("A newer version of this app is available.")
                            .setPositiveButton("OK", null)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> { }));
    }
}
