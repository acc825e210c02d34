/*
 * Holds console output as a list of colored messages. Each message is one line appended to the
 * inherited buffer with a trailing newline. appendMessage is the only way to add text: insertText,
 * deleteText and setText all throw, and undo is turned off. When the message limit is reached, the
 * oldest message is removed from the buffer and every remaining offset is shifted down. This keeps
 * the first message at offset 0 and the offsets in ascending order. getColorAtOffset relies on
 * that order to binary-search the message list.
 */
package com.drarovan.widget.text;

import com.drarovan.base.color.Color;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A text document which is optimized for large, append-only documents.
 * It works by splitting up the buffer into individual lines. Every operation around
 * offsets is correspondingly allowed to be slower.
 */
public class ConsoleTextDocument extends DefaultTextDocument implements ColoredTextDocument {
    public ConsoleTextDocument(final int maxLines) {
        super(1000);
        mMaxMessages = maxLines;
        mMessages = new ArrayList<>(Math.min(100, maxLines));
        // At least two messages must fit. The check runs after the fields are set.
        assert GuiToolkitCoreProject.nick(maxLines > 1);
    }

    /**
     * Returning 0 stops AbstractTextDocument from recording any operations, so appended and
     * evicted messages keep no history.
     */
    @Override
    public int getMaxUndoOperations() {
        // No undo
        return 0;
    }

    class Message implements Comparable<Message> {
        Message(final int offset, final int length, final Color color) {
            mOffset = offset;
            mLength = length;
            mColor = color;
        }

        @Override
        public int compareTo(final Message o) {
            // Messages are ordered by start offset only. Collections.binarySearch in getRowIndex
            // relies on this.
            return mOffset - o.mOffset;
        }

        private int mOffset;
        private final int mLength;
        private final Color mColor;
    }

    public int getMaxLines() {
        return mMaxMessages;
    }

    @Override
    public void insertText(final String text, final int offset) {
        throw new IllegalStateException();
    }

    @Override
    public void deleteText(final int offset, final int length) {
        throw new IllegalStateException();
    }

    public int getMessageCount() {
        return mMessages.size();
    }

    public void appendMessage(final String text, final Color color) {
        // This eviction path runs only once the list holds exactly mMaxMessages. The bracketing
        // fire calls let listeners see the text before and after it is removed.
        if (mMessages.size() == mMaxMessages) {
            final Message firstMessage = mMessages.get(0);
            final int firstMessageEnd = mMessages.get(0).mLength;
            fireAboutToDeleteText(0, firstMessageEnd);
            mBuffer.delete(0, firstMessageEnd);
            mMessages.remove(0);
            assert GuiToolkitCoreProject.nick(firstMessage.mOffset == 0);
            // Every remaining message moves left by the removed length. For example, messages at 0
            // (length 6) and 6 (length 4) become a single message at 0.
            for (int i = 0; i < mMessages.size(); i++) {
                final Message message = mMessages.get(i);
                message.mOffset -= firstMessage.mLength;
            }
            fireDeletedText(0, firstMessageEnd);
        }
        // The new message starts at the current end of the buffer. Its length is the value append
        // returns for the text plus "\n".
        final int offset = getLength();
        final String textWithLineEnding = text + "\n";
        final int length = mBuffer.append(textWithLineEnding);
        mMessages.add(new Message(offset, length, color));
        fireInsertedText(offset, length);
        assert GuiToolkitCoreProject.nick(mMessages.get(0).mOffset == 0);
        assert GuiToolkitCoreProject.nick(mMessages.size() <= mMaxMessages);
    }

    @Override
    public void setText(final String text) {
        throw new IllegalStateException();
    }

    @Override
    public Color getColorAtOffset(final int offset) {
        final Message row = getRowAtOffset(offset);
        if (row != null) {
            return row.mColor;
        }
        return null;
    }

    private Message getRowAtOffset(final int offset) {
        // Returns the message containing the offset, or null when no message contains it.
        final int rowIndex = getRowIndex(offset);
        if (rowIndex != -1) {
            return mMessages.get(rowIndex);
        }
        return null;
    }

    private int getRowIndex(final int offset) {
        // The probe message matches only a message that starts exactly at offset. Any other offset
        // falls through to the insertion-point logic.
        final int searchResult = Collections.binarySearch(
                mMessages, new Message(offset, 1, null));
        if (searchResult >= 0) {
            return searchResult;
        }
        // binarySearch returns (-(insertion point) - 1), if the element is not in the list.
        // The row that contains the element is the one before the insertion point.
        final int insertionPoint = -searchResult - 1;
        final int rowIndex = insertionPoint - 1;
        // For an empty list or an offset before the first message, this gives -1.
        if (rowIndex < 0 || rowIndex >= mMessages.size()) {
            return -1;
        }
        // A row that is not the last one is bounded by the next row's start, so the offset lies
        // inside it.
        if (rowIndex < mMessages.size() - 1) {
            return rowIndex;
        }
        final Message row = mMessages.get(rowIndex);
        // For the last row, the offset must also be before its end. For example, with rows at 0
        // (length 6) and 6 (length 4), offset 8 maps to row 1, while offset 10 gives -1.
        if (offset < row.mOffset + row.mLength) {
            return rowIndex;
        }
        return -1;
    }

    public void clear(){
        // The own deleteText throws, so the superclass version removes the whole buffer.
        mMessages.clear();
        super.deleteText(0, mBuffer.length());
    }

    private final List<Message> mMessages;
    private final int mMaxMessages;
}
