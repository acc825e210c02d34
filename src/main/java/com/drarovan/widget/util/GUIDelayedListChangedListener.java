/*
 * Binds the delayed list-listener base to the GUI application, so its thread check and its
 * end-of-event scheduling both go through the single GUIApplication instance.
 */
package com.drarovan.widget.util;

import com.drarovan.base.values.DelayedListChangedListener;
import com.drarovan.widget.base.GUIApplication;

public abstract class GUIDelayedListChangedListener<ItemType> extends DelayedListChangedListener<ItemType> {

    @Override
    protected boolean isEventDispatchThread() {
        return GUIApplication.getInstance().isEventDispatchThread();
    }

    @Override
    protected void runAtEndOfCurrentEvent(final Runnable runnable) {

        GUIApplication.getInstance().runAtEndOfCurrentEvent(runnable);
    }

    protected GUIDelayedListChangedListener(boolean isOrderImportant) {
        super(isOrderImportant);
    }
}
