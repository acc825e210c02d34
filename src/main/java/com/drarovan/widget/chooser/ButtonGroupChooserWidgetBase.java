package com.drarovan.widget.chooser;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.chooser.iface.IButtonGroupChooserWidgetBase;

/**
 * A chooser widget that constructs a ButtonWidget for each choice of the list of available choices.
 * The number of choices is always equal to the number of buttons as they are directly mapped to
 * each other.
 */
public abstract class ButtonGroupChooserWidgetBase extends AbstractButtonGroupChooserWidget implements IButtonGroupChooserWidgetBase
{
   protected ButtonGroupChooserWidgetBase()
   {
   }

   /**
    * This adds no properties of its own at this level.
    */
   protected final void initButtonGroupChooserWidgetProperties()
   {
   }

   @Override
   public ButtonGroupChooserWidget clone()
   {
      // The cast assumes this is a ButtonGroupChooserWidget. Any other subclass fails it with a
      // ClassCastException.
      return new ObjectCloner().cloneObject((ButtonGroupChooserWidget) this);
   }

   @Override
   public ButtonGroupChooserWidgetClass<? extends ButtonGroupChooserWidget> getDefinition()
   {
      // Every instance reports the same shared class definition.
      return ButtonGroupChooserWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }

}
