package com.dornevik.wzcj.models;

/**
 * Version check (cmd 901).
 */
public class UpdateBean {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * vercode 1 means a newer version exists; ignore 1 lets the user skip it; apkurl is the download.
     */
    public static class DetailBean {

        private int vercode;
        private int ignore;
        private String apkurl;

        public int getVercode() {
            return vercode;
        }

        public void setVercode(int vercode) {
            this.vercode = vercode;
        }

        public int getIgnore() {
            return ignore;
        }

        public void setIgnore(int ignore) {
            this.ignore = ignore;
        }

        public String getApkurl() {
            return apkurl;
        }

        public void setApkurl(String apkurl) {
            this.apkurl = apkurl;
        }
    }
}
