/*
 * Shares the translator's result text through the system share sheet when its view is clicked.
 */
package app.keyboard.support;

import android.content.Intent;
import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class ShareClickListener implements View.OnClickListener {

    public final TranslateActivity activity;

    public ShareClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The text is read from a static field on the activity at click time, so what gets shared
        // is whatever the result box holds when tapped; the chooser title comes from a string
        // resource.
        sendIntent.putExtra(Intent.EXTRA_TEXT, TranslateActivity.resultEditText.getText().toString());
        activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.choose_one)));
    }
}
