/*
 * Each static method forwards to exactly one Android or AndroidX call: building notification
 * channels, channel groups and job work items, fetching a dialog's back dispatcher, setting a
 * configuration's color mode, and driving a search box's suggestion field. No state is kept and
 * the calls need no order.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.SearchView;

public final class ApiModelHelper {

    public static NotificationChannel newNotificationChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    public static NotificationChannelGroup newNotificationChannelGroup(String groupId, CharSequence name) {
        return new NotificationChannelGroup(groupId, name);
    }

    public static JobWorkItem newJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(ComponentDialog dialog) {
        return dialog.getOnBackInvokedDispatcher();
    }

    // Intentionally empty.
    public static void noOp() {}

    
    /**
     * The public field is written directly, so the passed object is changed in place and no copy
     * is made.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    
    public static void refreshAutoCompleteResults(SearchView.SearchAutoComplete searchAutoComplete) {
        searchAutoComplete.refreshAutoCompleteResults();
    }

    
    /**
     * The mode is passed through unchecked, so any range checking is left to the widget.
     */
    public static void setInputMethodMode(SearchView.SearchAutoComplete searchAutoComplete, int inputMethodMode) {
        searchAutoComplete.setInputMethodMode(inputMethodMode);
    }

    // Intentionally empty.
    public static void noOpSecondary() {}

}
