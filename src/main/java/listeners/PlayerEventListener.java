package listeners;

import com.zenroro.lovetester.CallLast;

import n2.b0_2;

/**
 * Ends the call when its video ends or fails, the way disconnect ends it.
 */
public class PlayerEventListener implements b0_2.EventListener {
    public final CallLast activity;

    public PlayerEventListener(CallLast activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == b0_2.STATE_ENDED) {
            endCall();
        }
    }

    @Override
    public void onPlayerError(Exception error) {
        endCall();
    }

    public void endCall() {
        activity.player.b.stop();
        activity.player.a();
        activity.finish();
    }
}
