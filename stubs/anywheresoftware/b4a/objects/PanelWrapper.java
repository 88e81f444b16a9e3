// Stand-in for B4A's PanelWrapper: a ViewGroup that holds views at absolute positions.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void AddView(View v, int left, int top, int width, int height) {
        addView(getObject(), v, left, top, width, height);
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        loadLayout(getObject(), name, ba);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
