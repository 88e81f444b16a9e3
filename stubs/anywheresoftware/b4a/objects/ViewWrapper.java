// Stand-in for B4A's ViewWrapper: a view's position and size live in its layout params (margins).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    static ViewGroup.MarginLayoutParams lp(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof ViewGroup.MarginLayoutParams)
            return (ViewGroup.MarginLayoutParams) p;
        FrameLayout.LayoutParams f = p == null ? new FrameLayout.LayoutParams(0, 0) : new FrameLayout.LayoutParams(p);
        v.setLayoutParams(f);
        return f;
    }

    public static int width(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p != null && p.width >= 0 ? p.width : v.getWidth();
    }

    public static int height(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        return p != null && p.height >= 0 ? p.height : v.getHeight();
    }

    static void setLayout(View v, int left, int top, int width, int height) {
        ViewGroup.MarginLayoutParams p = lp(v);
        p.leftMargin = left;
        p.topMargin = top;
        p.width = width;
        p.height = height;
        v.setLayoutParams(p);
    }

    static void addView(ViewGroup parent, View v, int left, int top, int width, int height) {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
        p.leftMargin = left;
        p.topMargin = top;
        parent.addView(v, p);
    }

    static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout(parent, name, ba);
    }

    public int getLeft() {
        return lp(getObject()).leftMargin;
    }

    public int getTop() {
        return lp(getObject()).topMargin;
    }

    public int getWidth() {
        return width(getObject());
    }

    public int getHeight() {
        return height(getObject());
    }

    public void setLeft(int left) {
        ViewGroup.MarginLayoutParams p = lp(getObject());
        p.leftMargin = left;
        getObject().setLayoutParams(p);
    }

    public void setTop(int top) {
        ViewGroup.MarginLayoutParams p = lp(getObject());
        p.topMargin = top;
        getObject().setLayoutParams(p);
    }

    public void setWidth(int width) {
        ViewGroup.MarginLayoutParams p = lp(getObject());
        p.width = width;
        getObject().setLayoutParams(p);
    }

    public void setHeight(int height) {
        ViewGroup.MarginLayoutParams p = lp(getObject());
        p.height = height;
        getObject().setLayoutParams(p);
    }

    /**
     * The duration is ignored here and the new bounds apply at once, whereas B4A's
     * SetLayoutAnimated moves and resizes the view over that many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLayout(getObject(), left, top, width, height);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The duration is ignored and the visibility changes at once, whereas B4A's SetVisibleAnimated
     * fades the view in or out over that time.
     */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
    }

    /** The background becomes a GradientDrawable of that colour, so its corners can be rounded. */
    public void setColor(int color) {
        Drawable d = getObject().getBackground();
        GradientDrawable g = d instanceof GradientDrawable ? (GradientDrawable) d : new GradientDrawable();
        g.setColor(color);
        getObject().setBackground(g);
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }
}
