/*
 * Assembles a scrollable container from a viewport, a horizontal and a vertical scrollbar, and a
 * bordered cell that wraps the viewport. Subclasses supply the scrollbars through
 * createScrollbarWidget, which runs while the object is being created. afterConstruction needs
 * mViewport already set by initScrollerWidget, because it wraps the viewport, adds the three
 * children and gives each scrollbar the viewport's matching model. Every size calculation comes
 * from the bordered cell. Scrollability changes are forwarded to the viewport, and each
 * ScrollbarMode is turned into auto-hide and visibility settings on its scrollbar.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.scroller.iface.IScrollerWidget;
import com.drarovan.widget.theme.ScrollbarStyle;

import java.util.EnumSet;

/**
 * @ingroup scroller_widgets
 *
 *          ScrollerWidget combines a Viewport with two Scrollbars and applies
 *          sensible customized behaviors to create a flexible container. You
 *          can set a style for the scrollbars or adjust behaviors with
 *          scrollbar_model.
 *
 */
public abstract class ScrollerWidget extends ScrollerWidgetBase implements IScrollerWidget {
   protected final void initScrollerWidget(final ViewportWidget viewport) {
      assert GuiToolkitCoreProject.nick(viewport != null);

      // mViewport is assigned before initWidget runs, and both scrollbar modes start as
      // WHEN_NEEDED.
      mViewport = viewport;
      initWidget();
      initScrollerWidgetProperties(ScrollbarMode.WHEN_NEEDED, ScrollbarMode.WHEN_NEEDED);

      // initialize model properties
      mIsVertScrollable = viewport.isVertScrollable();
      mIsHorizScrollable = viewport.isHorizScrollable();
   }

   protected ScrollerWidget() {
   }

   @Override
   public void afterConstruction() {
      super.afterConstruction();
      // Until this line runs, mViewportBorderWidget is null, so the border, margin and size
      // methods all require afterConstruction to have finished.
      mViewportBorderWidget = BorderedCellWidget.create();
      mViewportBorderWidget.setChildWidget(mViewport);

      addChildWidget(mViewportBorderWidget);
      addChildWidget(mHorizScrollbar);
      addChildWidget(mVertScrollbar);

      // connect scrollbar models from viewport to widgets
      mHorizScrollbar.setScrollbarModel(mViewport.getHorizScrollbarModel());
      mVertScrollbar.setScrollbarModel(mViewport.getVertScrollbarModel());

      // Applies the modes set in initScrollerWidget; with WHEN_NEEDED this turns auto-hide on for
      // both scrollbars.
      updateScrollbarHideSettings(mHorizScrollbar, mHorizScrollbarMode);
      updateScrollbarHideSettings(mVertScrollbar, mVertScrollbarMode);
   }

   public ViewportWidget getViewport() {
      return mViewport;
   }

   public ScrollbarWidget getHorizScrollbar() {
      return mHorizScrollbar;
   }

   public ScrollbarWidget getVertScrollbar() {
      return mVertScrollbar;
   }

   public BorderedCellWidget getViewportBorderWidget() {
      return mViewportBorderWidget;
   }

   public Border getViewportBorder() {
      return mViewportBorderWidget.getBorder();
   }

   public void setViewportBorder(final Border border) {
      mViewportBorderWidget.setBorder(border);
   }

   public void setViewportMargins(final int left, final int right, final int top, final int bottom) {
      mViewportBorderWidget.setLeftMargin(left);
      mViewportBorderWidget.setRightMargin(right);
      mViewportBorderWidget.setTopMargin(top);
      mViewportBorderWidget.setBottomMargin(bottom);
   }

   public void setViewportMargins(final int margin) {
      mViewportBorderWidget.setMargins(margin);
   }

   @Override
   public EnumSet<Corner> getChildHardCorners(final Widget childWidget) {
      // For the viewport cell, each visible scrollbar adds the two corners on its side. For
      // example, with the vertical bar on the right and the horizontal bar at the bottom, both
      // visible, the result is TOP_RIGHT, BOTTOM_RIGHT and BOTTOM_LEFT, and the EnumSet keeps the
      // shared BOTTOM_RIGHT corner only once.
      if (childWidget == mViewportBorderWidget) {
         final EnumSet<Corner> corners = EnumSet.noneOf(Corner.class);
         if (mVertScrollbar.isVisible()) {
            if (getVertScrollbarOnLeft()) {
               corners.add(Corner.TOP_LEFT);
               corners.add(Corner.BOTTOM_LEFT);
            } else {
               corners.add(Corner.TOP_RIGHT);
               corners.add(Corner.BOTTOM_RIGHT);
            }
         }

         if (mHorizScrollbar.isVisible()) {
            if (getHorizScrollbarOnTop()) {
               corners.add(Corner.TOP_LEFT);
               corners.add(Corner.TOP_RIGHT);
            } else {
               corners.add(Corner.BOTTOM_LEFT);
               corners.add(Corner.BOTTOM_RIGHT);
            }
         }
         return corners;
      } else if (childWidget == mVertScrollbar) {
         // A scrollbar's corners are the ones facing the viewport, and they are returned whether
         // or not the scrollbar is visible.
         if (getVertScrollbarOnLeft()) {
            return EnumSet.of(Corner.TOP_RIGHT, Corner.BOTTOM_RIGHT);
         } else {
            return EnumSet.of(Corner.TOP_LEFT, Corner.BOTTOM_LEFT);
         }
      } else if (childWidget == mHorizScrollbar) {
         if (getHorizScrollbarOnTop()) {
            return EnumSet.of(Corner.BOTTOM_LEFT, Corner.BOTTOM_RIGHT);
         } else {
            return EnumSet.of(Corner.TOP_LEFT, Corner.TOP_RIGHT);
         }
      } else {
         return super.getChildHardCorners(childWidget);
      }

   }

   @Override
   protected LongSize calculateMaximumSize() {
      // All four size calculations come only from the bordered cell, so the scrollbars add nothing
      // to the scroller's reported sizes.
      return mViewportBorderWidget.getEffectiveMaximumSize();
   }

   @Override
   protected LongSize calculateMinimumSize() {
      return mViewportBorderWidget.getEffectiveMinimumSize();
   }

   @Override
   protected LongSize calculatePreferredSize() {
      return mViewportBorderWidget.getEffectivePreferredSize();

   }

   @Override
   protected LongSize calculateUsefulMaximumSize() {
      return mViewportBorderWidget.getUsefulMaximumSize();
   }

   @Override
   protected void isVertScrollableChanged(final boolean oldValue) {
      super.isVertScrollableChanged(oldValue);
      // Passes the new value to the viewport so that the viewport stays in step with the scroller.
      mViewport.setIsVertScrollable(mIsVertScrollable);
   }

   @Override
   protected void isHorizScrollableChanged(final boolean oldValue) {
      super.isHorizScrollableChanged(oldValue);
      mViewport.setIsHorizScrollable(mIsHorizScrollable);
   }

   @Override
   protected void horizScrollbarModeChanged(final ScrollbarMode oldValue) {
      super.horizScrollbarModeChanged(oldValue);
      updateScrollbarHideSettings(mHorizScrollbar, mHorizScrollbarMode);
   }

   @Override
   protected void vertScrollbarModeChanged(final ScrollbarMode oldValue) {
      super.vertScrollbarModeChanged(oldValue);
      updateScrollbarHideSettings(mVertScrollbar, mVertScrollbarMode);
   }

   private void updateScrollbarHideSettings(final ScrollbarWidget scrollbar, final ScrollbarMode mode) {
      // NEVER and ALWAYS turn auto-hide off and fix visibility. WHEN_NEEDED only turns auto-hide
      // on and leaves the current visibility as it is.
      switch (mode) {
         case NEVER:
            scrollbar.setAutoHide(false);
            scrollbar.setIsVisible(false);
            break;
         case WHEN_NEEDED:
            scrollbar.setAutoHide(true);
            break;
         case ALWAYS:
            scrollbar.setAutoHide(false);
            scrollbar.setIsVisible(true);
            break;
         default:
            break;
      }
   }

   /**
    * The same style object is applied to both scrollbars.
    */
   public void setStyle(final ScrollbarStyle theme) {
      mHorizScrollbar.setStyle(theme);
      mVertScrollbar.setStyle(theme);
   }

   protected abstract ScrollbarWidget createScrollbarWidget(Orientation orientation);

   // ********** Member Variables **********
   protected BorderedCellWidget mViewportBorderWidget;
   protected ViewportWidget mViewport;

   /**
    * These initializers call the abstract factory while the object is being built. An override
    * runs before the subclass's own field initializers, so it must not rely on them.
    */
   protected final ScrollbarWidget mHorizScrollbar = createScrollbarWidget(Orientation.HORIZONTAL);
   protected final ScrollbarWidget mVertScrollbar = createScrollbarWidget(Orientation.VERTICAL);
}
