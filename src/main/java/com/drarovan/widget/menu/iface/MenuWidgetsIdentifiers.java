/*
 * Holds the numeric ids and string names for a set of menu widget classes and their properties,
 * grouped into one nested constant holder per widget class. Each holder gives a CLASS_ID, a
 * CLASS_NAME, and a FULL_CLASS_NAME that is always "menu_widgets." followed by CLASS_NAME. Some
 * holders also give pairs of property ids and names. The code has no methods and no state beyond
 * these compile-time constants.
 */
package com.drarovan.widget.menu.iface;

/**
 * Class ids in this file are all different, and so are property ids. Property names such as
 * "text", "is_highlighted" and "is_popup_menu_shown" appear in more than one holder, so only the
 * id tells them apart across classes.
 */
public final class MenuWidgetsIdentifiers 
{
  /**
   * Declares only the class identity and no property ids.
   */
  public static final class MenuBarWidgetIds {
    public static final int CLASS_ID = 2291;
    public static final String CLASS_NAME = "menu_bar_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_bar_widget";

  }

  /**
   * Uses 2290, the lowest class id here, even though it is declared after the 2291 holder.
   * Declaration order does not follow numeric order, so check the values themselves before picking
   * a new id.
   */
  public static final class MenuSeparatorWidgetIds {
    public static final int CLASS_ID = 2290;
    public static final String CLASS_NAME = "menu_separator_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_separator_widget";

  }

  /**
   * Its property ids run without a gap from 8267 to 8277. That range starts the property id
   * sequence that the later holders continue.
   */
  public static final class MenuItemWidgetIds {
    public static final int CLASS_ID = 2293;
    public static final String CLASS_NAME = "menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_item_widget";
    /**
     * The name "text" is also used in MenuSeparatorTitleWidgetIds, but with id 8293.
     */
    public static final int TEXT_ID = 8267;
    public static final String TEXT_NAME = "text";
    public static final int DESCRIPTION_ID = 8268;
    public static final String DESCRIPTION_NAME = "description";
    /**
     * The name "is_highlighted" also appears in PullDownMenuWidgetIds, with id 8288.
     */
    public static final int IS_HIGHLIGHTED_ID = 8269;
    public static final String IS_HIGHLIGHTED_NAME = "is_highlighted";
    public static final int ICON_NAME_ID = 8270;
    public static final String ICON_NAME_NAME = "icon_name";
    public static final int ACTION_ID = 8271;
    public static final String ACTION_NAME = "action";
    public static final int ICON_COLOR_ID = 8272;
    public static final String ICON_COLOR_NAME = "icon_color";
    public static final int ICON_FRAME_COLOR_ID = 8273;
    public static final String ICON_FRAME_COLOR_NAME = "icon_frame_color";
    public static final int KEYBOARD_SHORTCUT_ID = 8274;
    public static final String KEYBOARD_SHORTCUT_NAME = "keyboard_shortcut";
    public static final int LAYOUT_TYPE_ID = 8275;
    public static final String LAYOUT_TYPE_NAME = "layout_type";
    /**
     * INVOKE (8276) and INVOKED (8277) have neighbouring ids but are separate properties with
     * different names.
     */
    public static final int INVOKE_ID = 8276;
    public static final String INVOKE_NAME = "invoke";
    public static final int INVOKED_ID = 8277;
    public static final String INVOKED_NAME = "invoked";

  }

  /**
   * Its property ids 8278 to 8280 follow straight on from the last MenuItemWidgetIds id, 8277.
   */
  public static final class MenuWidgetIds {
    public static final int CLASS_ID = 2294;
    public static final String CLASS_NAME = "menu_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_widget";
    /**
     * The same name is used in PopupMenuButtonWidgetIds with id 8285, so look up this property by
     * id.
     */
    public static final int IS_POPUP_MENU_SHOWN_ID = 8278;
    public static final String IS_POPUP_MENU_SHOWN_NAME = "is_popup_menu_shown";
    public static final int SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_ID = 8279;
    public static final String SHOULD_CLOSE_WHEN_MENU_ITEM_CHOSEN_NAME = "should_close_when_menu_item_chosen";
    public static final int STYLE_ID = 8280;
    public static final String STYLE_NAME = "style";

  }

  public static final class ActionMenuItemWidgetIds {
    public static final int CLASS_ID = 2295;
    public static final String CLASS_NAME = "action_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.action_menu_item_widget";
    public static final int SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ID = 8281;
    public static final String SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_NAME = "should_perform_click_on_drag_and_hover";

  }

  public static final class MenuBarItemWidgetIds {
    public static final int CLASS_ID = 2296;
    public static final String CLASS_NAME = "menu_bar_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_bar_item_widget";
    public static final int NAME_ID = 8282;
    public static final String NAME_NAME = "name";

  }

  /**
   * Its class id is 2298, yet it is declared before the 2297 holder. Its property ids 8284 to 8286
   * come after the 8283 used by SubMenuItemWidgetIds.
   */
  public static final class PopupMenuButtonWidgetIds {
    public static final int CLASS_ID = 2298;
    public static final String CLASS_NAME = "popup_menu_button_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.popup_menu_button_widget";
    public static final int SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ID = 8284;
    public static final String SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_NAME = "should_close_popup_menu_when_menu_item_chosen";
    public static final int IS_POPUP_MENU_SHOWN_ID = 8285;
    public static final String IS_POPUP_MENU_SHOWN_NAME = "is_popup_menu_shown";
    public static final int SHOULD_RECREATE_MENU_ON_CLICK_ID = 8286;
    public static final String SHOULD_RECREATE_MENU_ON_CLICK_NAME = "should_recreate_menu_on_click";

  }

  /**
   * Has a single property id, 8283, which sits between MenuBarItemWidgetIds' 8282 and
   * PopupMenuButtonWidgetIds' 8284.
   */
  public static final class SubMenuItemWidgetIds {
    public static final int CLASS_ID = 2297;
    public static final String CLASS_NAME = "sub_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.sub_menu_item_widget";
    public static final int SUB_MENU_ID = 8283;
    public static final String SUB_MENU_NAME = "sub_menu";

  }

  public static final class CheckMenuItemWidgetIds {
    public static final int CLASS_ID = 2299;
    public static final String CLASS_NAME = "check_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.check_menu_item_widget";

  }

  /**
   * Its class id 4682 lies outside the 2290 to 2309 span that every other holder here uses.
   */
  public static final class MultiLineTextEditPopupWidgetIds {
    public static final int CLASS_ID = 4682;
    public static final String CLASS_NAME = "multi_line_text_edit_popup_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.multi_line_text_edit_popup_widget";

  }

  /**
   * Property ids 8287 and 8288 come next after PopupMenuButtonWidgetIds' 8286.
   */
  public static final class PullDownMenuWidgetIds {
    public static final int CLASS_ID = 2300;
    public static final String CLASS_NAME = "pull_down_menu_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.pull_down_menu_widget";
    public static final int MENU_ID = 8287;
    public static final String MENU_NAME = "menu";
    public static final int IS_HIGHLIGHTED_ID = 8288;
    public static final String IS_HIGHLIGHTED_NAME = "is_highlighted";

  }

  public static final class RadioMenuItemWidgetIds {
    public static final int CLASS_ID = 2301;
    public static final String CLASS_NAME = "radio_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.radio_menu_item_widget";

  }

  public static final class LabelMenuItemWidgetIds {
    public static final int CLASS_ID = 2302;
    public static final String CLASS_NAME = "label_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.label_menu_item_widget";

  }

  public static final class ActionSubMenuItemWidgetIds {
    public static final int CLASS_ID = 2304;
    public static final String CLASS_NAME = "action_sub_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.action_sub_menu_item_widget";

  }

  /**
   * Its class id is 2303, yet it is declared after the 2304 holder. Its two property ids, 8289 and
   * 8290, carry the property sequence forward.
   */
  public static final class ToggleMenuItemWidgetIds {
    public static final int CLASS_ID = 2303;
    public static final String CLASS_NAME = "toggle_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.toggle_menu_item_widget";
    public static final int IS_SELECTED_ID = 8289;
    public static final String IS_SELECTED_NAME = "is_selected";
    public static final int IS_MIXED_ID = 8290;
    public static final String IS_MIXED_NAME = "is_mixed";

  }

  /**
   * Property ids 8291 and 8292 follow directly after ToggleMenuItemWidgetIds' 8290.
   */
  public static final class RadioMenuWidgetIds {
    public static final int CLASS_ID = 2305;
    public static final String CLASS_NAME = "radio_menu_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.radio_menu_widget";
    public static final int SELECTED_CHOICE_ID = 8291;
    public static final String SELECTED_CHOICE_NAME = "selected_choice";
    public static final int CHOICES_ID = 8292;
    public static final String CHOICES_NAME = "choices";

  }

  public static final class MenuPanelWidgetIds {
    public static final int CLASS_ID = 2306;
    public static final String CLASS_NAME = "menu_panel_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_panel_widget";

  }

  public static final class MenuSeparatorTitleWidgetIds {
    public static final int CLASS_ID = 2307;
    public static final String CLASS_NAME = "menu_separator_title_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_separator_title_widget";
    /**
     * 8293 is the highest property id in this file, so the next free id above the whole sequence
     * is 8294.
     */
    public static final int TEXT_ID = 8293;
    public static final String TEXT_NAME = "text";

  }

  public static final class TextEditPopupWidgetIds {
    public static final int CLASS_ID = 2308;
    public static final String CLASS_NAME = "text_edit_popup_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.text_edit_popup_widget";

  }

  /**
   * 2309 is the highest class id in the 2290 block.
   */
  public static final class MenuItemProviderCellWidgetIds {
    public static final int CLASS_ID = 2309;
    public static final String CLASS_NAME = "menu_item_provider_cell_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.menu_item_provider_cell_widget";

  }

}
