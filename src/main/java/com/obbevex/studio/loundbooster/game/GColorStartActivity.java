package com.obbevex.studio.loundbooster.game;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import butterknife.OnClick;

import com.obbevex.studio.loundbooster.BaseActivity;
import com.obbevex.studio.loundbooster.R;

import unnamed.ScoreAdapter;
import unnamed.ScoreDatabase;

/**
 * Start screen of the colour-tile game: start a game, see the high scores or close.
 */
public class GColorStartActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_gcolor_start;
    }

    @OnClick(R.id.btn_start_game)
    public void startGame() {
        startActivity(new Intent(this, GameActivity.class));
    }

    /**
     * Lists the stored top ten, best first, under the best score.
     */
    @OnClick(R.id.btn_high_score)
    public void goHighScore() {
        ScoreDatabase database = ScoreDatabase.getInstance();
        ScoreAdapter adapter = new ScoreAdapter(this);
        adapter.addAll(database.getAllRecords());
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.game_best_score, database.getBestPoint()))
                .setAdapter(adapter, null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @OnClick(R.id.btn_close_start)
    public void closeGame() {
        finish();
    }
}
