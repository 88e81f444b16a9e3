// Stand-in for B4A's File keyword over java.io, with the assets folder read through AssetManager.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    private static java.io.File f(String dir, String name) {
        return new java.io.File(dir, name);
    }

    public String getDirAssets() {
        return ASSETS;
    }

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String Combine(String dir, String name) {
        return f(dir, name).getPath();
    }

    /**
     * Unlike B4A, File.DirAssets gets no special case here: this looks for a disk path under a
     * relative AssetsDir folder, not in the packaged assets.
     */
    public boolean Exists(String dir, String name) {
        return f(dir, name).exists();
    }

    public boolean Delete(String dir, String name) {
        return f(dir, name).delete();
    }

    public long LastModified(String dir, String name) {
        return f(dir, name).lastModified();
    }

    public void MakeDir(String parent, String dir) throws IOException {
        java.io.File d = f(parent, dir);
        if (!d.mkdirs() && !d.isDirectory())
            throw new IOException("Cannot create folder: " + d);
    }

    public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = dirSource.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileSource)
                : new java.io.FileInputStream(f(dirSource, fileSource));
             OutputStream out = new FileOutputStream(f(dirTarget, fileTarget))) {
            Copy2(in, out);
        }
    }

    public void Copy2(InputStream in, OutputStream out) throws IOException {
        in.transferTo(out);
        out.close();
    }

    public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(f(dir, name), append));
    }

    public void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(f(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public List ListFiles(String dir) throws IOException {
        // As with Exists, File.DirAssets is not read from the packaged assets here, unlike B4A, so
        // it is listed as a relative disk folder.
        String[] names = f(dir, "").list();
        if (names == null)
            throw new IOException("Cannot list folder: " + dir);
        List l = new List();
        l.Initialize();
        for (String n : names)
            l.Add(n);
        return l;
    }

    /** Lists the folder after the caller has yielded, then raises complete(success, files) with the returned sender. */
    public Object ListFilesAsync(final BA ba, final String dir) {
        final Object sender = new Object();
        BA.handler.post(() -> {
            List files = new List();
            files.Initialize();
            boolean success = true;
            try {
                files = ListFiles(dir);
            } catch (IOException e) {
                success = false;
            }
            ba.raiseEvent(sender, "complete", success, files);
        });
        return sender;
    }
}
