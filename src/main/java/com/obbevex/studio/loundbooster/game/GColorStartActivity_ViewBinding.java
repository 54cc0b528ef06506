/*
 * Holds the start screen and the three button views it wired, so that unbind can later remove each
 * click listener and drop every reference. A second unbind throws instead of running twice.
 */
package com.obbevex.studio.loundbooster.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevex.studio.loundbooster.R;

import unnamed.CloseGameClickListener;
import unnamed.HighScoreClickListener;
import unnamed.StartGameClickListener;

/**
 * Routes the start screen's three buttons to startGame, goHighScore and closeGame.
 */
public class GColorStartActivity_ViewBinding implements Unbinder {
    private GColorStartActivity target;

    private View startGameView;

    private View highScoreView;

    private View closeView;

    @UiThread
    public GColorStartActivity_ViewBinding(GColorStartActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView fails with an exception naming the quoted method if the
        // layout lacks this id, so a renamed button breaks at bind time rather than on tap.
        view = Utils.findRequiredView(source, R.id.btn_start_game, "method 'startGame'");
        startGameView = view;
        // Each listener is built with both this binding and the target screen.
        view.setOnClickListener(new StartGameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_high_score, "method 'goHighScore'");
        highScoreView = view;
        view.setOnClickListener(new HighScoreClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_close_start, "method 'closeGame'");
        closeView = view;
        view.setOnClickListener(new CloseGameClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null target is the only sign that unbind already ran, so it must be cleared before
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners and nulling the view fields leaves the binding holding no part of
        // the screen.
        startGameView.setOnClickListener(null);
        startGameView = null;
        highScoreView.setOnClickListener(null);
        highScoreView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
