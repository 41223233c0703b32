/*
 * Binds task rows in a money-making menu list, choosing one of three layouts by each bean's item
 * type. Type 0 rows branch on getTaskType to set the title, coin amount, corner badge, hint text
 * and either a countdown or an action button. Task types 2 and 4 change no views. Type 1 and type
 * 2 rows are hidden and shrunk to zero size. Taps on four child views are registered in the
 * constructor and go to whatever child-click listener the owner sets on the adapter; this class
 * handles no clicks itself.
 */
package com.dorbefen.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.MakeMenoyMenuBean;

import java.util.List;

import unnamed.AppHelper;
import unnamed.MathUtils;

public class MakeMenoyMenuAdapter extends BaseMultiItemQuickAdapter<MakeMenoyMenuBean, BaseViewHolder> {

    /**
     * Used to resolve strings and colors while binding.
     */
    public Context context;

    /**
     * Reassigned on every type-0 bind, so after binding it holds the countdown view of the most
     * recently bound type-0 row, not of any particular row.
     */
    public CountdownView countdownView;
    /**
     * The data list goes straight to the base adapter, which reads each bean's item type to pick
     * one of the layouts registered below.
     */
    public MakeMenoyMenuAdapter(Context context, List<MakeMenoyMenuBean> data) {
        super(data);
        this.context = context;
        // Item type 0 is the task row; types 1 and 2 get the sign-in layouts, which convert then
        // collapses.
        addItemType(0, R.layout.make_money_basic_menu_layout);
        addItemType(1, R.layout.make_money_signin_menu_layout);
        addItemType(2, R.layout.make_money_sign7_menu_layout);
        // Registering these ids makes taps on them reach the owner's item-child-click listener.
        // Any layout that lacks one of the ids simply has no such clickable child.
        addChildClickViewIds(R.id.bottom_tv,R.id.clear_im,R.id.get_coin_tv,R.id.menu_item_lay);
    }

    /**
     * Called by the base adapter for each row it binds. Rows are recycled, so each branch sets the
     * visibility and text of the views it relies on rather than assuming a fresh layout.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MakeMenoyMenuBean menuBean) {
        // Dispatches on the view type that the base adapter resolved from the bean's item type
        // when the row was created.
        switch (baseViewHolder.getItemViewType()){
            case 0:
                // Fetched before the task-type branches because most of them hide this view.
                countdownView = baseViewHolder.getView(R.id.countdownView);
                //基础金币计算
                if(menuBean.getTaskType()==0){
                    // A null coin leaves coin at 0. A non-numeric coin string makes
                    // Integer.valueOf throw NumberFormatException, which fails the bind.
                    int coin = 0;
                    if(menuBean.getCoin()!=null){
                        coin = Integer.valueOf(menuBean.getCoin());
                    }
                    // The user info's fixed value is used as the divisor that turns the coin count
                    // into a currency amount.
                    int fix = AppHelper.getUserInfo().getFixed();
                    double showcoin = 0D;
                    // Skipping the division when coin is 0 or fixed is not positive avoids
                    // dividing by zero. In that case showcoin stays 0.0, so the title shows the
                    // currency symbol followed by "0.0". The 2 passed to MathUtils.divide is its
                    // last argument.
                    if(coin!=0&&fix>0){
                        showcoin =   MathUtils.divide(coin,AppHelper.getUserInfo().getFixed(),2);
                    }
                    // The formatted string receives one argument, which is the currency symbol
                    // joined directly to the amount.
                    baseViewHolder.setText(R.id.title_tv,String.format(context.getString(R.string.get_newUser_Coin_text),AppHelper.getCurrencySymbol()+String.valueOf(showcoin)));
                    // A positive remaining time shows the countdown and hides the claim button. A
                    // time of 0 or less shows the button in its claimed or claimable style
                    // instead.
                    if(menuBean.getTime()>0){
                        countdownView.setVisibility(View.VISIBLE);
                        // getTime is multiplied by 1000 before it is passed to start, so a time of 90
                        // becomes 90000.
                        countdownView.start(menuBean.getTime()*1000);
                        baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.countown_lay).setVisibility(View.VISIBLE);
                    }else{
                        countdownView.setVisibility(View.GONE);
                        baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                        baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                        // A claimed task gets the disabled background, the ok text and the
                        // color_deb937 text color. Otherwise the normal background, the get text
                        // and white text show.
                        if(menuBean.isGet()){
                            baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_disable_btn_bg);
                            baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.ok_text));
                            baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.color_deb937));
                        }else{
                            baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                            baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.app_to_get));
                            baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                        }
                    }
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.num_tv).setVisibility(View.GONE);
                    // String.valueOf on a null coin prints the text "null" here, even though the
                    // amount above treats null as 0.
                    baseViewHolder.setText(R.id.coinnum_tv,String.valueOf(menuBean.getCoin()));
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.VISIBLE);
                    baseViewHolder.setBackgroundResource(R.id.avater_im,R.mipmap.coin_make_flag2);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.GONE);
                    // The hint is formatted with the raw coin value as a string.
                    baseViewHolder.setText(R.id.lay_icon_hint_tv,String.format(BaseApplication.getInstance().getString(R.string.video_goodpy),String.valueOf(menuBean.getCoin())));
                }else if(menuBean.getTaskType()==1){;
                // The invite-friends task has no claimed state. Its button always shows the invite
                // text, and no countdown is used.
                baseViewHolder.setText(R.id.title_tv, context.getString(R.string.firend_coin));
                countdownView.setVisibility(View.GONE);
                baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.num_tv).setVisibility(View.GONE);
                baseViewHolder.setText(R.id.coinnum_tv,String.valueOf(menuBean.getCoin()));
                baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.invite_firend_get));
                baseViewHolder.getView(R.id.avater_im).setVisibility(View.VISIBLE);
                baseViewHolder.setBackgroundResource(R.id.avater_im,R.mipmap.make_frind_flag);
                baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.lay_icon_hint_tv,String.format(BaseApplication.getInstance().getString(R.string.video_good_fri),String.valueOf(menuBean.getCoin())));
            }else if(menuBean.getTaskType()==2){
                    //无需处理
                }else if(menuBean.getTaskType()==3){
                    // The title appends progress as "(num/total)". For example, num 2 and total 5
                    // give the see-video text followed by "(2/5)".
                    baseViewHolder.setText(R.id.title_tv, context.getString(R.string.see_vod_text)+"("+menuBean.getNum()+"/"+menuBean.getTotal()+")");
                    countdownView.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                    // isGet is checked first, so a claimed task shows the ok style even if
                    // isCanGet is also true. Next, isCanGet shows the get button. Otherwise the
                    // button invites the user to go and watch. Task types 5, 7, 8 and 10 follow
                    // the same three-way order, with their own fallback text.
                    if(menuBean.isGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_disable_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.ok_text));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.color_deb937));
                    }else if(menuBean.isCanGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.app_to_get));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }else{
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.goto_see));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.num_tv).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.coinnum_tv,String.valueOf(menuBean.getCoin()));
                    //添加角标
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.VISIBLE);
                    baseViewHolder.setBackgroundResource(R.id.avater_im,R.mipmap.make_see_flag);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.GONE);
                    // The coin is appended after the formatted string rather than passed into it.
                    // For example, total 5 and coin 100 give the formatted text with 5 in it,
                    // followed directly by "100".
                    baseViewHolder.setText(R.id.lay_icon_hint_tv,String.format(BaseApplication.getInstance().getString(R.string.video_seek_fti),String.valueOf(menuBean.getTotal()))+menuBean.getCoin());
                }else if(menuBean.getTaskType()==4){
                    //无需处理
                }else if(menuBean.getTaskType()==5){
                    // Same layout as task type 3, with the see-video-length title, the go-seek
                    // fallback button and its own badge and hint.
                    baseViewHolder.setText(R.id.title_tv, context.getString(R.string.see_video_leng)+"("+menuBean.getNum()+"/"+menuBean.getTotal()+")");
                    countdownView.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                    if(menuBean.isGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_disable_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.ok_text));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.color_deb937));
                    }else if(menuBean.isCanGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.app_to_get));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }else{
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.video_goto_seek));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.num_tv).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.coinnum_tv,String.valueOf(menuBean.getCoin()));
                    //添加角标
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.VISIBLE);
                    baseViewHolder.setBackgroundResource(R.id.avater_im,R.mipmap.make_see_video_flag);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.GONE);
                    // As in task type 3, the total goes into the format and the coin is appended
                    // after it.
                    baseViewHolder.setText(R.id.lay_icon_hint_tv,String.format(BaseApplication.getInstance().getString(R.string.vod_see_tiss),String.valueOf(menuBean.getTotal()))+menuBean.getCoin());
                }else if(menuBean.getTaskType()==6){
                    // This task shows no progress or claim state. num_tv replaces the coin icon
                    // and shows a fixed string, the button always reads try, and the corner badge
                    // is hidden.
                    baseViewHolder.setText(R.id.title_tv, context.getString(R.string.makemoney_lun_txt));
                    countdownView.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.num_tv).setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.num_tv,context.getString(R.string.test_appverson));
                    baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                    baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.app_try));
                    baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.GONE);
                }else if(menuBean.getTaskType()==7){
                    // Progress title and three-way button as in task type 3. The hint formats the
                    // coin directly, without appending it.
                    baseViewHolder.setText(R.id.title_tv, context.getString(R.string.see_video_game)+"("+menuBean.getNum()+"/"+menuBean.getTotal()+")");
                    countdownView.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                    if(menuBean.isGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_disable_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.ok_text));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.color_deb937));
                    }else if(menuBean.isCanGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.app_to_get));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }else{
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.goto_see));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.num_tv).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.coinnum_tv,String.valueOf(menuBean.getCoin()));
                    //添加角标
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.VISIBLE);
                    baseViewHolder.setBackgroundResource(R.id.avater_im,R.mipmap.coin_make_flag3);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.lay_icon_hint_tv,String.format(BaseApplication.getInstance().getString(R.string.videoseeStily),String.valueOf(menuBean.getCoin())));
                }else if(menuBean.getTaskType()==8){
                    // Progress title and three-way button as in task type 3, with the
                    // friends-video fallback text. The hint formats the total and appends the
                    // coin.
                    baseViewHolder.setText(R.id.title_tv, context.getString(R.string.see_video_frinends)+"("+menuBean.getNum()+"/"+menuBean.getTotal()+")");
                    countdownView.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                    if(menuBean.isGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_disable_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.ok_text));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.color_deb937));
                    }else if(menuBean.isCanGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.app_to_get));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }else{
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.video_see_fri_haoyou));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.num_tv).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.coinnum_tv,String.valueOf(menuBean.getCoin()));
                    //添加角标
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.VISIBLE);
                    baseViewHolder.setBackgroundResource(R.id.avater_im,R.mipmap.coin_make_flag4);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.lay_icon_hint_tv,String.format(BaseApplication.getInstance().getString(R.string.see_fi_video),String.valueOf(menuBean.getTotal()))+menuBean.getCoin());
                }else if(menuBean.getTaskType()==9){
                    // The button always shows the recharge text, with no claimed or claimable
                    // state.
                    baseViewHolder.setText(R.id.title_tv, context.getString(R.string.see_video_tyoe)+""+"("+menuBean.getNum()+"/"+menuBean.getTotal()+")");
                    countdownView.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.recharge_text));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.num_tv).setVisibility(View.GONE);
                    // The coin goes into coinnum_mul_tv instead of coinnum_tv, because this row
                    // shows the app_icon_mul_im group in place of app_icon_im.
                    baseViewHolder.setText(R.id.coinnum_mul_tv,String.valueOf(menuBean.getCoin()));
                    //添加角标
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.VISIBLE);
                    baseViewHolder.setBackgroundResource(R.id.avater_im,R.mipmap.coin_make_flag5);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.VISIBLE);
                    // The background of multype_img comes from AppHelper.getPayTypeStringRes,
                    // called with 7.
                    baseViewHolder.setBackgroundResource(R.id.multype_img,AppHelper.getPayTypeStringRes(7));
                    baseViewHolder.setText(R.id.lay_icon_hint_tv,String.format(BaseApplication.getInstance().getString(R.string.see_video_coinType),String.valueOf(menuBean.getCoin())));
                }else if(menuBean.getTaskType()==10){
                    // No progress count in the title. The button follows the same three-way order
                    // as task type 3, with the go-recharge fallback text.
                    baseViewHolder.setText(R.id.title_tv, context.getString(R.string.recharge_videos));
                    countdownView.setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.get_coin_tv).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.countown_lay).setVisibility(View.GONE);
                    if(menuBean.isGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_disable_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.ok_text));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.color_deb937));
                    }else if(menuBean.isCanGet()){
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.app_to_get));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }else{
                        baseViewHolder.setBackgroundResource(R.id.get_coin_tv,R.drawable.home_login_btn_bg);
                        baseViewHolder.setText(R.id.get_coin_tv, BaseApplication.getInstance().getString(R.string.video_goto_recharge));
                        baseViewHolder.setTextColor(R.id.get_coin_tv,context.getResources().getColor(R.color.white));
                    }
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.num_tv).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.coinnum_tv,String.valueOf(menuBean.getCoin()));
                    //添加角标
                    baseViewHolder.getView(R.id.avater_im).setVisibility(View.VISIBLE);
                    baseViewHolder.setBackgroundResource(R.id.avater_im,R.mipmap.coin_make_flag6);
                    baseViewHolder.getView(R.id.app_icon_im).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.app_icon_mul_im).setVisibility(View.GONE);
                    // Unlike the other hints, the coin is passed to the format as is, without
                    // String.valueOf.
                    baseViewHolder.setText(R.id.lay_icon_hint_tv,String.format(BaseApplication.getInstance().getString(R.string.recharge_text_video_coin),menuBean.getCoin()));
                }
                break;
            case 2:
                // Sign-in rows of item type 2 are never shown. The layout is hidden and also given
                // zero width and height so the row occupies no space in the list.
                baseViewHolder.getView(R.id.signin7_lay).setVisibility(View.GONE);
                // The cast assumes signin7_lay's layout params are RecyclerView.LayoutParams,
                // which holds only if it is the item's root view. Otherwise the cast throws
                // ClassCastException.
                ViewGroup.MarginLayoutParams lp1 = (RecyclerView.LayoutParams) baseViewHolder.getView(R.id.signin7_lay).getLayoutParams();
                lp1.height = 0;
                lp1.width = 0;
                // The changed params only take effect once they are set back on the view.
                baseViewHolder.getView(R.id.signin7_lay).setLayoutParams(lp1);
                break;
            case 1:
                // Same collapse as item type 2, applied to the signin_lay root of the type 1
                // layout.
                baseViewHolder.getView(R.id.signin_lay).setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams lp2 = (RecyclerView.LayoutParams) baseViewHolder.getView(R.id.signin_lay).getLayoutParams();
                lp2.height = 0;
                lp2.width = 0;
                baseViewHolder.getView(R.id.signin_lay).setLayoutParams(lp2);
                break;
        }
    }
}
