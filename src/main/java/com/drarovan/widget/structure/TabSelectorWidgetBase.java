/*
 * Holds the three observable properties of a tab selector: the selected flag, the closeable flag
 * and the style relationship. Each setter goes through a doSet method that acts only on a real
 * change: it stores the new value, calls an overridable ...Changed hook with the old value, then
 * fires that property's listeners. Listeners live in static maps keyed by widget instance. Each
 * map is created lazily on the first add, and a widget's entry is dropped when its list empties or
 * the widget is disposed. Every accessor asserts it runs on the object manager thread, and
 * closeTab is left to the subclass.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.structure.iface.ITabSelectorWidgetBase;
import com.drarovan.widget.theme.TabSelectorStyle;
import com.drarovan.widget.theme.iface.ITabSelectorStyle;

import java.util.HashMap;

/**
 * See interface for details.
 */
public abstract class TabSelectorWidgetBase extends CellWidget implements ITabSelectorWidgetBase {
	protected TabSelectorWidgetBase() {
	}

	protected final void initTabSelectorWidgetProperties() {
	}

	@Override
	public void dispose() {
		// The listener maps are static, so each widget's entries must be removed here or the maps
		// would keep disposed widgets and their listeners reachable.
		assert StructureWidgetsModule.check(!hasBeenDisposed());

		// Dispose all attributes and relationships.
		if (gIsSelectedListenersMap != null) {
			gIsSelectedListenersMap.remove(this);
		}
		if (gCloseableListenersMap != null) {
			gCloseableListenersMap.remove(this);
		}
		if (gStyleListenersMap != null) {
			gStyleListenersMap.remove(this);
		}

		super.dispose();
	}

	@Override
	public TabSelectorWidget clone() {
		// Copying is delegated to ObjectCloner; the cast lets it produce the concrete
		// TabSelectorWidget type.
		return new ObjectCloner().cloneObject((TabSelectorWidget)this);
	}

	@Override
	public TabSelectorWidgetClass<? extends TabSelectorWidget> getDefinition() {
		return TabSelectorWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public BoolAttribute getIsSelectedAttribute() {
		assert checkIsObjectManagerThread();
		// Returns a fresh handle describing this property of this widget on every call; the handle
		// is not cached.
		return new BoolAttribute(this, getDefinition().getIsSelectedAttributeDefinition());
	}

	@Override
	public boolean isSelected() {
		assert checkIsObjectManagerThread();
		return mIsSelected;
	}

	@Override
	public void setIsSelected(final boolean value) {
		assert checkIsObjectManagerThread();
		doSetIsSelected(value);
	}

	protected void doSetIsSelected(final boolean value) {
		assert checkIsObjectManagerThread();
		// Setting the current value is a no-op with no hook call and no events; for example, a
		// second setIsSelected(true) in a row does nothing.
		if (value != mIsSelected) {
			final boolean oldValue = mIsSelected;
			// Assigned before the hook runs, so the hook reads the new value through isSelected()
			// and receives the old one as its argument.
			mIsSelected = value;

			// Call isSelectedChanged method.
			isSelectedChanged(oldValue);

			// Call all isSelected listeners.
			if (gIsSelectedListenersMap != null) {
				final ValueChangedEventListenerList<Boolean> listeners = gIsSelectedListenersMap.get(this);
				if (listeners != null) {
					final BoolAttribute attribute = getIsSelectedAttribute();
					// Listeners receive the attribute handle plus the new and old values, after
					// the subclass hook has already reacted.
					listeners.fireValueChanged(attribute, value, oldValue);
				}
			}
		}
	}

	/**
	 * No-op here; TabSelectorWidget overrides it to restyle itself.
	 */
	protected void isSelectedChanged(final boolean oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addIsSelectedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());

		// Create the listener list map, if necessary.
		if (gIsSelectedListenersMap == null) {
			// Created on first use, so no map exists until some widget registers a selection
			// listener.
			gIsSelectedListenersMap = new HashMap<>();
		}

		// Get or create the listener list of this variable attribute.
		ValueChangedEventListenerList<Boolean> listeners = gIsSelectedListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<Boolean>();
			gIsSelectedListenersMap.put(this, listeners);
		}

		// Add listener.
		listeners.addListener(listener);
	}

	@Override
	public void removeIsSelectedListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert checkIsObjectManagerThread();
		// Removing before any listener was ever added trips this assertion; with assertions
		// disabled, the call falls through as a no-op.
		assert StructureWidgetsModule.check(gIsSelectedListenersMap != null);

		// If a listener list map exists.
		if (gIsSelectedListenersMap != null) {
			// Get the listener list and try to remove the given listener.
			final ValueChangedEventListenerList<Boolean> listeners = gIsSelectedListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);

				// If the listener list is empty now, delete it to free memory.
				if (listeners.getListenerCount() == 0) {
					// Dropping empty lists keeps the static map holding only widgets that still
					// have listeners.
					gIsSelectedListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Protected so the subclass can read it directly when picking colors; false by default, so a
	 * new selector starts unselected.
	 */
	protected boolean mIsSelected = false;
	/**
	 * One map shared by all instances, mapping each widget to its own selection listener list.
	 */
	private static HashMap<TabSelectorWidgetBase,ValueChangedEventListenerList<Boolean>> gIsSelectedListenersMap;

	@Override
	public BoolAttribute getCloseableAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getCloseableAttributeDefinition());
	}

	@Override
	public boolean getCloseable() {
		assert checkIsObjectManagerThread();
		return mCloseable;
	}

	@Override
	public void setCloseable(final boolean value) {
		assert checkIsObjectManagerThread();
		doSetCloseable(value);
	}

	protected void doSetCloseable(final boolean value) {
		assert checkIsObjectManagerThread();
		// Same change-only rule as for selection: an unchanged value fires neither the hook nor
		// the listeners.
		if (value != mCloseable) {
			final boolean oldValue = mCloseable;
			mCloseable = value;

			// Call closeableChanged method.
			closeableChanged(oldValue);

			// Call all closeable listeners.
			if (gCloseableListenersMap != null) {
				final ValueChangedEventListenerList<Boolean> listeners = gCloseableListenersMap.get(this);
				if (listeners != null) {
					final BoolAttribute attribute = getCloseableAttribute();
					listeners.fireValueChanged(attribute, value, oldValue);
				}
			}
		}
	}

	/**
	 * No-op here; TabSelectorWidget overrides it to show or hide its close button.
	 */
	protected void closeableChanged(final boolean oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addCloseableListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());

		// Create the listener list map, if necessary.
		if (gCloseableListenersMap == null) {
			gCloseableListenersMap = new HashMap<>();
		}

		// Get or create the listener list of this variable attribute.
		ValueChangedEventListenerList<Boolean> listeners = gCloseableListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<Boolean>();
			gCloseableListenersMap.put(this, listeners);
		}

		// Add listener.
		listeners.addListener(listener);
	}

	@Override
	public void removeCloseableListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gCloseableListenersMap != null);

		// If a listener list map exists.
		if (gCloseableListenersMap != null) {
			// Get the listener list and try to remove the given listener.
			final ValueChangedEventListenerList<Boolean> listeners = gCloseableListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener(listener);

				// If the listener list is empty now, delete it to free memory.
				if (listeners.getListenerCount() == 0) {
					gCloseableListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * False by default, so tabs start without a visible close button.
	 */
	protected boolean mCloseable = false;
	private static HashMap<TabSelectorWidgetBase,ValueChangedEventListenerList<Boolean>> gCloseableListenersMap;

	@Override
	public TabSelectorStyle getStyle() {
		assert checkIsObjectManagerThread();
		// May return null; the subclass override substitutes the theme style in that case.
		return mStyle;
	}

	@Override
	public OneToOneRelationship<? extends TabSelectorStyle> getStyleRelationship() {
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<TabSelectorStyle> (this, getDefinition().getStyleRelationshipDefinition());
	}

	@Override
	public void setStyle(final ITabSelectorStyle value) {
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(value == null || value instanceof TabSelectorStyle);
		assert checkIsObjectManagerThread();
		// A value that is not a TabSelectorStyle would fail at this cast; the preceding assertion
		// reports it earlier when assertions are enabled.
		doSetStyle((TabSelectorStyle) value);
	}

	protected void doSetStyle(final TabSelectorStyle value) {
		assert value == null || value instanceof TabSelectorStyle;
		assert checkIsObjectManagerThread();
		// The relationship definition's ownership decides whether this widget becomes the parent
		// of the style it holds.
		final boolean isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// Counts as a change when going from null to a style, or from a style to anything not
		// equal to it; for example, style to null is a change because equals(null) is false.
		if ((mStyle == null && value != null) || (mStyle != null && !mStyle.equals(value))) {
			final TabSelectorStyle oldValue = mStyle;
			mStyle = value;
			// Under strong ownership the new style is parented to this widget before the hook and
			// listeners run.
			if (value != null && isStrong) {
				value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
				descendantAdded(value);
			}

			// Call styleChanged method.
			styleChanged(oldValue);

			// Call all style listeners.
			if (gStyleListenersMap != null) {
				final ValueChangedEventListenerList<TabSelectorStyle> listeners = gStyleListenersMap.get(this);
				if (listeners != null) {
					final OneToOneRelationship<TabSelectorStyle> relationship =
							new OneToOneRelationship<TabSelectorStyle> (this, getDefinition().getStyleRelationshipDefinition());
					// Style listeners receive a fresh relationship handle plus the new and old
					// style.
					listeners.fireValueChanged(relationship, value, oldValue);
				}
			}

			// If any old value exists, clear its parent.
			if (oldValue != null && isStrong) {
				// The old style is detached only after the hook and listeners ran, so they still
				// see it attached while reacting.
				oldValue.setParentRelationship(null, null);
			}
		}
	}

	protected void styleChanged(final TabSelectorStyle oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addStyleListener(final EventListener<? super ValueChangedEvent<ITabSelectorStyle>> listener) {
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());

		// Create the listener list map, if necessary.
		if (gStyleListenersMap == null) {
			gStyleListenersMap = new HashMap<>();
		}

		// Get or create the listener list of this variable relationship.
		ValueChangedEventListenerList<TabSelectorStyle> listeners = gStyleListenersMap.get(this);
		if (listeners == null) {
			listeners = new ValueChangedEventListenerList<TabSelectorStyle>();
			gStyleListenersMap.put(this, listeners);
		}

		// Add listener.
		listeners.addListener((EventListener) listener);
	}

	@Override
	public void removeStyleListener(final EventListener<? super ValueChangedEvent<ITabSelectorStyle>> listener) {
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gStyleListenersMap != null);

		// If a listener list map exists.
		if (gStyleListenersMap != null) {
			// Get the listener list and try to remove the given listener.
			final ValueChangedEventListenerList<TabSelectorStyle> listeners = gStyleListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener((EventListener) listener);

				// If the listener list is empty now, delete it to free memory.
				if (listeners.getListenerCount() == 0) {
					gStyleListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Null means no explicit style on this widget.
	 */
	protected TabSelectorStyle mStyle;
	private static HashMap<TabSelectorWidgetBase,ValueChangedEventListenerList<TabSelectorStyle>> gStyleListenersMap;

	@Override
	public Operation getCloseTabOperation() {
		assert checkIsObjectManagerThread();
		// Builds a new operation handle on each call; TabSelectorWidget hands one to its close
		// button as the click action.
		return new Operation(this, getDefinition().getCloseTabOperationDefinition());
	}

	@Override
	public abstract void closeTab();

	@Override
	public void checkInvariant() throws InvariantFailedException {
		// Adds no checks of its own beyond those of CellWidget.
		super.checkInvariant();
	}
}
