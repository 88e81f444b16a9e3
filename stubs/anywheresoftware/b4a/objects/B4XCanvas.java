// Stand-in for B4A's B4XCanvas: draws on a bitmap the size of a view, measures text, makes a bitmap copy.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;

    public static class B4XRect extends RectF {
        public float getCenterX() {
            return centerX();
        }

        public float getCenterY() {
            return centerY();
        }

        public float getHeight() {
            return height();
        }

        public float getTop() {
            return top;
        }
    }

    /**
     * Draws only on a bitmap of its own that is never put on the view, so DrawText shows nothing
     * on screen; B4A's B4XCanvas draws onto the view it is initialized with.
     */
    public void Initialize(B4XViewWrapper view) {
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    private static Paint paint(B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * BA.applicationContext.getResources().getDisplayMetrics().density);
        return p;
    }

    /** The text's bounds relative to its baseline. */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect r = new Rect();
        paint(font).getTextBounds(text, 0, text.length(), r);
        B4XRect b = new B4XRect();
        b.set(r);
        return b;
    }

    public B4XRect getTargetRect() {
        B4XRect b = new B4XRect();
        b.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return b;
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint p = paint(font);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    public void Release() {
        canvas = null;
        bitmap = null;
    }
}
