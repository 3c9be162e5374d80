/*
 * Closes the floating panel on click. It cancels pending handler work, hides both views, stops the
 * ripple and any speech, clears the service's translating flag, and detaches the overlay from the
 * window manager.
 */
package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.Extra.RippleBackground;
import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class HidePanelClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final View expandedView;
    public final View collapsedView;

    /**
     * The constructor takes the collapsed view before the expanded view, the reverse of
     * OpenSettingsClickListener.
     */
    public HidePanelClickListener(CBTranslatorWatcherService service, View collapsedView, View expandedView) {
        this.service = service;
        this.expandedView = expandedView;
        this.collapsedView = collapsedView;
    }

    @Override
    public void onClick(View v) {
        // A null token removes every pending callback and message on this handler.
        service.handler.removeCallbacksAndMessages(null);
        collapsedView.setVisibility(View.GONE);
        expandedView.setVisibility(View.GONE);
        ((RippleBackground)
                CBTranslatorWatcherService
                        .overlayView.findViewById(R.id.content))
                        .stopRipple();
        if (service.tts.isSpeaking()) {
            service.tts.stop();
        }
        service.translating = false;
        // Removal is guarded because WindowManager throws when asked to remove a view that is not
        // attached.
        if (CBTranslatorWatcherService.overlayView.getParent() != null) {
            service.windowManager.removeView(CBTranslatorWatcherService.overlayView);
        }
    }
}
