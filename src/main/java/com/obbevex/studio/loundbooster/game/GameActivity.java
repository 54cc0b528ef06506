/*
 * playGame starts every round: onCreate calls it once and the play-again button calls it again. It
 * resets level and points, hides the game-over panel, draws a fresh board and starts a new
 * countdown. The tile listeners and the countdown reach level, point and answerPosition only
 * through the static methods below. buildBoard rewrites answerPosition on each call, so a position
 * only means something on the board that is currently drawn.
 */
package com.obbevex.studio.loundbooster.game;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbevex.studio.loundbooster.BaseActivity;
import com.obbevex.studio.loundbooster.R;

import java.util.Random;

import unnamed.GameCountdownTimer;
import unnamed.ScoreDatabase;
import unnamed.ScoreRecord;
import unnamed.TileClickListener;

/**
 * Colour-tile game: a board of (level + 1) x (level + 1) tiles of one colour, one of them a little
 * lighter. Tapping it scores a point and a level; a wrong tile or the 60 second countdown ends the
 * game, saves the score and offers play again or close. The static methods below give
 * TileClickListener and GameCountdownTimer access to the game state.
 */
public class GameActivity extends BaseActivity {
    /**
     * Length of one round, counted down with a one-second tick.
     */
    private static final long GAME_MILLIS = 60000L;

    @BindView(R.id.text_time)
    public TextView mTime;
    @BindView(R.id.text_point)
    public TextView mTextPoint;
    @BindView(R.id.layout_board)
    LinearLayout mBoard;
    @BindView(R.id.layout_game_over)
    View mLayoutGameOver;
    @BindView(R.id.text_game_over_point)
    TextView mTextGameOverPoint;

    private final Random random = new Random();
    private CountDownTimer countDownTimer;
    /**
     * Row-major index of the lighter tile, from 0 to size * size - 1.
     */
    private int answerPosition;
    /**
     * Set to 1 by playGame; the board side is level + 1.
     */
    private int level;
    private long point;

    /**
     * Each static accessor takes the activity explicitly, so the listener classes need no other
     * reference to its private state.
     */
    public static int getAnswerPosition(GameActivity activity) {
        return activity.answerPosition;
    }

    public static void nextLevel(GameActivity activity) {
        activity.level++;
    }

    public static int getLevel(GameActivity activity) {
        return activity.level;
    }

    public static void setLevel(GameActivity activity, int level) {
        activity.level = level;
    }

    public static void addPoint(GameActivity activity) {
        activity.point++;
    }

    public static long getPoint(GameActivity activity) {
        return activity.point;
    }

    public static void createBoard(GameActivity activity, int level) {
        activity.buildBoard(level);
    }

    public static void gameOver(GameActivity activity) {
        activity.endGame();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playGame();
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is always set here, because onCreate runs playGame. Cancelling it stops
        // any further tick or finish callback from reaching a destroyed screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.btn_close_game)
    public void closeGame() {
        finish();
    }

    @OnClick(R.id.btn_play_again)
    public void playGame() {
        // A replay resets level and points before the board is drawn, so the new board starts at 2
        // x 2.
        level = 1;
        point = 0;
        mTextPoint.setText(String.valueOf(point));
        mLayoutGameOver.setVisibility(View.GONE);
        buildBoard(level);
        // A new timer replaces the old one. endGame has already cancelled the old timer before the
        // play-again button can be pressed.
        countDownTimer = new GameCountdownTimer(this, GAME_MILLIS, 1000L).start();
    }

    /**
     * The odd tile is lighter by a step that shrinks with the level: 50 at level 1, 14 at level 7.
     */
    private void buildBoard(int level) {
        // Level 1 gives a 2 x 2 board, so answerPosition falls in 0..3; level 3 gives 4 x 4.
        int size = level + 1;
        int step = 56 - 6 * level;
        // Base channels stay below 200, so adding the step keeps each channel within 0..255. At
        // level 1 the highest is 199 + 50 = 249.
        int red = random.nextInt(200);
        int green = random.nextInt(200);
        int blue = random.nextInt(200);
        int color = Color.rgb(red, green, blue);
        int answerColor = Color.rgb(red + step, green + step, blue + step);
        answerPosition = random.nextInt(size * size);
        // Drops the previous board's tiles and their listeners before the new rows are added.
        mBoard.removeAllViews();
        for (int row = 0; row < size; row++) {
            LinearLayout line = new LinearLayout(this);
            // Height 0 with weight 1 makes every row share the board's height equally.
            mBoard.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            for (int column = 0; column < size; column++) {
                // Row-major numbering: on a 3 x 3 board, row 1 column 2 is position 5.
                int position = row * size + column;
                View tile = new View(this);
                tile.setBackgroundColor(position == answerPosition ? answerColor : color);
                // The position is stored as a String tag, so whatever reads it must parse it
                // before comparing it with the int answerPosition.
                tile.setTag(String.valueOf(position));
                tile.setOnClickListener(new TileClickListener(this));
                // Width 0 with weight 1 gives equal columns. The 3 px margins leave gaps through
                // which the board's background shows between tiles.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                params.setMargins(3, 3, 3, 3);
                line.addView(tile, params);
            }
        }
    }

    /**
     * The countdown is cancelled first, so a later tick cannot change the time text over the
     * game-over panel.
     */
    private void endGame() {
        countDownTimer.cancel();
        ScoreRecord record = new ScoreRecord();
        record.point = point;
        record.time = System.currentTimeMillis();
        ScoreDatabase database = ScoreDatabase.getInstance();
        database.saveRecord(record);
        // The record is saved before the best point is read, and both values fill the game-over
        // text.
        mTextGameOverPoint.setText(getString(R.string.game_over_point, point, database.getBestPoint()));
        mLayoutGameOver.setVisibility(View.VISIBLE);
    }
}
