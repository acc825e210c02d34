/*
 * Cell widget summarising one failed assertion across a test run. Its row shows where the
 * assertion is located and how often it was hit across how many tests. A selection click copies
 * and prints the first failure's stack trace. The context menu selects one of up to 20 affected
 * tests, runs them all, copies their names, or, for ".beginDoMethod" locations, copies the first
 * non-"do" caller frames. Selecting a test goes through the enclosing TestRunnerWidget.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.test.client.TestOrTestNode;
import com.drarovan.base.test.client.TestSummaryReport;
import com.drarovan.base.test.protocol.AbstractAssertionFailedCheck;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.testing.iface.IAssertionInfoWidget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssertionInfoWidget
   extends AssertionInfoWidgetBase 
   implements IAssertionInfoWidget
{

   /**
    * The order matters: init fills the fields and the child widgets before afterConstruction runs,
    * and the invariant is asserted only after both.
    */
   public static AssertionInfoWidget create(TestSummaryReport.AbstractAssertionInfo<? extends AbstractAssertionFailedCheck> assertionInfo)
   {
      AssertionInfoWidget result = new AssertionInfoWidget();
      result.initAssertionInfoWidget(assertionInfo);
      result.afterConstruction();
      assert TestingWidgetsModule.check(result.isInvariantValid());
      return result;
   }

   private TestSummaryReport.AbstractAssertionInfo<? extends AbstractAssertionFailedCheck> mAssertionInfo;

   protected AssertionInfoWidget()
   {
      super();
   }

   protected final void initAssertionInfoWidget(
      TestSummaryReport.AbstractAssertionInfo<? extends AbstractAssertionFailedCheck> assertionInfo)
   {
      mAssertionInfo = assertionInfo;
      super.initCellWidget();
      initAssertionInfoWidgetProperties();
      
      BoxWidget mainBox = BoxWidget.createHorizontal();
      TruncatingTextLabelWidget location = TruncatingTextLabelWidget.createLight(assertionInfo.getLocation());
      location.setTextTruncationMode(TextTruncationMode.RIGHT);
      mainBox.addChildWidget(location);
      mainBox.addElasticGap();
      // The label shows the hit count followed by the number of tests; for example, 7 hits across
      // 3 tests reads "7 (3 tests)", and the elastic gap above pushes it to the far end of the
      // row.
      mainBox.addChildWidget(TextLabelWidget.createLight(assertionInfo.getHitCount() + " (" + assertionInfo.getTests().size() + " tests)"));
      BorderedCellWidget bw = BorderedCellWidget.create(mainBox, 3);
      bw.setIsHorizExpandable(true);
      bw.setBackgroundColor(getColorTheme().getPanelBodyColor());
      setChildWidget(bw);
   }

   public TestSummaryReport.AbstractAssertionInfo<? extends AbstractAssertionFailedCheck> getAssertionInfo()
   {
      return mAssertionInfo;
   }

   @Override
   protected boolean wantsContextMenu()
   {
      return true;
   }

   @Override
   protected void addContextMenuItems(MenuWidget menu, double x, double y, Modifiers modifiers)
   {
      List<TestOrTestNode> tests = mAssertionInfo.getTests();
      int count = 0;
      for (TestOrTestNode test : tests)
      {
         // The limit is checked before an item is added, so with 25 tests only the first 20
         // appear.
         if (count == 20)
         {
            break;
         }
         menu.addMenuItem(test.getTestPath(), () -> selectTest(test));
         count++;
      }

      menu.addSeparator();

      menu.addMenuItem("Run All Tests Where This Assertion Failed", this::runAllTests);
      menu.addMenuItem("Copy All Test Names Where This Assertion Failed",
         this::copyAllTestNamesWhereAssertionFailed);
      // This extra item is offered only when the first failed check's location contains
      // ".beginDoMethod".
      String location = mAssertionInfo.getFirstAssertionFailedCheck().getLocation();
      if (location.contains(".beginDoMethod"))
      {
         menu.addMenuItem("Copy problematic locations", this::copyProblematicLocationsWhenBeginningDoMethod);
      }
   }

   /**
    * For every check failing at the first check's location, keeps the first stack frame whose
    * method name does not start with "do". The distinct frames are joined one per line and placed
    * on the default display's clipboard.
    */
   private void copyProblematicLocationsWhenBeginningDoMethod()
   {
      String location = mAssertionInfo.getFirstAssertionFailedCheck().getLocation();
      List<String> problemLocations = new ArrayList<>();
      for (TestOrTestNode test : mAssertionInfo.getTests())
      {
         for (Check check : (List<Check>)(List)test.getChecks().getValue())
         {
            if (check instanceof AbstractAssertionFailedCheck)
            {
               if (((AbstractAssertionFailedCheck)check).getLocation().equals(location))
               {
                  String stackTrace = check.getStackTrace();
                  String[] lines = StringUtilities.separateString(stackTrace, "\n", false);
                  // Index 0 of the split trace is never examined; frames are read from the second
                  // line onward.
                  for (int i = 1; i < lines.length; i++)
                  {
                     String line = lines[i];
                     if (line.contains("RamonaDebugUtilities"))
                     {
                        continue;
                     }
                     // The method name is the text between the last '.' before the last '(' and
                     // that '('; for example, "at p.Foo.doRun(Foo.java:12)" yields "doRun" and is
                     // skipped, while "at p.Foo.build(Foo.java:5)" yields "build" and is recorded.
                     int methodNameEnd = line.lastIndexOf('(');
                     int methodNameStart = line.lastIndexOf('.', methodNameEnd) + 1;
                     String methodName = line.substring(methodNameStart, methodNameEnd);
                     if (methodName.startsWith("do"))
                     {
                        // a method whose name starts with "do" is acceptable:
                        // keep looking at the next stack frame.
                        continue;
                     }
                     else
                     {
                        // the first method whose name doesn't start with "do"
                        // is considered to be a problem location.
                        if (!problemLocations.contains(line))
                        {
                           problemLocations.add(line);
                        }
                        // Only the first non-"do" frame of each check counts.
                        break;
                     }
                  }
               }
            }
         }
         
      }
      // Every location ends with "\n", including the last one; if nothing is found, the clipboard
      // receives an empty string.
      StringBuilder s = new StringBuilder();
      for (String problemLocation : problemLocations)
      {
         s.append(problemLocation);
         s.append("\n");
      }
      String problemLocationsString = s.toString();
      GUIApplication.getInstance().getDefaultDisplay().getClipboard().setText(problemLocationsString);
   }

   @Override
   protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers,
      int priorClickCount)
   {
      // Only the selection button, with a non-empty stack trace on the first failed check, gets
      // the custom interaction; every other case falls through to the inherited behaviour.
      if (button == MouseButton.SELECTION)
      {
         final AbstractAssertionFailedCheck assertion = mAssertionInfo.getFirstAssertionFailedCheck();
         String stackTrace = assertion.getStackTrace();
         if (stackTrace != null && !stackTrace.isEmpty())
         {
            return new MouseInteraction()
            {
               @Override
               protected void interactionStarted()
               {
                  super.interactionStarted();
                  if (stackTrace != null && !stackTrace.isEmpty())
                  {
                     TestRunnerWidget.copyAndPrint(AssertionInfoWidget.this, stackTrace);
                  }
               }
            };
         }
      }
      return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
   }

   private void runAllTests()
   {
      List<TestOrTestNode> tests = mAssertionInfo.getTests();
      for (TestOrTestNode test : tests)
      {
         test.run(null);
      }
   }

   private void copyAllTestNamesWhereAssertionFailed()
   {
      // Stream.toList returns an unmodifiable list, so the names are copied into an ArrayList
      // before sorting.
      List<String> testNames = new ArrayList<>(mAssertionInfo.getTests().stream()
         .map(t -> t.getTestPath()).toList());
      // For example, "b.T2" and "a.T1" are copied as "a.T1\nb.T2\n".
      Collections.sort(testNames);
      StringBuilder s = new StringBuilder();
      for (String testName : testNames)
      {
         s.append(testName);
         s.append('\n');
      }
      TestRunnerWidget.copyAndPrint(this, s.toString());
   }

   private void selectTest(TestOrTestNode test)
   {
      // Finds this test's own check matching the first failed check, which is asserted to exist.
      final AbstractAssertionFailedCheck assertion = test.getEquivalentAssertionFailedCheck(
         mAssertionInfo.getFirstAssertionFailedCheck());
      assert GuiToolkitCoreProject.nick(assertion != null);
      String stackTrace = assertion.getStackTrace();
      if (!stackTrace.isEmpty())
      {
         TestRunnerWidget.copyAndPrint(this, stackTrace);
      }
      // An enclosing TestRunnerWidget is required, because it receives the selection.
      TestRunnerWidget testRunnerWidget = this.getAncestorWidgetOfType(TestRunnerWidget.class);
      testRunnerWidget.setSelectedTest(test);
   }

}
