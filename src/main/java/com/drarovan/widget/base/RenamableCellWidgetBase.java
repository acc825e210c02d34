/*
 * Holds the state behind renamable cells: three flags that fire change events (rename on
 * double-click, rename on click, multi-line) and a vertical flag fixed at init. Each setter
 * delegates to a do-method that compares, stores, calls an overridable empty hook and then
 * notifies listeners. Listeners are kept in static maps keyed by widget rather than in fields. A
 * map is created the first time any widget adds a listener, and a widget's entry is dropped when
 * its last listener is removed or it is disposed. Most methods assert they run on the
 * object-manager thread, and the maps are plain HashMaps with no locking.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Operation;
import com.drarovan.widget.base.iface.IRenamableCellWidgetBase;

import java.util.HashMap;

public abstract class RenamableCellWidgetBase extends ExpandableCellWidget implements IRenamableCellWidgetBase {

	protected RenamableCellWidgetBase() {
	}

	/**
	 * mIsVertical has no setter; this is the only place it is assigned.
	 */
	protected final void initRenamableCellWidgetProperties(final boolean isVertical) {
		this.mIsVertical = isVertical;
	}

	/**
	 * Clears this widget's entries from all three static maps before the superclass dispose, so
	 * the maps do not keep a disposed widget and its listeners reachable.
	 */
	public void dispose() {
		assert BaseWidgetsModule.check(!hasBeenDisposed());
		if (RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap != null) {
			RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap.remove(this);
		}
		if (RenamableCellWidgetBase.gRenameOnClickListenersMap != null) {
			RenamableCellWidgetBase.gRenameOnClickListenersMap.remove(this);
		}
		if (RenamableCellWidgetBase.gIsMultiLineListenersMap != null) {
			RenamableCellWidgetBase.gIsMultiLineListenersMap.remove(this);
		}
		super.dispose();
	}

	/**
	 * The cast means cloning works only when this object is a RenamableCellWidget.
	 */
	public RenamableCellWidget clone() {
		return new ObjectCloner().cloneObject((RenamableCellWidget) this);
	}

	public RenamableCellWidgetClass<? extends RenamableCellWidget> getDefinition() {
		return RenamableCellWidgetClass.CLASS_DEFINITION;
	}

	public BoolAttribute getRenameOnDoubleclickAttribute() {
		assert checkIsObjectManagerThread();
		// A new BoolAttribute is built on each call; the setter passes it to listeners as the
		// event's attribute.
		return new BoolAttribute(this, getDefinition().getRenameOnDoubleclickAttributeDefinition());
	}

	public boolean getRenameOnDoubleclick() {
		assert checkIsObjectManagerThread();
		return this.mRenameOnDoubleclick;
	}

	public void setRenameOnDoubleclick(boolean value) {
		assert checkIsObjectManagerThread();
		doSetRenameOnDoubleclick(value);
	}

	/**
	 * An unchanged value triggers neither the hook nor listeners. For false to true,
	 * renameOnDoubleclickChanged(false) runs with the field already true, then listeners get
	 * (true, false).
	 */
	protected void doSetRenameOnDoubleclick(final boolean value) {
		assert checkIsObjectManagerThread();
		if (value != this.mRenameOnDoubleclick) {
			final boolean _oldValue = this.mRenameOnDoubleclick;
			this.mRenameOnDoubleclick = value;
			renameOnDoubleclickChanged(_oldValue);
			if (RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap != null) {
				// No entry means no listener has been added for this widget yet.
				ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap.get(this);
				if (_listeners != null) {
					BoolAttribute _attribute = getRenameOnDoubleclickAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for subclasses; it runs before listeners are notified.
	 */
	protected void renameOnDoubleclickChanged(boolean oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * The map is created lazily on the first listener added by any widget; each widget then gets
	 * its own list.
	 */
	public void addRenameOnDoubleclickListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(!hasBeenDisposed());
		if (RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap == null) {
			RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap = new HashMap<RenamableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();
		}
		ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Boolean>();
			RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	public void removeRenameOnDoubleclickListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert checkIsObjectManagerThread();
		// Removing with no map asserts when assertions are on; otherwise it is a no-op.
		assert BaseWidgetsModule.check(RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap != null);
		if (RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap != null) {
			ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				// The entry is dropped once its list is empty, so the map holds only widgets that
				// have listeners.
				if (_listeners.getListenerCount() == 0) {
					RenamableCellWidgetBase.gRenameOnDoubleclickListenersMap.remove(this);
				}
			}
		}
	}

	protected boolean mRenameOnDoubleclick;
	/**
	 * Static, so one map serves every instance; it is null until the first listener is added.
	 */
	private static HashMap<RenamableCellWidgetBase, ValueChangedEventListenerList<Boolean>> gRenameOnDoubleclickListenersMap;
	public BoolAttribute getRenameOnClickAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getRenameOnClickAttributeDefinition());
	}

	public boolean getRenameOnClick() {
		assert checkIsObjectManagerThread();
		return this.mRenameOnClick;
	}

	public void setRenameOnClick(boolean value) {
		assert checkIsObjectManagerThread();
		doSetRenameOnClick(value);
	}

	/**
	 * Same compare, store, hook, notify order as the double-click flag.
	 */
	protected void doSetRenameOnClick(final boolean value) {
		assert checkIsObjectManagerThread();
		if (value != this.mRenameOnClick) {
			final boolean _oldValue = this.mRenameOnClick;
			this.mRenameOnClick = value;
			renameOnClickChanged(_oldValue);
			if (RenamableCellWidgetBase.gRenameOnClickListenersMap != null) {
				ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gRenameOnClickListenersMap.get(this);
				if (_listeners != null) {
					BoolAttribute _attribute = getRenameOnClickAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void renameOnClickChanged(boolean oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * Lazily creates the shared map and this widget's list, as for the double-click flag.
	 */
	public void addRenameOnClickListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(!hasBeenDisposed());
		if (RenamableCellWidgetBase.gRenameOnClickListenersMap == null) {
			RenamableCellWidgetBase.gRenameOnClickListenersMap = new HashMap<RenamableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();
		}
		ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gRenameOnClickListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Boolean>();
			RenamableCellWidgetBase.gRenameOnClickListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Drops this widget's entry when its list becomes empty.
	 */
	public void removeRenameOnClickListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(RenamableCellWidgetBase.gRenameOnClickListenersMap != null);
		if (RenamableCellWidgetBase.gRenameOnClickListenersMap != null) {
			ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gRenameOnClickListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0) {
					RenamableCellWidgetBase.gRenameOnClickListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Read on each press to decide whether a plain click inside the content renames.
	 */
	protected boolean mRenameOnClick;
	private static HashMap<RenamableCellWidgetBase, ValueChangedEventListenerList<Boolean>> gRenameOnClickListenersMap;

	public BoolAttribute getIsVerticalAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getIsVerticalAttributeDefinition());
	}

	/**
	 * Unlike the other getters it has no thread assertion; the value never changes after init.
	 */
	public boolean isVertical() {
		return this.mIsVertical;
	}

	protected boolean mIsVertical;
	public BoolAttribute getIsMultiLineAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getIsMultiLineAttributeDefinition());
	}

	public boolean isMultiLine() {
		assert checkIsObjectManagerThread();
		return this.mIsMultiLine;
	}

	public void setIsMultiLine(boolean value) {
		assert checkIsObjectManagerThread();
		doSetIsMultiLine(value);
	}

	/**
	 * Read each time the rename popup opens, so a change affects the next popup only.
	 */
	protected void doSetIsMultiLine(final boolean value) {
		assert checkIsObjectManagerThread();
		if (value != this.mIsMultiLine) {
			final boolean _oldValue = this.mIsMultiLine;
			this.mIsMultiLine = value;
			isMultiLineChanged(_oldValue);
			if (RenamableCellWidgetBase.gIsMultiLineListenersMap != null) {
				ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gIsMultiLineListenersMap.get(this);
				if (_listeners != null) {
					BoolAttribute _attribute = getIsMultiLineAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void isMultiLineChanged(boolean oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * Same lazy creation of the map and the per-widget list as the other two flags.
	 */
	public void addIsMultiLineListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(!hasBeenDisposed());
		if (RenamableCellWidgetBase.gIsMultiLineListenersMap == null) {
			RenamableCellWidgetBase.gIsMultiLineListenersMap = new HashMap<RenamableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();
		}
		ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gIsMultiLineListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Boolean>();
			RenamableCellWidgetBase.gIsMultiLineListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Removal cleans up this widget's empty entry like the other flags.
	 */
	public void removeIsMultiLineListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(RenamableCellWidgetBase.gIsMultiLineListenersMap != null);
		if (RenamableCellWidgetBase.gIsMultiLineListenersMap != null) {
			ValueChangedEventListenerList<Boolean> _listeners = RenamableCellWidgetBase.gIsMultiLineListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0) {
					RenamableCellWidgetBase.gIsMultiLineListenersMap.remove(this);
				}
			}
		}
	}

	protected boolean mIsMultiLine;
	private static HashMap<RenamableCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIsMultiLineListenersMap;
	/**
	 * Wraps this widget and the rename-popup operation definition in a new Operation on each call.
	 */
	public Operation getShowRenamePopupOperation() {
		assert checkIsObjectManagerThread();
		return new Operation(this, getDefinition().getShowRenamePopupOperationDefinition());
	}

	/**
	 * Implemented by the concrete cell, which opens the editor.
	 */
	public abstract void showRenamePopup();

	/**
	 * Adds no checks of its own beyond the superclass.
	 */
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}

}
