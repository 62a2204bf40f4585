/*
 * Holds a result with two integer codes and a list of ListBean entries, each giving a picture
 * string, price, title, exurl, hot value and game id. Both classes only store and return values,
 * with no checks or derived fields.
 */
package com.dornevik.wzcj.models;

import java.util.List;

public class CDKGameBean {

    private int err;
    private int cmd;
    /**
     * Stays null until setList is called; getList returns the stored list object itself, so
     * changes made through it show in this object.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Entry type for list; its int fields read as 0 until set, and its String fields as null.
     */
    public static class ListBean {

        private String pic;
        private int price;
        private String title;
        private String exurl;
        private int hot;
        private int gameid;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getExurl() {
            return exurl;
        }

        public void setExurl(String exurl) {
            this.exurl = exurl;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public int getGameid() {
            return gameid;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }
    }
}
