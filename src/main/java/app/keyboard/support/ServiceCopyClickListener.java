/*
 * Copies whatever the result field holds when the copy control is clicked onto the system
 * clipboard as plain text, then confirms with a long toast drawn from the service's resources.
 */
package app.keyboard.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class ServiceCopyClickListener implements View.OnClickListener {

    public final CBTranslatorWatcherService service;
    public final ClipboardManager clipboard;
    public final EditText resultText;

    public ServiceCopyClickListener(CBTranslatorWatcherService service, ClipboardManager clipboard, EditText resultText) {
        this.service = service;
        this.clipboard = clipboard;
        this.resultText = resultText;
    }

    @Override
    public void onClick(View view) {
        // The text is read at click time, so an empty result is copied as an empty clip.
        ClipData clipboardData = ClipData.newPlainText("TRANSLATE_RESULT", this.resultText.getText().toString());
        this.clipboard.setPrimaryClip(clipboardData);
        // The toast uses the service's application context.
        Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
    }
}
