/*
 * Connects the macOS text input calls, which arrive on the native event thread, to a
 * TextInputTarget that is served on the event dispatch thread. Queries such as hasMarkedText,
 * markedRange, selectedRange, characterIndex and firstRect compute their answer on the event
 * dispatch thread through getValueFromEventDispatchThread. Edits such as setMarkedText, unmarkText
 * and insertText are queued with asyncExec and return without waiting. Each of these checks
 * isActive first, so once the display holds another session this one answers false, null or -1 and
 * changes nothing. A small set of scan codes lets the native side skip key-up events.
 */
package com.drarovan.mac_windowing_system;

import static com.drarovan.projects.CocoaWindowingSystemProject.LOG;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;
import com.drarovan.windowing_system.TextLineRegionScreenLocationInfo;
import com.drarovan.windowing_system.TextRange;

import it.unimi.dsi.fastutil.ints.IntArraySet;
import it.unimi.dsi.fastutil.ints.IntSet;

final class CocoaTextInputSession implements TextInputSession {
	
	/**
	 * The target must have no composition in progress when the session is created, so the session
	 * starts with no marked text.
	 */
	public CocoaTextInputSession(
		final CocoaDisplay display,
		final TextInputTarget textInputHandler
	) {
		assert CocoaWindowingSystemProject.nick(display.isEventDispatchThread());
		assert CocoaWindowingSystemProject.nick(textInputHandler != null);
		assert CocoaWindowingSystemProject.nick(textInputHandler.getCompositionTextRange() == null);
		mDisplay = display;
		mTextInputTarget = textInputHandler;
	}
	
	@Override
	public TextInputTarget getTextInputTarget() {
		return mTextInputTarget;
	}
	
	@Override
	public void cursorPositionChanged() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isEventDispatchThread());
		invalidateCharacterCoordinates();
	}
	
	@Override
	public void areaOnScreenChanged() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isEventDispatchThread());
		invalidateCharacterCoordinates();
	}
	
	@Override
	public void cancelComposition() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isEventDispatchThread());
		
		// Marked text lives on the native side, so dropping the composition is sent to the main
		// thread instead of being done here.
		CocoaDisplay.runOnMainThread(CocoaDisplay::discardMarkedText);
	}
	
	/**
	 * Called when the cursor or the target's screen area moves, so the main thread asks again for
	 * character rectangles instead of reusing stale ones.
	 */
	private void invalidateCharacterCoordinates() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isEventDispatchThread());
		
		CocoaDisplay.runOnMainThread(CocoaDisplay::invalidateCharacterCoordinates);
	}
	
	public boolean hasMarkedText() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		
		LOG.trace("hasMarkedText()");
		
		// The target is read only on the event dispatch thread, so the native thread gets the
		// answer from there; an inactive session always reports no marked text.
		final boolean result = mDisplay.getValueFromEventDispatchThread(
			() -> isActive() ? mTextInputTarget.isComposing() : false
		);
		
		if (LOG.shouldTrace()) {
			LOG.trace("hasMarkedText() = " + result);
		}
		
		return result;
	}
	
	public TextRange markedRange() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		
		LOG.trace("markedRange()");
		
		// A null result means this session is inactive or the target has no composition.
		final TextRange result = mDisplay.getValueFromEventDispatchThread(
			() -> isActive() ? mTextInputTarget.getCompositionTextRange() : null
		);
		
		if (LOG.shouldTrace()) {
			LOG.trace("markedRange() = " + result);
		}
		
		return result;
	}
	
	public TextRange selectedRange() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		
		LOG.trace("selectedRange()");
		
		final TextRange result = mDisplay.getValueFromEventDispatchThread(
			() -> isActive() ? mTextInputTarget.getSelectedRange() : null
		);
		
		if (LOG.shouldTrace()) {
			LOG.trace("selectedRange() = " + result);
		}
		
		return result;
	}
	
	/**
	 * Shows preedit text without committing it; empty text ends the composition through unmarkText
	 * instead.
	 */
	public void setMarkedText(
		final String text,
		final int cursorOffsetInPreeditString,
		final int cursorLengthInPreeditString,
		final int replacementRangeStart,
		final int replacementRangeLength
	) {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		// Only a plain cursor is supported inside the preedit, never a selected span.
		assert CocoaWindowingSystemProject.nick(cursorLengthInPreeditString == 0);
		
		if (LOG.shouldTrace()) {
			LOG.trace(
				"setMarkedText("
					+ text
					+ ","
					+ cursorOffsetInPreeditString
					+ ","
					+ cursorLengthInPreeditString
					+ ","
					+ replacementRangeStart
					+ ","
					+ replacementRangeLength
					+ ")"
			);
		}
		
		if (text.isEmpty()) {
			unmarkText();
			return;
		}
		
		// Length is counted in code points rather than UTF-16 chars, so a surrogate pair such as
		// an emoji counts as one; the cursor and replacement values are pinned against this count.
		final int textLength = (int) text.codePoints().count();
		
		assert CocoaWindowingSystemProject.nick(cursorOffsetInPreeditString >= 0
			&& cursorOffsetInPreeditString <= textLength);
		
		final int cursorPos = MathUtils.pinToRange(cursorOffsetInPreeditString, 0, textLength);
		
		// A start of -1 means no replacement range was given, and the whole preedit is used: for
		// "abc" that gives offset 0 and length 3.
		final int adjustedReplacementOffset =
			replacementRangeStart == -1 ? 0 : MathUtils.pinToRange(replacementRangeStart, 0, textLength);
		
		// The length is pinned against what is left after the offset, so offset plus length never
		// passes textLength.
		final int adjustedReplacementLength =
			replacementRangeStart == -1
				? textLength : MathUtils.pinToRange(replacementRangeLength, 0, textLength - adjustedReplacementOffset);
		
		// The values are computed on the native thread and captured by the lambda, so the target
		// receives exactly these numbers later.
		mDisplay.asyncExec(
			() -> {
				if (isActive()) {
					mTextInputTarget.setCompositionText(
						text,
						cursorPos,
						adjustedReplacementOffset,
						adjustedReplacementLength
					);
				}
			}
		);
	}
	
	/**
	 * The target is told to cancel composing, not to commit it; the effect is queued and happens
	 * later on the event dispatch thread.
	 */
	public void unmarkText() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		
		LOG.trace("unmarkText()");
		
		mDisplay.asyncExec(
			() -> {
				if (isActive()) {
					mTextInputTarget.cancelComposing();
				}
			}
		);
	}
	
	public void insertText(
		final String text,
		final int replacementRangeOffset,
		final int replacementRangeLength
	) {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		// Only insertion at the current position is expected, with no replacement range.
		assert CocoaWindowingSystemProject.nick(replacementRangeOffset == -1);
		assert CocoaWindowingSystemProject.nick(replacementRangeLength == 0);
		
		if (LOG.shouldTrace()) {
			LOG.trace("insertText(" + text + "," + replacementRangeOffset + "," + replacementRangeLength + ")");
		}
		
		// Backspace and escape are not forwarded as text.
		if (text.length() == 1 && (text.charAt(0) == '\b' || text.charAt(0) == '\u001b')) {
			return;
		}
		
		// Queued rather than waited for, so text reaches the target in the same order as the other
		// queued edits.
		mDisplay.asyncExec(() -> {
			if (isActive()) {
				mTextInputTarget.insertText(text);
			}
		});
	}
	
	public int characterIndex(
		final double x,
		final double y
	) {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		
		if (LOG.shouldTrace()) {
			LOG.trace("characterIndex(" + x + "," + y + ")");
		}
		
		// The point arrives in native screen coordinates and is turned into pixel screen
		// coordinates before the target is asked; -1 means the session is inactive.
		final int index = mDisplay.getValueFromEventDispatchThread(
			() -> {
				if (isActive()) {
					final DoublePoint pixelScreenCoords = mDisplay.convertNativeScreenCoordsToPixelScreenCoords(x, y);
					
					return mTextInputTarget.getCharOffsetAtScreenPosition(
						pixelScreenCoords.getX(),
						pixelScreenCoords.getY()
					);
				} else {
					return -1;
				}
			}
		);
		
		if (LOG.shouldTrace()) {
			LOG.trace("characterIndex(" + x + "," + y + ") = " + index);
		}
		
		return index;
	}
	
	/**
	 * Returns the screen rectangle for a range together with the range the rectangle actually
	 * covers, or null when the session is inactive.
	 */
	public CocoaTextInputFirstRectResult firstRect(
		final int offset,
		final int length
	) {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		
		if (LOG.shouldTrace()) {
			LOG.trace("firstRect(" + offset + "," + length + ")");
		}
		
		final CocoaTextInputFirstRectResult result;
		
		// For an empty range the requested offset is not used: the result is a zero-width caret
		// rectangle at the target's cursor, with range (cursorPos, 0).
		if (length == 0) {
			result = mDisplay.getValueFromEventDispatchThread(
				() -> {
					if (!isActive()) {
						return null;
					} else {
						final int cursorPos = mTextInputTarget.getCursorOffset();
						final LongRectangle areaOnScreenInPixels = mTextInputTarget.getCursorAreaOnScreen(cursorPos);
						
						final DoubleRectangle areaOnScreenNative =
							mDisplay.convertPixelScreenRectToNative(areaOnScreenInPixels);
						
						return new CocoaTextInputFirstRectResult(
							(float) areaOnScreenNative.getX(),
							(float) areaOnScreenNative.getY(),
							0,
							(float) areaOnScreenNative.getHeight(),
							cursorPos,
							0
						);
					}
				}
			);
		} else {
			// For a non-empty range the offset and length in the result come from the target's
			// line info, so they can differ from the requested ones.
			result = mDisplay.getValueFromEventDispatchThread(
				() -> {
					if (!isActive()) {
						return null;
					} else {
						final TextLineRegionScreenLocationInfo info =
							mTextInputTarget.getTextLineRegionScreenLocationInfo(offset, length);
						
						final LongRectangle areaOnScreen = info.getAreaOnScreen();
						
						final DoubleRectangle nativeAreaOnScreen =
							mDisplay.convertPixelScreenRectToNative(areaOnScreen);
						
						return new CocoaTextInputFirstRectResult(
							(long) nativeAreaOnScreen.getX(),
							(long) nativeAreaOnScreen.getY(),
							(long) nativeAreaOnScreen.getWidth(),
							(long) nativeAreaOnScreen.getHeight(),
							info.getOffset(),
							info.getLength()
						);
					}
				}
			);
		}
		
		if (LOG.shouldTrace()) {
			LOG.trace("firstRect(" + offset + "," + length + ") = " + result);
		}
		
		return result;
	}
	
	/**
	 * Compares against the display's current session, so a session that has been replaced stops
	 * touching its target.
	 */
	private boolean isActive() {
		assert CocoaWindowingSystemProject.nick(mDisplay.isEventDispatchThread());
		return mDisplay.getTextInputSession() == this;
	}
	
	/**
	 * Adding a scan code that is already in the set does nothing, so two calls before one key-up
	 * still skip only that one key-up.
	 */
	public void ignoreNextKeyUpEventForScanCode(final int scanCode) {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		mScanCodesToIgnoreForKeyUpEvents.add(scanCode);
	}
	
	/**
	 * The code is removed as it is checked, so each registration suppresses at most one key-up
	 * event.
	 */
	public boolean shouldIgnoreKeyUpEventForScanCode(final int scanCode) {
		assert CocoaWindowingSystemProject.nick(mDisplay.isNativeEventThread());
		return mScanCodesToIgnoreForKeyUpEvents.remove(scanCode);
	}
	
	private final CocoaDisplay mDisplay;
	private final TextInputTarget mTextInputTarget;
	
	/**
	 * Touched only on the native event thread, so it is not synchronized.
	 */
	private IntSet mScanCodesToIgnoreForKeyUpEvents = new IntArraySet(3);
}
