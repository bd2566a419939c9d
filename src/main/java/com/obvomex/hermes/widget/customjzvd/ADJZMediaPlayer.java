/*
 * JZMediaSystem engine whose constructor at once prepares a MediaPlayer on its own handler thread,
 * fed from the Jzvd's data source. The video surface is attached whenever a texture exists: during
 * prepare if one was saved, otherwise when onSurfaceTextureAvailable first fires. Setup failures
 * reach the Jzvd as an error on the main thread.
 */
package com.obvomex.hermes.widget.customjzvd;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * MediaPlayer engine for ad and banner videos: it prepares as soon as playback starts, without
 * waiting for the video surface, attaches the surface when it comes, and reports a source that
 * cannot be opened as a player error.
 */
public class ADJZMediaPlayer extends JZMediaSystem {

    public ADJZMediaPlayer(Jzvd jzvd) {
        super(jzvd);
        prepare();
    }

    @Override
    public void prepare() {
        release();
        mMediaHandlerThread = new HandlerThread("ADJZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Main-thread handler, used below so that onError runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(jzvd.jzDataSource.looping);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString());
            // A texture kept from an earlier surface is attached now; otherwise the picture waits
            // for onSurfaceTextureAvailable.
            if (SAVED_SURFACE != null) {
                mediaPlayer.setSurface(new Surface(SAVED_SURFACE));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any setup failure, such as a source that cannot be opened, becomes
            // MEDIA_ERROR_UNKNOWN with the extra MEDIA_ERROR_IO.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(new Surface(surface));
            }
        } else {
            // Once a texture is saved, a newly available one is replaced on the TextureView by the
            // saved texture, so playback keeps drawing into the same surface.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }
}
