/*
 * Holds a list of record entries with two integer codes; each ListBean entry keeps a date, a
 * cdkey, an exurl and a title, all as Strings.
 */
package com.dornevik.wzcj.models;

import java.util.List;

public class CDKeyRecordBean {

    private int err;
    private int cmd;
    /**
     * Null until setList; getList hands back the same list object that was stored.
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

    public static class ListBean {

        /**
         * date is kept as a plain String, so no format is checked or parsed here.
         */
        private String date;
        private String cdkey;
        private String exurl;
        private String title;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCdkey() {
            return cdkey;
        }

        public void setCdkey(String cdkey) {
            this.cdkey = cdkey;
        }

        public String getExurl() {
            return exurl;
        }

        public void setExurl(String exurl) {
            this.exurl = exurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
