/*
 * Turns a video URL into a download response through a chain of HTTP jobs, each written as a
 * resumable sub that pauses on WaitFor jobdone. After _initialize and _seturl, _getheader may swap
 * the URL for one returned by the head endpoint. _gettoken then fetches a page and pulls a hidden
 * token from it. _getdownload posts the URL and token and raises <eventname>_Success on the event
 * sender with the response. All three steps share _url, _retrycount, the sender and the event
 * name.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cldownload  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA once per instance and fills the static htSubs table once per class. It then
     * runs _class_globals, by reflection in shell mode and through raiseEvent2 otherwise, so every
     * field starts from its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "downloader.tiktok.no.watermark.cldownload");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", downloader.tiktok.no.watermark.cldownload.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Together with _eventname, this names the object and sub prefix used for the _Success callback;
 * both are set in _initialize.
 */
public Object _eventsender = null;
public String _eventname = "";
public String _url = "";
/**
 * Incremented after each successful download response, whether or not it is "error". It is reset
 * only in _initialize, so it carries over between downloads made with the same instance.
 */
public int _retrycount = 0;
public anywheresoftware.b4a.objects.StringUtils _su = null;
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
_eventsender = new Object();
_eventname = "";
_url = "";
_retrycount = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Starts the download step; the resumable sub runs until its first WaitFor, then control returns
 * to the caller.
 */
public void  _getdownload(String _token) throws Exception{
ResumableSub_getDownload rsub = new ResumableSub_getDownload(this,_token);
rsub.resume(ba, null);
}
/**
 * Each case sets the next state and breaks back into the loop. Cases ending in return pause after
 * WaitFor, and resume is called again with the finished job in result[0].
 */
public static class ResumableSub_getDownload extends BA.ResumableSub {
public ResumableSub_getDownload(downloader.tiktok.no.watermark.cldownload parent,String _token) {
this.parent = parent;
this._token = _token;
}
downloader.tiktok.no.watermark.cldownload parent;
String _token;
httpjob _job = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.ProgressDialogShow2(parent.getActivityBA(),BA.ObjectToCharSequence("Converting video..."),anywheresoftware.b4a.keywords.Common.False);
_job = new httpjob();
_job._initialize(ba,"",parent);
// The body joins the UTF-8 URL-encoded address and the raw token as url=...&token=....
_job._poststring(main._downloadurl,"url="+parent._su.EncodeUrl(parent._url,"UTF8")+"&token="+_token);
_job._getrequest().SetHeader("User-Agent",utils._builduseragent(parent.getActivityBA(),starter._useragent));
_job._getrequest().setTimeout((int) (60000));
parent.__c.WaitFor("jobdone", ba, this, _job);
this.state = 17;
return;
case 17:
this.state = 1;
_job = (httpjob) result[0];
parent.__c.ProgressDialogHide();
 if (true) break;

case 1:
this.state = 16;
if (_job._success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// With _retrycount at 0 and then 1, two "error" replies each fetch a new token. The counter then
// reaches 2 at state 13, so a third "error" falls through to the Success callback as its text.
this.state = 13;
// An "error" response is retried with a fresh token, at most twice
if (_job._getstring().equals("error") && parent._retrycount<2) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
// _gettoken ends by calling _getdownload again, so the retry runs in a new resumable sub; this one
// only counts the attempt and releases its job.
parent._gettoken();
 if (true) break;

case 8:
this.state = 9;
if (true) break;

case 9:
this.state = 12;
// The callback is optional; if the sender has no matching sub, the response is dropped.
if (parent.__c.SubExists(ba,parent._eventsender,parent._eventname+"_Success")) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.__c.CallSubNew2(ba,parent._eventsender,parent._eventname+"_Success",(Object)(_job._getstring()));
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 16;
// Reached from both the retry path and the callback path, so every successful response adds one.
parent._retrycount = (int) (parent._retrycount+1);
 if (true) break;

case 15:
this.state = 16;
parent.__c.ProgressDialogHide();
parent.__c.LogImpl("82228247","getDownload Error",0);
 if (true) break;

case 16:
this.state = -1;
// Every path ends here, so the job is released whether the request failed or succeeded.
_job._release();
if (true) break;

            }
        }
    }
}
/**
 * Empty; the resumable subs receive the finished jobs through WaitFor jobdone instead.
 */
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Entry point of the chain; call it after _seturl, because the branch below tests _url.
 */
public void  _getheader() throws Exception{
ResumableSub_getHeader rsub = new ResumableSub_getHeader(this);
rsub.resume(ba, null);
}
public static class ResumableSub_getHeader extends BA.ResumableSub {
public ResumableSub_getHeader(downloader.tiktok.no.watermark.cldownload parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.cldownload parent;
httpjob _job = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 18;
// Only URLs containing "tiktok" go through the head endpoint. Any other URL, including an empty
// one, goes straight to the token step.
if (parent._url.contains("tiktok")) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
_job = new httpjob();
_job._initialize(ba,"",parent);
_job._poststring(main._headurl,"url="+parent._su.EncodeUrl(parent._url,"UTF8"));
_job._getrequest().SetHeader("User-Agent",utils._builduseragent(parent.getActivityBA(),starter._useragent));
_job._getrequest().setTimeout((int) (30000));
parent.__c.WaitFor("jobdone", ba, this, _job);
this.state = 19;
return;
case 19:
this.state = 4;
_job = (httpjob) result[0];
if (true) break;

case 4:
this.state = 15;
if (_job._success) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// A response of 4 characters or fewer keeps the current URL, but the token step still runs.
this.state = 12;
// A response longer than 4 characters replaces the URL
if (_job._getstring().length()>4) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._url = _job._getstring();
 if (true) break;

case 12:
this.state = 15;
parent._gettoken();
 if (true) break;

case 14:
this.state = 15;
// On failure the chain stops here: no token is fetched and no callback is raised.
parent.__c.ProgressDialogHide();
parent.__c.LogImpl("82031630","getToken Error",0);
 if (true) break;

case 15:
this.state = 18;
// Reached only on the tiktok path; the other branch never creates a job.
_job._release();
if (true) break;

case 17:
this.state = 18;
parent._gettoken();
 if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Returns a wrapper so callers may Wait For it; the sub finishes with a null result at state -1.
 */
public Common.ResumableSubWrapper  _gettoken() throws Exception{
ResumableSub_getToken rsub = new ResumableSub_getToken(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getToken extends BA.ResumableSub {
public ResumableSub_getToken(downloader.tiktok.no.watermark.cldownload parent) {
this.parent = parent;
}
downloader.tiktok.no.watermark.cldownload parent;
String _token = "";
httpjob _job = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
            parent.__c.ReturnFromResumableSub(this,null);
            return;

            case 0:
this.state = 1;
_job = new httpjob();
_job._initialize(ba,"",parent);
// Fetches the token page with the longest timeout of the three requests, 120000 ms.
_job._download(main._tokenurl);
_job._getrequest().SetHeader("User-Agent",utils._builduseragent(parent.getActivityBA(),starter._useragent));
_job._getrequest().setTimeout((int) (120000));
parent.__c.WaitFor("jobdone", ba, this, _job);
this.state = 13;
return;
case 13:
this.state = 1;
_job = (httpjob) result[0];
if (true) break;

case 1:
this.state = 12;
if (_job._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// _extracttoken returns the literal "error" when no token is found, and the next check treats that
// as failure.
_token = parent._extracttoken(_job._getstring());
if (true) break;

case 4:
this.state = 9;
if (anywheresoftware.b4a.keywords.Common.Not(_token.equals("error"))) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._getdownload(_token);
 if (true) break;

case 8:
this.state = 9;
// Without a token the chain stops after hiding the dialog, and no callback is raised.
parent.__c.ProgressDialogHide();
 if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
parent.__c.ProgressDialogHide();
parent.__c.LogImpl("82097170","getToken Error",0);
 if (true) break;

case 12:
this.state = -1;
_job._release();
if (true) break;

            }
        }
    }
}
/**
 * Must run before any other call. _event is the callback prefix: for example, "dl" raises
 * dl_Success.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _actualobject,String _event) throws Exception{
innerInitialize(_ba);
_retrycount = (int) (0);
_eventsender = _actualobject;
_eventname = _event;
return "";
}
public String  _seturl(String _str) throws Exception{
_url = _str;
return "";
}
/**
 * Takes the text after value=" up to the next double quote, using only the first match; for
 * example, value="ab12" gives ab12.
 */
public String  _extracttoken(String _response) throws Exception{
Regex.MatcherWrapper _matcher = null;
_matcher = new Regex.MatcherWrapper();
// Reads the value of the hidden "token" input from the page
_matcher = __c.Regex.Matcher("<input type=\"hidden\" name=\"token\" id=\"token\" value=\\\"([^\"]+)",_response);
if (_matcher.Find()) { 
return _matcher.Group((int) (1));
 }else {
return "error";
 }
}

/**
 * Stores the sender and reports every sub name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
