/*
 * Keeps the ordered child settings of a settings object in mSettings. The list is created on the
 * first insertion and set back to null when it is cleared, and each child's parent relationship
 * points to this owner. The public add, remove and clear methods hand off to the do methods. Those
 * methods tell the model through aboutToInsertItem or aboutToRemoveItem and notify any list
 * listeners. Listeners are kept in a static map keyed by owner, and an entry is removed when its
 * last listener goes or the owner is disposed.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.settings.iface.ISetting;
import com.drarovan.widget.settings.iface.ISettingsBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class SettingsBase extends ModelObject implements ISettingsBase {

	@Override
	public void dispose() {
		assert SettingsModule.check(!hasBeenDisposed());
		// The static map holds its keys strongly, so the entry is removed here to stop it from
		// keeping a disposed owner reachable.
		if (gSettingsListenersMap != null) {
			gSettingsListenersMap.remove(this);
		}
		super.dispose();
	}

	@Override
	public Settings clone() {
		// The cast throws ClassCastException when this is a SettingsBase subclass other than
		// Settings.
		return new ObjectCloner().cloneObject((Settings) this);
	}

	protected SettingsBase() {
	}

	protected final void initSettingsProperties() {
	}

	@Override
	public SettingsClass<? extends Settings> getDefinition() {
		return SettingsClass.CLASS_DEFINITION;
	}

	@Override
	public List<? extends Setting> getSettings() {
		assert checkIsObjectManagerThread();
		// Returns a read-only view, so callers can change the list only through add and remove,
		// which keep parent links and notifications in step. It is empty when the list was never
		// created or has been cleared.
		return (mSettings == null) ? Collections.<Setting>emptyList() : Collections.unmodifiableList(mSettings);
	}

	@Override
	public OneToManyRelationship<? extends Setting> getSettingsRelationship() {
		assert checkIsObjectManagerThread();
		return new OneToManyRelationship<Setting>(this, getDefinition().getSettingsRelationshipDefinition());
	}

	@Override
	public int getSettingCount() {
		assert checkIsObjectManagerThread();
		return (mSettings == null) ? 0 : mSettings.size();
	}

	@Override
	public Setting getSettingAt(int index) {
		assert SettingsModule.check(index >= 0);
		assert SettingsModule.check(index < getSettingCount());
		assert checkIsObjectManagerThread();
		return mSettings.get(index);
	}

	@Override
	public int getSettingIndex(ISetting descendant) {
		assert SettingsModule.check(descendant != null);
		assert SettingsModule.check(descendant instanceof Setting);
		assert checkIsObjectManagerThread();
		// Returns -1 both when the list was never created and when the setting is not in it.
		return mSettings == null ? -1 : mSettings.indexOf(descendant);
	}

	public void addSetting(final Setting descendant, final int index) {
		assert checkIsObjectManagerThread();
		doAddSetting(descendant, index);
	}

	public final void addSetting(final Setting descendant) {
		assert checkIsObjectManagerThread();
		// Appends at the end: with three settings, the new one goes in at index 3.
		addSetting(descendant, getSettingCount());
	}

	public void clearSettings() {
		assert checkIsObjectManagerThread();
		doClearSettings();
	}

	public void removeSetting(final Setting descendant, final boolean isObjectDeleted) {
		assert checkIsObjectManagerThread();
		// The setting must already be in this collection; indexOf supplies its position for the
		// checks and notifications.
		doRemoveSetting(descendant, mSettings.indexOf(descendant), isObjectDeleted);
	}

	public void doAddSetting(final Setting descendant, final int index) {
		// A null setting is rejected even when assertions are off, unlike the checks below.
		if (descendant == null) {
			throw new IllegalArgumentException();
		}
		
		assert SettingsModule.check((mSettings == null) || (!mSettings.contains(descendant)));
		assert SettingsModule.check(descendant.getParent() == null);
		assert SettingsModule.check(((index >= 0) && (index <= getSettingCount())));
		assert checkIsObjectManagerThread();
		if (mSettings == null) {
			// The list is created at the first insertion, with room for 10 entries.
			final int initialSize = 10;
			mSettings = new ArrayList<Setting>(initialSize);
		}
		
		// The model hook runs before the list changes. The item is then inserted and given this
		// owner as parent, and only after that are the listeners told.
		aboutToInsertItem(getDefinition().getSettingsRelationshipDefinition(), this, descendant, index);
		mSettings.add(index, descendant);
		descendant.setParentRelationship(getDefinition().getSettingsRelationshipDefinition(), this);
		
		descendantAdded(descendant);
		
		if (gSettingsListenersMap != null) {
			@SuppressWarnings("unchecked")
			final ListChangedListenerList<Setting> _listeners
				= gSettingsListenersMap.get(this);
			if (_listeners != null) {
				final OneToManyRelationship<Setting> _relationship
					= new OneToManyRelationship<Setting>(this, getDefinition()
						.getSettingsRelationshipDefinition()
					);
				// Reports one inserted item at the position it was given.
				_listeners.fireInsertedItems(_relationship, index, 1);
			}
		}
	}

	protected void doRemoveSetting(Setting descendant, int index, boolean isObjectDeleted) {
		assert SettingsModule.check(descendant != null);
		assert SettingsModule.check(mSettings != null);
		assert SettingsModule.check(mSettings.contains(descendant));
		assert SettingsModule.check(descendant.getParent() == this);
		assert SettingsModule.check(((index >= 0) && (index < mSettings.size())));
		assert SettingsModule.check(mSettings.get(index).equals(descendant));
		assert checkIsObjectManagerThread();
		
		// Both removal notices are sent before the item leaves the list, so handlers can still
		// read it at index.
		aboutToRemoveItem(getDefinition().getSettingsRelationshipDefinition(), this, descendant, index, isObjectDeleted);
		
		if (gSettingsListenersMap != null) {
			@SuppressWarnings("unchecked")
			final ListChangedListenerList<Setting> _listeners
				= gSettingsListenersMap.get(this);
			if (_listeners != null) {
				final OneToManyRelationship<Setting> _relationship
					= new OneToManyRelationship<Setting>(this, getDefinition()
						.getSettingsRelationshipDefinition()
					);
				_listeners.fireAboutToRemoveItems(_relationship, index, 1);
			}
		}
		
		mSettings.remove(index);
		// The parent link is cleared only after the item has been taken out of the list.
		descendant.setParentRelationship(null, null);
	}

	protected void doClearSettings() {
		assert checkIsObjectManagerThread();
		if (mSettings != null) {
			// An empty but created list fires nothing and stays in place; only a list with items
			// is reset to null.
			if (!mSettings.isEmpty()) {
	
				if (gSettingsListenersMap != null) {
					@SuppressWarnings("unchecked")
					final ListChangedListenerList<Setting> _listeners
						= gSettingsListenersMap.get(this);
					if (_listeners != null) {
						final OneToManyRelationship<Setting> _relationship
							= new OneToManyRelationship<Setting>(this, getDefinition()
								.getSettingsRelationshipDefinition()
							);
						// A single notice covers every item, from index 0 for the whole size.
						_listeners.fireAboutToRemoveItems(_relationship, 0, mSettings.size());
					}
				}
	
				// Each item only loses its parent link here; unlike doRemoveSetting,
				// aboutToRemoveItem is not called for each item.
				for (final Setting _item : mSettings) {
					_item.setParentRelationship(null, null);
				}
				
				// Setting the list to null returns the object to its never-populated state, and
				// the next add creates a new list.
				mSettings = null;
			}
		}
	}

	/**
	 * Null until the first insertion and again after clearSettings empties a list that had items.
	 */
	protected List<Setting> mSettings;

	public void addSettingListener(ListChangedListener<? super Setting> listener) {
		assert SettingsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert SettingsModule.check(!hasBeenDisposed());
		
		// The shared map is created when the first listener is added to any owner.
		if (gSettingsListenersMap == null) {
			gSettingsListenersMap = new HashMap<SettingsBase, ListChangedListenerList<Setting>>();
		}
		
		@SuppressWarnings("unchecked")
		ListChangedListenerList<Setting> _listeners = gSettingsListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ListChangedListenerList<Setting>();
			gSettingsListenersMap.put(this, _listeners);
		}
		
		// Listeners are registered against this owner's settings relationship, which is cast to a
		// ListValue.
		_listeners.addListChangedListener((ListValue<Setting>)getSettingsRelationship(), listener);
	}

	public void removeSettingListener(ListChangedListener<? super Setting> listener) {
		assert SettingsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		
		assert SettingsModule.check(gSettingsListenersMap != null);
		
		if (gSettingsListenersMap != null) {
			@SuppressWarnings("unchecked")
			ListChangedListenerList<Setting> _listeners = gSettingsListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListChangedListener((ListValue<Setting>)getSettingsRelationship(), listener);
				// The entry is dropped once no listeners remain, so later changes skip the
				// notification step for this owner.
				if (!_listeners.hasListeners()) {
					gSettingsListenersMap.remove(this);
				}
			}
		}
	}

	// Settings list listeners, kept outside the objects and keyed by their owner.
	private static HashMap<SettingsBase, ListChangedListenerList<Setting>> gSettingsListenersMap;

}
