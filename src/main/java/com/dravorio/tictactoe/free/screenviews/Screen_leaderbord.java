/*
 * Shows the player's win, loss and tie counts for the easy, medium and hard levels, read once from
 * the static PreferenceManager store when the screen is created. onCreate inflates the layout,
 * then initViews binds the nine count labels and the back button and applies the font, then
 * showScores fills the labels. The back key and the back button both go through openHome, which
 * starts the home screen and finishes this one.
 */
package com.dravorio.tictactoe.free.screenviews;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravorio.tictactoe.free.R;
import com.dravorio.tictactoe.free.utils.PreferenceManager;

import unnamed.ClickTracker;

public class Screen_leaderbord extends Activity implements View.OnClickListener {
  RelativeLayout       rootLayout;
  TextView             winEasy, lossEasy, tieEasy, winMedium, lossMedium, tieMedium, winHard, lossHard, tieHard;
  ImageButton          backButton;
  ClickTracker tracker;

  /**
   * Walks the view tree depth-first and sets the bundled font on every TextView it reaches. Each
   * call has its own try, so a failure on one view, such as a missing asset, is swallowed there
   * and the walk goes on with that view's siblings.
   */
  private void applyTypeface(Context context, View view) {
    try {
      if (view instanceof ViewGroup) {
        ViewGroup vg = (ViewGroup) view;
        for (int i = 0; i < vg.getChildCount(); i++) {
          applyTypeface(context, vg.getChildAt(i));
        }
      } else if (view instanceof TextView) {
        ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "Avenir-lt-std-85-heavy.otf"));
      }
    } catch (Exception ignored) {
    }
  }

  void initViews() {

    rootLayout = (RelativeLayout) findViewById(R.id.rel_main_leaderbord);
    applyTypeface(getApplicationContext(), rootLayout);

    winEasy = (TextView) findViewById(R.id.txt_easy_win);
    lossEasy = (TextView) findViewById(R.id.txt_easy_loss);
    tieEasy = (TextView) findViewById(R.id.txt_easy_tie);

    winMedium = (TextView) findViewById(R.id.txt_win_medium);
    lossMedium = (TextView) findViewById(R.id.txt_loss_medium);
    tieMedium = (TextView) findViewById(R.id.txt_tie_medium);

    winHard = (TextView) findViewById(R.id.txt_win_hard);
    tieHard = (TextView) findViewById(R.id.txt_tie_hard);
    lossHard = (TextView) findViewById(R.id.txt_loss_hard);

    backButton = (ImageButton) findViewById(R.id.btn_led_back);

    tracker = new ClickTracker(getApplicationContext());

    backButton.setOnClickListener(this);
  }

  void showScores() {

    // Appending "" turns the int into text; passing the int straight to setText would make it be
    // read as a string resource id.
    winEasy.setText(PreferenceManager.getEasyWin() + "");
    lossEasy.setText(PreferenceManager.getEasyLoss() + "");
    tieEasy.setText(PreferenceManager.getEasyTie() + "");

    winMedium.setText(PreferenceManager.getMediumWin() + "");
    lossMedium.setText(PreferenceManager.getMediumLoss() + "");
    tieMedium.setText(PreferenceManager.getMediumTie() + "");

    winHard.setText(PreferenceManager.getHardWin() + "");
    lossHard.setText(PreferenceManager.getHardLoss() + "");
    tieHard.setText(PreferenceManager.getHardTie() + "");
  }

  void openHome() {
    try {
      Intent intent = new Intent(getApplicationContext(), Screen_Home.class);

      ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.enter, R.anim.exits);
      // Needed because the home screen is started from the application context rather than from
      // this activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      getApplicationContext().startActivity(intent, options.toBundle());
      // Closes the leaderboard so it is not left under the home screen; if starting fails, the
      // catch skips this and the screen stays open.
      finish();
    } catch (Exception ignored) {
    }

  }

  @Override
  public void onBackPressed() {
    openHome();
  }

  @Override
  public void onClick(View view) {
    if (view == backButton) {
      ClickTracker.trackClick();
      openHome();
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before initViews, whose findViewById calls would otherwise return
    // null. initViews must run before showScores, which uses the labels it binds.
    setContentView(R.layout.screen_leaderbord);
    initViews();
    showScores();
  }

}
