// Stand-in for B4A's B4AActivity: what an activity module offers its menu builder.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
