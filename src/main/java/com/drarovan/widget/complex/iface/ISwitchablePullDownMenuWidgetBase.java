/*
 * Narrows getDefinition to ISwitchablePullDownMenuWidget subtypes and adds no attributes beyond
 * those inherited from ICellWidget.
 */
package com.drarovan.widget.complex.iface;

public interface ISwitchablePullDownMenuWidgetBase
   extends com.drarovan.widget.base.iface.ICellWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends ISwitchablePullDownMenuWidget> getDefinition();
}
