/*
 * Adapts a list of Facebook native ads to RecyclerView rows built from one row layout. The base
 * adapter calls onCreateViewHolder to wrap each inflated row in an AdViewHolder, whose constructor
 * binds the six ad views. It calls bindHolder to fill a row: populateAd shows the media view only
 * for positions 0 and 5, fills the icon, title, body and call-to-action, registers the row for ad
 * clicks and installs a fresh AdChoices view. The hooks bindHolderWithView and
 * onBindHolderWithView forward to empty methods that subclasses may override.
 */
package com.obbevex.studio.loundbooster.adapter;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.obbevex.studio.loundbooster.R;

import java.util.Arrays;

import unnamed.BaseRecyclerAdapter;

public class AdAdapter extends BaseRecyclerAdapter<NativeAd> {
    private View adView;
    private Point screenSize;

    @Override
    public int getLayoutId() {
        return R.layout.item_native_ad;
    }

    /**
     * Keeps the last inflated row view, and the screen size that populateAd sizes the media view
     * by; populateAd registers the row it binds, holder.itemView, for ad interaction.
     */
    protected AdViewHolder createViewHolder(View itemView) {
        adView = itemView;
        // Screen size is read from the row's display metrics on every holder creation, so it is
        // already set when populateAd runs on a holder this adapter made.
        screenSize = new Point(itemView.getResources().getDisplayMetrics().widthPixels, itemView.getResources().getDisplayMetrics().heightPixels);
        return new AdViewHolder(adView);
    }

    @Override
    protected void bindHolderWithView(RecyclerView.ViewHolder holder, View view, NativeAd item) {
        onBindAdWithView((AdViewHolder) holder, view, item);
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, NativeAd item, int position) {
        populateAd((AdViewHolder) holder, item, position);
    }

    /**
     * Empty hook reached through bindHolderWithView; overriding it adds per-row work beside
     * populateAd.
     */
    protected void onBindAdWithView(AdViewHolder holder, View view, NativeAd ad) {
    }

    /**
     * Empty hook reached through onBindHolderWithView, for the same kind of override.
     */
    protected void onBindAdView(AdViewHolder holder, View view, NativeAd ad) {
    }

    protected void populateAd(AdViewHolder holder, NativeAd ad, int position) {
        // Only rows 0 and 5 show the media view; every other row sets it to GONE so it takes no
        // space.
        if (position == 0 || position == 5)
        {
            holder.mMediaView.setVisibility(View.VISIBLE);
            holder.mMediaView.setNativeAd(ad);
            ViewGroup.LayoutParams layoutParams = holder.mMediaView.getLayoutParams();
            // The media view height becomes two sevenths of the screen height by integer division:
            // a 1920-pixel-high screen gives 3840 / 7 = 548 pixels.
            layoutParams.height = screenSize.y * 2 / 7;
        }
        else
        {
            holder.mMediaView.setVisibility(View.GONE);
        }

        NativeAd.downloadAndDisplayImage(ad.getAdIcon(), holder.mIcon);

        // A TextView runs marquee scrolling only while selected, so this turns scrolling on for a
        // title whose layout asks for marquee.
        holder.mTitle.setSelected(true);
        holder.mTitle.setText(ad.getAdTitle());
        holder.mBody.setText(ad.getAdBody());

        holder.mButton.setText(ad.getAdCallToAction());

        // Register the ad's views as clickable for this native ad.
        ad.registerViewForInteraction(
                holder.itemView,
                Arrays.asList(holder.mMediaView, holder.mIcon, holder.mTitle, holder.mBody, holder.mButton));

        // A recycled holder's AdChoices view belongs to its previous ad, so it is replaced by one
        // for this ad.
        holder.nativeAdChoice.removeAllViews();
        AdChoicesView view = new AdChoicesView(getContext(), ad, true);
        holder.nativeAdChoice.addView(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    @Override
    protected void onBindHolderWithView(RecyclerView.ViewHolder holder, View view, NativeAd item) {
        onBindAdView((AdViewHolder) holder, view, item);
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.native_ad_media)
        MediaView mMediaView;
        @BindView(R.id.native_ad_icon)
        ImageView mIcon;
        @BindView(R.id.native_ad_title)
        TextView mTitle;
        @BindView(R.id.native_ad_body)
        TextView mBody;
        @BindView(R.id.native_ad_call_to_action)
        TextView mButton;
        @BindView(R.id.nativeAdChoice)
        LinearLayout nativeAdChoice;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
