/*
 * Base for the app's Robolectric tests. Before each test the backend starts with its default
 * media, and the static helpers launch main, reach its current instance and read toasts, logs,
 * started intents and shown text.
 */
package downloader.tiktok.no.watermark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import host.Backend;
import host.Host;

/** Shared set-up: the backend stand-in runs, and main is started through the host harness. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void backend() {
        Host.grantPermission = true;
        Backend.start(Backend.defaultMedia());
    }

    static Activity start() throws Exception {
        Activity a = Host.launch();
        // Gives the host 4000 to run, enough for the launch to get past the splash before a test
        // acts.
        Host.run(4000);
        return a;
    }

    static main app() {
        return main.mostCurrent;
    }

    static String toast() {
        // String.valueOf turns a missing toast into "null", so an equality check fails rather than
        // throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static boolean logged(String text) {
        // Matches any part of any log line recorded so far in the test.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    static Intent nextActivity() {
        // Each call consumes one started intent, which is why tests drain the queue with an empty
        // while loop before the step they check.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first shown view (depth first) whose text equals the given text. */
    static TextView findText(View v, String text) {
        // Hidden views are skipped and the match is exact and whole, so "Hom" does not find
        // "Home".
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null)
                    return t;
            }
        return null;
    }

    static TextView findText(String text) {
        return findText(app().getWindow().getDecorView(), text);
    }
}
