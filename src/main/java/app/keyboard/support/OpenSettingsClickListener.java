/*
 * Removes the overlay window and opens SettingActivity from the service's application context. It
 * then hides both panel views and clears the service's translating flag.
 */
package app.keyboard.support;

import android.content.Intent;
import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;
import com.veltatia.punjabivoicetypingkeyboard.activity.SettingActivity;

public class OpenSettingsClickListener implements View.OnClickListener {

    public final CBTranslatorWatcherService service;
    public final View collapseView;
    public final View expandedView;

    /**
     * The argument order is expanded view first, then collapsed view, which HidePanelClickListener
     * reverses.
     */
    public OpenSettingsClickListener(CBTranslatorWatcherService service,
                                     View expandedView,
                                     View collapsedView) {
        this.service = service;
        this.collapseView = collapsedView;
        this.expandedView = expandedView;
    }

    @Override
    public void onClick(View v) {
        if (CBTranslatorWatcherService.overlayView.getParent() != null) {
            // removeViewImmediate detaches the view synchronously, before the activity launch
            // below.
            service.windowManager.removeViewImmediate(CBTranslatorWatcherService.overlayView);
        }
        Intent intent = new Intent(service.getApplicationContext(), SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
        // CLEAR_TOP closes any activities above an existing SettingActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.getApplicationContext().startActivity(intent);
        expandedView.setVisibility(View.GONE);
        collapseView.setVisibility(View.GONE);
        service.translating = false;
        if (CBTranslatorWatcherService.overlayView.getParent() != null) {
            service.windowManager.removeViewImmediate(CBTranslatorWatcherService.overlayView);
        }
    }
}
