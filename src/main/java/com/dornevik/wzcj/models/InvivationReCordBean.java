package com.dornevik.wzcj.models;

import java.util.List;

/**
 * Invitation records (cmd 103); list stays null when the response has none.
 */
public class InvivationReCordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One invited user: uid and ad activity.
     */
    public static class ListBean {

        private int uid;
        private int av;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getAv() {
            return av;
        }

        public void setAv(int av) {
            this.av = av;
        }
    }
}
