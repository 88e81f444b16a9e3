package downloader.tiktok.no.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.Host;

public class StartTest extends AppTest {
    @Test
    public void startShowsHomeAndReadsSettings() throws Exception {
        start();
        String screen = Host.screenText();
        for (String s : new String[]{"Home", "Download", "Video Downloader", "Let's Start for download video", "Paste"})
            assertTrue(s + " in\n" + screen, screen.contains(s));
        assertTrue(app()._viewdownload._eturl.getVisible());
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/Video Downloader").isDirectory());
        assertEquals("http://127.0.0.1:8787/token", main._tokenurl);
        assertEquals("http://127.0.0.1:8787/download", main._downloadurl);
        assertEquals("http://127.0.0.1:8787/head", main._headurl);
        assertEquals("http://127.0.0.1:8787/howto.html", main._wiurl);
        assertEquals("http://127.0.0.1:8787/support.html", main._supporturl);
    }

    @Test
    public void deniedPermissionStopsTheStart() throws Exception {
        // Set before Host.launch so that the start sees the permission denied.
        Host.grantPermission = false;
        Host.launch();
        Host.run(4000);
        assertEquals("No permission!", toast());
        // An uninitialized pview shows the start stopped before the home view was set up.
        assertFalse(app()._pview.IsInitialized());
        assertFalse(Host.screenText().contains("Home"));
    }
}
