/*
 * Abstract base that links GlassPaneWidget to its class definition and clones it through
 * ObjectCloner; it declares no properties or invariants of its own.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IGlassPaneWidgetBase;

public abstract class GlassPaneWidgetBase extends Widget implements IGlassPaneWidgetBase
{
   protected GlassPaneWidgetBase()
   {
   }
   
   protected final void initGlassPaneWidgetProperties()
   {
      // initialization code for properties can be inserted into this method
   }
   
   @Override
   public GlassPaneWidget clone()
   {
      // The cast succeeds only when this object is a GlassPaneWidget.
      return new ObjectCloner().cloneObject( (GlassPaneWidget)this );
   }

   @Override
   public GlassPaneWidgetClass<? extends GlassPaneWidget> getDefinition()
   {
      return GlassPaneWidgetClass.CLASS_DEFINITION;
   }
   
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }
}
