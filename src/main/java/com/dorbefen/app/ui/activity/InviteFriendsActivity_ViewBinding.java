/*
 * Finds the views of an InviteFriendsActivity layout by resource id, casts them and stores them in
 * the activity's public fields. It also sends clicks on eleven of those views to the activity's
 * single onViewClicked(View) handler through debouncing listeners. The constructor runs once on
 * the UI thread, with the inflated root as source. unbind() undoes that work: it nulls every
 * activity field it filled and removes every listener it set. The clickable views are also kept in
 * this object's own fields so unbind() can still reach them after the activity's fields are
 * cleared. A second unbind() throws IllegalStateException.
 */
package com.dorbefen.app.ui.activity;

import com.dorbefen.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views. unbind() sets this to null before anything else,
     * and a null here is how a repeated unbind() is detected.
     */
    public InviteFriendsActivity target;
    // Clickable views, kept so their listeners can be cleared in unbind()
    public View viewRlTx;
    public View viewIvFriend;
    public View viewIvTip;
    public View viewTvInviteFriend;
    public View viewTvCopyCode;
    public View viewLlShareFacebook;
    public View viewLlShareMore;
    public View viewLlShareLink;
    public View viewLlShareQrLink;
    public View viewButUpCode;
    public View viewLlShareWhatsapp;

    /**
     * Every lookup here is required: if an id is missing, or its view has another class, Utils
     * throws with a message that quotes the description string. So the layout behind source must
     * contain all 28 ids bound below, each with the expected widget type.
     */
    @UiThread
    public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
        this.target = target;
        // Views that only need a reference are found and cast in one findRequiredViewAsType call.
        target.m_toolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'm_toolbar'", Toolbar.class);
        // Clickable views are first found as a plain View and then cast for the activity field.
        // The plain View is the one that gets the listener and is kept in viewRlTx for unbind().
        View view = Utils.findRequiredView(source, R.id.rl_tx, "field 'rl_tx' and method 'onViewClicked'");
        target.rl_tx = Utils.castView(view, R.id.rl_tx, "field 'rl_tx'", RelativeLayout.class);
        this.viewRlTx = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // All eleven clickable views call this same handler, so the activity has to tell
                // them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // Clickable and reference-only views are bound in turns. The order only decides which
        // missing id is reported first, because the first failed lookup throws and ends the
        // constructor.
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // The same four steps as rl_tx: find, cast into the activity field, keep the view here,
        // and attach the shared handler.
        View view2 = Utils.findRequiredView(source, R.id.iv_friend, "field 'iv_friend' and method 'onViewClicked'");
        target.iv_friend = Utils.castView(view2, R.id.iv_friend, "field 'iv_friend'", ImageView.class);
        this.viewIvFriend = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_tip, "field 'iv_tip' and method 'onViewClicked'");
        target.iv_tip = Utils.castView(view3, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
        this.viewIvTip = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // MarqueeView comes from the com.sunfusheng.marqueeview library, so the view behind this
        // id must be that class or the cast fails.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.ll_friend_code = Utils.findRequiredViewAsType(source, R.id.ll_friend_code, "field 'll_friend_code'", LinearLayout.class);
        target.tv_get_num = Utils.findRequiredViewAsType(source, R.id.tv_get_num, "field 'tv_get_num'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tv_invite_friend' and method 'onViewClicked'");
        target.tv_invite_friend = Utils.castView(view4, R.id.tv_invite_friend, "field 'tv_invite_friend'", TextView.class);
        this.viewTvInviteFriend = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_my_code = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tv_my_code'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_copy_code, "field 'tv_copy_code' and method 'onViewClicked'");
        target.tv_copy_code = Utils.castView(view5, R.id.tv_copy_code, "field 'tv_copy_code'", TextView.class);
        this.viewTvCopyCode = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_jl_num = Utils.findRequiredViewAsType(source, R.id.tv_jl_num, "field 'tv_jl_num'", TextView.class);
        // rv_jl is only bound here; this binding sets no layout manager or adapter on it.
        target.rv_jl = Utils.findRequiredViewAsType(source, R.id.rv_jl, "field 'rv_jl'", RecyclerView.class);
        View view6 = Utils.findRequiredView(source, R.id.ll_share_facebook, "field 'll_share_facebook' and method 'onViewClicked'");
        target.ll_share_facebook = Utils.castView(view6, R.id.ll_share_facebook, "field 'll_share_facebook'", LinearLayout.class);
        this.viewLlShareFacebook = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.ll_share_more, "field 'll_share_more' and method 'onViewClicked'");
        target.ll_share_more = Utils.castView(view7, R.id.ll_share_more, "field 'll_share_more'", LinearLayout.class);
        this.viewLlShareMore = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.ll_share_link, "field 'll_share_link' and method 'onViewClicked'");
        target.ll_share_link = Utils.castView(view8, R.id.ll_share_link, "field 'll_share_link'", LinearLayout.class);
        this.viewLlShareLink = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.ll_share_qr_link, "field 'll_share_qr_link' and method 'onViewClicked'");
        target.ll_share_qr_link = Utils.castView(view9, R.id.ll_share_qr_link, "field 'll_share_qr_link'", LinearLayout.class);
        this.viewLlShareQrLink = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_noice, iv_cantx_hand and et_code get no listener, so unbind() only nulls their
        // activity fields.
        target.rl_noice = Utils.findRequiredViewAsType(source, R.id.rl_noice, "field 'rl_noice'", RelativeLayout.class);
        target.iv_cantx_hand = Utils.findRequiredViewAsType(source, R.id.iv_cantx_hand, "field 'iv_cantx_hand'", ImageView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // but_up_code is cast to Button; a layout that declares it as another widget type fails
        // here.
        View view10 = Utils.findRequiredView(source, R.id.but_up_code, "field 'but_up_code' and method 'onViewClicked'");
        target.but_up_code = Utils.castView(view10, R.id.but_up_code, "field 'but_up_code'", Button.class);
        this.viewButUpCode = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_bom_tip = Utils.findRequiredViewAsType(source, R.id.tv_bom_tip, "field 'tv_bom_tip'", TextView.class);
        // ll_share_whatsapp is the last clickable view, and the eleventh one stored for unbind().
        View view11 = Utils.findRequiredView(source, R.id.ll_share_whatsapp, "field 'll_share_whatsapp' and method 'onViewClicked'");
        target.ll_share_whatsapp = Utils.castView(view11, R.id.ll_share_whatsapp, "field 'll_share_whatsapp'", LinearLayout.class);
        this.viewLlShareWhatsapp = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last five views are reference-only and have no matching View field in this object.
        target.iv_share_01 = Utils.findRequiredViewAsType(source, R.id.iv_share_01, "field 'iv_share_01'", ImageView.class);
        target.iv_icon_mj = Utils.findRequiredViewAsType(source, R.id.iv_icon_mj, "field 'iv_icon_mj'", ImageView.class);
        target.tv_share_01 = Utils.findRequiredViewAsType(source, R.id.tv_share_01, "field 'tv_share_01'", TextView.class);
        target.cv_friend_code = Utils.findRequiredViewAsType(source, R.id.cv_friend_code, "field 'cv_friend_code'", CardView.class);
        target.tv_l_coin = Utils.findRequiredViewAsType(source, R.id.tv_l_coin, "field 'tv_l_coin'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reads target into a local variable and nulls the field before clearing anything. A
        // second call then finds null and throws instead of clearing again.
        InviteFriendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls each field the constructor filled, 28 in all, so the activity no longer holds
        // references to the views.
        target.m_toolbar = null;
        target.rl_tx = null;
        target.tv_num = null;
        target.iv_friend = null;
        target.iv_tip = null;
        target.marqueeView = null;
        target.ll_friend_code = null;
        target.tv_get_num = null;
        target.tv_invite_friend = null;
        target.tv_my_code = null;
        target.tv_copy_code = null;
        target.tv_jl_num = null;
        target.rv_jl = null;
        target.ll_share_facebook = null;
        target.ll_share_more = null;
        target.ll_share_link = null;
        target.ll_share_qr_link = null;
        target.rl_noice = null;
        target.iv_cantx_hand = null;
        target.et_code = null;
        target.but_up_code = null;
        target.tv_bom_tip = null;
        target.ll_share_whatsapp = null;
        target.iv_share_01 = null;
        target.iv_icon_mj = null;
        target.tv_share_01 = null;
        target.cv_friend_code = null;
        target.tv_l_coin = null;
        // Listeners are removed through this object's own copies, because the activity's fields
        // were already nulled above. Each copy is nulled right after its listener is removed.
        this.viewRlTx.setOnClickListener(null);
        this.viewRlTx = null;
        this.viewIvFriend.setOnClickListener(null);
        this.viewIvFriend = null;
        this.viewIvTip.setOnClickListener(null);
        this.viewIvTip = null;
        this.viewTvInviteFriend.setOnClickListener(null);
        this.viewTvInviteFriend = null;
        this.viewTvCopyCode.setOnClickListener(null);
        this.viewTvCopyCode = null;
        this.viewLlShareFacebook.setOnClickListener(null);
        this.viewLlShareFacebook = null;
        this.viewLlShareMore.setOnClickListener(null);
        this.viewLlShareMore = null;
        this.viewLlShareLink.setOnClickListener(null);
        this.viewLlShareLink = null;
        this.viewLlShareQrLink.setOnClickListener(null);
        this.viewLlShareQrLink = null;
        this.viewButUpCode.setOnClickListener(null);
        this.viewButUpCode = null;
        this.viewLlShareWhatsapp.setOnClickListener(null);
        this.viewLlShareWhatsapp = null;
    }
}
