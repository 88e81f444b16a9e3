// Stand-in for the ASTabMenu B4X class: a bottom bar of tabs (icon above text) raising TabClick(index).
package downloader.tiktok.no.watermark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class astabmenu {
    private BA ba;
    private Object callback;
    private String eventName;
    private LinearLayout bar;
    private int current;

    public void _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName;
    }

    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        bar = new LinearLayout(((View) base).getContext());
        ((ViewGroup) base).addView(bar, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Adds a tab with that background colour; tag is kept as the tab view's tag. */
    public void _addtab(int color, String text, Bitmap icon, String tag) {
        LinearLayout tab = new LinearLayout(bar.getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setBackgroundColor(color);
        tab.setTag(tag);
        ImageView iv = new ImageView(tab.getContext());
        iv.setImageBitmap(icon);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tab.addView(iv, new LinearLayout.LayoutParams(-1, 0, 1));
        TextView tv = new TextView(tab.getContext());
        tv.setText(text);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tab.addView(tv, new LinearLayout.LayoutParams(-1, -2));
        tab.setOnClickListener(v -> _setselectedtab(bar.indexOfChild(v), true, false));
        bar.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        show();
    }

    /** The glyph drawn in the FontAwesome typeface, centred on a bitmap of about size dip square. */
    public Bitmap _fonttobitmap(String text, boolean bold, float size, int color) {
        int px = Math.max(1, Common.DipToCurrent((int) size));
        Bitmap b = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(TypefaceWrapper.getFONTAWESOME());
        p.setFakeBoldText(bold);
        p.setTextSize(px * 0.8f);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        Rect r = new Rect();
        p.getTextBounds(text, 0, text.length(), r);
        new Canvas(b).drawText(text, px / 2f, px / 2f - r.exactCenterY(), p);
        return b;
    }

    public int _getcurrentindex() {
        return current;
    }

    /** Selects the tab; TabClick is raised unless silent. */
    public void _setselectedtab(int index, boolean animated, boolean silent) {
        current = index;
        show();
        if (!silent) {
            BA t = BA.of(callback);
            (t == null ? ba : t).raiseEvent(null, eventName + "_TabClick", index);
        }
    }

    private void show() {
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            tab.setSelected(i == current);
            ((TextView) tab.getChildAt(1)).setTextColor(i == current ? 0xFFFF3083 : 0xFF606060);
        }
    }
}
