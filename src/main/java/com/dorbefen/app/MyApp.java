package com.dorbefen.app;

import com.dorbefen.app.utils.AppLovinManager;
import com.lizao.mymvp.base.BaseApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;

/**
 * The application: sets up logging and the ad manager every screen reaches as
 * MyApp.appLovinManager, then tells MainActivity (sticky, so it also arrives later) that the
 * ad SDKs are ready.
 */
public class MyApp extends BaseApplication {
    public static AppLovinManager appLovinManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        appLovinManager = new AppLovinManager(this);
        EventBus.getDefault().postSticky(new EventMessage(EventMessage.EventType.SDK_INIT));
    }
}
