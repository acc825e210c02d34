/*
 * Describes the tab selector widget type to the model's reflection layer. It declares the type's
 * name, numeric id and parent type, plus four members of its own: two boolean attributes, a
 * one-to-one style relationship and a parameterless close operation. It also routes generic,
 * id-keyed access to the matching TabSelectorWidget methods. Member definitions are built on first
 * request and cached in static fields, each naming CLASS_DEFINITION as its owner, and doAddMembers
 * registers them after the inherited ones. Every accessor switches on the id, handles the ids it
 * knows and hands any other id to CellWidgetClass.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TabSelectorStyle;
import com.drarovan.widget.theme.TabSelectorStyleClass;

import java.util.List;

/**
 * T lets a subclass of the widget reuse this dispatch with its own widget type; the singleton
 * below binds it to TabSelectorWidget itself.
 */
public class TabSelectorWidgetClass<T extends TabSelectorWidget> extends CellWidgetClass<T> {
    /**
     * For subclasses that register a different type name and id while inheriting this member set
     * and dispatch.
     */
    protected TabSelectorWidgetClass(final String name, final int classId) {
        super(name, classId);
    }

    /**
     * Used only to build CLASS_DEFINITION, binding the fixed CLASS_NAME and CLASS_ID.
     */
    private TabSelectorWidgetClass() {
        this(CLASS_NAME, CLASS_ID);
    }

    @Override
    public void initParentClass() {
        // The parent is the existing singleton definition rather than a new instance, so the link
        // points at the same object the rest of the model uses for cell widgets.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Inherited members are added first, so the four below follow them, in this order, in the
        // members list.
        super.doAddMembers(members);

        addMember(getIsSelectedAttributeDefinition(), members);
        addMember(getCloseableAttributeDefinition(), members);
        addMember(getStyleRelationshipDefinition(), members);
        addMember(getCloseTabOperationDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // No invariants of its own are added; only the inherited ones apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends TabSelectorWidget> getJavaClass() {
        // Returns TabSelectorWidget.class whatever T is bound to.
        return TabSelectorWidget.class;
    }

    @Override
    protected TabSelectorWidget allocate() {
        // Produces a bare instance through the no-argument constructor; the init*Value methods
        // below write fields directly on such an object.
        return new TabSelectorWidget();
    }

    public BoolAttributeDefinition getIsSelectedAttributeDefinition() {
        // Built on the first call and cached in a static field, so later calls return the same
        // object; the owner passed is CLASS_DEFINITION, so the singleton must already exist when
        // this runs.
        if (IS_SELECTED_DEFINITION == null) {
            IS_SELECTED_DEFINITION = new BoolAttributeDefinition(IS_SELECTED_ATTRIBUTE_NAME,
                    IS_SELECTED_ATTRIBUTE_ID,
                    CLASS_DEFINITION, false, 394);
        }
        assert StructureWidgetsModule.check(IS_SELECTED_DEFINITION != null);
        return IS_SELECTED_DEFINITION;
    }

    public BoolAttributeDefinition getCloseableAttributeDefinition() {
        // Same lazy pattern as is_selected; both boolean attributes are created with the same
        // trailing arguments.
        if (CLOSEABLE_DEFINITION == null) {
            CLOSEABLE_DEFINITION = new BoolAttributeDefinition(CLOSEABLE_ATTRIBUTE_NAME,
                    CLOSEABLE_ATTRIBUTE_ID,
                    CLASS_DEFINITION, false, 394);
        }
        assert StructureWidgetsModule.check(CLOSEABLE_DEFINITION != null);
        return CLOSEABLE_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends TabSelectorStyle> getStyleRelationshipDefinition() {
        // Targets TabSelectorStyleClass's singleton with Ownership.SHARED, and the relationship
        // name is passed twice, once as its own name and again in the later name slot.
        if (STYLE_DEFINITION == null) {
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME,
                    STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TabSelectorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED, STYLE_RELATIONSHIP_NAME, true , 394);
        }
        assert StructureWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

    public OperationDefinition getCloseTabOperationDefinition() {
        if (CLOSE_TAB_DEFINITION == null) {
            // Declares close_tab with a VoidType result and an empty parameter array, which is why
            // invokeOperation never reads its parameter list.
            CLOSE_TAB_DEFINITION = new OperationDefinition(CLOSE_TAB_OPERATION_NAME, CLOSE_TAB_OPERATION_ID,
                    CLASS_DEFINITION, VoidType.getInstance(),
                    new ParameterDefinition[0], false);
        }
        assert StructureWidgetsModule.check(CLOSE_TAB_DEFINITION != null);
        return CLOSE_TAB_DEFINITION;
    }

    /**
     * Writes the widget's field directly instead of calling its setter; ids other than the two own
     * attributes are handed to the parent.
     */
    @Override
    protected void initBoolAttributeValue(final T object, final int id, final boolean value) {
        assert StructureWidgetsModule.check(object != null);
        // Every id constant declared below is nonzero, so a zero id can only come from a caller
        // error.
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case IS_SELECTED_ATTRIBUTE_ID:
                object.mIsSelected = value;
                break;
            case CLOSEABLE_ATTRIBUTE_ID:
                object.mCloseable = value;
                break;
            default:
                super.initBoolAttributeValue(object, id, value);
                break;
        }
    }

    /**
     * Besides its own attributes, this answers the inherited visible, shown and enabled ids
     * straight from the widget's accessors before falling back to the parent; for example, id 7752
     * returns isSelected().
     */
    @Override
    public boolean getBoolAttributeValue(final T object, final int id) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case IS_SELECTED_ATTRIBUTE_ID:
                return object.isSelected();
            case CLOSEABLE_ATTRIBUTE_ID:
                return object.getCloseable();
            default:
                return super.getBoolAttributeValue(object, id);
        }
    }

    /**
     * Routes through the widget's public setX methods. There is no case for the shown attribute,
     * so that id falls through to CellWidgetClass.
     */
    @Override
    public void setBoolAttributeValue(final T object, final int id, final boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                object.setIsSelected(value);
                break;
            case CLOSEABLE_ATTRIBUTE_ID:
                object.setCloseable(value);
                break;
            default:
                super.setBoolAttributeValue(object, id, value);
                break;
        }
    }

    /**
     * Calls the widget's doSetX methods. Only the two own attributes are handled here; all other
     * ids, inherited ones included, go to the parent's doSet path.
     */
    @Override
    public void doSetBoolAttributeValue(final T object, final int id, final boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case IS_SELECTED_ATTRIBUTE_ID:
                object.doSetIsSelected(value);
                break;
            case CLOSEABLE_ATTRIBUTE_ID:
                object.doSetCloseable(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, id, value);
                break;
        }
    }

    /**
     * Attaches the listener to the widget's per-attribute listener list for each of the five ids
     * it recognises; removeBoolAttributeListener must keep the same mapping so a listener can be
     * removed from the list it was added to.
     */
    @Override
    public void addBoolAttributeListener(final T object, final int id,
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                object.addIsSelectedListener(listener);
                break;
            case CLOSEABLE_ATTRIBUTE_ID:
                object.addCloseableListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, id, listener);
                break;
        }
    }

    /**
     * Uses the same id-to-list mapping as addBoolAttributeListener, case by case.
     */
    @Override
    public void removeBoolAttributeListener(final T object, final int id,
            final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            case IS_SELECTED_ATTRIBUTE_ID:
                object.removeIsSelectedListener(listener);
                break;
            case CLOSEABLE_ATTRIBUTE_ID:
                object.removeCloseableListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, id, listener);
                break;
        }
    }

    /**
     * The cast to TabSelectorStyle makes a value of any other type fail with ClassCastException,
     * while null passes the cast and clears the field.
     */
    @Override
    protected void initOneToOneRelationshipValue(final T object, final int id, final ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case STYLE_RELATIONSHIP_ID:
                object.mStyle = (TabSelectorStyle) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, id, value);
                break;
        }
    }

    /**
     * Handles the parent widget, background color and child widget ids directly alongside style,
     * just as the boolean getter does for its inherited attributes.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int id) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();
            case STYLE_RELATIONSHIP_ID:
                return object.getStyle();
            default:
                return super.getOneToOneRelationshipValue(object, id);
        }
    }

    /**
     * Each case casts to the relationship's target type: Widget for parent and child, ColorStyle
     * for background, and TabSelectorStyle for style.
     */
    @Override
    public void setOneToOneRelationshipValue(final T object, final int id, final ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) value);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget) value);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.setStyle((TabSelectorStyle) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, id, value);
                break;
        }
    }

    /**
     * Only style is handled here; inherited relationships take the parent's doSet path.
     */
    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int id, final ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case STYLE_RELATIONSHIP_ID:
                object.doSetStyle((TabSelectorStyle) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, id, value);
                break;
        }
    }

    /**
     * The raw EventListener casts drop the generic parameter, so a listener typed for ModelObject
     * events is accepted by each relationship-specific add method.
     */
    @Override
    protected void addOneToOneRelationshipListener(final T object, final int id,
            final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.addChildWidgetListener((EventListener) listener);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.addStyleListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, id, listener);
                break;
        }
    }

    /**
     * Mirrors addOneToOneRelationshipListener case by case, with the same raw casts.
     */
    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int id,
                                                      final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(id != 0);
        switch (id) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.removeChildWidgetListener((EventListener) listener);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.removeStyleListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, id, listener);
                break;
        }
    }

    /**
     * close_tab takes no parameters, so the list is ignored, and as a void operation it yields
     * null; unknown operation ids go to CellWidgetClass.
     */
    @Override
    public Object invokeOperation(final T object, final int operationId, final List<?> parameters) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(operationId != 0);
        switch (operationId) {
            case CLOSE_TAB_OPERATION_ID:
                object.closeTab();
                return null;
            default:
                return super.invokeOperation(object, operationId, parameters);
        }
    }

    public static final String CLASS_NAME = "tab_selector_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets." + CLASS_NAME;
    public static final int CLASS_ID = 2139;
    /**
     * Created during class initialisation; the member getters above pass it as owner of every
     * definition they build.
     */
    public static final TabSelectorWidgetClass<TabSelectorWidget> CLASS_DEFINITION = new TabSelectorWidgetClass<TabSelectorWidget>();
    /**
     * Each member pairs a name string with a numeric id; ids 7752 to 7755 are the values the
     * switch statements above dispatch on, and each private field stays null until its getter
     * first runs.
     */
    public static final String IS_SELECTED_ATTRIBUTE_NAME = "is_selected";
    public static final int IS_SELECTED_ATTRIBUTE_ID = 7752;
    private static BoolAttributeDefinition IS_SELECTED_DEFINITION = null;
    public static final String CLOSEABLE_ATTRIBUTE_NAME = "closeable";
    public static final int CLOSEABLE_ATTRIBUTE_ID = 7753;
    private static BoolAttributeDefinition CLOSEABLE_DEFINITION = null;
    public static final String STYLE_RELATIONSHIP_NAME = "style";
    public static final int STYLE_RELATIONSHIP_ID = 7754;
    private static OneToOneRelationshipDefinition<? extends TabSelectorStyle> STYLE_DEFINITION = null;
    public static final String CLOSE_TAB_OPERATION_NAME = "close_tab";
    public static final int CLOSE_TAB_OPERATION_ID = 7755;
    private static OperationDefinition CLOSE_TAB_DEFINITION = null;
}
