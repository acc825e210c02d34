package com.drarovan.widget.base.iface;

/**
 * Top-level widget. Glass-Pane Top-level
 * 
 * 
 */
public interface ITopLevelWidget extends ITopLevelWidgetBase
{
}
