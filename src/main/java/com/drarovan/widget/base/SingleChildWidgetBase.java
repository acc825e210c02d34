/*
 * Holds one child widget and changes it through a single path. When the relationship's ownership
 * is STRONG, that path sets the new child's parent link. It then calls a subclass hook, notifies
 * listeners and finally clears the old child's parent link. Listeners sit in a static map keyed by
 * widget instance that all instances share. The map is created on first use, and an entry is
 * dropped when its last listener goes or the widget is disposed. getDefinition throws here, so
 * subclasses must override it before setting the child or asking for the relationship.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.ISingleChildWidgetBase;
import com.drarovan.widget.base.iface.IWidget;

import java.util.HashMap;

/**
 * A Widget which has a single child Widget.
 */
public abstract class SingleChildWidgetBase extends Widget implements ISingleChildWidgetBase {
  protected SingleChildWidgetBase() {
  }

  protected final void initSingleChildWidgetProperties() {
    // all property initializers have already been performed since this is the point where initialization of subclass
    // attributes starts.
  }

  @Override
  public void dispose() {
    // Removing this widget's entry stops the static map from keeping a reference to a disposed
    // widget and its listeners.
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    if (gChildWidgetListenersMap != null) {
      gChildWidgetListenersMap.remove(this);
    }

    super.dispose();
  }

  @Override
  public abstract SingleChildWidget clone();

  @Override
  public SingleChildWidgetClass<? extends SingleChildWidget> getDefinition() {
    // Every concrete subclass has to override this, because doSetChildWidget and
    // getChildWidgetRelationship both call it.
    throw new IllegalStateException(); // defined in subclass.
  }

  @Override
  public Widget getChildWidget() {
    assert checkIsObjectManagerThread();
    return mChildWidget;
  }

  @Override
  public OneToOneRelationship<? extends Widget> getChildWidgetRelationship() {
    assert checkIsObjectManagerThread();

    // A new relationship wrapper is built on each call; nothing is cached.
    return new OneToOneRelationship<>(this, getDefinition().getChildWidgetRelationshipDefinition());
  }

  @Override
  public void setChildWidget(final IWidget value) {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(value == null || value instanceof Widget);
    assert checkIsObjectManagerThread();
    doSetChildWidget((Widget) value);
  }

  protected void doSetChildWidget(final Widget value) {
    assert value == null || value instanceof Widget;
    assert checkIsObjectManagerThread();

    // The ownership is read once per change and decides both whether the new child gets a parent
    // link and whether the old child's link is cleared.
    final boolean _isStrong = getDefinition().getChildWidgetRelationshipDefinition().getOwnership() == Ownership.STRONG;

    // No change is seen when both values are null or when the current child equals the new value.
    // For example, with current child A, setting A does nothing, while setting null fires the hook
    // and listeners.
    if ((mChildWidget == null && value != null) || (mChildWidget != null && !mChildWidget.equals(value))) {
      final Widget _oldValue = mChildWidget;
      mChildWidget = value;

      // The parent link and descendantAdded apply only to strong ownership, but the hook and
      // listeners below run for any ownership.
      if (value != null && _isStrong) {
        value.setParentRelationship(getDefinition().getChildWidgetRelationshipDefinition(), this);
        descendantAdded(value);
      }

      // The hook runs before the listeners, so subclass state is already updated when listeners
      // observe the change.
      childWidgetChanged(_oldValue);

      if (gChildWidgetListenersMap != null) {
        final ValueChangedEventListenerList<Widget> _listeners = gChildWidgetListenersMap.get(this);

        if (_listeners != null) {
          final OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
            getDefinition().getChildWidgetRelationshipDefinition());
          _listeners.fireValueChanged(_relationship, value, _oldValue);
        }
      }

      // The old child is detached last, so during the hook and listener calls it still reports
      // this widget as its parent.
      if (_oldValue != null && _isStrong) {
        _oldValue.setParentRelationship(null, null);
      }
    }
  }

  /**
   * The default hook only checks the thread, and subclasses override it to react to a new child.
   */
  protected void childWidgetChanged(final Widget oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addChildWidgetListener(
    final EventListener<? super ValueChangedEvent<IWidget>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    // The map is created on the first registration by any instance.
    if (gChildWidgetListenersMap == null) {
      gChildWidgetListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<Widget> _listeners = gChildWidgetListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gChildWidgetListenersMap.put(this, _listeners);
    }

    // A raw cast is used because the listener is typed on IWidget while the list holds Widget
    // values.
    _listeners.addListener((EventListener) listener);
  }

  @Override
  public void removeChildWidgetListener(
    final EventListener<? super ValueChangedEvent<IWidget>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // When assertions are off, removing from a missing map or a widget with no entry is silently
    // ignored.
    assert BaseWidgetsModule.check(gChildWidgetListenersMap != null);

    if (gChildWidgetListenersMap != null) {
      final ValueChangedEventListenerList<Widget> _listeners = gChildWidgetListenersMap.get(this);

      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);

        // An empty list is dropped so the map only keeps widgets that still have listeners.
        if (_listeners.getListenerCount() == 0) {
          gChildWidgetListenersMap.remove(this);
        }
      }
    }
  }

  protected Widget mChildWidget;
  /**
   * This map is static and shared by all single-child widgets, with each widget's listeners stored
   * under that widget as key.
   */
  private static HashMap<SingleChildWidgetBase, ValueChangedEventListenerList<Widget>> gChildWidgetListenersMap;

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
