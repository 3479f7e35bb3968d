package unnamed;

import com.dravorio.tictactoe.free.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The 3x3 board, its result rules and the computer's move. Cells 0-2 are the top row, 3-5 the
 * middle and 6-8 the bottom, left to right.
 */
public class GameBoard {
    /** The user's star. */
    public static final char USER = 'X';
    /** The computer's heart, or the second player's in two-player mode. */
    public static final char COMPUTER = 'O';
    /**
     * A space marks a free cell; freeCells() and winningLine() both test for it.
     */
    private static final char EMPTY = ' ';

    /**
     * The cells of each line, in the order of the line codes 1-8 that Screen_Game draws: the top,
     * middle and bottom rows, the left, middle and right columns, then the diagonals from top left
     * and from top right.
     */
    private static final int[][] LINES = {
            {0, 1, 2}, {3, 4, 5}, {6, 7, 8},
            {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}};

    private final char[] cells = new char[9];
    private final Random random = new Random();

    public GameBoard() {
        reset();
    }

    public int cellCount() {
        return cells.length;
    }

    public void reset() {
        for (int i = 0; i < cells.length; i++)
            cells[i] = EMPTY;
    }

    /**
     * Callers must pass a free cell in 0-8; whatever the cell held is overwritten.
     */
    public void place(char symbol, int index) {
        cells[index] = symbol;
    }

    /**
     * 0 while play goes on, 1 for a tie, 2 when USER holds a line and 3 when COMPUTER does. A win
     * stores its line code with PreferenceManager.setWinLine(), where Screen_Game reads it.
     */
    public int checkResult() {
        // A line is looked for before free cells, so a move that fills the board and completes a
        // line is a win, not a tie.
        int line = winningLine();
        if (line > 0) {
            PreferenceManager.setWinLine(line);
            // All three cells of the line hold one symbol, so its first cell tells who won.
            return cells[LINES[line - 1][0]] == USER ? 2 : 3;
        }
        return freeCells().isEmpty() ? 1 : 0;
    }

    /**
     * A free cell for COMPUTER, by the difficulty that the home screen stored: easy at random,
     * medium (also when no difficulty is set) wins or blocks where it can, hard never loses.
     */
    public int chooseComputerMove() {
        List<Integer> free = freeCells();
        // Callers must ask only while a cell is free: with none, nextInt(0) throws.
        if (PreferenceManager.isEasyMode())
            return free.get(random.nextInt(free.size()));
        if (PreferenceManager.isHardMode())
            return bestMove();
        // Winning comes before blocking: when both are possible, the computer completes its own
        // line.
        int move = completingMove(COMPUTER);
        if (move < 0)
            move = completingMove(USER);
        return move >= 0 ? move : free.get(random.nextInt(free.size()));
    }

    /** The code 1-8 of the first line held by one symbol, or 0. */
    private int winningLine() {
        for (int i = 0; i < LINES.length; i++) {
            char c = cells[LINES[i][0]];
            if (c != EMPTY && c == cells[LINES[i][1]] && c == cells[LINES[i][2]])
                return i + 1;
        }
        return 0;
    }

    private List<Integer> freeCells() {
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < cells.length; i++)
            if (cells[i] == EMPTY)
                free.add(i);
        return free;
    }

    /** The free cell that gives symbol a line, or -1. */
    private int completingMove(char symbol) {
        // Each free cell is filled and cleared again, so the board is unchanged on return. With a
        // line already on the board the first free cell would be returned, so this is only asked
        // during play.
        for (int cell : freeCells()) {
            cells[cell] = symbol;
            boolean wins = winningLine() > 0;
            cells[cell] = EMPTY;
            if (wins)
                return cell;
        }
        return -1;
    }

    /** The first of the free cells with the best minimax score for COMPUTER. */
    private int bestMove() {
        // Only a strictly higher score replaces the best, so ties go to the lowest cell; on an
        // empty board every cell scores 0 and cell 0 is taken. A full board gives -1.
        int best = -1, bestScore = Integer.MIN_VALUE;
        for (int cell : freeCells()) {
            cells[cell] = COMPUTER;
            // Depth 1: COMPUTER has just played and USER moves next.
            int score = minimax(USER, 1);
            cells[cell] = EMPTY;
            if (score > bestScore) {
                bestScore = score;
                best = cell;
            }
        }
        return best;
    }

    /**
     * The score of the board for COMPUTER with toMove to play: a win counts more the sooner it
     * comes, a loss less the later it comes, a tie 0.
     */
    private int minimax(char toMove, int depth) {
        int line = winningLine();
        // A COMPUTER line at depth 1 scores 9 and at depth 3 scores 7, so quicker wins rank
        // higher; a USER line at depth 2 scores -8 and at depth 4 -6, so later losses rank higher.
        if (line > 0)
            return cells[LINES[line - 1][0]] == COMPUTER ? 10 - depth : depth - 10;
        List<Integer> free = freeCells();
        if (free.isEmpty())
            return 0;
        // COMPUTER keeps the highest score, USER the lowest.
        int best = toMove == COMPUTER ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        for (int cell : free) {
            cells[cell] = toMove;
            int score = minimax(toMove == COMPUTER ? USER : COMPUTER, depth + 1);
            cells[cell] = EMPTY;
            best = toMove == COMPUTER ? Math.max(best, score) : Math.min(best, score);
        }
        return best;
    }
}
