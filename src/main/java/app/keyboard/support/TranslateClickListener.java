/*
 * Starts a translation from the overlay when clicked. It animates the icon, checks the network and
 * rejects empty input. Otherwise it runs the service's TranslateTask with the input text and the
 * service's current language pair. Each failed check ends with a long toast instead of a
 * translation.
 */
package app.keyboard.support;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class TranslateClickListener implements View.OnClickListener {

    public final CBTranslatorWatcherService service;
    public final ImageView iconView;
    public final EditText inputText;

    public TranslateClickListener(CBTranslatorWatcherService s, ImageView imageView, EditText e){
        this.service = s;
        this.iconView = imageView;
        this.inputText = e;
    }

    @Override
    public void onClick(View v) {

        // The animation plays on every click, even when the request is refused below.
        iconView.startAnimation(AnimationUtils.loadAnimation(service.getApplicationContext(),
                R.anim.zoom_rotate));

        // The network is checked before the input, so with no connection the user sees the
        // connection message even for empty input.
        if (!service.isNetworkAvailable(service.getApplicationContext())) {
            Toast.makeText(service.getApplicationContext(),
                    service.getResources().getString(R.string.internet_not_connected),
                    Toast.LENGTH_LONG).show();
        } else {
            // The languages are read from the service at click time, so they reflect whatever was
            // last stored there.
            if (!"".equals(inputText.getText().toString())) {
                (new CBTranslatorWatcherService.TranslateTask())
                        .execute(inputText.getText().toString(),
                                service.fromLanguage,
                                service.toLanguage);
            } else {
                Toast.makeText(service.getApplicationContext(),
                        service.getResources().getString(R.string.prompt_input_empty),
                        Toast.LENGTH_LONG).show();
            }
        }

    }
}
