/*
 * Holds five int values, err, cmd, sday, playad and needad, behind getters and setters with no
 * logic.
 */
package com.dornevik.wzcj.models;

public class PhoneSignBean {

    private int err;
    private int cmd;
    private int sday;
    /**
     * playad and needad are stored separately and nothing here compares them; for example, playad
     * 2 and needad 3 are kept as given.
     */
    private int playad;
    private int needad;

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

    public int getSday() {
        return sday;
    }

    public void setSday(int sday) {
        this.sday = sday;
    }

    public int getPlayad() {
        return playad;
    }

    public void setPlayad(int playad) {
        this.playad = playad;
    }

    public int getNeedad() {
        return needad;
    }

    public void setNeedad(int needad) {
        this.needad = needad;
    }
}
