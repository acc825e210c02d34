/*
 * Describes the object_setting model class to the reflection layer. Its parent is the setting
 * class definition, and it adds one shared one-to-one relationship named value after the inherited
 * members. Reads, writes, initialisation and listener calls for that relationship are chosen by
 * relationship id, and every other id is passed up to SettingClass. The relationship definition is
 * built on first request and then kept in a static field, so all calls get the same object.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class ObjectSettingClass<T extends ObjectSetting> extends SettingClass<T> {

	public static final String CLASS_NAME = "object_setting";
	public static final String FULL_CLASS_NAME = "settings.object_setting";
	public static final int CLASS_ID = 2374;
	/**
	 * The single instance used by the rest of the model; the value relationship definition names
	 * it as its owning class.
	 */
	public static final ObjectSettingClass<ObjectSetting> CLASS_DEFINITION = new ObjectSettingClass<ObjectSetting>();
	
	public static final String VALUE_RELATIONSHIP_NAME = "value";
	public static final int VALUE_RELATIONSHIP_ID = 8452;
	
	/**
	 * Stays null until getValueRelationshipDefinition first runs, then holds one definition shared
	 * by every instance of this class.
	 */
	private static OneToOneRelationshipDefinition<? extends ModelObject> VALUE_DEFINITION = null;
	
	/**
	 * Used only to build CLASS_DEFINITION; subclasses go through the protected constructor with
	 * their own name and id.
	 */
	private ObjectSettingClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected ObjectSettingClass( String name, int id ) {
		super( name, id );
	}
	
	@Override
	public void initParentClass() {
		setParentClass(SettingClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(final List<MemberDefinition> outList) {
		// The superclass adds its members first, so the inherited name attribute comes before
		// value in outList.
		super.doAddMembers(outList);
		
		addMember(getValueRelationshipDefinition(), outList);
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	@Override
	public Class<? extends ObjectSetting> getJavaClass() {
		return ObjectSetting.class;
	}	
	
	@Override
	protected ObjectSetting allocate() {
		return new ObjectSetting();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}
	
	public OneToOneRelationshipDefinition<? extends ModelObject> getValueRelationshipDefinition() {
		// Built on the first call only; later calls return the same definition object.
		if (VALUE_DEFINITION == null) {
			VALUE_DEFINITION = new OneToOneRelationshipDefinition<ModelObject>(
				VALUE_RELATIONSHIP_NAME, VALUE_RELATIONSHIP_ID,
				CLASS_DEFINITION,
				null,
				Ownership.SHARED,
				"value",
				true,
				394
			);
		}
		
		assert SettingsModule.check(VALUE_DEFINITION != null); 
		return VALUE_DEFINITION;
	}
	
	@Override
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
	
		// Each level of the class hierarchy handles only its own ids; an id this class does not
		// know, such as the name attribute's, is sent on to SettingClass.
		switch (relationshipId) {
			case VALUE_RELATIONSHIP_ID:
				// Initialisation writes the field directly instead of calling setValue, unlike
				// setOneToOneRelationshipValue below.
				object.mValue = value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
	
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
	
		final ModelObject value;
		switch (relationshipId) {
			case VALUE_RELATIONSHIP_ID:
				value = object.getValue();
				break;
			default:
				value = super.getOneToOneRelationshipValue(object, relationshipId);
				break;
		}
	
		return value;
	
	}
	
	@Override
	public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
	
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		
		switch (relationshipId) {
			case VALUE_RELATIONSHIP_ID:
				// Goes through the object's public setter, while doSetOneToOneRelationshipValue
				// below calls doSetValue.
				object.setValue(value);
				break;
			default:
				super.setOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	public void doSetOneToOneRelationshipValue(T object, int relationshipId,ModelObject value) {
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		
		switch (relationshipId) {
			case VALUE_RELATIONSHIP_ID:
				object.doSetValue(value);
				break;
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
	
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		
		switch (relationshipId) {
			case VALUE_RELATIONSHIP_ID:
				// The raw EventListener cast lets the wildcard-typed listener reach
				// addValueListener as an unchecked argument.
				object.addValueListener((EventListener) listener);
				break;
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
				break;
		}
	}
	
	@Override
	protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
	
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		
		switch (relationshipId) {
			case VALUE_RELATIONSHIP_ID:
				object.removeValueListener((EventListener) listener);
				break;
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				break;
		}
	}
	
}
