/*
 * Base fragment that inflates the subclass's layout, binds its views with ButterKnife, records the
 * screen size and then calls initViews with the new view. Activity starts are routed through the
 * host activity. launchActivity and showToast give subclasses short helpers.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Point screenSize;

    protected BaseFragment() {
    }

    protected abstract Integer getLayoutId();

    protected abstract void initViews(View view);

    protected void launchActivity(Class<?> cls) {
        // FLAG_ACTIVITY_NEW_TASK is added to every launch made through this helper.
        startActivity(new Intent(getContext(), cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    protected void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onSaveInstanceState(savedInstanceState);
        View view = null;
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself. A null layout id, or a failed inflate or bind, is printed and
            // leaves the returned view null.
            view = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        // Screen size is set before initViews, so subclasses may read screenSize there.
        display.getSize(screenSize);
        initViews(view);
    }

    @Override
    public void startActivity(Intent intent) {
        // Routing the call through getActivity() hands the launch to the host activity's own
        // startActivity, including any override it has; the fragment must be attached when this
        // runs.
        getActivity().startActivity(intent);
    }
}
