/*
 * Writer that collects written characters and appends them to the end of a text document through
 * GUIApplication.asyncExec. Writes are buffered under a lock and flushed when a chunk contains a
 * newline, on flush, or on close. At most one append task is pending at a time, and it takes all
 * text buffered by the time it runs.
 */
package com.drarovan.widget.text;

import com.drarovan.widget.base.GUIApplication;

import java.io.IOException;
import java.io.Writer;

public class TextDocumentWriter extends Writer
{
    public TextDocumentWriter(final TextDocument textDocument)
    {
        mTextDocument = textDocument;
    }

    public TextDocument getTextDocument()
    {
        return mTextDocument;
    }

    @Override
    public void write(final char[] cbuf, final int off, final int len)
        throws IOException
    {
        final String _text = new String(cbuf, off, len);
        synchronized (mBufferedText)
        {
            mBufferedText.append(_text);
        }
        // Text without a newline stays buffered until a later newline, flush or close.
        if (_text.indexOf('\n') >= 0)
        {
            flush();
        }
    }

    @Override
    public void flush()
    {
        synchronized (mBufferedText)
        {
            if (mBufferedText.length() > 0)
            {
                // A task already queued will pick up this text too, because it reads the buffer
                // when it runs, so no second task is queued.
                if (mIsFlushing) return;
                mIsFlushing = true;

                GUIApplication.getInstance().asyncExec(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        String _text;
                        synchronized (mBufferedText)
                        {
                            _text = mBufferedText.toString();
                            mBufferedText.setLength(0);
                            // Clearing the flag in the same lock that takes the text means text
                            // written afterwards schedules a new task.
                            mIsFlushing = false;
                        }

                        // The insert runs outside the lock and appends at the document's current
                        // end.
                        mTextDocument.insertText(_text, mTextDocument.getLength());
                    }
                });
            }
        }
    }

    @Override
    public void close()
    {
        flush();
    }

    private StringBuilder mBufferedText = new StringBuilder();
    private boolean mIsFlushing;
    private final TextDocument mTextDocument;
}
