package com.dornevik.wzcj.models;

/**
 * Sign-in (cmd 302) and share reward (cmd 303): 王者币 added and the new balance.
 */
public class DaySignBean {

    private int err;
    private int add_wzb;
    private int cur_wzb;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getAdd_wzb() {
        return add_wzb;
    }

    public void setAdd_wzb(int add_wzb) {
        this.add_wzb = add_wzb;
    }

    public int getCur_wzb() {
        return cur_wzb;
    }

    public void setCur_wzb(int cur_wzb) {
        this.cur_wzb = cur_wzb;
    }
}
