package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.IVerticalPropertiesEditorWidgetBase;

/**
 * Shows a vertical view with properties of a given object
 */
public abstract class VerticalPropertiesEditorWidgetBase extends PropertiesEditorWidget implements IVerticalPropertiesEditorWidgetBase
{

   /**
    * Default constructor
    */
   protected VerticalPropertiesEditorWidgetBase()
   {
   }


   /**
    * Initialization of fields in the vertical properties editor widget base
    */
   protected final void initVerticalPropertiesEditorWidgetProperties()
   {

   }

   @Override
   public VerticalPropertiesEditorWidget clone()
   {
      // The cast throws ClassCastException if called on any other subclass of this base.
      return new ObjectCloner().cloneObject((VerticalPropertiesEditorWidget)this);
   }

   @Override
   public VerticalPropertiesEditorWidgetClass<? extends VerticalPropertiesEditorWidget> getDefinition()
   {
      // Every instance returns the same shared class definition.
      return VerticalPropertiesEditorWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      // No invariants of its own; only the parent's are checked.
      super.checkInvariant();
   }

}
