/*
 * The constructor writes the five view fields straight onto the activity and wires the close and
 * play-again buttons. unbind reverses both steps. The activity's own @BindView fields are filled
 * only through this assignment.
 */
package com.obbevex.studio.loundbooster.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.R;

import unnamed.GameCloseClickListener;
import unnamed.PlayGameClickListener;

/**
 * Binds GameActivity's clock, points, board and game-over panel, and routes the panel's play
 * again and close buttons to playGame and closeGame.
 */
public class GameActivity_ViewBinding implements Unbinder {
    private GameActivity target;

    private View closeGameView;

    private View playAgainView;

    @UiThread
    public GameActivity_ViewBinding(GameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // is not of the given class.
        target.mTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTime'", TextView.class);
        target.mTextPoint = Utils.findRequiredViewAsType(source, R.id.text_point, "field 'mTextPoint'", TextView.class);
        target.mBoard = Utils.findRequiredViewAsType(source, R.id.layout_board, "field 'mBoard'", LinearLayout.class);
        // This field needs no cast, because a plain View is all the panel's visibility toggling
        // uses.
        target.mLayoutGameOver = Utils.findRequiredView(source, R.id.layout_game_over, "field 'mLayoutGameOver'");
        target.mTextGameOverPoint = Utils.findRequiredViewAsType(source, R.id.text_game_over_point, "field 'mTextGameOverPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close_game, "method 'closeGame'");
        closeGameView = view;
        view.setOnClickListener(new GameCloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_play_again, "method 'playGame'");
        playAgainView = view;
        view.setOnClickListener(new PlayGameClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its view fields can still
        // be cleared below.
        GameActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields means code that runs after unbind will fail on them
        // rather than touch detached views.
        target.mTime = null;
        target.mTextPoint = null;
        target.mBoard = null;
        target.mLayoutGameOver = null;
        target.mTextGameOverPoint = null;

        closeGameView.setOnClickListener(null);
        closeGameView = null;
        playAgainView.setOnClickListener(null);
        playAgainView = null;
    }
}
