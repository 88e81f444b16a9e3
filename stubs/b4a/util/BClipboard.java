// Stand-in for the BClipboard library over android.content.ClipboardManager.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class BClipboard {
    private static ClipboardManager cm() {
        return (ClipboardManager) BA.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static boolean hasText(BA ba) {
        ClipData c = cm().getPrimaryClip();
        return c != null && c.getItemCount() > 0 && c.getItemAt(0).getText() != null;
    }

    public static String getText(BA ba) {
        return hasText(ba) ? cm().getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    public static void clrText(BA ba) {
        if (Build.VERSION.SDK_INT >= 28)
            cm().clearPrimaryClip();
        else
            cm().setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
