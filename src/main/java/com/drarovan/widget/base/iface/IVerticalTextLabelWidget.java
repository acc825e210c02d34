/*
 * Public vertical-label type; its members all come from IVerticalTextLabelWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IVerticalTextLabelWidget extends IVerticalTextLabelWidgetBase
{
    
    
}
