package com.drarovan.widget.base.iface;

/**
 * Tooltip Border Widget
 * 
 * 
 */
public interface ITooltipBorderWidget extends ITooltipBorderWidgetBase
{
    
    
}
