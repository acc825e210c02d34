/*
 * Draws a vertical level scale beside a meter. The subclass supplies the levels through
 * visitLevels and an offset through getOffsetLevel, and paintWidget draws a tick and an optional
 * label for each level. A level in decibels becomes a y position in three steps: it is converted
 * to linear, mapped through the value-to-position provider, then placed in the widget height minus
 * the top and bottom margins. The width depends on whether values are shown, so toggling show
 * values invalidates the layout. isRightSide mirrors both the ticks and the labels.
 */
package com.drarovan.widget.analysis;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.widget.analysis.iface.IAbstractMeterScaleWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.Locale;
import java.util.function.BiConsumer;

public abstract class AbstractMeterScaleWidget
    extends AbstractMeterScaleWidgetBase
    implements IAbstractMeterScaleWidget
{
    /**
     * Margin in dip kept free at the top and bottom of the scale. It is converted with dipToPixel
     * when positions are computed, and it is zero until set.
     */
    private int mMargin;

    protected AbstractMeterScaleWidget ()
    {
    }

    /**
     * Runs the base widget initialisation first, then the property initialisation from
     * AbstractMeterScaleWidgetBase.
     */
    protected final void initAbstractMeterScaleWidget ()
    {
        super.initWidget ( );

        initAbstractMeterScaleWidgetProperties ( );
    }

    public void setMargin (
        final int margin)
    {
        mMargin = margin;
    }

    public int getMargin ()
    {
        return mMargin;
    }

    /**
     * The width is 18 dip when values are shown, to fit labels, and 4 dip for ticks alone.
     */
    private int calcWidth ()
    {
        return ( int ) dipToPixel ( getShowValues ( ) ? 18 : 4 );
    }

    @Override
    protected LongSize calculatePreferredSize ()
    {
        // The height of 20 is passed without dipToPixel; only the width is scaled.
        return new LongSize ( calcWidth ( ),
            20 );
    }

    @Override
    protected LongSize calculateMinimumSize ()
    {
        return new LongSize ( calcWidth ( ),
            10 );
    }

    @Override
    protected LongSize calculateMaximumSize ()
    {
        // Only the height may grow, up to Long.MAX_VALUE; the width stays fixed at calcWidth.
        return new LongSize ( calcWidth ( ),
            Long.MAX_VALUE );
    }

    protected abstract void visitLevels (
        BiConsumer<Double, Boolean> levelVisitor);

    protected abstract double getOffsetLevel ();

    @Override
    protected void paintWidget (
        final GraphicsOutput g)
    {
        super.paintWidget ( g );

        // Ticks start at the edge facing the meter: x 0 on the right side and the widget width on
        // the left side. They run inward by the wide (8 dip) or small (3 dip) length, ending at
        // oppositeX or smallOppositeX.
        final double scaleX = isRightSide ( ) ? 0 : getWidth ( );
        final int wideLine = ( int ) dipToPixel ( 8 );
        final int smallLine = ( int ) dipToPixel ( 3 );
        final double oppositeX = isRightSide ( ) ? wideLine : getWidth ( ) - wideLine;
        final double smallOppositeX = isRightSide ( ) ? smallLine : getWidth ( ) - smallLine;
        final Color color = getLabelAndLineColor ( ).getColor ( this );

        g.setColor ( color );

        this.visitLevels ( ( level, shouldShowText ) ->
        {
            // Lower levels get lower opacity: 0 dB gives 1, -20 dB gives 0.8 and -60 dB gives 0.4.
            final double opacity =
                1 + level * 0.01;
            final Color c =
                color.alphaBlend ( ( float ) opacity );
            g.setColor ( c );
            // drawLevel gets the unblended color, which it passes to drawText for labels; the
            // blended color is what g holds when the ticks are stroked.
            drawLevel ( g,
                level,
                scaleX,
                oppositeX,
                smallOppositeX,
                color,
                shouldShowText );
        } );
    }

    /**
     * Overridable color for both ticks and labels; the default is the theme's medium light text
     * color.
     */
    protected ColorStyle getLabelAndLineColor ()
    {
        return getColorTheme ( ).getMediumLightTextColor ( );
    }

    private void drawLevel (
        final GraphicsOutput g,
        final double level,
        final double scaleX,
        final double oppositeX,
        final double smallOppositeX,
        final Color color,
        final boolean shouldShowText)
    {
        final long lineWidth =
            g.dipToPixel ( 1 );
        g.setLineWidth ( lineWidth );

        // Floored to a whole pixel row.
        final double y =
            Math.floor ( decibelToY ( level ) );
        // The offset changes only the printed value and the choice of tick length, not the y
        // position. For example, level -6 with offset 6 prints 0.
        final double offsetLevel =
            level + getOffsetLevel ( );

        // Negative infinity gets no tick, only the infinity label when values are shown.
        if ( level != Double.NEGATIVE_INFINITY )
        {
            // A long tick marks the offset zero point only while labels are hidden. Every other
            // level, and every level when labels are shown, gets the short tick.
            if ( offsetLevel == 0 && !getShowValues ( ) )
            {
                g.moveTo ( oppositeX,
                    y );
                g.lineTo ( scaleX,
                    y );
                g.stroke ( );
            }
            else
            {
                g.moveTo ( smallOppositeX,
                    y );
                g.lineTo ( scaleX,
                    y );
                g.stroke ( );
            }
        }

        if ( getShowValues ( ) && shouldShowText )
        {
            if ( level == Double.NEGATIVE_INFINITY )
            {
                // Bold font for the infinity sign, drawn 6 dip from the left edge on the right
                // side and 2 dip otherwise.
                final ScaledFont scaledFont =
                    getDisplay ( ).getScaledFont ( getWidgetTheme ( ).getFontTheme ( ).getBoldFontStyle ( ),
                        this );
                g.setScaledFont ( scaledFont );
                g.drawText ( dipToPixel ( isRightSide ( ) ? 6 : 2 ),
                    y,
                    "\u221e",
                    color );
            }
            else
            {
                // The magnitude is rounded to a whole number with an English locale, so the sign
                // is dropped: -12.4 prints 12.
                final String text =
                    String.format ( Locale.ENGLISH,
                        "%.0f",
                        Math.abs ( offsetLevel ) );

                final ScaledFont scaledFont =
                    getDisplay ( ).getScaledFont ( getWidgetTheme ( ).getFontTheme ( ).getSmallFontStyle ( ),
                        this );
                g.setScaledFont ( scaledFont );
                // Single-character labels are drawn further right, at 10 or 5 dip instead of 6 or
                // 2; every label sits 3 dip below the tick's y.
                if ( text.length ( ) == 1 )
                {
                    g.drawText ( dipToPixel ( isRightSide ( ) ? 10 : 5 ),
                        y + dipToPixel ( 3 ),
                        text,
                        color );
                }
                else
                {
                    g.drawText (
                        dipToPixel ( isRightSide ( ) ? 6 : 2 ),
                        y + dipToPixel ( 3 ),
                        text,
                        color );
                }
            }
        }
    }

    private double normalizedToY (
        final double n)
    {
        final double height =
            getHeight ( ) - 2 * dipToPixel ( mMargin );
        // Maps n from 0 at the bottom to 1 at the top, inside the margins. With a height of 120 px
        // and a 10 px margin, the usable height is 100, so n 0.25 gives 10 + 100 - 25 = 85.
        return dipToPixel ( mMargin ) + height - n * height;
    }

    private double decibelToNormalized (
        final double dB)
    {
        return MathUtils.decibelToLinear ( dB );
    }

    @Override
    protected void showValuesChanged (
        final boolean oldValue)
    {
        super.showValuesChanged ( oldValue );

        // The width from calcWidth depends on getShowValues, so the layout is recomputed when that
        // value changes.
        invalidateLayout ( );
    }

    private double decibelToY (
        final double dB)
    {
        final MeterWidget.ValueToPositionProvider vuMeterValueToPositionProvider =
            getValueToPositionProvider ( );
        // Converts decibels to linear, then uses the provider's getPeak to get a normalized
        // position, which normalizedToY turns into a pixel y.
        final double n =
            vuMeterValueToPositionProvider.getPeak ( decibelToNormalized ( dB ) );

        return normalizedToY ( n );
    }

    /**
     * Overridable mapping from a linear value to a position; the default is the VU meter provider
     * from MeterWidget.
     */
    protected MeterWidget.ValueToPositionProvider getValueToPositionProvider ()
    {
        return MeterWidget.getVuMeterValueToPositionProvider ( );
    }
}
