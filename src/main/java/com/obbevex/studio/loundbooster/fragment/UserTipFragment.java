/*
 * Shows one tip page with an icon, a title, a subtitle and an HTML body, all taken from four
 * resource ids. newInstance stores the ids in the arguments bundle under fixed keys, onCreate
 * reads them back into fields, and onCreateView inflates the layout, binds the views and fills
 * them.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbevex.studio.loundbooster.R;

public class UserTipFragment extends Fragment {

    @BindView(R.id.text_title)
    TextView mTextTitle;

    @BindView(R.id.text_subtitle)
    TextView mTextSubtitle;

    @BindView(R.id.text_content)
    TextView mTextContent;

    @BindView(R.id.icon)
    ImageView mIcon;

    /**
     * The keys written here must match the ones onCreate reads. Note that the content id goes
     * under "describable".
     */
    public static UserTipFragment newInstance(int iconResId, int titleResId, int subtitleResId, int contentResId) {
        UserTipFragment fragment = new UserTipFragment ();
        Bundle data = new Bundle();
        data.putInt("icon", iconResId);
        data.putInt("title", titleResId);
        data.putInt("subtitle", subtitleResId);
        data.putInt("describable", contentResId);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Filled in onCreate, which runs before onCreateView reads them.
     */
    private int iconResId, titleResId, subtitleResId, contentResId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the arguments set by newInstance. A fragment made with the plain constructor
        // has none, so the reads below fail.
        Bundle bundle = getArguments();
        titleResId = bundle.getInt("title");
        subtitleResId = bundle.getInt("subtitle");
        contentResId = bundle.getInt("describable");
        iconResId = bundle.getInt("icon");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;
        // Any failure to inflate or bind is rethrown unchecked, wrapping the original exception.
        try {
            rootView = inflater.inflate(R.layout.fragment_tip, container, false);
            ButterKnife.bind(this, rootView);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
        // A missing key reads back as 0, and getString(0) throws Resources.NotFoundException.
        mTextTitle.setText(getString(titleResId));
        mTextSubtitle.setText(getString(subtitleResId));
        // The body string is parsed as HTML, so the content resource may contain markup.
        mTextContent.setText(Html.fromHtml(getString(contentResId)));
        mIcon.setImageResource(iconResId);
        return rootView;
    }
}
