/*
 * Numeric widget that shows one value split across several side-by-side text fields, by default a
 * whole-number part and a fractional part, and lets the user change it by dragging vertically over
 * a field with the mouse or a finger. A FieldConfiguration supplies the field count and, for each
 * field, its text, step size and width-reserving string. Layout sizes each field from its
 * reserving string, getFieldRect places the fields right to left from the right margin, and
 * painting draws each field's text right-aligned in its rectangle. Drag handlers record the start
 * value on press and, on each move, apply the start value plus whole steps times the field's step
 * size, either to the value attribute or as deltas through mDeltaController.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.geom.FloatRectangle;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.NumericValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.InteractionDescriptions;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.event.MouseButtonPressedEvent;

public class MultiNumberFieldWidget extends com.drarovan.widget.numeric.MultiNumberFieldWidgetBase implements com.drarovan.widget.numeric.iface.IMultiNumberFieldWidget
{
    /**
     * Describes how the value is split into fields; indices run from 0 to getNumFields() minus
     * one, and higher indices are placed further right.
     */
    public interface FieldConfiguration
    {
        int getNumFields();

        String getFieldName(int field);
        int getFineDigits();

        /**
         * Returns the text for one field of the given value; paintText draws nothing for a null or
         * empty result.
         */
        String getFieldValue(double value, int field);
        double getFieldStepSize(int field);

        /**
         * The rendered width of this string fixes the field's width, so the layout does not shift
         * as the value changes.
         */
        String getSpaceReserveString(int field);

        /**
         * Zero means no padding; any other character is placed on both sides of each '.', ':' or
         * ',' by padFieldText.
         */
        default char getPunctuationPadCharacter() { return 0; }
    }

    /**
     * Splits a decimal value into a coarse whole-number field and a fine fractional field of
     * mFineDigits digits.
     */
    public static class DecimalFieldConfiguration implements FieldConfiguration
    {
        /**
         * Sets how many digits of width the coarse field reserves; the shown text is not cut to
         * this length.
         */
        int mCoarseDigits;
        int mFineDigits;

        public DecimalFieldConfiguration(int coarseDigits, int remainderDigits)
        {
            mCoarseDigits = coarseDigits;
            mFineDigits =  remainderDigits;
        }

        @Override
        public double getFieldStepSize(int field)
        {
            switch (field)
            {
                case 0:
                    return 1.0;
                case 1:
                    // With 2 fine digits the fine field steps by 0.1 squared, about 0.01, while
                    // the coarse field steps by 1.
                    return Math.pow(0.1, getFineDigits());
            }
            // Fields other than 0 and 1 have no step.
            return 0.0;
        }


        @Override
        public String getFieldName(int field)
        {
            switch(field)
            {
                case 0:
                    return "coarse";
                case 1:
                    return "fine";
                default:
                    throw new IllegalStateException();
            }
        }

        @Override
        public String getFieldValue(double value, int field)
        {
            // Scales the value to a whole count of the smallest fine unit, rounding once so both
            // fields come from the same rounded number; for example, with 2 fine digits, -3.07
            // becomes -307.
            int precision = (int) (Math.pow(10, getFineDigits()));
            int ivalue = (int) (Math.round(value * precision));

            switch(field)
            {
                case 0:
                {
                    // The whole part comes from the magnitude, so -307 gives 3; the sign is then
                    // restored from the original value.
                    int intpart = Math.abs(ivalue) / precision;
                    if (value < 0.0)
                    {
                        return String.format(java.util.Locale.ENGLISH, "-%d.", intpart);
                    }
                    else
                    {
                        return String.format(java.util.Locale.ENGLISH, "%d.", intpart);
                    }
                }
                case 1:
                {
                    // Remainder of the signed count, made positive: -307 % 100 is -7, which gives
                    // 7, and the format below pads it to '07'.
                    int fracpart = Math.abs(ivalue % precision);
                    return String.format(java.util.Locale.ENGLISH, "%0" + getFineDigits() + "d", fracpart);
                }
                default:
                    return null;
            }
        }

        @Override
        public int getNumFields()
        {
            return 2;
        }

        @Override
        public int getFineDigits()
        {
            return mFineDigits;
        }

        @Override
        public String getSpaceReserveString(int field)
        {
            switch(field)
            {
                case 0:
                    // With 3 coarse and 2 fine digits these strings are '000.' and '00'.
                    return StringUtilities.repeatChar('0', mCoarseDigits) + ".";
                case 1:
                    return StringUtilities.repeatChar('0', mFineDigits);
                default:
                    return null;
            }
        }
    };

    /*
     * Pads punctuation in the field text with a narrow space on each side.
     */
    public static class WideDecimalFieldConfiguration extends DecimalFieldConfiguration
    {
        public WideDecimalFieldConfiguration(int coarseDigits, int remainderDigits)
        {
            super(coarseDigits, remainderDigits);
        }

        @Override
        public char getPunctuationPadCharacter()
        {
            // padFieldText uses this to draw '12.' as '12', the pad, '.', the pad; the
            // space-reserve strings get the same padding, so measured widths match the drawn text.
            return '\u2006';
        }
    }

    public void setFieldConfiguration(FieldConfiguration fieldConfiguration)
    {
        // The equality check skips relayout and repaint when the same configuration is set again;
        // field widths depend on the configuration, so any change must invalidate the layout.
        if (!java.util.Objects.equals(mFieldConfiguration, fieldConfiguration))
        {
            mFieldConfiguration = fieldConfiguration;
            invalidateLayout();
            repaintAtEndOfEvent();
        }
    }

    /**
     * Default splits the value into a 3-digit whole part and a 2-digit fraction.
     */
    FieldConfiguration mFieldConfiguration = new DecimalFieldConfiguration(3, 2);

    /**
     * Creates a new instance of the default type.
     */
    public static MultiNumberFieldWidget create()
    {
        // The constructor is protected, so create is the entry point: it constructs the widget,
        // runs the init chain, calls afterConstruction, then asserts the invariant.
        MultiNumberFieldWidget object = new MultiNumberFieldWidget();
        object.initMultiNumberFieldWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected MultiNumberFieldWidget()
    {
    }

    @Override
    protected void paintWidget(com.drarovan.graphics.GraphicsOutput g)
    {
        com.drarovan.widget.theme.NumberFieldStyle numberFieldStyle = getNumberFieldStyle();
        com.drarovan.widget.theme.ButtonStateStyle stateStyle = numberFieldStyle.getState(mButtonState);
        com.drarovan.widget.border.Border border = getCurrentBorder();

        // Fills the background inside the border when there is one, otherwise over the whole
        // widget, then draws the border, then each field's text on top.
        g.setColor(stateStyle.getBackgroundColor().getColor(this));
        if (border != null)
            border.fillInside(g, 0.0, 0.0, getWidth(), getHeight());
        else {
            g.rectangle(0.0, 0.0, getWidth(), getHeight());
            g.fill();
        }

        if (border != null)
            border.paint(g, this, 0.0, 0.0, getWidth(), getHeight());

        for (int i=0; i < mFieldConfiguration.getNumFields(); i++)
        {
            // Each field's text is padded the same way its space-reserve string was padded when
            // its width was measured.
            paintText(padFieldText(mFieldConfiguration.getFieldValue(mValue, i)), g, getFieldRect(i));
        }
    }

    private String padFieldText(String fieldText)
    {
        char punctuationPadCharacter = mFieldConfiguration.getPunctuationPadCharacter();
        if (punctuationPadCharacter != 0)
        {
            // The capacity is only a size hint; each punctuation character grows by two
            // characters.
            StringBuilder sb = new StringBuilder(fieldText.length() * 2);
            for (int i = 0; i < fieldText.length(); i++)
            {
                char c = fieldText.charAt(i);
                if (c == '.' || c == ':' || c == ',')
                {
                    sb.append(punctuationPadCharacter);
                    sb.append(c);
                    sb.append(punctuationPadCharacter);
                }
                else
                {
                    sb.append(c);
                }
            }

            return sb.toString();
        }

        return fieldText;
    }

    @Override
    protected MouseInteraction determineMouseInteraction(com.drarovan.windowing_system.event.MouseButton button, double x, double y, com.drarovan.windowing_system.event.Modifiers modifiers, int priorClickCount)
    {
        // A disabled widget still reacts when mCanBeEditedWhenDisabled is set.
        if (!mIsEnabled && !mCanBeEditedWhenDisabled) return null;
        // This check runs before the field hit-test, so a shortcut-modified click anywhere on the
        // widget opens value entry when text editing is allowed.
        if (button == com.drarovan.windowing_system.event.MouseButton.SELECTION &&
                modifiers.equals(getOSType().getMenuShortcutModifiers()) &&
                mAllowTextEdit)
        {
            return new RangedNumericWidget.EnterValueHandler();
        }

        for (int i=0; i < mFieldConfiguration.getNumFields(); i++)
        {
            if (getFieldRect(i).containsPoint(x, y))
            {
                // Only a plain selection click on a field starts a drag; other buttons or
                // modifiers fall through and return null.
                if (button == com.drarovan.windowing_system.event.MouseButton.SELECTION && modifiers.equals(com.drarovan.windowing_system.event.Modifiers.NONE) && mCanAdjustValueWithMouse)
                {
                    return new AdjustFieldValueHandler(i);
                }
            }
        }

        return null;
    }

    @Override
    public TouchInteraction getTouchInteraction(double x, double y, com.drarovan.windowing_system.event.Modifiers modifiers, com.drarovan.base.geom.DoubleRectangle contactArea, int priorClickCount)
    {
        if (!mIsEnabled && !mCanBeEditedWhenDisabled) return null;
        for (int i=0; i < mFieldConfiguration.getNumFields(); i++)
        {
            if (getFieldRect(i).containsPoint(x, y))
            {
                // Any touch inside a field starts an adjustment by that field's step size; no
                // button, modifier or mouse-adjust flag is consulted here.
                return new AdjustFieldTouchValueHandler(mFieldConfiguration.getFieldStepSize(i));
            }
        }

        return null;
    }

    /**
     * Tracks one finger at a time: mPointerID holds the tracked pointer, or -1 when no pointer is
     * tracked.
     */
    protected class AdjustFieldTouchValueHandler extends TouchInteraction
    {
        public AdjustFieldTouchValueHandler(final double quanta)
        {
            super(MultiNumberFieldWidget.this);
            mQuanta = quanta;
        }

        /**
         * Notifies the interaction handler about a touch pressed event.
         */
        @Override
        public void touchPressed(com.drarovan.widget.event.PointerPressedEvent event)
        {
            // Presses from further fingers are ignored while one finger is tracked.
            if (mPointerID == -1)
            {
                mPointerID = event.getPointerID();
                mDidStartDrag =  true;
                // Prefers the automated value for the value attribute when one exists, so the drag
                // writes to it instead of the attribute itself.
                mValueToAdjust = (NumericValue) getAutomatedValue(getValueAttribute());
                if (mValueToAdjust == null)
                {
                    mValueToAdjust = getValueAttribute();
                }
                // Movement is applied as the start value plus the total distance moved, not added
                // step by step.
                mOriginalValue = mValue;
                mDistanceMoved = 0.0;
                assert GuiToolkitCoreProject.nick(mValueToAdjust != null);
                fireStartedAdjusting(true);
                setIsAdjusting(true);
            }
        }

        private final double mQuanta;
        private double mOriginalValue;
        private double mDistanceMoved;
        private boolean mDidStartDrag;
        private NumericValue<? extends Number> mValueToAdjust;

        /**
         * Notifies the interaction handler about a touch update event
         */
        @Override
        public void touchUpdate(com.drarovan.widget.event.PointerUpdateEvent event)
        {
            if (event.getPointerID() == mPointerID)
            {
                // Negated so that moving up raises the value.
                final double delta = -event.getDIPDeltaY();
                final double SENSITIVITY = 4.0;
                mDistanceMoved += delta;
                // Each 4 DIP counts as one step, rounded: moving 10 DIP up gives round(2.5) = 3
                // steps, so in a 2-digit configuration the fine field adds about 0.03 before the
                // result is pinned to the min and max and then snapped.
                double quantizedStepsMoved = Math.round(mDistanceMoved / SENSITIVITY);
                double newValue = com.drarovan.base.util.MathUtils.pinToRange(mOriginalValue + quantizedStepsMoved * mQuanta, mMinValue, mMaxValue);
                mValueToAdjust.setDoubleValue(clampAndSnapValue(newValue));
            }
        }

        /**
         * Notifies the interaction handler about a touch released event, after which it should finish the control interaction.
         */
        @Override
        public InteractionResult touchReleased(com.drarovan.widget.event.PointerReleasedEvent event)
        {
            if (event.getPointerID() == mPointerID)
            {
                // Ends the adjustment once, then frees the handler for the next finger.
                if (mDidStartDrag)
                {
                    setIsAdjusting(false);
                    fireFinishedAdjusting(true);
                    mDidStartDrag =  false;
                }
                mPointerID = -1;
                return InteractionResult.HAD_ACTION;
            }

            return InteractionResult.HAD_NO_ACTION;
        }

        @Override
        public boolean isCommitted()
        {
            return true;
        }

        private int mPointerID = -1;
    }

    /**
     * Mouse drag over one field: the cursor is hidden and held still, and vertical movement
     * changes the value by that field's step size.
     */
    protected class AdjustFieldValueHandler extends MouseInteraction
    {

        double mQuanta;

        public AdjustFieldValueHandler(final int field)
        {
            // The step size is read once here, so a configuration change during the drag does not
            // affect it.
            mQuanta = mFieldConfiguration.getFieldStepSize(field);
            mField = field;
        }

        @Override
        public void mouseButtonPressed(MouseButtonPressedEvent event)
        {
            super.mouseButtonPressed(event);
            // Stops a second press from restarting the drag and resetting the start value.
            if (!mDidStartDrag)
            {
                mDidStartDrag =  true;
                // With a delta controller the value is not written directly; changes are reported
                // to the controller as deltas instead.
                if (mDeltaController != null)
                {
                    mDeltaController.begin();
                }
                else
                {
                    mValueToAdjust = (NumericValue) getAutomatedValue(getValueAttribute());
                    if (mValueToAdjust == null)
                    {
                        mValueToAdjust = getValueAttribute();
                    }
                    assert GuiToolkitCoreProject.nick(mValueToAdjust != null);
                }
                mOriginalValue = mValue;
                // mLastValue holds the last snapped value reported, so each delta is measured from
                // it.
                mLastValue = mValue;
                mDistanceMoved = 0.0;
                fireStartedAdjusting(true);
                setIsAdjusting(true);
            }
        }

        private double mOriginalValue;
        private double mLastValue;
        private double mDistanceMoved;
        private boolean mDidStartDrag;
        private NumericValue<? extends Number> mValueToAdjust;

        private final int mField;
        private boolean mWasCancelled;

        @Override
        public void cancel()
        {
            // Recorded only once a drag has begun, so interactionStopped can call cancel instead
            // of end on the delta controller.
            if (mDidStartDrag)
            {
                mWasCancelled = true;
            }
            super.cancel();
        }

        @Override
        protected void interactionStopped()
        {
            super.interactionStopped();
            if (mDidStartDrag)
            {
                setIsAdjusting(false);
                fireFinishedAdjusting(true);
                if (mDeltaController != null)
                {
                    if (mWasCancelled)
                    {
                        mDeltaController.cancel();
                    }
                    else
                    {
                        mDeltaController.end();
                    }
                }
            }
        }

        @Override
        public boolean wantsMouseMoveEvents()
        {
            return true;
        }

        @Override
        protected boolean wantsToAdjustMouseMoveSpeed()
        {
            return true;
        }

        @Override
        protected boolean wantsToKeepMouseCursorStillWhenMovingHorizontally()
        {
            return true;
        }

        @Override
        protected boolean wantsToKeepMouseCursorStillWhenMovingVertically()
        {
            return true;
        }

        @Override
        public String getDragDescription(double x, double y, com.drarovan.windowing_system.event.Modifiers modifiers)
        {
            return "Adjust " + mFieldConfiguration.getFieldName(mField);
        }

        @Override
        public void collectDragModifierToggles(InteractionDescriptions descriptions)
        {
        }

        @Override
        public com.drarovan.windowing_system.MouseCursorStyle getMouseDragCursorStyle(double x, double y, com.drarovan.windowing_system.event.Modifiers modifiers)
        {
            return com.drarovan.windowing_system.SystemMouseCursorStyle.INVISIBLE;
        }

        @Override
        public com.drarovan.windowing_system.MouseCursorStyle getMouseCursorStyle(double x, double y, com.drarovan.windowing_system.event.Modifiers modifiers)
        {
            return com.drarovan.widget.base.GUIApplication.ADJUST_VALUE_VERTICAL_CURSOR;
        }

        final static double SENSITIVITY = 4.0;

        @Override
        public void mouseMoved(com.drarovan.widget.event.MouseMovedEvent event)
        {
            final double delta = -event.getDIPDeltaY();
            mDistanceMoved += delta;
            // Uses the same mapping of 4 DIP per step as the touch handler.
            double quantizedStepsMoved = Math.round(mDistanceMoved / SENSITIVITY);
            double newValue = com.drarovan.base.util.MathUtils.pinToRange(mOriginalValue + quantizedStepsMoved * mQuanta, mMinValue, mMaxValue);
            if (mDeltaController != null)
            {
                double snappedValue = clampAndSnapValue(newValue);
                // Difference between successive snapped values, so the deltas add up to the final
                // value minus the start value; for example, start 1.00, then 1.03, then 1.01
                // reports +0.03, then -0.02.
                final double d = snappedValue - mLastValue;
                mDeltaController.onDelta(d);
                mLastValue = snappedValue;
            }
            else
            {
                mValueToAdjust.setDoubleValue(clampAndSnapValue(newValue));
            }
        }
    }

    /**
     * There is no gap between fields; field placement and total width both use this value.
     */
    int getGap()
    {
        return 0;
    }

    /**
     * Walks left from the right margin, starting at the last field, and subtracts each field's
     * width plus the gap until it reaches index, so the last width taken is index's own. For
     * example, with width 100, right margin 4 and widths 30 and 20, field 1 sits at x 76 and field
     * 0 at x 46, both spanning the full height.
     */
    FloatRectangle getFieldRect(int index)
    {
        com.drarovan.widget.theme.NumberFieldStyle numberFieldStyle = getNumberFieldStyle();
        float x = getWidth() - numberFieldStyle.getRightMargin();
        int widthForField = 0;
        for (int i = mFieldConfiguration.getNumFields() - 1; i >= index; i--)
        {
            widthForField = getWidthForField(i);
            x -= widthForField + getGap();
        }

        return new FloatRectangle(x, 0.0f, widthForField, getHeight());
    }

    @Override
    protected com.drarovan.base.geom.LongSize calculateMinimumSize()
    {
        long width = getWidthForFields();
        long height = dipToPixel(getNumberFieldStyle().getMinimumHeight());
        return new com.drarovan.base.geom.LongSize(width, height);
    }

    @Override
    protected com.drarovan.base.geom.LongSize calculatePreferredSize()
    {
        long width = getWidthForFields();
        long height = dipToPixel(getNumberFieldStyle().getPreferredHeight());
        return new com.drarovan.base.geom.LongSize(width, height);
    }

    @Override
    protected boolean shouldInvalidLayoutWhenValueTextChanges()
    {
        // Widths come from the space-reserve strings, not from the shown text, so a change of
        // value needs no relayout.
        return false;
    }

    public int getWidthForField(int field)
    {
        ScaledFont font = getFont();

        // Padded like the painted text, so the reserved width matches what is drawn.
        com.drarovan.graphics.TextExtents extents = font.getTextExtents(padFieldText(mFieldConfiguration.getSpaceReserveString(field)));
        // Rounded up to whole pixels.
        return (int)Math.ceil(extents.getAdvanceX());
    }

    public int getWidthForFields()
    {
        com.drarovan.widget.theme.NumberFieldStyle style = getNumberFieldStyle();
        // Margins are converted from DIP to pixels, then each field's width is added, plus one gap
        // between each neighbouring pair of fields.
        int width = (int) (dipToPixel(style.getLeftMargin()) + dipToPixel(style.getRightMargin()));

        for (int i=0; i < mFieldConfiguration.getNumFields(); i++)
        {
            width += getWidthForField(i);
        }

        return width + getGap()*(mFieldConfiguration.getNumFields()-1);
    }

    protected void paintText(String text, GraphicsOutput g, FloatRectangle r)
    {
        if (text == null || text.isEmpty()) return;
        final com.drarovan.graphics.ScaledFont font = getFont();
        com.drarovan.base.color.Color c = getCurrentStateStyle().getTextColor().getColor(this);
        // An overridden text colour replaces the state style's colour.
        if (getOverriddenTextColor() != null)
        {
            c = getOverriddenTextColor().getColor(this);
        }
        g.setScaledFont(font);
        com.drarovan.graphics.TextExtents textExtents = g.getTextExtents(text);
        com.drarovan.graphics.FontExtents fontExtents = g.getFontExtents();
        // Text is right-aligned horizontally and centred vertically.
        float alignX = 1.0f;
        float alignY = 0.5f;
        double excessX = r.getWidth() - textExtents.getAdvanceX();
        double excessY = r.getHeight() - (fontExtents.getAscent()+ fontExtents.getDescent());
        double x = r.getX() + alignX * excessX;
        // The baseline is taken from the widget height rather than r's top, which matches because
        // field rectangles span the full height: with height 20, ascent 12 and descent 4, the
        // excess is 4 and the baseline is ceil(20-4-2) = 14.
        double y = Math.ceil(getHeight()-fontExtents.getDescent() - excessY*alignY);
        g.drawText(x,y, text, c);
    }

    /**
     * Runs the superclass init before this class's property init; create calls this between
     * construction and afterConstruction.
     */
    protected final void initMultiNumberFieldWidget()
    {
        // initialize super class
        super.initNumberFieldWidget();

        // initialize myself
        initMultiNumberFieldWidgetProperties();
    }

    public void setCanBeEditedWhenDisabled(boolean value)
    {
        mCanBeEditedWhenDisabled = value;
    }

    /**
     * Lets mouse and touch interactions start while the widget is disabled; read by
     * determineMouseInteraction and getTouchInteraction.
     */
    protected boolean mCanBeEditedWhenDisabled = false;
}
