package com.zenroro.lovetester;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.zenroro.lovetester.GttWrite.TWriter;

import listeners.ThumbsErrorListener;
import listeners.ThumbsRequest;
import listeners.ThumbsSuccessListener;

import com.android.volley.toolbox.Volley;

import ads.AppConstants;

import helpers.ThumbsHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * "Connecting" screen: types out a label, runs a 5 second countdown, requests the list of media
 * URLs, then opens CallLast with one URL picked at random.
 */
public class GointVideoCall extends Activity {

    public CountDownTimer countDownTimer;
    public TextView timerText;
    public Boolean navigating = false, canNavigate = false;
    public String endpoint;
    public ArrayList<String> mediaUrls = new ArrayList<>();
    public String text;
    public int maxIndex, randomIndex;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gointvideocall);
        timerText = findViewById(R.id.timer_txt);

        TWriter countdown = findViewById(R.id.countdown);

        // Set the text to be typed
        String textToType = "Connecting...";
        // Set the delay between each character (optional)
        countdown.setCharacterDelay(280L); // 280 milliseconds delay
        // Set the text to be typed and start the animation
        countdown.text = textToType;

        // Reset the animation state
        countdown.index = 0;
        countdown.setText("");

        // Start the animation
        countdown.handler.removeCallbacks(countdown.typeRunnable);
        // Removing pending callbacks first keeps typeRunnable from being queued twice.
        countdown.handler.postDelayed(countdown.typeRunnable, countdown.delay);


        mediaUrls.clear();
        // endpoint is set by the instance initializer below, which runs before onCreate, so it is
        // not null here.
        Log.d("gggg", "getThumbsList_glitter: " + ThumbsHelper.buildUrl(endpoint));
        Volley.newRequestQueue(this).add(new ThumbsRequest(this, 0, ThumbsHelper.buildUrl(endpoint), new ThumbsSuccessListener(this), new ThumbsErrorListener(this)));

        // 5000 ms total with a tick every 1000 ms. The integer division truncates, so 4999 ms
        // shows as "4".
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update the text view with the remaining time in seconds
                timerText.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Timer finished
                timerText.setText("00:00");
                // canNavigate is never set true in this class. The jump to CallLast happens only
                // once something else sets it. navigating prevents a second post.
                if (!navigating && canNavigate) {
                    navigating = true;
                    // Use the Handler to post a delayed action to navigate to the next activity
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Back during the delay has finished this screen, so the call is not opened.
                            if (isFinishing()) {
                                return;
                            }
                            // Set the maximum index
                            maxIndex = 43;
                            // Generate a random number between 0 and maxIndex (inclusive)
                            randomIndex = new Random().nextInt(maxIndex + 1);
                            navigating = false;
                            Intent intent = new Intent(GointVideoCall.this, CallLast.class);
                            intent.putExtra("Random", mediaUrls.get(randomIndex));
                            startActivity(intent);
                            // Finishing means Back from CallLast does not return to this screen.
                            finish();
                        }
                    }, 1000); // 1 second delay before navigating
                }
            }
        };
        countDownTimer.start();

    }

    {
        endpoint = AppConstants.apiBase + AppConstants.apiPath;
    }

    public GointVideoCall() {
        new Handler();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            // Report a successful result
            setResult(RESULT_OK, new Intent());
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing canNavigate stops onFinish from navigating even if the timer were still
        // running.
        canNavigate = false;
        navigating = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels the countdown and ends it. A navigation Runnable already
        // posted is not removed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }


}
