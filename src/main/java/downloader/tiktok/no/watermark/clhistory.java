/*
 * Runs a two-level history screen. The top list (_clvdownload) has one titled row for each entry
 * directly under _main._rootdirpath. Tapping a row fills the second list (_clv2) with that
 * folder's files, newest first. _initialize must run before anything else: it binds the runtime,
 * loads the lay_history layout and starts on the folder list. Listing and deleting run as
 * resumable subs that pause on ListFilesAsync or on a nested delete and resume on the "complete"
 * event. Rows in _clv2 start as empty panels and get their layout only near the visible range, so
 * the selection, share and delete handlers skip rows with no views and reach the share label and
 * check box by child index 2 and 3.
 */
package downloader.tiktok.no.watermark;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clhistory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled once by the first instance's loadHtSubs and then reused by every
     * later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call, so a repeated _initialize keeps it.
        // _class_globals is then run by reflection in shell mode, or raised as an event otherwise.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "downloader.tiktok.no.watermark.clhistory");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", downloader.tiktok.no.watermark.clhistory.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _proot = null;
public b4a.example3.customlistview _clvdownload = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbheader = null;
public anywheresoftware.b4a.objects.PanelWrapper _pheader = null;
public boolean _listshown = false;
public b4a.example3.customlistview _clv2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pclv1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pclv2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * _ivthumb, _lblinfo, _lbshare and _chksub hold the views of whichever row layout was loaded last,
 * because each LoadLayout of lay_history_items rebinds them; handlers that read them see that one
 * row, not all rows.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _ivthumb = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbshare = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chksub = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbselectall = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbdelete = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbclv1title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbdeldownload = null;
public b4a.example.dateutils _dateutils = null;
public downloader.tiktok.no.watermark.main _main = null;
public downloader.tiktok.no.watermark.changelog _changelog = null;
public downloader.tiktok.no.watermark.downloaderservice _downloaderservice = null;
public downloader.tiktok.no.watermark.fc _fc = null;
public downloader.tiktok.no.watermark.fcviewdownload _fcviewdownload = null;
public downloader.tiktok.no.watermark.starter _starter = null;
public downloader.tiktok.no.watermark.utils _utils = null;
public downloader.tiktok.no.watermark.httputils2service _httputils2service = null;
/**
 * Goes back to the folder list, showing _pclv1 and hiding _pclv2 with 400 ms animations.
 */
public String  _showclv1panel() throws Exception{
_listshown = __c.False;
_pclv1.SetVisibleAnimated((int) (400),__c.True);
_pclv2.SetVisibleAnimated((int) (400),__c.False);
return "";
}
/**
 * Returns False when the check box field was never bound or _clv2 has no rows. Otherwise it
 * reports _chksub's visibility, which belongs to the row layout loaded most recently.
 */
public boolean  _ischeckboxvisible() throws Exception{
if (_chksub.IsInitialized()==__c.False) { 
if (true) return __c.False;};
if (_clv2._getsize()==0) { 
if (true) return __c.False;};
return _chksub.getVisible();
}
/**
 * Gives every view field a fresh unbound wrapper and clears _listshown; the layouts loaded later
 * bind these fields to real views.
 */
public String  _class_globals() throws Exception{
_proot = new anywheresoftware.b4a.objects.PanelWrapper();
_clvdownload = new b4a.example3.customlistview();
_lbheader = new anywheresoftware.b4a.objects.LabelWrapper();
_pheader = new anywheresoftware.b4a.objects.PanelWrapper();
_listshown = __c.False;
_clv2 = new b4a.example3.customlistview();
_pclv1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pclv2 = new anywheresoftware.b4a.objects.PanelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_ivthumb = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbshare = new anywheresoftware.b4a.objects.LabelWrapper();
_chksub = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_lbselectall = new anywheresoftware.b4a.objects.LabelWrapper();
_lbdelete = new anywheresoftware.b4a.objects.LabelWrapper();
_lbmain = new anywheresoftware.b4a.objects.LabelWrapper();
_lbclv1title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbdeldownload = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Selection mode is judged by _chksub's visibility. In that mode a tap flips the row's check box,
 * child 3 of the row panel; outside it the tap opens the file.
 */
public String  _clv2_itemclick(int _index,Object _value) throws Exception{
downloader.tiktok.no.watermark.clhistory._carddata _data = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _chk = null;
String _fileext = "";
_data = (downloader.tiktok.no.watermark.clhistory._carddata)(_value);
if (_chksub.getVisible()) { 
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _clv2._getpanel(_index);
_chk = new anywheresoftware.b4a.objects.B4XViewWrapper();
_chk = _p.GetView((int) (3));
_chk.setChecked(__c.Not(_chk.getChecked()));
 }else {
// The extension is trimmed and stripped of dots, so an extension returned as ".mp4" is passed on
// as "mp4".
_fileext = _fc._getfileextension(ba,_data.fileType).trim().replace(".","");
// The directory is _rootdirpath followed directly by pfolder, with no separator added, the same as
// in the share and delete paths.
_fc._sendintent(ba,_fileext,_main._rootdirpath+_data.pfolder,_data.fileType);
 };
return "";
}
public String  _clv2_itemlongclick(int _index,Object _value) throws Exception{
// The share label of the last loaded row decides the toggle: if it is hidden, selection mode is on
// and the press cancels it; otherwise the press enters selection mode.
if (__c.Not(_lbshare.getVisible())) { 
_setcheckmode(__c.True);
 }else {
_setcheckmode(__c.False);
 };
return "";
}
// Loads the row layouts lazily for items around the visible range.
public String  _clv2_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
int _last = 0;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
downloader.tiktok.no.watermark.clhistory._carddata _data = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
// Clamps the extended range to the list. Example: first 5 and last 12 in a 100-row list give _last
// = min(32, 99) = 32 and a start of max(0, -15) = 0, so rows 0 to 32 are visited. For an empty
// list _last is -1 and the loop does not run.
_last = (int) (__c.Min(_lastindex+20,_clv2._getsize()-1));
{
final int step60 = 1;
final int limit60 = _last;
_i = (int) (__c.Max(0,_firstindex-20)) ;
for (;_i <= limit60 ;_i = _i + step60 ) {
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _clv2._getpanel(_i);
// A panel that already has children has its layout, so each row is filled only once.
if (_p.getNumberOfViews()==0) { 
_data = (downloader.tiktok.no.watermark.clhistory._carddata)(_clv2._getvalue(_i));
_p.LoadLayout("lay_history_items",ba);
_chksub.setVisible(__c.False);
_lblinfo.setText(BA.ObjectToCharSequence(_data.Title));
// The card is stored in the check box and share label tags; the delete and share handlers read it
// back from there.
_chksub.setTag((Object)(_data));
_lbshare.setTag((Object)(_data));
// BitmapFile holds "mp3" as a marker for audio files; any other value is a path relative to
// _rootdirpath, either a thumbnail or the image itself.
if ((_data.BitmapFile.equals("mp3")) || (_data.BitmapFile.equals("m4a"))) { 
// audio files get an icon instead of a thumbnail
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(_bmp,(Bitmap)(_fc._createiconbitmap(ba,BA.ObjectToString(__c.Chr((int) (0xf001))),__c.False,(float) (32),(int) (0xff313131)).getObject()));
_fc._fitbitmaptoview(ba,_ivthumb,_bmp);
 }else {
_fc._fitbitmapfromfile(ba,_ivthumb,_main._rootdirpath,_data.BitmapFile);
 };
 };
 }
};
return "";
}
/**
 * Calls loadIADS on _main, switches to the file panel over 400 ms and lists the folder whose name
 * the folder loader stored as this row's value.
 */
public String  _clvdownload_itemclick(int _index,Object _value) throws Exception{
__c.CallSubNew(ba,(Object)(_main.getObject()),"loadIADS");
_listshown = __c.False;
_pclv1.SetVisibleAnimated((int) (400),__c.False);
_pclv2.SetVisibleAnimated((int) (400),__c.True);
_loadcontent(BA.ObjectToString(_value));
return "";
}
/**
 * A long press flips the glyph on every folder row's arrow label; the same label then works as the
 * folder delete button.
 */
public String  _clvdownload_itemlongclick(int _index,Object _value) throws Exception{
_toggledownloadarrows();
return "";
}
public void  _complete(boolean _success,anywheresoftware.b4a.objects.collections.List _files) throws Exception{
}
/**
 * Builds one folder row. It creates a panel at the given size and loads lay_clv1_items, which
 * rebinds _lbclv1title and _lbdeldownload to that row's views. It then sets the title and puts the
 * folder name in the delete label's tag. The panel is returned wrapped as a PanelWrapper.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _maketitlepanel(anywheresoftware.b4a.objects.CSBuilder _title,String _pfolder,int _itemwidth,int _itemheigth) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_itemwidth,_itemheigth);
_p.LoadLayout("lay_clv1_items",ba);
_lbclv1title.setText(BA.ObjectToCharSequence(_title.getObject()));
_lbdeldownload.setTag((Object)(_pfolder));
return (anywheresoftware.b4a.objects.PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (ViewGroup)(_p.getObject()));
}
/**
 * The first resume runs synchronously up to the first wait. The returned wrapper lets callers
 * WaitFor the whole deletion, including nested .thumb folders.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _deletefolder(String _folder) throws Exception{
ResumableSub_deleteRe rsub = new ResumableSub_deleteRe(this,_folder);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Deletes the files of a folder, recursing into its .thumb subfolder, then the folder itself.
public static class ResumableSub_deleteRe extends BA.ResumableSub {
public ResumableSub_deleteRe(downloader.tiktok.no.watermark.clhistory parent,String _folder) {
this.parent = parent;
this._folder = _folder;
}
downloader.tiktok.no.watermark.clhistory parent;
String _folder;
String _picturesfolder = "";
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
String _f = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
_picturesfolder = parent.__c.File.Combine(_folder,"");
if (true) break;

case 1:
//if
this.state = 6;
// If the folder is missing, the sub goes through state 3 to -1, which returns null instead of
// True.
if (parent.__c.File.Exists(_picturesfolder,"")==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
this.state = -1;
if (true) break;

case 6:
this.state = 7;
// Pauses here; when ListFilesAsync raises complete, resume re-enters at state 19 with the success
// flag in result[0] and the name list in result[1].
parent.__c.WaitFor("complete",ba,this,parent.__c.File.ListFilesAsync(ba,_picturesfolder));
this.state = 19;
return;
case 19:
this.state = 7;
_success = (Boolean) result[0];
_files = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 7:
//if
this.state = 18;
// If listing fails, the loop is skipped and only the folder itself is deleted at state 18.
if (_success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//for
this.state = 17;
group3 = _files;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 20;
if (true) break;

case 12:
this.state = 13;
// Every entry is passed to File.Delete by name, including the .thumb entry, before the recursive
// step below handles .thumb.
parent.__c.File.Delete(_folder,_f);
if (true) break;

case 13:
//if
this.state = 16;
if ((_f).equals(".thumb")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// The loop does not advance until the nested sub finishes; that call lists _folder/.thumb, deletes
// its entries and then the .thumb folder itself.
parent.__c.WaitFor("complete",ba,this,parent._deletefolder(_folder+"/.thumb"));
this.state = 22;
return;
case 22:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = -1;
// The folder is deleted only after its entries, and True goes to any caller waiting on this sub.
parent.__c.File.Delete(_folder,"");
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 20:
//for
this.state = 17;
if (index3 < groupLen3) {
this.state = 12;
_f = BA.ObjectToString(group3.Get(index3));}
if (true) break;

case 21:
this.state = 20;
index3++;
if (true) break;

            }
        }
    }
}
/**
 * Returns no wrapper, so callers cannot wait for _clv2 to finish filling.
 */
public void  _loadcontent(String _folder) throws Exception{
ResumableSub_ContentCLV rsub = new ResumableSub_ContentCLV(this,_folder);
rsub.resume(ba, null);
}
public static class ResumableSub_ContentCLV extends BA.ResumableSub {
public ResumableSub_ContentCLV(downloader.tiktok.no.watermark.clhistory parent,String _folder) {
this.parent = parent;
this._folder = _folder;
}
downloader.tiktok.no.watermark.clhistory parent;
String _folder;
String _picturesfolder = "";
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.BA.IterableList group11;
int index11;
int groupLen11;
String _f = "";
String _nm = "";
String _ext = "";
String _bm = "";
downloader.tiktok.no.watermark.clhistory._carddata _cd = null;
int step30;
int limit30;
int _i = 0;
downloader.tiktok.no.watermark.clhistory._carddata _item = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// The list is cleared before the existence check, so a missing folder leaves _clv2 empty.
parent._clv2._clear();
_picturesfolder = parent.__c.File.Combine(parent._main._rootdirpath,_folder);
if (true) break;

case 1:
//if
this.state = 6;
if (parent.__c.File.Exists(_picturesfolder,"")==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
this.state = -1;
if (true) break;

case 6:
this.state = 7;
// Waits for the asynchronous listing; resume continues at state 33, which also creates the list
// that collects the cards.
parent.__c.WaitFor("complete",ba,this,parent.__c.File.ListFilesAsync(ba,_picturesfolder));
this.state = 33;
return;
case 33:
this.state = 7;
_success = (Boolean) result[0];
_files = (anywheresoftware.b4a.objects.collections.List) result[1];
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 7:
//if
this.state = 32;
if (_success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//for
this.state = 27;
group11 = _files;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 34;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
//if
this.state = 18;
if ((_f).equals(".thumb")) { 
this.state = 15;
}if (true) break;

case 15:
// the thumbnail folder is skipped
this.state = 18;
this.state = 35;
if (true) break;

case 18:
this.state = 19;
// The extension keeps its leading dot, which the select below relies on when it matches ".mp4",
// ".webm", ".mp3" and ".m4a".
_nm = parent._fc._getfilenamewithoutextension(ba,_f);
_ext = parent._fc._getfileextension(ba,_f);
_bm = "";
if (true) break;

case 19:
//select
this.state = 26;
// Matching is case-insensitive because of toLowerCase: ".MP4" takes the video branch, and any
// extension not listed falls to the default.
switch (BA.switchObjectToInt(_ext.toLowerCase(),".mp4",".webm",".mp3",".m4a")) {
case 0: 
case 1: 
this.state = 21;
break;
case 2: 
case 3: 
this.state = 23;
break;
default: 
this.state = 25;
break;
}
if (true) break;

case 21:
this.state = 26;
_bm = _folder+"/.thumb/."+_nm+".jpg";
if (true) break;

case 23:
this.state = 26;
// Both audio extensions get the "mp3" marker, which the row loader turns into an icon.
_bm = "mp3";
if (true) break;

case 25:
this.state = 26;
// Any other file, such as an image, is shown as its own thumbnail.
_bm = _folder+"/"+_f;
if (true) break;

case 26:
this.state = 35;
_cd = new downloader.tiktok.no.watermark.clhistory._carddata();
_cd.Initialize();
_cd.Title = _f;
_cd.BitmapFile = _bm;
_cd.fileType = _f;
_cd.pfolder = _folder;
// Unlike the open, share and delete paths, this one puts "/" between _rootdirpath and the folder;
// the millisecond timestamp is the sort key.
_cd.lastModife = parent.__c.File.LastModified(parent._main._rootdirpath+"/"+_folder,_f);
_l.Add((Object)(_cd));
if (true) break;

case 34:
//for
this.state = 27;
if (index11 < groupLen11) {
this.state = 12;
_f = BA.ObjectToString(group11.Get(index11));}
if (true) break;

case 35:
this.state = 34;
index11++;
if (true) break;

case 27:
this.state = 28;
// Ascending is False, so the sort is newest first and the most recently modified file becomes row
// 0.
_l.SortType("lastModife",parent.__c.False);
if (true) break;

case 28:
//for
this.state = 31;
step30 = 1;
limit30 = _l.getSize()-1;
_i = 0 ;
this.state = 36;
if (true) break;

case 30:
this.state = 37;
_item = (downloader.tiktok.no.watermark.clhistory._carddata)(_l.Get(_i));
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Each row starts as an empty 70 dip panel, as wide as the list, with the card as its value;
// _clv2_visiblerangechanged loads its layout later.
_p = parent._xui.CreatePanel(ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),parent._clv2._asview().getWidth(),parent.__c.DipToCurrent((int) (70)));
parent._clv2._add(_p,(Object)(_item));
if (true) break;

case 36:
//for
this.state = 31;
// The step is always 1, so this runs _i from 0 to size-1 and skips entirely for an empty list.
if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) this.state = 30;
if (true) break;

case 37:
this.state = 36;
_i = ((int)(0 + _i + step30));
if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Rebuilds _clvdownload from every entry under _rootdirpath; entries are not filtered by type, so
 * a plain file there also gets a row.
 */
public void  _loaddownloadlist() throws Exception{
ResumableSub_folderCLV rsub = new ResumableSub_folderCLV(this);
rsub.resume(ba, null);
}
public static class ResumableSub_folderCLV extends BA.ResumableSub {
public ResumableSub_folderCLV(downloader.tiktok.no.watermark.clhistory parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.clhistory parent;
String _picturesfolder = "";
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _files = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
String _f = "";
anywheresoftware.b4a.objects.CSBuilder _cs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
parent._clvdownload._clear();
_picturesfolder = parent.__c.File.Combine(parent._main._rootdirpath,"");
if (true) break;

case 1:
//if
this.state = 6;
// If _rootdirpath does not exist, the sub ends with the list already cleared.
if (parent.__c.File.Exists(_picturesfolder,"")==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
this.state = -1;
if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("complete",ba,this,parent.__c.File.ListFilesAsync(ba,_picturesfolder));
this.state = 15;
return;
case 15:
this.state = 7;
_success = (Boolean) result[0];
_files = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 7:
//if
this.state = 14;
if (_success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//for
this.state = 13;
group4 = _files;
index4 = 0;
groupLen4 = group4.getSize();
this.state = 16;
if (true) break;

case 12:
this.state = 17;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
// The title is the entry name in upper case at size 18, while the row value keeps the original
// name that _loadcontent needs to build the path.
_cs.Color((int) (0xff292929)).Size((int) (18)).Append(BA.ObjectToCharSequence(_f.toUpperCase())).PopAll();
// Each folder row is 50 dip tall and as wide as the list, and the entry name is stored as the
// row's value for _clvdownload_itemclick.
parent._clvdownload._add((anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent._maketitlepanel(_cs,_f,parent._clvdownload._asview().getWidth(),parent.__c.DipToCurrent((int) (50))).getObject()),(Object)(_f));
if (true) break;

case 16:
//for
this.state = 13;
if (index4 < groupLen4) {
this.state = 12;
_f = BA.ObjectToString(group4.Get(index4));}
if (true) break;

case 17:
this.state = 16;
index4++;
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Loading lay_history into _proot binds the panel and label fields. The view starts on the folder
 * list with the selection buttons hidden; the folder rows are added only by _loaddownloadlist.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _mainpanel) throws Exception{
innerInitialize(_ba);
_proot = _mainpanel;
_proot.LoadLayout("lay_history",ba);
_pclv1.setVisible(__c.True);
_pclv2.setVisible(__c.False);
_listshown = __c.True;
_buildheader();
_setbuttonsvisible(__c.False);
return "";
}
public void  _lbdeldownload_click() throws Exception{
ResumableSub_lbDelDownload_Click rsub = new ResumableSub_lbDelDownload_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_lbDelDownload_Click extends BA.ResumableSub {
public ResumableSub_lbDelDownload_Click(downloader.tiktok.no.watermark.clhistory parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.clhistory parent;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// The tapped label is taken from Sender, so this works for whichever folder row raised the click.
_lb = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(parent.__c.Sender(ba)));
if (true) break;

case 1:
//if
this.state = 6;
// While the label shows its default glyph the tap only logs. Once _toggledownloadarrows has
// swapped the glyph, the tap deletes that row's folder.
if ((_lb.getText()).equals(BA.ObjectToString(parent.__c.Chr((int) (0xf105))))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.__c.LogImpl("83538947","arrow",0);
if (true) break;

case 5:
this.state = 6;
// The folder path is _rootdirpath joined directly to the tag set in _maketitlepanel; the list is
// rebuilt only after the deletion has finished.
parent.__c.WaitFor("complete",ba,this,parent._deletefolder(parent._main._rootdirpath+BA.ObjectToString(_lb.getTag())));
this.state = 7;
return;
case 7:
this.state = 6;
parent._loaddownloadlist();
if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _lbdelete_click() throws Exception{
ResumableSub_lbDelete_Click rsub = new ResumableSub_lbDelete_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_lbDelete_Click extends BA.ResumableSub {
public ResumableSub_lbDelete_Click(downloader.tiktok.no.watermark.clhistory parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.clhistory parent;
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _chk = null;
downloader.tiktok.no.watermark.clhistory._carddata _cd = null;
int step8;
int limit8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
//for
this.state = 8;
step8 = 1;
// Visits every loaded row. For each one with a checked box, it deletes the file named in that box's
// _carddata.
limit8 = parent._clv2._getsize()-1;
_i = 0 ;
this.state = 9;
if (true) break;

case 3:
this.state = 4;
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = parent._clv2._getpanel(_i);
// A row whose layout was never loaded has no check box and is passed over.
if (_p.getNumberOfViews()==0) { 
this.state = 10;
if (true) break;};
_chk = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Child 3 is the check box, the same index used by the click, select-all and check-mode code.
_chk = _p.GetView((int) (3));
if (true) break;

case 4:
//if
this.state = 7;
if (_chk.getChecked()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_cd = (downloader.tiktok.no.watermark.clhistory._carddata)(_chk.getTag());
// The path is formed from the card's pfolder and file name, the same pair used to open and share
// the file.
parent.__c.File.Delete(parent._main._rootdirpath+_cd.pfolder,_cd.fileType);
if (true) break;

case 7:
this.state = 10;
if (true) break;

case 9:
//for
this.state = 8;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step8));
if (true) break;

case 8:
this.state = -1;
// The toast appears once after the loop, even when no row was checked.
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Delete successfully"),parent.__c.False);
// After a 100 ms pause it hides the selection buttons and returns to the folder list; _clv2 is not
// rebuilt here.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 11;
return;
case 11:
this.state = -1;
parent._setbuttonsvisible(parent.__c.False);
parent._showclv1panel();
if (true) return;

            }
        }
    }
}
/**
 * Delete and select-all are shown and hidden together.
 */
public String  _setbuttonsvisible(boolean _b) throws Exception{
_lbdelete.setVisible(_b);
_lbselectall.setVisible(_b);
return "";
}
/**
 * Sets every loaded row's box to the opposite of _chksub's state. _chksub belongs to a loaded row,
 * so it flips too and repeated taps alternate. Example: if that box is unchecked, every loaded row
 * becomes checked.
 */
public String  _lbselectall_click() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _chk = null;
{
final int step2 = 1;
final int limit2 = (int) (_clv2._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _clv2._getpanel(_i);
if (_p.getNumberOfViews()==0) { 
if (true) continue;};
_chk = new anywheresoftware.b4a.objects.B4XViewWrapper();
_chk = _p.GetView((int) (3));
_chk.setChecked(__c.Not(_chksub.getChecked()));
 }
};
return "";
}
public String  _lbshare_click() throws Exception{
downloader.tiktok.no.watermark.clhistory._carddata _data = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
String _fileext = "";
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(__c.Sender(ba)));
// The card comes from the tag placed on this row's share label when its layout was loaded.
_data = (downloader.tiktok.no.watermark.clhistory._carddata)(_lb.getTag());
_fileext = _fc._getfileextension(ba,_data.fileType).trim().replace(".","");
_fc._sharefile(ba,_fileext,_main._rootdirpath+_data.pfolder,_data.fileType);
return "";
}
// iscancel True leaves selection mode: share icons shown, check boxes hidden.
public String  _setcheckmode(boolean _iscancel) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _share = null;
anywheresoftware.b4a.objects.B4XViewWrapper _chk = null;
// The delete and select-all buttons are visible only while selection mode is on.
_setbuttonsvisible(__c.Not(_iscancel));
{
final int step2 = 1;
final int limit2 = (int) (_clv2._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _clv2._getpanel(_i);
// Rows outside the loaded range have no views yet.
if (_p.getNumberOfViews()==0) { 
if (true) continue;};
_share = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Child 2 is the share label and child 3 the check box; the two are always shown in opposite
// states.
_share = _p.GetView((int) (2));
_chk = new anywheresoftware.b4a.objects.B4XViewWrapper();
_chk = _p.GetView((int) (3));
if (_iscancel) { 
_chk.setVisible(__c.False);
_share.setVisible(__c.True);
 }else {
_chk.setVisible(__c.True);
_share.setVisible(__c.False);
 };
}
};
return "";
}
public String  _toggledownloadarrows() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _lbarrow = null;
{
final int step2 = 1;
final int limit2 = (int) (_clvdownload._getsize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _clvdownload._getpanel(_i);
_lbarrow = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Child 1 of each folder row is the arrow label. Any text other than the default glyph is reset to
// the default, so each call flips all rows together.
_lbarrow = _p.GetView((int) (1));
if ((_lbarrow.getText()).equals(BA.ObjectToString(__c.Chr((int) (0xf105))))) { 
_lbarrow.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf014))));
 }else {
_lbarrow.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf105))));
 };
}
};
return "";
}
public String  _buildheader() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
// The header has two lines: a bold size-22 title, then a size-14 subtitle, both white; PopAll ends
// each style run.
_cs.Size((int) (22)).Color(__c.Colors.White).Bold().Append(BA.ObjectToCharSequence("Video Downloader")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_cs.Size((int) (14)).Color(__c.Colors.White).Append(BA.ObjectToCharSequence("Let's Play and share your download history")).PopAll();
_pheader.setColor((int) (0xffff3083));
_lbheader.setText(BA.ObjectToCharSequence(_cs.getObject()));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// It only records the sender and reports SubNotFound, so named events are dispatched to the
// methods in htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * Holds one file row's data: Title and fileType both hold the file name, pfolder the folder under
 * _rootdirpath, BitmapFile the thumbnail path or the audio marker, and lastModife the sort key.
 */
public static class _carddata{
public boolean IsInitialized;
public String Title;
public String BitmapFile;
public String pfolder;
public String fileType;
public long lastModife;
/**
 * Sets every string to empty and the timestamp to 0, and marks the card as initialized.
 */
public void Initialize() {
IsInitialized = true;
Title = "";
BitmapFile = "";
pfolder = "";
fileType = "";
lastModife = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
