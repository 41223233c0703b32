/*
 * Runs a three-reel slot screen whose shared state is kept in SpUtils preferences: the coin
 * balance (slotCoin), completed spins (slotNum) and extra spins (gameSpinShow), each read again by
 * every handler instead of being cached. initView fills the reel payout list and the redeem list,
 * then wires the play button, the SlotMachine listener and both adapters. A play click checks the
 * spin allowance, rolls rollWinChance, and passes either a weighted symbol index or -1 to
 * SlotMachine.spin. onSpinStop advances slotNum and the spin label; on three equal indices it
 * flies the symbols upward and opens the win dialog, whose completion runs the coin animation and
 * redraws the balance. The spinning flag blocks a second spin until onSpinStop clears it.
 */
package com.dorbefen.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lizao.mymvp.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.robinhood.ticker.TickerView;
import com.dorbefen.app.MyApp;
import com.dorbefen.app.R;
import com.dorbefen.app.bean.RobotBean;
import com.dorbefen.app.bean.SlotBean;
import com.dorbefen.app.bean.SlotCardBean;
import com.dorbefen.app.bean.SlotTxBean;
import com.dorbefen.app.ui.adapter.SlotCardListAdapter;
import com.dorbefen.app.ui.adapter.SlotTxAdapter;
import com.dorbefen.app.ui.dialogs.BaseDialogFragment;
import com.dorbefen.app.ui.dialogs.GetSlotCoinSuccessDialog;
import com.dorbefen.app.ui.dialogs.SlotTipsDialog;
import com.dorbefen.app.ui.dialogs.SlotTxInfoDialog;
import com.dorbefen.app.ui.widget.BitmapScrollPicker;
import com.dorbefen.app.ui.widget.SlotMachine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdRewardListener;
import unnamed.AppConstants;
import unnamed.AppHelper;
import unnamed.Analytics;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.OnItemChildClickListener;
import unnamed.ScreenUtils2;
import unnamed.SlotPresenter;
import unnamed.SlotView;
import unnamed.SpUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import com.robinhood.ticker.TickerUtils;

/**
 * Serves as the SlotView for SlotPresenter, which hands the loaded user list back through
 * showRobotUser.
 */
public class SlotActivity extends BaseActivity<SlotPresenter> implements SlotView {

    @BindView(R.id.m_toolbar)
    public Toolbar m_toolbar;
    @BindView(R.id.btn_play)
    public RelativeLayout btn_play;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.tv_user)
    public TextView tv_user;
    @BindView(R.id.tv_spin_num)
    public TextView tv_spin_num;
    @BindView(R.id.rv_card)
    public RecyclerView rv_card;
    @BindView(R.id.tv_balance)
    public TickerView tv_balance;
    @BindView(R.id.iv_slot_tip)
    public ImageView iv_slot_tip;
    @BindView(R.id.rl_anim_root)
    public RelativeLayout rl_anim_root;
    @BindView(R.id.rl_coin_anim)
    public RelativeLayout rl_coin_anim;
    @BindView(R.id.ll_coin)
    public LinearLayout ll_coin;
    @BindView(R.id.rv_tx)
    public RecyclerView rv_tx;
    @BindView(R.id.tv_fake_coin)
    public TickerView tv_fake_coin;
    @BindView(R.id.civ_user)
    public CircleImageView civ_user;
    @BindView(R.id.slot_view_01)
    public BitmapScrollPicker slot_view_01;
    @BindView(R.id.slot_view_02)
    public BitmapScrollPicker slot_view_02;
    @BindView(R.id.slot_view_03)
    public BitmapScrollPicker slot_view_03;
    @BindView(R.id.slotmachine)
    public SlotMachine slotmachine;

    /**
     * Index i pairs the reel bitmap slot_item_(i+1) with its payout, so the reel indices from
     * onSpinStop and pickWeightedSlot look up image and coin here.
     */
    public List<SlotBean> slotBeans = new ArrayList<>();
    /**
     * Redeem rows built once by loadTxBeans; their canGet flags go stale whenever slotCoin
     * changes, until refreshTxAffordability runs.
     */
    public List<SlotTxBean> txBeans = new ArrayList<>();
    public SlotCardListAdapter cardAdapter;
    public SlotTxAdapter txAdapter;
    /**
     * Set just before slotmachine.spin and cleared only in onSpinStop, so taps made while the
     * reels turn return at once.
     */
    public boolean spinning=false;



    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }
    @Override
    public boolean useEventBus() {
        return false;
    }
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_slot;
    }

    @Override
    public SlotPresenter createPresenter() {
        return new SlotPresenter(this);
    }

    @Override
    public void initView() {

        Analytics.logEvent("in_luck_slot","","");

        m_toolbar.setTitle("");
        setSupportActionBar(m_toolbar);

        StatusBarUtils.setTranslucentForView(this, 0, m_toolbar);


        loadSlotBeans();
        loadTxBeans();
        // The player shown at the top is picked from the server's users in showRobotUser.
        presenter.loadRobotList();

        // Both tickers get the numeric character list, so a later setText rolls each digit to its
        // new value instead of swapping the text.
        tv_balance.setCharacterLists(TickerUtils.provideNumberList());
        tv_balance.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);

        tv_fake_coin.setCharacterLists(TickerUtils.provideNumberList());
        tv_fake_coin.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);


        // The balance shown here comes from preferences. Every screen update later reads
        // slotCoin again instead of keeping its own copy.
        int currentCoin = SpUtils.getInstance().getInt(AppConstants.slotCoin);

        tv_balance.setText(String.valueOf(currentCoin));

        int slotNum = SpUtils.getInstance().getInt(AppConstants.slotNum);

        int free = SpUtils.getInstance().getInt(AppConstants.gameSpinShow);
        // Below maxSlotNum the label counts base spins left (3 completed under a limit of 10 shows
        // "(7)"); from the limit on it shows the stored extra-spin count instead.
        if (slotNum < AppConstants.maxSlotNum) {
            tv_spin_num.setText("(" + (AppConstants.maxSlotNum - slotNum) + ")");
        } else {
            tv_spin_num.setText("(" + free + ")");
        }
        SlotStats.refresh();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_card.setLayoutManager(layoutManager);
        cardAdapter = new SlotCardListAdapter(this, R.layout.item_card_slot);
        rv_card.setAdapter(cardAdapter);
        // Single selection: the clicked card is flagged and all others are cleared, and its image
        // is copied onto every redeem row through setCardImage and setTxImages.
        cardAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int s = 0; s < cardAdapter.getData().size(); s++) {
                    if (s == position) {
                        cardAdapter.getData().get(s).setClick(true);
                        setCardImage(SlotActivity.this, cardAdapter.getData().get(s).getCardImg());
                    } else {
                        cardAdapter.getData().get(s).setClick(false);
                    }
                }
                // One full refresh redraws both the newly selected card and the one that lost its
                // flag.
                cardAdapter.notifyDataSetChanged();
            }
        });

        cardAdapter.setList(AppHelper.getSlotCards());

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tx.setLayoutManager(layoutManager2);
        txAdapter = new SlotTxAdapter(this, R.layout.item_card_tx);
        rv_tx.setAdapter(txAdapter);

        txAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the row's child view with id btn reacts; clicks on other children of the
                // row are ignored.
                if (view.getId() == R.id.btn) {
                    int slotCoin = SpUtils.getInstance().getInt(AppConstants.slotCoin);
                    // Affordability is checked against the stored balance at tap time; when short,
                    // the toast shows the gap, e.g. a 300000 cost with 120000 stored shows 180000.
                    if (slotCoin >= txAdapter.getData().get(position).getSlotCoin()) {
                        SlotTxInfoDialog txInfoDialog = SlotTxInfoDialog.newInstance(txAdapter.getData().get(position).getImg());
                        txInfoDialog.setListener(new SlotTxInfoDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                Analytics.logEvent("word_slot_tx_success","","");

                                // The balance is read again inside onConfirm because the dialog
                                // can stay open while other code changes slotCoin; the result is
                                // clamped so it never goes below 0.
                                int mLeftCoin = SpUtils.getInstance().getInt(AppConstants.slotCoin) - txAdapter.getData().get(position).getSlotCoin();
                                if (mLeftCoin < 0) {
                                    mLeftCoin = 0;
                                }
                                SpUtils.getInstance().putInt(AppConstants.slotCoin, mLeftCoin);
                                tv_balance.setText(String.valueOf(mLeftCoin));
                                // Redeeming lowers the balance, so each row's canGet flag must be
                                // recomputed, or rows that can no longer be paid for would still
                                // show as available.
                                refreshTxAffordability();
                            }
                        });
                        txInfoDialog.showIfNotShown(getSupportFragmentManager());
                    } else {
                        Analytics.logEvent("word_slot_no_coin","","");

                        ToastUtils.show(String.format(SlotActivity.this.getString(R.string.slot_no_coin), String.valueOf(txAdapter.getData().get(position).getSlotCoin() - slotCoin)));
                    }
                }
            }
        });

        txAdapter.setList(txBeans);


        // Added in the same order as loadSlotBeans, so bitmap i and slotBeans entry i stand for
        // the same symbol.
        CopyOnWriteArrayList<Bitmap> slotsBitmap = new CopyOnWriteArrayList<Bitmap>();
        slotsBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.slot_item_1));
        slotsBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.slot_item_2));
        slotsBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.slot_item_3));
        slotsBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.slot_item_4));
        slotsBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.slot_item_5));
        slotsBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.slot_item_6));
        slotsBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.slot_item_7));
        slotsBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.slot_item_8));
        slotmachine.setData(slotsBitmap);

        slotmachine.setSlotMachineListener(new SlotMachine.SpinListener() {
            @Override
            public boolean onSpinStart(int position) {
                // Always returns true, so the spin never depends on anything checked here.
                return true;
            }

            @Override
            public void onSpinStop(int on1, int on2, int on3) {
                // Button and flag are restored first, so the player can spin again even while the
                // win animations and dialog are still running.
                spinning = false;
                btn_play.setClickable(true);
                btn_play.setBackgroundResource(R.drawable.slot_play);
                int slotNum = SpUtils.getInstance().getInt(AppConstants.slotNum);

                int free = SpUtils.getInstance().getInt(AppConstants.gameSpinShow);

                // slotNum counts every finished spin, including those paid for with extra spins
                // past maxSlotNum.
                slotNum++;
                SpUtils.getInstance().putInt(AppConstants.slotNum, slotNum);

                // Three cases: below the limit the label shows base spins left; the spin that
                // reaches the limit exactly shows the extra-spin count untouched; past the limit
                // this spin used one extra spin, so gameSpinShow is decremented and clamped, e.g.
                // 2 stored becomes 1 and "(1)" is shown.
                if (slotNum < AppConstants.maxSlotNum) {
                    tv_spin_num.setText("(" + (AppConstants.maxSlotNum - slotNum) + ")");
                } else if (slotNum == AppConstants.maxSlotNum) {
                    tv_spin_num.setText("(" + free + ")");
                } else {
                    if (free > 0) {
                        free--;
                        if (free <= 0) {
                            SpUtils.getInstance().putInt(AppConstants.gameSpinShow, 0);
                            tv_spin_num.setText("(0)");
                        } else {
                            SpUtils.getInstance().putInt(AppConstants.gameSpinShow, free);
                            tv_spin_num.setText("(" + free + ")");
                        }
                    } else {
                        SpUtils.getInstance().putInt(AppConstants.gameSpinShow, 0);
                        tv_spin_num.setText("(0)");
                    }
                }
                // Sends the analytics event only when the new count is one of the milestones in
                // trackSpinMilestone.
                reportSpinCount(SlotActivity.this, slotNum);
                if (slotNum >= AppConstants.maxSlotNum) {
                    Analytics.logEvent("word_slot_no_spin","","");
                }
                // A win needs all three stop indices to be equal; that shared index then picks the
                // image and payout from slotBeans.
                if (on1 == on2 && on1 == on3) {
                    flyIconToTopFor(SlotActivity.this, slot_view_01, slotBeans.get(on1).getImg(), slotBeans.get(on1).getCoin());
                    flyIconToTopFor(SlotActivity.this, slot_view_02, slotBeans.get(on2).getImg(), slotBeans.get(on2).getCoin());
                    flyIconToTopFor(SlotActivity.this, slot_view_03, slotBeans.get(on3).getImg(), slotBeans.get(on3).getCoin());
                    // The 1100 ms delay lets the three 1000 ms fly animations end before the win
                    // dialog opens over them.
                    new Handler().postDelayed(() -> {
                        showWinCoin(on1);
                    }, 1100);
                } else {
                    // Only losses reach handleSpinsExhausted here; after a win the same check runs
                    // when the win dialog is dismissed.
                    if (slotNum >= AppConstants.maxSlotNum) {
                        handleSpinsExhausted(SlotActivity.this);
                    }
                }
            }

            // The payout shown is the coin value of the matched symbol, e.g. index 4 gives 30000.
            private void showWinCoin(int index) {
                showGetCoinDialogFor(SlotActivity.this, slotBeans.get(index).getCoin());
            }
        });


        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(spinning){
                    return;
                }
                // The allowance is read fresh on each tap, since onSpinStop and the win dialog
                // write these preferences between taps.
                int slotNum = SpUtils.getInstance().getInt(AppConstants.slotNum);

                int free = SpUtils.getInstance().getInt(AppConstants.gameSpinShow);

                // Base spins are used first; only once slotNum reaches maxSlotNum does a spin
                // require a positive gameSpinShow.
                if (slotNum < AppConstants.maxSlotNum) {
                    btn_play.setClickable(false);
                    btn_play.setBackgroundResource(R.mipmap.slot_loading);
                    Analytics.logEvent("click_slot_spin","","");


                    spinning = true;
                    // On a win the weighted index decides which symbol all three reels stop on;
                    // otherwise -1 is passed to the machine.
                    if (hasWin(SlotActivity.this)) {
                        Analytics.logEvent("click_slot_win","","");

                        slotmachine.spin(pickSlotIndex(SlotActivity.this));
                    } else {
                        Analytics.logEvent("click_slot_nowin","","");

                        slotmachine.spin(-1);
                    }

                } else {

                    // Apart from its condition this branch repeats the base-spin path, so a change
                    // to one path usually needs the same change in the other.
                    if (free > 0) {
                        btn_play.setClickable(false);
                        btn_play.setBackgroundResource(R.mipmap.slot_loading);

                        Analytics.logEvent("click_slot_spin","","");

                        spinning = true;
                        if (hasWin(SlotActivity.this)) {
                            Analytics.logEvent("click_slot_win","","");
                            slotmachine.spin(pickSlotIndex(SlotActivity.this));
                        } else {
                            Analytics.logEvent("click_slot_nowin","","");
                            slotmachine.spin(-1);
                        }
                    } else {
                        // With no spins left, handleSpinsExhausted runs while gameSpin is below
                        // SECOND_SLOT. From there on, only the slot_video_max toast is shown.
                        int showAdSlot = SpUtils.getInstance().getInt(AppConstants.gameSpin);
                        if (showAdSlot < AppConstants.SECOND_SLOT) {
                            handleSpinsExhausted(SlotActivity.this);
                        } else {
                            ToastUtils.show(SlotActivity.this.getString(R.string.slot_video_max));
                        }
                    }
                }

            }
        });

        // The tip dialog is only shown when it is not already showing, so repeated taps do not
        // stack copies.
        iv_slot_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlotTipsDialog.newInstance().showIfNotShown(getSupportFragmentManager());
            }
        });


        try {
            // Shows an eight-digit random number with thousands separators, e.g. 73456789 becomes
            // "73,456,789"; a failure only prints the stack trace and leaves the ticker unchanged.
            tv_fake_coin.setText(formatThousands(String.valueOf(randomInRange(50000000, 99999999))));

        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * Recomputes canGet for every redeem row from the stored balance; call it after any change to
     * slotCoin.
     */
    public void refreshTxAffordability() {
        int coins = SpUtils.getInstance().getInt(AppConstants.slotCoin);
        for (SlotTxBean bean : txAdapter.getData()) {
            bean.setCanGet(coins >= bean.getSlotCoin());
        }
        txAdapter.notifyDataSetChanged();
    }


    /**
     * Picks one random entry from the returned list and shows its avatar and name; an empty list
     * leaves the header as it is.
     */
    @Override
    public void showRobotUser(RobotBean data) {

        if (!CollectionUtils.isEmpty(data.getData())) {
            RobotBean.DataBean dataBean = data.getData().get(new Random().nextInt(data.getData().size()));
            if (dataBean != null) {
                ImageLoader.load(this, dataBean.getImg(), civ_user);
                tv_user.setText(dataBean.getUsername());
            }
        }
    }

    /**
     * Creates a 200 px square copy of the symbol at the reel view's screen position and adds it to
     * rl_anim_root; the coin argument is not read here.
     */
    public final void flyIconToTop(View view, int res, int coin) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(res);
        imageView.setX(location[0]);
        imageView.setY(location[1]);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(200, 200);
        rl_anim_root.addView(imageView, params);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.1f, 1f);
        // Translation is added to the X and Y set above, so the end point is the start position
        // offset by iv_top's position plus a third of its width and its full height.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(imageView, "translationX", iv_top.getX() + iv_top.getWidth() / 3);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(imageView, "translationY", iv_top.getY() + iv_top.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(translationY).with(alpha);
        animatorSet.setDuration(1000);
        animatorSet.start();
        // Attached after start, yet it still fires when the 1000 ms set ends; the temporary view
        // is then removed so repeated wins do not leave copies behind.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imageView.clearAnimation();
                rl_anim_root.removeView(imageView);
            }
        });
    }

    public final void noOp() {
    }

    /**
     * Each static helper below forwards to an instance member of the given activity; the listeners
     * call them with SlotActivity.this.
     */
    public static int pickSlotIndex(SlotActivity activity) {
        return activity.pickWeightedSlot();
    }

    public static boolean hasWin(SlotActivity activity) {
        return activity.rollWinChance();
    }

    public static void handleSpinsExhausted(SlotActivity activity) {
        activity.noOp();
    }

    public static void showGetCoinDialogFor(SlotActivity activity, int coin) {
        activity.showGetCoinDialog(coin);
    }

    public static void flyIconToTopFor(SlotActivity activity, View view, int img, int coin) {
        activity.flyIconToTop(view, img, coin);
    }

    public static void reportSpinCount(SlotActivity activity, int value) {
        activity.trackSpinMilestone(value);
    }

    public static List getSlotBeans(SlotActivity activity) {
        return activity.slotBeans;
    }

    public static void setCardImage(SlotActivity activity, int img) {
        activity.setTxImages(img);
    }

    public static SlotCardListAdapter getCardAdapter(SlotActivity activity) {
        return activity.cardAdapter;
    }

    public static SlotTxAdapter getTxAdapter(SlotActivity activity) {
        return activity.txAdapter;
    }

    /**
     * Returns a uniform integer between the two bounds inclusive, in either order: (5, 2) gives a
     * value from 2 to 5; any negative bound returns -1.
     */
    public static int randomInRange(int min, int max) {
        if (min < 0 || max < 0) {
            return -1;
        }
        int c = Math.max(min, max);
        int d = Math.min(min, max);
        return (int) (Math.random() * (c - d + 1)) + d;
    }

    /**
     * Adds a comma every three digits of the integer part and keeps any decimal part; null is
     * treated as empty, which returns an empty string.
     */
    public static String formatThousands(String str) {
        if (str == null) {
            str = "";
        }
        String ds = "";
        // For "1234567.89" the decimal part ".89" is set aside and "1234567" is grouped alone.
        if (str.contains(".")) {
            ds = str.substring(str.indexOf("."), str.length());
            str = str.substring(0, str.indexOf("."));
        }
        String sn = "";

        // Grouping runs on the reversed digits so that groups count from the right: "7654321"
        // becomes "765,432,1", and reversing back gives "1,234,567".
        String s = new StringBuilder(str).reverse().toString();
        for (int i = 0; i < s.length(); i++) {
            int index = i * 3;
            int end = index + 3;
            if (end > s.length()) {
                sn = sn + s.substring(index, s.length());
                break;
            }
            sn = sn + s.substring(index, end) + ",";
        }
        // A length that is a multiple of three leaves a trailing comma, e.g. "654321" builds
        // "654,321,", and it is cut off here.
        if (sn.endsWith(",")) {
            sn = sn.substring(0, sn.length() - 1);
        }
        s = new StringBuilder(sn).reverse().toString() + ds;
        return s;
    }

    /**
     * Scatters the coins of the inflated coin layout, then flies them toward the coin balance view.
     */
    public void playCoinFlyAnimation() {
        AppConstants.isShowing = false;

        int[] location = new int[2];
        ll_coin.getLocationOnScreen(location);

        // The target is kept as a translation offset from screen centre: half the screen width and
        // height are subtracted from ll_coin's position, then moved 100 dp right and 20 dp up.
        float xMediaPlayer = -ScreenUtils2.getScreenWidth() / 2 + ll_coin.getLeft() + DensityUtils.dp2px(100);
        float yMediaPlayer = -ScreenUtils2.getScreenHeight() / 2 + location[1] - DensityUtils.dp2px(20);
        Logger.d("目标的位置：x=" + location[0] + " y=" + location[1]);
        Logger.d("目标位置：x=" + xMediaPlayer + " y=" + yMediaPlayer);
        Logger.d("目标左边距：" + ll_coin.getLeft());

        // A fresh copy of the coin layout is inflated on every call; the end listener clears
        // rl_coin_anim so copies do not pile up.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(SlotActivity.this).inflate(R.layout.layout_coin_anim, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl_coin_anim.addView(layout, params);
        int childCount = layout.getChildCount();

        // Each coin's first offset is random, up to a third of the screen width on each axis.
        int mInitMargin = ScreenUtils2.getScreenWidth() / 3;
        int quartChildCount = childCount / 4;

        List<Float> targetX = new ArrayList<>();
        List<Float> targetY = new ArrayList<>();
        List<Float> shakeX = new ArrayList<>();
        List<Float> shakeY = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            // The sign pattern spreads coins into four quadrants: with 20 children, indices 0–5 go
            // right and down, 6–10 left and down, 11–14 right and up, 15–19 left and up.
            boolean relatedTarget = i <= quartChildCount || (i > quartChildCount * 2 && i < quartChildCount * 3);
            float xEachTarget = (float) (Math.random() * mInitMargin * (relatedTarget ? 1 : -1));
            float yEachTarget = (float) (Math.random() * mInitMargin * (i <= childCount / 2 ? 1 : -1));
            shakeX.add(xEachTarget);
            shakeY.add(yEachTarget);
            if (i < 0) {
                targetX.add(0f);
                targetY.add(0f);
            } else {
                targetX.add(xMediaPlayer);
                targetY.add(yMediaPlayer);
            }
        }

        // First phase, 1000 ms decelerating: each coin moves from its start out to its random
        // offset while growing from 0.8 to full scale.
        ValueAnimator gather = ValueAnimator.ofFloat(0, 1);
        gather.setInterpolator(new DecelerateInterpolator());
        gather.setDuration(1000L);
        gather.addUpdateListener((ValueAnimator mAnim) -> {
            SlotActivity.applyGatherFrame(childCount, shakeX, shakeY, layout, mAnim);
        });

        // Second phase, 600 ms accelerating: each coin moves from its offset to the shared target
        // while shrinking to nothing.
        ValueAnimator scatter = ValueAnimator.ofFloat(0, 1);
        scatter.setInterpolator(new AccelerateInterpolator());
        scatter.setDuration(600L);
        scatter.addUpdateListener((ValueAnimator mAnim) -> {
            SlotActivity.applyScatterFrame(childCount, shakeX, targetX, shakeY, targetY, layout, mAnim);
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // before() starts the second animator only when the first ends, so the whole run takes 1.6
        // s before the views are removed.
        animatorSet.play(gather).before(scatter);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rl_coin_anim.removeAllViews();
            }
        });
    }

    /**
     * Scales each child's offset by the eased fraction: at 0.5 a coin with offset 100 is moved 50
     * and scaled to 0.9.
     */
    public static void applyGatherFrame(int childCount, List<Float> shakeX, List<Float> shakeY, RelativeLayout layout, ValueAnimator anim) {
        float v = anim.getAnimatedFraction();
        for (int i = 0; i < childCount; i++) {
            float xV = shakeX.get(i) * v;
            float yV = shakeY.get(i) * v;
            float sc = 0.2f * v + 0.8f;
            View view = layout.getChildAt(i);
            view.setTranslationX(xV);
            view.setTranslationY(yV);
            view.setScaleX(sc);
            view.setScaleY(sc);
        }
    }

    /**
     * Moves each child linearly from its offset to its target: at 0.5 a coin going from 100 to
     * -300 sits at -100 with scale 0.5.
     */
    public static void applyScatterFrame(int childCount, List<Float> shakeX, List<Float> targetX, List<Float> shakeY, List<Float> targetY, RelativeLayout layout, ValueAnimator anim) {
        float v = anim.getAnimatedFraction();
        for (int i = 0; i < childCount; i++) {
            float xV = shakeX.get(i) + (targetX.get(i) - shakeX.get(i)) * v;
            float yV = shakeY.get(i) + (targetY.get(i) - shakeY.get(i)) * v;
            float sc = 1 - v;
            View view = layout.getChildAt(i);
            view.setTranslationX(xV);
            view.setTranslationY(yV);
            view.setScaleX(sc);
            view.setScaleY(sc);
        }
    }

    @Override
    public void onDestroy() {
        Analytics.logEvent("word_slot_close","","");
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every second back press on the toolbar shows a rewarded ad if one is ready and closes
        // the screen when the ad reports a result, rewarded or not; otherwise it closes at once.
        if (item.getItemId() == android.R.id.home) {
            AppConstants.slotIndex++;
            if (AppConstants.slotIndex % 2 == 0) {
                if (MyApp.appLovinManager.isRewardReady()) {
                    // The counter is reset only when an ad is shown; if none is ready it stays
                    // even, so the next press is odd and closes without trying again.
                    AppConstants.slotIndex = 0;
                    MyApp.appLovinManager.showAdWithCallback(new AdRewardListener() {
                        @Override
                        public void onResult(boolean isReward, boolean isFinish, boolean type) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Payouts by index, from 1000 for index 7 up to 30000 for index 4; the order must match
     * slotsBitmap.
     */
    public final void loadSlotBeans() {
        slotBeans.add(new SlotBean(R.mipmap.slot_item_1, 1500));
        slotBeans.add(new SlotBean(R.mipmap.slot_item_2, 6000));
        slotBeans.add(new SlotBean(R.mipmap.slot_item_3, 2000));
        slotBeans.add(new SlotBean(R.mipmap.slot_item_4, 5000));
        slotBeans.add(new SlotBean(R.mipmap.slot_item_5, 30000));
        slotBeans.add(new SlotBean(R.mipmap.slot_item_6, 10000));
        slotBeans.add(new SlotBean(R.mipmap.slot_item_7, 3000));
        slotBeans.add(new SlotBean(R.mipmap.slot_item_8, 1000));
    }

    /**
     * Three redeem tiers costing 300000, 600000 and 1200000 coins, each marked affordable or not
     * from the balance at creation, all with the default card image until a card is picked.
     */
    public final void loadTxBeans() {

        int currentCoin = SpUtils.getInstance().getInt(AppConstants.slotCoin);

        int defaultCardRes = AppHelper.getDefaultSlotCardRes();

        txBeans.add(new SlotTxBean(defaultCardRes, 10, 300000, currentCoin >= 300000));
        txBeans.add(new SlotTxBean(defaultCardRes, 50, 600000, currentCoin >= 600000));
        txBeans.add(new SlotTxBean(defaultCardRes, 100, 1200000, currentCoin >= 1200000));
    }

    /**
     * nextInt(100) + 1 falls in 1..100, so 80 of the 100 values count as a win: an 80% chance per
     * spin.
     */
    public final boolean rollWinChance() {
        return (new Random().nextInt(100) + 1 <= 80);
    }

    // Picks the reel symbol for a winning spin; -1 when the roll falls outside every range.
    public final int pickWeightedSlot() {
        int result = new Random().nextInt(100) + 1;
        if (result <= 20) {
            return 0;
        } else if (result <= 30) {
            return 1;
        } else if (result <= 45) {
            return 2;
        } else if (result <= 55) {
            return 3;
        } else if (result <= 60) {
            return 4;
        } else if (result <= 65) {
            return 5;
        } else if (result <= 80) {
            return 6;
        } else if (result <= 100) {
            return 7;
        } else {
            return -1;
        }
    }

    /**
     * Only counts 1, 3, 7, 15, 20, 30, 40 and 50 log an event, named with the count, e.g. 7 logs
     * click_slot_spin_num_7; other counts log nothing.
     */
    public final void trackSpinMilestone(int value) {
        if (value == 1) {
            Analytics.logEvent("click_slot_spin_num_" + value,"","");
        } else if (value == 3) {
            Analytics.logEvent("click_slot_spin_num_" + value,"","");
        } else if (value == 7) {
            Analytics.logEvent("click_slot_spin_num_" + value,"","");
        } else if (value == 15) {
            Analytics.logEvent("click_slot_spin_num_" + value,"","");
        } else if (value == 20) {
            Analytics.logEvent("click_slot_spin_num_" + value,"","");
        } else if (value == 30) {
            Analytics.logEvent("click_slot_spin_num_" + value,"","");
        } else if (value == 40) {
            Analytics.logEvent("click_slot_spin_num_" + value,"","");
        } else if (value == 50) {
            Analytics.logEvent("click_slot_spin_num_" + value,"","");
        }
    }

    /**
     * Applies the chosen card's image to every redeem row and redraws the list.
     */
    public final void setTxImages(int img) {
        for (SlotTxBean txBean : txAdapter.getData()) {
            txBean.setImg(img);
        }
        txAdapter.notifyDataSetChanged();
    }

    /**
     * The dialog shows the bonus as text; on completion the balance is read back from slotCoin
     * rather than adding the bonus here, so the ticker shows whatever is stored at that moment.
     */
    public final void showGetCoinDialog(int bonus) {
        String show = String.valueOf(bonus);
        GetSlotCoinSuccessDialog dialog = GetSlotCoinSuccessDialog.newInstance(show);
        dialog.setListener(new GetSlotCoinSuccessDialog.OnCompleteListener2() {
            @Override
            public void onComplete() {
                playCoinFlyAnimation();
                // Affordability is recomputed before the balance is redrawn, so rows and ticker
                // both reflect the stored value after the win.
                refreshTxAffordability();
                int nowCoin = SpUtils.getInstance().getInt(AppConstants.slotCoin);
                tv_balance.setText(String.valueOf(nowCoin));
            }
        });
        dialog.setOnDialogDismissListener(new BaseDialogFragment.OnDismissListener() {
            @Override
            public void dismiss() {
                // The exhausted-spins check skipped by a winning onSpinStop runs here instead,
                // once the dialog is closed.
                int slotNum = SpUtils.getInstance().getInt(AppConstants.slotNum);
                int free = SpUtils.getInstance().getInt(AppConstants.gameSpinShow);
                if (slotNum >= AppConstants.maxSlotNum && free == 0) {
                    handleSpinsExhausted(SlotActivity.this);
                }
            }
        });
        dialog.showIfNotShown(getSupportFragmentManager());
    }
}
