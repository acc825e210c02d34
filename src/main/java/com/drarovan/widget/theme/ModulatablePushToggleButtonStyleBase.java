/*
 * Gives a push-toggle button style two extra child styles, a modulated-on and a modulated-off push
 * button style, each held as a one-to-one relationship. Subclasses supply the child instances
 * through two factory methods. createChildren calls both factories, and afterRead calls them for
 * any state left null, so both fields are filled after construction or reading. Each setter
 * records the change with the framework, attaches the new child, calls an overridable hook and
 * then fires value-changed events. Those events go to listeners kept in static maps keyed by style
 * instance, which are cleared for an instance when it is disposed.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IModulatablePushToggleButtonStyleBase;
import com.drarovan.widget.theme.iface.IPushButtonStyle;

import java.io.IOException;
import java.util.HashMap;

public abstract class ModulatablePushToggleButtonStyleBase extends PushToggleButtonStyle implements IModulatablePushToggleButtonStyleBase
{
protected ModulatablePushToggleButtonStyleBase()
{
}

protected final void initModulatablePushToggleButtonStyleProperties()
{
}

@Override
protected void createChildren()
{
// Inherited children are created first; then each state comes from its subclass factory and is
// attached under its relationship definition with this style as parent.
super.createChildren();
this.mModulatedOnState = createModulatedOnState();
this.mModulatedOffState = createModulatedOffState();
this.mModulatedOnState.setParentRelationship(getDefinition().getModulatedOnStateRelationshipDefinition(), this);
this.mModulatedOffState.setParentRelationship(getDefinition().getModulatedOffStateRelationshipDefinition(), this);
}

/**
 * Called by createChildren, and by afterRead for any state that reading left null; the returned
 * style is attached to this object at once.
 */
protected abstract PushButtonStyle createModulatedOnState();
protected abstract PushButtonStyle createModulatedOffState();

@Override
public void afterRead(ReadOptions options) throws IOException, SerializationException
{
super.afterRead(options);
// Data that held no value for a state leaves its field null, so a fresh default is created and
// attached here.
if (this.mModulatedOnState == null) {
this.mModulatedOnState = createModulatedOnState();
this.mModulatedOnState.setParentRelationship(getDefinition().getModulatedOnStateRelationshipDefinition(), this);
}
if (this.mModulatedOffState == null) {
this.mModulatedOffState = createModulatedOffState();
this.mModulatedOffState.setParentRelationship(getDefinition().getModulatedOffStateRelationshipDefinition(), this);
}
}

@Override
public void dispose()
{
// Listener lists live in static maps keyed by instance, so this instance's lists are removed
// before the inherited dispose runs; otherwise the maps would keep referring to this style.
assert WidgetThemeModule.check(!hasBeenDisposed());
if (gModulatedOnStateListenersMap != null)
{
gModulatedOnStateListenersMap.remove(this);
}
if (gModulatedOffStateListenersMap != null)
{
gModulatedOffStateListenersMap.remove(this);
}
super.dispose();
}

@Override
public ModulatablePushToggleButtonStyle clone()
{
// Copying is delegated to ObjectCloner on this object cast to the concrete
// ModulatablePushToggleButtonStyle type.
return new ObjectCloner().cloneObject((ModulatablePushToggleButtonStyle)this);
}
@Override
public ModulatablePushToggleButtonStyleClass<? extends ModulatablePushToggleButtonStyle> getDefinition()
{
// Every instance reports the same shared definition, which supplies the relationship definitions
// used throughout this class.
return ModulatablePushToggleButtonStyleClass.CLASS_DEFINITION;
}

protected PushButtonStyle mModulatedOnState;
@Override
public PushButtonStyle getModulatedOnState()
{
assert checkIsObjectManagerThread();
return this.mModulatedOnState;
}

@Override
public OneToOneRelationship<? extends PushButtonStyle> getModulatedOnStateRelationship()
{
assert checkIsObjectManagerThread();
// A new relationship handle pairing this object with the on-state definition is built on each
// call.
return new OneToOneRelationship<>(
    this, getDefinition().<PushButtonStyle> getModulatedOnStateRelationshipDefinition());
}


@Override
public void setModulatedOnState(IPushButtonStyle value)
{
assert checkIsObjectManagerThread();
// A null value fails this instanceof check, so with assertions on, null is rejected before the
// cast.
assert WidgetThemeModule.check(value instanceof PushButtonStyle);

assert checkIsObjectManagerThread();
doSetModulatedOnState((PushButtonStyle)value);
}

protected void doSetModulatedOnState(PushButtonStyle value)
{
assert ((value != null));
assert ((value instanceof PushButtonStyle));
assert checkIsObjectManagerThread();

// Setting a style equal to the one already held does nothing: no change notice, no hook and no
// event.
if (value.equals(mModulatedOnState) == false) {
    // The framework is told of the change before the field moves, while the old value is still in
    // place.
    aboutToChangeOneToOneRelationship(getDefinition().getModulatedOnStateRelationshipDefinition(), this, value, true);
final PushButtonStyle _oldValue = this.mModulatedOnState;
this.mModulatedOnState = value;

if (value != null)
{
value.setParentRelationship(getDefinition().getModulatedOnStateRelationshipDefinition(), this);
    descendantAdded(value);
}

// The hook runs after the new child is attached but before any listener is notified.
modulatedOnStateChanged(_oldValue);

// A null map means no on-state listener has been added on any instance yet.
if (gModulatedOnStateListenersMap != null)
{
ValueChangedEventListenerList<PushButtonStyle> _listeners= gModulatedOnStateListenersMap.get(this);
if (_listeners != null)
{
final OneToOneRelationship<PushButtonStyle> _relationship = new OneToOneRelationship<>(this, getDefinition().<PushButtonStyle> getModulatedOnStateRelationshipDefinition());
// Listeners get a fresh relationship handle for this object and state, plus the new value and then
// the old one.
_listeners.fireValueChanged(_relationship, value, _oldValue);
}
}

// The replaced child is detached only after listeners have run.
if (_oldValue != null)
{
_oldValue.setParentRelationship(null, null);
}
}
}

/**
 * Overridable hook for a change of the on state; it receives the previous value and runs on the
 * object manager thread.
 */
protected void modulatedOnStateChanged(PushButtonStyle oldValue)
{
assert checkIsObjectManagerThread();
}


/**
 * Shared by all instances and created on first add; each entry holds one instance's on-state
 * listeners.
 */
private static HashMap<ModulatablePushToggleButtonStyleBase, ValueChangedEventListenerList<PushButtonStyle>> gModulatedOnStateListenersMap;

/**add a listener for modulatedOnState*/
@Override
public void addModulatedOnStateListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener)
{
assert WidgetThemeModule.check(listener != null);
assert checkIsObjectManagerThread();
assert WidgetThemeModule.check(!hasBeenDisposed());

if (gModulatedOnStateListenersMap == null)
{
gModulatedOnStateListenersMap = new HashMap<>();
}

ValueChangedEventListenerList<PushButtonStyle> _listeners = gModulatedOnStateListenersMap.get(this);
if (_listeners == null)
{
_listeners = new ValueChangedEventListenerList<>();
gModulatedOnStateListenersMap.put(this, _listeners);
}
// The raw cast bridges the listener's IPushButtonStyle event type to the list's PushButtonStyle
// type without a check.
_listeners.addListener((EventListener) listener);
}


@Override
public void removeModulatedOnStateListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener)
{
assert WidgetThemeModule.check(listener != null);
assert checkIsObjectManagerThread();
// Removing before any listener was ever added trips this assertion; with assertions off the call
// does nothing.
assert WidgetThemeModule.check(gModulatedOnStateListenersMap != null);

if (gModulatedOnStateListenersMap != null)
{
final ValueChangedEventListenerList<PushButtonStyle> _listeners = gModulatedOnStateListenersMap.get(this);
if (_listeners != null)
{
_listeners.removeListener((EventListener) listener);

// An emptied list is dropped, so the map holds entries only for instances that still have
// listeners; the map itself stays allocated.
if (_listeners.getListenerCount() == 0)
{
gModulatedOnStateListenersMap.remove(this);
}
}
}
}

protected PushButtonStyle mModulatedOffState;
@Override
public PushButtonStyle getModulatedOffState()
{
assert checkIsObjectManagerThread();
return this.mModulatedOffState;
}

@Override
public OneToOneRelationship<? extends PushButtonStyle> getModulatedOffStateRelationship()
{
assert checkIsObjectManagerThread();
return new OneToOneRelationship<>(
    this, getDefinition().<PushButtonStyle> getModulatedOffStateRelationshipDefinition());
}


@Override
public void setModulatedOffState(IPushButtonStyle value)
{
assert checkIsObjectManagerThread();
assert WidgetThemeModule.check(value instanceof PushButtonStyle);

assert checkIsObjectManagerThread();
doSetModulatedOffState((PushButtonStyle)value);
}

protected void doSetModulatedOffState(PushButtonStyle value)
{
assert ((value != null));
assert ((value instanceof PushButtonStyle));
assert checkIsObjectManagerThread();

// Same sequence as the on-state setter: nothing happens for an equal value; otherwise change
// notice, field update, attachment, hook, events, then detaching the old child.
if (value.equals(mModulatedOffState) == false) {
    aboutToChangeOneToOneRelationship(getDefinition().getModulatedOffStateRelationshipDefinition(), this, value, true);
final PushButtonStyle _oldValue = this.mModulatedOffState;
this.mModulatedOffState = value;

if (value != null)
{
value.setParentRelationship(getDefinition().getModulatedOffStateRelationshipDefinition(), this);
    descendantAdded(value);
}

modulatedOffStateChanged(_oldValue);

if (gModulatedOffStateListenersMap != null)
{
ValueChangedEventListenerList<PushButtonStyle> _listeners= gModulatedOffStateListenersMap.get(this);
if (_listeners != null)
{
final OneToOneRelationship<PushButtonStyle> _relationship = new OneToOneRelationship<>(this, getDefinition().<PushButtonStyle> getModulatedOffStateRelationshipDefinition());
_listeners.fireValueChanged(_relationship, value, _oldValue);
}
}

if (_oldValue != null)
{
_oldValue.setParentRelationship(null, null);
}
}
}

protected void modulatedOffStateChanged(PushButtonStyle oldValue)
{
assert checkIsObjectManagerThread();
}


/**
 * Off-state counterpart of the on-state map, created on first add in the same way.
 */
private static HashMap<ModulatablePushToggleButtonStyleBase, ValueChangedEventListenerList<PushButtonStyle>> gModulatedOffStateListenersMap;

/**add a listener for modulatedOffState*/
@Override
public void addModulatedOffStateListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener)
{
assert WidgetThemeModule.check(listener != null);
assert checkIsObjectManagerThread();
assert WidgetThemeModule.check(!hasBeenDisposed());

if (gModulatedOffStateListenersMap == null)
{
gModulatedOffStateListenersMap = new HashMap<>();
}

ValueChangedEventListenerList<PushButtonStyle> _listeners = gModulatedOffStateListenersMap.get(this);
if (_listeners == null)
{
_listeners = new ValueChangedEventListenerList<>();
gModulatedOffStateListenersMap.put(this, _listeners);
}
_listeners.addListener((EventListener) listener);
}


@Override
public void removeModulatedOffStateListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener)
{
assert WidgetThemeModule.check(listener != null);
assert checkIsObjectManagerThread();
assert WidgetThemeModule.check(gModulatedOffStateListenersMap != null);

if (gModulatedOffStateListenersMap != null)
{
final ValueChangedEventListenerList<PushButtonStyle> _listeners = gModulatedOffStateListenersMap.get(this);
if (_listeners != null)
{
_listeners.removeListener((EventListener) listener);

// As for the on state, the entry is dropped once its last listener is removed.
if (_listeners.getListenerCount() == 0)
{
gModulatedOffStateListenersMap.remove(this);
}
}
}
}
}
