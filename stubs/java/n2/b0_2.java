// Stand-in for ExoPlayer 2.7, which no registry here serves, under the shrunk names that the app
// calls: the player, handed on to the platform's MediaPlayer. b is the part that the app drives
// (prepare, play, listen, stop); here it is the same object. m is the volume.
package n2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p3.c_2;

public class b0_2 implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    /** Told when the video is ready, has ended or has failed. */
    public interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(Exception error);
    }

    public final b0_2 b = this;
    public final Context context;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final List<EventListener> listeners = new ArrayList<>();
    public boolean playWhenReady, prepared;
    public float m = 1f;

    public b0_2(f_2 renderersFactory, c_2 trackSelector, d_2 loadControl) {
        context = renderersFactory.context;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /** Prepares the source, asked for with the data source factory's User-Agent. */
    public void b(e3.d_2 source) {
        try {
            mediaPlayer.setDataSource(context, source.uri, Collections.singletonMap("User-Agent", source.dataSourceFactory.userAgent));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            tell(0, e);
        }
    }

    /** Plays once prepared, or pauses. */
    public void e(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared && playWhenReady) {
            mediaPlayer.start();
        } else if (prepared) {
            mediaPlayer.pause();
        }
    }

    public void r(EventListener listener) {
        listeners.add(listener);
    }

    /** The platform's reset is valid in every state, also while preparing. */
    public void stop() {
        prepared = false;
        mediaPlayer.reset();
    }

    /** Releases the player. */
    public void a() {
        mediaPlayer.release();
    }

    public void E(float volume) {
        m = volume;
        mediaPlayer.setVolume(volume, volume);
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    /** Tells the listeners of a state, or of an error. */
    void tell(int state, Exception error) {
        for (EventListener listener : listeners) {
            if (error == null) {
                listener.onPlayerStateChanged(playWhenReady, state);
            } else {
                listener.onPlayerError(error);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        e(playWhenReady);
        tell(STATE_READY, null);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        tell(STATE_ENDED, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        tell(0, new IOException("media error " + what + ", " + extra));
        return true;
    }
}
