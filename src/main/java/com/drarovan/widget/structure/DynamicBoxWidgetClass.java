/*
 * Describes DynamicBoxWidget to the reflective model layer through one shared CLASS_DEFINITION. It
 * adds a data_model attribute of any type to the box widget members, declares its own
 * child_widgets relationship, and provides two ways to make instances: fully built through
 * create() or bare through allocate(). Generic any-type attribute calls for the data_model id are
 * routed to the widget's mDataModel field, its data model accessors or its listener methods. All
 * other ids go to BoxWidgetClass.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

// a box widget which creates its children dynamically depending on the data model. A widget factory is used for creating the widgets for the objects from the data model.
public class DynamicBoxWidgetClass<T extends com.drarovan.widget.structure.DynamicBoxWidget> extends com.drarovan.widget.structure.BoxWidgetClass<T> {
	protected DynamicBoxWidgetClass(String classFullName, int classId) {
		super(classFullName, classId);
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
		addMember(getDataModelAttributeDefinition(), members);
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	@Override
	public void initParentClass() {
		setParentClass(com.drarovan.widget.structure.BoxWidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	public Class<? extends com.drarovan.widget.structure.DynamicBoxWidget> getJavaClass() {
		return com.drarovan.widget.structure.DynamicBoxWidget.class;
	}
		
	@Override
	public com.drarovan.widget.structure.DynamicBoxWidget newInstance() {
		// Returns a fully initialised horizontal box from DynamicBoxWidget.create(), with its
		// orientation set and afterConstruction already run.
		return com.drarovan.widget.structure.DynamicBoxWidget.create();
	}
	
	@Override
	protected com.drarovan.widget.structure.DynamicBoxWidget allocate() {
		// Unlike newInstance, this uses the protected constructor alone, so no init method and no
		// afterConstruction have run on the result.
		return new com.drarovan.widget.structure.DynamicBoxWidget();
	}
	
	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}
	
	public static final DynamicBoxWidgetClass<com.drarovan.widget.structure.DynamicBoxWidget> CLASS_DEFINITION = new DynamicBoxWidgetClass<com.drarovan.widget.structure.DynamicBoxWidget>();
	
	private DynamicBoxWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	public static final int CLASS_ID = 2151;
	public static final String CLASS_NAME = "dynamic_box_widget";
	public static final String FULL_CLASS_NAME = "structure_widgets." + CLASS_NAME;
	
	public static final String CHILD_WIDGETS_RELATIONSHIP_NAME = "child_widgets";
	/**
	 * Same name and id as the relationship in ContainerWidgetClass, but the definition built below
	 * is cached separately and has this class as its owner.
	 */
	public static final int CHILD_WIDGETS_RELATIONSHIP_ID = 7599;
	
	private static OneToManyRelationshipDefinition<? extends com.drarovan.widget.base.Widget> CHILD_WIDGETS_DEFINITION = null;
	@Override
	public OneToManyRelationshipDefinition<? extends com.drarovan.widget.base.Widget> getChildWidgetsRelationshipDefinition() {
		if (CHILD_WIDGETS_DEFINITION == null) {
			CHILD_WIDGETS_DEFINITION = new OneToManyRelationshipDefinition<com.drarovan.widget.base.Widget>(CHILD_WIDGETS_RELATIONSHIP_NAME, CHILD_WIDGETS_RELATIONSHIP_ID, CLASS_DEFINITION, com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION, Ownership.SHARED, "child_widget", 0, null, 385);
		}
		assert StructureWidgetsModule.check(CHILD_WIDGETS_DEFINITION != null);
		return CHILD_WIDGETS_DEFINITION;
	}
	
	public static final String DATA_MODEL_ATTRIBUTE_NAME = "data_model";
	public static final int DATA_MODEL_ATTRIBUTE_ID = 7802;
	
	private static AnyAttributeDefinition DATA_MODEL_DEFINITION = null;
	
	public AnyAttributeDefinition getDataModelAttributeDefinition() {
		if (DATA_MODEL_DEFINITION == null) {
			// Built on the first request and kept in the static field for later calls, including
			// the one made by doAddMembers.
			DATA_MODEL_DEFINITION = new AnyAttributeDefinition(DATA_MODEL_ATTRIBUTE_NAME, DATA_MODEL_ATTRIBUTE_ID, CLASS_DEFINITION, 387);
		}
		assert StructureWidgetsModule.check(DATA_MODEL_DEFINITION != null);
		return DATA_MODEL_DEFINITION;
	}
	
	@Override
	protected void initAnyAttributeValue(T object, int memberId, Object value) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			case DynamicBoxWidgetClass.DATA_MODEL_ATTRIBUTE_ID:
				// Writes the field directly, so none of doSetDataModel's steps run: there is no
				// disconnect or connect, no dataModelChanged (so a DynamicBoxWidget's item creator
				// is not updated) and no listener event.
				object.mDataModel = value;
				break;
			default:
				super.initAnyAttributeValue(object, memberId, value);
				break;
		}
	}
	
	@Override
	public Object getAnyAttributeValue(T object, int memberId) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			case DynamicBoxWidgetClass.DATA_MODEL_ATTRIBUTE_ID:
				// Goes through getDataModel, which checks the object manager thread when
				// assertions are enabled.
				return object.getDataModel();
			default:
				return super.getAnyAttributeValue(object, memberId);
		}
	}
	
	@Override
	public void setAnyAttributeValue(T object, int memberId, Object value) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			case DynamicBoxWidgetClass.DATA_MODEL_ATTRIBUTE_ID:
				// setDataModel adds the thread assertion and then calls doSetDataModel, so both
				// set paths reach the same change detection and notification.
				object.setDataModel(value);
				break;
			default:
				super.setAnyAttributeValue(object, memberId, value);
				break;
		}
	}
	
	@Override
	public void doSetAnyAttributeValue(T object, int memberId, Object value) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			case DynamicBoxWidgetClass.DATA_MODEL_ATTRIBUTE_ID:
				// The do variant skips only the thread assertion made by setDataModel.
				object.doSetDataModel(value);
				break;
			default:
				super.doSetAnyAttributeValue(object, memberId, value);
				break;
		}
	}
	
	@Override
	public void addAnyAttributeListener(T object, int memberId, EventListener<? super ValueChangedEvent<Object>> listener) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			case DynamicBoxWidgetClass.DATA_MODEL_ATTRIBUTE_ID:
				// Listeners are stored in DynamicBoxWidgetBase's static per-widget map, not in
				// this class definition.
				object.addDataModelListener(listener);
				break;
			default:
				super.addAnyAttributeListener(object, memberId, listener);
				break;
		}
	}
	
	@Override
	public void removeAnyAttributeListener(T object, int memberId, EventListener<? super ValueChangedEvent<Object>> listener) {
		assert StructureWidgetsModule.check(object != null);
		assert StructureWidgetsModule.check(memberId != 0);
		switch (memberId) {
			case DynamicBoxWidgetClass.DATA_MODEL_ATTRIBUTE_ID:
				// Removing a widget's last listener also removes that widget's entry from the map.
				object.removeDataModelListener(listener);
				break;
			default:
				super.removeAnyAttributeListener(object, memberId, listener);
				break;
		}
	}
}
