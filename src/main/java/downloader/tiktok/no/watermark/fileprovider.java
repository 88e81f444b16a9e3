/*
 * Hands out files from one internal folder as content uris. _initialize must run first: it builds
 * the BA, sets _sharedfolder to the "shared" subfolder of the internal directory and creates that
 * folder. _getfileuri then maps a bare file name in that folder to a uri, and
 * _setfileuriasintentdata puts that uri on an intent with a read grant.
 */
package downloader.tiktok.no.watermark;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Shares files with other apps: a file is copied into the shared folder and handed out as a
 * content uri of the app's provider, with read permission granted to the receiving app.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is built once per instance, but the sub table only once per class because htSubs is
     * static. class_globals is raised on every call and resets _sharedfolder to empty.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "downloader.tiktok.no.watermark.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_sharedfolder = __c.File.Combine(__c.File.getDirInternal(),"shared");
__c.File.MakeDir(__c.File.getDirInternal(),"shared");
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// The authority is the package name plus ".provider". FileProvider throws IllegalArgumentException
// if the file lies outside the provider's configured paths.
return androidx.core.content.FileProvider.getUriForFile(ba.context,BA.packageName+".provider",new java.io.File(_sharedfolder,_filename));
}
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _intent,String _filename) throws Exception{
_intent.getObject().setData((android.net.Uri)(_getfileuri(_filename)));
// Without this flag the receiving app cannot open the content uri.
_intent.getObject().addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
