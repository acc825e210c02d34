package com.drarovan.windowing_system.clipboard;

/**
 * A provider of data with a particular mime type.
 */
public interface ClipboardDataProvider {
    /** Get the mime type of this data. */
    String getMimeType();
}
