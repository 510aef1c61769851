package io.galvafen.library.core.event;

/**
 * keyboard change interface.
 */
public interface KeyboardChange {

    /**
     * when show keyboard.
     */
    void onKeyboardShow();

    /**
     * when hide keyboard.
     */
    void onKeyboardHide();
}
