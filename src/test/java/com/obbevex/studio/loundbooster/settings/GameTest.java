/*
 * Robolectric tests of the colour-tile game: the start screen, scoring and levels in GameActivity,
 * the countdown, and the high-score store and its dialog. Game state is read and set through
 * GameActivity's static accessors, and tiles are found by tag, the answer tile's tag being its
 * position. ScoreDatabase is a singleton, so its static instance is cleared before each test and
 * each test gets a new one.
 */
package com.obbevex.studio.loundbooster.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.game.GColorStartActivity;
import com.obbevex.studio.loundbooster.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ScoreDatabase;
import unnamed.ScoreRecord;

/**
 * The colour-tile game and its high scores.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Set by the tests that open the game; board, tile and over all read it.
     */
    private GameActivity game;

    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(ScoreDatabase.class, "instance", null);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, so assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LinearLayout board() {
        return game.findViewById(R.id.layout_board);
    }

    private View tile(boolean answer) {
        // A wrong tile's tag is the next position modulo 4, e.g. answer 3 gives tag 0. This is
        // always one of tags 0 to 3, which exist on every board from 2 x 2 up, and never equals
        // the answer.
        int position = GameActivity.getAnswerPosition(game);
        return board().findViewWithTag(String.valueOf(answer ? position : (position + 1) % 4));
    }

    /**
     * Only point is set; the database decides whether the record is kept.
     */
    private static void save(long point) {
        ScoreRecord record = new ScoreRecord();
        record.point = point;
        ScoreDatabase.getInstance().saveRecord(record);
    }

    /**
     * Keeps the order getAllRecords returns; the tests expect highest first.
     */
    private static List<Long> stored() {
        List<Long> points = new ArrayList<>();
        for (ScoreRecord record : ScoreDatabase.getInstance().getAllRecords()) {
            points.add(record.point);
        }
        return points;
    }

    private boolean over() {
        return game.findViewById(R.id.layout_game_over).getVisibility() == View.VISIBLE;
    }

    /** The start screen starts the game and closes. */
    @Test
    public void startScreenStartsGameAndCloses() {
        GColorStartActivity start = Robolectric.buildActivity(GColorStartActivity.class).setup().get();
        // The start button is checked through the next recorded activity intent; close must finish
        // the screen.
        click(start.findViewById(R.id.btn_start_game));
        assertEquals(GameActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        click(start.findViewById(R.id.btn_close_start));
        assertTrue(start.isFinishing());
    }

    /**
     * The right tile scores and levels up onto a bigger board; a wrong tile ends
     * the game and stores the score; play again starts over.
     */
    @Test
    public void rightTileScoresWrongTileEndsAndSavesScore() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // A new game has 2 rows; one right tile gives 1 point, level 2 and a 3 x 3 board, so level
        // n draws n + 1 rows and columns.
        assertEquals(2, board().getChildCount());
        click(tile(true));
        assertEquals(1, GameActivity.getPoint(game));
        assertEquals(2, GameActivity.getLevel(game));
        assertEquals(3, board().getChildCount());
        assertEquals(3, ((LinearLayout) board().getChildAt(0)).getChildCount());
        // Trimmed so padding around the number does not matter.
        assertEquals("1", game.mTextPoint.getText().toString().trim());

        // A wrong tile ends the game and stores only the 1 point scored.
        click(tile(false));
        assertTrue(over());
        assertEquals(List.of(1L), stored());

        // Play again hides the panel, zeroes the score and returns to the 2-row board.
        click(game.findViewById(R.id.btn_play_again));
        assertFalse(over());
        assertEquals(0, GameActivity.getPoint(game));
        assertEquals(2, board().getChildCount());
    }

    /** The countdown shows the seconds left and ends the game at its last second. */
    @Test
    public void countdownEndsGame() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // After 30 s either 29 or 30 is accepted, since the exact tick at that mark is not pinned;
        // another 30 s runs the clock out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int secondsLeft = Integer.parseInt(game.mTime.getText().toString().trim());
        assertTrue(secondsLeft == 29 || secondsLeft == 30);
        assertFalse(over());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(over());
        // No tile was hit, so the stored score is 0.
        assertEquals(List.of(0L), stored());
    }

    /** Rule: the level stops at 7, an 8 x 8 board. */
    @Test
    public void levelIsCappedAtSeven() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Forced to level 7 and its board; a right tile would level up, but the level stays 7 and
        // the board 8 rows.
        GameActivity.setLevel(game, 7);
        GameActivity.createBoard(game, 7);
        click(tile(true));
        assertEquals(7, GameActivity.getLevel(game));
        assertEquals(8, board().getChildCount());
    }

    /** High scores list the stored scores best first, under the best score. */
    @Test
    public void highScoresListBestFirst() {
        // Saved out of order, 5, 20, 12, so the dialog has to sort them.
        save(5);
        save(20);
        save(12);
        GColorStartActivity start = Robolectric.buildActivity(GColorStartActivity.class).setup().get();
        click(start.findViewById(R.id.btn_high_score));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is the best score, 20, put into the game_best_score string.
        assertEquals(start.getString(R.string.game_best_score, 20L),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ListView list = dialog.getListView();
        ListAdapter adapter = list.getAdapter();
        // Each row is its rank, the points and "pts".
        String[] rows = {"1. 20 pts", "2. 12 pts", "3. 5 pts"};
        assertEquals(rows.length, adapter.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) adapter.getView(i, null, list)).getText().toString());
        }
    }

    /** Rule: ten scores are kept; a new score replaces the lowest only when strictly higher. */
    @Test
    public void topTenReplacesLowestOnlyWithHigherScore() {
        // Ten scores, 10 to 100. A second 10 only ties the lowest and 3 is below it, so neither is
        // stored: still ten, lowest 10.
        for (int point = 10; point <= 100; point += 10) {
            save(point);
        }
        save(10);
        save(3);
        assertEquals(10, stored().size());
        assertEquals(10L, (long) stored().get(9));
        // 55 beats the lowest, 10, which drops out; 55 takes its place in order between 60 and 50.
        save(55);
        assertEquals(List.of(100L, 90L, 80L, 70L, 60L, 55L, 50L, 40L, 30L, 20L), stored());
    }
}
