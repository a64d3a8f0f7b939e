// Stand-in for Google's User Messaging Platform SDK.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /**
     * Calls a listener synchronously before returning, whereas the real SDK loads the form
     * asynchronously and reports later.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        ConsentInformation consentInformation = getConsentInformation(context);
        if (consentInformation.isConsentFormAvailable()) {
            onSuccess.onConsentFormLoadSuccess(new ConsentForm(consentInformation));
        } else {
            onFailure.onConsentFormLoadFailure(new FormError("No consent form is available"));
        }
    }
}
