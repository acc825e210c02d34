/*
 * Builds the default color theme as a registry of named ColorStyle entries that widgets fetch by
 * key, either through getStyleWithName or through the typed getters. The public String constants
 * are those keys. create() builds an instance, runs initColorStyles to register the palette in
 * order, then calls afterConstruction and, when assertions are enabled, checks isInvariantValid.
 * Most entries are one of three kinds: absolute RGBA values given as 0–255 channels, blended
 * values, or relative entries built from hue, saturation and luma offsets, usually against another
 * entry. A relative entry with a named reference must therefore be registered after the entry it
 * names. The getters are thin lookups, and a few of them return an alias or one of the shared
 * ColorStyle constants instead of a named entry.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.color.Color;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IColorStyles;

/**
 * Keeps its entries in the store inherited from ColorStylesBase. Instances should come from
 * create(), because the protected constructor registers nothing by itself.
 */
public class ColorStyles extends ColorStylesBase implements IColorStyles {

    /**
     * Each constant is a lookup key. The same string is passed as the style name when the entry is
     * created and is what getStyleWithName later searches for, so changing a value changes the key
     * that every getter and caller depends on.
     */
    public static final String DEFAULT_TEXT = "Default text";

    public static final String WINDOW_BACKGROUND = "Window background";

    /**
     * This entry is not a fixed value: initColorStyles derives it from the panel body entry with a
     * luma offset.
     */
    public static final String DIALOG_BACKGROUND = "Dialog background";

    /**
     * This is the reference entry for DIALOG_BACKGROUND, STANDBY_SELECTED_PANEL_BODY,
     * TAB_BAR_BACKGROUND and TAB_STROKE_COLOR. All four are derived from it through
     * getPanelBodyColor, so its value shifts all of them.
     */
    public static final String PANEL_BODY = "Panel body";
    public static final String DARK_HOLE = "Hole (dark)";
    /**
     * Referenced with zero offsets by METER_BACKGROUND and INSPECTOR_SECTION_BACKGROUND_DARK.
     */
    public static final String MEDIUM_HOLE = "Hole (medium)";
    /**
     * Referenced by INSPECTOR_SECTION_BACKGROUND with zero offsets, and by
     * INSPECTOR_SECTION_BACKGROUND_LIGHT with a +0.09 luma offset.
     */
    public static final String LIGHT_HOLE = "Hole (light)";
    public static final String SHADOW = "Shadow";
    public static final String SELECTED_DASH_TREE = "Selected Dashboard Tree";

    public static final String PANEL_STROKE = "Panel stroke";
    public static final String ACTIVE_PANEL_STROKE = "Active Panel stroke";
    public static final String SELECTED_PANEL_BODY = "Selected Panel body";
    public static final String SELECTED_PANEL_STROKE = "Selected Panel stroke";
    /**
     * The standby body is relative to the panel body, while its standby stroke partner on the next
     * line is an absolute grey.
     */
    public static final String STANDBY_SELECTED_PANEL_BODY = "Selected Panel body (standby)";
    public static final String STANDBY_SELECTED_PANEL_STROKE = "Selected Panel stroke (standby)";

    public static final String POPUP_INSERT_STROKE = "Popup insert";
    public static final String BRIGHTER_DEVICE_PANEL = "Brighter";
    public static final String TAB_BAR_BACKGROUND = "Color of unselected tabs";
    public static final String TAB_STROKE_COLOR = "Color of stroke between tabs";
    public static final String BUTTON_STROKE = "Button stroke";
    public static final String LIGHT_BUTTON_STROKE = "Light button stroke";
    public static final String RUBBER_BUTTON_STROKE = "Rubber button stroke";
    /**
     * The key text speaks of a highlight stroke, and getRubberButtonHighlightStrokeColor is the
     * getter that reads this entry.
     */
    public static final String RUBBER_BUTTON_ACTIVE_GLOW = "Rubber highlight button stroke";

    public static final String SELECTION = "Selection";
    public static final String STANDBY_SELECTION = "Standby selection";
    /**
     * The on-state keys cover several oranges. SUBTLE_ON and SUBTLER_ON share one RGB value and
     * differ only in alpha.
     */
    public static final String ON = "On";
    public static final String SUBTLE_ON = "On (subtle)";
    public static final String SUBTLER_ON = "On (subtler)";
    public static final String PRESSED_ON = "Pressed On";
    public static final String IMPLICIT_ON = "Implicit On (subtle)";
    public static final String HITECH_ON = "Hitech on";
    public static final String HITECH_BACKGROUND = "Hitech background";

    public static final String MAPPING_COLOR = "Mapping";
    public static final String WARNING = "Warning";
    public static final String AUTOMATION = "Automation Color";
    public static final String USER_AUTOMATION_OVERRIDE = "User Automation Override Color";
    public static final String MODULATION_MAPPING = "Modulation Mapping Color";
    /**
     * Each background variant repeats the RGB of its foreground entry at alpha 0x32, so a change
     * to one does not follow to the other.
     */
    public static final String MODULATION_MAPPING_BACKGROUND = "Modulation Mapping Background Color";
    public static final String MODULATION_MAPPING_SUBTRACTIVE = "Modulation Mapping Color (subtractive)";
    public static final String MODULATION_MAPPING_POLY = "Modulation Mapping Color (polyphonic)";
    public static final String MODULATION_MAPPING_POLY_BACKGROUND = "Modulation Mapping Background (polyphonic)";
    public static final String MENU_BACKGROUND = "Menu background";
    public static final String MENU_STROKE = "Menu stroke";
    public static final String MENU_TEXT = "Menu text";
    public static final String MENU_ICON = "Menu Icon";
    public static final String MENU_DESCRIPTION = "Menu description text";
    public static final String MENU_SEPARATOR = "Menu separator";

    public static final String FIELD_BACKGROUND = "Field background";
    public static final String NUMBER_FIELD_BAR = "Number field bar background";
    public static final String SCROLLBAR = "Scrollbar";
    public static final String SCROLLBAR_BACKGROUND = "Scrollbar background";
    public static final String MODERN_SCROLLBAR_HANDLE_ACTIVE = "Modern Scrollbar Handle (active)";
    public static final String MODERN_SCROLLBAR_HANDLE_INACTIVE = "Modern Scrollbar Handle (inactive)";
    public static final String MODERN_SCROLLBAR_BACKGROUND_ACTIVE = "Modern Scrollbar Background (active)";
    public static final String MODERN_DARK_SCROLLBAR_HANDLE_ACTIVE = "Modern Dark Scrollbar Handle (active)";
    public static final String MODERN_DARK_SCROLLBAR_HANDLE_INACTIVE = "Modern Dark Scrollbar Handle (inactive)";
    public static final String SLIDER_BACKGROUND = "Slider background";
    public static final String BUTTON_BACKGROUND = "Button background";
    public static final String OK_BUTTON_BACKGROUND = "OK Button background";

    public static final String PRESSED_BUTTON_BACKGROUND = "Pressed button background";
    public static final String CHECKBOX_BUTTON_BACKGROUND = "Checkbox background";
    public static final String VIEW_BUTTON_BACKGROUND = "View button background";
    public static final String PRESSED_VIEW_BUTTON_BACKGROUND = "Pressed view button background";
    /**
     * The constant is wrapped across two source lines, but the key is one string with no line
     * break.
     */
    public static final String INVERTED_SELECTED_BORDERLESS_BUTTON_BACKGROUND =
        "Inverted Selected Borderless Button background";
    public static final String SELECTED_BORDERLESS_BUTTON_BACKGROUND = "Selected borderless button background";

    public static final String PRESSED_BORDERLESS_BUTTON_BACKGROUND = "Pressed borderless button background";

    public static final String LIGHT_TEXT = "Light Text";
    public static final String LIGHTER_TEXT = "Lighter Text";
    public static final String MEDIUM_LIGHT_TEXT = "Medium Light Text";
    public static final String SUBTLE_LIGHT_TEXT = "Subtle Light Text";
    public static final String SUBTLER_LIGHT_TEXT = "Subtler Light Text";
    public static final String DARK_TEXT = "Dark Text";
    public static final String SUBTLE_DARK_TEXT = "Subtle Dark Text";
    public static final String ERROR_TEXT = "Error Text";
    public static final String LINK_TEXT = "Link Text";
    public static final String LINK_TEXT_ROLLOVER = "Link Text Rollover";
    public static final String CONTENT_BACKGROUND = "Content Background";

    public static final String DARK_SEPARATOR_LINE = "Dark Separator Line";
    public static final String LIGHT_SEPARATOR_LINE = "Light Separator Line";
    public static final String DARK_PANEL_SUBFRAME_STROKE = "Dark Panel Sub-frame Stroke";
    public static final String DARK_PANEL_SUBFRAME_FILL = "Dark Panel Sub-frame Fill";

    public static final String EMBOSS_HIGHLIGHT = "Emboss Highlight";
    public static final String EMBOSS_SHADOW = "Emboss Shadow";
    public static final String RUBBER_BUTTON_EMBOSS_HIGHLIGHT = "Rubber Button Emboss Highlight";

    /**
     * The knob body is a relative entry with no named reference; see its registration in
     * initColorStyles.
     */
    public static final String KNOB_BODY_COLOR = "Knob Body";
    public static final String KNOB_LINE_COLOR = "Knob Line";
    public static final String KNOB_LINE_DARK_COLOR = "Knob Line Dark";
    public static final String KNOB_EMBOSS_HIGHLIGHT_COLOR = "Knob Emboss Highlight";
    public static final String KNOB_EMBOSS_SHADOW_COLOR = "Knob Emboss Shadow";
    public static final String KNOB_STROKE_COLOR = "Knob Stroke";
    public static final String KNOB_VALUE_BACKGROUND_COLOR = "Knob Value Background";
    public static final String KNOB_VALUE_BACKGROUND_DARK_COLOR = "Knob Value Background (dark)";
    public static final String KNOB_VALUE_COLOR = "Knob Value Color";
    public static final String KNOB_BODY_LIGHTER_COLOR = "Knob Body Lighter";
    public static final String KNOB_BODY_LIGHTEST_COLOR = "Knob Body Lightest";
    public static final String KNOB_BODY_DARKEST_COLOR = "Knob Body Darkest";

    public static final String TRANSPARENT = "Transparent";
    public static final String LED_ON = "Led On";
    public static final String LED_OFF = "Led Off";

    public static final String TREE_BACKGROUND = "Tree Item Background";
    public static final String TREE_SELECTED_BACKGROUND = "Selected Tree Item Background";
    public static final String TREE_STANDBY_SELECTED_BACKGROUND = "Selected Tree Item Background (standby)";
    /**
     * This key is a full sentence that ends in a period, and the standby key adds text after that
     * period. Pass the constant rather than retyping the text, or the lookup will miss.
     */
    public static final String TREE_CURSOR_FRAME = "Frame color of selection cursor in the tree.";
    public static final String TREE_STANDBY_CURSOR_FRAME = "Frame color of selection cursor in the tree. (standby)";
    public static final String TREE_SEPARATOR = "Tree Separator";
    public static final String DROP_INDICATOR = "Drop Indicator";
    public static final String LIST_BACKGROUND = "List Item Background";
    public static final String LIST_SEPARATOR = "List Separator";

    public static final String METER_BACKGROUND = "Meter Background";
    public static final String METER_NORMAL = "Meter Normal";
    public static final String METER_YELLOW = "Meter Yellow";
    public static final String METER_RED = "Meter Red";
    public static final String METER_GAIN_REDUCTION = "Meter Gain Reduction";
    public static final String METER_HITECH = "Meter Hitech";
    public static final String METER_HITECH_BACKGROUND = "Meter Hitech Background";
    public static final String METER_CLIPPING = "Meter Clipping";
    public static final String METER_MUTED = "Meter Muted";

    public static final String GRID_PRIMARY = "Grid Line (Primary)";
    public static final String GRID_SECONDARY = "Grid Line (Secondary)";

    public static final String DISPLAY_BACKGROUND = "Display Background";
    public static final String GREY_DISPLAY_BACKGROUND = "Grey Display Background";
    public static final String ERROR_DISPLAY_BACKGROUND = "Display Background (error)";
    public static final String INSPECTOR_SECTION_BACKGROUND = "Inspector Section Background";
    public static final String INSPECTOR_SECTION_BACKGROUND_LIGHT = "Inspector Section Background (light)";
    public static final String INSPECTOR_SECTION_BACKGROUND_DARK = "Inspector Section Background (dark)";
    public static final String INSPECTOR_SECTION_FRAME = "Inspector Section Frame";

    public static final String DISPLAY_WAVEFORM = "Display Waveform";
    public static final String DISPLAY_START_END_MARKERS = "Display Start/End Markers";
    public static final String DISPLAY_LOOP_MARKERS = "Display Loop Markers";

    public static final String ICON_FRAME_COLOR = "Icon Frame";

    public static final String NORMAL_TOGGLE_ICON_COLOR = "Normal Toggle Icon";
    public static final String MOUSE_OVER_TOGGLE_ICON_COLOR = "Mouse Over Toggle Icon";
    public static final String PLAYING_TOGGLE_ICON_COLOR = "Active Toggle Icon (Playing)";
    public static final String PRESSED_TOGGLE_ICON_COLOR = "Pressed Toggle Icon";

    public static final String NORMAL_INVERTED_TOGGLE_ICON_COLOR = "Normal Inverted Toggle Icon";
    public static final String MOUSE_OVER_INVERTED_TOGGLE_ICON_COLOR = "Mouse Over Inverted Toggle Icon";
    public static final String PLAYING_INVERTED_TOGGLE_ICON_COLOR = "Active Inverted Toggle Icon (Playing)";

    public static final String PRESSED_INVERTED_TOGGLE_ICON_COLOR = "Pressed Inverted Toggle Icon";

    public static final String TOOLTIP_BACKGROUND = "Tooltip Background";
    public static final String TOOLTIP_STROKE = "Tooltip Stroke";
    public static final String LIGHT_TOOLTIP_BACKGROUND = "Light Tooltip Background";

    public static final String PROGRESS_BAR = "Progress bar";
    public static final String PROGRESS_BACKGROUND = "Progress background";

    public static final String HITCOUNT_BACKGROUND = "Hitcount background";
    public static final String HITCOUNT_TEXT_COLOR = "Hitcount text color";

    public static final String CLOSE_BUTTON_MOUSE_OVER_BACKGROUND = "Close button mouse over background";
    public static final String CLOSE_BUTTON_PRESSED_BACKGROUND = "Close button pressed background";
    public static final String POPUP_OVERLAY_BACKGROUND_COLOR = "Popup overlay background color";
    public static final String RECORD_COLOR = "Record button color";
    public static final String SOLO_COLOR = "Monitoring buttons color";
    public static final String ONSET_MARKER_COLOR = "Onset Marker Color";
    public static final String BEAT_MARKER_COLOR = "Beat Marker Color";
    public static final String ANALYZED_BEAT_COLOR = "Analyzed Beat Color";

    /**
     * The dark-tree selected background is the reference for the selected frame and for both tree
     * cursor frame entries, so those must be registered after it.
     */
    public static final String DARK_TREE_BACKGROUND = "Dark tree background";
    public static final String DARK_TREE_SELECTED_BACKGROUND = "Dark tree background (selected)";
    public static final String DARK_TREE_STANDBY_SELECTED_BACKGROUND = "Dark tree background (standby selected)";
    public static final String DARK_TREE_HOVER_BACKGROUND = "Dark tree hover background change";
    public static final String DARK_TREE_SELECTED_FRAME = "Dark tree selection frame";
    public static final String DARK_TREE_SEPARATOR = "Dark tree separator";
    public static final String DARK_TREE_TEXT = "Dark tree text";
    public static final String DARK_TREE_SELECTED_TEXT = "Dark tree text (selected)";

    /**
     * Several of these share RGB with the PANEL_* colors that follow, for example 2 with
     * PANEL_ORANGE, 6 with PANEL_BLUE and 7 with PANEL_PURPLE. Each has its own registration, so
     * editing one does not change its twin.
     */
    public static final String MAPPING_INDICATION_COLOR_1 = "Mapping indication 1";
    public static final String MAPPING_INDICATION_COLOR_2 = "Mapping indication 2";
    public static final String MAPPING_INDICATION_COLOR_3 = "Mapping indication 3";
    public static final String MAPPING_INDICATION_COLOR_4 = "Mapping indication 4";
    public static final String MAPPING_INDICATION_COLOR_5 = "Mapping indication 5";
    public static final String MAPPING_INDICATION_COLOR_6 = "Mapping indication 6";
    public static final String MAPPING_INDICATION_COLOR_7 = "Mapping indication 7";
    public static final String MAPPING_INDICATION_COLOR_8 = "Mapping indication 8";
    public static final String PANEL_RED = "Panel Red";
    public static final String PANEL_ORANGE = "Panel Orange";
    public static final String PANEL_YELLOW = "Panel Yellow";
    public static final String PANEL_LIME = "Panel Lime";
    public static final String PANEL_GREEN = "Panel Green";
    public static final String PANEL_MINT = "Panel Mint";
    public static final String PANEL_TURQUOISE = "Panel Turquoise";
    public static final String PANEL_BLUE = "Panel Blue";
    public static final String PANEL_PURPLE = "Panel Purple";
    public static final String LAUNCHER_MAPPING_INDICATION_COLOR = "Launcher Mapping Indication";

    public static final String AUDIO_EVENT_BOUNDARY = "Audio Event Boundary";
    public static final String POPUP_NOTIFICATION_BACKGROUND = "Popup Notification Background";
    public static final String NOTIFICATION_BACKGROUND = "Notification Background";
    public static final String NOTIFICATION_TITLE_NORMAL = "Notification Normal";
    public static final String NOTIFICATION_TITLE_ERROR = "Notification Error";

    /**
     * DRAROVAN_RED has the same RGB as LINK_TEXT, but it is registered as a separate entry.
     */
    public static final String DRAROVAN_RED = "Drarovan Red";
    public static final String DRAROVAN_MINT = "Drarovan Mint";
    public static final String DRAROVAN_PRODUCER = "Drarovan Producer";
    public static final String DRAROVAN_ESSENTIALS = "Drarovan Essentials";
    public static final String DRAROVAN_8_TRACK = "Drarovan 8-Track";
    public static final String DRAROVAN_16_TRACK = "Drarovan 16-Track";

    public static final String DRAROVAN_CI = "Drarovan CI";

    public static final String ABSTRACT_BUTTON_STROKE = "Abstract Button Stroke";
    public static final String ABSTRACT_BUTTON_SELECTED_BACKGROUND = "Abstract Button Selected Background";
    public static final String ABSTRACT_BUTTON_UNSELECTED_BACKGROUND = "Abstract Button Unselected Background";
    public static final String ABSTRACT_BUTTON_PRESSED_BACKGROUND = "Abstract Button Pressed Background";
    public static final String BUTTON_IN_TREE_BACKGROUND = "Button in tree background";
    public static final String TIMELINE_TOOL_CHOOSER_BACKGROUND = "Timeline edit tool chooser background";

    /**
     * The device tints give their alpha in decimal rather than hex; the registrations show the
     * scaled values.
     */
    public static final String DEVICE_TINT_FUTURE = "Device Tint Future";
    public static final String DEVICE_TINT_RETRO = "Device Tint Retro";
    public static final String DEVICE_TINT_MILITARY = "Device Tint Military";
    public static final String DEVICE_HEADER = "Device Header";
    public static final String DEVICE_LOCKED = "Device Locked Overlay";
    public static final String SELECTED_DEVICE_HEADER = "Device Header (selected)";

    /**
     * The module grid background uses the same grey, 0x0d, as DARK_HOLE, but through its own
     * entry.
     */
    public static final String MODULE_GRID_BACKGROUND = "The Grid (background)";
    public static final String MODULE_GRID_STROKE = "The Grid (stroke)";
    public static final String COMP_FILL = "Comp fill";
    public static final String ACTIVATION_GREEN = "Activation Green";
    public static final String ACTIVATION_YELLOW = "Activation Yellow";
    public static final String ACTIVATION_RED = "Activation Red";

    /**
     * Factory for a fully populated theme. The steps run in a fixed order: construct an empty
     * instance, register every entry, then call afterConstruction, so afterConstruction is reached
     * only after the whole palette has been added.
     */
    public static ColorStyles create() {
        // The protected constructor adds nothing, so the object has no named entries until the
        // next call.
        final ColorStyles object = new ColorStyles();
        object.initColorStyles();
        object.afterConstruction();
        // The invariant check sits inside an assert statement, so it is evaluated only when
        // assertions are enabled. With them off, create never calls isInvariantValid.
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Registers the default palette. Because the method is final, subclasses can call it but
     * cannot replace it. Order matters: each relative entry resolves its reference through
     * getStyleWithName at the moment it is added, so the referenced entry must already be
     * registered above it.
     */
    protected final void initColorStyles() {
        // Runs before any entry is added, so whatever it sets up is in place for every
        // registration that follows.
        initColorStylesProperties();
        // The grey overload with 0x00 gives an opaque black of (0, 0, 0, 1). The returned style is
        // also kept in mDefaultTextColor, so it can be reached without a lookup.
        mDefaultTextColor = addColorStyleAbs(DEFAULT_TEXT, 0x00);

        // The three shared ColorStyle constants are added as they are, without a key from this
        // class.
        addStyle(ColorStyle.TRANSPARENT);
        addStyle(ColorStyle.BLACK);
        addStyle(ColorStyle.WHITE);

        // The grey overload repeats one value on all three channels with alpha 255. Here 0x2e is
        // 46, and 46 / 255 ≈ 0.180 on r, g and b, with alpha 1.0.
        addColorStyleAbs(WINDOW_BACKGROUND, 0x2e);

        // PANEL_BODY and PANEL_STROKE both get grey 0x53, which is 83 / 255 ≈ 0.325. They are
        // still two separate entries.
        addColorStyleAbs(PANEL_BODY, 0x53);
        addColorStyleAbs(PANEL_STROKE, 0x53);
        addColorStyleAbs(ACTIVE_PANEL_STROKE, 0x78);
        // This must follow the PANEL_BODY registration, because getPanelBodyColor performs the
        // lookup right here. Only the luma offset, -0.09, is non-zero.
        addColorStyleRel(DIALOG_BACKGROUND, getPanelBodyColor(), 0.0f, 0.0f, -0.09f);

        addColorStyleAbs(DARK_HOLE, 0x0d);
        addColorStyleAbs(MEDIUM_HOLE, 0x2e);
        addColorStyleAbs(LIGHT_HOLE, 0x41);
        // Black with alpha 0x4d, which is 77 / 255 ≈ 0.302.
        addColorStyleAbs(SHADOW, 0x00, 0x00, 0x00, 0x4d);
        addColorStyleAbs(SELECTED_DASH_TREE, 0x38);
        addColorStyleAbs(SELECTED_PANEL_BODY, 0x9c);
        addColorStyleAbs(SELECTED_PANEL_STROKE, 0xa1);
        // Derived from the panel body with a luma offset of +0.07, the opposite sign from the
        // dialog and tab bar entries.
        addColorStyleRel(STANDBY_SELECTED_PANEL_BODY, getPanelBodyColor(), 0.0f, 0.0f, 0.07f);
        addColorStyleAbs(STANDBY_SELECTED_PANEL_STROKE, 0x81);

        addColorStyleAbs(POPUP_INSERT_STROKE, 0x74);
        addColorStyleAbs(BRIGHTER_DEVICE_PANEL, 0x6a);

        // Uses the same reference and the same offsets as DIALOG_BACKGROUND, but as its own entry.
        addColorStyleRel(TAB_BAR_BACKGROUND, getPanelBodyColor(), 0.0f, 0.0f, -0.09f);
        // A much larger luma offset, -0.5, against the same panel body reference.
        addColorStyleRel(TAB_STROKE_COLOR, getPanelBodyColor(), 0.0f, 0.0f, -0.5f);
        addColorStyleAbs(BUTTON_STROKE, 0x28);
        // This overload passes no reference, only the name and the offsets, to ColorStyle.create.
        addColorStyleRel(LIGHT_BUTTON_STROKE, 0.0f, 0.0f, -0.12f);
        addColorStyleAbs(RUBBER_BUTTON_STROKE, 0x7a);
        // Blended entries use the same 0–255 scaling as absolute ones but are built through
        // ColorStyle.createBlended. Here alpha 0x80 is 128 / 255 ≈ 0.502.
        addColorStyleBlended(BUTTON_BACKGROUND, 0x76, 0x76, 0x76, 0x80);
        addColorStyleAbs(OK_BUTTON_BACKGROUND, 0x78);
        // The pressed-button and checkbox backgrounds are registered with identical blended
        // values.
        addColorStyleBlended(PRESSED_BUTTON_BACKGROUND, 0x62, 0x62, 0x62, 0x80);
        addColorStyleBlended(CHECKBOX_BUTTON_BACKGROUND, 0x62, 0x62, 0x62, 0x80);
        addColorStyleAbs(BUTTON_IN_TREE_BACKGROUND, 0x50);
        // Alpha 0x00 scales to 0.0, so this blended entry is fully transparent in its own color.
        addColorStyleBlended(VIEW_BUTTON_BACKGROUND, 0x2e, 0x2e, 0x2e, 0x00);
        addColorStyleAbs(PRESSED_VIEW_BUTTON_BACKGROUND, 0x37);
        addColorStyleAbs(INVERTED_SELECTED_BORDERLESS_BUTTON_BACKGROUND, 0x76);
        // The two borderless-button entries have no named reference and differ only in luma, -0.05
        // against -0.09.
        addColorStyleRel(SELECTED_BORDERLESS_BUTTON_BACKGROUND, 0.0f, 0.0f, -0.05f);
        addColorStyleRel(PRESSED_BORDERLESS_BUTTON_BACKGROUND, 0.0f, 0.0f, -0.09f);

        // An orange with alpha 0x50, which is 80 / 255 ≈ 0.314.
        addColorStyleAbs(RUBBER_BUTTON_ACTIVE_GLOW, 0xff, 0x8d, 0x00, 0x50);
        addColorStyleRel(RUBBER_BUTTON_EMBOSS_HIGHLIGHT, 0.0f, 0.0f, 0.12f);
        // SELECTION is opaque white. STANDBY_SELECTION on the next line is 0xe5, which is 229 /
        // 255 ≈ 0.898.
        addColorStyleAbs(SELECTION, 0xff);
        addColorStyleAbs(STANDBY_SELECTION, 0xe5);

        // The three-channel overload fills in alpha 255, so ON is opaque.
        addColorStyleAbs(ON, 0xff, 0x87, 0x13);
        // Same RGB as SUBTLER_ON below. Alpha 0x80 ≈ 0.502 here, against 0x40 = 64 / 255 ≈ 0.251
        // there.
        addColorStyleAbs(SUBTLE_ON, 0xf0, 0x7f, 0x11, 0x80);
        addColorStyleAbs(SUBTLER_ON, 0xf0, 0x7f, 0x11, 0x40);
        addColorStyleAbs(PRESSED_ON, 0xca, 0x6a, 0x10);
        addColorStyleAbs(IMPLICIT_ON, 0xe4, 0x76, 0x11);

        addColorStyleAbs(HITECH_ON, 0x3e, 0xba, 0xff);
        addColorStyleAbs(HITECH_BACKGROUND, 0x2b, 0x32, 0x36);
        addColorStyleAbs(MAPPING_COLOR, 0x3e, 0xff, 0xba);
        addColorStyleAbs(NOTIFICATION_BACKGROUND, 0xd1);
        addColorStyleAbs(NOTIFICATION_TITLE_NORMAL, 0x00, 0x88, 0x8c);
        addColorStyleAbs(NOTIFICATION_TITLE_ERROR, 0xe5, 0x10, 0x2b);

        addColorStyleAbs(WARNING, 0xed, 0x1b, 0x1b);
        addColorStyleAbs(AUTOMATION, 0x8f, 0xa4, 0xff);
        addColorStyleAbs(USER_AUTOMATION_OVERRIDE, 0x27, 0xd9, 0x27);
        addColorStyleAbs(MODULATION_MAPPING, 0x3d, 0xd9, 0xff);
        // The same RGB as MODULATION_MAPPING, with alpha 0x32 = 50 / 255 ≈ 0.196.
        addColorStyleAbs(MODULATION_MAPPING_BACKGROUND, 0x3d, 0xd9, 0xff, 0x32);
        addColorStyleAbs(MODULATION_MAPPING_SUBTRACTIVE, 0x5a, 0x82, 0x91);
        addColorStyleAbs(MODULATION_MAPPING_POLY, 0x3a, 0xff, 0x9e);
        addColorStyleAbs(MODULATION_MAPPING_POLY_BACKGROUND, 0x3a, 0xff, 0x9e, 0x32);
        addColorStyleAbs(MENU_BACKGROUND, 0x35);
        addColorStyleAbs(MENU_STROKE, 0x27);
        addColorStyleAbs(MENU_TEXT, 0xff);
        addColorStyleAbs(MENU_ICON, 0xc3);
        addColorStyleAbs(MENU_DESCRIPTION, 0x8c);
        addColorStyleAbs(MENU_SEPARATOR, 0x8c);
        addColorStyleAbs(FIELD_BACKGROUND, 0xd1);
        addColorStyleAbs(NUMBER_FIELD_BAR, 0xe5, 0x7e, 0x0e);
        addColorStyleAbs(SCROLLBAR, 0x78);
        // The same RGBA as VIEW_BUTTON_BACKGROUND, but registered as an absolute entry rather than
        // through the blended path.
        addColorStyleAbs(SCROLLBAR_BACKGROUND, 0x2e, 0x2e, 0x2e, 0x00);
        // The int literals 0x00 widen to float, which selects the no-reference float overload.
        // Only the luma offset, -0.12, is non-zero.
        addColorStyleRel(ICON_FRAME_COLOR, 0x00, 0x00, -0.12f);

        // Passing alpha 0xff explicitly gives the same result as the three-channel overload.
        addColorStyleAbs(MODERN_SCROLLBAR_HANDLE_ACTIVE, 0x78, 0x78, 0x78, 0xff);
        // A blended grey with alpha 0x64 = 100 / 255 ≈ 0.392.
        addColorStyleBlended(MODERN_SCROLLBAR_HANDLE_INACTIVE, 0x82, 0x82, 0x82, 0x64);
        addColorStyleAbs(MODERN_SCROLLBAR_BACKGROUND_ACTIVE, 0x78, 0x78, 0x78, 0x34);

        // The active dark handle is opaque black. The inactive one on the next line is black at
        // alpha 0xaa = 170 / 255 ≈ 0.667.
        addColorStyleAbs(MODERN_DARK_SCROLLBAR_HANDLE_ACTIVE, 0x00, 0x00, 0x00, 0xff);
        addColorStyleAbs(MODERN_DARK_SCROLLBAR_HANDLE_INACTIVE, 0x00, 0x00, 0x00, 0xaa);

        addColorStyleRel(SLIDER_BACKGROUND, 0.0f, 0.0f, -0.05f);
        addColorStyleAbs(DARK_TEXT, 0x14);
        addColorStyleAbs(SUBTLE_DARK_TEXT, 0x44);
        // The light text variants are white at different alphas: 0x78 ≈ 0.471, 0x3c ≈ 0.235 and
        // 0xb4 ≈ 0.706.
        addColorStyleAbs(SUBTLE_LIGHT_TEXT, 0xff, 0xff, 0xff, 0x78);
        addColorStyleAbs(SUBTLER_LIGHT_TEXT, 0xff, 0xff, 0xff, 0x3c);
        addColorStyleAbs(MEDIUM_LIGHT_TEXT, 0xff, 0xff, 0xff, 0xb4);
        // LIGHT_TEXT and LIGHTER_TEXT are both opaque white, each registered separately.
        addColorStyleAbs(LIGHT_TEXT, 0xff);
        addColorStyleAbs(LINK_TEXT, 0xe4, 0x1f, 0x38, 0xFF);
        // Uses the String-reference overload, which looks up LINK_TEXT by name. That works only
        // because LINK_TEXT is registered on the line above. The saturation offset is -0.3 and the
        // luma offset is +0.1.
        addColorStyleRel(LINK_TEXT_ROLLOVER, LINK_TEXT, 0f, -0.3f, 0.1f);
        // A red with alpha 0xc8 = 200 / 255 ≈ 0.784.
        addColorStyleAbs(ERROR_TEXT, 0xff, 0x32, 0x32, 0xc8);
        addColorStyleAbs(LIGHTER_TEXT, 0xff);
        addColorStyleAbs(CONTENT_BACKGROUND, 0xe2);
        addColorStyleAbs(DARK_SEPARATOR_LINE, 0x98);
        addColorStyleAbs(LIGHT_SEPARATOR_LINE, 0xaa);
        addColorStyleAbs(DARK_PANEL_SUBFRAME_STROKE, 0x38);
        addColorStyleAbs(DARK_PANEL_SUBFRAME_FILL, 0x43);
        addColorStyleAbs(EMBOSS_HIGHLIGHT, 0xff, 0xff, 0xff, 0x19);
        addColorStyleAbs(EMBOSS_SHADOW, 0x00, 0x00, 0x00, 0x3c);
        // A relative entry with no reference and a luma offset of +0.08. The knob value
        // backgrounds further down use the same form with +0.15 and -0.15.
        addColorStyleRel(KNOB_BODY_COLOR, 0.0f, 0.0f, 0.08f);
        addColorStyleAbs(KNOB_BODY_LIGHTER_COLOR, 0x96);
        addColorStyleAbs(KNOB_BODY_LIGHTEST_COLOR, 0xc4);
        addColorStyleAbs(KNOB_BODY_DARKEST_COLOR, 0x1e);

        addColorStyleAbs(KNOB_LINE_COLOR, 0xf2);
        addColorStyleAbs(KNOB_LINE_DARK_COLOR, 0x0a);
        addColorStyleAbs(KNOB_STROKE_COLOR, 0x23);
        addColorStyleAbs(KNOB_EMBOSS_HIGHLIGHT_COLOR, 0xff, 0xff, 0xff, 0x3c);
        addColorStyleAbs(KNOB_EMBOSS_SHADOW_COLOR, 0x00, 0x00, 0x00, 0x3c);
        addColorStyleRel(KNOB_VALUE_BACKGROUND_COLOR, 0.0f, 0.0f, 0.15f);
        addColorStyleRel(KNOB_VALUE_BACKGROUND_DARK_COLOR, 0.0f, 0.0f, -0.15f);
        addColorStyleAbs(KNOB_VALUE_COLOR, 0xff, 0x7d, 0x0f);
        addColorStyleAbs(LED_ON, 0xff, 0x00, 0x00);
        addColorStyleAbs(LED_OFF, 0x54);
        addColorStyleAbs(LIST_BACKGROUND, 0xd1);
        addColorStyleAbs(LIST_SEPARATOR, 0x9c);
        addColorStyleAbs(TREE_BACKGROUND, 0xd1);
        // TREE_BACKGROUND is registered on the line above. The selected entry takes a luma offset
        // of -0.2, and the standby entry takes half of that, -0.1.
        addColorStyleRel(TREE_SELECTED_BACKGROUND, getStyleWithName(TREE_BACKGROUND), 0.0f, 0.0f, -0.2f);
        addColorStyleRel(TREE_STANDBY_SELECTED_BACKGROUND, getStyleWithName(TREE_BACKGROUND), 0.0f, 0.0f, -0.1f);
        // All four channels are 0, so the result is fully transparent black.
        addColorStyleAbs(TREE_SEPARATOR, 0x00, 0x00, 0x00, 0x00);
        // Zero offsets against MEDIUM_HOLE, so this entry follows that grey rather than holding a
        // value of its own.
        addColorStyleRel(METER_BACKGROUND, getStyleWithName(MEDIUM_HOLE), 0.0f, 0.0f, 0.0f);
        addColorStyleAbs(METER_NORMAL, 0x8c, 0xcb, 0x2a);
        addColorStyleAbs(METER_YELLOW, 0xff, 0xde, 0x42);
        addColorStyleAbs(METER_RED, 0xff, 0x8b, 0x00);
        addColorStyleAbs(METER_GAIN_REDUCTION, 0x53, 0x86, 0xb6);
        addColorStyleAbs(METER_HITECH, 0x23, 0xd1, 0xd4);
        addColorStyleAbs(METER_HITECH_BACKGROUND, 0x23, 0x34, 0x3e);
        addColorStyleAbs(METER_CLIPPING, 0xff, 0x00, 0x00);
        addColorStyleAbs(METER_MUTED, 0x97);
        // Both grid entries are white. The primary alpha is 0xa0 = 160 / 255 ≈ 0.627, and the
        // secondary alpha is 0x50 ≈ 0.314.
        addColorStyleAbs(GRID_PRIMARY, 0xff, 0xff, 0xff, 0xa0);
        addColorStyleAbs(GRID_SECONDARY, 0xff, 0xff, 0xff, 0x50);
        addColorStyleAbs(DISPLAY_BACKGROUND, 0x1d);
        // The same grey as DISPLAY_BACKGROUND, at alpha 0x64 ≈ 0.392.
        addColorStyleAbs(GREY_DISPLAY_BACKGROUND, 0x1d, 0x1d, 0x1d, 0x64);
        addColorStyleAbs(ERROR_DISPLAY_BACKGROUND, 0x52, 0x12, 0x26);
        addColorStyleAbs(DISPLAY_WAVEFORM, 0xff);

        // These entries rely on LIGHT_HOLE and MEDIUM_HOLE, which are registered near the top of
        // this method.
        addColorStyleRel(INSPECTOR_SECTION_BACKGROUND, getStyleWithName(LIGHT_HOLE), 0.0f, 0.0f, 0.0f);
        addColorStyleRel(INSPECTOR_SECTION_BACKGROUND_LIGHT, getStyleWithName(LIGHT_HOLE), 0.0f, 0.0f, 0.09f);
        addColorStyleRel(INSPECTOR_SECTION_BACKGROUND_DARK, getStyleWithName(MEDIUM_HOLE), 0.0f, 0.0f, 0.0f);
        addColorStyleAbs(INSPECTOR_SECTION_FRAME, 0x42);
        addColorStyleAbs(DISPLAY_START_END_MARKERS, 0xd8, 0xd9, 0x00);
        addColorStyleAbs(DISPLAY_LOOP_MARKERS, 0x00, 0xff, 0xbe);
        addColorStyleAbs(NORMAL_TOGGLE_ICON_COLOR, 0x9e);
        addColorStyleAbs(MOUSE_OVER_TOGGLE_ICON_COLOR, 0xba);
        addColorStyleAbs(PLAYING_TOGGLE_ICON_COLOR, 0xde);
        addColorStyleAbs(PRESSED_TOGGLE_ICON_COLOR, 0x85);
        // The normal and mouse-over inverted icons are black at alpha 0x50 and 0xa0. The playing
        // and pressed inverted entries below are opaque greys.
        addColorStyleAbs(NORMAL_INVERTED_TOGGLE_ICON_COLOR, 0x00, 0x00, 0x00, 0x50);
        addColorStyleAbs(MOUSE_OVER_INVERTED_TOGGLE_ICON_COLOR, 0x00, 0x00, 0x00, 0xa0);
        addColorStyleAbs(PLAYING_INVERTED_TOGGLE_ICON_COLOR, 0xde);
        addColorStyleAbs(PRESSED_INVERTED_TOGGLE_ICON_COLOR, 0x00);
        addColorStyleAbs(TOOLTIP_BACKGROUND, 0x3c);
        addColorStyleAbs(LIGHT_TOOLTIP_BACKGROUND, 0xd7);
        addColorStyleAbs(TOOLTIP_STROKE, 0xa4);
        addColorStyleAbs(PROGRESS_BAR, 0x5c, 0xbc, 0xff);
        addColorStyleAbs(PROGRESS_BACKGROUND, 0x39, 0x49, 0x5e, 0xbb);
        // The hitcount entries use alpha 0x7f = 127 / 255 ≈ 0.498.
        addColorStyleAbs(HITCOUNT_BACKGROUND, 0x81, 0x81, 0x81, 0x7f);
        addColorStyleAbs(HITCOUNT_TEXT_COLOR, 0xff, 0xff, 0xff, 0x7f);
        addColorStyleAbs(CLOSE_BUTTON_MOUSE_OVER_BACKGROUND, 0x00, 0x00, 0x00, 0x5a);
        addColorStyleAbs(CLOSE_BUTTON_PRESSED_BACKGROUND, 0x00, 0x00, 0x00, 0xa6);
        addColorStyleAbs(DROP_INDICATOR, 0xff);
        addColorStyleAbs(POPUP_OVERLAY_BACKGROUND_COLOR, 0x17, 0x17, 0x17, 0xb4);
        addColorStyleAbs(RECORD_COLOR, 0xec, 0x08, 0x08);
        addColorStyleAbs(SOLO_COLOR, 0xcf, 0xc5, 0x00);
        addColorStyleAbs(ONSET_MARKER_COLOR, 0x4c, 0x70, 0xc0);
        addColorStyleAbs(BEAT_MARKER_COLOR, 0xe3, 0x63, 0x15);
        addColorStyleAbs(ANALYZED_BEAT_COLOR, 0x3c, 0xb2, 0xe9);

        // Registered before its selected frame on the next line and before TREE_CURSOR_FRAME,
        // since both look it up when they are added.
        addColorStyleAbs(DARK_TREE_SELECTED_BACKGROUND, 0x38, 0x70, 0x97);
        // Takes a saturation offset of -0.136 and a luma offset of +0.17 from the dark-tree
        // selected background.
        addColorStyleRel(DARK_TREE_SELECTED_FRAME, getStyleWithName(DARK_TREE_SELECTED_BACKGROUND), 0.0f, -0.136f, 0.17f);
        addColorStyleAbs(DARK_TREE_STANDBY_SELECTED_BACKGROUND, 0x2c, 0x3b, 0x45);
        addColorStyleAbs(DARK_TREE_SEPARATOR, 0x56);
        addColorStyleAbs(DARK_TREE_TEXT, 0xff);
        addColorStyleAbs(DARK_TREE_SELECTED_TEXT, 0xff);
        addColorStyleAbs(DARK_TREE_HOVER_BACKGROUND, 0xff, 0xff, 0xff, 0x0a);

        // Both cursor frames take a luma offset of +0.06 from their dark-tree selected
        // backgrounds, so the standby entry needs DARK_TREE_STANDBY_SELECTED_BACKGROUND registered
        // above it.
        addColorStyleRel(TREE_CURSOR_FRAME, getStyleWithName(DARK_TREE_SELECTED_BACKGROUND), 0.0f, 0.0f, 0.06f);
        addColorStyleRel(TREE_STANDBY_CURSOR_FRAME, getStyleWithName(DARK_TREE_STANDBY_SELECTED_BACKGROUND), 0.0f, 0.0f, 0.06f);

        // Several of these RGB values reappear in the PANEL_* entries below, each as an
        // independent registration.
        addColorStyleAbs(MAPPING_INDICATION_COLOR_1, 0xf4, 0x1b, 0x3e);
        addColorStyleAbs(MAPPING_INDICATION_COLOR_2, 0xff, 0x7f, 0x17);
        addColorStyleAbs(MAPPING_INDICATION_COLOR_3, 0xfc, 0xeb, 0x23);
        addColorStyleAbs(MAPPING_INDICATION_COLOR_4, 0x5b, 0xc5, 0x15);
        addColorStyleAbs(MAPPING_INDICATION_COLOR_5, 0x65, 0xce, 0x92);
        addColorStyleAbs(MAPPING_INDICATION_COLOR_6, 0x5c, 0xa8, 0xee);
        addColorStyleAbs(MAPPING_INDICATION_COLOR_7, 0xc3, 0x6e, 0xff);
        addColorStyleAbs(MAPPING_INDICATION_COLOR_8, 0xff, 0x54, 0xb0);
        addColorStyleAbs(PANEL_RED, 0xff, 0x1c, 0x40);
        addColorStyleAbs(PANEL_ORANGE, 0xff, 0x7f, 0x17);
        // The same RGB as METER_YELLOW, but registered separately.
        addColorStyleAbs(PANEL_YELLOW, 0xff, 0xde, 0x42);
        addColorStyleAbs(PANEL_LIME, 0xbb, 0xdd, 0x21);
        addColorStyleAbs(PANEL_GREEN, 0x4a, 0xbc, 0x00);
        addColorStyleAbs(PANEL_MINT, 0x26, 0xd0, 0x98);
        addColorStyleAbs(PANEL_TURQUOISE, 0x1b, 0xe3, 0xe5);
        addColorStyleAbs(PANEL_BLUE, 0x5c, 0xa8, 0xee);
        addColorStyleAbs(PANEL_PURPLE, 0xc3, 0x6e, 0xff);
        addColorStyleAbs(LAUNCHER_MAPPING_INDICATION_COLOR, 0x6c);
        addColorStyleAbs(AUDIO_EVENT_BOUNDARY, 0x00, 0x00, 0x00, 0x7b);
        addColorStyleAbs(POPUP_NOTIFICATION_BACKGROUND, 0x00, 0x00, 0x00, 0xb4);

        // The same RGB as LINK_TEXT.
        addColorStyleAbs(DRAROVAN_RED, 0xe4, 0x1f, 0x38);
        addColorStyleAbs(DRAROVAN_MINT, 0x04, 0xa1, 0xa8);
        
        addColorStyleAbs(DRAROVAN_PRODUCER, 0xff, 0xc9, 0x33);
        addColorStyleAbs(DRAROVAN_ESSENTIALS, 0x2e, 0x9c, 0xe6);
        addColorStyleAbs(DRAROVAN_8_TRACK, 0x29, 0xcc, 0xb9);
        addColorStyleAbs(DRAROVAN_16_TRACK, 0x00, 0x76, 0xc7);

        addColorStyleAbs(DRAROVAN_CI, 0xFF, 0x5A, 0x00);

        addColorStyleAbs(ABSTRACT_BUTTON_STROKE, 0x32);
        addColorStyleAbs(ABSTRACT_BUTTON_SELECTED_BACKGROUND, 0x47);
        addColorStyleAbs(ABSTRACT_BUTTON_UNSELECTED_BACKGROUND, 0x54);
        addColorStyleAbs(ABSTRACT_BUTTON_PRESSED_BACKGROUND, 0x3b);
        addColorStyleAbs(TIMELINE_TOOL_CHOOSER_BACKGROUND, 0x32);
        // Alpha is given in decimal here: 100 / 255 ≈ 0.392 for this tint, then 82 ≈ 0.322 and 71
        // ≈ 0.278 for the next two.
        addColorStyleAbs(DEVICE_TINT_FUTURE, 0x58, 0x85, 0x95, 100);
        addColorStyleAbs(DEVICE_TINT_RETRO, 0xC0, 0x7B, 0x4C, 82);
        addColorStyleAbs(DEVICE_TINT_MILITARY, 0x30, 0x5D, 0x02, 71);
        addColorStyleAbs(DEVICE_HEADER, 0x3c);
        addColorStyleAbs(DEVICE_LOCKED, 0x0e, 0x5c, 0xA1, 0x80);

        // The grey is given in decimal: 100 is 0x64, which scales to ≈ 0.392 on each channel, with
        // alpha 1.0.
        addColorStyleAbs(SELECTED_DEVICE_HEADER, 100);
        addColorStyleAbs(MODULE_GRID_BACKGROUND, 0x0d);
        addColorStyleAbs(MODULE_GRID_STROKE, 0x18);
        // The decimal alpha 120 scales to 120 / 255 ≈ 0.471.
        addColorStyleAbs(COMP_FILL, 0x00, 0x5e, 0xb4, 120);
        addColorStyleAbs(ACTIVATION_GREEN, 0x29, 0xe1, 0x7c);
        addColorStyleAbs(ACTIVATION_YELLOW, 0xe3, 0xd5, 0x38);
        addColorStyleAbs(ACTIVATION_RED, 0xff, 0x40, 0x21);
    }

    /**
     * Empty on purpose as far as this class goes: no entries exist until initColorStyles runs,
     * which create() takes care of.
     */
    protected ColorStyles() {
    }

    /**
     * Core absolute path. Each 0–255 channel is divided by 255.0f; for example 0x80 → 128 / 255 ≈
     * 0.502. No range check is done here. The method is not final, and both the grey and
     * three-channel overloads delegate to it, so an override in a subclass also changes them. The
     * created style is returned, so callers can keep a reference to it, as initColorStyles does
     * for the default text color.
     */
    public ColorStyle addColorStyleAbs(final String howToUseThisColor, final int red, final int green, final int blue, final int alpha) {
        // The float literal 255.0f forces float division. With integer division every channel
        // below 255 would become 0.
        final Color color = new Color(red / 255.0f, green / 255.0f, blue / 255.0f, alpha / 255.0f);
        final ColorStyle colorStyle = ColorStyle.create(howToUseThisColor, color);
        addStyle(colorStyle);
        return colorStyle;
    }

    /**
     * Resolves the reference by name at call time, then delegates to the ColorStyle overload. The
     * named entry must therefore already be registered; entries added later are not found.
     */
    public final ColorStyle addColorStyleRel(final String howToUseThisColor, final String referenceColor, final float addHue,
                                             final float addSaturation, final float addLuma) {
        final ColorStyle referenceColorStyle = getStyleWithName(referenceColor);
        // Evaluated only when assertions are enabled. With them off, a failed lookup is not caught
        // here and whatever getStyleWithName returned is passed on.
        assert GuiToolkitCoreProject.nick(null != referenceColorStyle);
        return addColorStyleRel(howToUseThisColor, referenceColorStyle, addHue, addSaturation, addLuma);
    }

    /**
     * Unlike the String overload, this one is not final, so a subclass can change how
     * reference-based entries are built.
     */
    public ColorStyle addColorStyleRel(final String howToUseThisColor, final ColorStyle referenceColor, final float addHue,
                                       final float addSaturation, final float addLuma) {
        assert GuiToolkitCoreProject.nick(null != referenceColor);

        final ColorStyle colorStyle = ColorStyle.create(howToUseThisColor, referenceColor, addHue, addSaturation, addLuma);
        addStyle(colorStyle);
        return colorStyle;
    }

    /**
     * Passes no reference at all: ColorStyle.create receives only the name and the three offsets.
     */
    public ColorStyle addColorStyleRel(final String howToUseThisColor, final float addHue, final float addSaturation, final float addLuma) {
        final ColorStyle colorStyle = ColorStyle.create(howToUseThisColor, addHue, addSaturation, addLuma);
        addStyle(colorStyle);
        return colorStyle;
    }

    /**
     * Grey shorthand. The one value goes to red, green and blue with alpha 255, so, for example,
     * 0x53 gives an opaque grey of ≈ 0.325.
     */
    public ColorStyle addColorStyleAbs(final String howToUseThisColor, final int grey) {
        return addColorStyleAbs(howToUseThisColor, grey, grey, grey, 255);
    }

    /**
     * Scales the channels exactly as the absolute path does. The only difference is that the style
     * is built with ColorStyle.createBlended.
     */
    public ColorStyle addColorStyleBlended(final String howToUseThisColor, final int red, final int green,
                                           final int blue, final int alpha) {
        final Color color = new Color(red / 255.0f, green / 255.0f, blue / 255.0f, alpha / 255.0f);
        final ColorStyle colorStyle = ColorStyle.createBlended(howToUseThisColor, color);
        addStyle(colorStyle);
        return colorStyle;
    }

    /**
     * Fills in alpha 255, so every entry registered through this overload is opaque.
     */
    public ColorStyle addColorStyleAbs(final String howToUseThisColor, final int red, final int green, final int blue) {
        return addColorStyleAbs(howToUseThisColor, red, green, blue, 255);
    }

    /**
     * Unlike the other absolute paths, this takes float components and hands them to
     * Color.createFromHSV without any /255 scaling.
     */
    public ColorStyle addColorStyleAbsHsv(final String howToUseThisColor, final float hue, final float saturation,
                                          final float brightness) {
        final Color color = Color.createFromHSV(hue, saturation, brightness);
        final ColorStyle colorStyle = ColorStyle.create(howToUseThisColor, color);
        addStyle(colorStyle);
        return colorStyle;
    }

    /**
     * Narrows the inherited result to ColorStyle with a cast. A null result passes through the
     * cast unchanged, while a stored entry of another type would throw ClassCastException here.
     * Every named getter below goes through this method.
     */
    @Override
    public ColorStyle getStyleWithName(final String howToUseThisColor) {
        return (ColorStyle) super.getStyleWithName(howToUseThisColor);
    }

    /**
     * Returns the relative entry, which is the panel body with a -0.09 luma offset.
     */
    public ColorStyle getDialogBackgroundColor(){
        return getStyleWithName(DIALOG_BACKGROUND);
    }

    public ColorStyle getWindowBackgroundColor() {
        return getStyleWithName(WINDOW_BACKGROUND);
    }

    /**
     * Also called inside initColorStyles to supply the reference for four derived entries, which
     * works only after PANEL_BODY has been registered.
     */
    public ColorStyle getPanelBodyColor() {
        return getStyleWithName(PANEL_BODY);
    }

    public ColorStyle getPanelStrokeColor() {
        return getStyleWithName(PANEL_STROKE);
    }

    public ColorStyle getActivePanelStrokeColor() {
        return getStyleWithName(ACTIVE_PANEL_STROKE);
    }

    public ColorStyle getSelectedPanelBodyColor() {
        return getStyleWithName(SELECTED_PANEL_BODY);
    }

    public ColorStyle getSelectedPanelStrokeColor() {
        return getStyleWithName(SELECTED_PANEL_STROKE);
    }

    public ColorStyle getStandbySelectedPanelBodyColor() {
        return getStyleWithName(STANDBY_SELECTED_PANEL_BODY);
    }

    public ColorStyle getStandbySelectedPanelStrokeColor() {
        return getStyleWithName(STANDBY_SELECTED_PANEL_STROKE);
    }

    /**
     * Inner half of a pair. The outer stroke further down has no entry of its own.
     */
    public ColorStyle getPopupInsertInnerStrokeColor() {
        return getStyleWithName(POPUP_INSERT_STROKE);
    }

    public ColorStyle getBrighterDevicePanel() {
        return getStyleWithName(BRIGHTER_DEVICE_PANEL);
    }

    /**
     * Has no key of its own and returns the DARK_TEXT entry, so changing the dark text color also
     * changes this stroke.
     */
    public ColorStyle getPopupInsertOuterStrokeColor() {
        return getDarkTextColor();
    }

    public ColorStyle getTabBarBackgroundColor() {
        return getStyleWithName(TAB_BAR_BACKGROUND);
    }

    public ColorStyle getTabStrokeColor() {
        return getStyleWithName(TAB_STROKE_COLOR);
    }

    public ColorStyle getDarkHoleColor() {
        return getStyleWithName(DARK_HOLE);
    }

    public ColorStyle getMediumHoleColor() {
        return getStyleWithName(MEDIUM_HOLE);
    }

    public ColorStyle getLightHoleColor() {
        return getStyleWithName(LIGHT_HOLE);
    }

    public ColorStyle getShadowColor() {
        return getStyleWithName(SHADOW);
    }

    public ColorStyle getSelectedDashTreeColor() {
        return getStyleWithName(SELECTED_DASH_TREE);
    }

    /**
     * Reads the same BUTTON_STROKE entry as getButtonStrokeColor, so the two getters always agree.
     */
    public ColorStyle getGeneralStrokeColor() {
        return getStyleWithName(BUTTON_STROKE);
    }

    public ColorStyle getButtonStrokeColor() {
        return getStyleWithName(BUTTON_STROKE);
    }

    public ColorStyle getLightButtonStrokeColor() {
        return getStyleWithName(LIGHT_BUTTON_STROKE);
    }

    public ColorStyle getRubberButtonStrokeColor() {
        return getStyleWithName(RUBBER_BUTTON_STROKE);
    }

    /**
     * Reads RUBBER_BUTTON_ACTIVE_GLOW, the semi-transparent orange with alpha ≈ 0.314.
     */
    public ColorStyle getRubberButtonHighlightStrokeColor() {
        return getStyleWithName(RUBBER_BUTTON_ACTIVE_GLOW);
    }

    public ColorStyle getSelectionColor() {
        return getStyleWithName(SELECTION);
    }

    public ColorStyle getOnColor() {
        return getStyleWithName(ON);
    }

    /**
     * Returns the orange at alpha ≈ 0.502. getSubtlerOnColor returns the same RGB at ≈ 0.251.
     */
    public ColorStyle getSubtleOnColor() {
        return getStyleWithName(SUBTLE_ON);
    }

    public ColorStyle getSubtlerOnColor() {
        return getStyleWithName(SUBTLER_ON);
    }

    public ColorStyle getPressedOnColor() {
        return getStyleWithName(PRESSED_ON);
    }

    public ColorStyle getHitechOnColor() {
        return getStyleWithName(HITECH_ON);
    }

    public ColorStyle getHitechBackgroundColor() {
        return getStyleWithName(HITECH_BACKGROUND);
    }

    public ColorStyle getMappingColor() {
        return getStyleWithName(MAPPING_COLOR);
    }

    public ColorStyle getImplicitOnColor() {
        return getStyleWithName(IMPLICIT_ON);
    }

    public ColorStyle getWarningColor(){
        return getStyleWithName(WARNING);
    }

    public ColorStyle getAutomationColor(){
        return getStyleWithName(AUTOMATION);
    }

    public ColorStyle getUserAutomationOverrideColor(){
        return getStyleWithName(USER_AUTOMATION_OVERRIDE);
    }

    public ColorStyle getModulationMappingColor(){
        return getStyleWithName(MODULATION_MAPPING);
    }

    public ColorStyle getModulationMappingBackgroundColor(){
        return getStyleWithName(MODULATION_MAPPING_BACKGROUND);
    }

    public ColorStyle getModulationMappingSubtractiveColor(){
        return getStyleWithName(MODULATION_MAPPING_SUBTRACTIVE);
    }

    public ColorStyle getModulationMappingPolyColor(){
        return getStyleWithName(MODULATION_MAPPING_POLY);
    }

    public ColorStyle getModulationMappingPolyBackgroundColor(){
        return getStyleWithName(MODULATION_MAPPING_POLY_BACKGROUND);
    }

    public ColorStyle getMenuBackgroundColor(){
        return getStyleWithName(MENU_BACKGROUND);
    }

    public ColorStyle getMenuStrokeColor(){
        return getStyleWithName(MENU_STROKE);
    }

    public ColorStyle getMenuTextColor(){
        return getStyleWithName(MENU_TEXT);
    }

    public ColorStyle getMenuIconColor(){
        return getStyleWithName(MENU_ICON);
    }

    public ColorStyle getMenuDescriptionColor(){
        return getStyleWithName(MENU_DESCRIPTION);
    }

    public ColorStyle getMenuSeparatorColor(){
        return getStyleWithName(MENU_SEPARATOR);
    }

    public ColorStyle getFieldBackgroundColor(){
        return getStyleWithName(FIELD_BACKGROUND);
    }

    public ColorStyle getNumberFieldBarColor(){
        return getStyleWithName(NUMBER_FIELD_BAR);
    }

    public ColorStyle getScrollbarColor(){
        return getStyleWithName(SCROLLBAR);
    }

    /**
     * Returns an entry whose alpha is 0.
     */
    public ColorStyle getScrollbarBackgroundColor(){
        return getStyleWithName(SCROLLBAR_BACKGROUND);
    }

    public ColorStyle getModernScrollbarHandleActiveColor(){
        return getStyleWithName(MODERN_SCROLLBAR_HANDLE_ACTIVE);
    }

    public ColorStyle getModernScrollbarHandleInactiveColor(){
        return getStyleWithName(MODERN_SCROLLBAR_HANDLE_INACTIVE);
    }

    public ColorStyle getModernScrollbarBackgroundActiveColor(){
        return getStyleWithName(MODERN_SCROLLBAR_BACKGROUND_ACTIVE);
    }

    public ColorStyle getModernDarkScrollbarHandleActiveColor(){
        return getStyleWithName(MODERN_DARK_SCROLLBAR_HANDLE_ACTIVE);
    }

    public ColorStyle getModernDarkScrollbarHandleInactiveColor(){
        return getStyleWithName(MODERN_DARK_SCROLLBAR_HANDLE_INACTIVE);
    }

    public ColorStyle getSliderBackgroundColor(){
        return getStyleWithName(SLIDER_BACKGROUND);
    }

    public ColorStyle getButtonBackgroundColor() {
        return getStyleWithName(BUTTON_BACKGROUND);
    }

    public ColorStyle getPressedButtonBackgroundColor() {
        return getStyleWithName(PRESSED_BUTTON_BACKGROUND);
    }

    public ColorStyle getCheckboxBackgroundColor() {
        return getStyleWithName(CHECKBOX_BUTTON_BACKGROUND);
    }

    /**
     * Returns the blended entry with alpha 0.
     */
    public ColorStyle getViewButtonBackgroundColor() {
        return getStyleWithName(VIEW_BUTTON_BACKGROUND);
    }

    public ColorStyle getPressedViewButtonBackgroundColor() {
        return getStyleWithName(PRESSED_VIEW_BUTTON_BACKGROUND);
    }

    /**
     * Returns the relative entry with a luma offset of -0.12.
     */
    public ColorStyle getIconFrameColor() {
        return getStyleWithName(ICON_FRAME_COLOR);
    }

    public ColorStyle getLightTextColor() {
        return getStyleWithName(LIGHT_TEXT);
    }

    public ColorStyle getLighterTextColor() {
        return getStyleWithName(LIGHTER_TEXT);
    }

    public ColorStyle getSubtleLightTextColor() {
        return getStyleWithName(SUBTLE_LIGHT_TEXT);
    }

    public ColorStyle getSubtlerLightTextColor() {
        return getStyleWithName(SUBTLER_LIGHT_TEXT);
    }

    public ColorStyle getMediumLightTextColor() {
        return getStyleWithName(MEDIUM_LIGHT_TEXT);
    }

    public ColorStyle getDarkTextColor() {
        return getStyleWithName(DARK_TEXT);
    }

    /**
     * Chooses a readable text color for the given background by comparing its luma with the fixed
     * threshold 0.47. For example, luma 0.6 returns the dark text entry and luma 0.2 returns the
     * light text entry. The comparison is strict, so exactly 0.47 falls to light text.
     */
    public ColorStyle getOpposingTextColor(final Color color) {
        final boolean farEnoughFromMedian = color.getLuma() > 0.47f;
        return farEnoughFromMedian ? getDarkTextColor() : getLightTextColor();
    }

    public ColorStyle getSubtleDarkTextColor() {
        return getStyleWithName(SUBTLE_DARK_TEXT);
    }

    public ColorStyle getErrorTextColor() {
        return getStyleWithName(ERROR_TEXT);
    }

    public ColorStyle getContentBackgroundColor() {
        return getStyleWithName(CONTENT_BACKGROUND);
    }

    public ColorStyle getDarkSeparatorLineColor() {
        return getStyleWithName(DARK_SEPARATOR_LINE);
    }

    public ColorStyle getLightSeparatorLineColor() {
        return getStyleWithName(LIGHT_SEPARATOR_LINE);
    }

    public ColorStyle getDarkPanelSubframeStrokeColor() {
        return getStyleWithName(DARK_PANEL_SUBFRAME_STROKE);
    }

    public ColorStyle getDarkPanelSubframeFillColor() {
        return getStyleWithName(DARK_PANEL_SUBFRAME_FILL);
    }

    public ColorStyle getEmbossHighlightColor() {
        return getStyleWithName(EMBOSS_HIGHLIGHT);
    }

    public ColorStyle getEmbossShadowColor() {
        return getStyleWithName(EMBOSS_SHADOW);
    }

    public ColorStyle getRubberButtonEmbossHighlightColor() {
        return getStyleWithName(RUBBER_BUTTON_EMBOSS_HIGHLIGHT);
    }

    public ColorStyle getKnobBodyColor() {
        return getStyleWithName(KNOB_BODY_COLOR);
    }

    public ColorStyle getKnobBodyLighterColor() {
        return getStyleWithName(KNOB_BODY_LIGHTER_COLOR);
    }

    public ColorStyle getKnobBodyLightestColor() {
        return getStyleWithName(KNOB_BODY_LIGHTEST_COLOR);
    }

    public ColorStyle getKnobBodyDarkestColor() {
        return getStyleWithName(KNOB_BODY_DARKEST_COLOR);
    }

    public ColorStyle getKnobLineColor() {
        return getStyleWithName(KNOB_LINE_COLOR);
    }

    public ColorStyle getKnobLineDarkColor() {
        return getStyleWithName(KNOB_LINE_DARK_COLOR);
    }

    public ColorStyle getKnobStrokeColor() {
        return getStyleWithName(KNOB_STROKE_COLOR);
    }

    public ColorStyle getKnobEmbossHighlightColor() {
        return getStyleWithName(KNOB_EMBOSS_HIGHLIGHT_COLOR);
    }

    public ColorStyle getKnobEmbossShadowColor() {
        return getStyleWithName(KNOB_EMBOSS_SHADOW_COLOR);
    }

    public ColorStyle getKnobValueBackgroundColor() {
        return getStyleWithName(KNOB_VALUE_BACKGROUND_COLOR);
    }

    public ColorStyle getKnobValueBackgroundDarkColor() {
        return getStyleWithName(KNOB_VALUE_BACKGROUND_DARK_COLOR);
    }

    public ColorStyle getKnobValueColor() {
        return getStyleWithName(KNOB_VALUE_COLOR);
    }

    /**
     * Returns the shared constant directly instead of looking it up by key. The same holds for the
     * black and white getters below, even though initColorStyles also adds these three constants
     * to the store.
     */
    public ColorStyle getTransparentColor() {
        return ColorStyle.TRANSPARENT;
    }

    /**
     * Returns the shared IMAGE_SOURCE constant directly; initColorStyles does not register it.
     */
    public ColorStyle getImageSourceColor() {
        return ColorStyle.IMAGE_SOURCE;
    }

    public ColorStyle getBlackColor() {
        return ColorStyle.BLACK;
    }

    public ColorStyle getWhiteColor() {
        return ColorStyle.WHITE;
    }

    public ColorStyle getLedOnColor() {
        return getStyleWithName(LED_ON);
    }

    public ColorStyle getLedOffColor() {
        return getStyleWithName(LED_OFF);
    }

    /**
     * Returns the entry that follows MEDIUM_HOLE with zero offsets.
     */
    public ColorStyle getMeterBackgroundColor() {
        return getStyleWithName(METER_BACKGROUND);
    }

    public ColorStyle getMeterNormalColor() {
        return getStyleWithName(METER_NORMAL);
    }

    public ColorStyle getMeterYellowColor() {
        return getStyleWithName(METER_YELLOW);
    }

    public ColorStyle getMeterRedColor() {
        return getStyleWithName(METER_RED);
    }

    public ColorStyle getMeterGainReductionColor() {
        return getStyleWithName(METER_GAIN_REDUCTION);
    }

    public ColorStyle getMeterHitechColor() {
        return getStyleWithName(METER_HITECH);
    }

    public ColorStyle getMeterHitechBackgroundColor() {
        return getStyleWithName(METER_HITECH_BACKGROUND);
    }

    public ColorStyle getMeterMutedColor() {
        return getStyleWithName(METER_MUTED);
    }

    public ColorStyle getMeterClippingColor() {
        return getStyleWithName(METER_CLIPPING);
    }

    public ColorStyle getSoloColor() {
        return getStyleWithName(SOLO_COLOR);
    }

    public ColorStyle getDisplayBackgroundColor() {
        return getStyleWithName(DISPLAY_BACKGROUND);
    }

    public ColorStyle getGreyDisplayBackgroundColor() {
        return getStyleWithName(GREY_DISPLAY_BACKGROUND);
    }

    public ColorStyle getErrorDisplayBackgroundColor() {
        return getStyleWithName(ERROR_DISPLAY_BACKGROUND);
    }

    public ColorStyle getDisplayWaveformColor() {
        return getStyleWithName(DISPLAY_WAVEFORM);
    }

    /**
     * The "Darker" getter reads the _DARK key, which is derived from MEDIUM_HOLE. The "Lighter"
     * getter below reads the _LIGHT key, which is derived from LIGHT_HOLE.
     */
    public ColorStyle getInspectorSectionBackgroundColorDarker() {
        return getStyleWithName(INSPECTOR_SECTION_BACKGROUND_DARK);
    }

    public ColorStyle getInspectorSectionBackgroundColor() {
        return getStyleWithName(INSPECTOR_SECTION_BACKGROUND);
    }

    public ColorStyle getInspectorSectionBackgroundColorLighter() {
        return getStyleWithName(INSPECTOR_SECTION_BACKGROUND_LIGHT);
    }

    public ColorStyle getInspectorSectionFrameColor() {
        return getStyleWithName(INSPECTOR_SECTION_FRAME);
    }

    public ColorStyle getDisplayStartEndMarkerColor() {
        return getStyleWithName(DISPLAY_START_END_MARKERS);
    }

    public ColorStyle getDisplayLoopMarkerColor() {
        return getStyleWithName(DISPLAY_LOOP_MARKERS);
    }

    /**
     * Returns white at alpha ≈ 0.627. The secondary grid getter returns white at ≈ 0.314.
     */
    public ColorStyle getPrimaryGridColor() {
        return getStyleWithName(GRID_PRIMARY);
    }

    public ColorStyle getSecondaryGridColor() {
        return getStyleWithName(GRID_SECONDARY);
    }

    public ColorStyle getNormalToggleIconColor() {
        return getStyleWithName(NORMAL_TOGGLE_ICON_COLOR);
    }

    public ColorStyle getMouseOverToggleIconColor() {
        return getStyleWithName(MOUSE_OVER_TOGGLE_ICON_COLOR);
    }

    public ColorStyle getPressedToggleIconColor() {
        return getStyleWithName(PRESSED_TOGGLE_ICON_COLOR);
    }

    public ColorStyle getPlayingToggleIconColor() {
        return getStyleWithName(PLAYING_TOGGLE_ICON_COLOR);
    }

    /**
     * Returns black at alpha 0x50, which is 80 / 255 ≈ 0.314.
     */
    public ColorStyle getNormalInvertedToggleIconColor() {
        return getStyleWithName(NORMAL_INVERTED_TOGGLE_ICON_COLOR);
    }

    public ColorStyle getMouseOverInvertedToggleIconColor() {
        return getStyleWithName(MOUSE_OVER_INVERTED_TOGGLE_ICON_COLOR);
    }

    public ColorStyle getPopupOverlayBackgroundColor() {
        return getStyleWithName(POPUP_OVERLAY_BACKGROUND_COLOR);
    }

    /**
     * Both borderless getters return relative entries with no named reference.
     */
    public ColorStyle getSelectedBorderlessButtonBackgroundColor() {
        return getStyleWithName(SELECTED_BORDERLESS_BUTTON_BACKGROUND);
    }

    public ColorStyle getPressedBorderlessButtonBackgroundColor() {
        return getStyleWithName(PRESSED_BORDERLESS_BUTTON_BACKGROUND);
    }

    public ColorStyle getAudioEventBoundaryColor() {
        return getStyleWithName(AUDIO_EVENT_BOUNDARY);
    }

    public ColorStyle getPopupNotificationBackgroundColor() {
        return getStyleWithName(POPUP_NOTIFICATION_BACKGROUND);
    }

    public ColorStyle getDeviceLockedColor() {
        return getStyleWithName(DEVICE_LOCKED);
    }

    /**
     * Looked up under its own key, even though its RGB matches LINK_TEXT.
     */
    public ColorStyle getDrarovanRedColor() {
        return getStyleWithName(DRAROVAN_RED);
    }

    public ColorStyle getDrarovanMintColor() {
        return getStyleWithName(DRAROVAN_MINT);
    }

    /**
     * An alias for the DRAROVAN_RED style, with no entry of its own.
     */
    public ColorStyle getLimitationsDemoColor() {
        return getDrarovanRedColor();
    }

    /**
     * The Limitations getters read DRAROVAN_* keys whose names differ from the getter names:
     * 8-track, 16-track, essentials and producer each map to the DRAROVAN_ key of the same kind.
     */
    public ColorStyle getLimitations8TrackColor() {
        return getStyleWithName(DRAROVAN_8_TRACK);
    }

    public ColorStyle getLimitations16TrackColor() {
        return getStyleWithName(DRAROVAN_16_TRACK);
    }

    public ColorStyle getLimitationsEssentialsColor() {
        return getStyleWithName(DRAROVAN_ESSENTIALS);
    }

    public ColorStyle getLimitationsProducerColor() {
        return getStyleWithName(DRAROVAN_PRODUCER);
    }

    /**
     * Returns grey 0x0d, the same value as DARK_HOLE but from its own entry.
     */
    public ColorStyle getModuleGridBackground() {
        return getStyleWithName(MODULE_GRID_BACKGROUND);
    }

    public ColorStyle getModuleGridStroke() {
        return getStyleWithName(MODULE_GRID_STROKE);
    }

    public ColorStyle getDrarovanCIColor() {
        return getStyleWithName(DRAROVAN_CI);
    }
    
    /**
     * Returns a blue at alpha 120 / 255 ≈ 0.471.
     */
    public ColorStyle getCompFillColor() {
    return getStyleWithName(COMP_FILL);
    }

    /**
     * The three activation getters each return an opaque color registered with the three-channel
     * overload.
     */
    public ColorStyle getActivationGreenColor() {
        return getStyleWithName(ACTIVATION_GREEN);
    }

    public ColorStyle getActivationYellowColor() {
        return getStyleWithName(ACTIVATION_YELLOW);
    }

    public ColorStyle getActivationRedColor() {
        return getStyleWithName(ACTIVATION_RED);
    }

}
