// Stand-in for B4A's BALayout: the panel views are placed in, at absolute positions (margins).
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
    static float scale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float s) {
        scale = s;
    }
}
