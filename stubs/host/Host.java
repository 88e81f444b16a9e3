// Host harness: plays Android's part for the app under Robolectric. It creates each service the app
// starts, answers the storage permission request as the user's tap would, and moves the clock on.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

public class Host {
    public static boolean grantPermission = true;
    public static ActivityController<? extends Activity> main;
    static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private static Object answered;

    /** Process-wide state starts anew, as in a new process. */
    static void reset() throws Exception {
        String app = "downloader.tiktok.no.watermark.";
        set(app + "main", "processBA", null);
        set(app + "main", "mostCurrent", null);
        set(app + "main", "previousOne", null);
        set(app + "main", "isFirst", true);
        set(app + "main", "afterFirstLayout", false);
        set(app + "main", "processGlobalsRun", false);
        for (String s : new String[]{"starter", "downloaderservice"}) {
            set(app + s, "processBA", null);
            set(app + s, "mostCurrent", null);
        }
        set("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper", "starterCreated", false);
        ((java.util.List<?>) get("anywheresoftware.b4a.objects.ServiceHelper$StarterHelper", "waiting")).clear();
        ((java.util.List<?>) get("anywheresoftware.b4a.BA", "waiters")).clear();
        ((java.util.Map<?, ?>) get("anywheresoftware.b4a.BA", "afterServiceCreate")).clear();
        services.clear();
        answered = null;
    }

    private static Field field(String cls, String name) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void set(String cls, String name, Object value) throws Exception {
        field(cls, name).set(null, value);
    }

    private static Object get(String cls, String name) throws Exception {
        return field(cls, name).get(null);
    }

    /** Launches main as the launcher would (or with the given intent) and runs until its layout shows. */
    public static Activity launch(Intent intent) throws Exception {
        reset();
        Class<? extends Activity> c = Class.forName("downloader.tiktok.no.watermark.main").asSubclass(Activity.class);
        if (intent == null)
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(RuntimeEnvironment.getApplication(), c);
        main = Robolectric.buildActivity(c, intent).setup();
        run(500);
        return main.get();
    }

    public static Activity launch() throws Exception {
        return launch(null);
    }

    /** Runs the main looper for ms of app time, doing Android's part on the way. */
    public static void run(long ms) {
        until(() -> false, ms);
    }

    /** Runs until the condition holds (true) or ms of app time have passed (false). */
    public static boolean until(BooleanSupplier done, long ms) {
        for (long t = 0; t <= ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            playAndroid();
            if (done.getAsBoolean())
                return true;
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    private static void playAndroid() {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> sc = services.get(c);
                if (sc == null) {
                    sc = Robolectric.buildService(c, i).create();
                    services.put(c, sc);
                }
                sc.withIntent(i).startCommand(0, 0);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        for (ServiceController<? extends Service> sc : services.values().toArray(new ServiceController[0]))
            if (shadowOf(sc.get()).isStoppedBySelf()) {
                services.remove(sc.get().getClass());
                sc.destroy();
            }
        if (main != null) {
            ShadowActivity.PermissionsRequest r = shadowOf(main.get()).getLastRequestedPermission();
            if (r != null && r != answered) {
                answered = r;
                int[] results = new int[r.requestedPermissions.length];
                if (grantPermission)
                    shadowOf(app).grantPermissions(r.requestedPermissions);
                else
                    shadowOf(app).denyPermissions(r.requestedPermissions);
                java.util.Arrays.fill(results, grantPermission ? 0 : -1);
                main.get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
            }
        }
    }

    /** The texts of the visible views, in order (an empty EditText shows its hint in brackets). */
    public static String screenText() {
        StringBuilder sb = new StringBuilder();
        texts(main.get().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown())
            return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText)
                t = "[" + ((EditText) v).getHint() + "]";
            if (t.length() > 0)
                sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), sb);
    }

    public static void screenshot(String png) throws Exception {
        View root = main.get().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
