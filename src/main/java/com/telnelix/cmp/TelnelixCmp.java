/*
 * Drives the Google User Messaging Platform consent flow for one activity and reports each outcome
 * through the TelnelixCmpCallback instead of return values. The calls must run in order:
 * requestConsentInfo, then loadForm, then showForm. The request stores the ConsentInformation that
 * loadForm reads for the status, and a successful load stores the ConsentForm that showForm
 * displays. Debug geography and test device options passed to the request are kept in fields and
 * turned into request parameters by the private builder method. resetConsentState clears stored
 * consent, fetching the ConsentInformation itself if no request has run yet.
 */
package com.telnelix.cmp;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class TelnelixCmp {

    private ConsentInformation consentInformation;
    private final Activity activity;
    private final Context context;
    private ConsentDebugSettings debugSettings;
    private ConsentForm consentForm;
    private boolean useDEBUG_GEOGRAPHY_EEA;
    private String testDeviceHashedId;
    public TelnelixCmpCallback callback;

    /**
     * Keeps the activity for the consent request and for showing the form, and its application
     * context for the UMP lookups and form loading.
     */
    public TelnelixCmp(Activity activity, TelnelixCmpCallback callback) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.callback = callback;
    }

    public void resetConsentState() {
        if (consentInformation == null) {
            consentInformation = UserMessagingPlatform.getConsentInformation(context);
        }
        consentInformation.reset();
    }

    public void requestConsentInfo(boolean useDEBUG_GEOGRAPHY_EEA, String testDeviceHashedId) {
        this.useDEBUG_GEOGRAPHY_EEA = useDEBUG_GEOGRAPHY_EEA;
        this.testDeviceHashedId = testDeviceHashedId;
        ConsentRequestParameters params = getConsentRequestParameters();
        // Fetched again on every request, replacing any instance set by resetConsentState;
        // loadForm depends on this assignment.
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
        consentInformation.requestConsentInfoUpdate(activity, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Passes on whether a form can be loaded, so the caller can decide whether
                        // to call loadForm.
                        callback.OnConsentInfoUpdateSuccess(consentInformation.isConsentFormAvailable());
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
                        callback.OnConsentInfoUpdateFailure(formError.getMessage());
                    }
                });
    }

    /**
     * Must follow requestConsentInfo or resetConsentState, because the success path reads
     * consentInformation, which is null until one of them has run.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                context,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm) {
                        // The qualified name is needed because the parameter shadows the field;
                        // showForm later reads the form stored here.
                        TelnelixCmp.this.consentForm = consentForm;
                        callback.OnConsentFormLoadSuccess(consentInformation.getConsentStatus());
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(@NonNull FormError formError) {
                        callback.OnConsentFormLoadFailure(formError.getMessage());
                    }
                }
        );
    }

    /**
     * Needs a form stored by a successful loadForm; before that, consentForm is null and this call
     * throws.
     */
    public void showForm() {
        consentForm.show(activity,new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public void onConsentFormDismissed(@Nullable FormError formError) {
                // The callback always receives a string: empty when the form is dismissed without
                // error, otherwise the error message.
                String err = "";
                if(formError != null) {
                   err = formError.getMessage();
                }
                callback.OnConsentFormDismissed(err);
            }
        });
    }

    /**
     * Reads the two fields set by requestConsentInfo, so it must run after them. A null
     * testDeviceHashedId throws here; pass "" for no test device. debugSettings is built anew on
     * each call, so a request carries debug settings only when it asks for them.
     */
    private ConsentRequestParameters getConsentRequestParameters() {
        this.debugSettings = null;
        // Debug settings are only built when a debug geography or test device is requested
        if (useDEBUG_GEOGRAPHY_EEA || !testDeviceHashedId.equals("")) {
            // For example, true with "" yields settings with only the EEA geography, and false
            // with an id yields settings with only that test device.
            ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(context);
            if (useDEBUG_GEOGRAPHY_EEA) {
                debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
            }
            if (!testDeviceHashedId.equals("")) {
                debugSettingsBuilder.addTestDeviceHashedId(testDeviceHashedId);
            }
            this.debugSettings = debugSettingsBuilder.build();
        }

        ConsentRequestParameters.Builder paramsBuilder =
                new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false);
        if(debugSettings != null) {
            paramsBuilder.setConsentDebugSettings(debugSettings);
        }

        return paramsBuilder.build();
    }
}
