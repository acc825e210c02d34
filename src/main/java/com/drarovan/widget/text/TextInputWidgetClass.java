/*
 * Describes the text input widget to the reflective model layer. It publishes a class name and id,
 * a set of attribute, relationship and operation definitions, and dispatch methods that map a
 * numeric member id to the matching field, getter, setter, listener method or action on a
 * TextInputWidget. Each definition is built by its getter on first use and cached in a static
 * field, and doAddMembers collects all of them after the inherited members. Generic callers pass
 * an object and an id. Each switch handles the ids it lists and sends every other id to the
 * WidgetClass implementation. Init methods write fields directly, set methods call the widget's
 * public setters, and doSet methods call the widget's doSet variants.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TextInputStyle;
import com.drarovan.widget.theme.TextInputStyleClass;

import java.util.List;

/**
 * Generic in T so subclasses for more specific text input widgets can reuse these dispatch methods
 * with their own widget type. T must extend TextInputWidget because every case calls
 * TextInputWidget members or fields on object.
 */
public class TextInputWidgetClass<T extends TextInputWidget> extends WidgetClass<T> {

    /**
     * Name and numeric id under which this model class is built; the private constructor hands
     * CLASS_NAME and CLASS_ID to the WidgetClass constructor, and FULL_CLASS_NAME adds the
     * text_widgets prefix to the same name.
     */
    public static final String CLASS_NAME = "text_input_widget";
    public static final String FULL_CLASS_NAME = "text_widgets.text_input_widget";
    public static final int CLASS_ID = 2252;

    /**
     * Single shared instance for plain TextInputWidget objects. Every member definition below
     * names it as the owning class, so a definition first created through a subclass instance
     * still points to this instance, not to the subclass.
     */
    public static final TextInputWidgetClass<TextInputWidget> CLASS_DEFINITION = new TextInputWidgetClass<TextInputWidget>();

    /**
     * Private, so this class's own name and id are used only by CLASS_DEFINITION; subclasses must
     * go through the protected constructor with their own values.
     */
    private TextInputWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclasses, which supply their own class name and id while inheriting every member
     * definition and dispatch case declared here.
     */
    protected TextInputWidgetClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Makes WidgetClass.CLASS_DEFINITION the parent model class; the super calls in the
        // dispatch methods below are how ids of that parent reach their handlers.
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Inherited members are appended first, so this class's members follow the widget's in the
        // list. The order of the addMember calls below then fixes the order of the members within
        // this class's part of it.
        super.doAddMembers(members);
        // Each getter builds its definition on its first call, so this method is one of the places
        // that fills the static definition fields. A member whose getter is not called here is
        // left out of the list even if a dispatch case for its id exists.
        addMember(getTextDocumentAttributeDefinition(), members);
        addMember(getIsReadOnlyAttributeDefinition(), members);
        addMember(getCanBeSelectedWhenReadOnlyAttributeDefinition(), members);
        // The style relationship is added among the attributes, before the operations, so members
        // are not grouped by kind in the resulting list.
        addMember(getStyleRelationshipDefinition(), members);
        addMember(getLeftMarginAttributeDefinition(), members);
        addMember(getRightMarginAttributeDefinition(), members);
        addMember(getCursorPositionAttributeDefinition(), members);
        addMember(getCursorLineAttributeDefinition(), members);
        addMember(getCursorColumnAttributeDefinition(), members);
        addMember(getHasSelectionAttributeDefinition(), members);
        addMember(getSelectionAnchorAttributeDefinition(), members);
        // Operations start here. All of them are declared with no parameters and a void return,
        // and invokeOperation maps each id back to the widget method of the same name.
        addMember(getDeletePrevCharOperationDefinition(), members);
        addMember(getDeleteOperationDefinition(), members);
        addMember(getEnterOperationDefinition(), members);
        addMember(getCutOperationDefinition(), members);
        addMember(getCopyOperationDefinition(), members);
        addMember(getPasteOperationDefinition(), members);
        addMember(getMoveCursorLeftOperationDefinition(), members);
        addMember(getMoveCursorRightOperationDefinition(), members);
        addMember(getMoveCursorToStartOfDocumentOperationDefinition(), members);
        addMember(getMoveCursorToEndOfDocumentOperationDefinition(), members);
        addMember(getMoveCursorToStartOfLineOperationDefinition(), members);
        addMember(getMoveCursorToEndOfLineOperationDefinition(), members);
        addMember(getMoveCursorWordLeftOperationDefinition(), members);
        addMember(getMoveCursorWordRightOperationDefinition(), members);
        addMember(getMoveCursorAndExtendSelectionLeftOperationDefinition(), members);
        addMember(getMoveCursorAndExtendSelectionRightOperationDefinition(), members);
        addMember(getMoveCursorAndExtendSelectionToStartOfDocumentOperationDefinition(), members);
        addMember(getMoveCursorAndExtendSelectionToEndOfDocumentOperationDefinition(), members);
        addMember(getMoveCursorAndExtendSelectionToStartOfLineOperationDefinition(), members);
        addMember(getMoveCursorAndExtendSelectionToEndOfLineOperationDefinition(), members);
        addMember(getMoveCursorAndExtendSelectionWordLeftOperationDefinition(), members);
        addMember(getMoveCursorAndExtendSelectionWordRightOperationDefinition(), members);
        addMember(getSelectWordOperationDefinition(), members);
        addMember(getSelectLineOperationDefinition(), members);
        addMember(getSelectAllOperationDefinition(), members);
        addMember(getClearSelectionOperationDefinition(), members);
        addMember(getUndoOperationDefinition(), members);
        addMember(getRedoOperationDefinition(), members);
        // Added last. Its id, 13642, lies outside the consecutive run from 8156 to 8194 used by
        // every other member of this class, so code must not assume this class's ids form one
        // contiguous range.
        addMember(getStopTextEditingOperationDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants of its own, so only those registered by WidgetClass apply to text
        // input widgets.
        super.addInvariants();
    }

    @Override
    public Class<? extends TextInputWidget> getJavaClass() {
        // Returns TextInputWidget.class whatever T is bound to, so a subclass that needs its own
        // Java class reported here has to override this method as well.
        return TextInputWidget.class;
    }

    /**
     * The id constants are used as switch case labels below, so they must stay compile-time
     * constants. Each must also differ from every other label in the same switch, including
     * inherited ids such as IS_VISIBLE_ATTRIBUTE_ID, or the class stops compiling.
     */
    public static final String TEXT_DOCUMENT_ATTRIBUTE_NAME = "text_document";
    public static final int TEXT_DOCUMENT_ATTRIBUTE_ID = 8156;
    /**
     * Cached definition, null until the getter's first call. Being static, it is shared by
     * CLASS_DEFINITION and by every subclass instance.
     */
    private static AnyAttributeDefinition TEXT_DOCUMENT_DEFINITION = null;
    /**
     * Lazy getter pattern used by every member of this class: build the definition once from its
     * name constant, id constant and CLASS_DEFINITION as owner, then hand back the same cached
     * object on each later call.
     */
    public AnyAttributeDefinition getTextDocumentAttributeDefinition() {
        if (TEXT_DOCUMENT_DEFINITION == null) {
            // text_document is declared as an any-typed attribute, so the model sees it only as
            // Object. initAnyAttributeValue casts the stored value to TextDocument, and
            // getAnyAttributeValue reads it back through getTextDocument.
            TEXT_DOCUMENT_DEFINITION = new AnyAttributeDefinition(
                TEXT_DOCUMENT_ATTRIBUTE_NAME, TEXT_DOCUMENT_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                257);
        }
        // Wrapped in assert, so TextWidgetsModule.check is evaluated only when the JVM runs with
        // assertions enabled. With them disabled the getter simply returns the field.
        assert TextWidgetsModule.check(TEXT_DOCUMENT_DEFINITION != null);
        return TEXT_DOCUMENT_DEFINITION;
    }


    /**
     * Read-only flag, stored on the widget in mIsReadOnly by initBoolAttributeValue and changed
     * through setIsReadOnly or doSetIsReadOnly.
     */
    public static final String IS_READ_ONLY_ATTRIBUTE_NAME = "is_read_only";
    public static final int IS_READ_ONLY_ATTRIBUTE_ID = 8157;
    private static BoolAttributeDefinition IS_READ_ONLY_DEFINITION = null;
    public BoolAttributeDefinition getIsReadOnlyAttributeDefinition() {
        if (IS_READ_ONLY_DEFINITION == null) {
            // The fourth argument, false, is the default value. The fifth, 394, is passed through
            // unchanged; the same value appears in both margin, cursor position and selection
            // anchor definitions.
            IS_READ_ONLY_DEFINITION = new BoolAttributeDefinition(
                IS_READ_ONLY_ATTRIBUTE_NAME, IS_READ_ONLY_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                false,
                394);
        }
        assert TextWidgetsModule.check(IS_READ_ONLY_DEFINITION != null);
        return IS_READ_ONLY_DEFINITION;
    }


    /**
     * Defaults to false like is_read_only. Its widget getter is canBeSelectedWhenReadOnly rather
     * than an is or get form, which is the name getBoolAttributeValue must call.
     */
    public static final String CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_NAME = "can_be_selected_when_read_only";
    public static final int CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID = 8158;
    private static BoolAttributeDefinition CAN_BE_SELECTED_WHEN_READ_ONLY_DEFINITION = null;
    public BoolAttributeDefinition getCanBeSelectedWhenReadOnlyAttributeDefinition() {
        if (CAN_BE_SELECTED_WHEN_READ_ONLY_DEFINITION == null) {
            // Same argument shape as is_read_only: name, id, owner, default false, then 394.
            CAN_BE_SELECTED_WHEN_READ_ONLY_DEFINITION = new BoolAttributeDefinition(
                CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_NAME, CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                false,
                394);
        }
        assert TextWidgetsModule.check(CAN_BE_SELECTED_WHEN_READ_ONLY_DEFINITION != null);
        return CAN_BE_SELECTED_WHEN_READ_ONLY_DEFINITION;
    }


    /**
     * style is a one-to-one relationship rather than an attribute, so it is handled by the
     * relationship dispatch methods below and not by the typed attribute ones.
     */
    public static final String STYLE_RELATIONSHIP_NAME = "style";
    public static final int STYLE_RELATIONSHIP_ID = 8159;
    /**
     * Declared with a wildcard so the getter can return a definition for some TextInputStyle
     * subtype; the object actually stored is created with TextInputStyle as its type argument.
     */
    private static OneToOneRelationshipDefinition<? extends TextInputStyle> STYLE_DEFINITION = null;
    public OneToOneRelationshipDefinition<? extends TextInputStyle> getStyleRelationshipDefinition() {
        if (STYLE_DEFINITION == null) {
            // The relationship points to TextInputStyleClass.CLASS_DEFINITION and is declared with
            // Ownership.SHARED. The string "style", the flag true and the value 394 are passed to
            // the constructor as given.
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<TextInputStyle>(
                    STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    TextInputStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "style", true, 394);
        }
        assert TextWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }


    /**
     * Margins are 32-bit ints with default 0. The bounds Integer.MIN_VALUE and Integer.MAX_VALUE
     * span the whole int range, so the definition itself admits negative margins and any positive
     * value.
     */
    public static final String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";
    public static final int LEFT_MARGIN_ATTRIBUTE_ID = 8160;
    private static Int32AttributeDefinition LEFT_MARGIN_DEFINITION = null;
    public Int32AttributeDefinition getLeftMarginAttributeDefinition() {
        if (LEFT_MARGIN_DEFINITION == null) {
            // Argument order for every Int32 definition here: name, id, owner, default value, 394
            // or 392, then minimum and maximum.
            LEFT_MARGIN_DEFINITION = new Int32AttributeDefinition(
                LEFT_MARGIN_ATTRIBUTE_NAME, LEFT_MARGIN_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                0,
                394,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert TextWidgetsModule.check(LEFT_MARGIN_DEFINITION != null);
        return LEFT_MARGIN_DEFINITION;
    }


    /**
     * Same shape as the left margin: default 0 and no narrowing of the int range.
     */
    public static final String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";
    public static final int RIGHT_MARGIN_ATTRIBUTE_ID = 8161;
    private static Int32AttributeDefinition RIGHT_MARGIN_DEFINITION = null;
    public Int32AttributeDefinition getRightMarginAttributeDefinition() {
        if (RIGHT_MARGIN_DEFINITION == null) {
            RIGHT_MARGIN_DEFINITION = new Int32AttributeDefinition(
                RIGHT_MARGIN_ATTRIBUTE_NAME, RIGHT_MARGIN_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                0,
                394,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert TextWidgetsModule.check(RIGHT_MARGIN_DEFINITION != null);
        return RIGHT_MARGIN_DEFINITION;
    }


    /**
     * Default 0. The definition places no bound on the cursor position beyond the int range; the
     * widget's setCursorPosition and doSetCursorPosition receive whatever int the caller passes.
     */
    public static final String CURSOR_POSITION_ATTRIBUTE_NAME = "cursor_position";
    public static final int CURSOR_POSITION_ATTRIBUTE_ID = 8162;
    private static Int32AttributeDefinition CURSOR_POSITION_DEFINITION = null;
    public Int32AttributeDefinition getCursorPositionAttributeDefinition() {
        if (CURSOR_POSITION_DEFINITION == null) {
            // Only cursor_position and selection_anchor among the cursor fields default to 0;
            // cursor_line and cursor_column below default to 1.
            CURSOR_POSITION_DEFINITION = new Int32AttributeDefinition(
                CURSOR_POSITION_ATTRIBUTE_NAME, CURSOR_POSITION_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                0,
                394,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert TextWidgetsModule.check(CURSOR_POSITION_DEFINITION != null);
        return CURSOR_POSITION_DEFINITION;
    }


    public static final String CURSOR_LINE_ATTRIBUTE_NAME = "cursor_line";
    public static final int CURSOR_LINE_ATTRIBUTE_ID = 8163;
    private static Int32AttributeDefinition CURSOR_LINE_DEFINITION = null;
    public Int32AttributeDefinition getCursorLineAttributeDefinition() {
        if (CURSOR_LINE_DEFINITION == null) {
            // Passes 392 where the margins, cursor position and selection anchor pass 394;
            // has_selection passes 392 as well. Keep the value as it is when copying a definition
            // from a neighbouring member.
            CURSOR_LINE_DEFINITION = new Int32AttributeDefinition(
                CURSOR_LINE_ATTRIBUTE_NAME, CURSOR_LINE_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                1,
                392,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert TextWidgetsModule.check(CURSOR_LINE_DEFINITION != null);
        return CURSOR_LINE_DEFINITION;
    }


    /**
     * cursor_line and cursor_column can be written only through initInt32AttributeValue or
     * doSetInt32AttributeValue here. setInt32AttributeValue has no case for either, so a public
     * set request for them reaches the superclass.
     */
    public static final String CURSOR_COLUMN_ATTRIBUTE_NAME = "cursor_column";
    public static final int CURSOR_COLUMN_ATTRIBUTE_ID = 8164;
    private static Int32AttributeDefinition CURSOR_COLUMN_DEFINITION = null;
    public Int32AttributeDefinition getCursorColumnAttributeDefinition() {
        if (CURSOR_COLUMN_DEFINITION == null) {
            CURSOR_COLUMN_DEFINITION = new Int32AttributeDefinition(
                CURSOR_COLUMN_ATTRIBUTE_NAME, CURSOR_COLUMN_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                1,
                392,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert TextWidgetsModule.check(CURSOR_COLUMN_DEFINITION != null);
        return CURSOR_COLUMN_DEFINITION;
    }


    /**
     * Default false. Its value is read through getHasSelection and written through
     * doSetHasSelection.
     */
    public static final String HAS_SELECTION_ATTRIBUTE_NAME = "has_selection";
    public static final int HAS_SELECTION_ATTRIBUTE_ID = 8165;
    private static BoolAttributeDefinition HAS_SELECTION_DEFINITION = null;
    public BoolAttributeDefinition getHasSelectionAttributeDefinition() {
        if (HAS_SELECTION_DEFINITION == null) {
            // Passes 392 like cursor_line and cursor_column, unlike the other two flags, which
            // pass 394.
            HAS_SELECTION_DEFINITION = new BoolAttributeDefinition(
                HAS_SELECTION_ATTRIBUTE_NAME, HAS_SELECTION_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                false,
                392);
        }
        assert TextWidgetsModule.check(HAS_SELECTION_DEFINITION != null);
        return HAS_SELECTION_DEFINITION;
    }


    /**
     * Default 0, like cursor_position. Both are int offsets with no bound set by the definition,
     * and both have public set and doSet cases below.
     */
    public static final String SELECTION_ANCHOR_ATTRIBUTE_NAME = "selection_anchor";
    public static final int SELECTION_ANCHOR_ATTRIBUTE_ID = 8166;
    private static Int32AttributeDefinition SELECTION_ANCHOR_DEFINITION = null;
    public Int32AttributeDefinition getSelectionAnchorAttributeDefinition() {
        if (SELECTION_ANCHOR_DEFINITION == null) {
            // Same argument values as cursor_position: default 0, 394 and the full int range.
            SELECTION_ANCHOR_DEFINITION = new Int32AttributeDefinition(
                SELECTION_ANCHOR_ATTRIBUTE_NAME, SELECTION_ANCHOR_ATTRIBUTE_ID,
                CLASS_DEFINITION,
                0,
                394,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert TextWidgetsModule.check(SELECTION_ANCHOR_DEFINITION != null);
        return SELECTION_ANCHOR_DEFINITION;
    }


    /**
     * Operations share one shape: owner CLASS_DEFINITION, a VoidType return, an empty
     * ParameterDefinition array and false as the last flag. invokeOperation ignores its args list
     * for all of them.
     */
    public static final String DELETE_PREV_CHAR_OPERATION_NAME = "delete_prev_char";
    public static final int DELETE_PREV_CHAR_OPERATION_ID = 8167;
    private static OperationDefinition DELETE_PREV_CHAR_DEFINITION = null;
    public OperationDefinition getDeletePrevCharOperationDefinition() {
        if (DELETE_PREV_CHAR_DEFINITION == null) {
            // Each operation gets its own empty parameter array. With no parameters declared,
            // nothing the caller passes reaches the widget method.
            DELETE_PREV_CHAR_DEFINITION = new OperationDefinition(
                DELETE_PREV_CHAR_OPERATION_NAME, DELETE_PREV_CHAR_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(DELETE_PREV_CHAR_DEFINITION != null);
        return DELETE_PREV_CHAR_DEFINITION;
    }


    /**
     * Separate from delete_prev_char, with its own id 8168; invokeOperation maps it to
     * object.delete().
     */
    public static final String DELETE_OPERATION_NAME = "delete";
    public static final int DELETE_OPERATION_ID = 8168;
    private static OperationDefinition DELETE_DEFINITION = null;
    public OperationDefinition getDeleteOperationDefinition() {
        if (DELETE_DEFINITION == null) {
            DELETE_DEFINITION = new OperationDefinition(
                DELETE_OPERATION_NAME, DELETE_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(DELETE_DEFINITION != null);
        return DELETE_DEFINITION;
    }


    /**
     * Mapped by invokeOperation to object.enter(), with no arguments and a null result.
     */
    public static final String ENTER_OPERATION_NAME = "enter";
    public static final int ENTER_OPERATION_ID = 8169;
    private static OperationDefinition ENTER_DEFINITION = null;
    public OperationDefinition getEnterOperationDefinition() {
        if (ENTER_DEFINITION == null) {
            ENTER_DEFINITION = new OperationDefinition(
                ENTER_OPERATION_NAME, ENTER_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(ENTER_DEFINITION != null);
        return ENTER_DEFINITION;
    }


    /**
     * Cut, copy and paste use the consecutive ids 8170, 8171 and 8172. Each maps to a no-argument
     * widget call, so nothing these definitions declare carries clipboard content in or out.
     */
    public static final String CUT_OPERATION_NAME = "cut";
    public static final int CUT_OPERATION_ID = 8170;
    private static OperationDefinition CUT_DEFINITION = null;
    public OperationDefinition getCutOperationDefinition() {
        if (CUT_DEFINITION == null) {
            CUT_DEFINITION = new OperationDefinition(
                CUT_OPERATION_NAME, CUT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(CUT_DEFINITION != null);
        return CUT_DEFINITION;
    }


    public static final String COPY_OPERATION_NAME = "copy";
    public static final int COPY_OPERATION_ID = 8171;
    private static OperationDefinition COPY_DEFINITION = null;
    public OperationDefinition getCopyOperationDefinition() {
        if (COPY_DEFINITION == null) {
            COPY_DEFINITION = new OperationDefinition(
                COPY_OPERATION_NAME, COPY_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(COPY_DEFINITION != null);
        return COPY_DEFINITION;
    }


    /**
     * Paste returns void like every operation here, so a caller of invokeOperation gets null back
     * even after a paste.
     */
    public static final String PASTE_OPERATION_NAME = "paste";
    public static final int PASTE_OPERATION_ID = 8172;
    private static OperationDefinition PASTE_DEFINITION = null;
    public OperationDefinition getPasteOperationDefinition() {
        if (PASTE_DEFINITION == null) {
            PASTE_DEFINITION = new OperationDefinition(
                PASTE_OPERATION_NAME, PASTE_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(PASTE_DEFINITION != null);
        return PASTE_DEFINITION;
    }


    /**
     * Plain cursor moves use ids 8173 to 8180 in this order: left, right, start and end of
     * document, start and end of line, word left, word right.
     */
    public static final String MOVE_CURSOR_LEFT_OPERATION_NAME = "move_cursor_left";
    public static final int MOVE_CURSOR_LEFT_OPERATION_ID = 8173;
    private static OperationDefinition MOVE_CURSOR_LEFT_DEFINITION = null;
    public OperationDefinition getMoveCursorLeftOperationDefinition() {
        if (MOVE_CURSOR_LEFT_DEFINITION == null) {
            MOVE_CURSOR_LEFT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_LEFT_OPERATION_NAME, MOVE_CURSOR_LEFT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_LEFT_DEFINITION != null);
        return MOVE_CURSOR_LEFT_DEFINITION;
    }


    public static final String MOVE_CURSOR_RIGHT_OPERATION_NAME = "move_cursor_right";
    public static final int MOVE_CURSOR_RIGHT_OPERATION_ID = 8174;
    private static OperationDefinition MOVE_CURSOR_RIGHT_DEFINITION = null;
    public OperationDefinition getMoveCursorRightOperationDefinition() {
        if (MOVE_CURSOR_RIGHT_DEFINITION == null) {
            MOVE_CURSOR_RIGHT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_RIGHT_OPERATION_NAME, MOVE_CURSOR_RIGHT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_RIGHT_DEFINITION != null);
        return MOVE_CURSOR_RIGHT_DEFINITION;
    }


    /**
     * Document start and end moves are separate operations from the line start and end moves that
     * follow, with ids 8175 and 8176 against 8177 and 8178.
     */
    public static final String MOVE_CURSOR_TO_START_OF_DOCUMENT_OPERATION_NAME = "move_cursor_to_start_of_document";
    public static final int MOVE_CURSOR_TO_START_OF_DOCUMENT_OPERATION_ID = 8175;
    private static OperationDefinition MOVE_CURSOR_TO_START_OF_DOCUMENT_DEFINITION = null;
    public OperationDefinition getMoveCursorToStartOfDocumentOperationDefinition() {
        if (MOVE_CURSOR_TO_START_OF_DOCUMENT_DEFINITION == null) {
            MOVE_CURSOR_TO_START_OF_DOCUMENT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_TO_START_OF_DOCUMENT_OPERATION_NAME, MOVE_CURSOR_TO_START_OF_DOCUMENT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_TO_START_OF_DOCUMENT_DEFINITION != null);
        return MOVE_CURSOR_TO_START_OF_DOCUMENT_DEFINITION;
    }


    public static final String MOVE_CURSOR_TO_END_OF_DOCUMENT_OPERATION_NAME = "move_cursor_to_end_of_document";
    public static final int MOVE_CURSOR_TO_END_OF_DOCUMENT_OPERATION_ID = 8176;
    private static OperationDefinition MOVE_CURSOR_TO_END_OF_DOCUMENT_DEFINITION = null;
    public OperationDefinition getMoveCursorToEndOfDocumentOperationDefinition() {
        if (MOVE_CURSOR_TO_END_OF_DOCUMENT_DEFINITION == null) {
            MOVE_CURSOR_TO_END_OF_DOCUMENT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_TO_END_OF_DOCUMENT_OPERATION_NAME, MOVE_CURSOR_TO_END_OF_DOCUMENT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_TO_END_OF_DOCUMENT_DEFINITION != null);
        return MOVE_CURSOR_TO_END_OF_DOCUMENT_DEFINITION;
    }


    public static final String MOVE_CURSOR_TO_START_OF_LINE_OPERATION_NAME = "move_cursor_to_start_of_line";
    public static final int MOVE_CURSOR_TO_START_OF_LINE_OPERATION_ID = 8177;
    private static OperationDefinition MOVE_CURSOR_TO_START_OF_LINE_DEFINITION = null;
    public OperationDefinition getMoveCursorToStartOfLineOperationDefinition() {
        if (MOVE_CURSOR_TO_START_OF_LINE_DEFINITION == null) {
            MOVE_CURSOR_TO_START_OF_LINE_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_TO_START_OF_LINE_OPERATION_NAME, MOVE_CURSOR_TO_START_OF_LINE_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_TO_START_OF_LINE_DEFINITION != null);
        return MOVE_CURSOR_TO_START_OF_LINE_DEFINITION;
    }


    public static final String MOVE_CURSOR_TO_END_OF_LINE_OPERATION_NAME = "move_cursor_to_end_of_line";
    public static final int MOVE_CURSOR_TO_END_OF_LINE_OPERATION_ID = 8178;
    private static OperationDefinition MOVE_CURSOR_TO_END_OF_LINE_DEFINITION = null;
    public OperationDefinition getMoveCursorToEndOfLineOperationDefinition() {
        if (MOVE_CURSOR_TO_END_OF_LINE_DEFINITION == null) {
            MOVE_CURSOR_TO_END_OF_LINE_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_TO_END_OF_LINE_OPERATION_NAME, MOVE_CURSOR_TO_END_OF_LINE_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_TO_END_OF_LINE_DEFINITION != null);
        return MOVE_CURSOR_TO_END_OF_LINE_DEFINITION;
    }


    /**
     * Word moves close the plain cursor group: word left is 8179, word right 8180.
     */
    public static final String MOVE_CURSOR_WORD_LEFT_OPERATION_NAME = "move_cursor_word_left";
    public static final int MOVE_CURSOR_WORD_LEFT_OPERATION_ID = 8179;
    private static OperationDefinition MOVE_CURSOR_WORD_LEFT_DEFINITION = null;
    public OperationDefinition getMoveCursorWordLeftOperationDefinition() {
        if (MOVE_CURSOR_WORD_LEFT_DEFINITION == null) {
            MOVE_CURSOR_WORD_LEFT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_WORD_LEFT_OPERATION_NAME, MOVE_CURSOR_WORD_LEFT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_WORD_LEFT_DEFINITION != null);
        return MOVE_CURSOR_WORD_LEFT_DEFINITION;
    }


    public static final String MOVE_CURSOR_WORD_RIGHT_OPERATION_NAME = "move_cursor_word_right";
    public static final int MOVE_CURSOR_WORD_RIGHT_OPERATION_ID = 8180;
    private static OperationDefinition MOVE_CURSOR_WORD_RIGHT_DEFINITION = null;
    public OperationDefinition getMoveCursorWordRightOperationDefinition() {
        if (MOVE_CURSOR_WORD_RIGHT_DEFINITION == null) {
            MOVE_CURSOR_WORD_RIGHT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_WORD_RIGHT_OPERATION_NAME, MOVE_CURSOR_WORD_RIGHT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_WORD_RIGHT_DEFINITION != null);
        return MOVE_CURSOR_WORD_RIGHT_DEFINITION;
    }


    /**
     * The extend-selection variants mirror the plain cursor moves one for one, in the same order.
     * Each extend id equals its plain move id plus 8; for example, left is 8173 and extend left
     * 8181, and word right is 8180 and extend word right 8188.
     */
    public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_OPERATION_NAME = "move_cursor_and_extend_selection_left";
    public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_OPERATION_ID = 8181;
    private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_DEFINITION = null;
    public OperationDefinition getMoveCursorAndExtendSelectionLeftOperationDefinition() {
        if (MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_DEFINITION == null) {
            MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_OPERATION_NAME, MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_DEFINITION != null);
        return MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_DEFINITION;
    }


    public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_OPERATION_NAME = "move_cursor_and_extend_selection_right";
    public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_OPERATION_ID = 8182;
    private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_DEFINITION = null;
    public OperationDefinition getMoveCursorAndExtendSelectionRightOperationDefinition() {
        if (MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_DEFINITION == null) {
            MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_OPERATION_NAME, MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_DEFINITION != null);
        return MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_DEFINITION;
    }


    /**
     * Extend to start of document, 8183, pairs with move to start of document, 8175.
     */
    public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_OPERATION_NAME = "move_cursor_and_extend_selection_to_start_of_document";
    public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_OPERATION_ID = 8183;
    private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_DEFINITION = null;
    public OperationDefinition getMoveCursorAndExtendSelectionToStartOfDocumentOperationDefinition() {
        if (MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_DEFINITION == null) {
            MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_OPERATION_NAME, MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_DEFINITION != null);
        return MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_DEFINITION;
    }


    public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_OPERATION_NAME = "move_cursor_and_extend_selection_to_end_of_document";
    public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_OPERATION_ID = 8184;
    private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_DEFINITION = null;
    public OperationDefinition getMoveCursorAndExtendSelectionToEndOfDocumentOperationDefinition() {
        if (MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_DEFINITION == null) {
            MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_OPERATION_NAME, MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_DEFINITION != null);
        return MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_DEFINITION;
    }


    /**
     * Extend to start of line, 8185, pairs with move to start of line, 8177.
     */
    public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_OPERATION_NAME = "move_cursor_and_extend_selection_to_start_of_line";
    public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_OPERATION_ID = 8185;
    private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_DEFINITION = null;
    public OperationDefinition getMoveCursorAndExtendSelectionToStartOfLineOperationDefinition() {
        if (MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_DEFINITION == null) {
            MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_OPERATION_NAME, MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_DEFINITION != null);
        return MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_DEFINITION;
    }


    public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_OPERATION_NAME = "move_cursor_and_extend_selection_to_end_of_line";
    public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_OPERATION_ID = 8186;
    private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_DEFINITION = null;
    public OperationDefinition getMoveCursorAndExtendSelectionToEndOfLineOperationDefinition() {
        if (MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_DEFINITION == null) {
            MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_OPERATION_NAME, MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_DEFINITION != null);
        return MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_DEFINITION;
    }


    /**
     * Extend word left, 8187, pairs with move word left, 8179; like every operation here it has no
     * count or position parameter.
     */
    public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_OPERATION_NAME = "move_cursor_and_extend_selection_word_left";
    public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_OPERATION_ID = 8187;
    private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_DEFINITION = null;
    public OperationDefinition getMoveCursorAndExtendSelectionWordLeftOperationDefinition() {
        if (MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_DEFINITION == null) {
            MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_OPERATION_NAME, MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_DEFINITION != null);
        return MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_DEFINITION;
    }


    public static final String MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_OPERATION_NAME = "move_cursor_and_extend_selection_word_right";
    public static final int MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_OPERATION_ID = 8188;
    private static OperationDefinition MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_DEFINITION = null;
    public OperationDefinition getMoveCursorAndExtendSelectionWordRightOperationDefinition() {
        if (MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_DEFINITION == null) {
            MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_DEFINITION = new OperationDefinition(
                MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_OPERATION_NAME, MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_DEFINITION != null);
        return MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_DEFINITION;
    }


    /**
     * Select word, line and all use the consecutive ids 8189, 8190 and 8191; each acts on the
     * widget with no arguments.
     */
    public static final String SELECT_WORD_OPERATION_NAME = "select_word";
    public static final int SELECT_WORD_OPERATION_ID = 8189;
    private static OperationDefinition SELECT_WORD_DEFINITION = null;
    public OperationDefinition getSelectWordOperationDefinition() {
        if (SELECT_WORD_DEFINITION == null) {
            SELECT_WORD_DEFINITION = new OperationDefinition(
                SELECT_WORD_OPERATION_NAME, SELECT_WORD_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(SELECT_WORD_DEFINITION != null);
        return SELECT_WORD_DEFINITION;
    }


    public static final String SELECT_LINE_OPERATION_NAME = "select_line";
    public static final int SELECT_LINE_OPERATION_ID = 8190;
    private static OperationDefinition SELECT_LINE_DEFINITION = null;
    public OperationDefinition getSelectLineOperationDefinition() {
        if (SELECT_LINE_DEFINITION == null) {
            SELECT_LINE_DEFINITION = new OperationDefinition(
                SELECT_LINE_OPERATION_NAME, SELECT_LINE_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(SELECT_LINE_DEFINITION != null);
        return SELECT_LINE_DEFINITION;
    }


    public static final String SELECT_ALL_OPERATION_NAME = "select_all";
    public static final int SELECT_ALL_OPERATION_ID = 8191;
    private static OperationDefinition SELECT_ALL_DEFINITION = null;
    public OperationDefinition getSelectAllOperationDefinition() {
        if (SELECT_ALL_DEFINITION == null) {
            SELECT_ALL_DEFINITION = new OperationDefinition(
                SELECT_ALL_OPERATION_NAME, SELECT_ALL_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(SELECT_ALL_DEFINITION != null);
        return SELECT_ALL_DEFINITION;
    }


    /**
     * clear_selection, 8192, is the only operation here whose name mentions clearing; it maps to
     * object.clearSelection().
     */
    public static final String CLEAR_SELECTION_OPERATION_NAME = "clear_selection";
    public static final int CLEAR_SELECTION_OPERATION_ID = 8192;
    private static OperationDefinition CLEAR_SELECTION_DEFINITION = null;
    public OperationDefinition getClearSelectionOperationDefinition() {
        if (CLEAR_SELECTION_DEFINITION == null) {
            CLEAR_SELECTION_DEFINITION = new OperationDefinition(
                CLEAR_SELECTION_OPERATION_NAME, CLEAR_SELECTION_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(CLEAR_SELECTION_DEFINITION != null);
        return CLEAR_SELECTION_DEFINITION;
    }


    /**
     * Undo and redo use ids 8193 and 8194 and map to object.undo() and object.redo(); no history
     * object appears in these definitions.
     */
    public static final String UNDO_OPERATION_NAME = "undo";
    public static final int UNDO_OPERATION_ID = 8193;
    private static OperationDefinition UNDO_DEFINITION = null;
    public OperationDefinition getUndoOperationDefinition() {
        if (UNDO_DEFINITION == null) {
            UNDO_DEFINITION = new OperationDefinition(
                UNDO_OPERATION_NAME, UNDO_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(UNDO_DEFINITION != null);
        return UNDO_DEFINITION;
    }


    public static final String REDO_OPERATION_NAME = "redo";
    public static final int REDO_OPERATION_ID = 8194;
    private static OperationDefinition REDO_DEFINITION = null;
    public OperationDefinition getRedoOperationDefinition() {
        if (REDO_DEFINITION == null) {
            REDO_DEFINITION = new OperationDefinition(
                REDO_OPERATION_NAME, REDO_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(REDO_DEFINITION != null);
        return REDO_DEFINITION;
    }


    /**
     * Declared with the same shape as the other operations, but its id, 13642, is far from the run
     * the others use.
     */
    public static final String STOP_TEXT_EDITING_OPERATION_NAME = "stop_text_editing";
    public static final int STOP_TEXT_EDITING_OPERATION_ID = 13642;
    private static OperationDefinition STOP_TEXT_EDITING_DEFINITION = null;
    public OperationDefinition getStopTextEditingOperationDefinition() {
        if (STOP_TEXT_EDITING_DEFINITION == null) {
            STOP_TEXT_EDITING_DEFINITION = new OperationDefinition(
                STOP_TEXT_EDITING_OPERATION_NAME, STOP_TEXT_EDITING_OPERATION_ID,
                CLASS_DEFINITION,
                VoidType.getInstance(),
                new ParameterDefinition[] {},
                false);
        }
        assert TextWidgetsModule.check(STOP_TEXT_EDITING_DEFINITION != null);
        return STOP_TEXT_EDITING_DEFINITION;
    }

    /**
     * Loads a stored int straight into the widget's field without calling setLeftMargin,
     * doSetLeftMargin or their counterparts. It covers all six Int32 attributes of this class; any
     * other id goes to the superclass.
     */
    @Override
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
        // Both checks run only with assertions enabled. Without them, a null object throws
        // NullPointerException at the field write in any matching case.
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        // Example: initInt32AttributeValue(w, 8160, 12) matches LEFT_MARGIN_ATTRIBUTE_ID and
        // stores 12 in w.mLeftMargin.
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.mLeftMargin = value;
            break;
        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.mRightMargin = value;
            break;
        case CURSOR_POSITION_ATTRIBUTE_ID:
            object.mCursorPosition = value;
            break;
        // Unlike the public set path, init does handle cursor_line and cursor_column, so stored
        // values for them are loaded here.
        case CURSOR_LINE_ATTRIBUTE_ID:
            object.mCursorLine = value;
            break;
        case CURSOR_COLUMN_ATTRIBUTE_ID:
            object.mCursorColumn = value;
            break;
        case SELECTION_ANCHOR_ATTRIBUTE_ID:
            object.mSelectionAnchor = value;
            break;
        default:
            // Ids for the superclass's own Int32 attributes, and ids this class does not know, are
            // resolved by WidgetClass.
            super.initInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Reads through the widget's getters rather than its fields. All six Int32 attributes of this
     * class are handled, plus the object id described below.
     */
    @Override
    public int getInt32AttributeValue(final T object, final int attributeId) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        // The managed object id is handled here only for reads. None of the other
        // Int32 methods has a case for it, so setting it or listening on it goes to the
        // superclass.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
        case LEFT_MARGIN_ATTRIBUTE_ID:
            return object.getLeftMargin();
        case RIGHT_MARGIN_ATTRIBUTE_ID:
            return object.getRightMargin();
        case CURSOR_POSITION_ATTRIBUTE_ID:
            return object.getCursorPosition();
        // Example: getInt32AttributeValue(w, 8163) matches CURSOR_LINE_ATTRIBUTE_ID and returns
        // w.getCursorLine().
        case CURSOR_LINE_ATTRIBUTE_ID:
            return object.getCursorLine();
        case CURSOR_COLUMN_ATTRIBUTE_ID:
            return object.getCursorColumn();
        case SELECTION_ANCHOR_ATTRIBUTE_ID:
            return object.getSelectionAnchor();
        default:
            // Any id without a case here, including the superclass's other Int32 attributes, is
            // resolved by WidgetClass.
            return super.getInt32AttributeValue(object, attributeId);
        }
    }

    /**
     * Public write path through the widget's setters. Only four attributes are handled: both
     * margins, cursor position and selection anchor.
     */
    @Override
    public void setInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.setLeftMargin(value);
            break;
        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.setRightMargin(value);
            break;
        case CURSOR_POSITION_ATTRIBUTE_ID:
            object.setCursorPosition(value);
            break;
        // Example: setInt32AttributeValue(w, CURSOR_LINE_ATTRIBUTE_ID, 3) matches no case in this
        // switch and is passed to WidgetClass unchanged.
        case SELECTION_ANCHOR_ATTRIBUTE_ID:
            object.setSelectionAnchor(value);
            break;
        default:
            // Cursor line, cursor column and every inherited Int32 id take this branch.
            super.setInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Calls the widget's doSet methods, and unlike setInt32AttributeValue covers all six Int32
     * attributes, cursor line and column included.
     */
    @Override
    public void doSetInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.doSetLeftMargin(value);
            break;
        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.doSetRightMargin(value);
            break;
        case CURSOR_POSITION_ATTRIBUTE_ID:
            object.doSetCursorPosition(value);
            break;
        // The cursor line and column cases exist only on this path and in init, not in
        // setInt32AttributeValue.
        case CURSOR_LINE_ATTRIBUTE_ID:
            object.doSetCursorLine(value);
            break;
        case CURSOR_COLUMN_ATTRIBUTE_ID:
            object.doSetCursorColumn(value);
            break;
        case SELECTION_ANCHOR_ATTRIBUTE_ID:
            object.doSetSelectionAnchor(value);
            break;
        default:
            // Inherited Int32 ids, the object id among them, go to the superclass on this path.
            super.doSetInt32AttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Registers a listener for any of the six Int32 attributes, including cursor line and column,
     * which have no public set case. The listener type accepts ValueChangedEvent<Integer> or a
     * supertype.
     */
    @Override
    public void addInt32AttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.addLeftMarginListener(listener);
            break;
        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.addRightMarginListener(listener);
            break;
        case CURSOR_POSITION_ATTRIBUTE_ID:
            object.addCursorPositionListener(listener);
            break;
        case CURSOR_LINE_ATTRIBUTE_ID:
            object.addCursorLineListener(listener);
            break;
        case CURSOR_COLUMN_ATTRIBUTE_ID:
            object.addCursorColumnListener(listener);
            break;
        case SELECTION_ANCHOR_ATTRIBUTE_ID:
            object.addSelectionAnchorListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }

    /**
     * Mirrors addInt32AttributeListener case for case, so a listener added under one id is removed
     * by passing the same id and the same listener object.
     */
    @Override
    public void removeInt32AttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.removeLeftMarginListener(listener);
            break;
        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.removeRightMarginListener(listener);
            break;
        case CURSOR_POSITION_ATTRIBUTE_ID:
            object.removeCursorPositionListener(listener);
            break;
        case CURSOR_LINE_ATTRIBUTE_ID:
            object.removeCursorLineListener(listener);
            break;
        case CURSOR_COLUMN_ATTRIBUTE_ID:
            object.removeCursorColumnListener(listener);
            break;
        case SELECTION_ANCHOR_ATTRIBUTE_ID:
            object.removeSelectionAnchorListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }

    /**
     * Writes the three flags declared in this class straight to their fields. The visibility flags
     * read in getBoolAttributeValue are not initialised here, so they go to the superclass.
     */
    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case IS_READ_ONLY_ATTRIBUTE_ID:
            // Example: initBoolAttributeValue(w, 8157, true) matches IS_READ_ONLY_ATTRIBUTE_ID and
            // sets w.mIsReadOnly without calling setIsReadOnly.
            object.mIsReadOnly = value;
            break;
        case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
            object.mCanBeSelectedWhenReadOnly = value;
            break;
        case HAS_SELECTION_ATTRIBUTE_ID:
            object.mHasSelection = value;
            break;
        default:
            super.initBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        // The visible, shown and enabled flags are not declared in this class but are read here as
        // isVisible, isShown and isEnabled.
        case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();
        case IS_SHOWN_ATTRIBUTE_ID:
            return object.isShown();
        case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();
        // The three flags of this class are read through isReadOnly, canBeSelectedWhenReadOnly and
        // getHasSelection; each name must match the widget's actual getter.
        case IS_READ_ONLY_ATTRIBUTE_ID:
            return object.isReadOnly();
        case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
            return object.canBeSelectedWhenReadOnly();
        case HAS_SELECTION_ATTRIBUTE_ID:
            return object.getHasSelection();
        default:
            return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        // is_shown has no set case, so a public set for it goes to the superclass, as does
        // has_selection. is_visible and is_enabled call the widget's setters directly.
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            break;
        // is_read_only and can_be_selected_when_read_only have public set cases; has_selection
        // does not.
        case IS_READ_ONLY_ATTRIBUTE_ID:
            object.setIsReadOnly(value);
            break;
        case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
            object.setCanBeSelectedWhenReadOnly(value);
            break;
        default:
            super.setBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Handles only the three flags declared in this class. The visibility and enabled flags, which
     * get and set handle here, go to the superclass on this path.
     */
    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case IS_READ_ONLY_ATTRIBUTE_ID:
            object.doSetIsReadOnly(value);
            break;
        case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
            object.doSetCanBeSelectedWhenReadOnly(value);
            break;
        case HAS_SELECTION_ATTRIBUTE_ID:
            // has_selection is handled here although the public set path has no case for it.
            object.doSetHasSelection(value);
            break;
        default:
            super.doSetBoolAttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * All six flags can be observed here, including is_shown, which has no set case in this class.
     * The listener type accepts ValueChangedEvent<Boolean> or a supertype.
     */
    @Override
    public void addBoolAttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            break;
        case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            break;
        case IS_READ_ONLY_ATTRIBUTE_ID:
            object.addIsReadOnlyListener(listener);
            break;
        case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
            object.addCanBeSelectedWhenReadOnlyListener(listener);
            break;
        case HAS_SELECTION_ATTRIBUTE_ID:
            object.addHasSelectionListener(listener);
            break;
        default:
            super.addBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }

    /**
     * Mirrors addBoolAttributeListener case for case; removing under a different id than the one
     * used to add reaches a different widget method.
     */
    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            break;
        case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            break;
        case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            break;
        case IS_READ_ONLY_ATTRIBUTE_ID:
            object.removeIsReadOnlyListener(listener);
            break;
        case CAN_BE_SELECTED_WHEN_READ_ONLY_ATTRIBUTE_ID:
            object.removeCanBeSelectedWhenReadOnlyListener(listener);
            break;
        case HAS_SELECTION_ATTRIBUTE_ID:
            object.removeHasSelectionListener(listener);
            break;
        default:
            super.removeBoolAttributeListener(object, attributeId, listener);
            break;
        }
    }

    /**
     * The cast to TextDocument throws ClassCastException for a value of another type; null passes
     * the cast and is stored as is.
     */
    @Override
    protected void initAnyAttributeValue(final T object, final int attributeId, final Object value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case TEXT_DOCUMENT_ATTRIBUTE_ID:
            object.mTextDocument = (TextDocument) value;
            break;
        default:
            super.initAnyAttributeValue(object, attributeId, value);
            break;
        }
    }

    /**
     * Only reading is overridden for any-typed attributes here. No set, doSet or listener method
     * for them appears in this class, so those calls for text_document are handled by the
     * superclass implementations.
     */
    @Override
    public Object getAnyAttributeValue(final T object, final int attributeId) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case TEXT_DOCUMENT_ATTRIBUTE_ID:
            return object.getTextDocument();
        default:
            return super.getAnyAttributeValue(object, attributeId);
        }
    }

    /**
     * Stores the style straight into mStyle without calling setStyle or doSetStyle. A value that
     * is not a TextInputStyle throws ClassCastException; null passes the cast.
     */
    @Override
    protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case STYLE_RELATIONSHIP_ID:
            // Only the style relationship is initialised here; the parent widget and background
            // color go to the superclass on this path.
            object.mStyle = (TextInputStyle) value;
            break;
        default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        // The parent widget and the background color are read here.
        // doSetOneToOneRelationshipValue does not handle them, so that path sends them to the
        // superclass.
        case PARENT_WIDGET_RELATIONSHIP_ID:
            return object.getParentWidget();
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
        case STYLE_RELATIONSHIP_ID:
            return object.getStyle();
        default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    /**
     * Each case ends with return instead of break; the effect is the same. Each value is cast to
     * the type the widget setter takes: Widget for the parent, ColorStyle for the background and
     * TextInputStyle for the style, so a ModelObject of another class throws ClassCastException
     * here.
     */
    @Override
    public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.setParentWidget((Widget) value);
            return;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor((ColorStyle) value);
            return;
        case STYLE_RELATIONSHIP_ID:
            object.setStyle((TextInputStyle) value);
            return;
        default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            return;
        }
    }

    /**
     * Casts like setOneToOneRelationshipValue but calls doSetStyle.
     */
    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case STYLE_RELATIONSHIP_ID:
            object.doSetStyle((TextInputStyle) value);
            return;
        default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            return;
        }
    }

    /**
     * The raw EventListener casts let a listener typed for ModelObject events be handed to the
     * widget's add methods, whose parameters are typed for narrower event types; the compiler does
     * not check that match.
     */
    @Override
    protected void addOneToOneRelationshipListener(final T object, final int relationshipId,
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.addParentWidgetListener((EventListener) listener);
            return;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener((EventListener) listener);
            return;
        case STYLE_RELATIONSHIP_ID:
            object.addStyleListener((EventListener) listener);
            return;
        default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            return;
        }
    }

    /**
     * Mirrors addOneToOneRelationshipListener with the same raw casts, so the same listener object
     * and the same id are needed to remove a registration.
     */
    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int relationshipId,
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener((EventListener) listener);
            return;
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener((EventListener) listener);
            return;
        case STYLE_RELATIONSHIP_ID:
            object.removeStyleListener((EventListener) listener);
            return;
        default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            return;
        }
    }

    /**
     * args is never read by any case here. Each case calls the matching no-argument widget method
     * and returns null, which fits the void return declared in every operation definition of this
     * class.
     */
    @Override
    public Object invokeOperation(final T object, final int operationId, final List<?> args) {
        assert TextWidgetsModule.check(object != null);
        assert TextWidgetsModule.check(operationId != 0);
        switch (operationId) {
        case DELETE_PREV_CHAR_OPERATION_ID:
            object.deletePrevChar();
            return null;
        case DELETE_OPERATION_ID:
            object.delete();
            return null;
        case ENTER_OPERATION_ID:
            object.enter();
            return null;
        // Example: invokeOperation(w, 8170, args) matches CUT_OPERATION_ID, calls w.cut() and
        // returns null whatever args holds.
        case CUT_OPERATION_ID:
            object.cut();
            return null;
        case COPY_OPERATION_ID:
            object.copy();
            return null;
        case PASTE_OPERATION_ID:
            object.paste();
            return null;
        case MOVE_CURSOR_LEFT_OPERATION_ID:
            object.moveCursorLeft();
            return null;
        case MOVE_CURSOR_RIGHT_OPERATION_ID:
            object.moveCursorRight();
            return null;
        case MOVE_CURSOR_TO_START_OF_DOCUMENT_OPERATION_ID:
            object.moveCursorToStartOfDocument();
            return null;
        case MOVE_CURSOR_TO_END_OF_DOCUMENT_OPERATION_ID:
            object.moveCursorToEndOfDocument();
            return null;
        case MOVE_CURSOR_TO_START_OF_LINE_OPERATION_ID:
            object.moveCursorToStartOfLine();
            return null;
        case MOVE_CURSOR_TO_END_OF_LINE_OPERATION_ID:
            object.moveCursorToEndOfLine();
            return null;
        case MOVE_CURSOR_WORD_LEFT_OPERATION_ID:
            object.moveCursorWordLeft();
            return null;
        case MOVE_CURSOR_WORD_RIGHT_OPERATION_ID:
            object.moveCursorWordRight();
            return null;
        // The extend-selection cases follow the same order as the plain moves above, each id being
        // its plain counterpart plus 8.
        case MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT_OPERATION_ID:
            object.moveCursorAndExtendSelectionLeft();
            return null;
        case MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT_OPERATION_ID:
            object.moveCursorAndExtendSelectionRight();
            return null;
        case MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT_OPERATION_ID:
            object.moveCursorAndExtendSelectionToStartOfDocument();
            return null;
        case MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT_OPERATION_ID:
            object.moveCursorAndExtendSelectionToEndOfDocument();
            return null;
        case MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE_OPERATION_ID:
            object.moveCursorAndExtendSelectionToStartOfLine();
            return null;
        case MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE_OPERATION_ID:
            object.moveCursorAndExtendSelectionToEndOfLine();
            return null;
        case MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT_OPERATION_ID:
            object.moveCursorAndExtendSelectionWordLeft();
            return null;
        case MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT_OPERATION_ID:
            object.moveCursorAndExtendSelectionWordRight();
            return null;
        case SELECT_WORD_OPERATION_ID:
            object.selectWord();
            return null;
        case SELECT_LINE_OPERATION_ID:
            object.selectLine();
            return null;
        case SELECT_ALL_OPERATION_ID:
            object.selectAll();
            return null;
        case CLEAR_SELECTION_OPERATION_ID:
            object.clearSelection();
            return null;
        case UNDO_OPERATION_ID:
            object.undo();
            return null;
        case REDO_OPERATION_ID:
            object.redo();
            return null;
        // Matched by id 13642, outside the run of the other cases, so it is easy to miss when
        // scanning the ids in order.
        case STOP_TEXT_EDITING_OPERATION_ID:
            object.stopTextEditing();
            return null;
        default:
            // Ids outside this class's set, such as inherited widget operations, go to the
            // superclass with args unchanged.
            return super.invokeOperation(object, operationId, args);
        }
    }

}
