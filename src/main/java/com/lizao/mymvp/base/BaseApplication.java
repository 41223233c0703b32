package com.lizao.mymvp.base;

import android.app.Application;

/**
 * Application base that keeps its instance, the app-wide Context the code reaches statically.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
