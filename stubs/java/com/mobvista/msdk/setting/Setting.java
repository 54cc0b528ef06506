package com.mobvista.msdk.setting;

/**
 * Stand-in for Mobvista's app Setting: the wall flags wicon and wreq, both unset.
 */
public class Setting {

    public int getWicon() {
        return 0;
    }

    public int getWreq() {
        return 0;
    }
}
