/*
 * Dims the glass pane of a top-level window and shows a child panel over it. Without a resizer,
 * the panel sits in a bordered cell that the user can move and resize; with a resizer, the panel
 * is sized by the resizer and centred. create builds the overlay, showPopup adds it to the glass
 * pane with a layout callback, and hidePopup detaches the panel, removes the overlay and disposes
 * it. Mouse and touch drags on the cell write a moved-to position into shared fields and
 * invalidate layout, and layoutChildren reads those fields to place the cell. When a widget to
 * reveal is given, the background is painted around that widget's bounds so it stays uncovered.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IPopupOverlayWidget;
import com.drarovan.widget.effects.WidgetFadeEffect;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.HorizResizeMode;
import com.drarovan.widget.structure.ResizableCellWidget;
import com.drarovan.widget.structure.VertResizeMode;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.Optional;

/**
 * A container which shows a popup overlay on top of another layer. It also handles the positioning.
 */
public class PopupOverlayWidget extends PopupOverlayWidgetBase implements IPopupOverlayWidget {
   /**
    * Builds in two phases, initPopupOverlayWidget and then afterConstruction, and checks the
    * invariant only after both. A null resizer selects the movable-cell mode. A null
    * clickedOutsideRunnable turns off outside-click handling. A null widgetToReveal paints the
    * full background.
    */
   public static PopupOverlayWidget create(
      TopLevelWidget topLevelWidget,
      Widget childPanel,
      PopupOverlayResizer resizer,
      Runnable clickedOutsideRunnable,
      Widget widgetToReveal)
   {
      PopupOverlayWidget object = new PopupOverlayWidget();
      object.initPopupOverlayWidget(topLevelWidget, childPanel, resizer, clickedOutsideRunnable, widgetToReveal);
      object.afterConstruction();

      assert GuiToolkitCoreProject.nick(object.isInvariantValid());

      return object;
   }

   /**
    * Default constructor. Use create instead.
    */
   protected PopupOverlayWidget() {
   }

   protected final void initPopupOverlayWidget(
      TopLevelWidget topLevelWidget,
      Widget childPanel,
      PopupOverlayResizer resizer,
      Runnable clickedOutsideRunnable,
      Widget widgetToReveal)
   {
      // Base single-child state and the generated properties are set up before the theme color,
      // fields and child are applied.
      super.initSingleChildWidget();
      initPopupOverlayWidgetProperties();

      setBackgroundColor(getColorTheme().getPopupOverlayBackgroundColor());

      mTopLevelWidget = topLevelWidget;
      mChildPanel = childPanel;
      mResizer = resizer;
      mClickedOutsideRunnable = clickedOutsideRunnable;
      mWidgetToReveal = widgetToReveal;

      Widget contents;
      // Without a resizer, the panel is wrapped in an 8-pixel border inside a cell with 16-pixel
      // resize handles, resizable from both sides on each axis, with alignments of 0.5. A non-null
      // mResizableCellWidget is what the later methods test to tell this mode from resizer mode.
      if (mResizer == null) {
         mResizableCellWidget = ResizableCellWidget.create();
         mResizableCellWidget.setResizeHandleWidth(16);
         mChildPanelBorder = BorderedCellWidget.create(childPanel, 8);
         mResizableCellWidget.setChildWidget(mChildPanelBorder);

         mResizableCellWidget.setHorizontalResizeMode(HorizResizeMode.BOTH);
         mResizableCellWidget.setVerticalResizeMode(VertResizeMode.BOTH);

         mResizableCellWidget.setVertAlignment(0.5f);
         mResizableCellWidget.setHorizAlignment(0.5f);

         contents = mResizableCellWidget;
      } else {
         // No resizeable cell widget . . . .  . we're having the resizer do this for us.
         contents = mChildPanel;
      }

      // In resizer mode the panel itself is this overlay's child, so hidePopup later detaches it
      // from this overlay rather than from a border.
      setChildWidget(contents);
      setShownEffect(WidgetFadeEffect.FADE_IN);
      setHiddenEffect(WidgetFadeEffect.FADE_OUT);

      setIsSolidLayer(true);
   }

   /**
    * Minimum and preferred sizes come from the panel alone, not the border or cell around it. The
    * maximum is unbounded so the overlay can be stretched over the whole glass pane.
    */
   @Override
   protected LongSize calculateMinimumSize() {
      return mChildPanel.getEffectiveMinimumSize();
   }

   @Override
   protected LongSize calculatePreferredSize() {
      return mChildPanel.getEffectivePreferredSize();
   }

   @Override
   protected LongSize calculateMaximumSize() {
      return LongSize.max();
   }

   /**
    * Cell mode picks one of three placements: a dragged custom position, a position centred in the
    * space left above a revealed widget, or the shared layout utility. Resizer mode sizes the
    * panel from the resizer and centres it.
    */
   @Override
   protected void layoutChildren() {
      if (mResizableCellWidget != null) {
         assert GuiToolkitCoreProject.sofiia(mResizableCellWidget.getParentWidget() == this);
         if (mHasDialogBeenMovedToCustomPosition) {
            layoutCustomPosition();
         } else {
            if (mWidgetToReveal != null) {
               LongRectangle allowedArea = getAllowedArea();
               assert GuiToolkitCoreProject.sofiia(allowedArea != null);
               final long glassHeight = allowedArea.getHeight();
               final long glassWidth = allowedArea.getWidth();
               final long detailHeight = mWidgetToReveal.getHeight();
               final long dialogHeight = mResizableCellWidget.getEffectivePreferredHeight();
               final long dialogWidth = mResizableCellWidget.getEffectivePreferredWidth();
               // The cell goes above the revealed widget only if it fits in the allowed height
               // minus that widget's height. For example, an allowed area of 800x600, a revealed
               // height of 200 and a dialog of 300x200 give x = 400 - 150 = 250 and y = 400/2 -
               // 100 = 100. The result is kept in mCustomPositionX/Y, which layoutCustomPosition
               // reuses until a drag records a new position.
               if (glassHeight - detailHeight >= dialogHeight) {
                  mCustomPositionX = glassWidth / 2 - dialogWidth / 2;
                  mCustomPositionY = (glassHeight - detailHeight) / 2 - dialogHeight / 2;
                  mResizableCellWidget.setBounds(mCustomPositionX, mCustomPositionY, dialogWidth, dialogHeight);
                  return;
               }
            }

            // default case . . .
            WidgetLayoutUtilities.layout(mResizableCellWidget);
         }
      } else {
         assert GuiToolkitCoreProject.sofiia(mResizer != null);
         // The resizer proposes a size from the overlay's own size, and that size is pinned to the
         // panel's limits. For example, an overlay 1000 wide, a resizer width of 1200 and a panel
         // maximum of 900 give a width of 900 and x = (1000 - 900) / 2 = 50.
         final long width = MathUtils.pinToRange(
            mResizer.getPopupWidth(getWidth()), mChildPanel.getEffectiveMinimumWidth(),
            mChildPanel.getEffectiveMaximumWidth());
         final long height = MathUtils.pinToRange(
            mResizer.getPopupHeight(getHeight()), mChildPanel.getEffectiveMinimumHeight(),
            mChildPanel.getEffectiveMaximumHeight());

         assert GuiToolkitCoreProject.sofiia(mChildPanel.getParentWidget() == this);
         final long x = (getWidth() - width) / 2;
         final long y = (getHeight() - height) / 2;
         mChildPanel.setBounds(x, y, width, height);
      }
   }

   /**
    * A pending dragged position is consumed once: its flag is cleared so later layouts reuse
    * mCustomPositionX/Y. Y is clamped only against the bottom edge, and only for this layout. X is
    * clamped against the right edge and then the left edge and written back, so the left edge wins
    * when the cell is wider than the area. For example, with x2 = 797, a width of 300 and x = 600,
    * x becomes 497. Placing the cell here switches its vertical resize mode to BOTTOM, and no code
    * in this class sets it back.
    */
   private void layoutCustomPosition() {
      LongRectangle allowedArea = getAllowedArea();
      assert GuiToolkitCoreProject.sofiia(allowedArea != null);

      final long dialogWidth = mResizableCellWidget.getEffectivePreferredWidth();
      final long dialogHeight = mResizableCellWidget.getEffectivePreferredHeight();

      if (mHasUserChangedCustomPosition) {
         mCustomPositionX = mDialogMovedToX;
         mCustomPositionY = mDialogMovedToY;
         mHasUserChangedCustomPosition = false;
      }

      final long dialogY = Math.min(allowedArea.getY2() - dialogHeight, mCustomPositionY);
      mResizableCellWidget.setVerticalResizeMode(VertResizeMode.BOTTOM);

      if (mCustomPositionX + dialogWidth > allowedArea.getX2()) {
         mCustomPositionX = allowedArea.getX2() - dialogWidth;
      }
      if (mCustomPositionX < allowedArea.getX()) {
         mCustomPositionX = allowedArea.getX();
      }

      mResizableCellWidget.setBounds(mCustomPositionX, dialogY, dialogWidth, dialogHeight);
   }

   /**
    * With a widget to reveal, the color comes from the widget's own style or else the default. It
    * fills the clip bounds and the revealed widget's bounds as two rectangles under the even-odd
    * rule, so the overlap stays unpainted and the revealed widget shows through. A transparent
    * color skips painting. save and restore keep the color, path and fill-rule changes local to
    * this call.
    */
   @Override
   protected void paintBackground(final GraphicsOutput g) {
      if (mWidgetToReveal != null) {
         ColorStyle backgroundColorStyle = mBackgroundColor;
         if (backgroundColorStyle == null) {
            backgroundColorStyle = getDefaultBackgroundColor();
         }

         if (backgroundColorStyle != null) {
            Color backgroundColor = backgroundColorStyle.getColor(this);
            if (!backgroundColor.isTransparent()) {
               g.save();
               g.newPath();
               g.setColor(backgroundColor);
               // Fill everything except the revealed widget
               g.rectangle(g.getLongClipBounds());
               g.rectangle(WidgetUtilities.convertBounds(mWidgetToReveal, this));
               g.setFillRule(GraphicsOutput.FillRule.EVEN_ODD);
               g.fill();
               g.restore();
            }
         }
      } else {
         super.paintBackground(g);
      }
   }

   public void showPopup() {
      // Whenever the glass pane lays this overlay out, the callback stretches it over the whole
      // pane. In cell mode it also caps the cell's user-defined size at the pane size minus 30 per
      // axis, not below zero, so a resized cell still fits. For example, a 1024x768 pane caps the
      // cell at 994x738.
      mTopLevelWidget.getGlassPane().addChildWidget(this, new GlassPaneWidget.LayoutCallback() {
         @Override
         public void layout(final Widget widget) {
            assert GuiToolkitCoreProject.nick(widget == PopupOverlayWidget.this);

            long windowWidth = mTopLevelWidget.getGlassPane().getWidth();
            long windowHeight = mTopLevelWidget.getGlassPane().getHeight();

            widget.setBounds(0, 0, windowWidth, windowHeight);

            if (mResizableCellWidget != null) {
               // The resizable cell widget needs to be shoved inside of the glass pane area
               // so we want to make sure that the maximum that the user can drag it to, without
               // it getting clipped, is the window size
               windowWidth = Math.max(0, windowWidth - 30);
               windowHeight = Math.max(0, windowHeight - 30);

               if (mResizableCellWidget.getUserDefinedPixelWidth() > windowWidth) {
                  // Force the size down -- we can only fit this much
                  mResizableCellWidget.setUserDefinedPixelWidth(windowWidth);
               }

               if (mResizableCellWidget.getUserDefinedPixelHeight() > windowHeight) {
                  // Force the size down -- we can only fit this much
                  mResizableCellWidget.setUserDefinedPixelHeight(windowHeight);
               }
            }
         }
      });


      mChildPanel.requestFocus();
   }

   public Widget getChildPanel() {
      return mChildPanel;
   }

   /**
    * Must follow showPopup, as the asserts require the glass pane to be the parent. The panel is
    * first detached from its direct parent, which is the border in cell mode and this overlay
    * otherwise, so it is no longer in the tree that dispose is then called on.
    */
   public void hidePopup() {
      assert GuiToolkitCoreProject.nick(getParentWidget() != null);
      assert GuiToolkitCoreProject.nick(getParentWidget() == mTopLevelWidget.getGlassPane());

      ((SingleChildWidget) mChildPanel.getParentWidget()).setChildWidget(null);
      assert GuiToolkitCoreProject.nick(mChildPanel.getParentWidget() == null);

      mTopLevelWidget.getGlassPane().removeChildWidget(this);

      dispose();
   }

   @Override
   public TopLevelWidget getTopLevelWidget() {
      return mTopLevelWidget;
   }

   /**
    * The application is told a popup overlay is showing before base handling. In cell mode, a zero
    * border width or height means no layout has happened yet. The cell's user size is then seeded
    * from the border's preferred size, capped by the top-level size: a preferred 500x900 in a
    * 1200x800 window gives 500x800.
    */
   @Override
   protected void widgetShown() {
      GUIApplication.getInstance().startedShowingPopupOverlay();
      super.widgetShown();

      if (mResizableCellWidget != null) {
         LongSize childSize = mChildPanelBorder.getSize();
         if ((childSize.getWidth() == 0) || (childSize.getHeight() == 0)) {
            final long initialWidth = mChildPanelBorder.getEffectivePreferredWidth();
            final long initialHeight = mChildPanelBorder.getEffectivePreferredHeight();
            mResizableCellWidget.setUserDefinedPixelWidth(Math.min(mTopLevelWidget.getWidth(), initialWidth));
            mResizableCellWidget.setUserDefinedPixelHeight(Math.min(mTopLevelWidget.getHeight(), initialHeight));
         }
      }
   }

   /**
    * Pairs with the startedShowingPopupOverlay notification in widgetShown.
    */
   @Override
   protected void aboutToHideWidget() {
      super.aboutToHideWidget();
      GUIApplication.getInstance().closedPopupOverlay();
   }

   /**
    * A drag-move starts only when the base finds no interaction, the overlay is in cell mode, no
    * modifier is pressed and the point is inside the cell. The outside-click check runs whether or
    * not the base found an interaction, so it replaces the base result. It applies only to a first
    * unmodified selection click outside the child's bounds, and it runs the callback when the
    * interaction starts.
    */
   @Override
   protected MouseInteraction determineMouseInteraction(
      final MouseButton button,
      final double x,
      final double y,
      final Modifiers modifiers,
      final int priorClickCount)
   {
      MouseInteraction mouseInteraction = super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
      if ((mouseInteraction == null) && (mResizableCellWidget != null) && !modifiers.areAnyModifiersPressed()) {
         final DoublePoint posInDialog = WidgetUtilities.convertPosition(this, x, y, mResizableCellWidget);
         if (mResizableCellWidget.isInBounds(posInDialog) && modifiers.equals(Modifiers.NONE)) {
            return new MoveDialogMouseInteraction();
         }
      }

      if ((mClickedOutsideRunnable != null) && (button == MouseButton.SELECTION) &&
         modifiers.equals(Modifiers.NONE) && (priorClickCount == 0))
      {
         final Widget child = getChildWidget();
         if (!child.getBounds().containsPoint(x, y)) {
            return new MouseInteraction() {
               @Override
               protected void interactionStarted() {
                  super.interactionStarted();
                  mClickedOutsideRunnable.run();
               }
            };
         }
      }

      return mouseInteraction;
   }

   @Override
   public TouchInteraction getTouchInteraction(
      final double x,
      final double y,
      final Modifiers modifiers,
      final DoubleRectangle contactArea,
      final int priorContactCount)
   {
      // In cell mode any touch inside the cell becomes a move interaction before the base is
      // asked, whatever the modifiers.
      if (mResizableCellWidget != null) {
         final DoublePoint posInDialog = WidgetUtilities.convertPosition(this, x, y, mResizableCellWidget);
         if (mResizableCellWidget.isInBounds(posInDialog)) {
            return new MoveDialogTouchInteraction(this);
         }
      }

      return super.getTouchInteraction(x, y, modifiers, contactArea, priorContactCount);
   }

   /**
    * Mouse interaction for moving the dialog around.
    */
   private class MoveDialogMouseInteraction extends MouseInteraction {
      /**
       * The target widget is reached by taking child 0 three times below the cell's child. A null
       * link anywhere in the chain leaves headerWidget null, which falls back to the base cursor.
       */
      @Override
      public MouseCursorStyle getMouseCursorStyle(final double x, final double y, final Modifiers modifiers) {
         // The header is the first child three levels below the resizable cell's child
         Widget headerWidget =
            Optional.ofNullable(mResizableCellWidget)
               .map(mResizableCellWidget -> mResizableCellWidget.getChildWidget())
               .map(childWidget -> childWidget.getChildWidgetAt(0))
               .map(childWidget -> childWidget.getChildWidgetAt(0))
               .map(childWidget -> childWidget.getChildWidgetAt(0))
               .orElse(null);
         if (headerWidget != null) {
            final DoublePoint posInDialog = WidgetUtilities.convertPosition(getWidget(), x, y, headerWidget);
            if (headerWidget.isInBounds(posInDialog)) {
               LongRectangle navigatorRect = WidgetUtilities.convertBounds(headerWidget, mParentWidget);
               if ((navigatorRect != null) && navigatorRect.containsPoint(x, y)) {
                  return GUIApplication.HAND_CURSOR;
               }
            }
         }

         return super.getMouseCursorStyle(x, y, modifiers);
      }

      @Override
      public MouseCursorStyle getMouseDragCursorStyle(final double x, final double y, final Modifiers modifiers) {
         // While dragging, the hand cursor shows whenever the pointer is inside the cell;
         // otherwise the non-drag cursor rules apply.
         final DoublePoint posInDialog = WidgetUtilities.convertPosition(getWidget(), x, y, mResizableCellWidget);
         if (mResizableCellWidget.isInBounds(posInDialog)) {
            LongRectangle navigatorRect = WidgetUtilities.convertBounds(mResizableCellWidget, mParentWidget);
            if ((navigatorRect != null) && navigatorRect.containsPoint(x, y)) {
               return GUIApplication.HAND_CURSOR;
            }
         }

         return getMouseCursorStyle(x, y, modifiers);
      }

      @Override
      public boolean wantsMouseMoveEvents() {
         return true;
      }

      @Override
      protected void interactionStarted() {
         super.interactionStarted();

         // The accumulators start at the cell's current position and hold doubles, so fractional
         // deltas add up across events. Only the comparison with the last recorded position is
         // rounded.
         mNewDialogX = mResizableCellWidget.getX();
         mNewDialogY = mResizableCellWidget.getY();
      }

      @Override
      public void mouseButtonReleased(final MouseButtonReleasedEvent event) {
         super.mouseButtonReleased(event);

         // Give focus to the deepest focusable widget under the released pointer
         if (event.getButton() == MouseButton.SELECTION) {
            Widget widget = getDeepestWidgetToFocusOnMouseButtonPress(MouseButton.SELECTION, event.getX(),
               event.getY(), event.getModifiers());

            if (widget != null) {
               widget.requestFocus();
            }
         }
      }

      @Override
      public void mouseMoved(final MouseMovedEvent event) {
         assert GuiToolkitCoreProject.sofiia(event != null);
         if (event == null) {
            return;
         }
         // Set on every move, even one that ends up not changing the position. From then on
         // layoutChildren uses layoutCustomPosition instead of centring.
         mHasDialogBeenMovedToCustomPosition = true;

         mNewDialogX += event.getDeltaX();
         mNewDialogY += event.getDeltaY();

         LongRectangle allowedArea = getAllowedArea();
         assert GuiToolkitCoreProject.sofiia(allowedArea != null);
         // Clamping keeps the whole cell within the allowed area. For example, with x from 3 to
         // 797 and a cell width of 300, x 490 plus a delta of 20 gives 510, which is pinned to
         // 497.
         mNewDialogX = MathUtils.pinToRange(
            mNewDialogX, allowedArea.getX(), allowedArea.getX2() - mResizableCellWidget.getWidth());
         mNewDialogY = MathUtils.pinToRange(
            mNewDialogY, allowedArea.getY(), allowedArea.getY2() - mResizableCellWidget.getHeight());

         final long newX = Math.round(mNewDialogX);
         final long newY = Math.round(mNewDialogY);

         // Only a change of whole pixels records the position, raises the flag read by
         // layoutCustomPosition and invalidates layout, so sub-pixel moves cause no relayout.
         if ((newX != mDialogMovedToX) || (newY != mDialogMovedToY)) {
            mDialogMovedToX = newX;
            mDialogMovedToY = newY;
            mHasUserChangedCustomPosition = true;
            invalidateLayout();
         }
      }

      private double mNewDialogX;
      private double mNewDialogY;
   }

   /**
    * Touch interaction for moving the dialog around.
    */
   private class MoveDialogTouchInteraction extends TouchInteraction {
      protected MoveDialogTouchInteraction(final Widget widget) {
         super(widget);
      }

      @Override
      public void touchPressed(final PointerPressedEvent event) {
         mNewDialogX = mResizableCellWidget.getX();
         mNewDialogY = mResizableCellWidget.getY();
      }

      @Override
      public void touchUpdate(final PointerUpdateEvent event) {
         // Movement counts only after the finger has moved more than 25 DIPs since the press, for
         // example 50 pixels at 2.0 pixels per DIP. A shorter touch leaves mHasMoved false, so it
         // stays uncommitted and reports no action on release. Past the threshold, updates move
         // the cell the same way mouseMoved does.
         final double threshold = 25.0 * getPixelsPerDIP();
         if (event.getDistanceMovedSincePressedInPixels() > threshold) {
            mHasMoved = true;

            mHasDialogBeenMovedToCustomPosition = true;

            mNewDialogX += event.getDeltaX();
            mNewDialogY += event.getDeltaY();

            LongRectangle allowedArea = getAllowedArea();
            mNewDialogX = MathUtils.pinToRange(
               mNewDialogX, allowedArea.getX(), allowedArea.getX2() - mResizableCellWidget.getWidth());
            mNewDialogY = MathUtils.pinToRange(
               mNewDialogY, allowedArea.getY(), allowedArea.getY2() - mResizableCellWidget.getHeight());

            final long newX = Math.round(mNewDialogX);
            final long newY = Math.round(mNewDialogY);

            if ((newX != mDialogMovedToX) || (newY != mDialogMovedToY)) {
               mDialogMovedToX = newX;
               mDialogMovedToY = newY;
               mHasUserChangedCustomPosition = true;
               invalidateLayout();
            }
         }
      }

      @Override
      public InteractionResult touchReleased(final PointerReleasedEvent event) {
         return mHasMoved ? InteractionResult.HAD_ACTION : InteractionResult.HAD_NO_ACTION;
      }

      @Override
      public boolean isCommitted() {
         return mHasMoved;
      }

      private double mNewDialogX;
      private double mNewDialogY;
      private boolean mHasMoved = false;
   }

   /**
    * The area starts at the origin with the glass pane's size and is shrunk by 3 to keep the cell
    * off the pane edge. Drags and the custom layout clamp against it.
    */
   public LongRectangle getAllowedArea() {
      GlassPaneWidget glassPane = mTopLevelWidget.getGlassPane();
      assert GuiToolkitCoreProject.sofiia(glassPane != null);
      LongRectangle area = new LongRectangle(0, 0, glassPane.getWidth(), glassPane.getHeight());
      area.shrink(3);
      return area;
   }

   private TopLevelWidget mTopLevelWidget;
   private Widget mChildPanel;
   /**
    * Null in resizer mode, in which case mChildPanelBorder is also unset.
    */
   private ResizableCellWidget mResizableCellWidget;
   private PopupOverlayResizer mResizer;
   private BorderedCellWidget mChildPanelBorder;
   private Runnable mClickedOutsideRunnable;
   private Widget mWidgetToReveal;

   /**
    * The moved flag selects custom layout and stays set once raised. mDialogMovedToX/Y hold the
    * last dragged whole-pixel position, and mHasUserChangedCustomPosition marks it as not yet
    * copied into mCustomPositionX/Y.
    */
   private boolean mHasDialogBeenMovedToCustomPosition;
   private long mDialogMovedToX;
   private long mDialogMovedToY;
   private long mCustomPositionX;
   private long mCustomPositionY;
   private boolean mHasUserChangedCustomPosition;
}
