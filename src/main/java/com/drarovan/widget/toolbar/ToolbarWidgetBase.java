/*
 * Holds a toolbar widget's style reference and tells listeners when it changes. Both the public
 * setStyle and the reflective path in ToolbarWidgetClass end in doSetStyle, which stores the
 * value, runs the styleChanged hook and then fires listeners. Listeners are kept in one static map
 * keyed by widget instead of on each widget. That map is filled by addStyleListener and emptied
 * per widget by removeStyleListener or dispose. Style access is expected on the object manager
 * thread, which the assertions check.
 */
package com.drarovan.widget.toolbar;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.theme.ToolbarStyle;
import com.drarovan.widget.theme.iface.IToolbarStyle;
import com.drarovan.widget.toolbar.iface.IToolbarWidgetBase;

import java.util.HashMap;

public abstract class ToolbarWidgetBase extends CellWidget implements IToolbarWidgetBase {
  // Style listeners per widget, created lazily on the first registration.
  private static HashMap<ToolbarWidgetBase, ValueChangedEventListenerList<ToolbarStyle>>
      gStyleListenersMap;
  /**
   * Written by doSetStyle, or directly by ToolbarWidgetClass.initOneToOneRelationshipValue, which
   * bypasses ownership and listener handling.
   */
  protected ToolbarStyle mStyle;


  protected ToolbarWidgetBase() { }



  protected final void initToolbarWidgetProperties() { }

  @Override
  public void dispose() {
    assert ToolbarWidgetsModule.check(!hasBeenDisposed());
    // Removes this widget's listener list so the static map stops referencing a disposed widget.
    if (gStyleListenersMap != null) {
      gStyleListenersMap.remove(this);
    }

    super.dispose();
  }

  @Override
  public ToolbarWidget clone() {
    return new ObjectCloner().cloneObject((ToolbarWidget) this);
  }

  @Override
  public ToolbarWidgetClass<? extends ToolbarWidget> getDefinition() {
    return ToolbarWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public ToolbarStyle getStyle() {
    assert checkIsObjectManagerThread();
    return mStyle;
  }

  @Override
  public OneToOneRelationship< ? extends ToolbarStyle> getStyleRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this, getDefinition().getStyleRelationshipDefinition());
  }

  @Override
  public void setStyle(IToolbarStyle value) {
    assert checkIsObjectManagerThread();
    assert ToolbarWidgetsModule.check(value == null || (value instanceof ToolbarStyle));
    assert checkIsObjectManagerThread();
    doSetStyle((ToolbarStyle) value);
  }

  /**
   * The change test uses equals, so null to null, or a value equal to the current one, does
   * nothing and fires nothing. For example, with current A and a new B not equal to A, it stores
   * B, runs styleChanged(A) and fires (B, A). A new value is attached before the hook and the
   * listeners run. The old value is detached only after them.
   */
  protected void doSetStyle(ToolbarStyle value) {
    assert value == null || (value instanceof ToolbarStyle);
    assert checkIsObjectManagerThread();
    // ToolbarWidgetClass declares the style definition SHARED, so with that definition both strong
    // branches are skipped.
    boolean isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership()
        == Ownership.STRONG;

    if (((mStyle == null) && (value != null)) ||
        (mStyle != null && (!mStyle.equals(value)))) {
      ToolbarStyle oldValue = mStyle;
      mStyle = value;

      if (value != null) {
        if (isStrong) {
          value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
          descendantAdded(value);
        }
      }

      styleChanged(oldValue);

      if ((gStyleListenersMap != null) && (gStyleListenersMap.size() > 0)) {
        ValueChangedEventListenerList<ToolbarStyle> listenerList =
            gStyleListenersMap.get(this);

        if (listenerList != null) {
          OneToOneRelationship<ToolbarStyle> relationship =
              new OneToOneRelationship<>(this, getDefinition().getStyleRelationshipDefinition());
          listenerList.fireValueChanged(relationship, value, oldValue);
        }
      }

      if (oldValue != null) {
        if (isStrong) {
          oldValue.setParentRelationship(null, null);
        }
      }
    }
  }

  /**
   * Empty hook that runs after mStyle is updated and before listeners fire, so getStyle already
   * returns the new value.
   */
  protected void styleChanged(ToolbarStyle oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addStyleListener(EventListener< ? super ValueChangedEvent<IToolbarStyle>> listener) {
    assert ToolbarWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert ToolbarWidgetsModule.check(!hasBeenDisposed());

    if (gStyleListenersMap == null) {
      gStyleListenersMap =
          new HashMap<ToolbarWidgetBase, ValueChangedEventListenerList<ToolbarStyle>>();
    }

    ValueChangedEventListenerList<ToolbarStyle> listenerList =
        gStyleListenersMap.get(this);

    if (listenerList == null) {
      listenerList = new ValueChangedEventListenerList<>();
      gStyleListenersMap.put(this, listenerList);
    }

    // Raw cast, because the list is typed on ToolbarStyle while callers listen for IToolbarStyle
    // events.
    listenerList.addListener((EventListener) listener);
  }

  @Override
  public void removeStyleListener(
      EventListener< ? super ValueChangedEvent<IToolbarStyle>> listener) {
    assert ToolbarWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Calling this before any listener was ever added trips this assertion. With assertions off it
    // does nothing, as it also does for a widget with no list.
    assert ToolbarWidgetsModule.check(gStyleListenersMap != null);

    if (gStyleListenersMap != null) {
      ValueChangedEventListenerList<ToolbarStyle> listenerList =
          gStyleListenersMap.get(this);

      if (listenerList != null) {
        listenerList.removeListener((EventListener) listener);

        // Dropping emptied lists keeps the map's size equal to the number of widgets with
        // listeners, which doSetStyle's size check uses.
        if (listenerList.getListenerCount() == 0) {
          gStyleListenersMap.remove(this);
        }
      }
    }
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();

  }
}
