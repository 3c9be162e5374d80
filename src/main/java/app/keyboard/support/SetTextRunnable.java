/*
 * Writes the given text into the translate screen's shared result field when run.
 */
package app.keyboard.support;

import com.veltatia.punjabivoicetypingkeyboard.activity.TranslateActivity;

public class SetTextRunnable implements Runnable {

    /**
     * The builder is read only when run executes, so text appended before then is included.
     */
    public final StringBuilder text;

    public SetTextRunnable(TranslateActivity.TranslateTask translateTask, StringBuilder text) {
        this.text = text;
    }

    @Override
    public void run() {

        TranslateActivity.resultEditText.setText(text.toString());

    }
}
