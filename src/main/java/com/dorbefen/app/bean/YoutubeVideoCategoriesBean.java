/*
 * Maps a YouTube Data API videoCategories answer into nested beans: items holds the categories,
 * each with an id and a snippet giving its title and channel. Fields are only read after parsing.
 */
package com.dorbefen.app.bean;

import java.util.List;

/**
 * A YouTube videoCategories answer.
 */
public class YoutubeVideoCategoriesBean {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String id;
        private SnippetBean snippet;

        public String getId() {
            return id;
        }

        public SnippetBean getSnippet() {
            return snippet;
        }

        public static class SnippetBean {
            private String title;
            private String channelId;

            public String getTitle() {
                return title;
            }

            public String getChannelId() {
                return channelId;
            }
        }
    }
}
