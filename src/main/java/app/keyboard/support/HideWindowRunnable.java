/*
 * Hides the floating overlay when run, unless the service is translating. It hides the root and
 * collapsed containers and detaches the overlay from the window manager.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class HideWindowRunnable implements Runnable{

    public final CBTranslatorWatcherService service;

    public HideWindowRunnable(CBTranslatorWatcherService s){
        service = s;
    }

    @Override
    public void run() {
        // ExpandPanelClickListener sets translating, so an expanded panel survives this run.
        if (!service.translating) {
            CBTranslatorWatcherService.overlayView.findViewById(R.id.root_container).setVisibility(View.GONE);
            CBTranslatorWatcherService.overlayView.findViewById(R.id.collapse_view).setVisibility(View.GONE);
            // The parent check avoids removing a view that is not attached.
            if (CBTranslatorWatcherService.overlayView.getParent() != null) {
                service.windowManager.removeViewImmediate(CBTranslatorWatcherService.overlayView);
            }
        }
    }
}
