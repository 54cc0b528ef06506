/*
 * Shows one recommended app as a tappable card, and a tap opens that app's store page. The public
 * constructor inflates the row layout. The package-level constructor lets a subclass inflate its
 * own layout, which needs the same ids for setUpView. setUpView fills the card and keeps the app
 * for the click.
 */
package com.obbevex.studio.loundbooster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.R;

import unnamed.AdViewUtils;
import unnamed.ImageLoader;
import unnamed.RecommendApp;

/**
 * Recommended-app card, row style: icon, title and summary. A tap opens the app's store page.
 */
public class RecommendAppView1 extends LinearLayout implements View.OnClickListener {
    private RecommendApp app;

    public RecommendAppView1(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_recommend_app_1);
    }

    RecommendAppView1(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        inflate(context, layoutId, this);
        setOnClickListener(this);
    }

    /**
     * Must run before any tap, because onClick reads the stored app, which is null until then.
     */
    public void setUpView(RecommendApp app) {
        this.app = app;
        ((TextView) findViewById(R.id.recommend_title)).setText(app.getTitle());
        ((TextView) findViewById(R.id.recommend_summary)).setText(app.getSummary());
        ImageLoader.with(getContext()).load(app.getIconUrl()).placeholder(R.drawable.ic_default_app)
                .into((ImageView) findViewById(R.id.recommend_icon));
    }

    @Override
    public void onClick(View v) {
        AdViewUtils.openStorePage(getContext(), app.getPackageName());
    }
}
