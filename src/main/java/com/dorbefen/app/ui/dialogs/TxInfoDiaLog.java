/*
 * Shows a full-screen form dialog that collects the account details needed to submit a withdrawal.
 * Callers set the field list, the icon resource and the result callback through the setters before
 * the views are built, because initViews reads fieldList and payIconRes when it runs. Each field
 * bean holds its own state: typed text goes into its content, and a choice from the option picker
 * goes into its name and code. On confirm, the form is checked, the agreement checkbox is
 * required, and collectParams turns the beans into a parameter map that is passed to the callback.
 * A "method" value stored in SpUtils decides whether the help line and its link are shown.
 */
package com.dorbefen.app.ui.dialogs;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.bean.InviteWithdrawPayTypeBean;
import com.dorbefen.app.ui.adapter.InviteTxContentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.CollectionUtils;
import unnamed.EventMessage;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.ScreenUtils2;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.BasePresenter;

/**
 * The view fields are public because TxInfoDiaLog_ViewBinding assigns them directly from the
 * inflated layout.
 */
public class TxInfoDiaLog extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    @BindView(R.id.iv_pay_icon)
    public ImageView iv_pay_icon;
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    @BindView(R.id.but_qd)
    public Button but_qd;

    @BindView(R.id.tv_tx_tips)
    public TextView tv_tx_tips;
    @BindView(R.id.tv_how_zh)
    public TextView tv_how_zh;
    @BindView(R.id.cb_ty)
    public CheckBox cb_ty;


    /**
     * Created in initViews only when fieldList is non-null. isFormValid, collectParams and
     * showPicker all read its data, so they expect it to exist.
     */
    public InviteTxContentAdapter adapter;

    /**
     * Replaced as a whole by setFieldList. If it is null when initViews runs, no adapter is
     * created.
     */
    public List<InviteWithdrawPayTypeBean.fieldsBean> fieldList = new ArrayList<>();

    /**
     * Applied as the pay icon's background at the end of initViews. If the setter is never called
     * it stays 0, which clears the background.
     */
    public int payIconRes;
    public ResultCallback listener;


    /**
     * Holds the options of the select field tapped most recently. It is reassigned on each item
     * click, and the picker callback indexes into it.
     */
    public List<InviteWithdrawPayTypeBean.fieldsBean.bankBean> bankList = new ArrayList<>();
    public OptionsPickerView pickerView;


    /**
     * Stays empty unless the stored method matches one of the two recognised values. While it is
     * empty, the help click returns at once.
     */
    public String helpUrl = "";

    /**
     * Takes no arguments. All configuration goes through the setters.
     */
    public static TxInfoDiaLog newInstance() {
        TxInfoDiaLog dialog = new TxInfoDiaLog();

        return dialog;
    }

    /**
     * Sizes the window to the full screen width and height. Nothing happens while dialog is null.
     */
    @Override
    public void setupWindow() {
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

        tv_how_zh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_how_zh.getPaint().setAntiAlias(true);//抗锯齿
        // The default of "" means the equals checks below cannot throw when the key is missing.
        String method=SpUtils.getInstance().getString("method","");
        // Each recognised method shows the help line with its own text and sets helpUrl. Any other
        // value hides both tip views, so helpUrl keeps its initial value.
        if(method.equals("TNG")){
            tv_tx_tips.setVisibility(View.VISIBLE);
            tv_how_zh.setVisibility(View.VISIBLE);
            tv_how_zh.setText(BaseApplication.getInstance().getString(R.string.tng_help));
            helpUrl="https://support.tngdigital.com.my/hc/ms-my/articles/7963207047705-Di-mana-saya-boleh-mencari-nombor-akaun-TNG-eWallet-saya-";//TNG
        } else if (method.equals("PAPARA")) {
            tv_how_zh.setVisibility(View.VISIBLE);
            tv_how_zh.setText(BaseApplication.getInstance().getString(R.string.papara_help));
            helpUrl="https://www.papara.com/faq/#!/para-yatirma/papara-numarasi-nedir";//PAPARA
        }else{
            tv_tx_tips.setVisibility(View.GONE);
            tv_how_zh.setVisibility(View.GONE);
        }

        tv_how_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the other branches, which leave helpUrl empty.
                if(TextUtils.isEmpty(helpUrl)){
                    return;
                }
                Analytics.logEvent("tx_how_click","","");
                AppHelper.openUrlInBrowser(context, helpUrl);
            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (fieldList != null) {
            adapter = new InviteTxContentAdapter(fieldList);
            rv_content.setAdapter(adapter);
            // Writes each edit back into the bean at that position. The size check skips positions
            // beyond the current data, which would otherwise throw IndexOutOfBoundsException.
            adapter.setTextChangeListener(new InviteTxContentAdapter.OnTextChangedCallback() {
                @Override
                public void onInputChanged(String content, int position) {
                    if (position < adapter.getData().size()) {
                        adapter.getData().get(position).setContent(content);
                    }
                }
            });
            adapter.setClickListener(new InviteTxContentAdapter.OnItemClickCallback() {
                @Override
                public void onItemClick(int position) {
                    // The tapped field's own option list becomes bankList. An empty or null list
                    // opens no picker, so fields without options do nothing on click.
                    if (fieldList != null) {
                        bankList = fieldList.get(position).getData();
                    }
                    if (!CollectionUtils.isEmpty(bankList)) {
                        showPicker(position);
                    }
                }
            });
        }

        // The confirm handling lives in a named inner class rather than an anonymous one.
        but_qd.setOnClickListener(new ConfirmClickListener());
        iv_pay_icon.setBackgroundResource(payIconRes);
    }

    /**
     * Checks run in this order: field validation first (it shows its own toast), then the
     * agreement checkbox, then the callback. A null listener makes confirm a no-op once both
     * checks pass.
     */
    public class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (isFormValid()) {
                if (!cb_ty.isChecked()) {
                    ToastUtils.show(context.getString(R.string.xy_cxhj_text));
                    return;
                }
                if (listener != null) {
                    listener.onSubmit(collectParams());
                }
            }
        }
    }

    /**
     * Stops at the first incomplete field and shows the prefix string followed by that field's
     * label. Text fields need non-empty content, select fields need a non-empty code, and fields
     * of any other type are never checked. For example, with [text "Name" content "", select
     * "Bank" code ""], only the "Name" toast is shown and the method returns false.
     */
    public final boolean isFormValid() {
        String country = SpUtils.getInstance().getString("country", Locale.getDefault().getCountry());

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType().equals("text") && TextUtils.isEmpty(adapter.getData().get(i).getContent())) {
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.qtx)+adapter.getData().get(i).getTxt());
                return false;
            }
            if (adapter.getData().get(i).getType().equals("select") && TextUtils.isEmpty(adapter.getData().get(i).getCode())) {
                ToastUtils.show(BaseApplication.getInstance().getString(R.string.qtx)+adapter.getData().get(i).getTxt());
                return false;
            }
        }

        return true;
    }

    /**
     * Only content is reset. The name and code chosen in the picker are kept, and the adapter is
     * not told to redraw.
     */
    public void clearContents() {
        if (adapter == null) return;
        for (InviteWithdrawPayTypeBean.fieldsBean bean : adapter.getData()) {
            bean.setContent("");
        }
    }


    /**
     * Each key is the field's parameter name. Text fields give their content and select fields
     * give their code, and other types are skipped. If two fields share a parameter, the later one
     * overwrites the earlier. For example, [text "acct" = "123", select "bank" code "B1"] gives
     * {acct=123, bank=B1}.
     */
    public final Map<String, String> collectParams() {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getType().equals("text")) {
                map.put(adapter.getData().get(i).getParameter(), adapter.getData().get(i).getContent());
            }
            if (adapter.getData().get(i).getType().equals("select")) {
                map.put(adapter.getData().get(i).getParameter(), adapter.getData().get(i).getCode());
            }
        }

        return map;
    }

    /**
     * Must be called before initViews for the fields to appear.
     */
    public void setFieldList(List<InviteWithdrawPayTypeBean.fieldsBean> fieldList) {
        this.fieldList = fieldList;
    }

    /**
     * Read once in initViews, so a later call does not change the shown icon.
     */
    public void setPayIconRes(int payIconRes) {
        this.payIconRes = payIconRes;
    }


    /**
     * Receives the map from collectParams when confirm passes both checks.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Builds a new picker on every call over the current bankList. The callback captures position,
     * so the chosen option is written into the field that was tapped. Only the first column
     * (options1) is used, and it sets both the name and the code before the row is redrawn.
     */
    public final void showPicker(int position) {
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                adapter.getData().get(position).setName(bankList.get(options1).getName());
                adapter.getData().get(position).setCode(bankList.get(options1).getCode());
                //更新显示
                adapter.notifyItemChanged(position);
            }
        }).setTitleText(BaseApplication.getInstance().getString(R.string.zjtbttext))
                .setSubmitText(BaseApplication.getInstance().getString(R.string.okk))
                .setCancelText(BaseApplication.getInstance().getString(R.string.info_cancel))
                .setSubmitTextSize(18)
                .setCancelTextSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setPickerPadding(0)
                .setCyclic(true)
                .setOutsideCancelable(true)
                .build();
        // Each option object is passed straight to the picker, which uses it to show the choices.
        pickerView.setPicker(bankList);
        pickerView.show();
    }

    /**
     * This dialog uses no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Incoming events are ignored.
     */
    @Override
    public void handleEvent(EventMessage msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tx_info_layout;
    }

    /**
     * Implemented by the caller to receive the collected parameters, keyed by each field's
     * parameter name.
     */
    public interface ResultCallback {
        void onSubmit(Map<String, String> params);
    }
}
