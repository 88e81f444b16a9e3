/*
 * Tests the link lookup of the download view. lookUp types a link, taps the button and runs the
 * host for 3000 ms. The tests check the info text, the saved response, the thumbnail and the three
 * options, and the sweep of orphan thumbnails. Each error path is reached by swapping main's urls,
 * the backend content or the connection, and what was swapped is put back afterwards.
 */
package downloader.tiktok.no.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import host.Backend;
import host.Host;

public class LookupTest extends AppTest {
    static clviewdownload lookUp(String link) {
        clviewdownload v = app()._viewdownload;
        v._eturl.setText(link);
        v._btndownload.getObject().performClick();
        Host.run(3000);
        return v;
    }

    @Test
    public void lookupListsTheOptions() throws Exception {
        start();
        // A query string after the link is still accepted.
        clviewdownload v = lookUp(PasteTest.LINK + "?lang=en");
        assertTrue(v._lbinfo.getText(), v._lbinfo.getText().startsWith("Funny cat video\nSource : tiktok"));
        // The raw response is saved as ASSA.JSON in external storage.
        assertTrue(Files.readString(new File(Environment.getExternalStorageDirectory(), "ASSA.JSON").toPath()).contains("\"links\""));
        assertNotNull(v._ivthumbnail.getObject().getDrawable());
        assertEquals(1, v._clvdownload._getsize());
        B4XViewWrapper row = v._clvdownload._getpanel(0);
        String[] types = {"JPG", "MP3", "MP4"};
        for (int i = 0; i < 3; i++) {
            assertTrue(row.GetView(i).getText().contains(" " + types[i] + "\n"));
            String[] tag = (String[]) row.GetView(i).getTag();
            // The tag is url, folder, file name. For i = 1 that is .../media/7.mp3, the root path
            // plus tiktok, and Funny cat video.mp3.
            assertEquals("http://127.0.0.1:8787/media/7." + types[i].toLowerCase(), tag[0]);
            assertEquals(main._rootdirpath + "tiktok", tag[1]);
            assertEquals("Funny cat video." + types[i].toLowerCase(), tag[2]);
        }
    }

    @Test
    public void thumbnailSweepKeepsThoseWithMedia() throws Exception {
        start();
        File d = Files.createTempDirectory("tiktok").toFile(), thumbs = new File(d, ".thumb");
        thumbs.mkdir();
        for (String n : new String[]{"clip.mp4", ".thumb/.clip.jpg", ".thumb/.gone.jpg"})
            Files.write(new File(d, n).toPath(), new byte[]{1});
        // A thumbnail .clip.jpg is kept because clip.mp4 sits beside .thumb, while .gone.jpg has
        // no media and is deleted.
        app()._viewdownload._deletethumbnail(thumbs.getPath());
        Host.run(500);
        assertTrue(new File(thumbs, ".clip.jpg").exists());
        assertFalse(new File(thumbs, ".gone.jpg").exists());
    }

    @Test
    public void lookupErrors() throws Exception {
        start();
        lookUp("");
        assertEquals("link not valid", toast());
        // Empty and non-http links both end in the same toast.
        lookUp("ftp://example.com/video/7");
        assertEquals("link not valid", toast());
        lookUp(PasteTest.LINK.replace("/7", "/999"));
        assertNotNull(findText("Someting wrong,"));
        String downloadUrl = main._downloadurl;
        // With the download url pointed at the help page, the lookup finds no download url.
        main._downloadurl = main._wiurl;
        assertEquals("Url Download not found", lookUp(PasteTest.LINK)._lbinfo.getText());
        main._downloadurl = downloadUrl;
        String headUrl = main._headurl;
        // A head url that does not answer leaves no dialog showing.
        main._headurl = "http://127.0.0.1:8787/none";
        lookUp(PasteTest.LINK);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        main._headurl = headUrl;
        File media = Files.createTempDirectory("media").toFile();
        // A token page holding a stale value makes the lookup fail into the error text.
        Files.writeString(new File(media, "token.html").toPath(), "<input type=\"hidden\" name=\"token\" id=\"token\" value=\"stale\">");
        Backend.stop();
        // The backend restarts serving only this temporary folder.
        Backend.start(media);
        main._tokenurl = "http://127.0.0.1:8787/media/token.html";
        lookUp(PasteTest.LINK);
        assertNotNull(findText("Error ...\nPlease try again with another URL"));
        Backend.stop();
        Context c = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the broadcast makes starter._updateconnection set _connected to
        // false, so the lookup stops at the No Connection dialog.
        c.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.run(100);
        lookUp(PasteTest.LINK);
        assertEquals("No Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
