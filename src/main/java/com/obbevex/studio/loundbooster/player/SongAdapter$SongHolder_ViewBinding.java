/*
 * Wires the four views of an item_song row into a SongHolder's fields and clears them again. The
 * constructor looks up each view by id under source and assigns it to the target. unbind drops the
 * target first and then nulls each field, so the holder keeps no view references afterwards.
 */
package com.obbevex.studio.loundbooster.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SongAdapter$SongHolder_ViewBinding implements Unbinder {
  private SongAdapter.SongHolder target;

  @UiThread
  public SongAdapter$SongHolder_ViewBinding(SongAdapter.SongHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.mCoverSong = Utils.findRequiredViewAsType(source, R.id.cover_song, "field 'mCoverSong'", ImageView.class);
    target.mTextNameSong = Utils.findRequiredViewAsType(source, R.id.text_name_song, "field 'mTextNameSong'", TextView.class);
    target.mTextSinger = Utils.findRequiredViewAsType(source, R.id.text_singer, "field 'mTextSinger'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SongAdapter.SongHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverSong = null;
    target.mTextNameSong = null;
    target.mTextSinger = null;
    target.mTextTime = null;
  }
}
