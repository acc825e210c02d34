package com.drarovan.widget.testing;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.testing.iface.ITestCellWidgetBase;

/**
 * Base class for instances of <strong>TestCellWidgetClass</strong>.
 * All 'not inherited' properties are initialized by methods
 * named 'initXYZ', which in turn are invoked by 
 * <strong>TestCellWidget.create()</strong>.
 */

public abstract class TestCellWidgetBase 
   extends CellWidget 
   implements ITestCellWidgetBase
{

   /**
    * Empty because this class adds no properties. create() still calls it in the init sequence.
    */
   protected final void initTestCellWidgetProperties()
   {

   }

   /**
    * The cast assumes every instance is a TestCellWidget, which holds for objects from create()
    * and allocate().
    */
   @Override
   public TestCellWidget clone()
   {
      return (new ObjectCloner()).cloneObject(((TestCellWidget)( this )));
   }

   @Override
   public TestCellWidgetClass< ? extends TestCellWidget > getDefinition()
   {
      return TestCellWidgetClass.CLASS_DEFINITION;
   }

   protected TestCellWidgetBase()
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
