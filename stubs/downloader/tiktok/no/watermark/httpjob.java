// Stand-in for B4X's HttpJob class: one HTTP request over HttpURLConnection, answered with a JobDone event.
package downloader.tiktok.no.watermark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob {
    public String _jobname = "", _errormessage = "";
    public boolean _success;
    private BA ba;
    private Request request;
    private byte[] data;

    /** The request being built: headers and timeout apply until the send runs. */
    public static class Request {
        final Map<String, String> headers = new LinkedHashMap<>();
        int timeout = 30000;
        String url, method;
        byte[] body;

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    /**
     * target is ignored: jobdone is raised through ba with this job as sender, unlike HttpJob,
     * which calls JobDone in the target module.
     */
    public void _initialize(BA ba, String jobName, Object target) {
        this.ba = ba;
        _jobname = jobName;
    }

    public void _download(String url) {
        send(url, "GET", null);
    }

    public void _poststring(String url, String body) {
        send(url, "POST", body.getBytes(StandardCharsets.UTF_8));
        request.SetHeader("Content-Type", "application/x-www-form-urlencoded");
    }

    private void send(String url, String method, byte[] body) {
        final Request r = request = new Request();
        r.url = url;
        r.method = method;
        r.body = body;
        BA.handler.post(() -> new Thread(() -> run(r)).start());
    }

    private void run(Request r) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
            c.setRequestMethod(r.method);
            c.setConnectTimeout(r.timeout);
            c.setReadTimeout(r.timeout);
            r.headers.forEach(c::setRequestProperty);
            if (r.body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(r.body);
                }
            }
            int code = c.getResponseCode();
            _success = code >= 200 && code < 300;
            InputStream in = _success ? c.getInputStream() : c.getErrorStream();
            data = in == null ? new byte[0] : in.readAllBytes();
            if (!_success)
                _errormessage = code + " " + c.getResponseMessage();
            c.disconnect();
        } catch (Exception e) {
            _success = false;
            _errormessage = String.valueOf(e);
            data = new byte[0];
        }
        BA.handler.post(() -> ba.raiseEvent(this, "jobdone", this));
    }

    public Request _getrequest() {
        return request;
    }

    public String _getstring() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (b == null)
            throw new RuntimeException("Cannot decode the bitmap of job " + _jobname);
        return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), b);
    }

    public InputStreamWrapper _getinputstream() {
        return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), new ByteArrayInputStream(data));
    }

    public void _release() {
        data = null;
    }
}
