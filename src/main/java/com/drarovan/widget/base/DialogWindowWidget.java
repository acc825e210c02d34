/*
 * Wraps a DialogWidget in an operating-system-managed window widget. initDialogWindowWidget puts a
 * title row, the dialog's contents and its optional button area into a vertical box, and copies
 * the dialog's title, borderless style and window providers onto the window. Header-layout and
 * title-bar-style queries are forwarded to the dialog, and shown, hidden, moved and resized events
 * are passed on to it. Instances come from create, which runs the initializer before
 * afterConstruction. disposeDialogFrame detaches the dialog's widgets from the window before
 * disposing it.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IDialogWindowWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.DialogStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.Margins;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

/**
 * A DialogWidget that has been augmented by being placed into an operating-system-managed window.
 */
public class DialogWindowWidget extends DialogWindowWidgetBase implements IDialogWindowWidget {

  /**
   * The wrapped dialog, assigned at the start of initDialogWindowWidget; most overrides below
   * dereference it.
   */
  private DialogWidget mDialogWidget;

  protected DialogWindowWidget() {
  }

  static DialogWindowWidget create(final DialogWidget dialogWidget) {
    DialogWindowWidget object = new DialogWindowWidget();
    object.initDialogWindowWidget(dialogWidget);
    object.afterConstruction();
    // Checked only when assertions are enabled, after afterConstruction has run.
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  protected final void initDialogWindowWidget(final DialogWidget dialogFrame) {
    // Assigned before initWindowWidget, so any override reached from the base initializer already
    // sees the dialog.
    mDialogWidget = dialogFrame;
    super.initWindowWidget();
    initDialogWindowWidgetProperties();

    final Widget titleControlsWidget = dialogFrame.getTitleControlsWidget();

    final BoxWidget box = BoxWidget.createVertical();
    final BoxWidget titleBox = BoxWidget.createHorizontal();
    // Title row children sit midway along the vertical axis.
    titleBox.setDefaultSecondaryAxisAlignment(0.5f);
    box.addChildWidget(titleBox);
    // The title row keeps its preferred height rather than taking a share of extra space.
    titleBox.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
    // The elastic gap comes first, so the weight-0 title controls are pushed to the right end of
    // the row.
    titleBox.addElasticGap();
    if (titleControlsWidget != null) {
      titleBox.addChildWidgetWithWeight(titleControlsWidget, 0.0f);
    }
    // Box order is title row, contents, then button area; the contents come from the overridable
    // createDialogWindowContents.
    box.addChildWidget(createDialogWindowContents(dialogFrame));
    final Widget buttonArea = dialogFrame.getButtonAreaWidget();
    if (buttonArea != null) {
      box.addChildWidget(buttonArea);
    }
    setContentWidget(box);

    setDefaultFocusedWidget(dialogFrame);

    // Links the window's title attribute to the dialog's title attribute through automate.
    automate(getTitleAttribute(), dialogFrame.getTitleAttribute());

    // Default size provider, replaced below if the dialog supplies its own.
    setWindowSizeProvider(SensiblyLimitedPreferredWindowSizeProvider.getInstance());

    // Borders are cleared on a clone rather than on the dialog's own style object, and the window
    // uses the clone.
    DialogStyle styleWithoutBorder = dialogFrame.getDialogStyle().clone();
    styleWithoutBorder.setBorder(null);
    styleWithoutBorder.setFocusedBorder(null);
    setStyle(styleWithoutBorder);

    // The dialog's providers replace the window's only when they are non-null; otherwise the
    // defaults stay.
    final WindowPositionProvider positionProvider = dialogFrame.getWindowPositionProvider();
    if (positionProvider != null) {
      setWindowPositionProvider(positionProvider);
    }
    final WindowSizeProvider sizeProvider = dialogFrame.getWindowSizeProvider();
    if (sizeProvider != null) {
      setWindowSizeProvider(sizeProvider);
    }

    setShouldActivateWhenShown(dialogFrame.shouldActivateWhenShown());
  }

  /**
   * Subclasses can return a widget that wraps the dialog; by default the dialog goes straight into
   * the box.
   */
  protected Widget createDialogWindowContents(final DialogWidget dialogFrame) {
    return dialogFrame;
  }

  public DialogWidget getDialogWidget() {
    return mDialogWidget;
  }

  @Override
  protected MonitorConfiguration determineSensibleMonitorConfiguration() {
    // A monitor chosen by the dialog wins and is expected to be connected; otherwise the base
    // class picks one.
    MonitorConfiguration monitorConfiguration = mDialogWidget.getMonitorToShowOn();
    if (monitorConfiguration != null) {
      assert GuiToolkitCoreProject.nick(monitorConfiguration.isConnected());
      return monitorConfiguration;
    }
    return super.determineSensibleMonitorConfiguration();
  }

  /**
   * The header margin, title-bar button and title-bar style overrides all forward to the dialog,
   * so the dialog controls its window header.
   */
  @Override
  protected Margins getCustomWindowHeaderMargins() {
    return mDialogWidget.getCustomWindowHeaderMargins();
  }

  @Override
  protected boolean shouldCreateFullscreenButton() {
    return mDialogWidget.shouldCreateFullscreenButton();
  }

  @Override
  protected boolean shouldCreateRestoreButton() {
    return mDialogWidget.shouldCreateRestoreButton();
  }

  @Override
  protected boolean shouldCreateMaximizeButton() {
    return mDialogWidget.shouldCreateMaximizeButton();
  }

  @Override
  protected boolean shouldCreateCloseButton() {
    return mDialogWidget.shouldCreateCloseButton();
  }

  @Override
  public IColorStyle getTitleBarBackgroundColor() {
    return mDialogWidget.getTitleBarBackgroundColor();
  }

  @Override
  protected PushButtonStyle getCloseButtonStyle() {
    return mDialogWidget.getCloseButtonStyle();
  }

  @Override
  protected PushButtonStyle getTitleBarButtonStyle() {
    return mDialogWidget.getTitleBarButtonStyle();
  }

  @Override
  protected ColorStyle getTitleBarIconColor() {
    return mDialogWidget.getTitleBarIconColor();
  }

  @Override
  protected FontStyle getTitleFontStyle() {
    return mDialogWidget.getTitleFontStyle();
  }

  @Override
  protected ColorStyle getTitleColorStyle() {
    // Note the name change: the window's title color is the dialog's title-bar text color style.
    return mDialogWidget.getTitleBarTextColorStyle();
  }

  @Override
  protected boolean shouldCreateMinimizeButton() {
    // Dialog windows never get a minimize button, whatever the dialog says.
    return false;
  }

  @Override
  public void requestClose() {
    // The dialog is told first, then the base class handles the close request.
    mDialogWidget.requestClose();
    super.requestClose();
  }

  @Override
  protected void widgetShown() {
    // Shown: base first, then the dialog; on hiding the order is reversed, dialog first.
    super.widgetShown();
    mDialogWidget.dialogWindowShown(this);
  }

  @Override
  protected void aboutToHideWidget() {
    mDialogWidget.dialogWindowHidden(this);
    super.aboutToHideWidget();
  }

  @Override
  protected void windowMoved() {
    // Move and resize events reach the dialog after the base class has handled them.
    super.windowMoved();
    mDialogWidget.dialogWindowMoved(this);
  }

  @Override
  protected void windowResized() {
    super.windowResized();
    mDialogWidget.dialogWindowResized(this);
  }

  /**
   * Hides the window and detaches the dialog, its button area and its title controls from their
   * parents, so they are no longer children of the content tree when dispose() runs.
   */
  protected void disposeDialogFrame() {
    // Hides the window first, then detaches the widgets it borrowed from the dialog.
    setIsVisible(false);

    // The dialog must still have a parent here, because getParentWidget() is dereferenced without
    // a null check.
    mDialogWidget.getParentWidget().removeChildWidget(mDialogWidget);
    final Widget buttonAreaWidget = mDialogWidget.getButtonAreaWidget();
    if (buttonAreaWidget != null) {
      buttonAreaWidget.getParentWidget().removeChildWidget(buttonAreaWidget);
    }
    final Widget titleControlsWidget = mDialogWidget.getTitleControlsWidget();
    if (titleControlsWidget != null) {
      titleControlsWidget.getParentWidget().removeChildWidget(titleControlsWidget);
    }

    // Runs only after the dialog, button area and title controls have been detached.
    dispose();
  }

  @Override
  protected final void addLeftAlignedCustomWindowHeaderControls(final BoxWidget hbox) {
    // Base controls are added to the left side first, then the dialog's.
    super.addLeftAlignedCustomWindowHeaderControls(hbox);

    mDialogWidget.addLeftAlignedCustomWindowHeaderControls(hbox);
  }

  @Override
  protected final void addRightAlignedCustomWindowHeaderControls(final BoxWidget hbox) {
    // On the right side the dialog's controls come first, then the management hook's, then the
    // base class's.
    mDialogWidget.addRightAlignedCustomWindowHeaderControls(hbox);

    addDialogManagementRightAlignedCustomWindowHeaderControls(hbox);

    super.addRightAlignedCustomWindowHeaderControls(hbox);
  }

  /**
   * Empty hook for subclasses to add right-aligned header controls between the dialog's and the
   * base class's.
   */
  protected void addDialogManagementRightAlignedCustomWindowHeaderControls(final BoxWidget hbox) {
    // Subclasses might want to override this.
  }
}
