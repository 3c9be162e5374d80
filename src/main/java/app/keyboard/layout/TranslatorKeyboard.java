/*
 * Builds a soft keyboard from an XML layout whose keys accept touches beyond the keyboard's outer
 * edges, and restyles its Enter key to match the editor's IME action. Keyboard's constructor calls
 * createKeyFromXml for each key while it parses the layout. That is how enterKey gets set before
 * this class's constructor body assigns context and keyTypeHelper. setKeyIconForAction needs both
 * of those, so it only works once construction has finished.
 */
package app.keyboard.layout;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import app.keyboard.support.DrawableLoader;
import app.settings.ActivityBootstrap;

import com.veltatia.punjabivoicetypingkeyboard.R;

public class TranslatorKeyboard extends Keyboard {

    /**
     * Set to the last parsed key whose first code is 10 (the newline character); stays null when
     * the layout has none, and setKeyIconForAction then does nothing.
     */
    public Key enterKey;
    public ActivityBootstrap keyTypeHelper;
    public Context context;

    public TranslatorKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        // Assigned only after super() returns, so context and keyTypeHelper are still null while
        // keys are created from XML.
        this.context = context;
        initKeyTypeHelper();
    }

    public TranslatorKeyboard(Context context, int xmlLayoutResId, int modeId) {
        super(context, xmlLayoutResId, modeId);
        this.context = context;
        initKeyTypeHelper();
    }

    public final void initKeyTypeHelper() {
        this.keyTypeHelper = new ActivityBootstrap(this.context);
    }

    /**
     * The action argument is an imeOptions-style bit set; each branch swaps the Enter icon and
     * passes a key-type name of "special" or "normal" to keyTypeHelper.
     */
    public void setKeyIconForAction(int action) {
        if (this.enterKey != null) {
            // IME action bits plus the no-enter-action flag
            switch (action & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                // The flag is part of the mask, so DONE (6) combined with IME_FLAG_NO_ENTER_ACTION
                // no longer matches 6 and falls to default.
                case EditorInfo.IME_ACTION_GO:
                    this.keyTypeHelper.applyKeyType("special");
                    // The Go, Send, Next and Done branches clear iconPreview and leave label as it
                    // is; Search and default clear label instead.
                    this.enterKey.iconPreview = null;
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_go);
                    return;
                case EditorInfo.IME_ACTION_SEARCH:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_search);
                    this.enterKey.label = null;
                    return;
                case EditorInfo.IME_ACTION_SEND:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.iconPreview = null;
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_send);
                    return;
                case EditorInfo.IME_ACTION_NEXT:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.iconPreview = null;
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_next);
                    return;
                case EditorInfo.IME_ACTION_DONE:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.iconPreview = null;
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_done);
                    return;
                default:
                    // Also covers NONE, UNSPECIFIED, PREVIOUS and any action carrying
                    // IME_FLAG_NO_ENTER_ACTION.
                    this.keyTypeHelper.applyKeyType("normal");
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_return);
                    this.enterKey.label = null;
                    return;
            }
        }
    }

    @Override
    public Key createKeyFromXml(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
        // Every key in the layout is an EdgeAwareKey, so the edge rule applies keyboard-wide.
        Key key = new EdgeAwareKey(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            this.enterKey = key;
        }
        return key;
    }

    public static class EdgeAwareKey extends Keyboard.Key {
        public EdgeAwareKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        // Keys on a keyboard edge also take touches past that edge.
        @Override
        public boolean isInside(int touchX, int touchY) {
            boolean touchable = true;
            boolean leftEdge = (this.edgeFlags & Keyboard.EDGE_LEFT) > 0;
            boolean rightEdge = (this.edgeFlags & Keyboard.EDGE_RIGHT) > 0;
            boolean topEdge = (this.edgeFlags & Keyboard.EDGE_TOP) > 0;
            boolean bottomEdge = (this.edgeFlags & Keyboard.EDGE_BOTTOM) > 0;
            // Left bound: a touch left of x passes only on a left-edge key, since touchX <= x +
            // width then always holds; e.g. x=0, width=100, touchX=-5 passes only with EDGE_LEFT.
            if (!(touchX >= this.x || (leftEdge && touchX <= this.x + this.width))) {
                touchable = false;
            } else if (!(touchX < this.x + this.width || (rightEdge && touchX >= this.x))) {
                touchable = false;
            } else if (!(touchY >= this.y || (topEdge && touchY <= this.y + this.height))) {
                touchable = false;
            } else if (touchY < this.y + this.height) {
                return true;
            } else {
                // A touch at or below the bottom is accepted only on a bottom-edge key.
                if (!bottomEdge || touchY < this.y) {
                    return false;
                }
                return true;
            }
            return touchable;
        }
    }
}
