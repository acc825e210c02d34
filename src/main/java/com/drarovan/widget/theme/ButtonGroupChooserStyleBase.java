/*
 * Holds the shared state of a button-group chooser style: a reference to the push-toggle button
 * style used for its buttons, plus five scalar settings (gap, same-length, hard inner corners,
 * show label, show icon). Every setter routes through a protected doSet method. That method
 * returns early when the value is unchanged. Otherwise it announces the change through
 * aboutToChange..., stores the new value, runs an overridable hook with the old value, then
 * notifies listeners. Listeners live in lazily created static maps, one per property, keyed by
 * style instance; dispose drops this instance's entries from all six maps.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IButtonGroupChooserStyleBase;
import com.drarovan.widget.theme.iface.IPushToggleButtonStyle;

import java.util.HashMap;

/**
 * Abstract because clone and getDefinition cast to or return ButtonGroupChooserStyle, so the
 * concrete style is expected to be that subclass.
 */
public abstract class ButtonGroupChooserStyleBase extends Style implements IButtonGroupChooserStyleBase {

  protected ButtonGroupChooserStyleBase() {
  }

  /**
   * Assigns the fields directly rather than through the doSet methods, so no aboutToChange notice,
   * hook, listener event or parent link to the button style is produced. buttonStyle must be
   * non-null.
   */
  protected final void initButtonGroupChooserStyleProperties(
    PushToggleButtonStyle buttonStyle,
    int gap
  ) {
    assert WidgetThemeModule.check(buttonStyle != null);
    mButtonStyle = buttonStyle;
    mGap = gap;
  }

  /**
   * The instance must not already be disposed. Its listener lists are dropped before the
   * superclass dispose runs.
   */
  @Override
  public void dispose() {
    assert WidgetThemeModule.check(! hasBeenDisposed());
    // The maps are static and shared by all instances, so without these removals a disposed style
    // would stay reachable as a key. The maps themselves stay allocated even when they become
    // empty.
    if (gButtonStyleListenersMap != null) {
      gButtonStyleListenersMap.remove(this);
    }
    if (gGapListenersMap != null) {
      gGapListenersMap.remove(this);
    }
    if (gShouldTryToKeepButtonsSameLengthListenersMap != null) {
      gShouldTryToKeepButtonsSameLengthListenersMap.remove(this);
    }
    if (gShouldInnerButtonsHaveHardCornersListenersMap != null) {
      gShouldInnerButtonsHaveHardCornersListenersMap.remove(this);
    }
    if (gShowLabelListenersMap != null) {
      gShowLabelListenersMap.remove(this);
    }
    if (gShowIconListenersMap != null) {
      gShowIconListenersMap.remove(this);
    }
    super.dispose();
  }

  @Override
  public ButtonGroupChooserStyle clone() {
    // The cast throws ClassCastException if this object is some other subclass of the base; the
    // copy itself is produced by ObjectCloner.
    return new ObjectCloner().cloneObject((ButtonGroupChooserStyle)this);
  }

  @Override
  public ButtonGroupChooserStyleClass<? extends ButtonGroupChooserStyle> getDefinition() {
    // The single class definition supplies every relationship and attribute definition used below,
    // including the ownership that decides parent linking.
    return ButtonGroupChooserStyleClass.CLASS_DEFINITION;
  }  // -- buttonStyle -- //

  @Override
  public PushToggleButtonStyle getButtonStyle() {
    assert checkIsObjectManagerThread();
    return mButtonStyle;
  }

  @Override
  public OneToOneRelationship<? extends PushToggleButtonStyle> getButtonStyleRelationship() {
    assert checkIsObjectManagerThread();
    // Builds a fresh relationship wrapper on each call, tying this style to the button-style
    // relationship definition rather than caching one.
    return new OneToOneRelationship<>(
      this,
      getDefinition().getButtonStyleRelationshipDefinition()
    );
  }

  @Override
  public void setButtonStyle(IPushToggleButtonStyle value) {
    assert checkIsObjectManagerThread();
    {
      // The interface type admits any IPushToggleButtonStyle, but only the concrete
      // PushToggleButtonStyle can be stored. With assertions off, another implementation fails at
      // the cast with ClassCastException. A null passes the cast and fails at value.equals in
      // doSetButtonStyle.
      assert WidgetThemeModule.check(value instanceof PushToggleButtonStyle);
      assert (checkIsObjectManagerThread ());
      doSetButtonStyle((PushToggleButtonStyle)value);
    }
  }

  /**
   * Runs the relationship change in a fixed order: notice, store, adopt the new child, hook,
   * listeners, then detach the old child. Listeners and the hook therefore see the new value
   * installed while the old one still carries its parent link.
   */
  protected void doSetButtonStyle(PushToggleButtonStyle value) {
    assert (value != null);
    assert (value instanceof PushToggleButtonStyle);
    assert (checkIsObjectManagerThread ());
    // Read once so the adopt and detach steps agree on the ownership even though they are far
    // apart.
    boolean isStrong = (getDefinition()).getButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
    // Setting the style already held does nothing: no notice, hook or event. Before initialisation
    // mButtonStyle is null, so equals returns false and the change goes ahead.
    if (! value.equals(mButtonStyle)) {

      // Called before the field changes, so whatever it reaches can still read the current
      // relationship target through this object.
      aboutToChangeOneToOneRelationship(getDefinition().getButtonStyleRelationshipDefinition(), this, value, false);
      PushToggleButtonStyle _oldValue = mButtonStyle;
      mButtonStyle = value;
      // Only under STRONG ownership does this style become the parent of the button style and
      // register it as a descendant; other ownership leaves the child's parent untouched.
      if (value != null && isStrong) {

        value.setParentRelationship(getDefinition().getButtonStyleRelationshipDefinition(), this);
        descendantAdded(value);
      }
      // Subclass hook; it runs after mButtonStyle already holds the new value and receives the
      // previous one.
      buttonStyleChanged(_oldValue);

      if (gButtonStyleListenersMap != null) {
        ValueChangedEventListenerList<PushToggleButtonStyle> listeners = gButtonStyleListenersMap.get(this);
        if (listeners != null) {
          // The relationship wrapper is created only when this instance has listeners, so styles
          // without listeners allocate nothing here.
          OneToOneRelationship rel = new OneToOneRelationship<>(this, getDefinition().getButtonStyleRelationshipDefinition());
          listeners.fireValueChanged(rel, value, _oldValue);
        }
      }

      // Detaching last means the old button style keeps its parent link while listeners inspect
      // it. _oldValue is null on the first assignment through this path, so nothing is detached
      // then.
      if (_oldValue != null && isStrong) {

        _oldValue.setParentRelationship(null, null);
      }
    }
  }

  /**
   * Empty by default; overrides may use oldValue together with mButtonStyle to react to the swap.
   */
  protected void buttonStyleChanged(PushToggleButtonStyle oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addButtonStyleListener(EventListener<? super ValueChangedEvent<IPushToggleButtonStyle>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(! hasBeenDisposed());
    if (gButtonStyleListenersMap == null) {
      gButtonStyleListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<PushToggleButtonStyle> listeners = gButtonStyleListenersMap.get(this);
    if (listeners == null) {
      listeners = new ValueChangedEventListenerList<PushToggleButtonStyle>();
      gButtonStyleListenersMap.put(this, listeners);
    }
    // The double cast through Object bridges the wildcard listener type to the list's concrete
    // type. It is unchecked, but every event carries PushToggleButtonStyle values, which are also
    // IPushToggleButtonStyle, so the listener receives types it accepts.
    listeners.addListener((EventListener<ValueChangedEvent<PushToggleButtonStyle>>)(Object)listener);
  }

  @Override
  public void removeButtonStyleListener(EventListener<? super ValueChangedEvent<IPushToggleButtonStyle>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gButtonStyleListenersMap != null);
    if (gButtonStyleListenersMap != null) {
      ValueChangedEventListenerList<PushToggleButtonStyle> listeners = gButtonStyleListenersMap.get(this);
      if (listeners != null) {
        listeners.removeListener((EventListener<ValueChangedEvent<PushToggleButtonStyle>>)(Object)listener);
        // Dropping the emptied list keeps the static map from holding entries for instances that
        // no longer have listeners.
        if (listeners.getListenerCount() == 0) {
          gButtonStyleListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Shared by all instances; each value is the listener list of one style, so lookups go through
   * get(this).
   */
  private static HashMap<ButtonGroupChooserStyleBase, ValueChangedEventListenerList<PushToggleButtonStyle>> gButtonStyleListenersMap;

  /**
   * Set by initButtonStyleProperties or doSetButtonStyle; the doSet path may link it to this style
   * as a child under strong ownership.
   */
  protected PushToggleButtonStyle mButtonStyle;  // -- gap -- //

  @Override
  public Int32Attribute getGapAttribute() {
    assert checkIsObjectManagerThread();
    // A new attribute wrapper per call, pairing this style with the gap attribute definition.
    return new Int32Attribute(this, getDefinition().getGapAttributeDefinition());
  }

  @Override
  public int getGap() {
    assert checkIsObjectManagerThread();
    return mGap;
  }

  @Override
  public void setGap(int value) {
    assert checkIsObjectManagerThread();
    {
      // The bounds are the full int range, so the clamping leaves every int unchanged; for example
      // -5 stays -5 and Integer.MAX_VALUE stays Integer.MAX_VALUE.
      int adjustedValue = value;
      adjustedValue = Math.max(adjustedValue, Integer.MIN_VALUE);
      adjustedValue = Math.min(adjustedValue, Integer.MAX_VALUE);
      {
        doSetGap(adjustedValue);
      }
    }
  }

  protected void doSetGap(int value) {
    assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
    assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
    assert (checkIsObjectManagerThread ());

    // Only a real change notifies anyone. Setting 4 when the gap is 4 does nothing, while 4 to 6
    // fires one event with new value 6 and old value 4.
    if (value != mGap) {

      aboutToChangeAttributeValue(getDefinition().getGapAttributeDefinition(), this, value);
      int _oldValue = mGap;
      mGap = value;
      gapChanged(_oldValue);

      if (gGapListenersMap != null) {
        ValueChangedEventListenerList<Integer> listeners = gGapListenersMap.get(this);
        if (listeners != null) {
          // The attribute wrapper is built only when listeners exist, and the int values are boxed
          // to Integer for the event.
          Int32Attribute attrib = getGapAttribute();
          listeners.fireValueChanged(attrib, value, _oldValue);
        }
      }
    }
  }

  /**
   * Empty hook run after mGap holds the new value and before listeners fire.
   */
  protected void gapChanged(int oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(! hasBeenDisposed());
    if (gGapListenersMap == null) {
      gGapListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Integer> listeners = gGapListenersMap.get(this);
    if (listeners == null) {
      listeners = new ValueChangedEventListenerList<Integer>();
      gGapListenersMap.put(this, listeners);
    }
    listeners.addListener((EventListener<ValueChangedEvent<Integer>>)(Object)listener);
  }

  /**
   * Same lookup and cleanup as the other remove methods: a missing list is ignored and an emptied
   * list is removed from the map.
   */
  @Override
  public void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gGapListenersMap != null);
    if (gGapListenersMap != null) {
      ValueChangedEventListenerList<Integer> listeners = gGapListenersMap.get(this);
      if (listeners != null) {
        listeners.removeListener((EventListener<ValueChangedEvent<Integer>>)(Object)listener);
        if (listeners.getListenerCount() == 0) {
          gGapListenersMap.remove(this);
        }
      }
    }
  }

  private static HashMap<ButtonGroupChooserStyleBase, ValueChangedEventListenerList<Integer>> gGapListenersMap;

  /**
   * A fresh style starts with no gap until initialisation or a setter supplies one.
   */
  protected int mGap = 0;  // -- shouldTryToKeepButtonsSameLength -- //

  @Override
  public BoolAttribute getShouldTryToKeepButtonsSameLengthAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldTryToKeepButtonsSameLengthAttributeDefinition());
  }

  @Override
  public boolean shouldTryToKeepButtonsSameLength() {
    assert checkIsObjectManagerThread();
    return mShouldTryToKeepButtonsSameLength;
  }

  @Override
  public void setShouldTryToKeepButtonsSameLength(boolean value) {
    assert checkIsObjectManagerThread();
    {
      doSetShouldTryToKeepButtonsSameLength(value);
    }
  }

  /**
   * Same ordering as the gap setter: a value equal to the current one is ignored, otherwise
   * notice, store, hook, then listeners.
   */
  protected void doSetShouldTryToKeepButtonsSameLength(boolean value) {
    assert (checkIsObjectManagerThread ());

    if (value != mShouldTryToKeepButtonsSameLength) {

      aboutToChangeAttributeValue(getDefinition().getShouldTryToKeepButtonsSameLengthAttributeDefinition(), this, value);
      boolean _oldValue = mShouldTryToKeepButtonsSameLength;
      mShouldTryToKeepButtonsSameLength = value;
      shouldTryToKeepButtonsSameLengthChanged(_oldValue);

      if (gShouldTryToKeepButtonsSameLengthListenersMap != null) {
        ValueChangedEventListenerList<Boolean> listeners = gShouldTryToKeepButtonsSameLengthListenersMap.get(this);
        if (listeners != null) {
          BoolAttribute attrib = getShouldTryToKeepButtonsSameLengthAttribute();
          // Listeners get the new value first and the old value second; with the default true, a
          // first change always reports false, true.
          listeners.fireValueChanged(attrib, value, _oldValue);
        }
      }
    }
  }

  /**
   * Empty hook; the field already holds the new value when it runs.
   */
  protected void shouldTryToKeepButtonsSameLengthChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addShouldTryToKeepButtonsSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(! hasBeenDisposed());
    if (gShouldTryToKeepButtonsSameLengthListenersMap == null) {
      gShouldTryToKeepButtonsSameLengthListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> listeners = gShouldTryToKeepButtonsSameLengthListenersMap.get(this);
    if (listeners == null) {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldTryToKeepButtonsSameLengthListenersMap.put(this, listeners);
    }
    // Registering the same listener twice defers to ValueChangedEventListenerList for whether it
    // is stored once or twice.
    listeners.addListener((EventListener<ValueChangedEvent<Boolean>>)(Object)listener);
  }

  @Override
  public void removeShouldTryToKeepButtonsSameLengthListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gShouldTryToKeepButtonsSameLengthListenersMap != null);
    if (gShouldTryToKeepButtonsSameLengthListenersMap != null) {
      ValueChangedEventListenerList<Boolean> listeners = gShouldTryToKeepButtonsSameLengthListenersMap.get(this);
      if (listeners != null) {
        listeners.removeListener((EventListener<ValueChangedEvent<Boolean>>)(Object)listener);
        if (listeners.getListenerCount() == 0) {
          gShouldTryToKeepButtonsSameLengthListenersMap.remove(this);
        }
      }
    }
  }

  private static HashMap<ButtonGroupChooserStyleBase, ValueChangedEventListenerList<Boolean>> gShouldTryToKeepButtonsSameLengthListenersMap;

  /**
   * Starts true, so a new style requests equal button lengths until told otherwise.
   */
  protected boolean mShouldTryToKeepButtonsSameLength = true;  // -- shouldInnerButtonsHaveHardCorners -- //

  @Override
  public BoolAttribute getShouldInnerButtonsHaveHardCornersAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShouldInnerButtonsHaveHardCornersAttributeDefinition());
  }

  @Override
  public boolean shouldInnerButtonsHaveHardCorners() {
    assert checkIsObjectManagerThread();
    return mShouldInnerButtonsHaveHardCorners;
  }

  @Override
  public void setShouldInnerButtonsHaveHardCorners(boolean value) {
    assert checkIsObjectManagerThread();
    {
      doSetShouldInnerButtonsHaveHardCorners(value);
    }
  }

  /**
   * Returns early on an unchanged value; otherwise it notifies, stores, runs the hook and fires
   * listeners, in that order.
   */
  protected void doSetShouldInnerButtonsHaveHardCorners(boolean value) {
    assert (checkIsObjectManagerThread ());

    if (value != mShouldInnerButtonsHaveHardCorners) {

      aboutToChangeAttributeValue(getDefinition().getShouldInnerButtonsHaveHardCornersAttributeDefinition(), this, value);
      boolean _oldValue = mShouldInnerButtonsHaveHardCorners;
      mShouldInnerButtonsHaveHardCorners = value;
      shouldInnerButtonsHaveHardCornersChanged(_oldValue);

      if (gShouldInnerButtonsHaveHardCornersListenersMap != null) {
        ValueChangedEventListenerList<Boolean> listeners = gShouldInnerButtonsHaveHardCornersListenersMap.get(this);
        if (listeners != null) {
          BoolAttribute attrib = getShouldInnerButtonsHaveHardCornersAttribute();
          listeners.fireValueChanged(attrib, value, _oldValue);
        }
      }
    }
  }

  /**
   * Empty hook run after mShouldInnerButtonsHaveHardCorners is updated and before listeners fire.
   */
  protected void shouldInnerButtonsHaveHardCornersChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addShouldInnerButtonsHaveHardCornersListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(! hasBeenDisposed());
    if (gShouldInnerButtonsHaveHardCornersListenersMap == null) {
      gShouldInnerButtonsHaveHardCornersListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> listeners = gShouldInnerButtonsHaveHardCornersListenersMap.get(this);
    if (listeners == null) {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShouldInnerButtonsHaveHardCornersListenersMap.put(this, listeners);
    }
    listeners.addListener((EventListener<ValueChangedEvent<Boolean>>)(Object)listener);
  }

  @Override
  public void removeShouldInnerButtonsHaveHardCornersListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gShouldInnerButtonsHaveHardCornersListenersMap != null);
    if (gShouldInnerButtonsHaveHardCornersListenersMap != null) {
      ValueChangedEventListenerList<Boolean> listeners = gShouldInnerButtonsHaveHardCornersListenersMap.get(this);
      if (listeners != null) {
        listeners.removeListener((EventListener<ValueChangedEvent<Boolean>>)(Object)listener);
        if (listeners.getListenerCount() == 0) {
          gShouldInnerButtonsHaveHardCornersListenersMap.remove(this);
        }
      }
    }
  }

  private static HashMap<ButtonGroupChooserStyleBase, ValueChangedEventListenerList<Boolean>> gShouldInnerButtonsHaveHardCornersListenersMap;

  /**
   * Starts true, as do the two display flags below.
   */
  protected boolean mShouldInnerButtonsHaveHardCorners = true;  // -- showLabel -- //

  @Override
  public BoolAttribute getShowLabelAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShowLabelAttributeDefinition());
  }

  @Override
  public boolean getShowLabel() {
    assert checkIsObjectManagerThread();
    return mShowLabel;
  }

  @Override
  public void setShowLabel(boolean value) {
    assert checkIsObjectManagerThread();
    {
      doSetShowLabel(value);
    }
  }

  /**
   * The change check uses the primitive value, so only a switch between true and false produces a
   * notice and an event.
   */
  protected void doSetShowLabel(boolean value) {
    assert (checkIsObjectManagerThread ());

    if (value != mShowLabel) {

      aboutToChangeAttributeValue(getDefinition().getShowLabelAttributeDefinition(), this, value);
      boolean _oldValue = mShowLabel;
      mShowLabel = value;
      showLabelChanged(_oldValue);

      if (gShowLabelListenersMap != null) {
        ValueChangedEventListenerList<Boolean> listeners = gShowLabelListenersMap.get(this);
        if (listeners != null) {
          BoolAttribute attrib = getShowLabelAttribute();
          listeners.fireValueChanged(attrib, value, _oldValue);
        }
      }
    }
  }

  /**
   * Empty hook run after mShowLabel holds the new value.
   */
  protected void showLabelChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addShowLabelListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(! hasBeenDisposed());
    if (gShowLabelListenersMap == null) {
      gShowLabelListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> listeners = gShowLabelListenersMap.get(this);
    if (listeners == null) {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShowLabelListenersMap.put(this, listeners);
    }
    listeners.addListener((EventListener<ValueChangedEvent<Boolean>>)(Object)listener);
  }

  @Override
  public void removeShowLabelListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gShowLabelListenersMap != null);
    if (gShowLabelListenersMap != null) {
      ValueChangedEventListenerList<Boolean> listeners = gShowLabelListenersMap.get(this);
      if (listeners != null) {
        listeners.removeListener((EventListener<ValueChangedEvent<Boolean>>)(Object)listener);
        if (listeners.getListenerCount() == 0) {
          gShowLabelListenersMap.remove(this);
        }
      }
    }
  }

  private static HashMap<ButtonGroupChooserStyleBase, ValueChangedEventListenerList<Boolean>> gShowLabelListenersMap;

  /**
   * Defaults to showing labels; with mShowIcon also true, a new style shows both.
   */
  protected boolean mShowLabel = true;  // -- showIcon -- //

  @Override
  public BoolAttribute getShowIconAttribute() {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getShowIconAttributeDefinition());
  }

  @Override
  public boolean getShowIcon() {
    assert checkIsObjectManagerThread();
    return mShowIcon;
  }

  @Override
  public void setShowIcon(boolean value) {
    assert checkIsObjectManagerThread();
    {
      doSetShowIcon(value);
    }
  }

  /**
   * Same sequence as the other flags: ignore an unchanged value, otherwise notice, store, hook,
   * then listeners.
   */
  protected void doSetShowIcon(boolean value) {
    assert (checkIsObjectManagerThread ());

    if (value != mShowIcon) {

      aboutToChangeAttributeValue(getDefinition().getShowIconAttributeDefinition(), this, value);
      boolean _oldValue = mShowIcon;
      mShowIcon = value;
      showIconChanged(_oldValue);

      if (gShowIconListenersMap != null) {
        ValueChangedEventListenerList<Boolean> listeners = gShowIconListenersMap.get(this);
        if (listeners != null) {
          // Built only when this instance has listeners, matching the other attribute-backed
          // setters.
          BoolAttribute attrib = getShowIconAttribute();
          listeners.fireValueChanged(attrib, value, _oldValue);
        }
      }
    }
  }

  /**
   * Empty hook run after mShowIcon is updated and before listeners are told.
   */
  protected void showIconChanged(boolean oldValue) {
    assert checkIsObjectManagerThread();
  }

  /**
   * The map is created lazily, so styles that never get a show-icon listener leave it null and the
   * setter skips the lookup.
   */
  @Override
  public void addShowIconListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(! hasBeenDisposed());
    if (gShowIconListenersMap == null) {
      gShowIconListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> listeners = gShowIconListenersMap.get(this);
    if (listeners == null) {
      listeners = new ValueChangedEventListenerList<Boolean>();
      gShowIconListenersMap.put(this, listeners);
    }
    listeners.addListener((EventListener<ValueChangedEvent<Boolean>>)(Object)listener);
  }

  /**
   * Removing the last listener also removes this instance's entry, so dispose then finds nothing
   * left to drop for this property.
   */
  @Override
  public void removeShowIconListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gShowIconListenersMap != null);
    if (gShowIconListenersMap != null) {
      ValueChangedEventListenerList<Boolean> listeners = gShowIconListenersMap.get(this);
      if (listeners != null) {
        listeners.removeListener((EventListener<ValueChangedEvent<Boolean>>)(Object)listener);
        if (listeners.getListenerCount() == 0) {
          gShowIconListenersMap.remove(this);
        }
      }
    }
  }

  private static HashMap<ButtonGroupChooserStyleBase, ValueChangedEventListenerList<Boolean>> gShowIconListenersMap;

  /**
   * Defaults to true until initialisation or setShowIcon changes it.
   */
  protected boolean mShowIcon = true;
}
