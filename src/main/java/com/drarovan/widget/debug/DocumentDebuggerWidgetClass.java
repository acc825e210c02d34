/*
 * Describes the document_debugger_widget model class to the reflection layer and routes
 * relationship access by numeric id. DocumentDebuggerWidgetBase.getDefinition returns the single
 * static CLASS_DEFINITION, whose doAddMembers registers root_object after the inherited members.
 * The get, set, doSet and listener methods each switch on the relationship id. root_object goes to
 * the widget's own accessors, the parent, background colour and child widget ids go to the
 * inherited typed accessors, and any other id falls through to CellWidgetClass. The root_object
 * definition is built lazily on first request and cached in a static field.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.model_interface.Ownership;

public class DocumentDebuggerWidgetClass<T extends com.drarovan.widget.debug.DocumentDebuggerWidget> extends com.drarovan.widget.base.CellWidgetClass<T> {
	
	public static final String CLASS_NAME = "document_debugger_widget";
	public static final String FULL_CLASS_NAME = "debug_widgets.document_debugger_widget";
	public static final int CLASS_ID = 2372;
	/**
	 * Singleton built through the private constructor with CLASS_NAME and CLASS_ID. Subclasses use
	 * the protected constructor to supply their own name and id.
	 */
	public static final DocumentDebuggerWidgetClass<com.drarovan.widget.debug.DocumentDebuggerWidget> CLASS_DEFINITION = new DocumentDebuggerWidgetClass<com.drarovan.widget.debug.DocumentDebuggerWidget>();
	
	private DocumentDebuggerWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected DocumentDebuggerWidgetClass(String className, int classId) {
		super(className, classId);
	}
	
	@Override
	public void initParentClass() {
		// Links CellWidgetClass as the parent definition, so inherited members and behaviour are
		// looked up there.
		setParentClass(com.drarovan.widget.base.CellWidgetClass.CLASS_DEFINITION);
	}
	
	/**
	 * Add member definition to list of valid members.
	 *
	 * @param members  List used to collect valid members
	 */
	@Override
	protected void doAddMembers(java.util.List<com.drarovan.ramona.reflection.MemberDefinition> members) {
		super.doAddMembers(members);
		// The superclass runs first, so inherited members come before root_object in the collected
		// list.
		addMember(getRootObjectRelationshipDefinition(), members);
	}
	
	/**
	 * Allow the model to add invariants for this model. Subclasses should call super.addInvariants() first.
	 */
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	/**
	 * Return java class that is associated with this definition.
	 */
	@Override
	public Class<? extends com.drarovan.widget.debug.DocumentDebuggerWidget> getJavaClass() {
		return com.drarovan.widget.debug.DocumentDebuggerWidget.class;
	}
	
	/**
	 * Abstract factory method. Override in subclass to return a new object of this class.
	 */
	@Override
	protected com.drarovan.widget.debug.DocumentDebuggerWidget allocate() {
		// Only constructs the object; no init method runs here.
		return new com.drarovan.widget.debug.DocumentDebuggerWidget();
	}
	/**
	 * from: com.drarovan.widget.debug.DocumentDebuggerWidget
	 * to: com.drarovan.ramona.core.ModelObject
	 * ownership: Shared
	 * inverse relationship: none
	 * flags: 394
	 */
	public static final String ROOT_OBJECT_RELATIONSHIP_NAME = "root_object";
	public static final int ROOT_OBJECT_RELATIONSHIP_ID = 8450;
	private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends com.drarovan.ramona.core.ModelObject> ROOT_OBJECT_DEFINITION = null;
	
	public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends com.drarovan.ramona.core.ModelObject> getRootObjectRelationshipDefinition() {
		if (ROOT_OBJECT_DEFINITION == null) {
			// Created once and stored in a static field, so every subclass definition shares this
			// instance, whose owner is CLASS_DEFINITION. It has no inverse relationship and SHARED
			// ownership, and 0x18a equals 394, the flags value listed in the comment above.
			ROOT_OBJECT_DEFINITION = new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<com.drarovan.ramona.core.ModelObject>(ROOT_OBJECT_RELATIONSHIP_NAME, ROOT_OBJECT_RELATIONSHIP_ID, CLASS_DEFINITION, null, Ownership.SHARED, ROOT_OBJECT_RELATIONSHIP_NAME, false, 0x18a);
		}
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(ROOT_OBJECT_DEFINITION != null);
		return ROOT_OBJECT_DEFINITION;
	}
	
	@Override
	@SuppressWarnings("unchecked")protected void initOneToOneRelationshipValue(T object, int relationshipId, com.drarovan.ramona.core.ModelObject value) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(object != null);
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(relationshipId != 0);
		// For root_object the field is written directly, bypassing doSetRootObject, so no hook,
		// listener or parent-link step runs. Other ids go to the superclass.
		switch (relationshipId) {
			case ROOT_OBJECT_RELATIONSHIP_ID:
				object.mRootObject = value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	public com.drarovan.ramona.core.ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(object != null);
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(relationshipId != 0);
		// For example, id 8450 returns object.getRootObject(). The three inherited ids are
		// answered through the widget's typed getters, and anything else falls back to the
		// superclass.
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				return object.getParentWidget();
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				return object.getBackgroundColor();
			case CHILD_WIDGET_RELATIONSHIP_ID:
				return object.getChildWidget();
			case ROOT_OBJECT_RELATIONSHIP_ID:
				return object.getRootObject();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")public void setOneToOneRelationshipValue(T object, int relationshipId, com.drarovan.ramona.core.ModelObject value) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(object != null);
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(relationshipId != 0);
		// Each value is cast to the type its setter takes, so a value of another class throws
		// ClassCastException. root_object goes through setRootObject, including its thread and
		// type assertions.
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.setParentWidget((com.drarovan.widget.base.Widget)value);
				break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.setBackgroundColor((com.drarovan.widget.theme.ColorStyle)value);
				break;
			case CHILD_WIDGET_RELATIONSHIP_ID:
				object.setChildWidget((com.drarovan.widget.base.Widget)value);
				break;
			case ROOT_OBJECT_RELATIONSHIP_ID:
				object.setRootObject(value);
				break;
			default:
				super.setOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")public void doSetOneToOneRelationshipValue(T object, int relationshipId, com.drarovan.ramona.core.ModelObject value) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(object != null);
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(relationshipId != 0);
		// Unlike the public setter, this calls doSetRootObject directly, skipping setRootObject's
		// checks but still running the hook and firing listeners.
		switch (relationshipId) {
			case ROOT_OBJECT_RELATIONSHIP_ID:
				object.doSetRootObject(value);
				break;
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")protected void addOneToOneRelationshipListener(T object, int relationshipId, com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(object != null);
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(relationshipId != 0);
		// Raw EventListener casts adapt the ModelObject-typed listener to each accessor's event
		// type. root_object listeners end up in the widget base's shared static map.
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.addParentWidgetListener((com.drarovan.base.values.EventListener) listener);
				break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.addBackgroundColorListener((com.drarovan.base.values.EventListener) listener);
				break;
			case CHILD_WIDGET_RELATIONSHIP_ID:
				object.addChildWidgetListener((com.drarovan.base.values.EventListener) listener);
				break;
			case ROOT_OBJECT_RELATIONSHIP_ID:
				object.addRootObjectListener((com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.IModelObject>>)listener);
				break;
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
				break;
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")protected void removeOneToOneRelationshipListener(T object, int relationshipId, com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(object != null);
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(relationshipId != 0);
		// Mirrors the add method. Removing the last root_object listener also drops the widget's
		// entry from the shared map.
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.removeParentWidgetListener((com.drarovan.base.values.EventListener) listener);
				break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.removeBackgroundColorListener((com.drarovan.base.values.EventListener) listener);
				break;
			case CHILD_WIDGET_RELATIONSHIP_ID:
				object.removeChildWidgetListener((com.drarovan.base.values.EventListener) listener);
				break;
			case ROOT_OBJECT_RELATIONSHIP_ID:
				object.removeRootObjectListener((com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.IModelObject>>)listener);
				break;
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				break;
		}
	}
	
}
