package com.drarovan.widget.base.iface;

/**
 * Abstract base class containing text labels.
 * 
 * 
 */
public interface ITextLabelWidget extends ITextLabelWidgetBase
{
}
