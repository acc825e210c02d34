/*
 * Holds the framework side of the icon number field: an empty property initialiser, a clone made
 * by ObjectCloner, the link to IconNumberFieldWidgetClass's shared definition, and an invariant
 * check that adds nothing to the parent's.
 */
package com.drarovan.widget.numeric;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.numeric.iface.IIconNumberFieldWidgetBase;

/**
 * A special number field which replaces the value text by an icon widget.
 */
public abstract class IconNumberFieldWidgetBase extends NumberFieldWidget implements IIconNumberFieldWidgetBase
{

   protected IconNumberFieldWidgetBase()
   {
   }

   /**
    * Empty hook that initIconNumberFieldWidget calls after the parent's initialisation, so there
    * are no properties of its own to set up.
    */
   protected final void initIconNumberFieldWidgetProperties()
   {
   }

   @Override
   public IconNumberFieldWidget clone()
   {
      // The cast throws ClassCastException for any subclass of this base that is not an
      // IconNumberFieldWidget.
      return new ObjectCloner ().cloneObject ((IconNumberFieldWidget) this);
   }

   @Override
   public IconNumberFieldWidgetClass<? extends IconNumberFieldWidget> getDefinition()
   {
      // Every instance reports the single shared definition, including instances of subclasses.
      return IconNumberFieldWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant ();
   }
}
