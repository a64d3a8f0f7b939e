/*
 * Robolectric tests that each call one static ApiModelHelper method and check the platform object
 * it builds or changes, reading the value back through the object's own getter or field. The tests
 * that need views build them on an Activity that JUnit creates afresh for each test instance.
 */
package app.compat;

import static android.app.NotificationManager.IMPORTANCE_HIGH;
import static android.content.res.Configuration.COLOR_MODE_HDR_YES;
import static android.widget.PopupWindow.INPUT_METHOD_NOT_NEEDED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.SearchView.SearchAutoComplete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiModelHelperTest {

    /**
     * setup() runs the Activity through create, start and resume, so the views built on it have a
     * live context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void newNotificationChannel() {
        NotificationChannel channel = ApiModelHelper.newNotificationChannel("alerts", "Alerts", IMPORTANCE_HIGH);
        assertEquals("alerts", channel.getId());
        assertEquals("Alerts", channel.getName());
        assertEquals(IMPORTANCE_HIGH, channel.getImportance());
    }

    @Test
    public void newNotificationChannelGroup() {
        NotificationChannelGroup group = ApiModelHelper.newNotificationChannelGroup("game", "Game");
        assertEquals("game", group.getId());
        assertEquals("Game", group.getName());
    }

    @Test
    public void newJobWorkItem() {
        Intent intent = new Intent("sync");
        // assertSame rather than assertEquals: the work item must hand back the very Intent that
        // was passed in.
        assertSame(intent, ApiModelHelper.newJobWorkItem(intent).getIntent());
    }

    @Test
    public void getOnBackInvokedDispatcher() {
        // Passes if any non-null dispatcher comes back for a fresh dialog; what the dispatcher
        // does is not checked.
        assertNotNull(ApiModelHelper.getOnBackInvokedDispatcher(new ComponentDialog(activity)));
    }

    @Test
    public void setColorMode() {
        Configuration configuration = new Configuration();
        ApiModelHelper.setColorMode(configuration, COLOR_MODE_HDR_YES);
        assertEquals(COLOR_MODE_HDR_YES, configuration.colorMode);
    }

    @Test
    public void refreshAutoCompleteResults() {
        // There is no assertion here, so the test passes whenever the call on a fresh, empty
        // search field does not throw.
        ApiModelHelper.refreshAutoCompleteResults(new SearchAutoComplete(activity));
    }

    @Test
    public void setInputMethodMode() {
        SearchAutoComplete searchAutoComplete = new SearchAutoComplete(activity);
        ApiModelHelper.setInputMethodMode(searchAutoComplete, INPUT_METHOD_NOT_NEEDED);
        // The mode is read back from the view itself, which shows that the helper passed the value
        // through.
        assertEquals(INPUT_METHOD_NOT_NEEDED, searchAutoComplete.getInputMethodMode());
    }
}
