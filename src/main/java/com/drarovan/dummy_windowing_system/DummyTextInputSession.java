/*
 * Holds the target of a text input session. Cursor and area changes have no input method to
 * notify, and canceling a composition only tells the target to cancel composing.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;

/**
 * A text input session without an input method: text reaches the target through key events only.
 */
class DummyTextInputSession implements TextInputSession {

    DummyTextInputSession(TextInputTarget textInputTarget) {
        mTextInputTarget = textInputTarget;
    }

    @Override
    public TextInputTarget getTextInputTarget() {
        return mTextInputTarget;
    }

    @Override
    public void cursorPositionChanged() {
    }

    @Override
    public void areaOnScreenChanged() {
    }

    @Override
    public void cancelComposition() {
        mTextInputTarget.cancelComposing();
    }

    private final TextInputTarget mTextInputTarget;
}
