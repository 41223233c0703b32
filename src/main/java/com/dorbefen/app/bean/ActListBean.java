/*
 * Holds the act-list data as one read-only tree. The top-level getters hand out nested beans and
 * lists, and only SignBean has setters, for its screen-side fields. No code here assigns the other
 * fields, so they keep Java defaults (null, 0, false) unless they are set reflectively. Any
 * missing part of the answer therefore comes back as null or 0.
 */
package com.dorbefen.app.bean;

import java.util.List;

import unnamed.MultiItemEntity;

/**
 * The act list: the user snapshot, the 7-day sign-in, the coin boxes and the counters of the
 * daily tasks (videos, wheel, one-minute video, game play, login, new-user 24h reward).
 */
public class ActListBean {

    /**
     * Resolves to the package's top-level InfoBean, the same user type the login answer carries,
     * since this class declares no nested InfoBean.
     */
    private InfoBean info;
    private Sign7Bean sign7;
    /**
     * Null, not empty, when nothing assigned it; check before iterating.
     */
    private List<BxhdBean> bxhd;
    private WatchVideosBean watch_videos;
    private VideoBean video;
    private LpListBean lpList;
    private VideoGkspBean video_gksp;
    private VideoWjcyxBean video_wjcyx;
    /**
     * These three coin amounts are text, unlike the int coins of the nested beans, so arithmetic
     * on them needs parsing first.
     */
    private String login_coin;
    private String new_welfare;
    private String new_welfare24;

    public InfoBean getInfo() {
        return info;
    }

    public Sign7Bean getSign7() {
        return sign7;
    }

    public List<BxhdBean> getBxhd() {
        return bxhd;
    }

    public WatchVideosBean getWatch_videos() {
        return watch_videos;
    }

    public VideoBean getVideo() {
        return video;
    }

    public LpListBean getLpList() {
        return lpList;
    }

    public VideoGkspBean getVideo_gksp() {
        return video_gksp;
    }

    public VideoWjcyxBean getVideo_wjcyx() {
        return video_wjcyx;
    }

    public String getLogin_coin() {
        return login_coin;
    }

    public String getNew_welfare() {
        return new_welfare;
    }

    /**
     * Coins of the new-user 24h reward, as text.
     */
    public String getNew_welfare24() {
        return new_welfare24;
    }

    public static class Sign7Bean {
        private List<SignBean> signList;

        public List<SignBean> getSignList() {
            return signList;
        }

        /**
         * One day of the 7-day sign-in. status 1 means signed; video is the number of videos the
         * day asks for. itemType, spanSize and signDay are set by the screens.
         */
        public static class SignBean implements MultiItemEntity {
            private int coin;
            private int status;
            private int video;
            /**
             * getItemType returns this field, so every day reports item type 0 until setItemType
             * runs.
             */
            private int itemType;
            private int spanSize;
            private boolean signDay;

            public int getCoin() {
                return coin;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Changes only this object's field; the other days of signList keep their own status.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getVideo() {
                return video;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getSpanSize() {
                return spanSize;
            }

            public void setSpanSize(int spanSize) {
                this.spanSize = spanSize;
            }

            public boolean isSignDay() {
                return signDay;
            }

            public void setSignDay(boolean signDay) {
                this.signDay = signDay;
            }
        }
    }

    /**
     * A coin box: the coins it gives and the number of videos that open it.
     */
    public static class BxhdBean {
        /**
         * The box id is text while its coin and num are ints.
         */
        private String id;
        private int coin;
        private int num;

        public String getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * count is how many videos were watched toward this task; coin is its reward.
     */
    public static class WatchVideosBean {
        private int coin;
        private int count;

        public int getCoin() {
            return coin;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * video_num is progress toward total, e.g. 2 of 5 videos, paying coin when it is reached.
     */
    public static class VideoBean {
        private int coin;
        private int video_num;
        private int total;

        public int getCoin() {
            return coin;
        }

        public int getVideo_num() {
            return video_num;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Same shape as VideoBean, with lp_num counting wheel spins toward total, plus the winner
     * names in lplist.
     */
    public static class LpListBean {
        private int coin;
        private int lp_num;
        private int total;
        /**
         * The nested type LplistBean and its getLpList differ from this outer class and field only
         * in letter case.
         */
        private LplistBean lplist;

        public int getCoin() {
            return coin;
        }

        public int getLp_num() {
            return lp_num;
        }

        public int getTotal() {
            return total;
        }

        public LplistBean getLplist() {
            return lplist;
        }

        /**
         * Names shown as recent wheel winners.
         */
        public static class LplistBean {
            private List<String> lpList;

            public List<String> getLpList() {
                return lpList;
            }
        }
    }

    /**
     * Unlike WatchVideosBean and VideoBean, this class and VideoWjcyxBean give their coin as text
     * next to an int count.
     */
    public static class VideoGkspBean {
        private String coin;
        private int count;

        public String getCoin() {
            return coin;
        }

        public int getCount() {
            return count;
        }
    }

    public static class VideoWjcyxBean {
        private String coin;
        private int count;

        public String getCoin() {
            return coin;
        }

        public int getCount() {
            return count;
        }
    }
}
