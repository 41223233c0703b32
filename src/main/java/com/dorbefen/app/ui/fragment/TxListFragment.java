/*
 * Shows a list of withdrawal amounts ("gears") and runs a withdrawal from one of them. initView
 * registers for EventBus and asks the presenter for withdraw info. onWithdrawInfoLoaded parses
 * that JSON into gears, payment methods and their input fields, then fills the adapter. Tapping a
 * gear checks login and coin balance in withdraw, which requests an estimate; onEstimateResult
 * then opens either a form dialog whose submit calls presenter.withdraw with the estimate key, or
 * a profit verification dialog. selectedAmount and selectedFixed keep the last tapped gear so a
 * CONTINUE_WITHDRAW event can replay it.
 */
package com.dorbefen.app.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseApplication;
import com.lizao.mymvp.base.BaseFragment;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.EstimateBean;
import com.dorbefen.app.bean.InviteWithdrawPayTypeBean;
import com.dorbefen.app.bean.PayTypeEntity;
import com.dorbefen.app.bean.WithdrawListEntity;
import com.dorbefen.app.ui.adapter.WithdrawRvAdapter02;
import com.dorbefen.app.ui.dialogs.GoGetCoinDialog;
import com.dorbefen.app.ui.dialogs.ProfitVerificationDialog;
import com.dorbefen.app.ui.dialogs.TxInfoDiaLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.CollectionUtils;
import unnamed.AppHelper;
import unnamed.EventMessage;
import unnamed.WithdrawPresenter;
import unnamed.WithdrawView;
import unnamed.ToastUtils;
import unnamed.MathUtils;
import unnamed.ApiResponse;
import unnamed.AppConstants;
import unnamed.ClickUtils;
import unnamed.SpUtils;

public class TxListFragment extends BaseFragment<WithdrawPresenter> implements WithdrawView {

    @BindView(R.id.withdraw_rv) public RecyclerView withdraw_rv;

    /**
     * Icon and method id for each recognised payment method name, in the order of methods; filled
     * only by parseWithdrawData, which marks the first entry as clicked.
     */
    public List<PayTypeEntity>         payTypes = new ArrayList<>();
    /**
     * One entry per amount in the "gear" array, all sharing the server's fixed rate; this is the
     * list handed to the adapter.
     */
    public List<WithdrawListEntity.InfoBean> gears = new ArrayList<>();
    public WithdrawRvAdapter02         withdrawAdapter;
    /**
     * The "data" object of the last withdraw-info response; parseWithdrawData returns early while
     * it is null.
     */
    public JSONObject                  withdrawData;//提现数据
    /**
     * Kept so the success and error callbacks can clear and dismiss the form after a submit; stays
     * null until an estimate returns status 1 with non-empty fields.
     */
    public TxInfoDiaLog txInfoDialog;

    /**
     * One bean per key of "withdraw_method", each carrying its own parsed field list.
     */
    public List<InviteWithdrawPayTypeBean> methods = new ArrayList<>();
    /**
     * Fields of the first parsed method; onEstimateResult opens the form dialog only when this
     * list is non-empty.
     */
    public List<InviteWithdrawPayTypeBean.fieldsBean> selectedFields = new ArrayList<>();


    /**
     * Replaced by the first method's method_id after parsing; it is the id sent with every
     * withdraw request.
     */
    public String selectedMethodId = "1";//选中提现的类型id
    public double selectedAmount;//选中提现的金额
    /**
     * Coins per unit of amount; withdraw compares the coin balance against amount times this
     * value.
     */
    public int selectedFixed;//选中提现的汇率
    public int selectedImg = 0;//选中提现的类型img

    public static TxListFragment newInstance() {
        TxListFragment fragment = new TxListFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_txlist;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events are received for the fragment's
        // whole lifetime.
        EventBus.getDefault().register(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        withdraw_rv.setLayoutManager(layoutManager);
        // If pay types already exist, the first one's type becomes the method id;
        // parseWithdrawData later overwrites it from methods.
        if (!CollectionUtils.isEmpty(payTypes)) {
            selectedMethodId = payTypes.get(0).getType();
        }
        withdrawAdapter = new WithdrawRvAdapter02(getContext(), R.layout.item_tx_list);
        withdraw_rv.setAdapter(withdrawAdapter);
        withdrawAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the withdraw button inside a row starts a withdrawal; clicks on other child
                // views are ignored here.
                if (view.getId() == R.id.btn_withdraw_02) {
                    selectedAmount = withdrawAdapter.getData().get(position).getAmount();
                    selectedFixed = withdrawAdapter.getData().get(position).getFixed();
                    // The amount and rate are stored before the login check, so a later
                    // CONTINUE_WITHDRAW event can retry this same gear after
                    // login.
                    if (AppHelper.getUserInfo().getLogin_type().equals("0")) {
                        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.REQUEST_LOGIN));
                        return;
                    }
                    withdraw( withdrawAdapter.getData().get(position).getAmount(), withdrawAdapter.getData().get(position).getFixed());
                }
            }
        });
        // The loading indicator is hidden again by onWithdrawInfoLoaded or onError.
        showLoading();
        presenter.loadWithdrawInfo();
    }



    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }


    //提现预估结果
    @Override
    public void onEstimateResult(ApiResponse<EstimateBean> response, String estimateKey) {
        hideLoading();
        if (response.getData().getStatus() == 1) {
            if (!CollectionUtils.isEmpty(selectedFields)) {
                txInfoDialog = TxInfoDiaLog.newInstance();
                txInfoDialog.setPayIconRes(this.selectedImg);
                txInfoDialog.setFieldList(selectedFields);
                txInfoDialog.setListener(new TxInfoDiaLog.ResultCallback() {
                    @Override
                    public void onSubmit(Map<String, String> map) {
                        // Drops rapid repeat taps so one form submit does not send two withdraw
                        // requests.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        showLoading();
                        // Sends the method id, the estimate key from this result and the form
                        // values; the dialog is later closed by onWithdrawSuccess or onDataError.
                        presenter.withdraw(selectedMethodId, ""+estimateKey, map);
                    }
                });
                txInfoDialog.showIfNotShown(getChildFragmentManager());
            }
        } else {
            double cashOutAmount = response.getData().getAmount();
            double sy = response.getData().getSy();
            // Percent is truncated to an int: sy 5 and amount 100 give (int)(500/100) = 5; sy 2.5
            // and amount 30 give 8.33, so 8. It stays 0 when sy is not positive.
            int percent = (int) 0;
            if (sy > 0) {
                percent = (int) (sy * 100 / cashOutAmount);
            }
            double rate = MathUtils.divide(sy, cashOutAmount, 4) * 100;
            BigDecimal bigDecimal = new BigDecimal(rate);
            // Rounds the percentage rate half-up to four decimals before it is passed to the
            // dialog as text.
            rate = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
            ProfitVerificationDialog.newInstance(percent, String.valueOf(rate), estimateKey).showIfNotShown(getChildFragmentManager());
        }
    }

    @Override
    public void onWithdrawInfoLoaded(ApiResponse<Object> response) {
        hideLoading();
        try {
            Gson gson = new Gson();
            String apiStr = gson.toJson(response);
            JSONObject object = new JSONObject(apiStr);
            withdrawData = new JSONObject(object.optString("data"));
            parseWithdrawData();
            // An empty gear list hides the RecyclerView instead of showing an empty list.
            if (!CollectionUtils.isEmpty(gears)) {
                withdrawAdapter.setList(gears);
            } else {
                withdraw_rv.setVisibility(View.GONE);
            }
            // The fixed rate is stored on the shared user info and broadcast with UPDATE_FIXED;
            // the coin balance from the same response is saved.
            int fixed = withdrawData.optInt("fixed");
            AppConstants.userInfo.setFixed(fixed);
            AppHelper.saveCoin(withdrawData.optInt("coin"));
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.UPDATE_FIXED, fixed));
            // This fragment also receives REFRESH_WITHDRAW in onEvent, which redraws the adapter.
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.REFRESH_WITHDRAW));
        } catch (JSONException e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    @Override
    public void onAmazonWithdrawSuccess(ApiResponse<Object> response) {

    }

    @Override
    public void onWithdrawSuccess(ApiResponse<Object> response) {
        Analytics.logEvent("word_click_tx_success", "", "");
        try {

            String client_id = AppHelper.getUserInfo().getUser_id();//用户id
            // Resets the per-user TxCondition_<user id> counter to 0 after a successful
            // withdrawal.
            SpUtils.getInstance().putInt("TxCondition_" + client_id, 0);
            Gson gson = new Gson();
            String apiStr = gson.toJson(response);
            JSONObject object = new JSONObject(apiStr);
            JSONObject dataObj = new JSONObject(object.optString("data"));
            // Saves the updated coin balance from the response's "data" object.
            AppHelper.saveCoin(dataObj.optInt("coin"));
            if (txInfoDialog != null) {
                txInfoDialog.clearContents();
                txInfoDialog.dismiss();
            }
            hideLoading();
            ToastUtils.show(response.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            if (txInfoDialog != null) {
                txInfoDialog.clearContents();
                txInfoDialog.dismiss();
            }
            hideLoading();
            ToastUtils.show(response.getMessage());
            return;
        }

        try {
            withdrawAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.REFRESH_WITHDRAW));
    }


    //确认提现
    public final void withdraw(double amount, int fixed) {
        double subtract = AppHelper.getUserInfo().getCoin();
        if (subtract < MathUtils.multiply(amount, fixed)) {//判断钱够不够
            double coinNeed = MathUtils.multiply(amount, fixed) - AppHelper.getUserInfo().getCoin();//计算还差多少金币
            Analytics.logEvent("word_click_tx_no_balance", "", "");
            ToastUtils.show(String.format(BaseApplication.getInstance().getString(R.string.text_less_coin), String.valueOf((int) coinNeed)));//金币不够
            GoGetCoinDialog.newInstance().showIfNotShown(getChildFragmentManager());
            return;
        }

        showLoading();
        presenter.estimateWithdraw(String.valueOf(amount));
    }

    /**
     * Fills gears, methods and payTypes from withdrawData; none of these lists are cleared here.
     */
    public final void parseWithdrawData() {
        if (withdrawData == null) {
            return;
        }
        JSONObject withdrawMethod = withdrawData.optJSONObject("withdraw_method");
        JSONArray gearJson = withdrawData.optJSONArray("gear");
        JSONArray amazon_card = withdrawData.optJSONArray("amazon_card");
        // One fixed rate from the top level is applied to every gear.
        int fixed = withdrawData.optInt("fixed");

        // A missing "gear" or "amazon_card" array is parsed as an empty list instead of null.
        List<Double> gearList = new Gson().fromJson(gearJson == null ? "[]" : gearJson.toString(), new TypeToken<List<Double>>() {
        }.getType());
        List<Double> amazonCard = new Gson().fromJson(amazon_card == null ? "[]" : amazon_card.toString(), new TypeToken<List<Double>>() {
        }.getType());

        for (int k = 0; k < gearList.size(); k++) {
            gears.add(k, new WithdrawListEntity.InfoBean(gearList.get(k), fixed));
        }

        // For each method key, each entry under "fields" becomes a field bean with its type, txt,
        // key and account_id. Only "select" fields get an option list, parsed from their "data"
        // string; other types get an empty list.
        if (withdrawMethod != null) {
            Iterator<String> methodKeys = withdrawMethod.keys();
            while (methodKeys.hasNext()) {
                List<InviteWithdrawPayTypeBean.fieldsBean> list = new ArrayList<>();
                String key = methodKeys.next();
                JSONObject method_obj = withdrawMethod.optJSONObject(key);
                JSONObject fields_obj = method_obj.optJSONObject("fields");
                Iterator<String> fieldKeys = fields_obj.keys();
                while (fieldKeys.hasNext()) {
                    List<InviteWithdrawPayTypeBean.fieldsBean.bankBean> selectList = new ArrayList<>();
                    String field_key = fieldKeys.next();
                    JSONObject fields_key_obj = fields_obj.optJSONObject(field_key);
                    if (fields_key_obj.optString("type").equals("select")) {
                        selectList = new Gson().fromJson(fields_key_obj.optString("data"),
                                new TypeToken<List<InviteWithdrawPayTypeBean.fieldsBean.bankBean>>() {
                                }.getType());
                    }
                    InviteWithdrawPayTypeBean.fieldsBean field =
                            new InviteWithdrawPayTypeBean.fieldsBean(fields_key_obj.optString("type"),
                                    fields_key_obj.optString("txt"),
                                    field_key, selectList, fields_key_obj.optString("account_id"),
                                    fields_key_obj.optString("account_id"));
                    list.add(field);
                }
                String method = method_obj.optString("method");
                methods.add(new InviteWithdrawPayTypeBean(
                        method_obj.optString("method"),
                        method_obj.optString("method_id"),
                        method_obj.optString("open"), list));
            }

            if (methods.size() > 0) {

                // Method names are matched exactly and case-sensitively; a name not listed here
                // gets no pay type entry but stays in methods.
                for (InviteWithdrawPayTypeBean method : methods) {
                    if (method.getMethod().equals("BankTransfer")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_bank, method.getMethod_id(), false));
                    }
                    if (method.getMethod().equals("GOPAY")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_gopay, method.getMethod_id(), false));
                    }
                    if (method.getMethod().equals("OVO")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_ovo, method.getMethod_id(), false));
                    }
                    if (method.getMethod().equals("DANA")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_dana, method.getMethod_id(), false));
                    }
                    if (method.getMethod().equals("LINKAJA")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_linkaja, method.getMethod_id(),
                                false));
                    }
                    if (method.getMethod().equals("SHOPEE")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_shopeepay, method.getMethod_id(),
                                false));

                    }
                    if (method.getMethod().equals("DOKU")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_doku, method.getMethod_id(),
                                false));

                    }
                    if (method.getMethod().equals("QIWI")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_qiwi, method.getMethod_id(), false));
                    }
                    if (method.getMethod().equals("GCASH")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_gcash, method.getMethod_id(), false));
                    }
                    if (method.getMethod().equals("PAGBANK")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_pagbank, method.getMethod_id(),
                                false));
                    }
                    if (method.getMethod().equals("PIX")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_pix, method.getMethod_id(), false));
                    }
                    if (method.getMethod().equals("TNG")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_tng, method.getMethod_id(), false));
                    }
                    if (method.getMethod().equals("TRUEMONEY")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_truemoney, method.getMethod_id(),
                                false));

                    }
                    if (method.getMethod().equals("PAYPAL")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_paypal, method.getMethod_id(),
                                false));

                    }
                    if (method.getMethod().equals("LAZADA")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_lazada, method.getMethod_id(),
                                false));
                    }
                    if (method.getMethod().equals("PAPARA")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_papara, method.getMethod_id(),
                                false));

                    }
                    if (method.getMethod().equals("PAYTM")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_paytm, method.getMethod_id(),
                                false));
                    }
                    if (method.getMethod().equals("OPAY")) {
                        payTypes.add(new PayTypeEntity(R.mipmap.icon_pay_opay, method.getMethod_id(),
                                false));
                    }
                }
                // The first pay type is marked clicked. The method id and fields come from
                // methods.get(0), and every gear is stamped with the first pay type's icon.
                if (!CollectionUtils.isEmpty(payTypes)) {
                    payTypes.get(0).setClick(true);
                    selectedMethodId = methods.get(0).getMethod_id();
                    String method_name = methods.get(0).getMethod();
                    selectedFields = methods.get(0).getList();
                    setGearImg(payTypes.get(0).getImg());
                }
            }
        }
    }

    /**
     * Records the icon for the form dialog, sets it on every gear, and redraws the list if the
     * adapter already exists.
     */
    public final void setGearImg(int img) {
        this.selectedImg = img;
        if (this.gears == null) {
            return;
        }
        for (WithdrawListEntity.InfoBean bean : this.gears) {
            bean.setImg(img);
        }
        if (this.withdrawAdapter != null) {
            this.withdrawAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the error text and hides loading; the form dialog, if open, stays open.
        super.onError(msg);
        ToastUtils.show(msg);
        hideLoading();
    }

    @Override
    public void onDataError(String msg) {
        // Unlike onError, this also clears and closes the form dialog so a failed submit starts
        // from an empty form.
        if (txInfoDialog != null) {
            txInfoDialog.clearContents();
            txInfoDialog.dismiss();
        }
        ToastUtils.show(msg);
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getType() == EventMessage.EventType.CONTINUE_WITHDRAW) {
            if (selectedAmount > 0) {
                withdraw(selectedAmount,
                        selectedFixed);
            }
        } else if (event.getType() == EventMessage.EventType.CONTINUE_WITHDRAW) {
            if(selectedAmount > 0) {
                withdraw(selectedAmount,
                        selectedFixed);
            }
        } else if (event.getType() == EventMessage.EventType.REFRESH_WITHDRAW) {
            try {
                withdrawAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
