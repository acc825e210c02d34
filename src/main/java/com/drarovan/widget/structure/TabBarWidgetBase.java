/*
 * Holds the ordered list of tab selectors and the selected tab index, and reports changes to
 * listeners. The selector list is created lazily and set back to null when cleared, so every
 * reader treats null as empty. Listeners are not kept on the instance but in two static maps keyed
 * by widget, created on first registration; dispose and listener removal delete a widget's entry.
 * Public add, remove and clear calls go through overridable do-methods, and subclasses extend
 * those rather than the public entry points.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.ITabBarWidgetBase;
import com.drarovan.widget.structure.iface.ITabSelectorWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class TabBarWidgetBase extends Widget implements ITabBarWidgetBase
{
	protected TabBarWidgetBase()
	{
		// nothing to do
	}
	
	
	protected final void initTabBarWidgetProperties()
	{
		// nothing to do
	}
	
	
	@Override
	public void dispose()
	{
		// Both maps are static and hold the widget as a key, so its entries are removed here to
		// stop them keeping the widget reachable.
		assert StructureWidgetsModule.check( ! hasBeenDisposed() );

		if( gTabSelectorsListenersMap != null ) {
			gTabSelectorsListenersMap.remove( this );
		}
		if( gSelectedTabIndexListenersMap != null ) {
			gSelectedTabIndexListenersMap.remove( this );
		}
		super.dispose();
	}
	
	
	@Override
	public TabBarWidget clone()
	{
		return new com.drarovan.ramona.core.ObjectCloner().cloneObject( (TabBarWidget )this );
	}
	
	
	@Override
	public TabBarWidgetClass<? extends TabBarWidget> getDefinition()
	{
		return TabBarWidgetClass.CLASS_DEFINITION;
	}
	
	
	@Override
	public List<? extends TabSelectorWidget> getTabSelectors()
	{
		assert checkIsObjectManagerThread();
		
		// Callers get a read-only view, or an empty list while no selector has been added.
		return mTabSelectors == null ? Collections.emptyList() : Collections.unmodifiableList( mTabSelectors );
	}
	
	
	@Override
	public OneToManyRelationship<? extends TabSelectorWidget> getTabSelectorsRelationship()
	{
		assert checkIsObjectManagerThread();
		
		// A new relationship object is built on each call; it identifies this widget's selector
		// list to listeners.
		return new OneToManyRelationship<>( this, getDefinition().getTabSelectorsRelationshipDefinition() );
	}


	@Override
	public int getTabSelectorCount()
	{
		assert checkIsObjectManagerThread();
		
		return mTabSelectors == null ? 0 : mTabSelectors.size();
	}


	@Override
	public TabSelectorWidget getTabSelectorAt( int index )
	{
		assert StructureWidgetsModule.check( index >= 0 );
		assert StructureWidgetsModule.check( index < getTabSelectorCount() );
		assert checkIsObjectManagerThread();
		
		return mTabSelectors.get( index );
	}


	@Override
	public int getTabSelectorIndex( ITabSelectorWidget tabSelector )
	{
		assert StructureWidgetsModule.check( tabSelector != null );
		assert StructureWidgetsModule.check( tabSelector instanceof TabSelectorWidget );
		assert checkIsObjectManagerThread();
		
		// Returns -1 both when the list is absent and when the selector is not in it.
		return mTabSelectors == null ? -1 : mTabSelectors.indexOf( tabSelector );
	}


	public void addTabSelector( TabSelectorWidget tabSelector, int index )
	{
		assert checkIsObjectManagerThread();
		
		doAddTabSelector( tabSelector, index );
	}


	public final void addTabSelector( TabSelectorWidget tabSelector )
	{
		assert checkIsObjectManagerThread();
		
		// Appends, because the current count is the index just past the last selector.
		addTabSelector( tabSelector, getTabSelectorCount() );
	}


	public void clearTabSelectors()
	{
		assert checkIsObjectManagerThread();
		
		doClearTabSelectors();
	}
	
	
	public void removeTabSelector( TabSelectorWidget tabSelector )
	{
		assert checkIsObjectManagerThread();
		
		// Expects the selector to be present, so the index found is valid for the removal checks.
		doRemoveTabSelector( tabSelector, mTabSelectors.indexOf( tabSelector ) );
	}
	
	
	public void doAddTabSelector( TabSelectorWidget tabSelector, int index )
	{
		// Null is rejected with an exception even when assertions are disabled.
		if( tabSelector == null ) {
			throw new IllegalArgumentException();
		}
		assert StructureWidgetsModule.check( mTabSelectors == null || ! mTabSelectors.contains( tabSelector ) );
		assert StructureWidgetsModule.check( index >= 0  && index <= getTabSelectorCount() );
		assert checkIsObjectManagerThread();
		
		// Lazy creation; the list is null again after doClearTabSelectors, so this runs once more
		// on the next add.
		if( mTabSelectors == null ) {
			int initialSize = 10;
			mTabSelectors = new ArrayList<>( initialSize );
		}
		
		mTabSelectors.add( index, tabSelector );
		
		// Listeners hear about the insertion after it happens, as one item at the given index.
		if( gTabSelectorsListenersMap != null ) {
			ListChangedListenerList<TabSelectorWidget> _listeners = gTabSelectorsListenersMap.get( this );
			if( _listeners != null ) {
				OneToManyRelationship _relationship = new OneToManyRelationship<>( this, getDefinition().getTabSelectorsRelationshipDefinition() );
				_listeners.fireInsertedItems( _relationship, index, 1 );
			}
		}
	}
	
	
	protected void doRemoveTabSelector( TabSelectorWidget tabSelector, int index )
	{
		assert StructureWidgetsModule.check( tabSelector != null );
		assert StructureWidgetsModule.check( mTabSelectors != null );
		assert StructureWidgetsModule.check( mTabSelectors.contains( tabSelector ) );
		assert StructureWidgetsModule.check( index >= 0 && index < mTabSelectors.size() );
		assert StructureWidgetsModule.check( mTabSelectors.get( index ).equals( tabSelector ) );
		assert checkIsObjectManagerThread();
		
		// Listeners are told before the item leaves the list, so they can still read it at that
		// index.
		if( gTabSelectorsListenersMap != null ) {
			ListChangedListenerList<TabSelectorWidget> _listeners = gTabSelectorsListenersMap.get( this );
			if( _listeners != null ) {
				OneToManyRelationship _relationship = new OneToManyRelationship<>( this, getDefinition().getTabSelectorsRelationshipDefinition() );
				_listeners.fireAboutToRemoveItems( _relationship, index, 1 );
			}
		}
		
		mTabSelectors.remove( index );
	}


	protected void doClearTabSelectors()
	{
		assert checkIsObjectManagerThread();
		
		// A null or empty list is left alone and fires nothing; otherwise one notice covers items
		// 0 to size-1 before the list is dropped.
		if( mTabSelectors != null && ! mTabSelectors.isEmpty() ) {
			if( gTabSelectorsListenersMap != null ) {
				ListChangedListenerList<TabSelectorWidget> _listeners = gTabSelectorsListenersMap.get( this );
				if( _listeners != null ) {
					OneToManyRelationship _relationship = new OneToManyRelationship<>( this, getDefinition().getTabSelectorsRelationshipDefinition() );
					_listeners.fireAboutToRemoveItems( _relationship, 0, mTabSelectors.size() );
				}
			}
			
			mTabSelectors = null;
		}
	}


	public void addTabSelectorListener( ListChangedListener<? super TabSelectorWidget> listener )
	{
		assert StructureWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check( ! hasBeenDisposed() );
		
		if( gTabSelectorsListenersMap == null ) {
			gTabSelectorsListenersMap = new HashMap<>();
		}
		ListChangedListenerList<TabSelectorWidget> _listeners = gTabSelectorsListenersMap.get( this );
		if( _listeners == null ) {
			_listeners = new ListChangedListenerList<>();
			gTabSelectorsListenersMap.put( this, _listeners );
		}
		_listeners.addListChangedListener( (ListValue<TabSelectorWidget>)getTabSelectorsRelationship(), listener );
	}


	public void removeTabSelectorListener( ListChangedListener<? super TabSelectorWidget> listener )
	{
		assert StructureWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check( gTabSelectorsListenersMap != null );
		
		if( gTabSelectorsListenersMap != null ) {
			ListChangedListenerList<TabSelectorWidget> _listeners = gTabSelectorsListenersMap.get( this );
			if( _listeners != null ) {
				_listeners.removeListChangedListener( (ListValue<TabSelectorWidget>)getTabSelectorsRelationship(), listener );
				
				// An emptied listener list is removed from the map so the map no longer holds this
				// widget.
				if( ! _listeners.hasListeners() ) {
					gTabSelectorsListenersMap.remove( this );
				}
			}
		}
	}
	
	
	@Override
	public com.drarovan.ramona.core.Int32Attribute getSelectedTabIndexAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return new com.drarovan.ramona.core.Int32Attribute( this, getDefinition().getSelectedTabIndexAttributeDefinition() );
	}
	
	
	@Override
	public int getSelectedTabIndex()
	{
		assert checkIsObjectManagerThread();
		return mSelectedTabIndex;
	}
	
	
	@Override
	public void setSelectedTabIndex( int value )
	{
		assert checkIsObjectManagerThread();
		
		int _validValue = value;
		_validValue = Math.max( _validValue, Integer.MIN_VALUE );
		_validValue = Math.min( _validValue, Integer.MAX_VALUE );
		doSetSelectedTabIndex( _validValue );
	}
	
	
	protected void doSetSelectedTabIndex( int value )
	{	
		assert StructureWidgetsModule.check( value >= Integer.MIN_VALUE );
		assert StructureWidgetsModule.check( value <= Integer.MAX_VALUE );
		assert checkIsObjectManagerThread();
		
		// Setting the current value again does nothing; otherwise the hook runs with the old value
		// before listeners get new and old values.
		if( value != mSelectedTabIndex ) {
			int _oldValue = mSelectedTabIndex;
			mSelectedTabIndex = value;
			selectedTabIndexChanged( _oldValue );
			
			if( gSelectedTabIndexListenersMap != null ) {
				ValueChangedEventListenerList<Integer> _listeners = gSelectedTabIndexListenersMap.get( this );
				if( _listeners != null ) {
					com.drarovan.ramona.core.Int32Attribute _attribute = getSelectedTabIndexAttribute();
					_listeners.fireValueChanged( _attribute, value, _oldValue );
				}
			}
		}
	}


	/**
	 * Empty hook that subclasses may override to react after the field has changed.
	 */
	protected void selectedTabIndexChanged( int oldValue )
	{
		assert checkIsObjectManagerThread();
		// nothing to do
	}
	
	
	@Override
	public void addSelectedTabIndexListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent< Integer > > listener )
	{
		assert StructureWidgetsModule.check( listener != null );
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check( ! hasBeenDisposed() );

		if( gSelectedTabIndexListenersMap == null ) {
			gSelectedTabIndexListenersMap = new HashMap<>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gSelectedTabIndexListenersMap.get( this );
		if( _listeners == null ) {
			_listeners = new ValueChangedEventListenerList<>();
			gSelectedTabIndexListenersMap.put( this, _listeners );
		}
		_listeners.addListener( listener );
	}


	@Override
	public void removeSelectedTabIndexListener( com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent< Integer > > listener )
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check( gSelectedTabIndexListenersMap != null );
		
		if( gSelectedTabIndexListenersMap != null ) {
			ValueChangedEventListenerList<Integer> _listeners = gSelectedTabIndexListenersMap.get( this );
			if( _listeners != null ) {
				_listeners.removeListener( listener );
				// Same clean-up as for selector listeners: no entry stays behind once the last
				// listener is gone.
				if( _listeners.getListenerCount() == 0 ) {
					gSelectedTabIndexListenersMap.remove( this );
				}
			}
		}
	}
	
	
	
	/**
	 * Shared by all instances and created on the first addTabSelectorListener call; each widget
	 * maps to its own listener list.
	 */
	private static HashMap<TabBarWidgetBase, com.drarovan.base.values.ListChangedListenerList<TabSelectorWidget>> gTabSelectorsListenersMap;
	/**
	 * Null until the first selector is added and again after clearing.
	 */
	protected List<TabSelectorWidget> mTabSelectors;
	/**
	 * -1 means no tab is selected.
	 */
	protected int     mSelectedTabIndex = -1;

	private static HashMap<TabBarWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gSelectedTabIndexListenersMap;
	
	
	@Override
	public void checkInvariant() throws com.drarovan.ramona.core.InvariantFailedException
	{
		super.checkInvariant();		
	}
	
}
