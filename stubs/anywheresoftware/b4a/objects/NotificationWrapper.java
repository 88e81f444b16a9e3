// Stand-in for B4A's NotificationWrapper over android.app.Notification.Builder and NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    public final int IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH;
    private static final String CHANNEL = "default";
    private boolean autoCancel;
    private int icon;
    private CharSequence title, body;
    private PendingIntent content;

    private static NotificationManager nm() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Initialize2(int importance) {
        if (Build.VERSION.SDK_INT >= 26)
            nm().createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", importance));
    }

    public void setAutoCancel(boolean value) {
        autoCancel = value;
    }

    public void setIcon(String drawableName) {
        Context c = BA.applicationContext;
        icon = c.getResources().getIdentifier(drawableName, "drawable", c.getPackageName());
    }

    /** A tap on the notification opens the activity class. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activityClass) {
        this.title = title;
        this.body = body;
        Intent i = new Intent(BA.applicationContext, (Class<?>) activityClass);
        content = PendingIntent.getActivity(BA.applicationContext, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void Notify(int id) {
        Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(BA.applicationContext, CHANNEL)
                : new Notification.Builder(BA.applicationContext);
        // Sets no sound, vibration or light; B4A's Notification turns all three on by default.
        b.setSmallIcon(icon).setContentTitle(title).setContentText(body).setContentIntent(content).setAutoCancel(autoCancel);
        nm().notify(id, b.build());
    }
}
