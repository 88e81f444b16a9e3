// Stand-in for B4A's B4XViewWrapper (XUI): one wrapper over any view, panel, label or check box.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    public void AddView(View v, int left, int top, int width, int height) {
        ViewWrapper.addView((ViewGroup) view(), v, left, top, width, height);
    }

    public B4XViewWrapper GetView(int index) {
        return ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) view()).getChildAt(index));
    }

    public int getNumberOfViews() {
        return ((ViewGroup) view()).getChildCount();
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        ViewWrapper.loadLayout((ViewGroup) view(), name, ba);
    }

    /**
     * The duration is ignored and the view jumps straight to its new bounds, whereas B4A animates
     * the change over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper.setLayout(view(), left, top, width, height);
    }

    public int getWidth() {
        return ViewWrapper.width(view());
    }

    public int getHeight() {
        return ViewWrapper.height(view());
    }

    public void setTop(int top) {
        ConvertToWrapper(new ConcreteViewWrapper(), view()).setTop(top);
    }

    public boolean getChecked() {
        return ((CompoundButton) view()).isChecked();
    }

    public void setChecked(boolean checked) {
        ((CompoundButton) view()).setChecked(checked);
    }

    public String getText() {
        return ((TextView) view()).getText().toString();
    }

    public void setText(CharSequence text) {
        ((TextView) view()).setText(text);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setVisible(boolean visible) {
        ConvertToWrapper(new ConcreteViewWrapper(), view()).setVisible(visible);
    }

    public static class XUI {
        public final int DialogResponse_Positive = -1;

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            return ConvertToWrapper(new B4XViewWrapper(), new BALayout(ba.context));
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.typeface = typeface;
            f.size = size;
            return f;
        }
    }

    public static class B4XFont {
        public Typeface typeface;
        public float size;
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
