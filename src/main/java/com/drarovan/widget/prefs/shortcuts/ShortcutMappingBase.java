/*
 * Holds a mapping's action type id and its ordered list of Shortcut children, and keeps the model
 * and any registered list listeners in step as that list changes. The public add, remove and clear
 * methods assert the thread and delegate to do* methods, which ShortcutMappingClass also calls
 * directly when the generic model edits the relationship. The shortcut list is created on first
 * insert and set back to null on clear, so every reader treats null as empty. Listeners for all
 * mappings live in one static map keyed by mapping instance, and dispose drops this mapping's
 * entry.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcut;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappingBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ShortcutMappingBase extends ModelObject implements IShortcutMappingBase
{
	protected ShortcutMappingBase()
	{
		super();
	}

	/**
	 * Writes the field directly rather than through the StringAttribute path, so nothing is
	 * reported as a change here.
	 */
	protected final void initShortcutMappingProperties(
		String initialActionTypeId)
	{
		mActionTypeId = initialActionTypeId;
	}
	
	
	@Override
	public void dispose()
	{
		// The listener entry is removed before the base dispose, so the shared static map stops
		// referencing a disposed mapping.
		assert GuiPreferencesModule.check( ! hasBeenDisposed() );

		if( gShortcutsListenersMap != null )
			gShortcutsListenersMap.remove( this );
		
		super.dispose();
	}
	
	
	@Override
	public abstract ShortcutMapping clone();
	
	
	@Override
	public ShortcutMappingClass< ? extends ShortcutMapping > getDefinition()
	{
		// Every attribute and relationship helper below goes through getDefinition(), so a
		// concrete subclass must override this or those calls throw.
		throw new IllegalStateException();	// should be overridden in derived class
	}


	@Override
	public StringAttribute getActionTypeIdAttribute()
	{
		assert checkIsObjectManagerThread();

		// Builds a new handle bound to this object and the class's action type id definition on
		// every call.
		return new StringAttribute( this, getDefinition().getActionTypeIdAttributeDefinition() );
	}


	@Override
	public String getActionTypeId()
	{
		return mActionTypeId;
	}


	/**
	 * Stays an empty string until initShortcutMappingProperties or
	 * ShortcutMappingClass.initStringAttributeValue sets it.
	 */
	protected String mActionTypeId = "";
	
	
	@Override
	public List< ? extends Shortcut > getShortcuts()
	{
		assert checkIsObjectManagerThread();

		// Callers get a read-only view either way, so changes must go through the add and remove
		// methods, which keep parent links and listeners in step.
		return ( mShortcuts == null ) ? Collections.< Shortcut >emptyList() : Collections.< Shortcut >unmodifiableList( mShortcuts );
	}

	
	@Override
	public OneToManyRelationship< ? extends Shortcut > getShortcutsRelationship()
	{
		assert checkIsObjectManagerThread();

		return new OneToManyRelationship< Shortcut >( this, getDefinition().getShortcutsRelationshipDefinition() );
	}


	@Override
	public int getShortcutCount()
	{
		assert checkIsObjectManagerThread();

		return ( mShortcuts == null ) ? 0 : mShortcuts.size();
	}


	@Override
	public Shortcut getShortcutAt( int shortcutIndex )
	{
		assert GuiPreferencesModule.check( shortcutIndex >= 0 );
		assert GuiPreferencesModule.check( shortcutIndex < getShortcutCount() );
		assert checkIsObjectManagerThread();

		// Relies on the asserted range; before the first insert the count is 0, so no index passes
		// the assertion.
		return mShortcuts.get( shortcutIndex );
	}
	

	@Override
	public int getShortcutIndex( IShortcut shortcut )
	{
		assert GuiPreferencesModule.check( shortcut != null );
		assert GuiPreferencesModule.check( shortcut instanceof Shortcut );
		assert checkIsObjectManagerThread();

		// Returns -1 both when the list was never created and when the shortcut is not in it;
		// indexOf compares with equals.
		return ( mShortcuts == null ) ? -1 : mShortcuts.indexOf( shortcut );
	}


	public void addShortcut(
		Shortcut newShortcut,
		int insertIndex)
	{
		assert checkIsObjectManagerThread();

		doAddShortcut( newShortcut, insertIndex );
	}


	public final void addShortcut(
		Shortcut newShortcut)
	{
		assert checkIsObjectManagerThread();
				
		// Appends by inserting at the current count; with 3 shortcuts the new one goes to index 3.
		addShortcut( newShortcut, getShortcutCount() );
	}
	

	public void clearShortcuts()
	{
		assert checkIsObjectManagerThread();
		
		doClearShortcuts();
	}
	

	public void removeShortcut(
		Shortcut shortcutToRemove,
		boolean isDeleting)
	{
		assert checkIsObjectManagerThread();

		// The index is looked up here so doRemoveShortcut gets the position that listeners will be
		// told about.
		doRemoveShortcut( shortcutToRemove, mShortcuts.indexOf( shortcutToRemove ), isDeleting );
	}


	public void doAddShortcut(
		Shortcut newShortcut,
		int insertIndex)
	{
		if( newShortcut == null )
			throw new IllegalArgumentException();
		
		assert GuiPreferencesModule.check( ( mShortcuts == null ) || ( ! mShortcuts.contains( newShortcut ) ) );
		assert GuiPreferencesModule.check( newShortcut.getParent() == null );
		assert GuiPreferencesModule.check( ( insertIndex >= 0 ) && ( insertIndex <= getShortcutCount() ) );
		assert checkIsObjectManagerThread();

		if( mShortcuts == null )
		{
			// The list is created on the first insert; 10 is only the starting capacity.
			final int initialSize = 10;

			mShortcuts = new ArrayList< Shortcut >( initialSize );
		}

		// The model hears about the insert before the list changes; the child's parent link is set
		// only once it is in the list.
		aboutToInsertItem(
			getDefinition().getShortcutsRelationshipDefinition(),
			this,
			newShortcut,
			insertIndex );

		mShortcuts.add( insertIndex, newShortcut );

		newShortcut.setParentRelationship( getDefinition().getShortcutsRelationshipDefinition(), this );

		descendantAdded( newShortcut );

		if( gShortcutsListenersMap != null )
		{
			final ListChangedListenerList< Shortcut > _listeners = gShortcutsListenersMap.get( this );
			
			if( _listeners != null )
			{
				final OneToManyRelationship< Shortcut > _relationship
					= new OneToManyRelationship< Shortcut >( this, getDefinition().getShortcutsRelationshipDefinition() );
				
				// Listeners are told after the item is in place, as one item at insertIndex.
				_listeners.fireInsertedItems( _relationship, insertIndex, 1 );
			}
		}
	}


	protected void doRemoveShortcut(
		Shortcut shortcutToRemove,
		int removeIndex,
		boolean isDeleting)
	{
		assert GuiPreferencesModule.check( shortcutToRemove != null );
		assert GuiPreferencesModule.check( mShortcuts != null );
		assert GuiPreferencesModule.check( mShortcuts.contains( shortcutToRemove ) );
		assert GuiPreferencesModule.check( shortcutToRemove.getParent() == this );
		assert GuiPreferencesModule.check( removeIndex >= 0 && removeIndex < mShortcuts.size() );
		assert GuiPreferencesModule.check( mShortcuts.get( removeIndex ).equals( shortcutToRemove ) );
		assert checkIsObjectManagerThread();

		// Unlike insert, both the model and listeners are warned before the item leaves, so they
		// can still read it at removeIndex; the parent link is cleared last.
		aboutToRemoveItem(
			getDefinition().getShortcutsRelationshipDefinition(),
			this,
			shortcutToRemove,
			removeIndex,
			isDeleting );

		if( gShortcutsListenersMap != null )
		{
			final ListChangedListenerList< Shortcut > _listeners = gShortcutsListenersMap.get( this );
			
			if( _listeners != null )
			{
				final OneToManyRelationship< Shortcut > _relationship
					= new OneToManyRelationship< Shortcut >( this, getDefinition().getShortcutsRelationshipDefinition() );
				
				_listeners.fireAboutToRemoveItems( _relationship, removeIndex, 1 );
			}
		}

		mShortcuts.remove( removeIndex );
		shortcutToRemove.setParentRelationship( null, null );
	}


	protected void doClearShortcuts()
	{
		assert checkIsObjectManagerThread();

		// A null or empty list does nothing, so no removal events fire.
		if( ( mShortcuts != null ) && ( ! mShortcuts.isEmpty() ) )
		{
			aboutToRemoveAllItems( getDefinition().getShortcutsRelationshipDefinition(), this );

			if( gShortcutsListenersMap != null )
			{
				final ListChangedListenerList< Shortcut > _listeners = gShortcutsListenersMap.get( this );
				
				if( _listeners != null )
				{
					final OneToManyRelationship< Shortcut > _relationship
						= new OneToManyRelationship< Shortcut >( this, getDefinition().getShortcutsRelationshipDefinition() );
					
					// One event covers the whole range; with 4 shortcuts it reports start 0 and
					// count 4.
					_listeners.fireAboutToRemoveItems( _relationship, 0, mShortcuts.size() );
				}
			}
			
			for( Shortcut _item : mShortcuts )
				_item.setParentRelationship( null, null );
			
			// Sets the list to null rather than emptying it, returning to the never-populated
			// state that the getters treat as empty.
			mShortcuts = null;
		}
	}


	public void addShortcutListener(
		ListChangedListener< ? super Shortcut > listener)
	{
		assert GuiPreferencesModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert GuiPreferencesModule.check( ! hasBeenDisposed() );

		// The shared map is created the first time any mapping registers a listener.
		if( gShortcutsListenersMap == null )
			gShortcutsListenersMap = new HashMap< ShortcutMappingBase, ListChangedListenerList< Shortcut > >();

		ListChangedListenerList< Shortcut > _listeners = gShortcutsListenersMap.get( this );

		if( _listeners == null )
		{
			_listeners = new ListChangedListenerList< Shortcut >();

			gShortcutsListenersMap.put( this, _listeners );
		}

		_listeners.addListChangedListener( (ListValue< Shortcut >) getShortcutsRelationship(), listener );
	}


	public void removeShortcutListener(
		ListChangedListener< ? super Shortcut > listener)
	{
		assert GuiPreferencesModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert GuiPreferencesModule.check( gShortcutsListenersMap != null );

		if( gShortcutsListenersMap != null )
		{
			final ListChangedListenerList< Shortcut > _listeners = gShortcutsListenersMap.get( this );

			if( _listeners != null )
			{
				_listeners.removeListChangedListener( (ListValue< Shortcut >) getShortcutsRelationship(), listener );

				// Drops the map entry once the last listener is gone, so the fire paths skip this
				// mapping.
				if( ! _listeners.hasListeners() )
					gShortcutsListenersMap.remove( this );
			}
		}
	}


	/**
	 * Static and keyed by instance, so one map serves every mapping; entries leave it only through
	 * removeShortcutListener or dispose.
	 */
	private static HashMap< ShortcutMappingBase, ListChangedListenerList< Shortcut > > gShortcutsListenersMap;
	/**
	 * Null until the first insert and again after a clear;
	 * ShortcutMappingClass.initOneToManyRelationshipValue also sets it directly.
	 */
	protected List< Shortcut > mShortcuts;
}
