/*
 * Keeps the is_indicator_active flag of a push-toggle indicator button. Writes go through an
 * automated value when the object has one for that name, and otherwise go straight to
 * doSetIsIndicatorActive. That method stores the value, runs the isIndicatorActiveChanged hook and
 * then notifies listeners. Listeners live in one static map shared by all instances, keyed by
 * widget. The map is created on the first add anywhere, and a widget's entry is dropped when its
 * last listener is removed or when the widget is disposed. The accessors assert that they run on
 * the object-manager thread.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.button.iface.IPushToggleIndicatorButtonWidgetBase;
import com.drarovan.widget.theme.PushToggleIndicatorButtonStyle;

import java.util.HashMap;

public abstract class PushToggleIndicatorButtonWidgetBase
   extends              PushToggleButtonWidget
   implements           IPushToggleIndicatorButtonWidgetBase
{
protected                                       PushToggleIndicatorButtonWidgetBase ()
{
}
protected final void                            initPushToggleIndicatorButtonWidgetProperties ()
{
}
@Override     public void                       dispose ()
{
   assert ButtonWidgetsModule.check (!hasBeenDisposed ());
   // Dropping the entry removes the static map's strong reference to this widget and its listener
   // list, so no events reach listeners of a disposed widget.
   if (gIsIndicatorActiveListenersMap != null) gIsIndicatorActiveListenersMap.remove (this);
   super.dispose ();
}
@Override     public PushToggleIndicatorButtonWidget clone ()
{
   // The cast types the copy as the concrete PushToggleIndicatorButtonWidget, which is the class
   // the definition reports.
   return new ObjectCloner ().cloneObject ((PushToggleIndicatorButtonWidget) this);
}
@Override     public PushToggleIndicatorButtonWidgetClass <? extends PushToggleIndicatorButtonWidget> getDefinition ()
{                   return PushToggleIndicatorButtonWidgetClass.CLASS_DEFINITION;
}
@Override     public BoolAttribute              getIsIndicatorActiveAttribute ()
{             assert checkIsObjectManagerThread ();
              // A fresh BoolAttribute is built on each call from this object and the definition
              // returned by getDefinition, so a subclass that overrides getDefinition changes the
              // definition used here.
              return new BoolAttribute (this, getDefinition ().getIsIndicatorActiveAttributeDefinition ());
}
@Override     public boolean                    isIndicatorActive ()
{             assert checkIsObjectManagerThread ();
              return mIsIndicatorActive;
}
@Override     public void                       setIsIndicatorActive (boolean value)
{             assert checkIsObjectManagerThread ();
              Value<Boolean>                    valueObject;
              // If the object has an automated value under "is_indicator_active", that value takes
              // the write. If the value is not settable, the write is dropped and the field stays
              // as it was. The unchecked cast assumes the automated value holds a Boolean.
              if((valueObject = (Value<Boolean>) getAutomatedValue("is_indicator_active")) != null)
              {
							if (valueObject.isSettable ())
							{
								 valueObject.setValue (value);
							}
              }
              else
              {
								 doSetIsIndicatorActive (value);
              }
}
protected void                                  doSetIsIndicatorActive (boolean value)
{             assert checkIsObjectManagerThread ();
              // Writing the current value does nothing: no hook call and no event. For example,
              // false to true stores true, calls the hook with oldValue false, then fires
              // (attribute, true, false).
              if (value != mIsIndicatorActive)
              {
                 boolean                          oldValue = mIsIndicatorActive;
                 // The field is updated before the hook and the listeners run, so both see the new
                 // value through isIndicatorActive.
                 mIsIndicatorActive = value;
                 isIndicatorActiveChanged (oldValue);
                 // The map stays null until some widget gets its first listener, and a widget
                 // without an entry has no one to notify.
                 if (gIsIndicatorActiveListenersMap != null)
                 {
										  ValueChangedEventListenerList<Boolean> listeners;
										  if ((listeners = gIsIndicatorActiveListenersMap.get (this)) != null)
										  {
													   BoolAttribute valueObject;
													   valueObject = getIsIndicatorActiveAttribute ();
													   listeners.fireValueChanged (valueObject, value, oldValue);
										  }
                 }
              }
}
/**
 * Empty hook for subclasses. It runs after the field has changed and receives the previous value.
 */
protected void                                  isIndicatorActiveChanged (boolean oldValue)
{             assert checkIsObjectManagerThread ();
}
@Override     public void                       addIsIndicatorActiveListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
{             assert ButtonWidgetsModule.check(listener != null);
							assert checkIsObjectManagerThread ();
              assert ButtonWidgetsModule.check (!hasBeenDisposed());
              // The map is static, so one map serves every instance and is created on the first
              // add from any widget.
              if (gIsIndicatorActiveListenersMap == null)
              {
									gIsIndicatorActiveListenersMap = new HashMap<PushToggleIndicatorButtonWidgetBase, ValueChangedEventListenerList<Boolean>> ();
              }
              {
								 ValueChangedEventListenerList<Boolean> multiListener;

								 // The first listener for this widget creates its list. Later adds
								 // append to the same list.
								 if((multiListener = gIsIndicatorActiveListenersMap.get(this)) == null) {

									multiListener = new ValueChangedEventListenerList<Boolean>();
									gIsIndicatorActiveListenersMap.put(this, multiListener);
								 }
								 multiListener.addListener (listener);
              }
}
@Override     public void                       removeIsIndicatorActiveListener (EventListener<? super ValueChangedEvent<Boolean>> listener)
{             assert checkIsObjectManagerThread ();
              // With assertions off, a missing map or a missing entry makes removal a silent
              // no-op.
              assert ButtonWidgetsModule.check(gIsIndicatorActiveListenersMap != null);
              if (gIsIndicatorActiveListenersMap != null)
							{
								 ValueChangedEventListenerList<Boolean> multiListener;
									if ((multiListener = gIsIndicatorActiveListenersMap.get (this)) != null)
									{
										multiListener.removeListener(listener);
										// An empty list is removed so the map only holds widgets
										// that still have listeners. A later add creates a new
										// list.
										if (multiListener.getListenerCount () == 0)
													gIsIndicatorActiveListenersMap.remove (this);
									}
							}
}
/**
 * Starts false. PushToggleIndicatorButtonWidgetClass.initBoolAttributeValue also assigns this
 * field directly, which skips the hook and the listeners.
 */
protected                                       boolean       mIsIndicatorActive = false;
/**
 * Entries exist only for widgets with at least one listener. They are removed when the last
 * listener goes and in dispose.
 */
private                                         static HashMap<PushToggleIndicatorButtonWidgetBase, ValueChangedEventListenerList<Boolean>> gIsIndicatorActiveListenersMap;
/**
 * The cast requires the inherited style to be a PushToggleIndicatorButtonStyle. The class
 * definition's style relationship targets that style class.
 */
@Override     public PushToggleIndicatorButtonStyle             getStyle ()
{                  return (PushToggleIndicatorButtonStyle)                      super.getStyle ();
}
 /**
  * Checks that an object of class PushToggleIndicatorButtonWidgetBase and all of its ancestors is valid.
  *
  * @throws InvariantFailedException
  *          thrown if the object or one of its ancestors is invalid
  */
@Override    public void                        checkInvariant ()
                                                                 throws InvariantFailedException
{            super.checkInvariant ();
}
}
