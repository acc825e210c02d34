/*
 * A subtype of IAbstractButtonChooserWidgetBase that adds no members; other chooser interfaces
 * extend it.
 */
package com.drarovan.widget.chooser.iface;

public interface IAbstractButtonChooserWidget extends IAbstractButtonChooserWidgetBase
{

}
