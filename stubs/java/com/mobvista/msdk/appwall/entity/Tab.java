package com.mobvista.msdk.appwall.entity;

/**
 * Stand-in for Mobvista's wall Tab: a category of the wall and the native feed unit it shows.
 */
public class Tab {
    private final String category;
    private final Feed feed;

    public Tab(String category, Feed feed) {
        this.category = category;
        this.feed = feed;
    }

    public String getCategory() {
        return category;
    }

    public Feed getFeed() {
        return feed;
    }

    /**
     * The native unit a tab loads, with the Facebook placement that may back it.
     */
    public static class Feed {
        private final String unitId;
        private final String fbPlacementId;

        public Feed(String unitId, String fbPlacementId) {
            this.unitId = unitId;
            this.fbPlacementId = fbPlacementId;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getFbPlacementId() {
            return fbPlacementId;
        }
    }
}
