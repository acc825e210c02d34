/*
 * Describes the tree widget type to a reflective model layer and routes that layer's generic,
 * id-keyed calls to the typed methods of TreeWidget. Each member has a public name and id constant
 * and a private static definition field that a getter builds on first use, naming the singleton
 * CLASS_DEFINITION as its owner. doAddMembers hands all twelve definitions to the parent's member
 * list. The many override methods each switch on an id: ids this class knows become direct calls
 * on the widget, and every other id goes to the same method in WidgetClass. Each pair such as
 * createSignalEvent and fireSignal must agree on the event type for a given id.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.type.AnyType;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TreeStyle;
import com.drarovan.widget.theme.TreeStyleClass;
import com.drarovan.widget.tree.event.TreeWidgetItemActivatedEvent;
import com.drarovan.widget.tree.event.TreeWidgetItemSelectedEvent;

import java.util.List;

/**
 * The type parameter lets a subclass of TreeWidget reuse every id switch below, since each
 * dispatch method takes a T and calls only TreeWidget methods on it.
 */
public class TreeWidgetClass<T extends TreeWidget> extends WidgetClass<T> {
    public static final String CLASS_NAME = "tree_widget";
    public static final String FULL_CLASS_NAME = "tree_widget.tree_widget";
    /**
     * Passed to the parent constructor by the private constructor, alongside CLASS_NAME, to
     * register the singleton.
     */
    public static final int CLASS_ID = 2354;
    /**
     * Every definition getter passes this instance as the owning class, so a getter called before
     * this field is assigned would record a null owner.
     */
    public static final TreeWidgetClass<TreeWidget> CLASS_DEFINITION = new TreeWidgetClass<>();
    /**
     * Each *_NAME constant is passed as the first argument of its definition, next to the matching
     * *_ID, so the name and id of one member travel together.
     */
    public static final String COLUMNS_RELATIONSHIP_NAME = "columns";
    /**
     * Every *_ID constant is a compile-time constant, so it can label the switch cases below. Each
     * must differ from every other id handled in the same switch, including inherited ids such as
     * IS_VISIBLE_ATTRIBUTE_ID, or the class no longer compiles.
     */
    public static final int COLUMNS_RELATIONSHIP_ID = 8389;
    /**
     * Static initializers run in textual order, so these explicit null assignments run after
     * CLASS_DEFINITION has been constructed; a definition stays null until its getter first runs
     * and builds it.
     */
    private static OneToManyRelationshipDefinition<? extends TreeColumn> COLUMNS_DEFINITION = null;
    public static final String COLUMN_WIDGETS_RELATIONSHIP_NAME = "column_widgets";
    /**
     * The twelve member ids of this class run consecutively from 8389 to 8400, one per member
     * added in doAddMembers.
     */
    public static final int COLUMN_WIDGETS_RELATIONSHIP_ID = 8390;
    /**
     * Built with Ownership.SHARED, while the columns relationship above uses Ownership.STRONG.
     */
    private static OneToManyRelationshipDefinition<? extends TreeColumnWidget> COLUMN_WIDGETS_DEFINITION = null;
    public static final String TREE_STYLE_RELATIONSHIP_NAME = "tree_style";
    public static final int TREE_STYLE_RELATIONSHIP_ID = 8391;
    /**
     * Unlike the two list relationships, this one links to at most one TreeStyle, so it is handled
     * by the one-to-one dispatch methods further down.
     */
    private static OneToOneRelationshipDefinition<? extends TreeStyle> TREE_STYLE_DEFINITION = null;
    public static final String SHOW_ROOT_ATTRIBUTE_NAME = "show_root";
    public static final int SHOW_ROOT_ATTRIBUTE_ID = 8392;
    private static BoolAttributeDefinition SHOW_ROOT_DEFINITION = null;
    public static final String ROW_HEIGHT_ATTRIBUTE_NAME = "row_height";
    public static final int ROW_HEIGHT_ATTRIBUTE_ID = 8393;
    /**
     * The getter passes 19 and a range spanning the whole int type, from Integer.MIN_VALUE to
     * Integer.MAX_VALUE.
     */
    private static Int32AttributeDefinition ROW_HEIGHT_DEFINITION = null;
    public static final String DATA_MODEL_ATTRIBUTE_NAME = "data_model";
    public static final int DATA_MODEL_ATTRIBUTE_ID = 8394;
    /**
     * An any attribute holds a plain Object, so the dispatch methods below store and return the
     * value without a cast.
     */
    private static AnyAttributeDefinition DATA_MODEL_DEFINITION = null;
    public static final String IS_SELECTION_FOCUSED_ATTRIBUTE_NAME = "is_selection_focused";
    public static final int IS_SELECTION_FOCUSED_ATTRIBUTE_ID = 8395;
    private static BoolAttributeDefinition IS_SELECTION_FOCUSED_DEFINITION = null;
    public static final String IS_VERT_EXPANDABLE_ATTRIBUTE_NAME = "is_vert_expandable";
    public static final int IS_VERT_EXPANDABLE_ATTRIBUTE_ID = 8396;
    private static BoolAttributeDefinition IS_VERT_EXPANDABLE_DEFINITION = null;
    public static final String RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_OPERATION_NAME = "resize_column_widths_to_fit_content";
    public static final int RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_OPERATION_ID = 8397;
    /**
     * Both operations of this class take no parameters and return void, so invokeOperation ignores
     * its args list for them and returns null.
     */
    private static OperationDefinition RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_DEFINITION = null;
    public static final String ITEM_SELECTED_SIGNAL_NAME = "item_selected";
    public static final int ITEM_SELECTED_SIGNAL_ID = 8398;
    /**
     * Typed by the event class that createSignalEvent builds for ITEM_SELECTED_SIGNAL_ID and that
     * fireSignal casts back to.
     */
    private static SignalDefinition<TreeWidgetItemSelectedEvent> ITEM_SELECTED_DEFINITION = null;
    public static final String ITEM_ACTIVATED_SIGNAL_NAME = "item_activated";
    public static final int ITEM_ACTIVATED_SIGNAL_ID = 8399;
    private static SignalDefinition<TreeWidgetItemActivatedEvent> ITEM_ACTIVATED_DEFINITION = null;
    public static final String ACTIVATE_ITEM_AT_CURSOR_OPERATION_NAME = "activate_item_at_cursor";
    public static final int ACTIVATE_ITEM_AT_CURSOR_OPERATION_ID = 8400;
    private static OperationDefinition ACTIVATE_ITEM_AT_CURSOR_DEFINITION = null;

    /**
     * Used only to build CLASS_DEFINITION, so outside code cannot create a second descriptor under
     * the same name and id.
     */
    private TreeWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass register under its own name and id while inheriting all of the dispatch
     * below.
     */
    protected TreeWidgetClass(String name, int id) {
        super(name, id);
    }

    @Override
    public void initParentClass() {
        // Makes WidgetClass's singleton the parent, which is where every id not handled in the
        // switches below ends up.
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // The parent's members are added first, so inherited members come before this class's own
        // in the list. Calling each getter below also forces its lazy definition to be built.
        super.doAddMembers(members);
        addMember(getColumnsRelationshipDefinition(), members);
        addMember(getColumnWidgetsRelationshipDefinition(), members);
        addMember(getTreeStyleRelationshipDefinition(), members);
        addMember(getShowRootAttributeDefinition(), members);
        addMember(getRowHeightAttributeDefinition(), members);
        addMember(getDataModelAttributeDefinition(), members);
        addMember(getIsSelectionFocusedAttributeDefinition(), members);
        addMember(getIsVertExpandableAttributeDefinition(), members);
        addMember(getResizeColumnWidthsToFitContentOperationDefinition(), members);
        // This getter returns a SignalDefinition, not an OperationDefinition, despite the wording
        // of its name; the same holds for the next line.
        addMember(getItemSelectedOperationDefinition(), members);
        addMember(getItemActivatedOperationDefinition(), members);
        addMember(getActivateItemAtCursorOperationDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds nothing of its own, so the tree widget keeps exactly the invariants of its parent
        // class.
        super.addInvariants();
    }

    @Override
    public Class<? extends TreeWidget> getJavaClass() {
        // Returns TreeWidget.class even when T is a subclass, because the singleton is declared
        // with T bound to TreeWidget.
        return TreeWidget.class;
    }

    @Override
    protected TreeWidget allocate() {
        // Creates the object with its constructor, while newInstance below goes through
        // TreeWidget.create(), so the two ways of making an instance follow different code paths.
        return new TreeWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public TreeWidget newInstance() {
        return TreeWidget.create();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * Builds the definition once and returns the same object afterwards; every getter below
     * follows the same null check, build, assert and return steps. The arguments link this class
     * to TreeColumnClass with strong ownership and an item name of "column".
     */
    public OneToManyRelationshipDefinition<? extends TreeColumn> getColumnsRelationshipDefinition() {
        if (COLUMNS_DEFINITION == null) {
            COLUMNS_DEFINITION = new OneToManyRelationshipDefinition<>(COLUMNS_RELATIONSHIP_NAME, COLUMNS_RELATIONSHIP_ID, CLASS_DEFINITION, TreeColumnClass.CLASS_DEFINITION, Ownership.STRONG, "column", 0, null, 392);
        }
        // The check call sits inside an assert statement, so it runs only when assertions are
        // enabled for the JVM and is skipped otherwise; the same holds for every
        // TreeWidgetModule.check in this class.
        assert TreeWidgetModule.check(COLUMNS_DEFINITION != null);
        return COLUMNS_DEFINITION;
    }

    public OneToManyRelationshipDefinition<? extends TreeColumnWidget> getColumnWidgetsRelationshipDefinition() {
        if (COLUMN_WIDGETS_DEFINITION == null) {
            // Same shape as the columns relationship, but with Ownership.SHARED and
            // TreeColumnWidgetClass as the target class.
            COLUMN_WIDGETS_DEFINITION = new OneToManyRelationshipDefinition<>(COLUMN_WIDGETS_RELATIONSHIP_NAME, COLUMN_WIDGETS_RELATIONSHIP_ID, CLASS_DEFINITION, TreeColumnWidgetClass.CLASS_DEFINITION, Ownership.SHARED, "column_widget", 0, null, 392);
        }
        assert TreeWidgetModule.check(COLUMN_WIDGETS_DEFINITION != null);
        return COLUMN_WIDGETS_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends TreeStyle> getTreeStyleRelationshipDefinition() {
        if (TREE_STYLE_DEFINITION == null) {
            // A one-to-one definition takes a boolean in place of the list relationship's 0 and
            // null arguments.
            TREE_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(TREE_STYLE_RELATIONSHIP_NAME, TREE_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TreeStyleClass.CLASS_DEFINITION, Ownership.SHARED, "tree_style", true, 394);
        }
        assert TreeWidgetModule.check(TREE_STYLE_DEFINITION != null);
        return TREE_STYLE_DEFINITION;
    }

    public BoolAttributeDefinition getShowRootAttributeDefinition() {
        if (SHOW_ROOT_DEFINITION == null) {
            SHOW_ROOT_DEFINITION = new BoolAttributeDefinition(SHOW_ROOT_ATTRIBUTE_NAME, SHOW_ROOT_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert TreeWidgetModule.check(SHOW_ROOT_DEFINITION != null);
        return SHOW_ROOT_DEFINITION;
    }

    public Int32AttributeDefinition getRowHeightAttributeDefinition() {
        if (ROW_HEIGHT_DEFINITION == null) {
            // The default-style value 19 and the full int bounds are fixed here; a change to them
            // alters the definition that every TreeWidget instance reports.
            ROW_HEIGHT_DEFINITION = new Int32AttributeDefinition(ROW_HEIGHT_ATTRIBUTE_NAME, ROW_HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 19, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert TreeWidgetModule.check(ROW_HEIGHT_DEFINITION != null);
        return ROW_HEIGHT_DEFINITION;
    }

    public AnyAttributeDefinition getDataModelAttributeDefinition() {
        if (DATA_MODEL_DEFINITION == null) {
            // Takes no type or range arguments, matching an attribute whose value may be any
            // object.
            DATA_MODEL_DEFINITION = new AnyAttributeDefinition(DATA_MODEL_ATTRIBUTE_NAME, DATA_MODEL_ATTRIBUTE_ID, CLASS_DEFINITION, 387);
        }
        assert TreeWidgetModule.check(DATA_MODEL_DEFINITION != null);
        return DATA_MODEL_DEFINITION;
    }

    public BoolAttributeDefinition getIsSelectionFocusedAttributeDefinition() {
        if (IS_SELECTION_FOCUSED_DEFINITION == null) {
            IS_SELECTION_FOCUSED_DEFINITION = new BoolAttributeDefinition(IS_SELECTION_FOCUSED_ATTRIBUTE_NAME, IS_SELECTION_FOCUSED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert TreeWidgetModule.check(IS_SELECTION_FOCUSED_DEFINITION != null);
        return IS_SELECTION_FOCUSED_DEFINITION;
    }

    public BoolAttributeDefinition getIsVertExpandableAttributeDefinition() {
        if (IS_VERT_EXPANDABLE_DEFINITION == null) {
            IS_VERT_EXPANDABLE_DEFINITION = new BoolAttributeDefinition(IS_VERT_EXPANDABLE_ATTRIBUTE_NAME, IS_VERT_EXPANDABLE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert TreeWidgetModule.check(IS_VERT_EXPANDABLE_DEFINITION != null);
        return IS_VERT_EXPANDABLE_DEFINITION;
    }

    public OperationDefinition getResizeColumnWidthsToFitContentOperationDefinition() {
        if (RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_DEFINITION == null) {
            // VoidType and an empty parameter array describe an operation that takes no input and
            // gives no result.
            RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_DEFINITION = new OperationDefinition(RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_OPERATION_NAME, RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert TreeWidgetModule.check(RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_DEFINITION != null);
        return RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_DEFINITION;
    }

    public SignalDefinition<TreeWidgetItemSelectedEvent> getItemSelectedOperationDefinition() {
        if (ITEM_SELECTED_DEFINITION == null) {
            // Declares one parameter named "item" of any type; createSignalEvent reads it from
            // args[0] when the signal is raised.
            ITEM_SELECTED_DEFINITION = new SignalDefinition<>(ITEM_SELECTED_SIGNAL_NAME, ITEM_SELECTED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[] {new ParameterDefinition("item", AnyType.getInstance())}, false);
        }
        assert TreeWidgetModule.check(ITEM_SELECTED_DEFINITION != null);
        return ITEM_SELECTED_DEFINITION;
    }

    public SignalDefinition<TreeWidgetItemActivatedEvent> getItemActivatedOperationDefinition() {
        if (ITEM_ACTIVATED_DEFINITION == null) {
            // Same shape as the item-selected signal: one "item" parameter of any type and a void
            // return type.
            ITEM_ACTIVATED_DEFINITION = new SignalDefinition<>(ITEM_ACTIVATED_SIGNAL_NAME, ITEM_ACTIVATED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[] {new ParameterDefinition("item", AnyType.getInstance())}, false);
        }
        assert TreeWidgetModule.check(ITEM_ACTIVATED_DEFINITION != null);
        return ITEM_ACTIVATED_DEFINITION;
    }

    public OperationDefinition getActivateItemAtCursorOperationDefinition() {
        if (ACTIVATE_ITEM_AT_CURSOR_DEFINITION == null) {
            // Same shape as the resize operation: no parameters and a void return type.
            ACTIVATE_ITEM_AT_CURSOR_DEFINITION = new OperationDefinition(ACTIVATE_ITEM_AT_CURSOR_OPERATION_NAME, ACTIVATE_ITEM_AT_CURSOR_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert TreeWidgetModule.check(ACTIVATE_ITEM_AT_CURSOR_DEFINITION != null);
        return ACTIVATE_ITEM_AT_CURSOR_DEFINITION;
    }

    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value) {
        // Both asserts guard the preconditions shared by all dispatch methods: a non-null object
        // and a non-zero id.
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Writes the field mRowHeight directly instead of calling setRowHeight, which is how the
        // init path differs from the set path below.
        switch (attributeId) {
            case ROW_HEIGHT_ATTRIBUTE_ID: object.mRowHeight = value; break;
            default:
                super.initInt32AttributeValue(object, attributeId, value);
        }
    }

    @Override
    public int getInt32AttributeValue(T object, int attributeId) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Example: ROW_HEIGHT_ATTRIBUTE_ID (8393) returns getRowHeight(), while an unknown int id
        // such as one defined in WidgetClass falls to the default and is answered by the parent.
        switch (attributeId) {
            // Inherited ids such as the managed object id are answered at this level with the
            // widget's inherited accessors.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: return object.getManagedObjectID();
            case ROW_HEIGHT_ATTRIBUTE_ID: return object.getRowHeight();
            default: return super.getInt32AttributeValue(object, attributeId);
        }
    }

    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Routes the public set through setRowHeight, while doSetInt32AttributeValue below routes
        // the same id through doSetRowHeight; ids other than row height go to the parent in both
        // methods.
        switch (attributeId) {
            case ROW_HEIGHT_ATTRIBUTE_ID: object.setRowHeight(value); break;
            default:
                super.setInt32AttributeValue(object, attributeId, value);
        }
    }

    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        switch (attributeId) {
            case ROW_HEIGHT_ATTRIBUTE_ID: object.doSetRowHeight(value); break;
            default:
                super.doSetInt32AttributeValue(object, attributeId, value);
        }
    }

    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Registers the listener on the row height attribute only; listeners for other int ids are
        // registered by the parent.
        switch (attributeId) {
            case ROW_HEIGHT_ATTRIBUTE_ID: object.addRowHeightListener(listener); break;
            default:
                super.addInt32AttributeListener(object, attributeId, listener);
        }
    }

    @Override
    public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        switch (attributeId) {
            case ROW_HEIGHT_ATTRIBUTE_ID: object.removeRowHeightListener(listener); break;
            default:
                super.removeInt32AttributeListener(object, attributeId, listener);
        }
    }

    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Writes the three boolean fields directly, as initInt32AttributeValue does for
        // mRowHeight.
        switch (attributeId) {
            case SHOW_ROOT_ATTRIBUTE_ID: object.mShowRoot = value; break;
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: object.mIsSelectionFocused = value; break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: object.mIsVertExpandable = value; break;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Answers the inherited visible, shown and enabled attributes here as well as this class's
        // own three booleans.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID: return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID: return object.isEnabled();
            case SHOW_ROOT_ATTRIBUTE_ID: return object.getShowRoot();
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: return object.isSelectionFocused();
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: return object.isVertExpandable();
            default: return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        switch (attributeId) {
            // There is no case for is_shown here, so a set call with that id goes to the parent.
            // The shown state is read and listened to in this class but not set.
            case IS_VISIBLE_ATTRIBUTE_ID: object.setIsVisible(value); break;
            case IS_ENABLED_ATTRIBUTE_ID: object.setIsEnabled(value); break;
            case SHOW_ROOT_ATTRIBUTE_ID: object.setShowRoot(value); break;
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: object.setIsSelectionFocused(value); break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: object.setIsVertExpandable(value); break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Handles only this class's own three booleans; a doSet for visible or enabled falls
        // through to the parent, unlike setBoolAttributeValue, which answers those ids itself.
        switch (attributeId) {
            case SHOW_ROOT_ATTRIBUTE_ID: object.doSetShowRoot(value); break;
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: object.doSetIsSelectionFocused(value); break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: object.doSetIsVertExpandable(value); break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Covers six ids, including is_shown, which setBoolAttributeValue does not handle.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: object.addIsVisibleListener(listener); break;
            case IS_SHOWN_ATTRIBUTE_ID: object.addIsShownListener(listener); break;
            case IS_ENABLED_ATTRIBUTE_ID: object.addIsEnabledListener(listener); break;
            case SHOW_ROOT_ATTRIBUTE_ID: object.addShowRootListener(listener); break;
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: object.addIsSelectionFocusedListener(listener); break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: object.addIsVertExpandableListener(listener); break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: object.removeIsVisibleListener(listener); break;
            case IS_SHOWN_ATTRIBUTE_ID: object.removeIsShownListener(listener); break;
            case IS_ENABLED_ATTRIBUTE_ID: object.removeIsEnabledListener(listener); break;
            case SHOW_ROOT_ATTRIBUTE_ID: object.removeShowRootListener(listener); break;
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID: object.removeIsSelectionFocusedListener(listener); break;
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: object.removeIsVertExpandableListener(listener); break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
        }
    }

    @Override
    protected void initAnyAttributeValue(T object, int attributeId, Object value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Stores the value in mDataModel directly, without calling setDataModel.
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: object.mDataModel = value; break;
            default:
                super.initAnyAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public Object getAnyAttributeValue(T object, int attributeId) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Returns whatever Object the widget holds; any other any-attribute id is answered by the
        // parent.
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: return object.getDataModel();
            default: return super.getAnyAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setAnyAttributeValue(T object, int attributeId, Object value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Routes through setDataModel, while doSetAnyAttributeValue below routes through
        // doSetDataModel.
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: object.setDataModel(value); break;
            default:
                super.setAnyAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public void doSetAnyAttributeValue(T object, int attributeId, Object value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: object.doSetDataModel(value); break;
            default:
                super.doSetAnyAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public void addAnyAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Object>> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        // Listeners receive ValueChangedEvent<Object>, because the data model has no fixed type.
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: object.addDataModelListener(listener); break;
            default:
                super.addAnyAttributeListener(object, attributeId, listener);
        }
    }

    @Override
    public void removeAnyAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Object>> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(attributeId != 0);
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: object.removeDataModelListener(listener); break;
            default:
                super.removeAnyAttributeListener(object, attributeId, listener);
        }
    }

    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        switch (relationshipId) {
            // The cast throws ClassCastException when value is a model object of another class; a
            // null value passes the cast and is stored as is.
            case TREE_STYLE_RELATIONSHIP_ID: object.mTreeStyle = (TreeStyle) value; break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Also answers the inherited parent widget and background color relationships before
        // falling back to the parent class.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID: return object.getBackgroundColor();
            case TREE_STYLE_RELATIONSHIP_ID: return object.getTreeStyle();
            default: return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Each case ends with return rather than break; both leave the switch. The casts require a
        // Widget, a ColorStyle and a TreeStyle respectively.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: object.setParentWidget((Widget) value); return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID: object.setBackgroundColor((ColorStyle) value); return;
            case TREE_STYLE_RELATIONSHIP_ID: object.setTreeStyle((TreeStyle) value); return;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Only the tree style is handled at this level; parent widget and background color go to
        // the parent class.
        switch (relationshipId) {
            case TREE_STYLE_RELATIONSHIP_ID: object.doSetTreeStyle((TreeStyle) value); return;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // The raw EventListener cast drops the ModelObject type argument so the listener fits the
        // typed add methods; because of erasure, no type check of the listener happens here.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: object.addParentWidgetListener((EventListener) listener); return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID: object.addBackgroundColorListener((EventListener) listener); return;
            case TREE_STYLE_RELATIONSHIP_ID: object.addTreeStyleListener((EventListener) listener); return;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Mirrors addOneToOneRelationshipListener, so a listener added for an id is removed
        // through the same widget method family.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: object.removeParentWidgetListener((EventListener) listener); return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID: object.removeBackgroundColorListener((EventListener) listener); return;
            case TREE_STYLE_RELATIONSHIP_ID: object.removeTreeStyleListener((EventListener) listener); return;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

    @Override
    protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Stores the given list object itself in the field. The cast is unchecked, so the element
        // types are not verified at this point.
        switch (relationshipId) {
            case COLUMNS_RELATIONSHIP_ID: object.mColumns = (List<TreeColumn>) value; break;
            case COLUMN_WIDGETS_RELATIONSHIP_ID: object.mColumnWidgets = (List<TreeColumnWidget>) value; break;
            default:
                super.initOneToManyRelationshipValue(object, relationshipId, value);
        }
    }

    @Override
    public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Also answers the inherited child widgets list before falling back to the parent class.
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID: return object.getChildWidgets();
            case COLUMNS_RELATIONSHIP_ID: return object.getColumns();
            case COLUMN_WIDGETS_RELATIONSHIP_ID: return object.getColumnWidgets();
            default: return super.getOneToManyRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public int getOneToManyRelationshipCount(T object, int relationshipId) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Returns the widget's own count for each list, so the count and
        // getOneToManyRelationshipItemAt agree on which list an id names.
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID: return object.getChildWidgetCount();
            case COLUMNS_RELATIONSHIP_ID: return object.getColumnCount();
            case COLUMN_WIDGETS_RELATIONSHIP_ID: return object.getColumnWidgetCount();
            default: return super.getOneToManyRelationshipCount(object, relationshipId);
        }
    }

    @Override
    public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Only a negative index is rejected here; an index past the end is left to the widget's
        // accessor.
        assert TreeWidgetModule.check(index >= 0);
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID: return object.getChildWidgetAt(index);
            case COLUMNS_RELATIONSHIP_ID: return object.getColumnAt(index);
            case COLUMN_WIDGETS_RELATIONSHIP_ID: return object.getColumnWidgetAt(index);
            default: return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
        }
    }

    @Override
    public int getOneToManyRelationshipItemIndex(T object, int relationshipId, ModelObject item) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // Requires a non-null item, which each case casts to the element type of its list before
        // asking the widget for its index.
        assert TreeWidgetModule.check(item != null);
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID: return object.getChildWidgetIndex((Widget) item);
            case COLUMNS_RELATIONSHIP_ID: return object.getColumnIndex((TreeColumn) item);
            case COLUMN_WIDGETS_RELATIONSHIP_ID: return object.getColumnWidgetIndex((TreeColumnWidget) item);
            default: return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
        }
    }

    @Override
    protected void doAddOneToManyRelationshipItem(T object, int relationshipId, ModelObject itemToInsert, int insertIndex) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        assert TreeWidgetModule.check(itemToInsert != null);
        // Child widgets have no case here, so an insert into that list is done by the parent
        // class.
        assert TreeWidgetModule.check(insertIndex >= 0);
        switch (relationshipId) {
            case COLUMNS_RELATIONSHIP_ID: object.doAddColumn((TreeColumn) itemToInsert, insertIndex); return;
            case COLUMN_WIDGETS_RELATIONSHIP_ID: object.doAddColumnWidget((TreeColumnWidget) itemToInsert, insertIndex); return;
            default:
                super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
        }
    }

    @Override
    protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, ModelObject item, int index, boolean isDeleting) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        assert TreeWidgetModule.check(item != null);
        assert TreeWidgetModule.check(index >= 0);
        switch (relationshipId) {
            // The isDeleting flag is passed on only for columns; doRemoveColumnWidget takes just
            // the item and the index.
            case COLUMNS_RELATIONSHIP_ID: object.doRemoveColumn((TreeColumn) item, index, isDeleting); return;
            case COLUMN_WIDGETS_RELATIONSHIP_ID: object.doRemoveColumnWidget((TreeColumnWidget) item, index); return;
            default:
                super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
        }
    }

    @Override
    protected void doRemoveAllItems(T object, int relationshipId) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        switch (relationshipId) {
            // Clears one whole list per call; the other list of this class is left untouched.
            case COLUMNS_RELATIONSHIP_ID: object.doClearColumns(); return;
            case COLUMN_WIDGETS_RELATIONSHIP_ID: object.doClearColumnWidgets(); return;
            default:
                super.doRemoveAllItems(object, relationshipId);
        }
    }

    @Override
    protected void addOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        // The one-to-many listener methods assert a non-null listener, which the attribute and
        // one-to-one listener methods in this class do not.
        assert TreeWidgetModule.check(listener != null);
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID: object.addChildWidgetListener((ListChangedListener) listener); return;
            case COLUMNS_RELATIONSHIP_ID: object.addColumnListener((ListChangedListener) listener); return;
            case COLUMN_WIDGETS_RELATIONSHIP_ID: object.addColumnWidgetListener((ListChangedListener) listener); return;
            default:
                super.addOneToManyRelationshipListener(object, relationshipId, listener);
        }
    }

    @Override
    protected void removeOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(relationshipId != 0);
        assert TreeWidgetModule.check(listener != null);
        switch (relationshipId) {
            case CHILD_WIDGETS_RELATIONSHIP_ID: object.removeChildWidgetListener((ListChangedListener) listener); return;
            // Mirrors addOneToManyRelationshipListener case for case, including the inherited
            // child widgets list.
            case COLUMNS_RELATIONSHIP_ID: object.removeColumnListener((ListChangedListener) listener); return;
            case COLUMN_WIDGETS_RELATIONSHIP_ID: object.removeColumnWidgetListener((ListChangedListener) listener); return;
            default:
                super.removeOneToManyRelationshipListener(object, relationshipId, listener);
        }
    }

    @Override
    public Object invokeOperation(T object, int operationId, List<?> args) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(operationId != 0);
        switch (operationId) {
            // Example: ACTIVATE_ITEM_AT_CURSOR_OPERATION_ID (8400) calls activateItemAtCursor()
            // and yields null, because the operation is declared void.
            case RESIZE_COLUMN_WIDTHS_TO_FIT_CONTENT_OPERATION_ID: object.resizeColumnWidthsToFitContent(); return null;
            case ACTIVATE_ITEM_AT_CURSOR_OPERATION_ID: object.activateItemAtCursor(); return null;
            default:
                return super.invokeOperation(object, operationId, args);
        }
    }

    @Override
    protected Object createSignalEvent(T object, int signalId, Object[] args) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(signalId != 0);
        switch (signalId) {
            // Both signals read their single "item" argument from args[0]; an empty args array
            // raises ArrayIndexOutOfBoundsException.
            case ITEM_SELECTED_SIGNAL_ID: return new TreeWidgetItemSelectedEvent(object, args[0]);
            case ITEM_ACTIVATED_SIGNAL_ID: return new TreeWidgetItemActivatedEvent(object, args[0]);
            // Any other signal id is handed to the parent class.
            default: return super.createSignalEvent(object, signalId, args);
        }
    }

    @Override
    protected void fireSignal(T object, int signalId, Object event) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(signalId != 0);
        assert TreeWidgetModule.check(event != null);
        switch (signalId) {
            // The cast must match the event class that createSignalEvent built for the same id.
            // Example: id 8398 yields a TreeWidgetItemSelectedEvent there and is cast back here
            // before fireItemSelected is called.
            case ITEM_SELECTED_SIGNAL_ID: object.fireItemSelected((TreeWidgetItemSelectedEvent) event); return;
            case ITEM_ACTIVATED_SIGNAL_ID: object.fireItemActivated((TreeWidgetItemActivatedEvent) event); return;
            default:
                super.fireSignal(object, signalId, event);
        }
    }

    @Override
    protected void addSignalListener(T object, int signalId, EventListener listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(signalId != 0);
        // The listener is raw, so any EventListener is accepted and passed on to the widget's
        // typed add methods.
        switch (signalId) {
            case ITEM_SELECTED_SIGNAL_ID: object.addItemSelectedListener(listener); return;
            case ITEM_ACTIVATED_SIGNAL_ID: object.addItemActivatedListener(listener); return;
            default:
                super.addSignalListener(object, signalId, listener);
        }
    }

    @Override
    protected void removeSignalListener(T object, int signalId, EventListener listener) {
        assert TreeWidgetModule.check(object != null);
        assert TreeWidgetModule.check(signalId != 0);
        switch (signalId) {
            // Mirrors addSignalListener, so removal for a signal id goes through the widget method
            // that matches the one used to add it.
            case ITEM_SELECTED_SIGNAL_ID: object.removeItemSelectedListener(listener); return;
            case ITEM_ACTIVATED_SIGNAL_ID: object.removeItemActivatedListener(listener); return;
            default:
                super.removeSignalListener(object, signalId, listener);
        }
    }
}
