package com.telnelix.cmp;

/** What TelnelixCmp reports to; the game's Unity scripts implement it. */
public interface TelnelixCmpCallback {

    void OnConsentInfoUpdateSuccess(boolean formAvailable);
    void OnConsentInfoUpdateFailure(String error);
    void OnConsentFormLoadSuccess(int consentStatus);
    void OnConsentFormLoadFailure(String error);
    void OnConsentFormDismissed(String error);
}
