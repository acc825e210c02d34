/*
 * Holds numeric IDs and string names for eight tree classes and for their attributes, relations,
 * signals and operations, with one nested holder per class. Each holder pairs CLASS_ID with
 * CLASS_NAME, and its FULL_CLASS_NAME is the tree_widget prefix, a dot, and the class name. Member
 * entries come in ID and NAME pairs whose NAME strings match the property names cited in the tree
 * interfaces' doc comments, such as show_root and minimum_width. Java inlines these static final
 * constants into the code that reads them, so that code must be recompiled when a value changes.
 */
package com.drarovan.widget.tree.iface;

/**
 * Every member is static, so no instance is needed to read an identifier.
 */
public final class TreeWidgetIdentifiers {

    /** The identifiers for the tree_widget class. */
    public static final class TreeWidgetIds {

        /**
         * Class IDs across the holders cover 0x932 to 0x939, and each value occurs once, but they
         * are not in file order: tree_column takes 0x938, the header bar 0x936, the main column
         * widget 0x937 and the main cell widget 0x939.
         */
        public static final int   CLASS_ID                                      = 0x932;
        public static final String CLASS_NAME                                    = "tree_widget";
        public static final String FULL_CLASS_NAME                               = "tree_widget.tree_widget";
        /**
         * Member IDs in this holder run consecutively from 0x20c5 for columns to 0x20d0 for
         * activate_item_at_cursor, twelve entries in the same order in which ITreeWidgetBase
         * declares its members.
         */
        public static final int   COLUMNS_ID                                    = 0x20c5;
        public static final String COLUMNS_NAME                                  = "columns";
        public static final int   COLUMN_WIDGETS_ID                             = 0x20c6;
        public static final String COLUMN_WIDGETS_NAME                           = "column_widgets";
        public static final int   TREE_STYLE_ID                                 = 0x20c7;
        public static final String TREE_STYLE_NAME                               = "tree_style";
        public static final int   SHOW_ROOT_ID                                  = 0x20c8;
        public static final String SHOW_ROOT_NAME                                = "show_root";
        public static final int   ROW_HEIGHT_ID                                 = 0x20c9;
        public static final String ROW_HEIGHT_NAME                               = "row_height";
        public static final int   DATA_MODEL_ID                                 = 0x20ca;
        public static final String DATA_MODEL_NAME                               = "data_model";
        public static final int   IS_SELECTION_FOCUSED_ID                       = 0x20cb;
        public static final String IS_SELECTION_FOCUSED_NAME                     = "is_selection_focused";
        public static final int   IS_VERT_EXPANDABLE_ID                         = 0x20cc;
        public static final String IS_VERT_EXPANDABLE_NAME                       = "is_vert_expandable";
        /**
         * Both resize_column_widths_to_fit_content and activate_item_at_cursor name Operations,
         * and item_selected and item_activated name Signals that carry the two tree events; all of
         * them share one ID sequence with the attributes.
         */
        public static final int   RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_ID        = 0x20cd;
        public static final String RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_NAME      = "resize_column_widths_to_fit_content";
        public static final int   ITEM_SELECTED_ID                              = 0x20ce;
        public static final String ITEM_SELECTED_NAME                            = "item_selected";
        public static final int   ITEM_ACTIVATED_ID                             = 0x20cf;
        public static final String ITEM_ACTIVATED_NAME                           = "item_activated";
        public static final int   ACTIVATE_ITEM_AT_CURSOR_ID                    = 0x20d0;
        public static final String ACTIVATE_ITEM_AT_CURSOR_NAME                  = "activate_item_at_cursor";

    }


    /** The identifiers for the tree_column_widget class. */
    public static final class TreeColumnWidgetIds {

        public static final int   CLASS_ID                      = 0x933;
        public static final String CLASS_NAME                    = "tree_column_widget";
        public static final String FULL_CLASS_NAME               = "tree_widget.tree_column_widget";
        /**
         * tree_column takes 0x20d1, directly after the tree widget's last member ID, and names the
         * one-to-one relation from a column widget to its ITreeColumn model.
         */
        public static final int   TREE_COLUMN_ID               = 0x20d1;
        public static final String TREE_COLUMN_NAME             = "tree_column";

    }


    /** The identifiers for the tree_column_header_widget class. */
    public static final class TreeColumnHeaderWidgetIds {

        /**
         * The header, cell and two main holders declare no member IDs, because their interfaces
         * add nothing beyond a narrowed getDefinition.
         */
        public static final int   CLASS_ID        = 0x934;
        public static final String CLASS_NAME      = "tree_column_header_widget";
        public static final String FULL_CLASS_NAME = "tree_widget.tree_column_header_widget";

    }


    /** The identifiers for the tree_cell_widget class. */
    public static final class TreeCellWidgetIds {

        public static final int   CLASS_ID        = 0x935;
        public static final String CLASS_NAME      = "tree_cell_widget";
        public static final String FULL_CLASS_NAME = "tree_widget.tree_cell_widget";

    }


    /** The identifiers for the tree_column class. */
    public static final class TreeColumnIds {

        /**
         * ITreeColumnBase extends IAutomatable rather than IWidget, so this class ID names a
         * column model rather than a widget.
         */
        public static final int   CLASS_ID                  = 0x938;
        public static final String CLASS_NAME                = "tree_column";
        public static final String FULL_CLASS_NAME           = "tree_widget.tree_column";
        /**
         * Member IDs run from 0x20d3 to 0x20e0, fourteen entries in the same order as the
         * properties in ITreeColumnBase.
         */
        public static final int   NAME_ID                  = 0x20d3;
        public static final String NAME_NAME                = "name";
        public static final int   WIDTH_ID                 = 0x20d4;
        public static final String WIDTH_NAME               = "width";
        public static final int   WEIGHT_ID                = 0x20d5;
        public static final String WEIGHT_NAME              = "weight";
        public static final int   MINIMUM_WIDTH_ID         = 0x20d6;
        public static final String MINIMUM_WIDTH_NAME       = "minimum_width";
        public static final int   PREFERRED_WIDTH_ID       = 0x20d7;
        public static final String PREFERRED_WIDTH_NAME     = "preferred_width";
        public static final int   MAXIMUM_WIDTH_ID         = 0x20d8;
        public static final String MAXIMUM_WIDTH_NAME       = "maximum_width";
        public static final int   INDEX_ID                 = 0x20d9;
        public static final String INDEX_NAME               = "index";
        public static final int   SORT_ASCENDING_ID        = 0x20da;
        public static final String SORT_ASCENDING_NAME      = "sort_ascending";
        /**
         * header_label_widget names a one-to-one relation to an IWidget, unlike the other entries
         * here, which name String, integer, float or boolean attributes.
         */
        public static final int   HEADER_LABEL_WIDGET_ID   = 0x20db;
        public static final String HEADER_LABEL_WIDGET_NAME = "header_label_widget";
        public static final int   IS_VISIBLE_ID            = 0x20dc;
        public static final String IS_VISIBLE_NAME          = "is_visible";
        public static final int   ALIGNMENT_ID             = 0x20dd;
        public static final String ALIGNMENT_NAME           = "alignment";
        public static final int   LEFT_MARGIN_ID           = 0x20de;
        public static final String LEFT_MARGIN_NAME         = "left_margin";
        public static final int   RIGHT_MARGIN_ID          = 0x20df;
        public static final String RIGHT_MARGIN_NAME        = "right_margin";
        /**
         * In ITreeColumnBase, show_tree has only a getter and an attribute accessor, with no
         * setter or listener methods.
         */
        public static final int   SHOW_TREE_ID             = 0x20e0;
        public static final String SHOW_TREE_NAME           = "show_tree";

    }


    /** The identifiers for the tree_column_header_bar_widget class. */
    public static final class TreeColumnHeaderBarWidgetIds {

        public static final int   CLASS_ID                       = 0x936;
        public static final String CLASS_NAME                     = "tree_column_header_bar_widget";
        public static final String FULL_CLASS_NAME                = "tree_widget.tree_column_header_bar_widget";
        /**
         * Member IDs follow class ID order (0x932, 0x933, 0x936, 0x938) rather than the order of
         * holders in this file, which is why this one-to-many relation's 0x20d2 falls between the
         * column widget's 0x20d1 and tree_column's 0x20d3.
         */
        public static final int   TREE_COLUMN_HEADERS_ID         = 0x20d2;
        public static final String TREE_COLUMN_HEADERS_NAME       = "tree_column_headers";

    }


    /** The identifiers for the main_tree_cell_widget class. */
    public static final class MainTreeCellWidgetIds {

        public static final int   CLASS_ID        = 0x939;
        public static final String CLASS_NAME      = "main_tree_cell_widget";
        public static final String FULL_CLASS_NAME = "tree_widget.main_tree_cell_widget";

    }


    /** The identifiers for the main_tree_column_widget class. */
    public static final class MainTreeColumnWidgetIds {

        public static final int   CLASS_ID        = 0x937;
        public static final String CLASS_NAME      = "main_tree_column_widget";
        public static final String FULL_CLASS_NAME = "tree_widget.main_tree_column_widget";

    }
}
