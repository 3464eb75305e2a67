/*
 * Category screen with a banner ad and three buttons. Each button plays the click_zoom animation
 * and shows a horizontal loading dialog, then 1500 ms later hides it and launches CallCate through
 * the shared AdLauncher. The three handlers differ only in which view they are attached to, so all
 * of them open the same screen.
 */
package com.zenroro.lovetester;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import dialogs.LoadingDialog;

import ads.AdBanner;
import ads.AdLauncher;

public class Party extends Activity {
    public AdLauncher launcher;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party);
        // One launcher is created here and used by all three buttons, so every launch goes through
        // the same instance.
        launcher = new AdLauncher(Party.this);

        RelativeLayout adContainer = findViewById(R.id.adMobView11);
        // The banner starts loading into the adMobView11 container as soon as the screen is
        // created.
        AdBanner adBanner = new AdBanner(Party.this, adContainer);
        adBanner.load();

        findViewById(R.id.hot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(Party.this, R.anim.click_zoom));
                // A new dialog is built on each tap and held in a final local, so the delayed
                // runnable hides that same instance.
                final LoadingDialog dialog = new LoadingDialog(Party.this);
                dialog.setStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setLabel("Please wait");
                dialog.animationSpeed = 100;
                dialog.showLoading();
                // new Handler() binds to the looper of the calling thread, which inside onClick is
                // the main thread, so the runnable runs on the UI thread after 1.5 seconds.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dialog.hideLoading();
                        Intent intent = new Intent(Party.this, CallCate.class);

                        launcher.launch(intent);

                    }
                }, 1500);


            }
        });


        findViewById(R.id.party).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(Party.this, R.anim.click_zoom));
                // Same sequence as the hot button: animate, show the dialog, then open CallCate
                // after 1500 ms.
                final LoadingDialog dialog = new LoadingDialog(Party.this);
                dialog.setStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setLabel("Please wait");
                dialog.animationSpeed = 100;
                dialog.showLoading();

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dialog.hideLoading();
                        Intent intent = new Intent(Party.this, CallCate.class);

                        launcher.launch(intent);
                    }
                }, 1500);


            }
        });


        findViewById(R.id.desi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(Party.this, R.anim.click_zoom));
                // Same sequence again, with the same target screen and delay.
                final LoadingDialog dialog = new LoadingDialog(Party.this);
                dialog.setStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setLabel("Please wait");
                dialog.animationSpeed = 100;
                dialog.showLoading();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dialog.hideLoading();
                        Intent intent = new Intent(Party.this, CallCate.class);

                        launcher.launch(intent);
                    }
                }, 1500);


            }
        });


    }
}
