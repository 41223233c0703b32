/*
 * Holds process-wide state as public static fields that any code can read or reassign: strings
 * named as storage keys, session values such as the user info and token, counters, flags, position
 * arrays and shared lists. No field is final, so each value below holds only until something
 * writes it. Nothing here is volatile or synchronized, so a write made on one thread is not
 * guaranteed to be visible on another.
 */
package unnamed;

import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.InfoBean;

import java.util.ArrayList;
import java.util.List;

public class AppConstants {
    public static String UserInfoKey = "userinfo";
    public static String id = "";
    public static String LpListKey = "lpList";
    public static String BoxListKey = "boxList";
    public static String IsGetDayVideoKey = "isGetDayVideo";
    public static String IsGetDayLpKey = "isGetDayLp";
    public static String FirstOpenKey = "firstOpen";
    public static String LookOneMinVideoKey = "lookOneMinVideo";
    public static String nickName = "";
    public static String token = "";
    /**
     * Null until assigned, unlike id, nickName and token, which start as empty strings; readers
     * must handle an unset session.
     */
    public static InfoBean userInfo;

    public static boolean isRefresh;
    public static boolean isPause;
    /**
     * Both lists are unsynchronized ArrayLists created once at class load; changing them in place
     * keeps every holder of the reference in step, while reassigning the field does not.
     */
    public static List<String> laserList = new ArrayList<>();
    public static List<ActListBean.BxhdBean> nativeBox = new ArrayList<>();

    /**
     * The value ends with '?', so any text appended to it becomes the query string.
     */
    public static String sharUrl = "https://app.example/share.html?";
    public static String title = "";
    public static String body = "";
    public static String BoxTi = "1";
    public static int laser = 0;
    public static int max = 0;
    public static int min = 0;
    public static int touchCount = 0;
    //签到
    public static String daySignNeedVideoNumKey = "daySignNeedVideoNum";
    public static String DaySignVideoNumKey = "daySignVideoNum";
    public static String SignDayKey = "signDay";
    public static String SignTimeKey = "signTime";

    public static String VideoRewardNumTolKey = "videoRewardNumTol";
    public static String VideoRewardNumKey = "videoRewardNum";
    public static String VideoRewardCoinKey = "videoRewardCoin";
    public static String Video_can_getKey = "videoRewardCanGetNuM";
    public static String Add_video_can_getKey = "isCanAddVideoNum";
    public static int daySignCount = 0;
    public static int maxVideoCount = 50;
    public static boolean isMusicStart = true;
    /**
     * Two-element array, enough for one x/y pair; like location further down it is shared, so each
     * write replaces the previous pair.
     */
    public static int[] MeterPositionInt = new int[2];
    public static int i = 0;
    public static boolean isOpenEyes = false;
    public static boolean isSuccess = false;

    public static int third_reword;

    /**
     * showing, isDialog, isShowing and isShowDialog are four separate flags; setting one leaves
     * the others unchanged.
     */
    public static boolean showing;
    public static int currentPosition = 0; //当前position
    public static int prePosition = 0; //前一个position
    public static int pageSize = 10;
    public static int SECOND_VIDEO = 120;
    public static boolean isDialog = false;
    public static int videoCount = 0;
    public static int adCount = 0;
    public static int doubleCount = 5;
    public static boolean isAddIng = true;

    public static int loopCount = 0;
    public static int maxSlotNum = 20;

    public static String isShowTipsDialog = "isShowTxDialog";
    public static String slotCoin = "slotCoin";
    public static String slotNum = "slotNum";
    public static int currentSlotNum = 0;

    public static boolean isCanAddSlotNum = true;

    public static int slotCount = 0;

    public static int SECOND_SLOT = 15;
    public static String gameSpin = "gameSpin";
    public static String gameSpinShow = "gameSpinShow";

    //缓存（AppHelper 懒加载）
    public static List<ActListBean.BxhdBean> activityList = new ArrayList<>();
    public static List<String> pendingNames = new ArrayList<>();
    public static String shareText = "";
    public static String shareTitle = "";

    //存储 key
    public static String nickname = "nickname"; // 今日玩游戏任务已领取
    /**
     * The value is the literal "userId", not an identifier; this is a separate field from id.
     */
    public static String userId = "userId"; // 24 小时礼包已领取
    public static String isTimerStopKey = "isTimerStop";

    //运行时状态
    public static int index = 0; // 金币图标的左边距
    public static int[] location = new int[2]; // 金币图标在屏幕上的位置
    public static int position = 0; // 打开的弹窗数
    public static int lastPosition = 0;
    public static int tempValue = 0; // 已计时的视频秒数
    public static int pageCount = 3; // 游戏任务完成需要玩的次数
    public static int pendingCount = 0;
    public static int retryCount = 0;
    public static int errorCount = 0;
    public static int clickCount = 0;
    public static int cacheCount = 0;
    public static int cardCloseCount = 0;
    public static int loadCount = 0;
    public static int tapCount = 0;
    public static int slotSpinCount = 0;
    public static int slotIndex = 0;
    public static boolean isShowing = false;
    public static boolean isShowDialog = false;
    public static boolean isSoundOn = false;
    public static boolean isAutoPlay = false;
    public static boolean isEnabled = false;
    public static boolean isFlagSet = false;
    public static boolean isDoubleGet = false;
    public static boolean isSlotEnabled = false;
    public static boolean coinRewardPending = false;
    public static boolean doubleRewardPending = false;
}
