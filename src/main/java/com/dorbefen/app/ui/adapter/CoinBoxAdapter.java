/*
 * Binds each CoinBoxBean to a row that shows its coin amount twice and one of two states. A
 * claimed item (isGet) shows a check mark, the claimed button background and text, and a colour
 * image picked by adapter position. An unclaimed item shows the lock overlay, a video progress bar
 * once at least one video is counted, and a gray image picked by position. playBounceAnimation is
 * called separately with an adapter position and bounces that row's light background, which is
 * visible only while the animation runs.
 */
package com.dorbefen.app.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.CoinBoxBean;

public class CoinBoxAdapter extends BaseQuickAdapter<CoinBoxBean,BaseViewHolder> {

    public Context context;
    /**
     * Reassigned on every bind, so it holds the progress bar of the row bound most recently;
     * convert only uses it within the same call.
     */
    public ProgressBar progressBar;

    public CoinBoxAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, CoinBoxBean item) {
        progressBar= holder.getView(R.id.pb);
        // The int is concatenated to a string so the CharSequence overload of setText runs rather
        // than the one taking a string resource id.
        holder.setText(R.id.tv_coinNum,item.getCoinNum()+"");
        holder.setText(R.id.tv_coinNum_02,item.getCoinNum()+"");
        final View view=holder.getView(R.id.lock_bg_view);
        // mutate gives this view its own drawable state, so the alpha of 100 (out of 255) does not
        // carry over to other views sharing the same background drawable.
        view.getBackground().mutate().setAlpha(100);
        // Both branches set every visibility explicitly because a holder can be recycled between
        // claimed and unclaimed items.
        if (item.isGet()){
            holder.getView(R.id.lock_bg_view).setVisibility(View.GONE);
            holder.getView(R.id.iv_lock).setVisibility(View.GONE);
            holder.getView(R.id.iv_correct).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_progress).setVisibility(View.INVISIBLE);
            holder.setBackgroundResource(R.id.rl_ad_num_bg,R.drawable.watch_ad_bg_get);
            holder.setText(R.id.tv_show_ad_btn, BaseApplication.getInstance().getString(R.string.ad_text_7));

            // The image depends on the row position, not on item data; only positions 0 through 7
            // set one.
            if (holder.getAdapterPosition()==0){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_01);
            }else if (holder.getAdapterPosition()==1){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_02);
            }else if (holder.getAdapterPosition()==2){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_03);
            }else if (holder.getAdapterPosition()==3){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_04);
            }else if (holder.getAdapterPosition()==4){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_05);
            }else if (holder.getAdapterPosition()==5){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_06);
            }else if (holder.getAdapterPosition()==6){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_07);
            }else if (holder.getAdapterPosition()==7){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_08);
            }

        }else {
            holder.getView(R.id.lock_bg_view).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_correct).setVisibility(View.GONE);

            // The progress row appears only once at least one video has been counted; at zero it
            // stays INVISIBLE, keeping its layout space.
            if (item.getVideoNum()>=1){
                holder.getView(R.id.rl_progress).setVisibility(View.VISIBLE);
                // Counts at or above the total are capped: with 5 of 3 the bar shows 100 and the
                // text reads "3/3".
                if (item.getVideoNum()>=item.getVideoNumTol()){
                    progressBar.setProgress((100));
                    holder.setText(R.id.tv_progress, item.getVideoNumTol()+"/"+item.getVideoNumTol());
                }else {
                    // Integer arithmetic truncates, so 2 of 3 gives 2*100/3 = 66.
                    progressBar.setProgress((item.getVideoNum()*100/item.getVideoNumTol()));
                    holder.setText(R.id.tv_progress, item.getVideoNum()+"/"+item.getVideoNumTol());
                }
            }else {
                holder.getView(R.id.rl_progress).setVisibility(View.INVISIBLE);
            }
            // Runs after the lock was made visible above, so a claimable item ends with the lock
            // hidden even though the overlay stays.
            if (item.isCanGet()){
                holder.getView(R.id.iv_lock).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
            }
            holder.setBackgroundResource(R.id.rl_ad_num_bg,R.drawable.watch_ad_bg);
            holder.setText(R.id.tv_show_ad_btn, BaseApplication.getInstance().getString(R.string.ad_text_6));

            // Same position-to-image mapping as the claimed branch, using the gray variants.
            if (holder.getAdapterPosition()==0){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_01_gray);
            }else if (holder.getAdapterPosition()==1){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_02_gray);
            }else if (holder.getAdapterPosition()==2){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_03_gray);
            }else if (holder.getAdapterPosition()==3){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_04_gray);
            }else if (holder.getAdapterPosition()==4){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_05_gray);
            }else if (holder.getAdapterPosition()==5){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_06_gray);
            }else if (holder.getAdapterPosition()==6){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_07_gray);
            }else if (holder.getAdapterPosition()==7){
                holder.setBackgroundResource(R.id.iv_back,R.mipmap.img_baoxiang_08_gray);
            }
        }
    }

    /**
     * id is an adapter position; the rl_light_bg view of that row is looked up through
     * BaseQuickAdapter.getViewByPosition.
     */
    public void playBounceAnimation(int id){
        final View view = getViewByPosition(id, R.id.rl_light_bg);
        // A single BounceIn run of 1200 ms, started immediately and not repeated.
        YoYo.with(Techniques.BounceIn).duration(1200).delay(0).repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The light background is shown only for the duration of the bounce.
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE rather than GONE, so hiding it does not shift the row's
                        // layout.
                        view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(view);
    }

}
