package com.drarovan.widget.base.iface;

/**
 * The basic interface of any widget in the Drarovan Ramona widget world.
 * 
 * 
 */
public interface IWidget extends IWidgetBase
{
}
