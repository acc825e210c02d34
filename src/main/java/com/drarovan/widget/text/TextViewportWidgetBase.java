/*
 * Holds three int width settings for a text viewport widget (minimum, preferred and maximum char
 * width, starting at 5, 20 and 0) and reports changes to them. Each setting follows one path: the
 * public setter bounds the value and hands it to a doSet method, which stores it only when it
 * differs, calls an overridable change hook with the old value, then fires any registered
 * listeners. Listeners are kept in one static map per setting, keyed by widget instance and
 * created on the first add, so the lists live outside the widget and dispose has to drop this
 * widget's entries. Every accessor asserts that it runs on the object manager thread.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.scroller.ViewportWidget;
import com.drarovan.widget.text.iface.ITextViewportWidgetBase;

import java.util.HashMap;

// ================================================================================================
// base class for TextViewportWidget
// ================================================================================================

public abstract class TextViewportWidgetBase extends ViewportWidget implements ITextViewportWidgetBase {

  // ==============================================================================================
  //   constructor/destructor
  // ==============================================================================================

  protected TextViewportWidgetBase() { }


  /**
   * Empty: the three fields get their start values from their own initializers, not from here.
   */
  protected final void initTextViewportWidgetProperties() { }


  /**
   * Removes this widget's entry from all three static maps before super.dispose; without this each
   * map would keep holding the disposed widget and its listener list. The assertion means dispose
   * must run only once per widget.
   */
  @Override
  public void dispose() {
    assert TextWidgetsModule.check (!hasBeenDisposed());
    if (gMinCharWidthListenersMap != null) {
      gMinCharWidthListenersMap.remove (this);
    }
    if (gPreferredCharWidthListenersMap != null) {
      gPreferredCharWidthListenersMap.remove (this);
    }
    if (gMaxCharWidthListenersMap != null) {
      gMaxCharWidthListenersMap.remove (this);
    }
    super.dispose();
  }


  /**
   * Casts this to TextViewportWidget before handing it to ObjectCloner, so calling clone on any
   * other subclass of this base throws ClassCastException.
   */
  @Override
  public TextViewportWidget clone() {
    return new ObjectCloner().cloneObject ((TextViewportWidget) this);
  }


  /**
   * Returns the single shared class definition; the attribute getters below wrap its attribute
   * definitions.
   */
  @Override
  public TextViewportWidgetClass<? extends TextViewportWidget> getDefinition() {
    return TextViewportWidgetClass.CLASS_DEFINITION;}


  // ==============================================================================================
  //   min_char_width
  // ==============================================================================================

  @Override
  public Int32Attribute getMinCharWidthAttribute() {
    // A new Int32Attribute is built on every call, pairing this widget with the min char width
    // definition; it is what listeners receive as the source of a change.
    assert checkIsObjectManagerThread();
    return new Int32Attribute (this, getDefinition().getMinCharWidthAttributeDefinition());
  }


  @Override
  public int getMinCharWidth() {
    assert checkIsObjectManagerThread();
    return mMinCharWidth;
  }


  @Override
  public void setMinCharWidth (int value) {
    assert checkIsObjectManagerThread();
    // The bounds are the full int range, the same limits passed to the attribute definition, so
    // every int passes through unchanged; for example -3 reaches doSetMinCharWidth as -3.
    int _validValue = Math.max (value, Integer.MIN_VALUE);
    _validValue = Math.min (_validValue, Integer.MAX_VALUE);
    doSetMinCharWidth (_validValue);
  }


  /**
   * Does the store-and-notify work without bounding; the class definition calls this directly on
   * its doSet path. Setting the value already stored does nothing: no hook, no events.
   */
  protected void doSetMinCharWidth (int value) {
    assert TextWidgetsModule.check (value >= Integer.MIN_VALUE);
    assert TextWidgetsModule.check (value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    if (value != mMinCharWidth) {
      final int _oldValue = mMinCharWidth;
      // The field is written before the hook and listeners run, so both already see the new value
      // from getMinCharWidth and get the old one as an argument; e.g. going from 5 to 12, the hook
      // gets 5 and listeners get new 12, old 5.
      mMinCharWidth = value;
      minCharWidthChanged (_oldValue);
      // A null map means no listener was ever added for this setting on any widget, so nothing
      // fires.
      if (gMinCharWidthListenersMap != null) {
        ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap.get (this);
        if (_listeners != null) {
          Int32Attribute   _attribute = getMinCharWidthAttribute();
          _listeners.fireValueChanged (_attribute, value, _oldValue);}}}}


  /**
   * Empty hook for subclasses; it runs after the field is updated and before any listener is told.
   */
  protected void minCharWidthChanged (int oldValue) {
    assert checkIsObjectManagerThread();}


  /**
   * Creates the static map and this widget's list on first use. Adding to a disposed widget is
   * asserted against, because dispose has already dropped its entry and a new one would not be
   * dropped again.
   */
  @Override
  public void addMinCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert TextWidgetsModule.check (listener != null);
    assert checkIsObjectManagerThread();
    assert TextWidgetsModule.check (!hasBeenDisposed());
    if (gMinCharWidthListenersMap == null) {
      gMinCharWidthListenersMap = new HashMap<>();}
    ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap.get (this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gMinCharWidthListenersMap.put (this, _listeners);}
    _listeners.addListener (listener);}


  @Override
  public void
  removeMinCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener) {
    // The assertion requires that some listener was added to this setting before; with assertions
    // off, a remove before any add is simply ignored. When the last listener goes, the widget's
    // entry is removed so no empty list stays in the map.
    assert checkIsObjectManagerThread();
    assert TextWidgetsModule.check (gMinCharWidthListenersMap != null);
    if (gMinCharWidthListenersMap != null) {
      ValueChangedEventListenerList<Integer> _listeners = gMinCharWidthListenersMap.get (this);
      if (_listeners != null) {
        _listeners.removeListener (listener);
        if (_listeners.getListenerCount() == 0) {
          gMinCharWidthListenersMap.remove (this);}}}}


  /**
   * Start value 5 is the same as the default passed to the min char width attribute definition.
   */
  protected int mMinCharWidth = 5;

  /**
   * Shared by all widgets and keyed by instance; null until the first add. It is a plain HashMap,
   * so it depends on every access being on the object manager thread.
   */
  private static HashMap<TextViewportWidgetBase, ValueChangedEventListenerList<Integer>>
      gMinCharWidthListenersMap;


  // ==============================================================================================
  //   preferred_char_width
  // ==============================================================================================

  @Override
  public Int32Attribute getPreferredCharWidthAttribute() {
    assert checkIsObjectManagerThread();
    return new Int32Attribute (this, getDefinition().getPreferredCharWidthAttributeDefinition());
  }


  @Override
  public int getPreferredCharWidth() {
    assert checkIsObjectManagerThread();
    return mPreferredCharWidth;
  }


  @Override
  public void setPreferredCharWidth (int value) {
    assert checkIsObjectManagerThread();
    // Same pass-through bounding as for min char width.
    int _validValue = Math.max (value, Integer.MIN_VALUE);
    _validValue = Math.min (_validValue, Integer.MAX_VALUE);
    doSetPreferredCharWidth (_validValue);
  }


  /**
   * Same store-then-hook-then-fire order as doSetMinCharWidth; an equal value does nothing.
   */
  protected void doSetPreferredCharWidth (int value) {
    assert TextWidgetsModule.check (value >= Integer.MIN_VALUE);
    assert TextWidgetsModule.check (value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    if (value != mPreferredCharWidth) {
      final int _oldValue = mPreferredCharWidth;
      mPreferredCharWidth = value;
      preferredCharWidthChanged (_oldValue);
      if (gPreferredCharWidthListenersMap != null) {
        ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap.get (this);
        if (_listeners != null) {
          Int32Attribute   _attribute = getPreferredCharWidthAttribute();
          _listeners.fireValueChanged (_attribute, value, _oldValue);}}}}


  protected void preferredCharWidthChanged (int oldValue) {
    assert checkIsObjectManagerThread();}


  @Override
  public void
  addPreferredCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert TextWidgetsModule.check (listener != null);
    assert checkIsObjectManagerThread();
    assert TextWidgetsModule.check (!hasBeenDisposed());
    if (gPreferredCharWidthListenersMap == null) {
      gPreferredCharWidthListenersMap = new HashMap<>();}
    ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap.get (this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gPreferredCharWidthListenersMap.put (this, _listeners);}
    _listeners.addListener (listener);}


  @Override
  public void
  removePreferredCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert checkIsObjectManagerThread();
    assert TextWidgetsModule.check (gPreferredCharWidthListenersMap != null);
    if (gPreferredCharWidthListenersMap != null) {
      ValueChangedEventListenerList<Integer> _listeners = gPreferredCharWidthListenersMap.get (this);
      if (_listeners != null) {
        _listeners.removeListener (listener);
        if (_listeners.getListenerCount() == 0) {
          gPreferredCharWidthListenersMap.remove (this);}}}}


  /**
   * Start value 20 is the same as the default passed to the preferred char width attribute
   * definition.
   */
  protected int mPreferredCharWidth = 20;

  /**
   * Per-widget listener lists for preferred char width, null until the first add.
   */
  private static HashMap<TextViewportWidgetBase, ValueChangedEventListenerList<Integer>>
      gPreferredCharWidthListenersMap;


  // ==============================================================================================
  //   max_char_width
  // ==============================================================================================

  @Override
  public Int32Attribute getMaxCharWidthAttribute() {
    assert checkIsObjectManagerThread();
    return new Int32Attribute (this, getDefinition().getMaxCharWidthAttributeDefinition());
  }


  @Override
  public int getMaxCharWidth() {
    assert checkIsObjectManagerThread();
    return mMaxCharWidth;
  }


  @Override
  public void setMaxCharWidth (int value) {
    assert checkIsObjectManagerThread();
    int _validValue = Math.max (value, Integer.MIN_VALUE);
    _validValue = Math.min (_validValue, Integer.MAX_VALUE);
    doSetMaxCharWidth (_validValue);
  }


  /**
   * Same store-then-hook-then-fire order as the other two settings.
   */
  protected void doSetMaxCharWidth (int value) {
    assert TextWidgetsModule.check (value >= Integer.MIN_VALUE);
    assert TextWidgetsModule.check (value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    if (value != mMaxCharWidth) {
      final int _oldValue = mMaxCharWidth;
      mMaxCharWidth = value;
      maxCharWidthChanged (_oldValue);
      if (gMaxCharWidthListenersMap != null) {
        ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap.get (this);
        if (_listeners != null) {
          Int32Attribute   _attribute = getMaxCharWidthAttribute();
          _listeners.fireValueChanged (_attribute, value, _oldValue);}}}}


  protected void maxCharWidthChanged (int oldValue) {
    assert checkIsObjectManagerThread();}


  @Override
  public void addMaxCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert TextWidgetsModule.check (listener != null);
    assert checkIsObjectManagerThread();
    assert TextWidgetsModule.check (!hasBeenDisposed());
    if (gMaxCharWidthListenersMap == null) {
      gMaxCharWidthListenersMap = new HashMap<>();}
    ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap.get (this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gMaxCharWidthListenersMap.put (this, _listeners);}
    _listeners.addListener (listener);}


  @Override
  public void
  removeMaxCharWidthListener (EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert checkIsObjectManagerThread();
    assert TextWidgetsModule.check (gMaxCharWidthListenersMap != null);
    if (gMaxCharWidthListenersMap != null) {
      ValueChangedEventListenerList<Integer> _listeners = gMaxCharWidthListenersMap.get (this);
      if (_listeners != null) {
        _listeners.removeListener (listener);
        if (_listeners.getListenerCount() == 0) {
          gMaxCharWidthListenersMap.remove (this);}}}}


  /**
   * Start value 0 is the same as the definition default. Nothing here keeps min at or below
   * preferred at or below max: with the start values, max (0) is below min (5).
   */
  protected int mMaxCharWidth = 0;

  private static HashMap<TextViewportWidgetBase, ValueChangedEventListenerList<Integer>>
      gMaxCharWidthListenersMap;


  /**
   * Adds no checks of its own, so no relation among the three widths is verified.
   */
  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();}}
