package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IButtonStyle;
import com.drarovan.widget.theme.iface.IToggleButtonStyleBase;

import java.io.IOException;
import java.util.HashMap;

/**
 * This is a button with an (optional) text/image label and two states (selected/not selected).
 */
public abstract class ToggleButtonStyleBase extends Style implements IToggleButtonStyleBase {

  /**
   * Non-public constructor.
   */
  protected ToggleButtonStyleBase() {
    // Subclasses create the concrete children in createChildren and afterRead; this constructor
    // does not create them.
    super();
  }
  

  /**
   * Initializes the properties.
   */
  protected final void initToggleButtonStyleProperties() {
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void createChildren() {
    // Base class properties.
    super.createChildren();
    // Child objects:
    mSelectedState = createSelectedState();
    // Both children come from abstract factories, so subclasses pick the concrete ButtonStyle.
    // Each child is attached to this parent only after it is created.
    mUnselectedState = createUnselectedState();
    // One to one relationships:
    mSelectedState.setParentRelationship(getDefinition().getSelectedStateRelationshipDefinition(), this);
    mUnselectedState.setParentRelationship(getDefinition().getUnselectedStateRelationshipDefinition(), this);
  }
  
  
  /**
   * Creates the selected state child object.
   * @return                   The newly created/allocated object. The object will be fully constructed but
   *                           not attached to any parent object.
   */
  protected abstract ButtonStyle createSelectedState();
  
  
  /**
   * Creates the unselected state child object.
   * @return                   The newly created/allocated object. The object will be fully constructed but
   *                           not attached to any parent object.
   */
  protected abstract ButtonStyle createUnselectedState();
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void afterRead(ReadOptions opts) throws IOException, SerializationException {
    // Runs first so states already restored from the read data are kept. Only a state still null
    // gets a fresh default, so both states are non-null afterwards.
    super.afterRead(opts);
    // Create child objects that were not read:
    if (mSelectedState == null) {
      mSelectedState = createSelectedState();
      mSelectedState.setParentRelationship(getDefinition().getSelectedStateRelationshipDefinition(), this);
    }
    if (mUnselectedState == null) {
      mUnselectedState = createUnselectedState();
      mUnselectedState.setParentRelationship(getDefinition().getUnselectedStateRelationshipDefinition(), this);
    }
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void dispose() {
    // The listener maps are static and keyed by this object. Removing the entries here lets them
    // drop their references to a disposed style and its listeners.
    assert WidgetThemeModule.check(!hasBeenDisposed());
    if (gSelectedStateListenersMap != null) {
      gSelectedStateListenersMap.remove(this);
    }
    if (gUnselectedStateListenersMap != null) {
      gUnselectedStateListenersMap.remove(this);
    }
    super.dispose();
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ToggleButtonStyle clone() {
    // Casts to ToggleButtonStyle, so this must be a ToggleButtonStyle instance; any other subclass
    // of this base throws ClassCastException here.
    return new ObjectCloner().cloneObject((ToggleButtonStyle)this);
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public ToggleButtonStyleClass<? extends ToggleButtonStyle> getDefinition() {
    // Always the shared definition, whatever the runtime subclass is.
    return ToggleButtonStyleClass.CLASS_DEFINITION;
  }
  
  
  /**
   * Returns the selected state.
   * @return               The selected state.
   * @precondition         checkIsObjectManagerThread()
   * @see                  setSelectedState
   */
  @Override
  public ButtonStyle getSelectedState() {
    assert checkIsObjectManagerThread();
    return mSelectedState;
  }
  
  
  /**
   * Returns the relationship for selected state
   * @return               The newly created relationship object.
   * @precondition         checkIsObjectManagerThread()
   */
  @Override
  public OneToOneRelationship<? extends ButtonStyle> getSelectedStateRelationship() {
    assert checkIsObjectManagerThread();
    // A new relationship object on every call; callers should not rely on identity.
    return new OneToOneRelationship<ButtonStyle>(this, getDefinition().getSelectedStateRelationshipDefinition());
  }
  
  
  /**
   * Sets a new selected state.
   * @param setValue                 The new value.
   * @precondition         checkIsObjectManagerThread()
   * @postcondition                  setValue.hasParentRelationship() 
   */
  @Override
  public void setSelectedState(IButtonStyle setValue) {
    assert checkIsObjectManagerThread();
    // Rejects null as well, because instanceof is false for null. With assertions off, the cast
    // below still throws for a non-ButtonStyle value.
    assert WidgetThemeModule.check(setValue instanceof ButtonStyle);
    // Perform actual work (see also doSetSelectedState):
    assert checkIsObjectManagerThread();
    doSetSelectedState((ButtonStyle)setValue);
  }
  

  /**
   * Accessor method for setting selected state.
   * @param setValue                 The new value; not null.
   * @precondition                   setValue != null
   * @postcondition                  setValue.hasParentRelationship() 
   * @precondition         checkIsObjectManagerThread()
   */
  protected void doSetSelectedState(ButtonStyle setValue) {
    assert setValue != null;
    assert setValue instanceof ButtonStyle;
    assert checkIsObjectManagerThread();
    // Setting a value equal to the current one does nothing: no callbacks, no listener events and
    // no reparenting. A null value throws here.
    if (!(setValue.equals(mSelectedState))) {
      // Called while the old value is still in the field and still attached.
      aboutToChangeOneToOneRelationship(getDefinition().getSelectedStateRelationshipDefinition(), this, setValue, true);
      ButtonStyle _oldValue = mSelectedState;
      mSelectedState = setValue;
      if (setValue != null) {
        setValue.setParentRelationship(getDefinition().getSelectedStateRelationshipDefinition(), this);
        // Reported as a descendant only after its parent relationship points here.
        descendantAdded(setValue);
      }
      // The hook runs after the new value is attached and before listeners fire.
      selectedStateChanged(_oldValue);
      if (gSelectedStateListenersMap != null) {
        ValueChangedEventListenerList<ButtonStyle> _listeners = gSelectedStateListenersMap.get(this);
        if (_listeners != null) {
          OneToOneRelationship _relationship = new OneToOneRelationship<ButtonStyle>(this, 
                getDefinition().getSelectedStateRelationshipDefinition());
          // Listeners get (new, old). The field already holds the new value, while the old one is
          // still attached.
          _listeners.fireValueChanged(_relationship, setValue, _oldValue);
        }
      }
      if (_oldValue != null) {
        // The old value is detached last, so the hook and the listeners can still inspect its
        // parent.
        _oldValue.setParentRelationship(null, null);
      }
    }
  }
  
  
  /**
   * Field containing the variable referenced in getter and setter methods.
   */
  protected ButtonStyle mSelectedState;
  
  
  /**
   * Accessor method which can be overridden.
   * @param oldValue                 Previous value of the member `selectedState`.
   * @precondition         checkIsObjectManagerThread()
   */
  protected void selectedStateChanged(ButtonStyle oldValue) {
    // Empty hook for subclasses. It runs after the field holds the new value and before listeners
    // fire.
    assert checkIsObjectManagerThread();
  }
  
  
  /**
   * Add a listener for changes to the `selectedState` member.
   * @param listener                  A non-null listener object.
   * @precondition         checkIsObjectManagerThread()
   * @postcondition                   gSelectedStateListenersMap.get(this) != null    
   */
  @Override
  public void addSelectedStateListener(final EventListener<? super ValueChangedEvent<IButtonStyle>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // A listener added after dispose would never be removed, because dispose has already cleared
    // this object's entry.
    assert WidgetThemeModule.check(!hasBeenDisposed());
    // One map is shared by all instances and created on the first listener. Objects without
    // listeners have no entry.
    if (gSelectedStateListenersMap == null) {
      gSelectedStateListenersMap = new HashMap<ToggleButtonStyleBase, 
        ValueChangedEventListenerList<ButtonStyle>>();
    }
    ValueChangedEventListenerList<ButtonStyle> _listeners = gSelectedStateListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<ButtonStyle>();
      gSelectedStateListenersMap.put(this, _listeners);
    }
    _listeners.addListener((EventListener) listener);
  }
  
  
  /**
   * Remove a listener previously registered using `addSelectedStateListener`.
   * @param listener                  A non-null listener object.
   * @precondition         checkIsObjectManagerThread()
   * @see                             addSelectedStateListener         
   */
  @Override
  public void removeSelectedStateListener(final EventListener<? super ValueChangedEvent<IButtonStyle>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Removing before any add is a logic error under assertions; without assertions it is ignored.
    assert WidgetThemeModule.check(gSelectedStateListenersMap != null);
    if (gSelectedStateListenersMap != null) {
      ValueChangedEventListenerList<ButtonStyle> _listeners = gSelectedStateListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);
        // Empty lists are dropped so the map only holds objects that still have listeners.
        if (_listeners.getListenerCount() == 0) {
          gSelectedStateListenersMap.remove(this);
        }
      }
    }
  }
  
  
  /**
   * Static member variable; has an entry in the hash map for each object which has listeners.
   */
  private static HashMap<ToggleButtonStyleBase, ValueChangedEventListenerList<ButtonStyle>> 
    gSelectedStateListenersMap;
  
  
  /**
   * Returns the unselected state.
   * @return               The unselected state.
   * @precondition         checkIsObjectManagerThread()
   * @see                  setUnselectedState
   */
  @Override
  public ButtonStyle getUnselectedState() {
    assert checkIsObjectManagerThread();
    return mUnselectedState;
  }
  
  
  /**
   * Returns the relationship for unselected state
   * @return               The newly created relationship object.
   * @precondition         checkIsObjectManagerThread()
   */
  @Override
  public OneToOneRelationship<? extends ButtonStyle> getUnselectedStateRelationship() {
    assert checkIsObjectManagerThread();
    return new OneToOneRelationship<ButtonStyle>(this, getDefinition().getUnselectedStateRelationshipDefinition());
  }
  
  
  /**
   * Sets a new unselected state.
   * @param setValue                 The new value.
   * @precondition         checkIsObjectManagerThread()
   * @postcondition                  setValue.hasParentRelationship() 
   */
  @Override
  public void setUnselectedState(IButtonStyle setValue) {
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(setValue instanceof ButtonStyle);
    // Perform actual work (see also doSetUnselectedState):
    assert checkIsObjectManagerThread();
    doSetUnselectedState((ButtonStyle)setValue);
  }
  

  /**
   * Accessor method for setting unselected state.
   * @param setValue                 The new value; not null.
   * @precondition                   setValue != null
   * @postcondition                  setValue.hasParentRelationship() 
   * @precondition         checkIsObjectManagerThread()
   */
  protected void doSetUnselectedState(ButtonStyle setValue) {
    assert setValue != null;
    assert setValue instanceof ButtonStyle;
    assert checkIsObjectManagerThread();
    if (!(setValue.equals(mUnselectedState))) {
      // Same sequence as doSetSelectedState: notify, assign, attach the new value, run the hook,
      // fire listeners, then detach the old value.
      aboutToChangeOneToOneRelationship(getDefinition().getUnselectedStateRelationshipDefinition(), this, setValue, true);
      ButtonStyle _oldValue = mUnselectedState;
      mUnselectedState = setValue;
      if (setValue != null) {
        setValue.setParentRelationship(getDefinition().getUnselectedStateRelationshipDefinition(), this);
        descendantAdded(setValue);
      }
      unselectedStateChanged(_oldValue);
      if (gUnselectedStateListenersMap != null) {
        ValueChangedEventListenerList<ButtonStyle> _listeners = gUnselectedStateListenersMap.get(this);
        if (_listeners != null) {
          OneToOneRelationship _relationship = new OneToOneRelationship<ButtonStyle>(this, 
                getDefinition().getUnselectedStateRelationshipDefinition());
          _listeners.fireValueChanged(_relationship, setValue, _oldValue);
        }
      }
      if (_oldValue != null) {
        // Detached last so the hook and listeners still see the old value attached.
        _oldValue.setParentRelationship(null, null);
      }
    }
  }
  
  
  /**
   * Field containing the variable referenced in getter and setter methods.
   */
  protected ButtonStyle mUnselectedState;
  
  
  /**
   * Accessor method which can be overridden.
   * @param oldValue                 Previous value of the member `unselectedState`.
   * @precondition         checkIsObjectManagerThread()
   */
  protected void unselectedStateChanged(ButtonStyle oldValue) {
    assert checkIsObjectManagerThread();
  }
  
  
  /**
   * Add a listener for changes to the `unselectedState` member.
   * @param listener                  A non-null listener object.
   * @precondition         checkIsObjectManagerThread()
   * @postcondition                   gUnselectedStateListenersMap.get(this) != null    
   */
  @Override
  public void addUnselectedStateListener(final EventListener<? super ValueChangedEvent<IButtonStyle>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    // Must match dispose, which clears this object's entry from the unselected map.
    assert WidgetThemeModule.check(!hasBeenDisposed());
    if (gUnselectedStateListenersMap == null) {
      gUnselectedStateListenersMap = new HashMap<ToggleButtonStyleBase, 
        ValueChangedEventListenerList<ButtonStyle>>();
    }
    ValueChangedEventListenerList<ButtonStyle> _listeners = gUnselectedStateListenersMap.get(this);
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<ButtonStyle>();
      gUnselectedStateListenersMap.put(this, _listeners);
    }
    _listeners.addListener((EventListener) listener);
  }
  
  
  /**
   * Remove a listener previously registered using `addUnselectedStateListener`.
   * @param listener                  A non-null listener object.
   * @precondition         checkIsObjectManagerThread()
   * @see                             addUnselectedStateListener         
   */
  @Override
  public void removeUnselectedStateListener(final EventListener<? super ValueChangedEvent<IButtonStyle>> listener) {
    assert WidgetThemeModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert WidgetThemeModule.check(gUnselectedStateListenersMap != null);
    if (gUnselectedStateListenersMap != null) {
      ValueChangedEventListenerList<ButtonStyle> _listeners = gUnselectedStateListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener((EventListener) listener);
        // The entry is removed once its last listener goes, so the static map keeps no empty
        // lists.
        if (_listeners.getListenerCount() == 0) {
          gUnselectedStateListenersMap.remove(this);
        }
      }
    }
  }
  
  
  /**
   * Static member variable; has an entry in the hash map for each object which has listeners.
   */
  private static HashMap<ToggleButtonStyleBase, ValueChangedEventListenerList<ButtonStyle>> 
    gUnselectedStateListenersMap;
  
}
