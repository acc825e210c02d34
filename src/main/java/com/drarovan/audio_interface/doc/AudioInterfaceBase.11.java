package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Base model object holding per-output Level and Peak float properties. Every property follows one
 * pattern: a field, a setter that passes any float through unchanged, a change hook for
 * subclasses, and listeners kept in a class-wide static map keyed by instance. Every member
 * asserts it runs on the object manager thread. The static maps are plain HashMaps with no
 * locking, so that thread rule is what keeps them consistent.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase {

   /**
    * Shared by all instances and created on the first add, so objects nobody listens to carry no
    * list at all. The map holds its keys strongly: an instance with listeners stays reachable
    * through it until its last listener is removed. Lookups use this instance's equals and
    * hashCode.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput5PeakListenersMap;
   
   @Override
   public FloatAttribute getOutput5PeakAttribute()
   {
      assert checkIsObjectManagerThread();
      // A new FloatAttribute is built on every call, so two results need not be the same object.
      return new FloatAttribute(this, getDefinition().getOutput5PeakAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 5 Peak".
    */
   @Override
   public float getOutput5Peak()
   {
      assert checkIsObjectManagerThread();
      return mOutput5Peak;
   }
   
   
   /**
    * Sets the value of property "Output 5 Peak".
    * @param value The value to be set.
    */
   @Override
   public void setOutput5Peak(float value)
   {
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         // No validation or clamping happens here. Any float, including NaN and the infinities,
         // reaches doSetOutput5Peak as given.
         float _validValue = value;
         
         doSetOutput5Peak(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 5 Peak".
    * @param value The new value.
    */
   protected void doSetOutput5Peak(float value)
   {
      assert checkIsObjectManagerThread();
      // This is a primitive float comparison. Setting the current value again does nothing. NaN
      // never equals itself, so each NaN set runs the whole change path again. 0.0f and -0.0f
      // compare equal, so setting -0.0f over 0.0f is ignored and the field keeps the old sign.
      if (value != mOutput5Peak)
      {
         // Called before the field is written, so it still sees the old value next to the incoming
         // one.
         aboutToChangeAttributeValue(getDefinition().getOutput5PeakAttributeDefinition(), this, value);
         float _oldValue = mOutput5Peak;
         // The field is written before the hook and the listeners run, so getOutput5Peak already
         // returns the new value inside them.
         mOutput5Peak = value;
         // The subclass hook always runs before any listener is notified.
         output5PeakChanged(_oldValue);
         // Null until some instance, not necessarily this one, adds an Output 5 Peak listener.
         if (gOutput5PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput5PeakListenersMap.get(this);
            if (_listeners != null)
            {
               // The attribute wrapper is only built when this instance has listeners for this
               // property.
               FloatAttribute _attribute = getOutput5PeakAttribute();
               // Listeners receive the new value before the old one; both are boxed to Float here.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 5 Peak" changed.
    * @param oldValue The old value.
    */
   protected void output5PeakChanged(float oldValue)
   {
      // Empty by default. Subclasses override it to react after the field has changed and before
      // listeners run. It is not called when the new value equals the current one.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 5 Peak".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput5PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // These checks only run with assertions enabled. Without them a null listener is stored as
      // given, and adding to a disposed object still keeps that object in the static map.
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      // The lazy creation is not synchronized, which is one reason every caller must be on the
      // object manager thread.
      if (gOutput5PeakListenersMap == null)
      {
         gOutput5PeakListenersMap = new HashMap<>();
      }
      // One list per instance and property, created on this instance's first add.
      ValueChangedEventListenerList<Float> _listeners = gOutput5PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput5PeakListenersMap.put(this, _listeners);
      }
      // Whether adding the same listener twice gives two entries is decided by
      // ValueChangedEventListenerList.
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 5 Peak".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput5PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing before any instance has ever added an Output 5 Peak listener trips this check.
      // With assertions off, the call is then a no-op.
      assert ControlPanelDocumentModule.check(gOutput5PeakListenersMap != null);
      if (gOutput5PeakListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput5PeakListenersMap.get(this);
         // Removing from an instance that has no listeners is a silent no-op.
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Dropping the empty list stops the static map from holding this instance once nobody
            // listens. The map itself stays allocated even when it becomes empty.
            if (_listeners.getListenerCount() == 0)
            {
               gOutput5PeakListenersMap.remove(this);
            }
         }
      }
   }
   
   
   /**
    * Starts at 0.0f, so a first set to 0.0f fires neither the hook nor the listeners.
    */
   protected float mOutput5Peak = 0.0f;

   /**
    * Output 6 Level follows the same pattern as Output 5 Peak: a lazily created static map, a
    * setter guarded by float inequality, the pre-change notice before the write, and the hook
    * before the listeners.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput6LevelListenersMap;
   
   @Override
   public FloatAttribute getOutput6LevelAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput6LevelAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 6 Level".
    */
   @Override
   public float getOutput6Level()
   {
      assert checkIsObjectManagerThread();
      return mOutput6Level;
   }
   
   
   /**
    * Sets the value of property "Output 6 Level".
    * @param value The value to be set.
    */
   @Override
   public void setOutput6Level(float value)
   {
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput6Level(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 6 Level".
    * @param value The new value.
    */
   protected void doSetOutput6Level(float value)
   {
      assert checkIsObjectManagerThread();
      if (value != mOutput6Level)
      {
         // As with every property here, the definition passed must be this property's own. It
         // tells the notice which attribute is about to change.
         aboutToChangeAttributeValue(getDefinition().getOutput6LevelAttributeDefinition(), this, value);
         float _oldValue = mOutput6Level;
         mOutput6Level = value;
         output6LevelChanged(_oldValue);
         if (gOutput6LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput6LevelListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput6LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 6 Level" changed.
    * @param oldValue The old value.
    */
   protected void output6LevelChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 6 Level".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput6LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput6LevelListenersMap == null)
      {
         gOutput6LevelListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput6LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput6LevelListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 6 Level".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput6LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput6LevelListenersMap != null);
      if (gOutput6LevelListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput6LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput6LevelListenersMap.remove(this);
            }
         }
      }
   }
   
   
   protected float mOutput6Level = 0.0f;

   /**
    * Same pattern again for Output 6 Peak. Each property has its own static map, so a listener
    * added here hears nothing from the other outputs.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput6PeakListenersMap;
   
   @Override
   public FloatAttribute getOutput6PeakAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput6PeakAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 6 Peak".
    */
   @Override
   public float getOutput6Peak()
   {
      assert checkIsObjectManagerThread();
      return mOutput6Peak;
   }
   
   
   /**
    * Sets the value of property "Output 6 Peak".
    * @param value The value to be set.
    */
   @Override
   public void setOutput6Peak(float value)
   {
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput6Peak(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 6 Peak".
    * @param value The new value.
    */
   protected void doSetOutput6Peak(float value)
   {
      assert checkIsObjectManagerThread();
      if (value != mOutput6Peak)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput6PeakAttributeDefinition(), this, value);
         float _oldValue = mOutput6Peak;
         mOutput6Peak = value;
         output6PeakChanged(_oldValue);
         if (gOutput6PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput6PeakListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput6PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 6 Peak" changed.
    * @param oldValue The old value.
    */
   protected void output6PeakChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 6 Peak".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput6PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput6PeakListenersMap == null)
      {
         gOutput6PeakListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput6PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput6PeakListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 6 Peak".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput6PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput6PeakListenersMap != null);
      if (gOutput6PeakListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput6PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput6PeakListenersMap.remove(this);
            }
         }
      }
   }
   
   
   protected float mOutput6Peak = 0.0f;

   /**
    * Output 7 Level uses the same pattern; its listeners are independent of Output 7 Peak.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput7LevelListenersMap;
   
   @Override
   public FloatAttribute getOutput7LevelAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput7LevelAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 7 Level".
    */
   @Override
   public float getOutput7Level()
   {
      assert checkIsObjectManagerThread();
      return mOutput7Level;
   }
   
   
   /**
    * Sets the value of property "Output 7 Level".
    * @param value The value to be set.
    */
   @Override
   public void setOutput7Level(float value)
   {
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput7Level(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 7 Level".
    * @param value The new value.
    */
   protected void doSetOutput7Level(float value)
   {
      assert checkIsObjectManagerThread();
      if (value != mOutput7Level)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput7LevelAttributeDefinition(), this, value);
         float _oldValue = mOutput7Level;
         mOutput7Level = value;
         output7LevelChanged(_oldValue);
         if (gOutput7LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput7LevelListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput7LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 7 Level" changed.
    * @param oldValue The old value.
    */
   protected void output7LevelChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 7 Level".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput7LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput7LevelListenersMap == null)
      {
         gOutput7LevelListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput7LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput7LevelListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 7 Level".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput7LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput7LevelListenersMap != null);
      if (gOutput7LevelListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput7LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput7LevelListenersMap.remove(this);
            }
         }
      }
   }
   
   
   protected float mOutput7Level = 0.0f;

   /**
    * Output 7 Peak uses the same pattern; its listeners are independent of Output 7 Level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput7PeakListenersMap;
   
   @Override
   public FloatAttribute getOutput7PeakAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput7PeakAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 7 Peak".
    */
   @Override
   public float getOutput7Peak()
   {
      assert checkIsObjectManagerThread();
      return mOutput7Peak;
   }
   
   
   /**
    * Sets the value of property "Output 7 Peak".
    * @param value The value to be set.
    */
   @Override
   public void setOutput7Peak(float value)
   {
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput7Peak(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 7 Peak".
    * @param value The new value.
    */
   protected void doSetOutput7Peak(float value)
   {
      assert checkIsObjectManagerThread();
      if (value != mOutput7Peak)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput7PeakAttributeDefinition(), this, value);
         float _oldValue = mOutput7Peak;
         mOutput7Peak = value;
         output7PeakChanged(_oldValue);
         if (gOutput7PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput7PeakListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput7PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 7 Peak" changed.
    * @param oldValue The old value.
    */
   protected void output7PeakChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 7 Peak".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput7PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput7PeakListenersMap == null)
      {
         gOutput7PeakListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput7PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput7PeakListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 7 Peak".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput7PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput7PeakListenersMap != null);
      if (gOutput7PeakListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput7PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput7PeakListenersMap.remove(this);
            }
         }
      }
   }
   
   
   protected float mOutput7Peak = 0.0f;

   /**
    * Output 8 Level uses the same pattern; removing its last listener leaves the other properties'
    * maps untouched.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput8LevelListenersMap;
   
   @Override
   public FloatAttribute getOutput8LevelAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput8LevelAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 8 Level".
    */
   @Override
   public float getOutput8Level()
   {
      assert checkIsObjectManagerThread();
      return mOutput8Level;
   }
   
   
   /**
    * Sets the value of property "Output 8 Level".
    * @param value The value to be set.
    */
   @Override
   public void setOutput8Level(float value)
   {
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput8Level(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 8 Level".
    * @param value The new value.
    */
   protected void doSetOutput8Level(float value)
   {
      assert checkIsObjectManagerThread();
      if (value != mOutput8Level)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput8LevelAttributeDefinition(), this, value);
         float _oldValue = mOutput8Level;
         mOutput8Level = value;
         output8LevelChanged(_oldValue);
         if (gOutput8LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput8LevelListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput8LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 8 Level" changed.
    * @param oldValue The old value.
    */
   protected void output8LevelChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 8 Level".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput8LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput8LevelListenersMap == null)
      {
         gOutput8LevelListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput8LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput8LevelListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 8 Level".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput8LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput8LevelListenersMap != null);
      if (gOutput8LevelListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput8LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput8LevelListenersMap.remove(this);
            }
         }
      }
   }
   
   
   protected float mOutput8Level = 0.0f;

   /**
    * Output 8 Peak uses the same pattern and the same lifetime rule: an entry keeps its instance
    * reachable until its last listener is removed.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput8PeakListenersMap;
   
   @Override
   public FloatAttribute getOutput8PeakAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput8PeakAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 8 Peak".
    */
   @Override
   public float getOutput8Peak()
   {
      assert checkIsObjectManagerThread();
      return mOutput8Peak;
   }
   
   
   /**
    * Sets the value of property "Output 8 Peak".
    * @param value The value to be set.
    */
   @Override
   public void setOutput8Peak(float value)
   {
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput8Peak(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 8 Peak".
    * @param value The new value.
    */
   protected void doSetOutput8Peak(float value)
   {
      assert checkIsObjectManagerThread();
      if (value != mOutput8Peak)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput8PeakAttributeDefinition(), this, value);
         float _oldValue = mOutput8Peak;
         mOutput8Peak = value;
         output8PeakChanged(_oldValue);
         if (gOutput8PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput8PeakListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput8PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 8 Peak" changed.
    * @param oldValue The old value.
    */
   protected void output8PeakChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 8 Peak".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput8PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput8PeakListenersMap == null)
      {
         gOutput8PeakListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput8PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput8PeakListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 8 Peak".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput8PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput8PeakListenersMap != null);
      if (gOutput8PeakListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput8PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput8PeakListenersMap.remove(this);
            }
         }
      }
   }
   
   
   protected float mOutput8Peak = 0.0f;

   /**
    * Output 9 Level keeps its own static map, read in doSetOutput9Level with the same null checks
    * as the others.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9LevelListenersMap;
   
   @Override
   public FloatAttribute getOutput9LevelAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput9LevelAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 9 Level".
    */
   @Override
   public float getOutput9Level()
   {
      assert checkIsObjectManagerThread();
      return mOutput9Level;
   }
   
   
   /**
    * Sets the value of property "Output 9 Level".
    * @param value The value to be set.
    */
   @Override
   public void setOutput9Level(float value)
   {
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput9Level(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 9 Level".
    * @param value The new value.
    */
   protected void doSetOutput9Level(float value)
   {
      assert checkIsObjectManagerThread();
      if (value != mOutput9Level)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput9LevelAttributeDefinition(), this, value);
         float _oldValue = mOutput9Level;
         mOutput9Level = value;
         output9LevelChanged(_oldValue);
         // Listeners are only notified when this map exists and holds a list for this instance.
         // Otherwise the change ends after the hook.
         if (gOutput9LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput9LevelListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput9LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 9 Level" changed.
    * @param oldValue The old value.
    */
   protected void output9LevelChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Starts at 0.0f like the other outputs, so a first set to 0.0f changes nothing and notifies no
    * one.
    */
   protected float mOutput9Level = 0.0f;

}
