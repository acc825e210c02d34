/*
 * Stores two boolean flags, horizontal and vertical expansion usefulness, both false at first.
 * Each setter ignores an unchanged value; otherwise it stores the value, calls a change hook and
 * then notifies listeners. Listeners are held in one static map per flag, keyed by widget, created
 * on first registration and pruned when a list empties or the widget is disposed. Clone and
 * definition are tied to SpaceFillerWidget and SpaceFillerWidgetClass.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.ISpaceFillerWidgetBase;

import java.util.HashMap;

/**
 * A Widget which grows to fill extra space in its container.
 */
public abstract class SpaceFillerWidgetBase extends BorderedCellWidget implements ISpaceFillerWidgetBase {
  protected SpaceFillerWidgetBase() {
  }

  protected final void initSpaceFillerWidgetProperties() {
    // all property initializers have already been performed since this is the point where initialization of subclass
    // attributes starts.
  }

  @Override
  public void dispose() {
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    // Both maps are cleared of this widget so neither keeps a reference to it or its listeners
    // after disposal.
    if (gIsHorizExpansionUsefulListenersMap != null) {
      gIsHorizExpansionUsefulListenersMap.remove(this);
    }

    if (gIsVertExpansionUsefulListenersMap != null) {
      gIsVertExpansionUsefulListenersMap.remove(this);
    }

    super.dispose();
  }

  @Override
  public SpaceFillerWidget clone() {
    // The cast means cloning succeeds only for instances of SpaceFillerWidget.
    return new ObjectCloner().cloneObject((SpaceFillerWidget) this);
  }

  @Override
  public SpaceFillerWidgetClass<? extends SpaceFillerWidget> getDefinition() {
    return SpaceFillerWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public BoolAttribute getIsHorizExpansionUsefulAttribute() {
    assert checkIsObjectManagerThread();
    // A new attribute wrapper is built on each call and also serves as the event source below.
    return new BoolAttribute(this, getDefinition().getIsHorizExpansionUsefulAttributeDefinition());
  }

  @Override
  public boolean isHorizExpansionUseful() {
    assert checkIsObjectManagerThread();
    return mIsHorizExpansionUseful;
  }

  @Override
  public void setIsHorizExpansionUseful(final boolean value) {
    assert checkIsObjectManagerThread();
    doSetIsHorizExpansionUseful(value);
  }

  protected void doSetIsHorizExpansionUseful(final boolean value) {
    assert checkIsObjectManagerThread();

    // Setting the stored value again does nothing, so false to false fires no hook and no
    // listeners.
    if (value != mIsHorizExpansionUseful) {
      final boolean _oldValue = mIsHorizExpansionUseful;
      mIsHorizExpansionUseful = value;
      // The hook runs before listeners; SpaceFillerWidget uses it to invalidate layout before
      // anyone is told.
      isHorizExpansionUsefulChanged(_oldValue);

      if (gIsHorizExpansionUsefulListenersMap != null) {
        final ValueChangedEventListenerList<Boolean> _listeners = gIsHorizExpansionUsefulListenersMap.get(this);

        if (_listeners != null) {
          final BoolAttribute _attribute = getIsHorizExpansionUsefulAttribute();
          // The old value is auto-boxed, so listeners receive Boolean objects for both values.
          _listeners.fireValueChanged(_attribute, Boolean.valueOf(value), _oldValue);
        }
      }
    }
  }

  protected void isHorizExpansionUsefulChanged(final boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addIsHorizExpansionUsefulListener(
    final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    // The map is shared by all space fillers and is created only when the first listener arrives.
    if (gIsHorizExpansionUsefulListenersMap == null) {
      gIsHorizExpansionUsefulListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<Boolean> _listeners = gIsHorizExpansionUsefulListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gIsHorizExpansionUsefulListenersMap.put(this, _listeners);
    }

    // A raw cast bridges the wildcard listener type to the list's Boolean element type.
    _listeners.addListener((EventListener) listener);
  }

  @Override
  public void removeIsHorizExpansionUsefulListener(
    final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    // When assertions are off, a missing map or entry makes removal a no-op.
    assert BaseWidgetsModule.check(gIsHorizExpansionUsefulListenersMap != null);

    if (gIsHorizExpansionUsefulListenersMap != null) {
      final ValueChangedEventListenerList<Boolean> _listeners = gIsHorizExpansionUsefulListenersMap.get(this);

      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);

        // An emptied list is dropped so only widgets with listeners stay in the map.
        if (_listeners.getListenerCount() == 0) {
          gIsHorizExpansionUsefulListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts false, so a new filler claims no useful horizontal expansion until set.
   */
  protected boolean mIsHorizExpansionUseful = false;
  private static HashMap<SpaceFillerWidgetBase, ValueChangedEventListenerList<Boolean>> gIsHorizExpansionUsefulListenersMap;

  @Override
  public BoolAttribute getIsVertExpansionUsefulAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getIsVertExpansionUsefulAttributeDefinition());
  }

  @Override
  public boolean isVertExpansionUseful() {
    assert checkIsObjectManagerThread();
    return mIsVertExpansionUseful;
  }

  @Override
  public void setIsVertExpansionUseful(final boolean value) {
    assert checkIsObjectManagerThread();
    doSetIsVertExpansionUseful(value);
  }

  protected void doSetIsVertExpansionUseful(final boolean value) {
    assert checkIsObjectManagerThread();

    // Same rule as the horizontal flag: an unchanged value returns without hook or events.
    if (value != mIsVertExpansionUseful) {
      final boolean _oldValue = mIsVertExpansionUseful;
      mIsVertExpansionUseful = value;
      // The hook is called before listeners are told.
      isVertExpansionUsefulChanged(_oldValue);

      if (gIsVertExpansionUsefulListenersMap != null) {
        final ValueChangedEventListenerList<Boolean> _listeners = gIsVertExpansionUsefulListenersMap.get(this);

        if (_listeners != null) {
          final BoolAttribute _attribute = getIsVertExpansionUsefulAttribute();
          _listeners.fireValueChanged(_attribute, Boolean.valueOf(value), _oldValue);
        }
      }
    }
  }

  protected void isVertExpansionUsefulChanged(final boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addIsVertExpansionUsefulListener(
    final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    // This map is separate from the horizontal one, so each flag has its own listeners.
    if (gIsVertExpansionUsefulListenersMap == null) {
      gIsVertExpansionUsefulListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<Boolean> _listeners = gIsVertExpansionUsefulListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gIsVertExpansionUsefulListenersMap.put(this, _listeners);
    }

    _listeners.addListener((EventListener) listener);
  }

  @Override
  public void removeIsVertExpansionUsefulListener(
    final EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    // Without assertions, removing when nothing was registered is ignored.
    assert BaseWidgetsModule.check(gIsVertExpansionUsefulListenersMap != null);

    if (gIsVertExpansionUsefulListenersMap != null) {
      final ValueChangedEventListenerList<Boolean> _listeners = gIsVertExpansionUsefulListenersMap.get(this);

      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);

        // The entry is removed once its last listener is gone.
        if (_listeners.getListenerCount() == 0) {
          gIsVertExpansionUsefulListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts false, so the vertical useful maximum stays unset until this flag is turned on.
   */
  protected boolean mIsVertExpansionUseful = false;
  private static HashMap<SpaceFillerWidgetBase, ValueChangedEventListenerList<Boolean>> gIsVertExpansionUsefulListenersMap;

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
