/*
 * Data holder for one game's skin list. err and the list of ListBean rows come from the parsed
 * answer, and each row gives a picture, a price and an exchange count through its getters. No
 * value is checked or converted here.
 */
package com.dornevik.wzcj.models;

import java.util.List;

/**
 * Skin list of one game (cmd 401).
 */
public class ShowSkinBean {

    private int err;
    /**
     * Null until setList is called; an empty list and a missing one are kept apart.
     */
    private List<ListBean> list;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One skin: picture, price in 王者币 and how many were exchanged.
     */
    public static class ListBean {

        private String pic;
        /**
         * Stored as an int with no range check; the nested class comment gives its unit.
         */
        private int price;
        /**
         * Read back unchanged; nothing here counts or adds to it.
         */
        private int hot;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }
    }
}
