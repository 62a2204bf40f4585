/*
 * Holds the skin rows for one list, each with a game id, a count and a picture address. Rows are
 * stored and read back unchanged; nothing is sorted or filtered.
 */
package com.dornevik.wzcj.models;

import java.util.List;

/**
 * Skin list shown by SkinAdapter.
 */
public class SkinBean {

    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One skin: game id, exchange count and picture.
     */
    public static class ListBean {

        /**
         * Kept as given; nothing here checks it against any known game.
         */
        private int gid;
        private int hot;
        private String pic;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
