/*
 * Keeps an ordered, lazily created list of shortcut settings objects that belong to this
 * preferences object. Changes to the list are reported two ways: to the model framework through
 * the aboutTo* calls, and to per-object list listeners held in a static map shared by every
 * instance. The public add, remove and clear methods assert the object-manager thread and delegate
 * to do* methods, which the class definition also calls for generic relationship edits. A listener
 * entry is created on first registration and dropped when its last listener goes or the object is
 * disposed.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutPreferencesBase;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutPreferencesSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ShortcutPreferencesBase extends ModelObject implements IShortcutPreferencesBase {
	protected ShortcutPreferencesBase() {
	}

	protected final void initShortcutPreferencesProperties() {
	}

	@Override
	public void dispose() {
		assert GuiPreferencesModule.check(!hasBeenDisposed());

		// The static map would otherwise keep this disposed object reachable as a key, together
		// with its listeners.
		if (gShortcutPreferencesSettingsListenersMap != null)
			gShortcutPreferencesSettingsListenersMap.remove(this);

		super.dispose();
	}

	@Override
	public ShortcutPreferences clone() {
		return new ObjectCloner().cloneObject((ShortcutPreferences) this);
	}

	@Override
	public ShortcutPreferencesClass<? extends ShortcutPreferences> getDefinition() {
		return ShortcutPreferencesClass.CLASS_DEFINITION;
	}

	@Override
	public List<? extends ShortcutPreferencesSettings> getShortcutPreferencesSettings() {
		// Returns a read-only view, or the shared empty list while nothing has been added or after
		// a clear, so callers never see null.
		assert checkIsObjectManagerThread();
		return mShortcutPreferencesSettings == null ? Collections.<ShortcutPreferencesSettings> emptyList()
				: Collections.unmodifiableList(mShortcutPreferencesSettings);
	}

	@Override
	public OneToManyRelationship<? extends ShortcutPreferencesSettings> getShortcutPreferencesSettingsRelationship() {
		assert checkIsObjectManagerThread();
		return new OneToManyRelationship<>(this, getDefinition()
				.getShortcutPreferencesSettingsRelationshipDefinition());
	}

	@Override
	public int getShortcutPreferencesSettingsCount() {
		assert checkIsObjectManagerThread();
		return mShortcutPreferencesSettings == null ? 0 : mShortcutPreferencesSettings.size();
	}

	@Override
	public ShortcutPreferencesSettings getShortcutPreferencesSettingsAt(int index) {
		assert GuiPreferencesModule.check(index >= 0);
		assert GuiPreferencesModule.check(index < getShortcutPreferencesSettingsCount());
		assert checkIsObjectManagerThread();
		// Relies on the asserts. If the list is null because nothing was added, this line throws a
		// NullPointerException rather than returning a value.
		return mShortcutPreferencesSettings.get(index);
	}

	@Override
	public int getShortcutPreferencesSettingsIndex(IShortcutPreferencesSettings shortcutPreferencesSettingsIn) {
		assert GuiPreferencesModule.check(shortcutPreferencesSettingsIn != null);
		assert GuiPreferencesModule.check(shortcutPreferencesSettingsIn instanceof ShortcutPreferencesSettings);
		assert checkIsObjectManagerThread();
		// Returns -1 both when the list was never created and when the item is not in it.
		return mShortcutPreferencesSettings == null ? -1 : mShortcutPreferencesSettings
				.indexOf(shortcutPreferencesSettingsIn);
	}

	public void addShortcutPreferencesSettings(ShortcutPreferencesSettings shortcutPreferencesSettings, int index) {
		assert checkIsObjectManagerThread();
		doAddShortcutPreferencesSettings(shortcutPreferencesSettings, index);
	}

	public final void addShortcutPreferencesSettings(ShortcutPreferencesSettings shortcutPreferencesSettings) {
		assert checkIsObjectManagerThread();
		// Appending means inserting at index count, for example index 0 on an empty list.
		addShortcutPreferencesSettings(shortcutPreferencesSettings, getShortcutPreferencesSettingsCount());
	}

	public void clearShortcutPreferencesSettings() {
		assert checkIsObjectManagerThread();
		doClearShortcutPreferencesSettings();
	}

	public void removeShortcutPreferencesSettings(ShortcutPreferencesSettings shortcutPreferencesSettings,
			boolean isDeleting) {
		assert checkIsObjectManagerThread();
		// If the item is absent, indexOf yields -1, which the asserts in
		// doRemoveShortcutPreferencesSettings reject.
		doRemoveShortcutPreferencesSettings(shortcutPreferencesSettings, mShortcutPreferencesSettings
				.indexOf(shortcutPreferencesSettings), isDeleting);
	}

	/**
	 * Order matters here. The framework is told before the list changes, then the item is inserted
	 * and re-parented, then descendantAdded runs, and list listeners hear about the insertion only
	 * once the item is in place at index.
	 */
	public void doAddShortcutPreferencesSettings(ShortcutPreferencesSettings shortcutPreferencesSettings, int index) {
		// A null item is rejected even with assertions disabled, unlike the other preconditions
		// here.
		if (shortcutPreferencesSettings == null)
			throw new IllegalArgumentException();

		assert GuiPreferencesModule.check(mShortcutPreferencesSettings == null
				|| !mShortcutPreferencesSettings.contains(shortcutPreferencesSettings));
		// An item must be detached from any parent before it is added, so one settings object
		// never sits in two lists.
		assert GuiPreferencesModule.check(shortcutPreferencesSettings.getParent() == null);
		assert GuiPreferencesModule.check(index >= 0 && index <= getShortcutPreferencesSettingsCount());
		assert checkIsObjectManagerThread();

		// The list is created only on the first add, and again after a clear has set it back to
		// null.
		if (mShortcutPreferencesSettings == null)
			mShortcutPreferencesSettings = new ArrayList<ShortcutPreferencesSettings>(10);

		aboutToInsertItem(getDefinition().getShortcutPreferencesSettingsRelationshipDefinition(), this,
				shortcutPreferencesSettings, index);

		mShortcutPreferencesSettings.add(index, shortcutPreferencesSettings);
		shortcutPreferencesSettings.setParentRelationship(
				getDefinition().getShortcutPreferencesSettingsRelationshipDefinition(), this);

		descendantAdded(shortcutPreferencesSettings);

		if (gShortcutPreferencesSettingsListenersMap != null) {
			ListChangedListenerList<ShortcutPreferencesSettings> _listeners = gShortcutPreferencesSettingsListenersMap
					.get(this);
			if (_listeners != null) {
				OneToManyRelationship _relationship = new OneToManyRelationship<>(
						this, getDefinition().getShortcutPreferencesSettingsRelationshipDefinition());
				// Reports one inserted item at the given index.
				_listeners.fireInsertedItems(_relationship, index, 1);
			}
		}
	}

	protected void doRemoveShortcutPreferencesSettings(ShortcutPreferencesSettings shortcutPreferencesSettings,
			int index, boolean isDeleting) {
		assert GuiPreferencesModule.check(shortcutPreferencesSettings != null);
		assert GuiPreferencesModule.check(mShortcutPreferencesSettings != null);
		assert GuiPreferencesModule.check(mShortcutPreferencesSettings.contains(shortcutPreferencesSettings));
		assert GuiPreferencesModule.check(shortcutPreferencesSettings.getParent() == this);
		assert GuiPreferencesModule.check(index >= 0 && index < mShortcutPreferencesSettings.size());
		assert GuiPreferencesModule.check(mShortcutPreferencesSettings.get(index).equals(shortcutPreferencesSettings));
		assert checkIsObjectManagerThread();

		// Both notifications run before the item leaves the list, so observers can still read it
		// at index.
		aboutToRemoveItem(getDefinition().getShortcutPreferencesSettingsRelationshipDefinition(), this,
				shortcutPreferencesSettings, index, isDeleting);

		if (gShortcutPreferencesSettingsListenersMap != null) {
			ListChangedListenerList<ShortcutPreferencesSettings> _listeners = gShortcutPreferencesSettingsListenersMap
					.get(this);
			if (_listeners != null) {
				OneToManyRelationship _relationship = new OneToManyRelationship<>(
						this, getDefinition().getShortcutPreferencesSettingsRelationshipDefinition());
				_listeners.fireAboutToRemoveItems(_relationship, index, 1);
			}
		}

		mShortcutPreferencesSettings.remove(index);
		// Detaches the item only after it is removed, which leaves it free to be added again.
		shortcutPreferencesSettings.setParentRelationship(null, null);
	}

	protected void doClearShortcutPreferencesSettings() {
		assert checkIsObjectManagerThread();
		// Does nothing when the list is null or empty, so no notifications go out for an empty
		// relationship.
		if (mShortcutPreferencesSettings != null && mShortcutPreferencesSettings.isEmpty() == false) {
			aboutToRemoveAllItems(getDefinition().getShortcutPreferencesSettingsRelationshipDefinition(), this);

			if (gShortcutPreferencesSettingsListenersMap != null) {
				ListChangedListenerList<ShortcutPreferencesSettings> _listeners = gShortcutPreferencesSettingsListenersMap
						.get(this);
				if (_listeners != null) {
					OneToManyRelationship _relationship = new OneToManyRelationship<>(
							this, getDefinition().getShortcutPreferencesSettingsRelationshipDefinition());
					// Announces the whole range, from 0 up to the current size, as one removal.
					_listeners.fireAboutToRemoveItems(_relationship, 0, mShortcutPreferencesSettings.size());
				}
			}

			for (ShortcutPreferencesSettings _item : mShortcutPreferencesSettings)
				_item.setParentRelationship(null, null);

			// Drops the list rather than emptying it. Count and getters fall back to their null
			// handling until the next add recreates it.
			mShortcutPreferencesSettings = null;
		}
	}

	public void addShortcutPreferencesSettingsListener(ListChangedListener<? super ShortcutPreferencesSettings> listener) {
		assert GuiPreferencesModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert GuiPreferencesModule.check(!hasBeenDisposed());
		// The shared map and this object's listener list are both created lazily on the first
		// registration.
		if (gShortcutPreferencesSettingsListenersMap == null)
			gShortcutPreferencesSettingsListenersMap = new HashMap<>();
		ListChangedListenerList<ShortcutPreferencesSettings> _listeners = gShortcutPreferencesSettingsListenersMap
				.get(this);
		if (_listeners == null) {
			_listeners = new ListChangedListenerList<>();
			gShortcutPreferencesSettingsListenersMap.put(this, _listeners);
		}
		// Registers the listener against a freshly built relationship view. The same view kind is
		// used on removal, so that the listener list can match the two.
		_listeners.addListChangedListener(
				(ListValue<ShortcutPreferencesSettings>) getShortcutPreferencesSettingsRelationship(), listener);
	}

	public void removeShortcutPreferencesSettingsListener(ListChangedListener<? super ShortcutPreferencesSettings> listener) {
		assert GuiPreferencesModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert GuiPreferencesModule.check(gShortcutPreferencesSettingsListenersMap != null);
		// The assert above only runs with assertions enabled; this return covers the case where it
		// does not.
		if (gShortcutPreferencesSettingsListenersMap == null)
			return;
		ListChangedListenerList<ShortcutPreferencesSettings> _listeners = gShortcutPreferencesSettingsListenersMap
				.get(this);
		if (_listeners != null) {
			_listeners.removeListChangedListener(
					(ListValue<ShortcutPreferencesSettings>) getShortcutPreferencesSettingsRelationship(), listener);
			// Removes the map entry once no listeners remain, so later inserts and removals skip
			// firing for this object.
			if (!_listeners.hasListeners())
				gShortcutPreferencesSettingsListenersMap.remove(this);
		}
	}

	/**
	 * Null until the first add and again after a clear. The class definition's
	 * initOneToManyRelationshipValue may assign it directly.
	 */
	protected List<ShortcutPreferencesSettings> mShortcutPreferencesSettings;
	/**
	 * One map for all instances, keyed by the preferences object. It is null until some listener
	 * is first registered.
	 */
	private static HashMap<ShortcutPreferencesBase, ListChangedListenerList<ShortcutPreferencesSettings>> gShortcutPreferencesSettingsListenersMap;

}
