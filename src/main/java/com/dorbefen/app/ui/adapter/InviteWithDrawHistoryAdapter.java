/*
 * Binds withdrawal history records into list rows showing a payment-method icon, time, payee
 * account, amount and a status label. The method string picks the icon, and the stored country
 * setting decides whether the amount is shown as a whole number. The status code decides the label
 * text, its color and whether the status area is visible. The status area is registered as a
 * child-click view in the constructor, so the host's child-click handler receives taps on it,
 * which can only happen in rows where it is visible.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.InviteWithdrawHistoryBean;

import java.util.Locale;

import unnamed.SpUtils;

public class InviteWithDrawHistoryAdapter extends BaseQuickAdapter<InviteWithdrawHistoryBean.WithdrawListBean, BaseViewHolder> {

    /**
     * Resolves the status strings and colors in convert.
     */
    public Context context;


    public InviteWithDrawHistoryAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        this.addChildClickViewIds(R.id.status_cl);
    }

    @Override
    public void convert(BaseViewHolder helper, InviteWithdrawHistoryBean.WithdrawListBean item) {
        // Compares exact, case-sensitive method strings, and the record's method must be non-null
        // because equals is called on it directly. Each known string has its own icon; any
        // unmatched string falls through to the final else, which reuses an icon from the list.
        if (item.getMethod().equals("BankTransfer")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.bank_tr_icon);
        } else if (item.getMethod().equals("GOPAY")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.gopay_icon);
        } else if (item.getMethod().equals("OVO")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.ovo_icon);
        } else if (item.getMethod().equals("DANA")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.dana_icon);
        } else if (item.getMethod().equals("LINKAJA")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.linkaja_icon);
        } else if (item.getMethod().equals("SHOPEE")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.shopee_icon);
        } else if (item.getMethod().equals("DOKU")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.doku_icon);
        } else if (item.getMethod().equals("QIWI")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.qiwi_icon);
        } else if (item.getMethod().equals("GCASH")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.gcash_icon);
        } else if (item.getMethod().equals("PAGBANK")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.pagbank_icon);
        } else if (item.getMethod().equals("PIX")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.pix_icon);
        } else if (item.getMethod().equals("TNG")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.tng_icon);
        } else if (item.getMethod().equals("TRUEMONEY")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.truemoney_icon);
        } else if (item.getMethod().equals("PAYPAL")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.paypal_icon);
        } else if (item.getMethod().equals("LAZADA")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.lazada_icon);
        } else if (item.getMethod().equals("Amazon")) {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.amazon_icon);
        }else if (item.getMethod().equals("PAPARA")){
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.papara_icon);
        } else {
            helper.setBackgroundResource(R.id.pay_icon, R.drawable.paypal_icon);
        }
        helper.setText(R.id.ctime_txt, item.getCtime())
                .setText(R.id.payeeAccount_txt, item.getPayeeAccount());
        // The country saved under the "country" key wins. If none is saved, the device locale's
        // country code is used, e.g. a locale of en_US yields "US", which takes the else branch.
        String country = SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        // these countries show whole amounts
        if (country.equals("ID") || country.equals("TH") || country.equals("VN") || country.equals("IN")) {
            try {
                // The int cast drops any fraction, so an amount of 12.75 shows as 12 in these
                // countries and as 12.75 elsewhere. If the conversion throws, the unconverted
                // amount is shown instead.
                helper.setText(R.id.gold_txt, (int) item.getAmount() + "");
            } catch (Exception e) {
                helper.setText(R.id.gold_txt, item.getAmount() + "");
            }
        } else {
            helper.setText(R.id.gold_txt, item.getAmount() + "");
        }

        // Amazon records show the status area for statuses 1, 3 (the card code, LpkSuccessDiaLog),
        // 4 and 5. Every other method shows it only for 4 and 5.
        if (item.getMethod().equals("Amazon")) {
            //amazon支付
            if (!item.getStatus().equals("1") && !item.getStatus().equals("3") && !item.getStatus().equals("4") && !item.getStatus().equals("5")) {
                helper.getView(R.id.status_cl).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.status_cl).setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding with GONE rather than INVISIBLE also removes the area's space from the row
            // layout.
            if (!item.getStatus().equals("4") && !item.getStatus().equals("5")) {
                helper.getView(R.id.status_cl).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.status_cl).setVisibility(View.VISIBLE);
            }
        }

        // Each status from 1 to 5 gets its own text. Statuses 1 and 2 share one color, 4 and 5
        // share another, and 3 has a third. Any other status sets no text or color in this bind.
        if (item.getStatus().equals("1")) {
            helper.setText(R.id.status_txt, context.getString(R.string.pendingpay));
            helper.setTextColor(R.id.status_txt, context.getResources().getColor(R.color.shen_hong));
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.status_txt, context.getString(R.string.invite_paying));
            helper.setTextColor(R.id.status_txt, context.getResources().getColor(R.color.shen_hong));
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.status_txt, context.getString(R.string.invite_payfile));
            helper.setTextColor(R.id.status_txt, context.getResources().getColor(R.color.huang));
        } else if (item.getStatus().equals("4")) {
            helper.setText(R.id.status_txt, context.getString(R.string.paysuccess));
            helper.setTextColor(R.id.status_txt, context.getResources().getColor(R.color.lv));
        }else if (item.getStatus().equals("5")) {
            helper.setText(R.id.status_txt, context.getString(R.string.accsuccess));
            helper.setTextColor(R.id.status_txt, context.getResources().getColor(R.color.lv));
        }
    }
}
