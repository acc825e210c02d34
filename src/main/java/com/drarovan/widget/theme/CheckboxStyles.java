/*
 * Builds the fixed set of named checkbox styles that a theme starts with. create constructs an
 * empty holder and fills it through initCheckboxStyles. It then runs afterConstruction and, when
 * assertions are on, checks the invariants, so the styles exist before those later steps. Six
 * styles are added, each made by CheckboxStyle.create with the theme. Four of them replace the on
 * and off icon files, and one takes a different text color.
 */
package com.drarovan.widget.theme;

import com.drarovan.widget.theme.iface.ICheckboxStyles;

public class CheckboxStyles extends CheckboxStylesBase implements ICheckboxStyles {

    /**
     * These names are used both to create the styles and to look them up later with
     * getStyleWithName.
     */
    public static final String DEFAULT_STYLE_NAME = "Default";
    public static final String IN_BRIGHT_CONTEXT_STYLE_NAME = "In bright context";
    public static final String POWER_BUTTON_STYLE_NAME = "Power button";
    public static final String DEVICE_ENABLED_BUTTON_STYLE_NAME = "Device enabled button";
    public static final String CPU_BUTTON_STYLE_NAME = "CPU button";
    public static final String DEVICE_ACTIVE_BUTTON_STYLE_NAME = "Device active button";

    /**
     * Creates a new <code>CheckboxStyles</code>.
     */
    public static CheckboxStyles create(final WidgetTheme theme) {
        final CheckboxStyles object = new CheckboxStyles();
        object.initCheckboxStyles(theme);
        object.afterConstruction();
        assert WidgetThemeModule.check(object.isInvariantValid());
        return object;
    }

    /**
     * Creates a new <code>CheckboxStyles</code>.
     */
    protected CheckboxStyles() {
        //NOOP
    }

    /**
     * The parent style setup runs before any style is added. Styles are added in a different order
     * from the name constants: the CPU button style is added fourth, before the device enabled
     * style, so getStyleAt(3) returns the CPU button style.
     */
    protected final void initCheckboxStyles(final WidgetTheme theme) {
        super.initStyles();
        initCheckboxStylesProperties();
        addStyle(createDefaultStyle(theme));
        addStyle(createInBrightContextStyle(theme));
        addStyle(createPowerButtonStyle(theme));
        addStyle(createCPUButtonStyle(theme));
        addStyle(createDeviceEnabledButtonStyle(theme));
        addStyle(createDeviceActiveButtonStyle(theme));
    }

    /**
     * Returns the style with the given name.
     */
    @Override
    public CheckboxStyle getStyleWithName(final String name) {
        // The cast holds for every style added by initCheckboxStyles, because each one is a
        // CheckboxStyle. An element of another type would make this throw ClassCastException.
        return (CheckboxStyle) super.getStyleWithName(name);
    }

    private CheckboxStyle createDefaultStyle(final WidgetTheme theme) {
        return CheckboxStyle.create(DEFAULT_STYLE_NAME, theme);
    }

    private CheckboxStyle createInBrightContextStyle(final WidgetTheme theme) {
        // Passes the theme's dark text color as a third argument, the only style here built that
        // way.
        return CheckboxStyle.create(IN_BRIGHT_CONTEXT_STYLE_NAME, theme, theme.getColorStyles().getDarkTextColor());
    }

    private CheckboxStyle createPowerButtonStyle(final WidgetTheme theme) {
        CheckboxStyle checkboxStyle = CheckboxStyle.create(POWER_BUTTON_STYLE_NAME, theme);
        checkboxStyle.setOnIconName("device_on.svg");
        checkboxStyle.setOffIconName("device_off.svg");
        return checkboxStyle;
    }

    private CheckboxStyle createDeviceEnabledButtonStyle(final WidgetTheme theme) {
        CheckboxStyle checkboxStyle = CheckboxStyle.create(DEVICE_ENABLED_BUTTON_STYLE_NAME, theme);
        checkboxStyle.setOnIconName("device_on.svg");
        checkboxStyle.setOffIconName("device_on.svg");
        return checkboxStyle;
    }

    private CheckboxStyle createCPUButtonStyle(final WidgetTheme theme) {
        CheckboxStyle checkboxStyle = CheckboxStyle.create(CPU_BUTTON_STYLE_NAME, theme);
        checkboxStyle.setOnIconName("cpu_on.svg");
        checkboxStyle.setOffIconName("cpu_off.svg");
        return checkboxStyle;
    }

    private CheckboxStyle createDeviceActiveButtonStyle(final WidgetTheme theme) {
        // Uses the CPU icon for the on state and the device icon for the off state.
        CheckboxStyle checkboxStyle = CheckboxStyle.create(DEVICE_ACTIVE_BUTTON_STYLE_NAME, theme);
        checkboxStyle.setOnIconName("cpu_on.svg");
        checkboxStyle.setOffIconName("device_off.svg");
        return checkboxStyle;
    }
}
