/*
 * Shows a splash screen for four seconds, then opens MainActivity and finishes itself. Before the
 * timer starts, it requests ad ids through NetworkManager and copies any saved ad-click time from
 * SharedPrefsManager into GoogleAdsManager's static adClickedAt, after initializeAdClickedAt has
 * prepared it.
 */
package com.caltalia.mrapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalia.mrapp.util.GoogleAdsManager;
import com.caltalia.mrapp.util.NetworkManager;
import com.caltalia.mrapp.util.SharedPrefsManager;

public class LaunchActivity extends AppCompatActivity {

    private RelativeLayout splash;
    private RelativeLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        getSupportActionBar().hide();
        splash = findViewById(R.id.splash);
        splash.setBackgroundResource(R.drawable.app_background);

        NetworkManager.getAdsIds(this);

        SharedPrefsManager sp = new SharedPrefsManager(this);

        GoogleAdsManager.initializeAdClickedAt();
        // A stored time of 0 is treated as no saved click, so adClickedAt keeps the value set by
        // initializeAdClickedAt.
        if(sp.getAdClickTime() != 0){
            Log.d("adclicked", "set time to adClickedAf from splash");
            GoogleAdsManager.adClickedAt.setTime(sp.getAdClickTime());
        }

        // The timer ticks every second, but only onFinish acts.
        new CountDownTimer(4000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                // A user who has left the splash with back is not taken to the main screen.
                if (isFinishing()) {
                    return;
                }
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }
}
