package com.drarovan.widget.structure;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.structure.iface.IHorizSpacingWidgetBase;

public abstract class HorizSpacingWidgetBase extends SpacingWidget
implements IHorizSpacingWidgetBase
{
   /**
    * Constructs a new HorizSpacingWidgetBase object.
*/
   protected HorizSpacingWidgetBase()
   {
   }
   
   /**
    * Returns a copy of this object.
    */
   @Override
   public HorizSpacingWidget clone()
   {
      // The cast requires every instance to be a HorizSpacingWidget; any other subclass of this
      // base would throw ClassCastException here.
      return new ObjectCloner().cloneObject((HorizSpacingWidget) this);
   }

   /**
    * Initializes the properties of this new HorizSpacingWidget object.
    */
   protected final void initHorizSpacingWidgetProperties()
   {
   }

   @Override
   public HorizSpacingWidgetClass<? extends HorizSpacingWidget> getDefinition()
   {
      // Subclasses report this same definition unless they override the method.
      return HorizSpacingWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }
}
