package com.dorbefen.app.bean;

import java.util.List;

/**
 * State of the limited-time withdraw task. is_start 0 means not started; count_down is in
 * milliseconds; process is the money gathered out of the target; num is the wheel spins left.
 */
public class LimitInfoBean {

    private int is_start;
    private long count_down;
    private int num;
    private double process;
    private String status;
    private LpListBean lp;

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public long getCount_down() {
        return count_down;
    }

    public void setCount_down(long count_down) {
        this.count_down = count_down;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getProcess() {
        return process;
    }

    public void setProcess(double process) {
        this.process = process;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LpListBean getLp() {
        return lp;
    }

    /**
     * The amounts on the cells of the limit wheel.
     */
    public static class LpListBean {
        private List<Double> lpBeanList;

        public List<Double> getLpBeanList() {
            return lpBeanList;
        }
    }
}
