/*
 * Describes string_setting to the reflective model layer as a concrete child of SettingClass with
 * one string attribute, value. The generic string-attribute methods switch on the attribute id.
 * VALUE_ATTRIBUTE_ID maps to the StringSetting field or methods, reads and initial writes of
 * NAME_ATTRIBUTE_ID reach the name, and other ids go to SettingClass. The value attribute
 * definition is created on first request and shared through a static field.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * Generated class definition for string_setting
 */
public class StringSettingClass<T extends StringSetting> extends SettingClass<T>
{
	/** Class name for string_setting */
	public static final String CLASS_NAME = "string_setting";
	
	/** Full class name for string_setting */
	public static final String FULL_CLASS_NAME = "settings." + CLASS_NAME;
	
	/** Id for string_setting class */
	public static final int CLASS_ID = 0x949;
	
	/** The definition object for the string_setting class. */
	public static final StringSettingClass<StringSetting> CLASS_DEFINITION = new StringSettingClass<>();
	
	/** Attribute for value in string_setting */
	public static final String VALUE_ATTRIBUTE_NAME = "value";
	
	/** Attribute id for value in string_setting */
	public static final int VALUE_ATTRIBUTE_ID = 0x2107;
	
	
	private StringSettingClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected StringSettingClass(String className, int classId)
	{
		super(className, classId);
	}
	
	@Override
	public void initParentClass()
	{
		// The parent is this module's SettingClass definition rather than the core object class
		// used by SettingsClass.
		setParentClass(SettingClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members)
	{
		super.doAddMembers(members);
		
		addMember(getValueAttributeDefinition(), members);
	}
	
	@Override
	public void addInvariants()
	{
		super.addInvariants();
		
	}
	
	@Override
	public Class<? extends StringSetting> getJavaClass() {
		return StringSetting.class;
	}
	
	@Override
	protected StringSetting allocate()
	{
		// Returns a bare constructor instance; newInstance and hasDefaultConstructor are not
		// overridden here, so they come from SettingClass.
		return new StringSetting();
	}
	
	
	@Override
	public boolean isAbstract()	{ return false; }
	
	/**
	 * Built on first call and reused. VALUE_DEFINITION is declared below CLASS_DEFINITION, so its
	 * null initializer runs after that instance is constructed; calling this from the constructor
	 * would have its result reset to null.
	 */
	public StringAttributeDefinition getValueAttributeDefinition()
	{
		if (VALUE_DEFINITION == null) {
			VALUE_DEFINITION = new StringAttributeDefinition(
				VALUE_ATTRIBUTE_NAME,
				VALUE_ATTRIBUTE_ID,
				CLASS_DEFINITION,
				null,
				null,
				0, 
				Integer.MAX_VALUE,
				0x18a
			);
		}
		
		assert SettingsModule.check(VALUE_DEFINITION != null);
		return VALUE_DEFINITION;
	}
	
	@Override
	protected void initStringAttributeValue(T object, int attributeId, String value)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(attributeId != 0);
		
		switch (attributeId)
		{
	
		
			case VALUE_ATTRIBUTE_ID:
				// The initial load writes the field directly, so there is no valueChanged call, no
				// listener event and no null-to-empty mapping here.
				object.mValue = value;
				break;
		
			
			// The name is written to mName directly. Other ids fall through to SettingClass.
			case NAME_ATTRIBUTE_ID:
				object.mName = value;
				break;
		
			default:
				super.initStringAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public String getStringAttributeValue(T object, int attributeId)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(attributeId != 0);
		
		switch (attributeId)
		{
	
		
			case VALUE_ATTRIBUTE_ID:
				// Reads go through getValue, which asserts the object-manager thread.
				return object.getValue();
		
			
			case NAME_ATTRIBUTE_ID:
				return object.getName();
		
			default:
				return super.getStringAttributeValue(object, attributeId);
		}
	}
	
	@Override
	public void setStringAttributeValue(T object, int attributeId, String value)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(attributeId != 0);
		
		switch (attributeId)
		{
	
		
			case VALUE_ATTRIBUTE_ID:
				// Goes through StringSetting.setValue, so null becomes "", and listeners fire only
				// if the new value differs from the stored one.
				object.setValue(value);
				break;	
		
			default:
				super.setStringAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public void doSetStringAttributeValue(T object, int attributeId, String value)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(attributeId != 0);
		
		switch (attributeId)
		{
	
		
			case VALUE_ATTRIBUTE_ID:
				// Calls doSetValue directly and skips the null mapping in StringSetting.setValue,
				// so value must be non-null: doSetValue asserts this and calls value.equals.
				object.doSetValue(value);
				break;	
		
			default:
				super.doSetStringAttributeValue(object, attributeId, value);
		}
	}
	
	@Override
	public void addStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(attributeId != 0);
		
		switch (attributeId)
		{
	
		
			case VALUE_ATTRIBUTE_ID:
				// The listener is kept in StringSettingBase's static map keyed by this object; the
				// entry is created on first add.
				object.addValueListener(listener);
				break;
		
			default:
				super.addStringAttributeListener(object, attributeId, listener);
		}
	}
	
	@Override
	public void removeStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(attributeId != 0);
		
		switch (attributeId)
		{
	
		
			case VALUE_ATTRIBUTE_ID:
				// Removing the last listener drops the object's map entry, and dispose also
				// removes it.
				object.removeValueListener(listener);
				break;
		
			default:
				super.removeStringAttributeListener(object, attributeId, listener);
		}
	}
		
	

	/** Value attribute definition for string_setting */
	private static StringAttributeDefinition VALUE_DEFINITION = null;
	
}
