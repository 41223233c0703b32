/*
 * Binds eighteen views of a SlotActivity from the source view tree. They are a toolbar, the slot
 * machine widget with three bitmap scroll pickers, two TickerView counters, the user avatar and
 * name, two RecyclerViews and several containers and images. Each lookup uses a layout id and an
 * expected class, and throws if the view is missing or of another type, so the layout and the
 * activity's field types must agree. unbind() drops the activity reference, then clears all
 * eighteen fields.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbefen.app.R;
import com.robinhood.ticker.TickerView;
import com.dorbefen.app.ui.widget.BitmapScrollPicker;
import com.dorbefen.app.ui.widget.SlotMachine;

import de.hdodenhof.circleimageview.CircleImageView;

public class SlotActivity_ViewBinding implements Unbinder {
  public SlotActivity target;

  @UiThread
  public SlotActivity_ViewBinding(SlotActivity target, View source) {
    this.target = target;

    target.m_toolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'm_toolbar'", Toolbar.class);
    // SlotMachine and BitmapScrollPicker are widgets from com.dorbefen.app.ui.widget, so the
    // layout must name those classes at these ids.
    target.slotmachine = Utils.findRequiredViewAsType(source, R.id.slotmachine, "field 'slotmachine'", SlotMachine.class);
    target.btn_play = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btn_play'", RelativeLayout.class);
    target.rl_anim_root = Utils.findRequiredViewAsType(source, R.id.rl_anim_root, "field 'rl_anim_root'", RelativeLayout.class);
    // The three pickers are bound one by one, one per slot_view id from 01 to 03.
    target.slot_view_01 = Utils.findRequiredViewAsType(source, R.id.slot_view_01, "field 'slot_view_01'", BitmapScrollPicker.class);
    target.slot_view_02 = Utils.findRequiredViewAsType(source, R.id.slot_view_02, "field 'slot_view_02'", BitmapScrollPicker.class);
    target.slot_view_03 = Utils.findRequiredViewAsType(source, R.id.slot_view_03, "field 'slot_view_03'", BitmapScrollPicker.class);
    // tv_balance and tv_fake_coin are TickerView from the robinhood ticker library, not TextView,
    // so their fields must be of that type.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TickerView.class);
    target.iv_slot_tip = Utils.findRequiredViewAsType(source, R.id.iv_slot_tip, "field 'iv_slot_tip'", ImageView.class);
    target.tv_fake_coin = Utils.findRequiredViewAsType(source, R.id.tv_fake_coin, "field 'tv_fake_coin'", TickerView.class);
    // civ_user is a CircleImageView from the hdodenhof library, and its field must accept that
    // class.
    target.civ_user = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'civ_user'", CircleImageView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    // rv_card and rv_tx are separate RecyclerViews, each bound to its own id.
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.rv_tx = Utils.findRequiredViewAsType(source, R.id.rv_tx, "field 'rv_tx'", RecyclerView.class);
    // The field iv_top is bound to the id ic_top_up; because the names differ, renaming the id
    // means editing this line, not the field.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.ic_top_up, "field 'iv_top'", ImageView.class);
    target.tv_spin_num = Utils.findRequiredViewAsType(source, R.id.tv_spin_num, "field 'tv_spin_num'", TextView.class);
    target.ll_coin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'll_coin'", LinearLayout.class);
    target.rl_coin_anim = Utils.findRequiredViewAsType(source, R.id.rl_coin_anim, "field 'rl_coin_anim'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled below, in the same order.
    target.m_toolbar = null;
    target.slotmachine = null;
    target.btn_play = null;
    target.rl_anim_root = null;
    target.slot_view_01 = null;
    target.slot_view_02 = null;
    target.slot_view_03 = null;
    target.tv_balance = null;
    target.iv_slot_tip = null;
    target.tv_fake_coin = null;
    target.civ_user = null;
    target.tv_user = null;
    target.rv_card = null;
    target.rv_tx = null;
    target.iv_top = null;
    target.tv_spin_num = null;
    target.ll_coin = null;
    target.rl_coin_anim = null;
  }
}
