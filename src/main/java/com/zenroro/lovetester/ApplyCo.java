package com.zenroro.lovetester;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Privacy consent. Accepting stores the choice, so that the splash goes straight to Play from
 * then on, and opens Play.
 */
public class ApplyCo extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applyco);
        findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storage.PrefsHolder.preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                storage.PrefsHolder.preferences.edit().putString("Privacy", "accept").apply();
                startActivity(new Intent(ApplyCo.this, Play.class));
                finish();
            }
        });
    }
}
