// Stand-in for B4A's ActivityWrapper: the activity's root panel, its starting intent and Finish.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        loadLayout(getObject(), name, ba);
    }

    public IntentWrapper GetStartingIntent() {
        return ConvertToWrapper(new IntentWrapper(), ba.activity.getIntent());
    }

    public void Finish() {
        ba.activity.finish();
    }
}
