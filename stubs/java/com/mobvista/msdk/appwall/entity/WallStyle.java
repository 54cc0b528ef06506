package com.mobvista.msdk.appwall.entity;

import java.util.List;

/**
 * Stand-in for Mobvista's WallStyle: the tabs of one app wall.
 */
public class WallStyle {
    private final List<Tab> tabs;

    public WallStyle(List<Tab> tabs) {
        this.tabs = tabs;
    }

    public List<Tab> getTabs() {
        return tabs;
    }
}
