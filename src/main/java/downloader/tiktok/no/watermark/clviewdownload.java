/*
 * Drives a download screen built on a root panel: a URL field, a thumbnail, an info label and a
 * list of download options. A tap on the download button checks the starter's connection flag and
 * the URL, then hands the trimmed URL to a cldownload instance raised with the event prefix "dld".
 * _dld_success, which matches that prefix, parses the returned JSON into _ddata records, shows
 * title and thumbnail, and fills the list three options per row. Tapping an option reads the
 * String[] tag stored on its label and starts the downloader service, or for a "youtube" folder
 * asks whether to download or stream. Several flows are resumable subs: state machines whose
 * resume runs until a Sleep or WaitFor returns, then re-enters later with the awaited result.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so the framework can reach subs by name through callSub, with the
 * reflected sub table in htSubs as the wider lookup.
 */
public class clviewdownload extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled by reflection for the first instance only and shared by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context only when ba is still null, so a second call keeps the first context.
     * It then runs class_globals either directly by reflection in shell mode or through
     * raiseEvent2, which resets every view field to a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "downloader.tiktok.no.watermark.clviewdownload");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", downloader.tiktok.no.watermark.clviewdownload.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _root = null;
public anywheresoftware.b4a.objects.PanelWrapper _btndownload = null;
/**
 * Holds one row per three download options, or a single text item for errors; cleared before each
 * new request.
 */
public b4a.example3.customlistview _clvdownload = null;
public anywheresoftware.b4a.objects.EditTextWrapper _eturl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivthumbnail = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblink = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcontainer = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pboxdownload = null;
public anywheresoftware.b4a.objects.PanelWrapper _pheader = null;
public anywheresoftware.b4a.objects.PanelWrapper _pinfodownload = null;
/**
 * Created in class_globals but only initialized on a valid download tap, so its callbacks exist
 * only after that.
 */
public downloader.tiktok.no.watermark.cldownload _downloader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbcontent1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbcontent2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbcontent3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbcontent4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbtitle = null;
public de.amberhome.objects.appcompat.ACPopupMenuWrapper _popupmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbdotmenu = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Module references used to reach members such as _main._rootdirpath, _starter._connected and subs
 * on fc and fcviewdownload.
 */
public downloader.tiktok.no.watermark.main _main = null;
public downloader.tiktok.no.watermark.changelog _changelog = null;
public downloader.tiktok.no.watermark.downloaderservice _downloaderservice = null;
public downloader.tiktok.no.watermark.fc _fc = null;
public downloader.tiktok.no.watermark.fcviewdownload _fcviewdownload = null;
public downloader.tiktok.no.watermark.starter _starter = null;
public downloader.tiktok.no.watermark.utils _utils = null;
public downloader.tiktok.no.watermark.httputils2service _httputils2service = null;
/**
 * Paints the link label with the same color int the header panel uses in _styleheader. The eight
 * values are read by the drawable as x/y radius pairs per corner (top-left, top-right,
 * bottom-right, bottom-left), so 15dip rounds the two left corners and leaves the right side
 * square.
 */
public String  _applylinkcornerradius() throws Exception{
_lblink.setColor(-53117);
_setcornerradii((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblink.getObject()))),__c.DipToCurrent((int) (15)),__c.DipToCurrent((int) (15)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (15)),__c.DipToCurrent((int) (15)));
return "";
}
/**
 * Starts the click state machine; control comes back here at the first Sleep or WaitFor, not when
 * the flow ends.
 */
public void  _btndownload_click() throws Exception{
ResumableSub_btnDownload_Click rsub = new ResumableSub_btnDownload_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnDownload_Click extends BA.ResumableSub {
public ResumableSub_btnDownload_Click(downloader.tiktok.no.watermark.clviewdownload parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.clviewdownload parent;
anywheresoftware.b4a.objects.IME _im = null;
int _result = 0;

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
this.state = 12;
// The starter's connection flag picks the path: state 3 to validate and request, or state 11 for
// the "No Connection" dialog.
if (parent._starter._connected) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// Pauses 20 ms; the return below yields to the message loop and resume continues at case 13, then
// validates the URL.
parent.__c.Sleep(ba,this,20);
this.state = 13;
return;
case 13:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (parent._isurlvalid()) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Hides the soft keyboard before the modal progress dialog appears.
_im = new anywheresoftware.b4a.objects.IME();
_im.Initialize("");
_im.HideKeyboard(ba);
// Not cancelable (False); _parseresponse hides it when it finishes.
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Checking link..."),parent.__c.False);
// Clears the previous thumbnail, info text and option rows so an earlier result never mixes with
// the new one.
parent._ivthumbnail.SetBackgroundImageNew((android.graphics.Bitmap)(parent.__c.Null));
parent._lbinfo.setText(BA.ObjectToCharSequence(""));
parent._clvdownload._clear();
// Re-initialized on every tap with this class as callback target and prefix "dld", so each request
// starts from a fresh downloader state.
parent._downloader._initialize(ba,parent,"dld");
parent._downloader._seturl(parent._eturl.getText().trim());
parent._downloader._getheader();
if (true) break;

case 8:
this.state = 9;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("link not valid"),parent.__c.True);
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
// WaitFor suspends here; case 14 reads the pressed button code from result[0].
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("No Connection"),BA.ObjectToCharSequence(""),ba);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 14;
return;
case 14:
this.state = 12;
_result = (Integer) result[0];
if (true) break;

case 12:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * No body; dialog results are taken by the WaitFor calls in the click flows.
 */
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Copies clipboard text into the URL field, then clears the clipboard. Setting the text raises the
 * field's text-changed event, which may trim the text down to its URL part. An empty clipboard
 * leaves the field untouched.
 */
public String  _btnpaste_click() throws Exception{
final b4a.util.BClipboard _bclipboard = new b4a.util.BClipboard();
if (_bclipboard.hasText(ba)) { 
_eturl.setText(BA.ObjectToCharSequence(_bclipboard.getText(ba)));
_bclipboard.clrText(ba);
 };
return "";
}
/**
 * Creates unbound wrappers; the LoadLayout in _initialize and _createitempanel then attaches them
 * to real views.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.PanelWrapper();
_btndownload = new anywheresoftware.b4a.objects.PanelWrapper();
_clvdownload = new b4a.example3.customlistview();
_eturl = new anywheresoftware.b4a.objects.EditTextWrapper();
_ivthumbnail = new anywheresoftware.b4a.objects.ImageViewWrapper();
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_label4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbheader = new anywheresoftware.b4a.objects.LabelWrapper();
_lbinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblink = new anywheresoftware.b4a.objects.LabelWrapper();
_panelcontainer = new anywheresoftware.b4a.objects.PanelWrapper();
_panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
_pboxdownload = new anywheresoftware.b4a.objects.PanelWrapper();
_pheader = new anywheresoftware.b4a.objects.PanelWrapper();
_pinfodownload = new anywheresoftware.b4a.objects.PanelWrapper();
_downloader = new downloader.tiktok.no.watermark.cldownload();
_lbcontent1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbcontent2 = new anywheresoftware.b4a.objects.LabelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lbcontent3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbcontent4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_popupmenu = new de.amberhome.objects.appcompat.ACPopupMenuWrapper();
_lbdotmenu = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Builds one list row of width _w and height _h. Loading "lay_download_items" rebinds _lbcontent1
 * to _lbcontent4 to the new row's labels, so these fields always point at the last row built. All
 * four start hidden; the first always shows _data1, the second and third only when their flags are
 * true, and the fourth is never filled here.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _createitempanel(boolean _second,boolean _third,downloader.tiktok.no.watermark.clviewdownload._ddata _data1,downloader.tiktok.no.watermark.clviewdownload._ddata _data2,downloader.tiktok.no.watermark.clviewdownload._ddata _data3,int _w,int _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
// Sizes the panel before the layout loads so the layout's views are placed against the final width
// and height.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
_p.LoadLayout("lay_download_items",ba);
_lbcontent1.setVisible(__c.False);
_lbcontent2.setVisible(__c.False);
_lbcontent3.setVisible(__c.False);
_lbcontent4.setVisible(__c.False);
// each label's tag holds url, target folder and file name
_lbcontent1.setText(BA.ObjectToCharSequence(_fcviewdownload._builddetailtext(ba,_data1).getObject()));
// For example src "videos" and title " clip " with Typed "mp4" give the folder _rootdirpath +
// "videos" and the file name "clip.mp4".
_lbcontent1.setTag((Object)(new String[]{_data1.url,_main._rootdirpath+_data1.src,_data1.title.trim()+"."+_data1.Typed}));
_lbcontent1.setVisible(__c.True);
// The background color comes from fcviewdownload, chosen by the record's type and mute values.
_lbcontent1.setColor(_fcviewdownload._gettypecolor(ba,_data1.Typed,_data1.mute));
if (_second) { 
_lbcontent2.setText(BA.ObjectToCharSequence(_fcviewdownload._builddetailtext(ba,_data2).getObject()));
_lbcontent2.setTag((Object)(new String[]{_data2.url,_main._rootdirpath+_data2.src,_data2.title.trim()+"."+_data2.Typed}));
_lbcontent2.setVisible(__c.True);
_lbcontent2.setColor(_fcviewdownload._gettypecolor(ba,_data2.Typed,_data2.mute));
 };
if (_third) { 
_lbcontent3.setText(BA.ObjectToCharSequence(_fcviewdownload._builddetailtext(ba,_data3).getObject()));
_lbcontent3.setTag((Object)(new String[]{_data3.url,_main._rootdirpath+_data3.src,_data3.title.trim()+"."+_data3.Typed}));
_lbcontent3.setVisible(__c.True);
_lbcontent3.setColor(_fcviewdownload._gettypecolor(ba,_data3.Typed,_data3.mute));
 };
if (true) return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.getObject()));
return null;
}
/**
 * Returns the sub wrapped as a ResumableSubWrapper so a caller can WaitFor its "complete" event.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _deletethumbnail(String _folder) throws Exception{
ResumableSub_delThumbnail rsub = new ResumableSub_delThumbnail(this,_folder);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Removes thumbnails in "<folder>/.thumb" whose media file no longer exists in the folder.
public static class ResumableSub_delThumbnail extends BA.ResumableSub {
public ResumableSub_delThumbnail(downloader.tiktok.no.watermark.clviewdownload parent,String _folder) {
this.parent = parent;
this._folder = _folder;
}
downloader.tiktok.no.watermark.clviewdownload parent;
String _folder;
/**
 * Filled from the media folder listing, then consulted for each thumbnail file.
 */
anywheresoftware.b4a.objects.collections.Map _ma = null;
String _picturesfolder = "";
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _files = null;
String _f = "";
String _nm = "";
/**
 * Loop cursors are fields, not locals, because each loop can be suspended and resumed across calls
 * to resume.
 */
BA.IterableList group8;
int index8;
int groupLen8;
BA.IterableList group16;
int index16;
int groupLen16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Ending through state -1 returns null to a waiting caller, while the normal end at case 32
// returns True.
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Accepts either the media folder or its ".thumb" folder; for example "/x/videos/.thumb" becomes
// "/x/videos". Every "/.thumb" occurrence is removed.
_folder = _folder.replace("/.thumb","");
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.Initialize();
_picturesfolder = parent.__c.File.Combine(_folder,"");
if (true) break;

case 1:
this.state = 6;
// Passing an empty file name makes Exists test the folder itself; a missing folder ends the sub
// with null.
if (parent.__c.File.Exists(_picturesfolder,"")==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
this.state = -1;
if (true) break;

case 6:
this.state = 7;
// Lists the folder off the main thread; resume continues at case 33 with the success flag and the
// file list.
parent.__c.WaitFor("complete", ba, this, parent.__c.File.ListFilesAsync(ba,_picturesfolder));
this.state = 33;
return;
case 33:
this.state = 7;
_success = (Boolean) result[0];
_files = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 7:
this.state = 14;
// When the listing fails, the map stays empty and the sub goes on to the thumbnail folder.
if (_success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
group8 = _files;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 34;
if (true) break;

case 34:
this.state = 13;
if (index8 < groupLen8) {
this.state = 12;
_f = BA.ObjectToString(group8.Get(index8));}
if (true) break;

case 35:
this.state = 34;
index8++;
if (true) break;

case 12:
this.state = 35;
// The map is used as a set of the media folder's file names, keyed without the extension.
_ma.Put((Object)(parent._fc._getfilenamewithoutextension(ba,_f)),(Object)(_f));
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 15;
// Now points at the thumbnail folder itself; a missing one again ends the sub with null.
_picturesfolder = parent.__c.File.Combine(_folder,"/.thumb");
if (true) break;

case 15:
this.state = 20;
if (parent.__c.File.Exists(_picturesfolder,"")==parent.__c.False) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
this.state = -1;
if (true) break;

case 20:
this.state = 21;
// Resume continues at case 36, reusing _success and _files for the thumbnail listing.
parent.__c.WaitFor("complete", ba, this, parent.__c.File.ListFilesAsync(ba,_picturesfolder));
this.state = 36;
return;
case 36:
this.state = 21;
_success = (Boolean) result[0];
_files = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 21:
this.state = 32;
if (_success) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 31;
group16 = _files;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 37;
if (true) break;

case 37:
this.state = 31;
if (index16 < groupLen16) {
this.state = 26;
_f = BA.ObjectToString(group16.Get(index16));}
if (true) break;

case 38:
this.state = 37;
index16++;
if (true) break;

case 26:
this.state = 27;
// thumbnails are saved as "." + name + ".jpg"
_nm = _f.replace(".jpg","");
// For example ".clip.jpg" becomes ".clip" and then "clip", the key looked up in the map. Every
// ".jpg" in the name is removed, not only the suffix.
_nm = _nm.substring((int) (1),_nm.length());
if (true) break;

case 27:
this.state = 30;
// A thumbnail survives only when the media folder listing holds a file of the derived name, with
// any extension.
if (_ma.ContainsKey((Object)(_nm))==parent.__c.False) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
// Deletes from the thumbnail folder built from the stripped _folder, the same one just listed.
parent.__c.File.Delete(_folder+"/.thumb",_f);
if (true) break;

case 30:
this.state = 38;
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = -1;
// Reached after both listings; returns True even when a listing failed.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
}
}
}
}
/**
 * No body; "complete" results are taken by the WaitFor calls.
 */
public void  _complete(boolean _success,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
}
/**
 * Gives the URL field the background of a freshly initialized label, then styles the header and
 * the link label.
 */
public String  _setupui() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbb = null;
_lbb = new anywheresoftware.b4a.objects.LabelWrapper();
_lbb.Initialize(ba,"");
_eturl.setBackground(_lbb.getBackground());
_styleheader();
_applylinkcornerradius();
return "";
}
/**
 * Writes the raw reply to "ASSA.JSON" in the external root, replacing any earlier copy. The exact
 * string "error" adds an error text item; anything else goes to _parseresponse.
 */
public String  _dld_success(String _result) throws Exception{
__c.File.WriteString(__c.File.getDirRootExternal(),"ASSA.JSON",_result);
if (_result.equals("error")==__c.False) { 
_parseresponse(_result);}
else {
_clvdownload._addtextitem("Error ..."+__c.CRLF+"Please try again with another URL","");
};
return "";
}
/**
 * Clears the previous result and shows a retry message; callSub can reach it by name as
 * "DOWNLOADERROR".
 */
public String  _downloaderror() throws Exception{
__c.LogImpl("86356993","downloadError",0);
_ivthumbnail.SetBackgroundImageNew((android.graphics.Bitmap)(__c.Null));
_lbinfo.setText(BA.ObjectToCharSequence(""));
_clvdownload._clear();
_clvdownload._addtextitem("Error ..."+__c.CRLF+"Please try again with another URL","");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "DOWNLOADERROR"))
	return _downloaderror();
return BA.SubDelegator.SubNotFound;
}
/**
 * Starts the thumbnail download and returns at its first WaitFor; the view is filled later.
 */
public void  _loadthumbnail(final anywheresoftware.b4a.objects.ImageViewWrapper _iv,final String _url,String _judul,final String _dir) throws Exception{
final ResumableSub_downloadThumnail rsub = new ResumableSub_downloadThumnail(this,_iv,_url,_judul,_dir);
rsub.resume(ba, null);
}
public static class ResumableSub_downloadThumnail extends BA.ResumableSub {
public ResumableSub_downloadThumnail(downloader.tiktok.no.watermark.clviewdownload parent,anywheresoftware.b4a.objects.ImageViewWrapper _iv,String _url,String _judul,String _dir) {
this.parent = parent;
this._iv = _iv;
this._url = _url;
this._judul = _judul;
this._dir = _dir;
}
downloader.tiktok.no.watermark.clviewdownload parent;
anywheresoftware.b4a.objects.ImageViewWrapper _iv;
String _url;
String _judul;
String _dir;
downloader.tiktok.no.watermark.httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new downloader.tiktok.no.watermark.httpjob();
// Raises the job's events on this class with an empty job name; the WaitFor below waits for
// jobdone from this job object.
_j._initialize(ba,"",parent);
_j._download(_url);
parent.__c.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 7;
return;
case 7:
this.state = 1;
_j = (downloader.tiktok.no.watermark.httpjob) result[0];
if (true) break;

case 1:
this.state = 6;
// Success shows the bitmap and saves a copy; failure only logs. Both paths end in case 6, which
// releases the job.
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._fc._fitbitmaptoview(ba,_iv,_j._getbitmap());
// Prunes orphaned thumbnails first and waits for it to finish. The new thumbnail's media file does
// not exist yet, so writing it before the prune would get it deleted at once.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._deletethumbnail(_dir)));
this.state = 8;
return;
case 8:
this.state = 6;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so an existing file of that name is overwritten. A title "clip" gives
// ".clip.jpg", which the prune maps back to "clip".
_out = parent.__c.File.OpenOutput(_dir,"."+_judul+".jpg",parent.__c.False);
// Copies the job's response stream to disk unchanged, so the saved file holds the original image
// bytes rather than the fitted bitmap.
parent.__c.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
if (true) break;

case 5:
this.state = 6;
parent.__c.LogImpl("85832721","Thumbnail error",0);
if (true) break;

case 6:
this.state = -1;
// Runs after both branches, so the job is released whether or not the download succeeded.
_j._release();
if (true) break;
}
}
}
}
/**
 * No body; job results are taken by the WaitFor on "jobdone".
 */
public void  _jobdone(downloader.tiktok.no.watermark.httpjob _job) throws Exception{
}
/**
 * Acts only on text longer than 13 characters that does not start with "http", checked
 * case-insensitively. For example "note: httpvideo1" (16 characters) becomes "httpvideo1"; shorter
 * text and text already starting with "http" are left as typed.
 */
public String  _eturl_textchanged(String _oldtext,String _newtext) throws Exception{
String _extracted = "";
if (_newtext.length()>13) { 
if (_newtext.toLowerCase().startsWith("http")==__c.False) { 
_extracted = _extracturl(_newtext);
// setting unchanged text would raise this event again
if (_extracted.equals(_newtext)==__c.False) { 
_eturl.setText(BA.ObjectToCharSequence(_extracted));
 };
 };
 };
return "";
}
/**
 * Hides the progress dialog two seconds later without blocking the caller.
 */
public void  _hideprogresslater() throws Exception{
ResumableSub_hideProgress rsub = new ResumableSub_hideProgress(this);
rsub.resume(ba, null);
}
public static class ResumableSub_hideProgress extends BA.ResumableSub {
public ResumableSub_hideProgress(downloader.tiktok.no.watermark.clviewdownload parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.clviewdownload parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Resume continues at case 1 after 2000 ms and hides the dialog.
parent.__c.Sleep(ba,this,2000);
this.state = 1;
return;
case 1:
this.state = -1;
parent.__c.ProgressDialogHide();
if (true) break;
}
}
}
}
/**
 * Order matters: innerInitialize creates ba and the wrappers, LoadLayout binds them to the
 * layout's views, and only then can _initmenu anchor the menu to _lbdotmenu.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _rootpanel) throws Exception{
innerInitialize(_ba);
_root = _rootpanel;
_root.LoadLayout("lay_download",ba);
_initmenu();
return "";
}
/**
 * Raises events with the prefix "menu"; the ids 1 to 4 are matched in _menu_itemclicked.
 */
public String  _initmenu() throws Exception{
_popupmenu.Initialize(ba,"menu",(android.view.View)(_lbdotmenu.getObject()));
_popupmenu.AddMenuItem((int) (1),BA.ObjectToCharSequence("How to download"),(android.graphics.drawable.Drawable)(__c.Null));
_popupmenu.AddMenuItem((int) (2),BA.ObjectToCharSequence("Support Website"),(android.graphics.drawable.Drawable)(__c.Null));
_popupmenu.AddMenuItem((int) (3),BA.ObjectToCharSequence("Share App"),(android.graphics.drawable.Drawable)(__c.Null));
_popupmenu.AddMenuItem((int) (4),BA.ObjectToCharSequence("Family Apps (AD)"),(android.graphics.drawable.Drawable)(__c.Null));
return "";
}
public String  _seturl(String _simpletxt) throws Exception{
_eturl.setText(BA.ObjectToCharSequence(_simpletxt));
return "";
}
public String  _seturltext(String _txt) throws Exception{
_eturl.setText(BA.ObjectToCharSequence(_txt));
return "";
}
/**
 * Opens the popup menu anchored to the dot-menu label.
 */
public String  _lbdotmenu_click() throws Exception{
_popupmenu.Show();
return "";
}
public String  _lbheader_click() throws Exception{
__c.LogImpl("86094849","lbHeader_Click",0);
return "";
}
/**
 * Handles a tap on an option label from any row, found through Sender rather than a fixed field.
 */
public void  _lblinkdownload_click() throws Exception{
ResumableSub_lbLinkDownload_Click rsub = new ResumableSub_lbLinkDownload_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_lbLinkDownload_Click extends BA.ResumableSub {
public ResumableSub_lbLinkDownload_Click(downloader.tiktok.no.watermark.clviewdownload parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.clviewdownload parent;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
String[] _va = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 24;
if (parent._starter._connected) { 
this.state = 3;
}else {
this.state = 23;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 21;
// From here to state 18, any exception jumps to case 20, for example when the sender is not a
// label or its tag is not a String[].
this.catchState = 20;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 20;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the tapped label, so its tag is the array set in _createitempanel.
_l = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.__c.Sender(ba))));
_va = (String[])(_l.getTag());
if (true) break;

case 7:
this.state = 18;
// Index 1 holds the target folder path; only paths containing "youtube" get the download-or-stream
// choice.
if (_va[(int) (1)].contains("youtube")==parent.__c.False) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 18;
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Start Download"),parent.__c.False);
// Starts the service; CallSubDelayed2 passes the whole tag to its "startDownload" sub once the
// service is running.
parent.__c.StartService(ba,(Object)(parent._downloaderservice.getObject()));
parent.__c.CallSubDelayed2(ba,(Object)(parent._downloaderservice.getObject()),"startDownload",_l.getTag());
// The dialog carries no progress; it closes after two seconds.
parent._hideprogresslater();
if (true) break;

case 11:
this.state = 12;
// Shows the file name from index 2. Positive is "Download", cancel is "Cancel" and negative is
// "Streaming", so case 12 maps POSITIVE to download and NEGATIVE to streaming, and Cancel does
// nothing.
_sf = parent.__c.Msgbox2Async(BA.ObjectToCharSequence(_va[(int) (2)]),BA.ObjectToCharSequence(""),"Download","Cancel","Streaming",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null))),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 25;
return;
case 25:
this.state = 12;
_result = (Integer) result[0];
if (true) break;

case 12:
this.state = 17;
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 14;
}else if(_result==parent.__c.DialogResponse.NEGATIVE) { 
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Start Download"),parent.__c.False);
parent.__c.StartService(ba,(Object)(parent._downloaderservice.getObject()));
parent.__c.CallSubDelayed2(ba,(Object)(parent._downloaderservice.getObject()),"startDownload",_l.getTag());
parent._hideprogresslater();
if (true) break;

case 16:
this.state = 17;
// Hands the tag to the main module's "streaming" sub.
parent.__c.CallSubNew2(ba,(Object)(parent._main.getObject()),"streaming",_l.getTag());
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 21;
if (true) break;

case 20:
this.state = 21;
// Resets catchState first so an exception while clearing is not caught again.
this.catchState = 0;
parent._ivthumbnail.SetBackgroundImageNew((android.graphics.Bitmap)(parent.__c.Null));
parent._lbinfo.setText(BA.ObjectToCharSequence(""));
parent._clvdownload._clear();
if (true) break;

case 21:
this.state = 24;
this.catchState = 0;
if (true) break;

case 23:
this.state = 24;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("No Connection"),BA.ObjectToCharSequence(""),ba);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 26;
return;
case 26:
this.state = 24;
_result = (Integer) result[0];
if (true) break;

case 24:
this.state = -1;
if (true) break;
            }
        }
catch (Exception e) {
// catchState 0 means the exception came from outside the guarded states, so it propagates;
// otherwise the next loop pass runs the handler state.
if (catchState == 0)
    throw e;
else {
    state = catchState;
    ba.setLastException(e);}
}
    }
}
}
/**
 * Same as the paste button: fills the field from the clipboard and clears it.
 */
public String  _lbpaste_click() throws Exception{
_btnpaste_click();
return "";
}
public String  _lbshareapps_click() throws Exception{
_fc._shareapp(ba);
return "";
}
/**
 * switchObjectToInt turns ids 1 to 4 into cases 0 to 3; any other id matches no case and does
 * nothing. Ids 1 and 2 open a dialog in main with one of its stored URLs, 3 shares the app and 4
 * opens a market search page.
 */
public String  _menu_itemclicked(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
__c.LogImpl("84718593","Item: "+BA.NumberToString(_item.getId()),0);
switch (BA.switchObjectToInt(_item.getId(),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
__c.CallSubNew2(ba,(Object)(_main.getObject()),"openDialog",_main._wiurl);
if (true) break;
}
case 1: {
__c.CallSubNew2(ba,(Object)(_main.getObject()),"openDialog",_main._supporturl);
if (true) break;
}
case 2: {
_lbshareapps_click();
if (true) break;
}
case 3: {
_fc._openmarketpage(ba,"search?q=pub:Example+Studio");
if (true) break;
}
}
;
return "";
}
public String  _onresume() throws Exception{
return "";
}
/**
 * Wraps the background in a JavaObject and calls setCornerRadii by reflection, passing the eight
 * values in parameter order. The drawable reads them as x/y pairs per corner, so the names do not
 * line up with the corners; _applylinkcornerradius shows the mapping.
 */
public String  _setcornerradii(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _topleft,float _topright,float _bottomleft,float _bottomright,float _p1,float _p2,float _p3,float _p4) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getBackground());
// Every GradientDrawable is also a Drawable, so this test passes for any non-null background.
if (_v.getBackground() instanceof android.graphics.drawable.Drawable || _v.getBackground() instanceof android.graphics.drawable.GradientDrawable) { 
_jo.RunMethod("setCornerRadii",new Object[]{new float[]{_topleft,_topright,_bottomleft,_bottomright,_p1,_p2,_p3,_p4}});
 };
return "";
}
/**
 * Builds two white lines for the header, a 22-size bold title and a 14-size subtitle. PopAll
 * closes the open styles so the line break and second line do not inherit them.
 */
public String  _styleheader() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csheader = null;
_csheader = new anywheresoftware.b4a.objects.CSBuilder();
_csheader.Initialize();
_csheader.Size((int) (22)).Color(__c.Colors.White).Bold().Append(BA.ObjectToCharSequence("Video Downloader")).PopAll();
_csheader.Append(BA.ObjectToCharSequence(__c.CRLF));
_csheader.Size((int) (14)).Color(__c.Colors.White).Append(BA.ObjectToCharSequence("Let's Start for download video")).PopAll();
_pheader.setColor(-53117);
_lbheader.setText(BA.ObjectToCharSequence(_csheader.getObject()));
return "";
}
/**
 * A trimmed text is valid only if it is non-empty and starts with "http", case-sensitively. "
 * https…" passes after trimming; "HTTP…" fails.
 */
public boolean  _isurlvalid() throws Exception{
if (_eturl.getText().trim().length()==0) { 
if (true) return __c.False;
 }else if(_eturl.getText().trim().startsWith("http")==__c.False) { 
if (true) return __c.False;
 }else {
if (true) return __c.True;
 };
return false;
}
/**
 * One download option parsed from the reply. Typed is the sort key in _parseresponse and becomes
 * the file extension, and src becomes the folder below _rootdirpath.
 */
public static class _ddata{
public boolean IsInitialized;
public String url;
public String size;
public String quality;
public String Typed;
public String src;
public String title;
public String mute;
/**
 * Sets every string to "" so an initialized record never holds nulls.
 */
public void Initialize() {
IsInitialized = true;
url = "";
size = "";
quality = "";
Typed = "";
src = "";
title = "";
mute = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Turns the reply JSON into download options: it reads thumbnail, source, title and links, cleans
 * the title, shows the info block, then builds one _ddata per link and lists them. Any failure,
 * including bad JSON or a rejected folder, shows "Url Download not found", and the progress dialog
 * is hidden on every path.
 */
public String  _parseresponse(String _jsonstr) throws Exception{
anywheresoftware.b4a.objects.collections.List _downloadlist = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _datajson = null;
anywheresoftware.b4a.objects.collections.List _jsonlinks = null;
String _thumbnail = "";
String _source = "";
String _title = "";
anywheresoftware.b4a.objects.collections.Map _item = null;
String _size = "";
String _typ = "";
String _url = "";
String _quality = "";
String _mute = "";
anywheresoftware.b4a.objects.collections.Map _mapdown = null;
String _titlec = "";
int _i = 0;
_downloadlist = new anywheresoftware.b4a.objects.collections.List();
_downloadlist.Initialize();
try { _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_jsonstr);
_datajson = new anywheresoftware.b4a.objects.collections.Map();
_datajson = _parser.NextObject();
_thumbnail = BA.ObjectToString(_datajson.Get((Object)("thumbnail")));
_source = BA.ObjectToString(_datajson.Get((Object)("source")));
// Rejects a source that resolves outside the root directory, such as one containing "../". The
// IOException lands in the catch below.
if (_isunderrootdir(_source)==__c.False) { 
throw new java.io.IOException("Invalid source folder");
 };
_title = BA.ObjectToString(_datajson.Get((Object)("title")));
_jsonlinks = new anywheresoftware.b4a.objects.collections.List();
_jsonlinks = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jsonlinks, (java.util.List)(_datajson.Get((Object)("links"))));
// Newlines and tabs become spaces so the title stays on one line when used as a file name.
_titlec = _fc._sanitizefilename(ba,_title).trim().replace("on instagram ","").replace("on Instagram ","").replace(__c.CRLF," ").replace(__c.TAB," ");
if (_titlec.length()>40) { 
_titlec = _titlec.substring((int) (0),(int) (40));};
// Cuts trailing dots so the name does not end in "." before the extension is added; for example
// "My clip..." becomes "My clip".
while (_titlec.endsWith(".")) {
_titlec = _titlec.substring((int) (0),_titlec.length()-1);
 }
;
_titlec = _titlec.trim().replace("Instagram post ","");
_showinfo(_thumbnail,_titlec,_source);
_mapdown = new anywheresoftware.b4a.objects.collections.Map();
_mapdown.Initialize();
// Only the "youtube" source reads each link's "mute" field; every other source records "false".
if (_source.equals("youtube")) { 
_item = new anywheresoftware.b4a.objects.collections.Map();
{
final int step10 = 1;
final int limit10 = (int) (_jsonlinks.getSize()-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jsonlinks.Get(_i)));
_size = BA.ObjectToString(_item.Get((Object)("size")));
_typ = BA.ObjectToString(_item.Get((Object)("type")));
_url = BA.ObjectToString(_item.Get((Object)("url")));
_quality = BA.ObjectToString(_item.Get((Object)("quality")));
_mute = BA.ObjectToString(_item.Get((Object)("mute")));
// Keyed by URL, so two links with the same URL keep only the later one.
_mapdown.Put((Object)(_url),(Object)(_fcviewdownload._createdownloaddata(ba,_url,_size,_quality,_typ,_source,_titlec,_mute)));
 }
};
 }else {
_item = new anywheresoftware.b4a.objects.collections.Map();
{
final int step18 = 1;
final int limit18 = (int) (_jsonlinks.getSize()-1);
for (_i = (int) (0); (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jsonlinks.Get(_i)));
_size = BA.ObjectToString(_item.Get((Object)("size")));
_typ = BA.ObjectToString(_item.Get((Object)("type")));
_url = BA.ObjectToString(_item.Get((Object)("url")));
_quality = BA.ObjectToString(_item.Get((Object)("quality")));
_mapdown.Put((Object)(_url),(Object)(_fcviewdownload._createdownloaddata(ba,_url,_size,_quality,_typ,_source,_titlec,"false")));
 }
};
 };
{
final int step31 = 1;
final int limit31 = (int) (_mapdown.getSize()-1);
// Copies the records out in insertion order before sorting.
for (_i = (int) (0); (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
_downloadlist.Add(_mapdown.GetValueAt(_i));
 }
};
// Sorts ascending by the Typed field, so options of the same type sit together.
_downloadlist.SortType("Typed",__c.True);
if (_downloadlist.getSize()>0) { 
_showitems(_downloadlist);
 }else {
_clvdownload._addtextitem("Someting wrong,","");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbinfo.setText(BA.ObjectToCharSequence("Url Download not found"));
 };
__c.ProgressDialogHide();
return "";
}
// Shows the download options three to a row.
public String  _showitems(anywheresoftware.b4a.objects.collections.List __parselinks) throws Exception{
int _lastitem = 0;
int _i = 0;
boolean _hasitem2 = false;
boolean _hasitem3 = false;
downloader.tiktok.no.watermark.clviewdownload._ddata _d1 = null;
downloader.tiktok.no.watermark.clviewdownload._ddata _d2 = null;
downloader.tiktok.no.watermark.clviewdownload._ddata _d3 = null;
// With an empty list, _lastitem is -1 and the loop does not run, leaving the list empty.
_clvdownload._clear();
_lastitem = (int) (__parselinks.getSize()-1);
{
final int step10 = (int) (3);
final int limit10 = _lastitem;
// Steps by three. For example five items give _lastitem 4: at i 0 both flags are true and items 0
// to 2 fill one row; at i 3, 4-3 is 1, so only the second flag is true and items 3 and 4 fill the
// last row.
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_d1 = (downloader.tiktok.no.watermark.clviewdownload._ddata)(__parselinks.Get(_i));
if (_lastitem-_i>0) { 
_d2 = (downloader.tiktok.no.watermark.clviewdownload._ddata)(__parselinks.Get((int) (_i+1)));
_hasitem2 = __c.True;
 }else {
_hasitem2 = __c.False;
 };
if (_lastitem-_i>1) { 
_d3 = (downloader.tiktok.no.watermark.clviewdownload._ddata)(__parselinks.Get((int) (_i+2)));
_hasitem3 = __c.True;
 }else {
_hasitem3 = __c.False;
 };
// Each row is as wide as the list and 85dip high.
_clvdownload._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_createitempanel(_hasitem2,_hasitem3,_d1,_d2,_d3,_clvdownload._asview().getWidth(),__c.DipToCurrent((int) (85))).getObject()))),"");
 }
};
return "";
}
/**
 * Creates the source folder and its ".thumb" subfolder when the source folder is missing, then
 * starts the thumbnail load into that subfolder.
 */
public String  _showinfo(String _thumbnail,String _title,String _source) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.StringUtils _st = null;
int _minfoh = 0;
if (__c.File.Exists(_main._rootdirpath+_source,"")==__c.False) { 
__c.File.MakeDir(_main._rootdirpath,_source);
__c.File.MakeDir(_main._rootdirpath,_source+"/.thumb");
 };
_loadthumbnail(_ivthumbnail,_thumbnail,_title,_main._rootdirpath+_source+"/.thumb");
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(-14079703).Size((int) (16)).Append(BA.ObjectToCharSequence(_title)).PopAll();
_cs.Append(BA.ObjectToCharSequence(__c.CRLF));
_cs.Color(-14079703).Size((int) (12)).Append(BA.ObjectToCharSequence("Source : ")).Append(BA.ObjectToCharSequence(_source)).PopAll();
_lbinfo.setText(BA.ObjectToCharSequence(_cs.getObject()));
_st = new anywheresoftware.b4a.objects.StringUtils();
// The label height is at least 75dip (70 + 5). The list is then placed below whichever is lower:
// the info text or the thumbnail plus 5dip. For example, with text height 60 at label top 10 and a
// thumbnail of height 100 at top 10, the list top is max(70, 115) = 115.
_minfoh = (int) (_st.MeasureMultilineTextHeight((android.widget.TextView)(_lbinfo.getObject()),BA.ObjectToCharSequence(_lbinfo.getText())));
_lbinfo.setHeight((int) (__c.Max(_minfoh,__c.DipToCurrent((int) (70))+__c.DipToCurrent((int) (5)))));
_clvdownload._asview().setTop((int) (__c.Max(_minfoh+_lbinfo.getTop(),_ivthumbnail.getTop()+_ivthumbnail.getHeight()+__c.DipToCurrent((int) (5)))));
return "";
}
/**
 * Compares canonical paths, so "." and ".." segments and symlinks are resolved first;
 * getCanonicalPath can throw IOException, which reaches the caller.
 */
private boolean _isunderrootdir(String _sub) throws java.io.IOException{
String _rootcanonical = new java.io.File(_main._rootdirpath).getCanonicalPath();
String _target = new java.io.File(_main._rootdirpath+_sub).getCanonicalPath();
if (_target.equals(_rootcanonical)) { 
return true;
 };
String _base = _rootcanonical;
// The separator is added only when the root ends in "/". Without one, root "/r/app" plus "videos"
// is "/r/appvideos", a sibling that would fail a check against "/r/app/". With "/r/app/", a
// sibling such as "/r/app2" does not start with "/r/app/" and is rejected.
if (_main._rootdirpath.endsWith("/") && _base.endsWith(java.io.File.separator)==false) { 
_base = _base+java.io.File.separator;
 };
return _target.startsWith(_base);
}
public String  _checkappstarted() throws Exception{
boolean _connected = false;
_connected = _starter._connected;
return "";
}
/**
 * Returns the text from the first "http" up to the end of that line, trimmed. "." does not match a
 * line break, so later lines are dropped. Text with no "http" comes back whole, trimmed.
 */
public String  _extracturl(String _txt) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
String _fullurl = "";
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = __c.Regex.Matcher("http.*",_txt);
if (_m.Find()) { 
_fullurl = _m.getMatch();
 }else {
_fullurl = _txt;
 };
if (true) return _fullurl.trim();
return "";
}
}
