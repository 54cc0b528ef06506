package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * BaseAdapter that writes each item's text into a TextView. A CharSequence is used as is and
 * anything else through toString. Rows and the drop-down use the same layout.
 */
public class GenericArrayAdapter<T> extends BaseAdapter {

    /**
     * Contains the list of objects that represent the data of this ArrayAdapter.
     * The content of this list is referred to as "the array" in the documentation.
     */
    private List<T> items;

    /**
     * Lock used to modify the content of {@link #items}. Any write operation
     * performed on the array should be synchronized on this lock.
     */
    private final Object lock = new Object();

    /**
     * The resource indicating what views to inflate to display the content of this
     * array adapter in a drop down widget.
     */
    private int dropDownResourceId;

    /**
     * The resource indicating what views to inflate to display the content of this
     * array adapter in a layout.
     */
    private int itemResourceId;

    /**
     * If the inflated resource is a TextView, {@link #textViewResourceId} is set to 0.
     * Otherwise, it represents the resource ID of the TextView to set.
     */
    private int textViewResourceId = 0;

    /**
     * Indicates whether or not {@link #notifyDataSetChanged()} must be called whenever
     * {@link #items} is modified.
     */
    private boolean notifyOnChange = true;

    private Context context;

    private ArrayList<T> pendingItems;

    private LayoutInflater inflater;

    /**
     * Constructor
     *
     * @param context The current context.
     * @param resource The resource ID for a layout file containing a TextView to use when
     *                 instantiating views.
     */
    public GenericArrayAdapter(Context context, int resource) {
        // Starts empty with textViewResourceId 0, so the layout's root view must itself be a
        // TextView.
        init(context, resource, 0, new ArrayList<T>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewInternal(position, convertView, parent, itemResourceId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getViewInternal(position, convertView, parent, dropDownResourceId);
    }

    /**
     * Reuses convertView when given. Otherwise it inflates with attachToRoot false, so the
     * parent's LayoutParams apply while the AdapterView does the adding. A null item throws
     * NullPointerException at toString.
     */
    private View getViewInternal(int position, View convertView, ViewGroup parent, int resID) {
        View view ;
        TextView text;
        if (convertView == null) {
            view = inflater.inflate(resID, parent, false);
        } else {
            view = convertView;
        }

        try {
            if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                text = (TextView) view;
            } else {
                //  Otherwise, find the TextView field within the layout
                text = view.findViewById(textViewResourceId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e);
        }

        T item = getItem(position);
        if (item instanceof CharSequence) {
            text.setText((CharSequence) item);
        } else {
            text.setText(item.toString());
        }

        return view;
    }

    /**
     * A null list becomes an empty LinkedList, so later calls never see null items.
     */
    private void init(Context context, int resource, int textViewResourceId, List<T> objects) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dropDownResourceId = itemResourceId = resource;
        items = objects;
        if (items == null) {
            items = new LinkedList<>();
        }
        this.textViewResourceId = textViewResourceId;
    }

    /**
     * Returns the live list. Edits made through it bypass the lock and do not notify.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * The collection is skipped only when every element is already present. Otherwise all of it is
     * added, duplicates included. For example, [a,b] plus [b,c] gives [a,b,b,c], while [a,b] plus
     * [a] stays unchanged.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public GenericArrayAdapter<T> addAll(Collection<? extends T> collection) {
        synchronized (lock) {
            if (pendingItems != null) {
                if (!pendingItems.containsAll(collection)) {
                    pendingItems.addAll(collection);
                }
            } else {
                if (!items.containsAll(collection)) {
                    items.addAll(collection);
                }
            }
        }
        // Notification happens outside the lock.
        if (notifyOnChange) notifyDataSetChanged();
        return this;
    }

    /**
     * Removes only the first equal occurrence.
     */
    public void remove(T object) {
        synchronized (lock) {
            if (pendingItems != null) {
                pendingItems.remove(object);
            } else {
                items.remove(object);
            }
        }
        if (notifyOnChange) notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }


    /**
     * Returns the resource ID representing the item view layout
     * used to generate views.
     */
    public int getItemResourceId() {
        return itemResourceId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items change. The ids are not stable.
        return position;
    }

    /**
     * Sets notifyOnChange back to true after every notification.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifyOnChange = true;
    }

}
