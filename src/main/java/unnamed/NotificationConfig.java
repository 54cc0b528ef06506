/*
 * Fluent settings holder for a notification. Each setter stores one value and returns this so
 * calls can be chained, for example new NotificationConfig().setTitle(t).setOngoing(true). Unset
 * strings stay null, resource ids stay 0 and ongoing defaults to false. Nothing here checks the
 * values or builds a notification.
 */
package unnamed;

public class NotificationConfig {
  private String title;
  private String subtitle;
  private int iconResId;
  private int colorResId;
  private String tickerText;
  private boolean ongoing = false;

  public String getTitle() {
    return title;
  }

  public NotificationConfig setIconResId(int iconResId) {
    this.iconResId = iconResId;
    return this;
  }

  public NotificationConfig setTitle(String title) {
    this.title = title;
    return this;
  }

  public NotificationConfig setOngoing(boolean ongoing) {
    this.ongoing = ongoing;
    return this;
  }

  public int getIconResId() {
    return iconResId;
  }

  public NotificationConfig setColorResId(int colorResId) {
    this.colorResId = colorResId;
    return this;
  }

  public NotificationConfig setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  public int getColorResId() {
    return colorResId;
  }

  public NotificationConfig setTickerText(String tickerText) {
    this.tickerText = tickerText;

    return this;
  }

  public boolean isOngoing() {
    return ongoing;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTickerText() {
    return tickerText;
  }
}
