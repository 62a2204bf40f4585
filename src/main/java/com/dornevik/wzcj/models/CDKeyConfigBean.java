/*
 * Stores configuration text: two integer codes plus a rule string and guide and url strings for qq
 * and wx, each reachable through a getter and setter with no checks or defaults.
 */
package com.dornevik.wzcj.models;

/**
 * 配置信息
 */
public class CDKeyConfigBean {

    private int err;
    private int cmd;
    /**
     * Every String field here stays null until its setter runs, so code that shows rule or the
     * guide texts has to allow for null.
     */
    private String rule;
    private String qqguide;
    private String wxguide;
    private String qqurl;
    private String wxurl;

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

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getQqguide() {
        return qqguide;
    }

    public void setQqguide(String qqguide) {
        this.qqguide = qqguide;
    }

    public String getWxguide() {
        return wxguide;
    }

    public void setWxguide(String wxguide) {
        this.wxguide = wxguide;
    }

    public String getQqurl() {
        return qqurl;
    }

    public void setQqurl(String qqurl) {
        this.qqurl = qqurl;
    }

    public String getWxurl() {
        return wxurl;
    }

    public void setWxurl(String wxurl) {
        this.wxurl = wxurl;
    }
}
