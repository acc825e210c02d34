/*
 * Describes the style model class to the reflection layer with a single string member, the name
 * attribute, whose definition is built lazily and cached statically. Generic string-attribute
 * calls carry an attribute id. The name id is switched onto Style's mName field or its name
 * accessors, and any other id falls through to ObjectClassDefinition. Subclass definitions reuse
 * this dispatch through the protected constructor.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class StyleClass<T extends Style> extends ObjectClassDefinition<T> {

	/**
	 * Used only to build CLASS_DEFINITION.
	 */
	private StyleClass() {
		super (CLASS_NAME, CLASS_ID);
	}

	protected StyleClass (final String name, final int id) {
		super (name, id);
	}

	public void initParentClass() {
		setParentClass (getModel ().getCoreModuleDefinition ().getObjectClassDefinition ());
	}
	
	protected void doAddMembers (final List<MemberDefinition> members) {
		super.doAddMembers (members);
		addMember (getNameAttributeDefinition (), members);
	}
	
	public void addInvariants () {
		super.addInvariants ();
	}

	public Class<? extends Style> getJavaClass () {
		return Style.class;
	}
	
	public final static String CLASS_NAME = "style";
	public final static String FULL_CLASS_NAME = "widget_theme.style";
	public final static int CLASS_ID = 2201;
	public final static StyleClass<Style> CLASS_DEFINITION = new StyleClass<Style> ();

	public final static String NAME_ATTRIBUTE_NAME = "name";
	public final static int NAME_ATTRIBUTE_ID = 7944;

	/**
	 * Static initialisers run in textual order, so this null assignment runs after
	 * CLASS_DEFINITION is constructed; a definition cached during that construction would be
	 * discarded.
	 */
	private static StringAttributeDefinition NAME_DEFINITION = null;

	/**
	 * Created on the first call and then shared by every StyleClass instance, with
	 * CLASS_DEFINITION as its owner.
	 */
	public StringAttributeDefinition getNameAttributeDefinition () {
		if (NAME_DEFINITION == null) {
			NAME_DEFINITION = new StringAttributeDefinition (NAME_ATTRIBUTE_NAME, NAME_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, java.lang.Integer.MAX_VALUE, 394);
		}
	
		assert WidgetThemeModule.check (NAME_DEFINITION != null);
	
		return NAME_DEFINITION;
	}
	
	/**
	 * Assigns mName directly, so unlike doSetName there is no equality check, no change notice, no
	 * nameChanged call and no listener event. A null value is stored here, although doSetName
	 * asserts against null.
	 */
	protected void initStringAttributeValue (final T object, final int attributeId, final String value) {
		assert WidgetThemeModule.check (object != null);
		assert WidgetThemeModule.check (attributeId != 0);
		
		switch (attributeId) {
			case NAME_ATTRIBUTE_ID:
				object.mName = value;
				break;
			default:
				super.initStringAttributeValue (object, attributeId, value);
		}
	}

	public String getStringAttributeValue (final T object, final int attributeId) {
		assert WidgetThemeModule.check (object != null);
		assert WidgetThemeModule.check (attributeId != 0);
		
		switch (attributeId) {
			case NAME_ATTRIBUTE_ID:
				return object.getName ();
			default:
				return super.getStringAttributeValue (object, attributeId);
		}
	}
	
	/**
	 * Goes through setName, which in StyleBase only forwards to doSetName;
	 * doSetStringAttributeValue reaches doSetName directly.
	 */
	public void setStringAttributeValue (final T object, final int attributeId, final String value) {
		assert WidgetThemeModule.check (object != null);
		assert WidgetThemeModule.check (attributeId != 0);
		
		switch (attributeId) {
			case NAME_ATTRIBUTE_ID:
				object.setName(value);
				break;
			default:
				super.setStringAttributeValue (object, attributeId, value);
		}
	}
	
	public void doSetStringAttributeValue (final T object, final int attributeId, final String value) {
		assert WidgetThemeModule.check (object != null);
		assert WidgetThemeModule.check (attributeId != 0);
		
		switch (attributeId) {
			case NAME_ATTRIBUTE_ID:
				object.doSetName(value);
				break;
			default:
				super.doSetStringAttributeValue (object, attributeId, value);
		}
	}
	
	public void addStringAttributeListener (final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert WidgetThemeModule.check (object != null);
		assert WidgetThemeModule.check (attributeId != 0);
		
		switch (attributeId) {
			case NAME_ATTRIBUTE_ID:
				// Name listeners are kept in StyleBase's static map, so the first one added for an
				// object creates its entry there.
				object.addNameListener(listener);
				break;
			default:
				super.addStringAttributeListener (object, attributeId, listener);
		}
	}
	
	public void removeStringAttributeListener (final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
		assert WidgetThemeModule.check (object != null);
		assert WidgetThemeModule.check (attributeId != 0);
		
		switch (attributeId) {
			case NAME_ATTRIBUTE_ID:
				object.removeNameListener(listener);
				break;
			default:
				super.removeStringAttributeListener (object, attributeId, listener);
		}
	}

}
