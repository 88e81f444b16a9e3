// Stand-in for B4A's ConcreteViewWrapper: a ViewWrapper over any View.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
