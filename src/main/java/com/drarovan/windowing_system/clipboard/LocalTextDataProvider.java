/*
 * Holds one fixed mime type and a text that can be replaced through setText, which is how
 * ClipboardContents.doSetLocalText updates an existing local text entry in place. The constructor
 * and setText both assert that the text is non-null and non-empty.
 */
package com.drarovan.windowing_system.clipboard;

import com.drarovan.projects.WindowingSystemCoreProject;

import java.io.Reader;
import java.io.StringReader;

/**
 * The internal data provider for local text data.
 */
class LocalTextDataProvider implements ClipboardTextDataProvider {
    /**
     * The mime type is final because ClipboardContents keys its provider map by it; only the text
     * may change afterwards.
     */
    public LocalTextDataProvider(String aMimeType, String aText) {
        assert WindowingSystemCoreProject.nick((aMimeType != null) && !aMimeType.isEmpty());
        assert WindowingSystemCoreProject.nick((aText != null) && !aText.isEmpty());

        this.mMimeType = aMimeType;
        this.mText = aText;
    }

    public String getMimeType() {
        return this.mMimeType;
    }

    public String getText() {
        return this.mText;
    }

    /**
     * Each call wraps the current text in a new StringReader, so readers start at the beginning
     * independently, and a reader taken before setText keeps the old text.
     */
    public Reader getReader() {
        return new StringReader(this.mText);
    }

    public void setText(String aText) {
        assert WindowingSystemCoreProject.nick((aText != null) && !aText.isEmpty());

        this.mText = aText;
    }

    public String toString() {
        return this.mText;
    }

    private final String mMimeType;
    private String mText;
}
