/*
 * Reflective definition of the dynamic flow layout widget class. One shared instance,
 * CLASS_DEFINITION, names the class, sets the flow layout definition as its parent, appends the
 * data_model attribute to the member list and creates widget instances. Access by attribute id
 * goes through switch statements that handle the data model id here and pass every other id to the
 * superclass, picking a direct field write, the public setter, the internal doSetDataModel or the
 * listener methods. The relationship and attribute definitions are built on first request and then
 * cached in static fields.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

public class DynamicFlowLayoutWidgetClass<T extends DynamicFlowLayoutWidget> extends FlowLayoutWidgetClass<T> {

    public static final String CLASS_NAME = "dynamic_flow_layout_widget";
    /**
     * For example this yields "structure_widgets.dynamic_flow_layout_widget".
     */
    public static final String FULL_CLASS_NAME = "structure_widgets." + CLASS_NAME;
    public static final int CLASS_ID = 2159;
    /**
     * The only instance made by the private constructor; the instance methods and the lazy
     * definitions refer to it.
     */
    public static final DynamicFlowLayoutWidgetClass<DynamicFlowLayoutWidget> CLASS_DEFINITION =
            new DynamicFlowLayoutWidgetClass<DynamicFlowLayoutWidget>();

    public static final String CHILD_WIDGETS_RELATIONSHIP_NAME = "child_widgets";
    public static final int CHILD_WIDGETS_RELATIONSHIP_ID = 7599;
    /**
     * Built by getChildWidgetsRelationshipDefinition on first call and reused afterwards.
     */
    private static OneToManyRelationshipDefinition<? extends Widget> CHILD_WIDGETS_DEFINITION =
                                                                                             null;

    public static final String DATA_MODEL_ATTRIBUTE_NAME = "data_model";
    public static final int DATA_MODEL_ATTRIBUTE_ID = 7814;
    private static AnyAttributeDefinition DATA_MODEL_DEFINITION = null;

    /**
     * Uses this class's own name and id; subclass definitions use the protected constructor with
     * theirs.
     */
    private DynamicFlowLayoutWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected DynamicFlowLayoutWidgetClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(FlowLayoutWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Parent members come first, then the data_model attribute is appended.
        super.doAddMembers(members);
        addMember(getDataModelAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends DynamicFlowLayoutWidget> getJavaClass() {
        return DynamicFlowLayoutWidget.class;
    }

    @Override
    protected DynamicFlowLayoutWidget allocate() {
        // Returns a bare constructed object, unlike newInstance, which goes through the create
        // factory.
        return new DynamicFlowLayoutWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public DynamicFlowLayoutWidget newInstance() {
        return DynamicFlowLayoutWidget.create();
    }

    @Override
    public OneToManyRelationshipDefinition<? extends Widget>
            getChildWidgetsRelationshipDefinition() {
        if (CHILD_WIDGETS_DEFINITION == null) {
            // Built once with shared ownership, linking this class to WidgetClass.CLASS_DEFINITION
            // as the target of the child_widgets relationship.
            CHILD_WIDGETS_DEFINITION =
                    new OneToManyRelationshipDefinition<Widget>(
                                                                CHILD_WIDGETS_RELATIONSHIP_NAME,
                                                                CHILD_WIDGETS_RELATIONSHIP_ID,
                                                                CLASS_DEFINITION,
                                                                WidgetClass.CLASS_DEFINITION,
                                                                Ownership.SHARED, "child_widget", 0,
                                                                null, 385);
        }
        assert StructureWidgetsModule
                               .check(CHILD_WIDGETS_DEFINITION != null);
        return CHILD_WIDGETS_DEFINITION;
    }

    public AnyAttributeDefinition getDataModelAttributeDefinition() {
        if (DATA_MODEL_DEFINITION == null) {
            // Created on first request by either member setup or a widget's getDataModelAttribute,
            // then shared by all instances.
            DATA_MODEL_DEFINITION =
                    new AnyAttributeDefinition(DATA_MODEL_ATTRIBUTE_NAME,
                                               DATA_MODEL_ATTRIBUTE_ID, CLASS_DEFINITION, 387);
        }
        assert StructureWidgetsModule
                               .check(DATA_MODEL_DEFINITION != null);
        return DATA_MODEL_DEFINITION;
    }

    @Override
    protected void initAnyAttributeValue(
            final T object, final int attributeId, final Object value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: {
                // Writes the field directly, so no connect hook, dataModelChanged call or listener
                // event happens.
                object.mDataModel = (value);
                break;
            }
            default:
                super.initAnyAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public Object getAnyAttributeValue(final T object, final int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: {
                // Goes through the getter, so a subclass override of getDataModel decides the
                // value returned.
                return (object.getDataModel());
            }
            default:
                return super.getAnyAttributeValue(object, attributeId);
        }
    }

    @Override
    public void
            setAnyAttributeValue(final T object, final int attributeId, final Object value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: {
                // Uses the public setter, which checks the calling thread and then runs the full
                // change path.
                object.setDataModel((value));
                break;
            }
            default:
                super.setAnyAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void
            doSetAnyAttributeValue(final T object, final int attributeId, final Object value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: {
                // Calls the internal change routine directly, skipping the public setter but still
                // connecting and firing listeners.
                object.doSetDataModel((value));
                break;
            }
            default:
                super.doSetAnyAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addAnyAttributeListener(
            final T object,
            final int attributeId,
            final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: {
                // Data model listeners are kept in the widget's shared static map, not in this
                // definition.
                object.addDataModelListener(listener);
                break;
            }
            default:
                super.addAnyAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeAnyAttributeListener(
            final T object,
            final int attributeId,
            final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DATA_MODEL_ATTRIBUTE_ID: {
                // When this removes the widget's last listener, its entry is dropped from the
                // shared map.
                object.removeDataModelListener(listener);
                break;
            }
            default:
                super.removeAnyAttributeListener(object, attributeId, listener);
                break;
        }
    }
}
