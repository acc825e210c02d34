/*
 * Builds the named set of border styles a widget theme uses, and looks them up by name. create
 * makes an instance and has initBorderTheme add one BorderStyle per name constant, using colors
 * read from the parent theme's ColorStyles. It then runs afterConstruction and, when assertions
 * are enabled, the invariant check. Every getter delegates to getBorderByName, which walks
 * getStyles in insertion order and compares names ignoring case. The string constants are
 * therefore the only link between the styles added and the getters that read them, and a name with
 * no matching style yields null.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.border.RectangularSolidBorder;
import com.drarovan.widget.border.RectangularSolidBorderWithRoundedCorners;
import com.drarovan.widget.scaling.DipScalingPolicy;
import com.drarovan.widget.theme.iface.IBorderTheme;

public class BorderTheme
  extends BorderThemeBase
  implements IBorderTheme
{
  /**
   * Each constant is both the stored name of a style added in initBorderTheme and the key its
   * getter passes to getBorderByName. Because matching ignores case, two constants that differ
   * only in case would both resolve to whichever style was added first.
   */
  public static final String DIALOG = "Dialog";
  public static final String FOCUSED_DIALOG = "Dialog  (focused)";
  public static final String MAIN_PANEL = "Main panel";
  public static final String FOCUSED_MAIN_PANEL = "Main panel (focused)";
  public static final String STROKELESS_MAIN_PANEL = "Main panel (without stroke)";
  public static final String PANEL_BODY = "Panel Body";
  public static final String PANEL_SINK = "Panel Sink";
  public static final String BUTTON = "Button";
  public static final String VIEW_BUTTON = "View Button";
  public static final String PRESSED_VIEW_BUTTON = "Pressed view button";
  public static final String UNSELECTED_ACCORDION_TITLE = "Unselected accordion title";
  public static final String SELECTED_ACCORDION_TITLE = "Selected accordion title";
  public static final String PRESSED_BUTTON = "Pressed button";
  public static final String STROKELESS_BUTTON = "Strokeless button";
  public static final String ACTION_BUTTON = "Action button";
  public static final String UNDERLINE_BUTTON = "Underline button";
  public static final String UNDERLINE_BUTTON_PRESSED = "Underline button (pressed)";
  public static final String UNDERLINE_BUTTON_SELECTED = "Underline button (selected)";
  public static final String MENU = "Menu";
  public static final String TRANSPARENT = "Transparent Border";
  public static final String SELECTED_MENU_ITEM = "Selected menu item";
  public static final String UNSELECTED_MENU_ITEM = "Unselected menu item";
  public static final String TEXT_ENTRY = "Text entry";
  public static final String DISPLAY = "Display Frame";
  public static final String DISPLAY_SINK = "Display Sink";
  public static final String DARK_ROUNDED_FRAME = "Dark Rounded Frame";
  public static final String TRACK_HEADER = "Track Header";
  public static final String TRACK_GROUP_HEADER = "Track Group Header";
  public static final String DEVICE = "Device";
  public static final String SLIDER = "Slider";
  public static final String SCROLLBAR_HANDLE = "Scrollbar handle";
  public static final String SCROLLBAR_SINK = "Scrollbar sink";
  public static final String TOOLTIP = "Tooltip";
  public static final String RECTANGULAR = "Rectangular";
  public static final String CIRCULAR = "Circular";
  public static final String ROUNDED = "Rounded";
  public static final String INNER_ROUNDED = "Inner Rounded";
  public static final String PILL = "Pill";
  public static final String MODULE_PALETTE = "Module Palette";
  public static final String CIRCULAR_OUTLINED_AND_EMBOSSED = "Circular outlined and embossed";
  public static final String INSPECTOR_SECTION = "Inspector Section";
  public static final String POPUP_INSERT_INNER = "Popup insert (inner)";
  public static final String POPUP_INSERT_OUTER = "Popup insert (outer)";
  public static final String ACTIVATION_STATUS_RED = "Activation Status Red";
  public static final String ACTIVATION_STATUS_YELLOW = "Activation Status Yellow";
  public static final String ACTIVATION_STATUS_GREEN = "Activation Status Green";

  /**
   * The order matters: the styles must exist before afterConstruction runs, and the invariant is
   * checked only after construction is complete. parentTheme must be non-null, since
   * initBorderTheme reads its ColorStyles straight away.
   */
  public static BorderTheme create(WidgetTheme parentTheme)
  {
    BorderTheme object = new BorderTheme();
    object.initBorderTheme(parentTheme);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  /**
   * Protected, so instances come from create or from BorderThemeClass.allocate; a bare instance
   * has not had initBorderTheme run.
   */
  protected BorderTheme() { }

  /**
   * Changes the DIP scaling policy for the line width of an already registered style, so
   * borderName must match a style added by initBorderTheme. Borders of any other class are left
   * unchanged. The rounded-corners class is tested first, so its own setter is used when the
   * border is of that class.
   */
  private void setLineScalingPolicy(String borderName, DipScalingPolicy policy) {
    BorderStyle borderStyle = getBorderByName(borderName);
    Border border = borderStyle.getBorder();
    if (border instanceof RectangularSolidBorderWithRoundedCorners) {
      ((RectangularSolidBorderWithRoundedCorners)border).setLineWidthDipScalingPolicy(policy);
    } else if (border instanceof RectangularSolidBorder) {
      ((RectangularSolidBorder)border).setLineWidthDipScalingPolicy(policy);
    }
  }

  /**
   * Registers the styles in a fixed sequence. Since getBorderByName returns the first match, a
   * later style that reused an existing name would never be found. For createSolid, the third
   * argument is the slot the popup-insert styles fill from the RADIUS constants and the fourth the
   * slot they fill from the LINE_WIDTH constants. For example, MAIN_PANEL gets 4.0 and 2.0, while
   * STROKELESS_MAIN_PANEL gets 4.0 and 0.0.
   */
  protected void initBorderTheme(WidgetTheme parentTheme)
  {
    // Runs before any style is added; in BorderThemeBase this method is final and empty.
    initBorderThemeProperties();

    // Every non-constant color below is read from this one ColorStyles object of the parent theme.
    ColorStyles colorTheme = parentTheme.getColorStyles();

    float buttonRoundedCornerSize = 4.0F;
    float displayRoundedCornerSize = 4.0F;
    float panelCornerSize = 4.0F;
    float bigRoundedCornerSize = 8.0F;
    float panelStroke = 2.0F;
    // The dialog styles use 8.0 where the main panel styles use 4.0. Each focused variant differs
    // from its unfocused one only in using the active panel stroke color.
    addStyle(
      BorderStyle.createSolid(DIALOG, colorTheme.getPanelStrokeColor(), 8.0D, 2.0D));
    addStyle(
      BorderStyle.createSolid(FOCUSED_DIALOG, colorTheme.getActivePanelStrokeColor(), 8.0D, 2.0D));

    addStyle(
      BorderStyle.createSolid(MAIN_PANEL, colorTheme.getPanelStrokeColor(), 4.0D, 2.0D));
    addStyle(
      BorderStyle.createSolid(FOCUSED_MAIN_PANEL, colorTheme.getActivePanelStrokeColor(), 4.0D, 2.0D));

    addStyle(
      BorderStyle.createSolid(STROKELESS_MAIN_PANEL, colorTheme.getTransparentColor(), 4.0D, 0.0D));

    // PANEL_BODY and PANEL_SINK are built with identical arguments. TRACK_HEADER matches them too,
    // except that it uses the createRaised overload without the trailing 4.0.
    addStyle(
      BorderStyle.createRaised(PANEL_BODY, colorTheme.getButtonStrokeColor(), ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 4.0D));

    // createRounded takes only a name and a number: DEVICE uses 8.0, TRACK_GROUP_HEADER 6.0 and
    // DISPLAY 4.0.
    addStyle(
      BorderStyle.createRounded(DEVICE, 8.0D));
    addStyle(
      BorderStyle.createSolid(DARK_ROUNDED_FRAME, colorTheme.getDarkPanelSubframeStrokeColor(), 4.0D, 1.0D));
    addStyle(
      BorderStyle.createRaised(TRACK_HEADER, colorTheme.getButtonStrokeColor(), ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT));
    addStyle(
      BorderStyle.createRounded(TRACK_GROUP_HEADER, 6.0D));
    addStyle(
      BorderStyle.createRaised(PANEL_SINK, colorTheme.getButtonStrokeColor(), ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 4.0D));
    // BUTTON is the only groove style given the knob emboss highlight and shadow colors; every
    // other groove style passes ColorStyle.TRANSPARENT for both.
    addStyle(
      BorderStyle.createGroove(BUTTON, colorTheme.getButtonStrokeColor(), colorTheme.getKnobEmbossHighlightColor(), colorTheme.getKnobEmbossShadowColor(), 4.0D));
    // VIEW_BUTTON and PRESSED_VIEW_BUTTON are identical: the transparent color, 4.0, and a fourth
    // argument of 0.0.
    addStyle(
      BorderStyle.createSolid(VIEW_BUTTON, colorTheme.getTransparentColor(), 4.0D, 0.0D));
    addStyle(
      BorderStyle.createSolid(PRESSED_VIEW_BUTTON, colorTheme.getTransparentColor(), 4.0D, 0.0D));
    addStyle(
      BorderStyle.createGroove(UNSELECTED_ACCORDION_TITLE, colorTheme.getButtonStrokeColor(), ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 0.0D));
    addStyle(
      BorderStyle.createSolid(SELECTED_ACCORDION_TITLE, colorTheme.getButtonStrokeColor(), 0.0D, 1.0D));
    addStyle(
      BorderStyle.createGroove(CIRCULAR_OUTLINED_AND_EMBOSSED, colorTheme.getButtonStrokeColor(), ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 8.5D));
    addStyle(
      BorderStyle.createGroove(PRESSED_BUTTON, colorTheme.getButtonStrokeColor(), ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 4.0D));
    // The three underline styles share the 2.0 argument and differ only in color: transparent when
    // idle, the subtle on color when pressed, and the on color when selected.
    addStyle(
      BorderStyle.createUnderline(UNDERLINE_BUTTON, ColorStyle.TRANSPARENT, 2.0D));
    addStyle(
      BorderStyle.createUnderline(UNDERLINE_BUTTON_PRESSED, colorTheme.getSubtleOnColor(), 2.0D));
    addStyle(
      BorderStyle.createUnderline(UNDERLINE_BUTTON_SELECTED, colorTheme.getOnColor(), 2.0D));

    addStyle(
      BorderStyle.createGroove(TEXT_ENTRY, colorTheme.getButtonStrokeColor(), ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 4.0D));
    addStyle(
      BorderStyle.createRounded(DISPLAY, 4.0D));
    addStyle(
      BorderStyle.createSolid(DISPLAY_SINK, colorTheme.getDisplayBackgroundColor(), 4.0D, 1.0D));

    addStyle(
      BorderStyle.createSolid(MENU, colorTheme.getMenuStrokeColor(), 0.0D, 1.0D));

    // TRANSPARENT, SELECTED_MENU_ITEM and UNSELECTED_MENU_ITEM carry the same color and numbers,
    // so the selected and unselected menu item styles differ only by name.
    addStyle(
      BorderStyle.createSolid(TRANSPARENT, colorTheme.getTransparentColor(), 0.0D, 1.0D));
    addStyle(
      BorderStyle.createSolid(SELECTED_MENU_ITEM, colorTheme.getTransparentColor(), 0.0D, 1.0D));
    addStyle(
      BorderStyle.createSolid(UNSELECTED_MENU_ITEM, colorTheme.getTransparentColor(), 0.0D, 1.0D));

    addStyle(
      BorderStyle.createGroove(SLIDER, colorTheme.getButtonStrokeColor(), ColorStyle.TRANSPARENT, ColorStyle.TRANSPARENT, 4.0D));

    // The scrollbar styles are held in locals before being added, but they are built like the
    // other transparent styles, with 4.0 and a fourth argument of 0.0.
    BorderStyle scrollbarHandleBorderStyle = BorderStyle.createSolid(
      SCROLLBAR_HANDLE, 
      colorTheme.getTransparentColor(), 
      4.0D, 0.0D);
    addStyle(scrollbarHandleBorderStyle);

    BorderStyle scrollbarSinkBorderStyle = BorderStyle.createSolid(
      SCROLLBAR_SINK, 
      colorTheme.getTransparentColor(), 
      4.0D, 0.0D);
    addStyle(scrollbarSinkBorderStyle);

    // TOOLTIP looks up its color by name through getStyleWithName with ColorStyles.TOOLTIP_STROKE,
    // rather than through a dedicated getter.
    addStyle(
      BorderStyle.createSolid(TOOLTIP, colorTheme.getStyleWithName(ColorStyles.TOOLTIP_STROKE), 0.0D, 1.0D));
    // createRectangularSolid and createCircularSolid take only the name; INSPECTOR_SECTION uses
    // the same factory as RECTANGULAR.
    addStyle(
      BorderStyle.createRectangularSolid(RECTANGULAR));
    addStyle(
      BorderStyle.createCircularSolid(CIRCULAR));
    addStyle(
      BorderStyle.createSolid(ROUNDED, colorTheme.getTransparentColor(), 4.0D, 1.0D));
    addStyle(
      BorderStyle.createSolid(INNER_ROUNDED, colorTheme.getTransparentColor(), 3.0D, 1.0D));
    addStyle(
      BorderStyle.createSolid(PILL, colorTheme.getTransparentColor(), 4.0D, 1.0D));

    addStyle(
      BorderStyle.createSolid(MODULE_PALETTE, colorTheme.getPanelBodyColor(), 4.0D, 2.0D));
    addStyle(
      BorderStyle.createSolid(STROKELESS_BUTTON, colorTheme.getTransparentColor(), 2.0D, 1.0D));
    addStyle(
      BorderStyle.createSolid(ACTION_BUTTON, colorTheme.getTransparentColor(), 10.0D, 1.0D));
    addStyle(
      BorderStyle.createRectangularSolid(INSPECTOR_SECTION));
    // The int constants at the end of the class widen to double here: the inner style gets 11 and
    // 3, and the outer style gets 12 and 1.
    addStyle(
      BorderStyle.createSolid(POPUP_INSERT_INNER, colorTheme.getPopupInsertInnerStrokeColor(), POPUP_INSERT_INNER_RADIUS, POPUP_INSERT_INNER_LINE_WIDTH));
    addStyle(
      BorderStyle.createSolid(POPUP_INSERT_OUTER, colorTheme.getPopupInsertOuterStrokeColor(), POPUP_INSERT_OUTER_RADIUS, POPUP_INSERT_OUTER_LINE_WIDTH));
    addStyle(
      BorderStyle.createSolid(ACTIVATION_STATUS_RED, colorTheme.getActivationRedColor(), 0.0D, 1.0D));
    addStyle(
      BorderStyle.createSolid(ACTIVATION_STATUS_YELLOW, colorTheme.getActivationYellowColor(), 0.0D, 1.0D));
    addStyle(
      BorderStyle.createSolid(ACTIVATION_STATUS_GREEN, colorTheme.getActivationGreenColor(), 0.0D, 1.0D));
  }

  /**
   * Does a linear scan over getStyles, so the cost grows with the number of styles. Matching uses
   * equalsIgnoreCase, so "main panel" finds the MAIN_PANEL style. The first match wins, and null
   * is returned when nothing matches. A null name matches nothing, because equalsIgnoreCase
   * returns false for a null argument.
   */
  @Override
  public BorderStyle getBorderByName(String name)
  {
    for (BorderStyle borderStyle : getStyles()) {
      if (borderStyle.getName().equalsIgnoreCase(name)) {
        return borderStyle;
      }
    }
    return null;
  }

  public BorderStyle getFocusedDialogBorder()
  {
    return getBorderByName(FOCUSED_DIALOG);
  }

  public BorderStyle getDialogBorder()
  {
    return getBorderByName(DIALOG);
  }

  public BorderStyle getMainPanelBorder()
  {
    return getBorderByName(MAIN_PANEL);
  }

  public BorderStyle getFocusedMainPanelBorder()
  {
    return getBorderByName(FOCUSED_MAIN_PANEL);
  }

  public BorderStyle getPanelBodyBorder()
  {
    return getBorderByName(PANEL_BODY);
  }

  /**
   * Returns the same style as getPanelBodyBorder, since both are keyed by PANEL_BODY.
   */
  public BorderStyle getGroupPanelBorder()
  {
    return getBorderByName(PANEL_BODY);
  }

  public BorderStyle getPanelSinkBorder()
  {
    return getBorderByName(PANEL_SINK);
  }

  public BorderStyle getTrackHeaderBorder()
  {
    return getBorderByName(TRACK_HEADER);
  }

  public BorderStyle getModulePaletteBorder()
  {
    return getBorderByName(MODULE_PALETTE);
  }

  public BorderStyle getDeviceBorder()
  {
    return getBorderByName(DEVICE);
  }

  public BorderStyle getDarkRoundedFrameBorder()
  {
    return getBorderByName(DARK_ROUNDED_FRAME);
  }

  public BorderStyle getButtonBorder()
  {
    return getBorderByName(BUTTON);
  }

  public BorderStyle getViewButtonBorder()
  {
    return getBorderByName(VIEW_BUTTON);
  }

  public BorderStyle getPressedButtonBorder()
  {
    return getBorderByName(PRESSED_BUTTON);
  }

  public BorderStyle getPressedViewButtonBorder()
  {
    return getBorderByName(PRESSED_VIEW_BUTTON);
  }

  public BorderStyle getTransparentBorder()
  {
    return getBorderByName(TRANSPARENT);
  }

  public BorderStyle getMenuBorder()
  {
    return getBorderByName(MENU);
  }

  public BorderStyle getSelectedMenuItemBorder()
  {
    return getBorderByName(SELECTED_MENU_ITEM);
  }

  public BorderStyle getUnselectedMenuItemBorder()
  {
    return getBorderByName(UNSELECTED_MENU_ITEM);
  }

  public BorderStyle getTextEntryBorder()
  {
    return getBorderByName(TEXT_ENTRY);
  }

  public BorderStyle getDisplayBorder()
  {
    return getBorderByName(DISPLAY);
  }

  public BorderStyle getDisplaySinkBorder()
  {
    return getBorderByName(DISPLAY_SINK);
  }

  public BorderStyle getSliderBorder()
  {
    return getBorderByName(SLIDER);
  }

  public BorderStyle getScrollbarSinkBorder()
  {
    return getBorderByName(SCROLLBAR_SINK);
  }

  public BorderStyle getScrollbarHandleBorder()
  {
    return getBorderByName(SCROLLBAR_HANDLE);
  }

  public BorderStyle getRectangularBorder()
  {
    return getBorderByName(RECTANGULAR);
  }

  public BorderStyle getCircularBorder()
  {
    return getBorderByName(CIRCULAR);
  }

  public BorderStyle getRoundedBorder()
  {
    return getBorderByName(ROUNDED);
  }

  public BorderStyle getTrackGroupHeaderBorder()
  {
    return getBorderByName(TRACK_GROUP_HEADER);
  }

  public BorderStyle getStrokelessMainPanel()
  {
    return getBorderByName(STROKELESS_MAIN_PANEL);
  }

  public BorderStyle getInnerRoundedBorder()
  {
    return getBorderByName(INNER_ROUNDED);
  }

  public BorderStyle getInspectorSectionBorder()
  {
    return getBorderByName(INSPECTOR_SECTION);
  }

  /**
   * The three activation status styles differ only in color, each using its own activation color
   * with 0.0 and 1.0.
   */
  public BorderStyle getRedActivationStatusBorder() {
    return getBorderByName(ACTIVATION_STATUS_RED);
  }

  public BorderStyle getYellowActivationStatusBorder() {
    return getBorderByName(ACTIVATION_STATUS_YELLOW);
  }

  public BorderStyle getGreenActivationStatusBorder() {
    return getBorderByName(ACTIVATION_STATUS_GREEN);
  }

  /**
   * POPUP_INSERT_OUTER_LINE_WIDTHS is derived as 3 + 1 = 4, and POPUP_INSERT_OUTER_RADIUS as 11 +
   * 1 = 12. Changing an inner value therefore also moves the derived ones and the outer style
   * built from them.
   */
  public static final int POPUP_INSERT_INNER_LINE_WIDTH = 3;
  public static final int POPUP_INSERT_OUTER_LINE_WIDTH = 1;
  public static final int POPUP_INSERT_OUTER_LINE_WIDTHS = POPUP_INSERT_INNER_LINE_WIDTH + POPUP_INSERT_OUTER_LINE_WIDTH;
  public static final int POPUP_INSERT_INNER_RADIUS = 11;
  public static final int POPUP_INSERT_OUTER_RADIUS = POPUP_INSERT_INNER_RADIUS + 1;
}
