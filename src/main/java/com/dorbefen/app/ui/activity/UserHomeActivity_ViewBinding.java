/*
 * Connects UserHomeActivity's seven bound fields to views found by id in the source view, and
 * forwards but_gz clicks to onViewClicked. The button view is kept in viewButGz so that unbind can
 * detach its click listener after clearing the activity's fields. unbind may run once; a second
 * call throws.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbefen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomeActivity_ViewBinding implements Unbinder {
    public UserHomeActivity target;

    /**
     * Holds the but_gz view so unbind can remove its listener even after target.but_gz is set to
     * null.
     */
    public View viewButGz;

    @UiThread
    public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.tv_nums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tv_nums'", TextView.class);
        // The button is found as a plain View first and then cast, so the same reference serves
        // both the field and the listener.
        view = Utils.findRequiredView(source, R.id.but_gz, "field 'but_gz' and method 'onViewClicked'");
        target.but_gz = Utils.castView(view, R.id.but_gz, "field 'but_gz'", Button.class);
        viewButGz = view;
        // DebouncingOnClickListener from ButterKnife suppresses rapid repeat clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_doc = Utils.findRequiredViewAsType(source, R.id.tv_doc, "field 'tv_doc'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.civ_head = null;
        target.tv_nick = null;
        target.tv_nums = null;
        target.but_gz = null;
        target.tv_doc = null;
        target.rv_list = null;

        // Removing the listener drops its reference to the activity, which it holds through
        // target.
        viewButGz.setOnClickListener(null);
        viewButGz = null;
    }
}
