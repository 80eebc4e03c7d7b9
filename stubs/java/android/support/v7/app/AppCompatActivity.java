// Stand-in for the support library's activity base: the framework Activity, whose action bar is the
// toolbar the screen hands it.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null here, unlike the support library, which gives null when there is no bar.
        return new ActionBar(getActionBar());
    }
}
