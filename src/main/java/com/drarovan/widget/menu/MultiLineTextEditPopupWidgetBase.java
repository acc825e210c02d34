/*
 * Generated base for the popup widget: it ties instances to their reflective class definition,
 * clones them through ObjectCloner, and adds no invariant beyond BorderedCellWidget's.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.menu.iface.IMultiLineTextEditPopupWidgetBase;

abstract public class MultiLineTextEditPopupWidgetBase extends BorderedCellWidget implements IMultiLineTextEditPopupWidgetBase
{
  protected MultiLineTextEditPopupWidgetBase()
   {
      super();
   }

   protected final void initMultiLineTextEditPopupWidgetProperties()
   {
   }

   @Override
   public MultiLineTextEditPopupWidget clone()
   {
      // The cast fails with ClassCastException for any instance that is not a
      // MultiLineTextEditPopupWidget. Instances from create or the class definition's allocate
      // always are one.
      return new ObjectCloner().cloneObject((MultiLineTextEditPopupWidget) this);
   }

   @Override
   public MultiLineTextEditPopupWidgetClass<? extends MultiLineTextEditPopupWidget> getDefinition()
   {
      return MultiLineTextEditPopupWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }

}
