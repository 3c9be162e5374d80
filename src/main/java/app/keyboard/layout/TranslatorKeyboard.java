package app.keyboard.layout;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import app.keyboard.support.DrawableLoader;
import app.settings.ActivityBootstrap;

import com.veltatia.punjabivoicetypingkeyboard.R;

public class TranslatorKeyboard extends Keyboard {

    public Key enterKey;
    public ActivityBootstrap keyTypeHelper;
    public Context context;

    public TranslatorKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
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

    public void setKeyIconForAction(int action) {
        if (this.enterKey != null) {
            // IME action bits plus the no-enter-action flag
            switch (action & 1073742079) {
                case 2:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.iconPreview = null;
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_go);
                    return;
                case 3:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_search);
                    this.enterKey.label = null;
                    return;
                case 4:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.iconPreview = null;
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_send);
                    return;
                case 5:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.iconPreview = null;
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_next);
                    return;
                case 6:
                    this.keyTypeHelper.applyKeyType("special");
                    this.enterKey.iconPreview = null;
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_done);
                    return;
                default:
                    this.keyTypeHelper.applyKeyType("normal");
                    this.enterKey.icon = DrawableLoader.getDrawable(this.context, R.drawable.ic_keyboard_return);
                    this.enterKey.label = null;
                    return;
            }
        }
    }

    @Override
    public Key createKeyFromXml(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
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
            boolean leftEdge = (this.edgeFlags & 1) > 0;
            boolean rightEdge = (this.edgeFlags & 2) > 0;
            boolean topEdge = (this.edgeFlags & 4) > 0;
            boolean bottomEdge = (this.edgeFlags & 8) > 0;
            if (!(touchX >= this.x || (leftEdge && touchX <= this.x + this.width))) {
                touchable = false;
            } else if (!(touchX < this.x + this.width || (rightEdge && touchX >= this.x))) {
                touchable = false;
            } else if (!(touchY >= this.y || (topEdge && touchY <= this.y + this.height))) {
                touchable = false;
            } else if (touchY < this.y + this.height) {
                return true;
            } else {
                if (!bottomEdge || touchY < this.y) {
                    return false;
                }
                return true;
            }
            return touchable;
        }
    }
}
