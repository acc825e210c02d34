package com.drarovan.windowing_system.clipboard;

import java.io.IOException;
import java.io.InputStream;

/**
 * Clipboard data read as a byte stream; each getInputStream call may fail with IOException.
 */
public interface ClipboardBinaryDataProvider extends ClipboardDataProvider {

	/**
	 * Returns an {@code InputStream} for reading the content of this clipboard type.
	 * 
	 * @return an input stream for reading the content of this clipboard.
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	InputStream getInputStream() throws IOException;

}
