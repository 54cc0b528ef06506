package com.mobvista.msdk.base.common;

/**
 * Stand-in for Mobvista's CommonConst: whether the app may read the network state, which the app
 * declares, so the wall checks connectivity before loading.
 */
public class CommonConst {
    public static boolean HAVE_ACCESS_NETWORK_STATE = true;
}
