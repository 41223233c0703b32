/*
 * Backs a pager whose pages are either YouTube player pages or, for item type 1, an empty frame
 * that receives a feed ad. Player holders store the bound video id, so a bind made before the
 * player is ready is cued later in onReady. A payload of "1" either autoplays or cues, depending
 * on the item's auto flag. Each player holder observes the adapter's Lifecycle and
 * GlobalObservable; a pause event or any notification pauses its player and clears the auto flag
 * on every item.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.YoutubeVideoListBean;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.GlobalObservable;
import unnamed.ImageLoader;
import unnamed.OnItemClickListener;
import unnamed.PlayerFullScreenHelper;

// 继承RecyclerView.Adapter
public class ViewPage2VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Last second reported by any holder's player; all holders write it, so it tracks whichever
     * player ticked most recently.
     */
    public float currentSecond;
    public Context context;
    //数据源
    public List<YoutubeVideoListBean.ItemsBean> items;
    //监听器
    public OnItemClickListener itemClickListener;
    public Lifecycle lifecycle;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public ViewPage2VideoAdapter(Context context, List<YoutubeVideoListBean.ItemsBean> items, Lifecycle lifecycle) {
        this.context = context;
        this.items = items;
        this.lifecycle = lifecycle;
    }

    // 创建item项的UI，加载item项的布局，generate a new view holder
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad pages get a bare full-size FrameLayout that the ad loader fills during bind.
        if (viewType == 1) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ContainerViewHolder(container);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_view_page2_video, parent, false);
        YouTubePlayerView youTubePlayerView = v.findViewById(R.id.youtube_player_view);
        // Registers the player view with the host lifecycle so the player library follows its
        // events; the holder registers itself separately.
        lifecycle.addObserver(youTubePlayerView);
        ViewHolder vh = new ViewHolder(v, itemClickListener);
        return vh;
    }

    // 给item的控件绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The id is stored even before the player is ready, and onReady cues it then. The
        // thumbnail uses the high image and falls back to the default one when there is no high
        // entry.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).cueVideo3(items.get(position).getId());
            if (items.get(position).getSnippet().getThumbnails().getHigh() != null) {
                ImageLoader.load(context, items.get(position).getSnippet().getThumbnails().getHigh().getUrl(), ((ViewHolder) holder).thumbnail);
            } else {
                ImageLoader.load(context, items.get(position).getSnippet().getThumbnails().getDefaultX().getUrl(), ((ViewHolder) holder).thumbnail);
            }
        } else if (holder instanceof ContainerViewHolder) {
            ContainerViewHolder viewHolder = (ContainerViewHolder) holder;
            // Loads an ad only into an empty container and only after privacy consent, so
            // rebinding a page that already holds an ad requests no new one.
            if (viewHolder.container.getChildCount() == 0 && AppHelper.isPrivacyAccepted()) {
                MyApp.appLovinManager.loadFeedAd2(viewHolder.container);
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof ViewHolder) {
            // Only a first payload of "1" acts: it loads and plays the video when the item's auto
            // flag is set and only cues it otherwise. Any other payload does nothing.
            if (payloads.size() > 0) {
                if ("1".equals(payloads.get(0))) {
                    if (items.get(position).isAuto()) {
                        ((ViewHolder) holder).loadVideo(items.get(position).getId());
                    } else {
                        ((ViewHolder) holder).cueVideo3(items.get(position).getId());
                    }
                }
            } else {
                // With no payloads, the base method calls the full two-argument bind above.
                super.onBindViewHolder(holder, position, payloads);
            }
        } else if (holder instanceof ContainerViewHolder) {
            // Ad pages always take the full bind, whose empty-container check prevents duplicate
            // ads.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    // Item type 1 is an ad page.
    @Override
    public int getItemViewType(int position) {
        // Any other value gets a player page in onCreateViewHolder.
        return items.get(position).getItemType();
    }

    // item的总数
    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ContainerViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        protected ContainerViewHolder(FrameLayout container) {
            super(container);
            this.container = container;
        }
    }


    /**
     * Holder for one player page; player stays null until onReady, and every playback method
     * returns early until then.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements LifecycleObserver, Observer, View.OnClickListener {
        public YouTubePlayerView playerView;
        public YouTubePlayer player;
        public String videoId;
        public ImageView thumbnail;
        public OnItemClickListener clickListener;

        //构造函数
        public ViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            // The listener is captured at creation, so setOnItemClickListener must be called
            // before holders are built; with null, no click handler is installed.
            if (clickListener != null) {
                itemView.setOnClickListener(this);
            }
            lifecycle.addObserver(this);
            GlobalObservable.getInstance().addObserver(this);
            playerView = (YouTubePlayerView) itemView.findViewById(R.id.youtube_player_view);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            View customPlayerUi = playerView.inflateCustomPlayerUi(R.layout.custom_player_ui);

            AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
                @Override
                public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);
                    // Each progress tick sets the global sound flag and records the second in the
                    // adapter-wide field.
                    AppConstants.isSoundOn = true;
                    currentSecond = second;
                }

                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    player = youTubePlayer;
                    PlayerFullScreenHelper fullScreenHelper = new PlayerFullScreenHelper(context, customPlayerUi, player, playerView);
                    player.addListener(fullScreenHelper);
                    playerView.addFullScreenListener(fullScreenHelper);
                    // Cues whatever id was bound before readiness, so an early bind is not lost;
                    // it does not autoplay even if loadVideo was the earlier call.
                    player.cueVideo(videoId, 0);
                }

                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    // The thumbnail covers the player in every state except PLAYING.
                    if (state == PlayerConstants.PlayerState.PLAYING) {
                        thumbnail.setVisibility(View.GONE);
                    } else {
                        thumbnail.setVisibility(View.VISIBLE);
                    }
                }
            };

            IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                    .controls(0)
                    .build();

            playerView.initialize(listener, options);
        }

        public void cueVideo3(String videoId) {
            this.videoId = videoId;
            if (player == null) {
                return;
            }
            player.cueVideo(videoId, 0);
        }

        /**
         * Works like cueVideo3 but starts playback at once; before readiness it only records the
         * id for onReady to cue.
         */
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            if (player == null) {
                return;
            }
            player.loadVideo(videoId, 0);
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(v, getLayoutPosition());
        }

        /**
         * Clears the auto flag on every item, not just this one, so a later payload "1" bind only
         * cues; then it pauses this player.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void pause() {
            if (player == null) {
                return;
            }
            for (YoutubeVideoListBean.ItemsBean bean : items) {
                bean.setAuto(false);
            }
            player.pause();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void release() {
            GlobalObservable.getInstance().deleteObserver(this);
        }

        @Override
        public void update(Observable o, Object arg) {
            if (player == null) {
                return;
            }
            for (YoutubeVideoListBean.ItemsBean bean : items) {
                bean.setAuto(false);
            }
            player.pause();
        }
    }
}
