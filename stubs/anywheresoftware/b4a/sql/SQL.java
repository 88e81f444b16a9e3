// Stand-in for B4A's SQL library: only its CursorWrapper over android.database.Cursor is used.
package anywheresoftware.b4a.sql;

import android.database.Cursor;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        /** Walks from the first row: Robolectric's DownloadManager cursor has no moveToPosition. */
        public void setPosition(int row) {
            Cursor c = getObject();
            c.moveToFirst();
            for (int i = 0; i < row; i++)
                c.moveToNext();
        }

        public int GetInt(String column) {
            return getObject().getInt(getObject().getColumnIndexOrThrow(column));
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
