/*
 * Carries Windows IME input between the native event thread and the event dispatch thread for one
 * text input target. Native-thread methods handle typed characters, committed text and composition
 * steps, and post the results to the dispatch thread with asyncExec. Each posted task reaches the
 * target only if this session is still the display's active one. Cursor and area notifications on
 * the dispatch thread are merged into one scheduled update, which works out the IME window
 * position in window coordinates and posts it back to the native thread. Going by the asserts,
 * composition fields belong to the native thread and IME position fields to the dispatch thread.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.util.MathUtils;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;

import it.unimi.dsi.fastutil.ints.IntArraySet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.Objects;

import static com.drarovan.projects.Win32WindowingSystemProject.LOG;
import static com.drarovan.projects.Win32WindowingSystemProject.nick;

/**
 * This class implements the {@link TextInputSession} interface for {@link Win32Display}.
 */
class Win32TextInputSession implements TextInputSession {
    private final Win32Display mDisplay;
    private final TextInputTarget mTextInputTarget;
    private final Win32TopLevelWindowHandle mWindowHandle;
    /**
     * Last IME window position sent to the native side, used to skip sending the same position
     * twice.
     */
    private int mImmWindowX;
    private int mImmWindowY;

    public Win32TextInputSession( Win32Display display, TextInputTarget textInputTarget ) {
        assert nick( display.isEventDispatchThread() );
        mDisplay = display;
        mTextInputTarget = textInputTarget;
        // The cast needs the target's window handle to be a Win32TopLevelWindowHandle, or
        // construction fails with ClassCastException.
        mWindowHandle = (Win32TopLevelWindowHandle) textInputTarget.getWindowHandle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TextInputTarget getTextInputTarget() {
        return mTextInputTarget;
    }

    /**
     * Gets the window handle.
     */
    public Win32TopLevelWindowHandle getWindowHandle() {
        return mWindowHandle;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cursorPositionChanged() {
        assert nick( mDisplay.isEventDispatchThread() );
        invalidateImmWindowPosition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void areaOnScreenChanged() {
        assert nick( mDisplay.isEventDispatchThread() );
        invalidateImmWindowPosition();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancelComposition() {
        assert nick( mDisplay.isEventDispatchThread() );
        assert nick( isActive() );
        // Composition state lives on the native thread, so the cancel is posted there rather than
        // done here.
        mDisplay.asyncExecOnNativeEventThread( this::cancelCompositionOnNativeThread );
    }

    void cancelCompositionOnNativeThread() {
        assert nick( mDisplay.isNativeEventThread() );
        if( isComposing() ) {
            // A window id of zero means there is no native window to cancel on, so the call is
            // skipped.
            long windowId = mWindowHandle.getNativeWindowIdOnNativeThread();
            assert nick( windowId != 0 );
            if( windowId != 0 ) {
                Win32Display.cancelComposition( windowId );
            }
        }
        assert nick( !isComposing() );
    }

    /**
     * Schedules an update of the IMM window position, unless one is already scheduled.
     */
    private void invalidateImmWindowPosition() {
        assert nick( mDisplay.isEventDispatchThread() );
        // Calls made before the posted task runs share one update. The flag is cleared at the
        // start of the task, so a later change schedules a new one.
        if( !mHasScheduledUpdateToImmWindowPos ) {
            mHasScheduledUpdateToImmWindowPos = true;
            mDisplay.asyncExec( () -> {
                mHasScheduledUpdateToImmWindowPos = false;
                // Another session may have become active between scheduling and running, so the
                // update is dropped in that case.
                if( isActive() ) {
                    updateImmWindowPosition();
                }
            } );
        }
    }

    /**
     * Updates the IMM window position.
     */
    void updateImmWindowPosition() {
        assert nick( mDisplay.isEventDispatchThread() );
        int cursorOffset;
        // While composing, the window is anchored to the start of the composition range instead of
        // the caret inside it.
        if( mTextInputTarget.isComposing() ) {
            cursorOffset = mTextInputTarget.getCompositionTextRange().getOffset();
        } else {
            cursorOffset = mTextInputTarget.getCursorOffset();
        }
        LongRectangle cursorAreaOnScreen = mTextInputTarget.getCursorAreaOnScreen( cursorOffset );
        // Places the window just under the caret's bottom edge, relative to the window origin. For
        // example, a caret area at (500, 300) with height 20, in a window at (400, 200), gives x =
        // 100 and y = 120.
        int x = (int) ( cursorAreaOnScreen.getX() - mWindowHandle.getX() );
        int y = (int) ( cursorAreaOnScreen.getY() + cursorAreaOnScreen.getHeight() - mWindowHandle.getY() );
        // The native call is made only when the position changed or was marked invalid;
        // sendCompositionState clears the valid flag to force a resend.
        if( !mIsImmWindowPositionValid || x != mImmWindowX || y != mImmWindowY ) {
            mImmWindowX = x;
            mImmWindowY = y;
            mIsImmWindowPositionValid = true;
            mDisplay.asyncExecOnNativeEventThread( () -> {
                assert nick( mDisplay.isNativeEventThread() );
                assert nick( mDisplay.getWin32TextInputSession() == this );
                // The session may have been replaced by the time this runs on the native thread.
                if( mDisplay.getWin32TextInputSession() != this ) {
                    return;
                }
                long windowId = mWindowHandle.getNativeWindowIdOnNativeThread();
                assert nick( windowId != 0 );
                if( windowId != 0 ) {
                    if( LOG.shouldTrace() ) {
                        LOG.trace( "setImmWindowPosition(" + x + ", " + y + ")" );
                    }
                    mDisplay.setImmWindowPosition( windowId, x - 1, y );
                    mDisplay.setImmWindowPosition( windowId, x, y );
                }
            } );
        }
    }

    /**
     * High surrogate held until its low surrogate arrives; '\0' means none is pending.
     */
    private char mHighSurrogate = '\0';

    /**
     * Scan codes whose next key-up event should be ignored.
     */
    private IntSet mScanCodesToIgnoreForKeyUpEvents = new IntArraySet( 3 );

    /**
     * Turns single UTF-16 units into text for the target. A high surrogate is held and joined with
     * the next low surrogate into one two-char string. Zero-width joiners and variation selectors
     * are dropped.
     */
    private void insertChar( char ch ) {
        assert nick( mDisplay.isNativeEventThread() );
        assert nick( ch != '\0' );
        assert nick( Character.isDefined( ch ) );
        boolean isZeroWidthJoiner = ( ch == '\u200D' );
        boolean isVariationSelector = ch >= '\uFE00' && ch <= '\uFE0F';
        // Rejected characters also discard any pending high surrogate, so it cannot pair with a
        // later unit.
        if( ch != '\0' && Character.isDefined( ch ) && !isZeroWidthJoiner && !isVariationSelector ) {
            if( Character.isHighSurrogate( ch ) ) {
                assert nick( mHighSurrogate == '\0' );
                mHighSurrogate = ch;
                return;
            }
            String text;
            if( mHighSurrogate != '\0' ) {
                assert nick( Character.isLowSurrogate( ch ) );
                char highSurrogate = mHighSurrogate;
                mHighSurrogate = '\0';
                if( Character.isLowSurrogate( ch ) ) {
                    text = String.valueOf( new char[] { highSurrogate, ch } );
                } else {
                    // A high surrogate followed by a non-low-surrogate is discarded, and only the
                    // current char is sent.
                    text = String.valueOf( ch );
                }
            } else if( Character.isLowSurrogate( ch ) ) {
                // A low surrogate with no pending high surrogate cannot form a character and is
                // dropped.
                return;
            } else {
                text = String.valueOf( ch );
            }
            if( !text.isEmpty() ) {
                LOG.trace( "insertChar(" + text + ")" );
                // The string is captured for the dispatch thread, where the session may already be
                // inactive.
                mDisplay.asyncExec( () -> {
                    if( isActive() ) {
                        mTextInputTarget.insertText( text );
                    }
                } );
            }
        } else {
            mHighSurrogate = 0;
        }
    }

    /**
     * Commits text and ends any composition. Both the current and the last-sent composition text
     * are set to null, so a later sendCompositionState finds no change and posts no
     * cancelComposing after the commit.
     */
    private void insertText( String text ) {
        assert nick( mDisplay.isNativeEventThread() );
        LOG.trace( "insertText(" + text + ")" );
        mCompositionText = null;
        mLastSentCompositionText = null;
        mDisplay.asyncExec( () -> {
            if( isActive() ) {
                mTextInputTarget.insertText( text );
            }
        } );
        assert nick( !isComposing() );
    }

    /**
     * Current composition as reported by the IME. Cursor and range values are counted in code
     * points, not chars.
     */
    private String mCompositionText;
    private int mCompositionCursorPos;
    private int mCompositionReplaceStart;
    private int mCompositionReplaceLength;
    /**
     * Snapshot of the state last posted to the target, compared against the current state to skip
     * repeated updates.
     */
    private String mLastSentCompositionText;
    private int mLastSentCompositionCursorPos;
    private int mLastSentCompositionReplaceStart;
    private int mLastSentCompositionReplacLength;

    boolean isComposing() {
        assert nick( mDisplay.isNativeEventThread() );
        // An empty string still counts as composing, which is how startComposition marks a
        // composition that has no text yet.
        return mCompositionText != null;
    }

    private void conversionModeChanged() {
        assert nick( mDisplay.isNativeEventThread() );
        LOG.trace( "conversionModeChanged" );
    }

    private void startComposition() {
        assert nick( mDisplay.isNativeEventThread() );
        assert nick( !isComposing() );
        LOG.trace( "startComposition" );
        mCompositionText = "";
        assert nick( isComposing() );
    }

    /**
     * The setters only record state; nothing reaches the target until sendCompositionState runs.
     */
    private void setCompositionText( String text ) {
        assert nick( mDisplay.isNativeEventThread() );
        LOG.trace( "setCompositionText(" + text + ")" );
        mCompositionText = text;
        assert nick( isComposing() );
    }

    private void setCompositionCursorPosition( int codePointCursorPos ) {
        assert nick( mDisplay.isNativeEventThread() );
        assert nick( codePointCursorPos >= 0 );
        LOG.trace( "setCompositionCursorPosition(" + codePointCursorPos + ")" );
        mCompositionCursorPos = codePointCursorPos;
    }

    private void setCompositionReplaceRange( int codePointStart, int codePointLength ) {
        assert nick( mDisplay.isNativeEventThread() );
        assert nick( codePointStart >= 0 );
        assert nick( codePointLength >= 0 );
        LOG.trace( "setCompositionReplaceRange(" + codePointStart + ", " + codePointLength + ")" );
        mCompositionReplaceStart = codePointStart;
        mCompositionReplaceLength = codePointLength;
    }

    /**
     * Nulling the text before sending makes sendCompositionState post cancelComposing, but only if
     * composition text had been sent before.
     */
    private void endComposition() {
        assert nick( mDisplay.isNativeEventThread() );
        LOG.trace( "endComposition" );
        mCompositionText = null;
        sendCompositionState();
        assert nick( !isComposing() );
    }

    private void sendCompositionState() {
        assert nick( mDisplay.isNativeEventThread() );
        LOG.trace( "sendCompositionState" );
        if( !Objects.equals( mLastSentCompositionText, mCompositionText ) ||
                mLastSentCompositionCursorPos != mCompositionCursorPos ||
                mLastSentCompositionReplaceStart != mCompositionReplaceStart ||
                mLastSentCompositionReplacLength != mCompositionReplaceLength ) {
            if( mCompositionText != null ) {
                String text = mCompositionText;
                // Length is counted in code points to match the positions. For example, "a" plus
                // one surrogate pair is 3 chars but length 2.
                int textLength = (int) text.codePoints().count();
                assert nick( mCompositionCursorPos >= 0 && mCompositionCursorPos <= textLength );
                assert nick( mCompositionReplaceStart >= 0 && mCompositionReplaceStart <= textLength );
                assert nick( mCompositionReplaceLength >= 0 );
                assert nick( mCompositionReplaceLength + mCompositionReplaceStart <= textLength );
                // Values are pinned to the text's bounds, since the asserts above may be disabled.
                // The length's upper bound is textLength minus the pinned start, so start plus
                // length stays within the text.
                int compositionCursorPos = MathUtils.pinToRange( mCompositionCursorPos, 0, textLength );
                int compositionReplaceStart = MathUtils.pinToRange( mCompositionReplaceStart, 0, textLength );
                int compositionReplaceLength =
                        MathUtils.pinToRange( mCompositionReplaceLength, 0, textLength - compositionReplaceStart );
                if( LOG.shouldTrace() ) {
                    LOG.trace( "setCompositionText(" + text + ", " +
                               compositionCursorPos + ", " +
                               compositionReplaceStart + ", " +
                               compositionReplaceLength + ")" );
                }
                mDisplay.asyncExec( () -> {
                    if( isActive() ) {
                        mTextInputTarget.setCompositionText(
                                text, compositionCursorPos, compositionReplaceStart, compositionReplaceLength );
                        // The composition changed, so the IME window position is resent even if
                        // the computed x and y match the last ones.
                        mIsImmWindowPositionValid = false;
                        invalidateImmWindowPosition();
                    }
                } );
            } else if( mLastSentCompositionText != null ) {
                LOG.trace( "deleteCompositionText" );
                mDisplay.asyncExec( () -> {
                    if( isActive() ) {
                        mTextInputTarget.cancelComposing();
                    }
                } );
            }
            // The snapshot is updated whenever something differs, including when text is null and
            // nothing was posted.
            mLastSentCompositionText = mCompositionText;
            mLastSentCompositionCursorPos = mCompositionCursorPos;
            mLastSentCompositionReplaceStart = mCompositionReplaceStart;
            mLastSentCompositionReplacLength = mCompositionReplaceLength;
        }
    }

    /**
     * Checked on the dispatch thread, where the display's current session can change between
     * posting and running a task.
     */
    private boolean isActive() {
        assert nick( mDisplay.isEventDispatchThread() );
        return mDisplay.getTextInputSession() == this;
    }

    /**
     * Makes it so that the next event with a key-up event that starts with the given scan code should be
     * ignored.
     */
    public void ignoreNextKeyUpEventForScanCode( int scanCode ) {
        assert nick( mDisplay.isNativeEventThread() );
        mScanCodesToIgnoreForKeyUpEvents.add( scanCode );
    }

    /**
     * Gets whether the key-up event that starts with the given scan code should be ignored.
     */
    public boolean shouldIgnoreKeyUpEventForScanCode( int scanCode ) {
        assert nick( mDisplay.isNativeEventThread() );
        // remove both answers the question and clears the entry, so a second key-up with the same
        // scan code is not ignored.
        return mScanCodesToIgnoreForKeyUpEvents.remove( scanCode );
    }

    /**
     * True while an IME position update is queued on the dispatch thread but has not run yet.
     */
    private boolean mHasScheduledUpdateToImmWindowPos;
    /**
     * False forces updateImmWindowPosition to send a position even when it matches mImmWindowX and
     * mImmWindowY.
     */
    private boolean mIsImmWindowPositionValid;
}
