package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IMeterStyle;

/**
 * Meter Style
 *  - background
 *  - (1) Volume: normal, muted and overloaded color
 *  - (2) CPU: normal and overloaded color
 */
public class MeterStyle extends MeterStyleBase implements IMeterStyle
{
    /**
     * constructor
     */
    public static MeterStyle create(final WidgetTheme widgetTheme)
    {
        // Initialisation must finish before afterConstruction, and the invariant is only asserted
        // once both have run.
        final MeterStyle result = new MeterStyle();
        result.initMeterStyle(widgetTheme);
        result.afterConstruction();

        // check invariant to make sure the object is constructed in a proper way
        assert GuiToolkitCoreProject.nick(result.isInvariantValid());
        return result;
    }

    protected MeterStyle()
    {
        // no explicit code in this constructor, calling MeterStyle.create() to create the object is required
    }

    /**
     * constructor
     */
    protected final void initMeterStyle(final WidgetTheme widgetTheme)
    {
        assert GuiToolkitCoreProject.nick(widgetTheme != null);

        final ColorStyles colorPalette = widgetTheme.getColorStyles();
        final ColorStyle backgroundColor = colorPalette.getMeterBackgroundColor();

        final ColorStyle volumeColor = colorPalette.getMeterNormalColor();
        final ColorStyle volumeDisabledColor = colorPalette.getMeterMutedColor();

        final ColorStyle volumeOverloadedColor = colorPalette.getMeterClippingColor();

        // The CPU meter takes its colours from the same palette getters as the volume meter, so
        // normal and overloaded look alike on both meters. Only volume has a muted colour.
        final ColorStyle cpuColor = colorPalette.getMeterNormalColor();

        final ColorStyle cpuOverloadedColor = colorPalette.getMeterClippingColor();

        initMeterStyleProperties(backgroundColor, volumeColor, volumeDisabledColor, volumeOverloadedColor,
                cpuColor, cpuOverloadedColor);
    }
}
