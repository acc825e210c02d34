/*
 * Public truncating-label type; its members all come from ITruncatingTextLabelWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface ITruncatingTextLabelWidget extends ITruncatingTextLabelWidgetBase
{
    
    
}
