package com.drarovan.widget.numeric;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.NumericValue;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.ShapeType;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.numeric.iface.INumberFieldWidget;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.NumberFieldStyle;
import com.drarovan.widget.theme.TextInputStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * The number field widget provides a means of editing, modulating and displaying numeric values.
 * The number field widget can display an optional bar to visualize the current value
 * compared to its range.
 * 
 * <p>
 * When the value cannot be adjusted with the mouse, a plain selection click opens the text edit
 * popup instead.
 * </p>
 * 
 * <p>
 * A {@link ValueTextProvider} can be set with {@link #setValueTextProvider(ValueTextProvider)}
 * to format the value to a textual representation for displaying.
 * </p>
 * 
 * <h1>Properties</h1>
 * 
 * The following properties of the {@link NumberFieldWidget}
 * (inherited from {@link NumberFieldWidgetBase}) affect its size.
 * <table>
 * <tr><th>Name</th><th>Description</th></tr>
 * <tr><td> Preferred digits </td>
 * <td> The number of digits that the preferred width should have room for. The preferred width
 *      is the maximum of the minimum width and the width needed for this number of digits.
 * </td></tr>
 * <tr><td> Minimum digits </td>
 * <td> The minimum number of digits the widget must support. The minimum width is
 *      guaranteed to be at least the space required to display this number of digits.
 * </td></tr>
 * <tr><td> Text truncation mode </td>
 * <td> The value text to be displayed can potentially be longer than fitting in the available
 *      size. Thru this property one can determine how such text should be truncated.
 * </td></tr>
 * </table>
 */
public class NumberFieldWidget  extends NumberFieldWidgetBase implements INumberFieldWidget {
    /**
     * A method to quickly instantiate an  instance of {@link NumberFieldWidget}.
     * 
     * @return a widget instance of this class.
     */
    public static NumberFieldWidget create () {
        // Properties and the initial value text are set up before afterConstruction runs, so the
        // widget is fully initialized when construction is finalized.
        final NumberFieldWidget object = new NumberFieldWidget ();
        object.initNumberFieldWidget ();
        object.afterConstruction ();

        assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
        return object;
    }

    public static NumberFieldWidget create (
            final NumericValue<? extends Number> value )
    {
        final NumberFieldWidget widget = create();
        // Binds the widget to the value object and switches it into ranged mode.
        widget.configureFromValue( value );
        return widget;
    }

    public static NumberFieldWidget createLocalized (
            final NumericValue<? extends Number> value )
    {
        final NumberFieldWidget widget = create( value );
        // Localization runs only after the value has been bound.
        widget.localize( value );
        return widget;
    }

    protected final void initNumberFieldWidget () {
        // Switched off before the shared initialization, so value assignments during init don't
        // write provider text into the tooltip.
        setShouldUpdateTooltipFromValueProvider( false );

        //  Initialize the shared modulateable numeric widget part.
        super.initModulateableNumericWidget();

        initNumberFieldWidgetProperties ();

        // Runs after the properties exist, so the displayed text matches the initial value.
        updateValueText();

        setShouldShowValueTooltip( false );
    }

    protected NumberFieldWidget () {
    }

    @Override
    public void configureFromValue(
            final NumericValue<? extends Number> value) {
        super.configureFromValue( value );

        //  Always set connected numeric widgets into ranged mode to override
        //  the default setting.
        doSetIsRanged( true );
        // The bound value and its integer flag may have changed, so the text is regenerated.
        updateValueText();
    }

    @Override
    protected void doSetIsIntegerValue(
            final boolean value ) {
        super.doSetIsIntegerValue( value );
        // The integer flag picks the default text provider (integer or default), so the text must
        // be regenerated.
        updateValueText();
    }

    public ButtonStateStyle getCurrentStateStyle ()
    {
        return getNumberFieldStyle().getState( mButtonState );
    }

    public FontStyle getFontStyle ()
    {
        return getNumberFieldStyle().getTextStyle();
    }

    public ScaledFont getFont ()
    {
        return getDisplay().getScaledFont( getFontStyle(), this );
    }

    @Override
    protected TextInputStyle getTextInputStyle ()
    {
        return getNumberFieldStyle().getTextFieldStyle();
    }

    @Override
    protected void minDigitsChanged (
        final int oldValue )
    {
        super.minDigitsChanged( oldValue );
        // The minimum width is derived from mMinDigits.
        invalidateLayout();
    }

    @Override
    protected void preferredDigitsChanged (
        final int oldValue )
    {
        super.preferredDigitsChanged( oldValue );
        // The preferred width is derived from mPreferredDigits.
        invalidateLayout();
    }

    @Override
    protected LongSize calculateMaximumSize ()
    {
        // No upper bound; growth is held back by the preferred-length resize policies below.
        return LongSize.max();
    }

    @Override
    protected MouseInteraction determineMouseInteraction (
            final MouseButton button,
            final double x,
            final double y,
            final Modifiers modifiers,
            final int priorClickCount)
    {
        // Only an unmodified selection click on a field that can't be dragged opens the popup;
        // every other press keeps the base interaction.
        if ( button == MouseButton.SELECTION && modifiers.equals( Modifiers.NONE ) &&
                !mCanAdjustValueWithMouse)
            return new MouseInteraction() {
                @Override
                protected void interactionStarted () {
                    super.interactionStarted();
                    showTextEditPopup();
                }
            };
        else
            return super.determineMouseInteraction( button, x, y, modifiers, priorClickCount );
    }

    @Override
    public void setValueTextProvider (
            final ValueTextProvider provider )
    {
        super.setValueTextProvider( provider );

        // An automated value text is left alone. While the value is being edited, this decorated
        // text stays, because updateValueText then does nothing.
        if (provider != null && ! isPropertyAutomated( getValueTextAttribute() ) )
            setValueText( provider.getDecoratedText( getValue() ) );

        // When not editing, this replaces the text set above with the display form from
        // getValueTextForDisplay(false).
        updateValueText();
    }

    @Override
    protected void valueChanged (
        final double oldValue )
    {
        super.valueChanged( oldValue );
        updateValueText();
    }

    @Override
    protected void valueTextChanged (
            final String oldValue)
    {
        super.valueTextChanged( oldValue );

        // With truncation mode NONE the text width feeds the minimum width, so a new text can
        // change the layout.
        if (shouldInvalidLayoutWhenValueTextChanges())
            invalidateLayout();

        repaint();
    }

    @Override
    protected void textTruncationModeChanged (TextTruncationMode oldValue)
    {
        super.textTruncationModeChanged( oldValue);
        // The truncation mode decides whether the text width counts toward the minimum width.
        invalidateLayout();
    }

    /**
     * Whether the entire layout should be updated when the {@link #getValueText()} property has
     * changed. In the default {@link NumberFieldWidget}, the dimension of the
     * {@link #getValueText()} can matter. The default implementation will trigger a relayout of
     * the parent layout by default.
     * 
     * @return {@code true} (by default) if the parent layout should update when the size of the
     *   current visible text (i.e. {@link #getValueText()}), otherwise, {@code false} if the
     *   visible text's size can be changed without affecting the preferred size of this widget.
     */
    protected boolean shouldInvalidLayoutWhenValueTextChanges () {
        return true;
    }

    public void valueTextProviderReconfigured () {
        updateValueText();
    }

    @Override
    protected LongSize calculateMinimumSize ()
    {
        final TextTruncationMode textTruncationMode = getTextTruncationMode();

        // Without truncation the whole text must fit; otherwise only the digit width counts and
        // overflow is truncated when painting.
        final long width = Math.max(
                textTruncationMode == TextTruncationMode.NONE ? getWidthForText(getValueText()) : 0,
                getWidthForDigits( mMinDigits)
                );

        final long height = dipToPixel( getNumberFieldStyle().getMinimumHeight() );

        return new LongSize( width, height );
    }

    @Override
    protected LongSize calculatePreferredSize ()
    {
        // Never below the minimum width, even if mPreferredDigits is smaller than mMinDigits.
        final long width = Math.max( getMinimumWidth(),
                getWidthForDigits( mPreferredDigits ));

        final long height = dipToPixel( getNumberFieldStyle().getPreferredHeight() );

        return new LongSize( width, height );
    }

    public int getWidthForDigits ( final int digits )
    {
        final String text = getTextForDigitCount( digits );
        return getWidthForText( text );
    }

    private String getTextForDigitCount ( final int digits )
    {
        assert GuiToolkitCoreProject.nick( digits >= 0 );

        // Zero digits gives an empty string, so the width is just the two margins.
        if ( digits <= 0)
            return "";

        // A run of zeros is the sample text for digit width, e.g. 3 digits measure "000".
        final StringBuilder s = new StringBuilder( digits );
        for (int i = 0; i < digits; ++i)
            s.append( "0" );
        return s.toString();
    }

    public int getWidthForText (final String text )
    {
        final ScaledFont font = getFont();
        final TextExtents extents = font.getTextExtents( text );

        // Both margins are included and the sum is rounded: an advance of 20.6 px with margins of
        // 3 px each gives 27.
        return (int) Math.round( extents.getAdvanceX() +
                              dipToPixel( getNumberFieldStyle().getLeftMargin() ) +
                              dipToPixel( getNumberFieldStyle().getRightMargin() ));
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy ()
    {
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy ()
    {
        return PreferredLengthPolicy.getInstance();
    }

    public NumberFieldStyle getNumberFieldStyle ()
    {
        return mStyle;
    }

    public void setStyle (final String styleName)
    {
        setStyle( getWidgetTheme().getNumberFieldStyles().getStyleWithName( styleName ) );
    }

    public void setStyle (final NumberFieldStyle style)
    {
        // Font, margins and heights all come from the style, so sizes must be recomputed.
        mStyle = style;
        invalidateLayout();
    }

    @Override
    protected void buttonStateChanged (
        final ButtonState oldValue )
    {
        super.buttonStateChanged( oldValue );
        repaint();
    }

    @Override
    public boolean wantsMouseEnterExitEvents () {
        // Enter and exit events are only requested when the style defines a mouseover state.
        return getNumberFieldStyle().getMouseoverState() != null;
    }

    @Override
    protected void mouseEntered ( final MouseEnteredEvent event) {
        super.mouseEntered( event );
        setButtonState( ButtonState.MOUSEOVER );
    }

    @Override
    protected void mouseExited ( final MouseExitedEvent event) {
        super.mouseExited( event );
        setButtonState( ButtonState.NORMAL );
    }

    public void paintModulationMappingShape(
        final GraphicsOutput g,
        final Color c,
        final double modulationAmount,
        final boolean keepColorUnchanged)
    {
        // Uses the widget's own range and full size.
        paintGenericModulationMappingShape(g, c, modulationAmount, mMinValue, mMaxValue, getWidth(), getHeight(),
               keepColorUnchanged);
    }


    public static void paintGenericModulationMappingShape(final GraphicsOutput g, final Color c, final double modulationAmount,
                                                          final double min, final double max, final double width, final double height,
                                                          final boolean keepColorUnchanged)
    {
        // The amount is scaled to the range. A positive amount fills from the bottom up, a
        // negative one from the top down, both inset by 1 px. A 40% tinted full rectangle is then
        // laid over either case.
        if (modulationAmount != 0.0) {
            final double normalizedModulationAmount = modulationAmount / (max - min);

            // use a rectangle as the shape
            int m = 1;

            if (normalizedModulationAmount > 0.0) {

                g.setColor(c.alphaBlend(0.5f));

                // Example: range 0..10, amount 5, height 22 gives 0.5, so y1 = 1 + 0.5 * 20 = 11
                // and the fill runs to 21.
                final double y1 = 1.0 + (1.0 - normalizedModulationAmount) * (height - 2.0);
                final double y2 = height - 1.0;

                g.rectangle(m, y1, width - 2.0, y2 - y1);
            } else {
                g.setColor(c.transform(100.0f, 0.0f, 0.0f).alphaBlend(0.5f));

                final double y1 = 1.0;
                // Example: amount -5 on the same range gives y2 = 1 + 0.5 * 20 = 11, a fill from 1
                // to 11.
                final double y2 = 1.0 - normalizedModulationAmount * (height - 2.0);

                g.rectangle(m, 1.0, width - 2.0, y2 - 1.0);
            }

            g.fill();
            g.setColor(c.alphaBlend(0.4f));
            g.rectangle(m, 1.0, width - 2.0, height - 2.0);
            g.fill();
        } else {
            // With no modulation, a single rectangle is drawn in either the given color or a
            // dimmed variant of it.
            g.setColor(keepColorUnchanged ? c : c.transform(0.0f, -0.4f, -0.5f).alphaBlend(0.4f));
            g.rectangle(1.0, 1.0, width - 2.0, height - 2.0);
            g.fill();
        }
    }

    @Override
    protected void paintWidget (
            final GraphicsOutput g)
    {
        final NumberFieldStyle numberFieldStyle = getNumberFieldStyle();
        final ButtonStateStyle stateStyle = numberFieldStyle.getState(mButtonState);

        final Border border = getCurrentBorder();
        g.setColor( stateStyle.getBackgroundColor().getColor( this ) );

        // Paint order: background, optional bar, text, then the border last so it draws over the
        // content.
        if (border != null)
            border.fillInside(g, 0, 0, getWidth(), getHeight (), getHardCorners());
        else {
            g.rectangle(0, 0, getWidth(), getHeight());
            g.fill();
        }

        if (isRanged() && shouldShowBar())
            paintBar(g);

        paintValue( g );

        if (border != null)
            border.paint(g, this, 0.0, 0.0, getWidth(), getHeight (), getHardCorners());
    }

    protected void paintBar (
            final GraphicsOutput g)
    {
        assert GuiToolkitCoreProject.nick( isRanged() );
        assert GuiToolkitCoreProject.nick( shouldShowBar() );

        // Margin and bar width are both 3 DIP; at 2 pixels per DIP that is 6 px each, and the bar
        // height is the widget height minus 12.
        final long margin = (long) ( 3 * g.getPixelsPerDIP() );

        final float h = getHeight()  - margin*2;
        final long w = (long) (3 * g.getPixelsPerDIP() );

        final boolean rightAlignValueBar = shouldRightAlignValueBar();

        final long x = rightAlignValueBar ? getWidth() - margin - w : margin;

        //  Render the full background bar all the time.
        g.setColor( getColorTheme().getLightHoleColor().getColor(this));
        g.rectangle( x, margin, w, h );
        g.fill();

        // Normalized 0 maps to the bottom and 1 to the top. Example: margin 3, h 20, value 0.75
        // gives valueY 8; an origin of 0 gives originY 23 and a bar height of 15.
        final double valueY = margin + h*( 1 - getNormalizedValue());
        final double originY = margin + h*( 1 - getNormalizedValueOrigin());
        final double barHeight = originY - valueY;

        //  If the value is not the same as the origin, draw a bar from the origin ("zero value")
        //  to the current value.
        if ( barHeight != 0.0 ) {
            g.setColor( getEffectiveValueBarColor() );

            if ( barHeight > 0.0) {
                //  The value lies above the origin, so drawing starts at the value Y.
                g.rectangle( x, valueY, w, (barHeight) );
            }
            else
                //  If the value is smaller than the origin, then drawing starts at the origin Y.
                g.rectangle( x, originY, w, -(barHeight) );

            g.fill();
        }

        if (shouldDrawModulatedValue())
        {
            // The overlay spans from the value to the modulated value, whichever lies higher.
            final double modY = margin + h*( 1 - getNormalizedModulatedValue());
            double y0 = Math.min(valueY, modY);
            double height = Math.max(valueY, modY) - y0;

            if (height > 0) {
                Color modColor = getColorTheme().getModulationMappingColor().getColor(this);
                modColor = modColor.alphaBlend(0.5f);
                g.setColor(modColor);
                g.rectangle(x, y0, w, (height));
                g.fill();
            }
        }
    }

    protected void paintValue (
            final GraphicsOutput g)
    {
        final String text = getValueText();
        // Nothing is drawn for a null or empty text.
        if ( text == null || text.isEmpty() )
            return;

        final ScaledFont font = getFont();
        final Color c = getEffectiveTextColor();

        g.setScaledFont( font );

        final FontExtents fontExtents = g.getFontExtents();

        final NumberFieldStyle numberFieldStyle = getNumberFieldStyle();
        final boolean rightAlignValueBar = shouldRightAlignValueBar();

        final float alignX = getHorizTextAlignment();
        final float alignY = 0.5f;

        long leftMargin = dipToPixel( numberFieldStyle.getLeftMargin() );
        long rightMargin = dipToPixel( numberFieldStyle.getRightMargin() );

        //  Check if value needs to be displayed besides bar tick and is actually a ranged widget.
        if (shouldShowBar() && isRanged())
        {
            // The left margin always gets 4 DIP of extra room beside the bar; the right margin
            // gets it only when the bar is right-aligned.
            if (rightAlignValueBar)
                rightMargin +=  dipToPixel(4L);
            leftMargin += dipToPixel(4L);
        }

        // Surrounding whitespace is dropped so it affects neither measurement nor alignment.
        final String trimmedText = text.trim();

        final TextExtents textExtents = g.getTextExtents( trimmedText );
        final long textWidth = (long) Math.ceil( textExtents.getAdvanceX() );
        final long availableTextWidth  = getWidth()-leftMargin-rightMargin;

        final double excessY = getHeight() - ( fontExtents.getAscent() + fontExtents.getDescent() );
        // Centers the text vertically. Example: height 20, ascent 11, descent 3 gives an excess of
        // 6 and a baseline at 14.
        final long y = (long) Math.ceil( getHeight() - fontExtents.getDescent() - excessY * alignY );

        final String textToPaint;
        final long x;

        // Overflowing text is truncated and starts at the left margin; horizontal alignment
        // applies only when the text fits.
        if ( textWidth > availableTextWidth ) {
            textToPaint = WidgetLayoutUtilities.calculateTruncatedText(
                    trimmedText, getTextTruncationMode(), font, availableTextWidth
            );
            x = leftMargin;
        }
        else {
            final double excessX = getWidth() - ( textExtents.getAdvanceX() + leftMargin+rightMargin );
            textToPaint = trimmedText;
            // Example: width 60, margins 4 and 4, text 30 px, alignment 0.5 gives excess 22 and x
            // = 15.
            x = Math.round( leftMargin + alignX * excessX );
        }

        g.drawText(
                x, y,
                textToPaint, c
        );
    }

    private boolean shouldRightAlignValueBar () {
        // Always false, so the bar is always drawn on the left.
        return false;
    }

    private Color getEffectiveValueBarColor ()
    {
        // An overridden value color takes precedence over the theme color, for both the bar and
        // the text.
        if ( getOverriddenValueColor() != null)
            return getOverriddenValueColor().getColor(this);
        else
            return getColorTheme().getOnColor().getColor( this );
    }

    private Color getEffectiveTextColor ()
    {
        if ( getOverriddenValueColor() != null)
            return getOverriddenValueColor().getColor(this);
        else
            return getCurrentStateStyle().getTextColor().getColor(this);
    }

    @Override
    protected String getValueTextForDisplay (
            final boolean isDragTooltip
            )
    {
        // Drag tool tip behaves like the default tooltips
        // but normal display uses the value display provider directly to get the text of the widget contents.
        if (isDragTooltip)
            return super.getValueTextForDisplay( isDragTooltip );

        final ValueTextProvider valueTextProvider = getValueTextProvider();
        if ( valueTextProvider != null)
            return valueTextProvider.getValueText(getValue(), true, true);
        else
            return "";
    }

    public void updateValueText () {
        // Text the user is editing is never overwritten, and an automated value text is never
        // written here.
        if ( !mIsEditingValue) {
            if ( ! isPropertyAutomated( getValueTextAttribute() ) )
                setValueText( getValueTextForDisplay( false ) );
            repaint();
        }
    }

    @Override
    protected void normalizedValueChanged (
            final double oldValue ) {
        super.normalizedValueChanged( oldValue );

        // The normalized value only shows in the bar, which is drawn only in ranged mode.
        if (isRanged())
            repaint();
    }

    ///////////////////////////////////////////////////////////////////////////
    //  Layout & Theming

    protected Border getCurrentBorder ()
    {
        final BorderStyle borderStyle = getCurrentStateStyle().getBorder();
        return (borderStyle != null) ? borderStyle.getBorder() : null;
    }

    @Override
    public ShapeType getWidgetShape ()
    {
        final Border border = getCurrentBorder();
        return (border != null) ? border.getShapeType() : super.getWidgetShape();
    }

    @Override
    public boolean isOpaque ()
    {
        // Otherwise opaque only when the background is opaque and the border is rectangular, so no
        // corners show through.
        if ( super.isOpaque() )
            return true;

        final ButtonStateStyle stateStyle = getCurrentStateStyle();
        if ( ! stateStyle.getBackgroundColor().getColor(this).isOpaque() )
            return false;

        final Border border = getCurrentBorder();
        return border == null || border.hasRectangularShape();
    }

    ///////////////////////////////////////////////////////////////////////////
    //  Member Variables

    private NumberFieldStyle mStyle = getWidgetTheme().getNumberFieldStyles().getDefault();
}
