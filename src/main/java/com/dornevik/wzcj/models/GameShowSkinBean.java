package com.dornevik.wzcj.models;

/**
 * Game skin result; only its nested type is named by the code.
 */
public class GameShowSkinBean {

    /**
     * One result row; no field of it is read.
     */
    public static class ResultBean {
    }
}
