/*
 * Carries one item as the payload of ITreeWidget's item-selected signal; getItem and getParamAt(0)
 * return the same reference, which may be null because the constructor accepts any object.
 */
package com.drarovan.widget.tree.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.tree.iface.ITreeWidget;

public class TreeWidgetItemSelectedEvent extends SignalEvent {

    private final Object mItem;


    public TreeWidgetItemSelectedEvent(final ITreeWidget source, final Object item) {
        super(source);
        mItem = item;
    }


    @Override
    public int getParamCount() {
        return 1;
    }


    @Override
    public Object getParamAt(final int index) {
        // With assertions off, an out-of-range index is not checked here and reaches the default
        // branch, which throws IllegalStateException.
        assert index >= 0 && index < getParamCount();

        switch (index) {
        case 0:
            return mItem;

        default:
            throw new IllegalStateException();
        }
    }


    public Object getItem() {
        return mItem;
    }
}
