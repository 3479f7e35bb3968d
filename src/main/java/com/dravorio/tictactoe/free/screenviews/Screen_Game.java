/*
 * Runs one tic-tac-toe screen: a GameBoard holds the cells, nine ImageViews show them, and a
 * CellClickListener on each cell turns a tap into moves and a result check. An ending result
 * starts a timed chain of Handler posts that lights a win line, updates the win counters in
 * PreferenceManager, opens a result dialog and finally calls resetRound. moveLocked is shared by
 * the listener and resetRound and blocks taps from the end of a round until the next reset.
 * onCreate must find the line views before initBoard, and setupViews must run after initBoard,
 * which loads the preferences setupViews reads.
 */
package com.dravorio.tictactoe.free.screenviews;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravorio.tictactoe.free.R;
import com.dravorio.tictactoe.free.utils.PreferenceManager;

import java.util.Random;

import unnamed.AdCallback;
import unnamed.ClickTracker;
import unnamed.GameBoard;

/**
 * Game screen for both modes: against the computer (againstComputer true) and two players on one
 * device (againstComputer false). Moves, win lines, score labels and result dialogs are all driven
 * from CellClickListener through delayed Handler posts on the main thread.
 */
public class Screen_Game extends Activity implements View.OnClickListener {
    /**
     * Win-line views: values 1–3 from getWinLine light fourthLine, fifthLine and sixthLine, values
     * 4–6 light firstLine, secondLine and thirdLine, and 7 and 8 use the two strike views.
     * heartLayout and starLayout blink beside the winner and are hidden again by the dialog
     * buttons.
     */
    RelativeLayout firstLine, secondLine, thirdLine, fourthLine, fifthLine, sixthLine, heartLayout, starLayout, gameViewLayout;
    /**
     * heartTurnView and starTurnView are the turn icons: makeMove gives the symbol that just moved
     * its black drawable and restores the plain drawable on the other one, and resetRound restores
     * both.
     */
    ImageView rightStrikeView, heartTurnView, starTurnView, leftStrikeView;
    int savedValueOne, savedValueTwo, savedValueThree;
    /**
     * Filled from PreferenceManager.isT() and isPfsp() in initBoard; setupViews and the listener
     * unbox and compare them, so they must be loaded before either runs.
     */
    Boolean userFirst, computerFirst;
    /**
     * modeOne comes from getMaintain() and playMode from getPmfsp(); together with userFirst and
     * computerFirst they choose how setupViews fills the score labels, and playMode 2 with
     * computerFirst also changes how the listener places moves.
     */
    int modeOne;
    /**
     * Holds the cell state. The listener calls place through makeMove, checkResult after each move
     * and chooseComputerMove for replies, and resetRound calls reset at the start of every round.
     */
    private GameBoard board;
    /**
     * Cell views in row order: index 0 is top-left, 4 the center and 8 bottom-right. These are the
     * same indices that the listeners pass to board.place.
     */
    private ImageView[] cellViews;
    /**
     * Decides who opens against the computer. It starts as true, so resetRound flips it to false
     * and the human opens the first round; on the next reset the value false makes the computer
     * open and sets it back to true.
     */
    private boolean playerTurn = true;
    private boolean againstComputer = false;
    ImageView userImage, computerImage;
    /**
     * Two-player turn: true means the next tap places GameBoard.USER (star) and false means
     * GameBoard.COMPUTER (heart). It flips after each move that leaves the game open, and a win
     * sets it to the loser's side so the loser opens the next round.
     */
    private boolean xTurn = true;
    /**
     * Set by every branch that ends a round and cleared at the end of resetRound. While it is true
     * every cell tap is ignored, so the board cannot change during the win or tie delays and
     * animations.
     */
    private boolean moveLocked = false;
    /**
     * One Animation instance is started on whichever line and winner layout blink, so all blinking
     * views share the same animation object.
     */
    Animation blinkAnimation;
    TextView firstScoreView, secondScoreView;
    int roundScore, secondRoundScore, playMode;
    ClickTracker helper;
    ImageButton backButton, settingsButton;
    private InterstitialAd interstitialAd;
    int playerOneScore, playerTwoScore;
    /**
     * Scratch value for the games-played counter: it is read, raised by one and written back just
     * before a result dialog opens, and only the against-computer branches of the listener do
     * this.
     */
    int gamesPlayed;
    public static boolean computerTurn = true;
    /**
     * Set by showTieDialog() and cleared by resetRound() in the mode against the computer. While
     * it is set, the delayed heart drawing in makeMove() is skipped.
     */
    public static boolean tieGame = false;

    /**
     * Read once from PreferenceManager.isGameType() in onCreate and passed to resetRound by
     * initBoard, so it fixes againstComputer for this screen. It must be read before initBoard
     * runs.
     */
    boolean gameType;

    /**
     * Walks the view tree depth first and sets the heavy font asset on every TextView, creating a
     * new Typeface for each one. Each recursive call has its own try, so a failure on one view,
     * such as the asset not loading, is swallowed there and that view's siblings are still
     * processed.
     */
    private void applyFont(Context context, View root) {
        try {
            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) root;
                for (int i = 0; i < viewGroup.getChildCount(); i++)
                    applyFont(context, viewGroup.getChildAt(i));
            } else if (root instanceof TextView)
                ((TextView) root).setTypeface(Typeface.createFromAsset(context.getAssets(), "Avenir-lt-std-85-heavy.otf"));
        } catch (Exception e) {
        }
    }

    /**
     * Starts a new round. It clears the blink animations from the winner layouts and every win
     * line, resets the board, re-enables all cells with fresh listeners and bordered backgrounds,
     * decides who opens, and finally unlocks taps. Callers are initBoard and the delayed runnables
     * that close a round; the lines are only un-animated here, and the 3000 ms runnables hide them
     * before they call this method.
     */
    private void resetRound(boolean againstComputer) {
        starTurnView.setBackgroundResource(R.drawable.star);
        heartTurnView.setBackgroundResource(R.drawable.heart);
        heartLayout.clearAnimation();
        starLayout.clearAnimation();
        fourthLine.clearAnimation();
        fifthLine.clearAnimation();
        sixthLine.clearAnimation();
        firstLine.clearAnimation();
        secondLine.clearAnimation();
        leftStrikeView.clearAnimation();
        rightStrikeView.clearAnimation();
        thirdLine.clearAnimation();
        // The mode: true means against the computer; false means the two-player flow.
        this.againstComputer = againstComputer;
        board.reset();
        // Re-enabling is needed because makeMove disables every cell it fills. Each cell gets a
        // new CellClickListener bound to its index, which replaces the previous round's listener.
        for (int i = 0; i < cellViews.length; i++) {
            cellViews[i].setEnabled(true);
            cellViews[i].setOnClickListener(new CellClickListener(i));
            cellViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.borders));

        }

        // Against the computer, the computer opens only when playerTurn was false at the time of
        // the call. tieGame is cleared first, so the computer's opening heart is drawn.
        if (againstComputer) {
            System.out.println("======mplayermove" + playerTurn);
            tieGame = false;
            if (playerTurn) {
                playerTurn = false;
            } else {
                System.out.println("=====>MoveComputer");
                computerTurn = true;
                // The computer's opening move is chosen and placed within this call, so the human
                // starts the round facing one heart. Example: in round 1 playerTurn goes from true
                // to false and the human opens; in round 2 it is false, so the computer opens and
                // it is set back to true; round 3 is the human's again.
                int computerCell = board.chooseComputerMove();
                makeMove(GameBoard.COMPUTER, computerCell);

                playerTurn = true;

            }
        } else {
            // In the two-player flow playerTurn only flips and is not read elsewhere in this
            // class; the opening symbol comes from xTurn, as the listener last left it.
            System.out.println("=======PlayerOneis" + playerTurn);
            if (playerTurn) {
                playerTurn = false;
            } else
                playerTurn = true;
        }
        moveLocked = false;
    }

    private void placeSymbol(char symbol, final int index) {


    }

    /**
     * Records the symbol at index in the board and disables that cell, so the listener rejects a
     * second tap on it. USER draws a star at once. Any other symbol draws a heart: at once when
     * PreferenceManager.isGameType() is false, and 200 ms later otherwise. The preference is read
     * on each call instead of being taken from the gameType field. In the delayed case the board
     * already holds the move even if the drawing is then skipped.
     */
    private void makeMove(char symbol, final int index) {
        System.out.println("=======>>>SetMove====>===>Setmove");
        board.place(symbol, index);

        cellViews[index].setEnabled(false);
        System.out.println("==========>>PLAYONE IS=" + GameBoard.USER);
        System.out.println("==========>>PLAYONE IS===>>" + symbol);
        if (symbol == GameBoard.USER) {
            ClickTracker.playMoveSound();
            cellViews[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.star));
            starTurnView.setBackgroundResource(R.drawable.black_star);
            heartTurnView.setBackgroundResource(R.drawable.heart);
        } else {
            if (!PreferenceManager.isGameType()) {
                ClickTracker.playMoveSound();
                cellViews[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart));
                heartTurnView.setBackgroundResource(R.drawable.black_heart);
                starTurnView.setBackgroundResource(R.drawable.star);
            } else {
                // index is final so that the runnable can use it; tieGame is checked when the
                // runnable runs, 200 ms later, not when it is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("===gametie===" + tieGame);
                        if (!tieGame) {
                            ClickTracker.playMoveSound();
                            cellViews[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.heart));
                            heartTurnView.setBackgroundResource(R.drawable.black_heart);
                            starTurnView.setBackgroundResource(R.drawable.star);
                        }
                    }
                }, 200);

            }
        }

    }

    /**
     * An empty override, so the system back key does nothing on this screen. Leaving goes through
     * backButton or the menu buttons of the result dialogs.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Handles only the back and settings buttons, since the cells have their own
     * CellClickListener. Both buttons start their target screen from the application context,
     * which needs FLAG_ACTIVITY_NEW_TASK because that context is not an Activity, and both pass
     * the enter/exits animation bundle. This activity is not finished here.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            ClickTracker.playButtonClick();
            Intent i = new Intent(getApplicationContext(), Screen_Home.class);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.enter, R.anim.exits);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(i, options.toBundle());
        } else if (v == settingsButton) {
            ClickTracker.playButtonClick();
            Intent i = new Intent(getApplicationContext(), Screen_Setting.class);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.enter, R.anim.exits);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(i, options.toBundle());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_game);
        gameType = PreferenceManager.isGameType();
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_animation);
        // The strike and line views are found before initBoard because initBoard ends in
        // resetRound, which clears animations on them and sets the turn icons.
        leftStrikeView = (ImageView) findViewById(R.id.ss);
        rightStrikeView = (ImageView) findViewById(R.id.right_ss);
        firstLine = (RelativeLayout) findViewById(R.id.first_line);
        secondLine = (RelativeLayout) findViewById(R.id.second_line);
        thirdLine = (RelativeLayout) findViewById(R.id.third_line);
        fourthLine = (RelativeLayout) findViewById(R.id.forth_line);
        fifthLine = (RelativeLayout) findViewById(R.id.fifth_line);
        sixthLine = (RelativeLayout) findViewById(R.id.sixth_line);
        heartLayout = (RelativeLayout) findViewById(R.id.rel_lay_heart);
        starLayout = (RelativeLayout) findViewById(R.id.rel_lay_star);
        heartTurnView = (ImageView) findViewById(R.id.turn_heart);
        starTurnView = (ImageView) findViewById(R.id.turn_star);

        // initBoard must come before setupViews: it loads userFirst, modeOne, playMode and
        // computerFirst, which setupViews unboxes and compares.
        initBoard();
        setupViews();
        Random r = new Random();
        // nextInt(2) returns 0 or 1, so an interstitial is requested on about half of the openings
        // of this screen.
        int adRoll = r.nextInt(2);
        Log.e("newactvitiy", "newactivity" + adRoll);
        if (adRoll == 1) {
            showInterstitialAd();
        }
        // Runs after setupViews because it writes to the score views found there, replacing
        // whatever text setupViews put in them.
        refreshScores();

    }

    /**
     * Finds the toolbar buttons and score labels, applies the font and sets up click handling. It
     * then fills the labels from playerOneScore and playerTwoScore. If modeOne is 1, userFirst
     * decides which counter goes to which label; otherwise playMode 2 does the same by
     * computerFirst. Example: with modeOne 1 and userFirst true, playerTwoScore goes first. If no
     * branch matches, the labels keep their layout text until refreshScores runs.
     */
    void setupViews() {
        System.out.println("======>>GameType===>" + gameType);
        gameViewLayout = (RelativeLayout) findViewById(R.id.main_gameview);
        applyFont(getApplicationContext(), gameViewLayout);
        backButton = (ImageButton) findViewById(R.id.bt_backs);
        settingsButton = (ImageButton) findViewById(R.id.bt_settings);
        backButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        helper = new ClickTracker(getApplicationContext());
        heartLayout = (RelativeLayout) findViewById(R.id.rel_lay_heart);
        starLayout = (RelativeLayout) findViewById(R.id.rel_lay_star);
        firstScoreView = (TextView) findViewById(R.id.f_player_score);
        secondScoreView = (TextView) findViewById(R.id.s_player_score);
        if (userFirst && modeOne == 1) {
            firstScoreView.setText("" + playerTwoScore);
            secondScoreView.setText("" + playerOneScore);
            System.out.println("========> 1");
        } else if (!userFirst && modeOne == 1) {
            firstScoreView.setText("" + playerOneScore);
            secondScoreView.setText("" + playerTwoScore);
            System.out.println("========> 2");

        } else if (playMode == 2 && computerFirst) {
            firstScoreView.setText("" + playerTwoScore);
            secondScoreView.setText("" + playerOneScore);
            System.out.println("========> 4");

        } else if (playMode == 2 && !computerFirst) {
            firstScoreView.setText("" + playerOneScore);
            secondScoreView.setText("" + playerTwoScore);
            System.out.println("========> 3");

        }

    }

    /**
     * Zeroes both persisted win counters and then shows ": 0" on each label, so every opening of
     * this screen starts counting from zero. The win branches of the listener then raise a counter
     * by one and rewrite both labels.
     */
    void refreshScores() {
        PreferenceManager.setHeartWinValue(0);
        PreferenceManager.setStarWinValue(0);
        if (PreferenceManager.getHeartWinValue() <= 0) {
            firstScoreView.setText(": " + 0);
        } else {
            firstScoreView.setText(": " + PreferenceManager.getHeartWinValue());
        }
        if (PreferenceManager.getStarWinValue() <= 0) {
            secondScoreView.setText(": " + 0);

        } else {
            secondScoreView.setText(": " + PreferenceManager.getStarWinValue());
        }

    }

    /**
     * Loads the mode and turn preferences, builds a fresh GameBoard, sizes cellViews from
     * board.cellCount(), binds the nine cell views and starts the first round through
     * resetRound(gameType). The nine fixed assignments need cellCount() to be at least 9.
     */
    void initBoard() {
        userImage = (ImageView) findViewById(R.id.img_user);
        computerImage = (ImageView) findViewById(R.id.img_computer);

        savedValueOne = PreferenceManager.getPos();
        savedValueTwo = PreferenceManager.getPosTwo();
        savedValueThree = PreferenceManager.getSec();
        userFirst = PreferenceManager.isT();
        modeOne = PreferenceManager.getMaintain();
        playMode = PreferenceManager.getPmfsp();
        computerFirst = PreferenceManager.isPfsp();

        board = new GameBoard();
        cellViews = new ImageView[board.cellCount()];

        cellViews[0] = (ImageView) findViewById(R.id.top_left1);
        cellViews[1] = (ImageView) findViewById(R.id.top_center1);
        cellViews[2] = (ImageView) findViewById(R.id.top_right1);
        cellViews[3] = (ImageView) findViewById(R.id.mid_left1);
        cellViews[4] = (ImageView) findViewById(R.id.mid_center1);
        cellViews[5] = (ImageView) findViewById(R.id.mid_right1);
        cellViews[6] = (ImageView) findViewById(R.id.bottom_left1);
        cellViews[7] = (ImageView) findViewById(R.id.bottom_center1);
        cellViews[8] = (ImageView) findViewById(R.id.bottom_right1);
        System.out.println("=======GameTypes===>" + gameType);
        resetRound(gameType);

    }

    /**
     * Builds and shows the result dialog 1500 ms after the call. The listener calls this method
     * from a 400 ms post, so the dialog appears about 1900 ms after the ending tap, before the
     * 3000 ms reset. The heart-winner flag is checked first and shown as a loss, then the
     * star-winner flag as a win. The matching per-difficulty counter rises when the dialog is
     * built, not when a button is pressed.
     */
    void showWinLoseDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(Screen_Game.this, R.style.GdxTheme);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Black at alpha 100 out of 255 gives a translucent dim behind the dialog content.
                ColorDrawable cd = new ColorDrawable(Color.BLACK);
                cd.setAlpha(100);
                dialog.getWindow().setBackgroundDrawable(cd);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                dialog.setContentView(R.layout.screen_levelup2);
                ClickTracker.playLevelUpSound();
                RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.layout_main);
                ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.bt_close);
                ImageButton playAgain = (ImageButton) dialog.findViewById(R.id.bt_playagain);
                ImageButton backMenu = (ImageButton) dialog.findViewById(R.id.bt_menuback);
                final TextView heartScoreText = (TextView) dialog.findViewById(R.id.lvl_f_score);
                final TextView starScoreText = (TextView) dialog.findViewById(R.id.lvl_S_score);
                final TextView winText = (TextView) dialog.findViewById(R.id.txt_win);
                final TextView congoText = (TextView) dialog.findViewById(R.id.txt_congo);
                heartScoreText.setText(" : " + PreferenceManager.getHeartWinValue());
                starScoreText.setText(" : " + PreferenceManager.getStarWinValue());
                ImageView smileImage, playAgainAnimation, computerAnimation;
                smileImage = (ImageView) dialog.findViewById(R.id.img_smile);
                playAgainAnimation = (ImageView) dialog.findViewById(R.id.img_playagin_animation);
                computerAnimation = (ImageView) dialog.findViewById(R.id.img_anim_computer);
                final ImageView userAnimation = (ImageView) dialog.findViewById(R.id.img_anim_user);
                final ImageView userSymbol = (ImageView) dialog.findViewById(R.id.image_user);
                final ImageView computerSymbol = (ImageView) dialog.findViewById(R.id.image_computer);


                final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_animation);
                final Animation rotation = AnimationUtils.loadAnimation(Screen_Game.this, R.anim.rotetion);
                playAgainAnimation.startAnimation(anim);
                if (PreferenceManager.isHeartWinner()) {

                    computerSymbol.startAnimation(anim);
                    computerAnimation.setVisibility(View.VISIBLE);
                    winText.setText("YOU LOSE !");
                    congoText.setText("Try Again");
                    rotation.setDuration(1200);
                    computerAnimation.startAnimation(rotation);
                    smileImage.setBackgroundResource(R.drawable.sad);

                    // Only the first difficulty flag found true is counted, and if none is set no
                    // loss counter changes; the win counters below follow the same rule.
                    if (PreferenceManager.isEasyMode()) {
                        int matchLostValue = PreferenceManager.getEasyLoss();
                        PreferenceManager.setEasyLoss(matchLostValue + 1);
                    } else if (PreferenceManager.isMediumMode()) {
                        int matchLostValue = PreferenceManager.getMediumLoss();
                        PreferenceManager.setMediumLoss(matchLostValue + 1);
                    } else if (PreferenceManager.isHardMode()) {
                        int matchLostValue = PreferenceManager.getHardLoss();
                        PreferenceManager.setHardLoss(matchLostValue + 1);
                    }
                    System.out.println("=======>>>heartvins======>>>");

                } else if (PreferenceManager.isStarWinner()) {

                    userSymbol.startAnimation(anim);
                    userAnimation.setVisibility(View.VISIBLE);
                    winText.setText("YOU WIN !");
                    congoText.setText("Congratulation");
                    rotation.setDuration(1200);
                    userAnimation.startAnimation(rotation);
                    smileImage.setBackgroundResource(R.drawable.smile);

                    if (PreferenceManager.isEasyMode()) {
                        int matchWinValue = PreferenceManager.getEasyWin();
                        PreferenceManager.setEasyWin(matchWinValue + 1);
                    } else if (PreferenceManager.isMediumMode()) {
                        int matchWinValue = PreferenceManager.getMediumWin();
                        PreferenceManager.setMediumWin(matchWinValue + 1);
                    } else if (PreferenceManager.isHardMode()) {
                        int matchWinValue = PreferenceManager.getHardWin();
                        PreferenceManager.setHardWin(matchWinValue + 1);
                    }
                }

                applyFont(getApplicationContext(), layout);

                // Close and play again behave the same way. Each has a one-in-three chance of an
                // interstitial, since nextInt(3) returns 0, 1 or 2 and only 1 triggers it. Each
                // then plays a click, hides both winner layouts and dismisses the dialog. The
                // board itself is restored by the listener's 3000 ms reset, not by these buttons.
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Random r = new Random();
                        int adRoll = r.nextInt(3);
                        Log.e("newactvitiy", "newactivity" + adRoll);
                        if (adRoll == 1) {
                            showInterstitialAd();
                        }
                        ClickTracker.playButtonClick();
                        starLayout.setVisibility(View.GONE);
                        heartLayout.setVisibility(View.GONE);
                        dialog.cancel();
                    }
                });
                playAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Random r = new Random();
                        int adRoll = r.nextInt(3);
                        Log.e("newactvitiy", "newactivity" + adRoll);
                        if (adRoll == 1) {
                            showInterstitialAd();
                        }
                        ClickTracker.playButtonClick();
                        starLayout.setVisibility(View.GONE);
                        heartLayout.setVisibility(View.GONE);
                        dialog.cancel();
                    }
                });
                // Does the same as the other two buttons and then leaves for the home screen.
                backMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Random r = new Random();
                        int adRoll = r.nextInt(3);
                        Log.e("newactvitiy", "newactivity" + adRoll);
                        if (adRoll == 1) {
                            showInterstitialAd();
                        }
                        ClickTracker.playButtonClick();
                        starLayout.setVisibility(View.GONE);
                        heartLayout.setVisibility(View.GONE);
                        dialog.cancel();

                        Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                        // Opens the home screen and finishes this one, so it does not stay on the
                        // back stack.
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.show();

            }
        }, 1500);
    }

    /**
     * Sets tieGame, then builds and shows the tie dialog at once, with the same translucent style
     * as the win dialog. It plays the tie sound and raises the tie counter of the first difficulty
     * flag that is set. Both modes call it, so two-player ties also add to these counters.
     */
    void showTieDialog() {
        tieGame = true;
        final Dialog dialog = new Dialog(this, R.style.GdxTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100); //to change transparancy
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.screen_tie);
        ClickTracker.playTieSound();
        RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.layout_main);
        ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.bt_close);
        ImageButton playAgain = (ImageButton) dialog.findViewById(R.id.bt_aginplay);
        ImageButton backMenu = (ImageButton) dialog.findViewById(R.id.bt_backmenu);
        ImageView playAgainAnimation = (ImageView) dialog.findViewById(R.id.img_playagin_animation);

        final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_animation);
        playAgainAnimation.startAnimation(anim);
        applyFont(getApplicationContext(), layout);
        if (PreferenceManager.isEasyMode()) {
            int tieValue = PreferenceManager.getEasyTie();
            PreferenceManager.setEasyTie(tieValue + 1);
        } else if (PreferenceManager.isMediumMode()) {
            int tieValue = PreferenceManager.getMediumTie();
            PreferenceManager.setMediumTie(tieValue + 1);
        } else if (PreferenceManager.isHardMode()) {
            int tieValue = PreferenceManager.getHardTie();
            PreferenceManager.setHardTie(tieValue + 1);
        }
        // Play again and close hide both winner layouts at once but keep the dialog up for a
        // while. Against the computer the dialog opens at 300 ms and the board resets at 1500 ms,
        // so the new round can start behind a dialog that is still showing.
        playAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.playButtonClick();
                starLayout.setVisibility(View.GONE);
                heartLayout.setVisibility(View.GONE);
                // The dialog closes 1600 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        dialog.cancel();

                    }
                }, 1600);
            }
        });
        // Unlike the other two buttons, this one dismisses the dialog at once and then leaves for
        // the home screen.
        backMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.playButtonClick();
                starLayout.setVisibility(View.GONE);
                heartLayout.setVisibility(View.GONE);
                dialog.cancel();
                Intent intent = new Intent(getApplicationContext(), Screen_Home.class);
                startActivity(intent);
                finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.playButtonClick();
                starLayout.setVisibility(View.GONE);
                heartLayout.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        dialog.cancel();

                    }
                }, 1600);
            }
        });
        dialog.show();
    }

    /**
     * One instance per cell per round, holding that cell's index. After the move for the current
     * mode, checkResult is read as follows: 0 means the game goes on, 1 is a tie, 2 is a star win
     * and any other value is a heart win. Every ending branch sets moveLocked and posts a later
     * resetRound.
     */
    class CellClickListener implements View.OnClickListener {
        int cellIndex;

        public CellClickListener(int index) {
            cellIndex = index;
        }

        @Override
        public void onClick(View v) {


            // The enabled check stops a filled cell from being played twice, because makeMove
            // disables each cell it fills.
            if (moveLocked || !cellViews[cellIndex].isEnabled()) {
                return;
            }
            // Make the human move.
            if (againstComputer) {
                if (!(playMode == 2 && computerFirst)) {
                    System.out.println("===========>>====>>----->>>>=====>>>UserMoveSuccess");
                    makeMove(GameBoard.USER, cellIndex);
                } else {
                    placeSymbol(GameBoard.USER, cellIndex);

                }
                // The computer answers within the same tap only if the human move left the game
                // open. Its move is then checked again, so a computer win or a tie on its move
                // goes through the same branches below. Example: if the human fills the last empty
                // cell and checkResult returns 1, chooseComputerMove is never called.
                int result = board.checkResult();
                if (result == 0) {
                    computerTurn = true;
                    System.out.println("====>MoveComputer");
                    int computerCell = board.chooseComputerMove();

                    if (playMode == 2 && computerFirst) {
                        placeSymbol(GameBoard.COMPUTER, computerCell);
                    } else {
                        System.out.println("===========>>====>>----->>>>=====>>>ComputerMoveSuccess");
                        makeMove(GameBoard.COMPUTER, computerCell);
                    }
                    result = board.checkResult();
                }
                if (result == 0) {
                    // The game goes on.
                } else if (result == 1) {

                    // For a tie, the count rises and the dialog opens at 300 ms. The board is then
                    // reset once, at 1500 ms, which flips playerTurn, so the opener alternates.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gamesPlayed = PreferenceManager.getGamesPlayed() + 1;
                            PreferenceManager.setGamesPlayed(gamesPlayed);
                            showTieDialog();
                        }
                    }, 300);


                    // Only logs the rating count after 4000 ms and changes no game state.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("====================>" + PreferenceManager.getRatingCount());
                        }
                    }, 4000);
                    // This is set after the posts but still takes effect before any of them runs.
                    // The Handlers here use the main thread's looper, so their runnables wait
                    // until this onClick returns.
                    moveLocked = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            resetRound(againstComputer);
                        }
                    }, 1500);

                } else if (result == 2) {
                    // winLine is read now and captured as final, so the 1000 ms runnable draws the
                    // line for this win. Each value lights its own line with the star drawable and
                    // the blink and hides every other line. A value outside 1–8 lights no line,
                    // but starLayout still blinks and the win sound still plays.
                    final int winLine = PreferenceManager.getWinLine();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (winLine == 1) {
                                fourthLine.setBackgroundResource(R.drawable.win_line_hor_star);
                                fourthLine.setVisibility(View.VISIBLE);
                                fourthLine.startAnimation(blinkAnimation);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 2) {
                                fifthLine.setBackgroundResource(R.drawable.win_line_hor_star);
                                fifthLine.setVisibility(View.VISIBLE);
                                fifthLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 3) {
                                sixthLine.setBackgroundResource(R.drawable.win_line_hor_star);
                                sixthLine.setVisibility(View.VISIBLE);
                                sixthLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 4) {
                                firstLine.setBackgroundResource(R.drawable.win_line_ver_star);
                                firstLine.setVisibility(View.VISIBLE);
                                firstLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 5) {
                                secondLine.setBackgroundResource(R.drawable.win_line_ver_star);
                                secondLine.setVisibility(View.VISIBLE);
                                secondLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 6) {
                                thirdLine.setBackgroundResource(R.drawable.win_line_ver_star);
                                thirdLine.setVisibility(View.VISIBLE);
                                thirdLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 7) {
                                leftStrikeView.setBackgroundResource(R.drawable.win_line_left_diagonla_star);
                                leftStrikeView.setVisibility(View.VISIBLE);
                                leftStrikeView.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 8) {
                                rightStrikeView.setBackgroundResource(R.drawable.win_line_right_diagonla_star);
                                rightStrikeView.setVisibility(View.VISIBLE);
                                rightStrikeView.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                            }
                            starLayout.setVisibility(View.VISIBLE);
                            starLayout.startAnimation(blinkAnimation);
                            ClickTracker.playWinSound();


                        }
                    }, 1000);

                    firstScoreView.setText(Integer.toString(playerOneScore));
                    // The winner flags are set here, well before showWinLoseDialog reads them
                    // about 1900 ms later. The star counter rises and both labels are rewritten at
                    // once, with the star count in the first label and the heart count in the
                    // second.
                    PreferenceManager.setStarWinner(true);
                    PreferenceManager.setHeartWinner(false);
                    moveLocked = true;
                    PreferenceManager.setStarWinValue(PreferenceManager.getStarWinValue() + 1);
                    firstScoreView.setText(": " + PreferenceManager.getStarWinValue());
                    secondScoreView.setText(": " + PreferenceManager.getHeartWinValue());
                    // Order of a star win against the computer, counted from the tap: the
                    // games-played count rises and the dialog is queued at 400 ms, the line lights
                    // at 1000 ms, the dialog shows at about 1900 ms, and at 3000 ms all lines are
                    // hidden and the board is reset.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gamesPlayed = PreferenceManager.getGamesPlayed() + 1;
                            PreferenceManager.setGamesPlayed(gamesPlayed);
                            showWinLoseDialog();

                        }
                    }, 400);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The lines are hidden here because resetRound only clears their
                            // animations and leaves their visibility as it is.
                            firstLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            resetRound(againstComputer);
                            System.out.println("====================>" + PreferenceManager.getRatingCount());
                        }
                    }, 3000);
                } else {
                    // Heart win, reached for any result other than 0, 1 and 2. It follows the same
                    // timing as the star branch but uses the heart counter and heartLayout. Here
                    // the line views only have their visibility changed, so each keeps the
                    // background it already has.
                    System.out.println("====>>>===>===---->>Heartwin");
                    final int winLine = PreferenceManager.getWinLine();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (winLine == 1) {
                                fourthLine.setVisibility(View.VISIBLE);
                                fourthLine.startAnimation(blinkAnimation);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 2) {
                                fifthLine.setVisibility(View.VISIBLE);
                                fifthLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 3) {
                                sixthLine.setVisibility(View.VISIBLE);
                                sixthLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 4) {
                                firstLine.setVisibility(View.VISIBLE);
                                firstLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 5) {
                                secondLine.setVisibility(View.VISIBLE);
                                secondLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 6) {
                                thirdLine.setVisibility(View.VISIBLE);
                                thirdLine.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 7) {
                                leftStrikeView.setVisibility(View.VISIBLE);
                                leftStrikeView.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                            } else if (winLine == 8) {
                                rightStrikeView.setVisibility(View.VISIBLE);
                                rightStrikeView.startAnimation(blinkAnimation);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                firstLine.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                            }
                            heartLayout.setVisibility(View.VISIBLE);
                            heartLayout.startAnimation(blinkAnimation);
                            ClickTracker.playWinSound();


                        }
                    }, 1000);

                    secondScoreView.setText("" + playerTwoScore);
                    // The flags switch to heart before the dialog post, so showWinLoseDialog shows
                    // the loss text and raises a loss counter.
                    PreferenceManager.setHeartWinner(true);
                    PreferenceManager.setStarWinner(false);
                    moveLocked = true;
                    PreferenceManager.setHeartWinValue(PreferenceManager.getHeartWinValue() + 1);
                    firstScoreView.setText(": " + PreferenceManager.getStarWinValue());
                    secondScoreView.setText(": " + PreferenceManager.getHeartWinValue());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            gamesPlayed = PreferenceManager.getGamesPlayed() + 1;
                            PreferenceManager.setGamesPlayed(gamesPlayed);
                            showWinLoseDialog();
                        }
                    }, 400);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            firstLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            resetRound(againstComputer);
                            System.out.println("====================>" + PreferenceManager.getRatingCount());
                        }
                    }, 3000);
                }
            } else {
                // Make the user move.
                if (xTurn) {
                    // xTurn picks the symbol, and both cases go through makeMove, so the heart
                    // follows the same immediate or delayed drawing rule as against the computer.
                    makeMove(GameBoard.USER, cellIndex);
                } else {
                    makeMove(GameBoard.COMPUTER, cellIndex);
                }

                int result = board.checkResult();
                if (result == 0) {
                    // Ensure the proper user X/O cycling.
                    if (xTurn) {
                        xTurn = false;
                    } else {
                        xTurn = true;
                    }
                } else if (result == 1) {

                    // Two-player tie: the dialog opens at 200 ms and the board resets at 4000 ms.
                    // xTurn is left as it was and the games-played count is not raised. Example:
                    // star opens and makes moves 1, 3, 5, 7 and 9; the ninth move fills the board
                    // for a tie, xTurn stays true, and star opens again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            showTieDialog();
                        }
                    }, 200);


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetRound(againstComputer);
                            System.out.println("====================>" + PreferenceManager.getRatingCount());
                        }
                    }, 4000);
                    moveLocked = true;

                } else {

                    // A star win in two-player mode is drawn at once, without the 1000 ms delay
                    // used against the computer, and with the same mapping from winLine to line
                    // views.
                    if (result == 2) {
                        System.out.println("====>>>===>===---->>starwintwoplay");
                        int winLine = PreferenceManager.getWinLine();
                        if (winLine == 1) {
                            fourthLine.setBackgroundResource(R.drawable.win_line_hor_star);
                            fourthLine.setVisibility(View.VISIBLE);
                            fourthLine.startAnimation(blinkAnimation);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 2) {
                            fifthLine.setBackgroundResource(R.drawable.win_line_hor_star);
                            fifthLine.setVisibility(View.VISIBLE);
                            fifthLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 3) {
                            sixthLine.setBackgroundResource(R.drawable.win_line_hor_star);
                            sixthLine.setVisibility(View.VISIBLE);
                            sixthLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 4) {
                            firstLine.setBackgroundResource(R.drawable.win_line_ver_star);
                            firstLine.setVisibility(View.VISIBLE);
                            firstLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 5) {
                            secondLine.setBackgroundResource(R.drawable.win_line_ver_star);
                            secondLine.setVisibility(View.VISIBLE);
                            secondLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 6) {
                            thirdLine.setBackgroundResource(R.drawable.win_line_ver_star);
                            thirdLine.setVisibility(View.VISIBLE);
                            thirdLine.setVisibility(View.VISIBLE);
                            thirdLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 7) {
                            leftStrikeView.setBackgroundResource(R.drawable.win_line_left_diagonla_star);
                            leftStrikeView.setVisibility(View.VISIBLE);
                            leftStrikeView.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 8) {
                            rightStrikeView.setBackgroundResource(R.drawable.win_line_right_diagonla_star);
                            rightStrikeView.setVisibility(View.VISIBLE);
                            rightStrikeView.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                        }

                        PreferenceManager.setWin(roundScore);
                        firstScoreView.setText(" :" + roundScore);
                        starLayout.setVisibility(View.VISIBLE);
                        starLayout.startAnimation(blinkAnimation);
                        ClickTracker.playWinSound();
                        System.out.println("=======>>>>flpayerscore");
                        PreferenceManager.setStarWinner(true);
                        PreferenceManager.setHeartWinner(false);
                        moveLocked = true;
                        // Setting xTurn to false makes heart, the losing side, open the next
                        // round.
                        xTurn = false;
                        PreferenceManager.setStarWinValue(PreferenceManager.getStarWinValue() + 1);
                        firstScoreView.setText(": " + PreferenceManager.getStarWinValue());
                        secondScoreView.setText(": " + PreferenceManager.getHeartWinValue());
                        // The dialog is queued at 400 ms and shows at about 1900 ms, and the reset
                        // follows at 3000 ms, as against the computer, but this branch does not
                        // raise the games-played count.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showWinLoseDialog();
                            }
                        }, 400);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                firstLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                resetRound(againstComputer);
                                System.out.println("====================>" + PreferenceManager.getRatingCount());
                            }
                        }, 3000);
                    } else {
                        // Heart win in two-player mode, drawn at once. As in the other heart
                        // branch, the line views only have their visibility changed.
                        System.out.println("====>>>===>===---->>heartwintwoplay");
                        int winLine = PreferenceManager.getWinLine();
                        if (winLine == 1) {
                            fourthLine.setVisibility(View.VISIBLE);
                            fourthLine.startAnimation(blinkAnimation);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 2) {
                            fifthLine.setVisibility(View.VISIBLE);
                            fifthLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 3) {
                            sixthLine.setVisibility(View.VISIBLE);
                            sixthLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 4) {
                            firstLine.setVisibility(View.VISIBLE);
                            firstLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 5) {
                            secondLine.setVisibility(View.VISIBLE);
                            secondLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 6) {
                            thirdLine.setVisibility(View.VISIBLE);
                            thirdLine.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 7) {
                            leftStrikeView.setVisibility(View.VISIBLE);
                            leftStrikeView.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                            rightStrikeView.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                        } else if (winLine == 8) {
                            rightStrikeView.setVisibility(View.VISIBLE);
                            rightStrikeView.startAnimation(blinkAnimation);
                            fourthLine.setVisibility(View.INVISIBLE);
                            fifthLine.setVisibility(View.INVISIBLE);
                            sixthLine.setVisibility(View.INVISIBLE);
                            firstLine.setVisibility(View.INVISIBLE);
                            thirdLine.setVisibility(View.INVISIBLE);
                            leftStrikeView.setVisibility(View.INVISIBLE);
                            secondLine.setVisibility(View.INVISIBLE);
                        }
                        secondScoreView.setText(" :" + secondRoundScore);

                        PreferenceManager.setHeartWinner(true);
                        PreferenceManager.setStarWinner(false);
                        heartLayout.setVisibility(View.VISIBLE);
                        heartLayout.startAnimation(blinkAnimation);
                        ClickTracker.playWinSound();
                        moveLocked = true;
                        // Setting xTurn to true makes star, the losing side, open the next round.
                        xTurn = true;
                        PreferenceManager.setHeartWinValue(PreferenceManager.getHeartWinValue() + 1);
                        firstScoreView.setText(": " + PreferenceManager.getStarWinValue());
                        secondScoreView.setText(": " + PreferenceManager.getHeartWinValue());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showWinLoseDialog();
                            }
                        }, 400);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                firstLine.setVisibility(View.INVISIBLE);
                                secondLine.setVisibility(View.INVISIBLE);
                                thirdLine.setVisibility(View.INVISIBLE);
                                fourthLine.setVisibility(View.INVISIBLE);
                                fifthLine.setVisibility(View.INVISIBLE);
                                sixthLine.setVisibility(View.INVISIBLE);
                                leftStrikeView.setVisibility(View.INVISIBLE);
                                rightStrikeView.setVisibility(View.INVISIBLE);
                                resetRound(againstComputer);
                                System.out.println("====================>" + PreferenceManager.getRatingCount());
                            }
                        }, 3000);

                    }
                }
            }
        }
    }

    /**
     * Creates a new InterstitialAd on each call, using the ad unit id from resources, and starts
     * loading it. The ad is shown from the listener once onAdLoaded fires and isLoaded confirms
     * it. A failed load only reaches the AdCallback superclass. Callers decide how often this
     * runs: half of the screen openings and one in three taps on a win-dialog button.
     */
    public void showInterstitialAd(){
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.intersial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdCallback(getApplicationContext()) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }
}
