/*
 * A language picker whose rows can have only one selection at a time. initView calls
 * initLanguageList before the list reaches the adapter, so the preselected row is marked when the
 * list is first drawn. Tapping a row moves the selection and updates currentLang. The button then
 * turns currentLang into a Locale and hands it on. The activity creates no presenter and does not
 * use the event bus.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.bean.LanguageBean;
import com.dorbefen.app.ui.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ItemClickListener;
import unnamed.BasePresenter;
import unnamed.StatusBarUtils;

/**
 * Lists six languages and marks the one matching the device language. The button passes the chosen
 * Locale together with isRestart to LanguageUtils.applyLanguage.
 */
public class LanguageActivity extends BaseActivity {
    /**
     * Holds the same rows that languageList was filled with. Row taps read and change them through
     * adapter.getData().
     */
    public LanguageAdapter adapter;

    @BindView(R.id.but_language)
    public Button but_language;

    @BindView(R.id.rv_language)
    public RecyclerView rv_language;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Never changed in this class, so every applyLanguage call here is made with a restart flag of
     * true.
     */
    public boolean isRestart = true;
    /**
     * Starts as "en" and takes the code of the preselected row, if any. Pressing the button before
     * tapping a row applies the language shown as selected, or English when none is.
     */
    public String currentLang = "en";
    /**
     * Filled only by initLanguageList, which appends without clearing, so calling it a second time
     * would add six more rows.
     */
    public List<LanguageBean> languageList = new ArrayList();

    @Override
    public void initView() {
        setSupportActionBar(this.toolbar);
        this.toolbar.setTitle("");
        // The title is blanked on the toolbar and also hidden on the action bar, so no title text
        // shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTranslucentForView(this, 0, this.toolbar);
        StatusBarUtils.setLightMode(this);
        initLanguageList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rv_language.setLayoutManager(linearLayoutManager);
        LanguageAdapter languageAdapter = new LanguageAdapter(this, R.layout.item_language);
        this.adapter = languageAdapter;
        this.rv_language.setAdapter(languageAdapter);
        this.adapter.setList(this.languageList);
        this.adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Select only the tapped language and remember its code
                for (int i = 0; i < LanguageActivity.this.adapter.getData().size(); i++) {
                    if (i == position) {
                        LanguageActivity.this.adapter.getData().get(i).setSele(true);
                        LanguageActivity languageActivity = LanguageActivity.this;
                        languageActivity.currentLang = languageActivity.adapter.getData().get(i).getLang();
                    } else {
                        LanguageActivity.this.adapter.getData().get(i).setSele(false);
                    }
                }
                // A full redraw is used because two rows change, the old selection and the new
                // one.
                LanguageActivity.this.adapter.notifyDataSetChanged();
            }
        });
        this.but_language.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Maps each code to a Locale: "en" gives Locale.US and "zh" gives Locale.CHINA.
                // "in", Java's legacy code for Indonesian, is paired with the country code ID.
                if (LanguageActivity.this.currentLang.equals("en")) {
                    LanguageUtils.applyLanguage(Locale.US, LanguageActivity.this.isRestart);
                    return;
                }
                if (LanguageActivity.this.currentLang.equals("zh")) {
                    LanguageUtils.applyLanguage(Locale.CHINA, LanguageActivity.this.isRestart);
                    return;
                }
                if (LanguageActivity.this.currentLang.equals("es")) {
                    LanguageUtils.applyLanguage(new Locale("es", "ES"), LanguageActivity.this.isRestart);
                    return;
                }
                if (LanguageActivity.this.currentLang.equals("in")) {
                    LanguageUtils.applyLanguage(new Locale("in", "ID"), LanguageActivity.this.isRestart);
                    return;
                }
                if (LanguageActivity.this.currentLang.equals("pt")) {
                    LanguageUtils.applyLanguage(new Locale("pt", "BR"), LanguageActivity.this.isRestart);
                } else if (LanguageActivity.this.currentLang.equals("th")) {
                    LanguageUtils.applyLanguage(new Locale("th", "TH"), LanguageActivity.this.isRestart);
                } else {
                    // Any code not matched above gets Locale.ENGLISH, which has no country, unlike
                    // the Locale.US used for "en".
                    LanguageUtils.applyLanguage(Locale.ENGLISH, LanguageActivity.this.isRestart);
                }
            }
        });
    }

    /**
     * Builds the six rows, all unselected, and then marks the row whose code equals the device
     * language. For example, a pt_BR device gives "pt", which selects Português and sets
     * currentLang to "pt". The codes are distinct, so at most one row matches.
     */
    public final void initLanguageList() {
        this.languageList.add(new LanguageBean("en", "English", false));
        this.languageList.add(new LanguageBean("zh", "中文(简体)", false));
        this.languageList.add(new LanguageBean("es", "Español", false));
        this.languageList.add(new LanguageBean("in", "Indonesia", false));
        this.languageList.add(new LanguageBean("pt", "Português", false));
        this.languageList.add(new LanguageBean("th", "ภาษาไทย", false));
        for (LanguageBean languageBean : this.languageList) {
            if (languageBean.getLang().equals(Locale.getDefault().getLanguage())) {
                languageBean.setSele(true);
                this.currentLang = languageBean.getLang();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    /**
     * Returns null because this screen makes no requests; it works from the fixed list only.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
