/*
 * Shares the current result text through the system chooser as plain text. It then returns the
 * panel from its expanded view to its collapsed view and clears the service's translating flag,
 * while the overlay window stays attached.
 */
package app.keyboard.support;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class ServiceShareClickListener implements View.OnClickListener{

    public final View expandedView;
    public final EditText resultText;
    public final View collapsedView;
    public final CBTranslatorWatcherService service;

    public ServiceShareClickListener(CBTranslatorWatcherService service,
                               EditText resultText,
                               View expandedView,
                               View collapsedView){
        this.service = service;
        this.collapsedView = collapsedView;
        this.resultText = resultText;
        this.expandedView = expandedView;
    }
    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The text is read at click time, so an empty field shares an empty string.
        sendIntent.putExtra(Intent.EXTRA_TEXT, resultText.getText().toString());

        Intent shareIntent = Intent.createChooser(sendIntent, service.getResources().getString(R.string.choose_one));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setFlags replaces the whole flag set, leaving only NEW_TASK. That flag is needed because
        // the chooser is started from the application context, not an activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.getApplicationContext().startActivity(shareIntent);

        expandedView.setVisibility(View.GONE);
        collapsedView.setVisibility(View.VISIBLE);
        service.translating = false;
    }
}
