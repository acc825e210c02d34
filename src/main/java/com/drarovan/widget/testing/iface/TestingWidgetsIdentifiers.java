/*
 * Holds the numeric IDs and string names for six widget classes, with one nested constant holder
 * per class. Every holder gives a class ID, a short name, and a full name built from the
 * "testing_widgets" prefix, a dot and the short name. The test icon and test runner holders also
 * give an ID and a name for each attribute, matching the attributes declared in
 * ITestIconWidgetBase and ITestRunnerWidgetBase.
 */
package com.drarovan.widget.testing.iface;

public final class TestingWidgetsIdentifiers
{
	public static final class AssertionInfoWidgetIds
	{
		public static final int CLASS_ID = 3343;

		public static final String CLASS_NAME = "assertion_info_widget";

		public static final String FULL_CLASS_NAME = "testing_widgets.assertion_info_widget";
	}

	public static final class TestCellWidgetIds
	{
		public static final int CLASS_ID = 3345;

		public static final String CLASS_NAME = "test_cell_widget";

		public static final String FULL_CLASS_NAME = "testing_widgets.test_cell_widget";
	}

	public static final class TestIconWidgetIds
	{
		public static final int CLASS_ID = 2409;

		public static final String CLASS_NAME = "test_icon_widget";

		public static final String FULL_CLASS_NAME = "testing_widgets.test_icon_widget";

		/**
		 * Each attribute ID is paired with the name constant that follows it; change both together
		 * so the ID and the name keep describing the same attribute.
		 */
		public static final int HAS_BEEN_RUN_ID = 8489;

		public static final String HAS_BEEN_RUN_NAME = "has_been_run";

		public static final int PASSED_ID = 8490;

		public static final String PASSED_NAME = "passed";

		public static final int RUNNING_ID = 8491;

		public static final String RUNNING_NAME = "running";
	}

	public static final class TestSummaryReportWidgetIds
	{
		public static final int CLASS_ID = 3342;

		public static final String CLASS_NAME = "test_summary_report_widget";

		public static final String FULL_CLASS_NAME = "testing_widgets.test_summary_report_widget";
	}

	public static final class TestCheckWidgetIds
	{
		public static final int CLASS_ID = 3281;

		public static final String CLASS_NAME = "test_check_widget";

		public static final String FULL_CLASS_NAME = "testing_widgets.test_check_widget";
	}

	public static final class TestRunnerWidgetIds
	{
		public static final int CLASS_ID = 2410;

		public static final String CLASS_NAME = "test_runner_widget";

		public static final String FULL_CLASS_NAME = "testing_widgets.test_runner_widget";

		/**
		 * These three ID and name pairs correspond to isTestRunning, shouldAutoSelectFinishedTests
		 * and selectedTest in ITestRunnerWidgetBase.
		 */
		public static final int IS_TEST_RUNNING_ID = 8492;

		public static final String IS_TEST_RUNNING_NAME = "is_test_running";

		public static final int SHOULD_AUTO_SELECT_FINISHED_TESTS_ID = 9665;

		public static final String SHOULD_AUTO_SELECT_FINISHED_TESTS_NAME = "should_auto_select_finished_tests";

		public static final int SELECTED_TEST_ID = 9860;

		public static final String SELECTED_TEST_NAME = "selected_test";
	}
}
