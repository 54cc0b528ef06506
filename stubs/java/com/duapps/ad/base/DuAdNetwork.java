package com.duapps.ad.base;

import android.content.Context;

/**
 * Stand-in for the DU ad network entry point: no network here, so init only returns. It declares
 * no nested NameProvider: the project holds its own DuAdNetwork$NameProvider.
 */
public class DuAdNetwork {
    public static void init(Context context, String placementConfigJson) {
    }
}
