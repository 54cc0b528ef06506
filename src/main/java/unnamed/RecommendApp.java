package unnamed;

/**
 * A cross-promoted app: the texts and icon of its card, and the package its store page opens.
 */
public class RecommendApp {
    private final String title;
    private final String summary;
    private final String iconUrl;
    private final String packageName;

    public RecommendApp(String title, String summary, String iconUrl, String packageName) {
        this.title = title;
        this.summary = summary;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
