/*
 * Builds the fixed set of knob styles for a widget theme and looks them up by position or by name.
 * create allocates the container, initKnobStyles sets up the base style list and adds five
 * KnobStyle instances whose colors come from the theme's ColorStyles, and then afterConstruction
 * runs and the invariant is checked. The default style is added first, which getDefaultKnobStyle
 * relies on. The other four are found through the name constants at the end.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IKnobStyles;

public class KnobStyles
    extends KnobStylesBase
    implements IKnobStyles
{
    /**
     * Order matters: initKnobStyles fills the list before afterConstruction, and the invariant
     * check runs only when assertions are enabled.
     */
    public static KnobStyles create(final WidgetTheme theme)
    {
        final KnobStyles object = new KnobStyles();

        object.initKnobStyles(theme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected KnobStyles()
    {
    }

    /**
     * Final, so subclasses cannot override it; the styles are added in the order default, Lighter,
     * Lightest, Darkest, Direct Monitoring.
     */
    protected final void initKnobStyles(final WidgetTheme theme)
    {
        super.initStyles();
        initKnobStylesProperties();

        addStyle(createKnobStyle(theme));
        addStyle(createLighterKnobStyle(theme));
        addStyle(createLightestKnobStyle(theme));
        addStyle(createDarkestKnobStyle(theme));
        addStyle(createDirectMonitoringKnobStyle(theme));
    }

    /**
     * Overrides the fill, value background and value colors and sets useColorForLine; every other
     * member keeps what KnobStyle.create gave it.
     */
    private Style createDarkestKnobStyle(final WidgetTheme theme)
    {
        final KnobStyle style = KnobStyle.create(DARKEST_STYLE_NAME, theme);
        final ColorStyles colorStyles = theme.getColorStyles();
        style.setFillColor(colorStyles.getKnobBodyDarkestColor());
        style.setValueBackgroundColor(colorStyles.getKnobValueBackgroundDarkColor());
        style.setValueColor(colorStyles.getSubtleLightTextColor());
        style.setUseColorForLine(true);
        return style;
    }

    private Style createDirectMonitoringKnobStyle(final WidgetTheme theme)
    {
        final KnobStyle style = KnobStyle.create(DIRECT_MONITORING_STYLE_NAME, theme);
        style.setValueColor(theme.getColorStyles().getDrarovanRedColor());
        return style;
    }

    private Style createLightestKnobStyle(final WidgetTheme theme)
    {
        final KnobStyle style = KnobStyle.create(LIGHTEST_STYLE_NAME, theme);
        final ColorStyles colorStyles = theme.getColorStyles();
        style.setFillColor(colorStyles.getKnobBodyLightestColor());
        style.setDotColor(colorStyles.getKnobLineDarkColor());
        return style;
    }

    private Style createLighterKnobStyle(final WidgetTheme theme)
    {
        final KnobStyle style = KnobStyle.create(LIGHTER_STYLE_NAME, theme);
        final ColorStyles colorStyles = theme.getColorStyles();
        style.setFillColor(colorStyles.getKnobBodyLighterColor());
        style.setDotColor(colorStyles.getKnobLineDarkColor());
        return style;
    }

    private KnobStyle createKnobStyle(final WidgetTheme theme)
    {
        return KnobStyle.create(DEFAULT_STYLE_NAME, theme);
    }

    @Override
    public KnobStyle getStyleAt(final int index)
    {
        return super.getStyleAt(index);
    }

    /**
     * Index 0 holds the default style because initKnobStyles adds it first.
     */
    public KnobStyle getDefaultKnobStyle()
    {
        return getStyleAt(0);
    }

    /**
     * The cast assumes that the style stored under a name is a KnobStyle; a style of any other
     * type would throw ClassCastException.
     */
    @Override
    public KnobStyle getStyleWithName(final String name)
    {
        return (KnobStyle) super.getStyleWithName(name);
    }
    public KnobStyle getLighterKnobStyle()
    {
        return getStyleWithName(LIGHTER_STYLE_NAME);
    }
    public KnobStyle getLightestKnobStyle()
    {
        return getStyleWithName(LIGHTEST_STYLE_NAME);
    }
    public KnobStyle getDarkestKnobStyle()
    {
        return getStyleWithName(DARKEST_STYLE_NAME);
    }
    public KnobStyle getDirectMonitoringStyle()
    {
        return getStyleWithName(DIRECT_MONITORING_STYLE_NAME);
    }

    public static final String DEFAULT_STYLE_NAME = "default";
    public static final String LIGHTER_STYLE_NAME = "Lighter";
    public static final String LIGHTEST_STYLE_NAME = "Lightest";
    public static final String DARKEST_STYLE_NAME = "Darkest";
    public static final String DIRECT_MONITORING_STYLE_NAME = "Direct Monitoring";
}
