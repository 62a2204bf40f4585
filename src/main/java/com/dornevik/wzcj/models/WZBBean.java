/*
 * Holds four ints, err, add_wzb, cmd and cur_wzb, with plain accessors; nothing here computes
 * cur_wzb from add_wzb.
 */
package com.dornevik.wzcj.models;

public class WZBBean {

    private int err;
    /**
     * Unset values read as 0, so an object whose add_wzb was never set looks the same as one set
     * to 0.
     */
    private int add_wzb;
    private int cmd;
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

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getCur_wzb() {
        return cur_wzb;
    }

    public void setCur_wzb(int cur_wzb) {
        this.cur_wzb = cur_wzb;
    }
}
