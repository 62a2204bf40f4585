/*
 * Holds the winner rows read from a marquee response; list stays null until setList is called.
 */
package com.dornevik.wzcj.models;

import java.util.List;

/**
 * Winners marquee (cmd 402).
 */
public class PMDBean {

    private List<PrizeShowBean> list;

    public List<PrizeShowBean> getList() {
        return list;
    }

    public void setList(List<PrizeShowBean> list) {
        this.list = list;
    }
}
