/*
 * Binds the video detail screen's views into a VideoDetailActivity, in the pattern Butter Knife
 * uses for generated bindings. The constructor looks up each required view by id in the source
 * tree, casts it, and stores it in the matching activity field. Six of these views also get a
 * debounced click listener that forwards to target.onViewClicked. The binder keeps its own
 * references to those six views so that unbind, called once after construction, can null every
 * activity field and detach each listener.
 */
package com.dorbefen.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;
import com.dorbefen.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity and the six click-wired views between construction and unbind; unbind drops
 * all of them.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the "already unbound" flag, so a second unbind call throws
   * instead of silently doing nothing.
   */
  public VideoDetailActivity target;

  /**
   * Kept apart from target.tv_gz because unbind nulls the activity fields first and still needs
   * this reference afterwards to remove the click listener.
   */
  public View viewTvGz;

  public View viewRlZan;

  public View viewRlSc;

  public View viewRlShare;

  public View viewRlFeed;

  public View viewLlGoInfo;

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.youtube_player_view = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtube_player_view'", YouTubePlayerView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    // Clickable views take two steps: an untyped lookup, then castView. The same View instance can
    // then receive both the typed activity field and the listener, and the description names the
    // field and the handler for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tv_gz' and method 'onViewClicked'");
    target.tv_gz = Utils.castView(view, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    viewTvGz = view;
    // Butter Knife's debouncing listener ignores a click that arrives before its shared flag is
    // reset, so a fast double tap triggers one call. The clicked view is passed through, which
    // lets one onViewClicked serve all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_view_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_view_num'", TextView.class);
    // The same find, cast, remember and listen sequence as tv_gz, repeated for rl_zan, rl_sc,
    // rl_share, rl_feed and ll_go_info below.
    view = Utils.findRequiredView(source, R.id.rl_zan, "field 'rl_zan' and method 'onViewClicked'");
    target.rl_zan = Utils.castView(view, R.id.rl_zan, "field 'rl_zan'", RelativeLayout.class);
    viewRlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sc, "field 'rl_sc' and method 'onViewClicked'");
    target.rl_sc = Utils.castView(view, R.id.rl_sc, "field 'rl_sc'", RelativeLayout.class);
    viewRlSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    target.tv_sc_num = Utils.findRequiredViewAsType(source, R.id.tv_sc_num, "field 'tv_sc_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onViewClicked'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feed, "field 'rl_feed' and method 'onViewClicked'");
    target.rl_feed = Utils.castView(view, R.id.rl_feed, "field 'rl_feed'", RelativeLayout.class);
    viewRlFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_info, "field 'll_go_info' and method 'onViewClicked'");
    target.ll_go_info = Utils.castView(view, R.id.ll_go_info, "field 'll_go_info'", LinearLayout.class);
    viewLlGoInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound only as fields and get no listener, so unbind has no
    // binder-side reference to clear for them.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.rl_anim_root = Utils.findRequiredViewAsType(source, R.id.rl_anim_root, "field 'rl_anim_root'", RelativeLayout.class);
    target.banner_fl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'banner_fl'", FrameLayout.class);
    target.native_fl = Utils.findRequiredViewAsType(source, R.id.native_fl, "field 'native_fl'", FrameLayout.class);
    target.youtube_player_seekbar = Utils.findRequiredViewAsType(source, R.id.youtube_player_seekbar, "field 'youtube_player_seekbar'", YouTubePlayerSeekBar.class);
    target.fullscreen_button = Utils.findRequiredViewAsType(source, R.id.fullscreen_button, "field 'fullscreen_button'", ImageView.class);
    target.youtube_button = Utils.findRequiredViewAsType(source, R.id.youtube_button, "field 'youtube_button'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any other work. A repeated
    // unbind therefore fails here with IllegalStateException and never reaches the listener code,
    // where the view references would already be null.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to the view tree after
    // unbinding.
    target.toolbar = null;
    target.youtube_player_view = null;
    target.civ_head = null;
    target.tv_nick = null;
    target.tv_gz = null;
    target.tv_title = null;
    target.tv_view_num = null;
    target.rl_zan = null;
    target.iv_zan = null;
    target.tv_zan_num = null;
    target.rl_sc = null;
    target.iv_sc = null;
    target.tv_sc_num = null;
    target.rl_share = null;
    target.tv_share_num = null;
    target.rl_feed = null;
    target.rv_list = null;
    target.ll_go_info = null;
    target.nestedscrollview = null;
    target.rl_anim_root = null;
    target.banner_fl = null;
    target.native_fl = null;
    target.youtube_player_seekbar = null;
    target.fullscreen_button = null;
    target.youtube_button = null;

    // Each anonymous listener captures target, so clearing it breaks the view's reference back to
    // the activity. The binder's own view reference is then dropped as well.
    viewTvGz.setOnClickListener(null);
    viewTvGz = null;
    viewRlZan.setOnClickListener(null);
    viewRlZan = null;
    viewRlSc.setOnClickListener(null);
    viewRlSc = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewRlFeed.setOnClickListener(null);
    viewRlFeed = null;
    viewLlGoInfo.setOnClickListener(null);
    viewLlGoInfo = null;
  }
}
