package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Holds per-output gain and offset values for outputs 9 to 12. Every member asserts it runs on the
 * object manager thread. Each value reports changes to a pre-change callback, an overridable hook
 * and any registered listeners, in that order.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase  {
   /**
    * Gains start at 1.0 and offsets at 0.0. Offsets are kept within [-1, 1]; gains have no range.
    */
   protected float mOutput9Gain = 1.0f;
   protected float mOutput9Offset = 0.0f;
   protected float mOutput10Gain = 1.0f;
   protected float mOutput10Offset = 0.0f;
   protected float mOutput11Gain = 1.0f;
   protected float mOutput11Offset = 0.0f;
   protected float mOutput12Gain = 1.0f;
   protected float mOutput12Offset = 0.0f;

   /**
    * Registers a listener for this instance's value. Adding the same listener twice depends on
    * ValueChangedEventListenerList.
    */
   @Override
   public void addOutput9GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Listeners may only be added while the object has not been disposed.
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      // Created on the first add for any instance and never reset to null afterwards.
      if (gOutput9GainListenersMap == null)
      {
         gOutput9GainListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput9GainListenersMap
         .get(this);
      // The first listener for this instance gets a fresh list of its own.
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput9GainListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Removes a listener for this instance. Without assertions, a missing map or an instance with
    * no list makes this a no-op.
    */
   @Override
   public void removeOutput9GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removal expects that some listener was added before on some instance.
      assert ControlPanelDocumentModule.check(gOutput9GainListenersMap != null);

      if (gOutput9GainListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput9GainListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               // Dropping the entry once its list is empty keeps the static map from holding on to
               // this instance after its last listener is gone.
               gOutput9GainListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Empty hook for subclasses to override. It receives the previous value while the field already
    * holds the new one.
    */
   protected void output9GainChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Applies a new gain with no range check, then notifies in the order callback, hook, listeners.
    */
   protected void doSetOutput9Gain(float value)
   {
      assert checkIsObjectManagerThread();

      // Plain float comparison. Setting NaN counts as a change every time, since NaN never equals
      // itself, while 0.0f and -0.0f compare equal and do not. An equal value skips both the hook
      // and the listeners.
      if (value != mOutput9Gain)
      {
         // Called before the field is written, so at this point the field still holds the old
         // value and the new one is passed alongside.
         aboutToChangeAttributeValue(
            getDefinition().getOutput9GainAttributeDefinition(), this, value);

         float _oldValue = mOutput9Gain;
         mOutput9Gain = value;


         // Runs after the field is updated, so the hook reads the new value through the getter. It
         // runs before listeners, so anything it changes is already in place when they are
         // notified.
         output9GainChanged(_oldValue);

         if (gOutput9GainListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput9GainListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput9GainAttribute();
               // Listeners receive the new value first and the old value second, and only when at
               // least one was registered for this instance.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Builds a new FloatAttribute on every call, so callers should not rely on getting the same
    * object twice.
    */
   @Override
   public FloatAttribute getOutput9OffsetAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput9OffsetAttributeDefinition());
   }

   @Override
   public float getOutput9Offset()
   {
      assert checkIsObjectManagerThread();
      return mOutput9Offset;
   }

   /**
    * Public entry point for the offset. It clamps the input first, so callers may pass any float.
    */
   @Override
   public void setOutput9Offset(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      // clamp into [-1, 1]
      float _validValue = Math.max(value, -1.0f);
      // Example: 1.5 becomes 1.0, -3.0 becomes -1.0 and 0.25 passes unchanged. A NaN input comes
      // out of both calls as NaN.
      _validValue = Math.min(_validValue, 1.0f);
      doSetOutput9Offset(_validValue);
   }

   @Override
   public void addOutput9OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput9OffsetListenersMap == null)
      {
         gOutput9OffsetListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput9OffsetListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput9OffsetListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   @Override
   public void removeOutput9OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput9OffsetListenersMap != null);

      if (gOutput9OffsetListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput9OffsetListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput9OffsetListenersMap.remove(this);
            }
         }
      }
   }

   protected void output9OffsetChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Same sequence as doSetOutput9Gain, for an offset that must already lie within [-1, 1].
    */
   protected void doSetOutput9Offset(float value)
   {
      // The range is asserted again here, so any caller that bypasses the public setter must clamp
      // the value itself.
      assert ControlPanelDocumentModule.check(value >= -1.0f);
      assert ControlPanelDocumentModule.check(value <= 1.0f);
      assert checkIsObjectManagerThread();

      if (value != mOutput9Offset)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput9OffsetAttributeDefinition(), this, value);

         float _oldValue = mOutput9Offset;
         mOutput9Offset = value;


         output9OffsetChanged(_oldValue);

         if (gOutput9OffsetListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput9OffsetListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput9OffsetAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Builds a new FloatAttribute on every call, so callers should not rely on getting the same
    * object twice.
    */
   @Override
   public FloatAttribute getOutput10GainAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput10GainAttributeDefinition());
   }

   @Override
   public float getOutput10Gain()
   {
      assert checkIsObjectManagerThread();
      return mOutput10Gain;
   }

   /**
    * Gains take any float as given. Only offsets are clamped.
    */
   @Override
   public void setOutput10Gain(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      float _validValue = value;
      doSetOutput10Gain(_validValue);
   }

   /**
    * Same registration pattern as for output 9. The list is created per instance on first add.
    */
   @Override
   public void addOutput10GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput10GainListenersMap == null)
      {
         gOutput10GainListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput10GainListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput10GainListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Same removal pattern as for output 9. The map entry is dropped with the last listener.
    */
   @Override
   public void removeOutput10GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput10GainListenersMap != null);

      if (gOutput10GainListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput10GainListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput10GainListenersMap.remove(this);
            }
         }
      }
   }

   protected void output10GainChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Same sequence as doSetOutput9Gain: callback before the write, hook, then listeners.
    */
   protected void doSetOutput10Gain(float value)
   {
      assert checkIsObjectManagerThread();

      if (value != mOutput10Gain)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput10GainAttributeDefinition(), this, value);

         float _oldValue = mOutput10Gain;
         mOutput10Gain = value;


         output10GainChanged(_oldValue);

         if (gOutput10GainListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput10GainListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput10GainAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   @Override
   public FloatAttribute getOutput10OffsetAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput10OffsetAttributeDefinition());
   }

   @Override
   public float getOutput10Offset()
   {
      assert checkIsObjectManagerThread();
      return mOutput10Offset;
   }

   /**
    * Clamps into [-1, 1] before the range asserted in doSetOutput10Offset, e.g. 2.0 becomes 1.0.
    */
   @Override
   public void setOutput10Offset(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      // clamp into [-1, 1]
      float _validValue = Math.max(value, -1.0f);
      _validValue = Math.min(_validValue, 1.0f);
      doSetOutput10Offset(_validValue);
   }

   @Override
   public void addOutput10OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput10OffsetListenersMap == null)
      {
         gOutput10OffsetListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput10OffsetListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput10OffsetListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   @Override
   public void removeOutput10OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput10OffsetListenersMap != null);

      if (gOutput10OffsetListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput10OffsetListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput10OffsetListenersMap.remove(this);
            }
         }
      }
   }

   protected void output10OffsetChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Callers must pass a value already within [-1, 1]; the public setter clamps for them.
    */
   protected void doSetOutput10Offset(float value)
   {
      assert ControlPanelDocumentModule.check(value >= -1.0f);
      assert ControlPanelDocumentModule.check(value <= 1.0f);
      assert checkIsObjectManagerThread();

      if (value != mOutput10Offset)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput10OffsetAttributeDefinition(), this, value);

         float _oldValue = mOutput10Offset;
         mOutput10Offset = value;


         output10OffsetChanged(_oldValue);

         if (gOutput10OffsetListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput10OffsetListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput10OffsetAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   @Override
   public FloatAttribute getOutput11GainAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput11GainAttributeDefinition());
   }

   @Override
   public float getOutput11Gain()
   {
      assert checkIsObjectManagerThread();
      return mOutput11Gain;
   }

   /**
    * Gains take any float as given. Only offsets are clamped.
    */
   @Override
   public void setOutput11Gain(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      float _validValue = value;
      doSetOutput11Gain(_validValue);
   }

   @Override
   public void addOutput11GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput11GainListenersMap == null)
      {
         gOutput11GainListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput11GainListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput11GainListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   @Override
   public void removeOutput11GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput11GainListenersMap != null);

      if (gOutput11GainListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput11GainListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput11GainListenersMap.remove(this);
            }
         }
      }
   }

   protected void output11GainChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Same sequence as doSetOutput9Gain: callback before the write, hook, then listeners.
    */
   protected void doSetOutput11Gain(float value)
   {
      assert checkIsObjectManagerThread();

      if (value != mOutput11Gain)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput11GainAttributeDefinition(), this, value);

         float _oldValue = mOutput11Gain;
         mOutput11Gain = value;


         output11GainChanged(_oldValue);

         if (gOutput11GainListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput11GainListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput11GainAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   @Override
   public FloatAttribute getOutput11OffsetAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput11OffsetAttributeDefinition());
   }

   @Override
   public float getOutput11Offset()
   {
      assert checkIsObjectManagerThread();
      return mOutput11Offset;
   }

   /**
    * Clamps into [-1, 1], e.g. -1.5 becomes -1.0, before doSetOutput11Offset asserts the range.
    */
   @Override
   public void setOutput11Offset(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      // clamp into [-1, 1]
      float _validValue = Math.max(value, -1.0f);
      _validValue = Math.min(_validValue, 1.0f);
      doSetOutput11Offset(_validValue);
   }

   @Override
   public void addOutput11OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput11OffsetListenersMap == null)
      {
         gOutput11OffsetListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput11OffsetListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput11OffsetListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   @Override
   public void removeOutput11OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput11OffsetListenersMap != null);

      if (gOutput11OffsetListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput11OffsetListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput11OffsetListenersMap.remove(this);
            }
         }
      }
   }

   protected void output11OffsetChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Callers must pass a value already within [-1, 1]; the public setter clamps for them.
    */
   protected void doSetOutput11Offset(float value)
   {
      assert ControlPanelDocumentModule.check(value >= -1.0f);
      assert ControlPanelDocumentModule.check(value <= 1.0f);
      assert checkIsObjectManagerThread();

      if (value != mOutput11Offset)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput11OffsetAttributeDefinition(), this, value);

         float _oldValue = mOutput11Offset;
         mOutput11Offset = value;


         output11OffsetChanged(_oldValue);

         if (gOutput11OffsetListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput11OffsetListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput11OffsetAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   @Override
   public FloatAttribute getOutput12GainAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput12GainAttributeDefinition());
   }

   @Override
   public float getOutput12Gain()
   {
      assert checkIsObjectManagerThread();
      return mOutput12Gain;
   }

   /**
    * Gains take any float as given. Only offsets are clamped.
    */
   @Override
   public void setOutput12Gain(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      float _validValue = value;
      doSetOutput12Gain(_validValue);
   }

   @Override
   public void addOutput12GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput12GainListenersMap == null)
      {
         gOutput12GainListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput12GainListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput12GainListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   @Override
   public void removeOutput12GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput12GainListenersMap != null);

      if (gOutput12GainListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput12GainListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput12GainListenersMap.remove(this);
            }
         }
      }
   }

   protected void output12GainChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Same sequence as doSetOutput9Gain: callback before the write, hook, then listeners.
    */
   protected void doSetOutput12Gain(float value)
   {
      assert checkIsObjectManagerThread();

      if (value != mOutput12Gain)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput12GainAttributeDefinition(), this, value);

         float _oldValue = mOutput12Gain;
         mOutput12Gain = value;


         output12GainChanged(_oldValue);

         if (gOutput12GainListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput12GainListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput12GainAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   @Override
   public FloatAttribute getOutput12OffsetAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput12OffsetAttributeDefinition());
   }

   @Override
   public float getOutput12Offset()
   {
      assert checkIsObjectManagerThread();
      return mOutput12Offset;
   }

   /**
    * Clamps into [-1, 1], e.g. 1.25 becomes 1.0, before doSetOutput12Offset asserts the range.
    */
   @Override
   public void setOutput12Offset(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      // clamp into [-1, 1]
      float _validValue = Math.max(value, -1.0f);
      _validValue = Math.min(_validValue, 1.0f);
      doSetOutput12Offset(_validValue);
   }

   /**
    * Callers must pass a value already within [-1, 1]. Notification order is callback, then
    * output12OffsetChanged, then listeners.
    */
   protected void doSetOutput12Offset(float value)
   {
      assert ControlPanelDocumentModule.check(value >= -1.0f);
      assert ControlPanelDocumentModule.check(value <= 1.0f);
      assert checkIsObjectManagerThread();

      if (value != mOutput12Offset)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput12OffsetAttributeDefinition(), this, value);

         float _oldValue = mOutput12Offset;
         mOutput12Offset = value;


         output12OffsetChanged(_oldValue);

         if (gOutput12OffsetListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput12OffsetListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput12OffsetAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Listener lists are kept in static maps keyed by instance rather than in instance fields, so
    * an object that never gets a listener holds no list at all. Each map is created on first add
    * and is shared by every instance. The maps are plain HashMaps, and every path that touches
    * them asserts the object manager thread.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9GainListenersMap = null;
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9OffsetListenersMap = null;
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput10GainListenersMap = null;
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput10OffsetListenersMap = null;
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput11GainListenersMap = null;
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput11OffsetListenersMap = null;
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12GainListenersMap = null;
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12OffsetListenersMap = null;
}
