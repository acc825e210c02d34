/*
 * Gives each widget and action type in the base_widgets group a fixed int id and a string name,
 * and gives each of its members the same pair. Each nested holder carries CLASS_ID, CLASS_NAME and
 * FULL_CLASS_NAME, then one _ID/_NAME pair per member. The string name is always the constant's
 * stem in lower snake case. Every field is a static final primitive or String set from a literal,
 * so these are compile-time constants: Java copies their values into any class that reads them at
 * compile time, and those readers must be recompiled after a value here changes. No int value
 * repeats anywhere in the file, but several string names appear in more than one holder.
 */
package com.drarovan.widget.base.iface;

/**
 * Serves only as a namespace for the nested holders and declares no fields of its own. Class ids
 * lie in 2081 to 2128 or between 3288 and 4288, while every member id is 7583 or higher, so no
 * class id equals a member id. Because the ints are compile-time constants they can be used
 * directly as switch case labels.
 */
public final class BaseWidgetsIdentifiers
{
	/**
	 * The member ids are not consecutive. They run 7662, 7663, 7665, 7666 and then 13635, so code
	 * has to name each constant rather than count up from the first one.
	 */
	public static final class RenamableCellWidgetIds
	{
		/**
		 * The private no-argument constructor is the only constructor, so nothing outside this
		 * holder can create it with new. The holder is used only through its static fields, and
		 * every nested holder below repeats this pattern.
		 */
		private RenamableCellWidgetIds ()
		{
		}

		/**
		 * All CLASS_ID values in the file share one number space. No other holder uses 2101, and a
		 * new holder must take a number that no CLASS_ID or member id here already uses.
		 */
		public static final int CLASS_ID = 2101;
		public static final String CLASS_NAME = "renamable_cell_widget";
		/**
		 * In every holder, FULL_CLASS_NAME is base_widgets. followed by CLASS_NAME; here that is
		 * base_widgets. plus renamable_cell_widget. Neither value is built from the other, so
		 * editing one means editing the other by hand.
		 */
		public static final String FULL_CLASS_NAME = "base_widgets.renamable_cell_widget";

		/**
		 * Each member is declared as an adjacent _ID/_NAME pair. The string is the constant's stem
		 * lower-cased, so RENAME_ON_DOUBLECLICK gives rename_on_doubleclick, with no underscore
		 * added inside doubleclick.
		 */
		public static final int RENAME_ON_DOUBLECLICK_ID = 7662;
		public static final String RENAME_ON_DOUBLECLICK_NAME = "rename_on_doubleclick";
		public static final int RENAME_ON_CLICK_ID = 7663;
		public static final String RENAME_ON_CLICK_NAME = "rename_on_click";
		public static final int IS_VERTICAL_ID = 7665;
		public static final String IS_VERTICAL_NAME = "is_vertical";
		/**
		 * At 13635 this id lies far from its siblings in the 7662 to 7666 run. A holder's member
		 * ids therefore need not form one block; the only rule is that they are unique across the
		 * file.
		 */
		public static final int IS_MULTI_LINE_ID = 13635;
		public static final String IS_MULTI_LINE_NAME = "is_multi_line";
		public static final int SHOW_RENAME_POPUP_ID = 7666;
		public static final String SHOW_RENAME_POPUP_NAME = "show_rename_popup";
	}

	/**
	 * This holder has a single member pair, and its id 7652 sits between TopLevelWidgetIds' last
	 * id, 7651, and ActionIds' first id, 7653.
	 */
	public static final class SimpleMessageDialogWidgetIds
	{
		private SimpleMessageDialogWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2098;
		public static final String CLASS_NAME = "simple_message_dialog_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.simple_message_dialog_widget";

		public static final int MESSAGE_ID = 7652;
		public static final String MESSAGE_NAME = "message";
	}

	/**
	 * This holder carries only the three class-level constants and no member pairs, as do several
	 * later holders such as CellWidgetIds and BorderWidgetIds.
	 */
	public static final class GlassPaneWidgetIds
	{
		private GlassPaneWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2126;
		public static final String CLASS_NAME = "glass_pane_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.glass_pane_widget";

	}

	/**
	 * Both the class id 3379 and the member ids 10040 and 10041 lie outside the main blocks that
	 * most holders use, 2081 to 2128 for classes and 7583 to 7735 for members.
	 */
	public static final class InteractionDescriptionsWidgetIds
	{
		private InteractionDescriptionsWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3379;
		public static final String CLASS_NAME = "interaction_descriptions_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.interaction_descriptions_widget";

		/**
		 * These two ids are consecutive, 10040 then 10041, and they follow declaration order.
		 */
		public static final int CURRENT_HOVER_INFO_LABEL_ID = 10040;
		public static final String CURRENT_HOVER_INFO_LABEL_NAME = "current_hover_info_label";
		public static final int CURRENT_HOVER_INFO_DESCRIPTION_ID = 10041;
		public static final String CURRENT_HOVER_INFO_DESCRIPTION_NAME = "current_hover_info_description";
	}

	/**
	 * Only identity constants are declared here. Other holders whose names end in cell_widget
	 * share none of their ids with this one.
	 */
	public static final class CellWidgetIds
	{
		private CellWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2125;
		public static final String CLASS_NAME = "cell_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.cell_widget";

	}

	/**
	 * Class id 2127 and member id 7727 are each one below StandardDialogWidgetIds' 2128 and 7728.
	 */
	public static final class ColorTransformingCellWidgetIds
	{
		private ColorTransformingCellWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2127;
		public static final String CLASS_NAME = "color_transforming_cell_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.color_transforming_cell_widget";

		public static final int SHOULD_TRANSFORM_ID = 7727;
		public static final String SHOULD_TRANSFORM_NAME = "should_transform";
	}

	/**
	 * The five member ids run from 7620 to 7624 with no gap, in the order left, right, top,
	 * bottom, then ignore_border_margins.
	 */
	public static final class BorderedCellWidgetIds
	{
		private BorderedCellWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2091;
		public static final String CLASS_NAME = "bordered_cell_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.bordered_cell_widget";

		public static final int LEFT_MARGIN_ID = 7620;
		public static final String LEFT_MARGIN_NAME = "left_margin";
		public static final int RIGHT_MARGIN_ID = 7621;
		public static final String RIGHT_MARGIN_NAME = "right_margin";
		public static final int TOP_MARGIN_ID = 7622;
		public static final String TOP_MARGIN_NAME = "top_margin";
		public static final int BOTTOM_MARGIN_ID = 7623;
		public static final String BOTTOM_MARGIN_NAME = "bottom_margin";
		public static final int IGNORE_BORDER_MARGINS_ID = 7624;
		public static final String IGNORE_BORDER_MARGINS_NAME = "ignore_border_margins";
	}

	/**
	 * Declaration order differs from numeric order here. IS_HORIZONTAL_ID is listed first yet has
	 * 10429, the highest id in the holder, while ARROW_SIZE_ID has the lowest, 10425. Sorting
	 * these pairs by id would put is_horizontal last.
	 */
	public static final class ArrowWidgetIds
	{
		private ArrowWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3467;
		public static final String CLASS_NAME = "arrow_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.arrow_widget";

		/**
		 * The remaining four ids follow declaration order, from 10425 for arrow_size up to 10428
		 * for arrow_color.
		 */
		public static final int IS_HORIZONTAL_ID = 10429;
		public static final String IS_HORIZONTAL_NAME = "is_horizontal";
		public static final int ARROW_SIZE_ID = 10425;
		public static final String ARROW_SIZE_NAME = "arrow_size";
		public static final int SHOULD_HAVE_ARROW_AT_START_ID = 10426;
		public static final String SHOULD_HAVE_ARROW_AT_START_NAME = "should_have_arrow_at_start";
		public static final int SHOULD_HAVE_ARROW_AT_END_ID = 10427;
		public static final String SHOULD_HAVE_ARROW_AT_END_NAME = "should_have_arrow_at_end";
		public static final int ARROW_COLOR_ID = 10428;
		public static final String ARROW_COLOR_NAME = "arrow_color";
	}

	/**
	 * The first two member ids are adjacent, 7678 and 7679, but the third, 14295, is far above
	 * them.
	 */
	public static final class TruncatingTextLabelWidgetIds
	{
		private TruncatingTextLabelWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2107;
		public static final String CLASS_NAME = "truncating_text_label_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.truncating_text_label_widget";

		public static final int TEXT_TRUNCATION_MODE_ID = 7678;
		public static final String TEXT_TRUNCATION_MODE_NAME = "text_truncation_mode";
		public static final int MIN_VISIBLE_CHARS_ID = 7679;
		public static final String MIN_VISIBLE_CHARS_NAME = "min_visible_chars";
		public static final int SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_ID = 14295;
		public static final String SHOULD_SHOW_TOOLTIP_FOR_TRUNCATED_TEXT_NAME = "should_show_tooltip_for_truncated_text";
	}

	/**
	 * LAYOUT_SCALING_FACTOR_NAME here equals TopLevelWidgetIds.LAYOUT_SCALING_FACTOR_NAME, but the
	 * ids differ, 10362 against 7648. The string alone therefore cannot tell which holder a member
	 * belongs to; the int can.
	 */
	public static final class ScalingFactorOverrideCellWidgetIds
	{
		private ScalingFactorOverrideCellWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3459;
		public static final String CLASS_NAME = "scaling_factor_override_cell_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.scaling_factor_override_cell_widget";

		public static final int LAYOUT_SCALING_FACTOR_ID = 10362;
		public static final String LAYOUT_SCALING_FACTOR_NAME = "layout_scaling_factor";
		public static final int SCALE_RATIO_TO_PARENT_ID = 10363;
		public static final String SCALE_RATIO_TO_PARENT_NAME = "scale_ratio_to_parent";
	}

	/**
	 * The member name action is also ProxyActionIds.ACTION_NAME and is the same text as
	 * ActionIds.CLASS_NAME. Their ints are 7629, 7688 and 2099, and only the ints keep the three
	 * apart.
	 */
	public static final class PinnableActionIds
	{
		private PinnableActionIds ()
		{
		}

		public static final int CLASS_ID = 2093;
		public static final String CLASS_NAME = "pinnable_action";
		public static final String FULL_CLASS_NAME = "base_widgets.pinnable_action";

		public static final int ACTION_ID = 7629;
		public static final String ACTION_NAME = "action";
		/**
		 * 7630 follows ACTION_ID's 7629 directly.
		 */
		public static final int IS_PINNED_ID = 7630;
		public static final String IS_PINNED_NAME = "is_pinned";
	}

	/**
	 * This holder has one member pair, with id 12373, which lies outside the 7583 to 7735 block.
	 */
	public static final class GradientWidgetIds
	{
		private GradientWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2115;
		public static final String CLASS_NAME = "gradient_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.gradient_widget";

		public static final int IS_RADIAL_ID = 12373;
		public static final String IS_RADIAL_NAME = "is_radial";
	}

	/**
	 * Two consecutive member ids, 7688 and 7689, in declaration order.
	 */
	public static final class ProxyActionIds
	{
		private ProxyActionIds ()
		{
		}

		public static final int CLASS_ID = 2114;
		public static final String CLASS_NAME = "proxy_action";
		public static final String FULL_CLASS_NAME = "base_widgets.proxy_action";

		public static final int ACTION_ID = 7688;
		public static final String ACTION_NAME = "action";
		public static final int DEFAULT_ACTION_ID = 7689;
		public static final String DEFAULT_ACTION_NAME = "default_action";
	}

	/**
	 * Only identity constants are declared here, with class id 2120.
	 */
	public static final class QuantizedVertClippingWidgetIds
	{
		private QuantizedVertClippingWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2120;
		public static final String CLASS_NAME = "quantized_vert_clipping_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.quantized_vert_clipping_widget";

	}

	/**
	 * The member name here is plain color, which is distinct from the icon_color and text_color
	 * names that other holders declare. Its id is 11498.
	 */
	public static final class PreviewImageWidgetIds
	{
		private PreviewImageWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3912;
		public static final String CLASS_NAME = "preview_image_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.preview_image_widget";

		public static final int COLOR_ID = 11498;
		public static final String COLOR_NAME = "color";
	}

	/**
	 * The name title appears in four holders: this one and WindowWidgetIds, DialogWidgetIds and
	 * WindowPaneTitleWidgetIds. Their ids are 7676, 7699, 7690 and 7696.
	 */
	public static final class PinnableActionGroupIds
	{
		private PinnableActionGroupIds ()
		{
		}

		public static final int CLASS_ID = 2106;
		public static final String CLASS_NAME = "pinnable_action_group";
		public static final String FULL_CLASS_NAME = "base_widgets.pinnable_action_group";

		public static final int TITLE_ID = 7676;
		public static final String TITLE_NAME = "title";
		/**
		 * PINNABLE_ACTIONS_NAME has the same text, pinnable_actions, as
		 * PinnableActionsIds.CLASS_NAME, so one string serves here as a member name and there as a
		 * class name.
		 */
		public static final int PINNABLE_ACTIONS_ID = 7677;
		public static final String PINNABLE_ACTIONS_NAME = "pinnable_actions";
	}

	/**
	 * Member ids run from 7643 to 7651, but no constant here has 7649. That is why
	 * USER_INTERACTION_MODE_IS_TOUCH_ID is 7650 rather than one above LAYOUT_SCALING_FACTOR_ID's
	 * 7648.
	 */
	public static final class TopLevelWidgetIds
	{
		private TopLevelWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2097;
		public static final String CLASS_NAME = "top_level_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.top_level_widget";

		public static final int CAN_BLOCK_EVENTS_ID = 7643;
		public static final String CAN_BLOCK_EVENTS_NAME = "can_block_events";
		public static final int MONITOR_CONFIGURATION_ID = 7644;
		public static final String MONITOR_CONFIGURATION_NAME = "monitor_configuration";
		public static final int NORMAL_SCALING_FACTOR_ID = 7645;
		public static final String NORMAL_SCALING_FACTOR_NAME = "normal_scaling_factor";
		public static final int TOUCH_SCALING_FACTOR_ID = 7646;
		public static final String TOUCH_SCALING_FACTOR_NAME = "touch_scaling_factor";
		public static final int IS_IN_TOUCH_MODE_ID = 7647;
		public static final String IS_IN_TOUCH_MODE_NAME = "is_in_touch_mode";
		public static final int LAYOUT_SCALING_FACTOR_ID = 7648;
		public static final String LAYOUT_SCALING_FACTOR_NAME = "layout_scaling_factor";
		public static final int USER_INTERACTION_MODE_IS_TOUCH_ID = 7650;
		public static final String USER_INTERACTION_MODE_IS_TOUCH_NAME = "user_interaction_mode_is_touch";
		public static final int LAYOUT_CHANGED_ID = 7651;
		public static final String LAYOUT_CHANGED_NAME = "layout_changed";
	}

	/**
	 * Only identity constants are declared here, with class id 2104.
	 */
	public static final class CustomWindowDecorationsLayoutWidgetIds
	{
		private CustomWindowDecorationsLayoutWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2104;
		public static final String CLASS_NAME = "custom_window_decorations_layout_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.custom_window_decorations_layout_widget";

	}

	/**
	 * Only identity constants are declared here. The class id is 3388, outside the 2081 to 2128
	 * block.
	 */
	public static final class DraggableCellWidgetIds
	{
		private DraggableCellWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3388;
		public static final String CLASS_NAME = "draggable_cell_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.draggable_cell_widget";

	}

	/**
	 * The six ids run consecutively from 7631 to 7636. IconTextLabelWidgetIds continues at 7637
	 * and reuses the names icon_name, icon_color and icon_frame_color, but each holder has its own
	 * ids, for example 7631 here against 7637 there for icon_name.
	 */
	public static final class IconWidgetIds
	{
		private IconWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2095;
		public static final String CLASS_NAME = "icon_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.icon_widget";

		public static final int ICON_NAME_ID = 7631;
		public static final String ICON_NAME_NAME = "icon_name";
		public static final int ICON_COLOR_STYLE_ID = 7632;
		public static final String ICON_COLOR_STYLE_NAME = "icon_color_style";
		public static final int ICON_FRAME_COLOR_STYLE_ID = 7633;
		public static final String ICON_FRAME_COLOR_STYLE_NAME = "icon_frame_color_style";
		public static final int ICON_COLOR_ID = 7634;
		public static final String ICON_COLOR_NAME = "icon_color";
		public static final int ICON_FRAME_COLOR_ID = 7635;
		public static final String ICON_FRAME_COLOR_NAME = "icon_frame_color";
		public static final int ICON_SCALE_ID = 7636;
		public static final String ICON_SCALE_NAME = "icon_scale";
	}

	/**
	 * This is the largest holder. Its ids run unbroken from 7699 to 7715, plus
	 * SHOULD_ACTIVATE_WHEN_SHOWN_ID at 11283, which is declared third but numbered far above the
	 * rest.
	 */
	public static final class WindowWidgetIds
	{
		private WindowWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2121;
		public static final String CLASS_NAME = "window_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.window_widget";

		public static final int TITLE_ID = 7699;
		public static final String TITLE_NAME = "title";
		public static final int OWNER_ID = 7700;
		public static final String OWNER_NAME = "owner";
		public static final int SHOULD_ACTIVATE_WHEN_SHOWN_ID = 11283;
		public static final String SHOULD_ACTIVATE_WHEN_SHOWN_NAME = "should_activate_when_shown";
		public static final int SHOULD_HIDE_WHEN_CLOSE_REQUESTED_ID = 7701;
		public static final String SHOULD_HIDE_WHEN_CLOSE_REQUESTED_NAME = "should_hide_when_close_requested";
		public static final int SHOULD_DISPOSE_WHEN_CLOSED_ID = 7702;
		public static final String SHOULD_DISPOSE_WHEN_CLOSED_NAME = "should_dispose_when_closed";
		public static final int IS_FULL_SCREEN_ID = 7703;
		public static final String IS_FULL_SCREEN_NAME = "is_full_screen";
		public static final int IS_ACTIVATED_ID = 7704;
		public static final String IS_ACTIVATED_NAME = "is_activated";
		public static final int IS_PORTRAIT_MODE_ID = 7705;
		public static final String IS_PORTRAIT_MODE_NAME = "is_portrait_mode";
		/**
		 * Minimize, maximize and restore_window each have two pairs: one with an _action suffix
		 * (7706 to 7708) and one without (7712 to 7714). The names differ only by that suffix, so
		 * each plain id is its _action id plus 6; for example, 7706 and 7712.
		 */
		public static final int MINIMIZE_ACTION_ID = 7706;
		public static final String MINIMIZE_ACTION_NAME = "minimize_action";
		public static final int MAXIMIZE_ACTION_ID = 7707;
		public static final String MAXIMIZE_ACTION_NAME = "maximize_action";
		public static final int RESTORE_WINDOW_ACTION_ID = 7708;
		public static final String RESTORE_WINDOW_ACTION_NAME = "restore_window_action";
		public static final int ACTIVATE_ID = 7709;
		public static final String ACTIVATE_NAME = "activate";
		public static final int REQUEST_CLOSE_ID = 7710;
		public static final String REQUEST_CLOSE_NAME = "request_close";
		public static final int CLOSE_REQUESTED_ID = 7711;
		public static final String CLOSE_REQUESTED_NAME = "close_requested";
		public static final int MINIMIZE_ID = 7712;
		public static final String MINIMIZE_NAME = "minimize";
		public static final int MAXIMIZE_ID = 7713;
		public static final String MAXIMIZE_NAME = "maximize";
		public static final int RESTORE_WINDOW_ID = 7714;
		public static final String RESTORE_WINDOW_NAME = "restore_window";
		public static final int BRING_TO_FRONT_ID = 7715;
		public static final String BRING_TO_FRONT_NAME = "bring_to_front";
	}

	/**
	 * Only identity constants are declared here, with class id 2111.
	 */
	public static final class PopupOverlayWidgetIds
	{
		private PopupOverlayWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2111;
		public static final String CLASS_NAME = "popup_overlay_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.popup_overlay_widget";

	}

	/**
	 * Only identity constants are declared here. The class id is 2090, and no CLASS_ID in the file
	 * uses 2088 or 2089.
	 */
	public static final class TerminalWidgetIds
	{
		private TerminalWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2090;
		public static final String CLASS_NAME = "terminal_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.terminal_widget";

	}

	/**
	 * Only identity constants are declared here. Class id 3288 is the lowest of the ids outside
	 * the 2081 to 2128 block.
	 */
	public static final class DialogWindowWidgetIds
	{
		private DialogWindowWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3288;
		public static final String CLASS_NAME = "dialog_window_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.dialog_window_widget";

	}

	/**
	 * Ids 7625 to 7628 are consecutive, while SHOULD_INTERPOLATE_ID jumps to 12375.
	 */
	public static final class ImageWidgetIds
	{
		private ImageWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2092;
		public static final String CLASS_NAME = "image_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.image_widget";

		public static final int SHOULD_FILL_COMPLETELY_WITH_IMAGE_ID = 7625;
		public static final String SHOULD_FILL_COMPLETELY_WITH_IMAGE_NAME = "should_fill_completely_with_image";
		public static final int IMAGE_HORIZ_ALIGNMENT_ID = 7626;
		public static final String IMAGE_HORIZ_ALIGNMENT_NAME = "image_horiz_alignment";
		public static final int IMAGE_VERT_ALIGNMENT_ID = 7627;
		public static final String IMAGE_VERT_ALIGNMENT_NAME = "image_vert_alignment";
		public static final int OWNS_IMAGE_ID = 7628;
		public static final String OWNS_IMAGE_NAME = "owns_image";
		public static final int SHOULD_INTERPOLATE_ID = 12375;
		public static final String SHOULD_INTERPOLATE_NAME = "should_interpolate";
	}

	/**
	 * Only identity constants are declared here, with class id 2113.
	 */
	public static final class CustomWindowDragAreaWidgetIds
	{
		private CustomWindowDragAreaWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2113;
		public static final String CLASS_NAME = "custom_window_drag_area_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.custom_window_drag_area_widget";

	}

	/**
	 * IS_SELECTED_NAME, is_selected, is also declared by ToggleActionIds. Its id is 7667 here and
	 * 7611 there, so a lookup by name must also know the holder.
	 */
	public static final class FocusProxyToggleActionIds
	{
		private FocusProxyToggleActionIds ()
		{
		}

		public static final int CLASS_ID = 2102;
		public static final String CLASS_NAME = "focus_proxy_toggle_action";
		public static final String FULL_CLASS_NAME = "base_widgets.focus_proxy_toggle_action";

		public static final int IS_SELECTED_ID = 7667;
		public static final String IS_SELECTED_NAME = "is_selected";
	}

	/**
	 * Three consecutive ids, 7611 to 7613. The two menu item text names differ only by an un
	 * prefix.
	 */
	public static final class ToggleActionIds
	{
		private ToggleActionIds ()
		{
		}

		public static final int CLASS_ID = 2087;
		public static final String CLASS_NAME = "toggle_action";
		public static final String FULL_CLASS_NAME = "base_widgets.toggle_action";

		public static final int IS_SELECTED_ID = 7611;
		public static final String IS_SELECTED_NAME = "is_selected";
		public static final int UNSELECTED_MENU_ITEM_TEXT_ID = 7612;
		public static final String UNSELECTED_MENU_ITEM_TEXT_NAME = "unselected_menu_item_text";
		public static final int SELECTED_MENU_ITEM_TEXT_ID = 7613;
		public static final String SELECTED_MENU_ITEM_TEXT_NAME = "selected_menu_item_text";
	}

	/**
	 * Only identity constants are declared here, with class id 2112.
	 */
	public static final class FocusProxyActionIds
	{
		private FocusProxyActionIds ()
		{
		}

		public static final int CLASS_ID = 2112;
		public static final String CLASS_NAME = "focus_proxy_action";
		public static final String FULL_CLASS_NAME = "base_widgets.focus_proxy_action";

	}

	/**
	 * Eight has_*_button pairs are numbered 7728 to 7735 with no gaps, in the order ok, cancel,
	 * yes, no, apply, hide, close, continue. A ninth button would need a number not already used
	 * elsewhere in the file, because 7736 and above is not a free block here.
	 */
	public static final class StandardDialogWidgetIds
	{
		private StandardDialogWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2128;
		public static final String CLASS_NAME = "standard_dialog_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.standard_dialog_widget";

		public static final int HAS_OK_BUTTON_ID = 7728;
		public static final String HAS_OK_BUTTON_NAME = "has_ok_button";
		public static final int HAS_CANCEL_BUTTON_ID = 7729;
		public static final String HAS_CANCEL_BUTTON_NAME = "has_cancel_button";
		public static final int HAS_YES_BUTTON_ID = 7730;
		public static final String HAS_YES_BUTTON_NAME = "has_yes_button";
		public static final int HAS_NO_BUTTON_ID = 7731;
		public static final String HAS_NO_BUTTON_NAME = "has_no_button";
		public static final int HAS_APPLY_BUTTON_ID = 7732;
		public static final String HAS_APPLY_BUTTON_NAME = "has_apply_button";
		public static final int HAS_HIDE_BUTTON_ID = 7733;
		public static final String HAS_HIDE_BUTTON_NAME = "has_hide_button";
		public static final int HAS_CLOSE_BUTTON_ID = 7734;
		public static final String HAS_CLOSE_BUTTON_NAME = "has_close_button";
		public static final int HAS_CONTINUE_BUTTON_ID = 7735;
		public static final String HAS_CONTINUE_BUTTON_NAME = "has_continue_button";
	}

	/**
	 * Twelve pairs fall into two runs of six: the _action variants take 7586 to 7591 and the plain
	 * ones take 7592 to 7597. Both runs use the same direction order (left, right, above, below,
	 * next, prev), so each plain id equals its action id plus 6; for example, 7586 pairs with
	 * 7592.
	 */
	public static final class MainPanelWidgetIds
	{
		private MainPanelWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2082;
		public static final String CLASS_NAME = "main_panel_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.main_panel_widget";

		public static final int FOCUS_SUB_PANEL_TO_LEFT_ACTION_ID = 7586;
		public static final String FOCUS_SUB_PANEL_TO_LEFT_ACTION_NAME = "focus_sub_panel_to_left_action";
		public static final int FOCUS_SUB_PANEL_TO_RIGHT_ACTION_ID = 7587;
		public static final String FOCUS_SUB_PANEL_TO_RIGHT_ACTION_NAME = "focus_sub_panel_to_right_action";
		public static final int FOCUS_SUB_PANEL_ABOVE_ACTION_ID = 7588;
		public static final String FOCUS_SUB_PANEL_ABOVE_ACTION_NAME = "focus_sub_panel_above_action";
		public static final int FOCUS_SUB_PANEL_BELOW_ACTION_ID = 7589;
		public static final String FOCUS_SUB_PANEL_BELOW_ACTION_NAME = "focus_sub_panel_below_action";
		public static final int FOCUS_NEXT_SUB_PANEL_ACTION_ID = 7590;
		public static final String FOCUS_NEXT_SUB_PANEL_ACTION_NAME = "focus_next_sub_panel_action";
		public static final int FOCUS_PREV_SUB_PANEL_ACTION_ID = 7591;
		public static final String FOCUS_PREV_SUB_PANEL_ACTION_NAME = "focus_prev_sub_panel_action";
		public static final int FOCUS_SUB_PANEL_TO_LEFT_ID = 7592;
		public static final String FOCUS_SUB_PANEL_TO_LEFT_NAME = "focus_sub_panel_to_left";
		public static final int FOCUS_SUB_PANEL_TO_RIGHT_ID = 7593;
		public static final String FOCUS_SUB_PANEL_TO_RIGHT_NAME = "focus_sub_panel_to_right";
		public static final int FOCUS_SUB_PANEL_ABOVE_ID = 7594;
		public static final String FOCUS_SUB_PANEL_ABOVE_NAME = "focus_sub_panel_above";
		public static final int FOCUS_SUB_PANEL_BELOW_ID = 7595;
		public static final String FOCUS_SUB_PANEL_BELOW_NAME = "focus_sub_panel_below";
		public static final int FOCUS_NEXT_SUB_PANEL_ID = 7596;
		public static final String FOCUS_NEXT_SUB_PANEL_NAME = "focus_next_sub_panel";
		public static final int FOCUS_PREV_SUB_PANEL_ID = 7597;
		public static final String FOCUS_PREV_SUB_PANEL_NAME = "focus_prev_sub_panel";
	}

	/**
	 * Ids run from 7598 to 7605 and then 7607, and no constant here has 7606. Code that maps ids
	 * to slots by subtracting 7598 would therefore have one unused slot.
	 */
	public static final class WidgetIds
	{
		private WidgetIds ()
		{
		}

		public static final int CLASS_ID = 2083;
		public static final String CLASS_NAME = "widget";
		public static final String FULL_CLASS_NAME = "base_widgets.widget";

		public static final int PARENT_WIDGET_ID = 7598;
		public static final String PARENT_WIDGET_NAME = "parent_widget";
		/**
		 * CHILD_WIDGETS_NAME, child_widgets, differs from SingleChildWidgetIds.CHILD_WIDGET_NAME,
		 * child_widget, only by the trailing s. Their ids are 7599 and 7661.
		 */
		public static final int CHILD_WIDGETS_ID = 7599;
		public static final String CHILD_WIDGETS_NAME = "child_widgets";
		public static final int IS_VISIBLE_ID = 7600;
		public static final String IS_VISIBLE_NAME = "is_visible";
		public static final int IS_SHOWN_ID = 7601;
		public static final String IS_SHOWN_NAME = "is_shown";
		/**
		 * is_enabled is also ActionIds.IS_ENABLED_NAME, and only the ids, 7602 and 7653, keep the
		 * two apart.
		 */
		public static final int IS_ENABLED_ID = 7602;
		public static final String IS_ENABLED_NAME = "is_enabled";
		public static final int FOCUS_STATE_ID = 7603;
		public static final String FOCUS_STATE_NAME = "focus_state";
		public static final int OPACITY_ID = 7604;
		public static final String OPACITY_NAME = "opacity";
		public static final int BACKGROUND_COLOR_ID = 7605;
		public static final String BACKGROUND_COLOR_NAME = "background_color";
		public static final int TOOLTIP_TEXT_ID = 7607;
		public static final String TOOLTIP_TEXT_NAME = "tooltip_text";
	}

	/**
	 * Only identity constants are declared here, with class id 2084.
	 */
	public static final class BorderWidgetIds
	{
		private BorderWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2084;
		public static final String CLASS_NAME = "border_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.border_widget";

	}

	/**
	 * Only identity constants are declared here, with class id 3968.
	 */
	public static final class DataSourceDropAreaWidgetIds
	{
		private DataSourceDropAreaWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3968;
		public static final String CLASS_NAME = "data_source_drop_area_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.data_source_drop_area_widget";

	}

	/**
	 * Two consecutive member ids, 7723 and 7724.
	 */
	public static final class PopupWindowWidgetIds
	{
		private PopupWindowWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2123;
		public static final String CLASS_NAME = "popup_window_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.popup_window_widget";

		public static final int CAN_FOCUS_WINDOW_ID = 7723;
		public static final String CAN_FOCUS_WINDOW_NAME = "can_focus_window";
		public static final int SHOULD_FOCUS_WHEN_SHOWN_ID = 7724;
		public static final String SHOULD_FOCUS_WHEN_SHOWN_NAME = "should_focus_when_shown";
	}

	/**
	 * Only identity constants are declared here, with class id 3427.
	 */
	public static final class InvisibleTopLevelWidgetIds
	{
		private InvisibleTopLevelWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3427;
		public static final String CLASS_NAME = "invisible_top_level_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.invisible_top_level_widget";

	}

	/**
	 * One pair per axis, horizontal at 7725 and vertical at 7726. ExpandableCellWidgetIds (7697,
	 * 7698) and ClippableAndExpandableCellWidgetIds (7680, 7681) follow the same
	 * horizontal-then-vertical layout.
	 */
	public static final class SpaceFillerWidgetIds
	{
		private SpaceFillerWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2124;
		public static final String CLASS_NAME = "space_filler_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.space_filler_widget";

		public static final int IS_HORIZ_EXPANSION_USEFUL_ID = 7725;
		public static final String IS_HORIZ_EXPANSION_USEFUL_NAME = "is_horiz_expansion_useful";
		public static final int IS_VERT_EXPANSION_USEFUL_ID = 7726;
		public static final String IS_VERT_EXPANSION_USEFUL_NAME = "is_vert_expansion_useful";
	}

	/**
	 * Only identity constants are declared here, with class id 3488.
	 */
	public static final class HelpDialogWidgetIds
	{
		private HelpDialogWidgetIds ()
		{
		}

		public static final int CLASS_ID = 3488;
		public static final String CLASS_NAME = "help_dialog_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.help_dialog_widget";

	}

	/**
	 * Seven consecutive ids, 7668 to 7674.
	 */
	public static final class ContentLoadingWidgetIds
	{
		private ContentLoadingWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2103;
		public static final String CLASS_NAME = "content_loading_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.content_loading_widget";

		public static final int LOCATION_ID = 7668;
		public static final String LOCATION_NAME = "location";
		public static final int UNLOADED_PREFERRED_DIP_WIDTH_ID = 7669;
		public static final String UNLOADED_PREFERRED_DIP_WIDTH_NAME = "unloaded_preferred_dip_width";
		public static final int UNLOADED_PREFERRED_DIP_HEIGHT_ID = 7670;
		public static final String UNLOADED_PREFERRED_DIP_HEIGHT_NAME = "unloaded_preferred_dip_height";
		public static final int IS_LOADED_ID = 7671;
		public static final String IS_LOADED_NAME = "is_loaded";
		public static final int SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ID = 7672;
		public static final String SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_NAME = "should_load_content_when_attached_to_display";
		/**
		 * The name text ends in in_ms, but the constant holds only an id and a name. No unit or
		 * range is checked or enforced here.
		 */
		public static final int RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ID = 7673;
		public static final String RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_NAME = "reload_when_show_if_content_older_than_time_in_ms";
		public static final int RELOAD_ID = 7674;
		public static final String RELOAD_NAME = "reload";
	}

	/**
	 * Only identity constants are declared here, with class id 2118.
	 */
	public static final class PopupInsertOverlayWidgetIds
	{
		private PopupInsertOverlayWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2118;
		public static final String CLASS_NAME = "popup_insert_overlay_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.popup_insert_overlay_widget";

	}

	/**
	 * Horizontal then vertical, with ids 7697 and 7698.
	 */
	public static final class ExpandableCellWidgetIds
	{
		private ExpandableCellWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2119;
		public static final String CLASS_NAME = "expandable_cell_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.expandable_cell_widget";

		public static final int IS_HORIZ_EXPANDABLE_ID = 7697;
		public static final String IS_HORIZ_EXPANDABLE_NAME = "is_horiz_expandable";
		public static final int IS_VERT_EXPANDABLE_ID = 7698;
		public static final String IS_VERT_EXPANDABLE_NAME = "is_vert_expandable";
	}

	/**
	 * Six consecutive ids, 7637 to 7642, directly after IconWidgetIds' last id.
	 */
	public static final class IconTextLabelWidgetIds
	{
		private IconTextLabelWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2096;
		public static final String CLASS_NAME = "icon_text_label_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.icon_text_label_widget";

		public static final int ICON_NAME_ID = 7637;
		public static final String ICON_NAME_NAME = "icon_name";
		public static final int ICON_COLOR_ID = 7638;
		public static final String ICON_COLOR_NAME = "icon_color";
		public static final int ICON_FRAME_COLOR_ID = 7639;
		public static final String ICON_FRAME_COLOR_NAME = "icon_frame_color";
		public static final int ICON_POSITION_ID = 7640;
		public static final String ICON_POSITION_NAME = "icon_position";
		public static final int ICON_ALIGNMENT_ID = 7641;
		public static final String ICON_ALIGNMENT_NAME = "icon_alignment";
		public static final int GAP_ID = 7642;
		public static final String GAP_NAME = "gap";
	}

	/**
	 * Only identity constants are declared here, with class id 2085.
	 */
	public static final class TooltipBorderWidgetIds
	{
		private TooltipBorderWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2085;
		public static final String CLASS_NAME = "tooltip_border_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.tooltip_border_widget";

	}

	/**
	 * icon_color is declared in three holders, with id 7634 in IconWidgetIds, 7638 in
	 * IconTextLabelWidgetIds and 7683 here.
	 */
	public static final class SvgIconWidgetIds
	{
		private SvgIconWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2109;
		public static final String CLASS_NAME = "svg_icon_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.svg_icon_widget";

		public static final int SVG_DATA_ID = 7682;
		public static final String SVG_DATA_NAME = "svg_data";
		public static final int ICON_COLOR_ID = 7683;
		public static final String ICON_COLOR_NAME = "icon_color";
	}

	/**
	 * Four consecutive ids, 7684 to 7687. FONT_STYLE_NAME and TEXT_COLOR_NAME reappear in
	 * KeyboardShortcutWidgetIds with ids 7609 and 7610, against 7685 and 7687 here.
	 */
	public static final class TextLabelWidgetIds
	{
		private TextLabelWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2110;
		public static final String CLASS_NAME = "text_label_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.text_label_widget";

		public static final int TEXT_ID = 7684;
		public static final String TEXT_NAME = "text";
		public static final int FONT_STYLE_ID = 7685;
		public static final String FONT_STYLE_NAME = "font_style";
		public static final int TEXT_COLOR_STYLE_ID = 7686;
		public static final String TEXT_COLOR_STYLE_NAME = "text_color_style";
		public static final int TEXT_COLOR_ID = 7687;
		public static final String TEXT_COLOR_NAME = "text_color";
	}

	/**
	 * Class id 4288 is the highest CLASS_ID in the file, and IS_MOUSEOVER_ID, 14565, is the
	 * highest member id.
	 */
	public static final class ClickableCellWidgetIds
	{
		private ClickableCellWidgetIds ()
		{
		}

		public static final int CLASS_ID = 4288;
		public static final String CLASS_NAME = "clickable_cell_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.clickable_cell_widget";

		public static final int CLICK_DESCRIPTION_ID = 12424;
		public static final String CLICK_DESCRIPTION_NAME = "click_description";
		public static final int IS_MOUSEOVER_ID = 14565;
		public static final String IS_MOUSEOVER_NAME = "is_mouseover";
	}

	/**
	 * Horizontal then vertical, with ids 7680 and 7681.
	 */
	public static final class ClippableAndExpandableCellWidgetIds
	{
		private ClippableAndExpandableCellWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2108;
		public static final String CLASS_NAME = "clippable_and_expandable_cell_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.clippable_and_expandable_cell_widget";

		public static final int IS_HORIZ_CLIPPABLE_ID = 7680;
		public static final String IS_HORIZ_CLIPPABLE_NAME = "is_horiz_clippable";
		public static final int IS_VERT_CLIPPABLE_ID = 7681;
		public static final String IS_VERT_CLIPPABLE_NAME = "is_vert_clippable";
	}

	/**
	 * Six consecutive ids, 7690 to 7695. The close_dialog and dialog_closed names hold the same
	 * words in reverse order and have different ids, 7694 and 7695.
	 */
	public static final class DialogWidgetIds
	{
		private DialogWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2116;
		public static final String CLASS_NAME = "dialog_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.dialog_widget";

		public static final int TITLE_ID = 7690;
		public static final String TITLE_NAME = "title";
		public static final int TITLE_ICON_NAME_ID = 7691;
		public static final String TITLE_ICON_NAME_NAME = "title_icon_name";
		public static final int IS_TITLE_VISIBLE_ID = 7692;
		public static final String IS_TITLE_VISIBLE_NAME = "is_title_visible";
		public static final int SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_ID = 7693;
		public static final String SHOULD_BLOCK_INPUT_IN_OTHER_WINDOWS_NAME = "should_block_input_in_other_windows";
		public static final int CLOSE_DIALOG_ID = 7694;
		public static final String CLOSE_DIALOG_NAME = "close_dialog";
		public static final int DIALOG_CLOSED_ID = 7695;
		public static final String DIALOG_CLOSED_NAME = "dialog_closed";
	}

	/**
	 * Three consecutive ids, 7608 to 7610. They come just before ToggleActionIds' 7611.
	 */
	public static final class KeyboardShortcutWidgetIds
	{
		private KeyboardShortcutWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2086;
		public static final String CLASS_NAME = "keyboard_shortcut_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.keyboard_shortcut_widget";

		public static final int KEYBOARD_SHORTCUT_ID = 7608;
		public static final String KEYBOARD_SHORTCUT_NAME = "keyboard_shortcut";
		public static final int FONT_STYLE_ID = 7609;
		public static final String FONT_STYLE_NAME = "font_style";
		public static final int TEXT_COLOR_ID = 7610;
		public static final String TEXT_COLOR_NAME = "text_color";
	}

	/**
	 * Seven consecutive ids, 7716 to 7722, in declaration order.
	 */
	public static final class PanelWidgetIds
	{
		private PanelWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2122;
		public static final String CLASS_NAME = "panel_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.panel_widget";

		public static final int FOCUSED_WIDGET_ID = 7716;
		public static final String FOCUSED_WIDGET_NAME = "focused_widget";
		public static final int DEFAULT_FOCUSED_WIDGET_ID = 7717;
		public static final String DEFAULT_FOCUSED_WIDGET_NAME = "default_focused_widget";
		public static final int DEEPEST_FOCUSED_WIDGET_ID = 7718;
		public static final String DEEPEST_FOCUSED_WIDGET_NAME = "deepest_focused_widget";
		public static final int SELECTION_OWNER_ID = 7719;
		public static final String SELECTION_OWNER_NAME = "selection_owner";
		public static final int SELECTION_ID = 7720;
		public static final String SELECTION_NAME = "selection";
		public static final int IS_SELECTION_FOCUSED_ID = 7721;
		public static final String IS_SELECTION_FOCUSED_NAME = "is_selection_focused";
		public static final int STYLE_ID = 7722;
		public static final String STYLE_NAME = "style";
	}

	/**
	 * This holder has one member pair, with id 7675.
	 */
	public static final class VerticalTextLabelWidgetIds
	{
		private VerticalTextLabelWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2105;
		public static final String CLASS_NAME = "vertical_text_label_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.vertical_text_label_widget";

		public static final int TOP_TO_BOTTOM_ID = 7675;
		public static final String TOP_TO_BOTTOM_NAME = "top_to_bottom";
	}

	/**
	 * This holder has one member pair, with id 7661.
	 */
	public static final class SingleChildWidgetIds
	{
		private SingleChildWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2100;
		public static final String CLASS_NAME = "single_child_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.single_child_widget";

		public static final int CHILD_WIDGET_ID = 7661;
		public static final String CHILD_WIDGET_NAME = "child_widget";
	}

	/**
	 * This holder has one member pair. Its title name matches those in three other holders, but
	 * its id, 7696, is its own.
	 */
	public static final class WindowPaneTitleWidgetIds
	{
		private WindowPaneTitleWidgetIds ()
		{
		}

		public static final int CLASS_ID = 2117;
		public static final String CLASS_NAME = "window_pane_title_widget";
		public static final String FULL_CLASS_NAME = "base_widgets.window_pane_title_widget";

		public static final int TITLE_ID = 7696;
		public static final String TITLE_NAME = "title";
	}

	/**
	 * Only identity constants are declared here, with class id 2094.
	 */
	public static final class AutomatableIds
	{
		private AutomatableIds ()
		{
		}

		public static final int CLASS_ID = 2094;
		public static final String CLASS_NAME = "automatable";
		public static final String FULL_CLASS_NAME = "base_widgets.automatable";

	}

	/**
	 * Class id 2081 is the lowest CLASS_ID in the file, and ids 7583 to 7585 are the lowest member
	 * ids. This holder's CLASS_NAME, pinnable_actions, is also
	 * PinnableActionGroupIds.PINNABLE_ACTIONS_NAME.
	 */
	public static final class PinnableActionsIds
	{
		private PinnableActionsIds ()
		{
		}

		public static final int CLASS_ID = 2081;
		public static final String CLASS_NAME = "pinnable_actions";
		public static final String FULL_CLASS_NAME = "base_widgets.pinnable_actions";

		public static final int PINNED_ACTIONS_STATE_ID = 7583;
		public static final String PINNED_ACTIONS_STATE_NAME = "pinned_actions_state";
		public static final int PINNABLE_ACTION_GROUPS_ID = 7584;
		public static final String PINNABLE_ACTION_GROUPS_NAME = "pinnable_action_groups";
		public static final int PINNED_ACTIONS_ID = 7585;
		public static final String PINNED_ACTIONS_NAME = "pinned_actions";
	}

	/**
	 * Ids run from 7653 to 7655 and then 7657 to 7660, and no constant here has 7656. The name
	 * icon_name here is also declared in IconWidgetIds and IconTextLabelWidgetIds, with ids 7657,
	 * 7631 and 7637 respectively.
	 */
	public static final class ActionIds
	{
		private ActionIds ()
		{
		}

		public static final int CLASS_ID = 2099;
		public static final String CLASS_NAME = "action";
		public static final String FULL_CLASS_NAME = "base_widgets.action";

		public static final int IS_ENABLED_ID = 7653;
		public static final String IS_ENABLED_NAME = "is_enabled";
		public static final int IS_APPLICABLE_ID = 7654;
		public static final String IS_APPLICABLE_NAME = "is_applicable";
		public static final int MENU_ITEM_TEXT_ID = 7655;
		public static final String MENU_ITEM_TEXT_NAME = "menu_item_text";
		public static final int ICON_NAME_ID = 7657;
		public static final String ICON_NAME_NAME = "icon_name";
		public static final int SHORT_NAME_ID = 7658;
		public static final String SHORT_NAME_NAME = "short_name";
		/**
		 * invoke and invoked are separate pairs with adjacent ids, 7659 and 7660, and their names
		 * differ only by the trailing d.
		 */
		public static final int INVOKE_ID = 7659;
		public static final String INVOKE_NAME = "invoke";
		public static final int INVOKED_ID = 7660;
		public static final String INVOKED_NAME = "invoked";
	}


}
