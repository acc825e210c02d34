/*
 * Exposes one native clipboard type as both a text and a binary provider, fetching fresh bytes
 * from CocoaDisplay each time a stream is requested. getText goes through getReader, which wraps
 * getInputStream, so all three read the same native data. Text is always decoded as UTF-8. A read
 * failure makes getText return null instead of throwing.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.io.ReaderUtilities;
import com.drarovan.windowing_system.clipboard.ClipboardBinaryDataProvider;
import com.drarovan.windowing_system.clipboard.ClipboardTextDataProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

class CocoaClipboardDataProvider implements ClipboardTextDataProvider, ClipboardBinaryDataProvider
{
	protected CocoaClipboardDataProvider(final CocoaDisplay display, final String clipboardName, final String mimeType, final String nativeType, final boolean isDragAndDropClipboard)
	{
		this.mDisplay = display;
		this.mClipboardName = clipboardName;
		this.mMimeType = mimeType;
		this.mNativeType = nativeType;
		this.mIsDragAndDropClipboard = isDragAndDropClipboard;
	}

	@Override
	public String getMimeType()
	{
		return this.mMimeType;
	}

	@Override
	public String getText()
	{
		try
		{
			// Reads the whole UTF-8 reader built on a new copy of the native bytes.
			return ReaderUtilities.readText(getReader());
		}
		catch (final IOException e)
		{
			return null;
		}
	}

	@Override
	public Reader getReader() throws IOException
	{
		// The decoding is UTF-8 whatever the mime type says.
		return new InputStreamReader(getInputStream(), StandardCharsets.UTF_8);
	}

	@Override
	public synchronized InputStream getInputStream() throws IOException
	{
		// Each call asks the native side for the current data, so two calls can return different
		// bytes if the clipboard changed in between; synchronized lets only one fetch per provider
		// run at a time.
		return new ByteArrayInputStream(CocoaDisplay.getRawClipboardData(this.mClipboardName, this.mNativeType, this.mIsDragAndDropClipboard));
	}

	private final String mClipboardName;
	private final String mMimeType;

	/**
	 * The native type name, not the mime type, is what the native lookup is keyed by.
	 */
	private final String mNativeType;

	private final boolean mIsDragAndDropClipboard;
	protected final CocoaDisplay mDisplay;
}
