package com.dornevik.wzcj.models;

/**
 * Skin menu; only its nested type is named by the code.
 */
public class SkinMenuBean {

    /**
     * One menu entry; no field of it is read.
     */
    public static class DataBean {
    }
}
