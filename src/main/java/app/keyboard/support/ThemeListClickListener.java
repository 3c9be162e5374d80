/*
 * On click, leaves the theme list for MainActivity with screen set to voice. The theme list is
 * finished so back does not return to it.
 */
package app.keyboard.support;

import android.content.Intent;
import android.view.View;

import com.veltatia.punjabivoicetypingkeyboard.activity.MainActivity;
import com.veltatia.punjabivoicetypingkeyboard.activity.ThemeListActivity;

public class ThemeListClickListener implements View.OnClickListener{

    public final ThemeListActivity activity;

    public ThemeListClickListener(ThemeListActivity t){
        this.activity = t;
    }
    @Override
    public void onClick(View v) {
        if (activity.pendingAction.equals("")) {
        } else {
        }

        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("screen", "voice");
        activity.startActivity(intent);
        activity.finish();
    }
}
