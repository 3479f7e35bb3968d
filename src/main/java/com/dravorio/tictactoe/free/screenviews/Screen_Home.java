/*
 * Launcher screen with six buttons. Four of them write a game mode to PreferenceManager and open
 * Screen_Game, and the other two open the leaderboard and the settings screens. onCreate inflates
 * the layout and then calls initViews. initViews looks up every button, sends all their clicks to
 * this activity's onClick, and creates a ClickTracker so the shared sounds are loaded before
 * onClick plays its click.
 */
package com.dravorio.tictactoe.free.screenviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravorio.tictactoe.free.R;
import com.dravorio.tictactoe.free.utils.PreferenceManager;

import unnamed.ClickTracker;

/**
 * The launcher: starts a game against the computer at a difficulty or for two players, and opens
 * the leaderboard and the settings.
 */
public class Screen_Home extends Activity implements View.OnClickListener {
    /**
     * onClick compares these fields by reference to the clicked view, so each must hold the button
     * inflated from the layout.
     */
    Button easyButton, mediumButton, hardButton, twoPlayersButton, leaderboardButton, settingsButton;
    ClickTracker tracker;

    void initViews() {
        easyButton = (Button) findViewById(R.id.bt_easy);
        mediumButton = (Button) findViewById(R.id.bt_medium);
        hardButton = (Button) findViewById(R.id.bt_hard);
        twoPlayersButton = (Button) findViewById(R.id.bt_two_players);
        leaderboardButton = (Button) findViewById(R.id.bt_leaderboard);
        settingsButton = (Button) findViewById(R.id.bt_setting);
        easyButton.setOnClickListener(this);
        mediumButton.setOnClickListener(this);
        hardButton.setOnClickListener(this);
        twoPlayersButton.setOnClickListener(this);
        leaderboardButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        // The instance is only stored; creating it is what matters, since the first ClickTracker
        // built in the process loads the static sounds.
        tracker = new ClickTracker(getApplicationContext());
    }

    /**
     * Stores the game type and the difficulty flags that Screen_Game reads. Two players set no
     * difficulty, so their results count in no difficulty's totals.
     */
    void startGame(boolean againstComputer, boolean easy, boolean medium, boolean hard) {
        // All four values are written on every start, so nothing from an earlier mode remains: a
        // medium start after an easy one leaves easy false.
        PreferenceManager.setGameType(againstComputer);
        PreferenceManager.setEasyMode(easy);
        PreferenceManager.setMediumMode(medium);
        PreferenceManager.setHardMode(hard);
        // The intent carries no extras, so the mode reaches the game only through the values
        // stored above.
        startActivity(new Intent(this, Screen_Game.class));
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the dispatch, for every registered button, and stays silent
        // while the sound setting is off.
        ClickTracker.playButtonClick();
        if (v == easyButton) {
            startGame(true, true, false, false);
        } else if (v == mediumButton) {
            startGame(true, false, true, false);
        } else if (v == hardButton) {
            startGame(true, false, false, true);
        } else if (v == twoPlayersButton) {
            startGame(false, false, false, false);
        } else if (v == leaderboardButton) {
            startActivity(new Intent(this, Screen_leaderbord.class));
        } else if (v == settingsButton) {
            startActivity(new Intent(this, Screen_Setting.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_home);
        // initViews must follow setContentView, because findViewById searches the inflated layout;
        // called earlier, every lookup returns null and the first setOnClickListener throws.
        initViews();
    }
}
