// Stand-in for B4A's Msgbox: tracks and dismisses the dialogs the keywords show.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    static final java.util.ArrayList<Dialog> shown = new java.util.ArrayList<>();

    public static void dismiss(boolean onlyProgress) {
        isDismissing = true;
        for (Dialog d : new java.util.ArrayList<>(shown))
            if (!onlyProgress || d instanceof android.app.ProgressDialog) {
                d.dismiss();
                shown.remove(d);
            }
    }
}
