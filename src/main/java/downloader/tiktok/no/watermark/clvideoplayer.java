/*
 * Plays a video inside a panel that the caller supplies, using the ExoPlayer wrappers of the B4A
 * runtime. _initialize must run first: it builds this instance's BA, creates the player with the
 * event prefix "player" and loads the layout into the panel. _playvideo prepares a file source and
 * starts playback at once. _streaming builds a one-item list source from a URI and resumes after a
 * 100 ms Sleep to bind the view and play. The back label's click is forwarded to main, and _finish
 * releases the player.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clvideoplayer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map from sub name to Method, shared by every instance; it is loaded by reflection for the
     * first instance and then passed to each new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, even if _initialize is called again.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "downloader.tiktok.no.watermark.clvideoplayer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection, otherwise it is raised as the
        // class_globals event; either way it runs and creates fresh wrapper objects.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", downloader.tiktok.no.watermark.clvideoplayer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender before dispatch; only LBBACK_CLICK is routed here, and any other name
        // yields SubNotFound.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "LBBACK_CLICK"))
            return _lbback_click();
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public String _uri = "";
public String _title = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbback = null;
public b4a.example.dateutils _dateutils = null;
public downloader.tiktok.no.watermark.main _main = null;
public downloader.tiktok.no.watermark.changelog _changelog = null;
public downloader.tiktok.no.watermark.downloaderservice _downloaderservice = null;
public downloader.tiktok.no.watermark.fc _fc = null;
public downloader.tiktok.no.watermark.fcviewdownload _fcviewdownload = null;
public downloader.tiktok.no.watermark.starter _starter = null;
public downloader.tiktok.no.watermark.utils _utils = null;
public downloader.tiktok.no.watermark.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_player = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_uri = "";
_title = "";
_lbback = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Order matters: innerInitialize supplies ba, which the player and LoadLayout both need, and
 * _panel is replaced by the caller's panel before the layout is loaded into it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _lrect) throws Exception{
innerInitialize(_ba);
_panel = _lrect;
// The event prefix "player" is what links player events to _player_complete, _player_error and
// _player_ready.
_player.Initialize(ba,"player");
_panel.LoadLayout("lay_video_player",ba);
return "";
}
public String  _lbback_click() throws Exception{
// Back navigation is handled by lbBack_Click in main, not in this class.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_main.getObject()),"lbBack_Click");
return "";
}
public String  _lbshare_click() throws Exception{
return "";
}
public String  _lbwa_click() throws Exception{
return "";
}
public String  _pauseplayer() throws Exception{
_player.Pause();
return "";
}
public String  _playvideo(String _luri,String _ltitle) throws Exception{
_uri = _luri;
_title = _ltitle;
// _title is passed as the second argument of CreateFileSource, and the view is attached only after
// Prepare.
_player.Prepare(_player.CreateFileSource(_uri,_title));
_simpleexoplayerview1.setPlayer(_player);
_player.Play();
return "";
}
public String  _player_complete() throws Exception{
return "";
}
public String  _player_error(String _msg) throws Exception{
return "";
}
public String  _player_ready() throws Exception{
return "";
}
public String  _onvideosizechanged(int _width,int _height) throws Exception{
return "";
}
public void  _streaming(String _uri,String _title) throws Exception{
// Runs synchronously up to the first Sleep and then returns; the rest continues when the runtime
// calls resume again.
ResumableSub_streaming rsub = new ResumableSub_streaming(this,_uri,_title);
rsub.resume(ba, null);
}
public static class ResumableSub_streaming extends BA.ResumableSub {
public ResumableSub_streaming(downloader.tiktok.no.watermark.clvideoplayer parent,String _uri,String _title) {
this.parent = parent;
this._uri = _uri;
this._title = _title;
}
downloader.tiktok.no.watermark.clvideoplayer parent;
String _uri;
String _title;
anywheresoftware.b4a.objects.collections.List _sources = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// On the first pass this shows the title on the back label and prepares a list source holding the
// single URI source. It then schedules a 100 ms Sleep and sets state 2, so the next resume
// continues after it.
case 0:
this.state = 1;
parent._lbback.setText(BA.ObjectToCharSequence(_title));
_sources = new anywheresoftware.b4a.objects.collections.List();
_sources.Initialize();
_sources.Add(parent._player.CreateUriSource(_uri));
parent._player.Prepare(parent._player.CreateListSource(_sources));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 2;
return;
case 2:
// resumed after Sleep(100)
this.state = -1;
;
// The view is bound and playback started only after the pause, 100 ms after Prepare.
parent._simpleexoplayerview1.setPlayer(parent._player);
parent._player.Play();

            }
        }
    }
}
public void  _finish() throws Exception{
ResumableSub_finish rsub = new ResumableSub_finish(this);
rsub.resume(ba, null);
}
public static class ResumableSub_finish extends BA.ResumableSub {
public ResumableSub_finish(downloader.tiktok.no.watermark.clvideoplayer parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.clvideoplayer parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Releases the player, then waits 100 ms; after resuming there is nothing more to do, so state -1
// ends the loop on the next pass.
case 0:
this.state = 1;
parent._player.Release();
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 2;
return;
case 2:
// resumed after Sleep(100)
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
