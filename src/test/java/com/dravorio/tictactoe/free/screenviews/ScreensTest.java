/*
 * Robolectric tests for the home, settings and leaderboard screens. Each test clicks real views
 * and checks the started intent and the values stored in PreferenceManager.
 */
package com.dravorio.tictactoe.free.screenviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravorio.tictactoe.free.R;
import com.dravorio.tictactoe.free.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static String nextStartedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeButtonsStoreTheModeAndOpenTheirScreens() {
        // Columns: button id, expected screen, then game type, easy, medium and hard. A null in
        // the third column marks rows that store no mode, whose remaining columns are never read.
        Object[][] buttons = {
                {R.id.bt_easy, Screen_Game.class, true, true, false, false},
                {R.id.bt_medium, Screen_Game.class, true, false, true, false},
                {R.id.bt_hard, Screen_Game.class, true, false, false, true},
                {R.id.bt_two_players, Screen_Game.class, false, false, false, false},
                {R.id.bt_leaderboard, Screen_leaderbord.class, null},
                {R.id.bt_setting, Screen_Setting.class, null}};
        // A single home instance serves every row; getNextStartedActivity consumes intents in
        // order, so each click must start exactly one activity or later rows would read the wrong
        // one.
        Screen_Home home = Robolectric.buildActivity(Screen_Home.class).setup().get();
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), nextStartedClass(home));
            if (button[2] != null) {
                // The expected Boolean and the autoboxed result are compared with equals, so true
                // matches true.
                assertEquals(button[2], PreferenceManager.isGameType());
                assertEquals(button[3], PreferenceManager.isEasyMode());
                assertEquals(button[4], PreferenceManager.isMediumMode());
                assertEquals(button[5], PreferenceManager.isHardMode());
            }
        }
    }

    @Test
    public void soundSettingIsSavedAndShownAgain() {
        Screen_Setting setting = Robolectric.buildActivity(Screen_Setting.class).setup().get();
        // One click turning the setting off shows it is on for a fresh install.
        setting.findViewById(R.id.cb_sound).performClick();
        assertFalse(PreferenceManager.isSound());
        setting.findViewById(R.id.bt_back).performClick();
        assertTrue(setting.isFinishing());

        // A new instance reads the stored value, showing that the choice outlives the first
        // screen.
        setting = Robolectric.buildActivity(Screen_Setting.class).setup().get();
        assertFalse(((CheckBox) setting.findViewById(R.id.cb_sound)).isChecked());
    }

    @Test
    public void leaderboardShowsTheCountsAndGoesHome() {
        // Distinct values 1-9 make each text field reveal which counter it shows, in the order of
        // the fields array.
        PreferenceManager.setEasyWin(1);
        PreferenceManager.setEasyLoss(2);
        PreferenceManager.setEasyTie(3);
        PreferenceManager.setMediumWin(4);
        PreferenceManager.setMediumLoss(5);
        PreferenceManager.setMediumTie(6);
        PreferenceManager.setHardWin(7);
        PreferenceManager.setHardLoss(8);
        PreferenceManager.setHardTie(9);
        Screen_leaderbord board = Robolectric.buildActivity(Screen_leaderbord.class).setup().get();
        int[] fields = {R.id.txt_easy_win, R.id.txt_easy_loss, R.id.txt_easy_tie,
                R.id.txt_win_medium, R.id.txt_loss_medium, R.id.txt_tie_medium,
                R.id.txt_win_hard, R.id.txt_loss_hard, R.id.txt_tie_hard};
        for (int i = 0; i < fields.length; i++)
            assertEquals("" + (i + 1), ((TextView) board.findViewById(fields[i])).getText().toString());

        board.findViewById(R.id.btn_led_back).performClick();
        assertTrue(board.isFinishing());
        // The back button and the back key each start Screen_Home, so the application's record
        // should hold two such starts, consumed in order by the loop below.
        board.onBackPressed();
        for (int i = 0; i < 2; i++)
            assertEquals(Screen_Home.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
