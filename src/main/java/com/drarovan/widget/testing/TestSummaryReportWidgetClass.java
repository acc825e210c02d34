/*
 * Reflection descriptor for the summary widget, registered as
 * testing_widgets.test_summary_report_widget with a fixed numeric ID. Its single shared
 * CLASS_DEFINITION adds no members or invariants beyond those of CellWidgetClass.
 */
package com.drarovan.widget.testing;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class TestSummaryReportWidgetClass<T extends TestSummaryReportWidget> extends CellWidgetClass<T> {
  public static final String CLASS_NAME = "test_summary_report_widget";
  public static final String FULL_CLASS_NAME = "testing_widgets" + "." + CLASS_NAME;
  public static final int CLASS_ID = 3342;
  @SuppressWarnings("unchecked") public static final TestSummaryReportWidgetClass<TestSummaryReportWidget> CLASS_DEFINITION = new TestSummaryReportWidgetClass<>();

  private TestSummaryReportWidgetClass() {
    this(CLASS_NAME, CLASS_ID);
  }

  /**
   * Protected so that subclass descriptors can pass their own name and ID.
   */
  protected TestSummaryReportWidgetClass(final String name, final int id) {
    super(name, id);
  }

  @Override
  public void initParentClass() {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(final List<MemberDefinition> members) {
    super.doAddMembers(members);
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class<? extends TestSummaryReportWidget> getJavaClass() { return TestSummaryReportWidget.class; }

  /**
   * Returns an uninitialised instance; the report content is built only by
   * initTestSummaryReportWidget.
   */
  @Override
  protected TestSummaryReportWidget allocate() { return new TestSummaryReportWidget(); }
}
