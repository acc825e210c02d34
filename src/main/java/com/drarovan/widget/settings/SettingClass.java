/*
 * Describes the setting model class to the reflection layer. Its parent is the core object class
 * definition, and it adds one string attribute named name. String attribute initialisation and
 * reads are chosen by attribute id, and any other id is sent on to ObjectClassDefinition. The name
 * attribute definition is built on first request and kept in a static field.
 */
package com.drarovan.widget.settings;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class SettingClass<T extends Setting> extends ObjectClassDefinition<T> {

	public static final String CLASS_NAME = "setting";
	public static final String FULL_CLASS_NAME = "settings.setting";
	public static final int CLASS_ID = 2379;
	public static final SettingClass<Setting> CLASS_DEFINITION = new SettingClass<Setting>();
		public static final String NAME_ATTRIBUTE_NAME = "name";
		public static final int NAME_ATTRIBUTE_ID = 8457;
	
	private static StringAttributeDefinition NAME_DEFINITION = null;
	
	/**
	 * Used only to build CLASS_DEFINITION; subclasses such as ObjectSettingClass call the
	 * protected constructor.
	 */
	private SettingClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected SettingClass(String name, int id) {
		super( name, id );
	}
	
	@Override
	public void initParentClass() {
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}
	
	@Override
	protected void doAddMembers(final List<MemberDefinition> outList) {
		super.doAddMembers(outList);
		
		// Added after the inherited members, so subclasses that call super first list name before
		// their own members.
		addMember(getNameAttributeDefinition(), outList);
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	@Override
	public Class<? extends Setting> getJavaClass() {
		return Setting.class;
	}	
	
	public StringAttributeDefinition getNameAttributeDefinition() {
		// Built on the first call only, with CLASS_DEFINITION as owner, so subclass definitions
		// reuse this same name attribute.
		if (NAME_DEFINITION == null) {
			NAME_DEFINITION = new StringAttributeDefinition(
				NAME_ATTRIBUTE_NAME, NAME_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				null,
				null,
				0,
				Integer.MAX_VALUE,
				264
			);
		}
		
		assert SettingsModule.check(NAME_DEFINITION != null); 
		return NAME_DEFINITION;
	}
	
	@Override
	protected void initStringAttributeValue(T object, int attributeId, String value) {
	
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(attributeId != 0); 
	
		switch(attributeId) {
			case NAME_ATTRIBUTE_ID:
				// Initialisation writes mName directly, while reads below go through getName.
				object.mName = value;
				break;
			default:
				super.initStringAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public String getStringAttributeValue( T object, int attributeId ) {
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(attributeId != 0);
	
		final String value;
		switch (attributeId) {
			case NAME_ATTRIBUTE_ID:
				value = object.getName();
				break;
			default:
				value = super.getStringAttributeValue(object, attributeId);
				break;
		}
		
		return value;
	}
	
}
