/*
 * Cell widget tied to one test or test node. A double-click, labelled "Select test", makes it the
 * selected test of the enclosing TestRunnerWidget, and the context menu's "Run Test" item runs it.
 * The test is stored once during init, and both actions read it.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.test.client.TestOrTestNode;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.testing.iface.ITestCellWidget;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;

public class TestCellWidget
   extends TestCellWidgetBase 
   implements ITestCellWidget
{

   /**
    * Same order as the other widgets here: init first, then afterConstruction, then the invariant
    * assertion.
    */
   public static TestCellWidget create(TestOrTestNode test)
   {
      TestCellWidget result = new TestCellWidget();
      result.initTestCellWidget(test);
      result.afterConstruction();
      assert TestingWidgetsModule.check(result.isInvariantValid());
      return result;
   }

   private TestOrTestNode mTest;

   protected TestCellWidget()
   {
      super();
   }

   protected final void initTestCellWidget(TestOrTestNode test)
   {
      mTest = test;
      super.initCellWidget();
      initTestCellWidgetProperties();
   }

   public TestOrTestNode getTest()
   {
      return mTest;
   }

   @Override
   protected DoubleClickAction getDoubleClickAction(double x, double y, Modifiers modifiers,
      InputDevice inputDevice)
   {
      // The click position and modifiers are ignored, so every double-click selects this test.
      return new DoubleClickAction("Select test", (e) -> selectTest());
   }

   @Override
   protected boolean wantsContextMenu()
   {
      return true;
   }

   @Override
   protected void addContextMenuItems(MenuWidget menu, double x, double y, Modifiers modifiers)
   {
      menu.addMenuItem("Run Test", this::runTest);
   }

   private void selectTest()
   {
      // An enclosing TestRunnerWidget is required to receive the selection.
      TestRunnerWidget testRunnerWidget = this.getAncestorWidgetOfType(TestRunnerWidget.class);
      testRunnerWidget.setSelectedTest(mTest);
   }

   private void runTest()
   {
      // The test runs with a null argument, the same as "Run All Tests" in the assertion widget.
      mTest.run(null);
   }

}
