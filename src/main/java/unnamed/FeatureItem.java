/*
 * Serializable display model for one feature card: the resolved title, summary and hint strings
 * plus an icon resource id.
 */
package unnamed;

import java.io.Serializable;

public class FeatureItem implements Serializable {
  private String title;
  private String summary;
  private String hint;
  private int iconRes;
  private boolean enabled;

  public FeatureItem(String title, String summary, String hint, int iconRes) {
    this.title = title;
    this.summary = summary;
    this.hint = hint;
    this.iconRes = iconRes;
  }

  /**
   * Sets only the flag: text fields stay null and iconRes stays 0. The text constructor leaves
   * enabled false.
   */
  public FeatureItem(boolean enabled) {
    this.enabled = enabled;
  }

  public String getHint() {
    return hint;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public String getTitle() {
    return title;
  }

  public String getSummary() {
    return summary;
  }

  public int getIconRes() {
    return iconRes;
  }
}
