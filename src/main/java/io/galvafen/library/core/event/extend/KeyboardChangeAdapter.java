/*
 * Gives both keyboard callbacks empty bodies, so a subclass overrides only the one it needs.
 */
package io.galvafen.library.core.event.extend;

import io.galvafen.library.core.event.KeyboardChange;

public abstract class KeyboardChangeAdapter implements KeyboardChange {
    @Override
    public void onKeyboardShow() {

    }

    @Override
    public void onKeyboardHide() {

    }
}
