/*
 * Static helpers build animations for a view: a background color fade, a vertical slide and a
 * grow-from-nothing scale about its center. A null listener is simply not attached. The color
 * animator is returned unstarted for the caller to start; the other two are set on the view with
 * setAnimation and also returned.
 */
package app.anim;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ViewAnimations {

	public static ValueAnimator animateBackgroundColor(final View view, int duration, int fromColor, int toColor, Animator.AnimatorListener listener) {
		ValueAnimator valueAnimator = new ValueAnimator();
		valueAnimator.setDuration(duration);
		valueAnimator.setIntValues(fromColor, toColor);
		// ArgbEvaluator blends each color channel separately; plain int interpolation would pass
		// through unrelated colors.
		valueAnimator.setEvaluator(new ArgbEvaluator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					view.setBackgroundColor((Integer) animation.getAnimatedValue());
				}
			});
		if (listener != null) {
			valueAnimator.addListener(listener);
		}
		return valueAnimator;
	}
	
	public static Animation translateView(View view, float fromY, float toY, int duration, Interpolator interpolator, Animation.AnimationListener listener) {
		// Both X deltas are zero, so the view moves only vertically, by pixel offsets from its
		// position.
		Animation animation = new TranslateAnimation(0, 0, fromY, toY);
		animation.setDuration(duration);
		animation.setInterpolator(interpolator);
		if (listener != null) {
			animation.setAnimationListener(listener);
		}
		view.setAnimation(animation);
		return animation;
	}

	public static Animation scaleView(View view, int duration, Interpolator interpolator, Animation.AnimationListener listener) {
		// Grows from zero to full size on both axes, pivoting at half the view's own width and
		// height.
		Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
												 Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(duration);
		animation.setInterpolator(interpolator);
		if (listener != null) {
			animation.setAnimationListener(listener);
		}
		view.setAnimation(animation);
		return animation;
	}
}
