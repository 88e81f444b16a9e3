package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.BA;

/**
 * Static helpers for the download service: the request user agent and the text of a
 * DownloadManager reason code.
 */
public class utils {
private static utils mostCurrent = new utils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _initialized = false;
public static uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _manager = null;
public static String  _process_globals() throws Exception{
_initialized = false;
_manager = null;
return "";
}
public static String  _initialize(anywheresoftware.b4a.BA _ba,uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _dm) throws Exception{
_manager = _dm;
_initialized = true;
return "";
}
/**
 * Returns the given user agent, or a mobile browser one built from the device when it is empty.
 */
public static String  _builduseragent(anywheresoftware.b4a.BA _ba,String _useragent) throws Exception{
if (_useragent == null || _useragent.length()==0) {
return "Mozilla/5.0 (Linux; Android "+android.os.Build.VERSION.RELEASE+"; "+android.os.Build.MODEL+") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36";
}
return _useragent;
}
/**
 * Names the DownloadManager COLUMN_REASON value of a failed (ERROR_*) or paused (PAUSED_*) download.
 */
public static String  _statusreason(anywheresoftware.b4a.BA _ba,int _reason) throws Exception{
switch (BA.switchObjectToInt(_reason,1,2,3,4,1000,1001,1002,1004,1005,1006,1007,1008,1009)) {
case 0: return "PAUSED_WAITING_TO_RETRY";
case 1: return "PAUSED_WAITING_FOR_NETWORK";
case 2: return "PAUSED_QUEUED_FOR_WIFI";
case 3: return "PAUSED_UNKNOWN";
case 4: return "ERROR_UNKNOWN";
case 5: return "ERROR_FILE_ERROR";
case 6: return "ERROR_UNHANDLED_HTTP_CODE";
case 7: return "ERROR_HTTP_DATA_ERROR";
case 8: return "ERROR_TOO_MANY_REDIRECTS";
case 9: return "ERROR_INSUFFICIENT_SPACE";
case 10: return "ERROR_DEVICE_NOT_FOUND";
case 11: return "ERROR_CANNOT_RESUME";
case 12: return "ERROR_FILE_ALREADY_EXISTS";
default: return "Unknown reason "+BA.NumberToString(_reason);
}
}
}
