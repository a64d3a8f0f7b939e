// Stand-in for Google's User Messaging Platform SDK.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

    int debugGeography;

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {

        private final ConsentDebugSettings settings = new ConsentDebugSettings();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            settings.debugGeography = debugGeography;
            return this;
        }

        /** Every device counts as a test device. */
        public Builder addTestDeviceHashedId(String hashedId) {
            // Discards the id, unlike the UMP SDK, which records it as a test device.
            return this;
        }

        public ConsentDebugSettings build() {
            return settings;
        }
    }
}
