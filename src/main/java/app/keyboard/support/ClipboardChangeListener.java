/*
 * Forwards each change of the primary clipboard to the service given at construction, which does
 * all the handling in onClipboardChanged.
 */
package app.keyboard.support;

import android.content.ClipboardManager;

import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final CBTranslatorWatcherService service;
    public ClipboardChangeListener(CBTranslatorWatcherService s){
        this.service = s;
    }


    @Override
    public void onPrimaryClipChanged() {
        service.onClipboardChanged();
    }
}
