package com.obbevex.studio.loundbooster.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obbevex.studio.loundbooster.R;

/**
 * Recommended-app card, banner style: icon over title and summary, with an install label.
 */
public class RecommendAppView2 extends RecommendAppView1 {

    public RecommendAppView2(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_recommend_app_2);
    }
}
