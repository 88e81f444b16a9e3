// Stand-in for the xCustomListView B4X class: a scrolling vertical list of panels with click and visible-range events.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
    private BA ba;
    private Object callback;
    private String eventName;
    private ViewGroup base;
    private ScrollView sv;
    private FrameLayout container;
    private final ArrayList<View> rows = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    private boolean posted;
    private int first = -1, last = -1, total;

    public void _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName;
    }

    /**
     * lbl and props are ignored, so designer settings such as divider and pressed colours have no
     * effect, unlike xCustomListView, which reads them.
     */
    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        this.base = (ViewGroup) base;
        sv = new ScrollView(this.base.getContext());
        container = new FrameLayout(sv.getContext());
        sv.addView(container, new FrameLayout.LayoutParams(-1, -2));
        this.base.addView(sv, new FrameLayout.LayoutParams(-1, -1));
        sv.setOnScrollChangeListener((v, x, y, ox, oy) -> range(false));
    }

    private void raise(String event, Object... args) {
        BA t = BA.of(callback);
        (t == null ? ba : t).raiseEvent(null, eventName + event, args);
    }

    private void range(boolean force) {
        int f = 0, l = -1, y = sv.getScrollY(), bottom = y + ViewWrapper.height(base);
        for (int i = 0; i < rows.size(); i++) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) rows.get(i).getLayoutParams();
            if (p.topMargin + p.height <= y)
                f = i + 1;
            else if (p.topMargin < bottom)
                l = i;
        }
        if (force || f != first || l != last)
            raise("_VisibleRangeChanged", first = f, last = l);
    }

    /** Adds the panel below the others, at its layout height, inside a clickable row. */
    public void _add(B4XViewWrapper pnl, Object value) {
        View v = (View) pnl.getObject();
        FrameLayout row = new FrameLayout(container.getContext());
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-1, ViewWrapper.height(v));
        p.topMargin = total;
        total += p.height;
        row.addView(v);
        row.setOnClickListener(x -> raise("_ItemClick", rows.indexOf(x), values.get(rows.indexOf(x))));
        row.setOnLongClickListener(x -> {
            raise("_ItemLongClick", rows.indexOf(x), values.get(rows.indexOf(x)));
            return true;
        });
        container.addView(row, p);
        rows.add(row);
        values.add(value);
        if (!posted) {
            posted = true;
            BA.handler.post(() -> {
                posted = false;
                range(true);
            });
        }
    }

    public void _addtextitem(String text, Object value) {
        TextView t = new TextView(container.getContext());
        t.setText(text);
        t.setTextColor(0xFF202020);
        t.setGravity(android.view.Gravity.CENTER_VERTICAL);
        t.setPadding(Common.DipToCurrent(10), 0, Common.DipToCurrent(10), 0);
        t.setLayoutParams(new FrameLayout.LayoutParams(-1, Common.DipToCurrent(60)));
        _add(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), t), value);
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    public void _clear() {
        container.removeAllViews();
        rows.clear();
        values.clear();
        sv.scrollTo(0, 0);
        first = last = -1;
        total = 0;
    }

    public B4XViewWrapper _getpanel(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) rows.get(index)).getChildAt(0));
    }

    public int _getsize() {
        return rows.size();
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }
}
