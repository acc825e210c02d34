package com.drarovan.widget.base;

/**
 * The editor's visitor expects beginGroup before any visitKey call.
 */
public interface LocalizationKeySource
{
    /**
     * Visit the localization keys used by this object.
     */
    void visitLocalizationKeys(GroupedLocalizationKeysVisitor visitor);
}
