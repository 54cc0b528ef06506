package com.mobvista.msdk.appwall.style;

import com.mobvista.msdk.appwall.entity.Tab;
import com.mobvista.msdk.appwall.entity.WallStyle;

import java.util.Collections;

/**
 * Stand-in for Mobvista's WallStyleManager: with no server settings here, every wall has one
 * shuffle tab whose feed is the wall's own unit, with no Facebook placement.
 */
public class WallStyleManager {
    private static WallStyleManager INSTANCE = new WallStyleManager();

    public static WallStyleManager getInstance() {
        return INSTANCE;
    }

    public WallStyle getStyleByUnitIdAndAppId(String appId, String unitId) {
        return new WallStyle(Collections.singletonList(new Tab("shuffle", new Tab.Feed(unitId, null))));
    }
}
