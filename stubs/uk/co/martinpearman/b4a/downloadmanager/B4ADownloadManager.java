// Stand-in for Martin Pearman's B4ADownloadManager over android.app.DownloadManager and its broadcasts.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class B4ADownloadManager {
    private BroadcastReceiver receiver;

    private static DownloadManager dm() {
        return (DownloadManager) BA.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** Raises eventName_DownloadComplete(long id) and eventName_NotificationClicked(long[] ids). */
    public void RegisterReceiver(final BA ba, final String eventName) {
        UnregisterReceiver(ba);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()))
                    ba.raiseEvent(B4ADownloadManager.this, eventName + "_DownloadComplete",
                            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
                else
                    ba.raiseEvent(B4ADownloadManager.this, eventName + "_NotificationClicked",
                            (Object) intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS));
            }
        };
        IntentFilter f = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        f.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        if (Build.VERSION.SDK_INT >= 33)
            BA.applicationContext.registerReceiver(receiver, f, Context.RECEIVER_EXPORTED);
        else
            BA.applicationContext.registerReceiver(receiver, f);
    }

    public void UnregisterReceiver(BA ba) {
        if (receiver != null)
            BA.applicationContext.unregisterReceiver(receiver);
        receiver = null;
    }

    public SQL.CursorWrapper Query(BA ba, Object query) {
        return AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), dm().query((DownloadManager.Query) query));
    }

    public long Enqueue(BA ba, Object request) {
        return dm().enqueue((DownloadManager.Request) request);
    }
}
