/*
 * Immutable pairing of a cursor style with an integer scaling factor; equals and hashCode both use
 * the two fields, so equal pairs hash alike.
 */
package com.drarovan.windowing_system;

import com.drarovan.projects.WindowingSystemCoreProject;

/**
 * Holds a cursor style together with a scaling factor.
 */
public class CursorStyleAndScalingFactor {
    private final MouseCursorStyle mCursorStyle;
    private final int mScalingFactor;

    public CursorStyleAndScalingFactor(MouseCursorStyle cursorStyle,
            int scalingFactor) {
        assert WindowingSystemCoreProject.nick(cursorStyle != null);
        mCursorStyle = cursorStyle;
        mScalingFactor = scalingFactor;
    }

    public MouseCursorStyle getCursorStyle() {
        return mCursorStyle;
    }

    public int getScalingFactor() {
        return mScalingFactor;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;

        if (other == this) {
            result = true;
        } else if ((other == null) || (other.getClass() != getClass())) {
            result = false;
        } else {
            CursorStyleAndScalingFactor otherCsaf =
                    (CursorStyleAndScalingFactor) other;
            // Styles compare by identity, so distinct style objects never match.
            result = (mCursorStyle == otherCsaf.mCursorStyle)
                    && (mScalingFactor == otherCsaf.mScalingFactor);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Style hash 100 with factor 2 gives 102; collisions are allowed.
        return mCursorStyle.hashCode() + mScalingFactor;
    }
}
