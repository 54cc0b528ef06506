/*
 * Connects VisualizerActivity's view fields and click handlers to an inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and installs click
 * listeners on the five views whose lookup messages name an @OnClick method. unbind reverses this
 * by nulling the activity's fields and detaching those listeners. It may run only once: the target
 * is cleared first, so a second call throws IllegalStateException.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.HideControlsClickListener;
import unnamed.NextClickListener;
import unnamed.OpenListClickListener;
import unnamed.PauseClickListener;
import unnamed.PreviousClickListener;

public class VisualizerActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  private VisualizerActivity target;
  /**
   * The click-target views are kept only so unbind can remove their listeners.
   */
  private View viewVisualizer;
  private View viewPlay;
  private View viewOpenList;
  private View viewPrevious;
  private View viewNext;

  @UiThread
  public VisualizerActivity_ViewBinding(VisualizerActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is absent from source; the description string
    // names the field or method in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // visualizerView and imgPlay are both a field and a click target, so each is found once, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.visualizerView, "field 'visualizerView' and method 'doHideLayoutControlMedia'");
    target.visualizerView = Utils.castView(view, R.id.visualizerView, "field 'visualizerView'", FrameLayout.class);
    viewVisualizer = view;
    view.setOnClickListener(new HideControlsClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextTimeStart = Utils.findRequiredViewAsType(source, R.id.txtTimeStart, "field 'mTextTimeStart'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.prg_loading, "field 'loadingView'", ProgressBar.class);
    target.mTextTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTimeTotal, "field 'mTextTotalTime'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.skBar, "field 'mSeekbar'", SeekBar.class);
    target.mTextNameSong = Utils.findRequiredViewAsType(source, R.id.txtNameSong, "field 'mTextNameSong'", TextView.class);
    target.mTextSinger = Utils.findRequiredViewAsType(source, R.id.txtAuthor, "field 'mTextSinger'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'mImagePlay' and method 'doPause'");
    target.mImagePlay = Utils.castView(view, R.id.imgPlay, "field 'mImagePlay'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new PauseClickListener(this, target));
    target.mLayoutNameSong = Utils.findRequiredView(source, R.id.layoutNameSong, "field 'mLayoutNameSong'");
    target.mImageListSong = Utils.findRequiredViewAsType(source, R.id.imgList, "field 'mImageListSong'", ImageView.class);
    target.mTextNoContent = Utils.findRequiredView(source, R.id.txt_no_content, "field 'mTextNoContent'");
    target.mLayoutControlMedia = Utils.findRequiredView(source, R.id.layoutMedia, "field 'mLayoutControlMedia'");
    // These three views have no field on the activity; only their click listeners are set.
    viewOpenList = Utils.findRequiredView(source, R.id.btnOpenList, "method 'doOpenListSong'");
    viewOpenList.setOnClickListener(new OpenListClickListener(this, target));
    viewPrevious = Utils.findRequiredView(source, R.id.imgPrev, "method 'doPrevious'");
    viewPrevious.setOnClickListener(new PreviousClickListener(this, target));
    viewNext = Utils.findRequiredView(source, R.id.imgNext, "method 'doNext'");
    viewNext.setOnClickListener(new NextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualizerActivity target = this.target;
    // Clearing target before anything else makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.visualizerView = null;
    target.recyclerView = null;
    target.mTextTimeStart = null;
    target.loadingView = null;
    target.mTextTotalTime = null;
    target.mSeekbar = null;
    target.mTextNameSong = null;
    target.mTextSinger = null;
    target.mImagePlay = null;
    target.mLayoutNameSong = null;
    target.mImageListSong = null;
    target.mTextNoContent = null;
    target.mLayoutControlMedia = null;

    // Detaching listeners drops their references to the activity.
    viewVisualizer.setOnClickListener(null);
    viewVisualizer = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewOpenList.setOnClickListener(null);
    viewOpenList = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
