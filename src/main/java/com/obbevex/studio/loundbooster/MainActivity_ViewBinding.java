/*
 * Binds MainActivity's views and click handlers. The constructor looks up each required view in
 * source, casts it where the field type is narrower than View, and writes it into the activity's
 * fields. Each clickable view gets a listener object built with this binding and the activity. The
 * binding keeps those clickable views so unbind can detach their listeners, and a second unbind
 * throws IllegalStateException.
 */
package com.obbevex.studio.loundbooster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.OpenGiftClickListener;
import unnamed.ShowGameDialogClickListener;
import unnamed.AskPermissionClickListener;
import unnamed.VolumeBoosterClickListener;
import unnamed.EqualizerClickListener;
import unnamed.VisualizerClickListener;
import unnamed.ModeSelectClickListener;
import unnamed.SettingClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null marks the binding as cleared.
     */
    private MainActivity target;

    /**
     * Clickable views are held here only so unbind can remove their listeners; all other bound
     * views live only in the activity's fields.
     */
    private View viewImageGift;

    private View viewImageTool;

    private View viewAskPer;

    private View viewVolumeBoosterLayout;

    private View viewEqualizerLayout;

    private View viewVisualizeLayout;

    private View viewEqualizerLayoutMode;

    private View viewEqualizerLayoutSetting;

    /**
     * Must run on the main thread because it sets click listeners. findRequiredView throws when an
     * id is missing from source, and the description string names the field or method in that
     * error.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // image_gift is both a field and a click target. The same view is cast into mImageGift,
        // saved in viewImageGift and given an OpenGiftClickListener.
        view = Utils.findRequiredView(source, R.id.image_gift, "field 'mImageGift' and method 'openGift'");
        target.mImageGift = Utils.castView(view, R.id.image_gift, "field 'mImageGift'", ImageView.class);
        viewImageGift = view;
        view.setOnClickListener(new OpenGiftClickListener(this, target));
        target.mContentMain = Utils.findRequiredView(source, R.id.content_main, "field 'mContentMain'");
        target.mMainGrantPer = Utils.findRequiredView(source, R.id.main_grant_permission, "field 'mMainGrantPer'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_fragment, "field 'mTitle'", TextView.class);
        target.mTitleImageView = Utils.findRequiredViewAsType(source, R.id.title_img_view, "field 'mTitleImageView'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.debugInfoContainer = Utils.findRequiredViewAsType(source, R.id.debugInfoContainer, "field 'debugInfoContainer'", LinearLayout.class);
        target.mVolumeImage = Utils.findRequiredViewAsType(source, R.id.volume_booster_image_tool, "field 'mVolumeImage'", ImageView.class);
        target.mModeIcon = Utils.findRequiredViewAsType(source, R.id.equalizer_mode_image_tab, "field 'mModeIcon'", ImageView.class);
        target.mEqualizerImage = Utils.findRequiredViewAsType(source, R.id.equalizer_image_tab, "field 'mEqualizerImage'", ImageView.class);
        target.mVolumeIndicator = Utils.findRequiredView(source, R.id.equalizer_indicator_volume, "field 'mVolumeIndicator'");
        target.mModeIndicator = Utils.findRequiredView(source, R.id.equalizer_indicator_mode, "field 'mModeIndicator'");
        target.mEqualizerIndicator = Utils.findRequiredView(source, R.id.equalizer_indicator, "field 'mEqualizerIndicator'");
        target.mIconNewMenu = Utils.findRequiredViewAsType(source, R.id.mode_icon_new, "field 'mIconNewMenu'", ImageView.class);
        target.mIconRed = Utils.findRequiredViewAsType(source, R.id.iconRed, "field 'mIconRed'", ImageView.class);
        // The remaining seven views are click targets only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.image_tool, "method 'doShowDialogGame'");
        viewImageTool = view;
        view.setOnClickListener(new ShowGameDialogClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ask_per, "method 'doAskPerm'");
        viewAskPer = view;
        view.setOnClickListener(new AskPermissionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.volume_booster_layout, "method 'openVolumeBooster'");
        viewVolumeBoosterLayout = view;
        view.setOnClickListener(new VolumeBoosterClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.equalizer_layout, "method 'openEqualizer'");
        viewEqualizerLayout = view;
        view.setOnClickListener(new EqualizerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.visualize_layout, "method 'openVisualizer'");
        viewVisualizeLayout = view;
        view.setOnClickListener(new VisualizerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.equalizer_layout_mode, "method 'openModeSelect'");
        viewEqualizerLayoutMode = view;
        view.setOnClickListener(new ModeSelectClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.equalizer_layout_setting, "method 'openSetting'");
        viewEqualizerLayoutSetting = view;
        view.setOnClickListener(new SettingClickListener(this, target));
    }

    /**
     * Subclass overrides must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local first, so it can clear this.target and still null the
        // activity's fields. The null check makes a repeated unbind fail at once.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field the constructor wrote, so the activity no longer references
        // the view tree.
        target.mImageGift = null;
        target.mContentMain = null;
        target.mMainGrantPer = null;
        target.mTitle = null;
        target.mTitleImageView = null;
        target.tvVersion = null;
        target.tvDate = null;
        target.debugInfoContainer = null;
        target.mVolumeImage = null;
        target.mModeIcon = null;
        target.mEqualizerImage = null;
        target.mVolumeIndicator = null;
        target.mModeIndicator = null;
        target.mEqualizerIndicator = null;
        target.mIconNewMenu = null;
        target.mIconRed = null;

        // Listeners are removed before the references are dropped, because each listener was built
        // with this binding and the activity.
        viewImageGift.setOnClickListener(null);
        viewImageGift = null;
        viewImageTool.setOnClickListener(null);
        viewImageTool = null;
        viewAskPer.setOnClickListener(null);
        viewAskPer = null;
        viewVolumeBoosterLayout.setOnClickListener(null);
        viewVolumeBoosterLayout = null;
        viewEqualizerLayout.setOnClickListener(null);
        viewEqualizerLayout = null;
        viewVisualizeLayout.setOnClickListener(null);
        viewVisualizeLayout = null;
        viewEqualizerLayoutMode.setOnClickListener(null);
        viewEqualizerLayoutMode = null;
        viewEqualizerLayoutSetting.setOnClickListener(null);
        viewEqualizerLayoutSetting = null;
    }
}
