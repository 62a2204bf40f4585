/*
 * Stores a coin exchange result as five ints: two codes, coin, add and exch, each with a getter
 * and setter.
 */
package com.dornevik.wzcj.models;

/**
 * 金币兑换结果
 */
public class GoldBean {

    private int err;
    private int cmd;
    /**
     * All five fields are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int coin;
    private int add;
    private int exch;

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

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getAdd() {
        return add;
    }

    public void setAdd(int add) {
        this.add = add;
    }

    public int getExch() {
        return exch;
    }

    public void setExch(int exch) {
        this.exch = exch;
    }
}
