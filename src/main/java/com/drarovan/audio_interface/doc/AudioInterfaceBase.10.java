package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Abstract model object holding per-output level and peak values as floats. Each value follows one
 * pattern: a getter, a setter that notifies only on a real change, an overridable hook, and
 * per-instance listeners kept in a static map for that value.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase
{
   /**
    * One map is shared by all instances and keyed by instance. An entry exists only while that
    * instance has at least one listener, and while it exists the map keeps the instance reachable.
    * The map is created on the first add and never set back to null.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput1PeakListenersMap;


   /**
    * Override point for reacting to a change of this value, called with the old value. The base
    * version does nothing beyond the thread check.
    */
   protected void output1PeakChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addOutput1PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      // These checks run only when the JVM has assertions enabled. Otherwise nothing here enforces
      // the thread, a non-null listener or a live object.
      assert checkIsObjectManagerThread();
      // Adding to a disposed object is rejected only under assertions. Removal has no such check,
      // so listeners can still be detached after disposal.
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      // HashMap has no locking of its own, so all adds, removes and notifications must happen on
      // the object manager thread.
      if (gOutput1PeakListenersMap == null)
         gOutput1PeakListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput1PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput1PeakListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeOutput1PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing before any listener of this kind was ever added, on any instance, trips this
      // assertion. With assertions off, the guard below makes it a no-op.
      assert ControlPanelDocumentModule.check(gOutput1PeakListenersMap != null);
      if (gOutput1PeakListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput1PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Dropping the empty list takes the instance out of the shared map, and a later add
            // builds a new list. Removing a listener that was never added leaves the count
            // unchanged and keeps the entry.
            if (_listeners.getListenerCount() == 0)
               gOutput1PeakListenersMap.remove(this);
         }
      }
   }

   /**
    * Starts at 0.0f as a Java field default.
    */
   protected float mOutput1Peak;


   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput2LevelListenersMap;

   @Override
   public FloatAttribute getOutput2LevelAttribute ()
   {
      assert checkIsObjectManagerThread();
      // Every call returns a newly constructed FloatAttribute binding this object to the attribute
      // definition.
      return new FloatAttribute(this, getDefinition().getOutput2LevelAttributeDefinition());
   }

   @Override
   public float getOutput2Level ()
   {
      assert checkIsObjectManagerThread();
      return mOutput2Level;
   }

   @Override
   public void setOutput2Level (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      // No range check or conversion is done here: the value reaches doSetOutput2Level unchanged.
      // For example, -3.5f is stored as -3.5f.
      final float _validValue = value;
      this.doSetOutput2Level(_validValue);
   }

   protected void doSetOutput2Level (float value)
   {
      assert this.checkIsObjectManagerThread();

      // A plain float comparison decides whether anything happens. Setting the current value again
      // fires nothing. Going from 0.0f to -0.0f counts as no change because the two compare equal.
      // NaN compares unequal to itself, so setting NaN runs the whole sequence every time.
      if (value != mOutput2Level)
      {
         // This is called before the field is written, so mOutput2Level still holds the old value
         // here and the new one arrives only as the argument.
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput2LevelAttributeDefinition(), this, value);

         float _oldValue = mOutput2Level;
         this.mOutput2Level = value;

         // The subclass hook runs after the field holds the new value and before any registered
         // listener hears of the change. It receives the old value.
         this.output2LevelChanged(_oldValue);

         // Listeners are reached only through the shared map. With no map, or no entry for this
         // object, the value is still stored and the hook still runs.
         if (gOutput2LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput2LevelListenersMap.get(this);
            if (_listeners != null)
            {
               // Each notification builds a fresh FloatAttribute. Listeners get value as the new
               // value and _oldValue as the old one.
               final FloatAttribute _attribute = this.getOutput2LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void output2LevelChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addOutput2LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput2LevelListenersMap == null)
         gOutput2LevelListenersMap = new HashMap<> ();
      // Registration is per instance: listeners added here hear only about this object, even
      // though the map is shared.
      ValueChangedEventListenerList<Float> _listeners = gOutput2LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput2LevelListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeOutput2LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput2LevelListenersMap != null);
      if (gOutput2LevelListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput2LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Removing the last listener drops this instance's entry from the shared map.
            if (_listeners.getListenerCount() == 0)
               gOutput2LevelListenersMap.remove(this);
         }
      }
   }

   /**
    * Starts at 0.0f as a Java field default, so a first call of setOutput2Level(0.0f) notifies
    * nobody.
    */
   protected float mOutput2Level;


   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput2PeakListenersMap;

   @Override
   public FloatAttribute getOutput2PeakAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput2PeakAttributeDefinition());
   }

   @Override
   public float getOutput2Peak ()
   {
      assert checkIsObjectManagerThread();
      return mOutput2Peak;
   }

   @Override
   public void setOutput2Peak (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput2Peak(_validValue);
   }

   /**
    * Same order and equality rule as doSetOutput2Level: announce the change, store the value, run
    * the hook, then notify listeners.
    */
   protected void doSetOutput2Peak (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput2Peak)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput2PeakAttributeDefinition(), this, value);

         float _oldValue = mOutput2Peak;
         this.mOutput2Peak = value;

         this.output2PeakChanged(_oldValue);

         if (gOutput2PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput2PeakListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput2PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void output2PeakChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addOutput2PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput2PeakListenersMap == null)
         gOutput2PeakListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput2PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput2PeakListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeOutput2PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput2PeakListenersMap != null);
      if (gOutput2PeakListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput2PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Removing the last listener drops this instance's entry from the shared map.
            if (_listeners.getListenerCount() == 0)
               gOutput2PeakListenersMap.remove(this);
         }
      }
   }

   protected float mOutput2Peak;


   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput3LevelListenersMap;

   @Override
   public FloatAttribute getOutput3LevelAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput3LevelAttributeDefinition());
   }

   @Override
   public float getOutput3Level ()
   {
      assert checkIsObjectManagerThread();
      return mOutput3Level;
   }

   @Override
   public void setOutput3Level (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput3Level(_validValue);
   }

   /**
    * Same order and equality rule as doSetOutput2Level: announce the change, store the value, run
    * the hook, then notify listeners.
    */
   protected void doSetOutput3Level (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput3Level)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput3LevelAttributeDefinition(), this, value);

         float _oldValue = mOutput3Level;
         this.mOutput3Level = value;

         this.output3LevelChanged(_oldValue);

         if (gOutput3LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput3LevelListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput3LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void output3LevelChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addOutput3LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput3LevelListenersMap == null)
         gOutput3LevelListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput3LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput3LevelListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeOutput3LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput3LevelListenersMap != null);
      if (gOutput3LevelListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput3LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Removing the last listener drops this instance's entry from the shared map.
            if (_listeners.getListenerCount() == 0)
               gOutput3LevelListenersMap.remove(this);
         }
      }
   }

   protected float mOutput3Level;


   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput3PeakListenersMap;

   @Override
   public FloatAttribute getOutput3PeakAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput3PeakAttributeDefinition());
   }

   @Override
   public float getOutput3Peak ()
   {
      assert checkIsObjectManagerThread();
      return mOutput3Peak;
   }

   @Override
   public void setOutput3Peak (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput3Peak(_validValue);
   }

   /**
    * Same order and equality rule as doSetOutput2Level: announce the change, store the value, run
    * the hook, then notify listeners.
    */
   protected void doSetOutput3Peak (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput3Peak)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput3PeakAttributeDefinition(), this, value);

         float _oldValue = mOutput3Peak;
         this.mOutput3Peak = value;

         this.output3PeakChanged(_oldValue);

         if (gOutput3PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput3PeakListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput3PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void output3PeakChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addOutput3PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput3PeakListenersMap == null)
         gOutput3PeakListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput3PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput3PeakListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeOutput3PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput3PeakListenersMap != null);
      if (gOutput3PeakListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput3PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput3PeakListenersMap.remove(this);
         }
      }
   }

   protected float mOutput3Peak;


   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput4LevelListenersMap;

   @Override
   public FloatAttribute getOutput4LevelAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput4LevelAttributeDefinition());
   }

   @Override
   public float getOutput4Level ()
   {
      assert checkIsObjectManagerThread();
      return mOutput4Level;
   }

   @Override
   public void setOutput4Level (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput4Level(_validValue);
   }

   /**
    * Same order and equality rule as doSetOutput2Level: announce the change, store the value, run
    * the hook, then notify listeners.
    */
   protected void doSetOutput4Level (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput4Level)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput4LevelAttributeDefinition(), this, value);

         float _oldValue = mOutput4Level;
         this.mOutput4Level = value;

         this.output4LevelChanged(_oldValue);

         if (gOutput4LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput4LevelListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput4LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void output4LevelChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addOutput4LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput4LevelListenersMap == null)
         gOutput4LevelListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput4LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput4LevelListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeOutput4LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput4LevelListenersMap != null);
      if (gOutput4LevelListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput4LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput4LevelListenersMap.remove(this);
         }
      }
   }

   protected float mOutput4Level;


   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput4PeakListenersMap;

   @Override
   public FloatAttribute getOutput4PeakAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput4PeakAttributeDefinition());
   }

   @Override
   public float getOutput4Peak ()
   {
      assert checkIsObjectManagerThread();
      return mOutput4Peak;
   }

   @Override
   public void setOutput4Peak (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput4Peak(_validValue);
   }

   /**
    * Same order and equality rule as doSetOutput2Level: announce the change, store the value, run
    * the hook, then notify listeners.
    */
   protected void doSetOutput4Peak (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput4Peak)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput4PeakAttributeDefinition(), this, value);

         float _oldValue = mOutput4Peak;
         this.mOutput4Peak = value;

         this.output4PeakChanged(_oldValue);

         if (gOutput4PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput4PeakListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput4PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void output4PeakChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addOutput4PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput4PeakListenersMap == null)
         gOutput4PeakListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput4PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput4PeakListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeOutput4PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput4PeakListenersMap != null);
      if (gOutput4PeakListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput4PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput4PeakListenersMap.remove(this);
         }
      }
   }

   protected float mOutput4Peak;


   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput5LevelListenersMap;

   @Override
   public FloatAttribute getOutput5LevelAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput5LevelAttributeDefinition());
   }

   @Override
   public float getOutput5Level ()
   {
      assert checkIsObjectManagerThread();
      return mOutput5Level;
   }

   @Override
   public void setOutput5Level (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput5Level(_validValue);
   }

   /**
    * Same order and equality rule as doSetOutput2Level: announce the change, store the value, run
    * the hook, then notify listeners.
    */
   protected void doSetOutput5Level (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput5Level)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput5LevelAttributeDefinition(), this, value);

         float _oldValue = mOutput5Level;
         this.mOutput5Level = value;

         this.output5LevelChanged(_oldValue);

         if (gOutput5LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput5LevelListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput5LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void output5LevelChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addOutput5LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput5LevelListenersMap == null)
         gOutput5LevelListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput5LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput5LevelListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeOutput5LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput5LevelListenersMap != null);
      if (gOutput5LevelListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput5LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput5LevelListenersMap.remove(this);
         }
      }
   }

   protected float mOutput5Level;


   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput5PeakListenersMap;

}
