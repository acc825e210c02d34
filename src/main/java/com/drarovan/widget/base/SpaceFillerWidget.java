/*
 * Widget that reports zero minimum size and unbounded maximum size. Its useful maximum is
 * unbounded only along the axes flagged as useful for expansion, so layout lets it absorb extra
 * space only there. A change to either flag invalidates the layout so that value is recomputed.
 * create builds, initializes and invariant-checks instances.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ISpaceFillerWidget;
import com.drarovan.widget.theme.ColorStyle;

/**
 * A Widget which grows to fill extra space in its container.
 */
public class SpaceFillerWidget extends SpaceFillerWidgetBase implements ISpaceFillerWidget {
  /**
   * The order is construct, initialize members, run afterConstruction and then check the
   * invariant; the protected constructor steers callers here.
   */
  public static SpaceFillerWidget create() {
    final SpaceFillerWidget object = new SpaceFillerWidget();
    object.initSpaceFillerWidget();
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());

    return object;
  }

  public static SpaceFillerWidget create(final ColorStyle backgroundColor) {
    // The color is applied after full construction, so it goes through the public setter with its
    // hooks and listeners.
    final SpaceFillerWidget spaceFillerWidget = create();
    spaceFillerWidget.setBackgroundColor(backgroundColor);

    return spaceFillerWidget;
  }

  protected SpaceFillerWidget() {
  }

  protected final void initSpaceFillerWidget() {
    super.initBorderedCellWidget();
    initSpaceFillerWidgetProperties();
  }

  @Override
  public LongSize calculateMinimumSize() {
    return LongSize.zero();
  }

  @Override
  public LongSize calculateMaximumSize() {
    return LongSize.max();
  }

  @Override
  public LongSize calculateUsefulMaximumSize() {
    // Only the flagged axes are set to Long.MAX_VALUE. For example, with horizontal true and
    // vertical false, the width is Long.MAX_VALUE and the height keeps what a new LongSize holds.
    final LongSize _size = new LongSize();

    if (isHorizExpansionUseful()) {
      _size.setWidth(Long.MAX_VALUE);
    }

    if (isVertExpansionUseful()) {
      _size.setHeight(Long.MAX_VALUE);
    }

    return _size;
  }

  @Override
  protected void isHorizExpansionUsefulChanged(final boolean oldValue) {
    super.isHorizExpansionUsefulChanged(oldValue);
    // Invalidation follows the base hook so the useful maximum size is recomputed with the new
    // flag.
    invalidateLayout();
  }

  @Override
  protected void isVertExpansionUsefulChanged(final boolean oldValue) {
    super.isVertExpansionUsefulChanged(oldValue);
    invalidateLayout();
  }
}
