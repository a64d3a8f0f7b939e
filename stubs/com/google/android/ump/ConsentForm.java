// Stand-in for Google's User Messaging Platform SDK: the form is a plain dialog.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A class here, whereas the UMP SDK declares ConsentForm as an interface.
 */
public class ConsentForm {

    private final ConsentInformation consentInformation;
    private boolean shown;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        if (shown) {
            onDismissed.onConsentFormDismissed(new FormError("The form was shown already"));
            return;
        }
        shown = true;
        new AlertDialog.Builder(activity)
                .setMessage("May this app use your data for ads?")
                .setPositiveButton("Yes", null)
                .setOnDismissListener(dialog -> {
                    consentInformation.setConsentStatus(ConsentInformation.OBTAINED);
                    onDismissed.onConsentFormDismissed(null);
                })
                .show();
    }
}
