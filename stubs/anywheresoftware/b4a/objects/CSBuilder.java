// Stand-in for B4A's CSBuilder: a styled CharSequence; spans open at the current length and PopAll closes them.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CSBuilder extends AbsObjectWrapper<CharSequence> {
    private final ArrayList<Object[]> open = new ArrayList<>();

    private SpannableStringBuilder sb() {
        return (SpannableStringBuilder) getObject();
    }

    private CSBuilder open(Object span) {
        open.add(new Object[]{span, sb().length()});
        return this;
    }

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        sb().append(text);
        return this;
    }

    public CSBuilder Color(int color) {
        return open(new ForegroundColorSpan(color));
    }

    /** Text size in dip. */
    public CSBuilder Size(int size) {
        return open(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Bold() {
        return open(new StyleSpan(Typeface.BOLD));
    }

    public CSBuilder Typeface(Typeface typeface) {
        return open(new TypefaceSpan(typeface));
    }

    /** Shifts the baseline by that many pixels (positive = down). */
    public CSBuilder VerticalAlign(final int shift) {
        return open(new MetricAffectingSpan() {
            public void updateMeasureState(TextPaint p) {
                p.baselineShift += shift;
            }

            public void updateDrawState(TextPaint p) {
                p.baselineShift += shift;
            }
        });
    }

    public CSBuilder PopAll() {
        for (Object[] s : open)
            if ((int) s[1] < sb().length())
                sb().setSpan(s[0], (int) s[1], sb().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        open.clear();
        return this;
    }
}
