/*
 * Stores the shortcut-mapping list as a one-to-many child relationship of a model object. The list
 * is created on first add and set back to null by clear. Each add and remove goes through the
 * protected do methods. These tell the model framework before the list changes, set or clear the
 * child's parent link, and notify any list listeners registered for this instance. List listeners
 * are kept in one static map keyed by instance, and the entry is removed on dispose or when an
 * instance's last listener goes. Separately, a mappings-changed event goes first to this object's
 * own listeners and then out as a model signal.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.event.ShortcutMappingsMappingsChangedEvent;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMapping;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappings;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappingsBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract
class ShortcutMappingsBase extends ModelObject implements IShortcutMappingsBase
{
    protected ShortcutMappingsBase()
    {

    }

    protected final void initShortcutMappingsProperties()
    {

    }

    @Override
    public void dispose()
    {
        assert GuiPreferencesModule.check(!hasBeenDisposed());
        if (gShortcutMappingsListenersMap != null)
        {
            gShortcutMappingsListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public abstract ShortcutMappings clone();

    /**
     * The base version always throws, so every add, remove, clear, relationship or signal call
     * that reaches it needs a subclass override.
     */
    @Override
    public ShortcutMappingsClass<? extends ShortcutMappings> getDefinition()
    {
        throw new IllegalStateException();
    }

    @Override
    public List<? extends ShortcutMapping> getShortcutMappings()
    {
        assert checkIsObjectManagerThread();
        // While the list has never been filled, or after a clear, the field is null and an empty
        // list is returned.
        return mShortcutMappings == null ?
                Collections.EMPTY_LIST :
                Collections.unmodifiableList(mShortcutMappings);
    }

    @Override
    public OneToManyRelationship<? extends ShortcutMapping> getShortcutMappingsRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToManyRelationship<>(this,
                getDefinition().getShortcutMappingsRelationshipDefinition());
    }

    @Override
    public int getShortcutMappingCount()
    {
        assert checkIsObjectManagerThread();
        return mShortcutMappings == null ? 0 : mShortcutMappings.size();
    }

    @Override
    public ShortcutMapping getShortcutMappingAt(final int index)
    {
        assert GuiPreferencesModule.check(index >= 0);
        assert GuiPreferencesModule.check(index < getShortcutMappingCount());
        assert checkIsObjectManagerThread();
        return mShortcutMappings.get(index);
    }

    @Override
    public int getShortcutMappingIndex(final IShortcutMapping shortcutMapping)
    {
        assert GuiPreferencesModule.check(shortcutMapping != null);
        assert GuiPreferencesModule.check(shortcutMapping instanceof ShortcutMapping);
        assert checkIsObjectManagerThread();
        // Returns -1 when the list does not exist yet. Otherwise indexOf returns -1 when the
        // mapping is absent.
        return mShortcutMappings == null ? -1 :
                mShortcutMappings.indexOf(shortcutMapping);
    }

    public void addShortcutMapping(final ShortcutMapping shortcutMapping, final int index)
    {
        assert checkIsObjectManagerThread();
        doAddShortcutMapping(shortcutMapping, index);
    }

    /**
     * Appends at the end, because the index passed equals the current count.
     */
    public final void addShortcutMapping(final ShortcutMapping shortcutMapping)
    {
        assert checkIsObjectManagerThread();
        addShortcutMapping(shortcutMapping, getShortcutMappingCount());
    }

    public void clearShortcutMappings()
    {
        assert checkIsObjectManagerThread();
        doClearShortcutMappings();
    }

    public void removeShortcutMapping(final ShortcutMapping shortcutMapping,
            final boolean isDeleting)
    {
        assert checkIsObjectManagerThread();
        // The index is found by searching the list, so the mapping is expected to be a current
        // child.
        doRemoveShortcutMapping(shortcutMapping, mShortcutMappings.indexOf(shortcutMapping),
                isDeleting);
    }

    /**
     * Preconditions: the mapping is not null, is not already in this list, has no parent, and
     * index lies from 0 up to the count inclusive. The framework is told before the insert. Then
     * the child is attached and descendantAdded runs. Only after that are list listeners told that
     * one item was inserted at the index.
     */
    public void doAddShortcutMapping(final ShortcutMapping shortcutMapping, final int index)
    {
        if (shortcutMapping == null)
            throw new IllegalArgumentException();
        assert GuiPreferencesModule.check(mShortcutMappings == null || !mShortcutMappings.contains(shortcutMapping));
        assert GuiPreferencesModule.check(shortcutMapping.getParent() == null);
        assert GuiPreferencesModule.check(index >= 0 && index <= getShortcutMappingCount());
        assert checkIsObjectManagerThread();

        if (mShortcutMappings == null)
        {
            mShortcutMappings = new ArrayList<>(10);
        }
        aboutToInsertItem(getDefinition().getShortcutMappingsRelationshipDefinition(), this,
                shortcutMapping, index);
        mShortcutMappings.add(index, shortcutMapping);
        shortcutMapping
                .setParentRelationship(getDefinition().getShortcutMappingsRelationshipDefinition(),
                        this);
        descendantAdded(shortcutMapping);
        if (gShortcutMappingsListenersMap != null)
        {
            final ListChangedListenerList<ShortcutMapping> listeners =
                    gShortcutMappingsListenersMap.get(this);
            if (listeners != null)
            {
                final OneToManyRelationship relationship = new OneToManyRelationship<>(this,
                        getDefinition().getShortcutMappingsRelationshipDefinition());
                listeners.fireInsertedItems(relationship, index, 1);
            }
        }
    }

    /**
     * Both the framework and the list listeners are notified before the mapping leaves the list,
     * so they can still see it at the given index. The parent link is cleared last. The index must
     * point at this same mapping.
     */
    protected void doRemoveShortcutMapping(final ShortcutMapping shortcutMapping, final int index,
            final boolean isDeleting)
    {
        assert GuiPreferencesModule.check(shortcutMapping != null);
        assert GuiPreferencesModule.check(mShortcutMappings != null);
        assert GuiPreferencesModule.check(mShortcutMappings.contains(shortcutMapping));
        assert GuiPreferencesModule.check(shortcutMapping.getParent() == this);
        assert GuiPreferencesModule.check(index >= 0 && index < mShortcutMappings.size());
        assert GuiPreferencesModule.check(mShortcutMappings.get(index).equals(shortcutMapping));
        assert checkIsObjectManagerThread();

        aboutToRemoveItem(getDefinition().getShortcutMappingsRelationshipDefinition(), this,
                shortcutMapping, index, isDeleting);
        if (gShortcutMappingsListenersMap != null)
        {
            final ListChangedListenerList<ShortcutMapping> listeners =
                    gShortcutMappingsListenersMap.get(this);
            if (listeners != null)
            {
                final OneToManyRelationship relationship = new OneToManyRelationship<>(this,
                        getDefinition().getShortcutMappingsRelationshipDefinition());
                listeners.fireAboutToRemoveItems(relationship, index, 1);
            }
        }
        mShortcutMappings.remove(index);
        shortcutMapping.setParentRelationship(null, null);
    }

    protected void doClearShortcutMappings()
    {
        assert checkIsObjectManagerThread();

        // An empty or missing list is left alone and no notification is sent. Otherwise a single
        // about-to-remove notice covers the range from 0 to the current size, then every child is
        // detached and the list is set back to null.
        if (mShortcutMappings != null && !mShortcutMappings.isEmpty())
        {
            aboutToRemoveAllItems(getDefinition().getShortcutMappingsRelationshipDefinition(),
                    this);
            if (gShortcutMappingsListenersMap != null)
            {
                final ListChangedListenerList<ShortcutMapping> listeners =
                        gShortcutMappingsListenersMap.get(this);
                if (listeners != null)
                {
                    final OneToManyRelationship relationship = new OneToManyRelationship<>(this,
                            getDefinition().getShortcutMappingsRelationshipDefinition());
                    listeners.fireAboutToRemoveItems(relationship, 0, mShortcutMappings.size());
                }
            }
            for (final ShortcutMapping item : mShortcutMappings)
            {
                item.setParentRelationship(null, null);
            }
            mShortcutMappings = null;
        }
    }

    /**
     * Creates the shared map and this instance's listener list when they are first needed.
     */
    public void addShortcutMappingListener(
            final ListChangedListener<? super ShortcutMapping> listener)
    {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        if (gShortcutMappingsListenersMap == null)
            gShortcutMappingsListenersMap = new HashMap<>();

        ListChangedListenerList<ShortcutMapping> listeners =
                gShortcutMappingsListenersMap.get(this);
        if (listeners == null)
        {
            listeners = new ListChangedListenerList<>();
            gShortcutMappingsListenersMap.put(this, listeners);
        }
        listeners.addListChangedListener((ListValue<ShortcutMapping>) getShortcutMappingsRelationship(),
                listener);
    }

    public void removeShortcutMappingListener(
            final ListChangedListener<? super ShortcutMapping> listener)
    {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(gShortcutMappingsListenersMap != null);

        if (gShortcutMappingsListenersMap != null)
        {
            final ListChangedListenerList<ShortcutMapping> listeners =
                    gShortcutMappingsListenersMap.get(this);
            if (listeners != null)
            {
                listeners.removeListChangedListener(
                        (ListValue<ShortcutMapping>) getShortcutMappingsRelationship(), listener);
                // The map entry is dropped once no listeners remain, so the map only holds
                // instances that still have listeners.
                if (!listeners.hasListeners())
                {
                    gShortcutMappingsListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public Signal<ShortcutMappingsMappingsChangedEvent> getMappingsChangedSignal()
    {
        assert checkIsObjectManagerThread();
        // A new Signal object is built on each call.
        return new Signal<>(this, getDefinition().getMappingsChangedOperationDefinition());
    }

    protected void fireMappingsChanged()
    {
        fireMappingsChanged(new ShortcutMappingsMappingsChangedEvent((IShortcutMappings) this));
    }

    /**
     * This object's own listeners are called first, then the model signal is fired.
     */
    protected void fireMappingsChanged(final ShortcutMappingsMappingsChangedEvent event)
    {
        if (mMappingsChangedListeners != null)
            mMappingsChangedListeners.fireEvent(event);

        signalFired(getDefinition().getMappingsChangedOperationDefinition(), this, event);
    }

    @Override
    public void addMappingsChangedListener(
            final EventListener<? super ShortcutMappingsMappingsChangedEvent> listener)
    {
        assert GuiPreferencesModule.check(listener != null);
        if (mMappingsChangedListeners == null)
            mMappingsChangedListeners = new EventListenerList<>();

        mMappingsChangedListeners.addListener(listener);
    }

    /**
     * Expects addMappingsChangedListener to have been called first, because the listener list is
     * created only there.
     */
    @Override
    public void removeMappingsChangedListener(
            final EventListener<? super ShortcutMappingsMappingsChangedEvent> listener)
    {
        assert GuiPreferencesModule.check(listener != null);
        mMappingsChangedListeners.removeListener(listener);
    }

    /**
     * Static and shared by every instance. An entry is removed on dispose or when an instance's
     * last list listener is removed.
     */
    private static HashMap<ShortcutMappingsBase, ListChangedListenerList<ShortcutMapping>> gShortcutMappingsListenersMap;

    /**
     * Null until the first add and set back to null by clear. Accessors treat null as an empty
     * list.
     */
    protected List<ShortcutMapping> mShortcutMappings;

    protected EventListenerList<ShortcutMappingsMappingsChangedEvent> mMappingsChangedListeners;
}
