/*
 * Bridges an X11 input method and a TextInputTarget across two threads. Methods on the native
 * event thread receive committed text and composition updates, clean them up, and hand the results
 * to the event dispatch thread through asyncExec. Cursor moves seen on the dispatch thread become
 * window-relative coordinates and are pushed back to the native thread for
 * setTextInputScreenCursorPos. Each thread keeps its own copy of the cursor position. Every hop
 * re-checks that this session is still the display's current one, since it may have ended while
 * the task waited in the queue.
 */
package com.drarovan.x11_windowing_system;

import static com.drarovan.base.util.MathUtils.pinToRange;
import static com.drarovan.projects.X11WindowingSystemProject.LOG;
import static com.drarovan.projects.X11WindowingSystemProject.nick;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.string.CodePointBuffer;
import com.drarovan.base.string.IntCodePointBuffer;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;

class X11TextInputSession implements TextInputSession {
    public X11TextInputSession(X11Display display, TextInputTarget inputTarget) {
        mDisplay = display;
        mTextInputTarget = inputTarget;
        // The cast requires the target's window handle to be a top-level X11 window; any other
        // handle fails here with ClassCastException.
        mWindowHandle = (X11TopLevelWindowHandle) inputTarget.getWindowHandle();
    }

    @Override
    public TextInputTarget getTextInputTarget() {
        return mTextInputTarget;
    }

    public X11TopLevelWindowHandle getWindowHandle() {
        return mWindowHandle;
    }

    @Override
    public void cursorPositionChanged() {
        assert nick(mDisplay.isEventDispatchThread());
        invalidateTextInputCursorPos();
    }

    @Override
    public void areaOnScreenChanged() {
        assert nick(mDisplay.isEventDispatchThread());
        invalidateTextInputCursorPos();
    }

    /**
     * This session must already be the display's current one, because updateTextInputCursorPos
     * asserts isActive. The position is computed without queueing a native task, and the native
     * copy is seeded directly so that startedOnNativeThread has something to send.
     */
    void started() {
        assert nick(mDisplay.isEventDispatchThread());
        updateTextInputCursorPos(false);
        mNativeCursorX = mCursorX;
        mNativeCursorY = mCursorY;
    }

    void startedOnNativeThread() {
        assert nick(mDisplay.isNativeEventThread());
        sendTextInputCusorPos();
    }

    private void invalidateTextInputCursorPos() {
        assert nick(mDisplay.isEventDispatchThread());
        // Coalesces bursts: while a task is pending, further changes schedule nothing, and the one
        // task reads the latest cursor when it runs. The flag is cleared before the isActive
        // check, so a later change can schedule again even after a skipped run.
        if (!mHasScheduledUpdateToImmWindowPos) {
            mHasScheduledUpdateToImmWindowPos = true;
            mDisplay.asyncExec(() -> {
                mHasScheduledUpdateToImmWindowPos = false;
                if (isActive()) {
                    updateTextInputCursorPos(true);
                }
            });
        }
    }

    private void updateTextInputCursorPos(boolean sendToNativeThead) {
        assert nick(mDisplay.isEventDispatchThread());
        assert nick(isActive());

        int cursorOffset = mTextInputTarget.getCursorOffset();
        LongRectangle cursorAreaOnScreen = mTextInputTarget.getCursorAreaOnScreen(cursorOffset);

        // Convert coordinates to be relative to the window
        int x = (int) cursorAreaOnScreen.getX() - mWindowHandle.getX();
        // Example: a cursor area at y 200 with height 20, in a window at y 100, gives 200 + 20 -
        // 100 + 5 = 125. The long sum is cast to int only after the offset is added.
        int y = (int) (cursorAreaOnScreen.getY() + cursorAreaOnScreen.getHeight()
                - mWindowHandle.getY() + 5); // place underneath the text line

        // The first call always stores a position because mIsCursorPositionValid starts false.
        // After that, the native thread is only involved when x or y actually changes.
        if (!mIsCursorPositionValid || x != mCursorX || y != mCursorY) {
            mCursorX = x;
            mCursorY = y;
            mIsCursorPositionValid = true;
            if (sendToNativeThead) {
                // The lambda captures the local x and y rather than reading the dispatch-thread
                // fields. It drops the update if another session became current before it ran.
                mDisplay.asyncExecOnNativeEventThread(() -> {
                    assert nick(mDisplay.isNativeEventThread());
                    if (!isActiveOnNativeThread()) {
                        return;
                    }
                    mNativeCursorX = x;
                    mNativeCursorY = y;
                    sendTextInputCusorPos();
                });
            }
        }
    }

    private void sendTextInputCusorPos() {
        assert nick(mDisplay.isNativeEventThread());
        assert nick(isActiveOnNativeThread());
        if (LOG.shouldTrace()) {
            LOG.trace("setTextInputScreenCursorPos(" + mNativeCursorX + ", " + mNativeCursorY + ")");
        }
        mDisplay.setTextInputScreenCursorPos(mNativeCursorX, mNativeCursorY);
    }

    @Override
    public void cancelComposition() {
        assert nick(mDisplay.isEventDispatchThread());
    }

    private void insertText(String text) {
        assert nick(mDisplay.isNativeEventThread());
        if (LOG.shouldTrace()) {
            LOG.trace("insertText(" + stringDebugInfo(text) + ")");
        }
        if (hasNullChar(text)) {
            LOG.error("Text to insert contains null character: " + stringDebugInfo(text));
            return;
        }
        String actual = simplifyInternationalChars(text);
        mDisplay.asyncExec(() -> {
            if (isActive()) {
                mTextInputTarget.insertText(actual);
            }
        });
    }

    private void startComposing() {
        assert nick(mDisplay.isNativeEventThread());
        LOG.trace("startComposing()");
        assert nick(mCompositionTextBuffer.length() == 0);
        mCompositionTextBuffer.clear();
        // Sends the latest native-side position so the input method can place its window at the
        // cursor as composition begins.
        sendTextInputCusorPos();
    }

    private void setCompositionText(String insertText, int insertOrDeleteOffset,
                                    int deleteLength, int cursorOffsetInCompositionText, int highlightStart,
                                    int highlightLength) {
        assert nick(mDisplay.isNativeEventThread());
        if (LOG.shouldTrace()) {
            LOG.trace("setCompositionText(" + stringDebugInfo(insertText) + ", " + insertOrDeleteOffset + ", "
                    + deleteLength + ", " + cursorOffsetInCompositionText + ", " + highlightStart
                    + ", " + highlightLength + ")");
        }
        // Deletion runs before insertion at the same offset. For buffer "abc" with offset 1,
        // deleteLength 1 and insertText "X", the buffer becomes "ac" and then "aXc". The asserts
        // flag out-of-range offsets, while pinToRange clamps them when assertions are off.
        if (deleteLength > 0) {
            int validDeleteStart = pinToRange(insertOrDeleteOffset, 0, mCompositionTextBuffer.length() - 1);
            int validDeleteLength = pinToRange(deleteLength, 0, mCompositionTextBuffer.length()
                    - validDeleteStart);
            assert nick(validDeleteStart == insertOrDeleteOffset);
            assert nick(validDeleteLength == deleteLength);
            mCompositionTextBuffer.delete(validDeleteStart, validDeleteStart + validDeleteLength);
        }
        if (insertText != null) {
            int validInsertIndex = pinToRange(insertOrDeleteOffset, 0, mCompositionTextBuffer.length());
            assert nick(validInsertIndex == insertOrDeleteOffset);
            mCompositionTextBuffer.insert(validInsertIndex, insertText);
        }
        // Offsets are clamped against the code point length after zero-width joiners are removed,
        // so they stay inside the text the target sees. With length 3, a highlight starting at 2
        // with length 5 is cut to 1.
        String compositionText = simplifyInternationalChars(mCompositionTextBuffer.toString());
        int length = (int) compositionText.codePoints().count();
        int validOffset = pinToRange(cursorOffsetInCompositionText, 0, length);
        int validHighlightStart = pinToRange(highlightStart, 0, length);
        int validHighlightLength = pinToRange(highlightLength, 0, length - validHighlightStart);
        mDisplay.asyncExec(() -> {
            if (isActive()) {
                // An empty composition is reported as cancelling any composition the target has
                // open, not as empty text.
                if (!compositionText.isEmpty()) {
                    mTextInputTarget.setCompositionText(compositionText, validOffset, validHighlightStart,
                            validHighlightLength);
                } else if (mTextInputTarget.isComposing()) {
                    mTextInputTarget.cancelComposing();
                }
            }
        });
    }

    private void endComposing() {
        assert nick(mDisplay.isNativeEventThread());
        LOG.trace("endComposing()");
        // Clears the native-side buffer at once so the next startComposing finds it empty, as its
        // assert expects.
        mCompositionTextBuffer.clear();
        mDisplay.asyncExec(() -> {
            if (isActive()) {
                mTextInputTarget.cancelComposing();
            }
        });
    }

    private boolean isActive() {
        assert nick(mDisplay.isEventDispatchThread());
        // Compared by identity against the session the display reports to the dispatch thread;
        // isActiveOnNativeThread uses the display's native-side getter instead.
        return mDisplay.getTextInputSession() == this;
    }

    private boolean isActiveOnNativeThread() {
        assert nick(mDisplay.isNativeEventThread());
        return mDisplay.getX11TextInputSession() == this;
    }

    private static boolean hasNullChar(String s) {
        // Scans UTF-16 units; a single '\0' makes insertText log an error and drop the whole
        // string.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\0') {
                return true;
            }
        }
        return false;
    }

    private static String stringDebugInfo(String s) {
        if (s == null) {
            return "null";
        }
        // Lists both UTF-16 units and code points so surrogate pairs are visible: a character
        // outside the Basic Multilingual Plane shows as two chars but one code point.
        int[] codePoints = s.codePoints().toArray();
        StringBuilder sb = new StringBuilder();
        sb.append("\"");
        sb.append(s);
        sb.append("\" length = ");
        sb.append(s.length());
        sb.append(", chars = [");
        for (int i = 0; i < s.length(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            char c = s.charAt(i);
            sb.append((int) c & 0xFFFF);
        }
        sb.append("], codePoints = [");
        for (int i = 0; i < codePoints.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(codePoints[i]);
        }
        sb.append("]");
        return sb.toString();
    }

    private static String simplifyInternationalChars(String s) {
        // Sized to the string's code point count before appending. Every U+200D is removed, so a
        // joined sequence reaches the target as its separate parts.
        IntCodePointBuffer buffer = new IntCodePointBuffer((int) s.codePoints().count());
        buffer.append(s);

        // Remove zero-width joiners
        buffer.deleteAllChars(0x200d);

        return buffer.toString();
    }

    private final X11Display mDisplay;
    private final TextInputTarget mTextInputTarget;
    private final X11TopLevelWindowHandle mWindowHandle;
    /**
     * Composition text as known to the native thread, edited in place by setCompositionText and
     * cleared by endComposing. Only native-thread methods touch it.
     */
    private final CodePointBuffer mCompositionTextBuffer = new IntCodePointBuffer(10);

    /**
     * Cursor position as last handed to the native thread. It is written by started and by the
     * queued native task, and read by sendTextInputCusorPos.
     */
    private int mNativeCursorX;
    private int mNativeCursorY;
    /**
     * Dispatch-thread copy of the window-relative cursor, compared against to skip unchanged
     * updates.
     */
    private int mCursorX;
    private int mCursorY;
    private boolean mHasScheduledUpdateToImmWindowPos;
    private boolean mIsCursorPositionValid;
}
