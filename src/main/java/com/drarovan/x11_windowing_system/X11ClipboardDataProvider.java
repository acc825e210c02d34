/*
 * Reads one native clipboard or drag type from the display on first request and caches the bytes
 * for later reads. The first getInputStream call asks the display to write the data into an
 * in-memory stream, then blocks until that stream is closed or five seconds pass. Text is decoded
 * as UTF-8 from the same cached bytes. Any failure is stored and thrown again on every later call,
 * so the data is never requested twice.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.base.io.ReaderUtilities;
import com.drarovan.windowing_system.clipboard.ClipboardBinaryDataProvider;
import com.drarovan.windowing_system.clipboard.ClipboardTextDataProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class X11ClipboardDataProvider implements ClipboardTextDataProvider, ClipboardBinaryDataProvider {

    protected final X11Display mDisplay;
    private final String mMimeType;
    private final String mNativeType;
    private final X11TopLevelWindowHandle mDragEnterWindow;
    /**
     * Cached bytes; null until the first successful read and then never changed.
     */
    private byte[] mData;
    /**
     * First read failure; once set, every later call throws this same exception.
     */
    private IOException mDataReadError;

    protected X11ClipboardDataProvider(X11Display display, String mimeType, String nativeType, X11TopLevelWindowHandle dragEnterWindow) {
        mDisplay = display;
        mMimeType = mimeType;
        mNativeType = nativeType;
        mDragEnterWindow = dragEnterWindow;
    }

    @Override
    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public String getText() {
        try {
            // Read errors are turned into a null result for callers that only want text.
            return ReaderUtilities.readText(getReader());
        }
        catch (IOException ex) {
            return null;
        }
    }

    @Override
    public Reader getReader() throws IOException {
        return new InputStreamReader(getInputStream(), StandardCharsets.UTF_8);
    }

    @Override
    public synchronized InputStream getInputStream() throws IOException {
        synchronized (this) {
            // Once an error is stored it is rethrown, so a timed-out or empty transfer is not
            // retried.
            if (mDataReadError != null) {
                throw mDataReadError;
            }
            else if (mData == null) {
                // The display signals completion by closing the stream; close releases the one
                // permit the waiting thread needs.
                Semaphore dataFinishedWritingSemaphore = new Semaphore(0);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream() {
                    @Override
                    public void close() throws IOException {
                        super.close();

                        // Now we know the data has been fully written and we can
                        // complete.
                        dataFinishedWritingSemaphore.release();
                    }
                };

                // Window id 0 is passed when these contents are not from a drag.
                mDisplay.readClipboardData(mNativeType,
                                           mDragEnterWindow != null ? mDragEnterWindow.mWindowId : 0,
                                           outputStream);

                try {
                    // Blocks the calling thread for up to five seconds; if close is never called
                    // in that time the read fails for good.
                    if (!dataFinishedWritingSemaphore.tryAcquire(5, TimeUnit.SECONDS)) {
                        mDataReadError = new IOException("Clipboard data for " + mNativeType + " was not provided within 5 seconds");
                        throw mDataReadError;
                    }
                }
                catch (InterruptedException e) {
                    mDataReadError = new IOException("Interrupted while reading clipboard data for " + mNativeType, e);
                    throw mDataReadError;
                }

                mData = outputStream.toByteArray();
                // Zero bytes counts as a failure, so a completed transfer with nothing in it is
                // not handed out as valid data.
                if (mData.length == 0) {
                    mDataReadError = new IOException("No data provided for " + mNativeType);
                    throw mDataReadError;
                }
            }
        }

        // Each call gets a new stream over the cached bytes, so callers can read the data again
        // from the start.
        return new ByteArrayInputStream(mData);
    }
}
