/*
 * Supplies ColorFieldWidget's reflection hooks: cloning through ObjectCloner, the
 * ColorFieldWidgetClass definition, and invariant checks taken from the parent.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.IColorFieldWidgetBase;

public abstract class ColorFieldWidgetBase
   extends ColorEditorWidget
   implements IColorFieldWidgetBase
{
   protected ColorFieldWidgetBase()
   {
   }

   protected final void initColorFieldWidgetProperties()
   {
   }

   @Override
   public ColorFieldWidget clone()
   {
      // The cast requires this object to be a ColorFieldWidget; any other subclass would get a
      // ClassCastException here.
      return new ObjectCloner().cloneObject( (ColorFieldWidget) this );
   }

   @Override
   public ColorFieldWidgetClass<? extends ColorFieldWidget> getDefinition()
   {
      return ColorFieldWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }
}
