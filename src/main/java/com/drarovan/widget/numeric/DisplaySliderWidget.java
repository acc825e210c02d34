/*
 * A numeric slider that draws its value as a line across a horizontal or vertical track, with a
 * translucent band between the value origin and the plain or modulated value, an optional frame,
 * and overlays for controller assignment and modulation mapping. A plain selection-button press
 * starts an AdjustSliderValueHandler, which keeps the value when the press lands near the handle
 * and jumps to the pressed point otherwise; touch always jumps and then follows the finger. Both
 * paths turn a pixel position into a normalized value, flip it for vertical sliders, and store it
 * through setValue or setNormalizedValue depending on mSetNormalizedValue. Hover near the handle
 * switches the value line from thin to fat.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.numeric.iface.IDisplaySliderWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

public class DisplaySliderWidget extends DisplaySliderWidgetBase implements IDisplaySliderWidget
{
    /**
     * The constructor is protected, so every factory funnels through here: orientation-aware init
     * first, then afterConstruction, then an invariant check that runs only when assertions are
     * enabled.
     */
    public static DisplaySliderWidget create(final Orientation orientation)
    {
        final DisplaySliderWidget object = new DisplaySliderWidget();
        object.initDisplaySliderWidget(orientation);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * The frame also changes getMargin, which shifts every value position, so a repaint follows at
     * once.
     */
    public void setShouldDrawFrame(final boolean shouldDrawFrame)
    {
        mShouldDrawFrame = shouldDrawFrame;
        repaint();
    }

    public boolean getShouldDrawFrame()
    {
        return mShouldDrawFrame;
    }

    /**
     * The margin is twice one DIP in pixels when a frame is drawn and zero otherwise;
     * getValuePosition, the band and the thin value line are all inset by it.
     */
    protected long getMargin()
    {
        return mShouldDrawFrame ? 2 * dipToPixel(1L) : 0;
    }

    protected DisplaySliderWidget()
    {

    }

    public static DisplaySliderWidget createHorizontal()
    {
        return create(Orientation.HORIZONTAL);
    }

    public static DisplaySliderWidget create()
    {
        return createHorizontal();
    }

    public static DisplaySliderWidget createVertical()
    {
        return create(Orientation.VERTICAL);
    }

    /**
     * The base numeric init and the property init both run before mIsHorizontal is assigned.
     */
    protected final void initDisplaySliderWidget(final Orientation orientation)
    {
        super.initModulateableNumericWidget();
        initDisplaySliderWidgetProperties();
        mIsHorizontal = orientation.isHorizontal();
    }

    /**
     * Keeps the mouse cursor still while dragging horizontally, unless this slider is horizontal.
     */
    @Override
    public boolean wantsToKeepMouseCursorStillWhenMovingHorizontally()
    {
        return !mIsHorizontal;
    }

    /**
     * Keeps the mouse cursor still while dragging vertically if this slider is horizontal.
     */
    @Override
    public boolean wantsToKeepMouseCursorStillWhenMovingVertically()
    {
        return mIsHorizontal;
    }

    /**
     * With jump-to-value turned off, every point counts as inside the handle, so presses never
     * move the value and hover always shows the fat line. Otherwise only the coordinate along the
     * orientation is checked against the handle position plus or minus the margin; for example, a
     * handle at 50.5 with an 8-pixel margin accepts x from 42.5 to 58.5.
     */
    protected boolean isWithinHandleProximity(final double x, final double y)
    {
        if (!mAllowJumpToValue)
        {
            return true;
        }

        final double valuePosition = getValuePosition(getNormalizedValue());
        final long handleMargin = dipToPixel(getHandleMargin());

        return MathUtils.withinRange(getOrientation().isHorizontal()
            ? x
            : y, valuePosition - handleMargin, valuePosition + handleMargin);
    }

    /**
     * Measured in DIP and converted to pixels by the caller.
     */
    private int getHandleMargin()
    {
        return 8;
    }

    @Override
    protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y,
        final Modifiers modifiers, final int priorClickCount)
    {
        // Only the selection button with no modifiers adjusts the slider; every other press keeps
        // the base widget's behaviour.
        if (button == MouseButton.SELECTION && modifiers.equals(Modifiers.NONE))
        {
            return new AdjustSliderValueHandler(isWithinHandleProximity(x, y));
        }

        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }

    @Override
    protected boolean wantsMouseMovedEvent(final double x, final double y, final Modifiers modifiers)
    {
        // Moves are always wanted so the hover state can be recomputed on every motion.
        return true;
    }

    @Override
    public boolean wantsMouseEnterExitEvents()
    {
        return true;
    }

    @Override
    protected void mouseExited(final MouseExitedEvent event)
    {
        super.mouseExited(event);
        // Clearing the hover flag on exit returns the value line to its thin width.
        setIsHoveringWithinHandleProximity(false);
    }

    @Override
    protected void mouseMoved(final MouseMovedEvent event)
    {
        super.mouseMoved(event);

        setIsHoveringWithinHandleProximity(isWithinHandleProximity(event.getX(), event.getY()));
    }

    /**
     * Drag handler that uses mClickedInHandle, fixed at press time, to decide whether the press
     * jumps to the pointer. mOwningWidget is only stored and returned by getOwningWidget.
     */
    protected class AdjustSliderValueHandler extends RangedNumericWidget.AdjustValueHandler
    {
        public AdjustSliderValueHandler(final boolean clickedInHandle)
        {
            super();
            // The single-argument form leaves the owning widget null.
            mOwningWidget = null;
            mClickedInHandle = clickedInHandle;
        }

        public AdjustSliderValueHandler(final boolean clickedInHandle, final Widget owningWidget)
        {
            super();
            mOwningWidget = owningWidget;
            mClickedInHandle = clickedInHandle;
        }

        @Override
        protected Orientation getMovementOrientation()
        {
            // Drag distance is measured along the slider's own orientation.
            return DisplaySliderWidget.this.getOrientation();
        }

        @Override
        public void mouseButtonPressed(final MouseButtonPressedEvent event)
        {
            super.mouseButtonPressed(event);

            // Mouse was pressed on this widget, so save its current (relative) position:
            mPressedPosition = event.getPosition();

            // Check whether we clicked in the "handle proximity" as indicated by the parameter.
            //
            // (1)  In case we clicked in the handle proximity, then leave the value as
            //      it is and only set "mPressedPosition".
            //
            // (2)  In case we clicked outside of the handle proximity (and not with only the
            //      drag-copy modifier pressed), jump to the value at the clicked position.
            //
            if (!mClickedInHandle && !event.isOnlyDragCopyModifierPressed())
            {
                final double position = event.getPosition(DisplaySliderWidget.this.getOrientation());
                setSliderPosition(position);
            }

            // The repaint runs whether or not the value jumped, so the handle line redraws as soon
            // as the press begins.
            DisplaySliderWidget.this.repaint();
        }

        /**
         * In the horizontal case the cast to long truncates the half-pixel offset, so a handle at
         * 50.5 yields 50.
         */
        @Override
        protected double validateMouseMoveX(double mouseX)
        {
            // For a vertical slider, always return the initially pressed X position of the
            // mouse cursor, so that only vertical movement is taken into account.
            if (!DisplaySliderWidget.this.mIsHorizontal)
            {
                // If no pressed position was saved, fall back to the center of the widget.
                return mPressedPosition != null ? mPressedPosition.getX() : DisplaySliderWidget.this.getWidth() / 2.0;
            }

            // For a horizontal slider, keep the cursor at the current value position.
            return (long) DisplaySliderWidget.this.getValuePosition(DisplaySliderWidget.this.getNormalizedValue());
        }

        /**
         * Mirrors validateMouseMoveX with the axes swapped: a vertical slider returns the
         * truncated handle position, and a horizontal one returns the pressed Y or half the
         * height.
         */
        @Override
        protected double validateMouseMoveY(double mouseY)
        {
            // Cf. comments above for "validateMouseMoveX":
            if (!DisplaySliderWidget.this.mIsHorizontal)
            {
                return (long) DisplaySliderWidget.this.getValuePosition(DisplaySliderWidget.this.getNormalizedValue());
            }

            return mPressedPosition != null ? mPressedPosition.getY() : DisplaySliderWidget.this.getHeight() / 2.0;
        }

        @Override
        protected void interactionStopped()
        {
            // Repaints so the handle line is redrawn for the finished interaction before the base
            // handler ends it.
            DisplaySliderWidget.this.repaint();

            super.interactionStopped();
        }

        /**
         * The mouse range is the slider length in DIP, but never less than 160, so a 300-DIP
         * slider gives 300 and a 100-DIP one gives 160.
         */
        @Override
        protected int mouseRange()
        {
            return (int) Math.max(160L,
                DisplaySliderWidget.this.pixelToDip(DisplaySliderWidget.this.getLength(
                    Orientation.get(DisplaySliderWidget.this.isHorizontal()))));
        }

        /**
         * Divides the pixel position by the full length, pins the result to 0 to 1, and flips it
         * for vertical sliders. For example, a vertical slider 200 long pressed at 50 gives 0.25
         * and then 0.75. mLastValue records whichever form, plain or normalized, was stored.
         */
        private void setSliderPosition(final double position)
        {
            final double length = DisplaySliderWidget.this.getLength(DisplaySliderWidget.this.getOrientation());
            double normalizedValue = MathUtils.pinToRange((position) / length, 0.0, 1.0);
            normalizedValue = DisplaySliderWidget.this.translateValue(normalizedValue);

            if (!mSetNormalizedValue)
            {
                final double value = DisplaySliderWidget.this.convertNormalizedValueToValue(normalizedValue);
                mLastValue = value;
                DisplaySliderWidget.this.setValue(value);
            }
            else
            {
                mLastValue = normalizedValue;
                DisplaySliderWidget.this.setNormalizedValue(normalizedValue);
            }
        }

        public Widget getOwningWidget()
        {
            return mOwningWidget;
        }

        private final boolean mClickedInHandle;
        private final Widget mOwningWidget;
        private DoublePoint mPressedPosition;
    }

    private void moveMouseCursorToSliderHandle()
    {
        final long x = (long)
            ((mIsHorizontal) ? getValuePosition(getNormalizedValue()) : getWidth() / 2);
        final long y = (long)
            ((mIsHorizontal) ? getHeight() / 2 : getValuePosition(getNormalizedValue()));

        moveMouseCursorTo(x, y);
    }

    /**
     * Every touch gets an adjust interaction, whatever its position, modifiers or contact area.
     */
    @Override
    public TouchInteraction getTouchInteraction(final double x, final double y, final Modifiers modifiers,
                                                final DoubleRectangle contactArea, final int priorClickCount)
    {
        return new AdjustSliderValueTouchInteraction(this);
    }

    /**
     * Unlike the mouse handler, this interaction jumps on press and on every update, with no
     * handle-proximity check.
     */
    class AdjustSliderValueTouchInteraction extends RangedNumericWidget.AdjustValueTouchInteraction
    {
        public AdjustSliderValueTouchInteraction(final Widget widget)
        {
            super(widget);
        }

        @Override
        public void touchPressed(final PointerPressedEvent event)
        {
            super.touchPressed(event);

            final double position = event.getPosition(DisplaySliderWidget.this.getOrientation());
            setSliderPosition(position);
        }

        @Override
        public void touchUpdate(final PointerUpdateEvent event)
        {
            super.touchUpdate(event);

            final double position = event.getPosition(DisplaySliderWidget.this.getOrientation());
            setSliderPosition(position);
        }

        /**
         * Uses the same mapping as the mouse handler's setSliderPosition: divide by the length,
         * pin to 0 to 1, flip for vertical, then store a plain or normalized value.
         */
        private void setSliderPosition(final double position)
        {
            final double length = DisplaySliderWidget.this.getLength(DisplaySliderWidget.this.getOrientation());
            double normalizedValue = MathUtils.pinToRange(position / length, 0.0, 1.0);
            normalizedValue = DisplaySliderWidget.this.translateValue(normalizedValue);

            if (!mSetNormalizedValue)
            {
                final double value = DisplaySliderWidget.this.convertNormalizedValueToValue(normalizedValue);
                mLastValue = value;
                DisplaySliderWidget.this.setValue(value);
            }
            else
            {
                mLastValue = normalizedValue;
                DisplaySliderWidget.this.setNormalizedValue(normalizedValue);
            }
        }
    }

    @Override
    protected Orientation getOrientation()
    {
        return mIsHorizontal ? Orientation.HORIZONTAL : Orientation.VERTICAL;
    }

    /**
     * Flips vertical positions so the top of the track maps to 1.0 and the bottom to 0.0.
     */
    private double translateValue(final double value)
    {
        return mIsHorizontal ? value : 1.0 - value;
    }

    /**
     * Maps a normalized value to a pixel centre inside the margins, flipping for vertical so 1.0
     * sits at the top. With length 100 and no frame, 0.5 gives 0.5 + round(49.5) = 50.5. With a
     * frame the margin is 2, so 1.0 gives 0.5 + 95 + 2 = 97.5. The half-pixel offset centres a
     * one-pixel line on a pixel.
     */
    protected double getValuePosition(final double normalizedValue)
    {
        final Orientation orientation = getOrientation();
        final long margin = getMargin();

        final double length = getLength(orientation) - 2 * margin;
        final double flippedValue = orientation.isHorizontal() ? normalizedValue : (1.0 - normalizedValue);
        final double valuePos = 0.5 + Math.round(flippedValue * (length - 1.0));

        return valuePos + margin;
    }

    /**
     * Fills a bar 5 DIP thick while adjusting or hovering and 1.5 DIP otherwise, centred on the
     * handle; with margin 0 it spans the full cross dimension even when a frame is drawn.
     */
    public void paintAssignedControllerShape(final GraphicsOutput g, final Color c)
    {
        final double position = getValuePosition(getNormalizedValue());
        final boolean shouldPaintFatLine = isAdjusting() || mIsHoveringWithinHandleProximity;
        final double thickness = (shouldPaintFatLine ? 5.0 : 1.5) * g.getPixelsPerDIP();
        final int margin = 0;

        if (getOrientation().equals(Orientation.VERTICAL))
        {
            final long width = getWidth();
            g.rectangle(margin, position - thickness / 2.0, width - 2 * margin, thickness);
        }
        else
        {
            final long height = getHeight();
            g.rectangle(position - thickness / 2.0, margin, thickness, height - 2 * margin);
        }

        g.setColor(c);
        g.fill();
    }

    /**
     * Returning false leaves the value band unfilled while the frame and value line are still
     * drawn.
     */
    protected boolean wantsRectangleToFill()
    {
        return true;
    }

    /**
     * A nonzero amount tints the whole widget, then strokes a white line at the modulated end plus
     * a line along the middle from the current value to that end. A zero amount fills the widget
     * with c, or with c at a tenth alpha unless keepColorUnchanged is set.
     */
    public void paintModulationMappingShape(final GraphicsOutput g, Color c, final double modulationAmount,
                                                final boolean keepColorUnchanged)
    {
        final double beginPos = getValuePosition(getNormalizedValue());

        if (modulationAmount != 0.0)
        {
            g.setColor(c.transform(0.0f, 0.0f, -0.13f).alphaBlend(0.5f));
            g.rectangle(0, 0, getWidth(), getHeight());
            g.fill();

            // The end value is normalized linearly and not pinned, so with min 0, max 10, value 4
            // and amount 3 it is 0.7, and an end past the range maps outside the widget.
            final double endValue = (mValue + modulationAmount - mMinValue) / (mMaxValue - mMinValue);
            final double endPos = getValuePosition(endValue);
            g.setColor(Color.WHITE);

            if (getOrientation().isVertical())
            {
                g.moveTo(0, endPos);
                g.lineTo(getWidth(), endPos);

                // getWidth() / 2 is long division, so a width of 31 gives 15.
                final double half = getWidth() / 2;
                g.moveTo(half, beginPos);
                g.lineTo(half, endPos);
            }
            else
            {
                g.moveTo(endPos, 0);
                g.lineTo(endPos, getHeight());

                final double half = getHeight() / 2;
                g.moveTo(beginPos, half);
                g.lineTo(endPos, half);
            }

            g.setLineWidth(g.getPixelsPerDIP() * 2);
            g.stroke();
        }
        else
        {
            g.setColor(keepColorUnchanged ? c : c.alphaBlend(0.1f));
            g.rectangle(0, 0, getWidth(), getHeight());
            g.fill();
        }
    }

    @Override
    protected void paintWidget(final GraphicsOutput g)
    {
        super.paintWidget(g);

        // An overridden value colour takes precedence over the theme's on colour.
        ColorStyle colorStyle = (getOverriddenValueColor() != null) ? getOverriddenValueColor() :
            getWidgetTheme().getColorStyles().getOnColor();

        final Color onColor = colorStyle.getColor(this);

        final Orientation orientation = getOrientation();
        final long margin = getMargin();

        final double valuePos = getValuePosition(getNormalizedValue());
        final double modulatedValuePos = shouldDrawModulatedValue() ?
            getValuePosition(getNormalizedModulatedValue()) :
            valuePos;
        final double originPos = getValuePosition(getNormalizedValueOrigin());

        // The band spans from the origin to the modulated value when one is shown, otherwise to
        // the plain value, and is widened half a pixel each side; an origin at 10.5 and a value at
        // 50.5 give x 10.0 and width 41.
        final double minPos = Math.min(modulatedValuePos, originPos);
        final double maxPos = Math.max(modulatedValuePos, originPos);

        if (orientation.isHorizontal())
        {
            g.rectangle(minPos - 0.5, margin, maxPos - minPos + 1.0, getHeight() - 2 * margin);
        }
        else
        {
            g.rectangle(margin, minPos - 0.5, getWidth() - 2 * margin, maxPos - minPos + 1.0);
        }

        g.setColor(onColor.alphaBlend(0.333f));

        if (wantsRectangleToFill())
        {
            g.fill();
        }

        // The frame is stroked with the translucent band colour set above, inset by half a DIP so
        // the 1-DIP line stays inside the bounds.
        if (mShouldDrawFrame)
        {
            final double m = g.dipToPixel(1L) * 0.5;
            g.rectangle(m, m, getWidth() - 2.0 * m, getHeight() - 2.0 * m);
            g.setLineWidth(g.dipToPixel(1L));
            g.stroke();
        }

        g.setColor(onColor);

        final boolean shouldPaintFatLine = isAdjusting() || mIsHoveringWithinHandleProximity;
        // A fat line runs to the widget edges, while a thin one stops at the frame margin.
        final long lineMargin = shouldPaintFatLine ? 0 : margin;
        if (orientation.isHorizontal())
        {
            g.moveTo(valuePos, lineMargin);
            g.lineTo(valuePos, getHeight() - lineMargin);
        }
        else
        {
            g.moveTo(lineMargin, valuePos);
            g.lineTo(getWidth() - lineMargin, valuePos);
        }
        g.setLineWidth((shouldPaintFatLine ? 5.0 : 1.5) * g.getPixelsPerDIP());
        g.stroke();
    }

    /**
     * Sizes are in DIP; fatness is the cross dimension and length runs along the orientation.
     */
    int MIN_FATNESS = 5;              // DIP
    int MIN_LENGTH = 13;              // DIP
    int PREF_FATNESS = 13;            // DIP
    int PREF_LENGTH = 75;             // DIP

    /**
     * Repaints only on an actual change, and not while adjusting, since the line is already fat
     * then.
     */
    private void setIsHoveringWithinHandleProximity(final boolean value)
    {
        if (mIsHoveringWithinHandleProximity != value)
        {
            mIsHoveringWithinHandleProximity = value;

            if (!isAdjusting())
            {
                repaint();
            }
        }
    }

    @Override
    protected LongSize calculatePreferredSize()
    {
        // Horizontal sliders prefer 75 by 13 DIP; vertical sliders swap the two.
        return isHorizontal() ? dipToPixel(PREF_LENGTH, PREF_FATNESS) :
            dipToPixel(PREF_FATNESS, PREF_LENGTH);
    }

    @Override
    protected LongSize calculateMinimumSize()
    {
        return isHorizontal() ? dipToPixel(MIN_LENGTH, MIN_FATNESS) :
            dipToPixel(MIN_FATNESS, MIN_LENGTH);
    }

    @Override
    protected LongSize calculateMaximumSize()
    {
        // The slider may grow without limit in both directions.
        return LongSize.max();
    }

    @Override
    protected void normalizedValueChanged(double oldValue)
    {
        super.normalizedValueChanged(oldValue);

        // Repainting here makes the line follow every value change, whatever its source.
        repaint();
    }

    protected boolean mIsHoveringWithinHandleProximity;

    /**
     * Triggers no repaint; the new setting applies at the next move or press.
     */
    public void setAllowJumpToValue(boolean allowJumpToValue)
    {
        mAllowJumpToValue = allowJumpToValue;
    }

    /**
     * Defaults to true, so clicks away from the handle jump to the clicked value.
     */
    private boolean mAllowJumpToValue = true;

    /**
     * Defaults to false, so no frame is drawn and the margin is zero.
     */
    private boolean mShouldDrawFrame;
}
