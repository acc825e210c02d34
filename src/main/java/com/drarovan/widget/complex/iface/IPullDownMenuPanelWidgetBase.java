/*
 * Narrows getDefinition to IPullDownMenuPanelWidget subtypes and adds no attributes beyond those
 * inherited from IBorderedCellWidget.
 */
package com.drarovan.widget.complex.iface;

public interface IPullDownMenuPanelWidgetBase
   extends com.drarovan.widget.base.iface.IBorderedCellWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IPullDownMenuPanelWidget> getDefinition();
}
