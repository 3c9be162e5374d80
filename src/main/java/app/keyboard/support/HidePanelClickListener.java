package app.keyboard.support;

import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.Extra.RippleBackground;
import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class HidePanelClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final View collapseView;
    public final View rootView;

    public HidePanelClickListener(CBTranslatorWatcherService service, View rootView, View collapsedView) {
        this.service = service;
        this.collapseView = collapsedView;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        service.handler.removeCallbacksAndMessages(null);
        rootView.setVisibility(View.GONE);
        collapseView.setVisibility(View.GONE);
        ((RippleBackground)
                CBTranslatorWatcherService
                        .overlayView.findViewById(R.id.content))
                        .stopRipple();
        if (service.tts.isSpeaking()) {
            service.tts.stop();
        }
        service.translating = false;
        if (CBTranslatorWatcherService.overlayView.getParent() != null) {
            service.windowManager.removeView(CBTranslatorWatcherService.overlayView);
        }
    }
}
