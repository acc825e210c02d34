/*
 * Builds the concrete font theme. create() constructs an empty instance, fills it in
 * initFontTheme, runs afterConstruction and then asserts that the invariant holds. initFontTheme
 * makes the "Default" style first, records it as the theme's default through
 * initFontThemeProperties, adds every other style with addFontStyle, and finally lets
 * PushToggleButtonStyles add its own. getFontByName scans the style list in order with a
 * case-insensitive comparison, and each named getter passes one of the string constants to it.
 */
package com.drarovan.widget.theme;

import com.drarovan.graphics.FontSet;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IFontTheme;

/**
 * Supplies getFontByName, the one abstract method of FontThemeBase.
 */
public class FontTheme extends FontThemeBase implements IFontTheme {

    public static final String SMALL = "Small";

    public static final String DEFAULT = "Default";
    public static final String BOLD = "Bold";
    public static final String BOLD_SMALLER = "Bold Smaller";
    public static final String UPPERCASE_HEADER = "Uppercase header";
    public static final String LIGHT_LARGE = "Light Large";
    public static final String ITALIC = "Italic";
    public static final String ITALIC_SMALLER = "Italic Smaller";
    public static final String TITLE = "Title";
    /**
     * getDashboardTabTitleStyle looks up the style by this value, "Title large", not by the
     * constant's name.
     */
    public static final String DASHBOARD_TAB_TITLE = "Title large";
    public static final String POPUP_OVERLAY = "Popup overlay";
    public static final String NUMBER_DISPLAY = "Number display";
    public static final String MENU = "Menu";
    public static final String TRANSPORT = "Transport";
    public static final String TRANSPORT_SMALL = "Transport Small";
    public static final String TREE = "Tree";
    public static final String TINY = "Tiny";
    public static final String MAPPING_OVERLAY = "Mapping Overlay";

    public static final String CONSOLE = "Console";

    public static final String SECTION_HEADER = "Section Header";

    public static final String BEAT_GRID = "Beat Grid";

    public static final String ALERT_TITLE = "Alert Title";
    public static final String ALERT_REGULAR = "Alert Regular";
    public static final String ALERT_MEDIUM = "Alert Medium";
    public static final String ALERT_BOLD = "Alert Bold";


    public static final String SIMPLIFIED_CHINESE_FALLBACK = "SC Fallback";
    public static final String KOREAN_FALLBACK = "KR Fallback";
    public static final String JAPANESE_FALLBACK = "JP Fallback";
    public static final String CJK_FULL_FALLBACK = "CJK Fallback";

    public static final String ARABIC_FALLBACK = "Arabic Fallback";
    public static final String ARMENIAN_FALLBACK = "Armenian Fallback";
    public static final String BENGALI_FALLBACK = "Bengali Fallback";
    public static final String CHEROKEE_FALLBACK = "Cherokee Fallback";
    public static final String DEVANAGARI_FALLBACK = "Devanagari Fallback";
    public static final String GEORGIAN_FALLBACK = "Georgian Fallback";
    public static final String GURMUKHI_FALLBACK = "Gurmukhi Fallback";
    public static final String HEBREW_FALLBACK = "Hebrew Fallback";
    public static final String LAO_FALLBACK = "Lao Fallback";
    public static final String RUNIC_FALLBACK = "Runic Fallback";
    public static final String TAMIL_FALLBACK = "Tamil Fallback";
    public static final String TELEGU_FALLBACK = "Telegu Fallback";
    public static final String THAI_FALLBACK = "Thai Fallback";

    /**
     * Styles are added before afterConstruction runs, so it already sees the full list; the check
     * sits inside an assert and runs only when assertions are enabled.
     */
    public static FontTheme create() {
        final FontTheme object = new FontTheme();
        object.initFontTheme();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Leaves the theme empty; create() is what fills it.
     */
    protected FontTheme() {
    }

    protected final void initFontTheme() {

        // Shared sizes: 10.25 is used by BOLD_SMALLER and ITALIC_SMALLER, and 9 by SMALL,
        // MAPPING_OVERLAY and SECTION_HEADER; UPPERCASE_HEADER repeats 10.25 as a literal.
        final float latoNormalSize = 11f;
        final float latoSmall = 10.25f;
        final float latoSmaller = 9f;
        final float alert = 13.5f;

        // The same instance is recorded as the default style and added as the first style, so
        // getFontByName("Default") returns the default style.
        final FontStyle defaultFontStyle = FontStyle.create(DEFAULT, FontSets.LATO_REGULAR, latoNormalSize);
        initFontThemeProperties(defaultFontStyle);
        addStyle(defaultFontStyle);

        addFontStyle(SMALL, FontSets.LATO_REGULAR, latoSmaller);

        addFontStyle(BOLD, FontSets.LATO_SEMIBOLD, latoNormalSize);
        addFontStyle(BOLD_SMALLER, FontSets.LATO_SEMIBOLD, latoSmall);
        addFontStyle(ITALIC, FontSets.LATO_ITALIC, latoNormalSize);
        addFontStyle(ITALIC_SMALLER, FontSets.LATO_ITALIC, latoSmall);

        addFontStyle(LIGHT_LARGE, FontSets.LATO_LIGHT, 14f);

        addFontStyle(UPPERCASE_HEADER, FontSets.LATO_SEMIBOLD, 10.25f);
        // Integer literals such as 12 widen to float when passed as fontSize.
        addFontStyle(TITLE, FontSets.LATO_REGULAR, 12);
        addFontStyle(DASHBOARD_TAB_TITLE, FontSets.LATO_LIGHT, 24);
        addFontStyle(POPUP_OVERLAY, FontSets.LATO_LIGHT, 19);
        addFontStyle(MENU, FontSets.LATO_REGULAR, 13);
        addFontStyle(TRANSPORT, FontSets.LATO_SEMIBOLD, 19);
        addFontStyle(TRANSPORT_SMALL, FontSets.LATO_SEMIBOLD, 15);
        addFontStyle(TREE, FontSets.LATO_REGULAR, 11);
        addFontStyle(TINY, FontSets.LATO_MEDIUM, 9f);
        addFontStyle(MAPPING_OVERLAY, FontSets.LATO_SEMIBOLD, latoSmaller);

        addFontStyle(CONSOLE, FontSets.CODE, 12f);

        addFontStyle(NUMBER_DISPLAY, FontSets.LATO_REGULAR, 11);
        addFontStyle(SECTION_HEADER, FontSets.LATO_SEMIBOLD, latoSmaller);

        addFontStyle(BEAT_GRID, FontSets.TECHNO, 30);

        addFontStyle(ALERT_TITLE, FontSets.LATO_REGULAR, 19);
        addFontStyle(ALERT_REGULAR, FontSets.LATO_REGULAR, alert);
        addFontStyle(ALERT_MEDIUM, FontSets.LATO_MEDIUM, alert);
        addFontStyle(ALERT_BOLD, FontSets.LATO_SEMIBOLD, 15);

        // Runs last, so these styles follow the built-in ones in the list; because lookup returns
        // the first match, a button style sharing a built-in style's name would never be found by
        // name.
        PushToggleButtonStyles.addFontStyles(this);
    }

    /**
     * Names are not checked for duplicates: a second style called "Bold" is still added, but
     * getFontByName keeps returning the earlier one. The new style is returned so callers can keep
     * a reference to it.
     */
    public FontStyle addFontStyle(final String styleName, final FontSet fontSet, final float fontSize) {
        final FontStyle fontStyle = FontStyle.create(styleName, fontSet, fontSize);
        addStyle(fontStyle);
        return fontStyle;
    }

    @Override
    public FontStyle getFontByName(final String fontName) {
        // Linear scan in list order; for example "bold" and "BOLD" both find the style named
        // "Bold". With no match, including a null fontName, the loop ends and null is returned.
        for (final FontStyle fontStyle : getStyles()) {
            if (fontStyle.getName().equalsIgnoreCase(fontName)) {
                return fontStyle;
            }
        }
        return null;
    }

    /**
     * Each of these getters returns null if no style with its name is in the list.
     */
    public FontStyle getSmallFontStyle() {
        return getFontByName(SMALL);
    }

    public FontStyle getBoldFontStyle() {
        return getFontByName(BOLD);
    }

    public FontStyle getItalicFontStyle() {
        return getFontByName(ITALIC);
    }

    public FontStyle getItalicSmallerFontStyle() {
        return getFontByName(ITALIC_SMALLER);
    }

    public FontStyle getBoldSmallerFontStyle() {
        return getFontByName(BOLD_SMALLER);
    }

    public FontStyle getLightLargeFontStyle() {
        return getFontByName(LIGHT_LARGE);
    }

    public FontStyle getTitleFontStyle() {
        return getFontByName(TITLE);
    }

    public FontStyle getDashboardTabTitleStyle() {
        return getFontByName(DASHBOARD_TAB_TITLE);
    }

    public FontStyle getPopupOverlayFontStyle() {
        return getFontByName(POPUP_OVERLAY);
    }

    public FontStyle getTransportFontStyle() {
        return getFontByName(TRANSPORT);
    }


    public FontStyle getConsoleFontStyle() {
        return getFontByName(CONSOLE);
    }

    public FontStyle getNumberDisplayFontStyle() {
        return getFontByName(NUMBER_DISPLAY);
    }

    public FontStyle getSmallTransportFontStyle() {
        return getFontByName(TRANSPORT_SMALL);
    }

    public FontStyle getTreeFontStyle() {
        return getFontByName(TREE);
    }

    public FontStyle getMenuFontStyle() {
        return getFontByName(MENU);
    }

    public FontStyle getTinyFontStyle() {
        return getFontByName(TINY);
    }

    public FontStyle getMappingOverlayFontStyle() {
        return getFontByName(MAPPING_OVERLAY);
    }

    public FontStyle getSectionHeaderFontStyle() {
        return getFontByName(SECTION_HEADER);
    }

    public FontStyle getBeatGridFontStyle() {
        return getFontByName(BEAT_GRID);
    }
}
