/*
 * Holds three ints, err, cmd and nad, behind getters and setters.
 */
package com.dornevik.wzcj.models;

public class VideoControl {

    /**
     * The fields have package access, so classes in this package can read or change them without
     * the accessors.
     */
    int err;
    int cmd;
    int nad;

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

    public int getNad() {
        return nad;
    }

    public void setNad(int nad) {
        this.nad = nad;
    }
}
