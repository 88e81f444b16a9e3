/*
 * Auto-scales every view at rate 0.3, then centres the download button horizontally on the
 * download panel's width.
 */
package downloader.tiktok.no.watermark.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lay_download {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// This runs after scaling so both widths are final: a 500-wide panel and a 200-wide button give
// left 250 - 100 = 150.
views.get("btndownload").vw.setLeft((int)((views.get("pboxdownload").vw.getWidth() / 2.0) - (views.get("btndownload").vw.getWidth() / 2)));
}
}
