/*
 * Opens a game page in an embedded AgentWeb browser under a black toolbar, counts plays in shared
 * preferences and times each session. start packs the URL and an optional typeNum into the intent
 * extras. initView reads them, rewrites one game host, posts START_INGAME, raises two play
 * counters, loads the page and only then takes startTime. Leaving through the dialog's YES or
 * through a key the web view does not consume stores the elapsed milliseconds under "GameTime" and
 * posts GAME_PLAYED carrying typeNum. The share icon builds a share link from the user's country
 * and invite code.
 */
package com.dorbefen.app.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.Analytics;
import unnamed.AppHelper;
import unnamed.BasePresenter;
import unnamed.EventMessage;
import unnamed.SpUtils;
import unnamed.WebChromeBase;
import unnamed.WebViewClientBase;
import unnamed.StatusBarUtils;

public class GameWebActivity extends BaseActivity {
    @BindView(R.id.m_toolbar)
    public Toolbar m_toolbar;
    @BindView(R.id.ll_root)
    public LinearLayout ll_root;
    @BindView(R.id.iv_right_share)
    public ImageView iv_right_share;

    public AgentWeb agentWeb;
    public String gameUrl = "";
    /**
     * Stays -1 when the activity was opened with the one-argument start, and is sent as-is with
     * GAME_PLAYED.
     */
    public int typeNum = -1;
    /**
     * Elapsed time is endTime minus startTime, in milliseconds: a start at 1000 and an exit at
     * 61000 store 60000, replacing any earlier "GameTime".
     */
    public long startTime = 0, endTime = 0;//游戏在线时长

    /**
     * Toolbar是否启用
     *
     * @return
     */
    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * 沉浸式状态栏是否启用
     *
     * @return
     */
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_web;
    }

    /**
     * This overload leaves "typeNum" out, so initView falls back to -1.
     */
    public static void start(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("gameUrl", url);
        Intent starter = new Intent(context, GameWebActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    public static void start(Context context, String url, int typeNum) {
        Bundle bundle = new Bundle();
        bundle.putString("gameUrl", url);
        bundle.putInt("typeNum", typeNum);
        Intent starter = new Intent(context, GameWebActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setSupportActionBar(m_toolbar);
        m_toolbar.setTitle("");
        // setSupportActionBar has just installed m_toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTranslucentForView(this, 0, m_toolbar);
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this,
                ContextCompat.getColor(this, R.color.black), 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameUrl = bundle.getString("gameUrl", "");
            typeNum = bundle.getInt("typeNum", -1);
        }

        // Games on the loki host are loaded from the tiger host's lucky path instead
        if (!TextUtils.isEmpty(gameUrl) && gameUrl.contains("https://loki.minigame.vip")) {
            gameUrl = gameUrl.replace("https://loki.minigame.vip", "https://tiger.minigame.vip/lucky");
        }
        // The start event is posted before the page begins loading.
        EventBus.getDefault().post(new EventMessage<Integer>(EventMessage.EventType.START_INGAME));

        int numGame = SpUtils.getInstance().getInt("playGameNum");
        // The incremented value is stored, so a stored 4 becomes 5 on each opening.
        SpUtils.getInstance().putInt("playGameNum",numGame += 1);

        iv_right_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareData = "";
                // Any exception while reading user info is swallowed and leaves shareData empty,
                // and the share then goes ahead with empty text.
                try {
                    shareData = "https://app.example/share.html?language=" + AppHelper.getUserInfo().getCountry() + "&invite_code=" + AppHelper.getUserInfo().getInvite_code();
                }catch (Exception e){

                }

                // The share flag is set before the share sheet opens, whether or not the user
                // completes the share.
                SpUtils.getInstance().putBoolean("GameShare",true);
                AppHelper.shareText(mContext, shareData);
            }
        });
        // Build the web view inside ll_root and load the game page
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().setWebChromeClient(webChromeClient).setWebViewClient(webViewClient)
                .closeWebViewClientHelper().setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl().createAgentWeb().ready().go(gameUrl);

        numGame = SpUtils.getInstance().getInt("inGameNum");
        // inGameNum rises after the page load begins, separately from playGameNum above; each
        // opening raises both by one.
        SpUtils.getInstance().putInt("inGameNum",numGame += 1);


        // Timing starts only after setup, so setup time is not counted in "GameTime".
        startTime = System.currentTimeMillis();
    }

    /**
     * Field initialisers run at construction, before initView, so both clients exist when they are
     * passed to AgentWeb.
     */
    public WebViewClientBase webViewClient = new WebViewClientBase() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }
    };

    public WebChromeBase webChromeClient = new WebChromeBase() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Built on first use and reused, so repeated close taps show the same dialog.
     */
    public AlertDialog exitDialog;

    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(GameWebActivity.this)
                    .setMessage("Are you sure you want to close this page?")
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                        }
                    }).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                            // Only YES records the session and posts GAME_PLAYED, before the
                            // activity finishes.
                            endTime = System.currentTimeMillis();
                            SpUtils.getInstance().putLong("GameTime", endTime - startTime);
                            EventBus.getDefault().post(new EventMessage<Integer>(EventMessage.EventType.GAME_PLAYED, typeNum));
                            finish();
                        }
                    }).create();
        }
        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from releasing the web view is printed, not thrown out of onDestroy.
            agentWeb.getWebLifeCycle().onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, handling stops here. Any other key, not only back,
        // records the time and posts GAME_PLAYED before the default handling runs.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        } else {
            endTime = System.currentTimeMillis();
            SpUtils.getInstance().putLong("GameTime", endTime - startTime);
            EventBus.getDefault().post(new EventMessage<Integer>(EventMessage.EventType.GAME_PLAYED, typeNum));
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow logs the close tap and asks for confirmation, and the item still goes on
        // to the base handler.
        if (item.getItemId() == android.R.id.home) {
            Analytics.logEvent("game_click_close","","");
            showExitDialog();//关闭游戏
        }
        return super.onOptionsItemSelected(item);
    }
}
