/*
 * Android activity that runs on the B4A runtime and holds the app's main screen. Lifecycle, menu,
 * key and permission callbacks are forwarded as named events through the process-wide processBA.
 * Creation waits for the first measured layout before it runs process globals, then per-activity
 * globals, then raises activity_create and activity_resume. The app subs then move through
 * resumable state machines: a splash, a storage permission request, folder creation, reading
 * encrypted settings, loading the layout, tabs and ads. Resume reads the clipboard and share
 * intents, and the back key steps through player, history and exit prompts.
 */
package downloader.tiktok.no.watermark;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import b4a.util.BClipboard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends androidx.appcompat.app.AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true. Every static
	 * sub reaches views through it, and null means no instance is visible.
	 */
	public static main mostCurrent;
	/**
	 * Reset on each onCreate and set by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its module initializers once per process, however many
     * activity instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so state
	 * held by it survives activity recreation.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Stored in onPause when the activity is not finishing. The next onCreate finishes that
     * instance if it is a different one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;
    /**
     * These settings strings are first set by _process_globals and later overwritten by
     * _loadsettings or _parseconfig.
     */
    public static String _rootdirpath = "";
    public static String _bannerkey = "";
    public static String _interstitialkey = "";
    public static String _nativekey = "";
    public static String _tokenurl = "";
    public static String _downloadurl = "";
    public static String _headurl = "";
    public static String _wiurl = "";
    public static String _supporturl = "";
    /**
     * Remembers the last share intent handled, so _isshareintent reports the same intent only
     * once.
     */
    public static IntentWrapper _lastintent = null;
    /**
     * Set when the splash starts on first creation; autoPaste reads it to delay clipboard handling
     * by 1000 ms.
     */
    public static boolean _splashshown = false;
		
	@Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads its subs and records the
		// display density. Later creations skip this and reuse the existing processBA.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "downloader.tiktok.no.watermark", "downloader.tiktok.no.watermark.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A stale instance kept by onPause is finished so that only one main activity holds
			// the event target.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity stays marked paused until afterFirstLayout clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before any content is set, so this must come before
        	// setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Clears the old activity link until afterFirstLayout installs a weak reference to the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted only when this starter helper call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and calls afterFirstLayout. It stops early if the layout was already handled
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the params fixes the root layout at the
			// size it had at first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the poll was pending; in that case this
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "downloader.tiktok.no.watermark", "downloader.tiktok.no.watermark.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "downloader.tiktok.no.watermark.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals builds per-activity objects, and both must
        // exist before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// After this line every later creation passes false as the first-time flag, which skips
		// the splash and _loadsettings.
		isFirst = false;
		// activity_create runs app code that may replace the current instance, so this is checked
		// again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// The options menu is rebuilt through reflection, so menu items added during
				// activity_create appear.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when the app defines
            // activity_actionbarhomeclick.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation and skips the default building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with BA.cul, and a click raises that name followed by
			// "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
         // The action bar home button maps to activity_actionbarhomeclick. Other items fall back
         // to the framework.
         if (item.getItemId() == android.R.id.home) {
             processBA.raiseEvent(null, "activity_actionbarhomeclick");
             return true;
         }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
	 @Override
	 protected void onStart() {
		 super.onStart();
        processBA.runHook("onstart", this, null);
		 
	 }
   @Override
   protected void onStop() {
	   super.onStop();
    processBA.runHook("onstop", this, null);
       
   }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are raised only when the app defines the handler sub.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * These cache whether the key subs exist. They are null until the first key event and then
	 * never rechecked.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and handled on a later handler pass.
			// Other keys are handled synchronously and reach super only when the sub returns
			// false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result for Back finishes the
			// activity. This app's _activity_keypress returns true for Back, so Back never reaches
			// finish here.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) 
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes GetStartingIntent return the newest intent, which
		// Activity_Resume reads for shared text.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run yet, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // static subs see no visible instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is raised later on the handler rather than inside onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed instance weakly. When run, it raises activity_resume only if that same
     * instance is still current, and it checks again after unpausing because logging and unpausing
     * can come between the checks.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
		    	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA receives the full result first. The hook is given only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the "globals" event, which runs _globals and builds fresh per-activity objects.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
        // Each permission is raised as its own event. A grant value of 0 is
        // PackageManager.PERMISSION_GRANTED, so the boolean is true when granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Per-activity objects are created anew by _globals on each creation, so they always refer to the
 * current instance's views.
 */
public downloader.tiktok.no.watermark.clviewdownload _viewdownload = null;
public downloader.tiktok.no.watermark.clhistory _historypage = null;
public downloader.tiktok.no.watermark.clvideoplayer _videoplayer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pplayer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pview = null;
public downloader.tiktok.no.watermark.astabmenu _astabmenu_horizontal = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.PanelWrapper _phistory = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnavbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbannerads = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitial = null;
public downloader.tiktok.no.watermark.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rootview = null;
public downloader.tiktok.no.watermark.splashfade _splash = null;
public b4a.example.dateutils _dateutils = null;
public downloader.tiktok.no.watermark.changelog _changelog = null;
public downloader.tiktok.no.watermark.downloaderservice _downloaderservice = null;
public downloader.tiktok.no.watermark.fc _fc = null;
public downloader.tiktok.no.watermark.fcviewdownload _fcviewdownload = null;
public downloader.tiktok.no.watermark.starter _starter = null;
public downloader.tiktok.no.watermark.utils _utils = null;
public downloader.tiktok.no.watermark.httputils2service _httputils2service = null;

/**
 * Returns true exactly when mostCurrent is non-null.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Starts the resumable sub with a null parent. Accessing parent.mostCurrent is a static access, so
 * it still reaches the current instance.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine that loops on state. It returns when it waits on a permission result and
 * is re-entered with the result. Path on first run: 0, 1, 3 (splash), 4, 5, 17, 7, 19, 8, 11, 18,
 * 17, 12, 13, 15, 16, then -1.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(downloader.tiktok.no.watermark.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
downloader.tiktok.no.watermark.main parent;
boolean _firsttime;
/**
 * group9, groupLen9 and index9 are the loop state over the permission list and survive across
 * resumes.
 */
Object[] group9;
int groupLen9;
int index9;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Cleared first so a later creation without a splash never delays autoPaste.
_splashshown = false;
if (true) break;

case 1:
//if
this.state = 4;
if (_firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The splash starts only on the first creation of the process.
parent.mostCurrent._splash._initialize(mostCurrent.activityBA,parent.mostCurrent._activity,downloader.tiktok.no.watermark.main.getObject(),"MyFade","splash.jpg",Gravity.FILL,(int) (3000),(int) (200),"Left");
_splashshown = true;
if (true) break;

case 4:
this.state = 5;
parent.mostCurrent._fc._set_statusbarcolor(mostCurrent.activityBA,-53117);
// The activity is wrapped as the root view, which the dialog needs when it initializes.
parent.mostCurrent._rootview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.mostCurrent._activity.getObject());
parent.mostCurrent._dialog._initialize(mostCurrent.activityBA,parent.mostCurrent._rootview);
if (true) break;

case 5:
//for
this.state = 12;
// The list holds a single permission, so the loop body runs once.
group9 = new Object[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
index9 = 0;
groupLen9 = group9.length;
this.state = 17;
if (true) break;

case 17:
//for
this.state = 12;
if (index9 < groupLen9) {
this.state = 7;
_permission = BA.ObjectToString(group9[index9]);
}
if (true) break;

case 18:
this.state = 17;
index9++;
if (true) break;

case 7:
this.state = 8;
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,_permission);
// Execution stops here and resumes at state 19 when activity_permissionresult arrives with the
// permission and a granted flag.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 8;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 8:
//if
this.state = 11;
if (_result==false) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// A denied permission shows a toast and returns before state 12. The folders, settings, layout,
// tabs and ads steps are then not run by this sub.
Common.ToastMessageShow(BA.ObjectToCharSequence("No permission!"),true);
return;

case 11:
this.state = 18;
if (true) break;

case 12:
this.state = 13;
// Folders are created only after the storage permission was granted.
downloader.tiktok.no.watermark.main._createfolders();
if (true) break;

case 13:
//if
this.state = 16;
if (_firsttime) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Settings are static and survive in the process, so they are read only on first creation.
downloader.tiktok.no.watermark.main._loadsettings();
if (true) break;

case 16:
this.state = -1;
// The layout must be loaded before _layoutviews and the initializers below, because they size and
// fill panels that come from this layout.
parent.mostCurrent._activity.LoadLayout("lay_main",mostCurrent.activityBA);
downloader.tiktok.no.watermark.main._layoutviews();
parent.mostCurrent._viewdownload._initialize(mostCurrent.activityBA,parent.mostCurrent._pview);
downloader.tiktok.no.watermark.main._setuptabs();
parent.mostCurrent._viewdownload._setupui();
parent.mostCurrent._pview.setVisible(true);
parent.mostCurrent._phistory.setVisible(false);
parent.mostCurrent._pplayer.setVisible(false);
// Ads are loaded last because they use keys that _loadsettings may have replaced.
downloader.tiktok.no.watermark.main._loadbannerad();
if (true) break;

default:
if (true) break;
            }
        }
    }
}

/**
 * Empty handler; its results are consumed by the Wait For in Activity_Create.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is always routed to _goback and consumed, so the activity closes only through the exit
// prompt.
if (_keycode == KeyCodes.KEYCODE_BACK) {
_goback();
return true;
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The player is paused only if it was initialized by _streaming.
if (mostCurrent._videoplayer.IsInitialized()) { 
mostCurrent._videoplayer._pauseplayer();}
return "";
}
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Marks the starter ready and tries the clipboard. If the starting intent is a new share, it takes
 * EXTRA_TEXT and polls every 100 ms until the download view exists. It then shows the download
 * panel and sets the shared text.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(downloader.tiktok.no.watermark.main parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.main parent;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _sharedtext = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
downloader.tiktok.no.watermark.main._setstarterready();
if (true) break;

case 1:
//if
this.state = 4;
if (parent.mostCurrent._viewdownload.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
downloader.tiktok.no.watermark.main._autopaste();
if (true) break;

case 4:
//if
this.state = 11;
// This check also records the intent, so resuming again with the same intent is not treated as a
// new share.
if (downloader.tiktok.no.watermark.main._isshareintent(parent.mostCurrent._activity.GetStartingIntent())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = parent.mostCurrent._activity.GetStartingIntent();
_sharedtext = BA.ObjectToString(_in.GetExtra("android.intent.extra.TEXT"));
if (true) break;

case 7:
//do while
this.state = 10;
// On first launch this resume runs while Activity_Create is still waiting for the permission
// result. The download view is initialized only in that sub's last state, hence the polling.
if (Common.Not(parent.mostCurrent._viewdownload.IsInitialized())) {
this.state = 9;
}
if (true) break;

case 9:
this.state = 7;
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 12;
return;
case 12:
this.state = 7;
if (true) break;

case 10:
this.state = 11;
parent.mostCurrent._pview.setVisible(true);
parent.mostCurrent._phistory.setVisible(false);
parent.mostCurrent._pplayer.setVisible(false);
parent.mostCurrent._viewdownload._seturltext(_sharedtext);
if (true) break;

case 11:
this.state = -1;
if (true) break;

default:
if (true) break;
            }
        }
    }
}

public static void  _autopaste() throws Exception{
ResumableSub_autoPaste rsub = new ResumableSub_autoPaste(null);
rsub.resume(processBA, null);
}
/**
 * Waits 1000 ms if the splash was shown. It then acts only on the first tab while _pview is
 * visible: clipboard text containing "http" anywhere is cleared and passed whole to the download
 * view.
 */
public static class ResumableSub_autoPaste extends BA.ResumableSub {
public ResumableSub_autoPaste(downloader.tiktok.no.watermark.main parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.main parent;
BClipboard _cp = null;
String _cliptext = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (_splashshown) {
this.state = 3;
}
if (true) break;

case 3:
this.state = 6;
Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 29;
return;
case 29:
this.state = 6;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 28;
// Tab index 0 is the Home tab added first in _setuptabs.
if (parent.mostCurrent._astabmenu_horizontal._getcurrentindex()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 27;
if (parent.mostCurrent._pview.getVisible()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_cp = new BClipboard();
if (true) break;

case 13:
//if
this.state = 26;
if (BClipboard.hasText(mostCurrent.activityBA)) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_cliptext = BClipboard.getText(mostCurrent.activityBA);
 if (true) break;

case 16:
//if
this.state = 25;
if (_cliptext.contains("http")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// The clipboard is cleared before use, so the same text is not pasted again on the next resume.
BClipboard.clrText(mostCurrent.activityBA);
if (true) break;

case 19:
//if
this.state = 24;
// If the download view is not initialized yet, the text is dropped, and the clipboard has already
// been cleared.
if (parent.mostCurrent._viewdownload.IsInitialized()) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 24;
parent.mostCurrent._viewdownload._seturl(_cliptext);
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = -1;
 if (true) break;

default:
if (true) break;
            }
        }
    }
}

/**
 * Starts a download of the URL and returns a wrapper whose completion delivers the job's success
 * flag. A caller can wait for its "complete" event.
 */
public static Common.ResumableSubWrapper  _cekurl(String _url) throws Exception{
ResumableSub_cekUrlWW rsub = new ResumableSub_cekUrlWW(null,_url);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_cekUrlWW extends BA.ResumableSub {
public ResumableSub_cekUrlWW(downloader.tiktok.no.watermark.main parent,String _url) {
this.parent = parent;
this._url = _url;
}
downloader.tiktok.no.watermark.main parent;
String _url;
downloader.tiktok.no.watermark.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_j = new downloader.tiktok.no.watermark.httpjob();
_j._initialize(processBA,"",downloader.tiktok.no.watermark.main.getObject());
_j._download(_url);
// The wait is filtered on this job object, so jobdone events from other jobs do not resume it.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 1;
return;
case 1:
this.state = -1;
_j = (downloader.tiktok.no.watermark.httpjob) result[0];
// The job is released before returning only its success value.
_j._release();
Common.ReturnFromResumableSub(this,_j._success);
return;

default:
if (true) break;
            }
        }
    }
}

public static void  _jobdone(downloader.tiktok.no.watermark.httpjob _job) throws Exception{
}

public static String  _downloaderror() throws Exception{
if (mostCurrent._viewdownload.IsInitialized()) { 
mostCurrent._viewdownload._downloaderror();}
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. The three key strings come from _s, and
 * the URLs stay empty until settings are loaded.
 */
public static String  _process_globals() throws Exception{
_rootdirpath = Common.File.getDirRootExternal()+_s(new byte[]{},(int) (555963));
_bannerkey = _s(new byte[]{},(int) (22435));
_interstitialkey = _s(new byte[]{},(int) (791044));
_nativekey = _s(new byte[]{},(int) (464310));
_tokenurl = "";
_downloadurl = "";
_headurl = "";
_wiurl = "";
_supporturl = "";
_lastintent = new anywheresoftware.b4a.objects.IntentWrapper();
return "";
}
/**
 * Runs on every activity creation through the globals event. It replaces all view and helper
 * objects and clears _splashshown.
 */
public static String  _globals() throws Exception{
mostCurrent._viewdownload = new downloader.tiktok.no.watermark.clviewdownload();
mostCurrent._historypage = new downloader.tiktok.no.watermark.clhistory();
mostCurrent._videoplayer = new downloader.tiktok.no.watermark.clvideoplayer();
mostCurrent._pplayer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._astabmenu_horizontal = new downloader.tiktok.no.watermark.astabmenu();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._phistory = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnavbottom = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pbannerads = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._banner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitial = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._dialog = new downloader.tiktok.no.watermark.b4xdialog();
mostCurrent._rootview = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._splash = new downloader.tiktok.no.watermark.splashfade();
_splashshown = false;
return "";
}
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            // Each module's process globals are initialized in this fixed order on the first
            // creation.
            b4a.example.dateutils._process_globals();
            main._process_globals();
            changelog._process_globals();
            downloaderservice._process_globals();
            fc._process_globals();
            fcviewdownload._process_globals();
            starter._process_globals();
            utils._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked because this method declares none.
            throw new RuntimeException(e);
        }
    }
}
/**
 * Cache of key arrays built on the first _s call. Slots 0 to 2 stay fixed for the process, and
 * slot 3 is rewritten on each call.
 */
private static byte[][] bb;
/**
 * XORs _b in place with four key arrays in turn: package name bytes, version name bytes, the low
 * byte of the version code, and four bytes from _i. Each key repeats over the length of _b, and
 * the result is returned as UTF-8 text. The work runs in the initializer of an anonymous Runnable
 * whose run does nothing, so constructing it is enough.
 */
public static String _s(final byte[] _b, final int _i) throws Exception {
		 new Runnable() {
		 {
		 // Uses integer division; for example, _i = 10 gives 10/5 + 83327 = 83329, stored
		 // big-endian in slot 3 as bytes 0x00, 0x01, 0x45, 0x81.
		 int _f = _i/5+83327;
		 if (bb==null){
		 bb = new byte[4][];
		 bb[0]= BA.packageName.getBytes("UTF8");
		 bb[1]= BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
		  if (bb[1].length==0) bb[1] = "".getBytes("UTF8");
		 // Only the low 8 bits of the version code are kept by the byte cast.
		 bb[2]= new byte[] {(byte)BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
		 }
		 bb[3] = new byte[]{(byte)(_f>>>24),(byte)(_f>>>16),(byte)(_f>>>8),(byte)_f};
		 for (int _h=0; _h<4; _h++) {
		 try {
		 for (int _j=0; _j<_b.length; _j++) {
		  _b[_j]^=bb[_h][_j%bb[_h].length];
		 }
		 } catch (Exception e) {
		 throw new RuntimeException(e);
		 }
		 }
		 }
		 public void run() {}
		 };
		 return new String(_b, "UTF8");
		 }
/**
 * true shows the panel of the current tab (index 0 is _pview, otherwise _phistory) and the bottom
 * nav, and hides the player. false reverses all three. Every change animates over 400 ms.
 */
public static String  _setpanelvisibility(boolean _visible) throws Exception{
if (_visible) { 
if (mostCurrent._astabmenu_horizontal._getcurrentindex()==0) { 
mostCurrent._pview.SetVisibleAnimated((int) (400),true);
 }else {
mostCurrent._phistory.SetVisibleAnimated((int) (400),true);
 };
mostCurrent._pplayer.SetVisibleAnimated((int) (400),false);
mostCurrent._pnavbottom.SetVisibleAnimated((int) (400),true);
 }else {
if (mostCurrent._astabmenu_horizontal._getcurrentindex()==0) { 
mostCurrent._pview.SetVisibleAnimated((int) (400),false);
 }else {
mostCurrent._phistory.SetVisibleAnimated((int) (400),false);
 };
mostCurrent._pplayer.SetVisibleAnimated((int) (400),true);
mostCurrent._pnavbottom.SetVisibleAnimated((int) (400),false);
 };
return "";
}
public static String  _setstarterready() throws Exception{
// Sets the starter's ready flag on every resume.
mostCurrent._starter._isready = true;
return "";
}
public static String  _setuptabs() throws Exception{
// Two tabs are added in order, so Home is index 0 and Download is index 1, matching the index
// checks elsewhere.
mostCurrent._astabmenu_horizontal._addtab(Colors.White,"Home",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr((int) (61461))),false,(float) (30),(int) (-16423283)),"");
mostCurrent._astabmenu_horizontal._addtab(Colors.White,"Download",mostCurrent._astabmenu_horizontal._fonttobitmap(BA.ObjectToString(Common.Chr((int) (61677))),false,(float) (30),(int) (-16423283)),"");
return "";
}
/**
 * Copies the settings file from assets to internal storage and reads an encrypted String array
 * from it. Elements 0 to 7 are assigned in order to keys and URLs. Any exception is logged and
 * stops the assignments, so with a five-element array only elements 0 to 4 are updated and the
 * rest keep their values.
 */
public static String  _loadsettings() throws Exception{
RandomAccessFile _b = null;
String[] _data = null;
try {
// Deleting first means the existence check below is false and the asset is copied again on each
// call.
Common.File.Delete(Common.File.getDirInternal(),"sakti");
if (!Common.File.Exists(Common.File.getDirInternal(),"sakti")) { 
Common.File.Copy(Common.File.getDirAssets(),"sakti",Common.File.getDirInternal(),"sakti");
 };
_b = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_b.Initialize(Common.File.getDirInternal(),"sakti",false);
// The password is _bannerkey as set by _process_globals. It must be read before the next line
// replaces it.
_data = (String[])(_b.ReadEncryptedObject(_bannerkey,_b.CurrentPosition));
_bannerkey = _data[(int) (0)];
_interstitialkey = _data[(int) (1)];
_nativekey = _data[(int) (2)];
_tokenurl = _data[(int) (3)];
_downloadurl = _data[(int) (4)];
_headurl = _data[(int) (5)];
_wiurl = _data[(int) (6)];
_supporturl = _data[(int) (7)];
_b.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
return "";
}
/**
 * Reads one JSON object and copies eight named string fields into the settings. A parse failure is
 * logged, and the fields assigned before the failure keep their new values.
 */
public static String  _parseconfig(String _data) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_data);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _json.NextObject();
_supporturl = BA.ObjectToString(_m.Get((Object)("urlSupport")));
_tokenurl = BA.ObjectToString(_m.Get((Object)("urlToken")));
_bannerkey = BA.ObjectToString(_m.Get((Object)("keyBanner")));
_wiurl = BA.ObjectToString(_m.Get((Object)("urlWI")));
_interstitialkey = BA.ObjectToString(_m.Get((Object)("keyInter")));
_downloadurl = BA.ObjectToString(_m.Get((Object)("urlDownload")));
_headurl = BA.ObjectToString(_m.Get((Object)("urlHead")));
_nativekey = BA.ObjectToString(_m.Get((Object)("keyNative")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
return "";
}
/**
 * After 100 ms: if the player is visible it closes it. Otherwise, on the Download tab it hides
 * visible checkboxes, or shows the list if it is hidden, or switches to Home. On Home it asks to
 * exit.
 */
public static void  _goback() throws Exception{
ResumableSub_goBack rsub = new ResumableSub_goBack(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_goBack extends BA.ResumableSub {
public ResumableSub_goBack(downloader.tiktok.no.watermark.main parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 25;
return;
case 25:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 24;
// The double negation means this branch is taken when the player panel is visible.
if (!Common.Not(parent.mostCurrent._pplayer.getVisible())) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 24;
downloader.tiktok.no.watermark.main._lbback_click();
 if (true) break;

case 5:
this.state = 6;
if (true) break;

case 6:
//if
this.state = 23;
if (parent.mostCurrent._astabmenu_horizontal._getcurrentindex()==1) { 
this.state = 8;
}else {
this.state = 22;
}if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
//if
this.state = 20;
if (parent.mostCurrent._historypage._ischeckboxvisible()) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 20;
parent.mostCurrent._historypage._setcheckmode(true);
 if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//if
this.state = 19;
// _listshown is set here after showing the list, so the next Back press on this tab switches to
// Home.
if (!parent.mostCurrent._historypage._listshown) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
parent.mostCurrent._historypage._showclv1panel();
parent.mostCurrent._historypage._listshown = true;
 if (true) break;

case 18:
this.state = 19;
parent.mostCurrent._astabmenu_horizontal._setselectedtab((int) (0),true,false);
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = 23;
 if (true) break;

case 22:
this.state = 23;
downloader.tiktok.no.watermark.main._shouldcloseactivity();
 if (true) break;

case 23:
this.state = 24;
 if (true) break;

case 24:
this.state = -1;
 if (true) break;

default:
if (true) break;
            }
        }
    }
}

public static String  _iad_adclosed() throws Exception{
// A new interstitial is loaded after each close, so _loadiads can show one next time.
mostCurrent._interstitial.LoadAd();
return "";
}
public static String  _infodownload(String _info) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence(_info),true);
return "";
}
public static boolean  _isshareintent(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
// A share counts only if the intent is initialized, differs from the last handled one, and has the
// SEND action. It is then recorded as handled.
if (_i.IsInitialized() && !_i.equals(_lastintent) && _i.getAction().equals("android.intent.action.SEND")) { 
_lastintent = _i;
return true;
 }else {
return false;
 }
}
/**
 * Each content panel is 100%y minus the nav height minus the icon size, and the banner panel
 * starts where they end. Example: 100%y = 1000, nav = 120, icon = 80 gives panels of 800, banner
 * top 800 and banner height 880.
 */
public static String  _layoutviews() throws Exception{
int _h = 0;
mostCurrent._pbannerads.setVisible(true);
_h = mostCurrent._fc._geticonsize(mostCurrent.activityBA);
mostCurrent._pview.setHeight((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnavbottom.getHeight()-_h));
mostCurrent._phistory.setHeight((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnavbottom.getHeight()-_h));
mostCurrent._pbannerads.setTop(mostCurrent._phistory.getHeight());
mostCurrent._pbannerads.setHeight((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnavbottom.getHeight()));
return "";
}
public static String  _loadbannerad() throws Exception{
// Must run after _loadsettings, because the banner and interstitial keys come from the settings.
// The "iad" prefix routes the close event to _iad_adclosed.
mostCurrent._banner.Initialize2(mostCurrent.activityBA,"BannerAd",_bannerkey,mostCurrent._banner.SIZE_SMART_BANNER);
// The banner is placed 1 dip below the panel top, at full width and icon-size height.
mostCurrent._pbannerads.AddView((android.view.View)(mostCurrent._banner.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (1)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._fc._geticonsize(mostCurrent.activityBA));
mostCurrent._banner.LoadAd();
mostCurrent._interstitial.Initialize(mostCurrent.activityBA,"iad",_interstitialkey);
mostCurrent._interstitial.LoadAd();
return "";
}
public static String  _astabmenu_horizontal_tabclick(int _index) throws Exception{
// Returns early when the selected tab's panel is already visible, so repeated taps do nothing.
if ((mostCurrent._phistory.getVisible() && mostCurrent._astabmenu_horizontal._getcurrentindex()==1) || (mostCurrent._pview.getVisible() && mostCurrent._astabmenu_horizontal._getcurrentindex()==0)) { 
if (true) return "";
 };
if (mostCurrent._astabmenu_horizontal._getcurrentindex()==0) { 
mostCurrent._pview.SetVisibleAnimated((int) (400),true);
mostCurrent._phistory.SetVisibleAnimated((int) (400),false);
 }else {
mostCurrent._pview.SetVisibleAnimated((int) (400),false);
mostCurrent._phistory.SetVisibleAnimated((int) (400),true);
// The history page is rebuilt on every switch to the Download tab. Old views are removed first so
// they do not stack.
mostCurrent._phistory.RemoveAllViews();
mostCurrent._historypage._initialize(mostCurrent.activityBA,mostCurrent._phistory);
mostCurrent._historypage._loaddownloadlist();
 };
mostCurrent._pplayer.SetVisibleAnimated((int) (400),false);
return "";
}
public static String  _lbback_click() throws Exception{
_setpanelvisibility(true);
mostCurrent._videoplayer._finish();
return "";
}
public static String  _loadiads() throws Exception{
// The interstitial is shown only when it is initialized and loaded; otherwise nothing happens.
if (mostCurrent._interstitial.IsInitialized() && mostCurrent._interstitial.getReady()) { 
mostCurrent._interstitial.Show();
 };
return "";
}
public static String  _createfolders() throws Exception{
// Exists with an empty file name tests the directory path itself. The parent folder is created
// before the nested one.
if (!Common.File.Exists(Common.File.getDirRootExternal()+"/Download","")) { 
Common.File.MakeDir(Common.File.getDirRootExternal(),"Download");
 };
if (!Common.File.Exists(Common.File.getDirRootExternal()+"/Download/Video Downloader","")) { 
Common.File.MakeDir(Common.File.getDirRootExternal()+"/Download","Video Downloader");
 };
return "";
}
public static void  _opendialog(String _url) throws Exception{
ResumableSub_openDialog rsub = new ResumableSub_openDialog(null,_url);
rsub.resume(processBA, null);
}
/**
 * Builds a 95%x by 70%y panel filled by a WebView and checks the URL with _cekurl. It loads the
 * page on success or inline HTML otherwise, then shows the panel in a custom dialog. Both result
 * branches do nothing.
 */
public static class ResumableSub_openDialog extends BA.ResumableSub {
public ResumableSub_openDialog(downloader.tiktok.no.watermark.main parent,String _url) {
this.parent = parent;
this._url = _url;
}
downloader.tiktok.no.watermark.main parent;
String _url;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.WebViewWrapper _wv = null;
boolean _h = false;
Common.ResumableSubWrapper _rs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent.mostCurrent._xui.CreatePanel(processBA,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.PerXToCurrent((float) (95),mostCurrent.activityBA),Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
_wv = new anywheresoftware.b4a.objects.WebViewWrapper();
_wv.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_wv.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_wv.setZoomEnabled(false);
// Execution resumes at state 13 when _cekurl completes. Its first result is the job's success
// flag.
Common.WaitFor("complete", processBA, this, (Object)(downloader.tiktok.no.watermark.main._cekurl(_url)));
this.state = 13;
return;
case 13:
this.state = 1;
_h = (Boolean) result[0];
if (true) break;

case 1:
//if
this.state = 6;
if (_h) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_wv.LoadUrl(_url);
 if (true) break;

case 5:
this.state = 6;
_wv.LoadHtml("<!DOCTYPE html><html><head><title>Font Awesome Icons</title><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"> <script src=\"https://kit.fontawesome.com/YOUR_KIT_ID.js\"></script> </head><body> <br><br><br><br><br><br><br><p style=\"text-align: center;\"><i class=\"fas fa-sad-tear\" style=\"font-size:60px;color:#ffd40f;text-shadow:2px 2px 4px #000000;\"></i></p><h2 style=\"text-align: center;color:#464d57;\"><strong>No Internet</strong></h2></body></html>");
 if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._dialog._backgroundcolor = Colors.White;
parent.mostCurrent._dialog._bordercolor = Colors.Transparent;
parent.mostCurrent._dialog._buttonstextcolor = Colors.Black;
_rs = new Common.ResumableSubWrapper();
_rs = parent.mostCurrent._dialog._showcustom(_p,"","CLose","");
// Execution resumes at state 14 with the dialog's integer response.
Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 14;
return;
case 14:
this.state = 7;
_result = (Integer) result[0];
if (true) break;

case 7:
//if
this.state = 12;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 9;
}else {
this.state = 11;
}
if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = -1;
 if (true) break;

default:
if (true) break;
            }
        }
    }
}

public static void  _shouldcloseactivity() throws Exception{
ResumableSub_ShouldCloseActivity rsub = new ResumableSub_ShouldCloseActivity(null);
rsub.resume(processBA, null);
}
/**
 * Shows an exit prompt with three buttons. Yes (positive) finishes the activity, and Rating APP
 * (negative) opens this app's store page. Cancel or dismissal does nothing.
 */
public static class ResumableSub_ShouldCloseActivity extends BA.ResumableSub {
public ResumableSub_ShouldCloseActivity(downloader.tiktok.no.watermark.main parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.main parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// In Msgbox2Async the button texts are given as positive, cancel and negative, so "Rating APP" is
// the negative response. The final false makes the box not cancelable by tapping outside.
_sf = Common.Msgbox2Async(BA.ObjectToCharSequence("Are you sure exit application?"),BA.ObjectToCharSequence(""),"Yes","Cancel","Rating APP",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 6;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}else if (_result==Common.DialogResponse.NEGATIVE) {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 5:
this.state = 6;
// The store page is addressed by this app's own package name.
parent.mostCurrent._fc._openmarketpage(mostCurrent.activityBA,"details?id="+B4AApplication.getPackageName());
 if (true) break;

case 6:
this.state = -1;
 if (true) break;

default:
if (true) break;
            }
        }
    }
}

public static void  _complete(boolean _result) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Hides the content panels, rebuilds the player inside _pplayer and streams using elements 0 and
 * 2. The array needs at least three elements.
 */
public static String  _streaming(String[] _data) throws Exception{
_setpanelvisibility(false);
mostCurrent._pplayer.RemoveAllViews();
mostCurrent._videoplayer._initialize(mostCurrent.activityBA,mostCurrent._pplayer);
mostCurrent._videoplayer._streaming(_data[(int) (0)],_data[(int) (2)]);
return "";
}
public static String  _refreshbanner() throws Exception{
// Each call initializes the banner again and adds another AdView to _pbannerads.
_loadbannerad();
return "";
}
}
