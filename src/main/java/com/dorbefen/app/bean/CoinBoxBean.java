/*
 * Describes one coin box row that is built in full by its constructor. Afterwards setVideoNum,
 * setCanGet and setGet move it along as videos are watched and the box is taken. open is set only
 * by the constructor.
 */
package com.dorbefen.app.bean;

/**
 * A coin box row: videoNum videos watched of the videoNumTol that open it. get means taken;
 * canGet means enough videos were watched.
 */
public class CoinBoxBean {

    private String id;
    private int coinNum;
    private int videoNumTol;
    private int videoNum;
    private boolean get;
    private boolean open;
    private boolean canGet;

    public CoinBoxBean(String id, int coinNum, int videoNumTol, int videoNum, boolean get, boolean open, boolean canGet) {
        this.id = id;
        this.coinNum = coinNum;
        this.videoNumTol = videoNumTol;
        this.videoNum = videoNum;
        this.get = get;
        this.open = open;
        this.canGet = canGet;
    }

    public String getId() {
        return id;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public int getVideoNumTol() {
        return videoNumTol;
    }

    public int getVideoNum() {
        return videoNum;
    }

    /**
     * Does not touch canGet. A caller raising videoNum from 2 to 3 of a videoNumTol of 3 must also
     * call setCanGet(true).
     */
    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public boolean isGet() {
        return get;
    }

    /**
     * Setting get leaves canGet as it was; the two flags are kept apart.
     */
    public void setGet(boolean get) {
        this.get = get;
    }

    public boolean isCanGet() {
        return canGet;
    }

    public void setCanGet(boolean canGet) {
        this.canGet = canGet;
    }
}
