package unnamed;

/**
 * A row of the mode list was chosen.
 */
public interface ModeClickListener {
    void onModeClick(NotificationConfig config);
}
