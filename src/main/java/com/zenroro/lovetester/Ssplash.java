/*
 * Splash screen. On create it copies the adview table's rows into static AdAppConstants fields,
 * builds a URL from an encoded string plus the package name, and POSTs it with Volley to listeners
 * that receive this activity; it also colours the status bar. On each resume it reads the
 * "Privacy" preference and, after 3 seconds, opens Play if the value is "accept" or ApplyCo
 * otherwise, then finishes. All of this timing lives on one main-looper handler: back, pause and
 * destroy clear it, which cancels the pending navigation, and the next resume schedules a fresh
 * 3-second wait.
 */
package com.zenroro.lovetester;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import ads.AdDatabaseHelper;

import base.BaseActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Ssplash extends BaseActivity {

    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread;
     * removeCallbacksAndMessages(null) drops everything it holds.
     */
    public android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public static final int DEFAULT_INT = 0;
    public AdDatabaseHelper databaseHelper;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing after super stops the delayed runnable from opening the next screen after the
        // user has backed out.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ssplash);
        // Must exist before loadAdView, which reads through it.
        databaseHelper = new AdDatabaseHelper(Ssplash.this);
        loadAdView();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringBuilder stringBuilder = new StringBuilder();
        String str = ")(*&^%$#~!";


        String str2 = "";
        // Lookup table: the prefix followed by the characters 161..320
        for (int i = 1; i <= 160; i++) {
            // A character absent from this table makes indexOf return -1, and the substring call
            // below would then throw StringIndexOutOfBoundsException.
            str = str + ((char) (i + 160));
        }


        // Each encoded character's position in the lookup table selects a character of the alphabet
        for (int i2 = 0; i2 <= 40; i2 += 1) {
            String substring = ("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00ce\u00cc\u00bb\u00bd\u00bf\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9").substring(i2, i2 + 1);
            str2 = str2 + ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_").substring(str.indexOf(substring.charAt(0)), (str.indexOf(substring.charAt(0)) + 1));
        }

        stringBuilder.append(str2);
        // The final URL is the decoded prefix with this app's package name appended.
        stringBuilder.append(getPackageName());

        Response.Listener<String> listener = new listeners.SplashRequestSuccessListener(this);
        Response.ErrorListener errorListener = new listeners.SplashRequestErrorListener(this);

        // The listeners receive this activity so they can act on the response.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, stringBuilder.toString(), listener, errorListener);
        // Volley runs the request off the main thread and delivers the success or error callback
        // back on the main thread.
        requestQueue.add(stringRequest);
        Window window = getWindow();
        // setStatusBarColor only has an effect once both flags are applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Uses the splash colour resource for the status bar; setStatusBarColor exists only from
        // API 21.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.splash));

    }

    /**
     * Every row of adview writes the same fifty static fields, so afterwards they hold the last
     * row's values, and an empty table leaves them unchanged. Each row needs at least fifty
     * columns, because getString on a missing index throws.
     */
    public final void loadAdView() {
        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(("select * from adview"), null);
        while (cursor.moveToNext()) {
            ads.AppConstants.column0 = cursor.getString(0);
            ads.AppConstants.column1 = cursor.getString(1);
            ads.AppConstants.column2 = cursor.getString(2);
            ads.AppConstants.column3 = cursor.getString(3);
            ads.AppConstants.column4 = cursor.getString(4);
            ads.AppConstants.column5 = cursor.getString(5);
            ads.AppConstants.column6 = cursor.getString(6);
            ads.AppConstants.column7 = cursor.getString(7);
            ads.AppConstants.column8 = cursor.getString(8);
            ads.AppConstants.column9 = cursor.getString(9);
            ads.AppConstants.column10 = cursor.getString(10);
            ads.AppConstants.column11 = cursor.getString(11);
            ads.AppConstants.column12 = cursor.getString(12);
            ads.AppConstants.column13 = cursor.getString(13);
            ads.AppConstants.column14 = cursor.getString(14);
            ads.AppConstants.column15 = cursor.getString(15);
            ads.AppConstants.column16 = cursor.getString(16);
            ads.AppConstants.column17 = cursor.getString(17);
            ads.AppConstants.column18 = cursor.getString(18);
            ads.AppConstants.column19 = cursor.getString(19);
            ads.AppConstants.column20 = cursor.getString(20);
            ads.AppConstants.column21 = cursor.getString(21);
            ads.AppConstants.column22 = cursor.getString(22);
            ads.AppConstants.column23 = cursor.getString(23);
            ads.AppConstants.column24 = cursor.getString(24);
            ads.AppConstants.column25 = cursor.getString(25);
            ads.AppConstants.column26 = cursor.getString(26);
            ads.AppConstants.column27 = cursor.getString(27);
            ads.AppConstants.column28 = cursor.getString(28);
            ads.AppConstants.column29 = cursor.getString(29);
            ads.AppConstants.column30 = cursor.getString(30);
            ads.AppConstants.column31 = cursor.getString(31);
            ads.AppConstants.column32 = cursor.getString(32);
            ads.AppConstants.column33 = cursor.getString(33);
            ads.AppConstants.column34 = cursor.getString(34);
            ads.AppConstants.column35 = cursor.getString(35);
            ads.AppConstants.column36 = cursor.getString(36);
            ads.AppConstants.column37 = cursor.getString(37);
            ads.AppConstants.column38 = cursor.getString(38);
            ads.AppConstants.column39 = cursor.getString(39);
            ads.AppConstants.column40 = cursor.getString(40);
            ads.AppConstants.column41 = cursor.getString(41);
            ads.AppConstants.column42 = cursor.getString(42);
            ads.AppConstants.column43 = cursor.getString(43);
            ads.AppConstants.column44 = cursor.getString(44);
            ads.AppConstants.column45 = cursor.getString(45);
            ads.AppConstants.column46 = cursor.getString(46);
            ads.AppConstants.column47 = cursor.getString(47);
            ads.AppConstants.column48 = cursor.getString(48);
            ads.AppConstants.column49 = cursor.getString(49);
        }
        cursor.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cancels pending navigation if the activity is destroyed before the 3 seconds pass.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving during the wait cancels it; returning triggers onResume, which starts a full new
        // 3-second delay.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume; an empty default routes the user to ApplyCo.
        storage.PrefsHolder.preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        final String string = storage.PrefsHolder.preferences.getString("Privacy", "");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the exact value "accept" leads to Play.
                if (string.equals("accept")) {
                    startActivity(new android.content.Intent(Ssplash.this, Play.class).addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else {
                    startActivity(new android.content.Intent(Ssplash.this, ApplyCo.class).addFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }

                // Finishing removes the splash from the back stack, so back on the next screen
                // does not return here.
                finish();
            }
        }, 3000);
    }
}
