/*
 * Data holder for the share document. err and the nested DataBean carry the parsed answer, and
 * callers read the share's kind, texts, image, link and task id through the getters. No method
 * checks or converts a value; each setter stores exactly what it is given.
 */
package com.dornevik.wzcj.models;

/**
 * Share document (cmd 105): what a share shows and links to.
 */
public class ShareDocBean {

    /**
     * Only stored; nothing here checks err before data is read.
     */
    private int err;
    /**
     * Null until setData is called, so a caller must check it before reading the share's fields.
     */
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * type 1 shares an image, 2 a web page; id is the share task id.
     */
    public static class DataBean {

        /**
         * Any int is accepted; values other than 1 and 2 are kept as they come.
         */
        private int type;
        private String title;
        private String describe;
        private String img;
        private String url;
        /**
         * A plain int with no range check; it starts at 0 until set.
         */
        private int id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
