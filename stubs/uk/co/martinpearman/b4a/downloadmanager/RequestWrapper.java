// Stand-in for Martin Pearman's DownloadManager RequestWrapper over DownloadManager.Request.
package uk.co.martinpearman.b4a.downloadmanager;

import android.app.DownloadManager;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RequestWrapper extends AbsObjectWrapper<DownloadManager.Request> {
    /** Throws IllegalArgumentException for a url that is not http or https. */
    public void Initialize(String url) {
        setObject(new DownloadManager.Request(Uri.parse(url)));
    }

    public void setDescription(String description) {
        getObject().setDescription(description);
    }

    public void AddRequestHeader(String name, String value) {
        getObject().addRequestHeader(name, value);
    }

    public void setDestinationUri(String uri) {
        getObject().setDestinationUri(Uri.parse(uri));
    }

    public void setTitle(String title) {
        getObject().setTitle(title);
    }

    public void setVisibleInDownloadsUi(boolean visible) {
        getObject().setVisibleInDownloadsUi(visible);
    }
}
