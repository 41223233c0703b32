package unnamed;

import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.BindCodeBean;
import com.dorbefen.app.bean.CardListBean;
import com.dorbefen.app.bean.EstimateBean;
import com.dorbefen.app.bean.InviteInfoBean;
import com.dorbefen.app.bean.InvitePushListBean;
import com.dorbefen.app.bean.LimitAddProBean;
import com.dorbefen.app.bean.LimitInfoBean;
import com.dorbefen.app.bean.LimitLuckLpBean;
import com.dorbefen.app.bean.LoginBean;
import com.dorbefen.app.bean.LpBean;
import com.dorbefen.app.bean.NewGameListBean;
import com.dorbefen.app.bean.NewTestGameBean;
import com.dorbefen.app.bean.OutLoginBean;
import com.dorbefen.app.bean.RobotBean;
import com.dorbefen.app.bean.StartLimitBean;
import com.dorbefen.app.bean.SuccessListBean;
import com.dorbefen.app.bean.VideoRewardBean;
import com.dorbefen.app.bean.YouTubeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's endpoints. Every call is a form POST under api/ whose fields are the common params,
 * the user's token, the call's own arguments and the sign ({@link #params}); the answer is the
 * envelope {"code":1,"message":"...","data":{...}}, a failure code 0 with the reason in message.
 * Endpoints that grant or spend coins answer the new balance in data.coin, not the change.
 */
public interface ApiService {

    /** Common params, the user's token and the given key/value pairs, signed. */
    static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> params = (HashMap<String, String>) ParamsUtils.newParams();
        params.put("token", AppHelper.getUserInfo().getToken());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        params.put("sign", ParamsUtils.sign(params));
        return params;
    }

    /** Finds or makes the device's user (no token yet): data {info: user, method: payout method}. */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<ApiResponse<LoginBean>> login(@FieldMap Map<String, String> params);

    /** Binds a Google/Facebook account (login_type and the provider's strings): data {info}. */
    @FormUrlEncoded
    @POST("api/user/bind_third")
    Observable<ApiResponse<OutLoginBean>> bindThirdParty(@FieldMap Map<String, String> params);

    /** Latest credits from invited friends: data {info: [{username, head_img_url, coin}]}. */
    @FormUrlEncoded
    @POST("api/invite/push_list")
    Observable<ApiResponse<InvitePushListBean>> getInvitePushList(@FieldMap Map<String, String> params);

    /** Bubble/balloon or game-entry reward (type): data {coin}. */
    @FormUrlEncoded
    @POST("api/reward/bubble")
    Observable<ApiResponse<Object>> claimBubbleReward(@FieldMap Map<String, String> params);

    /** Video coin-box reward: data {coin, count: video rewards left today}. */
    @FormUrlEncoded
    @POST("api/video/reward")
    Observable<ApiResponse<VideoRewardBean>> claimVideoReward(@FieldMap Map<String, String> params);

    /** Binds the inviter's code (invite_code): data {coin, father_info}. */
    @FormUrlEncoded
    @POST("api/invite/bind_code")
    Observable<ApiResponse<BindCodeBean>> bindInviteCode(@FieldMap Map<String, String> params);

    /** Stores feedback images (image0.. as base64): data {urls: [...]}. */
    @FormUrlEncoded
    @POST("api/feedback/upload")
    Observable<ApiResponse<Map<String, List<String>>>> uploadFeedbackImages(@FieldMap Map<String, String> params);

    /** Stores a feedback text (content): data {}. */
    @FormUrlEncoded
    @POST("api/feedback/submit")
    Observable<ApiResponse<Object>> submitFeedback(@FieldMap Map<String, String> params);

    /** A page (page) of invited friends: data {info: {friend id: {username, head_img_url, reward}}}. */
    @FormUrlEncoded
    @POST("api/invite/friend_list")
    Observable<ApiResponse<Object>> getFriendList(@FieldMap Map<String, String> params);

    /** Invite centre: totals, share url, reward rules, yesterday's friend earnings, about text. */
    @FormUrlEncoded
    @POST("api/invite/info")
    Observable<ApiResponse<InviteInfoBean>> getInviteInfo(@FieldMap Map<String, String> params);

    /** Recent withdrawals of all users: data {withdraw_list: [{amount, username, head_img_url}]}. */
    @FormUrlEncoded
    @POST("api/withdraw/success_list")
    Observable<ApiResponse<SuccessListBean>> getWithdrawSuccessList(@FieldMap Map<String, String> params);

    /** Display users for the marquees: data [{username, img}]. */
    @FormUrlEncoded
    @POST("api/user/robot_list")
    Observable<ApiResponse<List<RobotBean.DataBean>>> getRobotList(@FieldMap Map<String, String> params);

    /** A page (page) of the user's withdrawals: data {withdraw_list: [...]}. */
    @FormUrlEncoded
    @POST("api/withdraw/history")
    Observable<ApiResponse<Object>> getWithdrawHistory(@FieldMap Map<String, String> params);

    /** Opens the coin box with the given id: data {coin}. */
    @FormUrlEncoded
    @POST("api/box/receive")
    Observable<ApiResponse<Object>> receiveBoxCoin(@FieldMap Map<String, String> params);

    /** Video categories: data {info: JSON text of {items: [{id, snippet}]}}. */
    @FormUrlEncoded
    @POST("api/youtube/categories")
    Observable<ApiResponse<YouTubeBean>> getVideoCategories(@FieldMap Map<String, String> params);

    /** A page (category_id, page_token) of videos: data {info: JSON text of {items, nextPageToken}}. */
    @FormUrlEncoded
    @POST("api/youtube/videos")
    Observable<ApiResponse<YouTubeBean>> getVideoList(@FieldMap Map<String, String> params);

    /** Withdraw config: data {coin, fixed, gear, amazon_card, videos, withdraw_method}. */
    @FormUrlEncoded
    @POST("api/withdraw/info")
    Observable<ApiResponse<Object>> getWithdrawInfo(@FieldMap Map<String, String> params);

    /** The earn tab's state for today: sign-in, boxes, tasks, wheel, gifts. */
    @FormUrlEncoded
    @POST("api/act/list")
    Observable<ApiResponse<ActListBean>> getActList(@FieldMap Map<String, String> params);

    /** The gift 24 hours after sign-up: data {coin}. */
    @FormUrlEncoded
    @POST("api/reward/welfare24")
    Observable<ApiResponse<Object>> receive24hReward(@FieldMap Map<String, String> params);

    /** A daily task's reward (type video, lpList, gksp or wjcyx): data {coin}. */
    @FormUrlEncoded
    @POST("api/task/daily_reward")
    Observable<ApiResponse<Object>> receiveTaskReward(@FieldMap Map<String, String> params);

    /** The reward for binding an account: data {coin}. */
    @FormUrlEncoded
    @POST("api/reward/login")
    Observable<ApiResponse<Object>> receiveLoginReward(@FieldMap Map<String, String> params);

    /** Today's 7-day sign-in reward: data {coin}. */
    @FormUrlEncoded
    @POST("api/sign/reward")
    Observable<ApiResponse<Object>> receiveSignReward(@FieldMap Map<String, String> params);

    /** The limited-time withdrawal: data {is_start, process, count_down, status, num, lp}. */
    @FormUrlEncoded
    @POST("api/limit/info")
    Observable<ApiResponse<LimitInfoBean>> getLimitInfo(@FieldMap Map<String, String> params);

    /** Starts the limited-time withdrawal: data {count_down}. */
    @FormUrlEncoded
    @POST("api/limit/start")
    Observable<ApiResponse<StartLimitBean>> startLimit(@FieldMap Map<String, String> params);

    /** Adds progress after a watched ad: data {process, status}. */
    @FormUrlEncoded
    @POST("api/limit/add_progress")
    Observable<ApiResponse<LimitAddProBean>> addLimitProgress(@FieldMap Map<String, String> params);

    /** Spins the limit wheel: data {id: 1-based cell, num, status, process}. */
    @FormUrlEncoded
    @POST("api/limit/spin")
    Observable<ApiResponse<LimitLuckLpBean>> spinLimitLuckPan(@FieldMap Map<String, String> params);

    /** Spins the daily luck wheel: data {lpkey: 1-based cell, total_coin: new balance}. */
    @FormUrlEncoded
    @POST("api/luckpan/spin")
    Observable<ApiResponse<LpBean>> spinLuckPan(@FieldMap Map<String, String> params);

    /** Third-party game list (page: items shown, type_id): data {code, data: {list: [...]}}. */
    @FormUrlEncoded
    @POST("api/game/list")
    Observable<ApiResponse<Object>> getGameList(@FieldMap Map<String, String> params);

    /** Game catalogue: data {gameList: [{type, playUrl, num, coin, name, gameImg}]}. */
    @FormUrlEncoded
    @POST("api/game/new_list")
    Observable<ApiResponse<NewGameListBean>> getNewGameList(@FieldMap Map<String, String> params);

    /** Game catalogue for a sign-in day (day): data {gameList: [{link, num, coin, title, icon}]}. */
    @FormUrlEncoded
    @POST("api/game/test_list")
    Observable<ApiResponse<NewTestGameBean>> getTestGameList(@FieldMap Map<String, String> params);

    /** Today's scratch cards: data {num, info: [{id, coin, type}]}. */
    @FormUrlEncoded
    @POST("api/card/list")
    Observable<ApiResponse<CardListBean>> getCardList(@FieldMap Map<String, String> params);

    /** A scratch card's prize (coin, type): data {coin}. */
    @FormUrlEncoded
    @POST("api/card/receive")
    Observable<ApiResponse<Object>> receiveCardCoin(@FieldMap Map<String, String> params);

    /** A game task's reward (coin, or game_id): data {coin}. */
    @FormUrlEncoded
    @POST("api/task/game_reward")
    Observable<ApiResponse<Object>> receiveGameReward(@FieldMap Map<String, String> params);

    /** Whether the amount is unlocked for withdrawal: data {status, amount, sy}. */
    @FormUrlEncoded
    @POST("api/withdraw/estimate")
    Observable<ApiResponse<EstimateBean>> estimateWithdraw(@FieldMap Map<String, String> params);

    /** Withdraws amount by method_id with the method's form fields: data {coin}, message. */
    @FormUrlEncoded
    @POST("api/withdraw/apply")
    Observable<ApiResponse<Object>> withdraw(@FieldMap Map<String, String> params);

    /** Withdraws amount as a gift card sent to email: data {coin}, message. */
    @FormUrlEncoded
    @POST("api/withdraw/amazon")
    Observable<ApiResponse<Object>> withdrawAmazon(@FieldMap Map<String, String> params);

    /** Grants the last reward once more: data {coin}. */
    @FormUrlEncoded
    @POST("api/reward/double")
    Observable<ApiResponse<Object>> doubleReward(@FieldMap Map<String, String> params);

    /** The one-time new-user gift: data {coin}. */
    @FormUrlEncoded
    @POST("api/reward/new_user_gift")
    Observable<ApiResponse<Object>> receiveNewUserGift(@FieldMap Map<String, String> params);

    /** Reports an ad event (action): data {}. */
    @FormUrlEncoded
    @POST("api/ad/report")
    Observable<ApiResponse<Object>> reportAd(@FieldMap Map<String, String> params);
}
