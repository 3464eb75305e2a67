package com.zenroro.lovetester;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Holds the typewriter text view of the connecting screen.
 */
public class GttWrite {

    /**
     * Types its text out: each run of typeRunnable shows one more character and posts itself
     * again after delay, until the whole text shows.
     */
    public static class TWriter extends TextView {
        public String text = "";
        public int index;
        public long delay = 150;
        public Handler handler = new Handler(Looper.getMainLooper());
        public Runnable typeRunnable = new Runnable() {
            @Override
            public void run() {
                setText(text.subSequence(0, ++index));
                if (index < text.length()) {
                    handler.postDelayed(this, delay);
                }
            }
        };

        public TWriter(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setCharacterDelay(long delay) {
            this.delay = delay;
        }
    }
}
