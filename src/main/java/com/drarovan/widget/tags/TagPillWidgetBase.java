/*
 * Adds a selection flag with change notification to a cell widget. Listeners live in one static
 * map shared by all pill widgets, keyed by widget. The map is created when the first listener is
 * added, and a widget's entry is removed when its last listener goes or when it is disposed. A
 * real change updates the flag, runs the isSelectedChanged hook, then fires listeners with the new
 * and old values.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.tags.iface.ITagPillWidgetBase;

import java.util.HashMap;

public abstract class TagPillWidgetBase extends CellWidget implements ITagPillWidgetBase {
	protected TagPillWidgetBase() {
	}
	protected final void initTagPillWidgetProperties() {
	}
	@Override
	public void dispose() {
		assert TagWidgetsModule.check(!hasBeenDisposed());
		// Dropping the entry keeps the shared map from holding a disposed widget and its
		// listeners.
		if (gIsSelectedListenersMap != null)
		{
			gIsSelectedListenersMap.remove(this);
		}
		super.dispose();
	}
	@Override
	public TagPillWidget clone() {
		// The cast requires every instance to be a TagPillWidget.
		return new ObjectCloner().cloneObject((TagPillWidget)this);
	}
	@Override
	public TagPillWidgetClass<? extends TagPillWidget> getDefinition() {
		return TagPillWidgetClass.CLASS_DEFINITION;
	}
	@Override
	public BoolAttribute getIsSelectedAttribute() {
		assert checkIsObjectManagerThread();
		// A new attribute wrapper is built on every call; nothing is cached.
		return new BoolAttribute(this, getDefinition().getIsSelectedAttributeDefinition());
	}
	@Override
	public boolean isSelected() {
		assert checkIsObjectManagerThread();
		return mIsSelected;
	}
	@Override
	public void setIsSelected( boolean value ) {
		assert checkIsObjectManagerThread();
		doSetIsSelected(value);
	}
	protected void doSetIsSelected( boolean value ) {
		assert checkIsObjectManagerThread();
		// Setting the same value is a no-op: neither the hook nor any listener runs.
		if (value != mIsSelected) {
			boolean oldValue = mIsSelected;
			mIsSelected = value;
			// The hook runs before listeners fire, so a subclass such as TagPillWidget restyles
			// before observers hear of the change.
			isSelectedChanged(oldValue);
		if (gIsSelectedListenersMap != null)
		{
			ValueChangedEventListenerList<Boolean> listenerList = gIsSelectedListenersMap.get(this);
			if (listenerList != null)
			{
				// The attribute object is only built when this widget has listeners.
				BoolAttribute attribute = getIsSelectedAttribute();
				listenerList.fireValueChanged(attribute, value, oldValue);
			}
		}
		}
	}
	protected void isSelectedChanged( boolean theOldValue ) {
		assert checkIsObjectManagerThread();
	}
	@Override
	public void addIsSelectedListener( EventListener<? super ValueChangedEvent<Boolean>> listener ) {
		assert TagWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert TagWidgetsModule.check(!hasBeenDisposed());
		// The shared map is created lazily when any pill widget gets its first listener.
		if (gIsSelectedListenersMap == null)
		{
			gIsSelectedListenersMap = new HashMap<TagPillWidgetBase, ValueChangedEventListenerList<Boolean>>();
		}
		ValueChangedEventListenerList<Boolean> listenerList = gIsSelectedListenersMap.get(this);
		if (listenerList == null)
		{
			listenerList = new ValueChangedEventListenerList<Boolean>();
			gIsSelectedListenersMap.put(this, listenerList);
		}
		listenerList.addListener(listener);
	}
	@Override
	public void removeIsSelectedListener( EventListener<? super ValueChangedEvent<Boolean>> listener ) {
		assert checkIsObjectManagerThread();
		// Removing before any listener was ever added fails this assertion; with assertions off
		// the call does nothing.
		assert TagWidgetsModule.check(gIsSelectedListenersMap != null);
		if (gIsSelectedListenersMap != null)
		{
			ValueChangedEventListenerList<Boolean> listenerList = gIsSelectedListenersMap.get(this);
			if (listenerList != null)
			{
				listenerList.removeListener(listener);
				// The entry is dropped once empty, so the map holds only widgets that currently
				// have listeners.
				if (listenerList.getListenerCount() ==  0)
				{
					gIsSelectedListenersMap.remove(this);
				}
			}
		}
	}
	private static HashMap<TagPillWidgetBase, ValueChangedEventListenerList<Boolean>> gIsSelectedListenersMap;
	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
	/**
	 * Subclasses read this field directly. Writing it directly would skip the hook and the
	 * listener notification that doSetIsSelected performs.
	 */
	protected boolean mIsSelected = false;
}
