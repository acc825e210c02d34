package com.drarovan.widget.base.iface;

/**
 * Window Pane Title Widget
 * 
 * 
 */
public interface IWindowPaneTitleWidget extends IWindowPaneTitleWidgetBase
{
    
    
}
