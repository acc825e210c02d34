/*
 * Keeps a linear undo history of text inserts and deletes and passes change notifications to
 * registered listeners. Subclasses call fireAboutToDeleteText before removing text,
 * fireInsertedText after adding it, and fireDeletedText after removing it; the first two read the
 * affected text with getText and record it as an operation. The list of operations and
 * mCurrentUndoIndex together form a cursor. undo and redo move that cursor and replay an operation
 * against this document. The mIsPerformingUndoOrRedo flag keeps those replays from being recorded
 * as new history.
 */
package com.drarovan.widget.text;

import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTextDocument implements TextDocument {
    /**
     * One recorded edit. undo reverses it and redo reapplies it, both through the public
     * TextDocument methods of the document that is passed in. mOffset is where the edit starts.
     */
    private abstract static class TextOperation {
        public TextOperation(final int offset) {
            mOffset = offset;
        }

        public abstract void undo(TextDocument textDocument);
        public abstract void redo(TextDocument textDocument);

        protected final int mOffset;
    }

    private static class InsertTextOperation extends TextOperation {
        public InsertTextOperation(final int offset, final String text) {
            super(offset);
            mText = text;
        }

        @Override
        public void undo(final TextDocument textDocument) {
            // The delete length is the code-point count, not the char count. For example, one
            // supplementary character followed by "a" is 3 chars but 2 code points, so deleteText
            // is passed 2.
            final int count = mText.codePointCount(0, mText.length());
            textDocument.deleteText(mOffset, count);
        }

        @Override
        public void redo(final TextDocument textDocument) {
            textDocument.insertText(mText, mOffset);
        }

        @Override
        public String toString() {
            return "Insert text " + mText + " at offset " + mOffset;
        }

        private final String mText;
    }

    /**
     * Holds the removed text so that undo can insert it again at the same offset.
     */
    private static class DeleteTextOperation extends TextOperation {
        public DeleteTextOperation(final int offset, final String text) {
            super(offset);
            mText = text;
        }

        @Override
        public void undo(final TextDocument textDocument) {
            textDocument.insertText(mText, mOffset);
        }

        @Override
        public void redo(final TextDocument textDocument) {
            final int count = mText.codePointCount(0, mText.length());
            textDocument.deleteText(mOffset, count);
        }

        private final String mText;

        @Override
        public String toString() {
            return "Delete text " + mText + " at offset " + mOffset;
        }
    }

    protected AbstractTextDocument() {
        // The initial capacity is capped at 10. For example, the default 100 gives capacity 10,
        // and an override returning 0 gives an empty list with capacity 0.
        final int maxUndo = getMaxUndoOperations();
        mTextOperations = new ArrayList<>(Math.min(maxUndo, 10));
    }

    @Override
    public void addTextDocumentListener(final TextDocumentListener listener) {
        assert GuiToolkitCoreProject.nick(listener != null);
        // The same listener may not be registered twice.
        assert GuiToolkitCoreProject.nick(!mListeners.contains(listener));
        mListeners.add(listener);
    }

    @Override
    public void removeTextDocumentListener(final TextDocumentListener listener) {
        assert GuiToolkitCoreProject.nick(listener != null);
        assert GuiToolkitCoreProject.nick(mListeners.contains(listener));
        mListeners.remove(listener);
    }

    private void printUndoHistory() {
        // The constant is false, so this returns at once and nothing is printed.
        if (!SHOULD_PRINT_UNDO_HISTORY) {
            return;
        }
        System.out.println("------");
        for (int i = 0; i < mTextOperations.size(); i++) {
            final TextOperation op = mTextOperations.get(i);
            final StringBuilder sb = new StringBuilder();
            // A "*" marks the entry at mCurrentUndoIndex, which is the last operation applied.
            if (i == mCurrentUndoIndex) {
                sb.append("*");
            }
            sb.append(i);
            sb.append(": ");
            sb.append(op.toString());
            System.out.println(sb);
        }
        System.out.println("------");
    }

    @Override
    public boolean isWordChar(final int codepoint) {
        // Letters and digits, plus the listed brackets, quotes and sentence punctuation, count as
        // word characters. Spaces and symbols such as '-' or '/' do not, so "a-b" splits at the
        // hyphen.
        return Character.isLetterOrDigit(codepoint) ||
                codepoint == '(' ||
                codepoint == ')' ||
                codepoint == '!' ||
                codepoint == '.' ||
                codepoint == ',' ||
                codepoint == ':' ||
                codepoint == '?' ||
                codepoint == '"' ||
                codepoint == '\'' ||
                codepoint == '[' ||
                codepoint == ']' ||
                codepoint == '+';
    }

    /**
     * Setting this to 0 or less turns recording off. Once the list reaches this size, each new
     * entry drops the oldest one.
     */
    public int getMaxUndoOperations() {
        return 100;
    }

    @Override
    public void undo() {
        assert GuiToolkitCoreProject.nick(!mIsPerformingUndoOrRedo);
        // An index of -1 means no operation is left to undo, so the call only prints the history.
        if (mCurrentUndoIndex >= 0) {
            // The flag is set while the operation calls insertText or deleteText on this document.
            // Any fire calls that arise during that time reach listeners but add no new history.
            mIsPerformingUndoOrRedo = true;
            mTextOperations.get(mCurrentUndoIndex).undo(this);
            mCurrentUndoIndex--;
            mIsPerformingUndoOrRedo = false;
        }
        printUndoHistory();
    }

    @Override
    public void redo() {
        assert GuiToolkitCoreProject.nick(!mIsPerformingUndoOrRedo);
        // Redo is possible only while operations that were undone remain after the cursor.
        if (mCurrentUndoIndex < mTextOperations.size() - 1) {
            mIsPerformingUndoOrRedo = true;
            mTextOperations.get(mCurrentUndoIndex + 1).redo(this);
            mCurrentUndoIndex++;
            mIsPerformingUndoOrRedo = false;
        }
        printUndoHistory();
    }

    protected void fireInsertedText(final int offset, final int length) {
        // A change made during undo or redo is not recorded. Otherwise replaying history would
        // rewrite it.
        if (!mIsPerformingUndoOrRedo) {
            // The text is read back after insertion, so this must be called once the buffer
            // already holds it.
            final String insertedText = getText(offset, length);
            // A new edit discards every undone operation after the cursor. For example, with 5
            // entries and the index at 2, entries 3 and 4 are removed. At index -1 the whole list
            // is cleared.
            if (mCurrentUndoIndex < mTextOperations.size() - 1) {
                if (mCurrentUndoIndex >= 0) {
                    mTextOperations.subList(mCurrentUndoIndex + 1, mTextOperations.size()).clear();
                } else {
                    mTextOperations.clear();
                }
            }
            final int maxUndo = getMaxUndoOperations();
            if (maxUndo > 0) {
                // This drops the oldest entry to stay within the limit. For example, with a limit
                // of 100 and 100 entries, entry 0 goes, the new one is added, and the index
                // becomes 99.
                if (mTextOperations.size() == maxUndo) {
                    mTextOperations.remove(0);
                }
                mTextOperations.add(new InsertTextOperation(offset, insertedText));
                mCurrentUndoIndex = mTextOperations.size() - 1;
            }
        }
        if (!mIsPerformingUndoOrRedo) {
            printUndoHistory();
        }
        if (!mListeners.isEmpty()) {
            // Listeners are copied to an array first, so one of them can add or remove listeners
            // during dispatch without breaking the iteration.
            final TextDocumentListener[] listeners = mListeners.toArray(new TextDocumentListener[mListeners.size()]);
            for (final TextDocumentListener listener : listeners) {
                listener.insertedText(offset, length);
            }
        }
    }

    protected void fireAboutToDeleteText(final int offset, final int length) {
        // This must be called before the buffer changes, because getText has to capture the text
        // about to be removed so undo can restore it.
        if (!mIsPerformingUndoOrRedo) {
            final String deletedText = getText(offset, length);
            if (mCurrentUndoIndex < mTextOperations.size() - 1) {
                if (mCurrentUndoIndex >= 0) {
                    mTextOperations.subList(mCurrentUndoIndex + 1, mTextOperations.size()).clear();
                } else {
                    mTextOperations.clear();
                }
            }
            final int maxUndo = getMaxUndoOperations();
            if (maxUndo > 0) {
                if (mTextOperations.size() == maxUndo) {
                    mTextOperations.remove(0);
                }
                mTextOperations.add(new DeleteTextOperation(offset, deletedText));
                mCurrentUndoIndex = mTextOperations.size() - 1;
            }
        }
        if (!mIsPerformingUndoOrRedo) {
            printUndoHistory();
        }
        if (!mListeners.isEmpty()) {
            final TextDocumentListener[] listeners = mListeners.toArray(new TextDocumentListener[mListeners.size()]);
            for (final TextDocumentListener listener : listeners) {
                listener.aboutToDeleteText(offset, length);
            }
        }
    }

    /**
     * Sends the notification only; history was already recorded by fireAboutToDeleteText.
     */
    protected void fireDeletedText(final int offset, final int length) {
        final TextDocumentListener[] listeners = mListeners.toArray(new TextDocumentListener[mListeners.size()]);
        for (final TextDocumentListener listener : listeners) {
            listener.deletedText(offset, length);
        }
    }

    private final List<TextDocumentListener> mListeners = new ArrayList<>();
    private final List<TextOperation> mTextOperations;
    /**
     * Index of the last applied operation in mTextOperations. -1 means none.
     */
    private int mCurrentUndoIndex = -1;
    private boolean mIsPerformingUndoOrRedo;
    private static final boolean SHOULD_PRINT_UNDO_HISTORY = false;
}
