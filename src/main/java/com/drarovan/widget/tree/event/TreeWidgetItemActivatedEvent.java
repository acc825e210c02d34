/*
 * Carries one item as the payload of ITreeWidget's item-activated signal, readable through getItem
 * or as generic parameter 0 of the SignalEvent API.
 */
package com.drarovan.widget.tree.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.tree.iface.ITreeWidget;

public class TreeWidgetItemActivatedEvent extends SignalEvent {

    private final Object mItem;


    public TreeWidgetItemActivatedEvent(final ITreeWidget source, final Object item) {
        super(source);
        mItem = item;
    }


    @Override
    public int getParamCount() {
        return 1;
    }


    @Override
    public Object getParamAt(final int index) {
        // The assert runs only with assertions enabled; otherwise an out-of-range index falls to
        // the default branch and throws.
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
