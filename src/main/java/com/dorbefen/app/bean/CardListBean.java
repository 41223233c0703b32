package com.dorbefen.app.bean;

import java.util.List;

/**
 * The scratch cards: num cards left today and the cards themselves.
 */
public class CardListBean {

    private int num;
    private List<InfoBean> info;

    public int getNum() {
        return num;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One card. id picks the card's look and prize (0 gives no prize); type 1 is a card whose
     * reward is doubled by an ad. free and needUnlock are set by the screens.
     */
    public static class InfoBean {
        private int id;
        private int coin;
        private int type;
        private boolean free;
        private boolean needUnlock;

        public int getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }

        public int getType() {
            return type;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public boolean isNeedUnlock() {
            return needUnlock;
        }

        public void setNeedUnlock(boolean needUnlock) {
            this.needUnlock = needUnlock;
        }
    }
}
