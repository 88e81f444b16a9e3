/*
 * An Android service that sets up the process once and keeps a few process-wide values. The first
 * onCreate builds processBA, calls main.initializeProcessGlobals by reflection and loads the sub
 * table. Every onCreate then raises service_create and only after that releases the waiting
 * activity. The service_create handler initializes _provider, reads the default web user agent and
 * records connectivity. It uses _provider, so the process globals that create it must already have
 * run.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.BA;

/**
 * Runs before any other module. It holds the process-wide permission helper, the connection state,
 * the user agent and the file provider that shares downloaded files with other apps.
 */
public class starter extends  android.app.Service{
    /**
     * Holds the running instance; onCreate sets it and onDestroy clears it.
     */
    static starter mostCurrent;
	public static BA processBA;
	private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA outlives the service, so a recreated service skips the process set-up and
        // reuses it.
        if (processBA == null) {
		processBA = new BA(this, null, null, "downloader.tiktok.no.watermark", "downloader.tiktok.no.watermark.starter");
        try {
            // Any failure here, such as main lacking initializeProcessGlobals, is rethrown and
            // aborts service creation.
            java.lang.reflect.Method m = Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals");
            m.invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        processBA.loadHtSubs(this.getClass());
        anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        // Only now may the activity that is waiting for the starter go on.
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                BA.LogInfo("** Service (starter) Start **");
                processBA.raiseEvent(null, "service_start", anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
            }});
        // With START_NOT_STICKY, if the system kills the process, the service is not recreated
        // until something starts it again.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        // service_destroy is raised while processBA.service still points to this instance.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static boolean _isready = false;
public static boolean _connected = false;
public static String _useragent = "";
public static downloader.tiktok.no.watermark.fileprovider _provider = null;
public downloader.tiktok.no.watermark.main _main = null;
public downloader.tiktok.no.watermark.utils _utils = null;
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_isready = false;
_connected = false;
_useragent = "";
_provider = new downloader.tiktok.no.watermark.fileprovider();
return "";
}
public static String  _service_create() throws Exception{
_provider._initialize(processBA);
// The user agent may be empty; utils._builduseragent then builds one from the device, as
// DownloadTest compares in the request header.
_useragent = android.webkit.WebSettings.getDefaultUserAgent(processBA.context);
// Reads the state once now instead of waiting for the first connectivity broadcast.
_updateconnection();
// Connectivity changes keep _connected current while the process lives.
processBA.context.registerReceiver(new android.content.BroadcastReceiver() {
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        _updateconnection();
    }
}, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
return "";
}
public static String  _updateconnection() {
android.net.NetworkInfo _info = ((android.net.ConnectivityManager) processBA.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
// With no active network the info is null and _connected becomes false. LookupTest sets exactly
// that and broadcasts CONNECTIVITY_ACTION to reach the No Connection dialog.
_connected = _info != null && _info.isConnected();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
