/*
 * Robolectric tests that drive TelnelixCmp against the UMP stub, record each callback as a string
 * such as OnConsentFormLoadSuccess(2) and compare the list. The proxy chains the flow, so one
 * requestConsentInfo call can reach a shown dialog.
 */
package com.telnelix.cmp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.google.android.ump.UserMessagingPlatform;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** consentFlow is the README's example; the callback plays the game's script. */
@RunWith(RobolectricTestRunner.class)
public class TelnelixCmpTest {

    private static final String APPLICATION_ID = "com.google.android.gms.ads.APPLICATION_ID";
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The handler reads only args[0], so it relies on each callback method taking one argument. It
     * reads this.cmp when a callback runs, which would find null only if a callback came during
     * the constructor.
     */
    private final TelnelixCmp cmp = new TelnelixCmp(activity, (TelnelixCmpCallback) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {TelnelixCmpCallback.class}, (proxy, method, args) -> {
                // A null error would print as "null", so the empty parentheses expected in
                // consentFlow mean the dismiss error arrived as an empty string.
                String call = method.getName() + "(" + args[0] + ")";
                System.out.println(call);
                calls.add(call);
                if (call.equals("OnConsentInfoUpdateSuccess(true)")) this.cmp.loadForm();
                if (call.equals("OnConsentFormLoadSuccess(2)")) this.cmp.showForm();
                return null;
            }));

    @Test
    public void consentFlow() {
        cmp.requestConsentInfo(true, "");
        // The player closes the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-looper work, so the dismiss listener and its status write finish
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("OnConsentInfoUpdateSuccess(true)", "OnConsentFormLoadSuccess(2)",
                "OnConsentFormDismissed()"), calls);
        // 3 is the stub's OBTAINED, written when the dialog was dismissed.
        assertEquals(3, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
    }

    @Test
    public void requestFailsWithoutApplicationId() {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove(APPLICATION_ID);
        cmp.requestConsentInfo(true, "");
        assertEquals(List.of("OnConsentInfoUpdateFailure(No " + APPLICATION_ID + " in the manifest)"), calls);
    }

    @Test
    public void requestWithoutDebugSettingsDropsEarlierOnes() {
        cmp.requestConsentInfo(true, "");
        cmp.requestConsentInfo(false, "");
        // Index 2 because the first request already logged update and load success. Because the
        // status stays REQUIRED until the dialog is dismissed, the stub could only report no form
        // by setting NOT_REQUIRED.
        assertEquals("OnConsentInfoUpdateSuccess(false)", calls.get(2));
    }

    @Test
    public void secondShowOfOneFormFails() {
        cmp.requestConsentInfo(true, "");
        cmp.showForm();
        assertEquals("OnConsentFormDismissed(The form was shown already)", calls.get(2));
    }

    @Test
    public void resetMakesStatusUnknownSoLoadFails() {
        cmp.requestConsentInfo(true, "");
        cmp.resetConsentState();
        cmp.loadForm();
        // reset clears the stored status to 0, and the stub loads a form only while the status is
        // REQUIRED.
        assertEquals("OnConsentFormLoadFailure(No consent form is available)", calls.get(2));
    }
}
