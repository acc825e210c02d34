/*
 * Text document backed by a StringValue. Edits go into a code-point buffer, are reported to
 * document listeners, and are then written back to the StringValue as the whole buffer text. While
 * at least one document listener is registered and the value is observable, outside changes to the
 * value replace the buffer contents. They are reported as a full delete followed by a full insert.
 */
package com.drarovan.widget.text;

import com.drarovan.base.string.CodePointBuffer;
import com.drarovan.base.string.CompactCodePointBuffer;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;

public class StringValueTextDocument extends AbstractTextDocument
{
    public StringValueTextDocument(final StringValue stringValue)
    {
        mStringValue = stringValue;
        assert GuiToolkitCoreProject.nick(mStringValue != null);
        // Capacity is twice the initial text length but at least 1000; for example, 600 characters
        // give 1200 and 300 give 1000.
        final int _initCapacity = Math.max(1000, stringValue.getValue().length() * 2);
        mBuffer = new CompactCodePointBuffer(_initCapacity);
        mBuffer.append(stringValue.getValue());
    }

    @Override
    public void addTextDocumentListener(final TextDocumentListener listener)
    {
        super.addTextDocumentListener(listener);
        // Subscribes to the value only when the first document listener arrives, so a document
        // with no listeners adds no listener to the value.
        mListenerCount++;
        if (mListenerCount == 1 && mStringValue.isObservable())
        {
            mStringValue.addListener(mStringValueListener);
        }
    }

    @Override
    public void removeTextDocumentListener(final TextDocumentListener listener)
    {
        super.removeTextDocumentListener(listener);
        // Unsubscribes when the count returns to zero; the count drops on every call, whether or
        // not the listener had been added.
        mListenerCount--;
        if (mListenerCount == 0 && mStringValue.isObservable())
        {
            mStringValue.removeListener(mStringValueListener);
        }
    }

    @Override
    public int getLength()
    {
        return mBuffer.length();
    }

    @Override
    public void insertText(final String _text, final int _offset)
    {
        assert GuiToolkitCoreProject.nick(_offset >= 0 && _offset <= getLength());
        if (!_text.isEmpty())
        {
            // Listeners get the count returned by the buffer's insert. The value is written
            // afterwards, and its change comes back to updateText, which finds the buffer equal
            // and does nothing.
            final int _n = mBuffer.insert(_offset, _text);
            fireInsertedText(_offset, _n);
            mStringValue.setValue(mBuffer.toString());
        }
    }

    @Override
    public void deleteText(final int _start, final int _n)
    {
        // The start must lie inside the text, so an empty document cannot be deleted from even
        // with n 0; setText checks the length first for that reason.
        assert GuiToolkitCoreProject.nick(_start >= 0 && _start < getLength());
        assert GuiToolkitCoreProject.nick(_n >= 0);
        if (_n > 0)
        {
            // aboutToDeleteText fires while the text is still present, and deletedText fires after
            // it is removed.
            fireAboutToDeleteText(_start, _n);
            mBuffer.delete(_start, _start + _n);
            fireDeletedText(_start, _n);
            mStringValue.setValue(mBuffer.toString());
        }
    }

    @Override
    public String getText(final int _start, final int _n)
    {
        // A zero length returns "" without touching the buffer, whatever the start.
        if (_n == 0) return "";
        return mBuffer.substring(_start, _start + _n);
    }

    @Override
    public String getText()
    {
        return mBuffer.toString();
    }

    @Override
    public void setText(final String _text)
    {
        final String _currentText = getText();
        // Unequal text is replaced by a delete and then an insert, so the value is set to ""
        // before it gets the new text, unless the document was already empty.
        if (!_text.equals(_currentText))
        {
            if (getLength() > 0)
            {
                deleteText(0, getLength());
            }
            insertText(_text, 0);
        }
    }

    public StringValue getStringValue()
    {
        return mStringValue;
    }

    @Override
    public int getChar(final int _offset)
    {
        return mBuffer.charAt(_offset);
    }

    private void updateText(final String _newText)
    {
        // Skips the echo of this document's own setValue calls, because the buffer already holds
        // that text.
        if (!mBuffer.toString().equals(_newText))
        {
            final int _oldLength = mBuffer.length();

            if (_oldLength > 0)
            {
                fireAboutToDeleteText(0, _oldLength);
                mBuffer.delete(0, _oldLength);
                fireDeletedText(0, _oldLength);
            }

            if (!_newText.isEmpty())
            {
                final int _n = mBuffer.insert(0, _newText);
                fireInsertedText(0, _n);
            }
        }
    }

    private int mListenerCount;
    private final CodePointBuffer mBuffer;
    private final StringValue mStringValue;

    private ValueChangedListener<String> mStringValueListener
        = (ValueChangedEvent<? extends String> _event) ->
    {
        updateText(_event.getNewValue());
    };
}
