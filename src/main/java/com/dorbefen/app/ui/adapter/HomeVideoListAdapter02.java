/*
 * Runs a home feed in which each video row embeds an inline YouTube player and ad rows hold a feed
 * ad. Each video holder starts the player in its constructor. The player exists only after
 * onReady, so cueVideo2 and loadVideo2 just store the id until then, and onReady cues whatever id
 * was stored last. Holders share the adapter's items list, lifecycle and currentSecond. Each
 * holder pauses its player and clears every item's auto flag when the host lifecycle pauses or
 * when GlobalObservable notifies. Payload "1" switches a row's video and payload "2" redraws its
 * like icon.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import unnamed.AppHelper;
import unnamed.AppConstants;
import unnamed.EventMessage;
import unnamed.GlobalObservable;
import unnamed.ImageLoader;
import unnamed.MathUtils;
import unnamed.OnItemClickListener;
import unnamed.PlayerFullScreenHelper;

public class HomeVideoListAdapter02 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<YoutubeVideoListBean.ItemsBean> items;
    /**
     * Handed to each video holder when it is created, so it must be set before rows are created.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Host lifecycle: both the player views and the holders subscribe to it.
     */
    public Lifecycle lifecycle;
    /**
     * Last playback second reported by any row's player. It is shared by all holders, so it
     * reflects whichever player reported most recently.
     */
    public float currentSecond = 0.0F;

    public HomeVideoListAdapter02(Context context, List<YoutubeVideoListBean.ItemsBean> videoList, Lifecycle lifecycle) {
        this.context = context;
        // The list is kept by reference, so changes made elsewhere show up here and the pause
        // paths change the caller's items.
        this.items = videoList;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Stores the id and cues it if the player is ready; if not, onReady cues it later.
            viewHolder.cueVideo2(items.get(position).getId());
            ImageLoader.load(context, items.get(position).getSnippet().getThumbnails().getDefaultX().getUrl(),
                    viewHolder.avatar);
            // Unlike the multi-type adapter, there is no medium fallback: the cover is the high
            // thumbnail, else the default one.
            if (items.get(position).getSnippet().getThumbnails().getHigh() != null) {
                ImageLoader.load(context, items.get(position).getSnippet().getThumbnails().getHigh().getUrl(), viewHolder.thumbnail);
            } else {
                ImageLoader.load(context, items.get(position).getSnippet().getThumbnails().getDefaultX().getUrl(), viewHolder.thumbnail);
            }
            viewHolder.channelTitle.setText(items.get(position).getSnippet().getChannelTitle());
            viewHolder.title.setText(items.get(position).getSnippet().getTitle());
            // Shows the adapter position as plain text.
            viewHolder.positionText.setText("" + position);
            // Only the part before "T" is shown. publishedAt must be non-null and contain "T"
            // whenever a view count exists, since indexOf returns -1 otherwise and substring(0,
            // -1) throws.
            String publishedTime = items.get(position).getSnippet().getPublishedAt();
            if (items.get(position).getStatistics() != null) {
                if (items.get(position).getStatistics().getLikeCount() != null) {
                    // Like counts over four characters are passed with 1000.0 and 2 to
                    // MathUtils.divide and suffixed with "k", e.g. "12345"; shorter ones are shown
                    // as given.
                    if (items.get(position).getStatistics().getLikeCount().length() > 4) {
                        viewHolder.likeCount.setText(MathUtils.divide(Integer.valueOf(items.get(position).getStatistics().getLikeCount()).intValue(), 1000.0, 2) + "k");
                    } else {
                        viewHolder.likeCount.setText(items.get(position).getStatistics().getLikeCount());
                    }
                }
                if (items.get(position).getStatistics().getViewCount() != null) {
                    // View counts are parsed with Long.parseLong, so values past the int range
                    // parse here, whereas the like count above must fit an int.
                    if (items.get(position).getStatistics().getViewCount().length() > 4) {
                        viewHolder.viewCount.setText(MathUtils.divide(Long.parseLong(items.get(position).getStatistics().getViewCount()), 1000.0, 2) + "k  ·  " + publishedTime.substring(0, publishedTime.indexOf("T")));
                    } else {
                        viewHolder.viewCount.setText(items.get(position).getStatistics().getViewCount() + "  ·  " + publishedTime.substring(0, publishedTime.indexOf("T")));
                    }
                }
            }
            if (items.get(position).isZan()) {
                viewHolder.likeIcon.setBackgroundResource(R.mipmap.like2);
            } else {
                viewHolder.likeIcon.setBackgroundResource(R.mipmap.like1);
            }
        } else if (holder instanceof ContainerViewHolder) {
            ContainerViewHolder containerViewHolder = (ContainerViewHolder) holder;
            // The ad loads only into an empty container, so rebinding a holder that already shows
            // an ad does not load a second one. The privacy check must also pass.
            if (containerViewHolder.container.getChildCount() == 0 && AppHelper.isPrivacyAccepted()) {
                MyApp.appLovinManager.loadFeedAd2(containerViewHolder.container);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 0 and 1 come from getItemViewType, so one of the two branches always runs.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false);
                // The inflated player view is registered on the host lifecycle so it receives its
                // lifecycle events.
                lifecycle.addObserver((LifecycleObserver) view.findViewById(R.id.player_view));
                // The listener is captured now; changing itemClickListener later does not reach
                // holders that already exist.
                viewHolder = new ViewHolder(view, itemClickListener);
                break;
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_ad, parent, false);
                viewHolder = new ContainerViewHolder(view2);
                break;

        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int ret = 0;
        // Item type 1 means an ad row; every other value falls back to the video row (0).
        if (items.get(position).getItemType() == 1){
            ret = 1;
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Call this before the list is first laid out, because holders copy the listener when they are
     * created.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof ViewHolder) {
            // Only the first payload is read; values other than "1" and "2" leave the row
            // unchanged.
            if (payloads.size() > 0) {
                // "1": switch the video (autoplay or cue), "2": refresh the like icon
                if ("1".equals(payloads.get(0))) {
                    // An item marked auto gets loadVideo, which starts playback; otherwise the
                    // video is only cued and waits for the user.
                    if (items.get(position).isAuto()) {
                        ((ViewHolder) holder).loadVideo2(items.get(position).getId());
                    } else {
                        ((ViewHolder) holder).cueVideo2(items.get(position).getId());
                    }
                } else if ("2".equals(payloads.get(0))) {
                    if (items.get(position).isZan()) {
                        ((ViewHolder) holder).likeIcon.setBackgroundResource(R.mipmap.like2);
                    } else {
                        ((ViewHolder) holder).likeIcon.setBackgroundResource(R.mipmap.like1);
                    }
                }
            } else {
                // With no payloads, RecyclerView's default routes to the two-argument
                // onBindViewHolder, i.e. a full bind.
                super.onBindViewHolder(holder, position, payloads);
            }

        } else if (holder instanceof ContainerViewHolder) {
            // Ad rows ignore payloads and always take the full bind path.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Read by the host to learn where the most recently reporting player is.
     */
    public float getCurrentSecond() {
        return currentSecond;
    }

    /**
     * One video row holding its own YouTube player. It listens to host lifecycle events,
     * GlobalObservable notifications and clicks on its action views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements LifecycleObserver, Observer, View.OnClickListener {
        /**
         * Tracks this row's mute state; it starts unmuted.
         */
        public boolean muted = false;
        public TextView channelTitle;
        public TextView title;
        public TextView likeCount;
        public OnItemClickListener clickListener;
        public ImageView likeIcon, muteIcon;
        public YouTubePlayerView playerView;
        /**
         * Null until the player reports onReady; every player call below checks for this.
         */
        public YouTubePlayer youTubePlayer;
        public CircleImageView avatar;
        public ImageView thumbnail;
        /**
         * The last id requested for this row, used by onReady and by the replay button.
         */
        public String videoId;
        public FrameLayout playerContainer;
        public ProgressBar progressBar;
        public LinearLayout likeLayout, reportLayout, collectLayout, followLayout;
        public RelativeLayout shareLayout, commentLayout, favoriteLayout, muteLayout;
        public LinearLayout endedLayout, moreLayout, extraLayout, playLayout, downloadLayout;
        public TextView viewCount, positionText;

        @Override
        public void onClick(View v) {
            // Every registered action view reports itself and the current layout position, so the
            // listener tells actions apart by the view passed in.
            clickListener.onItemClick(v, getLayoutPosition());
        }

        public ViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            // Both registrations are undone in release on ON_DESTROY.
            lifecycle.addObserver(this);
            GlobalObservable.getInstance().addObserver(this);
            avatar = itemView.findViewById(R.id.iv_avatar);
            channelTitle = itemView.findViewById(R.id.tv_user_nick);
            title = itemView.findViewById(R.id.tv_title);
            likeCount = itemView.findViewById(R.id.tv_like_count);
            TextView shareCount = itemView.findViewById(R.id.tv_share_count);
            playerView = itemView.findViewById(R.id.player_view);
            thumbnail = itemView.findViewById(R.id.iv_video_cover);
            progressBar = itemView.findViewById(R.id.progress_bar);
            playerContainer = itemView.findViewById(R.id.fl_player_container);
            likeLayout = itemView.findViewById(R.id.iv_like_layout);
            muteLayout = itemView.findViewById(R.id.iv_mute_layout);
            muteIcon = itemView.findViewById(R.id.iv_mute);
            viewCount = itemView.findViewById(R.id.tv_view_count);
            positionText = itemView.findViewById(R.id.tv_position);
            shareLayout = itemView.findViewById(R.id.iv_share_layout);
            commentLayout = itemView.findViewById(R.id.iv_comment_layout);
            favoriteLayout = itemView.findViewById(R.id.iv_favorite_layout);
            endedLayout = itemView.findViewById(R.id.ll_ended_layout);
            playLayout = itemView.findViewById(R.id.ll_play);
            downloadLayout = itemView.findViewById(R.id.ll_download);
            reportLayout = itemView.findViewById(R.id.ll_report);
            collectLayout = itemView.findViewById(R.id.ll_collect);
            followLayout = itemView.findViewById(R.id.ll_follow);
            moreLayout = itemView.findViewById(R.id.ll_more);
            extraLayout = itemView.findViewById(R.id.ll_extra);
            likeIcon = itemView.findViewById(R.id.iv_like_icon);

            // These views all route through onClick above to the shared item listener.
            likeLayout.setOnClickListener(this);
            title.setOnClickListener(this);
            shareLayout.setOnClickListener(this);
            commentLayout.setOnClickListener(this);
            favoriteLayout.setOnClickListener(this);
            downloadLayout.setOnClickListener(this);
            reportLayout.setOnClickListener(this);
            collectLayout.setOnClickListener(this);
            followLayout.setOnClickListener(this);
            moreLayout.setOnClickListener(this);
            extraLayout.setOnClickListener(this);

            muteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Muted goes to unMute with the volume-on icon, and unmuted goes to mute with
                    // the volume-off icon. The flag flips after each tap.
                    if (muted) {
                        if (youTubePlayer != null) {
                            youTubePlayer.unMute();
                            muteIcon.setBackgroundResource(R.mipmap.volume_on);
                        }
                    } else {
                        if (youTubePlayer != null) {
                            youTubePlayer.mute();
                            muteIcon.setBackgroundResource(R.mipmap.volume_off);
                        }
                    }
                    muted = !muted;
                }
            });

            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (youTubePlayer != null) {
                        // Replays the stored video from second 0, e.g. from the ended overlay.
                        youTubePlayer.loadVideo(videoId, 0);
                    }
                }
            });

            // The custom controls replace the default player UI and are handed to
            // PlayerFullScreenHelper once the player is ready.
            View customUi = playerView.inflateCustomPlayerUi(R.layout.youtube_player_custom_ui);
            AbstractYouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
                @Override
                public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);
                    // Any progress tick marks sound as on globally and updates the adapter-wide
                    // currentSecond.
                    AppConstants.isSoundOn = true;
                    currentSecond = second;
                }

                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // From here on the holder can drive the player. The id stored by an earlier
                    // bind is cued now, because cueVideo2 could not do so before readiness.
                    ViewHolder.this.youTubePlayer = youTubePlayer;
                    PlayerFullScreenHelper fullScreenHelper = new PlayerFullScreenHelper(context, customUi, youTubePlayer, playerView);
                    youTubePlayer.addListener(fullScreenHelper);
                    playerView.addFullScreenListener(fullScreenHelper);
                    youTubePlayer.cueVideo(videoId, 0);
                }

                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    // The spinner shows only while buffering. Playing, paused, cued and unstarted
                    // hide it, and other states leave it as it was.
                    if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.VIDEO_CUED) {
                        progressBar.setVisibility(View.GONE);
                    } else if (state == PlayerConstants.PlayerState.BUFFERING) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else if (state == PlayerConstants.PlayerState.UNSTARTED) {
                        progressBar.setVisibility(View.GONE);
                    }

                    if (state == PlayerConstants.PlayerState.PLAYING) {
                        // The player container is hidden only while playing and visible in every
                        // other state.
                        playerContainer.setVisibility(View.GONE);
                    } else {
                        playerContainer.setVisibility(View.VISIBLE);
                    }

                    // The ended overlay, with its replay option, appears only in the ENDED state.
                    if (state == PlayerConstants.PlayerState.ENDED) {
                        endedLayout.setVisibility(View.VISIBLE);
                    } else {
                        endedLayout.setVisibility(View.GONE);
                    }

                    if (state == PlayerConstants.PlayerState.PLAYING) {
                        // Play and pause/end events carry this row's adapter position to EventBus
                        // subscribers and set the global sound flag to match.
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.VIDEO_PLAYING, getAdapterPosition()));
                        AppConstants.isSoundOn = true;
                    } else if (state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.ENDED) {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.VIDEO_PAUSED, getAdapterPosition()));
                        AppConstants.isSoundOn = false;
                    }
                }
            };
            // controls(0) turns off the iframe's own controls; the custom UI takes their place.
            IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(0).build();
            playerView.initialize(playerListener, options);
        }

        /**
         * Cues without playing. The id is stored first, so onReady uses it if the player is not
         * ready yet.
         */
        public void cueVideo2(String videoId) {
            this.videoId = videoId;
            if (youTubePlayer == null) return;
            youTubePlayer.cueVideo(videoId, 0);
        }

        /**
         * Same as cueVideo2, but starts playback right away when the player is ready.
         */
        public void loadVideo2(String videoId) {
            this.videoId = videoId;
            if (youTubePlayer == null) return;
            youTubePlayer.loadVideo(videoId, 0);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void pause() {
            // Skipped entirely before onReady, so in that case the auto flags are not cleared
            // either.
            if (youTubePlayer == null) return;
            // Clears auto on every item, not just this row's, so a later payload "1" rebind cues
            // instead of autoplaying.
            for (YoutubeVideoListBean.ItemsBean item : items) {
                item.setAuto(false);
            }
            youTubePlayer.pause();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void release() {
            // Unhooks this holder from both sources registered in the constructor.
            GlobalObservable.getInstance().deleteObserver(this);
            lifecycle.removeObserver(this);
        }

        @Override
        public void update(Observable o, Object arg) {
            // Any GlobalObservable notification, whatever its argument, pauses this row exactly as
            // the ON_PAUSE handler does.
            if (youTubePlayer == null) return;
            for (YoutubeVideoListBean.ItemsBean item : items) {
                item.setAuto(false);
            }
            youTubePlayer.pause();
        }
    }

    /**
     * Ad row: just the frame that the feed ad is loaded into during bind.
     */
    public class ContainerViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        public ContainerViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fl_ad_container);
        }
    }
}
