/*
 * Signs a user in with Google or Facebook and passes the provider's account details to a
 * LoginPresenter. initView registers a Facebook callback, initialises the Google helper and wires
 * a tap on each provider row to start that provider's flow. A successful flow shows a loading
 * indicator and calls presenter.login, and onLoginSuccess or onError later hides it. On success
 * with data, the returned user fields are saved, LOGIN_SUCCESS is posted and the screen closes.
 */
package com.dorbefen.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dorbefen.app.R;
import com.lizao.mymvp.base.BaseActivity;
import com.dorbefen.app.bean.OutLoginBean;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppHelper;
import unnamed.ApiResponse;
import unnamed.EventMessage;
import unnamed.ToastUtils;
import unnamed.GoogleLoginCallback;
import unnamed.LoginPresenter;
import unnamed.GoogleLoginHelper;
import unnamed.LoginView;
import unnamed.FacebookLoginHelper;
import unnamed.StatusBarUtils;
import unnamed.FacebookLoginCallback;

public class LoginActivity extends BaseActivity<LoginPresenter> implements CustomAdapt,LoginView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rl_google_login)
    public RelativeLayout rl_google_login;
    @BindView(R.id.rl_facebook_login)
    public RelativeLayout rl_facebook_login;
    @BindView(R.id.tv_xy)
    public TextView tv_xy;
    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTranslucentForView(this,0,toolbar);
        StatusBarUtils.setLightMode(this);
        // The Facebook callback is registered only here, and the row's click only calls login(),
        // so this init must run before any tap.
        FacebookLoginHelper.getInstance().init(this, new FacebookLoginCallback() {
            // A cancelled Facebook flow does nothing: no toast is shown and no indicator has been
            // opened.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String message) {
                ToastUtils.show(getString(R.string.login_failed));
            }

            @Override
            public void onSuccess(String key, String userName, String token) {
                showLoading();
                // Both providers reach the same presenter call; the first argument is "3" on the
                // Facebook path and "2" on the Google path below.
                presenter.login("3", key, userName, token);
            }
        });
        // The Google helper gets this activity here, before the click handler below can call
        // signIn.
        GoogleLoginHelper.getInstance().init(this);
        rl_google_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleLoginHelper.getInstance().signIn(new GoogleLoginCallback() {
                    @Override
                    public void onSuccess(String id, String userName, String token) {
                        showLoading();
                        presenter.login("2", id, userName, token);
                    }
                    // A failed Google sign-in shows nothing, while a Facebook error shows the
                    // login_failed toast.
                    @Override
                    public void onFailure(String token) {

                    }
                });
            }
        });
        rl_facebook_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacebookLoginHelper.getInstance().login();
            }
        });
    }

    @Override
    public void onError(String msg) {
        // The base class handles the message first, then the indicator shown before
        // presenter.login is hidden.
        super.onError(msg);
        hideLoading();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onLoginSuccess(ApiResponse<OutLoginBean> outLoginBeanApiResponse) {
        hideLoading();
        // With null data nothing is saved and no event is posted, but finish() still closes the
        // screen.
        if (outLoginBeanApiResponse.getData()!=null){
            AppHelper.getUserInfo().setLogin_type(outLoginBeanApiResponse.getData().getInfo().getLogin_type());
            AppHelper.getUserInfo().setHead_img_url(outLoginBeanApiResponse.getData().getInfo().getHead_img_url());
            AppHelper.getUserInfo().setUsername(outLoginBeanApiResponse.getData().getInfo().getUsername());
            // The object from getUserInfo, after the three setters, is persisted before
            // LOGIN_SUCCESS goes to the default EventBus.
            AppHelper.saveUserInfo(AppHelper.getUserInfo());
            EventBus.getDefault().post(new EventMessage<>(EventMessage.EventType.LOGIN_SUCCESS));
        }
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result, whatever its request code, goes to the Facebook helper, then the Google
        // helper, then the base class, since either sign-in flow may have produced it.
        FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        GoogleLoginHelper.getInstance().onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public float getSizeInDp() {
        // AndroidAutoSize design size: because isBaseOnWidth returns false, this screen scales
        // against a height of 850 dp.
        return 850;
    }
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
