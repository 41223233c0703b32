package unnamed;

/**
 * What the screens post to each other on the EventBus: a type and an optional payload. A sender
 * and its receivers use the same EventType.
 */
public class EventMessage<T> {
    private final EventType type;
    private T data;

    public EventMessage(EventType type) {
        this.type = type;
    }

    public EventMessage(EventType type, T data) {
        this.type = type;
        this.data = data;
    }

    public EventType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public enum EventType {
        NONE,
        DEFAULT,
        /** Sticky: the ad SDKs are set up (MyApp). */
        SDK_INIT,
        AD_LOADED,
        /** A rewarded ad was shown (daily ad task). */
        AD_SHOW,
        /** The balance changed; receivers re-read the saved user. */
        UPDATE_COIN,
        /** The coins-per-dollar rate changed (data: the rate). */
        UPDATE_FIXED,
        /** A third-party account was bound: profile and login task. */
        LOGIN_SUCCESS,
        LOGIN_STATE_CHANGED,
        /** Ask a guest to bind an account. */
        REQUEST_LOGIN,
        /** The bind dialog was closed without binding. */
        LOGINOUT,
        /** Open the withdraw list. */
        WITHDRAW,
        /** Open the withdraw list pointing at a tier the balance reaches. */
        SHOW_WITHDRAW,
        /** A withdraw condition was met (login, unlock, ads): check the chosen tier again. */
        CONTINUE_WITHDRAW,
        REFRESH_WITHDRAW,
        /** Bubble refill tick (data 1 or 0, per receiver). */
        SHOW_BUBBLE,
        UPDATE_BUBBLE_TEXT,
        /** Claimable video-reward slots (data: count). */
        VIDEO_COUNT,
        /** Coins per video (data). */
        VIDEO_REWARD_COIN,
        /** The new-user gift is available (data: its value). */
        NEW_WELFARE,
        NEW_USER_GIFT_DIALOG_DISMISS,
        /** A game screen opened. */
        START_INGAME,
        /** A game screen closed (data: its task number). */
        GAME_PLAYED,
        TASK_REFRESH,
        /** Select a main tab (data: index). */
        SWITCH_TAB,
        SCROLL_TO_SIGN,
        LUCK_PAN_SPIN,
        /** A one-minute video was watched. */
        ONE_MIN_VIDEO_WATCHED,
        /** An inviter's code was bound. */
        INVITE_CODE_BOUND,
        /** The limit wheel stopped (data: its answer). */
        LIMIT_LUCK_PAN,
        /** The last dialog closed (data: whether to play the coin animation). */
        PLAY_ANIM,
        DIALOG_DISMISS,
        ANIMATION_END,
        GET_DAY_LP,
        COIN_COUNT,
        LOO_ONE_MIN,
        LOO_ONE_MIN_ONE,
        LOO_ONE_MIN_TWO,
        POSITION,
        DELAY_INDEX,
        SHOW_FB_4,
        SHOW_FIRST_PAGE,
        SHOW_NOVICE_GUIDE,
        RESERVED,
        SIGN_TOGGLE_CHANGED,
        SYNC_CONFIG,
        SYNC_DATA,
        GUIDE_INVTEDIT_SUCCESS,
        VIDEO_PAUSED,
        VIDEO_PLAYING
    }
}
