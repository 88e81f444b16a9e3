// Stand-in for B4A's LayoutBuilder: loads res/layout/<name>.xml into a panel, binds each tagged view
// to the loading module's field, wires its events, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        ViewWrapperAndAnchor(View v) {
            vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics m = BA.applicationContext.getResources().getDisplayMetrics();
        double f = 1 + scaleRate * ((m.widthPixels + m.heightPixels) / ((320 + 480) * m.density) - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<View> v = a.vw;
            v.setLeft((int) (v.getLeft() * f));
            v.setTop((int) (v.getTop() * f));
            v.setWidth((int) (v.getWidth() * f));
            v.setHeight((int) (v.getHeight() * f));
            if (v.getObject() instanceof TextView) {
                TextView t = (TextView) v.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
            }
        }
    }

    /**
     * The layout is found as an Android XML layout resource by name, whereas B4A's LoadLayout
     * reads a designer file of that name from the app's assets.
     */
    public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        int id = BA.applicationContext.getResources().getIdentifier(name, "layout", BA.applicationContext.getPackageName());
        ViewGroup root = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(id, null, false);
        int w = ViewWrapper.width(parent), h = ViewWrapper.height(parent);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            place(v, w, h);
            parent.addView(v);
            bind(v, ba, views);
        }
        try {
            Method m = Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
            m.invoke(null, views, w, h, BA.applicationContext.getResources().getDisplayMetrics().density);
        } catch (ClassNotFoundException ignored) {
        }
    }

    /** Turns match_parent into the pixels left in the parent, down the tree. */
    private static void place(View v, int pw, int ph) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
        if (lp.width < 0)
            lp.width = pw - lp.leftMargin;
        if (lp.height < 0)
            lp.height = ph - lp.topMargin;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                place(((ViewGroup) v).getChildAt(i), lp.width, lp.height);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getTag() instanceof String) {
            String tag = (String) v.getTag();
            int c = tag.indexOf(':');
            String vname = (c < 0 ? tag : tag.substring(0, c)).toLowerCase(BA.cul);
            String ev = (c < 0 ? tag : tag.substring(c + 1)).toLowerCase(BA.cul);
            views.put(vname, new ViewWrapperAndAnchor(v));
            Object owner = ba.fieldOwner();
            Field f = null;
            try {
                f = owner.getClass().getField("_" + vname);
            } catch (NoSuchFieldException ignored) {
            }
            if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                f.set(owner, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) f.getType().newInstance(), v));
            } else if (f != null) {
                Object custom = f.getType().newInstance();
                f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, owner, ev);
                LabelWrapper lbl = new LabelWrapper();
                lbl.Initialize(ba, "");
                Map props = new Map();
                props.Initialize();
                f.getType().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(custom, v, lbl, props);
                f.set(owner, custom);
                return;
            }
            wireEvents(v, ba, ev);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(((ViewGroup) v).getChildAt(i), ba, views);
    }

    private static void wireEvents(View v, final BA ba, final String ev) {
        if (ba.subExists(ev + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, ev + "_click"));
        if (ba.subExists(ev + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(x, ev + "_longclick");
                return true;
            });
        if (v instanceof CompoundButton && ba.subExists(ev + "_checkedchange"))
            ((CompoundButton) v).setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, ev + "_checkedchange", checked));
        if (v instanceof EditText && ba.subExists(ev + "_textchanged")) {
            final EditText et = (EditText) v;
            et.addTextChangedListener(new TextWatcher() {
                String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(et, ev + "_textchanged", old, s.toString());
                }
            });
        }
    }
}
