/*
 * Robolectric tests of how the download screen's URL field gets a link: from the paste label, from
 * the clipboard when the activity resumes, from a text share into a running or a cold-started app,
 * and from typed text. Each test reads the field through url(), and the two clipboard tests also
 * require the clipboard to hold no text after pasting. Tests that pause and resume the activity
 * advance the host by a fixed time with Host.run before asserting, so the resume handling has run
 * by then.
 */
package downloader.tiktok.no.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import host.Host;

public class PasteTest extends AppTest {
    /**
     * Exact link the clipboard and share tests feed in; the field must end up equal to it, with no
     * surrounding text.
     */
    static final String LINK = "https://www.tiktok.com/@a/video/7";

    /**
     * Clipboard of the Robolectric application, the same one the paste label reads from, as the
     * second click in the first test shows.
     */
    static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    static String url() {
        return app()._viewdownload._eturl.getText();
    }

    @Test
    public void pasteLabelPastesAndClearsTheClipboard() throws Exception {
        start();
        // A click while the clipboard is empty must leave the field empty.
        app()._viewdownload._lblink.getObject().performClick();
        assertEquals("", url());
        clipboard().setPrimaryClip(ClipData.newPlainText("", LINK));
        app()._viewdownload._lblink.getObject().performClick();
        assertEquals(LINK, url());
        // Pasting must also empty the clipboard, not just copy from it.
        assertFalse(b4a.util.BClipboard.hasText(main.processBA));
    }

    @Test
    public void resumeOnHomePastesALink() throws Exception {
        start();
        clipboard().setPrimaryClip(ClipData.newPlainText("", LINK));
        // Pausing then resuming brings the home screen back to the front, which must paste the
        // clipboard link with no click.
        Host.main.pause().resume();
        Host.run(1500);
        assertEquals(LINK, url());
        assertFalse(b4a.util.BClipboard.hasText(main.processBA));
    }

    @Test
    public void sharedLinkIsTakenOnce() throws Exception {
        start();
        // The shared text has words before the link, and only the link may reach the field.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this " + LINK);
        Host.main.pause().newIntent(share).resume();
        Host.run(1500);
        assertEquals(LINK, url());
        assertEquals(true, app()._pview.getVisible());
        // Clearing the field and resuming again must not bring the shared link back, so a share is
        // used at most once.
        app()._viewdownload._seturl("");
        Host.main.pause().resume();
        Host.run(1500);
        assertEquals("", url());
    }

    @Test
    public void linkSharedIntoAColdAppIsShown() throws Exception {
        Host.launch(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/reel/Cx9/"));
        Host.run(4000);
        assertEquals("https://www.instagram.com/reel/Cx9/", url());
        assertEquals(true, app()._pview.getVisible());
        // The cold start must not have logged an error from the activity_resume sub.
        assertFalse(logged("Error occurred on sub activity_resume"));
    }

    @Test
    public void typedTextIsCutToTheLink() throws Exception {
        start();
        // Each pair is typed text and the expected field text; only the first is cut to its link,
        // and the other three must stay exactly as typed.
        String[][] cases = {{"Look at this " + LINK, LINK}, {"go http://a.b", "go http://a.b"},
                {"HTTPS://EXAMPLE.COM/x?y=1 z", "HTTPS://EXAMPLE.COM/x?y=1 z"}, {"no link in this text", "no link in this text"}};
        for (String[] c : cases) {
            app()._viewdownload._eturl.setText(c[0]);
            assertEquals(c[1], url());
        }
    }
}
