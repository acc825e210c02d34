/*
 * Base for a grid container widget that owns one rows object and one columns object and a boolean
 * attribute for whether inner children have hard corners. createChildren builds rows and columns
 * through the abstract factory methods and links each to this widget through its relationship
 * definition from GridLayoutWidgetClass; afterRead does the same only for whichever is still null
 * after reading. Changing the boolean runs the change hook and then notifies listeners held in a
 * static map keyed by widget, and dispose drops this widget's entry from that map.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.structure.iface.IGridLayoutWidgetBase;

import java.io.IOException;
import java.util.HashMap;

public abstract class GridLayoutWidgetBase
	extends
		ContainerWidget implements IGridLayoutWidgetBase
{
	protected GridLayoutWidgetBase()
	{
	}

	protected final void initGridLayoutWidgetProperties()
	{
	}


	/**
	 * Rows and columns are each linked with their own relationship definition, so swapping the two
	 * setParentRelationship calls would attach each object under the wrong relationship.
	 */
	@Override
	protected void createChildren()
	{
		super.createChildren();
		mRows = createRows();
		mColumns = createColumns();
		mRows.setParentRelationship(getDefinition().getRowsRelationshipDefinition(), this);
		mColumns.setParentRelationship(getDefinition().getColumnsRelationshipDefinition(), this);
	}


	protected abstract GridRowsOrColumns createRows();


	protected abstract GridRowsOrColumns createColumns();


	/**
	 * Reading may or may not supply rows and columns; objects that were read are kept, and only a
	 * missing one, for example a null passed to initOneToOneRelationshipValue, gets a fresh object
	 * linked to this widget.
	 */
	@Override
	public void afterRead(final ReadOptions pOptions)
		throws IOException,
			SerializationException
	{
		super.afterRead(pOptions);
		if (mRows == null)
		{
			mRows = createRows();
			mRows.setParentRelationship(getDefinition().getRowsRelationshipDefinition(), this);
		}
		if (mColumns == null)
		{
			mColumns = createColumns();
			mColumns.setParentRelationship(getDefinition().getColumnsRelationshipDefinition(), this);
		}
	}

	/**
	 * The listener entry is removed before super.dispose so the static map no longer holds a
	 * reference to the disposed widget.
	 */
	@Override
	public void dispose()
	{
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if (gInnerChildrenHaveHardCornersListenersMap != null)
		{
			gInnerChildrenHaveHardCornersListenersMap.remove(this);
		}
		super.dispose();
	}

	/**
	 * The cast requires this instance to be a GridLayoutWidget; the cloner is given that concrete
	 * type.
	 */
	@Override
	public GridLayoutWidget clone()
	{
		return new ObjectCloner().cloneObject((GridLayoutWidget) this);
	}

	@Override
	public GridLayoutWidgetClass<? extends GridLayoutWidget> getDefinition()
	{
		
		return GridLayoutWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public GridRowsOrColumns getRows()
	{
		return mRows;
	}

	/**
	 * Each call builds a new relationship wrapper from this widget and the rows definition;
	 * nothing is cached.
	 */
	@Override
	public OneToOneRelationship <? extends GridRowsOrColumns> getRowsRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship <> (this, getDefinition().getRowsRelationshipDefinition());
	}

	@Override
	public GridRowsOrColumns getColumns()
	{
		return mColumns;
	}

	@Override
	public OneToOneRelationship <? extends GridRowsOrColumns> getColumnsRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship <> (this, getDefinition().getColumnsRelationshipDefinition());
	}

	@Override
	public BoolAttribute getInnerChildrenHaveHardCornersAttribute()
	{
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getInnerChildrenHaveHardCornersAttributeDefinition());
	}

	@Override
	public boolean getInnerChildrenHaveHardCorners()
	{
		assert checkIsObjectManagerThread();
		return mInnerChildrenHaveHardCorners;
	}

	@Override
	public void setInnerChildrenHaveHardCorners(final boolean pValue)
	{
		assert checkIsObjectManagerThread();
		doSetInnerChildrenHaveHardCorners(pValue);
	}

	/**
	 * When the value is unchanged nothing happens, so neither the hook nor any listener fires.
	 * Example: the field is false and pValue is true, so the old value false is kept, the field
	 * becomes true, the hook receives false and listeners receive new true and old false.
	 */
	protected void doSetInnerChildrenHaveHardCorners(final boolean pValue)
	{
		assert checkIsObjectManagerThread();
		if (pValue != mInnerChildrenHaveHardCorners)
		{
			final boolean _oldValue = mInnerChildrenHaveHardCorners;
			mInnerChildrenHaveHardCorners = pValue;
			innerChildrenHaveHardCornersChanged(_oldValue);
			// A null map means no listener was ever added to any widget.
			if (gInnerChildrenHaveHardCornersListenersMap != null)
			{
				final ValueChangedEventListenerList <Boolean> _listeners = gInnerChildrenHaveHardCornersListenersMap
					.get(
					this);
				if (_listeners != null)
				{
					final BoolAttribute _attribute = getInnerChildrenHaveHardCornersAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook that runs after the field is updated and before listeners are notified.
	 */
	protected void innerChildrenHaveHardCornersChanged(final boolean pOldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * The shared map and this widget's listener list are created on first use.
	 */
	@Override
	public void addInnerChildrenHaveHardCornersListener(
		final EventListener <? super ValueChangedEvent <Boolean>> pListener)
	{
		assert StructureWidgetsModule.check(pListener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		if (gInnerChildrenHaveHardCornersListenersMap == null)
		{
			gInnerChildrenHaveHardCornersListenersMap =
				new HashMap <GridLayoutWidgetBase, ValueChangedEventListenerList <Boolean>> ();
		}
		ValueChangedEventListenerList <Boolean> _listeners = gInnerChildrenHaveHardCornersListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList <Boolean> ();
			gInnerChildrenHaveHardCornersListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}

	/**
	 * Removing the last listener removes this widget's entry, so the map holds only widgets that
	 * still have listeners; with assertions off, a call before any add does nothing.
	 */
	@Override
	public void removeInnerChildrenHaveHardCornersListener(
		final EventListener <? super ValueChangedEvent <Boolean>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gInnerChildrenHaveHardCornersListenersMap != null);
		if (gInnerChildrenHaveHardCornersListenersMap != null)
		{
			final ValueChangedEventListenerList <Boolean> _listeners = gInnerChildrenHaveHardCornersListenersMap
				.get(
				this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gInnerChildrenHaveHardCornersListenersMap.remove(this);
				}
			}
		}
	}

	@Override
	public void checkInvariant()
		throws InvariantFailedException
	{
		super.checkInvariant();
	}

	protected GridRowsOrColumns mRows;
	protected GridRowsOrColumns mColumns;
	protected boolean mInnerChildrenHaveHardCorners = false;
	/**
	 * One map shared by all instances and keyed by widget; add, remove and change notification
	 * assert they run on the object-manager thread.
	 */
	private static HashMap <GridLayoutWidgetBase, ValueChangedEventListenerList <Boolean>>
		gInnerChildrenHaveHardCornersListenersMap;
}
