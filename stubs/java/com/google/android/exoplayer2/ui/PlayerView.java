// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the player's view, a surface that it hands to the player once it exists.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import n2.b0_2;

public class PlayerView extends SurfaceView implements SurfaceHolder.Callback {
    public b0_2 player;
    /** The surface while it exists. */
    public SurfaceHolder surface;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setPlayer(b0_2 player) {
        this.player = player;
        if (surface != null) {
            player.setVideoSurfaceHolder(surface);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
    }
}
