package com.drarovan.widget.text;

/**
 * Provides the current text content of an editable text component.
 */
public interface TextEditable
{
    public String getCurrentText();
}
