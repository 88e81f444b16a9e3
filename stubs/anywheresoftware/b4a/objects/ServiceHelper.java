// Stand-in for B4A's ServiceHelper: the starter service runs first; activities and services that
// start before it wait until its Service_Create has run.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
    final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public static class StarterHelper {
        static boolean starterCreated;
        static final ArrayList<Runnable> waiting = new ArrayList<>();

        private static void startStarter(Context c) {
            try {
                c.startService(new Intent(c, Class.forName(c.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean b) {
            if (starterCreated)
                return true;
            waiting.add(waitForLayout);
            startStarter(activity);
            return false;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean b, Class<?> c) {
            context.startService(intent);
        }

        /** The starter passes true once its Service_Create has run: the waiting starts go on. */
        public static boolean startFromServiceCreate(BA ba, boolean isStarter) {
            if (isStarter) {
                starterCreated = true;
                for (Runnable r : waiting)
                    BA.handler.post(r);
                waiting.clear();
            }
            return starterCreated;
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (starterCreated)
                handleStart.run();
            return starterCreated;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
            startStarter(BA.applicationContext);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
        }
    }
}
