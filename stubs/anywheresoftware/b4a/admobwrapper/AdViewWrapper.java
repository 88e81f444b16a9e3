// Stand-in for B4A's AdMob AdViewWrapper: ad stand-in: never loads or shows an ad (an empty view).
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public final Object SIZE_SMART_BANNER = "SMART_BANNER";

    public void Initialize2(BA ba, String eventName, String unitId, Object size) {
        setObject(new View(ba.context));
    }

    public void LoadAd() {
    }

    /** Never ready, so the app never shows it. */
    public static class InterstitialAdWrapper extends AbsObjectWrapper<Object> {
        public void Initialize(BA ba, String eventName, String unitId) {
            setObject(String.valueOf(unitId));
        }

        public void LoadAd() {
        }

        public boolean getReady() {
            return false;
        }

        public void Show() {
        }
    }
}
