package com.drarovan.windowing_system.clipboard;

import java.io.IOException;
import java.io.Reader;

/**
 * Interface for string reps and text readers for text containers.
 */
public interface ClipboardTextDataProvider extends ClipboardDataProvider {
    /** Get text from data. */
    String getText();
    /** Get a reader of the data. */
    Reader getReader() throws IOException;
}
