/*
 * Switches the floating translator overlay from its collapsed bubble to the expanded panel when
 * clicked. It works on the service's shared static overlay view and window manager. It sets the
 * translating flag, cancels pending handler work, reloads the language pair from preferences and
 * restarts text-to-speech for the target language. It then shows the matching language names and
 * reveals the input and result fields. The click does nothing unless the service reports the
 * collapsed view as visible.
 */
package app.keyboard.support;

import android.view.View;
import android.widget.TextView;

import com.veltatia.punjabivoicetypingkeyboard.Extra.RippleBackground;
import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

import java.util.Arrays;
import java.util.Locale;

public class ExpandPanelClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final TextView fromLanguageView;
    public final View collapsedView;
    public final View expandedView;
    public final TextView toLanguageView;
    /**
     * Read as parallel arrays: a code and the name at the same index describe one language.
     */
    public final String languageCodes[];
    public final String[] languageNames;

    public ExpandPanelClickListener(
            CBTranslatorWatcherService s,
            View collapsedView,
            View expandedView,
            String[] languageCodes,
            String[] languageNames,
            TextView fromLanguageView,
            TextView toLanguageView){
        this.service = s;

        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
        this.languageCodes = languageCodes;
        this.languageNames = languageNames;
        this.fromLanguageView = fromLanguageView;
        this.toLanguageView = toLanguageView;
    }

    @Override
    public void onClick(View v) {

        if (service.isCollapseVisible()) {

            // The overlay is removed and added again with the service's bubble parameters. The
            // parent check means removeViewImmediate is only called on an attached view.
            if (CBTranslatorWatcherService.overlayView.getParent() != null) {
                service.windowManager.removeViewImmediate(CBTranslatorWatcherService.overlayView);
                service.windowManager.addView(CBTranslatorWatcherService.overlayView, service.bubbleParams);
            }
            // While translating is true, HideWindowRunnable leaves the overlay alone, so the open
            // panel is not hidden.
            service.translating = true;
            collapsedView.setVisibility(View.GONE);
            expandedView.setVisibility(View.VISIBLE);
            // A null token clears every pending callback and message on the service handler.
            service.handler.removeCallbacksAndMessages(null);
            // Missing keys give empty codes.
            service.fromLanguage = service.prefs.getString("FROM_LANGUAGE", "");
            service.toLanguage = service.prefs.getString("TO_LANGUAGE", "");
            service.locale = new Locale(service.toLanguage);
            service.initTextToSpeech(service.locale);

            // Set proper names for from and to language
            int fromIndex = Arrays.asList(languageCodes).indexOf(service.fromLanguage);
            // If a code is not in languageCodes, indexOf returns -1 and that name view keeps its
            // old text. The upper bound also covers a shorter names array. For example, a code
            // found at index 5 with only 4 names is skipped.
            if ((fromIndex >= 0) && (fromIndex < languageNames.length)) {
                fromLanguageView.setText(languageNames[fromIndex]);
            }
            int toIndex = Arrays.asList(languageCodes).indexOf(service.toLanguage);
            if ((toIndex >= 0) && (toIndex < languageNames.length)) {
                toLanguageView.setText(languageNames[toIndex]);
            }

            ((RippleBackground)
                    CBTranslatorWatcherService
                            .overlayView
                            .findViewById(R.id.content))
                            .stopRipple();

            // After the ripple stops, both text fields are shown and focus moves to the speak
            // icon.
            CBTranslatorWatcherService
                    .overlayView
                    .findViewById(R.id.edt_service_input)
                    .setVisibility(View.VISIBLE);

            CBTranslatorWatcherService
                    .overlayView
                    .findViewById(R.id.edt_service_result)
                    .setVisibility(View.VISIBLE);


            CBTranslatorWatcherService
                    .overlayView
                    .findViewById(R.id.img_service_speak)
                    .requestFocus();
        }
    }
}
