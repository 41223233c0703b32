package com.dorbefen.app.bean;

import unnamed.MultiItemEntity;

/**
 * A task row of the earn-money list. taskType picks the task (0 new-user 24h reward, 1 invite,
 * 3 videos, 5 wheel, 7 one-minute video, 8 game play, 9 sign-in, 10 login); num of total is the
 * progress; get means taken, canGet means ready to take; time is the seconds left for type 0.
 */
public class MakeMenoyMenuBean implements MultiItemEntity {

    private int itemType;
    private int taskType;
    private String coin;
    private int num;
    private int total;
    private boolean get;
    private boolean canGet;
    private long time;

    public MakeMenoyMenuBean(int itemType, int taskType) {
        this.itemType = itemType;
        this.taskType = taskType;
    }

    public MakeMenoyMenuBean(int itemType, int taskType, String coin) {
        this(itemType, taskType);
        this.coin = coin;
    }

    public MakeMenoyMenuBean(int itemType, int taskType, String coin, int num, int total, boolean get) {
        this(itemType, taskType, coin);
        this.num = num;
        this.total = total;
        this.get = get;
    }

    public MakeMenoyMenuBean(int itemType, int taskType, String coin, int num, int total, boolean get, boolean canGet) {
        this(itemType, taskType, coin, num, total, get);
        this.canGet = canGet;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotal() {
        return total;
    }

    public boolean isGet() {
        return get;
    }

    public void setGet(boolean get) {
        this.get = get;
    }

    public boolean isCanGet() {
        return canGet;
    }

    public void setCanGet(boolean canGet) {
        this.canGet = canGet;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
