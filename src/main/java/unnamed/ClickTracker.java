package unnamed;

import android.content.Context;
import android.media.SoundPool;

import com.dravorio.tictactoe.free.R;
import com.dravorio.tictactoe.free.utils.PreferenceManager;

/**
 * The game's sounds. The first instance loads them into one SoundPool shared by the static play
 * methods, which play only while the sound setting is on.
 */
public class ClickTracker {
    static SoundPool soundPool;
    private static int moveSound, clickSound, winSound, tieSound, levelUpSound;

    public ClickTracker(Context context) {
        // Later instances keep the pool and sound ids that the first one loaded.
        if (soundPool != null)
            return;
        // At most five sounds play at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(5).build();
        moveSound = soundPool.load(context, R.raw.move, 1);
        clickSound = soundPool.load(context, R.raw.click, 1);
        winSound = soundPool.load(context, R.raw.win, 1);
        tieSound = soundPool.load(context, R.raw.tie, 1);
        levelUpSound = soundPool.load(context, R.raw.levelup, 1);
    }

    private static void play(int sound) {
        // The setting is read on every play, so a change takes effect at once; the sound plays at
        // full volume on both sides, once, at normal speed.
        if (PreferenceManager.isSound())
            soundPool.play(sound, 1, 1, 1, 0, 1);
    }

    public static void playMoveSound() {
        play(moveSound);
    }

    public static void playButtonClick() {
        play(clickSound);
    }

    /** The leaderboard's back button: the same click as playButtonClick(). */
    public static void trackClick() {
        playButtonClick();
    }

    public static void playWinSound() {
        play(winSound);
    }

    public static void playTieSound() {
        play(tieSound);
    }

    public static void playLevelUpSound() {
        play(levelUpSound);
    }
}
