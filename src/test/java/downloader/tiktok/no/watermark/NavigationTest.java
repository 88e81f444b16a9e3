/*
 * Tests the back key, the exit dialog and the dots menu of main. back sends KEYCODE_BACK straight
 * to onKeyDown and runs the host. exitDialog presses back once more and checks that the exit
 * question shows. menu opens the popup and fires the listener for the item with a given title, and
 * dialogPage waits for the web view dialog that some items open.
 */
package downloader.tiktok.no.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import b4a.example3.customlistview;
import host.Backend;
import host.Host;

public class NavigationTest extends AppTest {
    @After
    public void restartBackend() {
        Backend.start(Backend.defaultMedia());
    }

    static void back() {
        // The key goes to onKeyDown directly, not through window dispatch.
        app().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.run(600);
    }

    static View row(customlistview l, int i) {
        return (View) ((View) l._getpanel(i).getObject()).getParent();
    }

    static AlertDialog exitDialog() {
        back();
        // The latest alert must be the exit one, showing and with its question as message.
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertEquals("Are you sure exit application?", shadowOf(d).getMessage().toString());
        return d;
    }

    @Test
    public void backKeyWalksBackToTheExitDialog() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Clips");
        dir.mkdirs();
        for (String n : new String[]{"a.mp4", "b.mp4"})
            Files.write(new File(dir, n).toPath(), new byte[]{1});
        start();
        // The array has the shape of an option tag (url, folder, file name) and opens the player
        // without a lookup.
        main._streaming(new String[]{"http://127.0.0.1:8787/media/yt1.mp4", dir.getPath(), "Cooking.mp4"});
        Host.run(600);
        assertTrue(app()._pplayer.getVisible());
        back();
        assertFalse(app()._pplayer.getVisible());
        assertTrue(app()._pview.getVisible());

        ((ViewGroup) findText("Home").getParent().getParent()).getChildAt(1).performClick();
        // The click above goes to the second child of the tab bar that holds Home's label two
        // levels down, which opens the history tab.
        Host.run(600);
        clhistory h = app()._historypage;
        int i = 0;
        // Folder rows carry the folder name as their value; the loop stops at Clips.
        while (!"Clips".equals(h._clvdownload._getvalue(i)))
            i++;
        row(h._clvdownload, i).performClick();
        Host.run(600);
        assertEquals(2, h._clv2._getsize());
        row(h._clv2, 0).performLongClick();
        assertTrue(h._ischeckboxvisible());
        // Each back undoes one level in turn: first selection mode, then the file list, then the
        // history tab, and finally the exit dialog from home.
        back();
        assertFalse(h._ischeckboxvisible());
        assertTrue(h._pclv2.getVisible());
        back();
        assertTrue(h._pclv1.getVisible());
        assertFalse(h._pclv2.getVisible());
        back();
        assertEquals(0, app()._astabmenu_horizontal._getcurrentindex());
        assertTrue(app()._pview.getVisible());
        exitDialog();
    }

    @Test
    public void exitDialogAnswers() throws Exception {
        start();
        while (nextActivity() != null) ;
        AlertDialog d = exitDialog();
        // Cancel only closes the dialog: main stays open and nothing is started.
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.run(300);
        assertEquals("Cancel", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertFalse(app().isFinishing());
        assertNull(nextActivity());
        d = exitDialog();
        assertEquals("Rating APP", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.run(300);
        Intent i = nextActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Rating opens the store page for the app's package while main stays open.
        assertEquals("market://details?id=downloader.tiktok.no.watermark", i.getDataString());
        assertFalse(app().isFinishing());
        d = exitDialog();
        assertEquals("Yes", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(300);
        // Yes finishes main.
        assertTrue(app().isFinishing());
    }

    static void menu(String title) {
        app()._viewdownload._lbdotmenu.getObject().performClick();
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        Menu m = p.getMenu();
        // The listener is fired directly for each item whose title matches; an unknown title
        // clicks nothing.
        for (int i = 0; i < m.size(); i++)
            if (m.getItem(i).getTitle().toString().equals(title))
                shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(m.getItem(i));
        Host.run(300);
    }

    static WebView web(View v) {
        if (v instanceof WebView && v.isShown())
            return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null)
                    return w;
            }
        return null;
    }

    static WebView dialogPage() {
        View root = app().getWindow().getDecorView();
        // Waits up to 5000 for a shown WebView and the CLose label together.
        assertTrue(Host.until(() -> web(root) != null && findText("CLose") != null, 5000));
        return web(root);
    }

    static void close() {
        findText("CLose").performClick();
        Host.run(300);
        // Closing removes both the label and the web view.
        assertNull(findText("CLose"));
        assertNull(web(app().getWindow().getDecorView()));
    }

    @Test
    public void menuPagesOpenInTheDialog() throws Exception {
        start();
        app()._viewdownload._lbdotmenu.getObject().performClick();
        Menu m = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        String[] items = {"How to download", "Support Website", "Share App", "Family Apps (AD)"};
        assertEquals(items.length, m.size());
        for (int i = 0; i < items.length; i++)
            assertEquals(items[i], m.getItem(i).getTitle().toString());
        menu("How to download");
        // How to download loads main._wiurl in the dialog's web view.
        assertEquals(main._wiurl, shadowOf(dialogPage()).getLastLoadedUrl());
        close();
        Backend.stop();
        menu("Support Website");
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(dialogPage()).getLastLoadDataWithBaseURL();
        assertNotNull(page);
        // With the backend stopped, Support Website falls back to local html containing No
        // Internet.
        assertTrue(page.data.contains("No Internet"));
        close();
    }

    @Test
    public void storeIntentsAndShareApp() throws Exception {
        start();
        menu("Share App");
        Intent i = nextActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        // Share App sends plain text holding the store link of the package.
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=downloader.tiktok.no.watermark"));
        menu("Family Apps (AD)");
        i = nextActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Family Apps opens a store search by publisher.
        assertEquals("market://search?q=pub:Example+Studio", i.getDataString());
    }
}
