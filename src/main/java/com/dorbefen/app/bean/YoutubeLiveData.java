package com.dorbefen.app.bean;

import androidx.lifecycle.MutableLiveData;

/**
 * The video list the home tab has loaded, shared with the video screens that page through it.
 */
public class YoutubeLiveData extends MutableLiveData<YoutubeVideoListBean> {

    private static YoutubeLiveData instance;

    public static YoutubeLiveData getInstance() {
        if (instance == null) {
            instance = new YoutubeLiveData();
        }
        return instance;
    }
}
