/*
 * Describes the panel widget model class at runtime. It fixes names and integer IDs for seven
 * panel members, builds their definitions lazily in static fields, and hands them to the member
 * list in doAddMembers. Each generic accessor takes an object and a member ID and uses a switch to
 * reach the matching PanelWidget field or method; any ID it does not match goes to
 * BorderedCellWidgetClass. Init methods write fields directly, get methods read through accessors,
 * set methods call setters and doSet methods call the doSet accessors. The shared instance
 * CLASS_DEFINITION is the owning class passed to every definition built here.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.PanelStyle;
import com.drarovan.widget.theme.PanelStyleClass;

import java.util.List;

/**
 * Class definition (reflection metadata and member dispatch) for PanelWidget.
 */
public class PanelWidgetClass<T extends PanelWidget> extends BorderedCellWidgetClass<T> {
    //-----------------------------------------------------------------------------
    // Class Definition
    //-----------------------------------------------------------------------------
    public static final String CLASS_NAME = "panel_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.panel_widget";
    /**
     * CLASS_NAME and CLASS_ID are the pair the private constructor passes up to the superclass. A
     * subclass definition passes its own pair through the protected constructor instead.
     */
    public static final int CLASS_ID = 2122;

    /**
     * Built during static initialization by the private constructor. Every member definition
     * getter below passes this instance as the owning class, whichever PanelWidgetClass instance
     * the getter is called on.
     */
    public static final PanelWidgetClass<PanelWidget> CLASS_DEFINITION = new PanelWidgetClass<PanelWidget>();

    /**
     * Because this constructor is private, only code in this class can build a definition carrying
     * the panel's own name and ID, and the shown code does so once, for CLASS_DEFINITION.
     */
    private PanelWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition reuse all the dispatch below under its own short name and ID.
     * Such a subclass still shares the seven static member definitions, which always name
     * CLASS_DEFINITION as their owner.
     */
    protected PanelWidgetClass(final String shortname, final int id) {
        super(shortname, id);
    }

    /**
     * Initializes the parent class link for the PanelWidgetClass class.
     */
    @Override
    public void initParentClass() {
        // Links to the BorderedCellWidgetClass singleton. This is the same class the extends
        // clause names, and every default branch below delegates to it.
        setParentClass(BorderedCellWidgetClass.CLASS_DEFINITION);
    }

    //-----------------------------------------------------------------------------
    // Members
    //-----------------------------------------------------------------------------

    /**
     * @see #getFocusedWidgetRelationshipDefinition()
     */
    public static final String FOCUSED_WIDGET_RELATIONSHIP_NAME = "focused_widget";
    /**
     * Each member ID is a case label in the dispatch switches below, alongside inherited IDs such
     * as those of the parent widget, is_visible and the child widget. A new ID equal to another
     * label in the same switch will not compile, so keep every value distinct.
     */
    public static final int FOCUSED_WIDGET_RELATIONSHIP_ID = 7716;

    /**
     * @see #getDefaultFocusedWidgetRelationshipDefinition()
     */
    public static final String DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_NAME = "default_focused_widget";
    /**
     * The seven panel IDs run consecutively, from 7716 for the focused widget to 7722 for style.
     * The switches use them as case labels next to the inherited IDs.
     */
    public static final int DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID = 7717;

    /**
     * @see #getDeepestFocusedWidgetRelationshipDefinition()
     */
    public static final String DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_NAME = "deepest_focused_widget";
    public static final int DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID = 7718;

    /**
     * @see #getSelectionOwnerRelationshipDefinition()
     */
    public static final String SELECTION_OWNER_RELATIONSHIP_NAME = "selection_owner";
    public static final int SELECTION_OWNER_RELATIONSHIP_ID = 7719;

    /**
     * @see #getSelectionAttributeDefinition()
     */
    public static final String SELECTION_ATTRIBUTE_NAME = "selection";
    public static final int SELECTION_ATTRIBUTE_ID = 7720;

    /**
     * @see #getIsSelectionFocusedAttributeDefinition()
     */
    public static final String IS_SELECTION_FOCUSED_ATTRIBUTE_NAME = "is_selection_focused";
    public static final int IS_SELECTION_FOCUSED_ATTRIBUTE_ID = 7721;

    /**
     * @see #getStyleRelationshipDefinition()
     */
    public static final String STYLE_RELATIONSHIP_NAME = "style";
    /**
     * Style is the only member here whose target is a theme class rather than a widget class; see
     * getStyleRelationshipDefinition for the target it uses.
     */
    public static final int STYLE_RELATIONSHIP_ID = 7722;

    /**
     * Adds the members for the PanelWidgetClass class.
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> defs) {
        // The superclass adds its members before any of the seven panel members below are added,
        // and the seven are then added in the order of these calls.
        super.doAddMembers(defs);

        // Each getter builds its definition on first use. The first call of this method therefore
        // creates any of the seven not yet built, and later calls reuse the same instances.
        addMember(getFocusedWidgetRelationshipDefinition(), defs);
        addMember(getDefaultFocusedWidgetRelationshipDefinition(), defs);
        addMember(getDeepestFocusedWidgetRelationshipDefinition(), defs);
        addMember(getSelectionOwnerRelationshipDefinition(), defs);
        addMember(getSelectionAttributeDefinition(), defs);
        addMember(getIsSelectionFocusedAttributeDefinition(), defs);
        addMember(getStyleRelationshipDefinition(), defs);
    }

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The widget that currently has focus within this panel.
     */
    static private OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.Widget> FOCUSED_WIDGET_DEFINITION = null;

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The widget that should receive focus by default.
     */
    static private OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.Widget> DEFAULT_FOCUSED_WIDGET_DEFINITION = null;

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The most deeply nested focused widget.
     */
    static private OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.Widget> DEEPEST_FOCUSED_WIDGET_DEFINITION = null;

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The widget that owns the selection.
     */
    static private OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.Widget> SELECTION_OWNER_DEFINITION = null;

    /**
     * @type ATTRIBUTE
     * <p>
     * The current selection of the panel.
     */
    static private AnyAttributeDefinition SELECTION_DEFINITION = null;

    /**
     * @type BOOL_ATTRIBUTE
     * <p>
     * Whether the selection is focused.
     */
    static private BoolAttributeDefinition IS_SELECTION_FOCUSED_DEFINITION = null;

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The visual style of the PanelWidget.
     */
    static private OneToOneRelationshipDefinition<? extends com.drarovan.widget.theme.PanelStyle> STYLE_DEFINITION = null;

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The widget that currently has focus within this panel.
     */
    public OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.Widget> getFocusedWidgetRelationshipDefinition() {
        // Built on first request and kept in a static field, so every PanelWidgetClass instance,
        // subclass definitions included, returns this same object afterwards.
        if (FOCUSED_WIDGET_DEFINITION == null) {
            // The target class is WidgetClass.CLASS_DEFINITION, so the related object is a Widget;
            // that is why the one-to-one dispatch methods cast values to Widget. Ownership is
            // SHARED here, as it is for all five relationships in this class.
            FOCUSED_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<com.drarovan.widget.base.Widget>(FOCUSED_WIDGET_RELATIONSHIP_NAME, FOCUSED_WIDGET_RELATIONSHIP_ID,
                    CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "focused_widget", true,
                    392);
        }

        // The check runs only when Java assertions are enabled. With them off, the method simply
        // returns the field that the branch above has filled.
        assert BaseWidgetsModule.check(FOCUSED_WIDGET_DEFINITION != null);
        return FOCUSED_WIDGET_DEFINITION;
    }

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The widget that should receive focus by default.
     */
    public OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.Widget> getDefaultFocusedWidgetRelationshipDefinition() {
        // Built the same way as the focused widget definition. Besides the name, ID and name
        // string, only the last constructor argument differs from that definition.
        if (DEFAULT_FOCUSED_WIDGET_DEFINITION == null) {
            DEFAULT_FOCUSED_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<com.drarovan.widget.base.Widget>(DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_NAME,
                    DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION,
                    Ownership.SHARED, "default_focused_widget", true,
                    394);
        }

        assert BaseWidgetsModule.check(DEFAULT_FOCUSED_WIDGET_DEFINITION != null);
        return DEFAULT_FOCUSED_WIDGET_DEFINITION;
    }

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The most deeply nested focused widget.
     */
    public OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.Widget> getDeepestFocusedWidgetRelationshipDefinition() {
        if (DEEPEST_FOCUSED_WIDGET_DEFINITION == null) {
            // Apart from its own name, ID and name string, every argument matches the focused
            // widget definition, including the final number.
            DEEPEST_FOCUSED_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<com.drarovan.widget.base.Widget>(DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_NAME,
                    DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION,
                    Ownership.SHARED, "deepest_focused_widget", true,
                    392);
        }

        assert BaseWidgetsModule.check(DEEPEST_FOCUSED_WIDGET_DEFINITION != null);
        return DEEPEST_FOCUSED_WIDGET_DEFINITION;
    }

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The widget that owns the selection.
     */
    public OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.Widget> getSelectionOwnerRelationshipDefinition() {
        if (SELECTION_OWNER_DEFINITION == null) {
            // Same pattern and arguments as the focused widget definition, with the selection
            // owner's own name, ID and name string.
            SELECTION_OWNER_DEFINITION = new OneToOneRelationshipDefinition<com.drarovan.widget.base.Widget>(SELECTION_OWNER_RELATIONSHIP_NAME, SELECTION_OWNER_RELATIONSHIP_ID,
                    CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "selection_owner", true,
                    392);
        }

        assert BaseWidgetsModule.check(SELECTION_OWNER_DEFINITION != null);
        return SELECTION_OWNER_DEFINITION;
    }

    /**
     * @type ATTRIBUTE
     * <p>
     * The current selection of the panel.
     */
    public AnyAttributeDefinition getSelectionAttributeDefinition() {
        if (SELECTION_DEFINITION == null) {
            // Unlike the relationship definitions, this takes no target class and no ownership,
            // only the name, ID, owning class and a final number. initAnyAttributeValue shows that
            // the value it describes is held as a plain Object.
            SELECTION_DEFINITION = new AnyAttributeDefinition(SELECTION_ATTRIBUTE_NAME, SELECTION_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 392);
        }

        assert BaseWidgetsModule.check(SELECTION_DEFINITION != null);
        return SELECTION_DEFINITION;
    }

    /**
     * @type BOOL_ATTRIBUTE
     * <p>
     * Whether the selection is focused.
     */
    public BoolAttributeDefinition getIsSelectionFocusedAttributeDefinition() {
        if (IS_SELECTION_FOCUSED_DEFINITION == null) {
            // A bool attribute definition also takes a boolean argument, false here, before the
            // final number. The attribute's init, get, set and listener cases sit in the bool
            // dispatch methods below.
            IS_SELECTION_FOCUSED_DEFINITION = new BoolAttributeDefinition(IS_SELECTION_FOCUSED_ATTRIBUTE_NAME,
                    IS_SELECTION_FOCUSED_ATTRIBUTE_ID, CLASS_DEFINITION,
                    false, 394);
        }

        assert BaseWidgetsModule.check(IS_SELECTION_FOCUSED_DEFINITION != null);
        return IS_SELECTION_FOCUSED_DEFINITION;
    }

    /**
     * @type ONE_TO_ONE_RELATIONSHIP
     * <p>
     * The visual style of the PanelWidget.
     */
    public OneToOneRelationshipDefinition<? extends com.drarovan.widget.theme.PanelStyle> getStyleRelationshipDefinition() {
        if (STYLE_DEFINITION == null) {
            // Targets PanelStyleClass.CLASS_DEFINITION rather than WidgetClass. This relationship
            // therefore holds a PanelStyle, which matches the PanelStyle casts in the one-to-one
            // dispatch methods.
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<com.drarovan.widget.theme.PanelStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
                    PanelStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true,
                    394);
        }

        assert BaseWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

    //-----------------------------------------------------------------------------
    // Other
    //-----------------------------------------------------------------------------

    /**
     * Adds the invariants for the PanelWidgetClass class.
     */
    @Override
    public void addInvariants() {
        // Adds no panel-specific invariants, so only the ones contributed along the superclass
        // chain apply to panel widgets.
        super.addInvariants();
    }

    //-----------------------------------------------------------------------------
    // Implementation
    //-----------------------------------------------------------------------------

    /**
     * Gets the Java class object for the PanelWidgetClass class.
     */
    @Override
    public Class<? extends PanelWidget> getJavaClass() {
        // A subclass definition built through the protected constructor that does not override
        // this also reports PanelWidget.class.
        return PanelWidget.class;
    }

    /**
     * Allocates a new instance for the PanelWidgetClass class.
     */
    @Override
    protected PanelWidget allocate() {
        // Calls the no-argument constructor directly, without going through the PanelWidget.create
        // factory that newInstance uses.
        return new PanelWidget();
    }

    /**
     * Returns whether the PanelWidgetClass class supports the default constructor.
     */
    @Override
    public boolean hasDefaultConstructor() {
        // Reports true, which matches allocate and newInstance, since both build a PanelWidget
        // without arguments.
        return true;
    }

    /**
     * Creates a new PanelWidget instance.
     */
    @Override
    public PanelWidget newInstance() {
        return PanelWidget.create();
    }

    //-----------------------------------------------------------------------------
    // Initialization
    //-----------------------------------------------------------------------------

    /**
     * Initializes the value of a bool attribute for the PanelWidgetClass class.
     */
    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        // Both checks run only with assertions enabled. With them off, a null object fails with a
        // NullPointerException at the first field access, and an ID of zero is dispatched like any
        // other.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Example: attributeId 7721 matches the is_selection_focused case, and value is stored in
        // mIsSelectionFocused. An ID that no case here matches goes unchanged to
        // super.initBoolAttributeValue.
        switch (attributeId) {
            // Inherited bool attributes are matched here and written straight to the fields,
            // without going through setters. The superclass therefore sees only the
            // IDs not listed here.
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.mIsVisible = value;
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.mIsShown = value;
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.mIsEnabled = value;
                break;
            }
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: {
                object.mIgnoreBorderMargins = value;
                break;
            }
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: {
                object.mIsHorizExpandable = value;
                break;
            }
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: {
                object.mIsVertExpandable = value;
                break;
            }
            case PanelWidgetClass.IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
                object.mIsSelectionFocused = value;
                break;
            }
            default: {
                // Every bool ID not listed above is handed to the superclass with the same object
                // and value.
                super.initBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Gets the value of a bool attribute for the PanelWidgetClass class.
     */
    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Reads through the accessors rather than the fields, so the result is whatever isVisible,
        // isSelectionFocused and the others return. Example: ID 7721 returns
        // object.isSelectionFocused().
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                return object.isVisible();
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                return object.isShown();
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                return object.isEnabled();
            }
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: {
                return object.getIgnoreBorderMargins();
            }
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: {
                return object.isHorizExpandable();
            }
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: {
                return object.isVertExpandable();
            }
            case PanelWidgetClass.IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
                return object.isSelectionFocused();
            }
            default: {
                // IDs this class does not list, for example bool attributes that only an ancestor
                // declares, are answered by the superclass.
                return super.getBoolAttributeValue(object, attributeId);
            }
        }
    }

    /**
     * Sets the value of a bool attribute for the PanelWidgetClass class.
     */
    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // There is no case for is_shown here, unlike in the init, get and doSet methods. Setting
        // that attribute through this method is passed to the superclass.
        switch (attributeId) {
            // Each case calls the public setter, whereas doSetBoolAttributeValue calls the doSet
            // accessor for the same attribute. Any difference between the two paths lies in
            // PanelWidget.
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.setIsVisible(value);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.setIsEnabled(value);
                break;
            }
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: {
                object.setIgnoreBorderMargins(value);
                break;
            }
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: {
                object.setIsHorizExpandable(value);
                break;
            }
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: {
                object.setIsVertExpandable(value);
                break;
            }
            case PanelWidgetClass.IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
                object.setIsSelectionFocused(value);
                break;
            }
            default: {
                // Besides IDs declared only by ancestors, this branch also receives the is_shown
                // ID.
                super.setBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Does the value of a bool attribute for the PanelWidgetClass class.
     */
    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // This routes to the doSet accessors rather than the setters. It lists is_shown, which
        // setBoolAttributeValue leaves to the superclass.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                // Example: ID 7721 with value true calls object.doSetIsSelectionFocused(true). Any
                // ID not listed falls to the superclass's doSet dispatch.
                object.doSetIsVisible(value);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.doSetIsShown(value);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.doSetIsEnabled(value);
                break;
            }
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: {
                object.doSetIgnoreBorderMargins(value);
                break;
            }
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: {
                object.doSetIsHorizExpandable(value);
                break;
            }
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: {
                object.doSetIsVertExpandable(value);
                break;
            }
            case PanelWidgetClass.IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
                object.doSetIsSelectionFocused(value);
                break;
            }
            default: {
                super.doSetBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Adds a listener for a bool attribute for the PanelWidgetClass class.
     */
    @Override
    public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                // Each case registers the listener through that attribute's own add method on the
                // object, so one call attaches the listener to a single attribute.
                object.addIsVisibleListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.addIsShownListener(listener);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.addIsEnabledListener(listener);
                break;
            }
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: {
                object.addIgnoreBorderMarginsListener(listener);
                break;
            }
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: {
                object.addIsHorizExpandableListener(listener);
                break;
            }
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: {
                object.addIsVertExpandableListener(listener);
                break;
            }
            case PanelWidgetClass.IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
                object.addIsSelectionFocusedListener(listener);
                break;
            }
            default: {
                // Listener requests for bool IDs not listed above are passed up unchanged.
                super.addBoolAttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * Removes a listener for a bool attribute for the PanelWidgetClass class.
     */
    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Removal mirrors addBoolAttributeListener case for case, including is_shown.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID: {
                // To detach a listener, use the same ID it was added with; this switch routes by
                // ID exactly as the add switch does.
                object.removeIsVisibleListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.removeIsShownListener(listener);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.removeIsEnabledListener(listener);
                break;
            }
            case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID: {
                object.removeIgnoreBorderMarginsListener(listener);
                break;
            }
            case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID: {
                object.removeIsHorizExpandableListener(listener);
                break;
            }
            case IS_VERT_EXPANDABLE_ATTRIBUTE_ID: {
                object.removeIsVertExpandableListener(listener);
                break;
            }
            case PanelWidgetClass.IS_SELECTION_FOCUSED_ATTRIBUTE_ID: {
                object.removeIsSelectionFocusedListener(listener);
                break;
            }
            default: {
                super.removeBoolAttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * Initializes the value of an arbitrary attribute for the PanelWidgetClass class.
     */
    @Override
    protected void initAnyAttributeValue(final T object, final int attributeId, final Object value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case PanelWidgetClass.SELECTION_ATTRIBUTE_ID: {
                // Stores the value as given, with no cast. Any Object, null included, is accepted
                // for the selection.
                object.mSelection = value;
                break;
            }
            default: {
                super.initAnyAttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Gets the value of an arbitrary attribute for the PanelWidgetClass class.
     */
    @Override
    public Object getAnyAttributeValue(final T object, final int attributeId) {
        // Selection is the only arbitrary-value attribute this class adds, so every other ID is
        // passed to the superclass.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case PanelWidgetClass.SELECTION_ATTRIBUTE_ID: {
                return object.getSelection();
            }
            default: {
                return super.getAnyAttributeValue(object, attributeId);
            }
        }
    }

    /**
     * Does the value of an arbitrary attribute for the PanelWidgetClass class.
     */
    @Override
    public void doSetAnyAttributeValue(final T object, final int attributeId, final Object value) {
        // This class overrides doSetAnyAttributeValue but not setAnyAttributeValue. A public set
        // of the selection by ID is therefore resolved by the superclass's version.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case PanelWidgetClass.SELECTION_ATTRIBUTE_ID: {
                object.doSetSelection(value);
                break;
            }
            default: {
                super.doSetAnyAttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Adds a listener for an arbitrary attribute for the PanelWidgetClass class.
     */
    @Override
    public void addAnyAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case PanelWidgetClass.SELECTION_ATTRIBUTE_ID: {
                // The listener already has the ValueChangedEvent<Object> type the selection
                // methods take, so it is passed without a cast, unlike the one-to-one listeners
                // below.
                object.addSelectionListener(listener);
                break;
            }
            default: {
                super.addAnyAttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * Removes a listener for an arbitrary attribute for the PanelWidgetClass class.
     */
    @Override
    public void removeAnyAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case PanelWidgetClass.SELECTION_ATTRIBUTE_ID: {
                object.removeSelectionListener(listener);
                break;
            }
            default: {
                super.removeAnyAttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * Initializes the value of a one-to-one relationship for the PanelWidgetClass class.
     */
    @Override
    protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // The cast lets a null value through, but a value of another type throws
                // ClassCastException before the field is written.
                object.mParentWidget = (Widget)value;
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                // Background color is the one inherited relationship here whose value is cast to
                // ColorStyle rather than Widget.
                object.mBackgroundColor = (ColorStyle)value;
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                object.mChildWidget = (Widget)value;
                break;
            }
            case PanelWidgetClass.FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.mFocusedWidget = (Widget)value;
                break;
            }
            case PanelWidgetClass.DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.mDefaultFocusedWidget = (Widget)value;
                break;
            }
            case PanelWidgetClass.DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.mDeepestFocusedWidget = (Widget)value;
                break;
            }
            case PanelWidgetClass.SELECTION_OWNER_RELATIONSHIP_ID: {
                object.mSelectionOwner = (Widget)value;
                break;
            }
            case PanelWidgetClass.STYLE_RELATIONSHIP_ID: {
                // The style value must be a PanelStyle, matching the target class of
                // getStyleRelationshipDefinition; any other type fails at this cast.
                object.mStyle = (PanelStyle)value;
                break;
            }
            default: {
                // Relationship IDs that neither this class nor the three inherited cases above
                // cover are resolved by the superclass.
                super.initOneToOneRelationshipValue(object, relationshipId, value);
            }
        }
    }

    /**
     * Gets the value of a one-to-one relationship for the PanelWidgetClass class.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            // The inherited parent widget, background color and child widget relationships are
            // matched here and read through their accessors. That is why they never reach the
            // superclass from here.
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // Each typed value is returned as a ModelObject, which needs no cast in this
                // direction. Example: ID 7716 returns object.getFocusedWidget().
                return object.getParentWidget();
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                return object.getBackgroundColor();
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                return object.getChildWidget();
            }
            case PanelWidgetClass.FOCUSED_WIDGET_RELATIONSHIP_ID: {
                return object.getFocusedWidget();
            }
            case PanelWidgetClass.DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                return object.getDefaultFocusedWidget();
            }
            case PanelWidgetClass.DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                return object.getDeepestFocusedWidget();
            }
            case PanelWidgetClass.SELECTION_OWNER_RELATIONSHIP_ID: {
                return object.getSelectionOwner();
            }
            case PanelWidgetClass.STYLE_RELATIONSHIP_ID: {
                return object.getStyle();
            }
            default: {
                return super.getOneToOneRelationshipValue(object, relationshipId);
            }
        }
    }

    /**
     * Sets the value of a one-to-one relationship for the PanelWidgetClass class.
     */
    @Override
    public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        // Cases exist here only for the parent widget, background color, child widget, default
        // focused widget and style.
        // The focused widget, the deepest focused widget and the selection owner go to the
        // superclass, while doSetOneToOneRelationshipValue handles all eight.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // The same casts as in the init path apply, so a wrong value type throws
                // ClassCastException before setParentWidget runs.
                object.setParentWidget((Widget)value);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                object.setBackgroundColor((ColorStyle)value);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                object.setChildWidget((Widget)value);
                break;
            }
            case PanelWidgetClass.DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                // Default focused widget, ID 7717, is the only relationship declared by this class
                // that is routed to a PanelWidget setter here.
                object.setDefaultFocusedWidget((Widget)value);
                break;
            }
            case PanelWidgetClass.STYLE_RELATIONSHIP_ID: {
                object.setStyle((PanelStyle)value);
                break;
            }
            default: {
                // IDs 7716, 7718 and 7719, the focused widget, deepest focused widget and
                // selection owner, reach this branch along with ancestor-only IDs.
                super.setOneToOneRelationshipValue(object, relationshipId, value);
            }
        }
    }

    /**
     * Does the value of a one-to-one relationship for the PanelWidgetClass class.
     */
    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // Calls the doSet accessors with the same casts as the set path, so null passes
                // and a value of the wrong type throws before the accessor runs.
                object.doSetParentWidget((Widget)value);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                object.doSetBackgroundColor((ColorStyle)value);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                object.doSetChildWidget((Widget)value);
                break;
            }
            case PanelWidgetClass.FOCUSED_WIDGET_RELATIONSHIP_ID: {
                // Here the focused widget, ID 7716, is handled locally, whereas the public set
                // path leaves it to the superclass.
                object.doSetFocusedWidget((Widget)value);
                break;
            }
            case PanelWidgetClass.DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.doSetDefaultFocusedWidget((Widget)value);
                break;
            }
            case PanelWidgetClass.DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.doSetDeepestFocusedWidget((Widget)value);
                break;
            }
            case PanelWidgetClass.SELECTION_OWNER_RELATIONSHIP_ID: {
                object.doSetSelectionOwner((Widget)value);
                break;
            }
            case PanelWidgetClass.STYLE_RELATIONSHIP_ID: {
                object.doSetStyle((PanelStyle)value);
                break;
            }
            default: {
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            }
        }
    }

    /**
     * Adds a listener for a one-to-one relationship for the PanelWidgetClass class.
     */
    @Override
    protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // The raw EventListener cast lets a listener declared for ModelObject events
                // compile against each relationship's own add method. The compiler does not check
                // that the generic types match.
                object.addParentWidgetListener((EventListener) listener);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                object.addBackgroundColorListener((EventListener) listener);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                object.addChildWidgetListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.addFocusedWidgetListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.addDefaultFocusedWidgetListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.addDeepestFocusedWidgetListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.SELECTION_OWNER_RELATIONSHIP_ID: {
                object.addSelectionOwnerListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.STYLE_RELATIONSHIP_ID: {
                object.addStyleListener((EventListener) listener);
                break;
            }
            default: {
                // Listener requests for relationship IDs not listed above are passed to the
                // superclass unchanged.
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
            }
        }
    }

    /**
     * Removes a listener for a one-to-one relationship for the PanelWidgetClass class.
     */
    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // Every add case has a matching remove case with the same ID and the same raw
                // cast, so a listener added by ID can be removed with that ID.
                object.removeParentWidgetListener((EventListener) listener);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                object.removeChildWidgetListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.removeFocusedWidgetListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.DEFAULT_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.removeDefaultFocusedWidgetListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.DEEPEST_FOCUSED_WIDGET_RELATIONSHIP_ID: {
                object.removeDeepestFocusedWidgetListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.SELECTION_OWNER_RELATIONSHIP_ID: {
                object.removeSelectionOwnerListener((EventListener) listener);
                break;
            }
            case PanelWidgetClass.STYLE_RELATIONSHIP_ID: {
                object.removeStyleListener((EventListener) listener);
                break;
            }
            default: {
                // IDs not listed here go to the superclass, in the same way as in
                // addOneToOneRelationshipListener.
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            }
        }
    }
}
