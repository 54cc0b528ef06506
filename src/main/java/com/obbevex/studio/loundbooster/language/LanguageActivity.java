package com.obbevex.studio.loundbooster.language;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.obbevex.studio.loundbooster.BaseActivity;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.SettingActivity;

import unnamed.Language;
import unnamed.LanguageSelectListener;
import unnamed.LanguageUtils;

/**
 * Lists the app's languages with the saved one checked. A choice is saved and applied, then
 * Settings is rebuilt in it and shows its name.
 */
public class LanguageActivity extends BaseActivity implements LanguageSelectListener {

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_language;
    }

    @Override
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.language_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView languageList = findViewById(R.id.recycler_language);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languageList.setAdapter(new LanguageAdapter(LanguageUtils.getSavedLanguage(), this));
    }

    @Override
    public void onLanguageSelected(Language language) {
        LanguageUtils.saveLanguage(language);
        LanguageUtils.applyLocale(getApplicationContext().getResources(), language.getLocale());
        // CLEAR_TOP closes this screen and the Settings below it, which opens again afresh.
        startActivity(new Intent(this, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
