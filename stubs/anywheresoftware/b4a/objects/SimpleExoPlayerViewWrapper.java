// Stand-in for B4A's ExoPlayer view wrapper: player stand-in: an empty view that keeps its player.
package anywheresoftware.b4a.objects;

import android.view.View;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<View> {
    private SimpleExoPlayerWrapper player;

    public void setPlayer(SimpleExoPlayerWrapper player) {
        this.player = player;
    }

    public SimpleExoPlayerWrapper getPlayer() {
        return player;
    }
}
