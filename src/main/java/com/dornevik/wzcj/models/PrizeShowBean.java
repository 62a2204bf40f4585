package com.dornevik.wzcj.models;

/**
 * One winner row of the marquee; all text, as setText shows it.
 */
public class PrizeShowBean {

    private String account;
    private String amount;
    private String time;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
