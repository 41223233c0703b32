/*
 * Binds withdrawal tiers with a progress bar, progress text, and a withdraw button whose
 * background and text color show whether the user's coins reach the tier target. Button taps reach
 * the child-click listener.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.WithdrawListEntity;

import java.util.Locale;

import unnamed.AppHelper;
import unnamed.MathUtils;
import unnamed.SpUtils;

public class WithdrawRvAdapter04 extends BaseQuickAdapter<WithdrawListEntity.InfoBean, BaseViewHolder> {
    public Context context;

    public WithdrawRvAdapter04(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        addChildClickViewIds(R.id.btn_withdraw);
    }

    @Override
    public void convert(BaseViewHolder holder, WithdrawListEntity.InfoBean bean) {
        ProgressBar mProgressBar = holder.getView(R.id.ProgressBar);
        if (AppHelper.getUserInfo() != null) {
            if (AppHelper.getUserInfo().getCoin() > 0) {
                // When the target is reached: full bar, target/target text, and the bj02 button
                // with the first color. Short of it, the percent is coin*100/target, so 30 coins
                // against 120 gives 25 and the text 30/120, with the bj03 button.
                if (AppHelper.getUserInfo().getCoin() >= MathUtils.multiply(bean.getAmount(), bean.getFixed())) {
                    mProgressBar.setProgress(100);
                    holder.setText(R.id.progress_text, (int) MathUtils.multiply(bean.getAmount(), bean.getFixed()) + "/" + (int) MathUtils.multiply(bean.getAmount(), bean.getFixed()));
                    holder.setBackgroundResource(R.id.btn_withdraw, R.drawable.ic_withdrawal_coins_bg_bj02);
                    holder.setTextColor(R.id.btn_withdraw, context.getResources().getColor(R.color.more_time_topic_color01));
                } else {
                    mProgressBar.setProgress((int) ((AppHelper.getUserInfo().getCoin() * 100) / MathUtils.multiply(bean.getAmount(), bean.getFixed())));
                    holder.setText(R.id.progress_text, AppHelper.getUserInfo().getCoin() + "/" + (int) MathUtils.multiply(bean.getAmount(), bean.getFixed()));
                    holder.setBackgroundResource(R.id.btn_withdraw, R.drawable.ic_withdrawal_coins_bg_bj03);
                    holder.setTextColor(R.id.btn_withdraw, context.getResources().getColor(R.color.color_7e685c));
                }
            } else {
                // Zero or negative coins show an empty bar with a $0 prefix, plus the bj03 button
                // and the 7e685c color, the same as a partial tier.
                mProgressBar.setProgress(0);
                holder.setText(R.id.progress_text, "$0/" + (int) MathUtils.multiply(bean.getAmount(), bean.getFixed()));
                holder.setBackgroundResource(R.id.btn_withdraw, R.drawable.ic_withdrawal_coins_bg_bj03);
                holder.setTextColor(R.id.btn_withdraw, context.getResources().getColor(R.color.color_7e685c));
            }
        } else {
            // Without user info, the button keeps its current background and color, and the
            // denominator is the tier amount passed through formatUsdToLocal.
            mProgressBar.setProgress(0);
            holder.setText(R.id.progress_text, "$0/" + AppHelper.formatUsdToLocal(bean.getAmount()));
        }
        String country = SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());

        if (country.equals("ID")) {
            // The price joins the currency symbol with the amount as default string conversion
            // renders it, so 1.5 stays 1.5 rather than 1.50.
            holder.setText(R.id.tv_price_withdraw, AppHelper.getCurrencySymbol() + bean.getAmount());
        } else {
            holder.setText(R.id.tv_price_withdraw, AppHelper.getCurrencySymbol() + bean.getAmount());
        }
    }
}
