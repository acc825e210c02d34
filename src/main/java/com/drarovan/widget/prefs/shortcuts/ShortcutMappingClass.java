/*
 * Describes the shortcut mapping class to the reflective model: its name and id, its parent class,
 * and two members, the action type id string attribute and the strongly owned shortcuts
 * relationship to ShortcutClass objects. The generic model reaches a mapping's data through the
 * overridden accessors. Each accessor switches on the member id, handles the two ids declared here
 * by reading ShortcutMappingBase fields or calling its methods, and passes any other id to the
 * superclass. Member definitions are built lazily into static fields, so the single
 * CLASS_DEFINITION instance and any subclass definitions share them.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;

import java.util.List;

public class ShortcutMappingClass< T extends ShortcutMapping > extends ObjectClassDefinition< T >
{
	public final static String CLASS_NAME = "shortcut_mapping";
	public final static String FULL_CLASS_NAME = "gui_preferences.shortcut_mapping";
	public final static int CLASS_ID = 1562;
	/**
	 * The base mapping's definition, built with the private constructor; it is also passed as the
	 * owning class of both member definitions below.
	 */
	public final static ShortcutMappingClass<ShortcutMapping> CLASS_DEFINITION
		= new ShortcutMappingClass<ShortcutMapping>();
	
	
	private ShortcutMappingClass()
	{
		super( CLASS_NAME, CLASS_ID );
	}

	
	/**
	 * For subclass definitions with their own name and id; they inherit the members and the shared
	 * static definitions, whose owner stays CLASS_DEFINITION.
	 */
	protected ShortcutMappingClass(String name, int classId)
	{
		super( name, classId );
	}
	
	
	@Override
	public void initParentClass()
	{
		// The parent is the core module's generic object class, found through getModel().
		setParentClass( getModel().getCoreModuleDefinition().getObjectClassDefinition() );
	}
	
	
	@Override
	protected void doAddMembers(java.util.List< MemberDefinition > members)
	{
		// Inherited members are added first, so the action type id and shortcuts follow them, in
		// that order.
		super.doAddMembers( members );

		addMember( getActionTypeIdAttributeDefinition(), members );
		addMember( getShortcutsRelationshipDefinition(), members );
	}
	

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}
	
	
	@Override
	public Class< ? extends ShortcutMapping > getJavaClass()
	{
		// Returns the base ShortcutMapping type for subclass definitions too, unless they override
		// this.
		return ShortcutMapping.class;
	}


	@Override
	public String getCategory()
	{
		return "shortcuts";
	}


	public final static String ACTION_TYPE_ID_ATTRIBUTE_NAME = "action_type_id";
	public final static int ACTION_TYPE_ID_ATTRIBUTE_ID = 5683;

	
	public StringAttributeDefinition getActionTypeIdAttributeDefinition()
	{
		// Built on the first call and kept in a static field, so every ShortcutMappingClass
		// instance returns this same definition, owned by CLASS_DEFINITION.
		if( ACTION_TYPE_ID_DEFINITION == null )
		{
			ACTION_TYPE_ID_DEFINITION
				= new StringAttributeDefinition(
					ACTION_TYPE_ID_ATTRIBUTE_NAME,
					ACTION_TYPE_ID_ATTRIBUTE_ID,
					CLASS_DEFINITION,
					null, null,
					0, Integer.MAX_VALUE,
					264 );
		}

		assert GuiPreferencesModule.check( ACTION_TYPE_ID_DEFINITION != null );

		return ACTION_TYPE_ID_DEFINITION;
	}
	
	private static StringAttributeDefinition ACTION_TYPE_ID_DEFINITION;
	
	
	public final static String SHORTCUTS_RELATIONSHIP_NAME = "shortcuts";
	public final static int SHORTCUTS_RELATIONSHIP_ID = 5684;
	
	
	public OneToManyRelationshipDefinition< ? extends Shortcut > getShortcutsRelationshipDefinition()
	{
		// Built on the first call like the attribute definition; STRONG ownership ties each
		// ShortcutClass child to this mapping, and "shortcut" is passed along with it.
		if( SHORTCUTS_DEFINITION == null )
		{
			SHORTCUTS_DEFINITION
				= new OneToManyRelationshipDefinition< Shortcut >(
					SHORTCUTS_RELATIONSHIP_NAME,
					SHORTCUTS_RELATIONSHIP_ID,
					CLASS_DEFINITION,
					ShortcutClass.CLASS_DEFINITION,
					Ownership.STRONG,
					"shortcut", 0, null,
					904 );
		}
		
		assert GuiPreferencesModule.check( SHORTCUTS_DEFINITION != null );
		
		return SHORTCUTS_DEFINITION;
	}


	private static OneToManyRelationshipDefinition< ? extends Shortcut > SHORTCUTS_DEFINITION;
	
	
	@Override
	protected void initStringAttributeValue(
		T object,
		int attributeId,
		String value)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( attributeId != 0 );

		// Only the action type id is handled here, by writing the field directly without the
		// ShortcutMappingBase setter path; any other id goes to the superclass.
		switch( attributeId )
		{
			case ACTION_TYPE_ID_ATTRIBUTE_ID:
				object.mActionTypeId = value;
				break;
			
			default:
				super.initStringAttributeValue( object, attributeId, value );
		}
	}


	@Override
	public String getStringAttributeValue(
		T object,
		int attributeId)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( attributeId != 0 );

		switch( attributeId )
		{
			case ACTION_TYPE_ID_ATTRIBUTE_ID:
				// Reads through getActionTypeId, which yields an empty string if the id was never
				// set.
				return object.getActionTypeId();
			
			default:
				return super.getStringAttributeValue( object, attributeId );
		}
	}
	

	@Override
	protected void initOneToManyRelationshipValue(
		T object,
		int relationshipId,
		java.util.List< ? extends ModelObject > value)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// Keeps the given list itself as the backing list, without copying it, so later
				// adds and removes change that list; the unchecked cast assumes its items are
				// Shortcut objects.
				object.mShortcuts = ( List< Shortcut > ) value;
				break;
			
			default:
				super.initOneToManyRelationshipValue( object, relationshipId, value );
		}
	}
	
	
	@Override
	public java.util.List< ? extends ModelObject > getOneToManyRelationshipValue(
		T object,
		int relationshipId)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// Returns the read-only view from getShortcuts, an empty list when nothing was
				// ever added.
				return object.getShortcuts();

			default:
				return super.getOneToManyRelationshipValue( object, relationshipId );
		}
	}
	
	
	@Override
	public int getOneToManyRelationshipCount(
		T object,
		int relationshipId)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );
	
		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// Reports 0 both before the first insert and after a clear, since the list is then
				// null.
				return object.getShortcutCount();

			default:
				return super.getOneToManyRelationshipCount( object, relationshipId );
		}
	}

	
	@Override
	public ModelObject getOneToManyRelationshipItemAt(
		T object,
		int relationshipId,
		int itemIndex)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );
		assert GuiPreferencesModule.check( itemIndex >= 0 );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// The upper bound is checked by getShortcutAt's own assertion against the count.
				return object.getShortcutAt( itemIndex );
			
			default:
				return super.getOneToManyRelationshipItemAt( object, relationshipId, itemIndex );
		}
	}
	
	
	@Override
	public int getOneToManyRelationshipItemIndex(
		T object,
		int relationshipId,
		ModelObject item)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );
		assert GuiPreferencesModule.check( item != null );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// The cast throws ClassCastException if an item that is not a Shortcut is passed
				// for this id.
				return object.getShortcutIndex( (Shortcut) item );
			
			default:
				return super.getOneToManyRelationshipItemIndex( object, relationshipId, item );
		}
	}
	
	
	@Override
	protected void doAddOneToManyRelationshipItem(
		T object,
		int relationshipId,
		ModelObject item,
		int insertIndex)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );
		assert GuiPreferencesModule.check( item != null );
		assert GuiPreferencesModule.check( insertIndex >= 0 );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// Calls doAddShortcut directly, bypassing addShortcut's thread assertion there;
				// the model and listener notifications still happen inside.
				object.doAddShortcut( (Shortcut) item, insertIndex );
				break;
			
			default:
				super.doAddOneToManyRelationshipItem( object, relationshipId, item, insertIndex );
		}
	}
	
	
	@Override
	protected void doRemoveOneToManyRelationshipItem(
		T object,
		int relationshipId,
		ModelObject item,
		int removeIndex,
		boolean isDeleting)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );
		assert GuiPreferencesModule.check( item != null );
		assert GuiPreferencesModule.check( removeIndex >= 0 );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// The caller supplies removeIndex, and doRemoveShortcut asserts that it holds this
				// item.
				object.doRemoveShortcut( (Shortcut) item, removeIndex, isDeleting );
				break;
			
			default:
				super.doRemoveOneToManyRelationshipItem( object, relationshipId, item, removeIndex, isDeleting );
		}
	}


	@Override
	protected void doRemoveAllItems(
		T object,
		int relationshipId)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// Leaves the list null, so later counts read 0 and item lookups fail their range
				// assertions.
				object.doClearShortcuts();
				break;
			
			default:
				super.doRemoveAllItems( object, relationshipId );
		}
	}
	
	
	@Override
	protected void addOneToManyRelationshipListener(
		T object,
		int relationshipId,
		ListChangedListener< ? extends ModelObject > listener)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );
		assert GuiPreferencesModule.check( listener != null );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// Listeners registered here go into ShortcutMappingBase's shared static map under
				// this object, and they stay there until they are removed or the mapping is
				// disposed.
				object.addShortcutListener( (ListChangedListener< ? super Shortcut >) listener );
				break;
			
			default:
				super.addOneToManyRelationshipListener( object, relationshipId, listener );
		}
	}
	
	
	@Override
	protected void removeOneToManyRelationshipListener(
		T object,
		int relationshipId,
		ListChangedListener< ? extends ModelObject > listener)
	{
		assert GuiPreferencesModule.check( object != null );
		assert GuiPreferencesModule.check( relationshipId != 0 );
		assert GuiPreferencesModule.check( listener != null );

		switch( relationshipId )
		{
			case SHORTCUTS_RELATIONSHIP_ID:
				// Removing the last listener for this object also drops its entry from the shared
				// map.
				object.removeShortcutListener( (ListChangedListener< ? super Shortcut >) listener );
				break;
			
			default:
				super.removeOneToManyRelationshipListener( object, relationshipId, listener );
		}
	}
}
