// Stand-in for the SplashFade B4X class: an asset image over the activity that fades out after a delay.
package downloader.tiktok.no.watermark;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class splashfade {
    /** Shows imageFile over the whole activity for durationMs, then fades it out over fadeMs and removes it. */
    public void _initialize(BA ba, ActivityWrapper activity, Class<?> module, String name, String imageFile, int gravity,
                            int durationMs, final int fadeMs, String direction) throws java.io.IOException {
        final ViewGroup root = activity.getObject();
        final ImageView iv = new ImageView(root.getContext());
        iv.setImageBitmap(BitmapFactory.decodeStream(BA.applicationContext.getAssets().open(imageFile)));
        iv.setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
        iv.setClickable(true);
        // stays above the views the activity loads after it
        iv.setTranslationZ(1000);
        root.addView(iv, new FrameLayout.LayoutParams(-1, -1));
        BA.handler.postDelayed(() -> iv.animate().alpha(0).setDuration(fadeMs), durationMs);
        BA.handler.postDelayed(() -> root.removeView(iv), durationMs + fadeMs);
    }
}
