package com.dorbefen.app.bean;

import java.util.List;

import unnamed.MultiItemEntity;

/**
 * The game list as GamesFragment03 reads it.
 */
public class NewTestGameBean {

    private List<GameListBean> gameList;

    public List<GameListBean> getGameList() {
        return gameList;
    }

    /**
     * A game; item type 0, with item type 1 rows inserted for ads. icon is a file name under the
     * server's static folder; link is the game's address.
     */
    public static class GameListBean implements MultiItemEntity {
        private String title;
        private String icon;
        private String link;
        private int num;
        private int coin;
        private int itemType;
        private boolean gameHead;

        public GameListBean(int itemType) {
            this.itemType = itemType;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public int getNum() {
            return num;
        }

        public int getCoin() {
            return coin;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public boolean isGameHead() {
            return gameHead;
        }

        public void setGameHead(boolean gameHead) {
            this.gameHead = gameHead;
        }
    }
}
