/*
 * Persists the game's settings and statistics in one private SharedPreferences file and exposes
 * them through static getters and setters, so any screen can read or write them without a Context.
 * The store and its single shared editor are created in onCreate, which Android runs for the
 * Application before any activity starts, and every accessor depends on that having happened. Each
 * setter writes one key and commits synchronously. Each getter returns a fixed default when its
 * key was never written. The win, loss and tie counts for each difficulty are what the leaderboard
 * screen displays.
 */
package com.dravorio.tictactoe.free.utils;

import android.app.Application;
import android.content.SharedPreferences;

import unnamed.DefaultOptions;
import unnamed.EventLogger;
import unnamed.SdkInitializer;
import unnamed.SettingsBuilder;

public class PreferenceManager extends Application {
    /**
     * Backing store opened in onCreate and null until then, so a static call made before that
     * point would throw a NullPointerException.
     */
    static SharedPreferences prefs;
    /**
     * One editor shared by every setter; each setter commits right after its put, so no write is
     * left pending between calls.
     */
    static SharedPreferences.Editor editor;

    /**
     * Keys for the per-difficulty counters. Changing a key string orphans the value saved under
     * the old one, so stored scores would read back as 0.
     */
    private static final String EASY_WIN  = "easy_win";
    private static final String EASY_LOSS = "easy_loss";
    private static final String EASY_TIE  = "easy_tie";

    private static final String MEDIUM_WIN  = "medium_win";
    private static final String MEDIUM_LOSS = "medium_loss";
    private static final String MEDIUM_TIE  = "medium_tie";

    private static final String HARD_WIN  = "hard_win";
    private static final String HARD_LOSS = "hard_loss";
    private static final String HARD_TIE  = "hard_tie";

    /**
     * Keys for three separate boolean flags. Nothing here keeps them mutually exclusive, because
     * each setter writes only its own key.
     */
    private static final String EASY_MODE   = "easymode";
    private static final String MEDIUM_MODE = "mediummode";
    private static final String HARD_MODE   = "hardmode";

    private static final String GAME_TYPE   = "gametype";
    private static final String HEART_WINNER = "heartheart";
    private static final String STAR_WINNER  = "stars";

    private static final String HEART_WIN_VALUE = "heart_win_value";
    private static final String STAR_WIN_VALUE = "star_win_value";

    private static final String RATING_COUNT = "rating_count";

    private static final String SOUND = "sound";

    /**
     * Public mutable static that is reset in onCreate on each process start and is not persisted.
     */
    public static String currentValue;

    private static final String GAMES_PLAYED = "gc";
    private static final String T  = "t";

    private static final String WIN   = "win";
    private static final String WIN_LINE = "test";
    private static final String POS   = "pos";
    private static final String POSTWO = "postwo";
    private static final String SEC   = "sec";
    private static final String PFSP  = "pfsp";
    private static final String PMFSP = "pmfsp";

    private static final String MAINTAIN = "maintain";


    public static int getStarWinValue() {
        return prefs.getInt(STAR_WIN_VALUE, 0);
    }

    public static int getHeartWinValue() {
        return prefs.getInt(HEART_WIN_VALUE, 0);
    }

    public static void setWin(int win) {
        editor.putInt(WIN, win);
        editor.commit();
    }

    public static void setSound(boolean sound) {
        editor.putBoolean(SOUND, sound);
        editor.commit();
    }

    /**
     * Defaults to true, so sound counts as on until setSound(false) has been stored.
     */
    public static boolean isSound() {
        return prefs.getBoolean(SOUND, true);


    }

    public static void setWinLine(int i) {
        editor.putInt(WIN_LINE, i);
        editor.commit();
    }

    public static void setGameType(boolean type) {
        editor.putBoolean(GAME_TYPE, type);
        editor.commit();
    }

    /**
     * Defaults to true when never stored; sound is the only other flag here with that default, and
     * all the rest default to false.
     */
    public static boolean isGameType() {
        return prefs.getBoolean(GAME_TYPE, true);

    }

    public static int getPos() {
        return prefs.getInt(POS, 0);
    }

    public static void setGamesPlayed(int i) {
        editor.putInt(GAMES_PLAYED, i);
        editor.commit();
    }

    public static void setStarWinner(boolean b) {
        editor.putBoolean(STAR_WINNER, b);
        editor.commit();
    }

    public static int getPosTwo() {
        return prefs.getInt(POSTWO, 0);
    }

    /**
     * Overwrites the stored count rather than adding to it, so recording a win means writing
     * getEasyWin() + 1; a stored 4, for example, becomes 5. Every counter setter below works the
     * same way.
     */
    public static void setEasyWin(int easy_win) {
        editor.putInt(EASY_WIN, easy_win);
        editor.commit();
    }

    public static void setHeartWinner(boolean b) {
        editor.putBoolean(HEART_WINNER, b);
        editor.commit();
    }

    public static int getSec() {
        return prefs.getInt(SEC, 0);
    }

    public static void setEasyLoss(int easy_loss) {
        editor.putInt(EASY_LOSS, easy_loss);
        editor.commit();
    }

    public static void setEasyMode(boolean mode) {
        editor.putBoolean(EASY_MODE, mode);
        editor.commit();
    }

    public static int getWinLine() {
        return prefs.getInt(WIN_LINE, 0);
    }

    public static void setEasyTie(int easy_tie) {
        editor.putInt(EASY_TIE, easy_tie);
        editor.commit();
    }

    public static void setMediumMode(boolean mode) {
        editor.putBoolean(MEDIUM_MODE, mode);
        editor.commit();
    }

    public static void setMediumWin(int medium_win) {
        editor.putInt(MEDIUM_WIN, medium_win);
        editor.commit();
    }

    public static void setHardMode(boolean mode) {
        editor.putBoolean(HARD_MODE, mode);
        editor.commit();
    }

    public static boolean isT() {
        return prefs.getBoolean(T, false);
    }

    public static int getMaintain() {
        return prefs.getInt(MAINTAIN, 0);
    }

    public static void setMediumLoss(int medium_loss) {
        editor.putInt(MEDIUM_LOSS, medium_loss);
        editor.commit();
    }

    public static void setMediumTie(int medium_tie) {
        editor.putInt(MEDIUM_TIE, medium_tie);
        editor.commit();
    }

    public static boolean isPfsp() {
        return prefs.getBoolean(PFSP, false);
    }

    public static int getPmfsp() {
        return prefs.getInt(PMFSP, 0);
    }

    public static void setHardWin(int hard_win) {
        editor.putInt(HARD_WIN, hard_win);
        editor.commit();
    }

    public static int getGamesPlayed() {
        return prefs.getInt(GAMES_PLAYED, 0);
    }

    public static void setHardLoss(int hard_loss) {
        editor.putInt(HARD_LOSS, hard_loss);
        editor.commit();
    }

    public static int getRatingCount() {
        return prefs.getInt(RATING_COUNT, 0);
    }

    public static void setHardTie(int hard_tie) {
        editor.putInt(HARD_TIE, hard_tie);
        editor.commit();
    }

    public static void setStarWinValue(int star_win_value) {
        editor.putInt(STAR_WIN_VALUE, star_win_value);
        editor.commit();
    }

    public static boolean isStarWinner() {
        return prefs.getBoolean(STAR_WINNER, false);
    }

    public static void setHeartWinValue(int heart_win_value) {
        editor.putInt(HEART_WIN_VALUE, heart_win_value);
        editor.commit();
    }

    public static boolean isHeartWinner() {
        return prefs.getBoolean(HEART_WINNER, false);
    }

    public static boolean isEasyMode() {
        return prefs.getBoolean(EASY_MODE, false);
    }

    public static boolean isMediumMode() {
        return prefs.getBoolean(MEDIUM_MODE, false);
    }

    public static boolean isHardMode() {
        return prefs.getBoolean(HARD_MODE, false);
    }

    /**
     * A missing key yields 0, so a fresh install shows zeros on the leaderboard.
     */
    public static int getEasyWin() {
        return prefs.getInt(EASY_WIN, 0);
    }

    public static int getEasyLoss() {
        return prefs.getInt(EASY_LOSS, 0);
    }

    public static int getEasyTie() {
        return prefs.getInt(EASY_TIE, 0);
    }

    public static int getMediumWin() {
        return prefs.getInt(MEDIUM_WIN, 0);
    }

    public static int getMediumLoss() {
        return prefs.getInt(MEDIUM_LOSS, 0);
    }

    public static int getMediumTie() {
        return prefs.getInt(MEDIUM_TIE, 0);
    }

    public static int getHardWin() {
        return prefs.getInt(HARD_WIN, 0);
    }

    public static int getHardLoss() {
        return prefs.getInt(HARD_LOSS, 0);
    }

    public static int getHardTie() {
        return prefs.getInt(HARD_TIE, 0);
    }

    /**
     * Runs once per process before any activity is created, which is what makes the static fields
     * usable from screens such as the leaderboard.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this, new EventLogger());
        SettingsBuilder.with(this)
                .setMode(SettingsBuilder.Mode.None).apply();
        SettingsBuilder.with(this)
                .setOptions(new DefaultOptions())
                .apply();
        currentValue = "";
        // MODE_PRIVATE keeps the file readable only by this app. The file name must stay the same,
        // or all saved settings and scores would appear reset to their defaults.
        prefs = getSharedPreferences("myGamePreferences", MODE_PRIVATE);
        editor = prefs.edit();

    }
}
