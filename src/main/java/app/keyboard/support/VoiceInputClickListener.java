/*
 * On click, pulses the microphone image up to 110% around its center for 200 ms and asks the
 * activity to start voice recognition. Recognition starts right away, without waiting for the
 * animation to finish.
 */
package app.keyboard.support;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class VoiceInputClickListener implements View.OnClickListener {

    public final TranslateActivity activity;

    public VoiceInputClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200L);
        this.activity.voiceImage.startAnimation(scaleAnimation);
        this.activity.startVoiceRecognition();
    }
}
