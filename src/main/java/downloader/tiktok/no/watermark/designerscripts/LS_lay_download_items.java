/*
 * Applies the usual 0.3 auto-scaling, then places three labels side by side as equal thirds of the
 * parent width. The columns are separated by half paddings and inset from the outer edges by a
 * larger padding. Each label fills the parent height less a padding at top and bottom. Each
 * derived value is kept as a string and parsed back to a double where it is used.
 */
package downloader.tiktok.no.watermark.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_lay_download_items {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The paddings grow with the density factor. At scale 2 the large padding is 4, the small one 2
// and the half-large one 2, and a width of 900 gives a column width of 300.
String _largepadding = BA.NumberToString(2.0 * scale);
String _padding = BA.NumberToString(1.0 * scale);
String _halflargepadding = BA.NumberToString(Double.parseDouble(_largepadding) / 2);
String _columnwidth = BA.NumberToString(1.0 * width / 3);
// The first label starts one large padding from the left edge and ends half a padding before the
// first boundary, so it spans 4 to 298 with the numbers above.
views.get("lbcontent1").vw.setLeft((int)(Double.parseDouble(_largepadding)));
views.get("lbcontent1").vw.setWidth((int)(1.0 * Double.parseDouble(_columnwidth) - Double.parseDouble(_halflargepadding) - Double.parseDouble(_largepadding)));
// Each later column starts half a padding past its boundary. The middle one ends half a padding
// before the next one and the last one a full padding before the edge: 302 to 598, then 602 to 896.
views.get("lbcontent2").vw.setLeft((int)(1.0 * Double.parseDouble(_columnwidth) + Double.parseDouble(_halflargepadding)));
views.get("lbcontent2").vw.setWidth((int)(2.0 * Double.parseDouble(_columnwidth) - Double.parseDouble(_halflargepadding) - (1.0 * Double.parseDouble(_columnwidth) + Double.parseDouble(_halflargepadding))));
views.get("lbcontent3").vw.setLeft((int)(2.0 * Double.parseDouble(_columnwidth) + Double.parseDouble(_halflargepadding)));
views.get("lbcontent3").vw.setWidth((int)(3.0 * Double.parseDouble(_columnwidth) - Double.parseDouble(_largepadding) - (2.0 * Double.parseDouble(_columnwidth) + Double.parseDouble(_halflargepadding))));
// All three labels share the same vertical inset, so a height of 100 at scale 2 gives each one top
// 2 and height 96.
views.get("lbcontent1").vw.setTop((int)(Double.parseDouble(_padding)));
views.get("lbcontent1").vw.setHeight((int)(1.0 * height - Double.parseDouble(_padding) - Double.parseDouble(_padding)));
views.get("lbcontent2").vw.setTop((int)(Double.parseDouble(_padding)));
views.get("lbcontent2").vw.setHeight((int)(1.0 * height - Double.parseDouble(_padding) - Double.parseDouble(_padding)));
views.get("lbcontent3").vw.setTop((int)(Double.parseDouble(_padding)));
views.get("lbcontent3").vw.setHeight((int)(1.0 * height - Double.parseDouble(_padding) - Double.parseDouble(_padding)));
}
}
