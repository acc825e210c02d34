/*
 * Builds an interactive panel for a TestExecutor: a toolbar, a splitter with the test tree on the
 * left and a detail pane for the tree cursor's test on the right, and a status line of live
 * counts. initTestRunnerWidget binds widget attributes to the executor's values through automate,
 * so buttons, toggles and counts track the executor without polling. The widget registers itself
 * as a listener on both the executor and the tree cursor, and dispose unregisters both. When a
 * test finishes, the widget collapses passed subtrees or selects the finished test. The context
 * menu and file dialogs turn user choices into executor calls for running, copying,
 * auto-correcting, loading and saving results.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.test.client.DrarovanTestResultsFileType;
import com.drarovan.base.test.client.BooleanTestExecutorOption;
import com.drarovan.base.test.client.Test;
import com.drarovan.base.test.client.TestClient;
import com.drarovan.base.test.client.TestExecutor;
import com.drarovan.base.test.client.TestExecutorListener;
import com.drarovan.base.test.client.TestExecutorOption;
import com.drarovan.base.test.client.TestNode;
import com.drarovan.base.test.client.TestOrTestNode;
import com.drarovan.base.test.client.TestSummaryReport;
import com.drarovan.base.test.client.TestTreeModel;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.util.TimeFormatUtilities;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.adapt.BooleanNotValue;
import com.drarovan.base.values.adapt.StringFunctionValue;
import com.drarovan.base.values.adapt.string.ConcatenatedStringValue;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.menu.ActionMenuItemWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.splitter.SplitterResizeMode;
import com.drarovan.widget.splitter.SplitterWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.structure.DynamicCellWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.testing.iface.ITestRunnerWidget;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreeContextMenuHandler;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.tree.TreeSelection;
import com.drarovan.widget.tree.TreeWidget;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

/**
 * A widget that shows a {@link TestExecutor} visually.
 */
public class TestRunnerWidget extends TestRunnerWidgetBase
		implements ITestRunnerWidget, TreeContextMenuHandler, EventListener<ValueChangedEvent<TreePath>>,
		TestExecutorListener {
	/**
	 * Action type for opening a test runner, created with telemetry enabled.
	 */
	public static final ActionType OPEN_TEST_RUNNER_ACTION_TYPE =
			new ActionType("open_test_runner", "action/test_runner.svg", false).enableTelemetry();

	/**
	 * Factory that performs the required call order: the protected constructor, then
	 * initTestRunnerWidget, then afterConstruction.
	 */
	public static TestRunnerWidget create(TestExecutor testExecutor) {
		TestRunnerWidget object = new TestRunnerWidget();
		object.initTestRunnerWidget(testExecutor);
		object.afterConstruction();
		// This check runs only when assertions are enabled.
		assert GuiToolkitCoreProject.claes(object.isInvariantValid());
		return object;
	}

	/**
	 * Set once in initTestRunnerWidget; the listener callbacks, toolbar actions and menu actions
	 * all send their work to this executor.
	 */
	private TestExecutor mTestExecutor;
	private TreeWidget mTreeWidget;

	protected TestRunnerWidget() {
	}

	/**
	 * Order matters here: cell setup and properties come first, the executor is stored before
	 * addToolbarWidgets reads it, and the tree is built before its cursor listener is added.
	 */
	protected final void initTestRunnerWidget(TestExecutor testExecutor) {
		super.initCellWidget();
		initTestRunnerWidgetProperties();

		mTestExecutor = testExecutor;
		mTestExecutor.addListener(this);

		// Keeps the running attribute following the executor's running flag; the run and stop
		// buttons and the context-menu Run items take their enabled state from this attribute.
		automate(getIsTestRunningAttribute(), testExecutor.getIsRunningTestsValue());

		mTreeWidget = TreeWidget.create();
		mTreeWidget.setShowRoot(true);
		// Gives the tree a 7-unit border that expands both ways, so the dark background fills the
		// scroller even when the tree is small.
		BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(mTreeWidget, 7);
		borderedCellWidget.setIsHorizExpandable(true);
		borderedCellWidget.setIsVertExpandable(true);
		borderedCellWidget.setBackgroundColor(getColorTheme().getDarkHoleColor());

		ModernScrollerWidget treeScrollerWidget = ModernScrollerWidget.create(borderedCellWidget);

		TreeColumn main = TreeColumn.create("main", true);
		// The casts fix the lambda's generic type; each row's view widget is built per
		// TestOrTestNode by createMainColumnWidget.
		main.setViewWidgetFactory((WidgetFactory<TestOrTestNode>) t -> createMainColumnWidget(t));
		main.setLabelProvider((LabelProvider<Test>) test -> new ConstantStringValue(test.toString()));
		mTreeWidget.addColumn(main);

		// Setting preferred, minimum and maximum width to the same 64 fixes the time column at 64
		// wide.
		TreeColumn time = TreeColumn.create("time", false);
		time.setPreferredWidth(64);
		time.setMaximumWidth(64);
		time.setMinimumWidth(64);
		time.setViewWidgetFactory((WidgetFactory<TestOrTestNode>) t -> createTimeColumnWidget(t));
		mTreeWidget.addColumn(time);

		// The model wraps the executor's root test; expandAll runs after it so every existing node
		// is present to expand.
		mTreeWidget.setDataModel(new TestTreeModel(testExecutor.getRootTest()));

		mTreeWidget.expandAll();
		mTreeWidget.setContextMenuHandler(this);
		// Cursor moves call eventOccurred on this widget; dispose removes this listener again.
		mTreeWidget.getSelection().getCursor().addListener(this);

		DynamicCellWidget testDetailsCell = DynamicCellWidget.create();
		testDetailsCell.setWidgetFactory((WidgetFactory<TestOrTestNode>) test -> createDetailWidget(test));
		testDetailsCell.setNullDataModelWidget(createNullDetailWidget());
		// The detail cell's data model follows the selected-test attribute; when that is null, the
		// placeholder from createNullDetailWidget is shown instead.
		automate(testDetailsCell.getDataModelProperty(), getSelectedTestAttribute());

		SplitterWidget splitterWidget =
				SplitterWidget.create(Orientation.HORIZONTAL, treeScrollerWidget, testDetailsCell);
		// The splitter sets the tree pane's size, and 400 is its starting width.
		splitterWidget.setResizeMode(SplitterResizeMode.SPLITTER_SETS_FIRST_SIZE);
		splitterWidget.setBackgroundColor(getColorTheme().getLightHoleColor());
		splitterWidget.setSplitterPosition(400);

		// mToolbarBox already exists here because its field initializer runs during construction,
		// before this method is called.
		mToolbarBox.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_TOOLBAR);
		addToolbarWidgets();
		BorderedCellWidget toolbarBorder = BorderedCellWidget.create(mToolbarBox, 3);
		toolbarBorder.setIsHorizExpandable(true);
		toolbarBorder.setBackgroundColor(getColorTheme().getLightHoleColor());

		// Each count is a live value, so the status text rebuilds when any count changes, for
		// example "Total Tests: 10        Passed: 7 ...".
		StringValue statusMessageValue = new ConcatenatedStringValue("Total Tests: ",
				testExecutor.getTotalTestCountValue(), "        Passed: ", testExecutor.getPassedTestCountValue(),
				"        Failed: ", testExecutor.getFailedTestCount(), "        Queued: ",
				testExecutor.getQueuedTestCountValue(), "        Running: ", testExecutor.getRunningTestCountValue(),
				"        Clients: ", testExecutor.getConnectedClientCountValue());

		TextLabelWidget statusMessage = TextLabelWidget.createLight(statusMessageValue);
		// Stacks toolbar, splitter and status line vertically with no gap.
		setChildWidget(BoxWidget.wrapInVerticalBox(0, toolbarBorder, splitterWidget,
				BorderedCellWidget.create(statusMessage, 3)));
	}

	public TestExecutor getTestExecutor() {
		return mTestExecutor;
	}

	/**
	 * Puts the text on the display's clipboard and also echoes it to standard error; every copy
	 * action in the context menu goes through here.
	 */
	static void copyAndPrint(Widget source, String text) {
		source.getDisplay().getClipboard().setText(text);
		System.err.println(text);
	}

	@Override
	public void dispose() {
		// Both listeners are removed before the superclass disposes, so neither the cursor nor the
		// executor keeps calling back into this widget.
		mTreeWidget.getSelection().getCursor().removeListener(this);
		mTestExecutor.removeListener(this);
		super.dispose();
	}

	/**
	 * Placeholder shown in the detail pane while no test is selected.
	 */
	private Widget createNullDetailWidget() {
		TextLabelWidget textLabelWidget = TextLabelWidget.createLight("No Test Selected");
		textLabelWidget.setAlignment(CornerEdgeOrCenter.CENTER);
		ExpandableCellWidget expandableCellWidget = ExpandableCellWidget.create(textLabelWidget, true, true);
		expandableCellWidget.setBackgroundColor(getColorTheme().getMediumHoleColor());
		return expandableCellWidget;
	}

	/**
	 * Lays out one of three bodies: a test node shows its checks followed by a summary report; a
	 * test with a non-empty client name shows "Run on <client>" above its checks; any other test
	 * shows its checks alone. The test path label always sits on top, and the result is bordered
	 * and scrollable.
	 */
	private Widget createDetailWidget(TestOrTestNode testOrNode) {
		DynamicBoxWidget checksBox = DynamicBoxWidget.createVertical();
		checksBox.setGap(2);
		// The factory captures testOrNode, so each check widget knows which test owns it; one
		// widget per entry of getChecks.
		checksBox.setWidgetFactory(c -> createCheckWidget(testOrNode, (Check) c));
		checksBox.setDataModel(testOrNode.getChecks());
		Widget contents = checksBox;

		if (testOrNode instanceof TestNode) {
			BoxWidget contentsBox = BoxWidget.createVertical();
			contentsBox.addChildWidget(checksBox);
			TestSummaryReport report = testOrNode.createTestSummaryReport();
			TestSummaryReportWidget reportWidget = TestSummaryReportWidget.create(report);
			contentsBox.addChildWidget(reportWidget);
			contents = contentsBox;
		} else {
			Test test = (Test) testOrNode;
			String clientNameTestWasRunOn = test.getClientNameTestWasRunOn();
			if (!clientNameTestWasRunOn.isEmpty()) {
				BoxWidget contentsBox = BoxWidget.createVertical();
				contentsBox.addChildWidget(TextLabelWidget.createLight("Run on " + clientNameTestWasRunOn));
				contentsBox.addChildWidget(checksBox);
				contents = contentsBox;
			}
		}

		TextLabelWidget testPath = TextLabelWidget.createLight(testOrNode.getTestPath());
		BoxWidget mainBox = BoxWidget.createVertical();
		mainBox.addChildWidget(testPath);
		mainBox.addChildWidget(contents);
		BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(mainBox, 2);
		borderedCellWidget.setIsHorizExpandable(true);
		borderedCellWidget.setIsVertExpandable(true);
		borderedCellWidget.setBackgroundColor(getColorTheme().getMediumHoleColor());
		return ModernScrollerWidget.create(borderedCellWidget);
	}

	/**
	 * Overridable hook for the widget shown for a single check.
	 */
	protected Widget createCheckWidget(TestOrTestNode test, Check check) {
		return TestCheckWidget.create(test, check);
	}

	/**
	 * Adds groups in order: run/stop/refresh, load/load-previous/save, the Follow toggle, the
	 * behaviour toggles, then one widget per executor option. Subclasses may override this to
	 * change the toolbar.
	 */
	protected void addToolbarWidgets() {
		HardCornerBoxWidget hcBox = HardCornerBoxWidget.createHorizontal();
		PushButtonWidget runTestsButton = PushButtonWidget.create();
		runTestsButton.setIconName("transport_play.svg");
		runTestsButton.setClickedRunnable(this::runAllTests);
		runTestsButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		runTestsButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		// Run is enabled only while no tests are running, and Stop only while tests are running,
		// because both use the same attribute, one inverted.
		automate(runTestsButton.getIsEnabledAttribute(), new BooleanNotValue(getIsTestRunningAttribute()));
		hcBox.addChildWidget(runTestsButton);

		PushButtonWidget stopButton = PushButtonWidget.create("");
		stopButton.setIconName("transport_stop.svg");
		stopButton.setClickedRunnable(this::stopTests);
		stopButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		stopButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		automate(stopButton.getIsEnabledAttribute(), getIsTestRunningAttribute());
		hcBox.addChildWidget(stopButton);

		PushButtonWidget refreshButton = PushButtonWidget.create("");
		refreshButton.setIconName("refresh.svg");
		// Refresh calls the executor directly and has no enabled binding, so it stays clickable
		// during a run.
		refreshButton.setClickedRunnable(mTestExecutor::refreshTestHierarchy);
		refreshButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		refreshButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		hcBox.addChildWidget(refreshButton);
		addToolbarWidget(hcBox);

		hcBox = HardCornerBoxWidget.createHorizontal();
		PushButtonWidget loadStateButton = PushButtonWidget.create();
		loadStateButton.setIconName("action/open.svg");
		loadStateButton.setTooltipText("Load test results");
		loadStateButton.setClickedRunnable(this::loadTestResults);
		loadStateButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		loadStateButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		hcBox.addChildWidget(loadStateButton);

		PushButtonWidget loadPrevStateButton = PushButtonWidget.create();
		loadPrevStateButton.setIconName("action/open.svg");
		loadPrevStateButton.setTooltipText("Load previous test results");
		loadPrevStateButton.setClickedRunnable(this::loadPreviousTestResults);
		loadPrevStateButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		loadPrevStateButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		hcBox.addChildWidget(loadPrevStateButton);

		PushButtonWidget saveStateButton = PushButtonWidget.create();
		saveStateButton.setIconName("action/save.svg");
		saveStateButton.setTooltipText("Save test results");
		saveStateButton.setClickedRunnable(this::saveTestResults);
		saveStateButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		saveStateButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		hcBox.addChildWidget(saveStateButton);
		addToolbarWidget(hcBox);

		PushToggleButtonWidget follow = PushToggleButtonWidget.create("Follow");
		follow.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		follow.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		// The toggle and the auto-select-finished-tests attribute are bound together through
		// automate.
		automate(follow.getIsSelectedAttribute(), getShouldAutoSelectFinishedTestsAttribute());
		addToolbarWidget(follow);

		hcBox = HardCornerBoxWidget.createHorizontal();
		PushToggleButtonWidget ignoreTimeouts = PushToggleButtonWidget.create("Ignore Timeouts");
		ignoreTimeouts.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		ignoreTimeouts.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		// Each of these toggles is bound to one of the executor's boolean settings, so clicking
		// one changes executor behaviour for later runs.
		automate(ignoreTimeouts.getIsSelectedAttribute(), mTestExecutor.getShouldIgnoreTimeoutsValue());
		hcBox.addChildWidget(ignoreTimeouts);

		PushToggleButtonWidget breakOnAssertButton = PushToggleButtonWidget.create("Break on assert");
		breakOnAssertButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		breakOnAssertButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		automate(breakOnAssertButton.getIsSelectedAttribute(), mTestExecutor.getShouldBreakForAllAssertionsValue());
		hcBox.addChildWidget(breakOnAssertButton);

		PushToggleButtonWidget breakOnErrorButton = PushToggleButtonWidget.create("Break on error");
		breakOnErrorButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		breakOnErrorButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		automate(breakOnErrorButton.getIsSelectedAttribute(), mTestExecutor.getShouldBreakOnErrorValue());
		hcBox.addChildWidget(breakOnErrorButton);

		PushToggleButtonWidget breakOnWarningButton = PushToggleButtonWidget.create("Break on warning");
		breakOnWarningButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		breakOnWarningButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		automate(breakOnWarningButton.getIsSelectedAttribute(), mTestExecutor.getShouldBreakOnWarningValue());
		hcBox.addChildWidget(breakOnWarningButton);

		PushToggleButtonWidget autoCorrectButton = PushToggleButtonWidget.create("Auto Correct");
		autoCorrectButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		autoCorrectButton.setWidthResizePolicy(CommonLengths.BUTTON_WIDTH_TOOLBAR_GROWABLE);
		automate(autoCorrectButton.getIsSelectedAttribute(), mTestExecutor.getShouldAutoCorrectWhileRunningValue());
		hcBox.addChildWidget(autoCorrectButton);
		addToolbarWidget(hcBox);

		DynamicBoxWidget optionsBox = DynamicBoxWidget.createHorizontal();
		// A gap of -1 with hard inner corners makes neighbouring option buttons overlap by one
		// unit, so they read as a single segmented control.
		optionsBox.setGap(-1);
		optionsBox.setInnerChildrenHaveHardCorners(true);
		optionsBox.setWidgetFactory((WidgetFactory<TestExecutorOption>) this::createOptionWidget);
		optionsBox.setDataModel(mTestExecutor.getOptions());
		addToolbarWidget(optionsBox);
	}

	/**
	 * Only BooleanTestExecutorOption gets a widget: a toggle labelled with the option's name and
	 * bound to its value.
	 */
	protected Widget createOptionWidget(TestExecutorOption option) {
		if (option instanceof BooleanTestExecutorOption) {
			PushToggleButtonWidget widget = PushToggleButtonWidget.create();
			widget.setText(option.getName());
			widget.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
			widget.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
			automate(widget.getIsSelectedAttribute(), ((BooleanTestExecutorOption) option).getValue());
			return widget;
		}

		// Options of any other type reach this point and produce null instead of a widget.
		assert GuiToolkitCoreProject.nick(false);
		return null;
	}

	/**
	 * Appends to the toolbar row, after whatever has already been added, so callers can extend the
	 * toolbar past the default groups.
	 */
	public void addToolbarWidget(Widget widget) {
		mToolbarBox.addChildWidget(widget);
	}

	private void runAllTests() {
		runTests(mTestExecutor.getRootTest());
	}

	/**
	 * Varargs are wrapped in a fixed-size list; null is passed as the executor's second argument
	 * for every run started here.
	 */
	private void runTests(TestOrTestNode... tests) {
		mTestExecutor.runTests(Arrays.asList(tests), null);
	}

	private void runTestsManyTimes(TestOrTestNode[] tests, int count) {
		mTestExecutor.runTestsManyTimes(Arrays.asList(tests), count, null);
	}

	/**
	 * Executor callback after each test. If a fully passed ancestor exists, it is collapsed and
	 * the finished test is not selected; otherwise the test is selected only when auto-select is
	 * on.
	 */
	@Override
	public void finishedRunningTest(Test test, TestClient client, TestExecutor testExecutor) {
		TestNode nodeToCollapse = getOutermostTestNodeWhereAllTestsPassed(test.getParent());
		if (nodeToCollapse != null) {
			TreePath path = createTreePathForTest(nodeToCollapse);
			// Collapsing happens only if the path is currently revealed in the tree.
			if (mTreeWidget.isPathRevealed(path))
				mTreeWidget.collapsePath(path);
		} else if (mShouldAutoSelectFinishedTests) {
			expandAndSelect(test);
		}
	}

	/**
	 * Walks up from testNode while each node has a parent and passed count equals total count,
	 * keeping the highest such node. Because a node must have a parent, the root is never
	 * returned. Example: test under B under A under root, with B 4/4 passed and A 9/10, returns B;
	 * with A 10/10, returns A.
	 */
	private TestNode getOutermostTestNodeWhereAllTestsPassed(TestNode testNode) {
		TestNode result = null;
		TestNode current = testNode;
		while (current != null && current.getParent() != null
				&& current.getTotalTestCount() == current.getPassedTestCount()) {
			result = current;
			current = current.getParent();
		}
		return result;
	}

	public void expandAndSelect(TestOrTestNode test) {
		// Must be called on the event dispatch thread.
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());

		final TreePath treePath = createTreePathForTest(test);
		// Only nodes are expanded, and only if not already expanded; a leaf test is simply moved
		// to.
		if (test.isTestNode() && !mTreeWidget.isPathExpanded(treePath)) {
			mTreeWidget.expandPath(treePath);
		}

		mTreeWidget.getSelection().moveCursorTo(treePath);
		mTreeWidget.makePathVisible(treePath);
	}

	/**
	 * Recurses up the parents, so the path runs from the top node down to test, with the
	 * parentless node as the first element.
	 */
	private TreePath createTreePathForTest(TestOrTestNode test) {
		TestNode parent = test.getParent();
		return parent != null ? new TreePath(createTreePathForTest(parent), test) : new TreePath(test);
	}

	private void stopTests() {
		mTestExecutor.stopRunningTests();
	}

	/**
	 * Items depend on what is under the mouse. Only the Run and Run 100x items act on all selected
	 * paths; every other item acts on the clicked element alone. Values used by the actions are
	 * captured while the menu is built.
	 */
	@Override
	public void addContextMenuItems(MenuWidget menu, TreePath pathUnderMouse, List<TreePath> selectedPaths,
									Modifiers modifiers) {
		Object lastPathElement = pathUnderMouse.getLastPathElement();
		if (lastPathElement instanceof TestOrTestNode) {
			// One inverted running value feeds both Run items, disabling them during a run.
			BooleanNotValue canRunTest = new BooleanNotValue(getIsTestRunningAttribute());
			ActionMenuItemWidget runActionMenuItemWidget =
					menu.addMenuItem("Run", () -> runTests(getFromSelectedPaths(selectedPaths)));
			automate(runActionMenuItemWidget.getIsEnabledAttribute(), canRunTest);

			// With runCount at 100, the label reads "Run 100x times".
			int runCount = 100;
			ActionMenuItemWidget runInfinitelyActionMenuItemWidget =
					menu.addMenuItem("Run " + runCount + "x times", () ->
						runTestsManyTimes(getFromSelectedPaths(selectedPaths), runCount));
			automate(runInfinitelyActionMenuItemWidget.getIsEnabledAttribute(), canRunTest);
		}

		if (lastPathElement instanceof Test) {
			Test test = (Test) lastPathElement;

			// For each client with a recorded run order, offers to replay that order from the
			// clicked test onward.
			List<String> clientNamesThatHaveRunTests = mTestExecutor.getClientNamesThatHaveRunTests();
			for (String clientName : clientNamesThatHaveRunTests) {
				List<Test> tests = mTestExecutor.getOrderTestsWereRunInForClientName(clientName);
				int testIndex = tests.indexOf(test);
				if (testIndex >= 0) {
					List<Test> remainingTests = tests.subList(testIndex, tests.size());
					// Requires the clicked test plus at least one later test; a test that ran last
					// for that client offers no item.
					if (remainingTests.size() > 1) {
						menu.addMenuItem("Run Tests in same order as " + clientName + " from here",
								() -> mTestExecutor.runTests(remainingTests, null));
					}
				}
			}
		}

		if (lastPathElement instanceof TestNode) {
			TestNode testNode = (TestNode) lastPathElement;
			// Each retry item appears only when its count is positive, and the count is shown in
			// the label.
			int failedTestCount = testNode.getFailedTestCount();
			if (failedTestCount > 0)
				menu.addMenuItem("Run Failed Tests (" + failedTestCount + ")", testNode::runFailedTests);
			int notRunTestCount = testNode.getNotRunTestCount();
			if (notRunTestCount > 0)
				menu.addMenuItem("Run Tests Not Yet Run (" + notRunTestCount + ")", testNode::runNotRunTests);
			int timedOutCount = testNode.getTimedOutCount();
			if (timedOutCount > 0)
				menu.addMenuItem("Rerun Tests That Timed Out (" + timedOutCount + ")",
						testNode::rerunTestsThatTimedOut);

			// Order-changing and clipboard runs are offered only for nodes with more than one
			// test.
			if (testNode.getTotalTestCount() > 1) {
				menu.addMenuItem("Run Tests in reverse order", testNode::runTestsInReverseOrder);
				menu.addMenuItem("Run Tests in random order", testNode::runTestsInRandomOrder);
				ClipboardContents clipboardContents = getDisplay().getClipboard().getContents();
				if (clipboardContents != null) {
					String testNamesText = clipboardContents.getText();
					if (testNamesText != null && !testNamesText.isEmpty()) {
						// Treats each clipboard line as a test path resolved from the root; lines
						// that resolve to nothing or to tests outside this node are dropped.
						// Example: three lines with one unknown name gives "(2)".
						String[] clipboardTestNames = StringUtilities.seperateStringLines(testNamesText);
						List<TestOrTestNode> testsToRun = new ArrayList<>();
						for (String clipboardTestName : clipboardTestNames) {
							TestOrTestNode testCopiedToClipboard =
									mTestExecutor.getRootTest().getDescendent(clipboardTestName);
							if (testCopiedToClipboard != null && testCopiedToClipboard.isBelow(testNode))
								testsToRun.add(testCopiedToClipboard);
						}

						if (!testsToRun.isEmpty())
							menu.addMenuItem("Run Test names copied to clipboard (" + testsToRun.size() + ")",
									() -> mTestExecutor.runTests(testsToRun, null));
					}
				}
			}

			// Per client, replays that client's recorded order restricted to tests under this
			// node; clients with none there get no item.
			List<String> clientNamesThatHaveRunTests = mTestExecutor.getClientNamesThatHaveRunTests();
			for (String clientName : clientNamesThatHaveRunTests) {
				List<Test> tests = mTestExecutor.getOrderTestsWereRunInForClientName(clientName).stream()
						.filter(t -> t.isBelow(testNode)).toList();
				if (!tests.isEmpty()) {
					menu.addMenuItem("Run Tests in same order as " + clientName,
							() -> mTestExecutor.runTests(tests, null));
				}
			}

			List<Integer> phases = testNode.getPhases();
			// A phase submenu appears only when the node has more than one phase.
			if (phases.size() > 1) {
				MenuWidget phaseMenu = MenuWidget.create(this);

				for (Integer integer : phases) {
					int phase = integer;
					// Each item captures its own phase and passes a filter that accepts every
					// test.
					phaseMenu.addMenuItem("Phase " + phase, () -> testNode.run(phase, null, t -> true));
				}

				menu.addMenuItem("Run Test Phase", phaseMenu);
			}
		}

		if (lastPathElement instanceof TestOrTestNode) {
			TestOrTestNode testOrNode = (TestOrTestNode) lastPathElement;

			// The path is read when the menu opens, so Copy Test Name copies the name as it was
			// then.
			String testPath = testOrNode.getTestPath();
			menu.addMenuItem("Copy Test Name", () -> copyAndPrint(this, testPath));
			if (testOrNode instanceof TestNode) {
				TestNode testNode = (TestNode) testOrNode;
				menu.addMenuItem("Copy Summary",
						() -> copyAndPrint(this, testOrNode.createTestSummaryReport().getSummary(EnumSet.allOf(
								TestSummaryReport.InfoType.class))));

				List<String> clientNamesThatHaveRunTests = mTestExecutor.getClientNamesThatHaveRunTests();
				for (String clientName : clientNamesThatHaveRunTests) {
					List<Test> testsThatWereRun =
							mTestExecutor.getOrderTestsWereRunInForClientName(clientName).stream()
									.filter(t -> t.isBelow(testNode)).toList();
					if (!testsThatWereRun.isEmpty()) {
						menu.addMenuItem("Copy Summary for tests run by " + clientName, () -> {
							// Builds a fresh report from only this client's tests under the node,
							// in the order that client ran them.
							TestSummaryReport report = new TestSummaryReport();
							for (Test testThatWasRun : testsThatWereRun) {
								report.addTestToReport(testThatWasRun);
							}
							String summary = report.getSummary(EnumSet.allOf(TestSummaryReport.InfoType.class));
							copyAndPrint(this, summary);
						});
					}
				}
			} else {
				// Leaf tests instead offer their checks as text; true is passed to
				// getChecksAsText.
				menu.addMenuItem("Copy Checks and Stack Traces",
						() -> copyAndPrint(this, testOrNode.getChecksAsText(true)));
			}

			// A titled section with one item per auto-correct name; it is omitted when the list is
			// empty.
			List<String> autoCorrectNames = testOrNode.getAutoCorrectNames();
			if (!autoCorrectNames.isEmpty()) {
				menu.addMenuTitleItem("Auto Correct Expected Test Data");
				for (String autoCorrectName : autoCorrectNames) {
					menu.addMenuItem(autoCorrectName, () -> testOrNode.autoCorrect(autoCorrectName));
				}
			}
		}

		if (lastPathElement instanceof TestNode) {
			TestNode testNode = (TestNode) lastPathElement;
			menu.addMenuItem("Copy all test names", () -> {
				StringBuilder names = new StringBuilder();
				testNode.visitTests(visitedTest -> {
					// The newline goes only between entries, so two tests give "p1\np2" with no
					// trailing newline.
					if (names.length() > 0)
						names.append('\n');
					names.append(visitedTest.getTestPath());
				});
				copyAndPrint(this, names.toString());
			});

			menu.addMenuItem("Copy all test names below", () -> {
				StringBuilder names = new StringBuilder();
				testNode.visitTests(visitedTest -> {
					if (names.length() > 0)
						names.append('\n');
					// Unlike the previous item, this passes testNode to getTestPath.
					names.append(visitedTest.getTestPath(testNode));
				});
				copyAndPrint(this, names.toString());
			});

			List<String> clientNamesThatHaveRunTests = mTestExecutor.getClientNamesThatHaveRunTests();
			for (String clientName : clientNamesThatHaveRunTests) {
				List<Test> tests = mTestExecutor.getOrderTestsWereRunInForClientName(clientName).stream()
						.filter(t -> t.isBelow(testNode)).toList();
				if (!tests.isEmpty()) {
					// Copies the names in the order that client ran them, not tree order.
					menu.addMenuItem("Copy test names run by " + clientName, () -> {
						StringBuilder names = new StringBuilder();
						for (Test testToCopy : tests) {
							if (names.length() > 0)
								names.append('\n');
							names.append(testToCopy.getTestPath());
						}
						copyAndPrint(this, names.toString());
					});
				}
			}
		}
	}

	/**
	 * Keeps only selected paths that end in a test or node; the array is empty if none do, and
	 * selection order is kept.
	 */
	private TestOrTestNode[] getFromSelectedPaths(List<TreePath> selectedPaths) {
		List<TestOrTestNode> tests = new ArrayList<>();
		for (TreePath selectedPath : selectedPaths) {
			Object lastPathElement = selectedPath.getLastPathElement();
			if (lastPathElement instanceof TestOrTestNode)
				tests.add((TestOrTestNode) lastPathElement);
		}
		return tests.toArray(new TestOrTestNode[tests.size()]);
	}

	public Widget createMainColumnWidget(TestOrTestNode test) {
		// The parentless root is labelled "All Tests"; every other row shows its name next to a
		// status icon bound to its run, running and passed values.
		Widget textWidget = TreeWidget.createDefaultViewWidgetForText(test.getParent() == null ? "All Tests"
				: test.getName());
		textWidget.setVertAlignment(0.5f);
		TestIconWidget testIconWidget = TestIconWidget.create();
		testIconWidget.setVertAlignment(0.5f);
		automate(testIconWidget.getHasBeenRunAttribute(), test.getHasBeenRun());
		automate(testIconWidget.getRunningAttribute(), test.getIsRunning());
		automate(testIconWidget.getPassedAttribute(), test.getPassed());
		return BoxWidget.wrapInHorizontalBox(3, testIconWidget, textWidget);
	}

	public Widget createTimeColumnWidget(TestOrTestNode test) {
		// A duration of exactly zero shows as blank; any other value is formatted by
		// TimeFormatUtilities.
		Widget textWidget = TextLabelWidget.createLight(
				new StringFunctionValue<>(test.getDuration(),
						duration -> duration.doubleValue() != 0.0
								? TimeFormatUtilities.getHumanReadableDurationForSeconds(duration.doubleValue())
								: ""));
		textWidget.setVertAlignment(0.5f);
		TestIconWidget testIconWidget = TestIconWidget.create();
		testIconWidget.setVertAlignment(0.5f);
		automate(testIconWidget.getHasBeenRunAttribute(), test.getHasBeenRun());
		automate(testIconWidget.getRunningAttribute(), test.getIsRunning());
		automate(testIconWidget.getPassedAttribute(), test.getPassed());
		return textWidget;
	}

	/**
	 * Opens a single-file dialog filtered to the results file type; the listener loads the first
	 * selected file, and nothing happens if none is selected.
	 */
	public void loadTestResults() {
		FileDialog fileDialog = createFileDialog();

		fileDialog.setTitle("Load Test Results");
		fileDialog.addAllowedFileType(DrarovanTestResultsFileType.getInstance());
		fileDialog.setSelectionMode(FileDialog.SelectionMode.FILE_ONLY);
		fileDialog.addListener(d -> {
			File file = d.getFirstSelectedFile();
			if (file != null)
				loadTestResults(file);
		});
		fileDialog.show();
	}

	/**
	 * Load failures are logged, not thrown, so the caller gets no signal when a load fails.
	 */
	public void loadTestResults(File file) {
		try {
			mTestExecutor.loadTestResults(file);
		} catch (IOException e) {
			GuiToolkitCoreProject.LOG.error("Could not load test results", e);
		}
	}

	/**
	 * Same flow as loadTestResults, but hands the file to the executor's previous-results loader.
	 */
	public void loadPreviousTestResults() {
		FileDialog fileDialog = createFileDialog();

		fileDialog.setTitle("Load Previous Test Results");
		fileDialog.addAllowedFileType(DrarovanTestResultsFileType.getInstance());
		fileDialog.setSelectionMode(FileDialog.SelectionMode.FILE_ONLY);
		fileDialog.addListener(d -> {
			File file = d.getFirstSelectedFile();
			if (file != null)
				loadPreviousTestResults(file);
		});
		fileDialog.show();
	}

	public void loadPreviousTestResults(File file) {
		try {
			mTestExecutor.loadPreviousTestResults(file);
		} catch (IOException e) {
			GuiToolkitCoreProject.LOG.error("Could not load test results", e);
		}
	}

	/**
	 * Save dialog restricted to the results type; the chosen file goes to the private
	 * saveTestResults overload.
	 */
	public void saveTestResults() {
		FileDialog fileDialog = createFileDialog();

		fileDialog.setTitle("Save Test Runner State");
		fileDialog.setSelectionMode(FileDialog.SelectionMode.FILE_ONLY);
		fileDialog.addAllowedFileType(DrarovanTestResultsFileType.getInstance());
		fileDialog.setIsSaveDialog(true);
		fileDialog.addListener(d -> {
			File file = d.getFirstSelectedFile();
			if (file != null)
				saveTestResults(file);
		});
		fileDialog.show();
	}

	/**
	 * A name without the results extension gets the default extension appended, e.g. "run1"
	 * becomes "run1." plus that extension; a matching name is used as is. IOExceptions are logged.
	 */
	private void saveTestResults(File file) {
		File fileToSave;
		if (!DrarovanTestResultsFileType.getInstance().matchesByExtension(file))
			fileToSave = new File(file.getPath() + "." + DrarovanTestResultsFileType.getInstance().getDefaultExtension());
		else
			fileToSave = file;
		try {
			mTestExecutor.saveTestResults(fileToSave);
		} catch (IOException e) {
			GuiToolkitCoreProject.LOG.error("Could not save test results", e);
		}
	}

	/**
	 * Reveals the path before moving the cursor and selecting that single item. makeCursorVisible
	 * is queued through asyncExec rather than run at once.
	 */
	@Override
	public void setSelectedTest(TestOrTestNode test) {
		TreePath path = getTreePathForTest(test);
		mTreeWidget.revealPath(path);
		TreeSelection selection = mTreeWidget.getSelection();
		selection.moveCursorTo(path);
		selection.selectSingleItemAtCursor();
		GUIApplication.getInstance().asyncExec(() -> mTreeWidget.makeCursorVisible());
	}

	/**
	 * The parentless node maps to the tree's own root path, and each child is appended below its
	 * parent's path.
	 */
	private TreePath getTreePathForTest(TestOrTestNode test) {
		TestNode parentNode = test.getParent();
		if (parentNode == null)
			return mTreeWidget.getRootPath();

		return new TreePath(getTreePathForTest(parentNode), test);
	}

	/**
	 * Horizontal row with a gap of 3 that holds every toolbar group; addToolbarWidget appends to
	 * it.
	 */
	private final BoxWidget mToolbarBox = BoxWidget.createHorizontal(3);

	/**
	 * Called on each cursor move; only elements that are tests or nodes reach doSetSelectedTest,
	 * and any other element is ignored.
	 */
	@Override
	public void eventOccurred(ValueChangedEvent<TreePath> event) {
		Object lastPathElement = event.getNewValue().getLastPathElement();
		if (lastPathElement instanceof TestOrTestNode)
			doSetSelectedTest((TestOrTestNode) lastPathElement);
	}
}
