/*
 * Holds five int values, err, cmd, sday, tday and tshare, each set and read through a plain
 * accessor pair.
 */
package com.dornevik.wzcj.models;

public class SignInfoBean {

    private int err;
    private int cmd;
    /**
     * sday and tday are independent ints; nothing here keeps one below the other or rejects
     * negatives.
     */
    private int sday;
    private int tday;
    private int tshare;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getSday() {
        return sday;
    }

    public void setSday(int sday) {
        this.sday = sday;
    }

    public int getTday() {
        return tday;
    }

    public void setTday(int tday) {
        this.tday = tday;
    }

    public int getTshare() {
        return tshare;
    }

    public void setTshare(int tshare) {
        this.tshare = tshare;
    }
}
