/*
 * Wraps a catalogue page as code plus data, with data holding the game list. ListBean's only
 * constructor takes an item type. Its text fields therefore stay null unless set reflectively. A
 * row made with new ListBean(1) carries nothing but its item type.
 */
package com.dorbefen.app.bean;

import java.util.List;

import unnamed.MultiItemEntity;

/**
 * A page of the game catalogue. code "1" means success.
 */
public class GameListBean {

    /**
     * Text, so success is checked with "1".equals(code) and not a numeric compare.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A game; item type 0. The screens insert rows of item type 1 for ads.
         */
        public static class ListBean implements MultiItemEntity {
            private String id;
            private String name;
            private String descs;
            private String icon;
            private String detailurl;
            private int itemType;

            /**
             * Leaves id, name, descs, icon and detailurl null.
             */
            public ListBean(int itemType) {
                this.itemType = itemType;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescs() {
                return descs;
            }

            public String getIcon() {
                return icon;
            }

            public String getDetailurl() {
                return detailurl;
            }

            /**
             * Reports the value given to the constructor, 0 for a game and 1 for an ad row.
             */
            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
