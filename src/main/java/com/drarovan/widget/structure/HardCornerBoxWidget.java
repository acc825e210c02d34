/*
 * Builds hard-corner box widgets. create sets the orientation on a fresh instance, applies the
 * hard-corner defaults and then runs afterConstruction, and every other factory here funnels into
 * it. The wrap helpers add the given widgets as children in argument order, setting the gap first
 * when one is given.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.IHardCornerBoxWidget;

public class HardCornerBoxWidget extends HardCornerBoxWidgetBase
  implements IHardCornerBoxWidget
{
  //------------------------------------------------------
  // Construction.
  //------------------------------------------------------

  /**
   * Instantiates a new widget and calls afterConstruction after that.
   */
  @SuppressWarnings("UnusedDeclaration")
  public static HardCornerBoxWidget create(Orientation orientation) {
    @SuppressWarnings({"RedundantLocalVariable", "UnnecessaryLocalVariable"})
    HardCornerBoxWidget object = new HardCornerBoxWidget();
    // Initialization must run before afterConstruction so that the orientation, the gap of -1 and
    // the hard-corner flag are in place when the construction hook runs; the invariant is checked
    // only after both, and only when assertions are enabled.
    object.initHardCornerBoxWidget(orientation);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  public static HardCornerBoxWidget createHorizontal() {
    return create(Orientation.HORIZONTAL);
  }

  /**
   * The no-argument create yields a horizontal box.
   */
  public static HardCornerBoxWidget create() {
    return createHorizontal();
  }

  public static HardCornerBoxWidget createVertical() {
    return create(Orientation.VERTICAL);
  }

  public static HardCornerBoxWidget wrapInHorizontal(Widget... widgets) {
    return wrapInHardCornerBox(Orientation.HORIZONTAL, widgets);
  }

  public static HardCornerBoxWidget wrapInHorizontal(int gap, Widget... widgets) {
    return wrapInHardCornerBox(gap, Orientation.HORIZONTAL, widgets);
  }

  public static HardCornerBoxWidget wrapInVertical(Widget... widgets) {
    return wrapInHardCornerBox(Orientation.VERTICAL, widgets);
  }

  public static HardCornerBoxWidget wrapInVertical(int gap, Widget... widgets) {
    return wrapInHardCornerBox(gap, Orientation.VERTICAL, widgets);
  }

  public static HardCornerBoxWidget wrapInHardCornerBox(Orientation orientation, Widget... widgets) {
    HardCornerBoxWidget box = HardCornerBoxWidget.create(orientation);
    // An empty widgets array yields a box with no children.
    for (Widget widget : widgets) {
      box.addChildWidget(widget);
    }
    return box;
  }

  public static HardCornerBoxWidget wrapInHardCornerBox(int gap, Orientation orientation, Widget... widgets) {
    HardCornerBoxWidget box = HardCornerBoxWidget.create(orientation);
    // The gap is set before any child is added, replacing the -1 that initHardCornerBoxWidget set.
    box.setGap(gap);
    for (Widget widget : widgets) {
      box.addChildWidget(widget);
    }
    return box;
  }

  //------------------------------------------------------
  // Constructor.
  //------------------------------------------------------

  /**
   * Default constructor; use the static create methods instead.
   */
  protected HardCornerBoxWidget() {
  }

  /**
   * Initializes the object members.
   */
  @SuppressWarnings({"UnnecessaryLocalVariable", "RedundantLocalVariable"})
  protected final void initHardCornerBoxWidget(Orientation orientation) {
    super.initBoxWidget(orientation);
    // A new box starts with a gap of -1 rather than 0; the wrap helpers without a gap argument
    // keep that value.
    setGap(-1);
    setInnerChildrenHaveHardCorners(true);
    initHardCornerBoxWidgetProperties();
  }
}
