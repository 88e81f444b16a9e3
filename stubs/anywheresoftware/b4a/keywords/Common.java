// Stand-in for B4A's Common keywords: every member static, over Android and the BA runtime.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static Colors Colors;
    public static Gravity Gravity;
    public static TypefaceWrapper Typeface;
    public static Regex Regex;
    public static DialogResponse DialogResponse;
    public static B4AApplication Application;
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n", TAB = "\t";
    public static float Density = 1;
    private static ProgressDialog progress;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return IsInitialized() ? String.valueOf(getObject().getMessage()) : "";
        }
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;
    }

    public static char Chr(int c) {
        return (char) c;
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * metrics().density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * (ba.vg != null ? ba.vg.getWidth() : metrics().widthPixels));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * (ba.vg != null ? ba.vg.getHeight() : metrics().heightPixels));
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues v = new LayoutValues();
        v.Width = metrics().widthPixels;
        v.Height = metrics().heightPixels;
        v.Scale = metrics().density;
        return v;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    /**
     * The format is ignored and the value only goes through String.valueOf, unlike B4A, which
     * applies smart-string formats such as number and date formatting.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> BA.resumeSub(rs, ba, null), ms);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.waitFor(event, ba, rs, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.returnFrom(rs, value);
    }

    /**
     * The id and color are ignored; every message is logged at info level under the tag B4A.
     */
    public static void LogImpl(String id, String msg, int color) {
        android.util.Log.i("B4A", msg);
    }

    public static ExceptionWrapper LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new ExceptionWrapper(), BA.lastException);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = ba.currentActivity();
        if (a == null)
            return;
        progress = new ProgressDialog(a);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null)
            progress.dismiss();
        progress = null;
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Shows an AlertDialog; a tap raises msgbox_result (sender = the returned dialog). */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final AlertDialog[] d = new AlertDialog[1];
        DialogInterface.OnClickListener l = (dialog, which) -> ba.raiseEvent(d[0], "msgbox_result", which);
        AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title).setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        d[0] = b.create();
        d[0].setOnCancelListener(x -> ba.raiseEvent(d[0], "msgbox_result", DialogResponse.CANCEL));
        d[0].show();
        return d[0];
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return CallSubNew2(ba, component, sub, null, false);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return CallSubNew2(ba, component, sub, arg, true);
    }

    private static Object CallSubNew2(BA ba, Object component, String sub, Object arg, boolean hasArg) {
        BA target = BA.of(component);
        if (target == null || !target.subExists(sub))
            return "";
        return hasArg ? target.raiseEvent(null, sub, arg) : target.raiseEvent(null, sub);
    }

    /** Posts the call; a service that is not running is started and called after its Service_Create. */
    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg) {
        BA.handler.post(() -> {
            if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component)
                    && !BA.isServiceRunning((Class<?>) component)) {
                BA.runAfterServiceCreate((Class<?>) component, () -> CallSubNew2(ba, component, sub, arg));
                StartService(ba, component);
            } else
                CallSubNew2(ba, component, sub, arg);
        });
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA target = BA.of(component);
        return target != null && target.subExists(sub);
    }

    public static boolean IsPaused(BA ba, Object component) {
        BA target = BA.of(component);
        return target == null || target.isActivityPaused();
    }

    public static void StartService(BA ba, Object component) {
        Context c = BA.applicationContext;
        c.startService(component instanceof Intent ? (Intent) component : new Intent(c, (Class<?>) component));
    }

    public static void StopService(BA ba, Object component) {
        if ("".equals(component))
            ba.service.stopSelf();
        else
            BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) component));
    }

    public static void StartActivity(BA ba, Object o) {
        Intent i = o instanceof IntentWrapper ? ((IntentWrapper) o).getObject()
                : o instanceof Intent ? (Intent) o : new Intent(ba.context, (Class<?>) o);
        Activity a = ba.currentActivity();
        if (a == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        (a == null ? BA.applicationContext : a).startActivity(i);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        android.graphics.Bitmap b = dir.equals(File.getDirAssets())
                ? BitmapFactory.decodeStream(BA.applicationContext.getAssets().open(fileName))
                : BitmapFactory.decodeFile(new File(dir, fileName).getPath());
        if (b == null)
            throw new java.io.IOException("Error loading bitmap: " + fileName);
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
    }
}
