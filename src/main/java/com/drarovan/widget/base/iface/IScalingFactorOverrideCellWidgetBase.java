/*
 * Declares a cell widget with two settable scaling values: an integer layout scaling factor in an
 * Int32Attribute, and a double ratio to the parent in a DoubleAttribute. Each has its own listener
 * pair.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IScalingFactorOverrideCellWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends IScalingFactorOverrideCellWidget>
    getDefinition();

    /**
     * Integer-valued, so listeners receive boxed Integer values in ValueChangedEvent.
     */
    int getLayoutScalingFactor();

    void setLayoutScalingFactor(final int layoutScalingFactor);

    Int32Attribute getLayoutScalingFactorAttribute();

    void addLayoutScalingFactorListener(final EventListener<?
    super ValueChangedEvent<Integer>> listener);

    void removeLayoutScalingFactorListener(final EventListener<?
    super ValueChangedEvent<Integer>> listener);

    /**
     * Stored as a double, so listeners receive boxed Double values; this interface enforces no
     * range.
     */
    double getScaleRatioToParent();

    void setScaleRatioToParent(final double scaleRatioToParent);

    DoubleAttribute getScaleRatioToParentAttribute();

    void addScaleRatioToParentListener(final EventListener<?
    super ValueChangedEvent<Double>> listener);

    void removeScaleRatioToParentListener(final EventListener<?
    super ValueChangedEvent<Double>> listener);
}
