/*
 * Describes the TreeStyle model class to a reflection layer, through one shared definition object,
 * CLASS_DEFINITION, that names the class, its parent StyleClass, its fifteen members and how to
 * allocate instances. Each member has a name, a numeric id and a definition object that its getter
 * builds on first call and caches in a static field; doAddMembers collects all fifteen. The
 * generic accessors keyed by id (init, get, set, doSet, add listener, remove listener) switch over
 * this class's ids: two boolean attributes, four int attributes and nine one-to-one links to
 * ColorStyle. A matching id calls the corresponding field or method on the TreeStyle object, and
 * any other id is handed to StyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T is the TreeStyle type that every dispatch method takes. The shared CLASS_DEFINITION binds it
 * to TreeStyle itself, while a subclass definition can bind a narrower type.
 */
public class TreeStyleClass<T extends TreeStyle> extends StyleClass<T> {
    /**
     * Reachable only from inside this class, where it builds CLASS_DEFINITION during static
     * initialization. CLASS_NAME and CLASS_ID are constant literals, so they already hold their
     * values when this runs.
     */
    private TreeStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /** constructor used in subclasses */
    protected TreeStyleClass(String className, int classId) {
        // Lets a subclass definition reuse the member getters and dispatch switches below under
        // its own name and id, which go straight to StyleClass.
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // The parent definition matches the Java superclass. Every dispatch method below forwards
        // ids it does not list to the StyleClass implementation.
        setParentClass(StyleClass.CLASS_DEFINITION);
    }

    public static final String CLASS_NAME = "tree_style";

    /**
     * CLASS_NAME prefixed with "widget_theme" and a dot.
     */
    public static final String FULL_CLASS_NAME = "widget_theme.tree_style";

    public static final int CLASS_ID = 2209;

    /**
     * The single shared definition for TreeStyle. Every member definition below names it as the
     * owning class. Static initializers run in text order, so this instance is created before the
     * cache fields further down receive their null initializers.
     */
    public static final TreeStyleClass<TreeStyle> CLASS_DEFINITION = new TreeStyleClass<TreeStyle>();

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // The StyleClass registration runs first, and then the fifteen members of this class in a
        // fixed order. Each getter call also builds and caches its definition if that has not
        // happened yet, so after this method all fifteen cache fields are filled.
        super.doAddMembers(members);

        // The order here is not grouped by kind: one boolean, then the nine colour relationships,
        // then int and boolean attributes mixed. Reordering changes the order in which addMember
        // receives them.
        addMember(getShouldHaveExpandButtonAttributeDefinition(), members);
        addMember(getBackgroundColorRelationshipDefinition(), members);
        addMember(getSelectedBackgroundColorRelationshipDefinition(), members);
        addMember(getStandbySelectedBackgroundColorRelationshipDefinition(), members);
        addMember(getTextColorRelationshipDefinition(), members);
        addMember(getSelectedTextColorRelationshipDefinition(), members);
        addMember(getCursorFrameColorRelationshipDefinition(), members);
        addMember(getCursorStandbyFrameColorRelationshipDefinition(), members);
        addMember(getSeparatorColorRelationshipDefinition(), members);
        addMember(getDropIndicatorColorRelationshipDefinition(), members);
        addMember(getChildIndentationAttributeDefinition(), members);
        addMember(getShouldHighlightCursorAttributeDefinition(), members);
        addMember(getRowHeightAttributeDefinition(), members);
        addMember(getLeftMarginAttributeDefinition(), members);
        addMember(getRightMarginAttributeDefinition(), members);

    }

    @Override
    public void addInvariants() {
        // No invariants are added beyond those StyleClass contributes.
        super.addInvariants();

    }

    /**
     * Returns TreeStyle.class whatever T is. A subclass definition keeps this answer unless it
     * overrides the method.
     */
    @Override
    public Class<? extends TreeStyle> getJavaClass() {
        return TreeStyle.class;
    }

    @Override
    protected TreeStyle allocate() {
        // Creates a plain TreeStyle, not an instance of T. As with getJavaClass, a subclass
        // definition inherits this unless it overrides it.
        return new TreeStyle();
    }

    @Override
    public boolean isAbstract() {
        // Reports the class as concrete, consistent with allocate returning a TreeStyle.
        return false;
    }

/**
 * All attributes and relationships.
 */

    public static final String SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_NAME = "should_have_expand_button";

    /**
     * Member ids 7964 to 7976 run consecutively through the members in declaration order and are
     * shared between attributes and relationships. They must stay compile-time constants because
     * the switches below use them as case labels. An id equal to one that StyleClass handles would
     * be caught here first and would never reach super.
     */
    public static final int SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_ID = 7964;

    /**
     * Holds the definition once the getter below has built it. This null initializer runs after
     * CLASS_DEFINITION is constructed, so a definition created during that construction would be
     * cleared here and built again on the next call. The same holds for every cache field in this
     * file.
     */
    private static BoolAttributeDefinition SHOULD_HAVE_EXPAND_BUTTON_DEFINITION = null;

    /**
     * Builds the definition on the first call and returns that same object afterwards. Because the
     * cache is static, every TreeStyleClass instance, subclass definitions included, shares it.
     * The owner passed is always CLASS_DEFINITION, never the calling instance.
     */
    public BoolAttributeDefinition getShouldHaveExpandButtonAttributeDefinition() {
        if (SHOULD_HAVE_EXPAND_BUTTON_DEFINITION == null) {
            // Arguments are the name, the id, the owning class, the literal true and 394.
            // should_highlight_cursor passes the same true and 394.
            SHOULD_HAVE_EXPAND_BUTTON_DEFINITION = new BoolAttributeDefinition(
                    SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_NAME,
                    SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    true,
                    394);
        }
        // WidgetThemeModule.check sits inside an assert, so it is evaluated only when the JVM runs
        // with assertions enabled; otherwise the line does nothing. Every getter and dispatch
        // method below uses the same pattern.
        assert WidgetThemeModule.check(SHOULD_HAVE_EXPAND_BUTTON_DEFINITION != null);
        return SHOULD_HAVE_EXPAND_BUTTON_DEFINITION;
    }

    public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";

    /**
     * The nine colour relationships take ids 7965 to 7973, in the same order as the getters and
     * switch cases below.
     */
    public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7965;

    /**
     * Stores the definition under the wildcard type the getter returns, although the object is
     * built with ColorStyle as its element type.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;

    public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition() {
        if (BACKGROUND_COLOR_DEFINITION == null) {
            // The target class is ColorStyleClass.CLASS_DEFINITION with Ownership.SHARED. The
            // string argument repeats the relationship name, and false and 394 are passed as
            // given. The other eight colour relationships use identical arguments apart from their
            // name and id.
            BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    BACKGROUND_COLOR_RELATIONSHIP_NAME,
                    BACKGROUND_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "background_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
        return BACKGROUND_COLOR_DEFINITION;
    }

    public static final String SELECTED_BACKGROUND_COLOR_RELATIONSHIP_NAME = "selected_background_color";

    public static final int SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID = 7966;

    private static OneToOneRelationshipDefinition<? extends ColorStyle> SELECTED_BACKGROUND_COLOR_DEFINITION = null;

    /**
     * Same build-once pattern as the background colour getter, under id 7966.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getSelectedBackgroundColorRelationshipDefinition() {
        if (SELECTED_BACKGROUND_COLOR_DEFINITION == null) {
            SELECTED_BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    SELECTED_BACKGROUND_COLOR_RELATIONSHIP_NAME,
                    SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "selected_background_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(SELECTED_BACKGROUND_COLOR_DEFINITION != null);
        return SELECTED_BACKGROUND_COLOR_DEFINITION;
    }

    public static final String STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_NAME = "standby_selected_background_color";

    public static final int STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID = 7967;

    private static OneToOneRelationshipDefinition<? extends ColorStyle> STANDBY_SELECTED_BACKGROUND_COLOR_DEFINITION = null;

    /**
     * Same pattern under id 7967. Its string argument repeats the full name
     * standby_selected_background_color.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getStandbySelectedBackgroundColorRelationshipDefinition() {
        if (STANDBY_SELECTED_BACKGROUND_COLOR_DEFINITION == null) {
            STANDBY_SELECTED_BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_NAME,
                    STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "standby_selected_background_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(STANDBY_SELECTED_BACKGROUND_COLOR_DEFINITION != null);
        return STANDBY_SELECTED_BACKGROUND_COLOR_DEFINITION;
    }

    public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";

    public static final int TEXT_COLOR_RELATIONSHIP_ID = 7968;

    private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;

    /**
     * Same pattern under id 7968.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition() {
        if (TEXT_COLOR_DEFINITION == null) {
            TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    TEXT_COLOR_RELATIONSHIP_NAME,
                    TEXT_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "text_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(TEXT_COLOR_DEFINITION != null);
        return TEXT_COLOR_DEFINITION;
    }

    public static final String SELECTED_TEXT_COLOR_RELATIONSHIP_NAME = "selected_text_color";

    public static final int SELECTED_TEXT_COLOR_RELATIONSHIP_ID = 7969;

    private static OneToOneRelationshipDefinition<? extends ColorStyle> SELECTED_TEXT_COLOR_DEFINITION = null;

    /**
     * Same pattern under id 7969.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getSelectedTextColorRelationshipDefinition() {
        if (SELECTED_TEXT_COLOR_DEFINITION == null) {
            SELECTED_TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    SELECTED_TEXT_COLOR_RELATIONSHIP_NAME,
                    SELECTED_TEXT_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "selected_text_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(SELECTED_TEXT_COLOR_DEFINITION != null);
        return SELECTED_TEXT_COLOR_DEFINITION;
    }

    public static final String CURSOR_FRAME_COLOR_RELATIONSHIP_NAME = "cursor_frame_color";

    public static final int CURSOR_FRAME_COLOR_RELATIONSHIP_ID = 7970;

    private static OneToOneRelationshipDefinition<? extends ColorStyle> CURSOR_FRAME_COLOR_DEFINITION = null;

    /**
     * Same pattern under id 7970.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getCursorFrameColorRelationshipDefinition() {
        if (CURSOR_FRAME_COLOR_DEFINITION == null) {
            CURSOR_FRAME_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    CURSOR_FRAME_COLOR_RELATIONSHIP_NAME,
                    CURSOR_FRAME_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "cursor_frame_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(CURSOR_FRAME_COLOR_DEFINITION != null);
        return CURSOR_FRAME_COLOR_DEFINITION;
    }

    public static final String CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_NAME = "cursor_standby_frame_color";

    public static final int CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_ID = 7971;

    private static OneToOneRelationshipDefinition<? extends ColorStyle> CURSOR_STANDBY_FRAME_COLOR_DEFINITION = null;

    /**
     * Same pattern under id 7971. Its name differs from cursor_frame_color only by the standby
     * part, so keep the two ids and getters paired correctly when editing.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getCursorStandbyFrameColorRelationshipDefinition() {
        if (CURSOR_STANDBY_FRAME_COLOR_DEFINITION == null) {
            CURSOR_STANDBY_FRAME_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_NAME,
                    CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "cursor_standby_frame_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(CURSOR_STANDBY_FRAME_COLOR_DEFINITION != null);
        return CURSOR_STANDBY_FRAME_COLOR_DEFINITION;
    }

    public static final String SEPARATOR_COLOR_RELATIONSHIP_NAME = "separator_color";

    public static final int SEPARATOR_COLOR_RELATIONSHIP_ID = 7972;

    private static OneToOneRelationshipDefinition<? extends ColorStyle> SEPARATOR_COLOR_DEFINITION = null;

    /**
     * Same pattern under id 7972.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getSeparatorColorRelationshipDefinition() {
        if (SEPARATOR_COLOR_DEFINITION == null) {
            SEPARATOR_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    SEPARATOR_COLOR_RELATIONSHIP_NAME,
                    SEPARATOR_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "separator_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(SEPARATOR_COLOR_DEFINITION != null);
        return SEPARATOR_COLOR_DEFINITION;
    }

    public static final String DROP_INDICATOR_COLOR_RELATIONSHIP_NAME = "drop_indicator_color";

    public static final int DROP_INDICATOR_COLOR_RELATIONSHIP_ID = 7973;

    private static OneToOneRelationshipDefinition<? extends ColorStyle> DROP_INDICATOR_COLOR_DEFINITION = null;

    /**
     * Last of the colour relationships, id 7973. The int and boolean ids resume at 7974.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getDropIndicatorColorRelationshipDefinition() {
        if (DROP_INDICATOR_COLOR_DEFINITION == null) {
            DROP_INDICATOR_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
                    DROP_INDICATOR_COLOR_RELATIONSHIP_NAME,
                    DROP_INDICATOR_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "drop_indicator_color",
                    false,
                    394);
        }
        assert WidgetThemeModule.check(DROP_INDICATOR_COLOR_DEFINITION != null);
        return DROP_INDICATOR_COLOR_DEFINITION;
    }

    public static final String CHILD_INDENTATION_ATTRIBUTE_NAME = "child_indentation";

    public static final int CHILD_INDENTATION_ATTRIBUTE_ID = 7974;

    private static Int32AttributeDefinition CHILD_INDENTATION_DEFINITION = null;

    public Int32AttributeDefinition getChildIndentationAttributeDefinition() {
        if (CHILD_INDENTATION_DEFINITION == null) {
            // Passes null in the slot where the other three int attributes pass a default value,
            // marked by their inline comments. Min and max span the whole int range, so every int
            // value lies within the declared range.
            CHILD_INDENTATION_DEFINITION = new Int32AttributeDefinition(
                    CHILD_INDENTATION_ATTRIBUTE_NAME,
                    CHILD_INDENTATION_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    394,
                    Integer.MIN_VALUE, // min_value
                    Integer.MAX_VALUE); // max_value
        }
        assert WidgetThemeModule.check(CHILD_INDENTATION_DEFINITION != null);
        return CHILD_INDENTATION_DEFINITION;
    }

    public static final String SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_NAME = "should_highlight_cursor";

    public static final int SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_ID = 7975;

    private static BoolAttributeDefinition SHOULD_HIGHLIGHT_CURSOR_DEFINITION = null;

    /**
     * Second boolean attribute, id 7975, built with the same true and 394 as
     * should_have_expand_button.
     */
    public BoolAttributeDefinition getShouldHighlightCursorAttributeDefinition() {
        if (SHOULD_HIGHLIGHT_CURSOR_DEFINITION == null) {
            SHOULD_HIGHLIGHT_CURSOR_DEFINITION = new BoolAttributeDefinition(
                    SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_NAME,
                    SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    true,
                    394);
        }
        assert WidgetThemeModule.check(SHOULD_HIGHLIGHT_CURSOR_DEFINITION != null);
        return SHOULD_HIGHLIGHT_CURSOR_DEFINITION;
    }

    public static final String ROW_HEIGHT_ATTRIBUTE_NAME = "row_height";

    public static final int ROW_HEIGHT_ATTRIBUTE_ID = 7976;

    private static Int32AttributeDefinition ROW_HEIGHT_DEFINITION = null;

    public Int32AttributeDefinition getRowHeightAttributeDefinition() {
        if (ROW_HEIGHT_DEFINITION == null) {
            // Default value 23. The range is again Integer.MIN_VALUE to Integer.MAX_VALUE, so
            // negative heights fall inside it.
            ROW_HEIGHT_DEFINITION = new Int32AttributeDefinition(
                    ROW_HEIGHT_ATTRIBUTE_NAME,
                    ROW_HEIGHT_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    23, // default_value
                    394,
                    Integer.MIN_VALUE, // min_value
                    Integer.MAX_VALUE); // max_value
        }
        assert WidgetThemeModule.check(ROW_HEIGHT_DEFINITION != null);
        return ROW_HEIGHT_DEFINITION;
    }

    public static final String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";

    /**
     * The two margin ids jump to 14409 and 14410 instead of continuing after 7976. Dispatch
     * matches ids by value, so the gap needs no special handling in the switches.
     */
    public static final int LEFT_MARGIN_ATTRIBUTE_ID = 14409;

    private static Int32AttributeDefinition LEFT_MARGIN_DEFINITION = null;

    public Int32AttributeDefinition getLeftMarginAttributeDefinition() {
        if (LEFT_MARGIN_DEFINITION == null) {
            // Both margins default to 4 and accept any int. The right margin definition below is
            // identical apart from its name and id.
            LEFT_MARGIN_DEFINITION = new Int32AttributeDefinition(
                    LEFT_MARGIN_ATTRIBUTE_NAME,
                    LEFT_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    4, // default_value
                    394,
                    Integer.MIN_VALUE, // min_value
                    Integer.MAX_VALUE); // max_value
        }
        assert WidgetThemeModule.check(LEFT_MARGIN_DEFINITION != null);
        return LEFT_MARGIN_DEFINITION;
    }

    public static final String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";

    public static final int RIGHT_MARGIN_ATTRIBUTE_ID = 14410;

    private static Int32AttributeDefinition RIGHT_MARGIN_DEFINITION = null;

    public Int32AttributeDefinition getRightMarginAttributeDefinition() {
        if (RIGHT_MARGIN_DEFINITION == null) {
            RIGHT_MARGIN_DEFINITION = new Int32AttributeDefinition(
                    RIGHT_MARGIN_ATTRIBUTE_NAME,
                    RIGHT_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    4, // default_value
                    394,
                    Integer.MIN_VALUE, // min_value
                    Integer.MAX_VALUE); // max_value
        }
        assert WidgetThemeModule.check(RIGHT_MARGIN_DEFINITION != null);
        return RIGHT_MARGIN_DEFINITION;
    }

/**
 * Layers to handle Int32 attributes
 */

    @Override
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
        // These checks run only with assertions enabled. Without them, a null object fails with
        // NullPointerException at the first field write of a matching case, and id 0 matches no
        // case and goes to super.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        // Example: initInt32AttributeValue(obj, 7976, 30) matches ROW_HEIGHT_ATTRIBUTE_ID and
        // stores 30 in mRowHeight, and id 14409 stores into mLeftMargin. An id that only
        // StyleClass knows falls to the default case.
        switch (attributeId) {
            case CHILD_INDENTATION_ATTRIBUTE_ID:
                // No range check happens in this class, which matches the full int range the
                // definition declares.
                // Writes the field directly instead of calling setChildIndentation, so anything
                // that setter does beyond storing the value is skipped on this path. The same
                // holds for every case in the init methods.
                object.mChildIndentation = value;
                break;
            case ROW_HEIGHT_ATTRIBUTE_ID:
                object.mRowHeight = value;
                break;
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.mLeftMargin = value;
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.mRightMargin = value;
                break;
            default:
                super.initInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Reads through the TreeStyle getters rather than the fields, so callers see whatever those
     * getters return. Example: id 7974 returns obj.getChildIndentation().
     */
    @Override
    public int getInt32AttributeValue(final T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            // The managed object ID is answered here, ahead of this class's own attribute ids, and
            // only by the getter. The init, set and doSet paths pass it to the superclass
            // unchanged, like any other id not listed.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: // managed object id
                return object.getManagedObjectID();
            case CHILD_INDENTATION_ATTRIBUTE_ID:
                return object.getChildIndentation();
            case ROW_HEIGHT_ATTRIBUTE_ID:
                return object.getRowHeight();
            case LEFT_MARGIN_ATTRIBUTE_ID:
                return object.getLeftMargin();
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                return object.getRightMargin();
            default:
                return super.getInt32AttributeValue(object, attributeId);
        }
    }

    /**
     * Routes each id to the public setter, for example 14410 to setRightMargin(value). Three paths
     * exist for the same ids: this one calls set methods, doSetInt32AttributeValue calls the doSet
     * variants, and initInt32AttributeValue writes the fields.
     */
    @Override
    public void setInt32AttributeValue(final T object, final int attributeId, int value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case CHILD_INDENTATION_ATTRIBUTE_ID:
                object.setChildIndentation(value);
                break;
            case ROW_HEIGHT_ATTRIBUTE_ID:
                object.setRowHeight(value);
                break;
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.setLeftMargin(value);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.setRightMargin(value);
                break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Uses the same id mapping as setInt32AttributeValue, but each case calls the object's doSet
     * method. How set and doSet differ is decided in TreeStyle, not here.
     */
    @Override
    public void doSetInt32AttributeValue(final T object, final int attributeId, int value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case CHILD_INDENTATION_ATTRIBUTE_ID:
                object.doSetChildIndentation(value);
                break;
            case ROW_HEIGHT_ATTRIBUTE_ID:
                object.doSetRowHeight(value);
                break;
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.doSetLeftMargin(value);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.doSetRightMargin(value);
                break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Hands the listener to the per-attribute add method on the object, for example id 7976 to
     * addRowHeightListener. The listener receives ValueChangedEvent<Integer>, so values arrive
     * boxed.
     */
    @Override
    public void addInt32AttributeListener(
        final T object,
        final int attributeId,
        final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case CHILD_INDENTATION_ATTRIBUTE_ID:
                object.addChildIndentationListener(listener);
                break;
            case ROW_HEIGHT_ATTRIBUTE_ID:
                object.addRowHeightListener(listener);
                break;
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.addLeftMarginListener(listener);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.addRightMarginListener(listener);
                break;
            default:
                super.addInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirrors addInt32AttributeListener case for case. The id given must be the one used when
     * adding; otherwise the call reaches another attribute's remove method or super.
     */
    @Override
    public void removeInt32AttributeListener(
        final T object,
        final int attributeId,
        final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case CHILD_INDENTATION_ATTRIBUTE_ID:
                object.removeChildIndentationListener(listener);
                break;
            case ROW_HEIGHT_ATTRIBUTE_ID:
                object.removeRowHeightListener(listener);
                break;
            case LEFT_MARGIN_ATTRIBUTE_ID:
                object.removeLeftMarginListener(listener);
                break;
            case RIGHT_MARGIN_ATTRIBUTE_ID:
                object.removeRightMarginListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
                break;
        }
    }

/**
 * Layers to handle Bool attributes
 */

    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        // Only the two boolean ids, 7964 and 7975, are handled here. Any other id, including this
        // class's int and relationship ids, goes to super, so the right method family must be used
        // for each id.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_ID:
                object.mShouldHaveExpandButton = value;
                break;
            case SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_ID:
                object.mShouldHighlightCursor = value;
                break;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Reads through shouldHaveExpandButton() and shouldHighlightCursor(). Unlike
     * getInt32AttributeValue, there is no object-id case here, so that id goes to super.
     */
    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_ID:
                return object.shouldHaveExpandButton();
            case SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_ID:
                return object.shouldHighlightCursor();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    /**
     * Calls the public setters for the two boolean ids. The init path writes the fields, and
     * doSetBoolAttributeValue calls the doSet variants instead.
     */
    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, boolean value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_ID:
                object.setShouldHaveExpandButton(value);
                break;
            case SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_ID:
                object.setShouldHighlightCursor(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Same id mapping as setBoolAttributeValue, routed to the doSet methods of TreeStyle.
     */
    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, boolean value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_ID:
                object.doSetShouldHaveExpandButton(value);
                break;
            case SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_ID:
                object.doSetShouldHighlightCursor(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * The listener is typed for ValueChangedEvent<Boolean> and is passed unchanged to the
     * per-attribute add method.
     */
    @Override
    public void addBoolAttributeListener(
        final T object,
        final int attributeId,
        final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_ID:
                object.addShouldHaveExpandButtonListener(listener);
                break;
            case SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_ID:
                object.addShouldHighlightCursorListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    /**
     * Mirrors addBoolAttributeListener. A listener added under one id is removed through the same
     * id's remove method.
     */
    @Override
    public void removeBoolAttributeListener(
        final T object,
        final int attributeId,
        final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
            case SHOULD_HAVE_EXPAND_BUTTON_ATTRIBUTE_ID:
                object.removeShouldHaveExpandButtonListener(listener);
                break;
            case SHOULD_HIGHLIGHT_CURSOR_ATTRIBUTE_ID:
                object.removeShouldHighlightCursorListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

/**
 * Layers to handle one to one relationships
 */

    @Override
    protected void initOneToOneRelationshipValue(final T object, final int relationshipId,
            final ModelObject value) {
        // These checks run only with assertions enabled. Without them, a null object fails with
        // NullPointerException at the field write of a matching case.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Each case casts the ModelObject to ColorStyle before storing it. A value of another
        // class throws ClassCastException and leaves the field unchanged, while null passes the
        // cast and is stored. Example: id 7973 with ColorStyle c sets mDropIndicatorColor to c.
        switch (relationshipId) {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.mBackgroundColor = (ColorStyle)value;
                break;
            case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.mSelectedBackgroundColor = (ColorStyle)value;
                break;
            case STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.mStandbySelectedBackgroundColor = (ColorStyle)value;
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.mTextColor = (ColorStyle)value;
                break;
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
                object.mSelectedTextColor = (ColorStyle)value;
                break;
            case CURSOR_FRAME_COLOR_RELATIONSHIP_ID:
                object.mCursorFrameColor = (ColorStyle)value;
                break;
            case CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_ID:
                object.mCursorStandbyFrameColor = (ColorStyle)value;
                break;
            case SEPARATOR_COLOR_RELATIONSHIP_ID:
                object.mSeparatorColor = (ColorStyle)value;
                break;
            case DROP_INDICATOR_COLOR_RELATIONSHIP_ID:
                object.mDropIndicatorColor = (ColorStyle)value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
     * Returns each getter's ColorStyle widened to ModelObject. Ids 7965 to 7973 map in declaration
     * order, from background colour to drop indicator colour.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getSelectedBackgroundColor();
            case STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getStandbySelectedBackgroundColor();
            case TEXT_COLOR_RELATIONSHIP_ID:
                return object.getTextColor();
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
                return object.getSelectedTextColor();
            case CURSOR_FRAME_COLOR_RELATIONSHIP_ID:
                return object.getCursorFrameColor();
            case CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_ID:
                return object.getCursorStandbyFrameColor();
            case SEPARATOR_COLOR_RELATIONSHIP_ID:
                return object.getSeparatorColor();
            case DROP_INDICATOR_COLOR_RELATIONSHIP_ID:
                return object.getDropIndicatorColor();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(
        final T object,
        final int relationshipId,
        final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // The cast runs before the setter is called, so a value of the wrong type fails without
        // the setter running. A null value reaches the setter as null.
        switch (relationshipId) {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle)value);
                break;
            case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setSelectedBackgroundColor((ColorStyle)value);
                break;
            case STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setStandbySelectedBackgroundColor((ColorStyle)value);
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.setTextColor((ColorStyle)value);
                break;
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
                object.setSelectedTextColor((ColorStyle)value);
                break;
            case CURSOR_FRAME_COLOR_RELATIONSHIP_ID:
                object.setCursorFrameColor((ColorStyle)value);
                break;
            case CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_ID:
                object.setCursorStandbyFrameColor((ColorStyle)value);
                break;
            case SEPARATOR_COLOR_RELATIONSHIP_ID:
                object.setSeparatorColor((ColorStyle)value);
                break;
            case DROP_INDICATOR_COLOR_RELATIONSHIP_ID:
                object.setDropIndicatorColor((ColorStyle)value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(
        final T object,
        final int relationshipId,
        final ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Same mapping and cast as setOneToOneRelationshipValue, routed to the doSet methods of
        // TreeStyle.
        switch (relationshipId) {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.doSetBackgroundColor((ColorStyle)value);
                break;
            case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.doSetSelectedBackgroundColor((ColorStyle)value);
                break;
            case STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.doSetStandbySelectedBackgroundColor((ColorStyle)value);
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.doSetTextColor((ColorStyle)value);
                break;
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
                object.doSetSelectedTextColor((ColorStyle)value);
                break;
            case CURSOR_FRAME_COLOR_RELATIONSHIP_ID:
                object.doSetCursorFrameColor((ColorStyle)value);
                break;
            case CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_ID:
                object.doSetCursorStandbyFrameColor((ColorStyle)value);
                break;
            case SEPARATOR_COLOR_RELATIONSHIP_ID:
                object.doSetSeparatorColor((ColorStyle)value);
                break;
            case DROP_INDICATOR_COLOR_RELATIONSHIP_ID:
                object.doSetDropIndicatorColor((ColorStyle)value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
     * Protected, whereas the Int32 and Bool listener methods are public. The raw EventListener
     * cast drops the generic type, so a listener declared for ValueChangedEvent<ModelObject> can
     * be passed to the per-relationship add methods. The compiler does not check event types on
     * this path.
     */
    @Override
    protected void addOneToOneRelationshipListener(
        final T object,
        final int relationshipId,
        final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Example: id 7970 registers the listener through addCursorFrameColorListener. Ids outside
        // 7965 to 7973 go to super with the listener uncast.
        switch (relationshipId) {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addSelectedBackgroundColorListener((EventListener) listener);
                break;
            case STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addStandbySelectedBackgroundColorListener((EventListener) listener);
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.addTextColorListener((EventListener) listener);
                break;
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
                object.addSelectedTextColorListener((EventListener) listener);
                break;
            case CURSOR_FRAME_COLOR_RELATIONSHIP_ID:
                object.addCursorFrameColorListener((EventListener) listener);
                break;
            case CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_ID:
                object.addCursorStandbyFrameColorListener((EventListener) listener);
                break;
            case SEPARATOR_COLOR_RELATIONSHIP_ID:
                object.addSeparatorColorListener((EventListener) listener);
                break;
            case DROP_INDICATOR_COLOR_RELATIONSHIP_ID:
                object.addDropIndicatorColorListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

    /**
     * Mirrors addOneToOneRelationshipListener case for case, with the same raw cast. The id must
     * match the one used when adding for the listener to reach the same remove method.
     */
    @Override
    protected void removeOneToOneRelationshipListener(
        final T object,
        final int relationshipId,
        final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Example: id 7971 removes the listener through removeCursorStandbyFrameColorListener. Any
        // other id goes to the StyleClass implementation.
        switch (relationshipId) {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeSelectedBackgroundColorListener((EventListener) listener);
                break;
            case STANDBY_SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeStandbySelectedBackgroundColorListener((EventListener) listener);
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                object.removeTextColorListener((EventListener) listener);
                break;
            case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
                object.removeSelectedTextColorListener((EventListener) listener);
                break;
            case CURSOR_FRAME_COLOR_RELATIONSHIP_ID:
                object.removeCursorFrameColorListener((EventListener) listener);
                break;
            case CURSOR_STANDBY_FRAME_COLOR_RELATIONSHIP_ID:
                object.removeCursorStandbyFrameColorListener((EventListener) listener);
                break;
            case SEPARATOR_COLOR_RELATIONSHIP_ID:
                object.removeSeparatorColorListener((EventListener) listener);
                break;
            case DROP_INDICATOR_COLOR_RELATIONSHIP_ID:
                object.removeDropIndicatorColorListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }


}
