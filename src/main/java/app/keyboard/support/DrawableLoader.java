/*
 * Fetches a drawable resource styled with the given context's theme. Both methods give the same
 * result, because getDrawable only forwards to loadDrawable.
 */
package app.keyboard.support;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableLoader {

    public static Drawable loadDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }

    public static Drawable getDrawable(Context context, int id) {
        return loadDrawable(context, id);
    }
}
