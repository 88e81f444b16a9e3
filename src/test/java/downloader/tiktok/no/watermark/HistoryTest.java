/*
 * Tests the history page. Folders under external storage are listed, and a folder opens into its
 * file list. Selection mode selects and deletes files. Files are opened or shared through the
 * shared folder of starter._provider, and a folder with a thumbnail subfolder is deleted whole.
 * folder builds the test files, and openFolder brings the test to the file list of tiktok.
 */
package downloader.tiktok.no.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;
import host.Host;

public class HistoryTest extends AppTest {
    /**
     * The package name plus ".provider", as fileprovider builds it.
     */
    static final String AUTHORITY = "downloader.tiktok.no.watermark.provider";

    static File folder(String name) throws Exception {
        File d = new File(Environment.getExternalStorageDirectory(), name);
        new File(d, ".thumb").mkdirs();
        String[] files = {"a.mp4", "b.mp3", "c.jpg"};
        for (int i = 0; i < files.length; i++) {
            File f = new File(d, files[i]);
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            // Modified times of 1_600_000_000_000 plus 0, 60_000 and 120_000 ms make a the oldest
            // and c the newest, so the file list below reads c, b, a.
            f.setLastModified(1_600_000_000_000L + i * 60_000L);
        }
        // Only a.mp4 gets a thumbnail, named with a leading dot and the jpg extension.
        Files.copy(new File("stubs/media/7.jpg").toPath(), new File(d, ".thumb/.a.jpg").toPath());
        return d;
    }

    static clhistory history() {
        return app()._historypage;
    }

    /**
     * The tab's label is found by text, and its parent is what takes the click.
     */
    static void downloadTab() {
        ((View) findText((View) app()._pnavbottom.getObject(), "Download").getParent()).performClick();
        Host.run(1000);
    }

    static boolean visible(B4XViewWrapper v) {
        return ((View) v.getObject()).getVisibility() == View.VISIBLE;
    }

    static View row(customlistview clv, int i) {
        // The click listener sits on the panel's parent, not on the panel itself.
        return (View) ((View) clv._getpanel(i).getObject()).getParent();
    }

    static void openFolder() throws Exception {
        folder("tiktok");
        start();
        downloadTab();
        customlistview clv = history()._clvdownload;
        for (int i = 0; i < clv._getsize(); i++)
            if (clv._getpanel(i).GetView(0).getText().equals("TIKTOK")) {
                // Folder rows show the name in upper case, so folder tiktok shows TIKTOK, and view
                // 1 holds a single fixed glyph.
                assertEquals(String.valueOf((char) 0xf105), clv._getpanel(i).GetView(1).getText());
                row(clv, i).performClick();
                Host.run(1000);
                return;
            }
        throw new AssertionError("no TIKTOK row");
    }

    @Test
    public void folderListToFileList() throws Exception {
        openFolder();
        assertTrue(app()._phistory.getVisible());
        assertFalse(app()._pview.getVisible());
        assertTrue(history()._pclv2.getVisible());
        customlistview clv = history()._clv2;
        String[] names = {"c.jpg", "b.mp3", "a.mp4"};
        assertEquals(3, clv._getsize());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((clhistory._carddata) clv._getvalue(i)).Title);
            B4XViewWrapper p = clv._getpanel(i);
            // A file row has four views: view 1 is the name, and views 2 and 3 are swapped by
            // selection mode.
            assertEquals(4, p.getNumberOfViews());
            assertEquals(names[i], p.GetView(1).getText());
        }
    }

    @Test
    public void selectAllAndDelete() throws Exception {
        openFolder();
        customlistview clv = history()._clv2;
        row(clv, 0).performLongClick();
        for (int i = 0; i < 3; i++) {
            // After the long click, view 3 (the check box) shows and view 2 hides on every row.
            assertTrue(visible(clv._getpanel(i).GetView(3)));
            assertFalse(visible(clv._getpanel(i).GetView(2)));
        }
        assertTrue(history()._lbselectall.getVisible());
        assertTrue(history()._lbdelete.getVisible());
        history()._lbselectall.getObject().performClick();
        for (int i = 0; i < 3; i++)
            assertTrue(clv._getpanel(i).GetView(3).getChecked());
        history()._lbdelete.getObject().performClick();
        Host.run(1000);
        assertEquals("Delete successfully", toast());
        assertFalse(history()._lbdelete.getVisible());
        // With every file deleted, the page returns to the folder list.
        assertTrue(history()._pclv1.getVisible());
    }

    @Test
    public void selectionInAFolderLongerThanTheLoadedRows() throws Exception {
        File d = new File(Environment.getExternalStorageDirectory(), "tiktok");
        d.mkdirs();
        for (int i = 0; i < 40; i++) {
            File f = new File(d, "v" + i + ".mp4");
            Files.write(f.toPath(), new byte[]{1});
            f.setLastModified(1_700_000_000_000L - i * 60_000L);
        }
        openFolder();
        customlistview clv = history()._clv2;
        // Forty files plus the three from folder make 43 rows, so index 42 is the last. That row
        // has no views yet because it has not been built.
        assertEquals(0, clv._getpanel(42).getNumberOfViews());
        row(clv, 0).performLongClick();
        history()._lbselectall.getObject().performClick();
        history()._lbdelete.getObject().performClick();
        Host.run(1000);
        // Select all and delete must also cover rows not built yet, without an error in any sub.
        assertFalse(logged("Error occurred on sub"));
        assertEquals("Delete successfully", toast());
    }

    @Test
    public void sendIntentAndShareFile() throws Exception {
        String dir = folder("tiktok").getPath();
        start();
        while (nextActivity() != null) ;
        fc._sendintent(main.processBA, "mp4", dir, "a.mp4");
        Host.run(500);
        Intent view = nextActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals(AUTHORITY, view.getData().getAuthority());
        assertTrue(new File(starter._provider._sharedfolder, "a.mp4").isFile());

        fc._sharefile(main.processBA, "jpg", dir, "c.jpg");
        Host.run(500);
        Intent send = nextActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AUTHORITY, stream.getAuthority());
        assertEquals("c.jpg", stream.getLastPathSegment());
        assertTrue(new File(starter._provider._sharedfolder, "c.jpg").isFile());
    }

    @Test
    public void deleteFolderWithThumb() throws Exception {
        File x = folder("X");
        start();
        downloadTab();
        // Called directly on folder X, which holds the .thumb subfolder as well as the files.
        history()._deletefolder(x.getPath());
        Host.run(1000);
        assertFalse(x.exists());
    }
}
