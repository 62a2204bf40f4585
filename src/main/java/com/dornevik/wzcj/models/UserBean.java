/*
 * Stores user information: it inherits the three Integer lists of Card and adds ints such as uid,
 * coin, nad and cur_wzb, the strings sid, icode and tcode, and a nested cfg object. CfgBean wraps
 * a list of GamesBean, each an id and a title, so a game title is read by calling
 * getCfg().getGames() and then getTitle on an entry. Nothing validates or links the fields.
 */
package com.dornevik.wzcj.models;

import java.util.List;

/**
 * 用户信息
 */
public class UserBean extends Card {

    private int ts;
    private int uid;
    private int cmd;
    private int err;
    private int iphonesign;
    private int coin;
    private int nad;
    /**
     * The underscore in cur_wzb carries into the accessor names getCur_wzb and setCur_wzb.
     */
    private int cur_wzb;
    private String sid;
    private String icode;
    private String tcode;
    private int isnew;
    private int fromuid;
    /**
     * cfg stays null until set, so getCfg().getGames() throws a NullPointerException when cfg was
     * never provided, and getGames can itself return null.
     */
    private CfgBean cfg;

    public int getCur_wzb() {
        return cur_wzb;
    }

    public void setCur_wzb(int cur_wzb) {
        this.cur_wzb = cur_wzb;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getIcode() {
        return icode;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public String getTcode() {
        return tcode;
    }

    public void setTcode(String tcode) {
        this.tcode = tcode;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getFromuid() {
        return fromuid;
    }

    public void setFromuid(int fromuid) {
        this.fromuid = fromuid;
    }

    public CfgBean getCfg() {
        return cfg;
    }

    public void setCfg(CfgBean cfg) {
        this.cfg = cfg;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getNad() {
        return nad;
    }

    public void setNad(int nad) {
        this.nad = nad;
    }

    public int getIphonesign() {
        return iphonesign;
    }

    public void setIphonesign(int iphonesign) {
        this.iphonesign = iphonesign;
    }

    /**
     * Static nested, so a CfgBean can be created without a UserBean.
     */
    public static class CfgBean {
        private List<GamesBean> games;

        public List<GamesBean> getGames() {
            return games;
        }

        public void setGames(List<GamesBean> games) {
            this.games = games;
        }

        /**
         * Pairs an int id with a title; duplicate ids in the games list are not rejected.
         */
        public static class GamesBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
