// Stand-in for B4A's RuntimePermissions: asks Android for a permission; the answer comes back as
// the activity_permissionresult(permission, granted) event.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public void CheckAndRequest(BA ba, String permission) {
        Activity a = ba.currentActivity();
        boolean granted = BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (granted || a == null)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[]{permission, granted});
        else
            a.requestPermissions(new String[]{permission}, 1);
    }
}
