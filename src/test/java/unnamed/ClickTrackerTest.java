/*
 * Checks that the move sound and the click sound play only while the sound setting is on, using
 * the plays that the shadowed SoundPool records.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravorio.tictactoe.free.R;
import com.dravorio.tictactoe.free.screenviews.Screen_Game;
import com.dravorio.tictactoe.free.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickTrackerTest {
    @Test
    public void moveSoundPlaysOnlyWhileSoundIsOn() {
        // Two-player mode, so each tap is a player's own move.
        PreferenceManager.setGameType(false);
        Screen_Game game = Robolectric.buildActivity(Screen_Game.class).setup().get();
        // The static pool is package-private and reachable from this same package; shadowOf needs
        // it to be non-null, so starting the game must have created it.
        ShadowSoundPool sounds = shadowOf(ClickTracker.soundPool);
        // Clearing the record leaves only plays from here on.
        sounds.clearPlayed();
        game.findViewById(R.id.top_left1).performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.move));

        sounds.clearPlayed();
        PreferenceManager.setSound(false);
        game.findViewById(R.id.top_center1).performClick();
        game.findViewById(R.id.bt_settings).performClick();
        // A second of looper time lets any delayed work run, so a late sound would also be
        // recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sounds.wasResourcePlayed(R.raw.move));
        assertFalse(sounds.wasResourcePlayed(R.raw.click));
    }
}
