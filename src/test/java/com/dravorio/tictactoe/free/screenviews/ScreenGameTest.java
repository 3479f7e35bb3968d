/*
 * Robolectric tests that drive Screen_Game as a user would. Each test starts from a home screen
 * button so the mode preferences get set, taps cells by index, and advances the main looper's
 * clock so delayed work runs. The assertions read the drawable resource each cell was loaded from,
 * the visibility of line and winner views, the score texts, the latest dialog, and the totals in
 * PreferenceManager.
 */
package com.dravorio.tictactoe.free.screenviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravorio.tictactoe.free.R;
import com.dravorio.tictactoe.free.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreenGameTest {
    /**
     * Indexed like GameBoard's cells: 0-2 are the top row, 3-5 the middle and 6-8 the bottom, so
     * tap(4) hits the centre.
     */
    private static final int[] CELLS = {R.id.top_left1, R.id.top_center1, R.id.top_right1,
            R.id.mid_left1, R.id.mid_center1, R.id.mid_right1,
            R.id.bottom_left1, R.id.bottom_center1, R.id.bottom_right1};

    private Screen_Game game;

    /** Opens the game as a user does: the home screen's button stores the mode and starts it. */
    private void startFromHome(int button) {
        Screen_Home home = Robolectric.buildActivity(Screen_Home.class).setup().get();
        home.findViewById(button).performClick();
        // The intent that the click recorded is reused, so the game is built with exactly what the
        // button started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        game = Robolectric.buildActivity(Screen_Game.class, intent).setup().get();
    }

    /**
     * Clicks follow each other with no looper advance in between, so any work the game delays runs
     * only at a later idle.
     */
    private void tap(int... cells) {
        for (int cell : cells)
            game.findViewById(CELLS[cell]).performClick();
    }

    /**
     * The paused main looper's clock moves forward and every task due by then runs; the time adds
     * up across calls within one test.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The resource id the background drawable was created from tells what the cell shows: star,
     * heart or borders.
     */
    private int mark(int cell) {
        return shadowOf(game.findViewById(CELLS[cell]).getBackground()).getCreatedFromResId();
    }

    private int visibility(int id) {
        return game.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Starts are read from the application's shadow, which records starts from every activity, and
     * each call consumes one intent.
     */
    private static String nextStartedClass() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void hardComputerAnswersWinsAndOpensTheNextRound() {
        startFromHome(R.id.bt_hard);
        tap(0);
        idle(200);
        assertEquals(R.drawable.star, mark(0));
        assertEquals(R.drawable.heart, mark(4));

        // The computer takes 1, then 7: the middle column.
        tap(2, 3);
        idle(1000);
        // The view names do not follow the line codes: the middle column shows second_line here,
        // and the top row shows forth_line in the two-player test.
        assertEquals(View.VISIBLE, visibility(R.id.second_line));
        assertEquals(View.INVISIBLE, visibility(R.id.first_line));
        assertEquals(View.VISIBLE, visibility(R.id.rel_lay_heart));
        assertEquals(View.INVISIBLE, visibility(R.id.rel_lay_star));
        // The first score is the star's and the second the heart's, so a computer win raises only
        // the second.
        assertEquals(": 0", text(R.id.f_player_score));
        assertEquals(": 1", text(R.id.s_player_score));

        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("YOU LOSE !", ((TextView) dialog.findViewById(R.id.txt_win)).getText().toString());
        // The loss is counted under hard only; win and loss totals of the other difficulties stay
        // at zero.
        assertEquals(1, PreferenceManager.getHardLoss());
        assertEquals(0, PreferenceManager.getHardWin() + PreferenceManager.getMediumLoss() + PreferenceManager.getEasyLoss());

        // At 3000 ms the board is cleared and the computer opens the next round.
        idle(1200);
        // By this point the clock has advanced 3400 ms in total (200 + 1000 + 1000 + 1200).
        assertEquals(View.INVISIBLE, visibility(R.id.second_line));
        assertEquals(R.drawable.borders, mark(4));
        assertEquals(R.drawable.heart, mark(0));

        // Menu back both dismisses the dialog and starts Screen_Home from the game activity.
        dialog.findViewById(R.id.bt_menuback).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Screen_Home.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hardTieCountsAndItsDialogCloses() {
        startFromHome(R.id.bt_hard);
        // The computer answers 0, 2, 7 and 5; the user's last star fills the board.
        tap(4, 8, 1, 3, 6);
        // The moves end with O X O / X X O / X O X: a full board with no line, so the result is a
        // tie.
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The tie dialog offers the play-again button, which the win dialog tests do not check.
        assertTrue(dialog.findViewById(R.id.bt_aginplay) != null);
        assertEquals(1, PreferenceManager.getHardTie());
        assertEquals(0, PreferenceManager.getHardWin() + PreferenceManager.getHardLoss());

        dialog.findViewById(R.id.bt_close).performClick();
        idle(1600);
        assertFalse(dialog.isShowing());

        // The board was reset once, at 1500 ms, and the computer's opener is drawn; a round the
        // user then starts is kept.
        assertEquals(R.drawable.heart, mark(0));
        tap(4);
        // The clock now stands 4100 ms after the last tap of the tie (300 + 1600 + 2200).
        idle(2200);
        assertEquals(R.drawable.star, mark(4));
        assertEquals(R.drawable.heart, mark(0));
    }

    @Test
    public void twoPlayersAlternateAndStarWinsTheTopRow() {
        // Two-player mode stores no difficulty; taps alternate between the star and the heart,
        // with the star first.
        startFromHome(R.id.bt_two_players);
        tap(0, 3);
        // A second tap on a marked cell is dropped and keeps the star's turn.
        tap(0);
        assertEquals(R.drawable.star, mark(0));
        tap(1, 4);
        assertEquals(R.drawable.star, mark(1));
        assertEquals(R.drawable.heart, mark(4));

        // The star now holds 0, 1 and 2, the top row, which is line code 1.
        tap(2);
        assertEquals(View.VISIBLE, visibility(R.id.forth_line));
        assertEquals(View.INVISIBLE, visibility(R.id.fifth_line));
        assertEquals(View.VISIBLE, visibility(R.id.rel_lay_star));
        assertEquals(": 1", text(R.id.f_player_score));
        assertEquals(": 0", text(R.id.s_player_score));

        idle(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("YOU WIN !", ((TextView) dialog.findViewById(R.id.txt_win)).getText().toString());
        // The two-player win shows up in no difficulty's totals.
        assertEquals(0, PreferenceManager.getEasyWin() + PreferenceManager.getMediumWin() + PreferenceManager.getHardWin());
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAndSettingsButtonsOpenTheirScreensAndBackKeyIsIgnored() {
        // Easy is chosen only to open a game; no cell is tapped.
        startFromHome(R.id.bt_easy);
        game.findViewById(R.id.bt_backs).performClick();
        assertEquals(Screen_Home.class.getName(), nextStartedClass());
        game.findViewById(R.id.bt_settings).performClick();
        assertEquals(Screen_Setting.class.getName(), nextStartedClass());
        game.onBackPressed();
        // The back key neither finishes the game nor is required to start anything.
        assertFalse(game.isFinishing());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        startFromHome(R.id.bt_medium);
        // Earlier log entries are cleared so only the entries from this call are counted.
        ShadowLog.clear();
        game.showInterstitialAd();
        // idle(0) runs the already posted tasks, such as the load callback, without moving the
        // clock; the check expects exactly one entry under the InterstitialAd tag, which show()
        // writes.
        idle(0);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
