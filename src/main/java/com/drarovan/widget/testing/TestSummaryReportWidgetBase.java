/*
 * Abstract base that supplies the summary widget's reflection hooks: cloning, class definition
 * lookup and invariant checking, each handed to shared infrastructure.
 */
package com.drarovan.widget.testing;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.testing.iface.ITestSummaryReportWidgetBase;

public abstract class TestSummaryReportWidgetBase extends CellWidget implements ITestSummaryReportWidgetBase  {
  protected TestSummaryReportWidgetBase() {}
  protected final void initTestSummaryReportWidgetProperties() {}

  
  @Override
  public TestSummaryReportWidget clone() {
    // Because of the cast, cloning only works when this object is a TestSummaryReportWidget.
    return new ObjectCloner().cloneObject((TestSummaryReportWidget)this);
  }

  @Override
  public TestSummaryReportWidgetClass<? extends TestSummaryReportWidget> getDefinition() {
    return TestSummaryReportWidgetClass.CLASS_DEFINITION;
  }
  
  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
