/*
 * Layout whose opacity can pulse. The animator is built once in the constructor, and callers start
 * or stop it.
 */
package com.veltatia.punjabivoicetypingkeyboard.Extra;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

// Pulses its content while a copied text waits in the floating translator.
public class RippleBackground extends RelativeLayout {

    public ObjectAnimator ripple;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One pass fades alpha from 1 to 0.4 over 800 ms, then REVERSE brings it back, repeating
        // until cancelled.
        ripple = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f);
        ripple.setDuration(800);
        ripple.setRepeatCount(ValueAnimator.INFINITE);
        ripple.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void startRipple() {
        // The guard stops repeated calls from restarting a pulse already in progress.
        if (!ripple.isRunning()) {
            ripple.start();
        }
    }

    public void stopRipple() {
        ripple.cancel();
        // cancel leaves alpha wherever the pulse stopped, for example 0.7, so it is reset to fully
        // opaque.
        setAlpha(1f);
    }
}
