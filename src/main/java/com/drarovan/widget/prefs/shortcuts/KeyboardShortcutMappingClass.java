/*
 * Describes the keyboard shortcut mapping type to the reflective model layer. The single
 * CLASS_DEFINITION names the type, allocates KeyboardShortcutMapping objects and declares its
 * relationships. Each relationship definition is built into a static field on first request and
 * reused after that. The one-to-one accessors switch on the relationship id: they handle the
 * primary menu shortcut here and pass every other id to ShortcutMappingClass. A generic caller can
 * therefore read, write and observe a relationship knowing only its id.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

public class KeyboardShortcutMappingClass<T extends KeyboardShortcutMapping> extends ShortcutMappingClass<T> {
	
	// Class creation
	
	protected KeyboardShortcutMappingClass(String getNameValue, int getIdValue) {
		super(getNameValue, getIdValue);
	}
	
	/**
	 * Private, so CLASS_DEFINITION below is the only instance with this class's own name and id;
	 * subclasses use the protected constructor with their own values.
	 */
	private KeyboardShortcutMappingClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	public void initParentClass() {
		setParentClass(ShortcutMappingClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// Inherited members are added first, then this class's one-to-one primary menu shortcut
		// relationship.
		super.doAddMembers(members);
		addMember(getPrimaryMenuShortcutRelationshipDefinition(), members);
		
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
		
	}
	
	// Object construction
	
	@SuppressWarnings("unchecked")
	public Class<? extends KeyboardShortcutMapping> getJavaClass() {
		return KeyboardShortcutMapping.class;
	}
	
	@Override
	protected KeyboardShortcutMapping allocate() {
		return new KeyboardShortcutMapping();
	}
	
	@Override
	public boolean isAbstract() {
		return false;
	}
	
	@Override
	public String getCategory() {
		return "shortcuts";
	}
	
	public static final String CLASS_NAME = "keyboard_shortcut_mapping";
	
	public static final String FULL_CLASS_NAME = "gui_preferences.keyboard_shortcut_mapping";
	
	public static final int CLASS_ID = 1563;
	
	/**
	 * The shared definition for this type; both relationship definitions below name it as their
	 * owning class.
	 */
	public static final KeyboardShortcutMappingClass<KeyboardShortcutMapping> CLASS_DEFINITION
	= new KeyboardShortcutMappingClass<KeyboardShortcutMapping>();
	
	// Relationships
	
	static public final String SHORTCUTS_RELATIONSHIP_NAME = "shortcuts";
	
	static public final int SHORTCUTS_RELATIONSHIP_ID = 5684;
	
	/**
	 * Null until getShortcutsRelationshipDefinition first runs; afterwards each call returns this
	 * same definition.
	 */
	private static OneToManyRelationshipDefinition<? extends KeyboardShortcut>
	SHORTCUTS_DEFINITION = null;
	
	@Override
	@SuppressWarnings("unchecked")
	public OneToManyRelationshipDefinition<? extends KeyboardShortcut>
		getShortcutsRelationshipDefinition() {
		if (SHORTCUTS_DEFINITION == null) {
			// Declares a one-to-many link from this class to
			// KeyboardShortcutClass.CLASS_DEFINITION with Ownership.STRONG.
			SHORTCUTS_DEFINITION = new OneToManyRelationshipDefinition<KeyboardShortcut>(
					SHORTCUTS_RELATIONSHIP_NAME,
					SHORTCUTS_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					KeyboardShortcutClass.CLASS_DEFINITION,
					Ownership.STRONG,
					"shortcut", 0,
					null, 904);
		}
		assert GuiPreferencesModule.check(SHORTCUTS_DEFINITION != null);
		return SHORTCUTS_DEFINITION;
	}
	
	public static final String PRIMARY_MENU_SHORTCUT_RELATIONSHIP_NAME = "primary_menu_shortcut";
	
	public static final int PRIMARY_MENU_SHORTCUT_RELATIONSHIP_ID = 5685;
	
	/**
	 * Filled on first call of getPrimaryMenuShortcutRelationshipDefinition, in the same way as
	 * SHORTCUTS_DEFINITION.
	 */
	private static OneToOneRelationshipDefinition<? extends KeyboardShortcut>
	PRIMARY_MENU_SHORTCUT_DEFINITION = null;
	
	@SuppressWarnings("unchecked")
	public OneToOneRelationshipDefinition<? extends KeyboardShortcut>
	getPrimaryMenuShortcutRelationshipDefinition() {
		if (PRIMARY_MENU_SHORTCUT_DEFINITION == null) {
			// Unlike the shortcuts relationship, this one-to-one link to KeyboardShortcutClass is
			// declared with Ownership.SHARED rather than STRONG.
			PRIMARY_MENU_SHORTCUT_DEFINITION = new OneToOneRelationshipDefinition<KeyboardShortcut>(
					PRIMARY_MENU_SHORTCUT_RELATIONSHIP_NAME,
					PRIMARY_MENU_SHORTCUT_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					KeyboardShortcutClass.CLASS_DEFINITION,
					Ownership.SHARED,
					"primary_menu_shortcut", true, 904);
		}
		assert GuiPreferencesModule.check(PRIMARY_MENU_SHORTCUT_DEFINITION != null);
		return PRIMARY_MENU_SHORTCUT_DEFINITION;
	}
	
	@Override
	protected void initOneToOneRelationshipValue(final T object,
			int relationshipId, final ModelObject value) {
		// These checks sit inside assert statements, so they do not run when assertions are
		// disabled.
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		// Id 5685 writes the field directly, bypassing doSetPrimaryMenuShortcut; any other id,
		// such as 5684 for shortcuts, goes to the superclass.
		switch (relationshipId) {
			case PRIMARY_MENU_SHORTCUT_RELATIONSHIP_ID:
				object.mPrimaryMenuShortcut = (KeyboardShortcut)value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	public ModelObject getOneToOneRelationshipValue(final T object,
			final int relationshipId) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		// Id 5685 is read through getPrimaryMenuShortcut; every other id is answered by the
		// superclass.
		switch (relationshipId) {
			case PRIMARY_MENU_SHORTCUT_RELATIONSHIP_ID:
				return object.getPrimaryMenuShortcut();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}
	
	@Override
	public void doSetOneToOneRelationshipValue(final T object,
			final int relationshipId, final ModelObject value) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PRIMARY_MENU_SHORTCUT_RELATIONSHIP_ID:
				// Unlike initOneToOneRelationshipValue, this path goes through
				// doSetPrimaryMenuShortcut on the object.
				object.doSetPrimaryMenuShortcut((KeyboardShortcut)value);
				break;
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	protected void addOneToOneRelationshipListener(final T object,
			final int relationshipId, final EventListener<? super
					ValueChangedEvent<ModelObject>> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PRIMARY_MENU_SHORTCUT_RELATIONSHIP_ID:
				// The raw EventListener cast lets the generically typed listener be passed to the
				// object's own listener method.
				object.addPrimaryMenuShortcutListener((EventListener) listener);
				break;
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
				break;
		}
	}
	
	@Override
	protected void removeOneToOneRelationshipListener(final T object,
			final int relationshipId, final EventListener<? super
					ValueChangedEvent<ModelObject>> listener) {
		assert GuiPreferencesModule.check(object != null);
		assert GuiPreferencesModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PRIMARY_MENU_SHORTCUT_RELATIONSHIP_ID:
				// Uses the same id dispatch and raw cast as addOneToOneRelationshipListener.
				object.removePrimaryMenuShortcutListener((EventListener) listener);
				break;
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				break;
		}
	}
}
