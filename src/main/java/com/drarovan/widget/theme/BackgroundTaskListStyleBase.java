/*
 * Stores a separator color, held as a one-to-one relationship to a ColorStyle, and a separator
 * width, held as an int attribute that defaults to 2, and tells per-object listeners when either
 * one changes. Listeners live in two static maps keyed by the style instance. Each map is created
 * on the first add, and an entry is removed when its list empties or when its object is disposed.
 * Each setter hands off to a doSet method. That method ignores equal values, announces the pending
 * change to the model base class, stores the new value, runs an overridable changed hook, and then
 * fires listeners with the new and old values. initBackgroundTaskListStyleProperties must supply a
 * non-null color before the color is read.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IBackgroundTaskListStyleBase;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

/**
 * clone and getDefinition both refer to BackgroundTaskListStyle, so a concrete instance is
 * expected to be that subclass.
 */
public abstract class BackgroundTaskListStyleBase extends ModelObject implements IBackgroundTaskListStyleBase {
  /**
   * The map is static, so a single map serves every instance: each key is a style object and its
   * value is the listeners registered on it. The field stays null until the first color listener
   * is added.
   */
  private static HashMap<BackgroundTaskListStyleBase, ValueChangedEventListenerList<ColorStyle>>
    gSeparatorColorListenersMap;
  /**
   * Expected to be non-null once initialised, since both initBackgroundTaskListStyleProperties and
   * doSetSeparatorColor assert a non-null color.
   */
  protected ColorStyle mSeparatorColor;
  private static HashMap<BackgroundTaskListStyleBase, ValueChangedEventListenerList<Integer>>
    gSeparatorWidthListenersMap;
  protected BackgroundTaskListStyleBase() {
  }
  /**
   * Stores the color directly, with no change announcement, hook or listener event, so it belongs
   * in construction and not in later edits.
   */
  protected final void initBackgroundTaskListStyleProperties(ColorStyle pSeparatorColor) {
    assert WidgetThemeModule.check(pSeparatorColor != null);
    mSeparatorColor = pSeparatorColor;
  }
  /**
   * Removes this object's listener lists from both static maps, so they no longer hold it as a
   * key, and then disposes the base object; a second dispose fails the assertion.
   */
  @Override
  public void dispose() {
    assert WidgetThemeModule.check(!hasBeenDisposed());
    if (gSeparatorColorListenersMap != null) {
      gSeparatorColorListenersMap.remove(this);
    }
    if (gSeparatorWidthListenersMap != null) {
      gSeparatorWidthListenersMap.remove(this);
    }
    super.dispose();
  }
  /**
   * The copy is delegated to ObjectCloner; the cast throws ClassCastException if this object is
   * not a BackgroundTaskListStyle.
   */
  @Override
  public BackgroundTaskListStyle clone() {
    return new ObjectCloner()
      .cloneObject((BackgroundTaskListStyle) this);
  }
  @Override
  public BackgroundTaskListStyleClass<? extends BackgroundTaskListStyle> getDefinition() {
    return BackgroundTaskListStyleClass.CLASS_DEFINITION;
  }
  @Override
  public ColorStyle getSeparatorColor() {
    assert checkIsObjectManagerThread();
    return mSeparatorColor;
  }
  /**
   * Each call returns a new wrapper pairing this object with the cached relationship definition.
   */
  @Override
  public OneToOneRelationship<? extends ColorStyle>
  getSeparatorColorRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<>(this,
        getDefinition().getSeparatorColorRelationshipDefinition());
  }
  /**
   * Takes the interface type but needs the concrete ColorStyle, because the cast below throws for
   * anything else.
   */
  @Override
  public void setSeparatorColor(IColorStyle pSeparatorColor) {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(pSeparatorColor instanceof ColorStyle);
    assert checkIsObjectManagerThread();
    doSetSeparatorColor((ColorStyle) pSeparatorColor);
  }
  /**
   * Both setSeparatorColor and the class definition's doSetOneToOneRelationshipValue end up here.
   */
  protected void doSetSeparatorColor(ColorStyle pSeparatorColor) {
    assert pSeparatorColor != null;
    assert pSeparatorColor instanceof ColorStyle;
    assert checkIsObjectManagerThread();
    // The definition built in BackgroundTaskListStyleClass uses Ownership.SHARED, so isStrong is
    // false and both parent-relationship branches below are skipped.
    final boolean isStrong = getDefinition()
        .getSeparatorColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
    // Assigning a color that is equal by equals does nothing: it produces no announcement, no hook
    // call and no event.
    if (!pSeparatorColor.equals(mSeparatorColor)) {
      // The announcement is made before the field is written, so the base class still sees the old
      // color in place.
      aboutToChangeOneToOneRelationship(getDefinition()
          .getSeparatorColorRelationshipDefinition(), this, pSeparatorColor,
            false);
      ColorStyle oldValue = mSeparatorColor;
      mSeparatorColor = pSeparatorColor;
      if (pSeparatorColor != null) {
        if (isStrong) {
          pSeparatorColor.setParentRelationship(
              getDefinition().getSeparatorColorRelationshipDefinition(), this);
          descendantAdded(pSeparatorColor);
        }
      }
      // The hook runs after the field is updated and before listeners fire, so an override reads
      // the new value from the field and the old value from the argument.
      separatorColorChanged(oldValue);
      if (gSeparatorColorListenersMap != null) {
        ValueChangedEventListenerList<ColorStyle> listeners = gSeparatorColorListenersMap.get(this);
        if (listeners != null) {
          OneToOneRelationship relationship = new OneToOneRelationship<>(this,
              getDefinition().getSeparatorColorRelationshipDefinition());
          // Listeners receive the relationship wrapper first, then the new color, then the old
          // color.
          listeners.fireValueChanged(relationship, pSeparatorColor, oldValue);
        }
      }
      if (oldValue != null) {
        if (isStrong) {
          // Under strong ownership, the old color is detached only after listeners have run.
          oldValue.setParentRelationship(null, null);
        }
      }
    }
  }
  /**
   * An empty hook for subclasses, called with the previous color.
   */
  protected void separatorColorChanged(ColorStyle oldValue) {
    assert checkIsObjectManagerThread();
  }
  @Override
  public void addSeparatorColorListener(
      EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());
    // The shared map is created on the first registration from any instance.
    if (gSeparatorColorListenersMap == null) {
     gSeparatorColorListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<ColorStyle> listeners = gSeparatorColorListenersMap.get(this);
    if (listeners == null) {
      listeners = new ValueChangedEventListenerList<>();
      gSeparatorColorListenersMap.put(this, listeners);
    }
    // The raw cast lets a listener typed for IColorStyle events join a list that fires ColorStyle
    // events.
    listeners.addListener((EventListener) listener);
  }
  @Override
  public void removeSeparatorColorListener(
      EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gSeparatorColorListenersMap != null);
    // If assertions are off, removing from an object that never had listeners does nothing. A list
    // that becomes empty is dropped, so the map keeps only objects that still have listeners.
    if (gSeparatorColorListenersMap != null) {
      ValueChangedEventListenerList<ColorStyle> listeners = gSeparatorColorListenersMap.get(this);
      if (listeners != null) {
        listeners.removeListener((EventListener) listener);
        if (listeners.getListenerCount() == 0) {
          gSeparatorColorListenersMap.remove(this);
        }
      }
    }
  }
  /**
   * Each call returns a new wrapper, and doSetSeparatorWidth builds one for every event it fires.
   */
  @Override
  public Int32Attribute getSeparatorWidthAttribute() {
    assert checkIsObjectManagerThread();
    return new Int32Attribute(this,
        getDefinition().getSeparatorWidthAttributeDefinition());
  }
  @Override
  public int getSeparatorWidth() {
    assert checkIsObjectManagerThread();
    return mSeparatorWidth;
  }
  @Override
  public void setSeparatorWidth(int pSeparatorWidth) {
    assert checkIsObjectManagerThread();
    // Clamps the value to the range given in the width attribute definition, which here spans the
    // whole int range.
    pSeparatorWidth = Math.max(pSeparatorWidth, Integer.MIN_VALUE);
    pSeparatorWidth = Math.min(pSeparatorWidth, Integer.MAX_VALUE);
    doSetSeparatorWidth(pSeparatorWidth);
  }
  protected void doSetSeparatorWidth(int pSeparatorWidth) {
    assert WidgetThemeModule.check(pSeparatorWidth >= Integer.MIN_VALUE);
    assert WidgetThemeModule.check(pSeparatorWidth <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    // Uses the same order as the color: announce, store, hook, notify. For example, changing width
    // 2 to 4 fires one event with new value 4 and old value 2, and setting 4 again fires nothing.
    if (pSeparatorWidth != mSeparatorWidth) {
      aboutToChangeAttributeValue(getDefinition().getSeparatorWidthAttributeDefinition(),
          this, pSeparatorWidth);
      int oldValue = mSeparatorWidth;
      mSeparatorWidth = pSeparatorWidth;
      separatorWidthChanged(oldValue);
      if (gSeparatorWidthListenersMap != null) {
        ValueChangedEventListenerList<Integer> listeners = gSeparatorWidthListenersMap.get(this);
        if (listeners != null) {
          Int32Attribute attribute = getSeparatorWidthAttribute();
          listeners.fireValueChanged(attribute, pSeparatorWidth, oldValue);
        }
      }
    }
  }
  /**
   * An empty hook for subclasses, called with the previous width.
   */
  protected void separatorWidthChanged(int oldValue) {
    assert checkIsObjectManagerThread();
  }
  @Override
  public void addSeparatorWidthListener(
      EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());
    // The shared width map is also created on first use.
    if (gSeparatorWidthListenersMap == null) {
     gSeparatorWidthListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Integer> listeners = gSeparatorWidthListenersMap.get(this);
    if (listeners == null) {
      listeners = new ValueChangedEventListenerList<>();
      gSeparatorWidthListenersMap.put(this, listeners);
    }
    listeners.addListener(listener);
  }
  @Override
  public void removeSeparatorWidthListener(
      EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gSeparatorWidthListenersMap != null);
    // As with the color, an emptied list is removed so that no empty entry stays keyed by this
    // object.
    if (gSeparatorWidthListenersMap != null) {
      ValueChangedEventListenerList<Integer> listeners = gSeparatorWidthListenersMap.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        if (listeners.getListenerCount() == 0) {
          gSeparatorWidthListenersMap.remove(this);
        }
      }
    }
  }
  /**
   * The default of 2 matches the default in the width attribute definition, and the field holds it
   * from construction before any setter runs.
   */
  protected int mSeparatorWidth = 2;
}
