/*
 * Holds observable button style properties on top of Style: a font style for text, three button
 * state styles (normal, mouseover, pressed), two integer heights and an icon scale. Each property
 * takes the same path: a public setter asserts the thread and the type, then a protected doSet
 * method compares with the current value, announces the change, stores it, reparents child objects
 * where needed, calls an overridable Changed hook and finally fires listeners. Listeners live in
 * class-wide static maps keyed by the style instance; each map is created on its first add, and
 * dispose removes that instance's entries. Concrete subclasses supply the normal and pressed
 * states through two factory methods, which createChildren and afterRead call.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IButtonStateStyle;
import com.drarovan.widget.theme.iface.IButtonStyleBase;
import com.drarovan.widget.theme.iface.IFontStyle;

import java.io.IOException;
import java.util.HashMap;

/**
 * Abstract so that concrete subclasses decide which ButtonStateStyle objects back the normal and
 * pressed states; every property method asserts it runs on the object manager thread, and that
 * check is only evaluated when assertions are enabled.
 */
public abstract class ButtonStyleBase extends Style implements IButtonStyleBase
{
   protected ButtonStyleBase ()
   {
      super ();
   }
   
   
   /**
    * <p>
    * Initializes the following object values:
    * </p>
    *   <ul>
    *     <li>textStyle</li>
    *   </ul>
    * <p>
    * Should be called from within the constructor if the object defines mandatory objects.
    * </p>
    */
   protected final void initButtonStyleProperties (FontStyle initTextStyle)
   {
      // The non-null requirement is only enforced when assertions are enabled; otherwise a null is
      // stored as given.
      assert WidgetThemeModule.check (initTextStyle != null);
      // Assigns the field directly instead of going through doSetTextStyle, so unlike setTextStyle
      // it makes no change announcement, sets no parent relationship and fires no listeners.
      mTextStyle = initTextStyle;
   }
   
   
   /**
    * Builds the two mandatory state children after the parent class has built its own; the
    * mouseover state is not created here and stays null until it is set.
    */
   protected void createChildren ()
   {
      super.createChildren ();
      mNormalState = createNormalState ();
      mPressedState = createPressedState ();
      // Links each new state back to this style through its relationship definition directly
      // rather than through the setters, so no change announcement or listener event happens while
      // the children are built.
      mNormalState.setParentRelationship (getDefinition ().getNormalStateRelationshipDefinition (),
                                          this);
      mPressedState.setParentRelationship (getDefinition ().getPressedStateRelationshipDefinition (),
                                           this);
   }
   
   
   /**
    * Factory for the normal state, called from createChildren and from afterRead when reading left
    * the state unset; setParentRelationship is called on the result right away, so it must not
    * return null.
    */
   protected abstract ButtonStateStyle createNormalState ();
   
   
   /**
    * Factory for the pressed state with the same callers and the same non-null requirement as
    * createNormalState.
    */
   protected abstract ButtonStateStyle createPressedState ();
   
   
   /**
    * Restores the rule that normal and pressed states are never null after reading, for input that
    * did not contain them; a missing mouseover state is left null.
    */
   public void afterRead (ReadOptions options) throws IOException, SerializationException
   {
      super.afterRead (options);
      if (mNormalState == null)
      {
         mNormalState = createNormalState ();
         mNormalState.setParentRelationship (getDefinition ().getNormalStateRelationshipDefinition (),
                                             this);
      }
      if (mPressedState == null)
      {
         mPressedState = createPressedState ();
         mPressedState.setParentRelationship (getDefinition ()
            .getPressedStateRelationshipDefinition (), this);
      }
   }
   
   
   /**
    * Removes this instance's entries from every static listener map before the parent class
    * disposes it, so the class-wide maps no longer reference this style or its listeners; the
    * assertion requires that dispose runs only once.
    */
   public void dispose ()
   {
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      // A map may still be null if no listener of that kind was ever added to any instance, hence
      // the check before each removal.
      if (ButtonStyleBase.gTextStyleListenersMap != null)
         ButtonStyleBase.gTextStyleListenersMap.remove (this);
      if (ButtonStyleBase.gNormalStateListenersMap != null)
         ButtonStyleBase.gNormalStateListenersMap.remove (this);
      if (ButtonStyleBase.gMouseoverStateListenersMap != null)
         ButtonStyleBase.gMouseoverStateListenersMap.remove (this);
      if (ButtonStyleBase.gPressedStateListenersMap != null)
         ButtonStyleBase.gPressedStateListenersMap.remove (this);
      if (ButtonStyleBase.gMinimumHeightListenersMap != null)
         ButtonStyleBase.gMinimumHeightListenersMap.remove (this);
      if (ButtonStyleBase.gPreferredHeightListenersMap != null)
         ButtonStyleBase.gPreferredHeightListenersMap.remove (this);
      if (ButtonStyleBase.gIconScaleListenersMap != null)
         ButtonStyleBase.gIconScaleListenersMap.remove (this);
      super.dispose ();
   }
   
   
   /**
    * Creates a copy of this object.
    */
   public ButtonStyle clone ()
   {
      // Delegates the copy to ObjectCloner; the cast requires the run-time object to be a
      // ButtonStyle, otherwise it throws ClassCastException.
      return new ObjectCloner ().cloneObject ((ButtonStyle) this);
   }
   
   
   /**
    * Every relationship and attribute definition used below is looked up through this method, so
    * an override changes which definitions the setters announce and the listeners report.
    */
   public ButtonStyleClass <? extends ButtonStyle> getDefinition ()
   {
      return ButtonStyleClass.CLASS_DEFINITION;
   }
   
   
   public FontStyle getTextStyle ()
   {
      assert checkIsObjectManagerThread ();
      return mTextStyle;
   }
   
   
   /**
    * A new OneToOneRelationship is made on each call from this object and the text style
    * relationship definition.
    */
   public OneToOneRelationship <? extends FontStyle> getTextStyleRelationship ()
   {
      assert checkIsObjectManagerThread ();
      return new OneToOneRelationship <FontStyle> (this, getDefinition ()
         .getTextStyleRelationshipDefinition ());
   }
   
   
   /**
    * Only FontStyle implementations are accepted: another IFontStyle fails the assertion when
    * assertions are on and otherwise throws ClassCastException at the cast.
    */
   public void setTextStyle (IFontStyle newValue)
   {
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (newValue instanceof FontStyle);
      assert checkIsObjectManagerThread ();
      doSetTextStyle ((FontStyle) newValue);
   }
   
   
   /**
    * Replaces the text style in a fixed order: announce, store, reparent the new value, run the
    * hook, fire listeners, and only then detach the old value. Because detaching comes last, the
    * hook and listeners see the old style while it is still attached to this parent.
    */
   protected void doSetTextStyle (FontStyle newValue)
   {
      // The value must be non-null: newValue.equals is called below, so without assertions a null
      // throws NullPointerException there.
      assert newValue != null;
      assert newValue instanceof FontStyle;
      assert checkIsObjectManagerThread ();
      // Ownership decides whether this style adopts the font style: with STRONG ownership the new
      // value is parented to this object and the old one detached; otherwise both keep their
      // existing parents and only the reference changes.
      final boolean _isStrong = getDefinition ().getTextStyleRelationshipDefinition ()
         .getOwnership () == Ownership.STRONG;
      // Setting a value equal to the current one does nothing, with no announcement, hook call or
      // event.
      if (!newValue.equals (mTextStyle))
      {
         // Called before the field changes, so anything it inspects still finds the old value in
         // mTextStyle; the last argument is false here and true for the three state setters.
         aboutToChangeOneToOneRelationship (getDefinition ()
            .getTextStyleRelationshipDefinition (), this, newValue, false);
         FontStyle _oldValue = mTextStyle;
         mTextStyle = newValue;
         if (newValue != null)
         {
            if (_isStrong)
            {
               newValue.setParentRelationship (getDefinition ().getTextStyleRelationshipDefinition (),
                  this);
               descendantAdded (newValue);
            }
         }
         // The hook runs before listeners, so a subclass reacts first; it receives the old value
         // while mTextStyle already holds the new one.
         textStyleChanged (_oldValue);
         // Listeners are looked up per instance; when the map is null or has no entry for this
         // object no event is fired.
         if (ButtonStyleBase.gTextStyleListenersMap != null)
         {
            ValueChangedEventListenerList <FontStyle> _listeners = ButtonStyleBase.gTextStyleListenersMap
               .get (this);
            if (_listeners != null)
            {
               final OneToOneRelationship <FontStyle> _relationship = new OneToOneRelationship <FontStyle> (
                  this, getDefinition ().getTextStyleRelationshipDefinition ());
               // The event carries the relationship plus new and old values; changing from style A
               // to style B reports B as new and A as old.
               _listeners.fireValueChanged (_relationship, newValue, _oldValue);
            }
         }
         if (_oldValue != null)
         {
            if (_isStrong)
            {
               // Clearing both the relationship definition and the parent unlinks the old style
               // from this object; only strongly owned values were parented here, so only they are
               // unlinked.
               _oldValue.setParentRelationship (null, null);
            }
         }
      }
   }
   
   
   /**
    * Empty hook for subclasses, called after mTextStyle holds the new value, with the previous
    * value as the argument.
    */
   protected void textStyleChanged (FontStyle oldValue)
   {
      assert checkIsObjectManagerThread ();
   }
   
   
   /**
    * Stores the listener in the static map under this instance, creating the map on the first
    * registration across all instances and the per-instance list on this instance's first
    * registration.
    */
   public void addTextStyleListener (
      EventListener <? super ValueChangedEvent <IFontStyle>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      if (ButtonStyleBase.gTextStyleListenersMap == null)
         ButtonStyleBase.gTextStyleListenersMap = new HashMap <ButtonStyleBase, ValueChangedEventListenerList <FontStyle>> ();
      ValueChangedEventListenerList <FontStyle> _listeners = ButtonStyleBase.gTextStyleListenersMap
         .get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList <FontStyle> ();
         ButtonStyleBase.gTextStyleListenersMap.put (this, _listeners);
      }
      // Unchecked cast: the listener is declared for IFontStyle events but stored in a list of
      // FontStyle events, so each event it receives carries FontStyle values.
      _listeners.addListener ((EventListener <? super ValueChangedEvent <FontStyle>>) listener);
   }
   
   
   /**
    * If this instance has no listener list the call does nothing beyond the assertion that the map
    * exists; once the list empties its entry is removed, so the map keeps no empty lists.
    */
   public void removeTextStyleListener (
      EventListener <? super ValueChangedEvent <IFontStyle>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (ButtonStyleBase.gTextStyleListenersMap != null);
      if (ButtonStyleBase.gTextStyleListenersMap != null)
      {
         final ValueChangedEventListenerList <FontStyle> _listeners = ButtonStyleBase.gTextStyleListenersMap
            .get (this);
         if (_listeners != null)
         {
            _listeners
               .removeListener ((EventListener <? super ValueChangedEvent <FontStyle>>) listener);
            if (_listeners.getListenerCount () == 0)
               ButtonStyleBase.gTextStyleListenersMap.remove (this);
         }
      }
   }
   
   
   /**
    * Shared by all instances and keyed by style instance; null until the first
    * addTextStyleListener call on any instance.
    */
   private static HashMap <ButtonStyleBase, ValueChangedEventListenerList <FontStyle>> gTextStyleListenersMap;
   
   /**
    * Set by initButtonStyleProperties or doSetTextStyle; being protected, subclasses can read it
    * without the thread assertion of getTextStyle.
    */
   protected FontStyle mTextStyle;

   public ButtonStateStyle getNormalState ()
   {
      assert checkIsObjectManagerThread ();
      return mNormalState;
   }
   
   
   public OneToOneRelationship <? extends ButtonStateStyle> getNormalStateRelationship ()
   {
      assert checkIsObjectManagerThread ();
      return new OneToOneRelationship <ButtonStateStyle> (this, getDefinition ()
         .getNormalStateRelationshipDefinition ());
   }
   
   
   /**
    * Same contract as setTextStyle: only a non-null ButtonStateStyle is accepted.
    */
   public void setNormalState (IButtonStateStyle newValue)
   {
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (newValue instanceof ButtonStateStyle);
      assert checkIsObjectManagerThread ();
      doSetNormalState ((ButtonStateStyle) newValue);
   }
   
   
   /**
    * Follows the order of doSetTextStyle except that state styles are always owned here: the new
    * value is always parented to this object and the old one always detached, with no ownership
    * lookup.
    */
   protected void doSetNormalState (ButtonStateStyle newValue)
   {
      assert newValue != null;
      assert newValue instanceof ButtonStateStyle;
      assert checkIsObjectManagerThread ();
      // The equality test also keeps a state attached when the same object is set again; without
      // it the object would be parented and then detached again as the old value.
      if (!newValue.equals (mNormalState))
      {
         aboutToChangeOneToOneRelationship (getDefinition ()
            .getNormalStateRelationshipDefinition (), this, newValue, true);
         ButtonStateStyle _oldValue = mNormalState;
         mNormalState = newValue;
         if (newValue != null)
         {
            newValue.setParentRelationship (getDefinition ().getNormalStateRelationshipDefinition (),
               this);
            descendantAdded (newValue);
         }
         normalStateChanged (_oldValue);
         if (ButtonStyleBase.gNormalStateListenersMap != null)
         {
            ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gNormalStateListenersMap
               .get (this);
            if (_listeners != null)
            {
               final OneToOneRelationship <ButtonStateStyle> _relationship = new OneToOneRelationship <ButtonStateStyle> (
                  this, getDefinition ().getNormalStateRelationshipDefinition ());
               _listeners.fireValueChanged (_relationship, newValue, _oldValue);
            }
         }
         if (_oldValue != null)
         {
            _oldValue.setParentRelationship (null, null);
         }
      }
   }
   
   
   /**
    * Empty hook for subclasses, called after mNormalState holds the new state and before listeners
    * are fired.
    */
   protected void normalStateChanged (ButtonStateStyle oldValue)
   {
      assert checkIsObjectManagerThread ();
   }
   
   
   /**
    * Registers a normal state listener the same way as addTextStyleListener, in a map of its own.
    */
   public void addNormalStateListener (
      EventListener <? super ValueChangedEvent <IButtonStateStyle>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      if (ButtonStyleBase.gNormalStateListenersMap == null)
         ButtonStyleBase.gNormalStateListenersMap = new HashMap <ButtonStyleBase, ValueChangedEventListenerList <ButtonStateStyle>> ();
      ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gNormalStateListenersMap
         .get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList <ButtonStateStyle> ();
         ButtonStyleBase.gNormalStateListenersMap.put (this, _listeners);
      }
      // Unchecked cast from IButtonStateStyle events to ButtonStateStyle events, so listeners
      // receive concrete state objects.
      _listeners.addListener ((EventListener <? super ValueChangedEvent <ButtonStateStyle>>) listener);
   }
   
   
   /**
    * Removes the listener and drops this instance's entry once its list is empty; an instance
    * without a list is left untouched.
    */
   public void removeNormalStateListener (
      EventListener <? super ValueChangedEvent <IButtonStateStyle>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (ButtonStyleBase.gNormalStateListenersMap != null);
      if (ButtonStyleBase.gNormalStateListenersMap != null)
      {
         final ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gNormalStateListenersMap
            .get (this);
         if (_listeners != null)
         {
            _listeners
               .removeListener ((EventListener <? super ValueChangedEvent <ButtonStateStyle>>) listener);
            if (_listeners.getListenerCount () == 0)
               ButtonStyleBase.gNormalStateListenersMap.remove (this);
         }
      }
   }
   
   
   /**
    * A separate map from the mouseover and pressed maps although all hold ButtonStateStyle lists,
    * so each state keeps its own listeners.
    */
   private static HashMap <ButtonStyleBase, ValueChangedEventListenerList <ButtonStateStyle>> gNormalStateListenersMap;
   
   /**
    * Non-null once createChildren or afterRead has run.
    */
   protected ButtonStateStyle mNormalState;

   public ButtonStateStyle getMouseoverState ()
   {
      assert checkIsObjectManagerThread ();
      return mMouseoverState;
   }
   
   
   public OneToOneRelationship <? extends ButtonStateStyle> getMouseoverStateRelationship ()
   {
      assert checkIsObjectManagerThread ();
      return new OneToOneRelationship <ButtonStateStyle> (this, getDefinition ()
         .getMouseoverStateRelationshipDefinition ());
   }
   
   
   /**
    * The only state setter that accepts null, which clears the mouseover state.
    */
   public void setMouseoverState (IButtonStateStyle newValue)
   {
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (newValue == null || newValue instanceof ButtonStateStyle);
      assert checkIsObjectManagerThread ();
      doSetMouseoverState ((ButtonStateStyle) newValue);
   }
   
   
   /**
    * Same sequence as doSetNormalState, extended so that both the current and the new value may be
    * null.
    */
   protected void doSetMouseoverState (ButtonStateStyle newValue)
   {
      assert newValue == null || newValue instanceof ButtonStateStyle;
      assert checkIsObjectManagerThread ();
      // Null-aware change test: current null and new B is a change, current A and new null is a
      // change, and both null is not, so clearing an already empty state fires nothing.
      if ((mMouseoverState == null && newValue != null)
         || (mMouseoverState != null && !mMouseoverState.equals (newValue)))
      {
         aboutToChangeOneToOneRelationship (getDefinition ()
            .getMouseoverStateRelationshipDefinition (), this, newValue, true);
         ButtonStateStyle _oldValue = mMouseoverState;
         // With a null new value no parent relationship is set and no descendant is reported, yet
         // the old state is still detached below and listeners get null as the new value.
         mMouseoverState = newValue;
         if (newValue != null)
         {
            newValue.setParentRelationship (getDefinition ()
               .getMouseoverStateRelationshipDefinition (), this);
            descendantAdded (newValue);
         }
         mouseoverStateChanged (_oldValue);
         if (ButtonStyleBase.gMouseoverStateListenersMap != null)
         {
            ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gMouseoverStateListenersMap
               .get (this);
            if (_listeners != null)
            {
               final OneToOneRelationship <ButtonStateStyle> _relationship = new OneToOneRelationship <ButtonStateStyle> (
                  this, getDefinition ().getMouseoverStateRelationshipDefinition ());
               _listeners.fireValueChanged (_relationship, newValue, _oldValue);
            }
         }
         if (_oldValue != null)
         {
            _oldValue.setParentRelationship (null, null);
         }
      }
   }
   
   
   /**
    * Empty hook for subclasses; its argument may be null when a mouseover state is set for the
    * first time.
    */
   protected void mouseoverStateChanged (ButtonStateStyle oldValue)
   {
      assert checkIsObjectManagerThread ();
   }
   
   
   /**
    * Registers a mouseover listener in its own static map, created on the first registration.
    */
   public void addMouseoverStateListener (
      EventListener <? super ValueChangedEvent <IButtonStateStyle>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      if (ButtonStyleBase.gMouseoverStateListenersMap == null)
         ButtonStyleBase.gMouseoverStateListenersMap = new HashMap <ButtonStyleBase, ValueChangedEventListenerList <ButtonStateStyle>> ();
      ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gMouseoverStateListenersMap
         .get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList <ButtonStateStyle> ();
         ButtonStyleBase.gMouseoverStateListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener <? super ValueChangedEvent <ButtonStateStyle>>) listener);
   }
   
   
   /**
    * Drops this instance's entry once its last mouseover listener is removed.
    */
   public void removeMouseoverStateListener (
      EventListener <? super ValueChangedEvent <IButtonStateStyle>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (ButtonStyleBase.gMouseoverStateListenersMap != null);
      if (ButtonStyleBase.gMouseoverStateListenersMap != null)
      {
         final ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gMouseoverStateListenersMap
            .get (this);
         if (_listeners != null)
         {
            _listeners
               .removeListener ((EventListener <? super ValueChangedEvent <ButtonStateStyle>>) listener);
            if (_listeners.getListenerCount () == 0)
               ButtonStyleBase.gMouseoverStateListenersMap.remove (this);
         }
      }
   }
   
   
   /**
    * Static map of mouseover listener lists per style instance; null until the first registration.
    */
   private static HashMap <ButtonStyleBase, ValueChangedEventListenerList <ButtonStateStyle>> gMouseoverStateListenersMap;
   
   /**
    * Null until set, as neither createChildren nor afterRead creates it.
    */
   protected ButtonStateStyle mMouseoverState;

   public ButtonStateStyle getPressedState ()
   {
      assert checkIsObjectManagerThread ();
      return mPressedState;
   }
   
   
   public OneToOneRelationship <? extends ButtonStateStyle> getPressedStateRelationship ()
   {
      assert checkIsObjectManagerThread ();
      return new OneToOneRelationship <ButtonStateStyle> (this, getDefinition ()
         .getPressedStateRelationshipDefinition ());
   }
   
   
   /**
    * Null is not accepted, unlike for the mouseover state.
    */
   public void setPressedState (IButtonStateStyle newValue)
   {
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (newValue instanceof ButtonStateStyle);
      assert checkIsObjectManagerThread ();
      doSetPressedState ((ButtonStateStyle) newValue);
   }
   
   
   /**
    * Mirrors doSetNormalState with the pressed relationship definition and the pressed listener
    * map.
    */
   protected void doSetPressedState (ButtonStateStyle newValue)
   {
      assert newValue != null;
      assert newValue instanceof ButtonStateStyle;
      assert checkIsObjectManagerThread ();
      if (!newValue.equals (mPressedState))
      {
         aboutToChangeOneToOneRelationship (getDefinition ()
            .getPressedStateRelationshipDefinition (), this, newValue, true);
         ButtonStateStyle _oldValue = mPressedState;
         mPressedState = newValue;
         if (newValue != null)
         {
            newValue.setParentRelationship (getDefinition ().getPressedStateRelationshipDefinition (),
               this);
            descendantAdded (newValue);
         }
         pressedStateChanged (_oldValue);
         if (ButtonStyleBase.gPressedStateListenersMap != null)
         {
            ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gPressedStateListenersMap
               .get (this);
            if (_listeners != null)
            {
               final OneToOneRelationship <ButtonStateStyle> _relationship = new OneToOneRelationship <ButtonStateStyle> (
                  this, getDefinition ().getPressedStateRelationshipDefinition ());
               _listeners.fireValueChanged (_relationship, newValue, _oldValue);
            }
         }
         if (_oldValue != null)
         {
            _oldValue.setParentRelationship (null, null);
         }
      }
   }
   
   
   /**
    * Empty hook for subclasses, called after mPressedState holds the new state.
    */
   protected void pressedStateChanged (ButtonStateStyle oldValue)
   {
      assert checkIsObjectManagerThread ();
   }
   
   
   /**
    * Registers a pressed state listener in its own static map, created on the first registration.
    */
   public void addPressedStateListener (
      EventListener <? super ValueChangedEvent <IButtonStateStyle>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      if (ButtonStyleBase.gPressedStateListenersMap == null)
         ButtonStyleBase.gPressedStateListenersMap = new HashMap <ButtonStyleBase, ValueChangedEventListenerList <ButtonStateStyle>> ();
      ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gPressedStateListenersMap
         .get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList <ButtonStateStyle> ();
         ButtonStyleBase.gPressedStateListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener <? super ValueChangedEvent <ButtonStateStyle>>) listener);
   }
   
   
   /**
    * Drops this instance's entry once its last pressed state listener is removed.
    */
   public void removePressedStateListener (
      EventListener <? super ValueChangedEvent <IButtonStateStyle>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (ButtonStyleBase.gPressedStateListenersMap != null);
      if (ButtonStyleBase.gPressedStateListenersMap != null)
      {
         final ValueChangedEventListenerList <ButtonStateStyle> _listeners = ButtonStyleBase.gPressedStateListenersMap
            .get (this);
         if (_listeners != null)
         {
            _listeners
               .removeListener ((EventListener <? super ValueChangedEvent <ButtonStateStyle>>) listener);
            if (_listeners.getListenerCount () == 0)
               ButtonStyleBase.gPressedStateListenersMap.remove (this);
         }
      }
   }
   
   
   /**
    * Static map of pressed state listener lists per style instance; null until the first
    * registration.
    */
   private static HashMap <ButtonStyleBase, ValueChangedEventListenerList <ButtonStateStyle>> gPressedStateListenersMap;
   
   /**
    * Non-null once createChildren or afterRead has run.
    */
   protected ButtonStateStyle mPressedState;

   /**
    * Each call makes a new Int32Attribute for this object and the minimum height definition;
    * doSetMinimumHeight uses it as the event source.
    */
   public Int32Attribute getMinimumHeightAttribute ()
   {
      assert checkIsObjectManagerThread ();
      return new Int32Attribute (this, getDefinition ().getMinimumHeightAttributeDefinition ());
   }
   
   
   public int getMinimumHeight ()
   {
      assert checkIsObjectManagerThread ();
      return mMinimumHeight;
   }
   
   
   /**
    * The clamp bounds are the int limits, so for example -5 or 0 reach doSetMinimumHeight as
    * given; nothing here keeps the minimum at or below the preferred height.
    */
   public void setMinimumHeight (int newValue)
   {
      assert checkIsObjectManagerThread ();
      int _validValue = newValue;
      _validValue = Math.max (_validValue, Integer.MIN_VALUE);
      _validValue = Math.min (_validValue, Integer.MAX_VALUE);
      doSetMinimumHeight (_validValue);
   }
   
   
   /**
    * Attributes have no parent handling: when the value differs it is announced, stored, passed to
    * the hook and then reported to listeners.
    */
   protected void doSetMinimumHeight (int newValue)
   {
      assert WidgetThemeModule.check (newValue >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check (newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread ();
      if (newValue != mMinimumHeight)
      {
         // Announced with the new value while mMinimumHeight still holds the old one.
         aboutToChangeAttributeValue (getDefinition ().getMinimumHeightAttributeDefinition (),
            this, newValue);
         int _oldValue = mMinimumHeight;
         mMinimumHeight = newValue;
         minimumHeightChanged (_oldValue);
         if (ButtonStyleBase.gMinimumHeightListenersMap != null)
         {
            ValueChangedEventListenerList <Integer> _listeners = ButtonStyleBase.gMinimumHeightListenersMap
               .get (this);
            if (_listeners != null)
            {
               final Int32Attribute _attribute = getMinimumHeightAttribute ();
               // Values are boxed to Integer; the first change from the default to 24 reports 24
               // as new and 17 as old.
               _listeners.fireValueChanged (_attribute, newValue, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Empty hook for subclasses, called after mMinimumHeight holds the new value.
    */
   protected void minimumHeightChanged (int oldValue)
   {
      assert checkIsObjectManagerThread ();
   }
   
   
   /**
    * Registers a minimum height listener in its own static map, created on the first registration.
    */
   public void addMinimumHeightListener (EventListener <? super ValueChangedEvent <Integer>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      if (ButtonStyleBase.gMinimumHeightListenersMap == null)
         ButtonStyleBase.gMinimumHeightListenersMap = new HashMap <ButtonStyleBase, ValueChangedEventListenerList <Integer>> ();
      ValueChangedEventListenerList <Integer> _listeners = ButtonStyleBase.gMinimumHeightListenersMap
         .get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList <Integer> ();
         ButtonStyleBase.gMinimumHeightListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener <? super ValueChangedEvent <Integer>>) listener);
   }
   
   
   /**
    * Drops this instance's entry once its last minimum height listener is removed.
    */
   public void removeMinimumHeightListener (
      EventListener <? super ValueChangedEvent <Integer>> listener)
   {
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (ButtonStyleBase.gMinimumHeightListenersMap != null);
      if (ButtonStyleBase.gMinimumHeightListenersMap != null)
      {
         final ValueChangedEventListenerList <Integer> _listeners = ButtonStyleBase.gMinimumHeightListenersMap
            .get (this);
         if (_listeners != null)
         {
            _listeners
               .removeListener ((EventListener <? super ValueChangedEvent <Integer>>) listener);
            if (_listeners.getListenerCount () == 0)
               ButtonStyleBase.gMinimumHeightListenersMap.remove (this);
         }
      }
   }
   
   
   /**
    * Static map of minimum height listener lists per style instance; null until the first
    * registration.
    */
   private static HashMap <ButtonStyleBase, ValueChangedEventListenerList <Integer>> gMinimumHeightListenersMap;
   
   /**
    * Default of 17; because doSetMinimumHeight compares with it, setting 17 on a fresh style fires
    * nothing.
    */
   protected int mMinimumHeight = 17;

   /**
    * Each call makes a new Int32Attribute for this object and the preferred height definition.
    */
   public Int32Attribute getPreferredHeightAttribute ()
   {
      assert checkIsObjectManagerThread ();
      return new Int32Attribute (this, getDefinition ().getPreferredHeightAttributeDefinition ());
   }
   
   
   public int getPreferredHeight ()
   {
      assert checkIsObjectManagerThread ();
      return mPreferredHeight;
   }
   
   
   /**
    * Same pass-through as setMinimumHeight; no check ties the two heights together, so a preferred
    * height of 10 under a minimum of 17 is stored as given.
    */
   public void setPreferredHeight (int newValue)
   {
      assert checkIsObjectManagerThread ();
      int _validValue = newValue;
      _validValue = Math.max (_validValue, Integer.MIN_VALUE);
      _validValue = Math.min (_validValue, Integer.MAX_VALUE);
      doSetPreferredHeight (_validValue);
   }
   
   
   /**
    * Same sequence as doSetMinimumHeight: announce, store, hook, then listeners, only when the
    * value differs.
    */
   protected void doSetPreferredHeight (int newValue)
   {
      assert WidgetThemeModule.check (newValue >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check (newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread ();
      if (newValue != mPreferredHeight)
      {
         aboutToChangeAttributeValue (getDefinition ().getPreferredHeightAttributeDefinition (),
            this, newValue);
         int _oldValue = mPreferredHeight;
         mPreferredHeight = newValue;
         preferredHeightChanged (_oldValue);
         if (ButtonStyleBase.gPreferredHeightListenersMap != null)
         {
            ValueChangedEventListenerList <Integer> _listeners = ButtonStyleBase.gPreferredHeightListenersMap
               .get (this);
            if (_listeners != null)
            {
               final Int32Attribute _attribute = getPreferredHeightAttribute ();
               _listeners.fireValueChanged (_attribute, newValue, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Empty hook for subclasses, called after mPreferredHeight holds the new value.
    */
   protected void preferredHeightChanged (int oldValue)
   {
      assert checkIsObjectManagerThread ();
   }
   
   
   /**
    * Registers a preferred height listener in its own static map, created on the first
    * registration.
    */
   public void addPreferredHeightListener (
      EventListener <? super ValueChangedEvent <Integer>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      if (ButtonStyleBase.gPreferredHeightListenersMap == null)
         ButtonStyleBase.gPreferredHeightListenersMap = new HashMap <ButtonStyleBase, ValueChangedEventListenerList <Integer>> ();
      ValueChangedEventListenerList <Integer> _listeners = ButtonStyleBase.gPreferredHeightListenersMap
         .get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList <Integer> ();
         ButtonStyleBase.gPreferredHeightListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener <? super ValueChangedEvent <Integer>>) listener);
   }
   
   
   /**
    * Drops this instance's entry once its last preferred height listener is removed.
    */
   public void removePreferredHeightListener (
      EventListener <? super ValueChangedEvent <Integer>> listener)
   {
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (ButtonStyleBase.gPreferredHeightListenersMap != null);
      if (ButtonStyleBase.gPreferredHeightListenersMap != null)
      {
         final ValueChangedEventListenerList <Integer> _listeners = ButtonStyleBase.gPreferredHeightListenersMap
            .get (this);
         if (_listeners != null)
         {
            _listeners
               .removeListener ((EventListener <? super ValueChangedEvent <Integer>>) listener);
            if (_listeners.getListenerCount () == 0)
               ButtonStyleBase.gPreferredHeightListenersMap.remove (this);
         }
      }
   }
   
   
   /**
    * Static map of preferred height listener lists per style instance; null until the first
    * registration.
    */
   private static HashMap <ButtonStyleBase, ValueChangedEventListenerList <Integer>> gPreferredHeightListenersMap;
   
   /**
    * Default of 21; setPreferredHeight(21) on a fresh style changes nothing and fires no event.
    */
   protected int mPreferredHeight = 21;

   /**
    * Each call makes a new DoubleAttribute for this object and the icon scale definition.
    */
   public DoubleAttribute getIconScaleAttribute ()
   {
      assert checkIsObjectManagerThread ();
      return new DoubleAttribute (this, getDefinition ().getIconScaleAttributeDefinition ());
   }
   
   
   public double getIconScale ()
   {
      assert checkIsObjectManagerThread ();
      return mIconScale;
   }
   
   
   /**
    * The icon scale is not validated: zero, negative, infinite and NaN values are all passed on.
    */
   public void setIconScale (double newValue)
   {
      assert checkIsObjectManagerThread ();
      final double _validValue = newValue;
      doSetIconScale (_validValue);
   }
   
   
   protected void doSetIconScale (double newValue)
   {
      assert checkIsObjectManagerThread ();
      // Plain != comparison: since NaN != NaN is true, setting NaN again counts as a change each
      // time and re-fires listeners, while -0.0 and 0.0 compare equal and fire nothing.
      if (newValue != mIconScale)
      {
         aboutToChangeAttributeValue (getDefinition ().getIconScaleAttributeDefinition (), this,
            newValue);
         double _oldValue = mIconScale;
         mIconScale = newValue;
         iconScaleChanged (_oldValue);
         if (ButtonStyleBase.gIconScaleListenersMap != null)
         {
            ValueChangedEventListenerList <Double> _listeners = ButtonStyleBase.gIconScaleListenersMap
               .get (this);
            if (_listeners != null)
            {
               final DoubleAttribute _attribute = getIconScaleAttribute ();
               // Values are boxed to Double; changing from the default to 1.5 reports 1.5 as new
               // and 1.0 as old.
               _listeners.fireValueChanged (_attribute, newValue, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Empty hook for subclasses, called after mIconScale holds the new value.
    */
   protected void iconScaleChanged (double oldValue)
   {
      assert checkIsObjectManagerThread ();
   }
   
   
   /**
    * Registers an icon scale listener in its own static map, created on the first registration.
    */
   public void addIconScaleListener (EventListener <? super ValueChangedEvent <Double>> listener)
   {
      assert WidgetThemeModule.check (listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      if (ButtonStyleBase.gIconScaleListenersMap == null)
         ButtonStyleBase.gIconScaleListenersMap = new HashMap <ButtonStyleBase, ValueChangedEventListenerList <Double>> ();
      ValueChangedEventListenerList <Double> _listeners = ButtonStyleBase.gIconScaleListenersMap
         .get (this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList <Double> ();
         ButtonStyleBase.gIconScaleListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener <? super ValueChangedEvent <Double>>) listener);
   }
   
   
   /**
    * Drops this instance's entry once its last icon scale listener is removed.
    */
   public void removeIconScaleListener (
      EventListener <? super ValueChangedEvent <Double>> listener)
   {
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (ButtonStyleBase.gIconScaleListenersMap != null);
      if (ButtonStyleBase.gIconScaleListenersMap != null)
      {
         final ValueChangedEventListenerList <Double> _listeners = ButtonStyleBase.gIconScaleListenersMap
            .get (this);
         if (_listeners != null)
         {
            _listeners
               .removeListener ((EventListener <? super ValueChangedEvent <Double>>) listener);
            if (_listeners.getListenerCount () == 0)
               ButtonStyleBase.gIconScaleListenersMap.remove (this);
         }
      }
   }
   
   
   /**
    * Static map of icon scale listener lists per style instance; null until the first
    * registration.
    */
   private static HashMap <ButtonStyleBase, ValueChangedEventListenerList <Double>> gIconScaleListenersMap;
   
   /**
    * Default scale of 1.0; setting exactly 1.0 on a fresh style fires nothing.
    */
   protected double mIconScale = 1.0;
}
