/*
 * Abstract layer beneath BorderWidget that adds no properties of its own. It clones through
 * ObjectCloner as a BorderWidget, reports BorderWidgetClass.CLASS_DEFINITION as its definition,
 * and checks only the inherited invariants.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IBorderWidgetBase;

abstract public class BorderWidgetBase
   extends Widget
   implements
   IBorderWidgetBase
{
   protected BorderWidgetBase()
   {
   }
   
   protected final void initBorderWidgetProperties()
   {
   }

   @Override
   public BorderWidget clone()
   {
      return new ObjectCloner().cloneObject((BorderWidget)this);
   }

   @Override
   public BorderWidgetClass <? extends BorderWidget> getDefinition()
   {
      return BorderWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant()
      throws InvariantFailedException
   {
      super.checkInvariant();
   }
   
}

//eof
