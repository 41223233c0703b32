/*
 * Wires MyFragment's views to its fields and click handling, and later undoes that wiring. The
 * constructor looks up 21 views by id in the inflated `source`, casts each one, and stores it in a
 * field of the fragment. It gives twelve of them a debounced click listener that forwards to the
 * fragment's single onViewClicked method. It also keeps those twelve views in its own fields so
 * that unbind can detach their listeners. unbind must be called at most once: it clears the
 * fragment's fields, then each stored listener and view.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and a second unbind checks for that null
   * to detect that the bindings are already cleared.
   */
  public MyFragment target;

  /**
   * Each view-numbered field holds one of the twelve clickable views, only so that unbind can
   * remove its listener. The nine display-only views get no such field because nothing is attached
   * to them.
   */
  public View view2131362076;

  public View view2131362449;

  public View view2131362469;

  public View view2131362442;

  public View view2131362045;

  public View view2131362916;

  public View view2131362451;

  public View view2131362452;

  public View view2131362470;

  public View view2131362454;

  public View view2131362474;

  public View view2131362022;

  /**
   * Must run on the main thread, and `source` must contain every listed id. A missing id or a view
   * of the wrong class makes the ButterKnife Utils helpers throw IllegalStateException, and the
   * message includes the quoted description string. Lookups run in order, so the first failure
   * stops the constructor and leaves the later fields unset.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: found, cast into the fragment field, kept
    // in its own view field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    view2131362076 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its posted re-enable
    // runs, so a quick double tap reaches onViewClicked once. The anonymous listener captures
    // `target`, which ties this view to the fragment until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method and pass the clicked view, so onViewClicked
        // has to tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step; they get no listener and no view field
    // here.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gz, "field 'll_gz' and method 'onViewClicked'");
    target.ll_gz = Utils.castView(view, R.id.ll_gz, "field 'll_gz'", LinearLayout.class);
    view2131362449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_gz_num = Utils.findRequiredViewAsType(source, R.id.tv_gz_num, "field 'tv_gz_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'll_sc' and method 'onViewClicked'");
    target.ll_sc = Utils.castView(view, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    view2131362469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sc_num = Utils.findRequiredViewAsType(source, R.id.tv_sc_num, "field 'tv_sc_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fd, "field 'll_fd' and method 'onViewClicked'");
    target.ll_fd = Utils.castView(view, R.id.ll_fd, "field 'll_fd'", LinearLayout.class);
    view2131362442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_fd_num = Utils.findRequiredViewAsType(source, R.id.tv_fd_num, "field 'tv_fd_num'", TextView.class);
    target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_tx, "field 'but_tx' and method 'onViewClicked'");
    target.but_tx = Utils.castView(view, R.id.but_tx, "field 'but_tx'", Button.class);
    view2131362045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yq, "field 'rl_yq' and method 'onViewClicked'");
    target.rl_yq = Utils.castView(view, R.id.rl_yq, "field 'rl_yq'", RelativeLayout.class);
    view2131362916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_fd, "field 'll_invite_fd' and method 'onViewClicked'");
    target.ll_invite_fd = Utils.castView(view, R.id.ll_invite_fd, "field 'll_invite_fd'", LinearLayout.class);
    view2131362451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_id, "field 'll_invite_id' and method 'onViewClicked'");
    target.ll_invite_id = Utils.castView(view, R.id.ll_invite_id, "field 'll_invite_id'", LinearLayout.class);
    view2131362452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'll_set' and method 'onViewClicked'");
    target.ll_set = Utils.castView(view, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    view2131362470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "field 'll_kf' and method 'onViewClicked'");
    target.ll_kf = Utils.castView(view, R.id.ll_kf, "field 'll_kf'", LinearLayout.class);
    view2131362454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    view2131362474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_yqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tv_yqm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_copy_yqm, "field 'but_copy_yqm' and method 'onViewClicked'");
    target.but_copy_yqm = Utils.castView(view, R.id.but_copy_yqm, "field 'but_copy_yqm'", Button.class);
    view2131362022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cv_tx and iv_yq_bg are bound last, and as plain typed lookups, with no click handling.
    target.cv_tx = Utils.findRequiredViewAsType(source, R.id.cv_tx, "field 'cv_tx'", CardView.class);
    target.iv_yq_bg = Utils.findRequiredViewAsType(source, R.id.iv_yq_bg, "field 'iv_yq_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first to mark the binding as used; the local copy still lets the lines
    // below reach the fragment.
    this.target = null;

    // Nulls all 21 view fields so the fragment no longer holds on to views from its old layout.
    target.civ_head = null;
    target.tv_nickname = null;
    target.tv_code = null;
    target.ll_gz = null;
    target.tv_gz_num = null;
    target.ll_sc = null;
    target.tv_sc_num = null;
    target.ll_fd = null;
    target.tv_fd_num = null;
    target.tv_coin_num = null;
    target.but_tx = null;
    target.rl_yq = null;
    target.ll_invite_fd = null;
    target.ll_invite_id = null;
    target.ll_set = null;
    target.ll_kf = null;
    target.ll_share = null;
    target.tv_yqm = null;
    target.but_copy_yqm = null;
    target.cv_tx = null;
    target.iv_yq_bg = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target. Nulling the field then releases the view from this binding.
    view2131362076.setOnClickListener(null);
    view2131362076 = null;
    view2131362449.setOnClickListener(null);
    view2131362449 = null;
    view2131362469.setOnClickListener(null);
    view2131362469 = null;
    view2131362442.setOnClickListener(null);
    view2131362442 = null;
    view2131362045.setOnClickListener(null);
    view2131362045 = null;
    view2131362916.setOnClickListener(null);
    view2131362916 = null;
    view2131362451.setOnClickListener(null);
    view2131362451 = null;
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
    view2131362470.setOnClickListener(null);
    view2131362470 = null;
    view2131362454.setOnClickListener(null);
    view2131362454 = null;
    view2131362474.setOnClickListener(null);
    view2131362474 = null;
    view2131362022.setOnClickListener(null);
    view2131362022 = null;
  }
}
