/*
 * Delayed task that plays the given animation on the owning listener's favorite icon and then
 * marks the icon invisible, so it stays hidden until shown again.
 */
package app.keyboard.support;

import android.view.View;
import android.view.animation.Animation;

public class HideAfterDelayRunnable implements Runnable {

    public final FavoriteClickListener owner;
    public final Animation animation;

    public HideAfterDelayRunnable(FavoriteClickListener owner, Animation animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void run() {
        this.owner.favoriteIcon.startAnimation(this.animation);
        this.owner.favoriteIcon.setVisibility(View.INVISIBLE);
    }
}
