/*
 * Unit tests of GameBoard's result codes, line codes and computer moves. Boards are nine-character
 * strings read row by row, with X, O and dots for empty cells, and the difficulty is set through
 * PreferenceManager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravorio.tictactoe.free.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {
    /**
     * A copy of GameBoard's private table; its order must match, because index plus one is the
     * line code checked against getWinLine.
     */
    private static final int[][] LINES = {
            {0, 1, 2}, {3, 4, 5}, {6, 7, 8},
            {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}};

    /**
     * Any character other than a dot or X places COMPUTER, and a string shorter than nine leaves
     * the remaining cells empty.
     */
    private static GameBoard board(String cells) {
        GameBoard board = new GameBoard();
        for (int i = 0; i < cells.length(); i++)
            if (cells.charAt(i) != '.')
                board.place(cells.charAt(i) == 'X' ? GameBoard.USER : GameBoard.COMPUTER, i);
        return board;
    }

    private static void setDifficulty(boolean easy, boolean medium, boolean hard) {
        PreferenceManager.setEasyMode(easy);
        PreferenceManager.setMediumMode(medium);
        PreferenceManager.setHardMode(hard);
    }

    @Test
    public void resultRulesAndLineCodes() {
        for (int code = 1; code <= LINES.length; code++) {
            // Odd codes fill the line with O and even codes with X, so both results 3 and 2 get
            // checked; code 1, the top row, gives O and 3.
            char symbol = code % 2 == 0 ? GameBoard.USER : GameBoard.COMPUTER;
            GameBoard board = new GameBoard();
            for (int cell : LINES[code - 1])
                board.place(symbol, cell);
            assertEquals(symbol == GameBoard.USER ? 2 : 3, board.checkResult());
            assertEquals(code, PreferenceManager.getWinLine());
        }
        // No line and free cells remain, so play goes on: 0.
        assertEquals(0, board("XO..X....").checkResult());
        // X O X / X O O / O X X is full with no line in any direction, so 1.
        assertEquals(1, board("XOXXOOOXX").checkResult());
        // The last star fills the board and makes the diagonal from top left: a win, not a tie.
        assertEquals(2, board("XOXOXOOXX").checkResult());
        assertEquals(7, PreferenceManager.getWinLine());
    }

    @Test
    public void mediumHardAndNoDifficultyWinBeforeTheyBlock() {
        boolean[][] modes = {{false, true, false}, {false, false, true}, {false, false, false}};
        for (boolean[] mode : modes) {
            setDifficulty(mode[0], mode[1], mode[2]);
            // X holds 0, 1 and 8, and O holds 3 and 4; cell 5 wins the middle row for O and cell 2
            // would block, so the win comes first in every mode.
            assertEquals(5, board("XX.OO...X").chooseComputerMove());
            // O has no winning cell, so 2 blocks the top row.
            assertEquals(2, board("XX.O.....").chooseComputerMove());
        }
    }

    @Test
    public void hardNeverLoses() {
        setDifficulty(false, false, true);
        // Both starts are played out, the user first and the computer first, from an empty board.
        assertNeverLoses(".........", true);
        assertNeverLoses(".........", false);
    }

    /** Plays every reply of the user against the hard computer from the given cells. */
    private void assertNeverLoses(String cells, boolean userMoves) {
        GameBoard board = board(cells);
        int result = board.checkResult();
        // A finished board with any other result ends the recursion; only a user win fails.
        assertNotEquals(cells, 2, result);
        if (result != 0)
            return;
        if (!userMoves) {
            int move = board.chooseComputerMove();
            // The move must be a free cell; the computer's O then goes in, and every user reply is
            // tried.
            assertEquals('.', cells.charAt(move));
            assertNeverLoses(cells.substring(0, move) + 'O' + cells.substring(move + 1), true);
            return;
        }
        for (int cell = 0; cell < 9; cell++)
            if (cells.charAt(cell) == '.')
                assertNeverLoses(cells.substring(0, cell) + 'X' + cells.substring(cell + 1), false);
    }

    @Test
    public void easyChoosesOnlyFreeCells() {
        setDifficulty(true, false, false);
        // The free cells are 3 and 7, so each of the 50 random picks must be one of them.
        GameBoard board = board("XOX.OXO.X");
        for (int i = 0; i < 50; i++) {
            int move = board.chooseComputerMove();
            assertTrue(move == 3 || move == 7);
        }
    }
}
