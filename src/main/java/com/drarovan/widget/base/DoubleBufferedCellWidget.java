/*
 * Caches a child widget's rendering in an off-screen bitmap that covers the visible area, and
 * repaints only the parts that were damaged. When painting, updateBitmap first reallocates or
 * scrolls the bitmap and records damage. RepaintManager then redraws the damaged parts into the
 * bitmap, and the bitmap is drawn to the target. doRepaint and doRepaintDirectly feed damage,
 * clipped to the visible area, into the same RepaintManager. The bitmap is freed on dispose, hide,
 * detach and when buffering is turned off. If buffering is disabled on the widget or in the
 * application, or layered drawing is shown, painting goes straight through.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsOutputConfigurer;
import com.drarovan.graphics.LargeTranslationGraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IDoubleBufferedCellWidget;

/**
 * An efficient CellWidget. The cell's contents are cached in a bitmap when the cell is first painted, and
 * are painted only when a change has occurred.
 */
public class DoubleBufferedCellWidget extends DoubleBufferedCellWidgetBase implements IDoubleBufferedCellWidget {

  /**
   * Set on attach and cleared before detach; updateBitmap uses it to allocate the bitmap, so
   * buffered painting needs an attached widget.
   */
  @SuppressWarnings("TypeMayBeWeakened")
  private ApplicationDisplay mDisplay;

  /**
   * Can be larger than the visible area, because it is reallocated only when it is too small.
   */
  private OffScreenImage mBitmap;
  /**
   * Visible area used at the last updateBitmap; its top-left corner maps to the bitmap's (0,0). It
   * is null until the first buffered paint.
   */
  private LongRectangle mVisibleArea;
  /**
   * Holds damaged areas and directly repainted widgets, all kept inside mVisibleArea, and
   * highlights repaints when the application setting is on.
   */
  private final RepaintManager mRepaintManager = new RepaintManager() {
    @Override
    public boolean shouldHighlightRepaintAreas() {
      return GUIApplication.getInstance().getShouldHighlightRepaintedAreasInDoubleBuffersValue().getBoolValue();
    }
  };

  public static DoubleBufferedCellWidget create() {
    DoubleBufferedCellWidget object = new DoubleBufferedCellWidget();
    object.initDoubleBufferedCellWidget();
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  public static DoubleBufferedCellWidget create(Widget child, boolean shouldSupportAlpha) {
    DoubleBufferedCellWidget cellWidget = create();
    cellWidget.setChildWidget(child);
    // mSupportAlpha picks the bitmap format and the blit operator, whether damage is cleared
    // before repainting, and isOpaque.
    cellWidget.setShouldSupportAlpha(shouldSupportAlpha);
    return cellWidget;
  }

  private boolean mSupportAlpha;

  private void setShouldSupportAlpha(boolean value) {
    mSupportAlpha = value;
  }

  protected DoubleBufferedCellWidget() {
  }

  // Initializer of properties
  // Call one of the parent's initializer methods followed by this method
  protected final void initDoubleBufferedCellWidget() {
    super.initCellWidget();
    initDoubleBufferedCellWidgetProperties();
  }

  @Override
  public void dispose() {
    disposeBitmap();
    super.dispose();
  }

  @Override
  protected void attachedToDisplay(ApplicationDisplay display) {
    super.attachedToDisplay(display);
    mDisplay = display;
  }

  /**
   * The bitmap is freed while mDisplay is still set, and the base class runs last.
   */
  @Override
  protected void aboutToDetatchFromDisplay() {
    disposeBitmap();
    mDisplay = null;
    super.aboutToDetatchFromDisplay();
  }

  @Override
  protected void aboutToHideWidget() {
    // A hidden widget keeps no bitmap; the next buffered paint allocates a new one and marks it
    // fully damaged.
    disposeBitmap();
    super.aboutToHideWidget();
  }

  /**
   * Does nothing when no bitmap exists, so repeated calls are harmless.
   */
  public void disposeBitmap() {
    if (mBitmap != null) {
      mBitmap.dispose();
      mBitmap = null;
    }
  }

  /**
   * Brings the bitmap and the damage in line with the current visible area, choosing one case:
   * empty area, bitmap missing or too small, area moved, or unchanged.
   */
  private void updateBitmap() {
    final LongRectangle oldVisibleArea = mVisibleArea;
    mVisibleArea = getVisibleAreaToUseForBitmap();
    if (mVisibleArea.isEmpty()) {
      mRepaintManager.clearDamagedAreas();
      disposeBitmap();
    } else if (mBitmap == null || mBitmap.getWidth() < mVisibleArea.getWidth()
               || mBitmap.getHeight() < mVisibleArea.getHeight()) {
      // Reallocation happens only when the bitmap is too small in either dimension, and the whole
      // visible area is then damaged. A smaller visible area reuses the larger bitmap.
      if (mBitmap != null) {
        mBitmap.dispose();
      }
      mBitmap = mDisplay.getGraphicsSystem().createOffScreenImage((int) mVisibleArea.getWidth(),
        (int) mVisibleArea.getHeight(), mSupportAlpha ? BitmapFormat.ARGB32 : BitmapFormat.RGB24_32);
      mRepaintManager.clearDamagedAreas();
      // Cloned because addDamagedArea clips its argument in place.
      addDamagedArea(mVisibleArea.clone());
    } else if (oldVisibleArea != null && !oldVisibleArea.equals(mVisibleArea)) {
      if (oldVisibleArea.intersects(mVisibleArea)) {
        // delta = old origin minus new origin. For example, old y=100 and new y=130 give
        // deltaY=-30: content shifts up 30 and a 30-pixel strip at the bottom is damaged.
        final long deltaX = oldVisibleArea.getX() - mVisibleArea.getX();
        final long deltaY = oldVisibleArea.getY() - mVisibleArea.getY();
        mBitmap.shiftArea((int) deltaX, (int) deltaY, (int) (mVisibleArea.getWidth() - deltaX),
          (int) (mVisibleArea.getHeight() - deltaY));

        // Drops recorded damage that lies outside the new visible area.
        mRepaintManager.clipAllDamagedAreas(mVisibleArea);

        // Exposed top strip at full width, then a left or right strip below it, so the corner is
        // not added twice.
        if (deltaY > 0) {
          LongRectangle damagedArea = new LongRectangle(mVisibleArea.getX(),
            mVisibleArea.getY(), mVisibleArea.getWidth(), deltaY);
          addDamagedArea(damagedArea);
          if (deltaX > 0) {
            damagedArea = new LongRectangle(mVisibleArea.getX(),
              mVisibleArea.getY() + deltaY, deltaX, mVisibleArea.getHeight() - deltaY);
            addDamagedArea(damagedArea);
          } else if (deltaX < 0) {
            damagedArea = new LongRectangle(mVisibleArea.getX2() + deltaX,
              mVisibleArea.getY() + deltaY, -deltaX, mVisibleArea.getHeight() - deltaY);
            addDamagedArea(damagedArea);
          }
        } else if (deltaY < 0) {
          // Exposed bottom strip, then a side strip above it covering the remaining height +
          // deltaY rows.
          LongRectangle damagedArea = new LongRectangle(mVisibleArea.getX(),
            mVisibleArea.getY2() + deltaY, mVisibleArea.getWidth(), -deltaY);
          addDamagedArea(damagedArea);
          if (deltaX > 0) {
            damagedArea = new LongRectangle(mVisibleArea.getX(),
              mVisibleArea.getY(), deltaX, mVisibleArea.getHeight() + deltaY);
            addDamagedArea(damagedArea);
          } else if (deltaX < 0) {
            damagedArea = new LongRectangle(mVisibleArea.getX2() + deltaX,
              mVisibleArea.getY(), -deltaX, mVisibleArea.getHeight() + deltaY);
            addDamagedArea(damagedArea);
          }
        } else {
          if (deltaX > 0) {
            LongRectangle damagedArea = new LongRectangle(mVisibleArea.getX(),
              mVisibleArea.getY(), deltaX, mVisibleArea.getHeight());
            addDamagedArea(damagedArea);
          } else if (deltaX < 0) {
            LongRectangle damagedArea = new LongRectangle(mVisibleArea.getX2() + deltaX,
              mVisibleArea.getY(), -deltaX, mVisibleArea.getHeight());
            addDamagedArea(damagedArea);
          }
        }

        // Growth exposes new columns or rows; for example, width 400→500 damages a 100-wide strip
        // at x+400.
        if (mVisibleArea.getWidth() > oldVisibleArea.getWidth()) {
          LongRectangle damagedArea = new LongRectangle(mVisibleArea.getX() + oldVisibleArea.getWidth(),
            mVisibleArea.getY(), mVisibleArea.getWidth() - oldVisibleArea.getWidth(), mVisibleArea.getHeight());
          addDamagedArea(damagedArea);
        }
        if (mVisibleArea.getHeight() > oldVisibleArea.getHeight()) {
          LongRectangle damagedArea = new LongRectangle(mVisibleArea.getX(),
            mVisibleArea.getY() + oldVisibleArea.getHeight(), mVisibleArea.getWidth(),
            mVisibleArea.getHeight() - oldVisibleArea.getHeight());
          addDamagedArea(damagedArea);
        }
      } else {
        // No overlap, so nothing in the bitmap can be reused and the whole area is repainted.
        mRepaintManager.clearDamagedAreas();
        addDamagedArea(mVisibleArea.clone());
      }
    }

    assert GuiToolkitCoreProject.nick(mRepaintManager.areAllDamagedAreasInside(mVisibleArea));
  }

  /**
   * Subclasses can override this to buffer an area other than getVisibleArea().
   */
  protected LongRectangle getVisibleAreaToUseForBitmap() {
    return getVisibleArea();
  }

  @Override
  public void paint(GraphicsOutput g) {
    paintWithAlpha(g, getOpacity());
  }

  @Override
  public void paintWithAlpha(final GraphicsOutput g, final double alpha) {
    // Without buffering, any old bitmap is dropped and the child paints directly.
    if (!mIsDoubleBufferEnabled || !GUIApplication.getInstance().getIsDoubleBufferingEnabledValue().getBoolValue()
         || GUIApplication.getInstance().getShouldShowLayeredDrawingValue().getBoolValue()) {
      disposeBitmap();
      super.paint(g);
    } else {
      updateBitmap();
      assert GuiToolkitCoreProject.nick(mVisibleArea != null);
      assert GuiToolkitCoreProject.nick(mVisibleArea.equals(getVisibleAreaToUseForBitmap()));

      // An empty visible area means there is nothing to draw, and the clip is expected to be empty
      // too.
      if (mVisibleArea.isEmpty()) {
        assert GuiToolkitCoreProject.nick(g.getClipBounds().isEmpty());
        return;
      }

      assert GuiToolkitCoreProject.nick(mBitmap != null);

      // The bitmap is redrawn only when damage is pending; otherwise the cached pixels are drawn
      // as they are.
      if (mRepaintManager.needsToPaint()) {
        // With an origin past 2000 on either axis, e.g. x=2500, the translation is done by
        // LargeTranslationGraphicsOutput instead of translate.
        final boolean needsTranslationWrapper = mVisibleArea.getX() > 2000 || mVisibleArea.getY() > 2000;

        GraphicsOutputConfigurer configurer = new GraphicsOutputConfigurer() {
          @Override
          public GraphicsOutput initGraphicsOutput(GraphicsOutput bitmapG) {
            GraphicsOutput g = needsTranslationWrapper ? new LargeTranslationGraphicsOutput(bitmapG,
                -mVisibleArea.getX(), -mVisibleArea.getY(), true) : bitmapG;
            g.setPixelsPerDIP(DoubleBufferedCellWidget.this.getPixelsPerDIP());
            if (!needsTranslationWrapper) {
              // Shifts by minus the visible origin so that child coordinates land at the bitmap's
              // (0,0).
              g.translate(-mVisibleArea.getX(), -mVisibleArea.getY());
            }
            Widget.configureGraphicsOutputFromMonitorSettings(g);
            return g;
          }

          @Override
          public void disposeGraphicsOutput(GraphicsOutput bitmapG) {
            bitmapG.dispose();
          }
        };
        DamagedAreaRenderer renderer = DamagedAreaRenderer.get(mBitmap, configurer);
        // Damaged areas go through clearDamagedAreas(renderer) before repainting only when the
        // bitmap has alpha.
        if (mSupportAlpha) {
          mRepaintManager.clearDamagedAreas(renderer);
        }
        mRepaintManager.paint(mChildWidget, renderer, null);
      }
      
      if (alpha == 1.0) {
        // At full opacity, an alpha bitmap is blended with OVER, while an opaque one is copied
        // with SOURCE.
        g.setOperator(mSupportAlpha ? GraphicsOutput.Operator.OVER : GraphicsOutput.Operator.SOURCE);
        mBitmap.paint(g, mVisibleArea.getX(), mVisibleArea.getY(), null);
      } else {
        mBitmap.paintWithAlpha(g, mVisibleArea.getX(), mVisibleArea.getY(), alpha);
      }
    }
  }

  @Override
  protected void doRepaint(LongRectangle rectangle) {
    // Repaints are recorded as bitmap damage only within mVisibleArea; before the first buffered
    // paint they are skipped, since that paint damages everything anyway.
    if (mIsDoubleBufferEnabled) {
      if (mVisibleArea != null && rectangle.intersects(mVisibleArea)) {
        LongRectangle damagedArea = rectangle.getIntersection(mVisibleArea);
        mRepaintManager.addDamagedArea(damagedArea);
      }
    }
    super.doRepaint(rectangle);
  }

  @Override
  protected void doRepaintDirectly(Widget descendant, LongRectangle rectangle) {
    if (mIsDoubleBufferEnabled) {
      if (mVisibleArea != null && rectangle.intersects(mVisibleArea)) {
        LongRectangle damagedArea = rectangle.getIntersection(mVisibleArea);
        mRepaintManager.addWidgetToPaintDirectly(descendant, damagedArea);
      }
    }
    super.doRepaintDirectly(descendant, rectangle);
  }

  private void addDamagedArea(LongRectangle damagedArea) {
    // Must run on the event-dispatch thread; it clips the passed rectangle in place, so callers
    // pass rectangles they own.
    assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
    if (damagedArea.intersects(mVisibleArea)) {
      damagedArea.setToIntersection(mVisibleArea);
      mRepaintManager.addDamagedArea(damagedArea);
    }
  }

  @Override
  protected void isDoubleBufferEnabledChanged(boolean oldValue) {
    super.isDoubleBufferEnabledChanged(oldValue);
    // Turning buffering off frees the bitmap and clears the damage; a repaint is requested either
    // way.
    if (!mIsDoubleBufferEnabled) {
      disposeBitmap();
      mRepaintManager.clearDamagedAreas();
    }
    repaint();
  }

  public LongRectangle getDoubleBufferVisibleArea() {
    // Null before the first buffered paint.
    return mVisibleArea;
  }

  @Override
  public boolean isOpaque() {
    // Opaque only when the bitmap has no alpha channel.
    return !mSupportAlpha;
  }
}
