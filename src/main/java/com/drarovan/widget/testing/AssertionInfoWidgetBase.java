package com.drarovan.widget.testing;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.testing.iface.IAssertionInfoWidgetBase;

/**
 * Base class for instances of <strong>AssertionInfoWidgetClass</strong>.
 * All 'not inherited' properties are initialized by methods
 * named 'initXYZ', which in turn are invoked by 
 * <strong>AssertionInfoWidget.create()</strong>.
 */

public abstract class AssertionInfoWidgetBase 
   extends CellWidget 
   implements IAssertionInfoWidgetBase
{

   /**
    * Empty because this class adds no properties of its own. create() still calls it as part of
    * the init sequence.
    */
   protected final void initAssertionInfoWidgetProperties()
   {

   }

   /**
    * The cast assumes every instance is an AssertionInfoWidget. That holds for objects from
    * create() and from allocate().
    */
   @Override
   public AssertionInfoWidget clone()
   {
      return (new ObjectCloner()).cloneObject(((AssertionInfoWidget)( this )));
   }

   @Override
   public AssertionInfoWidgetClass< ? extends AssertionInfoWidget > getDefinition()
   {
      return AssertionInfoWidgetClass.CLASS_DEFINITION;
   }

   protected AssertionInfoWidgetBase()
   {
      super();
   }

   /**
    * Adds no invariants beyond those of CellWidget.
    */
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }

}
