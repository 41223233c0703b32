/*
 * Settings screen that lists rows from the set_items string array and acts on taps by position. A
 * tap opens the language screen, clears the cache, opens one of two web pages or shows an about
 * dialog. initView builds the list, fills row 1 with the current cache size and installs the click
 * handler. Clearing passes through a confirmation dialog, a progress dialog held in loadingDialog,
 * and clearCacheAsync, whose observer dismisses that dialog and shows a success or failure toast.
 * createPresenter supplies no presenter.
 */
package com.dorbefen.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.bean.SetBean;
import com.dorbefen.app.ui.adapter.SetAdapter;
import com.dorbefen.app.ui.dialogs.AboutUsDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import unnamed.Analytics;
import unnamed.BasePresenter;
import unnamed.ItemClickListener;
import unnamed.ToastUtils;
import unnamed.RxDisposable;
import unnamed.CacheUtils;
import unnamed.RxObservable;
import unnamed.RxSchedulers;
import unnamed.RxEmitter;
import unnamed.MainThreadSchedulers;
import unnamed.RxOnSubscribe;
import unnamed.StatusBarUtils;
import unnamed.RxObserver;

public class SetActivity extends BaseActivity implements CustomAdapt{

    public SetAdapter adapter;
    /**
     * Filled once in initView with one entry per set_items string and an empty right-hand text;
     * the row order fixes the click positions.
     */
    public List<SetBean> items = new ArrayList<>();
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.but_login_out)
    public Button but_login_out;
    @BindView(R.id.rv_set)
    public RecyclerView rv_set;
    /**
     * Null until the first confirmed clear; showLoadingDialog replaces it and the clear-cache
     * observer dismisses it.
     */
    public MaterialDialog loadingDialog;
    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTranslucentForView(this,0,toolbar);
        StatusBarUtils.setLightMode(this);
        adapter = new SetAdapter(this, R.layout.item_set);
        String[] banner_discounts = getResources().getStringArray(R.array.set_items);
        for (int i = 0; i < banner_discounts.length; i++) items.add(new SetBean(banner_discounts[i],""));
        LinearLayoutManager mLinearLayoutManager_tab = new LinearLayoutManager(this);
        mLinearLayoutManager_tab.setOrientation(LinearLayoutManager.VERTICAL);
        rv_set.setLayoutManager(mLinearLayoutManager_tab);
        rv_set.setAdapter(adapter);
        adapter.setList(items);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions follow the order of R.array.set_items: 0 opens the language screen, 1
                // asks to clear the cache, 2 and 3 log an event and open a web page, and 4 shows
                // the about dialog; any other position does nothing.
                switch (position){
                    case 0:
                        openActivity(LanguageActivity.class,null);
                        break;
                    case 1:
                        showClearCacheConfirm();
                        break;
                    case 2:
                        Analytics.logEvent("click_yszc","","");
                        openUrl("https://docs.example/privacy-policy");
                        break;
                    case 3:
                        Analytics.logEvent("click_uhxy","","");
                        openUrl("https://docs.example/terms-of-use");
                        break;
                    case 4:
                        Analytics.logEvent("click_about_us","","");
                        AboutUsDialog.newInstance().showIfNotShown(getSupportFragmentManager());
                        break;
                }
            }
        });
        // Runs after setList so that row 1 exists; set_items needs at least two entries or get(1)
        // throws. The byte count from CacheUtils becomes a unit-scaled size string for the
        // right-hand text.
        adapter.getData().get(1).setRight_text(Formatter.formatFileSize(this, CacheUtils.getCacheSize()));
        // Only row 1 is redrawn, since only its text changed after the list was handed to the
        // adapter.
        adapter.notifyItemChanged(1);
    }

    /**
     * 打开链接
     */
    public final void openUrl(String url) {
        // Builds a VIEW intent for the URL. The chooser opens only when some installed app can
        // handle it; otherwise the tap does nothing and shows no message.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.resolveActivity(getPackageManager());
            // A chooser titled open_with is shown even when only one app matches.
            startActivity(Intent.createChooser(intent, this.getString(R.string.open_with)));
        }
    }

    /**
     * 清理缓存
     */
    public final void showClearCacheConfirm() {
        // Only the positive button starts clearing; the negative button just closes the dialog.
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_title_tips)
                .content(R.string.clear_cache_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The progress dialog is created before the clear starts, so loadingDialog
                        // is already set when the result arrives.
                        showLoadingDialog();
                        clearCacheAsync();
                    }
                })
                .show();
    }
    public final void clearCacheAsync() {
        // CacheUtils.clearCache runs on the io scheduler given to subscribeOn, and the observer
        // below runs on the main-thread scheduler, where it can touch the dialog and show toasts.
        RxObservable.create(new RxOnSubscribe<Boolean>() {
            @Override
            public void subscribe(RxEmitter<Boolean> emitter) throws Exception {
                // Emits one Boolean and then completes; onNext reads true as success and false as
                // failure.
                emitter.onNext(CacheUtils.clearCache());
                emitter.onComplete();
            }
        })
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error the progress dialog is closed, but no toast is shown.
                        if (loadingDialog !=null && loadingDialog .isShowing())
                            loadingDialog .dismiss();
                    }

                    @Override
                    public void onSubscribe(RxDisposable d) {

                    }

                    @Override
                    public void onNext(Boolean isOkay) {
                        // Dismisses the dialog only when one exists and is still showing.
                        if (loadingDialog !=null && loadingDialog .isShowing())
                            loadingDialog .dismiss();
                        if (isOkay) {
                            ToastUtils.show(getString(R.string.clear_cache_success));
                        } else {
                            ToastUtils.show(getString(R.string.clear_cache_failed));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 显示加载对话框
     */
    public final void showLoadingDialog() {
            // Each call builds a new indeterminate progress dialog and overwrites loadingDialog,
            // so the observer dismisses only the latest one.
            loadingDialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_title_tips)
                    .content(R.string.clearing_cache)
                    .progress(true, 0)
                    .show();

    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 850;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
