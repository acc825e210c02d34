/*
 * Narrows getDefinition to IListItemWidget subtypes and adds no attributes beyond those in
 * IWidget.
 */
package com.drarovan.widget.complex.iface;

public interface IListItemWidgetBase
   extends com.drarovan.widget.base.iface.IWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IListItemWidget> getDefinition();
}
