/*
 * Notified around a layout scaling factor change; only the after-change callback must be
 * implemented.
 */
package com.drarovan.widget.base;

public interface LayoutScalingFactorListener
{
    public default void aboutToChangeLayoutScalingFactor()
    {
    }

    public void layoutScalingFactorChanged(TopLevelWidget root);
}
