/*
 * Holds a monitor's scaling settings as six observable model attributes: an automatic-scaling
 * flag, custom, suggested and current scaling factors, and two can-change flags. It also exposes
 * two step operations that subclasses implement. For every attribute, a setter forwards to a doSet
 * method, which acts only on a real change: it announces the change through
 * aboutToChangeAttributeValue, stores the field, runs an overridable hook, then fires that
 * instance's listeners with the new and old values. Listeners live in static maps shared by all
 * instances and keyed by instance, so dispose must run to drop an instance's entries. Every access
 * asserts checkIsObjectManagerThread, and the shared maps rely on that single thread.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Operation;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.iface.monitors.IMonitorScalingFactorBase;

import java.util.HashMap;

/**
 * Subclasses must supply increaseScalingFactor and decreaseScalingFactor, and clone requires the
 * concrete object to be a MonitorScalingFactor.
 */
public abstract class MonitorScalingFactorBase extends ModelObject implements IMonitorScalingFactorBase {
   /**
    * The body is empty, so the field initializers set the starting state: automatic scaling on,
    * all three factors at 1, and both can-change flags false.
    */
   protected MonitorScalingFactorBase() {
   }

   /**
    * Initialize all properties of this class.
    */
   protected final void initMonitorScalingFactorProperties() {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void dispose() {
      // This assertion rejects a second dispose only when assertions are enabled; otherwise a
      // repeated call repeats the map removals, which do nothing for keys no longer present.
      assert GuiPreferencesModule.check(!hasBeenDisposed());
      // Each static map stays null until the first listener of its kind is added on any instance,
      // hence the null check before removing this instance's entry.
      if (gShouldUseAutomaticScalingFactorListenersMap != null) {
         // One removal drops every listener registered on this instance for the attribute; without
         // it the shared map would keep the disposed object and its listeners reachable.
         gShouldUseAutomaticScalingFactorListenersMap.remove(this);
      }

      // The same cleanup is repeated for each of the six attribute maps, in declaration order.
      if (gCustomScalingFactorListenersMap != null) {
         gCustomScalingFactorListenersMap.remove(this);
      }

      if (gSuggestedScalingFactorListenersMap != null) {
         gSuggestedScalingFactorListenersMap.remove(this);
      }

      if (gScalingFactorListenersMap != null) {
         gScalingFactorListenersMap.remove(this);
      }

      if (gCanDecreaseScalingFactorListenersMap != null) {
         gCanDecreaseScalingFactorListenersMap.remove(this);
      }

      if (gCanIncreaseScalingFactorListenersMap != null) {
         gCanIncreaseScalingFactorListenersMap.remove(this);
      }

      // The parent's dispose runs last, after this instance has left all six listener maps.
      super.dispose();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public MonitorScalingFactor clone() {
      // ObjectCloner performs the copy; the cast throws ClassCastException if the runtime object
      // is a subclass other than MonitorScalingFactor.
      return new ObjectCloner().cloneObject((MonitorScalingFactor) this);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public MonitorScalingFactorClass<? extends MonitorScalingFactor> getDefinition() {
      // Every instance shares one class definition, which supplies the attribute and operation
      // definitions that the getters and doSet methods pass along.
      return MonitorScalingFactorClass.CLASS_DEFINITION;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public BoolAttribute getShouldUseAutomaticScalingFactorAttribute() {
      assert checkIsObjectManagerThread();
      // A new BoolAttribute wrapper is built on each call rather than cached; it pairs this object
      // with the attribute definition and becomes the event source listeners receive.
      return new BoolAttribute(this,
            getDefinition().getShouldUseAutomaticScalingFactorAttributeDefinition());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean shouldUseAutomaticScalingFactor() {
      assert checkIsObjectManagerThread();
      return mShouldUseAutomaticScalingFactor;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setShouldUseAutomaticScalingFactor(boolean value) {
      assert checkIsObjectManagerThread();
      // Nothing happens between the public setter and doSet, so a subclass that overrides
      // doSetShouldUseAutomaticScalingFactor changes behaviour for both entry points.
      doSetShouldUseAutomaticScalingFactor(value);
   }

   /**
    * Stores the value and notifies listeners if it changed.
    */
   protected void doSetShouldUseAutomaticScalingFactor(boolean value) {
      assert checkIsObjectManagerThread();
      // Setting the value already stored returns at once: no aboutToChange notice, no hook and no
      // listener event.
      if (value != mShouldUseAutomaticScalingFactor) {
         // The change is announced before the field is written, so aboutToChangeAttributeValue
         // runs while the old value is still in place.
         aboutToChangeAttributeValue(
               getDefinition().getShouldUseAutomaticScalingFactorAttributeDefinition(), this, value);
         // The old value is saved because the hook and the listener event both need it after the
         // field is overwritten.
         boolean _oldValue = mShouldUseAutomaticScalingFactor;
         mShouldUseAutomaticScalingFactor = value;
         // The hook runs before listeners, so any state a subclass updates there is already
         // current when listeners hear of the change.
         shouldUseAutomaticScalingFactorChanged(_oldValue);

         // A null map means no listener of this kind was ever added on any instance, so there is
         // nothing to fire.
         if (gShouldUseAutomaticScalingFactorListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                  gShouldUseAutomaticScalingFactorListenersMap.get(this);
            if (_listeners != null) {
               BoolAttribute _attribute = getShouldUseAutomaticScalingFactorAttribute();
               // The event carries the new value, then the old one; switching from true to false
               // fires value false with old value true.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }

      }
   }

   /**
    * Hook called after the value changed.
    *
    * @param oldValue the previous value
    */
   protected void shouldUseAutomaticScalingFactorChanged(boolean oldValue) {
      // The default hook only asserts the thread. Overrides can react to the new flag, which the
      // field already holds, while oldValue gives the previous setting.
      assert checkIsObjectManagerThread();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void addShouldUseAutomaticScalingFactorListener(
         EventListener<? super ValueChangedEvent<Boolean>> listener) {
      // A null listener is rejected only when assertions are enabled.
      assert GuiPreferencesModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Adding a listener to a disposed object is ruled out because dispose will not run again to
      // remove the new entry.
      assert GuiPreferencesModule.check(!hasBeenDisposed());
      // The map is created on the first add on any instance and is then shared by all instances.
      if (gShouldUseAutomaticScalingFactorListenersMap == null) {
         gShouldUseAutomaticScalingFactorListenersMap =
               new HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Boolean>>();
      }
      ValueChangedEventListenerList<Boolean> _listeners =
            gShouldUseAutomaticScalingFactorListenersMap.get(this);
      // Each instance gets its own list on its first add; later adds for the same instance reuse
      // that list.
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gShouldUseAutomaticScalingFactorListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void removeShouldUseAutomaticScalingFactorListener(
         EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert checkIsObjectManagerThread();
      // Removing before any add on any instance trips this assertion; with assertions disabled the
      // null check below makes the call do nothing.
      assert GuiPreferencesModule
            .check(gShouldUseAutomaticScalingFactorListenersMap != null);
      if (gShouldUseAutomaticScalingFactorListenersMap != null) {
         ValueChangedEventListenerList<Boolean> _listeners =
               gShouldUseAutomaticScalingFactorListenersMap.get(this);
         // Removing from an instance that has no list is ignored.
         if (_listeners != null) {
            _listeners.removeListener(listener);
            // An emptied list is removed, so the map keeps entries only for instances with at
            // least one listener and stops referencing the rest.
            if (_listeners.getListenerCount() == 0) {
               gShouldUseAutomaticScalingFactorListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Automatic scaling is on by default.
    */
   protected boolean mShouldUseAutomaticScalingFactor = true;
   /**
    * There is one map per attribute for all instances; an instance's entry exists from its first
    * add until its last remove or dispose.
    */
   private static HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Boolean>> gShouldUseAutomaticScalingFactorListenersMap;

   /**
    * {@inheritDoc}
    */
   @Override
   public DoubleAttribute getCustomScalingFactorAttribute() {
      assert checkIsObjectManagerThread();
      // Like the boolean getter, each call builds a new DoubleAttribute wrapper around this object
      // and the custom factor definition.
      return new DoubleAttribute(this, getDefinition()
            .getCustomScalingFactorAttributeDefinition());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public double getCustomScalingFactor() {
      assert checkIsObjectManagerThread();
      return mCustomScalingFactor;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setCustomScalingFactor(double value) {
      assert checkIsObjectManagerThread();
      // No range check or rounding is done here, so any double, including zero, negatives and NaN,
      // reaches doSetCustomScalingFactor unchanged.
      double _validValue = value;
      doSetCustomScalingFactor(_validValue);
   }

   /**
    * Stores the value and notifies listeners if it changed.
    */
   protected void doSetCustomScalingFactor(double value) {
      assert checkIsObjectManagerThread();
      // This is a primitive double comparison. Storing NaN over NaN still counts as a change,
      // because NaN never equals itself. Setting -0.0 over 0.0 is ignored, because they compare
      // equal.
      if (value != mCustomScalingFactor) {
         aboutToChangeAttributeValue(
               getDefinition().getCustomScalingFactorAttributeDefinition(), this, value);
         double _oldValue = mCustomScalingFactor;
         mCustomScalingFactor = value;
         // The hook receives the previous factor; for example, a change from 1 to 1.25 passes 1
         // while the field already holds 1.25.
         customScalingFactorChanged(_oldValue);

         if (gCustomScalingFactorListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners =
                  gCustomScalingFactorListenersMap.get(this);
            if (_listeners != null) {
               DoubleAttribute _attribute = getCustomScalingFactorAttribute();
               // Listeners get a fresh DoubleAttribute as source, then 1.25 as the new value and 1
               // as the old in the example above.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }

      }
   }

   /**
    * Hook called after the value changed.
    *
    * @param oldValue the previous value
    */
   protected void customScalingFactorChanged(double oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void addCustomScalingFactorListener(
         EventListener<? super ValueChangedEvent<Double>> listener) {
      assert GuiPreferencesModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // As with the other attributes, adding after dispose is asserted against, since the new
      // entry would outlive the object.
      assert GuiPreferencesModule.check(!hasBeenDisposed());
      if (gCustomScalingFactorListenersMap == null) {
         gCustomScalingFactorListenersMap =
               new HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Double>>();
      }
      ValueChangedEventListenerList<Double> _listeners =
            gCustomScalingFactorListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Double>();
         // Each instance's list is stored under that instance, so listeners on one monitor never
         // hear changes on another.
         gCustomScalingFactorListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void removeCustomScalingFactorListener(
         EventListener<? super ValueChangedEvent<Double>> listener) {
      assert checkIsObjectManagerThread();
      // Removing before any custom-factor listener exists anywhere trips this assertion.
      assert GuiPreferencesModule.check(gCustomScalingFactorListenersMap != null);
      if (gCustomScalingFactorListenersMap != null) {
         ValueChangedEventListenerList<Double> _listeners =
               gCustomScalingFactorListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            // Once the last custom-factor listener leaves, the instance's entry is removed rather
            // than kept as an empty list.
            if (_listeners.getListenerCount() == 0) {
               gCustomScalingFactorListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * The custom factor starts at 1.
    */
   protected double mCustomScalingFactor = 1;
   private static HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Double>> gCustomScalingFactorListenersMap;

   /**
    * {@inheritDoc}
    */
   @Override
   public DoubleAttribute getSuggestedScalingFactorAttribute() {
      assert checkIsObjectManagerThread();
      return new DoubleAttribute(this, getDefinition()
            .getSuggestedScalingFactorAttributeDefinition());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public double getSuggestedScalingFactor() {
      assert checkIsObjectManagerThread();
      return mSuggestedScalingFactor;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setSuggestedScalingFactor(double value) {
      assert checkIsObjectManagerThread();
      // The value is passed through unchanged, exactly as for the custom factor.
      double _validValue = value;
      doSetSuggestedScalingFactor(_validValue);
   }

   /**
    * Stores the value and notifies listeners if it changed.
    */
   protected void doSetSuggestedScalingFactor(double value) {
      assert checkIsObjectManagerThread();
      // The same exact double comparison applies, so writing an identical suggestion repeatedly
      // produces no events.
      if (value != mSuggestedScalingFactor) {
         aboutToChangeAttributeValue(
               getDefinition().getSuggestedScalingFactorAttributeDefinition(), this, value);
         double _oldValue = mSuggestedScalingFactor;
         mSuggestedScalingFactor = value;
         // The hook runs before listeners, so overrides can react to a new suggestion before any
         // listener does.
         suggestedScalingFactorChanged(_oldValue);

         if (gSuggestedScalingFactorListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners =
                  gSuggestedScalingFactorListenersMap.get(this);
            if (_listeners != null) {
               DoubleAttribute _attribute = getSuggestedScalingFactorAttribute();
               // The event goes only to listeners registered on this instance.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }

      }
   }

   /**
    * Hook called after the value changed.
    *
    * @param oldValue the previous value
    */
   protected void suggestedScalingFactorChanged(double oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void addSuggestedScalingFactorListener(
         EventListener<? super ValueChangedEvent<Double>> listener) {
      assert GuiPreferencesModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check(!hasBeenDisposed());
      if (gSuggestedScalingFactorListenersMap == null) {
         gSuggestedScalingFactorListenersMap =
               new HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Double>>();
      }
      ValueChangedEventListenerList<Double> _listeners =
            gSuggestedScalingFactorListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Double>();
         gSuggestedScalingFactorListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void removeSuggestedScalingFactorListener(
         EventListener<? super ValueChangedEvent<Double>> listener) {
      assert checkIsObjectManagerThread();
      // Removing before any suggested-factor listener was ever added trips this assertion.
      assert GuiPreferencesModule.check(gSuggestedScalingFactorListenersMap != null);
      if (gSuggestedScalingFactorListenersMap != null) {
         ValueChangedEventListenerList<Double> _listeners =
               gSuggestedScalingFactorListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0) {
               gSuggestedScalingFactorListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * The suggested factor also starts at 1, so on a new object it equals the custom and current
    * factors.
    */
   protected double mSuggestedScalingFactor = 1;
   private static HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Double>> gSuggestedScalingFactorListenersMap;

   /**
    * {@inheritDoc}
    */
   @Override
   public DoubleAttribute getScalingFactorAttribute() {
      assert checkIsObjectManagerThread();
      // The attribute wrapper is rebuilt on every call, so two calls return distinct objects for
      // the same attribute.
      return new DoubleAttribute(this, getDefinition().getScalingFactorAttributeDefinition());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public double getScalingFactor() {
      assert checkIsObjectManagerThread();
      return mScalingFactor;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setScalingFactor(double value) {
      assert checkIsObjectManagerThread();
      // The value is passed through unchanged, so any range limits must come from callers or
      // overrides of doSetScalingFactor.
      double _validValue = value;
      doSetScalingFactor(_validValue);
   }

   /**
    * Stores the value and notifies listeners if it changed.
    */
   protected void doSetScalingFactor(double value) {
      assert checkIsObjectManagerThread();
      // A change from 1 to 1.5 passes this test and notifies; a second set to 1.5 stops here.
      if (value != mScalingFactor) {
         aboutToChangeAttributeValue(getDefinition().getScalingFactorAttributeDefinition(), this,
               value);
         double _oldValue = mScalingFactor;
         mScalingFactor = value;
         // The hook sees the previous factor as its argument and the new one in the field.
         scalingFactorChanged(_oldValue);

         if (gScalingFactorListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners =
                  gScalingFactorListenersMap.get(this);
            if (_listeners != null) {
               DoubleAttribute _attribute = getScalingFactorAttribute();
               // Listeners receive the new factor first and the previous one second.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }

      }
   }

   /**
    * Hook called after the value changed.
    *
    * @param oldValue the previous value
    */
   protected void scalingFactorChanged(double oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void addScalingFactorListener(EventListener<? super ValueChangedEvent<Double>> listener) {
      assert GuiPreferencesModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert GuiPreferencesModule.check(!hasBeenDisposed());
      if (gScalingFactorListenersMap == null) {
         gScalingFactorListenersMap =
               new HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Double>>();
      }
      ValueChangedEventListenerList<Double> _listeners =
            gScalingFactorListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Double>();
         gScalingFactorListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void removeScalingFactorListener(
         EventListener<? super ValueChangedEvent<Double>> listener) {
      assert checkIsObjectManagerThread();
      // Removing before any scaling-factor listener exists anywhere trips this assertion; without
      // assertions nothing happens.
      assert GuiPreferencesModule.check(gScalingFactorListenersMap != null);
      if (gScalingFactorListenersMap != null) {
         ValueChangedEventListenerList<Double> _listeners =
               gScalingFactorListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0) {
               // The empty list is dropped so the shared map no longer references this instance.
               gScalingFactorListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * The current factor starts at 1.
    */
   protected double mScalingFactor = 1;
   private static HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Double>> gScalingFactorListenersMap;

   /**
    * {@inheritDoc}
    */
   @Override
   public BoolAttribute getCanDecreaseScalingFactorAttribute() {
      assert checkIsObjectManagerThread();
      // This wrapper is the event source for can-decrease notifications.
      return new BoolAttribute(this, getDefinition()
            .getCanDecreaseScalingFactorAttributeDefinition());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean canDecreaseScalingFactor() {
      assert checkIsObjectManagerThread();
      return mCanDecreaseScalingFactor;
   }

   /**
    * This setter is protected and overrides no interface method, so only this class hierarchy can
    * change the flag; other code can only read it and listen.
    */
   protected void setCanDecreaseScalingFactor(boolean value) {
      assert checkIsObjectManagerThread();
      doSetCanDecreaseScalingFactor(value);
   }

   /**
    * Stores the value and notifies listeners if it changed.
    */
   protected void doSetCanDecreaseScalingFactor(boolean value) {
      assert checkIsObjectManagerThread();
      // The flag is announced and fired only when it flips; setting false over false does nothing.
      if (value != mCanDecreaseScalingFactor) {
         aboutToChangeAttributeValue(
               getDefinition().getCanDecreaseScalingFactorAttributeDefinition(), this, value);
         boolean _oldValue = mCanDecreaseScalingFactor;
         mCanDecreaseScalingFactor = value;
         // The hook runs with the previous flag before listeners are told.
         canDecreaseScalingFactorChanged(_oldValue);

         if (gCanDecreaseScalingFactorListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                  gCanDecreaseScalingFactorListenersMap.get(this);
            if (_listeners != null) {
               BoolAttribute _attribute = getCanDecreaseScalingFactorAttribute();
               // Listeners see the new flag first, then the old one.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }

      }
   }

   /**
    * Hook called after the value changed.
    *
    * @param oldValue the previous value
    */
   protected void canDecreaseScalingFactorChanged(boolean oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void addCanDecreaseScalingFactorListener(
         EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert GuiPreferencesModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Adding after dispose is asserted against, as for every attribute here.
      assert GuiPreferencesModule.check(!hasBeenDisposed());
      if (gCanDecreaseScalingFactorListenersMap == null) {
         gCanDecreaseScalingFactorListenersMap =
               new HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Boolean>>();
      }
      ValueChangedEventListenerList<Boolean> _listeners =
            gCanDecreaseScalingFactorListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gCanDecreaseScalingFactorListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void removeCanDecreaseScalingFactorListener(
         EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert checkIsObjectManagerThread();
      // Removing before any can-decrease listener exists anywhere trips this assertion.
      assert GuiPreferencesModule
            .check(gCanDecreaseScalingFactorListenersMap != null);
      if (gCanDecreaseScalingFactorListenersMap != null) {
         ValueChangedEventListenerList<Boolean> _listeners =
               gCanDecreaseScalingFactorListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0) {
               gCanDecreaseScalingFactorListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * This flag starts false, as does the can-increase flag, so both steps read as unavailable
    * until a subclass sets them.
    */
   protected boolean mCanDecreaseScalingFactor = false;
   private static HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Boolean>> gCanDecreaseScalingFactorListenersMap;

   /**
    * {@inheritDoc}
    */
   @Override
   public BoolAttribute getCanIncreaseScalingFactorAttribute() {
      assert checkIsObjectManagerThread();
      return new BoolAttribute(this, getDefinition()
            .getCanIncreaseScalingFactorAttributeDefinition());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean canIncreaseScalingFactor() {
      assert checkIsObjectManagerThread();
      return mCanIncreaseScalingFactor;
   }

   /**
    * This setter is also protected, so only this class hierarchy can change the flag, while other
    * code can read it and listen.
    */
   protected void setCanIncreaseScalingFactor(boolean value) {
      assert checkIsObjectManagerThread();
      doSetCanIncreaseScalingFactor(value);
   }

   /**
    * Stores the value and notifies listeners if it changed.
    */
   protected void doSetCanIncreaseScalingFactor(boolean value) {
      assert checkIsObjectManagerThread();
      // Only a real flip is announced and fired.
      if (value != mCanIncreaseScalingFactor) {
         aboutToChangeAttributeValue(
               getDefinition().getCanIncreaseScalingFactorAttributeDefinition(), this, value);
         boolean _oldValue = mCanIncreaseScalingFactor;
         mCanIncreaseScalingFactor = value;
         canIncreaseScalingFactorChanged(_oldValue);

         if (gCanIncreaseScalingFactorListenersMap != null) {
            ValueChangedEventListenerList<Boolean> _listeners =
                  gCanIncreaseScalingFactorListenersMap.get(this);
            if (_listeners != null) {
               BoolAttribute _attribute = getCanIncreaseScalingFactorAttribute();
               // Listeners registered on this instance receive the new and old flag values.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }

      }
   }

   /**
    * Hook called after the value changed.
    *
    * @param oldValue the previous value
    */
   protected void canIncreaseScalingFactorChanged(boolean oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void addCanIncreaseScalingFactorListener(
         EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert GuiPreferencesModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Adding after dispose is asserted against.
      assert GuiPreferencesModule.check(!hasBeenDisposed());
      if (gCanIncreaseScalingFactorListenersMap == null) {
         gCanIncreaseScalingFactorListenersMap =
               new HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Boolean>>();
      }
      ValueChangedEventListenerList<Boolean> _listeners =
            gCanIncreaseScalingFactorListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gCanIncreaseScalingFactorListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void removeCanIncreaseScalingFactorListener(
         EventListener<? super ValueChangedEvent<Boolean>> listener) {
      assert checkIsObjectManagerThread();
      // Removing before any can-increase listener exists anywhere trips this assertion.
      assert GuiPreferencesModule
            .check(gCanIncreaseScalingFactorListenersMap != null);
      if (gCanIncreaseScalingFactorListenersMap != null) {
         ValueChangedEventListenerList<Boolean> _listeners =
               gCanIncreaseScalingFactorListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0) {
               gCanIncreaseScalingFactorListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * This flag starts false until a subclass enables it.
    */
   protected boolean mCanIncreaseScalingFactor = false;
   private static HashMap<MonitorScalingFactorBase, ValueChangedEventListenerList<Boolean>> gCanIncreaseScalingFactorListenersMap;

   /**
    * {@inheritDoc}
    */
   @Override
   public Operation getIncreaseScalingFactorOperation() {
      assert checkIsObjectManagerThread();
      // This returns a new Operation that pairs this object with the increase operation
      // definition; the step itself is the abstract increaseScalingFactor.
      return new Operation(this, getDefinition().getIncreaseScalingFactorOperationDefinition());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public abstract void increaseScalingFactor();

   /**
    * {@inheritDoc}
    */
   @Override
   public Operation getDecreaseScalingFactorOperation() {
      assert checkIsObjectManagerThread();
      // This returns a new Operation for the decrease definition; the step itself is implemented
      // by subclasses in decreaseScalingFactor.
      return new Operation(this, getDefinition().getDecreaseScalingFactorOperationDefinition());
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public abstract void decreaseScalingFactor();
}
