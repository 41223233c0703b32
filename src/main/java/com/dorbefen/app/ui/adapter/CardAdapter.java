/*
 * Binds scratch-card rows. Each bind draws a random multiplier from 1 to 6, styles the card by its
 * id, fills a nested three-column grid with six prize items and gives a ScratchImageView a bitmap
 * built from the card. Scratch progress and touches on the scratch view go back to the host
 * through RevealCallback and TouchCallback, which the host sets with the two setters. A payload
 * bind with "1" refreshes only the lock layer, so the random parts of a row are not redrawn.
 * playSlideOutAnimation slides the last row's card out and reports when the animation ends.
 */
package com.dorbefen.app.ui.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lizao.mymvp.base.BaseApplication;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.CardItemBean;
import com.dorbefen.app.bean.CardListBean;
import com.dorbefen.app.ui.widget.ScratchImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.SleepUtils;
import unnamed.ViewBitmapUtils;

public class CardAdapter extends BaseQuickAdapter<CardListBean.InfoBean, BaseViewHolder> {
    public Context context;
    /**
     * These three view fields are reassigned in convert on every bind, so they always hold the
     * views of the most recently bound row, not of any chosen position.
     */
    public ScratchImageView scratchImage;
    public RecyclerView prizeRecyclerView;
    public CardView cardView;
    /**
     * Both callbacks stay null until a setter is called, and each listener checks for null before
     * forwarding, so events are dropped while no callback is set.
     */
    public RevealCallback revealCallback;
    public TouchCallback touchCallback;

    public void setRevealCallback(RevealCallback revealCallback) {
        this.revealCallback = revealCallback;
    }

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public interface RevealCallback{
        void onPrizeRevealed(int position);
    }

    public interface TouchCallback{
        void onTouchEvent(MotionEvent event);
    }

    public CardAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        // Registers the lock layer and the scratch content with the base adapter's child-click
        // handling, so taps on either reach the adapter's item-child click listener.
        addChildClickViewIds(R.id.layout_background_lock, R.id.layout_scratch_content);
    }

    /**
     * Fills arrLen slots with distinct values from min up to max - 1, since Math.random() stays
     * below 1 and the cast truncates. A value already in the array is rejected and i-- retries the
     * same slot. Returns null when arrLen exceeds max - min + 1 or max is below min. Example: (1,
     * 10, 6) yields six distinct numbers from 1 to 9, such as {4, 9, 1, 7, 2, 6}.
     */
    public static int[] pickUniqueRandoms(int min, int max, int arrLen) {
        if (arrLen > max - min +1) return null;
        if (max < min) return null;
        int[] result = new int[arrLen];
        for (int i = 0; i < arrLen; i++) {
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            for (int j = 0; j < result.length; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[i] = num;
            } else {
                i--;
            }

        }
        return result;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CardListBean.InfoBean item) {
        // nextInt(6) + 1 gives 1 to 6. The same value later scales the coin figure, so the label
        // and the multiplied coins agree.
        int xMultiplier = new Random().nextInt(6) + 1;
        try {
            String s = String.format(BaseApplication.getInstance().getString(R.string.media_earn_multiplier), String.valueOf(xMultiplier));
            SpannableString spannableString = new SpannableString(s);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.pink_FF0F90));
            // Colors only the first occurrence of the multiplier's digits in the formatted text;
            // for multiplier 3 that is the first "3" anywhere in the string. If indexOf finds no
            // match it returns -1, setSpan rejects the range, and the catch block sets the same
            // text without color.
            spannableString.setSpan(foregroundColorSpan, s.indexOf(String.valueOf(xMultiplier)), s.indexOf(String.valueOf(xMultiplier)) + String.valueOf(xMultiplier).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_multiplier, spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_multiplier, String.format(BaseApplication.getInstance().getString(R.string.media_earn_multiplier), String.valueOf(xMultiplier)));
        }
        cardView = helper.getView(R.id.cv_scratch_card);
        scratchImage = helper.getView(R.id.scratch_image);
        prizeRecyclerView = helper.getView(R.id.prize_recycler_view);
        // 背景半透明
        helper.getView(R.id.view_placeholder).getBackground().mutate().setAlpha(100);
        // 时长
        helper.setText(R.id.tv_scratch_duration_time, String.format(context.getString(R.string.mm_scratch_time), "4"));

        // 是否免费
        if (!item.isFree()) {
            // 是否需要解锁
            if (item.isNeedUnlock()) {
                // The lock layer shows only for cards that are neither free nor unlocked.
                helper.getView(R.id.layout_background_lock).setVisibility(View.VISIBLE);
                // mutate() gives this view its own drawable state, so the alpha of 100 out of 255
                // does not carry over to other views that share the same background resource.
                helper.getView(R.id.layout_background_lock).getBackground().mutate().setAlpha(100);
                // Returning false lets the lock layer's own click handling run; being clickable, it
                // still consumes every touch, so nothing beneath it, including the scratch image,
                // receives touches while the card is locked.
                helper.getView(R.id.layout_background_lock).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
            } else {
                // Holders are recycled and may still show a lock from an earlier item, so every
                // branch that does not lock sets the layer to GONE explicitly.
                helper.getView(R.id.layout_background_lock).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.layout_background_lock).setVisibility(View.GONE);
        }
        // The prize numbers are six distinct values from 1 to 9. buildPrizeItems flags the one
        // equal to the card id, so any positive id gets exactly one flagged item and id 0 gets
        // none.
        ArrayList<CardItemBean> list = new ArrayList<>(buildPrizeItems(item.getId(), pickUniqueRandoms(1, 10, 6)));
        // Ids 1 to 10 each pick a card color, a left coin drawable and a right coin image. Any
        // other id except 0 sets none of them, so a recycled view keeps its earlier styling.
        if (item.getId() == 1) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_1));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin1);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_1);
        } else if (item.getId() == 2) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_2));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin2);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_2);
        } else if (item.getId() == 3) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_3));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin5);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_3);
        } else if (item.getId() == 4) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_4));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin10);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_4);
        } else if (item.getId() == 5) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_5));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin4);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_5);
        } else if (item.getId() == 6) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_6));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin9);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_6);
        } else if (item.getId() == 7) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_7));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin8);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_7);
        } else if (item.getId() == 8) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_8));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin3);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_8);
        } else if (item.getId() == 9) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_9));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin6);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_9);
        } else if (item.getId() == 10) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_10));
            helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin7);
            helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_10);
        } else if (item.getId() == 0) {
            // For id 0 the style is chosen at random: i = nextInt(11) + 1, and the chain below
            // applies the branch whose number equals i.
            int i = new Random().nextInt(11) + 1;
            if (i == 1) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_1));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin1);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_1);
            } else if (i == 2) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_2));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin2);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_2);
            } else if (i == 3) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_3));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin5);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_3);
            } else if (i == 4) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_4));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin10);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_4);
            } else if (i == 5) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_5));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin4);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_5);
            } else if (i == 6) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_6));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin9);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_6);
            } else if (i == 7) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_7));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin8);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_7);
            } else if (i == 8) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_8));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin3);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_8);
            } else if (i == 9) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_9));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin6);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_9);
            } else if (i == 10) {
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.media_card_color_10));
                helper.getView(R.id.iv_coin_left).setBackgroundResource(R.drawable.coin7);
                helper.getView(R.id.iv_coin_right).setBackgroundResource(R.mipmap.card_coin_right_10);
            }
        }
        // 显示金币数与乘以倍数后的金币数
        if (item.getId() == 0) {
            // Id 0 has no coin value of its own. A random base from 10 to 59 is multiplied for the
            // large figure, while the plain count shows 0. Example: base 25 with multiplier 4
            // shows 100.
            int i = new Random().nextInt(50) + 10;
            helper.setText(R.id.tv_multiple_coin, String.valueOf(i * xMultiplier));
            helper.setText(R.id.tv_coin_number, String.valueOf(0));
        } else {
            // Example: coin 20 with multiplier 3 shows 60 as the multiplied figure and 20 as the
            // plain count.
            helper.setText(R.id.tv_multiple_coin, String.valueOf(item.getCoin() * xMultiplier));
            helper.setText(R.id.tv_coin_number, String.valueOf(item.getCoin()));
        }

        // 奖项
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // A new three-column grid and a new inner adapter are created on every bind. Six items
        // therefore lay out as two rows of three, and no prize state carries over from a recycled
        // row.
        prizeRecyclerView.setLayoutManager(layoutManager);
        CardPrizeAdapter cardPrizeAdapter = new CardPrizeAdapter(context, R.layout.item_card_level);
        prizeRecyclerView.setAdapter(cardPrizeAdapter);
        cardPrizeAdapter.setList(list);

        // 刮卡
        scratchImage.setScratchBitmap(ViewBitmapUtils.createBitmapFromView(helper.getView(R.id.card_container)));
        // The listener keeps the adapter position read at bind time. If rows move without a
        // rebind, the position it reports is the old one.
        scratchImage.setRevealListener(new ScratchRevealListener(helper.getAbsoluteAdapterPosition()));
        // The item number label shows that same bind-time position as text.
        helper.setText(R.id.tv_item_num, helper.getAbsoluteAdapterPosition() + "");
        scratchImage.setOnTouchListener(new ScratchTouchListener());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CardListBean.InfoBean item, @NonNull List<?> payloads) {
        // Only the first payload is read. A "1" payload re-applies just the lock layer and leaves
        // the row's multiplier, prizes, styling and scratch bitmap as they are; a full convert
        // would draw those again at random. Any other non-empty payload changes nothing here.
        if (payloads.size() > 0) {
            String payload = payloads.get(0).toString();
            if ("1".equals(payload)) {
                // 是否免费
                if (!item.isFree()) {
                    // 是否需要解锁
                    if (item.isNeedUnlock()) {
                        helper.getView(R.id.layout_background_lock).setVisibility(View.VISIBLE);
                        helper.getView(R.id.layout_background_lock).getBackground().mutate().setAlpha(100);
                        helper.getView(R.id.layout_background_lock).setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                return false;
                            }
                        });
                    } else {
                        helper.getView(R.id.layout_background_lock).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.layout_background_lock).setVisibility(View.GONE);
                }
            }
        } else {
            // With no payloads the call is passed to the base class's payload version.
            super.convert(helper, item, payloads);
        }
    }

    /**
     * One instance is created per bind and carries that bind's position, which onReveal passes to
     * revealCallback.
     */
    public class ScratchRevealListener implements ScratchImageView.RevealListener {
        public int position;

        public ScratchRevealListener(int position) {
            this.position = position;
        }

        @Override
        public void onReveal(ScratchImageView iv) {
            if (revealCallback != null) {
                revealCallback.onPrizeRevealed(position);
            }
        }

        @Override
        public void onProgress(ScratchImageView iv, float percent) {
            // At a reported percent of 0.5 or more, the listener calls reveal() on the scratch
            // view; 0.5 triggers it and 0.49 does not.
            if (percent >= 0.5) {
                iv.reveal();
            }
        }
    }

    public class ScratchTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (touchCallback != null) {
                touchCallback.onTouchEvent(motionEvent);
            }
            // Returning false after forwarding leaves the event unconsumed by this listener, so
            // the scratch view's own onTouchEvent still receives it and scratching keeps working.
            return false;
        }
    }

    public void playSlideOutAnimation(final AnimationEndCallback callback) {
        // SleepUtils.sleep(200L) is called first. The animation then targets card_layout at the
        // last position of the adapter data.
        SleepUtils.sleep(200L);
        View view = getViewByPosition(getData().size() - 1, R.id.card_layout);
        // SlideOutDown waits 1500 ms and then runs for 1000 ms, so the callback arrives about 2.7
        // s after this method is called once the 200 ms sleep is added. repeat(0) plays the
        // animation once.
        YoYo.with(Techniques.SlideOutDown)
                .duration(1_000L)
                .delay(1_500L)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only the end event notifies the caller, and a null callback is allowed.
                        if (callback != null) {
                            callback.onFinished();
                        }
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

    // 构建奖项列表
    public final List<CardItemBean> buildPrizeItems(int targetId, int[] reds) {
        // Returns one item per entry in reds, flagged true only where the entry equals targetId.
        // If targetId is absent, a random slot among the first six is overwritten with a flagged
        // targetId item, so reds needs at least six entries on that path. If targetId is absent
        // and is 0 or below, nothing is flagged. Example: reds {3,8,1,5,9,2} with targetId 8 flags
        // index 1, and with targetId 10 one of the six slots becomes (10, true).
        List<CardItemBean> list = new ArrayList<>();
        // 检查 reds 是否包含 targetId
        if (containsId(targetId, reds)) {
            // 如果包含，按照 reds 的顺序创建 CardItemBean
            for (int i = 0; i < reds.length; i++) {
                if (reds[i] == targetId) {
                    list.add(new CardItemBean(reds[i], true));
                } else {
                    list.add(new CardItemBean(reds[i], false));
                }
            }
        } else {
            // 如果不包含，生成一个随机数 randomIndex
            int randomIndex = new Random().nextInt(6);
            // 将 reds 中的数字按顺序添加到 list 中
            for (int i = 0; i < reds.length; i++) {
                list.add(new CardItemBean(reds[i], false));
            }
            // 将 list 中随机位置的 CardItemBean 替换为与 targetId 匹配的项
            if (targetId > 0) {
                list.set(randomIndex, new CardItemBean(targetId, true));
            }
        }
        return list;
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false.
     */
    public final boolean containsId(int id, int[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == id) {
                return true;
            }
        }
        return false;
    }

    public interface AnimationEndCallback {
        void onFinished();
    }
}
