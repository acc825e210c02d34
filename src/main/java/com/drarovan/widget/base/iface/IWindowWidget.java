package com.drarovan.widget.base.iface;

/**
 * Empty; all window members are declared in IWindowWidgetBase.
 */
public interface IWindowWidget extends IWindowWidgetBase
{
    
    
}
