/*
 * Builds a read-only, vertically stacked view of a TestSummaryReport. The create factory runs
 * initTestSummaryReportWidget, which puts the report's text summary first. It then appends one
 * section for each non-empty category: crashed, regressed and failed tests, new assertions, and
 * for every assertion kind the assertions that caused errors and then warnings. Each section is a
 * header label with the item count, followed by one row per item. Test rows come from
 * createTestWidget and assertion rows from AssertionInfoWidget.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.test.client.TestOrTestNode;
import com.drarovan.base.test.client.TestSummaryReport;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.testing.iface.ITestSummaryReportWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;

import java.util.EnumSet;
import java.util.List;

public class TestSummaryReportWidget extends TestSummaryReportWidgetBase implements ITestSummaryReportWidget {
  /**
   * Initialisation runs before afterConstruction; the invariant check sits inside an assert, so it
   * only runs when Java assertions are enabled.
   */
  public static TestSummaryReportWidget create(TestSummaryReport testSummaryReport) {
    final TestSummaryReportWidget object = new TestSummaryReportWidget();
    object.initTestSummaryReportWidget(testSummaryReport);
    object.afterConstruction();
    assert TestingWidgetsModule.check(object.isInvariantValid());
    return object;
  }

  protected  TestSummaryReportWidget() {}

  private TestSummaryReport mTestSummaryReport;

  /**
   * Base cell initialisation runs before this class's property setup and before any child is
   * built; the whole layout is built once, here, from the report passed in.
   */
  protected final void initTestSummaryReportWidget(TestSummaryReport testSummaryReport) {
    mTestSummaryReport = testSummaryReport;
    super.initCellWidget();
    initTestSummaryReportWidgetProperties();

    BoxWidget mainBox = BoxWidget.createVertical();

    // An empty InfoType set asks for the summary with no optional info types.
    final String theText = testSummaryReport.getSummary(EnumSet.noneOf(TestSummaryReport.InfoType.class));
    MultiLineTextInputWidget summary = MultiLineTextInputWidget.create(theText);
    // Read-only but selectable, so the summary text can be selected but not edited; its height
    // follows the preferred-length policy.
    summary.setIsReadOnly(true);
    summary.setCanBeSelectedWhenReadOnly(true);
    summary.setHeightResizePolicy(PreferredLengthPolicy.getInstance());

    mainBox.addChildWidget(summary);

    {
      // A section is skipped entirely when its list is empty, so a clean report shows only the
      // summary; for example, 2 crashed tests give the header "2 tests crashed the application"
      // followed by two test rows.
      List<TestOrTestNode> testsThatCrashed = testSummaryReport.getTestsThatCrashed();
      if (!testsThatCrashed.isEmpty()) {
        mainBox.addChildWidget(TextLabelWidget.createLight(String.valueOf(testsThatCrashed.size()) + " tests crashed the application"));
        for (TestOrTestNode test : testsThatCrashed) {
          mainBox.addChildWidget(createTestWidget(test));
        }
      }
    }

    {
      // Tests that have regressed
      List<TestOrTestNode> testsThatRegressed = testSummaryReport.getTestsThatRegressed();
      if (!testsThatRegressed.isEmpty()) {
        // Later sections are set off from earlier content by a 10-unit gap whenever the box
        // already holds children.
        if (mainBox.getChildWidgetCount() > 0) {
          mainBox.addGap(10);
        }

        mainBox.addChildWidget(TextLabelWidget.createLight(String.valueOf(testsThatRegressed.size()) + " tests regressed!"));
        for (TestOrTestNode test : testsThatRegressed) {
          mainBox.addChildWidget(createTestWidget(test));
        }
      }
    }

    {
      List<TestSummaryReport.AssertionInfo> newAssertions = testSummaryReport.getNewAssertions();
      if (!newAssertions.isEmpty()) {
        if (mainBox.getChildWidgetCount() > 0) {
          mainBox.addGap(10);
        }
        mainBox.addChildWidget(TextLabelWidget.createLight(String.valueOf(newAssertions.size()) + " assertions are new"));
        for (TestSummaryReport.AssertionInfo assertionInfo : newAssertions) {
          mainBox.addChildWidget(AssertionInfoWidget.create(assertionInfo));
        }
      }
    }

    {
      List<TestOrTestNode> testsThatFailed = testSummaryReport.getTestsThatFailed();
      if (!testsThatFailed.isEmpty()) {
        if (mainBox.getChildWidgetCount() > 0) {
          mainBox.addGap(10);
        }

        mainBox.addChildWidget(TextLabelWidget.createLight(String.valueOf(testsThatFailed.size()) + " tests failed"));
        for (TestOrTestNode test : testsThatFailed) {
          mainBox.addChildWidget(createTestWidget(test));
        }
      }
    }

    {
      // Goes through the assertion kinds in enum declaration order, giving each kind an errors
      // section and then a warnings section, headed with the kind's name.
      TestSummaryReport.AssertionInfoKind[] kinds = TestSummaryReport.AssertionInfoKind.values();

      for (TestSummaryReport.AssertionInfoKind kind : kinds) {
        {
          List<? extends TestSummaryReport.AbstractAssertionInfo> assertionsCausingErrors = kind.getAssertionsCausingErrors(testSummaryReport);
          if (!assertionsCausingErrors.isEmpty()) {
            if (mainBox.getChildWidgetCount() > 0) {
              mainBox.addGap(10);
            }

            mainBox.addChildWidget(TextLabelWidget.createLight(String.valueOf(assertionsCausingErrors.size()) + " " + kind.getName() + " assertions caused errors in tests"));
            for (TestSummaryReport.AbstractAssertionInfo assertionInfo : assertionsCausingErrors) {
              mainBox.addChildWidget(AssertionInfoWidget.create(assertionInfo));
            }
          }
        }

        {
          List<? extends TestSummaryReport.AbstractAssertionInfo> assertionsCausingWarnings = kind.getAssertionsCausingWarnings(testSummaryReport);
          if (!assertionsCausingWarnings.isEmpty()) {
            if (mainBox.getChildWidgetCount() > 0) {
              mainBox.addGap(10);
            }

            mainBox.addChildWidget(TextLabelWidget.createLight(String.valueOf(assertionsCausingWarnings.size()) + " " + kind.getName() + " assertions caused warnings in tests"));
            for (TestSummaryReport.AbstractAssertionInfo assertionInfo : assertionsCausingWarnings) {
              mainBox.addChildWidget(AssertionInfoWidget.create(assertionInfo));
            }
          }
        }
      }
    }

    setChildWidget(mainBox);
  }

  /**
   * Wraps one test in a TestCellWidget whose child is a bordered row: the test path on the left,
   * an elastic gap, then the first error summary on the right.
   */
  private Widget createTestWidget(TestOrTestNode test) {
    TestCellWidget testWidget = TestCellWidget.create(test);

    BoxWidget box = BoxWidget.createHorizontal();
    box.addChildWidget(TextLabelWidget.createLight(test.getTestPath()));
    box.addElasticGap(20);

    // truncateSummary keeps the text up to the second newline and turns newlines into spaces, so
    // "a\nb\nc" becomes "a b"; text with fewer than two newlines passes through unchanged, and the
    // label then truncates any overflow on the right.
    TruncatingTextLabelWidget reason = TruncatingTextLabelWidget.createLight(TestWidgetUtilities.truncateSummary(test.getFirstErrorSummary()));
    reason.setTextTruncationMode(TextTruncationMode.RIGHT);
    box.addChildWidget(reason);

    BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(box, 3);
    borderedCellWidget.setBackgroundColor(getColorTheme().getPanelBodyColor());

    testWidget.setChildWidget(borderedCellWidget);
    return testWidget;
  }
}
