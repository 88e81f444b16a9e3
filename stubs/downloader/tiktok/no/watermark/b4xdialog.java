// Stand-in for the B4XDialog B4X class: a custom view shown over a dim overlay, with buttons completing a resumable sub.
package downloader.tiktok.no.watermark;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
    public int _backgroundcolor = 0xFF555555, _bordercolor = 0xFFFFFFFF, _buttonstextcolor = 0xFF89D5FF;
    private ViewGroup parent;

    public void _initialize(BA ba, B4XViewWrapper parent) {
        this.parent = (ViewGroup) parent.getObject();
    }

    /** Shows content with a button per non-empty text; a tap closes it and completes with -1 (yes), -2 (no) or -3 (cancel). */
    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, String yes, String no, String cancel) {
        final BA.ResumableSub rs = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
            }
        };
        Context c = parent.getContext();
        final FrameLayout overlay = new FrameLayout(c);
        overlay.setBackgroundColor(0x80000000);
        overlay.setClickable(true);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(_backgroundcolor);
        bg.setStroke(Common.DipToCurrent(1), _bordercolor);
        box.setBackground(bg);
        box.addView((View) content.getObject(), new LinearLayout.LayoutParams(content.getWidth(), content.getHeight()));
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        String[] texts = {yes, no, cancel};
        for (int i = 0; i < 3; i++)
            if (texts[i].length() > 0) {
                final int response = -1 - i;
                TextView b = new TextView(c);
                b.setText(texts[i]);
                b.setTextColor(_buttonstextcolor);
                b.setPadding(Common.DipToCurrent(16), Common.DipToCurrent(10), Common.DipToCurrent(16), Common.DipToCurrent(10));
                b.setOnClickListener(v -> {
                    parent.removeView(overlay);
                    Common.ReturnFromResumableSub(rs, response);
                });
                buttons.addView(b);
            }
        box.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        overlay.addView(box, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        parent.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }
}
