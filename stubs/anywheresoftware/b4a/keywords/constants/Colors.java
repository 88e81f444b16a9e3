// Stand-in for B4A's Colors keyword constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int White = 0xffffffff, Black = 0xff000000, Transparent = 0;
}
