// Stand-in for B4A's ExoPlayer wrapper: player stand-in: decodes nothing, keeps its sources and play state.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SimpleExoPlayerWrapper extends AbsObjectWrapper<Object> {
    private java.util.List<String> sources = new ArrayList<>();
    private String state = "";

    public void Initialize(BA ba, String eventName) {
        setObject(this);
        state = "idle";
    }

    public Object CreateFileSource(String dir, String file) {
        return "file://" + new java.io.File(dir, file).getPath();
    }

    public Object CreateUriSource(String uri) {
        return uri;
    }

    public Object CreateListSource(List sources) {
        return new ArrayList<>(sources.getObject());
    }

    /** A source is a uri string or a list of them. */
    public void Prepare(Object source) {
        sources = new ArrayList<>();
        if (source instanceof java.util.List)
            for (Object o : (java.util.List<?>) source)
                sources.add(String.valueOf(o));
        else
            sources.add(String.valueOf(source));
        state = "prepared";
    }

    public void Play() {
        state = "playing";
    }

    public void Pause() {
        state = "paused";
    }

    public void Release() {
        state = "released";
    }

    public java.util.List<String> getSources() {
        return sources;
    }

    public String getState() {
        return state;
    }
}
