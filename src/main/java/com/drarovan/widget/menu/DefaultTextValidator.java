package com.drarovan.widget.menu;

public class DefaultTextValidator implements TextValidator {
    public DefaultTextValidator(String pDefaultText) {
        mDefaultText = pDefaultText;
    }

    @Override
    public String getValidText(String pText) {
        // Empty text is swapped for the default text, and any other text is returned unchanged.
        // pText must not be null, since isEmpty is called on it.
        return this.isTextValid(pText) ? mDefaultText : pText;
    }

    // Returns true when the text must be replaced by the default text
    protected boolean isTextValid(String text) {
        return text.isEmpty();
    }

    private final String mDefaultText;
}
