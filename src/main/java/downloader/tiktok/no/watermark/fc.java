/*
 * Static helpers for screen layout, files and Android intents. They fit a bitmap into an ImageView
 * by shrinking the view to the bitmap's aspect ratio, draw icon-font glyphs into bitmaps, and pick
 * icon sizes from the screen height. They also split and clean file names and open store, share
 * and view intents. The share and view paths all work the same way: clear the provider's shared
 * folder, copy the file into it, and pass a provider URI to the receiving app. That shared folder
 * is reached through mostCurrent._starter._provider.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class fc {
   /**
    * The single static instance through which the helpers reach sibling modules, mainly the
    * starter's provider and its shared folder.
    */
   private static fc mostCurrent = new fc();
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public changelog _changelog = null;
    public downloaderservice _downloaderservice = null;
    public fcviewdownload _fcviewdownload = null;
    public starter _starter = null;
    public utils _utils = null;
    public httputils2service _httputils2service = null;
    
/**
 * A code module has no instance object to hand out, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Does nothing when the file is missing. Otherwise it loads the bitmap and resizes and recentres
 * the view like _fitbitmaptoview, so the view's own bounds change. Any exception is stored as the
 * last exception and logged, and "" is returned either way.
 */
public static String  _fitbitmapfromfile(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _iv,String _directory,String _filename) throws Exception{
try {
int _resizeratio = 0;
int _inc = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directory,_filename)) {
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(_directory,_filename);
// Compares aspect ratios. A 1000x500 bitmap (2.0) in a 300x300 view (1.0) takes this branch:
// height = 500/1000*300 = 150, inc = (300-150)/2 = 75. The view becomes 150 high and moves down
// 75, so it stays centred.
if (((double)(_bmp.getWidth()))/_bmp.getHeight()>((double)(_iv.getWidth()))/_iv.getHeight()) {
_resizeratio = (int) (((double)(_bmp.getHeight()))/_bmp.getWidth()*_iv.getWidth());
_inc = (int)((_iv.getHeight()-_resizeratio)/(double)2);
_iv.setHeight((int) (_resizeratio));
_iv.setTop((int) (_iv.getTop()+_inc));
}else {
_resizeratio = (int) (((double)(_bmp.getWidth()))/_bmp.getHeight()*_iv.getHeight());
_inc = (int)((_iv.getWidth()-_resizeratio)/(double)2);
_iv.setWidth((int) (_resizeratio));
_iv.setLeft((int) (_iv.getLeft()+_inc));
}
// FILL is enough because the view now has the bitmap's aspect ratio, so stretching does not
// distort it.
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_iv.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
}
return "";
} 
catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Logs only the message, so the caller cannot tell a failure from success.
anywheresoftware.b4a.keywords.Common.LogImpl("87274517",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
}
return "";
}
/**
 * Same fitting as _fitbitmapfromfile, but for a bitmap already in memory and without a catch. A
 * 500x1000 bitmap in a 300x300 view takes the else branch: width = 0.5*300 = 150, and left moves
 * by 75.
 */
public static String  _fitbitmaptoview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _imgv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
int _resizeratio = 0;
int _inc = 0;
if (((double)(_bmp.getWidth()))/_bmp.getHeight()>((double)(_imgv.getWidth()))/_imgv.getHeight()) {
_resizeratio = (int) (((double)(_bmp.getHeight()))/_bmp.getWidth()*_imgv.getWidth());
_inc = (int)((_imgv.getHeight()-_resizeratio)/(double)2);
_imgv.setHeight((int) (_resizeratio));
_imgv.setTop((int) (_imgv.getTop()+_inc));
}else {
_resizeratio = (int) (((double)(_bmp.getWidth()))/_bmp.getHeight()*_imgv.getHeight());
_inc = (int)((_imgv.getWidth()-_resizeratio)/(double)2);
_imgv.setWidth((int) (_resizeratio));
_imgv.setLeft((int) (_imgv.getLeft()+_inc));
}
_imgv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgv.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
return "";
}
/**
 * Deletes every entry that ListFiles returns for the shared folder, so only files copied in
 * afterwards remain available to share.
 */
public static String  _clearfolder(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._starter._provider._sharedfolder);
{
final int step3 = 1;
// For an empty folder the limit is -1, so the loop body never runs.
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0);
for (;_i <= limit3 ;_i = _i + step3 ) {
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._provider._sharedfolder,BA.ObjectToString(_lst.Get(_i)));
}
};
return "";
}
/**
 * On SDK levels above 9, installs a StrictMode thread policy built with permitAll. This lifts the
 * checks that would otherwise stop network and disk calls on the calling thread.
 */
public static String  _allownetworkonmainthread(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _sdkversion = null;
anywheresoftware.b4j.object.JavaObject _threadpolicy = null;
anywheresoftware.b4j.object.JavaObject _strictmode = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_sdkversion = new anywheresoftware.b4j.object.JavaObject();
_sdkversion.InitializeStatic("android.os.Build.VERSION");
// The SDK level is read through reflection on Build.VERSION.SDK_INT.
if (BA.ObjectToNumber(_sdkversion.GetField("SDK_INT"))>9) {
_threadpolicy = new anywheresoftware.b4j.object.JavaObject();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[]) (anywheresoftware.b4a.keywords.Common.Null));
_jo.RunMethodJO("permitAll",(Object[]) (anywheresoftware.b4a.keywords.Common.Null));
_threadpolicy = _jo.RunMethodJO("build",(Object[]) (anywheresoftware.b4a.keywords.Common.Null));
_strictmode = new anywheresoftware.b4j.object.JavaObject();
_strictmode.InitializeStatic("android.os.StrictMode");
_strictmode.RunMethod("setThreadPolicy",new Object[] {(Object)(_threadpolicy.getObject())});
}
return "";
}
/**
 * Removes every character that is not a letter, whitespace, digit or one of - _ ~ , [ ] ( ) . ' so
 * that "a/b:c.mp4" becomes "abc.mp4". The case flag has no effect on this class.
 */
public static String  _sanitizefilename(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
return anywheresoftware.b4a.keywords.Common.Regex.Replace2("([^\\p{L}\\s\\d\\-_~,\\[\\]\\(\\).'])",anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,_filename,"");
}
/**
 * Draws one glyph of an icon font, centred, onto a fresh panel and returns it as a bitmap.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _createiconbitmap(anywheresoftware.b4a.BA _ba,String _text,boolean _issolid,float _textsize,int _textcolor) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rect = null;
int _y = 0;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel((_ba.processBA == null ? _ba : _ba.processBA),"").getObject())));
// The canvas is always 32x32 dip whatever _textsize is, so large sizes are clipped at the edges.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_c.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _pnl.getObject())));
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// _issolid picks the Material icons typeface; otherwise FontAwesome is used.
_tf = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), _issolid?anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS():anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()));
_f = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreateFont((android.graphics.Typeface)(_tf.getObject()),_textsize);
_rect = _c.MeasureText(_text,_f);
// Puts the text's vertical middle at the canvas centre. With centerY 16, text height 24 and top
// -20, the baseline is 16 - 12 + 20 = 24.
_y = (int) (_c.getTargetRect().getCenterY()-_rect.getHeight()/(double)2-_rect.getTop());
_c.DrawText((_ba.processBA == null ? _ba : _ba.processBA),_text,_c.getTargetRect().getCenterX(),_y,_f,_textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_b = _c.CreateBitmap();
// The bitmap is taken before the canvas is released; releasing first would lose the drawing.
_c.Release();
return _b;
}
/**
 * Converts the screen height to dp and returns a pixel size for it: up to 400 dp gives 32 dip, up
 * to 720 dp gives 50 dip, anything taller gives 90 dip.
 */
public static int  _geticonsize(anywheresoftware.b4a.BA _ba) throws Exception{
float _screenheightdp = 0f;
// For example, 1920 px at scale 3 gives 640 dp, which selects 50 dip.
_screenheightdp = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Height/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale);
if (_screenheightdp<=400) {
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
}
else if (_screenheightdp<=720) {
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
}
else {
return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
}
}
/**
 * Returns the text from the last dot on, including the dot, so "clip.final.mp4" gives ".mp4". A
 * name without a dot comes back whole, not empty.
 */
public static String  _getfileextension(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
if (_filename.contains(".")) {
return _filename.substring(_filename.lastIndexOf("."),_filename.length());
}
else {
return _filename;
}
}
/**
 * Cuts at the last dot, so "clip.final.mp4" gives "clip.final" and ".hidden" gives "".
 */
public static String  _getfilenamewithoutextension(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
if (_filename.contains(".")) {
return _filename.substring((int) (0),_filename.lastIndexOf("."));
}
else {
return _filename;
}
}
/**
 * Prefixes the package name with the market scheme and fires an ACTION_VIEW intent with that URI.
 */
public static String  _openmarketpage(anywheresoftware.b4a.BA _ba,String _packagename) throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_url = "market://"+_packagename;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA != null ? _ba.processBA : _ba),(android.content.Intent)(_in.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the resumable sub at once. The caller regains control at its first Sleep, before the file
 * is opened.
 */
public static void  _sendintent(anywheresoftware.b4a.BA _ba,String _type,String _folder,String _filename) throws Exception{
ResumableSub_sendIntent rsub = new ResumableSub_sendIntent(null,_ba,_type,_folder,_filename);
rsub.resume((_ba.processBA != null ? _ba.processBA : _ba), null);
}
/**
 * State machine for a resumable sub. Each case number is a resume point, and catchState names the
 * case that handles an exception raised while it is non-zero.
 */
public static class ResumableSub_sendIntent extends BA.ResumableSub {
public ResumableSub_sendIntent(downloader.tiktok.no.watermark.fc parent,anywheresoftware.b4a.BA _ba,String _tipe,String _folder,String _filename) {
this.parent = parent;
this._ba = _ba;
this._tipe = _tipe;
this._folder = _folder;
this._filename = _filename;
}
downloader.tiktok.no.watermark.fc parent;
anywheresoftware.b4a.BA _ba;
String _tipe;
String _folder;
String _filename;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Runs cases until one returns. That happens either at the Sleep, to wait, or when the state
    // reaches -1.
    while (true) {
        try {
            switch (state) {
                case -1:

return;

case 0:
// clears the shared folder, then waits 100 ms before going on with state 21
this.state = 1;
_clearfolder(_ba);
// Sleep schedules this object to be resumed after 100 ms, and return hands control back. Setting
// state to 21 first makes the resume continue there and then go to the existence check.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (100));
this.state = 21;
return;

case 1:
//if
this.state = 20;
// When the file is missing, case 19 only logs the path and nothing is opened.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename)) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 17;
// From here until case 17 resets it, an exception jumps to case 16 instead of leaving the sub.
this.catchState = 16;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 16;
// The file keeps its name in the shared folder, which is what lets the provider build a URI from
// _filename alone.
anywheresoftware.b4a.keywords.Common.File.Copy(_folder,_filename,parent.mostCurrent._starter._provider._sharedfolder,_filename);
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"");
// The intent gets the provider's URI for the copied file as its data.
parent.mostCurrent._starter._provider._setfileuriasintentdata(_in,_filename);
if (true) break;

case 7:
//select
this.state = 14;
// Matches the lower-cased type: jpg, png and gif become image, mp3 and m4a become audio, and any
// other value, including an empty one, becomes video.
switch (BA.switchObjectToInt(_tipe.toLowerCase(),"jpg","png","gif","mp3","m4a")) {
case 0: 
case 1: 
case 2: 
this.state = 9;
break;
case 3: 
case 4: 
this.state = 11;
break;
default: 
this.state = 13;
break;
}
if (true) break;

case 9:
this.state = 14;
_in.SetType("image/*");
if (true) break;

case 11:
this.state = 14;
_in.SetType("audio/*");
if (true) break;

case 13:
this.state = 14;
_in.SetType("video/*");
if (true) break;

case 14:
this.state = 17;
// Starts the viewer. An exception here is still caught by case 16.
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA == null ? _ba : _ba.processBA),(android.content.Intent)(_in.getObject()));
 if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
// Handles errors from the copy or the start by logging the message and ending normally.
anywheresoftware.b4a.keywords.Common.LogImpl("87077908",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 if (true) break;

case 17:
this.state = 20;
this.catchState = 0;
if (true) break;

case 19:
this.state = 20;
// The path is logged by plain joining, with no separator added between folder and name.
anywheresoftware.b4a.keywords.Common.LogImpl("87077911",_folder+_filename,0);
 if (true) break;

case 20:
this.state = -1;
;
 if (true) break;

case 21:
// Entry point after the Sleep; it moves on to the file check.
this.state = 1;
if (true) break;

            }
        } 
        catch (Exception e) {
			// Outside a try region the exception propagates. Inside one, it is recorded as the
			// last exception and the loop resumes at the handler.
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);}
        }
    }
}
}
/**
 * On SDK 21 and later, sets the status bar colour of the current context's window. getWindow
 * exists on an Activity, so the context here must be one.
 */
public static String  _set_statusbarcolor(anywheresoftware.b4a.BA _ba,int _statusbarcolor) throws Exception{
anywheresoftware.b4a.phone.Phone _device = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_device = new anywheresoftware.b4a.phone.Phone();
if (_device.getSdkVersion()>=21) {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext((_ba.processBA != null ? _ba.processBA : _ba));
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[]) (anywheresoftware.b4a.keywords.Common.Null));
// The window must draw the system bar background and must not be translucent, or the colour set
// next is not shown.
_window.RunMethod("addFlags",new Object[] {(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[] {(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[] {(Object)(_statusbarcolor)});
}
return "";
}
/**
 * Opens a plain-text ACTION_SEND chooser holding a title line, a blank line and a store link built
 * from this app's package name.
 */
public static String  _shareapp(anywheresoftware.b4a.BA _ba) throws Exception{
String _appurl = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_appurl = "Downloader Social media and video to mp3"+"\n\n"+"https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.Application.getPackageName())+"";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",_appurl);
// This grant has nothing to act on, because the intent carries text only.
_i.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA != null ? _ba.processBA : _ba),(android.content.Intent)(_i.getObject()));
return "";
}
/**
 * Same preparation as _sendintent, but synchronous and with ACTION_SEND. The file goes out as a
 * stream extra rather than as intent data, and failures propagate to the caller.
 */
public static String  _sharefile(anywheresoftware.b4a.BA _ba,String _type,String _folder,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _si = null;
// Clearing first leaves only this file in the shared folder. If the copy fails, the folder stays
// empty.
_clearfolder(_ba);
anywheresoftware.b4a.keywords.Common.File.Copy(_folder,_filename,mostCurrent._starter._provider._sharedfolder,_filename);
_si = new anywheresoftware.b4a.objects.IntentWrapper();
_si.Initialize(_si.ACTION_SEND,"");
// Lower-cased, so "JPG" counts as an image. Anything not listed is shared as video.
switch (BA.switchObjectToInt(_type.toLowerCase(),"jpg","png","gif","mp3","m4a")) {
case 0: 
case 1: 
case 2: 
_si.SetType("image/*");
break;
case 3: 
case 4: 
_si.SetType("audio/*");
break;
default: 
anywheresoftware.b4a.keywords.Common.LogImpl("87012366","video",0);
_si.SetType("video/*");
break;
}
// The read grant on the next line lets the receiving app open this provider URI.
_si.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._provider._getfileuri(_filename));
_si.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity((_ba.processBA != null ? _ba.processBA : _ba),(android.content.Intent)(_si.getObject()));
return "";
}
}
