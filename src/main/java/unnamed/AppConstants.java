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
    public static InfoBean userInfo;

    public static boolean isRefresh;
    public static boolean isPause;
    public static List<String> laserList = new ArrayList<>();
    public static List<ActListBean.BxhdBean> nativeBox = new ArrayList<>();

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
    public static int[] MeterPositionInt = new int[2];
    public static int i = 0;
    public static boolean isOpenEyes = false;
    public static boolean isSuccess = false;

    public static int third_reword;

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
}
