// Stand-in for B4A's DialogResponse keyword constants (the AlertDialog button codes).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
}
