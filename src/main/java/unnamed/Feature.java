/*
 * Holds a fixed catalogue of app features. Each constant pairs title, summary and hint string
 * resources with an icon drawable resource, and all nine constants share the same hint string.
 * EnumFeatureItem reads these ids and resolves them into display strings through a Context.
 * pickRandom picks one constant from a list of all values that is cached when the class loads.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.obbevex.studio.loundbooster.R;

public enum Feature implements Serializable {
  HEADSET_PLUG(R.string.feature_headset_plug_title, R.string.feature_headset_plug_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_headset_plug),
  VOLUME_BUTTON_PROTECT(R.string.feature_protect_volume_button_title, R.string.feature_protect_volume_button_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_volume_button_protect),
  SOUND_PROFILE(R.string.feature_sound_profile_title, R.string.feature_sound_profile_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_sound_profile),
  EQUALIZER(R.string.feature_equalizer_title, R.string.feature_equalizer_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_equalizer),
  VISUALIZER(R.string.feature_visualizer_title, R.string.feature_visualizer_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_visualizer),
  SHORTCUT(R.string.feature_shortcut_title, R.string.feature_shortcut_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_shortcut),

  GAME_MODE(R.string.feature_game_mode_title, R.string.feature_game_mode_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_game_mode),

  NEW_DESIGN(R.string.feature_new_design_title, R.string.feature_new_design_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_new_design),

  WIDGET_NOTIFICATION(R.string.feature_widget_notification_title, R.string.feature_widget_notification_summary,
      R.string.feature_tip_hint, R.drawable.ic_feature_widget_notification);

  /**
   * Package-visible so EnumFeatureItem can read the ids directly; in this code they are assigned
   * only by the constructor.
   */
  int titleRes;
  int summaryRes;
  int hintRes;
  int iconRes;

  /**
   * Built once, because values() returns a new array on each call. It is unmodifiable, so callers
   * cannot change the pool that pickRandom draws from.
   */
  private static final List<Feature> ALL_FEATURES =
      Collections.unmodifiableList(Arrays.asList(Feature.values()));

  Feature(int titleRes, int summaryRes, int hintRes, int iconRes) {
    this.titleRes = titleRes;
    this.summaryRes = summaryRes;
    this.hintRes = hintRes;
    this.iconRes = iconRes;
  }

  /**
   * nextInt(size) returns 0 to size-1, so with nine constants each index from 0 to 8 is equally
   * likely. A new Random is created on every call.
   */
  public static Feature pickRandom() {
    return ALL_FEATURES.get(new Random().nextInt(ALL_FEATURES.size()));
  }
}
