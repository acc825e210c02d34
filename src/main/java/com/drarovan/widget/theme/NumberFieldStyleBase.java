/*
 * Abstract base for a number field style that adds four properties to a button style: a bar color
 * and a text field style, held as one-to-one relationships to other style objects, and left and
 * right margins, held as int attributes that default to 5. Each public setter delegates to a
 * do-setter. The do-setter skips equal values, announces the change to the model, stores the
 * value, links a strongly owned child, runs an overridable changed hook and then fires listeners.
 * Listeners do not live on the instance but in static maps keyed by the instance; these are
 * created lazily and purged in dispose. Every accessor asserts it runs on the object manager
 * thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.INumberFieldStyleBase;
import com.drarovan.widget.theme.iface.ITextInputStyle;

import java.util.HashMap;

/**
 * The relationship fields start null, so getBarColor and getTextFieldStyle return null until
 * initNumberFieldStyleProperties or a setter has run.
 */
public abstract class NumberFieldStyleBase extends ButtonStyle implements
      INumberFieldStyleBase
{
   /** Protected constructor for the NumberFieldStyleBase class. */
   protected NumberFieldStyleBase()
   {
   }

   /**
    * Assigns the fields directly, bypassing the do-setters. As a result no aboutToChange notice is
    * sent, no parent relationship is set, no changed hook runs and no listener event fires. The
    * non-null checks are assertions, so they only apply when assertions are enabled.
    */
   protected final void initNumberFieldStyleProperties(ColorStyle barColor,
      TextInputStyle textFieldStyle)
   {
      assert WidgetThemeModule.check(barColor != null);
      mBarColor = barColor;
      assert WidgetThemeModule.check(textFieldStyle != null);
      mTextFieldStyle = textFieldStyle;
   }

   /** {@inheritDoc} */
   @Override
   public void dispose()
   {
      // Each static map is null until the first listener of that kind is added, hence the null
      // checks. Removing this instance's entries stops the class-wide maps from keeping a disposed
      // style and its listeners reachable.
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gBarColorListenersMap != null)
      {
         gBarColorListenersMap.remove(this);
      }
      if (gLeftMarginListenersMap != null)
      {
         gLeftMarginListenersMap.remove(this);
      }
      if (gRightMarginListenersMap != null)
      {
         gRightMarginListenersMap.remove(this);
      }
      if (gTextFieldStyleListenersMap != null)
      {
         gTextFieldStyleListenersMap.remove(this);
      }
      // The listener entries are removed before the superclass disposes the object, so no map
      // still refers to it once disposal completes.
      super.dispose();
   }

   /**
    * Returns a clone of this object.
    *
    * @return The cloned object.
    */
   @Override
   public NumberFieldStyle clone()
   {
      // The cast requires the runtime object to be a NumberFieldStyle; any other subclass throws
      // ClassCastException here.
      return new ObjectCloner().cloneObject((NumberFieldStyle) this);
   }

   /** {@inheritDoc} */
   @Override
   public NumberFieldStyleClass<? extends NumberFieldStyle> getDefinition()
   {
      // Returns one shared static definition, which supplies every relationship and attribute
      // definition used by the accessors below.
      return NumberFieldStyleClass.CLASS_DEFINITION;
   }

   /** {@inheritDoc} */
   @Override
   public ColorStyle getBarColor()
   {
      assert checkIsObjectManagerThread();
      return mBarColor;
   }

   /** {@inheritDoc} */
   @Override
   public OneToOneRelationship<? extends ColorStyle> getBarColorRelationship()
   {
      assert checkIsObjectManagerThread();
      // Builds a fresh wrapper on each call; nothing is cached.
      return new OneToOneRelationship<>(this,
         getDefinition().getBarColorRelationshipDefinition());
   }

   /** {@inheritDoc} */
   @Override
   public void setBarColor(IColorStyle value)
   {
      assert checkIsObjectManagerThread();
      // instanceof is false for null, so this assertion also rejects a null value.
      assert WidgetThemeModule.check(value instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      // When assertions are disabled, a value that is not a ColorStyle throws ClassCastException
      // at this cast.
      doSetBarColor((ColorStyle) value);
   }

   /**
    * Callback for the setBarColor method.
    *
    * @param value The new value.
    */
   protected void doSetBarColor(ColorStyle value)
   {
      assert value != null;
      assert value instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      // Ownership is read once up front. When it is STRONG, this style becomes the parent of the
      // new value and the old value's parent link is cleared at the end.
      boolean _isStrong = getDefinition().getBarColorRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
      // Uses equals, so an equal but distinct object leaves the field and the listeners untouched.
      // On the first set mBarColor is null, equals(null) is false, and the change goes ahead.
      if (!value.equals(mBarColor))
      {
         // Called before the field is written, so anything notified still sees the old bar color
         // on this object.
         aboutToChangeOneToOneRelationship(
            getDefinition().getBarColorRelationshipDefinition(), this, value, false);
         ColorStyle _oldValue = mBarColor;
         mBarColor = value;
         if (value != null)
         {
            if (_isStrong)
            {
               // The parent link is set before descendantAdded runs, so the new child is already
               // attached when the descendant notice goes out.
               value.setParentRelationship(
                  getDefinition().getBarColorRelationshipDefinition(), this);
               descendantAdded(value);
            }
         }
         // The subclass hook runs before external listeners, and it already sees the new value in
         // mBarColor.
         barColorChanged(_oldValue);
         if (gBarColorListenersMap != null)
         {
            ValueChangedEventListenerList<ColorStyle> _listeners = gBarColorListenersMap
                  .get(this);
            if (_listeners != null)
            {
               // The relationship wrapper is only built when this instance actually has listeners.
               OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                     getDefinition().getBarColorRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         // The old value is detached only after listeners have fired, so listeners still see it
         // attached. When the old value was null, as on a first assignment, there is nothing to
         // detach.
         if (_oldValue != null)
         {
            if (_isStrong)
            {
               _oldValue.setParentRelationship(null, null);
            }
         }
      }
   }

   /**
    * GMethod called when the barColor property changes.
    *
    * @param oldValue The value before the change.
    */
   protected void barColorChanged(ColorStyle oldValue)
   {
      // The default hook only checks the thread; subclasses override it to react to a new bar
      // color.
      assert checkIsObjectManagerThread();
   }

   /** {@inheritDoc} */
   @Override
   public void addBarColorListener(
      EventListener<? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      // The map is static and shared by all instances and is created on first use. It is keyed
      // through HashMap, so the style's equals and hashCode decide which entry an instance gets.
      if (gBarColorListenersMap == null)
      {
         gBarColorListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<ColorStyle> _listeners = gBarColorListenersMap
            .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gBarColorListenersMap.put(this, _listeners);
      }
      // A raw cast is needed because the list is typed on ColorStyle while the listener is typed
      // on IColorStyle events.
      _listeners.addListener((EventListener) listener);
   }

   /** {@inheritDoc} */
   @Override
   public void removeBarColorListener(
      EventListener<? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Removing a listener before any was added fails this assertion; with assertions off, the
      // call does nothing.
      assert WidgetThemeModule.check(gBarColorListenersMap != null);
      if (gBarColorListenersMap != null)
      {
         ValueChangedEventListenerList<ColorStyle> _listeners = gBarColorListenersMap
               .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            // Once the last listener is gone, the entry is dropped so the static map does not keep
            // this instance reachable.
            if (_listeners.getListenerCount() == 0)
            {
               gBarColorListenersMap.remove(this);
            }
         }
      }
   }

   /** {@inheritDoc} */
   @Override
   public Int32Attribute getLeftMarginAttribute()
   {
      assert checkIsObjectManagerThread();
      return new Int32Attribute(this,
         getDefinition().getLeftMarginAttributeDefinition());
   }

   /** {@inheritDoc} */
   @Override
   public int getLeftMargin()
   {
      assert checkIsObjectManagerThread();
      return mLeftMargin;
   }

   /** {@inheritDoc} */
   @Override
   public void setLeftMargin(int value)
   {
      assert checkIsObjectManagerThread();
      // Clamping an int to [MIN_VALUE, MAX_VALUE] leaves every int unchanged; for example, -3
      // stays -3 and 12 stays 12.
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetLeftMargin(_validValue);
   }

   /**
    * Callback for the setLeftMargin method.
    *
    * @param value The new value.
    */
   protected void doSetLeftMargin(int value)
   {
      assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Setting the current value, for example 5 on a fresh object, returns without announcing or
      // firing anything.
      if (value != mLeftMargin)
      {
         aboutToChangeAttributeValue(
            getDefinition().getLeftMarginAttributeDefinition(), this, value);
         int _oldValue = mLeftMargin;
         mLeftMargin = value;
         // The hook receives the old margin, and mLeftMargin already holds the new one.
         leftMarginChanged(_oldValue);
         if (gLeftMarginListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap
                  .get(this);
            if (_listeners != null)
            {
               // The attribute wrapper is built only when listeners exist, and it is built after
               // the new value is stored.
               Int32Attribute _attribute = getLeftMarginAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * GMethod called when the leftMargin property changes.
    *
    * @param oldValue The value before the change.
    */
   protected void leftMarginChanged(int oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /** {@inheritDoc} */
   @Override
   public void addLeftMarginListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gLeftMarginListenersMap == null)
      {
         gLeftMarginListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap
            .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gLeftMarginListenersMap.put(this, _listeners);
      }
      // Adding the same listener twice depends on how ValueChangedEventListenerList handles
      // duplicates.
      _listeners.addListener((EventListener) listener);
   }

   /** {@inheritDoc} */
   @Override
   public void removeLeftMarginListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing a listener before any was added fails this assertion; with assertions off, the
      // call does nothing.
      assert WidgetThemeModule.check(gLeftMarginListenersMap != null);
      if (gLeftMarginListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = gLeftMarginListenersMap
               .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            // Once the last listener is gone, the entry is dropped so the static map does not keep
            // this instance reachable.
            if (_listeners.getListenerCount() == 0)
            {
               gLeftMarginListenersMap.remove(this);
            }
         }
      }
   }

   /** {@inheritDoc} */
   @Override
   public Int32Attribute getRightMarginAttribute()
   {
      assert checkIsObjectManagerThread();
      return new Int32Attribute(this,
         getDefinition().getRightMarginAttributeDefinition());
   }

   /** {@inheritDoc} */
   @Override
   public int getRightMargin()
   {
      assert checkIsObjectManagerThread();
      return mRightMargin;
   }

   /** {@inheritDoc} */
   @Override
   public void setRightMargin(int value)
   {
      assert checkIsObjectManagerThread();
      // This clamp is an identity for every int, so doSetRightMargin receives value unchanged.
      int _validValue = Math.max(value, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetRightMargin(_validValue);
   }

   /**
    * Callback for the setRightMargin method.
    *
    * @param value The new value.
    */
   protected void doSetRightMargin(int value)
   {
      assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // An unchanged margin skips the notice, the hook and the listeners.
      if (value != mRightMargin)
      {
         aboutToChangeAttributeValue(
            getDefinition().getRightMarginAttributeDefinition(), this, value);
         int _oldValue = mRightMargin;
         mRightMargin = value;
         rightMarginChanged(_oldValue);
         if (gRightMarginListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap
                  .get(this);
            if (_listeners != null)
            {
               Int32Attribute _attribute = getRightMarginAttribute();
               // The event carries the new and old margins, for example 8 and 5 when the default
               // is first changed.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * GMethod called when the rightMargin property changes.
    *
    * @param oldValue The value before the change.
    */
   protected void rightMarginChanged(int oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /** {@inheritDoc} */
   @Override
   public void addRightMarginListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gRightMarginListenersMap == null)
      {
         gRightMarginListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap
            .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gRightMarginListenersMap.put(this, _listeners);
      }
      // The raw cast lets the Integer-typed list accept a listener declared for
      // ValueChangedEvent<Integer> supertypes.
      _listeners.addListener((EventListener) listener);
   }

   /** {@inheritDoc} */
   @Override
   public void removeRightMarginListener(
      EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gRightMarginListenersMap != null);
      if (gRightMarginListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = gRightMarginListenersMap
               .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            if (_listeners.getListenerCount() == 0)
            {
               // Once the last listener is gone, the entry is dropped so the static map does not
               // keep this instance reachable.
               gRightMarginListenersMap.remove(this);
            }
         }
      }
   }

   /** {@inheritDoc} */
   @Override
   public TextInputStyle getTextFieldStyle()
   {
      assert checkIsObjectManagerThread();
      return mTextFieldStyle;
   }

   /** {@inheritDoc} */
   @Override
   public OneToOneRelationship<? extends TextInputStyle> getTextFieldStyleRelationship()
   {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>(this,
         getDefinition().getTextFieldStyleRelationshipDefinition());
   }

   /** {@inheritDoc} */
   @Override
   public void setTextFieldStyle(ITextInputStyle value)
   {
      assert checkIsObjectManagerThread();
      // instanceof is false for null, so this assertion also rejects a null text field style.
      assert WidgetThemeModule.check(value instanceof TextInputStyle);
      assert checkIsObjectManagerThread();
      doSetTextFieldStyle((TextInputStyle) value);
   }

   /**
    * Callback for the setTextFieldStyle method.
    *
    * @param value The new value.
    */
   protected void doSetTextFieldStyle(TextInputStyle value)
   {
      assert value != null;
      assert value instanceof TextInputStyle;
      assert checkIsObjectManagerThread();
      // With STRONG ownership, the new text field style becomes a child of this style and the
      // replaced one loses its parent link after the listeners run.
      boolean _isStrong = getDefinition().getTextFieldStyleRelationshipDefinition()
            .getOwnership() == Ownership.STRONG;
      // The comparison uses equals, so an equal replacement changes nothing; a null current field
      // lets the first set through.
      if (!value.equals(mTextFieldStyle))
      {
         aboutToChangeOneToOneRelationship(
            getDefinition().getTextFieldStyleRelationshipDefinition(), this, value,
            false);
         TextInputStyle _oldValue = mTextFieldStyle;
         mTextFieldStyle = value;
         if (value != null)
         {
            if (_isStrong)
            {
               value.setParentRelationship(
                  getDefinition().getTextFieldStyleRelationshipDefinition(), this);
               descendantAdded(value);
            }
         }
         // The hook runs after the new value is stored and linked but before listeners are
         // notified.
         textFieldStyleChanged(_oldValue);
         if (gTextFieldStyleListenersMap != null)
         {
            ValueChangedEventListenerList<TextInputStyle> _listeners = gTextFieldStyleListenersMap
                  .get(this);
            if (_listeners != null)
            {
               OneToOneRelationship _relationship = new OneToOneRelationship<>(this,
                     getDefinition().getTextFieldStyleRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         if (_oldValue != null)
         {
            if (_isStrong)
            {
               // The old style is detached last, so the hook and the listeners could still observe
               // its parent relationship.
               _oldValue.setParentRelationship(null, null);
            }
         }
      }
   }

   /**
    * GMethod called when the textFieldStyle property changes.
    *
    * @param oldValue The value before the change.
    */
   protected void textFieldStyleChanged(TextInputStyle oldValue)
   {
      // The default hook only checks the thread; subclasses override it to react to a new text
      // field style.
      assert checkIsObjectManagerThread();
   }

   /** {@inheritDoc} */
   @Override
   public void addTextFieldStyleListener(
      EventListener<? super ValueChangedEvent<ITextInputStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gTextFieldStyleListenersMap == null)
      {
         gTextFieldStyleListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<TextInputStyle> _listeners = gTextFieldStyleListenersMap
            .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gTextFieldStyleListenersMap.put(this, _listeners);
      }
      // Each instance gets its own list inside the shared map, so listeners only hear changes to
      // the style they registered on.
      _listeners.addListener((EventListener) listener);
   }

   /** {@inheritDoc} */
   @Override
   public void removeTextFieldStyleListener(
      EventListener<? super ValueChangedEvent<ITextInputStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gTextFieldStyleListenersMap != null);
      if (gTextFieldStyleListenersMap != null)
      {
         ValueChangedEventListenerList<TextInputStyle> _listeners = gTextFieldStyleListenersMap
               .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            if (_listeners.getListenerCount() == 0)
            {
               // Once the last listener is gone, the entry is dropped so the static map does not
               // keep this instance reachable.
               gTextFieldStyleListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Read by getBarColor and replaced by doSetBarColor or initNumberFieldStyleProperties.
    */
   protected ColorStyle mBarColor;

   /**
    * This map is shared by all instances. An entry leaves it when its last listener is removed or
    * when the instance is disposed.
    */
   private static HashMap<NumberFieldStyleBase,
      ValueChangedEventListenerList<ColorStyle>> gBarColorListenersMap;

   /**
    * Starts at 5; any int is accepted, since setLeftMargin's clamp leaves every value unchanged.
    */
   protected int mLeftMargin = 5;

   private static HashMap<NumberFieldStyleBase,
      ValueChangedEventListenerList<Integer>> gLeftMarginListenersMap;

   /**
    * Starts at 5; any int is accepted, since setRightMargin's clamp leaves every value unchanged.
    */
   protected int mRightMargin = 5;

   private static HashMap<NumberFieldStyleBase,
      ValueChangedEventListenerList<Integer>> gRightMarginListenersMap;

   /**
    * Read by getTextFieldStyle and replaced by doSetTextFieldStyle or
    * initNumberFieldStyleProperties.
    */
   protected TextInputStyle mTextFieldStyle;

   /**
    * This map is created by the first addTextFieldStyleListener call and pruned in dispose and
    * whenever a list becomes empty.
    */
   private static HashMap<NumberFieldStyleBase,
      ValueChangedEventListenerList<TextInputStyle>> gTextFieldStyleListenersMap;
}
