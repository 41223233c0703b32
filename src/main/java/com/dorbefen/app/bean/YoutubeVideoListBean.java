/*
 * Maps one page of a YouTube Data API videos answer: a list of ItemsBean, each with an id, a
 * snippet (title, channel, publish time, three thumbnail sizes) and statistics. ItemsBean also
 * carries the list adapter's item type and two flags the screens keep for each row. setItems lets
 * a screen replace the parsed list with its own. nextPageToken is what asks for the page after
 * this one.
 */
package com.dorbefen.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.MultiItemEntity;

/**
 * A YouTube videos answer: a page of videos and the token of the next page.
 */
public class YoutubeVideoListBean {

    /**
     * If the answer has no token, this stays null, and there is no further page to request.
     */
    private String nextPageToken;
    private List<ItemsBean> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Replaces the parsed list, for instance with one that has ad rows mixed in; getItems then
     * returns the new list.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A video; item type 0. The screens insert rows of item type 1 for ads and keep zan (liked)
     * and auto (playing) on each row.
     */
    public static class ItemsBean implements MultiItemEntity {
        private String id;
        private SnippetBean snippet;
        private StatisticsBean statistics;
        /**
         * Gson builds parsed videos without this class's only constructor, so their itemType keeps
         * the default 0; ad rows come from new ItemsBean(1).
         */
        private int itemType;
        private boolean zan;
        private boolean auto;

        public ItemsBean(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return id;
        }

        public SnippetBean getSnippet() {
            return snippet;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public boolean isZan() {
            return zan;
        }

        public void setZan(boolean zan) {
            this.zan = zan;
        }

        public boolean isAuto() {
            return auto;
        }

        public void setAuto(boolean auto) {
            this.auto = auto;
        }

        public static class SnippetBean {
            private String title;
            private String channelTitle;
            private String publishedAt;
            private ThumbnailsBean thumbnails;

            public String getTitle() {
                return title;
            }

            public String getChannelTitle() {
                return channelTitle;
            }

            public String getPublishedAt() {
                return publishedAt;
            }

            public ThumbnailsBean getThumbnails() {
                return thumbnails;
            }

            public static class ThumbnailsBean {
                /**
                 * The API names this thumbnail size default, a Java keyword, so the annotation
                 * maps it onto the field defaultX.
                 */
                @SerializedName("default")
                private ImageBean defaultX;
                private ImageBean medium;
                private ImageBean high;

                public ImageBean getDefaultX() {
                    return defaultX;
                }

                public ImageBean getMedium() {
                    return medium;
                }

                public ImageBean getHigh() {
                    return high;
                }

                public static class ImageBean {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }

        public static class StatisticsBean {
            /**
             * The API sends the counts as strings, so callers must parse them before doing
             * arithmetic.
             */
            private String viewCount;
            private String likeCount;

            public String getViewCount() {
                return viewCount;
            }

            public String getLikeCount() {
                return likeCount;
            }
        }
    }
}
