/*
 * Lays out a first and a second child widget along one axis, with a draggable bar between them.
 * The stored splitter position means a dip size or a proportion, depending on the resize mode.
 * convertSplitterPositionToActualPosition turns it into a pixel offset,
 * validateActualSplitterPosition clamps that offset to both children's minimum and maximum
 * lengths, and layoutChildren places the children and records the pixel offset. The mouse and
 * touch handlers turn pointer positions into new positions and pass them through
 * setSplitterPosition, which also auto-hides a child dragged too close to its edge. Hiding one
 * child always un-hides the other.
 */
package com.drarovan.widget.splitter;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.QuantizationMode;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.splitter.iface.ISplitterWidget;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * Splitter widget class
 *
 */
public class SplitterWidget extends SplitterWidgetBase implements ISplitterWidget {

   // ////////////////////////////////////////////////////////////////////////////////////////////
   // CONSTRUCTORS
   // ////////////////////////////////////////////////////////////////////////////////////////////
   public static SplitterWidget create(final Orientation orientation) {
      final SplitterWidget splitter = new SplitterWidget();

      // initSplitterWidget has to run before afterConstruction; the orientation is passed on only
      // as a horizontal flag, which getOrientation maps back.
      splitter.initSplitterWidget(orientation.isHorizontal());

      splitter.afterConstruction();
      // The invariant check runs only when Java assertions are enabled.
      assert GuiToolkitCoreProject.nick(splitter.isInvariantValid());
      return splitter;
   }


   /**
    * The children are assigned only after the splitter is fully constructed, so each one goes
    * through the normal child-slot setters.
    */
   public static SplitterWidget create(final Orientation orientation, final Widget firstChildWidget,
                                       final Widget secondChildWidget) {
      final SplitterWidget splitter = create(orientation);

      splitter.setFirstWidget(firstChildWidget);
      splitter.setSecondWidget(secondChildWidget);

      return splitter;
   }


   protected SplitterWidget() {
   }


   protected final void initSplitterWidget(final boolean isHorizontal) {
      // The base widget is set up first, and the splitter-specific state second.
      initWidget();
      initSplitterWidgetProperties(isHorizontal);
   }


   // ////////////////////////////////////////////////////////////////////////////////////////////
   // ORIENTATION
   // ////////////////////////////////////////////////////////////////////////////////////////////


   /**
    * Gets the orientation (if we are setup horizontally or vertically)
    */
   public Orientation getOrientation() {
      return Orientation.get(mIsHorizontal);
   }


   // ////////////////////////////////////////////////////////////////////////////////////////////
   // CHILD WIDGETS
   // ////////////////////////////////////////////////////////////////////////////////////////////
   @Override
   protected int getChildWidgetsInitialSize() {
      // Sized for the two child slots the splitter manages.
      return 2;
   }


   @Override
   protected void doSetFirstWidget(final Widget widget) {
      // The identity check means that assigning the widget already in the slot neither removes it
      // nor adds it again. The old child leaves the child list before the base stores the new one,
      // and the new one is added afterwards, so the child list always mirrors the slot. Passing
      // null just clears the slot.
      if (mFirstWidget != widget) {
         if (mFirstWidget != null) {
            removeChildWidget(mFirstWidget);
         }
         super.doSetFirstWidget(widget);
         if (mFirstWidget != null) {
            addChildWidget(mFirstWidget);
         }
      }
   }


   @Override
   protected void doSetSecondWidget(final Widget widget) {
      // Same slot and child-list bookkeeping as for the first widget.
      if (mSecondWidget != widget) {
         if (mSecondWidget != null) {
            removeChildWidget(mSecondWidget);
         }
         super.doSetSecondWidget(widget);
         if (mSecondWidget != null) {
            addChildWidget(mSecondWidget);
         }
      }
   }

   // ////////////////////////////////////////////////////////////////////////////////////////////
   // LAYOUT (SPLITTER POSITION)
   // ////////////////////////////////////////////////////////////////////////////////////////////


   /**
    * Sets the splitter position, auto-hiding a child widget when the position falls below half of
    * its minimum length.
    */
   @Override
   public void setSplitterPosition(final double splitterPosition) {
      // The auto-hide checks run first, on the unclamped pixel offset, so a drag toward an edge
      // can hide a child before any clamping happens. Only after that is the value stored:
      // unchanged while the splitter is not shown or has no length, otherwise clamped in pixels
      // and converted back into mode units.
      final Orientation orientation = getOrientation();
      // The result is 0 when the splitter is not attached to a display.
      long convertedPosition = convertSplitterPositionToActualPosition(splitterPosition);

      if (mIsFirstWidgetAutoHideable) {
         // The threshold is cached as half the first child's minimum length; -1 means not yet
         // computed, and the drag handler resets it on each press and release. Example: a minimum
         // of 200 px gives 100, so a drag to 99 px hides the first widget.
         if (mFirstWidgetAutoHideSize == -1) {
            mFirstWidgetAutoHideSize = mFirstWidget.getEffectiveMinimumLength(orientation) / 2;
         }

         // Returning here leaves the stored position untouched, so un-hiding restores the previous
         // split.
         if (convertedPosition < mFirstWidgetAutoHideSize) {
            setIsFirstWidgetHidden(true);
            return;
         }
         // Explicitly un-hides the child once the pointer is back above the threshold, which lets
         // a drag reveal it again.
         setIsFirstWidgetHidden(false);
      }

      if (mIsSecondWidgetAutoHideable) {
         // containerSize is the span the bar can move in. Example: length 804 and bar 4 px give
         // 800; at position 700, 100 px remain, which is below a threshold of 125 (second minimum
         // 250), so the second widget is hidden.
         float containerSize = getLength(orientation) - dipToPixel(mSplitterWidth);
         if (mSecondWidgetAutoHideSize == -1) {
            mSecondWidgetAutoHideSize = mSecondWidget.getEffectiveMinimumLength(orientation) / 2;
         }

         if (containerSize - convertedPosition < mSecondWidgetAutoHideSize) {
            setIsSecondWidgetHidden(true);
            return;
         }
         setIsSecondWidgetHidden(false);
      }

      // Without both children laid out there is no bar, and the request is dropped.
      if (!isSplitterVisible()) {
         return;
      }

      // With no visible length, a pixel clamp would be meaningless, so the raw value is kept for
      // layoutChildren to apply later.
      if (!isShown() || getLength(orientation) <= 0) {
         super.setSplitterPosition(splitterPosition);
         return;
      }

      // The pixel offset is clamped and converted back, so the stored value already respects the
      // children's limits. Example: proportion 0.9 of 800 px is 720, which is pinned to 600 when
      // the second child needs at least 200, and is stored as 0.75.
      convertedPosition = validateActualSplitterPosition(convertedPosition);
      final double convertedSplitterPosition = convertActualPositionToPosition(convertedPosition);

      // An unchanged result never reaches the base setter.
      if (convertedSplitterPosition != mSplitterPosition) {
         super.setSplitterPosition(convertedSplitterPosition);
      }
   }


   /**
    * @see SplitterWidgetBase#splitterPositionChanged(double)
    */
   @Override
   protected void splitterPositionChanged(final double oldPosition) {
      super.splitterPositionChanged(oldPosition);
      // layoutChildren derives the pixel offset from the stored position, so any change has to lay
      // the children out again.
      invalidateLayout();
   }


   /**
    * @see SplitterWidgetBase#actualSplitterPositionChanged(long)
    */
   @Override
   protected void actualSplitterPositionChanged(final long oldPosition) {
      super.actualSplitterPositionChanged(oldPosition);
      // Only the foreground depends on the pixel offset directly, so a repaint is enough.
      repaint();
   }


   // ////////////////////////////////////////////////////////////////////////////////////////////
   // CHILD WIDGET HIDING
   // ////////////////////////////////////////////////////////////////////////////////////////////

   @Override
   public void doSetIsFirstWidgetHidden(final boolean isHidden) {
      // Hiding one child forces the other visible, so at most one is hidden at a time;
      // calculateSizeHint and layoutChildren assert this. Only a true value triggers the
      // counterpart call, so the two overrides don't keep calling each other.
      super.doSetIsFirstWidgetHidden(isHidden);
      if (isHidden) {
         setIsSecondWidgetHidden(false);
      }
   }


   @Override
   public void doSetIsSecondWidgetHidden(final boolean isHidden) {
      super.doSetIsSecondWidgetHidden(isHidden);
      if (isHidden) {
         setIsFirstWidgetHidden(false);
      }
   }


   /**
    * This class returns false here, so the window-size hiding branches in calculateSizeHint and
    * setBounds never fire unless a subclass overrides it.
    */
   protected boolean canHideFirstWidgetDueToWindowSize() {
      return false;
   }


   /**
    * Counterpart for the second child; it also returns false here.
    */
   protected boolean canHideSecondWidgetDueToWindowSize() {
      return false;
   }

   @Override
   protected void isFirstWidgetAutoHideableChanged(final boolean oldValue) {
      // layoutChildren branches on the hidden and auto-hideable flags, so each of these four hooks
      // invalidates the layout.
      super.isFirstWidgetAutoHideableChanged(oldValue);
      invalidateLayout();
   }


   @Override
   protected void isSecondWidgetAutoHideableChanged(final boolean oldValue) {
      super.isSecondWidgetAutoHideableChanged(oldValue);
      invalidateLayout();
   }


   @Override
   protected void isFirstWidgetHiddenChanged(final boolean oldValue) {
      super.isFirstWidgetHiddenChanged(oldValue);
      invalidateLayout();
   }


   @Override
   protected void isSecondWidgetHiddenChanged(final boolean oldValue) {
      super.isSecondWidgetHiddenChanged(oldValue);
      invalidateLayout();
   }


   // ////////////////////////////////////////////////////////////////////////////////////////////
   // SIZE HINTS
   // ////////////////////////////////////////////////////////////////////////////////////////////
   @Override
   protected LongSize calculateMaximumSize() {
      // All three size hints share calculateSizeHint and differ only in which child length they
      // query.
      return calculateSizeHint(ResizeHintType.MAXIMUM_LENGTH);
   }


   @Override
   protected LongSize calculateMinimumSize() {
      return calculateSizeHint(ResizeHintType.MINIMUM_LENGTH);
   }


   @Override
   protected LongSize calculatePreferredSize() {
      return calculateSizeHint(ResizeHintType.PREFERRED_LENGTH);
   }


   /**
    * Along the axis, the child lengths and the bar width are summed; across it, the larger child
    * wins. Example: horizontal, preferred sizes 300x200 and 400x250 with a 4 px bar give 704x250.
    * A child counts only if it is non-null and shouldLayout accepts it.
    */
   private LongSize calculateSizeHint(final ResizeHintType resizeHint) {
      final Orientation orientation = getOrientation();
      final Orientation perpendicularOrientation = orientation.getOpposite();

      final boolean hasFirstContent = (mFirstWidget != null) && shouldLayout(mFirstWidget);
      final boolean hasSecondContent = (mSecondWidget != null) && shouldLayout(mSecondWidget);

      long sizeInOrientation;
      long sizeInOppositeOrientation;

      if (hasFirstContent && hasSecondContent) {
         // Only an auto-hidden child drops out of the hint. A hidden child that is not
         // auto-hideable still falls into the two-child branch below.
         if (isFirstWidgetHidden() && mIsFirstWidgetAutoHideable) {
            assert GuiToolkitCoreProject.nick(!isSecondWidgetHidden());
            sizeInOrientation =
               MathUtils.addNoOverflow(mHiddenSplitterWidth, mSecondWidget.getEffectiveLength(resizeHint, orientation));
            sizeInOppositeOrientation = mSecondWidget.getEffectiveLength(resizeHint, perpendicularOrientation);

         } else if (isSecondWidgetHidden() && mIsSecondWidgetAutoHideable) {
            assert GuiToolkitCoreProject.nick(!isFirstWidgetHidden());
            sizeInOrientation =
               MathUtils.addNoOverflow(mHiddenSplitterWidth, mFirstWidget.getEffectiveLength(resizeHint, orientation));
            sizeInOppositeOrientation = mFirstWidget.getEffectiveLength(resizeHint, perpendicularOrientation);

         } else {
            final long firstSize = mFirstWidget.getEffectiveLength(resizeHint, orientation);
            final long secondSize = mSecondWidget.getEffectiveLength(resizeHint, orientation);

            sizeInOrientation =
               MathUtils.addNoOverflow(dipToPixel(mSplitterWidth), MathUtils.addNoOverflow(firstSize, secondSize));

            // Only for the minimum hint, a child that may be hidden for window size lets the
            // minimum shrink to the other child alone, without the bar. setBounds then hides that
            // child once the real size falls below both minima.
            if (resizeHint == ResizeHintType.MINIMUM_LENGTH) {
               if (mIsSecondWidgetAutoHideable && canHideSecondWidgetDueToWindowSize()) {
                  sizeInOrientation = firstSize;
               } else if (mIsFirstWidgetAutoHideable && canHideFirstWidgetDueToWindowSize()) {
                  sizeInOrientation = secondSize;
               }
            }

            sizeInOppositeOrientation =
               Math.max(mFirstWidget.getEffectiveLength(resizeHint, perpendicularOrientation),
                  mSecondWidget.getEffectiveLength(resizeHint, perpendicularOrientation));
         }
      } else if (hasFirstContent) {
         sizeInOrientation = mFirstWidget.getEffectiveLength(resizeHint, orientation);
         sizeInOppositeOrientation = mFirstWidget.getEffectiveLength(resizeHint, perpendicularOrientation);
      } else if (hasSecondContent) {
         sizeInOrientation = mSecondWidget.getEffectiveLength(resizeHint, orientation);
         sizeInOppositeOrientation = mSecondWidget.getEffectiveLength(resizeHint, perpendicularOrientation);
      } else {
         // With no laid-out children the hint is zero in both directions.
         sizeInOrientation = 0;
         sizeInOppositeOrientation = 0;
      }

      // The orientation maps the along-axis and cross-axis lengths onto width and height.
      return orientation.createLongSize(sizeInOrientation, sizeInOppositeOrientation);
   }


   // ////////////////////////////////////////////////////////////////////////////////////////////
   // INTERACTION
   // ////////////////////////////////////////////////////////////////////////////////////////////
   public boolean isInsideSplitter(final double x, final double y) {
      // The grab zone is the bar plus a margin of 6 dip on each side. Example: at 1:1 density,
      // position 300 and a 4 px bar give a horizontal hit range of x 294 to 310.
      final long EXTRA_MARGIN = dipToPixel(6L);

      final boolean hasFirstContent = (mFirstWidget != null) && shouldLayout(mFirstWidget);
      final boolean hasSecondContent = (mSecondWidget != null) && shouldLayout(mSecondWidget);

      // Without both children there is no bar to hit.
      if (!hasFirstContent || !hasSecondContent) {
         return false;
      }

      // While a child is auto-hidden, the narrower hidden-bar width is used, so the collapsed bar
      // can still be grabbed and dragged back.
      final int splitterWidth =
         (((isFirstWidgetHidden() && mIsFirstWidgetAutoHideable)
            || (isSecondWidgetHidden() && mIsSecondWidgetAutoHideable)) ? mHiddenSplitterWidth : mSplitterWidth);

      // A horizontal splitter has a vertical bar: x is tested against the bar, and y against the
      // full height.
      if (getOrientation().isHorizontal()) {
         return (x >= (mActualSplitterPosition - EXTRA_MARGIN))
            && (x <= ((double) mActualSplitterPosition + dipToPixel(splitterWidth) + (double) EXTRA_MARGIN))
            && (y >= 0) && (y <= getHeight());
      }

      return (y >= (mActualSplitterPosition - EXTRA_MARGIN))
         && (y <= ((double) mActualSplitterPosition + dipToPixel(splitterWidth) + (double) EXTRA_MARGIN )) && (x >= 0)
         && (x <= getWidth());
   }


   @Override
   protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y,
                                                        final Modifiers modifierMask, final int consecutiveMouseClicks) {
      // Only a plain selection-button press with no modifiers, on a resizable bar, starts a drag;
      // every other press goes to the base handling.
      if ((button == MouseButton.SELECTION) &&
         modifierMask.equals(Modifiers.NONE) &&
         canResizeSplitter() &&
         isInsideSplitter(x, y)) {
         return createSplitterDragHandler();
      }

      return super.determineMouseInteraction(button, x, y, modifierMask, consecutiveMouseClicks);
   }


   // ////////////////////////////////////////////////////////////////////////////////////////////
   // SPLITTER INTERACTION
   // ////////////////////////////////////////////////////////////////////////////////////////////

   @Override
   public TouchInteraction getTouchInteraction(final double x, final double y,
                                               final Modifiers modifierMask,
                                               final DoubleRectangle touchRect,
                                               final int consecutiveTouches) {
      // Touches have no button or modifier filter; being resizable and inside the bar is enough.
      if (canResizeSplitter() && isInsideSplitter(x, y)) {
         return new SplitterTouchHandler(this);
      }

      return super.getTouchInteraction(x, y, modifierMask, touchRect, consecutiveTouches);
   }

   public boolean isSplitterVisible() {
      // The bar exists only when both children are present and laid out.
      return (mFirstWidget != null)
         && shouldLayout(mFirstWidget)
         && (mSecondWidget != null)
         && shouldLayout(mSecondWidget);
   }


   public boolean canResizeSplitter() {
      final Orientation orientation = getOrientation();

      // Each child must be auto-hideable or have room to change length (minimum below maximum). A
      // fixed-length child locks the bar, because moving it would have to resize that child.
      return isSplitterVisible() &&
         (mIsFirstWidgetAutoHideable ||
            (mFirstWidget.getEffectiveMinimumLength(orientation) < mFirstWidget
               .getEffectiveMaximumLength(orientation))) &&
         (mIsSecondWidgetAutoHideable ||
            (mSecondWidget.getEffectiveMinimumLength(orientation) < mSecondWidget
               .getEffectiveMaximumLength(orientation)));
   }


   /**
    * Creates the mouse interaction used while dragging the splitter.
    */
   protected MouseInteraction createSplitterDragHandler() {
      // Each call returns a new handler, so its press offset starts unset for every drag.
      return new SplitterDragHandler();
   }


   @SuppressWarnings("ProtectedInnerClass")
   protected class SplitterTouchHandler extends TouchInteraction {

      public SplitterTouchHandler(final Widget widget) {
         // Passes the splitter to the TouchInteraction base; the handler reads and writes the
         // splitter's state through the enclosing instance.
         super(widget);
      }

      @Override
      public void touchPressed(final PointerPressedEvent touchPressedEvent) {
         // Records where inside the bar the finger landed, so the bar doesn't jump. Example: bar
         // at 300 and touch at 303 give offset 3; a later touch at 350 moves the bar to 347.
         fireStartedAdjusting();
         mPressPosInSplitter =
            touchPressedEvent.getPosition(getOrientation()) - mActualSplitterPosition;
         setIsAdjustingSplitter(true);
      }


      @Override
      public void touchUpdate(final PointerUpdateEvent pointerUpdateUpdateEvent) {
         // The pointer offset is rounded to a pixel and converted to mode units.
         // setSplitterPosition then converts it back, which applies auto-hide and clamping.
         final long desiredSplitterPos =
            MathUtils.fastRound(pointerUpdateUpdateEvent.getPosition(getOrientation()) - mPressPosInSplitter);
         final double desiredConvertedPos = convertActualPositionToPosition(desiredSplitterPos);

         setSplitterPosition(desiredConvertedPos);
      }


      @Override
      public InteractionResult touchReleased(PointerReleasedEvent touchReleasedEvent) {
         // Ends adjusting and clears the drag highlight, and reports that the gesture did
         // something.
         fireFinishedAdjusting();
         setIsAdjustingSplitter(false);
         return InteractionResult.HAD_ACTION;
      }


      @Override
      public boolean isCommitted() {
         return true;
      }

      /**
       * Stays -1 until the first press.
       */
      private double mPressPosInSplitter = -1;
   }


   @SuppressWarnings("ProtectedInnerClass")
   protected class SplitterDragHandler extends MouseInteraction {
      @Override
      public MouseCursorStyle getMouseCursorStyle(final double x, final double y, final Modifiers modifierMask) {
         // The cursor matches the bar direction.
         return getOrientation().isHorizontal() ? GUIApplication.SPLITTER_HORIZONTAL_CURSOR
            : GUIApplication.SPLITTER_VERTICAL_CURSOR;
      }


      @Override
      public String getDragDescription(final double x, final double y, final Modifiers modifierMask) {
         // Looked up through the application's translation table by key.
         return GUIApplication.i18n("mouse.drag_splitter.desc");
      }


      @Override
      public void mouseButtonPressed(final MouseButtonPressedEvent event) {
         // A value other than -1 means this handler has already taken a press, so extra presses
         // during the drag are ignored.
         if (mMouseDownPosInSplitter != -1) {
            return;
         }

         // Clears the cached auto-hide thresholds, so the first move recomputes them from the
         // children's current minimum lengths.
         mFirstWidgetAutoHideSize = -1;
         mSecondWidgetAutoHideSize = -1;

         fireStartedAdjusting();
         // Same press-offset bookkeeping as the touch handler, so the bar keeps its position
         // relative to the cursor.
         mMouseDownPosInSplitter =
            event.getPosition(getOrientation()) - mActualSplitterPosition;
         setIsAdjustingSplitter(true);
      }


      @Override
      public void mouseMoved(final MouseMovedEvent event) {
         // Same conversion path as a touch update: round, convert to mode units, then let
         // setSplitterPosition clamp and auto-hide.
         final long desiredSplitterPos = MathUtils.fastRound(
            event.getPosition(getOrientation()) - mMouseDownPosInSplitter);
         final double desiredConvertedPos = convertActualPositionToPosition(desiredSplitterPos);

         setSplitterPosition(desiredConvertedPos);
      }


      @Override
      public boolean wantsMouseMoveEvents() {
         // Returning true makes mouseMoved events arrive while the drag is in progress.
         return true;
      }


      @Override
      public void mouseButtonReleased(final MouseButtonReleasedEvent event) {
         // The drag ends only once every mouse button is up; stop ends the interaction and the
         // thresholds are cleared for the next drag.
         if (!event.getMouseButtons().areAnyButtonsPressed()) {
            mFirstWidgetAutoHideSize = -1;
            mSecondWidgetAutoHideSize = -1;

            fireFinishedAdjusting();
            stop();
            setIsAdjustingSplitter(false);
         }
      }

      /**
       * Cursor offset inside the bar at press time, in pixels along the axis.
       */
      private double mMouseDownPosInSplitter = -1;
   }

   /**
    * Cached auto-hide thresholds in pixels, each half the child's minimum length; -1 forces a
    * recompute in setSplitterPosition.
    */
   private long mFirstWidgetAutoHideSize = -1;
   private long mSecondWidgetAutoHideSize = -1;

   /**
    * Converts the stored position into a pixel offset of the bar within an effective length, which
    * is the length minus the bar width. Example: length 804 and a 4 px bar give 800. For a size of
    * 200 dip at 1:1 density, first-size mode gives 200 and second-size mode gives 600. For 0.25,
    * first-proportion mode gives 200 and second-proportion mode gives 600. Proportions are pinned
    * to 0..1, and sizes are cut to whole dips before conversion.
    */
   private long convertSplitterPositionToActualPosition(final double splitterPosition) {
      if (!isAttachedToADisplay()) {
         return 0;
      }

      final Orientation orientation = getOrientation();
      long length = getLength(orientation);
      final long effectiveLength = length - dipToPixel(mSplitterWidth);

      long convertedSplitterPosition;
      if (mResizeMode == SplitterResizeMode.SPLITTER_SETS_FIRST_SIZE) {
         convertedSplitterPosition = MathUtils.fastRound(dipToPixel((long) splitterPosition));
      } else if (mResizeMode == SplitterResizeMode.SPLITTER_SETS_SECOND_SIZE) {
         convertedSplitterPosition = effectiveLength - MathUtils.fastRound(dipToPixel((long) splitterPosition));
      } else if (mResizeMode == SplitterResizeMode.SPLITTER_SETS_FIRST_PROPORTION) {
         convertedSplitterPosition = MathUtils.fastRound(effectiveLength * MathUtils.pinToRange(splitterPosition, 0.0, 1.0));
      } else {
         assert GuiToolkitCoreProject.nick(mResizeMode == SplitterResizeMode.SPLITTER_SETS_SECOND_PROPORTION);
         convertedSplitterPosition =
            MathUtils.fastRound(effectiveLength * (1 - MathUtils.pinToRange(splitterPosition, 0.0, 1.0)));
      }

      return convertedSplitterPosition;
   }


   /**
    * Inverse of convertSplitterPositionToActualPosition, done in float. First-size mode needs no
    * length. A zero or negative effective length returns 0 for the first proportion and 1 for the
    * second, instead of dividing. Example: 200 of 800 gives 0.25 in first-proportion mode and 0.75
    * in second-proportion mode.
    */
   private double convertActualPositionToPosition(final long actualPosition) {
      if (mResizeMode == SplitterResizeMode.SPLITTER_SETS_FIRST_SIZE) {
         return pixelToDip(actualPosition);
      }

      final Orientation orientation = getOrientation();
      final float length = getLength(orientation);
      final float effectiveLength = length - dipToPixel(mSplitterWidth);

      if (mResizeMode == SplitterResizeMode.SPLITTER_SETS_SECOND_SIZE) {
         return pixelToDip((long) (effectiveLength - actualPosition));
      }

      if (mResizeMode == SplitterResizeMode.SPLITTER_SETS_FIRST_PROPORTION) {
         if (effectiveLength <= 0) {
            return 0;
         }

         return MathUtils.pinToRange(actualPosition / effectiveLength, 0.0F, 1.0F);
      }

      assert GuiToolkitCoreProject.nick(mResizeMode == SplitterResizeMode.SPLITTER_SETS_SECOND_PROPORTION);

      if (effectiveLength <= 0) {
         return 1;
      }

      return MathUtils.pinToRange((effectiveLength - actualPosition) / effectiveLength, 0.0F, 1.0F);
   }


   /**
    * Snaps the offset to the chosen child's quantization step, then clamps it so both children
    * stay within their limits.
    */
   private long validateActualSplitterPosition(long actualPosition) {
      // An invisible first child puts the bar at its own width; an invisible second child puts it
      // at the full length.
      if (!mFirstWidget.isVisible()) {
         return dipToPixel(mSplitterWidth);
      }

      final Orientation orientation = getOrientation();

      if (!mSecondWidget.isVisible()) {
         return (int) Math.ceil(getLength(orientation));
      }

      assert GuiToolkitCoreProject.nick(mFirstWidget != null && shouldLayout(mFirstWidget));
      assert GuiToolkitCoreProject.nick(mSecondWidget != null && shouldLayout(mSecondWidget));

      final long length = getLength(orientation);
      final long effectiveLength = length - dipToPixel(mSplitterWidth);

      if (mQuantizationMode == SplitterQuantizationMode.QUANTIZE_FIRST) {
         // The first child's length equals the offset, so it is quantized directly.
         actualPosition =
            mFirstWidget.getQuantizedLength(actualPosition, QuantizationMode.NEAREST, orientation);
      } else if (mQuantizationMode == SplitterQuantizationMode.QUANTIZE_SECOND) {
         // The second child's length is measured from the far edge, so it is quantized there and
         // converted back to an offset.
         actualPosition =
            effectiveLength -
               mSecondWidget.getQuantizedLength(effectiveLength - actualPosition, QuantizationMode.NEAREST, orientation);
      }

      // The range is the larger of the first minimum and (effective length minus the second
      // maximum), up to the smaller of the first maximum and (effective length minus the second
      // minimum). Example: effective length 800, first 100..500, second 200..1000 give 100..500,
      // so 700 becomes 500.
      final long minimumSize = Math.max(mFirstWidget.getEffectiveMinimumLength(orientation),
         effectiveLength - mSecondWidget.getEffectiveMaximumLength(orientation));
      final long maximumSize = Math.min(mFirstWidget.getEffectiveMaximumLength(orientation),
         effectiveLength - mSecondWidget.getEffectiveMinimumLength(orientation));

      return MathUtils.pinToRange(actualPosition, minimumSize, maximumSize);
   }


   // ////////////////////////////////////////////////////////////////////////////////////////////
   // LAYOUT (CHILD CONTENT)
   // ////////////////////////////////////////////////////////////////////////////////////////////
   @Override
   protected void layoutChildren() {
      // Computes each child's bounds and the pixel offset of the bar, then stores that offset.
      final Orientation orientation = getOrientation();
      final Orientation perpendicularOrientation = orientation.getOpposite();

      final boolean hasFirstContent = (mFirstWidget != null) && shouldLayout(mFirstWidget);
      final boolean hasSecondContent = (mSecondWidget != null) && shouldLayout(mSecondWidget);

      final long totalLength = getLength(orientation);
      final long splitterWidth = dipToPixel(mSplitterWidth);
      final long hiddenSplitterWidth = dipToPixel(mHiddenSplitterWidth);
      long effectiveLength = totalLength - splitterWidth;
      final long perpendicularLength = getLength(perpendicularOrientation);

      long newActualSplitterPosition;

      if (hasFirstContent && hasSecondContent) {
         // An auto-hidden first child is shrunk to its minimum size and moved to negative
         // coordinates, so it keeps a valid size outside the visible area. The second child is
         // laid out along the axis starting after the hidden bar width.
         if (isFirstWidgetHidden() && mIsFirstWidgetAutoHideable) {
            assert GuiToolkitCoreProject.nick(!isSecondWidgetHidden());
            newActualSplitterPosition = 0;

            mFirstWidget.setSize(mFirstWidget.getEffectiveMinimumSize());
            mFirstWidget.setPosition(-mFirstWidget.getWidth(), -mFirstWidget.getHeight());

            WidgetLayoutUtilities.layout(mSecondWidget, hiddenSplitterWidth, totalLength, orientation);
            WidgetLayoutUtilities.layout(mSecondWidget, 0, perpendicularLength, perpendicularOrientation);
         } else if (isSecondWidgetHidden() && mIsSecondWidgetAutoHideable) {
            assert GuiToolkitCoreProject.nick(!isFirstWidgetHidden());
            // When the second child is hidden, the bar sits at the far end, one hidden-bar width
            // in from the edge.
            newActualSplitterPosition = totalLength - hiddenSplitterWidth;
            WidgetLayoutUtilities.layout(mFirstWidget, 0, totalLength - hiddenSplitterWidth, orientation);
            WidgetLayoutUtilities.layout(mFirstWidget, 0, perpendicularLength, perpendicularOrientation);

            mSecondWidget.setSize(mSecondWidget.getEffectiveMinimumSize());
            mSecondWidget.setPosition(-mSecondWidget.getWidth(), -mSecondWidget.getHeight());
         } else {
            // The stored position is converted and clamped again here, because the length may have
            // changed since it was set. Example: total 804, bar 4, offset 300 give a first child
            // at 0 with length 300 and a second child at 304 with length 500.
            newActualSplitterPosition = convertSplitterPositionToActualPosition(mSplitterPosition);
            newActualSplitterPosition = validateActualSplitterPosition(newActualSplitterPosition);

            final long firstSize = MathUtils.pinToRange(newActualSplitterPosition, mFirstWidget.getEffectiveMinimumLength(orientation), mFirstWidget.getEffectiveMaximumLength(orientation));
            mFirstWidget.setPositionAndLength(0, firstSize, orientation);

            // Each length is also pinned to its own child's limits, in case the validated range
            // was empty.
            final long secondSize = MathUtils.pinToRange(
               MathUtils.fastRound(effectiveLength - firstSize),
               mSecondWidget.getEffectiveMinimumLength(orientation), mSecondWidget.getEffectiveMaximumLength(orientation));
            mSecondWidget.setPositionAndLength(
               newActualSplitterPosition + splitterWidth,
               secondSize,
               orientation);

            WidgetLayoutUtilities.layout(mFirstWidget, 0, perpendicularLength, perpendicularOrientation);
            WidgetLayoutUtilities.layout(mSecondWidget, 0, perpendicularLength, perpendicularOrientation);
         }
      } else if (hasFirstContent) {
         // A single child takes the default layout, and the bar is parked one bar width before the
         // start, outside the widget.
         WidgetLayoutUtilities.layout(mFirstWidget);
         newActualSplitterPosition = -splitterWidth;
      } else if (hasSecondContent) {
         WidgetLayoutUtilities.layout(mSecondWidget);
         newActualSplitterPosition = -splitterWidth;
      } else {
         newActualSplitterPosition = -splitterWidth;
      }
      // Stores the offset that the hit test and the foreground painting use.
      doSetActualSplitterPosition(newActualSplitterPosition);
   }

   @Override
   public void setBounds(long x, long y, long w, long h) {
      // After the base applies the new bounds, compares the children's minimum lengths plus the
      // bar with the new length. If they don't fit and a subclass allows it, the second child is
      // hidden in preference to the first. Example: minimums of 300 + 300 + 4 = 604 exceed a width
      // of 500.
      super.setBounds(x, y, w, h);
      final boolean hasFirstContent = (mFirstWidget != null) && shouldLayout(mFirstWidget);
      final boolean hasSecondContent = (mSecondWidget != null) && shouldLayout(mSecondWidget);

      final Orientation orientation = getOrientation();

      final long length = orientation.isHorizontal() ? w : h;

      final long splitterWidth = dipToPixel(mSplitterWidth);

      if (hasFirstContent && hasSecondContent && !isFirstWidgetHidden() && !isSecondWidgetHidden() && w > 0
         && h > 0) {
         final long contentLength = mFirstWidget.getEffectiveMinimumLength(orientation)
            + mSecondWidget.getEffectiveMinimumLength(orientation) + splitterWidth;

         if (contentLength > length && mIsSecondWidgetAutoHideable && canHideSecondWidgetDueToWindowSize()) {
            setIsSecondWidgetHidden(true);
         } else if (contentLength > length && mIsFirstWidgetAutoHideable && canHideFirstWidgetDueToWindowSize()) {
            setIsFirstWidgetHidden(true);
         }
      }
   }


   // ////////////////////////////////////////////////////////////////////////////////////////////
   // SPLITTER APPEARANCE
   // ////////////////////////////////////////////////////////////////////////////////////////////

   @Override
   protected boolean wantsToPaintForeground() {
      // The foreground is painted only while dragging or when the centered handle is enabled.
      return mIsAdjustingSplitter || mShowCenteredDragHandle;
   }


   @Override
   protected void paintForeground(final GraphicsOutput g) {
      super.paintForeground(g);

      final boolean hasFirstContent = (mFirstWidget != null) && shouldLayout(mFirstWidget);
      final boolean hasSecondContent = (mSecondWidget != null) && shouldLayout(mSecondWidget);

      // Same width rule as isInsideSplitter, so the painted bar matches the grab zone.
      int splitterWidth = (((isFirstWidgetHidden() && mIsFirstWidgetAutoHideable)
         || (isSecondWidgetHidden() && mIsSecondWidgetAutoHideable)) ? mHiddenSplitterWidth : mSplitterWidth);

      // While dragging, the whole bar is filled across the clip bounds as a highlight.
      if (mIsAdjustingSplitter) {
         if (!hasFirstContent || !hasSecondContent) {
            return;
         }

         final LongRectangle clipBounds = g.getLongClipBounds();
         if (getOrientation().isHorizontal()) {
            g.rectangle(mActualSplitterPosition, clipBounds.getY(), g.dipToPixel(splitterWidth), clipBounds.getHeight());
         } else {
            g.rectangle(clipBounds.getX(), mActualSplitterPosition, clipBounds.getWidth(), g.dipToPixel(splitterWidth));
         }
         g.setColor(this.getColorTheme().getLightTextColor().getColor(this));
         g.fill();
      } else if (mShowCenteredDragHandle && canResizeSplitter()) {
         final long len = g.dipToPixel(20L);
         g.setColor(this.getColorTheme().getSubtleLightTextColor().getColor(this));
         if (this.getOrientation().isHorizontal()) {
            g.rectangle(mActualSplitterPosition, (getHeight() - len) / 2, g.dipToPixel(splitterWidth), len);
         } else {
            g.rectangle((getWidth() - len) / 2, mActualSplitterPosition, len, g.dipToPixel(splitterWidth));
         }
         g.fill();
      }
   }

   // ////////////////////////////////////////////////////////////////////////////////////////////
   // ACCESSORS
   // ////////////////////////////////////////////////////////////////////////////////////////////

   public void setIsAdjustingSplitter(final boolean isAdjustingSplitter) {
      mIsAdjustingSplitter = isAdjustingSplitter;
      // wantsToPaintForeground reads this flag, so the highlight has to be repainted when it
      // changes.
      repaint();
   }

   public void setShowCenteredDragHandle(final boolean showCenteredDragHandle) {
      mShowCenteredDragHandle = showCenteredDragHandle;
      // The handle depends on this flag, so it is repainted right away.
      repaint();
   }

   // ////////////////////////////////////////////////////////////////////////////////////////////
   // INSTANCE DATA
   // ////////////////////////////////////////////////////////////////////////////////////////////
   private boolean mShowCenteredDragHandle;
   /**
    * Set by both drag handlers on press and release, and read when painting the foreground.
    */
   private boolean mIsAdjustingSplitter;
}
