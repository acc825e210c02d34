/*
 * Adds titled-window behaviour on top of the dummy top-level handle: an owner, a title, size
 * hints, a window state and activation. The variants of moving and resizing that animate or
 * activate just store the new bounds. After the initial paint, the window is activated the first
 * time it becomes shown, if it was asked to be. State changes and activation only post events to
 * the display.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;
import com.drarovan.windowing_system.event.WindowActivatedEvent;
import com.drarovan.windowing_system.event.WindowStateChangedEvent;

import java.io.File;

/**
 * A titled window of a DummyDisplay. It keeps its title, size hints and state; a state change and
 * an activation are confirmed with their events, as a window manager would.
 */
class DummyTitledWindowHandle extends DummyTopLevelWindowHandle implements TitledWindowHandle {

    DummyTitledWindowHandle(DummyDisplay display, DummyTitledWindowHandle owner, int x, int y, int width,
            int height) {
        super(display, x, y, width, height);
        mOwner = owner;
    }

    @Override
    public DummyTitledWindowHandle getOwner() {
        return mOwner;
    }

    @Override
    public void setPosition(int x, int y, boolean animate) {
        // The animate flag has no effect; the bounds are simply stored.
        setPosition(x, y);
    }

    @Override
    public void setSize(int width, int height, boolean animate) {
        setSize(width, height);
    }

    @Override
    public void setBounds(int x, int y, int width, int height, boolean animate, boolean activate) {
        // animate and activate are both ignored here; only showing can activate a window.
        setPosition(x, y);
        setSize(width, height);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void setIcon(File iconFilePng) {
    }

    @Override
    public int getMinimumWidth() {
        return mMinimumWidth;
    }

    @Override
    public int getMinimumHeight() {
        return mMinimumHeight;
    }

    @Override
    public int getMaximumWidth() {
        return mMaximumWidth;
    }

    @Override
    public int getMaximumHeight() {
        return mMaximumHeight;
    }

    @Override
    public void setSizeHints(int minWidth, int minHeight, int maxWidth, int maxHeight) {
        // Hints are stored and reported back; setSize does not apply them.
        mMinimumWidth = minWidth;
        mMinimumHeight = minHeight;
        mMaximumWidth = maxWidth;
        mMaximumHeight = maxHeight;
    }

    @Override
    public void setShouldActivateWhenShown(boolean shouldActivateWhenShown) {
        mShouldActivateWhenShown = shouldActivateWhenShown;
    }

    @Override
    void showWindowAfterInitialPaint() {
        // wasShown tells a first show apart from a repeated call, so activation happens only on
        // the change to shown.
        final boolean wasShown = isShown();
        super.showWindowAfterInitialPaint();
        if (!wasShown && isShown() && mShouldActivateWhenShown) {
            activate();
        }
    }

    @Override
    public void setWindowState(WindowState windowState) {
        // Setting the same state again posts nothing, so listeners get one event per real change.
        if (windowState != mWindowState) {
            mWindowState = windowState;
            mDisplay.postEvent(new WindowStateChangedEvent(this, windowState));
        }
    }

    @Override
    public void activate() {
        // Activation is posted on every call, as no active flag is kept.
        mDisplay.postEvent(new WindowActivatedEvent(this));
    }

    @Override
    public void bringToFront() {
    }

    @Override
    public void addOrUpdateCustomWindowHeaderDragArea(int uniqueIdentifier, int x, int y, int w, int h) {
    }

    @Override
    public void removeCustomWindowHeaderDragArea(int uniqueIdentifier) {
    }

    private final DummyTitledWindowHandle mOwner;
    private String mTitle = "";
    private int mMinimumWidth;
    private int mMinimumHeight;
    /**
     * There is no maximum until setSizeHints sets one.
     */
    private int mMaximumWidth = Integer.MAX_VALUE;
    private int mMaximumHeight = Integer.MAX_VALUE;
    /**
     * Windows are activated on their first show unless told otherwise.
     */
    private boolean mShouldActivateWhenShown = true;
    private WindowState mWindowState = WindowState.NORMAL;
}
