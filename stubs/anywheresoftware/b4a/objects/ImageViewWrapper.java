// Stand-in for B4A's ImageViewWrapper over an ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void SetBackgroundImageNew(Bitmap bmp) {
        getObject().setBackground(bmp == null ? null : new BitmapDrawable(getObject().getResources(), bmp));
    }

    /**
     * Ignores gravity, always FIT_XY; B4A applies the given gravity.
     */
    public void setGravity(int gravity) {
        getObject().setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setBitmap(Bitmap bmp) {
        getObject().setImageBitmap(bmp);
    }
}
