/*
 * Holds constant identifiers for thirteen text widget classes, with one nested holder class per
 * widget and nothing to instantiate or call. Every holder gives a short CLASS_NAME, a
 * FULL_CLASS_NAME formed by putting "text_widgets." in front of it, and an integer CLASS_ID. Most
 * holders also pair each string *_NAME with an int *_ID of the same stem. No state is shared and
 * no call order applies. All values are static final constants with constant initializers, so the
 * compiler inlines them into every class that reads them, and such classes keep an old value until
 * they are recompiled.
 */
package com.drarovan.widget.text.iface;

/**
 * Identifiers for built-in widget classes and their properties
 *
 */
public final class TextWidgetsIdentifiers
{
    /***************************************************************************
     *
     * FileEntryWidget
     *
     **************************************************************************/

    public static final class FileEntryWidgetIds
    {
        /**
         * Short class name: lowercase words joined by underscores, the same form used by every
         * CLASS_NAME and every property name string in this file.
         */
        public static final String CLASS_NAME      = "file_entry_widget";
        /**
         * Both operands are compile-time constants, so the compiler folds this into the single
         * constant "text_widgets.file_entry_widget". The "text_widgets." prefix is written out
         * literally in all thirteen holders, so changing it means editing each one.
         */
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        /**
         * Twelve of the class IDs fill the range 2242 to 2253 with no gaps and no repeats. The one
         * exception is MultiLineTextWidgetIds, at 3461. Declaration order does not follow ID
         * order: 2246 belongs to the multi-line input holder further down, and 2247 to the
         * single-line one.
         */
        public static final int    CLASS_ID        = 2242;
    }

    /***************************************************************************
     *
     * TextViewportWidget
     *
     **************************************************************************/

    public static final class TextViewportWidgetIds
    {
        /**
         * These three width strings also appear in MultiLineTextInputWidgetIds and TextWidgetIds.
         * The string alone does not fix the number, because each holder gives it its own ID:
         * min_char_width is 8132 here, 8138 and 8151 in the other two.
         */
        public static final String MIN_CHAR_WIDTH_NAME       = "min_char_width";
        public static final String PREFERRED_CHAR_WIDTH_NAME = "preferred_char_width";
        public static final String MAX_CHAR_WIDTH_NAME       = "max_char_width";

        /**
         * Being a constant, this string can serve as a case label in a switch on strings, and so
         * can every other String constant in this file.
         */
        public static final String CLASS_NAME      = "text_viewport_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2243;

        /**
         * Consecutive IDs 8132 to 8134, in the same order as the three name strings above. They
         * open the run of property IDs that later holders continue.
         */
        public static final int MIN_CHAR_WIDTH_ID       = 8132;
        public static final int PREFERRED_CHAR_WIDTH_ID = 8133;
        public static final int MAX_CHAR_WIDTH_ID       = 8134;
    }

    /***************************************************************************
     *
     * TextFieldWidget
     *
     **************************************************************************/

    public static final class TextFieldWidgetIds
    {
        /**
         * "text_to_show_when_empty" and "text_entered" recur with the same spelling in
         * SingleLineTextInputWidgetIds. "text_to_show_when_empty" also appears in
         * TextEditorWidgetIds, and "text_entered" in ConsoleTextInputWidgetIds.
         */
        public static final String TEXT_TO_SHOW_WHEN_EMPTY_NAME = "text_to_show_when_empty";
        public static final String TEXT_ENTERED_NAME            = "text_entered";

        public static final String CLASS_NAME      = "text_field_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2244;

        /**
         * Values 8135 and 8136 follow straight on from the viewport's 8134. Within this file no
         * two property IDs are equal, even where two holders share a name string.
         */
        public static final int TEXT_TO_SHOW_WHEN_EMPTY_ID = 8135;
        public static final int TEXT_ENTERED_ID            = 8136;
    }

    /***************************************************************************
     *
     * PasswordTextInputWidget
     *
     **************************************************************************/

    public static final class PasswordTextInputWidgetIds
    {
        /**
         * Carries only class-level constants, with no name and ID pairs. The same is true of
         * FileEntryWidgetIds and PasswordFieldWidgetIds, and of no other holder.
         */
        public static final String CLASS_NAME      = "password_text_input_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2245;
    }

    /***************************************************************************
     *
     * SingleLineTextInputWidget
     *
     **************************************************************************/

    public static final class SingleLineTextInputWidgetIds
    {
        /**
         * Same strings as TextFieldWidgetIds, but numbered 8146 and 8147 instead of 8135 and 8136.
         * Turning one of these strings into an ID therefore depends on which holder it is read
         * from.
         */
        public static final String TEXT_TO_SHOW_WHEN_EMPTY_NAME = "text_to_show_when_empty";
        public static final String TEXT_ENTERED_NAME            = "text_entered";

        public static final String CLASS_NAME      = "single_line_text_input_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2247;

        /**
         * These pick up right after the 8137 to 8145 used by MultiLineTextInputWidgetIds. Counting
         * across holders, every value from 8132 through 8195 is assigned exactly once.
         */
        public static final int TEXT_TO_SHOW_WHEN_EMPTY_ID = 8146;
        public static final int TEXT_ENTERED_ID            = 8147;
    }

    /***************************************************************************
     *
     * TextEditorWidget
     *
     **************************************************************************/

    public static final class TextEditorWidgetIds
    {
        /**
         * A third copy of "text_to_show_when_empty". This holder pairs it with an ID far from the
         * other two.
         */
        public static final String TEXT_TO_SHOW_WHEN_EMPTY_NAME = "text_to_show_when_empty";

        public static final String CLASS_NAME      = "text_editor_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2249;

        /**
         * 13581 lies outside the 8132 to 8195 run. So do 10372, the text ID of
         * MultiLineTextWidgetIds, and 13642, the stop_text_editing ID of TextInputWidgetIds.
         */
        public static final int TEXT_TO_SHOW_WHEN_EMPTY_ID = 13581;
    }

    /***************************************************************************
     *
     * MultiLineTextWidget
     *
     **************************************************************************/

    public static final class MultiLineTextWidgetIds
    {
        /**
         * The string "text" is also used by TextWidgetIds, where it maps to 8149 rather than the
         * 10372 below.
         */
        public static final String TEXT_NAME = "text";

        public static final String CLASS_NAME      = "multi_line_text_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        /**
         * 3461 is the only class ID outside the 2242 to 2253 range, and it matches no other value
         * in this file.
         */
        public static final int    CLASS_ID        = 3461;

        /**
         * Sits outside the main property run, next to this holder's out-of-range class ID.
         */
        public static final int TEXT_ID = 10372;
    }

    /***************************************************************************
     *
     * MultiLineTextInputWidget
     *
     **************************************************************************/

    public static final class MultiLineTextInputWidgetIds
    {
        /**
         * Nine name strings, matched one for one and in the same order by the IDs 8137 to 8145
         * below. The width names repeat those of TextViewportWidgetIds under different IDs.
         */
        public static final String SHOULD_WORD_WRAP_NAME            = "should_word_wrap";
        public static final String MIN_CHAR_WIDTH_NAME              = "min_char_width";
        public static final String PREFERRED_CHAR_WIDTH_NAME        = "preferred_char_width";
        public static final String MAX_CHAR_WIDTH_NAME              = "max_char_width";
        public static final String HORIZ_TEXT_ALIGNEMNT_NAME        = "horiz_text_alignemnt";
        public static final String MOVE_CURSOR_UP_NAME              = "move_cursor_up";
        public static final String MOVE_CURSOR_DOWN_NAME            = "move_cursor_down";
        /**
         * The two extend-selection names follow the same pattern as the plain move names above,
         * with "and_extend_selection" placed after "move_cursor". TextInputWidgetIds uses the same
         * pattern for its left, right, document, line and word moves.
         */
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_UP_NAME    = "move_cursor_and_extend_selection_up";
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_NAME  = "move_cursor_and_extend_selection_down";

        public static final String CLASS_NAME      = "multi_line_text_input_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2246;

        /**
         * Each ID follows the previous one by one, in the order of the name strings. For example,
         * SHOULD_WORD_WRAP_ID is 8137 and MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_ID is 8145.
         */
        public static final int SHOULD_WORD_WRAP_ID            = 8137;
        public static final int MIN_CHAR_WIDTH_ID              = 8138;
        public static final int PREFERRED_CHAR_WIDTH_ID        = 8139;
        public static final int MAX_CHAR_WIDTH_ID              = 8140;
        public static final int HORIZ_TEXT_ALIGNEMNT_ID        = 8141;
        public static final int MOVE_CURSOR_UP_ID              = 8142;
        public static final int MOVE_CURSOR_DOWN_ID            = 8143;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_UP_ID    = 8144;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN_ID  = 8145;
    }

    /***************************************************************************
     *
     * TextWidget
     *
     **************************************************************************/

    public static final class TextWidgetIds
    {
        /**
         * Seven names, four of which (text, the three widths) also occur in other holders.
         * "text_document" and "style" are shared only with TextInputWidgetIds.
         */
        public static final String TEXT_DOCUMENT_NAME             = "text_document";
        public static final String TEXT_NAME                      = "text";
        public static final String SHOULD_UPDATE_TEXT_ON_THE_FLY_NAME = "should_update_text_on_the_fly";
        public static final String MIN_CHAR_WIDTH_NAME            = "min_char_width";
        public static final String PREFERRED_CHAR_WIDTH_NAME      = "preferred_char_width";
        public static final String MAX_CHAR_WIDTH_NAME            = "max_char_width";
        public static final String STYLE_NAME                     = "style";

        public static final String CLASS_NAME      = "text_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2248;

        /**
         * IDs 8148 to 8154 run in the order of the names above, so TEXT_ID is 8149 here while the
         * same "text" string maps to 10372 in MultiLineTextWidgetIds.
         */
        public static final int TEXT_DOCUMENT_ID             = 8148;
        public static final int TEXT_ID                      = 8149;
        public static final int SHOULD_UPDATE_TEXT_ON_THE_FLY_ID = 8150;
        public static final int MIN_CHAR_WIDTH_ID            = 8151;
        public static final int PREFERRED_CHAR_WIDTH_ID      = 8152;
        public static final int MAX_CHAR_WIDTH_ID            = 8153;
        public static final int STYLE_ID                     = 8154;
    }

    /***************************************************************************
     *
     * ConsoleTextInputWidget
     *
     **************************************************************************/

    public static final class ConsoleTextInputWidgetIds
    {
        /**
         * A fourth holder that uses "text_entered", here paired with 8155.
         */
        public static final String TEXT_ENTERED_NAME = "text_entered";

        public static final String CLASS_NAME      = "console_text_input_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2250;

        /**
         * 8155 comes right after TextWidgetIds' 8154 and right before TextInputWidgetIds' 8156.
         */
        public static final int TEXT_ENTERED_ID = 8155;
    }

    /***************************************************************************
     *
     * PasswordFieldWidget
     *
     **************************************************************************/

    public static final class PasswordFieldWidgetIds
    {
        /**
         * Class-level constants only, like FileEntryWidgetIds and PasswordTextInputWidgetIds.
         */
        public static final String CLASS_NAME      = "password_field_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2251;
    }

    /***************************************************************************
     *
     * TextInputWidget
     *
     **************************************************************************/

    public static final class TextInputWidgetIds
    {
        /**
         * The largest holder, with forty name strings, each matched by an ID constant of the same
         * stem further down.
         */
        public static final String TEXT_DOCUMENT_NAME                      = "text_document";
        public static final String IS_READ_ONLY_NAME                      = "is_read_only";
        public static final String CAN_BE_SELECTED_WHEN_READ_ONLY_NAME    = "can_be_selected_when_read_only";
        public static final String STYLE_NAME                              = "style";
        public static final String LEFT_MARGIN_NAME                        = "left_margin";
        public static final String RIGHT_MARGIN_NAME                       = "right_margin";
        public static final String CURSOR_POSITION_NAME                    = "cursor_position";
        public static final String CURSOR_LINE_NAME                        = "cursor_line";
        public static final String CURSOR_COLUMN_NAME                      = "cursor_column";
        public static final String HAS_SELECTION_NAME                      = "has_selection";
        public static final String SELECTION_ANCHOR_NAME                   = "selection_anchor";
        public static final String DELETE_PREV_CHAR_NAME                   = "delete_prev_char";
        public static final String DELETE_NAME                             = "delete";
        public static final String ENTER_NAME                              = "enter";
        public static final String CUT_NAME                                = "cut";
        public static final String COPY_NAME                               = "copy";
        public static final String PASTE_NAME                              = "paste";
        /**
         * The eight plain move names run from here to the word-right entry. The eight
         * extend-selection names that follow mirror them in the same order.
         */
        public static final String MOVE_CURSOR_LEFT_NAME                   = "move_cursor_left";
        public static final String MOVE_CURSOR_RIGHT_NAME                  = "move_cursor_right";
        public static final String MOVE_CURSOR_TO_START_OF_DOCUMENT_NAME   = "move_cursor_to_start_of_document";
        public static final String MOVE_CURSOR_TO_END_OF_DOCUMENT_NAME     = "move_cursor_to_end_of_document";
        public static final String MOVE_CURSOR_TO_START_OF_LINE_NAME       = "move_cursor_to_start_of_line";
        public static final String MOVE_CURSOR_TO_END_OF_LINE_NAME         = "move_cursor_to_end_of_line";
        public static final String MOVE_CURSOR_WORD_LEFT_NAME              = "move_cursor_word_left";
        public static final String MOVE_CURSOR_WORD_RIGHT_NAME             = "move_cursor_word_right";
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_NAME    = "move_cursor_and_extend_selection_left";
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_NAME   = "move_cursor_and_extend_selection_right";
        /**
         * A long constant name with its value on the next line. The value is still a plain string
         * literal, so it remains a compile-time constant.
         */
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_NAME
                                                                                  = "move_cursor_and_extend_selection_to_start_of_document";
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_NAME
                                                                                  = "move_cursor_and_extend_selection_to_end_of_document";
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_NAME
                                                                                  = "move_cursor_and_extend_selection_to_start_of_line";
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_NAME
                                                                                  = "move_cursor_and_extend_selection_to_end_of_line";
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_NAME
                                                                                  = "move_cursor_and_extend_selection_word_left";
        public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_NAME
                                                                                  = "move_cursor_and_extend_selection_word_right";
        public static final String SELECT_WORD_NAME                        = "select_word";
        public static final String SELECT_LINE_NAME                        = "select_line";
        public static final String SELECT_ALL_NAME                         = "select_all";
        public static final String CLEAR_SELECTION_NAME                    = "clear_selection";
        public static final String UNDO_NAME                               = "undo";
        public static final String REDO_NAME                               = "redo";
        /**
         * The only name in this holder whose ID falls outside the consecutive run, at 13642.
         */
        public static final String STOP_TEXT_EDITING_NAME                  = "stop_text_editing";

        public static final String CLASS_NAME      = "text_input_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        public static final int    CLASS_ID        = 2252;

        /**
         * The first thirty-nine IDs, 8156 through 8194, follow the name order above one for one.
         * Every value from 8132 to 8195 is already taken in this file, so an added property cannot
         * reuse a number in that range.
         */
        public static final int TEXT_DOCUMENT_ID                      = 8156;
        public static final int IS_READ_ONLY_ID                      = 8157;
        public static final int CAN_BE_SELECTED_WHEN_READ_ONLY_ID    = 8158;
        public static final int STYLE_ID                              = 8159;
        public static final int LEFT_MARGIN_ID                        = 8160;
        public static final int RIGHT_MARGIN_ID                       = 8161;
        public static final int CURSOR_POSITION_ID                    = 8162;
        public static final int CURSOR_LINE_ID                        = 8163;
        public static final int CURSOR_COLUMN_ID                      = 8164;
        public static final int HAS_SELECTION_ID                      = 8165;
        public static final int SELECTION_ANCHOR_ID                   = 8166;
        /**
         * The edit entries (delete_prev_char through paste) take 8167 to 8172. The move entries
         * follow from 8173.
         */
        public static final int DELETE_PREV_CHAR_ID                   = 8167;
        public static final int DELETE_ID                             = 8168;
        public static final int ENTER_ID                              = 8169;
        public static final int CUT_ID                                = 8170;
        public static final int COPY_ID                               = 8171;
        public static final int PASTE_ID                              = 8172;
        public static final int MOVE_CURSOR_LEFT_ID                   = 8173;
        public static final int MOVE_CURSOR_RIGHT_ID                  = 8174;
        public static final int MOVE_CURSOR_TO_START_OF_DOCUMENT_ID   = 8175;
        public static final int MOVE_CURSOR_TO_END_OF_DOCUMENT_ID     = 8176;
        public static final int MOVE_CURSOR_TO_START_OF_LINE_ID       = 8177;
        public static final int MOVE_CURSOR_TO_END_OF_LINE_ID         = 8178;
        public static final int MOVE_CURSOR_WORD_LEFT_ID              = 8179;
        public static final int MOVE_CURSOR_WORD_RIGHT_ID             = 8180;
        /**
         * Extend-selection IDs 8181 to 8188 are in the same order as the plain move IDs 8173 to
         * 8180, so each one is exactly eight above its plain counterpart. For example, word right
         * is 8180 and 8188.
         */
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_ID    = 8181;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_ID   = 8182;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_ID = 8183;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_ID   = 8184;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_ID     = 8185;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_ID       = 8186;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_ID           = 8187;
        public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_ID          = 8188;
        /**
         * The select and clear entries take 8189 to 8192, and undo and redo take 8193 and 8194.
         */
        public static final int SELECT_WORD_ID                        = 8189;
        public static final int SELECT_LINE_ID                        = 8190;
        public static final int SELECT_ALL_ID                         = 8191;
        public static final int CLEAR_SELECTION_ID                    = 8192;
        public static final int UNDO_ID                               = 8193;
        public static final int REDO_ID                               = 8194;
        /**
         * Breaks the run: 13642 instead of the next value after 8194, because 8195 is
         * SearchEntryFieldWidgetIds' FILTERABLE_ID.
         */
        public static final int STOP_TEXT_EDITING_ID                  = 13642;
    }

    /***************************************************************************
     *
     * SearchEntryFieldWidget
     *
     **************************************************************************/

    public static final class SearchEntryFieldWidgetIds
    {
        /**
         * A single name string, "filterable", which appears in no other holder.
         */
        public static final String FILTERABLE_NAME = "filterable";

        public static final String CLASS_NAME      = "search_entry_field_widget";
        public static final String FULL_CLASS_NAME = "text_widgets." + CLASS_NAME;
        /**
         * 2253 is the highest class ID in the 2242 run.
         */
        public static final int    CLASS_ID        = 2253;

        /**
         * 8195 closes the consecutive property run that starts at 8132 in TextViewportWidgetIds.
         */
        public static final int FILTERABLE_ID = 8195;
    }
}
