/*
 * Routes Android surface callbacks from either a SurfaceHolder or a TextureView to a VideoPlayer.
 * When a texture becomes available, it is wrapped in a Surface, handed to the player and recorded
 * as the player's owned surface. Size changes from both sources go through onSurfaceSizeChanged,
 * and destruction is reported as a size of 0 by 0. The empty listener and control methods leave
 * those events unhandled.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener,
        VideoEventListener, AudioEventListener, OutputListener, MetadataListener, PlayerControl {
    public final VideoPlayer player;

    public SurfaceCallbacks(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        int i = VideoPlayer.DEFAULT_STATE;
        Surface surface2 = new Surface(surface);
        this.player.setSurface(surface2);
        this.player.ownedSurface = surface2;
        this.player.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        int i = VideoPlayer.DEFAULT_STATE;
        this.player.setSurface(null);
        this.player.onSurfaceSizeChanged(0, 0);
        // Returning true tells TextureView that the SurfaceTexture may be released once this
        // returns, so nothing should render into it afterwards. That is why the player's surface
        // is cleared first.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        int i = VideoPlayer.DEFAULT_STATE;
        this.player.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public final void resumeIfNeeded() {
        int i = VideoPlayer.DEFAULT_STATE;
        VideoPlayer player = this.player;
        int state = player.getPlaybackState();
        // Resyncs only when getPlaybackState returns 2 or 3; other states leave the player
        // untouched.
        if (state == 2 || state == 3) {
            player.syncState();
            boolean isPlaying = player.status.playing;
            player.updateFlags();
            player.updateFlags();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        int i = VideoPlayer.DEFAULT_STATE;
        this.player.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        int i = VideoPlayer.DEFAULT_STATE;
        // Unlike texture destruction, this does not clear the player's surface; only a 0 by 0 size
        // is reported.
        this.player.onSurfaceSizeChanged(0, 0);
    }

    @Override
    public final void onEvent() {
    }
}
