/*
 * Abstract base for the check widget that ties it to its reflection class definition, clones by
 * passing the instance to ObjectCloner, and delegates invariant checking to CellWidget.
 * TestCheckWidget calls its empty property initialiser during layout.
 */
package com.drarovan.widget.testing;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.testing.iface.ITestCheckWidgetBase;

public abstract class TestCheckWidgetBase extends CellWidget implements ITestCheckWidgetBase {

  protected TestCheckWidgetBase() {}



  protected final void initTestCheckWidgetProperties() {}



  @Override
  public TestCheckWidget clone() {
    // The cast assumes this instance is a TestCheckWidget.
    return new ObjectCloner().cloneObject((TestCheckWidget)this);
  }



  @Override
  public TestCheckWidgetClass<? extends TestCheckWidget> getDefinition() {
    return TestCheckWidgetClass.CLASS_DEFINITION;
  }



  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }


}
