/*
 * Stores the fields of a submission result: two integer codes, a result value, a coin value, a
 * cdkey string and an error message, with plain getters and setters and no checks.
 */
package com.dornevik.wzcj.models;

/**
 * 提交返回结果
 */
public class CDKeyBean {

    private int err;
    private int cmd;
    private int result;
    private int coin;
    /**
     * Both String fields stay null until set, while the int fields default to 0.
     */
    private String cdkey;
    private String errmsg;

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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCdkey() {
        return cdkey;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
