/*
 * Holds the lineSpacing integer property of text editor styles and handles change notification for
 * it. A change goes from setLineSpacing to doSetLineSpacing. That method warns the framework
 * first, then stores the value, then runs the lineSpacingChanged hook, then fires listeners.
 * Listeners live in one static map shared by every instance and keyed by the style object. The map
 * and each per-object list are created on the first registration and removed again when empty or
 * on dispose. Calls are expected on the object manager thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.ITextEditorStyleBase;

import java.util.HashMap;

public abstract class TextEditorStyleBase
  extends TextInputStyle
  implements ITextEditorStyleBase
{
  // Constructs a new TextEditorStyleBase object.
  protected TextEditorStyleBase()
  {
    // Empty
  }


  protected final void initTextEditorStyleProperties()
  {
    // Empty
  }


  @Override
  public void dispose()
  {
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // Removes this object's listener list so the shared static map does not keep a disposed style
    // reachable.
    if (gLineSpacingListenersMap != null) {
      gLineSpacingListenersMap.remove(this);
    }

    super.dispose();
  }


  // Get a copy of this object (deep clone).
  // @return the copy
  @Override
  public TextEditorStyle clone()
  {
    // Copies through ObjectCloner, with this cast to the concrete TextEditorStyle type.
    return new ObjectCloner().cloneObject((TextEditorStyle) this);
  } // clone()


  // Get the object's definition.
  // @return the definition
  @Override
  public TextEditorStyleClass<? extends TextEditorStyle> getDefinition()
  {
    return TextEditorStyleClass.CLASS_DEFINITION;
  } // getDefinition()


  // See {@link ITextEditorStyleBase#getLineSpacingAttribute() ITextEditorStyleBase}.
  @Override
  public Int32Attribute getLineSpacingAttribute()
  {
    assert checkIsObjectManagerThread();

    // Builds a new attribute wrapper on every call, bound to this object and the shared line
    // spacing definition.
    return new Int32Attribute(this, getDefinition().getLineSpacingAttributeDefinition());
  } // getLineSpacingAttribute()


  // See {@link ITextEditorStyleBase#getLineSpacing() ITextEditorStyleBase}.
  @Override
  public int getLineSpacing()
  {
    assert checkIsObjectManagerThread();

    return mLineSpacing;
  } // getLineSpacing()


  // See {@link ITextEditorStyleBase#setLineSpacing(int) ITextEditorStyleBase}.
  @Override
  public void setLineSpacing(final int p_value)
  {
    assert checkIsObjectManagerThread();

    // These bounds are the same as those given to the attribute definition and cover the whole int
    // range, so for example -5 passes through unchanged.
    int _validValue = p_value;
    _validValue = Math.max(_validValue, Integer.MIN_VALUE);
    _validValue = Math.min(_validValue, Integer.MAX_VALUE);

    doSetLineSpacing(_validValue);
  } // setLineSpacing(...)


  // Intended for internal usage only.
  protected void doSetLineSpacing(final int p_newValue)
  {
    assert WidgetThemeModule.check(p_newValue >= Integer.MIN_VALUE);
    assert WidgetThemeModule.check(p_newValue <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();

    // Assigning the current value does nothing: no hook runs and no event fires. For example,
    // setting 3 when mLineSpacing is already 3 does nothing.
    if (p_newValue != mLineSpacing) {
      // Called before the field is written, so the framework still sees the old value in
      // mLineSpacing.
      aboutToChangeAttributeValue(getDefinition().getLineSpacingAttributeDefinition(),
        this, p_newValue);
      int _oldValue = mLineSpacing;
      mLineSpacing = p_newValue;
      // The hook runs after the new value is stored and before listeners are notified; going from
      // 0 to 3, it receives 0 while mLineSpacing already reads 3.
      lineSpacingChanged(_oldValue);

      if (gLineSpacingListenersMap != null) {
        final ValueChangedEventListenerList<Integer> _listeners =
          gLineSpacingListenersMap.get(this);

        // Only objects with at least one registered listener get an event, which carries the new
        // value first and then the old one.
        if (_listeners != null) {
          final Int32Attribute _attribute = getLineSpacingAttribute();
          _listeners.fireValueChanged(_attribute, p_newValue, _oldValue);
        }
      }
    } // if (p_newValue != mLineSpacing)
  } // doSetLineSpacing(...)


  // Called when the value of property lineSpacing has changed.
  // @param p_oldValue the old value
  protected void lineSpacingChanged(final int p_oldValue)
  {
    assert checkIsObjectManagerThread();

    // Empty
  } // lineSpacingChanged(...)


  // See {@link ITextEditorStyleBase#addLineSpacingListener(EventListener) ITextEditorStyleBase}.
  @Override
  public void addLineSpacingListener(
    final EventListener<? super ValueChangedEvent<Integer>> p_listener)
  {
    assert WidgetThemeModule.check(p_listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(!hasBeenDisposed());

    // The shared map is created only when the first listener on any instance is registered.
    if (gLineSpacingListenersMap == null) {
      gLineSpacingListenersMap = new HashMap<TextEditorStyleBase,
        ValueChangedEventListenerList<Integer>>();
    }

    ValueChangedEventListenerList<Integer> _listeners = gLineSpacingListenersMap.get(this);

    // Each object gets its own listener list on its first registration.
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Integer>();
      gLineSpacingListenersMap.put(this, _listeners);
    }

    _listeners.addListener(p_listener);
  } // addLineSpacingListener(...)


  // See {@link ITextEditorStyleBase#removeLineSpacingListener(EventListener)
  // ITextEditorStyleBase}.
  @Override
  public void removeLineSpacingListener(
    final EventListener<? super ValueChangedEvent<Integer>> p_listener)
  {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gLineSpacingListenersMap != null);

    if (gLineSpacingListenersMap != null) {
      final ValueChangedEventListenerList<Integer> _listeners =
        gLineSpacingListenersMap.get(this);

      if (_listeners != null) {
        _listeners.removeListener(p_listener);

        // An emptied list is dropped from the map, so the next add creates a fresh list.
        if (_listeners.getListenerCount() == 0) {
          gLineSpacingListenersMap.remove(this);
        }
      }
    }
  } // removeLineSpacingListener(...)

  // The lineSpacing property value.
  protected int mLineSpacing = 0;

  // The lineSpacing property listeners.
  private static HashMap<TextEditorStyleBase, ValueChangedEventListenerList<Integer>> gLineSpacingListenersMap = null;
}
