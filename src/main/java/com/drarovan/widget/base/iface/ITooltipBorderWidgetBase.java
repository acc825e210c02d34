/*
 * Adds no properties to IBorderedCellWidget; only narrows getDefinition to ITooltipBorderWidget.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Tooltip Border Widget
 * 
 * 
 */
public interface ITooltipBorderWidgetBase extends IBorderedCellWidget
{
    ObjectClassDefinition<? extends ITooltipBorderWidget> getDefinition ();
}
