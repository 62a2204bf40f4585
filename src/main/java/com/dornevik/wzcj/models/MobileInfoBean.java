package com.dornevik.wzcj.models;

/**
 * The account form's contents, kept as JSON in prefs "mobileinfo".
 */
public class MobileInfoBean {

    private String name;
    private String qq;
    private String wx;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
