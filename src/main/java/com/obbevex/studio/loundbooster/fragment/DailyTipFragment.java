/*
 * Shows one daily tip page for a FeatureItem passed in the arguments. When the tip is enabled, the
 * page advertises a randomly chosen recommended app with an install button and starts loading one
 * native ad through a NativeAdsManager whose listener receives this fragment. Otherwise it shows
 * the tip's own icon, title, summary and hint with a done button. The host activity must implement
 * CompletionListener, which onAttach captures, and the static getters let other classes read the
 * fragment's private ads manager, root view and completion listener.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdsManager;
import com.obbevex.studio.loundbooster.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdsListener;
import unnamed.CompletionListener;
import unnamed.DoneClickListener;
import unnamed.FeatureItem;
import unnamed.ImageLoader;
import unnamed.PreferenceHelper;
import unnamed.RecommendApp;
import unnamed.RecommendClickListener;

public class DailyTipFragment extends Fragment {
    @BindView(R.id.imv_ad_banner)
    public ImageView imvAdBanner;
    @BindView(R.id.fb_ad_container)
    public RelativeLayout fbAdContainer;
    @BindView(R.id.mediaView)
    public MediaView fbMediaView;
    @BindView(R.id.btnDone)
    public TextView btnDone;
    @BindView(R.id.adChoicesView)
    public ViewGroup fbAdChoicesView;
    @BindView(R.id.tvTipTitle)
    public TextView tvTipTitle;
    @BindView(R.id.tvTipDetail)
    public TextView tvTipDetail;
    private FeatureItem tip;
    private CompletionListener listener;
    private View rootView;
    private NativeAdsManager adsManager;
    private Unbinder unbinder;

    /**
     * Returns null until an enabled tip's view has been created, since only that branch creates
     * the manager.
     */
    public static NativeAdsManager getAdsManager(DailyTipFragment fragment) {
        return fragment.adsManager;
    }

    /**
     * Null until onCreateView has inflated the layout.
     */
    public static View getRootView(DailyTipFragment fragment) {
        return fragment.rootView;
    }

    public static CompletionListener getListener(DailyTipFragment fragment) {
        return fragment.listener;
    }

    public static DailyTipFragment newInstance(FeatureItem tip) {
        DailyTipFragment fragment = new DailyTipFragment();
        Bundle args = new Bundle();
        args.putSerializable("tip", tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CompletionListener makes this cast throw when the
        // fragment attaches.
        listener = (CompletionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the item that newInstance stored under "tip"; a fragment created any other way has
        // no arguments and fails here.
        tip = (FeatureItem) getArguments().getSerializable("tip");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_daily_tip, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // Both branches hide the Facebook ad container and show the banner image. They differ
            // only in what fills the title, detail, banner and button.
            if (tip.isEnabled()) {
                fbAdContainer.setVisibility(View.GONE);
                imvAdBanner.setVisibility(View.VISIBLE);
                ArrayList<RecommendApp> recommendApps = PreferenceHelper.getInstance(getContext()).getRecommendApps();
                // Shuffling and then taking the first entry picks a random app. An empty list
                // makes get(0) throw, which the catch absorbs, leaving the rest of the page
                // unfilled.
                Collections.shuffle(recommendApps);
                RecommendApp recommendApp = recommendApps.get(0);
                tvTipTitle.setText(recommendApp.getTitle());
                tvTipDetail.setText(recommendApp.getSummary());
                ImageLoader.with(getContext()).load(recommendApp.getIconUrl()).placeholder(R.drawable.ic_default_app).into(imvAdBanner);
                btnDone.setText(getString(R.string.install_now));
                btnDone.setOnClickListener(new RecommendClickListener(this, recommendApp));

                // The manager is asked for one ad; the result arrives later through AdsListener,
                // which holds this fragment.
                adsManager = new NativeAdsManager(getContext(), "YOUR_FACEBOOK_PLACEMENT_ID", 1);
                adsManager.setListener(new AdsListener(this));
                adsManager.loadAds();

            } else {
                fbAdContainer.setVisibility(View.GONE);
                imvAdBanner.setVisibility(View.VISIBLE);

                imvAdBanner.setImageResource(tip.getIconRes());
                tvTipTitle.setText(tip.getTitle());
                tvTipDetail.setText(tip.getSummary());
                btnDone.setText(tip.getHint());
                btnDone.setOnClickListener(new DoneClickListener(this));
            }
        } catch (Exception ex) {
        }
        // Any exception during setup is dropped, so this returns the inflated view in whatever
        // state setup reached, or null if inflation itself failed.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so code that runs after the view is
        // destroyed must not touch those fields.
        unbinder.unbind();
    }
}
