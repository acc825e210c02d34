/*
 * Shows a value within a range as a handle position along a track, and lets the mouse change that
 * value. The widget owns one SliderHandleWidget child. Whenever the value or the normalized value
 * changes, layoutChildren maps the normalized value onto the track length minus the handle length
 * and moves the handle there, while paintWidget draws only the themed track and its border. A
 * selection-button press with no modifiers starts an AdjustSliderValueHandler, which turns pointer
 * positions back into values. Orientation is kept in the inherited mIsHorizontal flag, which
 * drives the resize policies, cursor locking and the inversion of vertical values.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.numeric.iface.ISliderWidget;
import com.drarovan.widget.theme.SliderStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * Widget displaying values within a range to the user which can be adjusted via drag of the handle or by dragging on the position itself.
 */
public class SliderWidget extends SliderWidgetBase implements ISliderWidget {

    /**
     * The handle child, either created in initSliderWidget or passed to the public constructor.
     * layoutChildren positions it, and determineMouseInteraction compares hit-test results against
     * it to tell whether the press was on the handle.
     */
    private SliderHandleWidget mHandleWidget;


    /**
     * initSliderWidget sets the orientation and adds the handle child before afterConstruction
     * runs and the invariant is asserted.
     */
    public static SliderWidget create(final Orientation orientation) {
        final SliderWidget object = new SliderWidget();
        object.initSliderWidget(orientation);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static SliderWidget createHorizontal() {
        return create(Orientation.HORIZONTAL);
    }

    /**
     * With no orientation given, the slider is horizontal.
     */
    public static SliderWidget create() {
        return createHorizontal();
    }

    public static SliderWidget createVertical() {
        return create(Orientation.VERTICAL);
    }

    protected SliderWidget() {
    }

    protected final void initSliderWidget(final Orientation orientation) {
        initRangedNumericWidget();
        initSliderWidgetProperties();
        // Orientation is reduced to a boolean, so getOrientation reports VERTICAL for anything
        // that is not horizontal.
        mIsHorizontal = orientation.isHorizontal();
        mHandleWidget = SliderHandleWidget.create();
        addChildWidget(mHandleWidget);
    }

    /**
     * The pointer is held still along the axis the slider does not move along: horizontal motion
     * on a vertical slider, and vertical motion on a horizontal one.
     */
    @Override
    public boolean wantsToKeepMouseCursorStillWhenMovingHorizontally() {
        return !mIsHorizontal;
    }

    @Override
    public boolean wantsToKeepMouseCursorStillWhenMovingVertically() {
        return mIsHorizontal;
    }

    @Override
    protected void valueChanged(final double oldValue) {
        // The superclass handles the change first; the handle is then moved to match the new
        // value.
        super.valueChanged(oldValue);
        layoutChildren();
    }

    @Override
    public Orientation getOrientation() {
        return mIsHorizontal ? Orientation.HORIZONTAL : Orientation.VERTICAL;
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy() {
        // The main axis stretches between its minimum and maximum, while the cross axis keeps its
        // preferred length, which calculatePreferredSize sets to the slider width.
        return mIsHorizontal ? MinimumToMaximumLengthPolicy.getInstance() : PreferredLengthPolicy.getInstance();
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy() {
        return mIsHorizontal ? PreferredLengthPolicy.getInstance() : MinimumToMaximumLengthPolicy.getInstance();
    }

    // When vertical, the positions at the top are high normalized values.
    private double translateValue(final double value) {
        // The function is its own inverse: 0.25 becomes 0.75 and back again. This lets
        // layoutChildren and setSliderPosition use it in opposite directions.
        return mIsHorizontal ? value : 1.0 - value;
    }

    @Override
    public LongSize calculateMaximumSize() {
        return LongSize.max();
    }

    @Override
    public LongSize calculateMinimumSize() {
        final SliderStyle sliderStyle = getSliderStyle();
        final long handleLength = dipToPixel(sliderStyle.getHandleLength());
        final long sliderWidth = dipToPixel(sliderStyle.getSliderWidth());
        final Border border = sliderStyle.getBorder().getBorder();
        final int scalingFactor = getLayoutScalingFactorFromAncestors();
        final long minMainAxisLength = (getOrientation().isHorizontal() ?
                border.getMinimumWidth(scalingFactor) :
                border.getMinimumHeight(scalingFactor)) + handleLength * 2;
        return getOrientation().createLongSize(minMainAxisLength, sliderWidth);
    }

    @Override
    public LongSize calculatePreferredSize() {
        final SliderStyle sliderStyle = getSliderStyle();
        final long sliderWidth = dipToPixel(sliderStyle.getSliderWidth());
        final long minimumLength = getMinimumLength(getOrientation());
        return getOrientation().createLongSize(Math.max(mPreferredLength, minimumLength), sliderWidth);
    }

    /**
     * This constructor does not set orientation, so mIsHorizontal keeps its field default of true
     * until setIsHorizontal is called.
     */
    public SliderWidget(final SliderHandleWidget handleWidget) {
        super();
        initRangedNumericWidget();
        initSliderWidgetProperties();
        mHandleWidget = handleWidget;
        addChildWidget(mHandleWidget);
    }

    public SliderStyle getSliderStyle() {
        return getWidgetTheme().getSliderStyle();
    }

    @Override
    public void paintWidget(final GraphicsOutput g) {
        final SliderStyle sliderStyle = getSliderStyle();
        final Border border = sliderStyle.getBorder().getBorder();
        g.setColor(sliderStyle.getBackgroundColor().getColor(this));
        final float width = getWidth();
        final float height = getHeight();
        // Subclasses can override wantsHandleBackground to skip filling the inside of the border;
        // the border itself is always painted.
        if (wantsHandleBackground()) {
            border.fillInside(g, 0.0, 0.0, width, height);
        }
        border.paint(g, this, 0.0, 0.0, width, height);
    }

    protected boolean wantsHandleBackground() {
        return true;
    }

    @Override
    public boolean canChangeLayoutOutsideOfLayoutPhase() {
        return true;
    }

    @Override
    protected void normalizedValueChanged(final double oldValue) {
        super.normalizedValueChanged(oldValue);
        layoutChildren();
    }


    @Override
    public ShapeType getWidgetShape() {
        final Border border = getCurrentBorder();
        return border.getShapeType();
    }

    private Border getCurrentBorder() {
        return getSliderStyle().getBorder().getBorder();
    }

    @Override
    public boolean isOpaque() {
        if (super.isOpaque()) {
            return true;
        }

        final SliderStyle sliderStyle = getSliderStyle();
        if (!sliderStyle.getBackgroundColor().getColor(this).isOpaque()) {
            return false;
        }
        final Border border = sliderStyle.getBorder().getBorder();
        return border.hasRectangularShape();
    }

    @Override
    protected void layoutChildren() {
        if (getWidth() == 0 || getHeight() == 0) {
            // The handle is not visible, so there is no point in locating it.
            return;
        }

        // Sizes come from the style in device-independent units and are converted to pixels before
        // any arithmetic.
        final SliderStyle sliderStyle = getSliderStyle();
        final long handleLength = dipToPixel(sliderStyle.getHandleLength());
        final Orientation orientation = getOrientation();
        final Orientation oppositeOrientation = orientation.getOpposite();
        // The handle travels over the track minus its own length. For example, a track of 200 and
        // a handle of 20 give 180; a normalized value of 0.5 places a horizontal handle at 90, and
        // 0.8 on a vertical slider becomes 0.2, which places it at 36.
        final double length = getLength(getOrientation()) - handleLength;
        final long position = Math.round(length * translateValue(getNormalizedValue()));
        // Across the track the handle fills the full slider thickness, with negative lengths
        // clamped to zero.
        final long otherHandleLength = Math.max(0, getLength(oppositeOrientation));
        // Sets the main axis first and then the cross axis, so both halves of the handle's bounds
        // are updated on every layout.
        mHandleWidget.setPositionAndLength(position, handleLength, orientation);
        mHandleWidget.setPositionAndLength(0, otherHandleLength, oppositeOrientation);
    }

    /**
     * This class derives the values to be set depending upon the current mouse drag's state.
     */
    private class AdjustSliderValueHandler extends AdjustValueHandler {

        /**
         * When true, mouseButtonPressed does not jump the handle to the press position.
         */
        private final boolean mClickedInHandle;

        protected AdjustSliderValueHandler(final boolean clickedInHandle) {
            super();
            mClickedInHandle = clickedInHandle;
        }

        @Override
        protected Orientation getMovementOrientation() {
            return SliderWidget.this.getOrientation();
        }

        @Override
        public void mouseButtonPressed(final MouseButtonPressedEvent event) {
            super.mouseButtonPressed(event);
            // Unless the press was on the handle or only the drag-copy modifier is held, the
            // handle jumps to the click.
            if (!mClickedInHandle && !event.isOnlyDragCopyModifierPressed()) {
                // A click outside the handle centers the handle on the click position.
                final double position = event.getPosition(SliderWidget.this.getOrientation());
                final long handleLength = SliderWidget.this.dipToPixel(SliderWidget.this.getSliderStyle().getHandleLength());
                // Offsets the click so the handle ends up centred on it. For example, a handle of
                // 20 gives an offset of 9.5, so a click at 100 requests position 90.5.
                final double positionInHandle = (handleLength - 1) / 2.0F;
                setSliderPosition(position - positionInHandle);
            }
        }

        private void setSliderPosition(final double position) {
            final SliderStyle sliderStyle = SliderWidget.this.getSliderStyle();
            final long handleLength = SliderWidget.this.dipToPixel(sliderStyle.getHandleLength());
            final double length = SliderWidget.this.getLength(SliderWidget.this.getOrientation()) - handleLength;
            // Converts the pixel position into a fraction of the travel and clamps it to 0..1. For
            // example, 90.5 / 180 gives about 0.503, and a negative position gives 0.
            double normalizedValue = MathUtils.pinToRange(position / length, 0.0, 1.0);
            normalizedValue = SliderWidget.this.translateValue(normalizedValue);
            // The inherited mSetNormalizedValue flag chooses whether to set the range value or the
            // normalized value; mLastValue records whichever one was set, in the same units.
            if (!mSetNormalizedValue) {
                final double value = SliderWidget.this.convertNormalizedValueToValue(normalizedValue);
                mLastValue = value;
                SliderWidget.this.setValue(value);
            } else {
                mLastValue = normalizedValue;
                SliderWidget.this.setNormalizedValue(normalizedValue);
            }
        }
    }

    @Override
    protected MouseInteraction determineMouseInteraction(final MouseButton button,
                                                         final double x, final double y, final Modifiers modifiers, final int priorClickCount) {
        // Only the selection button with no modifiers starts slider adjustment; every other
        // combination goes to the superclass.
        if (button == MouseButton.SELECTION) {
            if (modifiers.equals(Modifiers.NONE)) {
                // The hit test on the child at the press point decides whether the handler jumps
                // on press.
                final boolean clickedOnHandle = (getChildWidgetAt(x, y) == mHandleWidget);
                return new AdjustSliderValueHandler(clickedOnHandle);
            }
        }
        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }

    /**
     * Returns the owned handle child itself.
     */
    public SliderHandleWidget getHandleWidget() {
        return mHandleWidget;
    }

}
