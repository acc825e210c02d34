package com.drarovan.widget.base;

import com.drarovan.widget.base.iface.IWindowPaneTitleWidget;

/**
 * A bordered cell widget that displays the title of a window pane.
 */
public class WindowPaneTitleWidget extends WindowPaneTitleWidgetBase implements IWindowPaneTitleWidget {
  /**
   * Protected so instances come from create or from the class definition.
   */
  protected WindowPaneTitleWidget() {
  }

  /**
   * Creates a WindowPaneTitleWidget.
   */
  public static WindowPaneTitleWidget create() {
    // Runs construction, then init, then afterConstruction. The invariant is checked only after
    // all three.
    final WindowPaneTitleWidget object = new WindowPaneTitleWidget();
    object.initWindowPaneTitleWidget();
    object.afterConstruction();
    assert BaseWidgetsModule.check(object.isInvariantValid());
    return object;
  }

  protected final void initWindowPaneTitleWidget() {
    // Bordered cell state is set up before this class's own properties.
    super.initBorderedCellWidget();
    initWindowPaneTitleWidgetProperties();
  }
}
