/*
 * Holds an editor's two one-to-one relationships, a toolbar and a content widget, and tells
 * listeners when either changes. Each setter checks the value, then its template method stores it,
 * attaches a strongly owned new value as a child, calls an empty hook for subclasses, fires this
 * editor's listeners, and finally detaches the old value. Listeners live in two static maps keyed
 * by editor; the maps are created on first use and this editor's entries are dropped on dispose.
 * The setters and relationship getters read definitions through getDefinition, which a subclass
 * must override because the version here throws.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.complex.iface.IEditorBase;
import com.drarovan.widget.toolbar.ToolbarWidget;
import com.drarovan.widget.toolbar.iface.IToolbarWidget;

import java.util.HashMap;

public abstract class EditorBase extends CellWidget implements IEditorBase {
	protected EditorBase() {
	}

	protected final void initEditorProperties() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#dispose()
	 */
	@Override
	public void dispose() {
		assert ComplexWidgetsModule.check(!hasBeenDisposed());
		// Drops this editor's listener lists so the static maps stop holding a disposed editor.
		// Either map may still be null if no listener was ever added.
		if (gToolbarListenersMap != null) {
			gToolbarListenersMap.remove(this);
		}
		if (gContentWidgetListenersMap != null) {
			gContentWidgetListenersMap.remove(this);
		}
		super.dispose();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#clone()
	 */
	@Override
	public abstract Editor clone();

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#getDefinition()
	 */
	@Override
	public EditorClass<? extends Editor> getDefinition() {
		// Throws in this class. The setters and relationship getters call it, so a subclass that
		// keeps this version fails with IllegalStateException on its first setToolbar or
		// setContentWidget.
		throw new IllegalStateException();
	}

	/*
	 * toolbar attribute.
	 */
	protected ToolbarWidget mToolbar;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#getToolbar()
	 */
	@Override
	public ToolbarWidget getToolbar() {
		assert checkIsObjectManagerThread();
		return this.mToolbar;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#getToolbarRelationship()
	 */
	@Override
	public OneToOneRelationship<? extends ToolbarWidget> getToolbarRelationship() {
		assert checkIsObjectManagerThread();
		// Builds a new relationship object on every call from this editor and the toolbar
		// relationship definition. The raw constructor means no type argument is checked.
		return new OneToOneRelationship(this,
			getDefinition().getToolbarRelationshipDefinition());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#setToolbar(com.drarovan.widget.
	 * toolbar .iface.IToolbarWidget)
	 */
	@Override
	public void setToolbar(IToolbarWidget value) {
		assert checkIsObjectManagerThread();

		// The type check is an assertion only. With assertions off, a value that is not a
		// ToolbarWidget fails at the cast below with ClassCastException.
		assert ComplexWidgetsModule.check(value == null || value instanceof ToolbarWidget);

		assert checkIsObjectManagerThread();
		doSetToolbar((ToolbarWidget) value);
	}

	/**
	 * Template method for setToolbar()
	 * 
	 * @param value
	 */
	protected void doSetToolbar(ToolbarWidget value) {
		assert value == null || value instanceof ToolbarWidget;
		assert checkIsObjectManagerThread();

		// Ownership is read before the change test, so getDefinition runs even when the value does
		// not change.
		boolean _isStrong = getDefinition().getToolbarRelationshipDefinition()
			.getOwnership() == Ownership.STRONG;

		// Only two cases count as a change: null to non-null, or a current toolbar that does not
		// equal the new value. Setting A over A does nothing and fires nothing, setting null over
		// A detaches A, and setting null over null is skipped.
		if ((this.mToolbar == null && value != null)
			|| (this.mToolbar != null && !this.mToolbar.equals(value))) {
			ToolbarWidget _oldValue = this.mToolbar;

			// The field changes before the hook and listeners run, so both already see the new
			// value through getToolbar.
			this.mToolbar = value;

			// With STRONG ownership, the new toolbar takes this editor as its parent and is
			// reported as a descendant. Under other ownership values, only the reference is
			// stored.
			if (value != null && _isStrong) {
				value.setParentRelationship(getDefinition().getToolbarRelationshipDefinition(),
					this);
				descendantAdded(value);
			}

			this.toolbarChanged(_oldValue);

			if (gToolbarListenersMap != null) {
				final ValueChangedEventListenerList<ToolbarWidget> _listeners = gToolbarListenersMap
					.get(this);
				if (_listeners != null) {
					final OneToOneRelationship<ToolbarWidget> _relationship = new OneToOneRelationship<ToolbarWidget>(
						this, getDefinition().getToolbarRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}

			// The old toolbar keeps its parent link until the hook and listeners have run, and
			// only then is detached.
			if (_oldValue != null && _isStrong) {
				_oldValue.setParentRelationship(null, null);
			}
		}
	}

	/**
	 * Called by the setter when the value of the relation has changed.
	 *
	 * @param oldValue
	 */
	protected void toolbarChanged(ToolbarWidget oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * Toolbar change listeners, kept per editor.
	 */
	private static HashMap<EditorBase, ValueChangedEventListenerList<ToolbarWidget>> gToolbarListenersMap;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#addToolbarListener(com.drarovan.
	 * base. values.EventListener)
	 */
	@Override
	public void addToolbarListener(EventListener<? super ValueChangedEvent<IToolbarWidget>> listener) {
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(!hasBeenDisposed());

		if (gToolbarListenersMap == null) {
			gToolbarListenersMap = new HashMap<EditorBase, ValueChangedEventListenerList<ToolbarWidget>>();
		}
		ValueChangedEventListenerList<ToolbarWidget> _listeners = gToolbarListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<ToolbarWidget>();
			gToolbarListenersMap.put(this, _listeners);
		}
		// The cast through Object puts a listener typed for interface events into a list typed for
		// the concrete class. Generics are erased, so nothing is checked at run time.
		_listeners.addListener((EventListener<? super ValueChangedEvent<ToolbarWidget>>) (Object) listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#removeToolbarListener(com.
	 * drarovan.base. values.EventListener)
	 */
	@Override
	public void removeToolbarListener(
		EventListener<? super ValueChangedEvent<IToolbarWidget>> listener) {
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// The assertion reports a removal before any listener was ever added. With assertions off,
		// the null test below turns that case into a no-op.
		assert ComplexWidgetsModule.check(gToolbarListenersMap != null);

		if (gToolbarListenersMap != null) {
			ValueChangedEventListenerList<ToolbarWidget> _listeners = gToolbarListenersMap
				.get(this);
			if (_listeners != null) {
				_listeners.removeListener(
					(EventListener<? super ValueChangedEvent<ToolbarWidget>>) (Object) listener);
				// Once an editor's last listener goes, its entry is removed, so the map keeps
				// entries only for editors that still have listeners.
				if (_listeners.getListenerCount() == 0) {
					gToolbarListenersMap.remove(this);
				}
			}
		}
	}

	/*
	 * contentWidget attribute.
	 */
	protected Widget mContentWidget;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#getContentWidget()
	 */
	@Override
	public Widget getContentWidget() {
		assert checkIsObjectManagerThread();
		return this.mContentWidget;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#getContentWidgetRelationship()
	 */
	@Override
	public OneToOneRelationship<? extends Widget> getContentWidgetRelationship() {
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship(this,
			getDefinition().getContentWidgetRelationshipDefinition());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#setContentWidget(com.drarovan.
	 * widget.base.iface.IWidget)
	 */
	@Override
	public void setContentWidget(IWidget value) {
		assert checkIsObjectManagerThread();

		assert ComplexWidgetsModule.check(value == null || value instanceof Widget);

		assert checkIsObjectManagerThread();
		// Same pattern as setToolbar: an assertion-only type check, then the cast.
		doSetContentWidget((Widget) value);
	}

	/**
	 * Template method for setContentWidget()
	 * 
	 * @param value
	 */
	protected void doSetContentWidget(Widget value) {
		assert value == null || value instanceof Widget;
		assert checkIsObjectManagerThread();

		boolean _isStrong = getDefinition().getContentWidgetRelationshipDefinition()
			.getOwnership() == Ownership.STRONG;

		// Same change test as for the toolbar: a value equal to the current widget leaves the
		// field, its parent link and the listeners untouched.
		if ((this.mContentWidget == null && value != null)
			|| (this.mContentWidget != null && !this.mContentWidget.equals(value))) {
			Widget _oldValue = this.mContentWidget;

			this.mContentWidget = value;

			if (value != null && _isStrong) {
				value.setParentRelationship(
					getDefinition().getContentWidgetRelationshipDefinition(), this);
				descendantAdded(value);
			}

			this.contentWidgetChanged(_oldValue);

			if (gContentWidgetListenersMap != null) {
				final ValueChangedEventListenerList<Widget> _listeners = gContentWidgetListenersMap
					.get(this);
				if (_listeners != null) {
					final OneToOneRelationship<Widget> _relationship = new OneToOneRelationship<Widget>(
						this, getDefinition().getContentWidgetRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}

			// Detaching the old widget last keeps it attached while the hook and listeners see the
			// change.
			if (_oldValue != null && _isStrong) {
				_oldValue.setParentRelationship(null, null);
			}
		}
	}

	/**
	 * Called by the setter when the value of the relation has changed.
	 *
	 * @param oldValue
	 */
	protected void contentWidgetChanged(Widget oldValue) {
		assert checkIsObjectManagerThread();
	}

	/**
	 * Content widget change listeners, kept per editor.
	 */
	private static HashMap<EditorBase, ValueChangedEventListenerList<Widget>> gContentWidgetListenersMap;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#addContentWidgetListener(com.
	 * drarovan.base .values.EventListener)
	 */
	@Override
	public void addContentWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener) {
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ComplexWidgetsModule.check(!hasBeenDisposed());

		if (gContentWidgetListenersMap == null) {
			gContentWidgetListenersMap = new HashMap<EditorBase, ValueChangedEventListenerList<Widget>>();
		}
		ValueChangedEventListenerList<Widget> _listeners = gContentWidgetListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Widget>();
			gContentWidgetListenersMap.put(this, _listeners);
		}
		_listeners.addListener((EventListener<? super ValueChangedEvent<Widget>>) (Object) listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#removeContentWidgetListener(com
	 * .drarovan.base. values.EventListener)
	 */
	@Override
	public void removeContentWidgetListener(
		EventListener<? super ValueChangedEvent<IWidget>> listener) {
		assert ComplexWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Works like removeToolbarListener: it asserts that a listener was added before, and drops
		// the entry after the last removal.
		assert ComplexWidgetsModule.check(gContentWidgetListenersMap != null);

		if (gContentWidgetListenersMap != null) {
			ValueChangedEventListenerList<Widget> _listeners = gContentWidgetListenersMap
				.get(this);
			if (_listeners != null) {
				_listeners.removeListener(
					(EventListener<? super ValueChangedEvent<Widget>>) (Object) listener);
				if (_listeners.getListenerCount() == 0) {
					gContentWidgetListenersMap.remove(this);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.drarovan.widget.complex.iface.IEditorBase#checkInvariant()
	 */
	@Override
	public void checkInvariant() throws InvariantFailedException {
		// Adds no checks of its own; the toolbar and content widget relationships are not
		// validated here.
		super.checkInvariant();
	}
}
