/*
 * Settings screen with one sound checkbox and a back button. initViews shows the stored setting in
 * the box. onClick writes the box's new state to PreferenceManager before playing the click, so
 * switching sound off silences that same click and switching it on plays it.
 */
package com.dravorio.tictactoe.free.screenviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.dravorio.tictactoe.free.R;
import com.dravorio.tictactoe.free.utils.PreferenceManager;

import unnamed.ClickTracker;

/**
 * Turns the game's sounds on or off.
 */
public class Screen_Setting extends Activity implements View.OnClickListener {
    CheckBox soundBox;
    Button backButton;
    ClickTracker tracker;

    void initViews() {
        soundBox = (CheckBox) findViewById(R.id.cb_sound);
        backButton = (Button) findViewById(R.id.bt_back);
        // Seeding the box from the stored value lets a reopened screen show the earlier choice;
        // clicking a CheckBox has already toggled it by the time onClick reads isChecked.
        soundBox.setChecked(PreferenceManager.isSound());
        soundBox.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tracker = new ClickTracker(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        if (v == soundBox) {
            PreferenceManager.setSound(soundBox.isChecked());
            ClickTracker.playButtonClick();
        } else if (v == backButton) {
            ClickTracker.playButtonClick();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_setting);
        initViews();
    }
}
