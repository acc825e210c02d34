/*
 * Builds one row of a test-results view for a single check. The row holds a pass/fail icon, the
 * truncated summary, action buttons chosen by the check's type and, for comparison checks,
 * bordered boxes showing the actual and expected values. create runs initTestCheckWidget, which
 * lays the row out once from the check it stores. For audio file comparisons it also adds a
 * scrollable waveform graph of output, expected and per-sample error below the row. Context-menu
 * entries and a selection-button drag read the same mCheck and mTest fields, and action buttons
 * reach the row only through mCurrentCheckActionsBox while addCheckActions runs.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.color.Color;
import com.drarovan.base.external_diff.ExternalDiffViewer;
import com.drarovan.base.file_type.FileType;
import com.drarovan.base.file_type.audio.AudioFileType;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.test.client.TestExecutor;
import com.drarovan.base.test.client.TestOrTestNode;
import com.drarovan.base.test.protocol.AssertionFailedCheck;
import com.drarovan.base.test.protocol.AutoCorrectableCheck;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.CheckSeverity;
import com.drarovan.base.test.protocol.ComparisonFailedCheck;
import com.drarovan.base.test.protocol.ComparisonPassedCheck;
import com.drarovan.base.test.protocol.FileComparisonCheck;
import com.drarovan.base.test.protocol.FileExistsCheck;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.complex.GraphWidget;
import com.drarovan.widget.dnd.DragAndDropInteraction;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.testing.iface.ITestCheckWidget;
import com.drarovan.widget.theme.ColorStyles;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import com.github.psambit9791.wavfile.WavFile;
import com.github.psambit9791.wavfile.WavFileException;

/**
 * Displays the results of an individual check (file exists, comparison, etc.) from within a larger test.
 */
public class TestCheckWidget extends TestCheckWidgetBase implements ITestCheckWidget {

  /**
   * The test that owns the check; the context menu uses it for auto-correction and to reach the
   * test executor's debugger-break settings.
   */
  private TestOrTestNode mTest;
  private Check          mCheck;

  /**
   * Construction runs in a fixed order: the layout in initTestCheckWidget, then afterConstruction,
   * then the invariant check inside an assert, which only runs when assertions are enabled.
   */
  public static TestCheckWidget create(final TestOrTestNode test, final Check check) {
    TestCheckWidget object = new TestCheckWidget();

    object.initTestCheckWidget(test, check);

    object.afterConstruction();

    assert TestingWidgetsModule.check(object.isInvariantValid());

    return object;
  }



  protected TestCheckWidget() {}



  protected final void initTestCheckWidget(final TestOrTestNode test, final Check check) {

    super.initCellWidget();

    mTest = test;
    mCheck = check;

    initTestCheckWidgetProperties();

    TestIconWidget testIconWidget = TestIconWidget.create();
    testIconWidget.setHasBeenRun(true);
    // The icon is marked as run before passed is set, and it shows passed only for
    // CheckSeverity.ALL_GOOD; any other severity shows the failed icon.
    testIconWidget.setPassed(check.getSeverity() == CheckSeverity.ALL_GOOD);

    String summary = TestWidgetUtilities.truncateSummary(check.getSummary());
    TruncatingTextLabelWidget labelWidget = TruncatingTextLabelWidget.createLight(summary);
    labelWidget.setTextTruncationMode(TextTruncationMode.RIGHT);

    BoxWidget boxWidget = BoxWidget.wrapInHorizontalBox(3, testIconWidget, labelWidget);
    boxWidget.setDefaultSecondaryAxisAlignment(0.5f);
    // The gap is added before the action buttons and result boxes, so everything added afterwards
    // sits after the elastic space, past the icon and summary.
    boxWidget.addElasticGap();
    // addCheckAction adds buttons to whatever box this field holds, so it is set only around the
    // addCheckActions call and cleared again right after.
    mCurrentCheckActionsBox = boxWidget;
    addCheckActions(check);
    mCurrentCheckActionsBox = null;

    // A failed comparison shows the actual value in error colour and then the expected value in
    // the subtle colour; a passed comparison shows only the expected value, in the passed colour.
    if (check instanceof ComparisonFailedCheck comparison) {

      boxWidget.addChildWidget(createResultBorder(comparison.getActual(), false, false));
      boxWidget.addChildWidget(createResultBorder(comparison.getExpected(), false, true));

    } else if (check instanceof ComparisonPassedCheck passedComparison) {

      boxWidget.addChildWidget(createResultBorder(passedComparison.getExpected(), true, false));

    }

    Widget contentWidget = boxWidget;
    Widget detailWidget = createCheckDetailWidget(check);

    // When there is no detail widget the horizontal row alone is the content; otherwise the row
    // and the detail are stacked vertically with a spacing of 3.
    if (detailWidget != null) {

      contentWidget = BoxWidget.wrapInVerticalBox(3, contentWidget, detailWidget);

    }

    BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(contentWidget, 3);
    borderedCellWidget.setBackgroundColor(getColorTheme().getPanelBodyColor());
    setChildWidget(borderedCellWidget);

  }



  public Check getCheck() {
    return mCheck;
  }



  /**
   * Each instanceof test is independent, so a check matching both types gets both buttons, in this
   * order.
   */
  protected void addCheckActions(final Check check) {

    if (check instanceof FileComparisonCheck fileComparison) {
      addCheckAction("Copy Actual to Expected", fileComparison::autoCorrect);
    }

    if (check instanceof FileExistsCheck fileExists) {
      addCheckAction("Open", () -> GUIApplication.getInstance().openFileWithDefaultApplication(this, fileExists.getFile()));
    }

  }



  /**
   * Must only be called while mCurrentCheckActionsBox is set, which happens inside
   * initTestCheckWidget around addCheckActions; at any other time the field is null. Names longer
   * than 8 characters get a fixed width of 245, so "Copy Actual to Expected" (23 characters) is
   * wide, while "Open" (4) uses the standard cell width.
   */
  protected void addCheckAction(final String name, final Runnable runnable) {

    PushButtonWidget buttonWidget = PushButtonWidget.create(name, runnable);
    buttonWidget.setWidthResizePolicy(name.length() > 8 ? new FixedLengthPolicy(245)  : CommonLengths.CELL);
    buttonWidget.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
    mCurrentCheckActionsBox.addChildWidget(buttonWidget);
  }



  /**
   * The file type is judged from the expected file only. A null return makes initTestCheckWidget
   * leave the row without a detail area.
   */
  protected Widget createCheckDetailWidget(final Check check) {

    // For audio file comparisons, displays a graph widget that includes both the expected and the actual results.
    // Show the differences between both as well.
    if (check instanceof FileComparisonCheck fileCheck) {

      File expected = fileCheck.getExpected();
      File actual = fileCheck.getActual();

      FileType forFile = FileType.getForFile(expected);

      if (forFile instanceof AudioFileType) {
        return createAudioFileComparisonWidget(expected, actual);
      }

    }

    return null;
  }



  /**
   * Errors do not propagate: a WavFileException is printed and an IOException is logged, and in
   * both cases the vertical box is still returned, left empty if the graph was never added.
   */
  private static Widget createAudioFileComparisonWidget(final File expectedFile, final File actualFile) {

    BoxWidget vbox = BoxWidget.createVertical(0);

    try {

      final WavFile output;
      final WavFile expected;
      // WavFile is not AutoCloseable, so each file's close method is the resource, taken as it opens.
      try (Closeable closeOutput = (output = WavFile.openWavFile(actualFile))::close;
           Closeable closeExpected = (expected = WavFile.openWavFile(expectedFile))::close) {

        int outChannels = output.getNumChannels();
        // Frame counts are narrowed to int to size the arrays, and readFrames fills each channel
        // row with that many frames.
        int outFrames = (int)output.getNumFrames();
        double[][] outputData = new double[outChannels][outFrames];
        output.readFrames(outputData, outFrames);

        int expectedChannels = expected.getNumChannels();
        int expectedFrames = (int)expected.getNumFrames();
        double[][] expectedData = new double[expectedChannels][expectedFrames];
        expected.readFrames(expectedData, expectedFrames);

        // The error curve covers only the frames both files have, so with 1000 output frames and
        // 900 expected frames it has 900 points; only channel 0 of each file is compared.
        double[] errorData = new double[Math.min(outFrames, expectedFrames)];

        for (int i = 0; i < errorData.length; i++) {
          double e = Math.abs(outputData[0][i] - expectedData[0][i]);
          // Map the absolute error onto a decibel scale: an error of 0 dB gives 1,
          //    anything at or below -90 dB gives 0.
          errorData[i] = Math.max(0, 1 + MathUtils.linearToDecibel(e) / 90);
        }

        GraphWidget graphWidget = GraphWidget.create();

        graphWidget.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        graphWidget.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());

        graphWidget.setXMin(0);
        // The x axis spans the output file's frame count, not the shorter error length.
        graphWidget.setXMax(outFrames);
        graphWidget.setYMin(-2);
        graphWidget.setYMax(2);

        Color hitech = graphWidget.getColorTheme().getHitechOnColor().getColor(graphWidget);

        graphWidget.addGrid(Color.DARK_GRAY, Orientation.HORIZONTAL, 1);
        // The three arrays pass different values in their last argument: 1 for output, -1 for
        // expected and 0 for error.
        graphWidget.addArray("Output", hitech, outputData[0], true, 0, 1);
        graphWidget.addArray("Expected", Color.LIGHT_GRAY, expectedData[0], true, 0, -1);
        graphWidget.addArray("Error", Color.RED.alphaBlend(0.5f), errorData, true, 0, 0);

        ModernScrollerWidget scrollerWidget = ModernScrollerWidget.create(graphWidget);
        scrollerWidget.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        scrollerWidget.setIsHorizScrollable(true);
        scrollerWidget.setBackgroundColor(scrollerWidget.getColorTheme().getDisplayBackgroundColor());

        vbox.addChildWidget(scrollerWidget);

      } catch (WavFileException e) {
        e.printStackTrace();
      }

    } catch (IOException e) {
      GuiToolkitCoreProject.LOG.error(e);
    }

    return vbox;
  }



  /**
   * isExpected is tested first, so an expected value always uses the subtle colour whatever passed
   * says; passed only picks between the normal and error colours for the actual value.
   */
  private Widget createResultBorder(final String text, final boolean passed, final boolean isExpected) {

    TextLabelWidget textLabelWidget = TextLabelWidget.create(text);
    textLabelWidget.setAlignment(CornerEdgeOrCenter.CENTER);
    ColorStyles colorTheme = getColorTheme();

    if (isExpected) {
      textLabelWidget.setTextColorStyle(colorTheme.getSubtleLightTextColor());

    } else if (passed) {
      textLabelWidget.setTextColorStyle(colorTheme.getMeterNormalColor());

    } else {
      textLabelWidget.setTextColorStyle(colorTheme.getErrorTextColor());
    }

    BorderedCellWidget resultBorder = BorderedCellWidget.create(textLabelWidget, 3);

    resultBorder.setBorder(getBorderTheme().getRoundedBorder().getBorder());
    resultBorder.setBackgroundColor(colorTheme.getMediumHoleColor());
    resultBorder.setIsHorizExpandable(true);
    // The cell is expandable horizontally but starts from a fixed width of 121.
    resultBorder.setWidthResizePolicy(new FixedLengthPolicy(121));
    resultBorder.setTooltipText(isExpected ? "Expected" : "Result");

    return resultBorder;
  }



  @Override
  protected boolean wantsContextMenu() {
    return true;
  }



  @Override
  protected void addContextMenuItems(final MenuWidget menu,
                                     final double mouseX,
                                     final double mouseY,
                                     final Modifiers modifiers) {

    // Items from the superclass come first. Each following instanceof block is independent, so a
    // check matching several types gets every matching group of items.
    super.addContextMenuItems(menu, mouseX, mouseY, modifiers);

    String stackTrace = mCheck.getStackTrace();

    // Both null and empty stack traces are skipped, so the copy item appears only when there is
    // text to copy.
    if (stackTrace != null && !stackTrace.isEmpty()) {

      menu.addMenuItem("Copy Stack Trace", this::copyAndPrintStackTrace);

    }

    if (mCheck instanceof FileExistsCheck) {

      File file = ((FileExistsCheck)mCheck).getFile();
      menu.addMenuItem("Copy File Path", () -> TestRunnerWidget.copyAndPrint(this, file.getAbsolutePath()));
      menu.addMenuItem("Reveal File", () -> GUIApplication.getInstance().revealFile(this, file));
      menu.addMenuItem("Open File", () -> GUIApplication.getInstance().openFileWithDefaultApplication(this, file));

    }

    if (mCheck instanceof FileComparisonCheck comparison) {

      File expected = comparison.getExpected();
      File actual = comparison.getActual();

      menu.addMenuItem("Copy expected file path", () -> TestRunnerWidget.copyAndPrint(this, expected.getAbsolutePath()));
      menu.addMenuItem("Reveal expected file", () -> GUIApplication.getInstance().revealFile(this, expected));
      menu.addMenuItem("Open expected file", () -> GUIApplication.getInstance().openFileWithDefaultApplication(this, expected));
      menu.addMenuItem("Copy actual file path", () -> TestRunnerWidget.copyAndPrint(this, actual.getAbsolutePath()));
      menu.addMenuItem("Reveal actual file", () -> GUIApplication.getInstance().revealFile(this, actual));
      menu.addMenuItem("Open actual file", () -> GUIApplication.getInstance().openFileWithDefaultApplication(this, actual));

      // This is the same autoCorrect call that the "Copy Actual to Expected" button runs.
      menu.addMenuItem("Copy actual to expected", comparison::autoCorrect);

      menu.addMenuItem("Compare file contents", this::compareFileContents);

    }

    if (mCheck instanceof AssertionFailedCheck) {

      String location = ((AssertionFailedCheck)mCheck).getLocation();
      TestExecutor testExecutor = mTest.getTestExecutor();

      // The label and the value it sets are fixed when the menu is built, from the executor's
      // setting for this location at that moment; choosing the item sets the opposite value.
      boolean shouldBreak = testExecutor.shouldBreakInDebuggerWhenAssertionHappens(location);

      if (!shouldBreak) {
        menu.addMenuItem("Break in debugger when this assertion happens",
          () -> testExecutor.setShouldBreakInDebuggerWhenAssertionHappens(location, true));
      } else {
        menu.addMenuItem("Don't break in debugger when this assertion happens",
          () -> testExecutor.setShouldBreakInDebuggerWhenAssertionHappens(location, false));
      }

    }

    if (mCheck instanceof AutoCorrectableCheck autoCorrectable) {

      // The item is offered only when the check gives a non-empty auto-correct name, and the
      // correction itself goes through the owning test rather than the check.
      if (!autoCorrectable.getAutoCorrectName().isEmpty()) {
        menu.addMenuItem("Auto Correct Expected Test Data", () -> mTest.autoCorrect(autoCorrectable));
      }

    }

  }



  /**
   * Reached only from the menu item that addContextMenuItems adds when mCheck is a
   * FileComparisonCheck, which is what makes the cast hold. The actual file is passed first and
   * the expected file second.
   */
  private void compareFileContents() {

    FileComparisonCheck comparison = (FileComparisonCheck)mCheck;

    File expected = comparison.getExpected();
    File actual = comparison.getActual();

    ExternalDiffViewer.show(actual, expected);
  }



  @Override
  protected MouseInteraction determineMouseInteraction(final MouseButton mouseButton,
                                                       final double mouseX,
                                                       final double mouseY,
                                                       final Modifiers modifiers,
                                                       final int clickCount) {

    // Only the selection button can start a drag here; any other button, or a check with no
    // existing file and no stack trace, falls back to the superclass behaviour.
    if (mouseButton == MouseButton.SELECTION) {

      File file;

      // A file-exists check drags its own file, and a file comparison drags its actual file, not
      // the expected one.
      if (mCheck instanceof FileExistsCheck) {
        file = ((FileExistsCheck)mCheck).getFile();
      } else if (mCheck instanceof FileComparisonCheck) {
        file = ((FileComparisonCheck)mCheck).getActual();
      } else {
        file = null;
      }

      String stackTrace = mCheck.getStackTrace();

      if ((file != null && file.exists()) || (stackTrace != null && !stackTrace.isEmpty())) {

        return new DragAndDropInteraction() {

          @Override
          protected void interactionStarted() {
            // Starting the drag also copies the stack trace when one is present, so pressing on a
            // failing check copies its trace even without a file.
            super.interactionStarted();

            if (stackTrace != null && !stackTrace.isEmpty()) {
              copyAndPrintStackTrace();
            }
          }



          @Override
          protected void addDragData(final LocalClipboardContents clipboardContents) {

            // Whether the file exists is checked again when drag data is gathered, and a file that
            // is gone by then is left out of the clipboard.
            if (file != null && file.exists()) {
              clipboardContents.addLocalObject(file);
            }

          }

        };

      }

    }

    return super.determineMouseInteraction(mouseButton, mouseX, mouseY, modifiers, clickCount);
  }



  private void copyAndPrintStackTrace() {
    // The copied text is the summary, a colon and a newline, then the trace; a summary "x == 3"
    // with trace "at Foo.bar" becomes "x == 3:" followed by "at Foo.bar" on the next line.
    TestRunnerWidget.copyAndPrint(this, mCheck.getSummary() + ":\n" + mCheck.getStackTrace());
  }


  /**
   * Non-null only during the addCheckActions call in initTestCheckWidget.
   */
  private BoxWidget mCurrentCheckActionsBox = null;

}
