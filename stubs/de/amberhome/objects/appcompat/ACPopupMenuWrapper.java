// Stand-in for AppCompat's ACPopupMenuWrapper: an android.widget.PopupMenu raising <event>_ItemClicked.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACPopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    public void Initialize(final BA ba, final String eventName, View anchor) {
        PopupMenu m = new PopupMenu(ba.context, anchor);
        m.setOnMenuItemClickListener(item -> {
            ba.raiseEvent(this, eventName + "_ItemClicked", ConvertToWrapper(new ACMenuItemWrapper(), item));
            return true;
        });
        setObject(m);
    }

    public void AddMenuItem(int id, CharSequence title, Drawable icon) {
        Menu menu = getObject().getMenu();
        menu.add(0, id, menu.size(), title).setIcon(icon);
    }

    public void Show() {
        getObject().show();
    }
}
