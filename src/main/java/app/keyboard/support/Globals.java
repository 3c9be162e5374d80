/*
 * Holds one process-wide static TranslatorKeyboard reference, null until some code assigns it.
 */
package app.keyboard.support;

import app.keyboard.layout.TranslatorKeyboard;

public class Globals {
    public static TranslatorKeyboard phoneKeyboard;

}
