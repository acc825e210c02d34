package com.drarovan.widget.complex.iface;

/**
 * Common model object base for all list widgets
 */
public interface IAbstractListWidget extends IAbstractListWidgetBase
{
}
