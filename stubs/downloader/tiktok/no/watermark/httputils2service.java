// Stand-in for B4X's HttpUtils2Service: an empty service; httpjob sends its own requests.
package downloader.tiktok.no.watermark;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class httputils2service extends Service {
    public static String _process_globals() {
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
