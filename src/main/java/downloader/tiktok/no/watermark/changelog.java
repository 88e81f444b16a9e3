/*
 * Holds no logic of its own. It is a static code module whose single instance keeps null
 * references to the other modules. Its getObject always throws, because a code module has no
 * object, and its process globals set nothing and return an empty string.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class changelog  {
private static changelog mostCurrent = new changelog();

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 
    public Common __c = null;
 
        public dateutils _dateutils = null;
public downloader.tiktok.no.watermark.main _main = null;
public downloader.tiktok.no.watermark.downloaderservice _downloaderservice = null;
public downloader.tiktok.no.watermark.fc _fc = null;
public downloader.tiktok.no.watermark.fcviewdownload _fcviewdownload = null;
public downloader.tiktok.no.watermark.starter _starter = null;
public downloader.tiktok.no.watermark.utils _utils = null;
public downloader.tiktok.no.watermark.httputils2service _httputils2service = null;

public static String  _process_globals() throws Exception{
return "";
}
}
