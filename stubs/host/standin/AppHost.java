// The host that runs the app here, in place of a phone: Robolectric, with the stand-in server on
// the data folder -Ddata. It launches the manifest's launcher activity, prints each screen the app
// shows (its activity, visible texts, dialog and toasts), follows the activities the app starts,
// and performs the taps in -Dtaps, in order: a view id, a list row by its number (from 1), "back",
// "home" (the toolbar's home button), "end" (scrolls the list to its last row), "offline" and
// "online" (the device's network).
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private String screen = "";
    private int toastsSeen;
    private NetworkInfo[] network;

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer(new File(System.getProperty("data", "stubs/data")));
        app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(5000);
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                System.out.println("> " + tap);
                tap(tap);
                settle(1500);
            }
        }
        settle(3500);
        server.stop();
    }

    /** Runs the app until it has shown nothing new for quietMillis, printing what it shows. */
    private void settle(long quietMillis) throws Exception {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                start(next);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                // The activity that this pop uncovers is not resumed, unlike on a device, and a
                // finishing activity below the top stays on the stack.
                stack.pop().pause().stop().destroy();
            }
            List<Toast> toasts = shadowOf(app).getShownToasts();
            StringBuilder shown = new StringBuilder(stack.isEmpty() ? "(no screen)" : "[" + stack.peek().get().getClass().getName() + "]");
            if (!stack.isEmpty()) {
                texts(stack.peek().get().getWindow().getDecorView(), shown);
            }
            if (dialog() != null) {
                texts(dialog().getWindow().getDecorView(), shown.append("\n  dialog:"));
            }
            if (!shown.toString().equals(screen) || toasts.size() > toastsSeen) {
                if (!shown.toString().equals(screen)) {
                    System.out.println(screen = shown.toString());
                }
                for (; toastsSeen < toasts.size(); toastsSeen++) {
                    System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                }
                quietSince = System.currentTimeMillis();
            }
        }
    }

    private void start(Intent intent) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().get().finish();
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Only FLAG_ACTIVITY_CLEAR_TASK is honoured here. Other launch flags and launch modes are
        // ignored, and the activity underneath is not paused or stopped as it would be on a
        // device.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private static void texts(View view, StringBuilder shown) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" | ").append(((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            shown.append(" | (image)");
        } else if (view instanceof VideoView) {
            // The framework's setVideoURI(uri, headers) keeps the address where the shadow does not look.
            String uri = shadowOf((VideoView) view).getVideoURIString();
            shown.append(" | (video ").append(uri != null ? uri : String.valueOf((Object) ReflectionHelpers.getField(view, "mUri"))).append(")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void tap(String tap) {
        Activity activity = stack.peek().get();
        View screenView = dialog() != null ? dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (tap.equals("back")) {
            if (dialog() != null) {
                // Back goes straight to onBackPressed rather than arriving as a key event, so
                // onKeyDown or dispatchKeyEvent overrides never see it, unlike a device's back
                // key.
                dialog().onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (tap.equals("offline") || tap.equals("online")) {
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            if (network == null) {
                network = new NetworkInfo[] {cm.getActiveNetworkInfo(), cm.getNetworkInfo(0), cm.getNetworkInfo(1)};
            }
            boolean on = tap.equals("online");
            shadowOf(cm).setActiveNetworkInfo(on ? network[0] : null);
            shadowOf(cm).setNetworkInfo(0, on ? network[1] : null);
            shadowOf(cm).setNetworkInfo(1, on ? network[2] : null);
        } else if (tap.equals("home")) {
            Toolbar toolbar = find(activity.getWindow().getDecorView(), Toolbar.class);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    // Every ImageButton in the toolbar is clicked, not only the navigation button
                    // that a person would tap.
                    toolbar.getChildAt(i).performClick();
                }
            }
        } else if (tap.equals("end")) {
            AbsListView list = find(screenView, AbsListView.class);
            list.setSelection(list.getCount() - 1);
        } else if (tap.matches("\\d+")) {
            AbsListView list = find(screenView, AbsListView.class);
            // This clicks a freshly built row view that is not in the list, so the list's
            // OnItemClickListener never hears the tap as it would on a device.
            list.getAdapter().getView(Integer.parseInt(tap) - 1, null, list).performClick();
        } else {
            int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
            if (id == 0) {
                id = app.getResources().getIdentifier(tap, "id", "android");
            }
            View view = screenView.findViewById(id);
            (view != null ? view : activity.findViewById(id)).performClick();
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
