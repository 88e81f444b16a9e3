// Stand-in for B4A's BA runtime: sub tables, event dispatch, Wait For and the main-thread handler.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static Exception lastException;
    /** Subs suspended in Wait For, and calls waiting for a service's Service_Create. */
    static final ArrayList<Waiter> waiters = new ArrayList<>();
    static final HashMap<String, ArrayList<Runnable>> afterServiceCreate = new HashMap<>();

    public final Context context;
    public final BALayout vg;
    public final String className;
    public final Object instance;
    public BA processBA;
    public Activity activity;
    public Service service;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    boolean paused = true;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public BA(Context context, BALayout vg, BA processBA, String pkg, String cls) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = cls;
        this.instance = null;
        applicationContext = context.getApplicationContext();
        packageName = pkg;
        activity = context instanceof Activity ? (Activity) context : null;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null)
            htSubs = processBA.htSubs;
    }

    public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String cls) {
        context = parent.context;
        vg = parent.vg;
        processBA = parent.processBA == null ? parent : parent.processBA;
        activity = parent.activity;
        sharedProcessBA = parent.sharedProcessBA;
        this.instance = instance;
        this.htSubs = htSubs;
        className = cls;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    static final class Waiter {
        final String event;
        final BA ba;
        final ResumableSub rs;
        final Object filter;

        Waiter(String event, BA ba, ResumableSub rs, Object filter) {
            this.event = event;
            this.ba = ba;
            this.rs = rs;
            this.filter = filter;
        }
    }

    /** The activity this BA shows its dialogs on, or null for a service. */
    public Activity currentActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    /** The field owner of the module this BA runs: the class instance, the activity, or null. */
    public Object fieldOwner() {
        return instance != null ? instance : activity;
    }

    /** The BA that runs a component: a class instance, a module class or a module object. */
    public static BA of(Object component) {
        if (component instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) component).ba;
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        try {
            return (BA) c.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** True when a service module's class has a live instance. */
    public static boolean isServiceRunning(Class<?> c) {
        try {
            Field f = c.getDeclaredField("mostCurrent");
            f.setAccessible(true);
            return f.get(null) != null;
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    public static void runAfterServiceCreate(Class<?> service, Runnable r) {
        afterServiceCreate.computeIfAbsent(service.getName(), k -> new ArrayList<>()).add(r);
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause and throwErrorIfMissing are ignored in this stub, so events still reach a
     * paused activity and a missing sub just returns null, unlike B4A, which drops events for a
     * paused activity unless allowed and can throw when the sub is missing.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        for (Waiter w : waiters)
            if (w.event.equals(event) && (w.filter == null ? w.ba == this : w.filter == sender)) {
                waiters.remove(w);
                resumeSub(w.rs, w.ba, params);
                return null;
            }
        Object r = null;
        try {
            senderHolder.set(sender);
            if (instance instanceof SubDelegator) {
                r = ((SubDelegator) instance).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
                r = null;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m != null)
                r = m.invoke(instance, params == null ? new Object[0] : params);
        } catch (Exception e) {
            logError(event, e instanceof InvocationTargetException ? e.getCause() : e);
        }
        if (event.equals("service_create")) {
            ArrayList<Runnable> later = afterServiceCreate.remove(className);
            if (later != null)
                for (Runnable x : later)
                    handler.post(x);
        }
        return r;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              boolean throwErrorIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object filter) {
        if (filter instanceof AbsObjectWrapper)
            filter = ((AbsObjectWrapper<?>) filter).getObjectOrNull();
        waiters.add(new Waiter(event.toLowerCase(cul), ba, rs, filter));
    }

    /** Completes the Wait For "complete" that waits on this resumable sub, after the caller has yielded. */
    public static void returnFrom(final ResumableSub rs, final Object value) {
        handler.post(() -> {
            for (Waiter w : waiters)
                if (w.event.equals("complete") && w.filter == rs) {
                    waiters.remove(w);
                    resumeSub(w.rs, w.ba, new Object[]{value});
                    return;
                }
        });
    }

    public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Throwable e) {
            logError(rs.getClass().getSimpleName(), e);
        }
    }

    static void logError(String sub, Throwable e) {
        if (e instanceof Exception)
            lastException = (Exception) e;
        Log.e("B4A", "Error occurred on sub " + sub + ": " + e, e);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public boolean isActivityPaused() {
        return paused;
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (test == null ? values[i] == null : test.equals(values[i]))
                return i;
        return -1;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
    }

    public static String NumberToString(long n) {
        return String.valueOf(n);
    }

    public static String NumberToString(int n) {
        return String.valueOf(n);
    }

    public static String TypeToString(Object o, boolean b) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields())
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException ignored) {
            }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }
}
