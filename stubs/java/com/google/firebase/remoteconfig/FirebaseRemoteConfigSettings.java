package com.google.firebase.remoteconfig;

/**
 * Stand-in for the Firebase Remote Config settings: holds the developer-mode flag.
 */
public class FirebaseRemoteConfigSettings {
    private final boolean developerModeEnabled;

    FirebaseRemoteConfigSettings(Builder builder) {
        this.developerModeEnabled = builder.developerModeEnabled;
    }

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    /**
     * Stand-in for the settings builder; developer mode is off unless set.
     */
    public static class Builder {
        boolean developerModeEnabled;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            this.developerModeEnabled = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
