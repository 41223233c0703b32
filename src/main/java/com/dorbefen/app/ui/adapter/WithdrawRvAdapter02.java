/*
 * Binds withdrawal tiers as cards showing the user's coin progress toward each tier's target, the
 * price in local currency, a top image and an optional pointing hand. Progress reads the shared
 * user info from AppHelper, and price formatting depends on the stored or device country code.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.WithdrawListEntity;
import com.dorbefen.app.ui.widget.StrokeTextView;

import java.util.Locale;

import unnamed.AppHelper;
import unnamed.MathUtils;
import unnamed.SpUtils;

public class WithdrawRvAdapter02 extends BaseQuickAdapter<WithdrawListEntity.InfoBean, BaseViewHolder> {
    public Context context;

    public WithdrawRvAdapter02(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(R.id.btn_withdraw_02);
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawListEntity.InfoBean bean) {
        ProgressBar mProgressBar = holder.getView(R.id.ProgressBar);
        StrokeTextView progressText = holder.getView(R.id.progress_text);
        holder.setBackgroundResource(R.id.iv_item_bg, R.drawable.ic_withdrawal_coins_bg_01);
        holder.getView(R.id.gold_coins).setVisibility(View.GONE);
        if (AppHelper.getUserInfo() != null) {
            if (AppHelper.getUserInfo().getCoin() > 0) {
                // The target is MathUtils.multiply of amount and fixed. At or above it, the bar is
                // full and the text reads target/target; otherwise the percent is coin*100/target,
                // so 50 coins against 200 gives 25 and the text 50/200.
                if (AppHelper.getUserInfo().getCoin() >= MathUtils.multiply(bean.getAmount(), bean.getFixed())) {
                    mProgressBar.setProgress(100);
                    progressText.setText((int) MathUtils.multiply(bean.getAmount(), bean.getFixed()) + "/" + (int) MathUtils.multiply(bean.getAmount(), bean.getFixed()));
                } else {
                    mProgressBar.setProgress((int) ((AppHelper.getUserInfo().getCoin() * 100) / MathUtils.multiply(bean.getAmount(), bean.getFixed())));
                    progressText.setText(AppHelper.getUserInfo().getCoin() + "/" + (int) MathUtils.multiply(bean.getAmount(), bean.getFixed()));
                }
            } else {
                mProgressBar.setProgress(0);
                progressText.setText("$0/" + (int) MathUtils.multiply(bean.getAmount(), bean.getFixed()));
            }
        } else {
            // Without user info, the denominator is the tier amount formatted by formatUsdToLocal
            // instead of the coin target.
            mProgressBar.setProgress(0);
            progressText.setText("$0/" + AppHelper.formatUsdToLocal(bean.getAmount()));
        }
        // The country saved under "country" wins; the device locale's country is only the
        // fallback.
        String country = SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        // These four country codes show the amount cut to a whole number, so 1.75 becomes 1.
        // Others show two decimals in the default locale, so 1.5 becomes 1.50, with the raw value
        // as the fallback if formatting throws.
        if (country.equals("ID") || country.equals("TH") || country.equals("VN") || country.equals("IN")) {
            holder.setText(R.id.tv_price_withdraw, AppHelper.getCurrencySymbol() + (int) bean.getAmount());
        } else {
            try {
                holder.setText(R.id.tv_price_withdraw, AppHelper.getCurrencySymbol() + String.format("%.2f", bean.getAmount()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.setText(R.id.tv_price_withdraw, AppHelper.getCurrencySymbol() + bean.getAmount());
            }
        }
        holder.setBackgroundResource(R.id.top_img, bean.getImg());
        if (bean.isShowHand()) {
            holder.setVisible(R.id.hand, true);
        } else {
            holder.setVisible(R.id.hand, false);
        }
    }
}
