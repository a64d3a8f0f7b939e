// Stand-in for Google's User Messaging Platform SDK: the status lives in the app's SharedPreferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ConsentInformation {

    static final int NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    private static final String APPLICATION_ID = "com.google.android.gms.ads.APPLICATION_ID";
    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        Bundle metaData;
        try {
            metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (metaData == null || !metaData.containsKey(APPLICATION_ID)) {
            onFailure.onConsentInfoUpdateFailure(new FormError("No " + APPLICATION_ID + " in the manifest"));
            return;
        }
        // Status comes only from these parameters, with no network request as in the UMP SDK. No
        // debug settings, the under-age tag or a non-EEA geography each give NOT_REQUIRED.
        ConsentDebugSettings debug = params.debugSettings;
        if (debug == null || params.tagForUnderAgeOfConsent
                || debug.debugGeography != ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA) {
            setConsentStatus(NOT_REQUIRED);
        } else if (getConsentStatus() != OBTAINED) {
            setConsentStatus(REQUIRED);
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return getConsentStatus() == REQUIRED;
    }

    public int getConsentStatus() {
        return preferences.getInt("status", 0);
    }

    void setConsentStatus(int status) {
        preferences.edit().putInt("status", status).apply();
    }

    public void reset() {
        preferences.edit().clear().apply();
    }
}
