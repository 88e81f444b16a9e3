/*
 * Walks a download end to end against the backend. lookUp fills the option row, and a click on an
 * option runs the download dialog and service. The test then plays DownloadManager by setting the
 * request's status and broadcasting completion. It checks the enqueued request, the toast, the
 * notification and that downloaderservice has stopped. It also covers the stream, cancel, remove,
 * failure and bad-url paths.
 */
package downloader.tiktok.no.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import host.Host;

public class DownloadTest extends AppTest {
    static final String YOUTUBE = "https://www.youtube.com/shorts/yt1";

    static DownloadManager manager() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    static ShadowDownloadManager.ShadowRequest lastRequest() {
        // downloaderservice._downloadid holds the id of the latest enqueued request, so this
        // returns the last request the service made.
        return shadowOf(shadowOf(manager()).getRequest(downloaderservice._downloadid));
    }

    static void complete() {
        // The broadcast carries the same id the service enqueued, as DownloadManager does, so the
        // service treats it as its own download.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloaderservice._downloadid));
        Host.run(300);
    }

    static B4XViewWrapper option(int i) {
        // Returns view i of the first option row. After a lookup of PasteTest.LINK, views 0, 1 and
        // 2 are the JPG, MP3 and MP4 options, so option(2) is the MP4.
        return app()._viewdownload._clvdownload._getpanel(0).GetView(i);
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Host.run(500);
    }

    @Test
    public void downloadFromTapToSuccess() throws Exception {
        start();
        LookupTest.lookUp(PasteTest.LINK);
        ((android.view.View) option(2).getObject()).performClick();
        // The progress dialog is checked before Host.run, while no request has been made yet.
        assertEquals("Start Download", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        Host.run(500);
        assertEquals(1, shadowOf(manager()).getRequestCount());
        ShadowDownloadManager.ShadowRequest r = lastRequest();
        assertEquals("http://127.0.0.1:8787/media/7.mp4", r.getUri().toString());
        // The destination is the root path, then the folder and the name from the option's tag:
        // rootdirpath + "tiktok/" + "Funny cat video.mp4".
        assertEquals("file://" + main._rootdirpath + "tiktok/Funny cat video.mp4", r.getDestination().toString());
        assertEquals("Funny cat video.mp4", r.getTitle().toString());
        assertEquals("AIO Video", r.getDescription().toString());
        assertEquals(android.util.Pair.create("User-Agent", utils._builduseragent(null, starter._useragent)), r.getRequestHeaders().get(0));
        // The status is set before the broadcast so it is in place when the service handles
        // completion.
        r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        complete();
        assertEquals("Download Success", toast());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Successfully Funny cat video.mp4", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
        // The service is gone once the completion has been handled.
        assertNull(downloaderservice.mostCurrent);
    }

    @Test
    public void streamAndBack() throws Exception {
        start();
        LookupTest.lookUp(YOUTUBE);
        ((android.view.View) option(0).getObject()).performClick();
        assertEquals("Cooking in five minutes.mp4", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // NEGATIVE streams instead of downloading; the player panel replaces the view and the
        // bottom bar.
        answer(AlertDialog.BUTTON_NEGATIVE);
        clvideoplayer p = app()._videoplayer;
        assertTrue(app()._pplayer.getVisible());
        assertFalse(app()._pview.getVisible() || app()._pnavbottom.getVisible());
        assertEquals("Cooking in five minutes.mp4", p._lbback.getText());
        assertEquals("[http://127.0.0.1:8787/media/yt1.mp4]", p._player.getSources().toString());
        assertEquals("playing", p._player.getState());
        p._lbback.getObject().performClick();
        Host.run(500);
        // Tapping the back label releases the player and shows the view again.
        assertEquals("released", p._player.getState());
        assertTrue(app()._pview.getVisible());
        assertFalse(app()._pplayer.getVisible());
    }

    @Test
    public void cancelledAndFailedDownloads() throws Exception {
        start();
        LookupTest.lookUp(YOUTUBE);
        ((android.view.View) option(0).getObject()).performClick();
        // NEUTRAL backs out: no service is left and nothing is enqueued.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertNull(downloaderservice.mostCurrent);
        assertEquals(0, shadowOf(manager()).getRequestCount());
        ((android.view.View) option(0).getObject()).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // Removing the request before the completion broadcast leads to the cancel toast.
        manager().remove(downloaderservice._downloadid);
        complete();
        assertEquals("Download has been canncel", toast());
        ((android.view.View) option(0).getObject()).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // A failed status is reported in the log with a status reason line.
        lastRequest().setStatus(DownloadManager.STATUS_FAILED);
        complete();
        assertTrue(logged("Status Reason = "));
        // The tag holds the url, folder and file name. Only the url is swapped for an ftp one, to
        // reach the error text.
        String[] tag = (String[]) option(0).getTag();
        ((android.view.View) option(0).getObject()).setTag(new String[]{"ftp://example.com/yt1.mp4", tag[1], tag[2]});
        ((android.view.View) option(0).getObject()).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertNotNull(findText("Error ...\nPlease try again with another URL"));
    }
}
