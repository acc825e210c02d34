/*
 * Holds the state of a tab content panel: a selector style, a selected index, a selected tab, a
 * tab bar, an ordered list of tabs and a flag for reserving space for all tabs. Each public setter
 * passes to a protected doSet method that ignores unchanged values, stores the new value, attaches
 * it as a child when the relationship requires it, runs an overridable hook, notifies listeners
 * and then detaches the old value. Listeners live in static maps keyed by widget instance, created
 * on first registration and cleared for a widget when it is disposed. Every accessor asserts that
 * it runs on the object manager thread.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.PanelWidget;
import com.drarovan.widget.structure.iface.ITab;
import com.drarovan.widget.structure.iface.ITabBarWidget;
import com.drarovan.widget.structure.iface.ITabContentWidgetBase;
import com.drarovan.widget.theme.TabSelectorStyle;
import com.drarovan.widget.theme.iface.ITabSelectorStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract base for tab content widgets. clone and getDefinition treat the runtime object as a
 * TabContentWidget, so concrete instances are expected to be of that subclass.
 */
public abstract class TabContentWidgetBase extends PanelWidget implements ITabContentWidgetBase
{
	protected TabContentWidgetBase()
	{
	}
	
	protected final void initTabContentWidgetProperties()
	{
	}
	
	/**
	 * Removes this widget's entry from each of the six static listener maps before the superclass
	 * disposes it. Without this, the shared maps would keep the disposed widget and its listeners
	 * reachable, because the maps are keyed by the widget itself.
	 */
	public void dispose()
	{
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if (gTabSelectorStyleListenersMap != null)
			gTabSelectorStyleListenersMap.remove(this);
		if (gSelectedTabIndexListenersMap != null)
			gSelectedTabIndexListenersMap.remove(this);
		if (gSelectedTabListenersMap != null)
			gSelectedTabListenersMap.remove(this);
		if (gTabBarListenersMap != null)
			gTabBarListenersMap.remove(this);
		if (gTabsListenersMap != null)
			gTabsListenersMap.remove(this);
		if (gReserveSpaceForAllTabsListenersMap != null)
			gReserveSpaceForAllTabsListenersMap.remove(this);
		super.dispose();
	}
	
	public TabContentWidget clone()
	{
		// The cast throws ClassCastException if this instance is not a TabContentWidget. The copy
		// itself is made by ObjectCloner.
		return new ObjectCloner().cloneObject((TabContentWidget) this);
	}
	
	public TabContentWidgetClass<? extends TabContentWidget> getDefinition()
	{
		// All attribute and relationship definitions used below come from this shared class
		// definition. Ownership checks in the setters read it on every call, so a subclass that
		// overrides it changes how style and tab bar values are attached.
		return TabContentWidgetClass.CLASS_DEFINITION;
	}
	
	@Override
	public TabSelectorStyle getTabSelectorStyle()
	{
		assert checkIsObjectManagerThread();
		return mTabSelectorStyle;
	}
	
	@Override
	public OneToOneRelationship<? extends TabSelectorStyle> getTabSelectorStyleRelationship()
	{
		assert checkIsObjectManagerThread();
		// Builds a new wrapper pairing this widget with the relationship definition on each call.
		// Nothing is cached, so two calls return distinct objects.
		return new OneToOneRelationship<TabSelectorStyle>(this,
			getDefinition().getTabSelectorStyleRelationshipDefinition());
	}
	
	@Override
	public void setTabSelectorStyle(ITabSelectorStyle value)
	{
		assert checkIsObjectManagerThread();
		// Type checks run only when assertions are enabled. With assertions off, a value of
		// another ITabSelectorStyle type fails at the cast on the next line with
		// ClassCastException.
		assert StructureWidgetsModule.check(value == null || value instanceof com.drarovan.widget.theme.TabSelectorStyle);
		assert checkIsObjectManagerThread();
		doSetTabSelectorStyle((TabSelectorStyle) value);
	}
	
	protected void doSetTabSelectorStyle(final TabSelectorStyle value)
	{
		assert value == null || value instanceof com.drarovan.widget.theme.TabSelectorStyle;
		assert checkIsObjectManagerThread();
		// Strong ownership decides two things: whether the new style is made a child of this
		// widget, and whether the old style is released afterwards.
		final boolean _isStrong = getDefinition().getTabSelectorStyleRelationshipDefinition()
			.getOwnership() == Ownership.STRONG;
		// Uses equals, so a distinct but equal style causes no change and no event. Examples: null
		// to null is ignored, and null to a style S is a change.
		if ((mTabSelectorStyle == null && value != null)
			|| (mTabSelectorStyle != null && !mTabSelectorStyle.equals(value)))
		{
			final TabSelectorStyle _oldValue = mTabSelectorStyle;
			// The field is set before the hook and the listeners run, so getTabSelectorStyle
			// already returns the new value inside them.
			mTabSelectorStyle = value;
			if (value != null)
			{
				if (_isStrong)
				{
					// The child must get its parent link before descendantAdded reports it, so the
					// parent is known when it is added.
					value.setParentRelationship(getDefinition().getTabSelectorStyleRelationshipDefinition(), this);
					descendantAdded(value);
				}
			}
			// The hook receives the old value. The new value can be read from the field.
			tabSelectorStyleChanged(_oldValue);
			if (gTabSelectorStyleListenersMap != null)
			{
				final ValueChangedEventListenerList<TabSelectorStyle> _listeners = gTabSelectorStyleListenersMap
					.get(this);
				if (_listeners != null)
				{
					final OneToOneRelationship _relationship = new OneToOneRelationship(this,
						getDefinition().getTabSelectorStyleRelationshipDefinition());
					// Listeners get the relationship as the event source, plus the new value and
					// the old value in that order.
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old style is detached only after listeners have run, so they still see it
			// attached to this widget.
			if (_oldValue != null)
			{
				if (_isStrong)
					_oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	/**
	 * Empty hook for subclasses. It runs after the field is updated and before any listener is
	 * notified.
	 */
	protected void tabSelectorStyleChanged(final TabSelectorStyle oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addTabSelectorStyleListener(final EventListener<? super ValueChangedEvent<ITabSelectorStyle>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		// The map is static and shared by every instance, and it is created only when the first
		// listener of this kind is registered.
		if (gTabSelectorStyleListenersMap == null)
			gTabSelectorStyleListenersMap = new HashMap<TabContentWidgetBase, ValueChangedEventListenerList<TabSelectorStyle>>();
		ValueChangedEventListenerList<TabSelectorStyle> _listeners = gTabSelectorStyleListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<TabSelectorStyle>();
			gTabSelectorStyleListenersMap.put(this, _listeners);
		}
		// The raw cast bridges the listener's ITabSelectorStyle event type and the list's
		// TabSelectorStyle type.
		_listeners.addListener((EventListener) listener);
	}
	
	@Override
	public void removeTabSelectorStyleListener(
		final EventListener<? super ValueChangedEvent<ITabSelectorStyle>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gTabSelectorStyleListenersMap != null);
		// Returns quietly when no listener of this kind has ever been registered. With assertions
		// enabled, this case is flagged by the line above.
		if (gTabSelectorStyleListenersMap == null)
			return;
		final ValueChangedEventListenerList<TabSelectorStyle> _listeners = gTabSelectorStyleListenersMap.get(this);
		if (_listeners != null)
		{
			_listeners.removeListener((EventListener) listener);
			// Drops this widget's entry once its last listener is gone, so empty lists do not stay
			// in the shared map.
			if (_listeners.getListenerCount() == 0)
				gTabSelectorStyleListenersMap.remove(this);
		}
	}
	
	@Override
	public Int32Attribute getSelectedTabIndexAttribute()
	{
		assert checkIsObjectManagerThread();
		// Creates a new attribute wrapper on each call. doSetSelectedTabIndex uses it as the event
		// source.
		return new Int32Attribute(this, getDefinition().getSelectedTabIndexAttributeDefinition());
	}
	
	@Override
	public int getSelectedTabIndex()
	{
		assert checkIsObjectManagerThread();
		return mSelectedTabIndex;
	}
	
	@Override
	public void setSelectedTabIndex(final int value)
	{
		assert checkIsObjectManagerThread();
		int _validValue = Math.max(value, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		// When the index is bound to an automated value named selected_tab_index, writes go
		// through that value instead of the field.
		final NumericValue _automatedValue = (NumericValue) getAutomatedValue(
			"selected_tab_index");
		if (_automatedValue != null)
		{
			// When the automated value is not settable, the request is dropped and nothing
			// changes.
			if (_automatedValue.isSettable())
				_automatedValue.setIntegerValue(_validValue);
		}
		else
			doSetSelectedTabIndex(_validValue);
	}
	
	protected void doSetSelectedTabIndex(final int value)
	{
		assert StructureWidgetsModule.check(value >= Integer.MIN_VALUE);
		assert StructureWidgetsModule.check(value <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		// Setting the same index again, for example 2 to 2, fires nothing.
		if (value != mSelectedTabIndex)
		{
			final int _oldValue = mSelectedTabIndex;
			mSelectedTabIndex = value;
			selectedTabIndexChanged(_oldValue);
			if (gSelectedTabIndexListenersMap != null)
			{
				final ValueChangedEventListenerList<Integer> _listeners = gSelectedTabIndexListenersMap
					.get(this);
				if (_listeners != null)
				{
					final Int32Attribute _attribute = getSelectedTabIndexAttribute();
					// The new and old ints are boxed to Integer for the event, in the order new
					// then old.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Empty hook called with the previous index after the field changes and before listeners are
	 * notified.
	 */
	protected void selectedTabIndexChanged(final int oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addSelectedTabIndexListener(final EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if (gSelectedTabIndexListenersMap == null)
			gSelectedTabIndexListenersMap = new HashMap<TabContentWidgetBase, ValueChangedEventListenerList<Integer>>();
		ValueChangedEventListenerList<Integer> _listeners = gSelectedTabIndexListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Integer>();
			gSelectedTabIndexListenersMap.put(this, _listeners);
		}
		_listeners.addListener((EventListener) listener);
	}
	
	@Override
	public void removeSelectedTabIndexListener(
		final EventListener<? super ValueChangedEvent<Integer>> listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gSelectedTabIndexListenersMap != null);
		if (gSelectedTabIndexListenersMap == null)
			return;
		final ValueChangedEventListenerList<Integer> _listeners = gSelectedTabIndexListenersMap
			.get(this);
		if (_listeners != null)
		{
			_listeners.removeListener((EventListener) listener);
			if (_listeners.getListenerCount() == 0)
				gSelectedTabIndexListenersMap.remove(this);
		}
	}
	
	protected TabSelectorStyle mTabSelectorStyle;
	/**
	 * Static listener maps are keyed by widget. Each widget's entry is removed in dispose or when
	 * its last listener is removed.
	 */
	private static HashMap<TabContentWidgetBase, ValueChangedEventListenerList<TabSelectorStyle>> gTabSelectorStyleListenersMap;
	private static HashMap<TabContentWidgetBase, ValueChangedEventListenerList<Integer>> gSelectedTabIndexListenersMap;
	/**
	 * The index starts at -1, the same value getTabIndex returns for a tab that is not in the
	 * list.
	 */
	protected int mSelectedTabIndex = -1;
	
	@Override
	public Tab getSelectedTab()
	{
		assert checkIsObjectManagerThread();
		return mSelectedTab;
	}
	
	@Override
	public OneToOneRelationship<? extends Tab> getSelectedTabRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<Tab>(this,
			getDefinition().getSelectedTabRelationshipDefinition());
	}
	
	@Override
	public void setSelectedTab(final ITab value)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(value == null || value instanceof Tab);
		assert checkIsObjectManagerThread();
		doSetSelectedTab((Tab) value);
	}
	
	protected void doSetSelectedTab(final Tab value)
	{
		assert value == null || value instanceof Tab;
		assert checkIsObjectManagerThread();
		// Same change test as for the style: it relies on equals, and null to null is ignored.
		if ((mSelectedTab == null && value != null) || (mSelectedTab != null && !mSelectedTab.equals(value)))
		{
			final Tab _oldValue = mSelectedTab;
			mSelectedTab = value;
			if (value != null)
			{
				// Unlike the style and the tab bar, the selected tab is attached as a child on
				// every change, without checking ownership.
				value.setParentRelationship(getDefinition().getSelectedTabRelationshipDefinition(), this);
				descendantAdded(value);
			}
			selectedTabChanged(_oldValue);
			if (gSelectedTabListenersMap != null)
			{
				final ValueChangedEventListenerList<Tab> _listeners = gSelectedTabListenersMap.get(this);
				if (_listeners != null)
				{
					final OneToOneRelationship _relationship = new OneToOneRelationship(this,
						getDefinition().getSelectedTabRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The previous selected tab always loses its parent link, after listeners have been
			// notified.
			if (_oldValue != null)
			{
				_oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	protected void selectedTabChanged(final Tab oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addSelectedTabListener(final EventListener<? super ValueChangedEvent<ITab>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if (gSelectedTabListenersMap == null)
			gSelectedTabListenersMap = new HashMap<TabContentWidgetBase, ValueChangedEventListenerList<Tab>>();
		ValueChangedEventListenerList<Tab> _listeners = gSelectedTabListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Tab>();
			gSelectedTabListenersMap.put(this, _listeners);
		}
		_listeners.addListener((EventListener) listener);
	}
	
	@Override
	public void removeSelectedTabListener(final EventListener<? super ValueChangedEvent<ITab>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gSelectedTabListenersMap != null);
		if (gSelectedTabListenersMap == null)
			return;
		final ValueChangedEventListenerList<Tab> _listeners = gSelectedTabListenersMap.get(this);
		if (_listeners != null)
		{
			_listeners.removeListener((EventListener) listener);
			if (_listeners.getListenerCount() == 0)
				gSelectedTabListenersMap.remove(this);
		}
	}
	
	protected Tab mSelectedTab;
	private static HashMap<TabContentWidgetBase, ValueChangedEventListenerList<Tab>> gSelectedTabListenersMap;
	
	@Override
	public TabBarWidget getTabBar()
	{
		assert checkIsObjectManagerThread();
		return mTabBar;
	}
	
	@Override
	public OneToOneRelationship<? extends TabBarWidget> getTabBarRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<TabBarWidget>(this,
			getDefinition().getTabBarRelationshipDefinition());
	}
	
	@Override
	public void setTabBar(final ITabBarWidget value)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(value == null || value instanceof TabBarWidget);
		assert checkIsObjectManagerThread();
		doSetTabBar((TabBarWidget) value);
	}
	
	protected void doSetTabBar(final TabBarWidget value)
	{
		assert value == null || value instanceof TabBarWidget;
		assert checkIsObjectManagerThread();
		// Strong ownership controls whether the tab bar is attached as a child and whether the old
		// one is detached.
		final boolean _isStrong = getDefinition().getTabBarRelationshipDefinition().getOwnership() == Ownership.STRONG;
		if ((mTabBar == null && value != null) || (mTabBar != null && !mTabBar.equals(value)))
		{
			final TabBarWidget _oldValue = mTabBar;
			mTabBar = value;
			if (value != null)
			{
				if (_isStrong)
				{
					value.setParentRelationship(getDefinition().getTabBarRelationshipDefinition(), this);
					descendantAdded(value);
				}
			}
			// The hook sees the new tab bar in mTabBar and receives the old one as its argument.
			tabBarChanged(_oldValue);
			if (gTabBarListenersMap != null)
			{
				final ValueChangedEventListenerList<TabBarWidget> _listeners = gTabBarListenersMap.get(this);
				if (_listeners != null)
				{
					final OneToOneRelationship _relationship = new OneToOneRelationship(this,
						getDefinition().getTabBarRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old tab bar is released last, so listeners can still inspect it while it is
			// attached.
			if (_oldValue != null)
			{
				if (_isStrong)
					_oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	protected void tabBarChanged(final TabBarWidget oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addTabBarListener(final EventListener<? super ValueChangedEvent<ITabBarWidget>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if (gTabBarListenersMap == null)
			gTabBarListenersMap = new HashMap<TabContentWidgetBase, ValueChangedEventListenerList<TabBarWidget>>();
		ValueChangedEventListenerList<TabBarWidget> _listeners = gTabBarListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<TabBarWidget>();
			gTabBarListenersMap.put(this, _listeners);
		}
		_listeners.addListener((EventListener) listener);
	}
	
	@Override
	public void removeTabBarListener(final EventListener<? super ValueChangedEvent<ITabBarWidget>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gTabBarListenersMap != null);
		if (gTabBarListenersMap == null)
			return;
		final ValueChangedEventListenerList<TabBarWidget> _listeners = gTabBarListenersMap.get(this);
		if (_listeners != null)
		{
			_listeners.removeListener((EventListener) listener);
			if (_listeners.getListenerCount() == 0)
				gTabBarListenersMap.remove(this);
		}
	}
	
	protected TabBarWidget mTabBar;
	private static HashMap<TabContentWidgetBase, ValueChangedEventListenerList<TabBarWidget>> gTabBarListenersMap;
	
	@Override
	public List<? extends Tab> getTabs()
	{
		assert checkIsObjectManagerThread();
		// Callers get a read-only view of the current list, or an empty list when none exists yet
		// or the tabs were cleared.
		return mTabs == null ? Collections.<Tab> emptyList() : Collections.unmodifiableList(mTabs);
	}
	
	@Override
	public OneToManyRelationship<? extends Tab> getTabsRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToManyRelationship<Tab>(this,
			getDefinition().getTabsRelationshipDefinition());
	}
	
	@Override
	public int getTabCount()
	{
		assert checkIsObjectManagerThread();
		// A missing list counts as zero tabs, so callers never see null.
		return mTabs == null ? 0 : mTabs.size();
	}
	
	@Override
	public Tab getTabAt(final int index)
	{
		// Bounds are only asserted. When assertions are off, an out-of-range index is left to the
		// list to reject.
		assert StructureWidgetsModule.check(index >= 0);
		assert StructureWidgetsModule.check(index < getTabCount());
		assert checkIsObjectManagerThread();
		return mTabs.get(index);
	}
	
	@Override
	public int getTabIndex(final ITab tab)
	{
		assert StructureWidgetsModule.check(tab != null);
		assert StructureWidgetsModule.check(tab instanceof Tab);
		assert checkIsObjectManagerThread();
		// Returns -1 both when no list exists and when the tab is not found by indexOf.
		return mTabs == null ? -1 : mTabs.indexOf(tab);
	}
	
	public void addTab(final Tab tab, final int index)
	{
		assert checkIsObjectManagerThread();
		doAddTab(tab, index);
	}
	
	public final void addTab(final Tab tab)
	{
		assert checkIsObjectManagerThread();
		// Appends at the end. With two tabs, the new one is inserted at index 2.
		addTab(tab, getTabCount());
	}
	
	public void clearTabs()
	{
		assert checkIsObjectManagerThread();
		doClearTabs();
	}
	
	public void removeTab(final Tab tab)
	{
		assert checkIsObjectManagerThread();
		// indexOf finds the first match. doRemoveTab asserts that the tab is present and sits at
		// that index.
		doRemoveTab(tab, mTabs.indexOf(tab));
	}
	
	public void doAddTab(final Tab tab, final int index)
	{
		// This null check throws even with assertions disabled, unlike the checks that follow.
		if (tab == null)
			throw new IllegalArgumentException();
		assert StructureWidgetsModule.check(mTabs == null || !mTabs.contains(tab));
		assert StructureWidgetsModule.check(index >= 0 && index <= getTabCount());
		assert checkIsObjectManagerThread();
		// The list is created lazily on the first add, and after doClearTabs has set it to null.
		if (mTabs == null)
		{
			final int initialSize = 10;
			mTabs = new ArrayList<Tab>(10);
		}
		// Inserting shifts later tabs right. For example, adding T at index 1 to [A, B] gives [A,
		// T, B].
		mTabs.add(index, tab);
		if (gTabsListenersMap != null)
		{
			final ListChangedListenerList<Tab> _listeners = gTabsListenersMap.get(this);
			if (_listeners != null)
			{
				final OneToManyRelationship _relationship = new OneToManyRelationship(this,
					getDefinition().getTabsRelationshipDefinition());
				// Notification comes after insertion, so listeners can read the new tab at the
				// reported index, with a count of 1.
				_listeners.fireInsertedItems(_relationship, index, 1);
			}
		}
	}
	
	protected void doRemoveTab(final Tab tab, final int index)
	{
		assert StructureWidgetsModule.check(tab != null);
		assert StructureWidgetsModule.check(mTabs != null);
		assert StructureWidgetsModule.check(mTabs.contains(tab));
		assert StructureWidgetsModule.check(index >= 0 && index < mTabs.size());
		assert StructureWidgetsModule.check(mTabs.get(index).equals(tab));
		assert checkIsObjectManagerThread();
		if (gTabsListenersMap != null)
		{
			final ListChangedListenerList<Tab> _listeners = gTabsListenersMap.get(this);
			if (_listeners != null)
			{
				final OneToManyRelationship _relationship = new OneToManyRelationship(this,
					getDefinition().getTabsRelationshipDefinition());
				// Listeners are told before the tab is removed, so they can still read it at the
				// reported index.
				_listeners.fireAboutToRemoveItems(_relationship, index, 1);
			}
		}
		mTabs.remove(index);
	}
	
	protected void doClearTabs()
	{
		assert checkIsObjectManagerThread();
		// With no list or an empty list, nothing is removed and no event fires.
		if (mTabs == null || mTabs.isEmpty())
			return;
		if (gTabsListenersMap != null)
		{
			final ListChangedListenerList<Tab> _listeners = gTabsListenersMap.get(this);
			if (_listeners != null)
			{
				final OneToManyRelationship _relationship = new OneToManyRelationship(this,
					getDefinition().getTabsRelationshipDefinition());
				// The whole range is reported in one event. With three tabs, this reports index 0
				// and count 3.
				_listeners.fireAboutToRemoveItems(_relationship, 0, mTabs.size());
			}
		}
		// The list is dropped rather than cleared. The getters treat null as empty, and the next
		// add creates a fresh list.
		mTabs = null;
	}
	
	public void addTabListener(
		final ListChangedListener<? super Tab> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if (gTabsListenersMap == null)
			gTabsListenersMap = new HashMap<TabContentWidgetBase, ListChangedListenerList<Tab>>();
		ListChangedListenerList<Tab> _listeners = gTabsListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ListChangedListenerList<Tab>();
			gTabsListenersMap.put(this, _listeners);
		}
		// The tabs relationship, cast to ListValue, is passed to the listener list together with
		// the listener.
		_listeners.addListChangedListener((ListValue<Tab>) getTabsRelationship(),
			listener);
	}
	
	public void removeTabListener(final ListChangedListener<? super Tab> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gTabsListenersMap != null);
		if (gTabsListenersMap == null)
			return;
		final ListChangedListenerList<Tab> _listeners = gTabsListenersMap.get(this);
		if (_listeners != null)
		{
			_listeners.removeListChangedListener((ListValue<Tab>) getTabsRelationship(), listener);
			// The entry is removed once no list listeners remain for this widget.
			if (!_listeners.hasListeners())
				gTabsListenersMap.remove(this);
		}
	}
	
	protected List<Tab> mTabs;
	private static HashMap<TabContentWidgetBase, ListChangedListenerList<Tab>> gTabsListenersMap;
	
	@Override
	public BoolAttribute getReserveSpaceForAllTabsAttribute()
	{
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getReserveSpaceForAllTabsAttributeDefinition());
	}
	
	@Override
	public boolean getReserveSpaceForAllTabs()
	{
		assert checkIsObjectManagerThread();
		return mReserveSpaceForAllTabs;
	}
	
	@Override
	public void setReserveSpaceForAllTabs(final boolean value)
	{
		assert checkIsObjectManagerThread();
		doSetReserveSpaceForAllTabs(value);
	}
	
	protected void doSetReserveSpaceForAllTabs(final boolean value)
	{
		assert checkIsObjectManagerThread();
		// An unchanged flag fires no event and calls no hook.
		if (value != mReserveSpaceForAllTabs)
		{
			final boolean _oldValue = mReserveSpaceForAllTabs;
			mReserveSpaceForAllTabs = value;
			reserveSpaceForAllTabsChanged(_oldValue);
			if (gReserveSpaceForAllTabsListenersMap != null)
			{
				final ValueChangedEventListenerList<Boolean> _listeners = gReserveSpaceForAllTabsListenersMap
					.get(this);
				if (_listeners != null)
				{
					final BoolAttribute _attribute = getReserveSpaceForAllTabsAttribute();
					// The new and old booleans are boxed for the event, in the order new then old.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	protected void reserveSpaceForAllTabsChanged(final boolean oldValue)
	{
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addReserveSpaceForAllTabsListener(
		final EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if (gReserveSpaceForAllTabsListenersMap == null)
			gReserveSpaceForAllTabsListenersMap = new HashMap<TabContentWidgetBase, ValueChangedEventListenerList<Boolean>>();
		ValueChangedEventListenerList<Boolean> _listeners = gReserveSpaceForAllTabsListenersMap
			.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gReserveSpaceForAllTabsListenersMap.put(this, _listeners);
		}
		_listeners.addListener((EventListener) listener);
	}
	
	@Override
	public void removeReserveSpaceForAllTabsListener(
		final EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gReserveSpaceForAllTabsListenersMap != null);
		if (gReserveSpaceForAllTabsListenersMap == null)
			return;
		final ValueChangedEventListenerList<Boolean> _listeners = gReserveSpaceForAllTabsListenersMap
			.get(this);
		if (_listeners != null)
		{
			_listeners.removeListener((EventListener) listener);
			if (_listeners.getListenerCount() == 0)
				gReserveSpaceForAllTabsListenersMap.remove(this);
		}
	}
	
	/**
	 * Space for all tabs is not reserved until the flag is set.
	 */
	protected boolean mReserveSpaceForAllTabs = false;
	private static HashMap<TabContentWidgetBase, ValueChangedEventListenerList<Boolean>> gReserveSpaceForAllTabsListenersMap;
	
	/**
	 * Adds no checks of its own and defers entirely to the superclass.
	 */
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
}
