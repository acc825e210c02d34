/*
 * Holds the state of a progress-bar style: four colour sub-styles kept as one-to-one
 * relationships, plus four numeric settings, each with a getter, a setter, a change hook and
 * per-instance change listeners. Each public setter forwards to a protected doSet method. That
 * method skips a value equal to the current one, announces the change to the superclass, stores
 * the value, calls an empty hook a subclass may override, and then fires the listeners registered
 * for this instance. Listeners are not kept on the instance but in eight lazily created static
 * maps keyed by the instance, and dispose removes this instance from all of them. The colour
 * fields start null, so initProgressBarStyleProperties has to run before the colour getters return
 * anything. Every accessor asserts checkIsObjectManagerThread, and the static HashMaps have no
 * locking of their own.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IProgressBarStyleBase;

import java.util.HashMap;

/**
 * Abstract, so only subclass instances exist; clone casts this to ProgressBarStyle, so any
 * subclass that is not a ProgressBarStyle fails there with a ClassCastException.
 */
public abstract class ProgressBarStyleBase extends Style implements IProgressBarStyleBase {
   /**
    * Leaves all four colour fields null and the numeric fields at their declared defaults (20,
    * 0.5, 2 and 21); a subclass is expected to follow with initProgressBarStyleProperties.
    */
   protected ProgressBarStyleBase() {
   }

   /**
    * Writes the four colour fields directly, so unlike the setters it sends no
    * aboutToChangeOneToOneRelationship notice, sets no parent relationship, calls no hook and
    * fires no listener.
    */
   protected final void initProgressBarStyleProperties(ColorStyle barColor_in, ColorStyle
      backgroundColor_in, ColorStyle isWaitingBackgroundColor_in, ColorStyle isWaitingLineColor_in) {
      // WidgetThemeModule.check sits inside an assert, so these non-null checks run only with
      // assertions enabled; with them disabled a null argument is stored as given.
      assert WidgetThemeModule.check(barColor_in != null);
      mBarColor = barColor_in;
      assert WidgetThemeModule.check(backgroundColor_in != null);
      mBackgroundColor = backgroundColor_in;
      assert WidgetThemeModule.check(isWaitingBackgroundColor_in != null);
      mIsWaitingBackgroundColor = isWaitingBackgroundColor_in;
      assert WidgetThemeModule.check(isWaitingLineColor_in != null);
      mIsWaitingLineColor = isWaitingLineColor_in;
   }
   
   @Override
   public void dispose() {
      // Each static map holds this instance as a strong key, so an entry left behind would keep a
      // disposed style reachable; a second dispose trips this assertion when assertions are
      // enabled.
      assert WidgetThemeModule.check(!hasBeenDisposed());
      // Drop this instance's listener lists from the shared static maps
      if (gBarColorListenersMap != null) {
          gBarColorListenersMap.remove(this);
      }
      if (gBackgroundColorListenersMap != null) {
          gBackgroundColorListenersMap.remove(this);
      }
      if (gIsWaitingBackgroundColorListenersMap != null) {
          gIsWaitingBackgroundColorListenersMap.remove(this);
      }
      if (gIsWaitingLineColorListenersMap != null) {
          gIsWaitingLineColorListenersMap.remove(this);
      }
      if (gIsWaitingLineSeparationListenersMap != null) {
          gIsWaitingLineSeparationListenersMap.remove(this);
      }
      if (gIsWaitingAnimationSpeedListenersMap != null) {
          gIsWaitingAnimationSpeedListenersMap.remove(this);
      }
      if (gIsWaitingLineWidthListenersMap != null) {
          gIsWaitingLineWidthListenersMap.remove(this);
      }
      if (gHeightListenersMap != null) {
          gHeightListenersMap.remove(this);
      }
      // Runs after every listener entry for this instance is gone, so the superclass's disposal
      // work happens with no listener of this class still registered for it.
      super.dispose();
   }
   
   @Override
   public ProgressBarStyle clone() {
      // The result is whatever ObjectCloner builds from this instance; the cast only succeeds when
      // the runtime object is a ProgressBarStyle.
      return new ObjectCloner().cloneObject((ProgressBarStyle)this);
   }
   
   @Override
   public ProgressBarStyleClass<? extends ProgressBarStyle> getDefinition() {
      // Every instance returns the same static definition object, so each relationship and
      // attribute definition used by the setters comes from one shared place.
      return ProgressBarStyleClass.CLASS_DEFINITION;
   }
   
   @Override
   public ColorStyle getBarColor() {
      // Returns null until initProgressBarStyleProperties has run, because the field has no
      // initializer.
      assert checkIsObjectManagerThread();
      return mBarColor;
   }
   
   @Override
   public OneToOneRelationship<? extends ColorStyle> getBarColorRelationship() {
      assert checkIsObjectManagerThread();
      // Builds a new relationship object on every call, pairing this instance with the bar-colour
      // relationship definition; callers should not rely on getting the same object twice.
      return new OneToOneRelationship<>
         (this, getDefinition().getBarColorRelationshipDefinition());
   }
   
   @Override
   public void setBarColor(IColorStyle value_in) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(value_in instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      doSetBarColor((ColorStyle)value_in);
   }
   
   /**
    * Performs the bar-colour change in a fixed order. For example, with mBarColor A and strong
    * ownership, setting B sends the notice, stores B, gives B this as parent, reports B through
    * descendantAdded, calls barColorChanged(A), and fires listeners with (relationship, B, A).
    * Only then is A's parent relationship cleared. Setting B again afterwards does nothing.
    */
   protected void doSetBarColor(ColorStyle value_in) {
      assert value_in != null;
      assert value_in instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      // Ownership is read from the shared definition. Only a strong relationship makes this style
      // adopt the new colour and release the old one; otherwise both colour objects keep their
      // parent links untouched.
      boolean _isStrong = getDefinition().getBarColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // Uses the colour's equals rather than identity, so a different but equal ColorStyle is
      // treated as no change: nothing is stored, and neither the hook nor the listeners run.
      if (!value_in.equals(this.mBarColor)) {
         // Called before the field is written, so whatever the superclass does with the notice
         // still sees the old colour in mBarColor alongside the incoming value.
         aboutToChangeOneToOneRelationship(getDefinition().getBarColorRelationshipDefinition(), this, value_in, false);
         ColorStyle _oldValue = this.mBarColor;
         this.mBarColor = value_in;
         if (value_in != null && _isStrong) {
            // The new colour gets its parent link before the hook and listeners run, so they
            // already see it attached to this style.
            value_in.setParentRelationship(getDefinition().getBarColorRelationshipDefinition(), this);
            descendantAdded(value_in);
         }
         // The hook runs after the field holds the new value, so an override reading getBarColor
         // sees the new colour and gets the old one only through its argument.
         barColorChanged(_oldValue);
         // The map stays null until some instance adds a bar-colour listener, and an instance with
         // no listeners has no entry; both cases skip building the relationship object.
         if (gBarColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gBarColorListenersMap.get(this);
            if (_listeners != null) {
                OneToOneRelationship _relationship = new OneToOneRelationship<>
                (this, getDefinition().getBarColorRelationshipDefinition());
                // Listeners are called synchronously here, so a listener that calls setBarColor
                // again re-enters doSetBarColor before the old colour's parent is cleared.
                _listeners.fireValueChanged(_relationship, value_in, _oldValue);
            }
         }
         // The old colour is detached last, so the hook and listeners that receive it still find
         // its parent relationship pointing here.
         if (_oldValue != null && _isStrong) {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   /**
    * Empty hook for subclasses, run after each real bar-colour change and before listeners; equal
    * values never reach it.
    */
   protected void barColorChanged(ColorStyle oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addBarColorListener(EventListener<? super ValueChangedEvent<IColorStyle>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gBarColorListenersMap == null) {
          gBarColorListenersMap = new HashMap<ProgressBarStyleBase, 
             ValueChangedEventListenerList<ColorStyle>>();
      }
      ValueChangedEventListenerList<ColorStyle> _listeners = gBarColorListenersMap.get(this);
      if (_listeners == null) {
          _listeners = new ValueChangedEventListenerList<ColorStyle>();
          gBarColorListenersMap.put(this, _listeners);
      }
      _listeners.addListener((EventListener) listener_in);
   }
   
   @Override
   public void removeBarColorListener(EventListener<? super ValueChangedEvent<IColorStyle>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gBarColorListenersMap != null);
      if (gBarColorListenersMap != null) {
          ValueChangedEventListenerList<ColorStyle> _listeners = gBarColorListenersMap.get(this);
          if (_listeners != null) {
             _listeners.removeListener((EventListener) listener_in);
             // Dropping the emptied list keeps the map free of dead entries, and the next add for
             // this instance creates a fresh list.
             if (_listeners.getListenerCount() == 0) {
                gBarColorListenersMap.remove(this);
             }
          }
      }
   }
   
   /**
    * Protected, so a subclass can write it directly; doing so bypasses the notice, parent
    * handling, hook and listeners that doSetBarColor performs.
    */
   protected ColorStyle mBarColor;
   
   /**
    * One map serves all instances, keyed by the style instance, which is why every add, remove and
    * fire looks up this.
    */
   private static HashMap<ProgressBarStyleBase, ValueChangedEventListenerList<ColorStyle>> 
      gBarColorListenersMap;
   
   @Override
   public ColorStyle getBackgroundColor() {
      assert checkIsObjectManagerThread();
      // Null until initProgressBarStyleProperties has run.
      return mBackgroundColor;
   }
   
   @Override
   public OneToOneRelationship<? extends ColorStyle> getBackgroundColorRelationship() {
      assert checkIsObjectManagerThread();
      // A new relationship object is returned on each call.
      return new OneToOneRelationship<>
         (this, getDefinition().getBackgroundColorRelationshipDefinition());
   }
   
   @Override
   public void setBackgroundColor(IColorStyle value_in) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(value_in instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      doSetBackgroundColor((ColorStyle)value_in);
   }
   
   /**
    * Follows the same change sequence as doSetBarColor, using the background-colour definition,
    * field, hook and map; any change to one of these sequences should be mirrored in the others.
    */
   protected void doSetBackgroundColor(ColorStyle value_in) {
      assert value_in != null;
      assert value_in instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      boolean _isStrong = getDefinition().getBackgroundColorRelationshipDefinition().getOwnership()
         == Ownership.STRONG;
      // An equal background colour ends the call with no notice, hook or listener.
      if (!value_in.equals(this.mBackgroundColor)) {
         aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this, value_in,
         false);
         ColorStyle _oldValue = this.mBackgroundColor;
         this.mBackgroundColor = value_in;
         if (value_in != null && _isStrong) {
            value_in.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);
            descendantAdded(value_in);
         }
         backgroundColorChanged(_oldValue);
         if (gBackgroundColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get
            (this);
            if (_listeners != null) {
                OneToOneRelationship _relationship = new OneToOneRelationship<>
                (this, getDefinition().getBackgroundColorRelationshipDefinition());
                _listeners.fireValueChanged(_relationship, value_in, _oldValue);
            }
         }
         // Cleared only after listeners ran, and only for strong ownership.
         if (_oldValue != null && _isStrong) {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   /**
    * Empty hook for subclasses, called after mBackgroundColor already holds the new colour.
    */
   protected void backgroundColorChanged(ColorStyle oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gBackgroundColorListenersMap == null) {
          gBackgroundColorListenersMap = new HashMap<ProgressBarStyleBase, 
             ValueChangedEventListenerList<ColorStyle>>();
      }
      ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
      if (_listeners == null) {
          _listeners = new ValueChangedEventListenerList<ColorStyle>();
          gBackgroundColorListenersMap.put(this, _listeners);
      }
      _listeners.addListener((EventListener) listener_in);
   }
   
   @Override
   public void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gBackgroundColorListenersMap != null);
      if (gBackgroundColorListenersMap != null) {
          ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get
          (this);
          if (_listeners != null) {
             _listeners.removeListener((EventListener) listener_in);
             if (_listeners.getListenerCount() == 0) {
                gBackgroundColorListenersMap.remove(this);
             }
          }
      }
   }
   
   protected ColorStyle mBackgroundColor;
   
   /**
    * Shared by all instances and keyed by instance; dispose removes this instance's entry.
    */
   private static HashMap<ProgressBarStyleBase, ValueChangedEventListenerList<ColorStyle>> 
      gBackgroundColorListenersMap;
   
   @Override
   public ColorStyle getIsWaitingBackgroundColor() {
      assert checkIsObjectManagerThread();
      // Null until initProgressBarStyleProperties has run.
      return mIsWaitingBackgroundColor;
   }
   
   @Override
   public OneToOneRelationship<? extends ColorStyle> getIsWaitingBackgroundColorRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>
         (this, getDefinition().getIsWaitingBackgroundColorRelationshipDefinition()
         );
   }
   
   @Override
   public void setIsWaitingBackgroundColor(IColorStyle value_in) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(value_in instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      doSetIsWaitingBackgroundColor((ColorStyle)value_in);
   }
   
   /**
    * Applies a new waiting background colour with the same order of notice, store, adoption, hook,
    * listeners and release of the old value as the other colour setters.
    */
   protected void doSetIsWaitingBackgroundColor(ColorStyle value_in) {
      assert value_in != null;
      assert value_in instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      boolean _isStrong = getDefinition().getIsWaitingBackgroundColorRelationshipDefinition().
         getOwnership() == Ownership.STRONG;
      // Equal waiting background colours short-circuit here, so listeners only ever see real
      // changes.
      if (!value_in.equals(this.mIsWaitingBackgroundColor)) {
         aboutToChangeOneToOneRelationship(getDefinition().getIsWaitingBackgroundColorRelationshipDefinition(), this,
         value_in, false);
         ColorStyle _oldValue = this.mIsWaitingBackgroundColor;
         this.mIsWaitingBackgroundColor = value_in;
         if (value_in != null && _isStrong) {
            value_in.setParentRelationship(getDefinition().
               getIsWaitingBackgroundColorRelationshipDefinition(), this);
            descendantAdded(value_in);
         }
         isWaitingBackgroundColorChanged(_oldValue);
         if (gIsWaitingBackgroundColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = 
               gIsWaitingBackgroundColorListenersMap.get(this);
            if (_listeners != null) {
                // The relationship handed to listeners is built fresh and carries the
                // waiting-background definition, so a listener registered for several styles can
                // tell which style and which relationship changed.
                OneToOneRelationship _relationship = new OneToOneRelationship<>
                (this, getDefinition().
                   getIsWaitingBackgroundColorRelationshipDefinition());
                _listeners.fireValueChanged(_relationship, value_in, _oldValue);
            }
         }
         if (_oldValue != null && _isStrong) {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   /**
    * Empty hook for subclasses; it receives the replaced colour.
    */
   protected void isWaitingBackgroundColorChanged(ColorStyle oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsWaitingBackgroundColorListener(EventListener<? super 
   ValueChangedEvent<IColorStyle>> listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gIsWaitingBackgroundColorListenersMap == null) {
          gIsWaitingBackgroundColorListenersMap = new HashMap<ProgressBarStyleBase, 
             ValueChangedEventListenerList<ColorStyle>>();
      }
      ValueChangedEventListenerList<ColorStyle> _listeners = 
         gIsWaitingBackgroundColorListenersMap.get(this);
      if (_listeners == null) {
          _listeners = new ValueChangedEventListenerList<ColorStyle>();
          gIsWaitingBackgroundColorListenersMap.put(this, _listeners);
      }
      _listeners.addListener((EventListener) listener_in);
   }
   
   @Override
   public void removeIsWaitingBackgroundColorListener(EventListener<? super 
   ValueChangedEvent<IColorStyle>> listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gIsWaitingBackgroundColorListenersMap != null);
      if (gIsWaitingBackgroundColorListenersMap != null) {
          ValueChangedEventListenerList<ColorStyle> _listeners = gIsWaitingBackgroundColorListenersMap.
          get(this);
          if (_listeners != null) {
             _listeners.removeListener((EventListener) listener_in);
             if (_listeners.getListenerCount() == 0) {
                gIsWaitingBackgroundColorListenersMap.remove(this);
             }
          }
      }
   }
   
   protected ColorStyle mIsWaitingBackgroundColor;
   
   private static HashMap<ProgressBarStyleBase, ValueChangedEventListenerList<ColorStyle>> 
      gIsWaitingBackgroundColorListenersMap;
   
   @Override
   public ColorStyle getIsWaitingLineColor() {
      assert checkIsObjectManagerThread();
      // Null until initProgressBarStyleProperties has run.
      return mIsWaitingLineColor;
   }
   
   @Override
   public OneToOneRelationship<? extends ColorStyle> getIsWaitingLineColorRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>
         (this, getDefinition().getIsWaitingLineColorRelationshipDefinition());
   }
   
   @Override
   public void setIsWaitingLineColor(IColorStyle value_in) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(value_in instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      doSetIsWaitingLineColor((ColorStyle)value_in);
   }
   
   /**
    * Same sequence as the other colour setters, for the waiting-line colour.
    */
   protected void doSetIsWaitingLineColor(ColorStyle value_in) {
      assert value_in != null;
      assert value_in instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      boolean _isStrong = getDefinition().getIsWaitingLineColorRelationshipDefinition().
         getOwnership() == Ownership.STRONG;
      if (!value_in.equals(this.mIsWaitingLineColor)) {
         aboutToChangeOneToOneRelationship(getDefinition().getIsWaitingLineColorRelationshipDefinition(), this,
         value_in, false);
         ColorStyle _oldValue = this.mIsWaitingLineColor;
         this.mIsWaitingLineColor = value_in;
         if (value_in != null && _isStrong) {
            value_in.setParentRelationship(getDefinition().getIsWaitingLineColorRelationshipDefinition(), 
               this);
            descendantAdded(value_in);
         }
         isWaitingLineColorChanged(_oldValue);
         if (gIsWaitingLineColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> _listeners = gIsWaitingLineColorListenersMap.
            get(this);
            if (_listeners != null) {
                OneToOneRelationship _relationship = new OneToOneRelationship<>
                (this, getDefinition().getIsWaitingLineColorRelationshipDefinition
                ());
                _listeners.fireValueChanged(_relationship, value_in, _oldValue);
            }
         }
         // With weak ownership the old colour is left untouched, since this style never adopted
         // it.
         if (_oldValue != null && _isStrong) {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   /**
    * Empty hook for subclasses, called only on a real change.
    */
   protected void isWaitingLineColorChanged(ColorStyle oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsWaitingLineColorListener(EventListener<? super ValueChangedEvent<IColorStyle>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gIsWaitingLineColorListenersMap == null) {
          gIsWaitingLineColorListenersMap = new HashMap<ProgressBarStyleBase, 
             ValueChangedEventListenerList<ColorStyle>>();
      }
      ValueChangedEventListenerList<ColorStyle> _listeners = gIsWaitingLineColorListenersMap.get
      (this);
      if (_listeners == null) {
          _listeners = new ValueChangedEventListenerList<ColorStyle>();
          gIsWaitingLineColorListenersMap.put(this, _listeners);
      }
      _listeners.addListener((EventListener) listener_in);
   }
   
   @Override
   public void removeIsWaitingLineColorListener(EventListener<? super ValueChangedEvent<IColorStyle>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gIsWaitingLineColorListenersMap != null);
      if (gIsWaitingLineColorListenersMap != null) {
          ValueChangedEventListenerList<ColorStyle> _listeners = gIsWaitingLineColorListenersMap.
          get(this);
          if (_listeners != null) {
             _listeners.removeListener((EventListener) listener_in);
             if (_listeners.getListenerCount() == 0) {
                gIsWaitingLineColorListenersMap.remove(this);
             }
          }
      }
   }
   
   protected ColorStyle mIsWaitingLineColor;
   
   /**
    * Shared by all instances and keyed by instance.
    */
   private static HashMap<ProgressBarStyleBase, ValueChangedEventListenerList<ColorStyle>> 
      gIsWaitingLineColorListenersMap;
   
   @Override
   public DoubleAttribute getIsWaitingLineSeparationAttribute() {
      assert checkIsObjectManagerThread();
      return new DoubleAttribute
         (this, getDefinition().getIsWaitingLineSeparationAttributeDefinition());
   }
   
   @Override
   public double getIsWaitingLineSeparation() {
      assert checkIsObjectManagerThread();
      return mIsWaitingLineSeparation;
   }
   
   @Override
   public void setIsWaitingLineSeparation(double value_in) {
      assert checkIsObjectManagerThread();
      double _validValue = value_in;
      doSetIsWaitingLineSeparation(_validValue);
   }
   
   protected void doSetIsWaitingLineSeparation(double value_in) {
      assert checkIsObjectManagerThread();
      // Plain double comparison. NaN never equals itself, so setting NaN twice fires twice, while
      // -0.0 equals 0.0, so switching between them fires nothing and keeps the old sign.
      if (value_in != this.mIsWaitingLineSeparation) {
         // The notice goes out before the field changes, so the superclass sees the current
         // separation and the incoming one together.
         aboutToChangeAttributeValue
            (getDefinition().getIsWaitingLineSeparationAttributeDefinition(), this, value_in);
         double _oldValue = this.mIsWaitingLineSeparation;
         this.mIsWaitingLineSeparation = value_in;
         isWaitingLineSeparationChanged(_oldValue);
         if (gIsWaitingLineSeparationListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gIsWaitingLineSeparationListenersMap.
            get(this);
            if (_listeners != null) {
               // Built only when listeners exist; the primitive values are boxed to Double for the
               // Double-typed list.
               DoubleAttribute _attribute = getIsWaitingLineSeparationAttribute();
               _listeners.fireValueChanged(_attribute, value_in, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses, run after the field is updated and before listeners.
    */
   protected void isWaitingLineSeparationChanged(double oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsWaitingLineSeparationListener(EventListener<? super ValueChangedEvent<Double>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gIsWaitingLineSeparationListenersMap == null) {
          gIsWaitingLineSeparationListenersMap = new HashMap<ProgressBarStyleBase, 
             ValueChangedEventListenerList<Double>>();
      }
      ValueChangedEventListenerList<Double> _listeners = 
         gIsWaitingLineSeparationListenersMap.get(this);
      if (_listeners == null) {
          _listeners = new ValueChangedEventListenerList<Double>();
          gIsWaitingLineSeparationListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener_in);
   }
   
   @Override
   public void removeIsWaitingLineSeparationListener(EventListener<? super ValueChangedEvent<Double>>
   listener_in) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gIsWaitingLineSeparationListenersMap != null);
      if (gIsWaitingLineSeparationListenersMap != null) {
          ValueChangedEventListenerList<Double> _listeners = 
             gIsWaitingLineSeparationListenersMap.get(this);
          if (_listeners != null) {
             _listeners.removeListener(listener_in);
             if (_listeners.getListenerCount() == 0) {
                gIsWaitingLineSeparationListenersMap.remove(this);
             }
          }
      }
   }
   
   /**
    * Starting separation for every new instance until a setter or subclass changes it.
    */
   protected double mIsWaitingLineSeparation = 20;
   
   /**
    * Shared by all instances, keyed by instance, and cleared per instance in dispose.
    */
   private static HashMap<ProgressBarStyleBase, ValueChangedEventListenerList<Double>> 
      gIsWaitingLineSeparationListenersMap;
   
   @Override
   public DoubleAttribute getIsWaitingAnimationSpeedAttribute() {
      assert checkIsObjectManagerThread();
      return new DoubleAttribute
         (this, getDefinition().getIsWaitingAnimationSpeedAttributeDefinition());
   }
   
   @Override
   public double getIsWaitingAnimationSpeed() {
      assert checkIsObjectManagerThread();
      return mIsWaitingAnimationSpeed;
   }
   
   @Override
   public void setIsWaitingAnimationSpeed(double value_in) {
      assert checkIsObjectManagerThread();
      double _validValue = value_in;
      doSetIsWaitingAnimationSpeed(_validValue);
   }
   
   protected void doSetIsWaitingAnimationSpeed(double value_in) {
      assert checkIsObjectManagerThread();
      // Exact comparison, so 0.5 to 0.5 is a no-op, while 0.5 to 0.5000001 notifies.
      if (value_in != this.mIsWaitingAnimationSpeed) {
         aboutToChangeAttributeValue
            (getDefinition().getIsWaitingAnimationSpeedAttributeDefinition(), this, value_in);
         double _oldValue = this.mIsWaitingAnimationSpeed;
         this.mIsWaitingAnimationSpeed = value_in;
         isWaitingAnimationSpeedChanged(_oldValue);
         if (gIsWaitingAnimationSpeedListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gIsWaitingAnimationSpeedListenersMap.
            get(this);
            if (_listeners != null) {
               // Listeners receive a freshly built attribute plus the new and old speeds boxed as
               // Double.
               DoubleAttribute _attribute = getIsWaitingAnimationSpeedAttribute();
               _listeners.fireValueChanged(_attribute, value_in, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses; equal values never reach it.
    */
   protected void isWaitingAnimationSpeedChanged(double oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsWaitingAnimationSpeedListener(EventListener<? super ValueChangedEvent<Double>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gIsWaitingAnimationSpeedListenersMap == null) {
          gIsWaitingAnimationSpeedListenersMap = new HashMap<ProgressBarStyleBase, 
             ValueChangedEventListenerList<Double>>();
      }
      ValueChangedEventListenerList<Double> _listeners = 
         gIsWaitingAnimationSpeedListenersMap.get(this);
      if (_listeners == null) {
          _listeners = new ValueChangedEventListenerList<Double>();
          gIsWaitingAnimationSpeedListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener_in);
   }
   
   @Override
   public void removeIsWaitingAnimationSpeedListener(EventListener<? super ValueChangedEvent<Double>>
   listener_in) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gIsWaitingAnimationSpeedListenersMap != null);
      if (gIsWaitingAnimationSpeedListenersMap != null) {
          ValueChangedEventListenerList<Double> _listeners = 
             gIsWaitingAnimationSpeedListenersMap.get(this);
          if (_listeners != null) {
             _listeners.removeListener(listener_in);
             if (_listeners.getListenerCount() == 0) {
                gIsWaitingAnimationSpeedListenersMap.remove(this);
             }
          }
      }
   }
   
   /**
    * Starting animation speed for every new instance.
    */
   protected double mIsWaitingAnimationSpeed = 0.5;
   
   /**
    * Shared by all instances and keyed by instance.
    */
   private static HashMap<ProgressBarStyleBase, ValueChangedEventListenerList<Double>> 
      gIsWaitingAnimationSpeedListenersMap;
   
   @Override
   public DoubleAttribute getIsWaitingLineWidthAttribute() {
      assert checkIsObjectManagerThread();
      return new DoubleAttribute
         (this, getDefinition().getIsWaitingLineWidthAttributeDefinition());
   }
   
   @Override
   public double getIsWaitingLineWidth() {
      assert checkIsObjectManagerThread();
      return mIsWaitingLineWidth;
   }
   
   @Override
   public void setIsWaitingLineWidth(double value_in) {
      assert checkIsObjectManagerThread();
      double _validValue = value_in;
      doSetIsWaitingLineWidth(_validValue);
   }
   
   protected void doSetIsWaitingLineWidth(double value_in) {
      assert checkIsObjectManagerThread();
      // Same exact-comparison rule as the other double setters, NaN and signed-zero cases
      // included.
      if (value_in != this.mIsWaitingLineWidth) {
         aboutToChangeAttributeValue
            (getDefinition().getIsWaitingLineWidthAttributeDefinition(), this, value_in);
         double _oldValue = this.mIsWaitingLineWidth;
         this.mIsWaitingLineWidth = value_in;
         isWaitingLineWidthChanged(_oldValue);
         if (gIsWaitingLineWidthListenersMap != null) {
            ValueChangedEventListenerList<Double> _listeners = gIsWaitingLineWidthListenersMap.
            get(this);
            if (_listeners != null) {
               // The attribute is built only when this instance has listeners.
               DoubleAttribute _attribute = getIsWaitingLineWidthAttribute();
               _listeners.fireValueChanged(_attribute, value_in, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses; it receives the replaced width.
    */
   protected void isWaitingLineWidthChanged(double oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addIsWaitingLineWidthListener(EventListener<? super ValueChangedEvent<Double>>
   listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gIsWaitingLineWidthListenersMap == null) {
          gIsWaitingLineWidthListenersMap = new HashMap<ProgressBarStyleBase, 
             ValueChangedEventListenerList<Double>>();
      }
      ValueChangedEventListenerList<Double> _listeners = 
         gIsWaitingLineWidthListenersMap.get(this);
      if (_listeners == null) {
          _listeners = new ValueChangedEventListenerList<Double>();
          gIsWaitingLineWidthListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener_in);
   }
   
   @Override
   public void removeIsWaitingLineWidthListener(EventListener<? super ValueChangedEvent<Double>>
   listener_in) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gIsWaitingLineWidthListenersMap != null);
      if (gIsWaitingLineWidthListenersMap != null) {
          ValueChangedEventListenerList<Double> _listeners = 
             gIsWaitingLineWidthListenersMap.get(this);
          if (_listeners != null) {
             _listeners.removeListener(listener_in);
             if (_listeners.getListenerCount() == 0) {
                gIsWaitingLineWidthListenersMap.remove(this);
             }
          }
      }
   }
   
   /**
    * Starting line width for every new instance.
    */
   protected double mIsWaitingLineWidth = 2;
   
   /**
    * Shared by all instances and keyed by instance.
    */
   private static HashMap<ProgressBarStyleBase, ValueChangedEventListenerList<Double>> 
      gIsWaitingLineWidthListenersMap;
   
   @Override
   public Int32Attribute getHeightAttribute() {
      assert checkIsObjectManagerThread();
      return new Int32Attribute
         (this, getDefinition().getHeightAttributeDefinition());
   }
   
   @Override
   public int getHeight() {
      assert checkIsObjectManagerThread();
      return mHeight;
   }
   
   @Override
   public void setHeight(int value_in) {
      assert checkIsObjectManagerThread();
      // The bounds are the int type's own limits, so every int comes out unchanged: 21 stays 21,
      // and Integer.MIN_VALUE stays Integer.MIN_VALUE.
      int _validValue = Math.max(value_in, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetHeight(_validValue);
   }
   
   protected void doSetHeight(int value_in) {
      // Both checks hold for every int, so these assertions can never fail.
      assert WidgetThemeModule.check(value_in >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(value_in <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Integer comparison is exact, so setting 21 on a default instance sends no notice and fires
      // no listener.
      if (value_in != this.mHeight) {
         aboutToChangeAttributeValue
            (getDefinition().getHeightAttributeDefinition(), this, value_in);
         int _oldValue = this.mHeight;
         this.mHeight = value_in;
         heightChanged(_oldValue);
         if (gHeightListenersMap != null) {
            ValueChangedEventListenerList<Integer> _listeners = gHeightListenersMap.get(this);
            if (_listeners != null) {
               // The int values are boxed to Integer for the Integer-typed list.
               Int32Attribute _attribute = getHeightAttribute();
               _listeners.fireValueChanged(_attribute, value_in, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses, run after mHeight holds the new value.
    */
   protected void heightChanged(int oldValue) {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener_in) {
      assert WidgetThemeModule.check(listener_in != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gHeightListenersMap == null) {
          gHeightListenersMap = new HashMap<ProgressBarStyleBase, 
             ValueChangedEventListenerList<Integer>>();
      }
      ValueChangedEventListenerList<Integer> _listeners = gHeightListenersMap.get(this);
      if (_listeners == null) {
          _listeners = new ValueChangedEventListenerList<Integer>();
          gHeightListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener_in);
   }
   
   @Override
   public void removeHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener_in) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gHeightListenersMap != null);
      if (gHeightListenersMap != null) {
          ValueChangedEventListenerList<Integer> _listeners = gHeightListenersMap.get(this);
          if (_listeners != null) {
             _listeners.removeListener(listener_in);
             if (_listeners.getListenerCount() == 0) {
                gHeightListenersMap.remove(this);
             }
          }
      }
   }
   
   /**
    * Starting height for every new instance; setHeight accepts any int.
    */
   protected int mHeight = 21;
   
   /**
    * The only Integer-valued listener map; it is shared by all instances and keyed by instance.
    */
   private static HashMap<ProgressBarStyleBase, ValueChangedEventListenerList<Integer>> 
      gHeightListenersMap;
}
