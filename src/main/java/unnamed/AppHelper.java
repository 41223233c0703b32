/*
 * Static helpers that persist app data in SpUtils preferences, pick per-country assets and
 * strings, and start system intents for sharing, browsing and the app store. Several getters cache
 * their result in static AppConstants fields. They re-read storage only while the cached value is
 * empty or null, so the matching save methods decide what those getters return. The country-driven
 * methods read the "country" preference and fall back to the device locale's country code. Each
 * walks its own equals chain, so a country handled in one table may still get the default in
 * another.
 */
package unnamed;

import com.dorbefen.app.R;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseApplication;
import com.orhanobut.logger.Logger;
import com.dorbefen.app.bean.ActListBean;
import com.dorbefen.app.bean.InfoBean;
import com.dorbefen.app.bean.LimitPayTypeBean;
import com.dorbefen.app.bean.SlotCardBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Only static methods are declared, so it is used without an instance; all shared state lives in
 * AppConstants, SpUtils and KeyValueStore.
 */
public class AppHelper {

    /**
     * Reads the application clipboard rather than a passed-in context, so it can be called from
     * anywhere once BaseApplication exists.
     */
    public static String getClipboardText() {
        ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The service may be null, there may be no primary clip, or the clip may hold no items;
        // each case falls through to the empty-string return instead of throwing.
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);

            // Only the first item's text is used; any further items in the clip are ignored.
            String text = String.valueOf(item.getText());
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return "";
    }

    /**
     * Stores the list as JSON under BoxListKey but leaves AppConstants.activityList alone, so
     * getBxhdList only sees the new data once its cached list is empty.
     */
    public static void saveBxhdList(List<ActListBean.BxhdBean> beans) {
        SpUtils.getInstance().putString(AppConstants.BoxListKey, new Gson().toJson(beans));
    }

    /**
     * JSON counterpart of getTipList under LpListKey; like saveBxhdList it does not touch the
     * in-memory AppConstants.pendingNames cache.
     */
    public static void saveStringList(List<String> strs) {
        SpUtils.getInstance().putString(AppConstants.LpListKey, new Gson().toJson(strs));
    }

    /**
     * Paired with getSignInTargetVideos; its key daySignNeedVideoNumKey differs from the
     * watched-count key, so the two counts are stored separately.
     */
    public static void saveSignInTargetVideos(int num) {
        Logger.v("保存今天签到应该看几个视频=="+num);
        SpUtils.getInstance().putInt(AppConstants.daySignNeedVideoNumKey, num);
    }

    /**
     * Paired with getSignInWatchedVideos under DaySignVideoNumKey, which differs from the
     * target-count key only by the case of its first letter.
     */
    public static void saveSignInWatchedVideos(int num) {
        Logger.v("保存今天签到看了几个视频=="+num);
        SpUtils.getInstance().putInt(AppConstants.DaySignVideoNumKey, num);
    }

    /**
     * Writes the object to preferences and replaces AppConstants.userInfo with it, so getUserInfo
     * and saveCoin work on the newly saved object.
     */
    public static void saveUserInfo(InfoBean infoBean) {
        SpUtils.getInstance().putObject(AppConstants.UserInfoKey, infoBean);
        AppConstants.userInfo = infoBean;
    }

    /**
     * Returns false without trying anything when either argument is null, and also when
     * startActivity throws; true means only that the chooser was started.
     */
    public static boolean shareToFacebook(Context context,String content) {
        if (content != null && context != null) {
            Intent shareToFacebook = new Intent();
            // Restricting the send intent to one package means the chooser can list only that
            // app's targets.
            shareToFacebook.setPackage("com.facebook.katana");
            shareToFacebook.setAction(Intent.ACTION_SEND);
            // The new-task flag is set on the inner intent, while the chooser wrapping it is what
            // gets started.
            shareToFacebook.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 以文本分享到facebook 所以要添加文本类型
            shareToFacebook.setType("text/plain");
            shareToFacebook.putExtra(Intent.EXTRA_TEXT, content);
            // The chooser is built from the restricted intent, so the returned value reports only
            // whether starting the chooser threw.
            Intent chooser = Intent.createChooser(shareToFacebook, "Share To");
            try {
                context.startActivity(chooser);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Sends plain text to one package. No FLAG_ACTIVITY_NEW_TASK is added, so the context should
     * be an Activity, because Android rejects starting an activity this way from a non-Activity
     * context.
     */
    public static void shareToWhatsapp(Context context,String shareText) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, shareText);

        try {
            context.startActivity(share);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("Whatsapp have not been installed.");
        }
    }
    /**
     * Unlike the two package-restricted variants, this lets the user pick any target, with no null
     * checks and no exception handling.
     */
    public static void  shareText(Context context,String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }
    /**
     * Writes through AppConstants.userInfo directly. The field must already be set by saveUserInfo
     * or a successful getUserInfo, or setCoin throws NullPointerException. The whole object is
     * re-saved under UserInfoKey, not just the coin value.
     */
    public static void saveCoin(int coin) {
        AppConstants.userInfo.setCoin(coin);
        SpUtils.getInstance().putObject(AppConstants.UserInfoKey, AppConstants.userInfo);
    }

    /**
     * 检查指定包名的应用是否已安装
     */
    public static boolean isPackageInstalled( Context context,String packagename) {
        // A null context reports the package as absent. Otherwise presence is decided by whether
        // getPackageInfo throws NameNotFoundException.
        if (context == null) return false;
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(packagename, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Returns false instead of throwing whenever anything in the try block fails, including a null
     * clipboard service reaching setPrimaryClip.
     */
    public static boolean copyToClipboard(String str) {
        try {
            ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("Label", str);
            // Replaces whatever primary clip was there, so a later getClipboardText returns str.
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Multiplies the amount by a fixed per-country factor and then formats it. For example,
     * country "BR" with 2.0 goes through MathUtils.multiply(2.0, 5.0) before
     * MathUtils.formatAmount. A country missing from the chain, including "US", keeps the amount
     * unchanged.
     */
    public static String formatUsdToLocal(double usdAmount) {
        // The stored "country" preference takes priority over the device locale, so changing it
        // changes every country-driven method in this class on its next call.
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        if (country.equals("BR")){//巴西
            usdAmount=MathUtils.multiply(usdAmount,5.0);
        }
        else  if (country.equals("ID")){//印度尼西亚
            usdAmount=MathUtils.multiply(usdAmount,14370.0);
        }
        else  if (country.equals("TH")){//泰国
            usdAmount=MathUtils.multiply(usdAmount,36.0);
        }else if (country.equals("VN")){//越南
            usdAmount=MathUtils.multiply(usdAmount,23390.0);
        }else if (country.equals("PH")){//菲律宾
            usdAmount=MathUtils.multiply(usdAmount,55.0);
        }else if (country.equals("MY")){//马来西亚
            usdAmount=MathUtils.multiply(usdAmount,4.5);
        }else if (country.equals("CA")){//加拿大
            usdAmount=MathUtils.multiply(usdAmount,1.3);
        }else if (country.equals("AU")){//澳大利亚
            usdAmount=MathUtils.multiply(usdAmount,1.45);
        }else if (country.equals("MX")){//墨西哥
            usdAmount=MathUtils.multiply(usdAmount,20.0);
        }else if (country.equals("JP")){//日本
            usdAmount=MathUtils.multiply(usdAmount,135.0);
        }else if (country.equals("GB")){//英国
            usdAmount=MathUtils.multiply(usdAmount,0.8);
        }else if (country.equals("SG")){//新加坡
            usdAmount=MathUtils.multiply(usdAmount,1.38);
        }else if (country.equals("IN")){//印度
            usdAmount=MathUtils.multiply(usdAmount,80.0);
        } else if (country.equals("TR")){//土耳其
            usdAmount=MathUtils.multiply(usdAmount,18.0);
        }
        // Formatting always runs, whether or not a factor was applied, so callers get the same
        // output format for every country.
        return MathUtils.formatAmount(usdAmount);
    }
    /**
     * Inverse of formatUsdToLocal, using the same countries and factors but dividing. For "BR",
     * 10.0 goes through MathUtils.divide(10.0, 5.0) before formatting. The factor lists in these
     * methods must be edited together to stay inverses.
     */
    public static String formatCountryAmount(double usdAmount) {
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        if (country.equals("BR")){//巴西
            usdAmount=MathUtils.divide(usdAmount,5.0);
        }
        else  if (country.equals("ID")){//印度尼西亚
            usdAmount=MathUtils.divide(usdAmount,14370.0);
        }
        else  if (country.equals("TH")){//泰国
            usdAmount=MathUtils.divide(usdAmount,36.0);
        }else if (country.equals("VN")){//越南
            usdAmount=MathUtils.divide(usdAmount,23390.0);
        }else if (country.equals("PH")){//菲律宾
            usdAmount=MathUtils.divide(usdAmount,55.0);
        }else if (country.equals("MY")){//马来西亚
            usdAmount=MathUtils.divide(usdAmount,4.5);
        }else if (country.equals("CA")){//加拿大
            usdAmount=MathUtils.divide(usdAmount,1.3);
        }else if (country.equals("AU")){//澳大利亚
            usdAmount=MathUtils.divide(usdAmount,1.45);
        }else if (country.equals("MX")){//墨西哥
            usdAmount=MathUtils.divide(usdAmount,20.0);
        }else if (country.equals("JP")){//日本
            usdAmount=MathUtils.divide(usdAmount,135.0);
        }else if (country.equals("GB")){//英国
            usdAmount=MathUtils.divide(usdAmount,0.8);
        }else if (country.equals("SG")){//新加坡
            usdAmount=MathUtils.divide(usdAmount,1.38);
        }else if (country.equals("IN")){//印度
            usdAmount=MathUtils.divide(usdAmount,80.0);
        } else if (country.equals("TR")){//土耳其
            usdAmount=MathUtils.divide(usdAmount,18.0);
        }
        return MathUtils.formatAmount(usdAmount);
    }
    /**
     * Same division chain as formatCountryAmount but returns the raw double, leaving formatting to
     * the caller; unlisted countries get the input back unchanged.
     */
    public static double convertCountryAmount(double usdAmount) {
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        if (country.equals("BR")){//巴西
            usdAmount=MathUtils.divide(usdAmount,5.0);
        }
        else  if (country.equals("ID")){//印度尼西亚
            usdAmount=MathUtils.divide(usdAmount,14370.0);
        }
        else  if (country.equals("TH")){//泰国
            usdAmount=MathUtils.divide(usdAmount,36.0);
        }else if (country.equals("VN")){//越南
            usdAmount=MathUtils.divide(usdAmount,23390.0);
        }else if (country.equals("PH")){//菲律宾
            usdAmount=MathUtils.divide(usdAmount,55.0);
        }else if (country.equals("MY")){//马来西亚
            usdAmount=MathUtils.divide(usdAmount,4.5);
        }else if (country.equals("CA")){//加拿大
            usdAmount=MathUtils.divide(usdAmount,1.3);
        }else if (country.equals("AU")){//澳大利亚
            usdAmount=MathUtils.divide(usdAmount,1.45);
        }else if (country.equals("MX")){//墨西哥
            usdAmount=MathUtils.divide(usdAmount,20.0);
        }else if (country.equals("JP")){//日本
            usdAmount=MathUtils.divide(usdAmount,135.0);
        }else if (country.equals("GB")){//英国
            usdAmount=MathUtils.divide(usdAmount,0.8);
        }else if (country.equals("SG")){//新加坡
            usdAmount=MathUtils.divide(usdAmount,1.38);
        }else if (country.equals("IN")){//印度
            usdAmount=MathUtils.divide(usdAmount,80.0);
        } else if (country.equals("TR")){//土耳其
            usdAmount=MathUtils.divide(usdAmount,18.0);
        }
        return usdAmount;
    }

    /**
     * Lazily loads the list into AppConstants.activityList. Storage is read only while the cached
     * list is empty, so once it is filled, later saves are not seen through this method.
     */
    public static List<ActListBean.BxhdBean> getBxhdList() {
        if (CollectionUtils.isEmpty(AppConstants.activityList)) {
            //没取过
            try {
                // With nothing stored, the default is an empty string. Gson parses an empty string
                // to null, so the cached field and the return value can be null rather than an
                // empty list.
                String str = SpUtils.getInstance().getString(AppConstants.BoxListKey, "");
                AppConstants.activityList= new Gson().fromJson(str, new TypeToken<List<ActListBean.BxhdBean>>() {
                }.getType());
            } catch (Exception e) {
                // Malformed JSON makes fromJson throw; the cache is then reset to an empty list,
                // so the next call tries storage again.
                AppConstants.activityList = new ArrayList<>();
            }
        }
        return AppConstants.activityList;
    }
    /**
     * Divides the per-video value by 5, scales it by the count and rounds half up. For 0.5 and 30:
     * 0.5/5 = 0.1, times 30 = 3.0, rounded to 3, returned as "3". The result is a whole-number
     * string, so fractions are lost.
     */
    public  static String calcRewardAmount(double perVideoUsd,long finalAppearCount){
        String rewardAmount="";
        try {
            // Floating-point division by 5 does not throw. A NaN input makes Math.round return 0,
            // so the empty-string default is only seen if the string conversion itself fails.
            rewardAmount=String.valueOf(Math.round(perVideoUsd/5*finalAppearCount));
        }catch (Exception e){

        }
        return rewardAmount;
    }
    /**
     * Reads back the value written by saveSignInTargetVideos; what comes back before anything was
     * saved depends on SpUtils.getInt's own default.
     */
    public  static int getSignInTargetVideos(){
        return SpUtils.getInstance().getInt(AppConstants.daySignNeedVideoNumKey);
    }
    /**
     * Reads back the value written by saveSignInWatchedVideos under the separate
     * DaySignVideoNumKey.
     */
    public  static int getSignInWatchedVideos(){
        return SpUtils.getInstance().getInt(AppConstants.DaySignVideoNumKey);
    }

    /**
     * Despite the name, it returns a mipmap drawable id. The "method" preference picks the asset
     * family and index 0 to 7 picks the slot within it. For example, "DANA" with index 4 gives
     * bank_dana. An unknown method uses the final else family, and an index outside 0 to 7 falls
     * through to 0.
     */
    public static int getPayTypeStringRes(int index){
        // Matching is exact and case-sensitive on the stored string; an empty or unknown value
        // selects the final else branch.
        String payMethod= SpUtils.getInstance().getString("method","");
        if(payMethod.equals("PAYPAL")){
            if(index==0) {
                return R.mipmap.paytype_icon_paypal;
            }else if(index==1){
                return R.mipmap.limit_type_paypal;
            }else if(index==2){
                return R.mipmap.paytype_slot2_paypal;
            }else if(index==3){
                return R.mipmap.limit_pay_paypal;
            }else if(index==4){
                return R.mipmap.bank_paypal;
            }else if(index==5){
                return R.mipmap.paytype_span_paypal;
            }else if(index==6){
                return R.mipmap.slot_card_paypal;
            }else if(index==7){
                return R.mipmap.menu_paytype_paypal;
            }
        } else if (payMethod.equals("PAGBANK")){//巴西
            if(index==0) {
                return R.mipmap.paytype_icon_pagbank;
            }else if(index==1){
                return R.mipmap.limit_type_pagbank;
            }else if(index==2){
                return R.mipmap.paytype_slot2_pagbank;
            }else if(index==3){
                return R.mipmap.limit_pay_pagbank;
            }else if(index==4){
                return R.mipmap.bank_pagbank;
            }else if(index==5){
                return R.mipmap.paytype_span_pagbank;
            }else if(index==6){
                return R.mipmap.slot_card_pagbank;
            }else if(index==7){
                return R.mipmap.menu_paytype_pagbank;
            }
        } else  if (payMethod.equals("DANA")){//印度尼西亚
            if(index==0) {
                return R.mipmap.paytype_icon_dana;
            }else if(index==1){
                return R.mipmap.limit_type_dana;
            }else if(index==2){
                return R.mipmap.paytype_slot2_dana;
            }else if(index==3){
                return R.mipmap.limit_pay_dana;
            }else if(index==4){
                return R.mipmap.bank_dana;
            }else if(index==5){
                return R.mipmap.paytype_span_dana;
            }else if(index==6){
                return R.mipmap.slot_card_dana;
            }else if(index==7){
                return R.mipmap.menu_paytype_dana;
            }
        }else if (payMethod.equals("TRUEMONEY")){//泰国
            if(index==0) {
                return R.mipmap.paytype_icon_truemoney;
            }else if(index==1){
                return R.mipmap.limit_type_truemoney;
            }else if(index==2){
                return R.mipmap.paytype_slot2_truemoney;
            }else if(index==3){
                return R.mipmap.limit_pay_truemoney;
            }else if(index==4){
                return R.mipmap.bank_truemoney;
            }else if(index==5){
                return R.mipmap.paytype_span_truemoney;
            }else if(index==6){
                return R.mipmap.slot_card_truemoney;
            }else if(index==7){
                return R.mipmap.menu_paytype_truemoney;
            }
        }else if (payMethod.equals("GCASH")){//菲律宾
            if(index==0) {
                // In this family and in the "PAPARA" family, several indices reuse the resources
                // of the first family; only some slots have their own assets.
                return R.mipmap.paytype_icon_gcash;
            }else if(index==1){
                return R.mipmap.limit_type_paypal;
            }else if(index==2){
                return R.mipmap.paytype_slot2_paypal;
            }else if(index==3){
                return R.mipmap.limit_pay_paypal;
            }else if(index==4){
                return R.mipmap.bank_paypal;
            }else if(index==5){
                return R.mipmap.paytype_span_paypal;
            }else if(index==6){
                return R.mipmap.slot_card_gcash;
            }else if(index==7){
                return R.mipmap.menu_paytype_paypal;
            }
        }
        else if (payMethod.equals("TNG")){//马来西亚
            if(index==0) {
                return R.mipmap.paytype_icon_tng;
            }else if(index==1){
                return R.mipmap.limit_type_tng;
            }else if(index==2){
                return R.mipmap.paytype_slot2_tng;
            }else if(index==3){
                return R.mipmap.limit_pay_tng;
            }else if(index==4){
                return R.mipmap.bank_touchngo;
            }else if(index==5){
                return R.mipmap.paytype_span_tng;
            }else if(index==6){
                return R.mipmap.slot_card_tng;
            }else if(index==7){
                return R.mipmap.menu_paytype_tng;
            }
        }else if (payMethod.equals("PAPARA")){//土耳其
            if(index==0) {
                return R.mipmap.paytype_icon_papara;
            }else if(index==1){
                return R.mipmap.limit_type_paypal;
            }else if(index==2){
                return R.mipmap.paytype_slot2_paypal;
            }else if(index==3){
                return R.mipmap.limit_pay_paypal;
            }else if(index==4){
                return R.mipmap.bank_papara;
            }else if(index==5){
                return R.mipmap.paytype_span_papara;
            }else if(index==6){
                return R.mipmap.slot_card_papara;
            }else if(index==7){
                return R.mipmap.menu_paytype_papara;
            }
        }
        else {
            if(index==0) {
                return R.mipmap.paytype_icon_paypal;
            }else if(index==1){
                return R.mipmap.limit_type_paypal;
            }else if(index==2){
                return R.mipmap.paytype_slot2_paypal;
            }else if(index==3){
                return R.mipmap.limit_pay_paypal;
            }else if(index==4){
                return R.mipmap.bank_paypal;
            }else if(index==5){
                return R.mipmap.paytype_span_paypal;
            }else if(index==6){
                return R.mipmap.slot_card_paypal;
            }else if(index==7){
                return R.mipmap.menu_paytype_paypal;
            }
        }
        // Reached only when index is not 0 to 7. Zero is not a valid resource id, so callers must
        // check for it before passing it to view APIs.
        return 0;
    }
    /**
     * Reads a boolean stored under the key held in AppConstants.token and treats a missing entry
     * as false.
     */
    public  static  boolean isPrivacyAccepted(){
        return SpUtils.getInstance().getBoolean(AppConstants.token, false);
    }
    /**
     * Maps a display name to a bank logo drawable. The names match those created in
     * getLimitPayTypes character for character, including the curly apostrophe and accented
     * letters, so renaming an entry in one method needs the same change here. The argument must be
     * non-null, because equals is called on it.
     */
    public static int getBankLogoRes(String payMethodName){
        // Default for any unmatched name, so an unknown method still gets a valid drawable.
        int drawableRes=R.mipmap.bank_paypal;
        if(payMethodName.equals("PagBank")){
            drawableRes=R.mipmap.bank_pagbank;
        }else if(payMethodName.equals("Nubank")){
            drawableRes=R.mipmap.bank_nubank;
        }else if(payMethodName.equals("Pix")){
            drawableRes=R.mipmap.bank_pix;
        }else if(payMethodName.equals("DANA")){
            drawableRes=R.mipmap.bank_dana;
        }else if(payMethodName.equals("OVO")){
            drawableRes=R.mipmap.bank_ovo;
        }else if(payMethodName.equals("PalawanPay")){
            drawableRes=R.mipmap.bank_palawanpay;
        }else if(payMethodName.equals("PayPal")){
            drawableRes=R.mipmap.bank_paypal;
        }else if(payMethodName.equals("TRUEMONEY")){
            drawableRes=R.mipmap.bank_truemoney;
        }else if(payMethodName.equals("KrungthaiNEXT")){
            drawableRes=R.mipmap.bank_krungthai_next;
        }else if(payMethodName.equals("MAEbyMaybank2u")){
            drawableRes=R.mipmap.bank_mae_maybank2u;
        }else if(payMethodName.equals("Touch‘nGoeWallet")){
            drawableRes=R.mipmap.bank_touchngo;
        }else if(payMethodName.equals("CashApp")){
            drawableRes=R.mipmap.bank_cashapp;
        }else if(payMethodName.equals("GoogleWallet")){
            drawableRes=R.mipmap.bank_googlewallet;
        }else if(payMethodName.equals("BBVAMéxico")){
            drawableRes=R.mipmap.bank_bbva_mexico;
        }else if(payMethodName.equals("优信银行")){
            drawableRes=R.mipmap.bank_youxin_bank;
        }else if(payMethodName.equals("Papara")){
            drawableRes=R.mipmap.bank_papara;
        }else if(payMethodName.equals("İşCep")){
            drawableRes=R.mipmap.bank_iscep;
        }else if(payMethodName.equals("PhonePeUPI")){
            drawableRes=R.mipmap.bank_phonepe_upi;
        }else if(payMethodName.equals("GCASH")) {
            drawableRes = R.mipmap.bank_gcash;
        }
        return drawableRes;
    }
    /**
     * Builds a new list for each call with two or three payment options per listed country, and a
     * single option otherwise. In every branch exactly one entry gets true as its second
     * constructor argument. The third argument is the name that getBankLogoRes matches.
     */
    public static List<LimitPayTypeBean> getLimitPayTypes(){
        List<LimitPayTypeBean> limitPayTypeBeans=new ArrayList<>();
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        if(country.equals("BR")) {
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_nubank,false,"Nubank"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_pagbank,true,"PagBank"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_pix,false,"Pix"));
        }else if(country.equals("ID")) {
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_dana, true, "DANA"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_ovo, false, "OVO"));
        }
       else if(country.equals("PH")) {
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_palawanpay,true,"PalawanPay"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,false,"PayPal"));
        }
        else if (country.equals("TH")){//泰国
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_truemoney,true,"TRUEMONEY"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_krungthai_next,false,"KrungthaiNEXT"));
        }
        else if (country.equals("MY")){//马来西亚
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_mae_maybank2u,true,"MAEbyMaybank2u"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_touchngo,false,"Touch‘nGoeWallet"));
        }else if(country.equals("US")) {
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,true,"PayPal"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_cashapp,false,"CashApp"));
        } else if (country.equals("CA")){//加拿大
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,true,"PayPal"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_googlewallet,false,"GoogleWallet"));
        }
        else if (country.equals("AU")){//澳大利亚
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,true,"PayPal"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_googlewallet,false,"GoogleWallet"));
        }
        else if (country.equals("MX") || country.equals("PE")){//墨西哥
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_bbva_mexico,true,"BBVAMéxico"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,false,"PayPal"));
        }
        else if (country.equals("SG")){//新加坡
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_youxin_bank,true,"优信银行"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,false,"PayPal"));
        }
        else if (country.equals("TR")){//土耳其
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_papara,true,"Papara"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_iscep,false,"İşCep"));
        }
        else if (country.equals("NL")){//荷兰
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,true,"PayPal"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_googlewallet,false,"GoogleWallet"));
        }
        else if (country.equals("IN")){//印度
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_phonepe_upi,true,"PhonePeUPI"));
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,false,"PayPal"));
        }
        else {
            // Countries without their own branch, including those that only have conversion
            // factors above such as "VN" and "JP", get just this one entry.
            limitPayTypeBeans.add(new LimitPayTypeBean(R.mipmap.limit_paytype_paypal,true,"PayPal"));
        }
        return limitPayTypeBeans;
    }
    /**
     * Returns a display string of a symbol or prefix plus digits; its digits match
     * getLimitAmountNumber for every country, so edits must be made in both.
     */
    public static String getLimitAmountText(){
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        // This default covers "US" and any unlisted country; the explicit "US" branch below sets
        // the same value.
        String amount="$10000";
        if(country.equals("BR")) {
            amount="R$48000";
        }else if(country.equals("ID")) {
            amount = "RP732000";
        }
        else if(country.equals("PH")) {
            amount="₱40000";
        }
        else if (country.equals("TH")){//泰国
            amount="฿12000";
        }
        else if (country.equals("MY")){//马来西亚
            amount="RM35000";
        }
        else if(country.equals("US")) {
            amount="$10000";
        } else if (country.equals("CA")){//加拿大
            amount="C$10000";
        }
        else if (country.equals("AU")){//澳大利亚
            amount="A$10000";
        }
        else if (country.equals("MX")){//墨西哥
            amount="MXN100000";
        }
        else if (country.equals("PE")){//秘鲁
            amount="S/.15000";
        }
        else if (country.equals("SG")){//新加坡
            amount="S$10000";
        }
        else if (country.equals("TR")){//土耳其
            amount="TL18000";
        }
        else if (country.equals("NL")){//荷兰
            amount="€10000";
        }
        else if (country.equals("IN")){//印度
            amount="₹50000";
        }
        return amount;
    }
    /**
     * Digits-only twin of getLimitAmountText with the same country set. For "BR" it returns
     * "48000" where the text version returns "R$48000", so callers can parse the result as a
     * number.
     */
    public static String getLimitAmountNumber(){
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        String amount="10000";
        if(country.equals("BR")) {
            amount="48000";
        }else if(country.equals("ID")) {
            amount = "732000";
        }
        else if(country.equals("PH")) {
            amount="40000";
        }
        else if (country.equals("TH")){//泰国
            amount="12000";
        }
        else if (country.equals("MY")){//马来西亚
            amount="35000";
        }
        else if(country.equals("US")) {
            amount="10000";
        } else if (country.equals("CA")){//加拿大
            amount="10000";
        }
        else if (country.equals("AU")){//澳大利亚
            amount="10000";
        }
        else if (country.equals("MX")){//墨西哥
            amount="100000";
        }
        else if (country.equals("PE")){//秘鲁
            amount="15000";
        }
        else if (country.equals("SG")){//新加坡
            amount="10000";
        }
        else if (country.equals("TR")){//土耳其
            amount="18000";
        }
        else if (country.equals("NL")){//荷兰
            amount="10000";
        }
        else if (country.equals("IN")){//印度
            amount="50000";
        }
        return amount;
    }
    /**
     * Same table as getLimitAmountText plus an "NG" entry; every other country returns the same
     * string from both methods.
     */
    public static String getLimitAmountTextExtended(){
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        String amount="$10000";
        if(country.equals("BR")) {
            amount="R$48000";
        }else if(country.equals("ID")) {
            amount = "RP732000";
        }
        else if(country.equals("PH")) {
            amount="₱40000";
        }
        else if (country.equals("TH")){//泰国
            amount="฿12000";
        }
        else if (country.equals("MY")){//马来西亚
            amount="RM35000";
        }
        else if(country.equals("US")) {
            amount="$10000";
        } else if (country.equals("CA")){//加拿大
            amount="C$10000";
        }
        else if (country.equals("AU")){//澳大利亚
            amount="A$10000";
        }
        else if (country.equals("MX")){//墨西哥
            amount="MXN100000";
        }
        else if (country.equals("PE")){//秘鲁
            amount="S/.15000";
        }
        else if (country.equals("SG")){//新加坡
            amount="S$10000";
        }
        else if (country.equals("TR")){//土耳其
            amount="TL18000";
        }
        else if (country.equals("NL")){//荷兰
            amount="€10000";
        }
        else if (country.equals("IN")){//印度
            amount="₹50000";
        }
        else if (country.equals("NG")){//尼日利亚
            amount="₦4500000";
        }
        return amount;
    }

    /**
     * Same lazy-cache pattern as getBxhdList but for AppConstants.pendingNames under LpListKey.
     * The cache is refilled from storage only while it is empty, and an empty stored value can
     * leave it null.
     */
    public static List<String> getTipList() {
        if (CollectionUtils.isEmpty(AppConstants.pendingNames)) {
            //没取过
            try {
                String str = SpUtils.getInstance().getString(AppConstants.LpListKey, "");
                AppConstants.pendingNames= new Gson().fromJson(str, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure leaves an empty list, so later calls keep retrying storage until
                // data appears.
                AppConstants.pendingNames = new ArrayList<>();
            }
        }
        return AppConstants.pendingNames;
    }
    /**
     * Loads the stored object into AppConstants.userInfo the first time it is null and reuses that
     * instance afterwards. saveCoin and saveUserInfo act on the same instance. The result can be
     * null when nothing is stored or reading fails.
     */
    public static InfoBean getUserInfo(){
        if(AppConstants.userInfo==null){
            try {
                AppConstants.userInfo=(InfoBean) SpUtils.getInstance().getObject(AppConstants.UserInfoKey, InfoBean.class);
            }catch (Exception e){
                // On failure the cache stays null, so the next call tries storage again instead of
                // caching the failure.
                AppConstants.userInfo=null;
            }
        }
        return AppConstants.userInfo;
    }
    /**
     * Caches the KeyValueStore value "netKey" in AppConstants.shareText and reads the store again
     * only while that field is null or empty.
     */
    public  static String getNetKey() {
        if (TextUtils.isEmpty(AppConstants.shareText)) {
            AppConstants.shareText=KeyValueStore.getInstance().getString("netKey");
        }
        return  AppConstants.shareText;
    }
    /**
     * Same caching rule as getNetKey, using AppConstants.shareTitle and the store entry
     * "netPassword".
     */
    public  static String getNetPassword() {
        if (TextUtils.isEmpty(AppConstants.shareTitle)) {//密码
            AppConstants.shareTitle=KeyValueStore.getInstance().getString("netPassword");
        }
        return AppConstants.shareTitle;
    }
    /**
     * Only returns the field. Nothing in this class assigns it, so the value is whatever was last
     * set on AppConstants.sharUrl.
     */
    public static String getStoredNetId(){
        return AppConstants.sharUrl;
    }

    /**
     * Returns four cards for every country, with only the first marked true. Some countries reuse
     * other countries' card images, so a shared resource appears in several lists.
     */
    public static List<SlotCardBean> getSlotCards(){
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        List<SlotCardBean> slotCards=new ArrayList<>();
        if(country.equals("US")) {
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_us_1,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_us_2,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_paypal,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_us_4,false));
        } else if (country.equals("TH")){//泰国
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_truemoney,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_2,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_4,false));
        }
        else if (country.equals("BR")){//巴西
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_br_1,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_br_2,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_br_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_us_4,false));
        }
        else if (country.equals("TR")){//土耳其
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_tr_1,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_tr_2,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_tr_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_tr_4,false));
        }
        else if (country.equals("MY")){//马来西亚
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_my_1,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_tng,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_br_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_3,false));
        } else if (country.equals("ID")){//印度尼西亚
        // Entries in this branch are indented differently from the others but follow the same
        // rule: four cards, first one true.
        slotCards.add(new SlotCardBean(R.mipmap.slot_card_dana,true));
        slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_3,false));
        slotCards.add(new SlotCardBean(R.mipmap.slot_card_id_3,false));
        slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_4,false));
        }else if (country.equals("PH")){//菲律宾
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_ph_1,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_4,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_ph_4,false));
        }else if (country.equals("IN")){//印度
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_in_1,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_in_2,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_in_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_in_4,false));
        }else if (country.equals("SG")){//新加坡
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_br_3,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_sg_2,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_th_4,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_sg_4,false));
        }
        else if (country.equals("NG")){//尼日利亚
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_ng_1,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_ng_2,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_ng_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_ng_4,false));
        }else {
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_paypal,true));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_br_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_default_3,false));
            slotCards.add(new SlotCardBean(R.mipmap.slot_card_us_4,false));
        }
        return slotCards;
    }
    /**
     * Returns one card drawable per country. For "US", "TH", "MY", "ID", "IN", "SG", "NG" and
     * unlisted countries it equals the first card of getSlotCards. "BR", "TR" and "PH" get a
     * different drawable than their list's first entry.
     */
    public static int getDefaultSlotCardRes(){
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        // Default for every country not in the chain below, matching the first card of the default
        // list in getSlotCards.
        int resId=R.mipmap.slot_card_paypal;
        if(country.equals("US")) {
            resId=R.mipmap.slot_card_us_1;
        } else if (country.equals("TH")){//泰国
            resId=R.mipmap.slot_card_truemoney;
        }
        else if (country.equals("BR")){//巴西
            resId=R.mipmap.slot_card_br_default;
        }
        else if (country.equals("TR")){//土耳其
            resId=R.mipmap.slot_card_papara;
        }
        else if (country.equals("MY")) {//马来西亚
            resId=R.mipmap.slot_card_my_1;
        }
        else if (country.equals("ID")) {//印度尼西亚
            resId=R.mipmap.slot_card_dana;
        }
        else if (country.equals("PH")){//菲律宾
            resId=R.mipmap.slot_card_gcash;
        }
        else if (country.equals("IN")){//印度
            resId=R.mipmap.slot_card_in_1;
        }
        else if (country.equals("SG")){//新加坡
            resId=R.mipmap.slot_card_br_3;
        }
        else if (country.equals("NG")){//尼日利亚
            resId=R.mipmap.slot_card_ng_1;
        }
        return resId;
    }
    /**
     * The country list differs from the conversion methods: "CA", "AU", "MX" and "SG" return the
     * same "$" as the default, and "US" relies on that default.
     */
    public static String getCurrencySymbol(){
        String country= SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());
        String currencySymbol="$";
        if (country.equals("BR")){//巴西
            currencySymbol="R$";
        }
        else  if (country.equals("ID")){//印度尼西亚
            currencySymbol="Rp";
        }
        else  if (country.equals("TH")){//泰国
            currencySymbol="฿";
        }else if (country.equals("VN")){//越南
            currencySymbol="₫";
        }else if (country.equals("PH")){//菲律宾
            currencySymbol="₱";
        }else if (country.equals("MY")){//马来西亚
            currencySymbol="RM";
        }else if (country.equals("CA") || country.equals("AU") || country.equals("MX")){//加拿大
            currencySymbol="$";
        }else if (country.equals("JP")){//日本
            currencySymbol="¥";
        }else if (country.equals("GB")){//英国
            currencySymbol="£";
        }else if (country.equals("SG")){//新加坡
            currencySymbol="$";
        }else if (country.equals("IN")){//印度
            currencySymbol="₹";
        } else if (country.equals("TR")){//土耳其
            currencySymbol="TL";
        }
        return currencySymbol;
    }
    /**
     * Opens the URL through a chooser titled with R.string.open_with. A null context returns at
     * once. When no activity can handle the URL, a toast shows the same string instead.
     */
    public static void openUrlInBrowser(Context context,String webUrl) {
        if(context==null){
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webUrl));
        // Checking resolveActivity first keeps startActivity from throwing
        // ActivityNotFoundException when nothing can open the URL.
        if (intent.resolveActivity(context.getPackageManager()) != null){
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent,
                    context.getString(R.string.open_with)));
        }else{
            ToastUtils.show(context.getString(R.string.open_with));
        }
    }

    /**
     * Tries the market: scheme on the store package first and falls back to the https store page
     * when that attempt throws. The fallback is not guarded, so a failure there reaches the
     * caller. The context must be non-null, because the catch block calls it again.
     */
    public static void openAppInStore(Context context) {
        try {
            if (context.getPackageName() != null) {
                // Uses the calling app's own package name, so the store page is always this app's
                // listing.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limiting the intent to the store package makes startActivity throw when that app
                // is missing, which sends control to the https fallback.
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            //google play not installed.
            e.printStackTrace();
            // Same listing as an https URL with no package set, so any app that handles the link,
            // such as a browser, can open it.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
