// Stand-in for B4A's Msgbox: dismisses the progress dialog when the activity pauses.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onlyProgress) {
        isDismissing = true;
        anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
    }
}
