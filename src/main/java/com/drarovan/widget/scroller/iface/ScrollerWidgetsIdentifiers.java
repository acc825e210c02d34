/*
 * Holds the numeric and string identifiers for twelve widget and model classes of the
 * scroller_widgets module, with one nested holder class per entry and no behaviour of its own.
 * Each holder gives a CLASS_ID, a CLASS_NAME, and a FULL_CLASS_NAME made of the prefix
 * "scroller_widgets." plus the class name. These are followed by zero or more member pairs, each
 * an _ID int with the matching _NAME string. Class ids fall in 2336–2347 and member ids in
 * 8334–8371, and within this file each number is used once. Because the same member name can
 * appear under two classes with different ids, a name must be paired with its class to identify a
 * member.
 */
package com.drarovan.widget.scroller.iface;

/**
 * scroller_widgets module
 */
@SuppressWarnings("all")
public final class ScrollerWidgetsIdentifiers {

	/**
	 * class name                : scroller_widget
	 * full class name           : scroller_widgets.scroller_widget
	 * numeric identifier        : 2336
	 */
	public static final class ScrollerWidgetIds {
		/**
		 * Class ids do not follow declaration order: this holder has 2336, while
		 * ClassicScrollerWidgetIds, declared much later, has 2337, so no class id can be inferred
		 * from its position in the file.
		 */
		public static final int CLASS_ID = 2336;
		public static final String CLASS_NAME = "scroller_widget";
		/**
		 * In every holder this string is the module prefix followed by CLASS_NAME, so renaming a
		 * class means changing both constants together.
		 */
		public static final String FULL_CLASS_NAME = "scroller_widgets.scroller_widget";

		/**
		 * This class's seven members run contiguously from 8334 to 8340, and ViewportWidgetIds
		 * continues at 8341, so member ids are unique across the whole module rather than
		 * restarting per class.
		 */
		public static final int IS_HORIZ_SCROLLABLE_ID = 8334;
		/**
		 * The same name string appears in ViewportWidgetIds with id 8341, so the name alone does
		 * not identify the member; 8334 is its id only within scroller_widget.
		 */
		public static final String IS_HORIZ_SCROLLABLE_NAME = "is_horiz_scrollable";

		public static final int IS_VERT_SCROLLABLE_ID = 8335;
		public static final String IS_VERT_SCROLLABLE_NAME = "is_vert_scrollable";

		public static final int VERT_SCROLLBAR_ON_LEFT_ID = 8336;
		public static final String VERT_SCROLLBAR_ON_LEFT_NAME = "vert_scrollbar_on_left";

		public static final int HORIZ_SCROLLBAR_ON_TOP_ID = 8337;
		public static final String HORIZ_SCROLLBAR_ON_TOP_NAME = "horiz_scrollbar_on_top";

		/**
		 * The _MODE entries here (8338, 8339) are unrelated to the similarly spelled _MODEL
		 * entries of ViewportWidgetIds (8343, 8344).
		 */
		public static final int HORIZ_SCROLLBAR_MODE_ID = 8338;
		public static final String HORIZ_SCROLLBAR_MODE_NAME = "horiz_scrollbar_mode";

		public static final int VERT_SCROLLBAR_MODE_ID = 8339;
		public static final String VERT_SCROLLBAR_MODE_NAME = "vert_scrollbar_mode";

		/**
		 * Closes this class's range at 8340; the differently named
		 * SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR in ViewportWidgetIds has its own id, 8347, and cannot
		 * stand in for this one.
		 */
		public static final int SHOW_SHADOW_BELOW_SCROLLBAR_ID = 8340;
		public static final String SHOW_SHADOW_BELOW_SCROLLBAR_NAME = "show_shadow_below_scrollbar";

	}

	/**
	 * class name                : viewport_widget
	 * full class name           : scroller_widgets.viewport_widget
	 * numeric identifier        : 2338
	 */
	public static final class ViewportWidgetIds {
		/**
		 * Takes 2338, skipping 2337, which belongs to ClassicScrollerWidgetIds further down.
		 */
		public static final int CLASS_ID = 2338;
		public static final String CLASS_NAME = "viewport_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.viewport_widget";

		/**
		 * This holder's twelve members take 8341 to 8352, the largest block in the file; the first
		 * two share their names with scroller_widget but not their ids.
		 */
		public static final int IS_HORIZ_SCROLLABLE_ID = 8341;
		public static final String IS_HORIZ_SCROLLABLE_NAME = "is_horiz_scrollable";

		public static final int IS_VERT_SCROLLABLE_ID = 8342;
		public static final String IS_VERT_SCROLLABLE_NAME = "is_vert_scrollable";

		/**
		 * A distinct member from ScrollerWidgetIds.HORIZ_SCROLLBAR_MODE despite the near-identical
		 * spelling: 8343 here versus 8338 there.
		 */
		public static final int HORIZ_SCROLLBAR_MODEL_ID = 8343;
		public static final String HORIZ_SCROLLBAR_MODEL_NAME = "horiz_scrollbar_model";

		public static final int VERT_SCROLLBAR_MODEL_ID = 8344;
		public static final String VERT_SCROLLBAR_MODEL_NAME = "vert_scrollbar_model";

		public static final int CAN_PAN_WITHOUT_MODIFIERS_ID = 8345;
		public static final String CAN_PAN_WITHOUT_MODIFIERS_NAME = "can_pan_without_modifiers";

		public static final int SHOULD_SHOW_SHADOWS_ID = 8346;
		public static final String SHOULD_SHOW_SHADOWS_NAME = "should_show_shadows";

		public static final int SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ID = 8347;
		public static final String SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_NAME = "should_show_shadow_under_scrollbar";

		public static final int MINIMUM_VIEWPORT_WIDTH_ID = 8348;
		public static final String MINIMUM_VIEWPORT_WIDTH_NAME = "minimum_viewport_width";

		public static final int MINIMUM_VIEWPORT_HEIGHT_ID = 8349;
		public static final String MINIMUM_VIEWPORT_HEIGHT_NAME = "minimum_viewport_height";

		/**
		 * The three zoom entries, 8350 to 8352, end this holder's range; ScrollbarHandleWidgetIds
		 * continues at 8353.
		 */
		public static final int ZOOM_IN_ID = 8350;
		public static final String ZOOM_IN_NAME = "zoom_in";

		public static final int ZOOM_OUT_ID = 8351;
		public static final String ZOOM_OUT_NAME = "zoom_out";

		public static final int ZOOM_TO_FIT_ID = 8352;
		public static final String ZOOM_TO_FIT_NAME = "zoom_to_fit";

	}

	/**
	 * class name                : scrollbar_handle_widget
	 * full class name           : scroller_widgets.scrollbar_handle_widget
	 * numeric identifier        : 2339
	 */
	public static final class ScrollbarHandleWidgetIds {
		public static final int CLASS_ID = 2339;
		public static final String CLASS_NAME = "scrollbar_handle_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.scrollbar_handle_widget";

		/**
		 * The only member of this class; its id directly follows the viewport's last id, 8352.
		 */
		public static final int STATE_ID = 8353;
		public static final String STATE_NAME = "state";

	}

	/**
	 * class name                : scrollbar_button_widget
	 * full class name           : scroller_widgets.scrollbar_button_widget
	 * numeric identifier        : 2340
	 */
	public static final class ScrollbarButtonWidgetIds {
		public static final int CLASS_ID = 2340;
		public static final String CLASS_NAME = "scrollbar_button_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.scrollbar_button_widget";

		/**
		 * A single member, 8354; scrollbar_widget resumes the sequence at 8355.
		 */
		public static final int SCROLL_FORWARDS_ID = 8354;
		public static final String SCROLL_FORWARDS_NAME = "scroll_forwards";

	}

	/**
	 * class name                : scrollbar_widget
	 * full class name           : scroller_widgets.scrollbar_widget
	 * numeric identifier        : 2343
	 */
	public static final class ScrollbarWidgetIds {
		/**
		 * 2343 is declared before the classes numbered 2337, 2341 and 2342, another case where
		 * class ids do not follow declaration order.
		 */
		public static final int CLASS_ID = 2343;
		public static final String CLASS_NAME = "scrollbar_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.scrollbar_widget";

		/**
		 * Five members, 8355 to 8359.
		 */
		public static final int SCROLLBAR_MODEL_ID = 8355;
		public static final String SCROLLBAR_MODEL_NAME = "scrollbar_model";

		public static final int AUTO_HIDE_ID = 8356;
		public static final String AUTO_HIDE_NAME = "auto_hide";

		public static final int HANDLE_POSITION_ID = 8357;
		public static final String HANDLE_POSITION_NAME = "handle_position";

		public static final int IS_USER_ADJUSTING_ID = 8358;
		public static final String IS_USER_ADJUSTING_NAME = "is_user_adjusting";

		public static final int IS_HORIZONTAL_ID = 8359;
		public static final String IS_HORIZONTAL_NAME = "is_horizontal";

	}

	/**
	 * class name                : scrollbar_model
	 * full class name           : scroller_widgets.scrollbar_model
	 * numeric identifier        : 2344
	 */
	public static final class ScrollbarModelIds {
		public static final int CLASS_ID = 2344;
		public static final String CLASS_NAME = "scrollbar_model";
		public static final String FULL_CLASS_NAME = "scroller_widgets.scrollbar_model";

		/**
		 * Ten members, 8360 to 8369, the second-largest block after the viewport's twelve.
		 */
		public static final int POSITION_ID = 8360;
		public static final String POSITION_NAME = "position";

		public static final int CENTER_POSITION_ID = 8361;
		public static final String CENTER_POSITION_NAME = "center_position";

		public static final int TOTAL_LENGTH_ID = 8362;
		public static final String TOTAL_LENGTH_NAME = "total_length";

		public static final int VISIBLE_LENGTH_ID = 8363;
		public static final String VISIBLE_LENGTH_NAME = "visible_length";

		public static final int CAN_SCROLL_ID = 8364;
		public static final String CAN_SCROLL_NAME = "can_scroll";

		public static final int CAN_SCROLL_UP_OR_LEFT_ID = 8365;
		public static final String CAN_SCROLL_UP_OR_LEFT_NAME = "can_scroll_up_or_left";

		public static final int CAN_SCROLL_DOWN_OR_RIGHT_ID = 8366;
		public static final String CAN_SCROLL_DOWN_OR_RIGHT_NAME = "can_scroll_down_or_right";

		public static final int UPDATE_LENGTHS_ID = 8367;
		public static final String UPDATE_LENGTHS_NAME = "update_lengths";

		public static final int USER_INTERACTED_WITH_SCROLLBAR_ID = 8368;
		public static final String USER_INTERACTED_WITH_SCROLLBAR_NAME = "user_interacted_with_scrollbar";

		public static final int LENGTHS_CHANGED_ID = 8369;
		public static final String LENGTHS_CHANGED_NAME = "lengths_changed";

	}

	/**
	 * class name                : classic_scroller_widget
	 * full class name           : scroller_widgets.classic_scroller_widget
	 * numeric identifier        : 2337
	 */
	public static final class ClassicScrollerWidgetIds {
		/**
		 * Only the three class constants. This class and the next three holders allocate no member
		 * ids, so the member sequence passes from 8369 straight to ModernScrollerWidgetIds at
		 * 8370.
		 */
		public static final int CLASS_ID = 2337;
		public static final String CLASS_NAME = "classic_scroller_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.classic_scroller_widget";

	}

	/**
	 * class name                : classic_scrollbar_widget
	 * full class name           : scroller_widgets.classic_scrollbar_widget
	 * numeric identifier        : 2342
	 * no widget value definitions
	 */
	public static final class ClassicScrollbarWidgetIds {
		public static final int CLASS_ID = 2342;
		public static final String CLASS_NAME = "classic_scrollbar_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.classic_scrollbar_widget";

	}

	/**
	 * class name                : button_scrollable_viewport_widget
	 * full class name           : scroller_widgets.button_scrollable_viewport_widget
	 * numeric identifier        : 2341
	 * no widget value definitions
	 */
	public static final class ButtonScrollableViewportWidgetIds {
		public static final int CLASS_ID = 2341;
		public static final String CLASS_NAME = "button_scrollable_viewport_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.button_scrollable_viewport_widget";

	}

	/**
	 * class name                : modern_scrollbar_widget
	 * full class name           : scroller_widgets.modern_scrollbar_widget
	 * numeric identifier        : 2345
	 * no widget value definitions
	 */
	public static final class ModernScrollbarWidgetIds {
		public static final int CLASS_ID = 2345;
		public static final String CLASS_NAME = "modern_scrollbar_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.modern_scrollbar_widget";

	}

	/**
	 * class name                : modern_scroller_widget
	 * full class name           : scroller_widgets.modern_scroller_widget
	 * numeric identifier        : 2346
	 */
	public static final class ModernScrollerWidgetIds {
		public static final int CLASS_ID = 2346;
		public static final String CLASS_NAME = "modern_scroller_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.modern_scroller_widget";

		/**
		 * The last two member ids of the module, 8370 and 8371, one for each scrollbar axis.
		 */
		public static final int SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_ID = 8370;
		public static final String SHOULD_SHOW_HORIZ_SCROLLBAR_AS_OVERLAY_NAME = "should_show_horiz_scrollbar_as_overlay";

		public static final int SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_ID = 8371;
		public static final String SHOULD_SHOW_VERT_SCROLLBAR_AS_OVERLAY_NAME = "should_show_vert_scrollbar_as_overlay";

	}

	/**
	 * class name                : modern_scroller_shadow_widget
	 * full class name           : scroller_widgets.modern_scroller_shadow_widget
	 * numeric identifier        : 2347
	 * no widget value definitions
	 */
	public static final class ModernScrollerShadowWidgetIds {
		/**
		 * The highest class id, 2347, with no members, closing the module's list.
		 */
		public static final int CLASS_ID = 2347;
		public static final String CLASS_NAME = "modern_scroller_shadow_widget";
		public static final String FULL_CLASS_NAME = "scroller_widgets.modern_scroller_shadow_widget";

	}
}
