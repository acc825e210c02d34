/*
 * Enumerates pen and touch gestures, each carrying a fixed integer from 0 to 10 that the
 * constructor stores and getIdOnWin32() returns.
 */
package com.drarovan.windowing_system;

public enum GestureType {
    PenTap(0),
    PenDoubleTap(1),
    PenRightTap(2),
    PenPressAndHold(3),
    PenPressAndHoldAbort(4),
    TouchTap(5),
    TouchDoubleTap(6),
    TouchRightTap(7),
    TouchPressAndHold(8),
    TouchPressAndHoldAbort(9),
    TouchPressAndTap(10);

    private final int mIdOnWin32;

    GestureType(int idOnWin32) {
        mIdOnWin32 = idOnWin32;
    }

    public int getIdOnWin32() {
        return mIdOnWin32;
    }
}
