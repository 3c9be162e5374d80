/*
 * Handles a tap on the favorite control by giving visual feedback and saving an entry. It loads
 * show and hide animations, swaps in the favorite icon image and plays the show animation. It then
 * schedules a HideAfterDelayRunnable to play the hide animation 300 ms later, and writes the
 * current source and target texts with the service's language pair to the shared translation
 * history. The runnable reaches the icon through this listener's public field, so both classes
 * work on the same view.
 */
package app.keyboard.support;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.veltatia.punjabivoicetypingkeyboard.R;
import com.veltatia.punjabivoicetypingkeyboard.activity.CBTranslatorWatcherService;

public class FavoriteClickListener implements View.OnClickListener {

    public final CBTranslatorWatcherService service;
    public final ImageView favoriteIcon;
    public final EditText sourceText;
    public final EditText targetText;

    public FavoriteClickListener(CBTranslatorWatcherService service, ImageView favoriteIcon, EditText sourceText, EditText targetText) {
        this.service = service;
        this.favoriteIcon = favoriteIcon;
        this.sourceText = sourceText;
        this.targetText = targetText;
    }

    @Override

    public void onClick(View view) {
        Animation showAnim = AnimationUtils.loadAnimation(
                service.getApplicationContext(),
                R.anim.favorite_animation_show);

        Animation hideAnim = AnimationUtils.loadAnimation(
                service.getApplicationContext(),
                R.anim.favorite_animation_hide);

        favoriteIcon.setImageResource(R.drawable.icn_favorite_one);
        favoriteIcon.startAnimation(showAnim);

        // The no-argument Handler binds to the calling thread's looper, so the hide step runs on
        // the UI thread that delivered the click; the delay is in milliseconds.
        new Handler().postDelayed(
                new HideAfterDelayRunnable(this, hideAnim),
                300
        );

        // The timestamp is the click time in epoch milliseconds, and translationHistory is a
        // static field, so every listener writes to the same history.
        CBTranslatorWatcherService.translationHistory.insertHistory(
                sourceText.getText().toString(),
                targetText.getText().toString(),
                service.fromLanguage,
                service.toLanguage,
                System.currentTimeMillis(),
                2
        );
    }
}
