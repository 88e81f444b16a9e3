/*
 * Presentation helpers for a download entry held in clviewdownload._ddata, whose fields are all
 * strings. _createdownloaddata fills one from separate values. _builddetailtext turns it into
 * styled text: an icon glyph chosen by type and mute flag, followed by the type, quality and size
 * in upper case. _gettypecolor picks a colour from the same type and mute strings.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class fcviewdownload {
   private static fcviewdownload mostCurrent = new fcviewdownload();
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public changelog _changelog = null;
    public downloaderservice _downloaderservice = null;
    public fc _fc = null;
    public starter _starter = null;
    public utils _utils = null;
    public httputils2service _httputils2service = null;
    
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Returns rich text starting with a 24-size FontAwesome glyph, then three 16-size white lines.
 * Each PopAll closes the styles opened in its own chain, so one chain's size does not carry into
 * the next.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _builddetailtext(anywheresoftware.b4a.BA _ba,clviewdownload._ddata _data) throws Exception{
int _verticalalign = 0;
int _vspace = 0;
anywheresoftware.b4a.objects.CSBuilder _builder = null;
_verticalalign = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_vspace = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_builder = new anywheresoftware.b4a.objects.CSBuilder();
_builder.Initialize();
_builder.VerticalAlign(_verticalalign).Color(anywheresoftware.b4a.keywords.Common.Colors.White);
// The match is exact: only "false" takes this branch, and "False", "true" or "" take the else
// branch.
if ((_data.mute).equals("false")) {
// The type is trimmed and lower-cased before matching. Types outside the five listed add no glyph,
// and the text then starts with the type line.
switch (BA.switchObjectToInt(_data.Typed.toLowerCase().trim(),"mp4","webm","mp3","m4a","jpg")) {
case 0: 
case 1: 
_builder.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (24)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf1c8))).PopAll();
break;
case 2: 
case 3: 
_builder.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (24)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf001))).PopAll();
break;
case 4: 
_builder.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (24)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf1c5))).PopAll();
break;
}
}else {
switch (BA.switchObjectToInt(_data.Typed.toLowerCase().trim(),"mp4","webm","mp3","m4a","jpg")) {
case 0: 
case 1: 
_builder.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (24)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf026))).PopAll();
break;
case 2: 
case 3: 
_builder.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (24)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf001))).PopAll();
break;
case 4: 
_builder.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Size((int) (24)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf1c5))).PopAll();
break;
}
}
// A space separates the type from any glyph. The original, unlowered type is shown in upper case,
// so " mp4" becomes " MP4".
_builder.VerticalAlign(_vspace).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (16)).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_data.Typed.toUpperCase())).PopAll().Append(BA.ObjectToCharSequence("\n"));
_builder.VerticalAlign(_vspace).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (16)).Append(BA.ObjectToCharSequence(_data.quality.toUpperCase())).PopAll().Append(BA.ObjectToCharSequence("\n"));
_builder.VerticalAlign(_vspace).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (16)).Append(BA.ObjectToCharSequence(_data.size.toUpperCase())).PopAll().Append(BA.ObjectToCharSequence("\n"));
return _builder;
}
/**
 * Looks up the colour for the trimmed, lower-cased type inside the branch chosen by comparing
 * _mute with "false". mp4 and webm keep the initial value, mp3 and m4a share one colour, jpg has
 * its own, and any other type gets a fallback.
 */
public static int  _gettypecolor(anywheresoftware.b4a.BA _ba,String _type,String _mute) throws Exception{
int _color = 0;
// The initial value is the result for mp4 and webm.
_color = (int) (0xffb30041);
if ((_mute).equals("false")) {
switch (BA.switchObjectToInt(_type.toLowerCase().trim(),"mp4","webm","mp3","m4a","jpg")) {
case 0: 
case 1: 
break;
case 2: 
case 3: 
_color = (int) (0xffd70250);
break;
case 4: 
_color = (int) (0xfff1075d);
break;
default: 
_color = (int) (0xffab1b4f);
break;
}
}else {
switch (BA.switchObjectToInt(_type.toLowerCase().trim(),"mp4","webm","mp3","m4a","jpg")) {
case 0: 
case 1: 
break;
case 2: 
case 3: 
_color = (int) (0xffd70250);
break;
case 4: 
_color = (int) (0xfff1075d);
break;
default: 
_color = (int) (0xffab1b4f);
break;
}
}
return _color;
}
/**
 * Copies the seven strings into a new record as given, with no checks. mute stays a string that
 * later code compares with "false".
 */
public static clviewdownload._ddata  _createdownloaddata(anywheresoftware.b4a.BA _ba,String _url,String _size,String _quality,String _typed,String _src,String _title,String _mute) throws Exception{
clviewdownload._ddata _dt = null;
_dt = new clviewdownload._ddata();
_dt.Initialize();
_dt.url = _url;
_dt.size = _size;
_dt.quality = _quality;
_dt.Typed = _typed;
_dt.src = _src;
_dt.title = _title;
_dt.mute = _mute;
return _dt;
}
public static String  _process_globals() throws Exception{
return "";
}
}
