/*
 * A full-screen dialog where the user turns coins into a cash payout: it loads the payout options,
 * shows the coin balance with its currency estimate, and lets the user pick a pay method and an
 * amount tier. initViews wires three lists and calls presenter.loadWithdrawInfo.
 * onWithdrawInfoLoaded hands the response to parseWithdrawData, which fills payTypes and
 * payMethods (kept index-aligned) and the two tier lists. Tapping a tier runs a coin check, then
 * presenter.estimateWithdraw; onEstimateResult opens either the account-details dialog, whose
 * submit calls presenter.withdraw, or a progress dialog. Each success callback stores the new coin
 * count and posts UPDATE_COIN on EventBus.
 */
package com.dorbefen.app.ui.dialogs;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.EstimateBean;
import com.dorbefen.app.bean.InviteWithdrawPayTypeBean;
import com.dorbefen.app.bean.PayTypeEntity;
import com.dorbefen.app.bean.WithdrawListEntity;
import com.dorbefen.app.ui.activity.FeedBackActivity;
import com.dorbefen.app.ui.activity.InviteWithDrawHistoryActivity;
import com.dorbefen.app.ui.adapter.WithdrawListPayTypeAdapter;
import com.dorbefen.app.ui.adapter.WithdrawRvAdapter02;
import com.dorbefen.app.ui.adapter.WithdrawRvAdapter04;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.ClickUtils;
import unnamed.CollectionUtils;
import unnamed.EventMessage;
import unnamed.ItemClickListener;
import unnamed.LoginListener;
import unnamed.MathUtils;
import unnamed.OnItemChildClickListener;
import unnamed.ApiResponse;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.WithdrawPresenter;
import unnamed.WithdrawView;

/**
 * Implements WithdrawView so the presenter from createPresenter reports each request back through
 * the on... callbacks below.
 */
public class WithdrawListDialog extends BaseDialogFragment<WithdrawPresenter> implements WithdrawView {
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.tv_lx_us)
    public TextView tv_lx_us;
    @BindView(R.id.iv_days)
    public ImageView iv_days;
    @BindView(R.id.withdraw_rv)
    public RecyclerView withdraw_rv;

    /**
     * Shows the balance in currency, formed as "≈" plus coins divided by the fixed rate to two
     * decimals.
     */
    @BindView(R.id.tv_num)
    public TextView tv_num;

    /**
     * Shows the rate as fixed coins "≈" one unit of the user's currency.
     */
    @BindView(R.id.tv_coin_num)
    public TextView tv_coin_num;

    @BindView(R.id.rv_lpk)
    public RecyclerView rv_lpk;
    @BindView(R.id.rv_pay_type)
    public RecyclerView rv_pay_type;

    @BindView(R.id.fl_root)
    public FrameLayout fl_root;

    @BindView(R.id.closeIv)
    public ImageView closeIv;

    /**
     * Shows the raw coin count, taken from cached user info at start and from each server response
     * later.
     */
    @BindView(R.id.hb_number_tv)
    public AppCompatTextView hb_number_tv;
    /**
     * Pay type chips for rv_pay_type. After parseWithdrawData they are index-aligned with
     * payMethods, so a position taken from this list picks the matching method in the other.
     */
    public List<PayTypeEntity> payTypes = new ArrayList<>();
    /**
     * Tiers for withdraw_rv, one per "gear" amount, each carrying the shared fixed rate and a
     * video count.
     */
    public List<WithdrawListEntity.InfoBean> withdrawInfos = new ArrayList<>();
    /**
     * Tiers for rv_lpk, built from the "amazon_card" array in the same way as withdrawInfos.
     */
    public List<WithdrawListEntity.InfoBean> amazonInfos = new ArrayList<>();

    public List<InviteWithdrawPayTypeBean> payMethods = new ArrayList<>();
    /**
     * Input fields of the selected method; onEstimateResult opens the details dialog only when
     * this list is non-empty.
     */
    public List<InviteWithdrawPayTypeBean.fieldsBean> payFields = new ArrayList<>();

    public WithdrawListPayTypeAdapter payTypeAdapter;
    public WithdrawRvAdapter02 withdrawAdapter;
    public WithdrawRvAdapter04 lpkAdapter;

    public TxInfoDiaLog txInfoDialog;
    public TxInfoAmazonDiaLog txInfoAmazonDialog;
    public LoginListener loginListener;
    /**
     * The "data" object of the last info response; parseWithdrawData reads it.
     */
    public JSONObject responseData;
    /**
     * Method id sent to presenter.withdraw; it keeps "1" until parseWithdrawData or a chip tap
     * sets it.
     */
    public String selectedType = "1";
    /**
     * Drawable id of the selected pay type, copied onto every tier and given to the details
     * dialog.
     */
    public int selectedImg;
    /**
     * Amount of the last tapped tier; handleEvent treats 0 as "no tier tapped yet".
     */
    public double selectedAmount;
    /**
     * When true, the first tier gets its hand hint once data loads; it must be set before the
     * response arrives.
     */
    public boolean showHand = false;

    /**
     * These three hold the fixed rate, video count and row position of the last tapped tier, so a
     * CONTINUE_WITHDRAW event can repeat its check.
     */
    public int selectedVideoNum = 0;
    public int selectedIndex = 0;
    public int selectedFixed = 0;

    public static WithdrawListDialog newInstance() {
        WithdrawListDialog dialog = new WithdrawListDialog();
        return dialog;
    }

    @Override
    public void handleEvent(EventMessage message){
        // CONTINUE_WITHDRAW re-runs the coin check for the last tapped tier; selectedAmount
        // stays 0 until a tier is tapped, so nothing runs before that.
        if(message.getType() == EventMessage.EventType.CONTINUE_WITHDRAW){
            if (selectedAmount > 0) {
                checkCoinsForWithdraw(selectedAmount,selectedFixed, selectedVideoNum, selectedIndex);
            }
        }else if (message.getType() == EventMessage.EventType.CONTINUE_WITHDRAW){
            if (selectedAmount > 0) {
                checkCoinsForWithdraw(selectedAmount,selectedFixed, selectedVideoNum, selectedIndex);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_list;
    }

    @Override
    public void setupWindow() {
        // Sizes the window to the full screen; this is skipped when the dialog object doesn't
        // exist yet.
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils2.getScreenWidth();
            lp.height = ScreenUtils2.getScreenHeight();
            window.setAttributes(lp);
        }
    }


    @Override
    public void initViews() {
        Analytics.logEvent("show_tx", "", "");
        // The text from the "click here" phrase to the end is coloured c_bill to mark the tappable
        // part.
        String txt = BaseApplication.getInstance().getString(R.string.text_how_can_i_get_coins_click_here);;
        int targetIndex = txt.indexOf(BaseApplication.getInstance().getString(R.string.text_click_here));;
        // The colour is applied only when the phrase is found past index 0. For example, a phrase
        // starting at 21 in a 31-character text colours 21 to 31. A result of -1 (not found) or 0
        // falls back to the plain text.
        if (targetIndex > 0) {
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_bill)),
                    targetIndex,
                    txt.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            tv_lx_us.setText(spannableString);
        }else {
            tv_lx_us.setText(BaseApplication.getInstance().getString(R.string.text_how_can_i_get_coins_click_here));;
        }

        // The balance uses cached user info and runs only when both the rate and the coins are
        // positive, so there is no division by zero. Example: 5000 coins at fixed 1000 gives
        // "1000≈<symbol>1" and about 5 with two decimals.
        if (AppHelper.getUserInfo() != null && AppHelper.getUserInfo().getFixed() > 0 && AppHelper.getUserInfo().getCoin() > 0) {
            hb_number_tv.setText(String.valueOf(AppHelper.getUserInfo().getCoin()));
            tv_coin_num.setText(AppHelper.getUserInfo().getFixed()+"\u2248"+ AppHelper.getCurrencySymbol()+"1");
            tv_num.setText("\u2248"+ MathUtils.divide(AppHelper.getUserInfo().getCoin(), AppHelper.getUserInfo().getFixed(), 2));
        }

        // Horizontal strip of pay type chips; its content arrives in onWithdrawInfoLoaded.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_pay_type.setLayoutManager(layoutManager);
        payTypeAdapter = new WithdrawListPayTypeAdapter(getContext(), R.layout.pay_type_item_2_layout);
        rv_pay_type.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single select: only the tapped chip is marked, and its type, icon and the field
                // list of payMethods at the same index become the selection. This needs both lists
                // to be aligned. The "amazon" type switches from withdraw_rv to rv_lpk, and any
                // other type switches back.
                for (int i = 0; i < payTypes.size(); i++) {
                    if (i == position) {
                        payTypes.get(i).setClick(true);
                        selectedType = payTypes.get(i).getType();
                        setSelectedImg(payTypes.get(i).getImg());
                        payFields = payMethods.get(i).getList();
                        if (payTypes.get(i).getType().equals("amazon")){
                            withdraw_rv.setVisibility(View.GONE);
                            rv_lpk.setVisibility(View.VISIBLE);
                        }else {
                            withdraw_rv.setVisibility(View.VISIBLE);
                            rv_lpk.setVisibility(View.GONE);
                        }
                    }else {
                        payTypes.get(i).setClick(false);
                    }
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(context);
        rvLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        withdraw_rv.setLayoutManager(rvLayoutManager);
        // payTypes is filled only after the load that starts at the end of this method, so on a
        // first open this line changes nothing; parseWithdrawData sets the selection later.
        if (!CollectionUtils.isEmpty(payTypes)) selectedType = payTypes.get(0).getType();
        withdrawAdapter = new WithdrawRvAdapter02(getContext(), R.layout.tx_item_02_layout);
        withdraw_rv.setAdapter(withdrawAdapter);
        withdrawAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the withdraw button inside a row reacts; taps elsewhere in the row are
                // ignored.
                if (view.getId() == R.id.btn_withdraw_02) {
                    Analytics.logEvent("tx_dialog_click_tx", "", "");
                    // The tapped tier is stored so a later CONTINUE_WITHDRAW event can repeat the check
                    // for it.
                    selectedAmount = withdrawAdapter.getData().get(position).getAmount();
                    selectedFixed = withdrawAdapter.getData().get(position).getFixed();
                    selectedVideoNum = withdrawAdapter.getData().get(position).getVideoNUm();
                    selectedIndex = position;
                    // For login type "0" the login listener is asked instead of checking coins.
                    // With no listener set, the tap only records the tier.
                    if (AppHelper.getUserInfo().getLogin_type().equals("0")){
                        if (loginListener != null) {
                            Analytics.logEvent("tx_show_login", "", "");
                            loginListener.onLoginRequired();
                        }
                    } else {
                        checkCoinsForWithdraw(withdrawAdapter.getData().get(position).getAmount(),
                                withdrawAdapter.getData().get(position).getFixed(),
                                withdrawAdapter.getData().get(position).getVideoNUm(),
                                position);
                    }
                    // The first row's hand hint is cleared on every button tap, whether or not the
                    // check passed; a tap implies at least one row exists.
                    withdrawAdapter.getData().get(0).setShowHand(false);
                    withdrawAdapter.notifyItemChanged(0);
                }
            }
        });

        // Second tier list. Its button goes straight to checkAmazonCoins with no login check.
        LinearLayoutManager lpkLayoutManager = new LinearLayoutManager(getContext());
        lpkLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_lpk.setLayoutManager(lpkLayoutManager);
        lpkAdapter = new WithdrawRvAdapter04(context, R.layout.tx_item_04_layout);
        rv_lpk.setAdapter(lpkAdapter);
        lpkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.btn_withdraw) {
                    checkAmazonCoins(lpkAdapter.getData().get(position).getAmount(), lpkAdapter.getData().get(position).getFixed());
                }
            }
        });
        // The progress HUD stays up until onWithdrawInfoLoaded or onError hides it.
        showProgressHud();
        presenter.loadWithdrawInfo();
    }


    /**
     * The typed response is re-serialized with Gson and read with org.json so the untyped payload
     * can be read by key. "data" is read as a string and parsed a second time. If it isn't a JSON
     * object, the exception is printed and the lists and views stay as they were.
     */
    @Override
    public void onWithdrawInfoLoaded(ApiResponse<Object> bean) {
        hideProgressHud();
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        try {
            JSONObject jsonObject = new JSONObject(json);
            responseData = new JSONObject(jsonObject.optString("data"));
            // parseWithdrawData appends to the field lists; nothing clears them here.
            parseWithdrawData();
            if (!CollectionUtils.isEmpty(payTypes)) payTypeAdapter.setList(payTypes);
            if (!CollectionUtils.isEmpty(withdrawInfos)) {
                // The hint flag is set on the first tier before the list goes to the adapter, so
                // the first bind already shows it.
                if (showHand) withdrawInfos.get(0).setShowHand(true);
                withdrawAdapter.setList(withdrawInfos);
            }else {
                // With no tiers, the list is hidden instead of showing empty; the same holds for
                // rv_lpk below.
                withdraw_rv.setVisibility(View.GONE);
            }

            if (!CollectionUtils.isEmpty(amazonInfos)) {
                lpkAdapter.setList(amazonInfos);
            }else {
                rv_lpk.setVisibility(View.GONE);
            }

            // The server's coin count replaces the cached one, and other screens learn of it
            // through UPDATE_COIN. optInt gives 0 when the key is absent.
            int coin = responseData.optInt("coin");
            AppHelper.saveCoin(coin);
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
            hb_number_tv.setText(String.valueOf(coin));
            if (AppHelper.getUserInfo().getFixed() > 0 && AppHelper.getUserInfo().getCoin() > 0){
                tv_coin_num.setText(AppHelper.getUserInfo().getFixed()+"\u2248"+ AppHelper.getCurrencySymbol()+"1");
                // The estimate here divides the fresh response coin, while the guard reads the
                // cached user info.
                tv_num.setText("\u2248"+ MathUtils.divide(coin, AppHelper.getUserInfo().getFixed(), 2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEstimateResult(ApiResponse<EstimateBean> response,String amount) {
        hideProgressHud();
        // Status 1 leads to the account-details dialog; any other status shows
        // ProfitVerificationDialog with progress figures.
        if (response.getData().getStatus() == 1) {
            // With no fields for the selected method, nothing opens and the HUD is already hidden.
            if (!CollectionUtils.isEmpty(payFields)) {
                txInfoDialog = TxInfoDiaLog.newInstance();
                txInfoDialog.setPayIconRes(selectedImg);
                txInfoDialog.setFieldList(payFields);
                txInfoDialog.setListener(new TxInfoDiaLog.ResultCallback() {
                    @Override
                    public void onSubmit(Map<String, String> map) {
                        // Rapid repeat submits are dropped. The amount echoed from the estimate
                        // request is sent with the current selectedType and the entered field
                        // values.
                        if (ClickUtils.isFastClick()) return;
                        showProgressHud();
                        presenter.withdraw(selectedType,""+amount,map);
                    }
                });
                txInfoDialog.showIfNotShown(getChildFragmentManager());

            }
        } else {
            // Progress is sy as a percent of total. Example: total 10, sy 2.5 gives progress
            // (int)(250/10) = 25, and df = 0.25 × 100 = 25.0, shown as "25.0000". When sy is 0,
            // progress is 0 without dividing.
            double total = response.getData().getAmount();
            double sy = response.getData().getSy();
            int progress = sy > 0 ? (int) (sy * 100 / total): 0;
            double df = MathUtils.divide(sy, total, 4) * 100;
            BigDecimal bd = new BigDecimal(df);
            // round to 4 decimal places
            bd = bd.setScale(4, BigDecimal.ROUND_HALF_UP);
            double number = bd.doubleValue();
            String farmerText;
            try {
                // String.format uses the default locale, so the decimal separator can be a comma;
                // valueOf is the fallback.
                farmerText = String.format("%.4f", number);
            } catch (Exception e) {
                farmerText = String.valueOf(number);
                e.printStackTrace();
            }

            ProfitVerificationDialog dialog = ProfitVerificationDialog.newInstance(progress, farmerText, amount);
            dialog.showIfNotShown(getChildFragmentManager());
        }
    }

    /**
     * Runs after presenter.withdraw. It stores the coin count from the response, then empties and
     * closes the details dialog so a reopen starts blank.
     */
    @Override
    public void onWithdrawSuccess(ApiResponse<Object> bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
            int coin = dataObject.optInt("coin");
            AppHelper.saveCoin(coin);
            hb_number_tv.setText(String.valueOf(coin));
            if (txInfoDialog != null) {
                txInfoDialog.clearContents();
                txInfoDialog.dismiss();
            }
            String  userId  = AppHelper.getUserInfo().getUser_id();
            // Resets a per-user, per-tier counter in SpUtils, for example "TxCondition_42_2" for
            // user 42 and tier 2. selectedIndex is the last tapped row in withdraw_rv.
            SpUtils.getInstance().putInt("TxCondition_"+userId+ "_"+selectedIndex, 0);
            // A withdrawal from the first tier also records isGetNewUserTx as true.
            if (selectedIndex ==0){
                SpUtils.getInstance().putBoolean("isGetNewUserTx", true);
            }
            // The HUD is hidden only after parsing succeeds; on a JSONException it stays shown and
            // no toast appears.
            hideProgressHud();
            ToastUtils.show(bean.getMessage());
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Card-flow counterpart of onWithdrawSuccess: it stores the coins and closes the email dialog
     * opened by checkAmazonCoins, with no per-tier reset.
     */
    @Override
    public void onAmazonWithdrawSuccess(ApiResponse<Object> bean) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(bean);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
            int coin = dataObject.optInt("coin");
            AppHelper.saveCoin(coin);
            hb_number_tv.setText(String.valueOf(coin));
            txInfoAmazonDialog.dismiss();
            hideProgressHud();
            ToastUtils.show(bean.getMessage());
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_COIN));
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataError(String message) {

    }

    /**
     * Shared failure path for every presenter request: shows the message and hides the HUD.
     */
    @Override
    public void onError(String ex) {
        super.onError(ex);
        ToastUtils.show(ex);
        hideProgressHud();
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    /**
     * A tier needs amount × fixed coins. Example: amount 0.5 at fixed 1000 needs 500; with 320
     * coins the toast asks for 180 more and GoGetCoinDialog opens. With enough coins, the estimate
     * request goes out and onEstimateResult continues the flow.
     */
    public final void checkCoinsForWithdraw(final double amount, final int fixed, final int videoNUm, final int index){
        if (AppHelper.getUserInfo().getCoin() >= MathUtils.multiply(amount, fixed)) {
            showProgressHud();
            presenter.estimateWithdraw(String.valueOf(amount));
        }else {
            double diff = MathUtils.multiply(amount, fixed) - AppHelper.getUserInfo().getCoin();
            // The shortfall is cast to int, so any fraction is dropped from the message.
            ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.get_x_coins_more),String.valueOf((int)diff)));
            GoGetCoinDialog.newInstance().showIfNotShown(getChildFragmentManager());
        }
    }

    /**
     * Same coin rule as checkCoinsForWithdraw, but enough coins opens the email dialog; a
     * shortfall only shows the toast.
     */
    public final void checkAmazonCoins(final double amount, final int fixed){
        if (AppHelper.getUserInfo().getCoin() >= MathUtils.multiply(amount, fixed)) {
            txInfoAmazonDialog = TxInfoAmazonDiaLog.newInstance();
            txInfoAmazonDialog.setListener(new TxInfoAmazonDiaLog.EmailListener() {
                @Override
                public void onEmailSubmitted(String email) {
                    if (ClickUtils.isFastClick()) return;
                    showProgressHud();
                    // The amount is sent as Java's double text, so 5 becomes "5.0".
                    presenter.withdrawAmazon(amount + "", email);
                }
            });
            txInfoAmazonDialog.showIfNotShown(getChildFragmentManager());
        }else {
            double diff = MathUtils.multiply(amount, fixed) - AppHelper.getUserInfo().getCoin();
            ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.get_x_coins_more),String.valueOf((int)diff)));
        }
    }

    /**
     * Turns responseData into the tier lists and the aligned pay type and method lists, then
     * preselects the first pay type. It does nothing when no response has been stored.
     */
    public final void parseWithdrawData(){
        if (responseData == null) return;
        JSONObject withdraw_methodObject = responseData.optJSONObject("withdraw_method");
        JSONArray gearArray = responseData.optJSONArray("gear");
        JSONArray  amazon_cardArray = responseData.optJSONArray("amazon_card");
        JSONArray  videoArray = responseData.optJSONArray("videos");
        int fixed = responseData.optInt("fixed");
        // A missing "gear" or "amazon_card" array becomes an empty list; "videos" is read without
        // that fallback.
        List<Double> gearList = new Gson().fromJson(gearArray == null ? "[]" : gearArray.toString(), new TypeToken<List<Double>>() {}.getType());
        List<Double> amazonList = new Gson().fromJson(amazon_cardArray == null ? "[]" : amazon_cardArray.toString(), new TypeToken<List<Double>>() {}.getType());
        List<Integer> videoList = new Gson().fromJson(videoArray.toString(), new TypeToken<List<Integer>>() {}.getType());
        // Each tier pairs its amount with the shared fixed rate and the video count at the same
        // index, or 0 when videos is shorter. Example: gear [1, 5, 10] with videos [3, 6] gives
        // video counts 3, 6 and 0.
        for (int i=0; i < gearList.size(); i++) {
            int videoValue = 0;
            if (i < videoList.size()) videoValue = videoList.get(i); else videoValue = 0;
            WithdrawListEntity.InfoBean withdrawData = new WithdrawListEntity.InfoBean(gearList.get(i), fixed,videoValue);
            withdrawInfos.add(i,withdrawData);
        }
        // Card tiers take video counts from the same videos array by index.
        for (int i=0; i < amazonList.size(); i++) {
            int videoValue = 0;
            if (i < videoList.size()) videoValue = videoList.get(i); else videoValue = 0;
            WithdrawListEntity.InfoBean withdrawData = new WithdrawListEntity.InfoBean(amazonList.get(i), fixed,videoValue);
            amazonInfos.add(i,withdrawData);
        }

        if (withdraw_methodObject != null) {
            // Each key of withdraw_method is one method. Its "fields" object gives the input
            // fields in key order.
            Iterator<String> keys = withdraw_methodObject.keys();
            while (keys.hasNext()) {
                List<InviteWithdrawPayTypeBean.fieldsBean> list = new ArrayList<>();
                String key = keys.next();
                JSONObject itemObject = withdraw_methodObject.optJSONObject(key);
                JSONObject fields = itemObject.optJSONObject("fields");
                Iterator<String> fieldsKeys = fields.keys();
                while (fieldsKeys.hasNext()) {
                    List<InviteWithdrawPayTypeBean.fieldsBean.bankBean> bankList = new ArrayList<>();
                    String fieldsKey = fieldsKeys.next();
                    JSONObject item = fields.optJSONObject(fieldsKey);
                    // Only "select" fields carry options: their "data" string is parsed as a JSON
                    // list of bank entries, and every other type gets an empty list.
                    if (item.optString("type").equals("select")) {
                        String bank = item.optString("data");
                        bankList = new Gson().fromJson(bank, new TypeToken<List<InviteWithdrawPayTypeBean.fieldsBean.bankBean>>() {
                        }.getType());
                    }
                    InviteWithdrawPayTypeBean.fieldsBean fieldsBean = new InviteWithdrawPayTypeBean.fieldsBean(item.optString("type"), item.optString("txt"), fieldsKey, bankList,item.optString("account_id"),item.optString("account_id"));
                    list.add(fieldsBean);
                }
                // Built from the method name, method id, open flag and the collected fields.
                InviteWithdrawPayTypeBean payTypeBean = new InviteWithdrawPayTypeBean(itemObject.optString("method"), itemObject.optString("method_id"), itemObject.optString("open"), list);
                payMethods.add(payTypeBean);
            }


            if (payMethods.size() > 0) {
                for (int i = 0; i < payMethods.size(); i++) {
                    InviteWithdrawPayTypeBean typeBean = payMethods.get(i);
                    // Comparing the size of payTypes after the name checks shows whether this
                    // method matched any known name.
                    int typeCount = payTypes.size();
                    // Only the method names listed below get a pay type and icon; a method with
                    // any other name is removed from payMethods so both lists stay aligned.
                    if (typeBean.getMethod().equals("BankTransfer")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_bank_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("GOPAY")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_gopay_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("OVO")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_ovo_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("DANA")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_dana_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("LINKAJA")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_linkaja_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("SHOPEE")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_shopee_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("DOKU")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_doku_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("QIWI")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_qiwi_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("GCASH")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_gcash_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("PAGBANK")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_pagbank_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("PIX")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_pix_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("TNG")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_tng_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("TRUEMONEY")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_truemoney_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("PAYPAL")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_paypal_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("LAZADA")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_lazada_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("PAPARA")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_papara_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("PAYTM")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_paytm_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (typeBean.getMethod().equals("OPAY")) {
                        payTypes.add(new PayTypeEntity(R.drawable.tx_opay_logo_icon, typeBean.getMethod_id(), false));
                    }
                    if (payTypes.size() == typeCount) {
                        // After a removal, i is decremented so the loop checks the item that moved
                        // into this slot. Example: with [A, X, B] and X unknown, X is dropped at
                        // i=1 and B is then checked at i=1.
                        payMethods.remove(i);
                        i--;
                    }
                }

                // The card option is appended last with a placeholder method that has no fields,
                // keeping both lists the same length. It is added only when withdraw_method had at
                // least one entry.
                if (!CollectionUtils.isEmpty(amazonInfos)) {
                    payTypes.add(new PayTypeEntity(R.drawable.tx_amazon_logo_icon, "amazon", false));
                    payMethods.add(new InviteWithdrawPayTypeBean("", "", "", null));
                }


                // The first chip is preselected. Its method id, fields and icon become the
                // selection; by alignment, payMethods[0] matches payTypes[0].
                if (!CollectionUtils.isEmpty(payTypes)) {
                    payTypes.get(0).setClick(true);
                    selectedType = payMethods.get(0).getMethod_id();
                    payFields = payMethods.get(0).getList();
                    setSelectedImg(payTypes.get(0).getImg());
                }
            }
        }
    }

    /**
     * Must be set before a tier tap to take effect; it is consulted only for login type "0".
     */
    public void setLoginListener(LoginListener loginListener){
        this.loginListener=loginListener;
    }

    /**
     * Takes effect only if called before the info response arrives, since only
     * onWithdrawInfoLoaded reads it.
     */
    public void setShowHand2(boolean showHand){
        this.showHand=showHand;
    }

    @OnClick({R.id.closeIv, R.id.tv_lx_us, R.id.iv_days, R.id.iv_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A static counter counts these closes; every second close resets it to 0 and shows an
            // interstitial. Example: the first close shows no ad, the second shows one, the third
            // none.
            case R.id.close_iv:
                Analytics.logEvent("close_tx", "", "");
                AppConstants.cacheCount = (AppConstants.cacheCount+1);
                if (AppConstants.cacheCount % 2 ==0){
                    AppConstants.cacheCount =0;
                    MyApp.appLovinManager.showInterstitial(false);
                }
                dismiss();
                break;
            case R.id.iv_days:
                // Opens the withdrawal history screen.
                com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(context, InviteWithDrawHistoryActivity.class));
                break;
            case R.id.iv_tips:
                // Shows the tips dialog inside this fragment's child manager.
                TxTipsDialog.newInstance().showIfNotShown(getChildFragmentManager());
                break;
            case R.id.tv_lx_us:
                // The feedback screen opens only while a context is attached.
                if (context != null) {
                    Intent data = new Intent(context, FeedBackActivity.class);
                    context.startActivity(data);
                }
                break;
        }
    }

    /**
     * Stores the icon and stamps it onto every tier in withdrawInfos; the card tiers in
     * amazonInfos are left untouched. The adapter is refreshed only once initViews has created it.
     */
    public final void setSelectedImg(int selectedImg) {
        this.selectedImg = selectedImg;
        if (withdrawInfos == null) return;
        for (WithdrawListEntity.InfoBean info : withdrawInfos) {
            info.setImg(selectedImg);
        }
        if (withdrawAdapter != null) {
            withdrawAdapter.notifyDataSetChanged(); // refresh the icons of all items
        }

    }
}
