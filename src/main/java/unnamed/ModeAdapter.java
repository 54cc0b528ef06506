/*
 * Fills a list view from NotificationConfig items and marks the one whose title equals the saved
 * mode. The saved mode is read only in refresh, so before the first refresh no row is marked. The
 * adapter is also the click listener of every row: getView stores each row's config as its tag,
 * and onClick reads it back and hands it on.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the mode list. The mode saved under "mode_sound_selected" shows its colour icon and
 * the check mark; the others show their plain icon. A tap on a row hands its item to the listener.
 */
public class ModeAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private List<NotificationConfig> items = new ArrayList<>();
    private ModeClickListener listener;
    private String selectedMode;

    public ModeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<NotificationConfig> items) {
        // The list is kept as given, not copied, and nothing is redrawn here, so call refresh
        // afterwards.
        this.items = items;
    }

    public void setOnModeClickListener(ModeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Re-reads the saved mode and redraws the rows.
     */
    public void refresh() {
        selectedMode = PreferenceHelper.getInstance(context).getString("mode_sound_selected", "");
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NotificationConfig getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused. Every field is set again below, so nothing from the row's last
        // item is left.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_mode, parent, false);
        NotificationConfig config = getItem(position);
        // Selection is matched on the title, while the row shows the subtitle and ticker text.
        boolean selected = config.getTitle().equals(selectedMode);
        ((ImageView) view.findViewById(R.id.mode_icon)).setImageResource(selected ? config.getColorResId() : config.getIconResId());
        ((TextView) view.findViewById(R.id.mode_title)).setText(config.getSubtitle());
        ((TextView) view.findViewById(R.id.mode_summary)).setText(config.getTickerText());
        // INVISIBLE keeps the check mark's space, so selected and unselected rows line up.
        view.findViewById(R.id.mode_checked).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The tag is replaced on every bind, so a recycled row reports the item it now shows.
        view.setTag(config);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before rows are tapped; with none this throws.
        listener.onModeClick((NotificationConfig) v.getTag());
    }
}
