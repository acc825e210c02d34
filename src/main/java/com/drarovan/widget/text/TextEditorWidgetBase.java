package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.text.iface.ITextEditorWidgetBase;
import com.drarovan.widget.theme.TextEditorStyle;

import java.util.HashMap;

/**
 * Abstract superclass: A multiline text editor widget.
 */
public abstract class TextEditorWidgetBase extends TextWidget implements ITextEditorWidgetBase {
  /**
   * Listener lists live in one static map keyed by widget and created on first add. A widget with
   * listeners stays reachable from this map until dispose or removal of its last listener drops
   * its entry.
   */
  private static HashMap<TextEditorWidgetBase, ValueChangedEventListenerList<String>> gTextToShowWhenEmptyListenersMap;

  protected TextEditorWidgetBase() {
    super();
  }

  protected final void initTextEditorWidgetProperties() {
  }

  @Override
  public void dispose() {
    assert TextWidgetsModule.check(!hasBeenDisposed());
    // This drops the widget's listener entry so the static map no longer holds it.
    if (gTextToShowWhenEmptyListenersMap != null) {
      gTextToShowWhenEmptyListenersMap.remove(this);
    }
    super.dispose();
  }

  @Override
  public TextEditorWidget clone() {
    // The cast means calling this on any other subclass throws ClassCastException.
    return new ObjectCloner().cloneObject((TextEditorWidget)this);
  }

  @Override
  public TextEditorWidgetClass<? extends TextEditorWidget> getDefinition() {
    return TextEditorWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public TextEditorStyle getStyle() {
    return (TextEditorStyle)super.getStyle();
  }

  /**
   * Get the text_to_show_when_empty attribute for this object.
   */
  @Override
  public StringAttribute getTextToShowWhenEmptyAttribute() {
    assert checkIsObjectManagerThread();
    // A new StringAttribute is built on every call rather than cached.
    return new StringAttribute(this, getDefinition().getTextToShowWhenEmptyAttributeDefinition());
  }

  /**
   * Get the text_to_show_when_empty for this object.
   */
  @Override
  public String getTextToShowWhenEmpty() {
    assert checkIsObjectManagerThread();
    return mTextToShowWhenEmpty;
  }

  /**
   * Set the text_to_show_when_empty of this object.
   */
  @Override
  public void setTextToShowWhenEmpty(String textToShowWhenEmpty) {
    assert checkIsObjectManagerThread();
    doSetTextToShowWhenEmpty(textToShowWhenEmpty);
  }

  /**
   * Protected method that does all the work of set the text_to_show_when_empty of this object.  This can be used to make the object
   * forget its past.
   */
  protected void doSetTextToShowWhenEmpty(String textToShowWhenEmpty) {
    assert checkIsObjectManagerThread();
    // Null is rejected only by assertion. An equal value is a no-op, with no hook and no event.
    // Otherwise the field is updated first, so the hook and listeners see the new value, with the
    // old one passed alongside.
    assert textToShowWhenEmpty != null;
    if (!textToShowWhenEmpty.equals(mTextToShowWhenEmpty)) {
      String oldValue = mTextToShowWhenEmpty;
      mTextToShowWhenEmpty = textToShowWhenEmpty;
      textToShowWhenEmptyChanged(oldValue);
      if (gTextToShowWhenEmptyListenersMap != null) {
        ValueChangedEventListenerList<String> listenerList = gTextToShowWhenEmptyListenersMap.get(this);
        if (listenerList != null) {
          // The source attribute is built only when there are listeners to receive it.
          StringAttribute source = getTextToShowWhenEmptyAttribute();
          listenerList.fireValueChanged(source, textToShowWhenEmpty, oldValue);
        }
      }
    }
  }

  /**
   * Called after the text_to_show_when_empty of this object has been set.
   *
   * @param oldValue - The old value.
   */
  protected void textToShowWhenEmptyChanged(String oldValue) {
    assert checkIsObjectManagerThread();
  }

  /**
   * Add a value changed listener to the text_to_show_when_empty of this object.
   *
   * @param listener - The PropertyChangedListener to be notified when the text_to_show_when_empty changes.
   */
  @Override
  public void addTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener) {
    assert TextWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Dispose removes this widget's entry, and an entry added after that would never be removed.
    assert TextWidgetsModule.check(!hasBeenDisposed());
    if (gTextToShowWhenEmptyListenersMap == null) {
      gTextToShowWhenEmptyListenersMap =
          new HashMap<TextEditorWidgetBase, ValueChangedEventListenerList<String>>();
    }
    ValueChangedEventListenerList<String> listenerList = gTextToShowWhenEmptyListenersMap.get(this);
    if (listenerList == null) {
      listenerList = new ValueChangedEventListenerList<String>();
      gTextToShowWhenEmptyListenersMap.put(this, listenerList);
    }

    listenerList.addListener(listener);
  }

  /**
   * Remove a value changed listener from the text_to_show_when_empty of this object.
   *
   * @param listener - The PropertyChangedListener to be removed.
   */
  @Override
  public void removeTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener) {
    assert checkIsObjectManagerThread();
    // Removing with no map fails this assertion, but with assertions off it is silently ignored.
    assert TextWidgetsModule.check(gTextToShowWhenEmptyListenersMap != null);
    if (gTextToShowWhenEmptyListenersMap != null) {
      ValueChangedEventListenerList<String> listenerList = gTextToShowWhenEmptyListenersMap.get(this);
      if (listenerList != null) {
        listenerList.removeListener(listener);
        // An emptied list is dropped so the map does not keep the widget reachable.
        if (listenerList.getListenerCount() == 0) {
          gTextToShowWhenEmptyListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * The text_to_show_when_empty for this object.
   */
  protected String mTextToShowWhenEmpty = "";

  /**
   * Check the invariants of this object.
   */
  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
