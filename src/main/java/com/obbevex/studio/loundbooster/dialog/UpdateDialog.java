/*
 * Dialog screen that shows the update description and offers two buttons: Update opens this app's
 * store page and then closes, while Later only closes.
 */
package com.obbevex.studio.loundbooster.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbevex.studio.loundbooster.R;

import unnamed.AdViewUtils;

public class UpdateDialog extends BaseActivityDialog {
    @BindView(R.id.txt_update_description)
    TextView updateDesc;

    @Override
    protected Object getContentView() {
        return R.layout.activity_dialog_update;
    }

    @OnClick(R.id.btnLater)
    public void later() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already set the layout and bound updateDesc, so the field is non-null
        // here. The string resource is parsed as HTML so that its markup shows as formatting.
        updateDesc.setText(Html.fromHtml(getString(R.string.update_description)));
    }

    @OnClick(R.id.btnUpdate)
    public void update() {
        AdViewUtils.openStorePage(this, getPackageName());
        finish();
    }
}
