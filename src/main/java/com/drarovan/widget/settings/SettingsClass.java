/*
 * Describes the settings model class to the reflective model layer: it names the class, sets the
 * core object class as its parent, and declares one strongly owned one-to-many relationship to
 * Setting items. Each generic relationship method switches on the relationship id. It handles
 * SETTINGS_RELATIONSHIP_ID by calling the matching Settings method and passes every other id to
 * the superclass. SettingsModule.init calls initParentClass, then addMembers, then addInvariants
 * on the shared CLASS_DEFINITION, in that order. The relationship definition is built on first
 * request and kept in a static field.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * Generated class definition for settings
 */
public class SettingsClass<T extends Settings> extends ObjectClassDefinition<T>
{
	/** Class name for settings */
	public static final String CLASS_NAME = "settings";
	
	/** Full class name for settings */
	public static final String FULL_CLASS_NAME = CLASS_NAME + ".settings";
	
	/** Id for settings class */
	public static final int CLASS_ID = 0x945;
	
	/** The definition object for the settings class. */
	public static final SettingsClass<Settings> CLASS_DEFINITION = new SettingsClass<>();
	
		/** Relationship name for settings in settings */
	public static final String SETTINGS_RELATIONSHIP_NAME = "settings";
	
	/** Relationship id for settings in settings */
	public static final int SETTINGS_RELATIONSHIP_ID = 0x2103;
	
	
	/**
	 * Filled lazily by getSettingsRelationshipDefinition. It is declared after CLASS_DEFINITION,
	 * so its null initializer runs after that instance is constructed; if the constructor built
	 * the definition, this initializer would reset it to null.
	 */
	private static OneToManyRelationshipDefinition<? extends Setting> SETTINGS_DEFINITION = null;
	
	
	/**
	 * Used only to build CLASS_DEFINITION; subclasses go through the protected constructor to
	 * supply their own name and id.
	 */
	private SettingsClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected SettingsClass(String className, int classId)
	{
		super(className, classId);
	}
	
	@Override
	public void initParentClass()
	{
		// Needs getModel(); SettingsModule.register calls init, which calls this, only after
		// model.registerModule has run.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members)
	{
		// The superclass contributes its members before the settings relationship is added to the
		// same list.
		super.doAddMembers(members);
		
		addMember(getSettingsRelationshipDefinition(), members);
	}	
	
	@Override
	public void addInvariants()
	{
		super.addInvariants();
		
	}
	
	@Override
	public Class<? extends Settings> getJavaClass() {
		return Settings.class;
	}
	
	@Override
	protected Settings allocate()
	{
		// Returns a bare instance from the constructor, whereas newInstance below goes through the
		// Settings.create factory.
		return new Settings();
	}
	
	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}
	
	@Override
	public Settings newInstance() {
		return Settings.create();
	}
	
	@Override
	public boolean isAbstract()	{ return false; }
	
	public OneToManyRelationshipDefinition<? extends Setting> getSettingsRelationshipDefinition()
	{
		// Built on the first call and reused afterwards, so every caller, including doAddMembers,
		// gets the same definition object.
		if (SETTINGS_DEFINITION == null) {
			SETTINGS_DEFINITION = new OneToManyRelationshipDefinition<>(
				SETTINGS_RELATIONSHIP_NAME,
				SETTINGS_RELATIONSHIP_ID,
				CLASS_DEFINITION,
				SettingClass.CLASS_DEFINITION,
				Ownership.STRONG,
				"setting",
				0,
				null,
				0x188
			);
		}
		
		// Wrapped in assert, so the check runs only with assertions enabled; SettingsModule.check
		// reports a failure at MAJOR severity through the module's assertion checker.
		assert SettingsModule.check(SETTINGS_DEFINITION != null);
		return SETTINGS_DEFINITION;
	}
	@Override
	protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// Stores the given list as the backing field directly, without doAddSetting or
				// listener notification; the cast is unchecked, so the list's items are taken to
				// be Setting instances.
				object.mSettings = (List<Setting>) value;
				break;
		
			default:
				super.initOneToManyRelationshipValue(object, relationshipId, value);
		}
	}
	
	@Override
	public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// Returns whatever list getSettings exposes, for use by generic reflective code.
				return object.getSettings();
		
			default:
				return super.getOneToManyRelationshipValue(object, relationshipId);
		}
	}
	
	@Override
	public int getOneToManyRelationshipCount(T object, int relationshipId)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// Only the lower bound of later indexes is asserted elsewhere; the count from
				// getSettingCount is what callers use to stay within range.
				return object.getSettingCount();
		
			default:
				return super.getOneToManyRelationshipCount(object, relationshipId);
		}
	}
	
	@Override
	public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		assert SettingsModule.check(index >= 0);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// Only index >= 0 is asserted here; the upper bound is left to getSettingAt.
				return object.getSettingAt(index);
		
			default:
				return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
		}
	}
	
	@Override
	public int getOneToManyRelationshipItemIndex(T object, int relationshipId, ModelObject item)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		assert SettingsModule.check(item != null);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// The item is cast to Setting, so an item of another model type throws
				// ClassCastException for this relationship.
				return object.getSettingIndex((Setting) item);
		
			default:
				return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
		}
	}
	
	@Override
	protected void doAddOneToManyRelationshipItem(T object, int relationshipId, ModelObject itemToInsert, int insertIndex)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		assert SettingsModule.check(itemToInsert != null);
		assert SettingsModule.check(insertIndex >= 0);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// Uses the do-variant, which the superclass's public add path is expected to wrap;
				// insertIndex is only checked to be non-negative here.
				object.doAddSetting((Setting) itemToInsert, insertIndex);
				break;
		
			default:
				super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
		}
	}
	
	@Override
	protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, ModelObject item, int index, boolean isDeleting)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		assert SettingsModule.check(item != null);
		assert SettingsModule.check(index >= 0);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// Passes isDeleting through so Settings can tell a removal that is part of
				// deleting the item from a plain removal.
				object.doRemoveSetting((Setting) item, index, isDeleting);
				break;
		
			default:
				super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
		}
	}
	
	@Override
	protected void doRemoveAllItems(T object, int relationshipId)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// Clears the whole settings list through the Settings object rather than removing
				// items one by one.
				object.doClearSettings();
				break;
		
			default:
				super.doRemoveAllItems(object, relationshipId);
		}
	}
	
	@Override
	protected void addOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		assert SettingsModule.check(listener != null);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// The raw cast drops the wildcard so the listener fits addSettingListener's
				// parameter type; the match of item types is not checked.
				object.addSettingListener((ListChangedListener) listener);
				break;
		
			default:
				super.addOneToManyRelationshipListener(object, relationshipId, listener);
		}
	}
	
	@Override
	protected void removeOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener)
	{
		assert SettingsModule.check(object != null);
		assert SettingsModule.check(relationshipId != 0);
		assert SettingsModule.check(listener != null);
		
		switch (relationshipId)
		{
	
		
			case SETTINGS_RELATIONSHIP_ID:
				// Mirrors the add path with the same raw cast, so the same listener instance must
				// be passed to remove it.
				object.removeSettingListener((ListChangedListener) listener);
				break;
		
			default:
				super.removeOneToManyRelationshipListener(object, relationshipId, listener);
		}
	}
	
	
}
