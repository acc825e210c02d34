/*
 * Groups numeric IDs and string names for the widget classes of the complex widgets model and
 * their members, with one nested holder class per widget class. Each holder gives a CLASS_ID, a
 * CLASS_NAME and a FULL_CLASS_NAME, which is CLASS_NAME prefixed with "complex_widgets.". Each
 * holder also gives an _ID and _NAME pair for every member. The vertical properties editor entries
 * repeat the values that VerticalPropertiesEditorWidgetClass declares. The abstract list entries
 * pair with the members of IAbstractListWidgetBase. A value changed here is therefore not picked
 * up by those classes automatically.
 */
package com.drarovan.widget.complex.iface;

/**
 * Holder for the nested constant classes only; it declares no constants of its own.
 */
public final class ComplexWidgetsIdentifiers
{
   // declaration of model ids and names for file_entry_widget
   public final static class FileEntryWidgetIds
   {
      /**
       * No two holders share a class ID; most use 2318 to 2335 and the list-related ones 3899 to
       * 3903, and the holders are not declared in ID order, so look values up by name rather than
       * by position.
       */
      public static final int CLASS_ID = 2319;

      public static final String CLASS_NAME = "file_entry_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.file_entry_widget";

      /**
       * Member IDs for this class run from 8307 to 8313 in declaration order, right after the
       * properties editor's data model ID 8306.
       */
      public final static int TITLE_ID = 8307;

      public final static String TITLE_NAME = "title";

      public final static int FILE_PATH_ID = 8308;

      public final static String FILE_PATH_NAME = "file_path";

      public final static int DISPLAYED_FILE_PATH_ID = 8309;

      public final static String DISPLAYED_FILE_PATH_NAME = "displayed_file_path";

      public final static int NO_FILES_SELECTED_TEXT_ID = 8310;

      public final static String NO_FILES_SELECTED_TEXT_NAME = "no_files_selected_text";

      public final static int SHOULD_SELECT_DIRECTORIES_ID = 8311;

      public final static String SHOULD_SELECT_DIRECTORIES_NAME = "should_select_directories";

      public final static int CAN_TYPE_FILE_PATH_ID = 8312;

      public final static String CAN_TYPE_FILE_PATH_NAME = "can_type_file_path";

      public final static int SHOW_FULL_PATH_ID = 8313;

      public final static String SHOW_FULL_PATH_NAME = "show_full_path";
   }


   // declaration of model ids and names for properties_editor_widget
   public final static class PropertiesEditorWidgetIds
   {
      public static final int CLASS_ID = 2318;

      public static final String CLASS_NAME = "properties_editor_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.properties_editor_widget";

      /**
       * DATA_MODEL_NAME here equals the abstract list widget's, but the IDs differ, 8306 against
       * 11444, so a member name is unique only within its own class and the ID tells the two
       * apart.
       */
      public final static int DATA_MODEL_ID = 8306;

      public final static String DATA_MODEL_NAME = "data_model";
   }


   // declaration of model ids and names for editor
   public final static class EditorIds
   {
      public static final int CLASS_ID = 2320;

      public static final String CLASS_NAME = "editor";

      public static final String FULL_CLASS_NAME = "complex_widgets.editor";

      /**
       * The toolbar and content widget IDs, 8314 and 8315, continue directly after the file entry
       * range.
       */
      public final static int TOOLBAR_ID = 8314;

      public final static String TOOLBAR_NAME = "toolbar";

      public final static int CONTENT_WIDGET_ID = 8315;

      public final static String CONTENT_WIDGET_NAME = "content_widget";
   }


   // declaration of model ids and names for horizontal_properties_editor_widget
   public final static class HorizontalPropertiesEditorWidgetIds
   {
      /**
       * Like several holders below, this one declares only the class identity and no member IDs.
       */
      public static final int CLASS_ID = 2321;

      public static final String CLASS_NAME = "horizontal_properties_editor_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.horizontal_properties_editor_widget";
   }


   // declaration of model ids and names for popup_color_chooser_button_widget
   public final static class PopupColorChooserButtonWidgetIds
   {
      public static final int CLASS_ID = 2322;

      public static final String CLASS_NAME = "popup_color_chooser_button_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.popup_color_chooser_button_widget";

      /**
       * The name "color" recurs in three other holders with IDs 8323, 8324 and 8333; each holder
       * keeps its own ID for it.
       */
      public final static int COLOR_ID = 8316;

      public final static String COLOR_NAME = "color";

      public final static int IS_MIXED_ID = 8317;

      public final static String IS_MIXED_NAME = "is_mixed";
   }


   // declaration of model ids and names for abstract_list_widget
   public final static class AbstractListWidgetIds
   {
      /**
       * The members of this holder pair with the data model, selection focus, tree style and
       * item-activated accessors of IAbstractListWidgetBase.
       */
      public static final int CLASS_ID = 3902;

      public static final String CLASS_NAME = "abstract_list_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.abstract_list_widget";

      public final static int DATA_MODEL_ID = 11444;

      public final static String DATA_MODEL_NAME = "data_model";

      public final static int IS_SELECTION_FOCUSED_ID = 11453;

      public final static String IS_SELECTION_FOCUSED_NAME = "is_selection_focused";

      /**
       * TREE_STYLE_ID 8391 lies outside the 11444 to 11459 span of its siblings, so member IDs are
       * not contiguous within a class.
       */
      public final static int TREE_STYLE_ID = 8391;

      public final static String TREE_STYLE_NAME = "tree_style";

      /**
       * Pairs with getItemActivatedSignal in IAbstractListWidgetBase, whose events are
       * AbstractListWidgetItemActivatedEvent instances carrying the activated item.
       */
      public final static int ITEM_ACTIVATED_ID = 11459;

      public final static String ITEM_ACTIVATED_NAME = "item_activated";
   }


   // declaration of model ids and names for vertical_properties_editor_widget
   public final static class VerticalPropertiesEditorWidgetIds
   {
      /**
       * These are the same three values that VerticalPropertiesEditorWidgetClass declares as
       * separate literals, so changing one copy leaves the other unchanged.
       */
      public static final int CLASS_ID = 2323;

      public static final String CLASS_NAME = "vertical_properties_editor_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.vertical_properties_editor_widget";
   }


   // declaration of model ids and names for saturation_brightness_picker_widget
   public final static class SaturationBrightnessPickerWidgetIds
   {
      /**
       * The saturation-brightness picker, hue picker, switchable pull-down menu, color picker,
       * color field, alpha picker, pull-down menu panel, color values editor and list item holders
       * likewise carry only the class identity.
       */
      public static final int CLASS_ID = 2324;

      public static final String CLASS_NAME = "saturation_brightness_picker_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.saturation_brightness_picker_widget";
   }


   // declaration of model ids and names for tiled_list_widget
   public final static class TiledListWidgetIds
   {
      public static final int CLASS_ID = 3899;

      public static final String CLASS_NAME = "tiled_list_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.tiled_list_widget";

      /**
       * The tiled list member IDs are declared out of numeric order: is_horizontal 11456 comes
       * first, then 11445 and 11446 for tile width and height, 11451 and 11452 for the gaps, and
       * 11447 to 11450 for the tiles-per-row values.
       */
      public final static int IS_HORIZONTAL_ID = 11456;

      public final static String IS_HORIZONTAL_NAME = "is_horizontal";

      public final static int TILE_WIDTH_ID = 11445;

      public final static String TILE_WIDTH_NAME = "tile_width";

      public final static int TILE_HEIGHT_ID = 11446;

      public final static String TILE_HEIGHT_NAME = "tile_height";

      public final static int HORIZ_GAP_ID = 11451;

      public final static String HORIZ_GAP_NAME = "horiz_gap";

      public final static int VERT_GAP_ID = 11452;

      public final static String VERT_GAP_NAME = "vert_gap";

      public final static int MIN_TILES_PER_ROW_ID = 11447;

      public final static String MIN_TILES_PER_ROW_NAME = "min_tiles_per_row";

      public final static int PREFERRED_TILES_PER_ROW_ID = 11448;

      public final static String PREFERRED_TILES_PER_ROW_NAME = "preferred_tiles_per_row";

      public final static int MAX_TILES_PER_ROW_ID = 11449;

      public final static String MAX_TILES_PER_ROW_NAME = "max_tiles_per_row";

      /**
       * TILES_PER_ROW_ID 11450 directly follows the minimum, preferred and maximum values at 11447
       * to 11449.
       */
      public final static int TILES_PER_ROW_ID = 11450;

      public final static String TILES_PER_ROW_NAME = "tiles_per_row";
   }


   // declaration of model ids and names for list_item_widget
   public final static class ListItemWidgetIds
   {
      public static final int CLASS_ID = 3901;

      public static final String CLASS_NAME = "list_item_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.list_item_widget";
   }


   // declaration of model ids and names for graph_widget
   public final static class GraphWidgetIds
   {
      public static final int CLASS_ID = 2325;

      public static final String CLASS_NAME = "graph_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.graph_widget";

      /**
       * Graph member IDs 8318 to 8322 are consecutive, while Y_GAIN_ID further down is 15572, far
       * from them.
       */
      public final static int X_MIN_ID = 8318;

      public final static String X_MIN_NAME = "x_min";

      public final static int X_MAX_ID = 8319;

      public final static String X_MAX_NAME = "x_max";

      public final static int Y_MIN_ID = 8320;

      public final static String Y_MIN_NAME = "y_min";

      public final static int Y_MAX_ID = 8321;

      public final static String Y_MAX_NAME = "y_max";

      public final static int DIP_MARGIN_ID = 8322;

      public final static String DIP_MARGIN_NAME = "dip_margin";

      public final static int Y_GAIN_ID = 15572;

      public final static String Y_GAIN_NAME = "y_gain";
   }


   // declaration of model ids and names for hue_picker_widget
   public final static class HuePickerWidgetIds
   {
      public static final int CLASS_ID = 2326;

      public static final String CLASS_NAME = "hue_picker_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.hue_picker_widget";
   }


   // declaration of model ids and names for switchable_pull_down_menu_widget
   public final static class SwitchablePullDownMenuWidgetIds
   {
      public static final int CLASS_ID = 2327;

      public static final String CLASS_NAME = "switchable_pull_down_menu_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.switchable_pull_down_menu_widget";
   }


   // declaration of model ids and names for color_picker_widget
   public final static class ColorPickerWidgetIds
   {
      public static final int CLASS_ID = 2328;

      public static final String CLASS_NAME = "color_picker_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.color_picker_widget";
   }


   // declaration of model ids and names for color_field_widget
   public final static class ColorFieldWidgetIds
   {
      public static final int CLASS_ID = 2329;

      public static final String CLASS_NAME = "color_field_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.color_field_widget";
   }


   // declaration of model ids and names for alpha_picker_widget
   public final static class AlphaPickerWidgetIds
   {
      public static final int CLASS_ID = 2330;

      public static final String CLASS_NAME = "alpha_picker_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.alpha_picker_widget";
   }


   // declaration of model ids and names for pull_down_menu_panel_widget
   public final static class PullDownMenuPanelWidgetIds
   {
      public static final int CLASS_ID = 2331;

      public static final String CLASS_NAME = "pull_down_menu_panel_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.pull_down_menu_panel_widget";
   }


   // declaration of model ids and names for color_square_widget
   public final static class ColorSquareWidgetIds
   {
      public static final int CLASS_ID = 2332;

      public static final String CLASS_NAME = "color_square_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.color_square_widget";

      /**
       * COLOR_ID 8323 lies between the popup chooser's 8317 and the color editor's first ID 8324.
       */
      public final static int COLOR_ID = 8323;

      public final static String COLOR_NAME = "color";
   }


   // declaration of model ids and names for list_widget
   public final static class ListWidgetIds
   {
      public static final int CLASS_ID = 3903;

      public static final String CLASS_NAME = "list_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.list_widget";

      /**
       * ROW_HEIGHT_ID 11460 follows the abstract list's item-activated ID 11459.
       */
      public final static int ROW_HEIGHT_ID = 11460;

      public final static String ROW_HEIGHT_NAME = "row_height";
   }


   // declaration of model ids and names for color_values_editor_widget
   public final static class ColorValuesEditorWidgetIds
   {
      public static final int CLASS_ID = 2333;

      public static final String CLASS_NAME = "color_values_editor_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.color_values_editor_widget";
   }


   // declaration of model ids and names for color_editor_widget
   public final static class ColorEditorWidgetIds
   {
      public static final int CLASS_ID = 2334;

      public static final String CLASS_NAME = "color_editor_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.color_editor_widget";

      /**
       * Color editor members run from 8324 to 8332 in declaration order: color, the red, green,
       * blue and alpha channels, hue, saturation, brightness and hex.
       */
      public final static int COLOR_ID = 8324;

      public final static String COLOR_NAME = "color";

      public final static int RED_ID = 8325;

      public final static String RED_NAME = "red";

      public final static int GREEN_ID = 8326;

      public final static String GREEN_NAME = "green";

      public final static int BLUE_ID = 8327;

      public final static String BLUE_NAME = "blue";

      public final static int ALPHA_ID = 8328;

      public final static String ALPHA_NAME = "alpha";

      public final static int HUE_ID = 8329;

      public final static String HUE_NAME = "hue";

      public final static int SATURATION_ID = 8330;

      public final static String SATURATION_NAME = "saturation";

      public final static int BRIGHTNESS_ID = 8331;

      public final static String BRIGHTNESS_NAME = "brightness";

      public final static int HEX_ID = 8332;

      public final static String HEX_NAME = "hex";
   }


   // declaration of model ids and names for color_palette_widget
   public final static class ColorPaletteWidgetIds
   {
      public static final int CLASS_ID = 2335;

      public static final String CLASS_NAME = "color_palette_widget";

      public static final String FULL_CLASS_NAME = "complex_widgets.color_palette_widget";

      /**
       * 8333 closes an unbroken run of member IDs from 8306 shared by the properties editor, file
       * entry, editor, popup chooser, graph, color square, color editor and this holder.
       */
      public final static int COLOR_ID = 8333;

      public final static String COLOR_NAME = "color";
   }


}
