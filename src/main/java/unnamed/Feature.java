package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Each constant carries resource ids for title, summary, hint and icon; every constant uses the
 * same hint id.
 */
public enum Feature implements Serializable {
  HEADSET_PLUG(2131230812, 2131230811,
      2131230827, 2130837671),
  VOLUME_BUTTON_PROTECT(2131230816, 2131230815,
      2131230827, 2130837672),
  SOUND_PROFILE(2131230820, 2131230819,
      2131230827, 2130837673),
  EQUALIZER(2131230808, 2131230807,
      2131230827, 2130837674),
  VISUALIZER(2131230822, 2131230821,
      2131230827, 2130837675),
  SHORTCUT(2131230818, 2131230817,
      2131230827, 2130837676),

  GAME_MODE(2131230810, 2131230809,
      2131230827, 2130837677),

  NEW_DESIGN(2131230814, 2131230813,
      2131230827, 2130837678),

  WIDGET_NOTIFICATION(2131230824, 2131230823,
      2131230827, 2130837679);

  int titleRes;
  int summaryRes;
  int hintRes;
  int iconRes;

  /**
   * Built once because values() returns a new array on every call; the unmodifiable wrapper keeps
   * callers from changing it.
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
   * Uniform pick over all nine constants; a new Random is made on each call.
   */
  public static Feature pickRandom() {
    return ALL_FEATURES.get(new Random().nextInt(ALL_FEATURES.size()));
  }
}
