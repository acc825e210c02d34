/*
 * Holds eight number-field style slots for a styles object and runs change notification for each
 * one. Every slot follows the same path. A public setter checks the type and calls a protected
 * doSet method. That method announces the change, stores the value, adopts the new style as a
 * child when the relationship is strongly owned, calls an overridable hook, notifies registered
 * listeners and finally detaches the old style. Listener lists live in static maps shared by all
 * instances and keyed by instance, so dispose removes this instance's entries. All access is
 * asserted to happen on the object-manager thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.INumberFieldStyle;
import com.drarovan.widget.theme.iface.INumberFieldStylesBase;

import java.util.HashMap;
import java.util.List;

/**
 * The eight style fields start out null. A subclass sets all of them through
 * initNumberFieldStylesProperties before any getter or setter is used, because the setters compare
 * the incoming value against the current field and the getters return the field as is.
 */
public abstract class NumberFieldStylesBase extends Styles
	implements INumberFieldStylesBase
{
  /**
   * This does no work, so a subclass constructor has to call initNumberFieldStylesProperties
   * itself to give the eight style fields their values.
   */
  protected NumberFieldStylesBase()
  {
  }

  /**
   * Assigns the eight fields directly rather than through the doSet methods. No aboutToChange
   * notice is sent, no parent relationship is set, descendantAdded is not called, and neither
   * hooks nor listeners run, so the initial styles are not adopted as children here. Every
   * argument must be non-null, and each one is checked just before its own assignment.
   */
  protected final void initNumberFieldStylesProperties(
      NumberFieldStyle pNarrowStyle,
      NumberFieldStyle pDisplayStyle,
      NumberFieldStyle pInsideDisplayStyle,
      NumberFieldStyle pFrameOnHoverFrameStyle,
      NumberFieldStyle pInsideHitechDisplayStyle,
      NumberFieldStyle pInsideMonoDisplayStyle,
      NumberFieldStyle pTransportStyle,
      NumberFieldStyle pSmallTransportStyle)
  {
    // WidgetThemeModule.check is wrapped in assert, so these null checks run only when assertions
    // are enabled. Otherwise a null argument is stored without complaint.
    assert WidgetThemeModule.check(pNarrowStyle != null);
    mNarrowStyle = pNarrowStyle;
    assert WidgetThemeModule.check(pDisplayStyle != null);
    mDisplayStyle = pDisplayStyle;
    assert WidgetThemeModule.check(pInsideDisplayStyle != null);
    mInsideDisplayStyle = pInsideDisplayStyle;
    assert WidgetThemeModule.check(pFrameOnHoverFrameStyle != null);
    mFrameOnHoverFrameStyle = pFrameOnHoverFrameStyle;
    assert WidgetThemeModule.check(pInsideHitechDisplayStyle != null);
    mInsideHitechDisplayStyle = pInsideHitechDisplayStyle;
    assert WidgetThemeModule.check(pInsideMonoDisplayStyle != null);
    mInsideMonoDisplayStyle = pInsideMonoDisplayStyle;
    assert WidgetThemeModule.check(pTransportStyle != null);
    mTransportStyle = pTransportStyle;
    assert WidgetThemeModule.check(pSmallTransportStyle != null);
    mSmallTransportStyle = pSmallTransportStyle;
  }

  @Override
  public void dispose()
  {
    // Calling dispose twice is a caller error and is caught only by the assertion. In a second
    // call the removals below would simply find no entries.
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // Each map is static and created lazily by the matching add method, so any of them may still
    // be null if no instance ever registered a listener for that slot. Removing this instance's
    // key drops every listener it registered. Without this step the shared map would keep a strong
    // reference to the disposed object.
    if (gNarrowStyleListenersMap != null)
      gNarrowStyleListenersMap.remove(this);
    if (gDisplayStyleListenersMap != null)
      gDisplayStyleListenersMap.remove(this);
    if (gInsideDisplayStyleListenersMap != null)
      gInsideDisplayStyleListenersMap.remove(this);
    if (gFrameOnHoverFrameStyleListenersMap != null)
      gFrameOnHoverFrameStyleListenersMap.remove(this);
    if (gInsideHitechDisplayStyleListenersMap != null)
      gInsideHitechDisplayStyleListenersMap.remove(this);
    if (gInsideMonoDisplayStyleListenersMap != null)
      gInsideMonoDisplayStyleListenersMap.remove(this);
    if (gTransportStyleListenersMap != null)
      gTransportStyleListenersMap.remove(this);
    if (gSmallTransportStyleListenersMap != null)
      gSmallTransportStyleListenersMap.remove(this);

    // The subclass entries are cleared first, and the superclass disposal runs only after that.
    super.dispose();
  }

  @Override
  public NumberFieldStyles clone()
  {
    // The cast requires the runtime object to be a NumberFieldStyles. If it is another subclass of
    // this base, the cast throws ClassCastException before ObjectCloner is reached.
    return new ObjectCloner().cloneObject((NumberFieldStyles) this);
  }

  @Override
  public NumberFieldStylesClass<? extends NumberFieldStyles> getDefinition()
  {
    // Every relationship definition read by the getters and setters below comes from the object
    // returned here. A subclass that overrides this method changes which definitions, and so which
    // ownership settings, those methods see.
    return NumberFieldStylesClass.CLASS_DEFINITION;
  }

  @Override
  public List<? extends NumberFieldStyle> getStyles()
  {
    // This unchecked cast only narrows the element type the caller sees. It does not inspect the
    // elements, so a non-NumberFieldStyle element would fail only when a caller reads it as one.
    return (List<? extends NumberFieldStyle>) super.getStyles();
  }

  @Override
  public NumberFieldStyle getStyleAt(int pIndex)
  {
    // Narrows the superclass result with a cast, so an element of another type throws
    // ClassCastException here. Index range handling is left to super.getStyleAt.
    return (NumberFieldStyle) super.getStyleAt(pIndex);
  }

  @Override
  public NumberFieldStyle getNarrowStyle()
  {
    // Reads the field with no copying or lazy creation. Until initNumberFieldStylesProperties has
    // run, it returns null.
    assert checkIsObjectManagerThread();

    return mNarrowStyle;
  }

  @Override
  public OneToOneRelationship<? extends NumberFieldStyle> getNarrowStyleRelationship()
  {
    assert checkIsObjectManagerThread();

    // Builds a new relationship object on each call from this owner and the narrow-style
    // definition, so two calls return distinct objects that describe the same link.
    return new OneToOneRelationship<>(this, getDefinition().getNarrowStyleRelationshipDefinition());
  }

  @Override
  public void setNarrowStyle(INumberFieldStyle pValue)
  {
    assert checkIsObjectManagerThread();
    // A null or a foreign INumberFieldStyle implementation fails this check when assertions are
    // on. With assertions off, a foreign type throws ClassCastException at the cast below, and a
    // null reaches doSetNarrowStyle.
    assert WidgetThemeModule.check(pValue instanceof NumberFieldStyle);

    assert checkIsObjectManagerThread();

    // Subclasses that need to bypass the interface-level checks can call the protected doSet
    // method directly. It still enforces the thread and non-null assertions.
    doSetNarrowStyle((NumberFieldStyle) pValue);
  }

  protected void doSetNarrowStyle(NumberFieldStyle pValue)
  {
    // pValue must be non-null. The equality test below calls pValue.equals, so a null value throws
    // NullPointerException there when assertions are disabled.
    assert pValue != null;
    assert pValue instanceof NumberFieldStyle;

    assert checkIsObjectManagerThread();

    // Ownership is read once before anything changes. The same flag then decides both whether the
    // new style is adopted and whether the old style is released, so the two steps stay
    // consistent.
    boolean _isStrong = getDefinition().getNarrowStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

    // The test uses equals, not identity, so a distinct but equal style counts as no change. In
    // that case nothing below runs: no notice, no hook and no listener event.
    if (!(pValue.equals(mNarrowStyle)))
    {
      // The announcement goes out while mNarrowStyle still holds the old style. Anything it
      // triggers sees the relationship before the change.
      aboutToChangeOneToOneRelationship(
          getDefinition().getNarrowStyleRelationshipDefinition(), this, pValue, false);

      // The old value has to be captured before the assignment. The hook, the listener event and
      // the later detachment all need it.
      NumberFieldStyle _oldValue = mNarrowStyle; 

      mNarrowStyle = pValue;

      // With strong ownership the new style gets this object as its parent through the
      // narrow-style definition, and descendantAdded then reports it to this owner. With any other
      // ownership the style is only referenced and keeps its current parent.
      if (pValue != null && _isStrong)
      {
        pValue.setParentRelationship(getDefinition().getNarrowStyleRelationshipDefinition(), this);
        descendantAdded(pValue);
      }

      // The hook runs after the new value is stored and adopted but before any listener hears of
      // the change. An override therefore sees the final field value and can prepare state that
      // listeners will read.
      narrowStyleChanged(_oldValue);

      // A null map means no instance has ever registered a narrow-style listener. A missing entry
      // for this key means this instance has none, so in both cases no event is built.
      if (gNarrowStyleListenersMap != null)
      {
        ValueChangedEventListenerList<NumberFieldStyle> _listeners = gNarrowStyleListenersMap.get(this);

        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
              getDefinition().getNarrowStyleRelationshipDefinition());

          // Listeners receive the new style first and the old style second. Example: when s1 is
          // replaced by s2, the call is fireValueChanged(relationship, s2, s1).
          _listeners.fireValueChanged(_relationship, pValue, _oldValue);
        }
      }

      // The old style is detached only after the hook and the listeners have run, so during those
      // calls it still reports this object as its parent. Worked example with strong ownership,
      // replacing s1 by s2: s2 is linked and added, the hook gets s1, listeners get (s2, s1), and
      // only then is s1's parent cleared.
      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  /**
   * This is an empty extension point. A subclass can override it to react to a narrow-style
   * change, and it receives the replaced style while the field already holds the new one.
   */
  protected void narrowStyleChanged(NumberFieldStyle pOldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addNarrowStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    // The assertion stops registration after dispose. dispose has already removed this instance's
    // entry, and a new entry made now would keep the disposed object reachable from the static
    // map.
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // The map is allocated on first use and is never set back to null afterwards. Later removals
    // only take entries out of it.
    if (gNarrowStyleListenersMap == null)
      gNarrowStyleListenersMap = new HashMap<>();

    // Entries are keyed by this instance. The same static map therefore holds separate listener
    // lists for every styles object that has narrow-style listeners.
    ValueChangedEventListenerList<NumberFieldStyle> _listeners = gNarrowStyleListenersMap.get(this);

    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();

      gNarrowStyleListenersMap.put(this, _listeners);
    }

    // The raw cast drops the wildcard bound so the listener fits the list's element type.
    // Duplicate handling is up to ValueChangedEventListenerList.addListener.
    _listeners.addListener((EventListener) pListener);
  }

  @Override
  public void removeNarrowStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    // Calling remove before any add is treated as a caller error, but only while assertions are
    // enabled. With assertions off the null check below makes such a call do nothing.
    assert WidgetThemeModule.check(gNarrowStyleListenersMap != null);

    if (gNarrowStyleListenersMap != null)
    {
      ValueChangedEventListenerList<NumberFieldStyle> _listeners = gNarrowStyleListenersMap.get(this);

      if (_listeners != null)
      {
        _listeners.removeListener((EventListener) pListener);

        // Removing the entry once its list is empty means the next add starts a fresh list. It
        // also releases the map's reference to this instance. Example: with two listeners
        // registered, the first removal leaves a count of 1 and the entry stays, and the second
        // brings the count to 0 and removes the entry.
        if (_listeners.getListenerCount() == 0)
          gNarrowStyleListenersMap.remove(this);
      }
    }
  }

  @Override
  public NumberFieldStyle getDisplayStyle()
  {
    assert checkIsObjectManagerThread();

    // The display-style slot repeats the narrow-style pattern exactly, with its own field, static
    // listener map and relationship definition.
    return mDisplayStyle;
  }

  @Override
  public OneToOneRelationship<? extends NumberFieldStyle> getDisplayStyleRelationship()
  {
    assert checkIsObjectManagerThread();

    return new OneToOneRelationship<>(this, getDefinition().getDisplayStyleRelationshipDefinition());
  }

  @Override
  public void setDisplayStyle(INumberFieldStyle pValue)
  {
    assert checkIsObjectManagerThread();
    // Like the narrow setter, this checks the type only under assertions and then casts
    // unconditionally.
    assert WidgetThemeModule.check(pValue instanceof NumberFieldStyle);

    assert checkIsObjectManagerThread();

    doSetDisplayStyle((NumberFieldStyle) pValue);
  }

  protected void doSetDisplayStyle(NumberFieldStyle pValue)
  {
    assert pValue != null;
    assert pValue instanceof NumberFieldStyle;

    assert checkIsObjectManagerThread();

    // The display-style definition is read on its own, so ownership of this slot can differ from
    // the other slots.
    boolean _isStrong = getDefinition().getDisplayStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

    // An equal value returns early without announcing, hooking or notifying.
    if (!(pValue.equals(mDisplayStyle)))
    {
      aboutToChangeOneToOneRelationship(
          getDefinition().getDisplayStyleRelationshipDefinition(), this, pValue, false);

      NumberFieldStyle _oldValue = mDisplayStyle; 

      mDisplayStyle = pValue;

      if (pValue != null && _isStrong)
      {
        pValue.setParentRelationship(getDefinition().getDisplayStyleRelationshipDefinition(), this);
        descendantAdded(pValue);
      }

      // The overridable display hook runs before listeners fire, while the old display style is
      // still attached when ownership is strong.
      displayStyleChanged(_oldValue);

      if (gDisplayStyleListenersMap != null)
      {
        ValueChangedEventListenerList<NumberFieldStyle> _listeners = gDisplayStyleListenersMap.get(this);

        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
              getDefinition().getDisplayStyleRelationshipDefinition());

          _listeners.fireValueChanged(_relationship, pValue, _oldValue);
        }
      }

      // Release of the replaced display style happens last, mirroring the narrow-style order.
      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  protected void displayStyleChanged(NumberFieldStyle pOldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addDisplayStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // The display-style map is also created on first use. It is separate from the other seven, so
    // listeners on one slot never hear changes to another.
    if (gDisplayStyleListenersMap == null)
      gDisplayStyleListenersMap = new HashMap<>();

    ValueChangedEventListenerList<NumberFieldStyle> _listeners = gDisplayStyleListenersMap.get(this);

    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();

      gDisplayStyleListenersMap.put(this, _listeners);
    }

    _listeners.addListener((EventListener) pListener);
  }

  @Override
  public void removeDisplayStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gDisplayStyleListenersMap != null);

    if (gDisplayStyleListenersMap != null)
    {
      ValueChangedEventListenerList<NumberFieldStyle> _listeners = gDisplayStyleListenersMap.get(this);

      if (_listeners != null)
      {
        _listeners.removeListener((EventListener) pListener);

        // An empty list is dropped, so dispose and later additions behave as if this instance had
        // never had display-style listeners.
        if (_listeners.getListenerCount() == 0)
          gDisplayStyleListenersMap.remove(this);
      }
    }
  }

  @Override
  public NumberFieldStyle getInsideDisplayStyle()
  {
    assert checkIsObjectManagerThread();

    // This returns the inside-display slot's current value, with the same null-before-init caveat
    // as the other getters.
    return mInsideDisplayStyle;
  }

  @Override
  public OneToOneRelationship<? extends NumberFieldStyle> getInsideDisplayStyleRelationship()
  {
    assert checkIsObjectManagerThread();

    return new OneToOneRelationship<>(this, getDefinition().getInsideDisplayStyleRelationshipDefinition());
  }

  @Override
  public void setInsideDisplayStyle(INumberFieldStyle pValue)
  {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(pValue instanceof NumberFieldStyle);

    assert checkIsObjectManagerThread();

    doSetInsideDisplayStyle((NumberFieldStyle) pValue);
  }

  protected void doSetInsideDisplayStyle(NumberFieldStyle pValue)
  {
    assert pValue != null;
    assert pValue instanceof NumberFieldStyle;

    assert checkIsObjectManagerThread();

    // Inside-display ownership decides adoption and release for this slot only.
    boolean _isStrong = getDefinition().getInsideDisplayStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

    if (!(pValue.equals(mInsideDisplayStyle)))
    {
      aboutToChangeOneToOneRelationship(
          getDefinition().getInsideDisplayStyleRelationshipDefinition(), this, pValue, false);

      NumberFieldStyle _oldValue = mInsideDisplayStyle; 

      // The new inside-display style is stored before it is adopted. The parent link is therefore
      // set on a value this object already holds.
      mInsideDisplayStyle = pValue;

      if (pValue != null && _isStrong)
      {
        pValue.setParentRelationship(getDefinition().getInsideDisplayStyleRelationshipDefinition(), this);
        descendantAdded(pValue);
      }

      // The inside-display hook gets the replaced value. It is a no-op unless a subclass overrides
      // it.
      insideDisplayStyleChanged(_oldValue);

      if (gInsideDisplayStyleListenersMap != null)
      {
        ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideDisplayStyleListenersMap.get(this);

        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
              getDefinition().getInsideDisplayStyleRelationshipDefinition());

          // The event carries a fresh relationship object built from this owner and the
          // inside-display definition.
          _listeners.fireValueChanged(_relationship, pValue, _oldValue);
        }
      }

      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  protected void insideDisplayStyleChanged(NumberFieldStyle pOldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addInsideDisplayStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // The inside-display listener map is lazily created and shared across all instances, keyed by
    // instance.
    if (gInsideDisplayStyleListenersMap == null)
      gInsideDisplayStyleListenersMap = new HashMap<>();

    ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideDisplayStyleListenersMap.get(this);

    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();

      gInsideDisplayStyleListenersMap.put(this, _listeners);
    }

    _listeners.addListener((EventListener) pListener);
  }

  @Override
  public void removeInsideDisplayStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gInsideDisplayStyleListenersMap != null);

    if (gInsideDisplayStyleListenersMap != null)
    {
      ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideDisplayStyleListenersMap.get(this);

      if (_listeners != null)
      {
        _listeners.removeListener((EventListener) pListener);

        // Dropping the empty list keeps the shared map from retaining instances that no longer
        // have inside-display listeners.
        if (_listeners.getListenerCount() == 0)
          gInsideDisplayStyleListenersMap.remove(this);
      }
    }
  }

  @Override
  public NumberFieldStyle getFrameOnHoverFrameStyle()
  {
    assert checkIsObjectManagerThread();

    return mFrameOnHoverFrameStyle;
  }

  @Override
  public OneToOneRelationship<? extends NumberFieldStyle> getFrameOnHoverFrameStyleRelationship()
  {
    assert checkIsObjectManagerThread();

    // The frame-on-hover relationship getter also builds a new object per call, so callers should
    // not rely on identity between calls.
    return new OneToOneRelationship<>(this, getDefinition().getFrameOnHoverFrameStyleRelationshipDefinition());
  }

  @Override
  public void setFrameOnHoverFrameStyle(INumberFieldStyle pValue)
  {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(pValue instanceof NumberFieldStyle);

    assert checkIsObjectManagerThread();

    doSetFrameOnHoverFrameStyle((NumberFieldStyle) pValue);
  }

  protected void doSetFrameOnHoverFrameStyle(NumberFieldStyle pValue)
  {
    assert pValue != null;
    assert pValue instanceof NumberFieldStyle;

    assert checkIsObjectManagerThread();

    boolean _isStrong = getDefinition().getFrameOnHoverFrameStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

    // Value equality suppresses the whole change sequence for the frame-on-hover slot, including
    // the aboutToChange notice.
    if (!(pValue.equals(mFrameOnHoverFrameStyle)))
    {
      aboutToChangeOneToOneRelationship(
          getDefinition().getFrameOnHoverFrameStyleRelationshipDefinition(), this, pValue, false);

      NumberFieldStyle _oldValue = mFrameOnHoverFrameStyle; 

      mFrameOnHoverFrameStyle = pValue;

      if (pValue != null && _isStrong)
      {
        // When this slot is strongly owned, the new frame-on-hover style is re-parented to this
        // object and reported through descendantAdded.
        pValue.setParentRelationship(getDefinition().getFrameOnHoverFrameStyleRelationshipDefinition(), this);
        descendantAdded(pValue);
      }

      frameOnHoverFrameStyleChanged(_oldValue);

      if (gFrameOnHoverFrameStyleListenersMap != null)
      {
        ValueChangedEventListenerList<NumberFieldStyle> _listeners = gFrameOnHoverFrameStyleListenersMap.get(this);

        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
              getDefinition().getFrameOnHoverFrameStyleRelationshipDefinition());

          // Frame-on-hover listeners are notified only when this instance has an entry in the
          // shared map.
          _listeners.fireValueChanged(_relationship, pValue, _oldValue);
        }
      }

      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  protected void frameOnHoverFrameStyleChanged(NumberFieldStyle pOldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addFrameOnHoverFrameStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // Lazy creation of the frame-on-hover map. Once created, it persists for all instances.
    if (gFrameOnHoverFrameStyleListenersMap == null)
      gFrameOnHoverFrameStyleListenersMap = new HashMap<>();

    ValueChangedEventListenerList<NumberFieldStyle> _listeners = gFrameOnHoverFrameStyleListenersMap.get(this);

    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();

      gFrameOnHoverFrameStyleListenersMap.put(this, _listeners);
    }

    _listeners.addListener((EventListener) pListener);
  }

  @Override
  public void removeFrameOnHoverFrameStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gFrameOnHoverFrameStyleListenersMap != null);

    if (gFrameOnHoverFrameStyleListenersMap != null)
    {
      ValueChangedEventListenerList<NumberFieldStyle> _listeners = gFrameOnHoverFrameStyleListenersMap.get(this);

      if (_listeners != null)
      {
        _listeners.removeListener((EventListener) pListener);

        // A count of zero removes this instance's frame-on-hover entry. The map itself stays
        // allocated even when it holds no entries.
        if (_listeners.getListenerCount() == 0)
          gFrameOnHoverFrameStyleListenersMap.remove(this);
      }
    }
  }

  @Override
  public NumberFieldStyle getInsideHitechDisplayStyle()
  {
    assert checkIsObjectManagerThread();

    return mInsideHitechDisplayStyle;
  }

  @Override
  public OneToOneRelationship<? extends NumberFieldStyle> getInsideHitechDisplayStyleRelationship()
  {
    assert checkIsObjectManagerThread();

    // This relationship pairs this owner with the inside-hitech definition.
    return new OneToOneRelationship<>(this, getDefinition().getInsideHitechDisplayStyleRelationshipDefinition());
  }

  @Override
  public void setInsideHitechDisplayStyle(INumberFieldStyle pValue)
  {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(pValue instanceof NumberFieldStyle);

    assert checkIsObjectManagerThread();

    doSetInsideHitechDisplayStyle((NumberFieldStyle) pValue);
  }

  protected void doSetInsideHitechDisplayStyle(NumberFieldStyle pValue)
  {
    assert pValue != null;
    assert pValue instanceof NumberFieldStyle;

    assert checkIsObjectManagerThread();

    // Ownership for the inside-hitech slot comes from its own relationship definition.
    boolean _isStrong = getDefinition().getInsideHitechDisplayStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

    if (!(pValue.equals(mInsideHitechDisplayStyle)))
    {
      aboutToChangeOneToOneRelationship(
          getDefinition().getInsideHitechDisplayStyleRelationshipDefinition(), this, pValue, false);

      NumberFieldStyle _oldValue = mInsideHitechDisplayStyle; 

      // The assignment happens after the change announcement and before adoption, the same order
      // used for every slot.
      mInsideHitechDisplayStyle = pValue;

      if (pValue != null && _isStrong)
      {
        pValue.setParentRelationship(getDefinition().getInsideHitechDisplayStyleRelationshipDefinition(), this);
        descendantAdded(pValue);
      }

      // The hook sees the new inside-hitech value in the field and the old one as its argument.
      insideHitechDisplayStyleChanged(_oldValue);

      if (gInsideHitechDisplayStyleListenersMap != null)
      {
        ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideHitechDisplayStyleListenersMap.get(this);

        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
              getDefinition().getInsideHitechDisplayStyleRelationshipDefinition());

          _listeners.fireValueChanged(_relationship, pValue, _oldValue);
        }
      }

      // Releasing the old inside-hitech style last keeps it parented to this object throughout
      // listener notification.
      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  protected void insideHitechDisplayStyleChanged(NumberFieldStyle pOldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addInsideHitechDisplayStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // The inside-hitech map is allocated only when this slot first gets a listener on any
    // instance.
    if (gInsideHitechDisplayStyleListenersMap == null)
      gInsideHitechDisplayStyleListenersMap = new HashMap<>();

    ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideHitechDisplayStyleListenersMap.get(this);

    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();

      gInsideHitechDisplayStyleListenersMap.put(this, _listeners);
    }

    _listeners.addListener((EventListener) pListener);
  }

  @Override
  public void removeInsideHitechDisplayStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gInsideHitechDisplayStyleListenersMap != null);

    if (gInsideHitechDisplayStyleListenersMap != null)
    {
      ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideHitechDisplayStyleListenersMap.get(this);

      if (_listeners != null)
      {
        _listeners.removeListener((EventListener) pListener);

        // When the last inside-hitech listener goes, the entry is removed so that dispose has
        // nothing left to clear for this slot.
        if (_listeners.getListenerCount() == 0)
          gInsideHitechDisplayStyleListenersMap.remove(this);
      }
    }
  }

  @Override
  public NumberFieldStyle getInsideMonoDisplayStyle()
  {
    assert checkIsObjectManagerThread();

    return mInsideMonoDisplayStyle;
  }

  @Override
  public OneToOneRelationship<? extends NumberFieldStyle> getInsideMonoDisplayStyleRelationship()
  {
    assert checkIsObjectManagerThread();

    // Each call yields a new relationship for the inside-mono slot.
    return new OneToOneRelationship<>(this, getDefinition().getInsideMonoDisplayStyleRelationshipDefinition());
  }

  @Override
  public void setInsideMonoDisplayStyle(INumberFieldStyle pValue)
  {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(pValue instanceof NumberFieldStyle);

    assert checkIsObjectManagerThread();

    doSetInsideMonoDisplayStyle((NumberFieldStyle) pValue);
  }

  protected void doSetInsideMonoDisplayStyle(NumberFieldStyle pValue)
  {
    assert pValue != null;
    assert pValue instanceof NumberFieldStyle;

    assert checkIsObjectManagerThread();

    boolean _isStrong = getDefinition().getInsideMonoDisplayStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

    // An equal inside-mono value leaves the field, the parent links and the listeners untouched.
    if (!(pValue.equals(mInsideMonoDisplayStyle)))
    {
      aboutToChangeOneToOneRelationship(
          getDefinition().getInsideMonoDisplayStyleRelationshipDefinition(), this, pValue, false);

      NumberFieldStyle _oldValue = mInsideMonoDisplayStyle; 

      mInsideMonoDisplayStyle = pValue;

      if (pValue != null && _isStrong)
      {
        // The strong-ownership adoption for inside-mono mirrors the other slots: parent link
        // first, then descendantAdded.
        pValue.setParentRelationship(getDefinition().getInsideMonoDisplayStyleRelationshipDefinition(), this);
        descendantAdded(pValue);
      }

      insideMonoDisplayStyleChanged(_oldValue);

      if (gInsideMonoDisplayStyleListenersMap != null)
      {
        ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideMonoDisplayStyleListenersMap.get(this);

        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
              getDefinition().getInsideMonoDisplayStyleRelationshipDefinition());

          // Inside-mono listeners get the new value first and the old value second, like every
          // other slot.
          _listeners.fireValueChanged(_relationship, pValue, _oldValue);
        }
      }

      // With non-strong ownership the old inside-mono style is left with whatever parent it had.
      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  protected void insideMonoDisplayStyleChanged(NumberFieldStyle pOldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addInsideMonoDisplayStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());

    if (gInsideMonoDisplayStyleListenersMap == null)
      gInsideMonoDisplayStyleListenersMap = new HashMap<>();

    ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideMonoDisplayStyleListenersMap.get(this);

    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();

      // The list is created and stored in the map before the listener is added to it. Later
      // lookups for this instance then find the same list.
      gInsideMonoDisplayStyleListenersMap.put(this, _listeners);
    }

    _listeners.addListener((EventListener) pListener);
  }

  @Override
  public void removeInsideMonoDisplayStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gInsideMonoDisplayStyleListenersMap != null);

    if (gInsideMonoDisplayStyleListenersMap != null)
    {
      ValueChangedEventListenerList<NumberFieldStyle> _listeners = gInsideMonoDisplayStyleListenersMap.get(this);

      if (_listeners != null)
      {
        _listeners.removeListener((EventListener) pListener);

        if (_listeners.getListenerCount() == 0)
          gInsideMonoDisplayStyleListenersMap.remove(this);
      }
    }
  }

  @Override
  public NumberFieldStyle getTransportStyle()
  {
    assert checkIsObjectManagerThread();

    // The transport slot follows the same get, set, hook and listener pattern as the other seven.
    return mTransportStyle;
  }

  @Override
  public OneToOneRelationship<? extends NumberFieldStyle> getTransportStyleRelationship()
  {
    assert checkIsObjectManagerThread();

    return new OneToOneRelationship<>(this, getDefinition().getTransportStyleRelationshipDefinition());
  }

  @Override
  public void setTransportStyle(INumberFieldStyle pValue)
  {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(pValue instanceof NumberFieldStyle);

    assert checkIsObjectManagerThread();

    doSetTransportStyle((NumberFieldStyle) pValue);
  }

  protected void doSetTransportStyle(NumberFieldStyle pValue)
  {
    assert pValue != null;
    assert pValue instanceof NumberFieldStyle;

    assert checkIsObjectManagerThread();

    // The transport definition's ownership flag controls both adoption and release in this method.
    boolean _isStrong = getDefinition().getTransportStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

    if (!(pValue.equals(mTransportStyle)))
    {
      aboutToChangeOneToOneRelationship(
          getDefinition().getTransportStyleRelationshipDefinition(), this, pValue, false);

      NumberFieldStyle _oldValue = mTransportStyle; 

      mTransportStyle = pValue;

      if (pValue != null && _isStrong)
      {
        pValue.setParentRelationship(getDefinition().getTransportStyleRelationshipDefinition(), this);
        descendantAdded(pValue);
      }

      // The transport hook is called once per actual change, never for an equal value.
      transportStyleChanged(_oldValue);

      if (gTransportStyleListenersMap != null)
      {
        ValueChangedEventListenerList<NumberFieldStyle> _listeners = gTransportStyleListenersMap.get(this);

        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
              getDefinition().getTransportStyleRelationshipDefinition());

          _listeners.fireValueChanged(_relationship, pValue, _oldValue);
        }
      }

      // The old transport style is detached only after all listeners have returned.
      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  protected void transportStyleChanged(NumberFieldStyle pOldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addTransportStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // The transport listener map is static and lazily built, and it is shared by every
    // NumberFieldStylesBase instance.
    if (gTransportStyleListenersMap == null)
      gTransportStyleListenersMap = new HashMap<>();

    ValueChangedEventListenerList<NumberFieldStyle> _listeners = gTransportStyleListenersMap.get(this);

    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();

      gTransportStyleListenersMap.put(this, _listeners);
    }

    _listeners.addListener((EventListener) pListener);
  }

  @Override
  public void removeTransportStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gTransportStyleListenersMap != null);

    if (gTransportStyleListenersMap != null)
    {
      ValueChangedEventListenerList<NumberFieldStyle> _listeners = gTransportStyleListenersMap.get(this);

      if (_listeners != null)
      {
        _listeners.removeListener((EventListener) pListener);

        // Removing a transport listener that is not registered leaves the count unchanged. The
        // entry is removed only when the list actually becomes empty.
        if (_listeners.getListenerCount() == 0)
          gTransportStyleListenersMap.remove(this);
      }
    }
  }

  @Override
  public NumberFieldStyle getSmallTransportStyle()
  {
    assert checkIsObjectManagerThread();

    return mSmallTransportStyle;
  }

  @Override
  public OneToOneRelationship<? extends NumberFieldStyle> getSmallTransportStyleRelationship()
  {
    assert checkIsObjectManagerThread();

    // This relationship pairs this owner with the small-transport definition, freshly built per
    // call.
    return new OneToOneRelationship<>(this, getDefinition().getSmallTransportStyleRelationshipDefinition());
  }

  @Override
  public void setSmallTransportStyle(INumberFieldStyle pValue)
  {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(pValue instanceof NumberFieldStyle);

    assert checkIsObjectManagerThread();

    doSetSmallTransportStyle((NumberFieldStyle) pValue);
  }

  protected void doSetSmallTransportStyle(NumberFieldStyle pValue)
  {
    assert pValue != null;
    assert pValue instanceof NumberFieldStyle;

    assert checkIsObjectManagerThread();

    // The small-transport ownership is read before the equality test, but it is used only when the
    // value actually changes.
    boolean _isStrong = getDefinition().getSmallTransportStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

    if (!(pValue.equals(mSmallTransportStyle)))
    {
      aboutToChangeOneToOneRelationship(
          getDefinition().getSmallTransportStyleRelationshipDefinition(), this, pValue, false);

      NumberFieldStyle _oldValue = mSmallTransportStyle; 

      // The small-transport field changes only after aboutToChangeOneToOneRelationship has seen
      // the old state.
      mSmallTransportStyle = pValue;

      if (pValue != null && _isStrong)
      {
        pValue.setParentRelationship(getDefinition().getSmallTransportStyleRelationshipDefinition(), this);
        descendantAdded(pValue);
      }

      // The small-transport hook runs between adoption and listener notification.
      smallTransportStyleChanged(_oldValue);

      if (gSmallTransportStyleListenersMap != null)
      {
        ValueChangedEventListenerList<NumberFieldStyle> _listeners = gSmallTransportStyleListenersMap.get(this);

        if (_listeners != null)
        {
          OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
              getDefinition().getSmallTransportStyleRelationshipDefinition());

          _listeners.fireValueChanged(_relationship, pValue, _oldValue);
        }
      }

      // As in each slot, release of the old small-transport style is the last step. Any
      // parent-sensitive code in listeners therefore still finds it attached.
      if (_oldValue != null && _isStrong)
        _oldValue.setParentRelationship(null, null);
    }
  }

  protected void smallTransportStyleChanged(NumberFieldStyle pOldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addSmallTransportStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // The small-transport map is created lazily. dispose checks it for null because it may never
    // have been allocated.
    if (gSmallTransportStyleListenersMap == null)
      gSmallTransportStyleListenersMap = new HashMap<>();

    ValueChangedEventListenerList<NumberFieldStyle> _listeners = gSmallTransportStyleListenersMap.get(this);

    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();

      gSmallTransportStyleListenersMap.put(this, _listeners);
    }

    _listeners.addListener((EventListener) pListener);
  }

  @Override
  public void removeSmallTransportStyleListener(EventListener<? super ValueChangedEvent<INumberFieldStyle>> pListener)
  {
    assert WidgetThemeModule.check(pListener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gSmallTransportStyleListenersMap != null);

    if (gSmallTransportStyleListenersMap != null)
    {
      ValueChangedEventListenerList<NumberFieldStyle> _listeners = gSmallTransportStyleListenersMap.get(this);

      if (_listeners != null)
      {
        _listeners.removeListener((EventListener) pListener);

        // Once the last small-transport listener is removed, this instance's key is taken out of
        // the shared map.
        if (_listeners.getListenerCount() == 0)
          gSmallTransportStyleListenersMap.remove(this);
      }
    }
  }

  /**
   * This map is static, so it is shared by all instances and holds a strong reference to each key
   * until its list empties or dispose runs. It is an unsynchronized HashMap, and every method that
   * touches it asserts the object-manager thread.
   */
  private static HashMap<NumberFieldStylesBase, ValueChangedEventListenerList<NumberFieldStyle>> gNarrowStyleListenersMap;

  /**
   * This field is protected, so subclasses can read it directly. Assigning it directly would skip
   * the announcement, ownership handling, hook and listeners that doSetNarrowStyle performs.
   */
  protected NumberFieldStyle mNarrowStyle;

  /**
   * Display-style listener lists, keyed by instance and shared across all instances.
   */
  private static HashMap<NumberFieldStylesBase, ValueChangedEventListenerList<NumberFieldStyle>> gDisplayStyleListenersMap;

  /**
   * Holds the current display style. Write it through doSetDisplayStyle so that parent links and
   * listeners stay in step with it.
   */
  protected NumberFieldStyle mDisplayStyle;

  /**
   * Inside-display listener lists, keyed by instance, lazily created and cleared per instance by
   * dispose.
   */
  private static HashMap<NumberFieldStylesBase, ValueChangedEventListenerList<NumberFieldStyle>> gInsideDisplayStyleListenersMap;

  /**
   * Holds the current inside-display style. It is set first by initNumberFieldStylesProperties
   * without adoption.
   */
  protected NumberFieldStyle mInsideDisplayStyle;

  /**
   * Frame-on-hover listener lists, keyed by instance.
   */
  private static HashMap<NumberFieldStylesBase, ValueChangedEventListenerList<NumberFieldStyle>> gFrameOnHoverFrameStyleListenersMap;

  /**
   * Holds the current frame-on-hover style. Compare it with equals, as doSetFrameOnHoverFrameStyle
   * does.
   */
  protected NumberFieldStyle mFrameOnHoverFrameStyle;

  /**
   * Inside-hitech listener lists, keyed by instance.
   */
  private static HashMap<NumberFieldStylesBase, ValueChangedEventListenerList<NumberFieldStyle>> gInsideHitechDisplayStyleListenersMap;

  /**
   * Holds the current inside-hitech style.
   */
  protected NumberFieldStyle mInsideHitechDisplayStyle;

  /**
   * Inside-mono listener lists, keyed by instance.
   */
  private static HashMap<NumberFieldStylesBase, ValueChangedEventListenerList<NumberFieldStyle>> gInsideMonoDisplayStyleListenersMap;

  /**
   * Holds the current inside-mono style.
   */
  protected NumberFieldStyle mInsideMonoDisplayStyle;

  /**
   * Transport listener lists, keyed by instance.
   */
  private static HashMap<NumberFieldStylesBase, ValueChangedEventListenerList<NumberFieldStyle>> gTransportStyleListenersMap;

  /**
   * Holds the current transport style.
   */
  protected NumberFieldStyle mTransportStyle;

  /**
   * Small-transport listener lists, keyed by instance.
   */
  private static HashMap<NumberFieldStylesBase, ValueChangedEventListenerList<NumberFieldStyle>> gSmallTransportStyleListenersMap;

  /**
   * Holds the current small-transport style. Like the other seven fields, it is null until
   * initNumberFieldStylesProperties runs.
   */
  protected NumberFieldStyle mSmallTransportStyle;
}
