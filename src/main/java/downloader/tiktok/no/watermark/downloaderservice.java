/*
 * Runs an Android Service that hands video downloads to the system download manager and reports
 * the outcome. The lifecycle methods create a single process-wide BA, raise service_create,
 * service_start and service_destroy into the matching static subs, and return START_NOT_STICKY.
 * _service_create registers the download-manager receiver under the prefix DownloadManager1, so
 * completion and notification-click events reach the _downloadmanager1_ methods. _startdownload
 * enqueues a request and remembers its id in _downloadid. _downloadmanager1_downloadcomplete
 * reacts only to that id, informs main, posts a notification on success and stops the service.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.BA;

public class downloaderservice extends  android.app.Service{
	/**
	 * Starts this service when a broadcast arrives, carrying the received intent as the extra
	 * b4a_internal_intent.
	 */
	public static class downloaderservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (downloaderservice) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, downloaderservice.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * The instance most recently created, cleared in onDestroy; the static subs use it to reach
     * module references such as _utils and _main.
     */
    static downloaderservice mostCurrent;
	public static BA processBA;
	private anywheresoftware.b4a.objects.ServiceHelper _service;
	
	
    public static Class<?> getObject() {
		return downloaderservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so the BA, the process globals and the sub table are set up only on
        // the first service creation in the process; later creations reuse them.
        if (processBA == null) {
		processBA = new BA(this, null, null, "downloader.tiktok.no.watermark", "downloader.tiktok.no.watermark.downloaderservice");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);			//for debugging
		}
        try {
            // Process globals are initialized through main's initializeProcessGlobals by
            // reflection; any failure is rethrown unchecked, which aborts onCreate.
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
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "downloader.tiktok.no.watermark.downloaderservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If the starter helper allows it, service_create is raised now; otherwise it is raised
        // later from the wait-for-layout runnable in onStartCommand.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (downloaderservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy callback forwards to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper does not run handleStart directly, a runnable is queued instead. It
		// first marks the BA active and raises service_create, then handles the start and removes
		// the wait.
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			// wait for the layout before raising Service_Create and Service_Start
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (downloaderservice) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		
        // Not sticky: if the system kills the process, the service is not restarted without a new
        // start request.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
	private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (downloaderservice) Start **");
        // service_start is looked up in the sub table. If it takes a parameter it receives the
        // start intent wrapped by the helper, otherwise it is raised with none; if it is absent,
        // nothing is raised.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
		if (startEvent.getParameterTypes().length > 0) {
            anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA); 
            processBA.raiseEvent(null, "service_start", iw);
		}
		else {
			processBA.raiseEvent(null, "service_start");
		}}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (downloaderservice) Destroy **");
        // service_destroy unregisters the receiver before the BA is detached from this service and
        // marked paused.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Id of the latest enqueued download; it is 0 until _startdownload enqueues one and is overwritten
 * by each new request.
 */
public static long _downloadid = 0L;
public static uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager _downloadmanager = null;
public b4a.example.dateutils _dateutils = null;
public downloader.tiktok.no.watermark.main _main = null;
public downloader.tiktok.no.watermark.changelog _changelog = null;
public downloader.tiktok.no.watermark.fc _fc = null;
public downloader.tiktok.no.watermark.fcviewdownload _fcviewdownload = null;
public downloader.tiktok.no.watermark.starter _starter = null;
public downloader.tiktok.no.watermark.utils _utils = null;
public downloader.tiktok.no.watermark.httputils2service _httputils2service = null;
public static String  _downloadmanager1_downloadcomplete(long _id) throws Exception{
uk.co.martinpearman.b4a.downloadmanager.QueryWrapper _q = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _status = 0;
String _filename = "";
anywheresoftware.b4a.objects.StringUtils _stringutil = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
// Completions for any other id are ignored, and they also skip the StopService call at the end.
if (_downloadid!=_id) { 
if (true) return "";};
_q = new uk.co.martinpearman.b4a.downloadmanager.QueryWrapper();
_q.Initialize();
_q.SetFilterById(_downloadid);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c = _downloadmanager.Query(processBA,_q.getObject());
// The query filters by a single id, so only the first row is read; an empty result is reported to
// main as a cancellation.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_status = _c.GetInt("status");
// download status 16 = failed, 4 = paused
if (_status==16 || _status==4) { 
anywheresoftware.b4a.keywords.Common.LogImpl("86815770","Status Reason = "+mostCurrent._utils._statusreason(processBA,_c.GetInt("reason")),0);
 };
// download status 8 = successful
if (_status==8) { 
// main is called back only while it is not paused.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(mostCurrent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"infoDownload","Download Success");};
try { _filename = _c.GetString("local_uri");
_filename = _filename.substring((int) (_filename.lastIndexOf("/")+1));
_stringutil = new anywheresoftware.b4a.objects.StringUtils();
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(_n.IMPORTANCE_HIGH);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_n.setIcon("icon");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("Video Downloader"),BA.ObjectToCharSequence("Successfully "+_stringutil.DecodeUrl(_filename,"UTF8")),mostCurrent._main.getObject());
// Fixed notification id 1, so each new success notification replaces the previous one.
_n.Notify((int) (1));
 } 
       catch (Exception e89) {
			// Failures while building the notification are logged and swallowed, so the cursor is
			// still closed and the service still stopped.
			processBA.setLastException(e89);
anywheresoftware.b4a.keywords.Common.LogImpl("86815788",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(mostCurrent._main.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"infoDownload","Download has been canncel");};
 };
_c.Close();
// Stops the service after every completion that matched the id, whatever its status.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _downloadmanager1_notificationclicked(long[] _downloadids) throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("86881285","DownloadManager1_NotificationClicked our download request is: "+BA.NumberToString(_downloadid),0);
if (_downloadids!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("86881287","DownloadIds length is: "+BA.NumberToString(_downloadids.length),0);
{
final int step4 = 1;
// The limit is length minus 1, so an empty array logs nothing in the loop.
final int limit4 = (int) (_downloadids.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("86881290","DownloadIds("+BA.NumberToString(_i)+")="+BA.NumberToString(_downloadids[_i]),0);
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("86881293","DownloadIds is Null",0);
 };
return "";
}
public static String  _process_globals() throws Exception{
_downloadid = (long) (0);
_downloadmanager = new uk.co.martinpearman.b4a.downloadmanager.B4ADownloadManager();
return "";
}
public static String  _service_create() throws Exception{
// The prefix DownloadManager1 must match the _downloadmanager1_ method names for the events to
// arrive.
_downloadmanager.RegisterReceiver(processBA,"DownloadManager1");
// utils is initialized with the shared download manager only once, guarded by its _initialized
// flag.
if (mostCurrent._utils._initialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._utils._initialize(processBA,_downloadmanager);};
return "";
}
public static String  _service_destroy() throws Exception{
_downloadmanager.UnregisterReceiver(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * _data must hold the URL, the target folder and the file name, in that order; the file name also
 * serves as the download title.
 */
public static String  _startdownload(String[] _data) throws Exception{
uk.co.martinpearman.b4a.downloadmanager.RequestWrapper _r = null;
try { _r = new uk.co.martinpearman.b4a.downloadmanager.RequestWrapper();
_r.Initialize(_data[(int) (0)]);
_r.setDescription("AIO Video");
_r.AddRequestHeader("User-Agent",mostCurrent._utils._builduseragent(processBA,mostCurrent._starter._useragent));
_r.setDestinationUri("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_data[(int) (1)],_data[(int) (2)]));
_r.setTitle(_data[(int) (2)]);
_r.setVisibleInDownloadsUi(anywheresoftware.b4a.keywords.Common.True);
// Storing the enqueue id here is what lets downloadcomplete recognise this download; only the
// latest request is tracked.
_downloadid = _downloadmanager.Enqueue(processBA,_r.getObject());
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"loadIADS");
 } 
       catch (Exception e8) {
			// Any failure, including an array with fewer than three entries, is logged, the
			// progress dialog is hidden and main's downloadError is called.
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("86684699",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"downloadError");
 };
return "";
}
}
