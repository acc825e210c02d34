/*
 * Describes the dynamic cell widget type to the reflective model: its name and numeric IDs, its
 * parent class, and definitions for the data_model attribute and the null_data_model_widget
 * relationship. Member definitions are built lazily on first request and kept in static fields,
 * and doAddMembers registers them after the inherited members. The generic init, get, set, doSet
 * and listener entry points switch on a member ID and call the matching typed method or field on
 * the widget, passing any ID not handled here to the superclass. The static block creates the
 * single CLASS_DEFINITION instance that DynamicCellWidgetBase.getDefinition returns.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.List;

/**
 * T lets subclass definitions narrow the widget type that the typed dispatch methods receive.
 */
public class DynamicCellWidgetClass<T extends DynamicCellWidget>
        extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "dynamic_cell_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.dynamic_cell_widget";
    public static final int CLASS_ID = 2134;
    /**
     * Assigned only in the static block at the end of the class.
     */
    public static final DynamicCellWidgetClass<DynamicCellWidget> CLASS_DEFINITION;
    @Override
    public void initParentClass() {
        // Links this definition to the generic cell widget definition, from which inherited
        // members come.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    public static final String DATA_MODEL_ATTRIBUTE_NAME = "data_model";
    public static final int DATA_MODEL_ATTRIBUTE_ID = 7739;
    /**
     * Null until getDataModelAttributeDefinition first runs, and reset to null in the static
     * block.
     */
    private static AnyAttributeDefinition DATA_MODEL_DEFINITION;
    public static final String NULL_DATA_MODEL_WIDGET_RELATIONSHIP_NAME = "null_data_model_widget";
    public static final int NULL_DATA_MODEL_WIDGET_RELATIONSHIP_ID = 7740;
    private static OneToOneRelationshipDefinition<? extends Widget> NULL_DATA_MODEL_WIDGET_DEFINITION;
    @Override
    protected void doAddMembers(final List<MemberDefinition> pList) {
        // Inherited members are added first, then data_model, then null_data_model_widget, which
        // fixes their order in the list.
        super.doAddMembers(pList);
        addMember(getDataModelAttributeDefinition(), pList);
        addMember(getNullDataModelWidgetRelationshipDefinition(), pList);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Used only by the static block to build CLASS_DEFINITION with this class's own name and ID.
     */
    private DynamicCellWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclass definitions, which pass their own name and ID but share the static member
     * definitions of this class.
     */
    protected DynamicCellWidgetClass(final String pName, final int pId) {
        super(pName, pId);
    }

    @Override
    public Class<? extends DynamicCellWidget> getJavaClass() {
        // Also reported by subclass definitions unless they override it.
        return DynamicCellWidget.class;
    }

    @Override
    protected DynamicCellWidget allocate() {
        // Runs only the constructor, with no init or afterConstruction step, unlike newInstance.
        return new DynamicCellWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public DynamicCellWidget newInstance() {
        // Goes through the create factory instead of allocate.
        return DynamicCellWidget.create();
    }

    public AnyAttributeDefinition getDataModelAttributeDefinition() {
        // Built on first call and then reused by every definition instance, including subclass
        // definitions, since the field is static.
        if (DynamicCellWidgetClass.DATA_MODEL_DEFINITION == null) {
            // The owning class is read from CLASS_DEFINITION, so a call made before it is assigned
            // passes null as the owner.
            DynamicCellWidgetClass.DATA_MODEL_DEFINITION = new AnyAttributeDefinition(DATA_MODEL_ATTRIBUTE_NAME, DATA_MODEL_ATTRIBUTE_ID, DynamicCellWidgetClass.CLASS_DEFINITION, 387);
        }
        assert StructureWidgetsModule.check(DynamicCellWidgetClass.DATA_MODEL_DEFINITION != null);
        return DynamicCellWidgetClass.DATA_MODEL_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends Widget> getNullDataModelWidgetRelationshipDefinition() {
        if (DynamicCellWidgetClass.NULL_DATA_MODEL_WIDGET_DEFINITION == null) {
            // Ownership is SHARED, so widgets set through this definition are neither parented nor
            // released by the cell.
            DynamicCellWidgetClass.NULL_DATA_MODEL_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<>(NULL_DATA_MODEL_WIDGET_RELATIONSHIP_NAME, NULL_DATA_MODEL_WIDGET_RELATIONSHIP_ID, DynamicCellWidgetClass.CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "null_data_model_widget", true, 394);
        }
        assert StructureWidgetsModule.check(DynamicCellWidgetClass.NULL_DATA_MODEL_WIDGET_DEFINITION != null);
        return DynamicCellWidgetClass.NULL_DATA_MODEL_WIDGET_DEFINITION;
    }

    @Override
    protected void initAnyAttributeValue(final T pObject, final int pAttributeId, final Object pValue) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeId != 0);
        switch (pAttributeId) {
            case DATA_MODEL_ATTRIBUTE_ID:
                pObject.mDataModel = pValue;
                break;
            default:
                super.initAnyAttributeValue(pObject, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public Object getAnyAttributeValue(final T pObject, final int pAttributeId) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeId != 0);
        switch (pAttributeId) {
            case DATA_MODEL_ATTRIBUTE_ID:
                return pObject.getDataModel();
            default:
                return super.getAnyAttributeValue(pObject, pAttributeId);
        }
    }

    @Override
    public void setAnyAttributeValue(final T pObject, final int pAttributeId, final Object pValue) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeId != 0);
        switch (pAttributeId) {
            case DATA_MODEL_ATTRIBUTE_ID:
                pObject.setDataModel(pValue);
                break;
            default:
                super.setAnyAttributeValue(pObject, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public void doSetAnyAttributeValue(final T pObject, final int pAttributeId, final Object pValue) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeId != 0);
        switch (pAttributeId) {
            case DATA_MODEL_ATTRIBUTE_ID:
                pObject.doSetDataModel(pValue);
                break;
            default:
                super.doSetAnyAttributeValue(pObject, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public void addAnyAttributeListener(final T pObject, final int pAttributeId, final EventListener<? super ValueChangedEvent<Object>> pListener) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeId != 0);
        switch (pAttributeId) {
            case DATA_MODEL_ATTRIBUTE_ID:
                pObject.addDataModelListener(pListener);
                break;
            default:
                super.addAnyAttributeListener(pObject, pAttributeId, pListener);
                break;
        }
    }

    @Override
    public void removeAnyAttributeListener(final T pObject, final int pAttributeId, final EventListener<? super ValueChangedEvent<Object>> pListener) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeId != 0);
        switch (pAttributeId) {
            case DATA_MODEL_ATTRIBUTE_ID:
                pObject.removeDataModelListener(pListener);
                break;
            default:
                super.removeAnyAttributeListener(pObject, pAttributeId, pListener);
                break;
        }
    }

    @Override
    protected void initOneToOneRelationshipValue(final T pObject, final int pRelationshipId, final ModelObject pValue) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case NULL_DATA_MODEL_WIDGET_RELATIONSHIP_ID:
                pObject.mNullDataModelWidget = (Widget) pValue;
                break;
            default:
                super.initOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(final T pObject, final int pRelationshipId) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return pObject.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return pObject.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return pObject.getChildWidget();
            case NULL_DATA_MODEL_WIDGET_RELATIONSHIP_ID:
                return pObject.getNullDataModelWidget();
            default:
                return super.getOneToOneRelationshipValue(pObject, pRelationshipId);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(final T pObject, final int pRelationshipId, final ModelObject pValue) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                pObject.setParentWidget((Widget) pValue);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.setBackgroundColor((ColorStyle) pValue);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                pObject.setChildWidget((Widget) pValue);
                return;
            case NULL_DATA_MODEL_WIDGET_RELATIONSHIP_ID:
                pObject.setNullDataModelWidget((Widget) pValue);
                return;
            default:
                super.setOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                return;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(final T pObject, final int pRelationshipId, final ModelObject pValue) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case NULL_DATA_MODEL_WIDGET_RELATIONSHIP_ID:
                pObject.doSetNullDataModelWidget((Widget) pValue);
                return;
            default:
                super.doSetOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                return;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(final T pObject, final int pRelationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> pListener) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                pObject.addParentWidgetListener((EventListener<ValueChangedEvent<IWidget>>)(EventListener) pListener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.addBackgroundColorListener((EventListener<ValueChangedEvent<? extends IColorStyle>>)(EventListener) pListener);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                pObject.addChildWidgetListener((EventListener<ValueChangedEvent<IWidget>>)(EventListener) pListener);
                return;
            case NULL_DATA_MODEL_WIDGET_RELATIONSHIP_ID:
                pObject.addNullDataModelWidgetListener((EventListener<ValueChangedEvent<IWidget>>)(EventListener) pListener);
                return;
            default:
                super.addOneToOneRelationshipListener(pObject, pRelationshipId, pListener);
                return;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(final T pObject, final int pRelationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> pListener) {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                pObject.removeParentWidgetListener((EventListener<ValueChangedEvent<IWidget>>)(EventListener) pListener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.removeBackgroundColorListener((EventListener<ValueChangedEvent<? extends IColorStyle>>)(EventListener) pListener);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                pObject.removeChildWidgetListener((EventListener<ValueChangedEvent<IWidget>>)(EventListener) pListener);
                return;
            case NULL_DATA_MODEL_WIDGET_RELATIONSHIP_ID:
                pObject.removeNullDataModelWidgetListener((EventListener<ValueChangedEvent<IWidget>>)(EventListener) pListener);
                return;
            default:
                super.removeOneToOneRelationshipListener(pObject, pRelationshipId, pListener);
                return;
        }
    }

    static {
        // Building the definition here runs the private constructor; the two resets that follow
        // discard any member definition created while CLASS_DEFINITION was still null, so the next
        // getter call builds one with the owner set.
        CLASS_DEFINITION = new DynamicCellWidgetClass<DynamicCellWidget>();
        DynamicCellWidgetClass.DATA_MODEL_DEFINITION = null;
        DynamicCellWidgetClass.NULL_DATA_MODEL_WIDGET_DEFINITION = null;
    }
}
