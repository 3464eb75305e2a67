package com.zenroro.lovetester;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ads.AdLauncher;

/**
 * The screen that start opens. Its control opens the next screen, the Party menu, through
 * AdLauncher.
 */
public class Body extends Activity {
    public AdLauncher launcher;

    public Class<?> nextScreen() {
        return Party.class;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.next);
        launcher = new AdLauncher(Body.this);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher.launch(new Intent(Body.this, nextScreen()));
            }
        });
    }
}
