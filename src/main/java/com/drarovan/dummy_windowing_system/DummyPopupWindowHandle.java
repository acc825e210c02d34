/*
 * Makes the package-private position and size setters of the dummy top-level window public for the
 * popup interface. setBounds applies the position first, then the size; both only store values and
 * post no events.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.PopupWindowHandle;

/**
 * A popup window of a DummyDisplay.
 */
class DummyPopupWindowHandle extends DummyTopLevelWindowHandle implements PopupWindowHandle {

    DummyPopupWindowHandle(DummyDisplay display, int x, int y, int width, int height) {
        super(display, x, y, width, height);
    }

    @Override
    public void setPosition(int x, int y) {
        super.setPosition(x, y);
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        setPosition(x, y);
        setSize(width, height);
    }
}
