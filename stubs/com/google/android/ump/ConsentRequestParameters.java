// Stand-in for Google's User Messaging Platform SDK.
package com.google.android.ump;

public class ConsentRequestParameters {

    boolean tagForUnderAgeOfConsent;
    ConsentDebugSettings debugSettings;

    public static class Builder {

        private final ConsentRequestParameters params = new ConsentRequestParameters();

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            params.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            params.debugSettings = debugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            // Returns the same instance on every call, whereas the real builder creates a new
            // object.
            return params;
        }
    }
}
