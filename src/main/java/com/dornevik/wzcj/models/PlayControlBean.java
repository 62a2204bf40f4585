/*
 * Holds ten values, four Strings and six ints, with getters and setters. Because it implements
 * Serializable and every field is an int or a String, an instance can be written whole by Java
 * serialization.
 */
package com.dornevik.wzcj.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * renaming a field makes earlier serialized copies fail to read back.
 */
public class PlayControlBean implements Serializable {

    private int err;
    private String topChan;
    private int isFull;
    private int topMax;
    private int cmd;
    private String secondChan;
    private String adSort;
    private int yMax;
    private String firstChan;
    private int cMax;


    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getTopChan() {
        return topChan;
    }

    public void setTopChan(String topChan) {
        this.topChan = topChan;
    }

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public int getTopMax() {
        return topMax;
    }

    public void setTopMax(int topMax) {
        this.topMax = topMax;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getSecondChan() {
        return secondChan;
    }

    public void setSecondChan(String secondChan) {
        this.secondChan = secondChan;
    }

    public String getAdSort() {
        return adSort;
    }

    public void setAdSort(String adSort) {
        this.adSort = adSort;
    }

    /**
     * The accessors for yMax and cMax are named getYMax and getCMax, with the second letter in
     * upper case.
     */
    public int getYMax() {
        return yMax;
    }

    public void setYMax(int yMax) {
        this.yMax = yMax;
    }

    public String getFirstChan() {
        return firstChan;
    }

    public void setFirstChan(String firstChan) {
        this.firstChan = firstChan;
    }

    public int getCMax() {
        return cMax;
    }

    public void setCMax(int cMax) {
        this.cMax = cMax;
    }
}
