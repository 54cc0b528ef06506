/*
 * List adapter for the high-score table. Each row reuses or inflates item_score and shows the
 * 1-based rank, the record's points and a "pts" suffix. Ranks follow adapter order, so callers
 * must add the records best first, as getAllRecords returns them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.R;

public class ScoreAdapter extends GenericArrayAdapter<ScoreRecord> {
    public ScoreAdapter(Context context) {
        super(context, R.layout.item_score);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            convertView = LayoutInflater.from(getContext()).inflate(getItemResourceId(), null, false);
        }

        ScoreRecord record =getItem(position);

        TextView textNumber = ViewHolderUtils.get(convertView, R.id.text_number);

        // Position 0 with 120 points shows as "1. 120 pts".
        textNumber.setText((position + 1) + ". " + record.point+" pts");
        return convertView;
    }
}
