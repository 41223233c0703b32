/*
 * A plain mutable record: every field has a getter and setter, and none of them checks its value.
 * taskState and gameInNum accept any int, so the caller keeps them consistent with each other.
 */
package com.dorbefen.app.bean;

/**
 * A game-play task kept on the device. taskState 1 means running, 2 done; gameInNum counts the
 * plays.
 */
public class GameTaskBean {

    private String gameId;
    private String gameName;
    private String gameDesc;
    private String gameUrl;
    private String taskImg;
    /**
     * A new object starts with gameInNum 0 and taskState 0, which is neither running (1) nor done
     * (2).
     */
    private int gameInNum;
    private int taskState;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getTaskImg() {
        return taskImg;
    }

    public void setTaskImg(String taskImg) {
        this.taskImg = taskImg;
    }

    public int getGameInNum() {
        return gameInNum;
    }

    public void setGameInNum(int gameInNum) {
        this.gameInNum = gameInNum;
    }

    public int getTaskState() {
        return taskState;
    }

    /**
     * Any int is stored as given; moving from 1 to 2 is left to the caller.
     */
    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }
}
