package com.dorbefen.app.bean;

import java.util.List;

import unnamed.MultiItemEntity;

/**
 * The game list of the games tab.
 */
public class NewGameListBean {

    private List<GameListBean> gameList;

    public List<GameListBean> getGameList() {
        return gameList;
    }

    /**
     * A game; item type 0. type is its genre; num picks the label of its button; coin is the
     * reward for playing. The screens insert rows of item type 1 for ads and set gameHead once
     * the first game was opened.
     */
    public static class GameListBean implements MultiItemEntity {
        private String name;
        private String gameImg;
        private String playUrl;
        private String type;
        private int num;
        private int coin;
        private int itemType;
        private boolean gameHead;

        public GameListBean(int itemType) {
            this.itemType = itemType;
        }

        public String getName() {
            return name;
        }

        public String getGameImg() {
            return gameImg;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getType() {
            return type;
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
