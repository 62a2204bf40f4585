/*
 * Carries three lists of Integer under the names c108, c18 and c28; UserBean extends it, so every
 * UserBean holds these lists too.
 */
package com.dornevik.wzcj.models;

import java.util.List;

public class Card {
    private List<Integer> c108;
    private List<Integer> c18;
    private List<Integer> c28;

    public List<Integer> getC108() {
        return c108;
    }

    public void setC108(List<Integer> c108) {
        this.c108 = c108;
    }

    public List<Integer> getC18() {
        return c18;
    }

    public void setC18(List<Integer> c18) {
        this.c18 = c18;
    }

    public List<Integer> getC28() {
        return c28;
    }

    public void setC28(List<Integer> c28) {
        this.c28 = c28;
    }


}
