/*
 * Carries a scrollbar model's new visible and total lengths as an immutable signal event. The
 * constructor hands the model to SignalEvent as its source and stores both lengths in final
 * fields. The generic parameter accessors expose the lengths by index, visible length at 0 and
 * total length at 1, and the typed getters return the same two values.
 */
package com.drarovan.widget.scroller.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.scroller.iface.IScrollbarModel;

public class ScrollbarModelLengthsChangedEvent extends SignalEvent
{
    // <editor-fold defaultstate="collapsed" desc="fields">
    private final long mVisibleLength;
    private final long mTotalLength;
    // </editor-fold>

    public ScrollbarModelLengthsChangedEvent(IScrollbarModel source,
                                             long visibleLength,
                                             long totalLength)
    {
        super(source);

        mVisibleLength = visibleLength;
        mTotalLength = totalLength;
    }

    // <editor-fold defaultstate="collapsed" desc="Parameters">
    @Override
    public int getParamCount()
    {
        return 2;
    }

    @Override
    public Object getParamAt(int index)
    {
        assert (index >= 0 && index < getParamCount());

        switch (index)
        {
            case 0:
                // The long is boxed to a Long here because getParamAt returns Object.
                return mVisibleLength;
            case 1:
                return mTotalLength;
            default:
                // Reached only when assertions are disabled and the index is outside 0..1.
                throw new IllegalStateException();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties">
    public long getVisibleLength()
    {
        return mVisibleLength;
    }

    public long getTotalLength()
    {
        return mTotalLength;
    }
    // </editor-fold>
}
