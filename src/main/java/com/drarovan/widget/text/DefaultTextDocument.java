/*
 * Keeps the document's text in a code-point buffer and carries out edits on it, reporting each
 * change through the base class's fire methods. Inserts notify after the buffer changes, while
 * deletions notify both before and after. setText is built from deleteText and insertText, so
 * listeners see an ordinary delete followed by an insert rather than a separate replace event.
 */
package com.drarovan.widget.text;

import com.drarovan.base.string.CodePointBuffer;
import com.drarovan.base.string.CompactCodePointBuffer;
import com.drarovan.projects.GuiToolkitCoreProject;

public class DefaultTextDocument extends AbstractTextDocument {


    public DefaultTextDocument(int initCapacity) {
        mBuffer = new CompactCodePointBuffer(initCapacity);
    }


    public DefaultTextDocument(String text) {
        // Reserves half again the string's length, using integer division: 10 chars give 15, 1
        // char gives 1, and an empty string gives 0.
        this(text.length() * 3 / 2);
        mBuffer.append(text);
    }

    @Override
    public int getLength() {
        return mBuffer.length();
    }

    @Override
    public void insertText(String text, int offset) {
        assert GuiToolkitCoreProject.nick(offset >= 0 && offset <= getLength());
        // Empty text leaves the buffer untouched and fires no event.
        if (!text.isEmpty()) {
            // The event carries the count returned by the buffer, not text.length().
            int length = mBuffer.insert(offset, text);

            fireInsertedText(offset, length);
        }
    }

    @Override
    public void deleteText(int offset, int length) {
        assert GuiToolkitCoreProject.nick(offset >= 0);
        assert GuiToolkitCoreProject.nick(length >= 0);
        assert GuiToolkitCoreProject.nick(offset + length <= getLength());
        if (length > 0) {
            // Fired while the doomed text is still in the buffer, so listeners can read it.
            fireAboutToDeleteText(offset, length);
            // The buffer takes an end offset, so offset 2 with length 3 removes positions 2 to 4.
            mBuffer.delete(offset, offset + length);
            fireDeletedText(offset, length);
        }
    }

    @Override
    public String getText(int offset, int length) {
        // A zero length returns at once, so the offset is not passed to the buffer in that case.
        if (length == 0)
            return "";
        return mBuffer.substring(offset, offset + length);
    }

    @Override
    public String getText() {
        return mBuffer.toString();
    }

    @Override
    public void setText(String text) {
        String currentText = getText();
        // Identical text fires no events at all.
        if (!text.equals(currentText)) {
            if (getLength() > 0)
                deleteText(0, getLength());
            insertText(text, 0);
        }
    }

    @Override
    public int getChar(int offset) {
        return mBuffer.charAt(offset);
    }

    protected final CodePointBuffer mBuffer;


}
