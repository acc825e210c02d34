package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.ITextEditorStyle;
import com.drarovan.widget.theme.iface.ITextEditorStylesBase;

import java.util.HashMap;
import java.util.List;

/**
 * Base for a style set with five embedded TextEditorStyle properties: console, error, description,
 * user input and title. Each property has the same getter, relationship accessor, setter, change
 * hook and listener pair. Listeners live in static maps keyed by the holder, so a holder with no
 * listeners carries no list. All access to those maps is asserted to run on the object manager
 * thread, and the maps are plain HashMaps with no locking.
 */
@SuppressWarnings("hiding")
public abstract class TextEditorStylesBase extends Styles implements ITextEditorStylesBase {

   /**
    * Initializes embedded properties to their default values.
    *
    * @param _consoleTextStyle
    * @param _errorTextStyle
    * @param _descriptionTextStyle
    * @param _userInputStyle
    * @param _titleTextStyle
    */
   protected final void initTextEditorStylesProperties (
                                                        TextEditorStyle _consoleTextStyle,
                                                        TextEditorStyle _errorTextStyle,
                                                        TextEditorStyle _descriptionTextStyle,
                                                        TextEditorStyle _userInputStyle,
                                                        TextEditorStyle _titleTextStyle) {
      // Assigns the fields directly. Unlike the setters, it skips the equality check, the parent
      // relationship, descendantAdded, the change hooks and the listeners. Every argument must be
      // non-null; with assertions disabled a null is stored as is.
      assert WidgetThemeModule.check (_consoleTextStyle != null);
      mConsoleTextStyle = _consoleTextStyle;
      assert WidgetThemeModule.check (_errorTextStyle != null);
      mErrorTextStyle = _errorTextStyle;
      assert WidgetThemeModule.check (_descriptionTextStyle != null);
      mDescriptionTextStyle = _descriptionTextStyle;
      assert WidgetThemeModule.check (_userInputStyle != null);
      mUserInputStyle = _userInputStyle;
      assert WidgetThemeModule.check (_titleTextStyle != null);
      mTitleTextStyle = _titleTextStyle;
   }

   @Override
   public void dispose () {
      // Each map entry holds the holder and its listener list strongly, so a disposed holder left
      // in a map would stay reachable along with its listeners. Entries are removed before
      // super.dispose runs. Disposing twice is an assertion failure.
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      if (gConsoleTextStyleListenersMap != null)
         gConsoleTextStyleListenersMap.remove (this);
      if (gErrorTextStyleListenersMap != null)
         gErrorTextStyleListenersMap.remove (this);
      if (gDescriptionTextStyleListenersMap != null)
         gDescriptionTextStyleListenersMap.remove (this);
      if (gUserInputStyleListenersMap != null)
         gUserInputStyleListenersMap.remove (this);
      if (gTitleTextStyleListenersMap != null)
         gTitleTextStyleListenersMap.remove (this);
      super.dispose ();
   }

   @Override
   public TextEditorStyles clone () {
      // The cast to TextEditorStyles throws ClassCastException if the concrete object is some
      // other subclass of this base.
      return new ObjectCloner ().cloneObject ((TextEditorStyles) this);
   }

   /**
    * Returns the model class definition of this model object.
    *
    * @return The model class definition of this model object.
    */
   @Override
   public TextEditorStylesClass<? extends TextEditorStyles> getDefinition () {
      return TextEditorStylesClass.CLASS_DEFINITION;
   }

   @Override
   public List<? extends TextEditorStyle> getStyles () {
      // Unchecked cast: the elements are not checked here. A non-TextEditorStyle entry only fails
      // where a caller reads it as a TextEditorStyle.
      return (List<? extends TextEditorStyle>) super.getStyles ();
   }

   @Override
   public TextEditorStyle getStyleAt (int _index) {
      // Throws ClassCastException if the style at that index is not a TextEditorStyle.
      return (TextEditorStyle) super.getStyleAt (_index);
   }

   /**
    * Returns ConsoleTextStyle embedded property model object value.
    *
    * @return ConsoleTextStyle embedded property model object value.
    */
   @Override
   public TextEditorStyle getConsoleTextStyle () {
      assert checkIsObjectManagerThread ();
      return mConsoleTextStyle;
   }

   /**
    * Returns aggregation relationship between this model object and embedded ConsoleTextStyle property value.
    *
    * @return aggregation relationship between this model object and embedded ConsoleTextStyle property value.
    */
   @Override
   public OneToOneRelationship<? extends TextEditorStyle> getConsoleTextStyleRelationship () {
      assert checkIsObjectManagerThread ();
      // A new relationship object is built on every call, so two calls never return the same
      // instance.
      return new OneToOneRelationship<TextEditorStyle> (this, getDefinition ().getConsoleTextStyleRelationshipDefinition ());
   }

   /**
    * Sets embedded ConsoleTextStyle property model object value.
    *
    * @param _value new model object value
    */
   @Override
   public void setConsoleTextStyle (ITextEditorStyle _value) {
      assert checkIsObjectManagerThread ();
      // A null fails this check too, since null instanceof is false. With assertions disabled, a
      // wrong type fails with ClassCastException at the cast below. A null instead reaches
      // doSetConsoleTextStyle, where the equals call throws NullPointerException.
      assert WidgetThemeModule.check (_value instanceof TextEditorStyle);
      assert checkIsObjectManagerThread ();
      doSetConsoleTextStyle ((TextEditorStyle) _value);
   }

   /**
    * Sets embedded ConsoleTextStyle property model object value, propagating the change over owned aggregations.
    * Inheriting sub-classes may redefined this implementation to properly propagate the value set depending on any
    * redefined ownership.
    *
    * @param _value new value to set
    */
   protected void doSetConsoleTextStyle (TextEditorStyle _value) {
      assert _value != null;
      assert _value instanceof TextEditorStyle;
      assert checkIsObjectManagerThread ();
      // Ownership is read once and drives both attaching the new value and detaching the old one,
      // so both ends use the same setting.
      final boolean _isStrong = (getDefinition ().getConsoleTextStyleRelationshipDefinition ().getOwnership () == Ownership.STRONG);
      // Equality, not identity, decides here. Setting an equal but distinct instance keeps the old
      // object, and no hook or listener runs.
      if (_value.equals (mConsoleTextStyle))
         return;
      // Called while the field still holds the old value.
      aboutToChangeOneToOneRelationship (getDefinition ().getConsoleTextStyleRelationshipDefinition (), this, _value, false);
      final TextEditorStyle _oldValue = mConsoleTextStyle;
      mConsoleTextStyle = _value;
      if (_value != null) {
         // Under strong ownership the new value is parented to this holder and reported as a
         // descendant before the hook and listeners run, so they see it attached.
         if (_isStrong) {
            _value.setParentRelationship (getDefinition ().getConsoleTextStyleRelationshipDefinition (), this);
            descendantAdded (_value);
         }
      }
      // The hook runs before registered listeners. At this point the field holds the new value and
      // the old value is still parented to this holder.
      consoleTextStyleChanged (_oldValue);
      if (gConsoleTextStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gConsoleTextStyleListenersMap.get (this);
         if (_listeners != null) {
            final OneToOneRelationship _relationship = new OneToOneRelationship<TextEditorStyle> (this, getDefinition ()
                     .getConsoleTextStyleRelationshipDefinition ());
            // Listeners get a fresh relationship object, the new value and the old value, in that
            // order.
            _listeners.fireValueChanged (_relationship, _value, _oldValue);
         }
      }
      // The old value is detached only after every listener has run, so listeners can still reach
      // its parent. Under weak ownership parents are not touched here.
      if (_oldValue != null) {
         if (_isStrong)
            _oldValue.setParentRelationship (null, null);
      }
   }

   /**
    * Change hook for subclasses; the default does nothing beyond the thread check.
    */
   protected void consoleTextStyleChanged (TextEditorStyle _oldValue) {
      assert checkIsObjectManagerThread ();
   }

   @Override
   public void addConsoleTextStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      // The map is created on the first registration on any holder and is never set back to null.
      if (gConsoleTextStyleListenersMap == null)
         gConsoleTextStyleListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<TextEditorStyle> _listeners = gConsoleTextStyleListenersMap.get (this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<> ();
         gConsoleTextStyleListenersMap.put (this, _listeners);
      }
      // The raw cast bridges the list's TextEditorStyle event type and the listener's
      // ITextEditorStyle event type.
      _listeners.addListener ((EventListener) _listener);
   }

   @Override
   public void removeConsoleTextStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      // Removing before any holder ever registered a listener is an assertion failure. With
      // assertions disabled it is ignored, as is removing from a holder that has no list.
      assert WidgetThemeModule.check (gConsoleTextStyleListenersMap != null);
      if (gConsoleTextStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gConsoleTextStyleListenersMap.get (this);
         if (_listeners != null) {
            _listeners.removeListener ((EventListener) _listener);
            // Dropping the emptied list also removes the holder from the static map, so an empty
            // entry does not keep it reachable.
            if (_listeners.getListenerCount () == 0)
               gConsoleTextStyleListenersMap.remove (this);
         }
      }
   }

   /**
    * Map of ConsoleTextStyle value holders with registered listeners, associated with each of their TextEditorStylesBase
    * property model object holder.
    */
   private static HashMap<TextEditorStylesBase, ValueChangedEventListenerList<TextEditorStyle>> gConsoleTextStyleListenersMap;

   /**
    * Embedded property ConsoleTextStyle internal value accessor.
    */
   protected TextEditorStyle mConsoleTextStyle;

   /**
    * Returns ErrorTextStyle embedded property model object value.
    *
    * @return ErrorTextStyle embedded property model object value.
    */
   @Override
   public TextEditorStyle getErrorTextStyle () {
      assert checkIsObjectManagerThread ();
      return mErrorTextStyle;
   }

   /**
    * Returns aggregation relationship between this model object and embedded ErrorTextStyle property value.
    *
    * @return aggregation relationship between this model object and embedded ErrorTextStyle property value.
    */
   @Override
   public OneToOneRelationship<? extends TextEditorStyle> getErrorTextStyleRelationship () {
      assert checkIsObjectManagerThread ();
      return new OneToOneRelationship<TextEditorStyle> (this, getDefinition ().getErrorTextStyleRelationshipDefinition ());
   }

   /**
    * Sets embedded ErrorTextStyle property model object value.
    *
    * @param _value new model object value
    */
   @Override
   public void setErrorTextStyle (ITextEditorStyle _value) {
      assert checkIsObjectManagerThread ();
      // As for the console style, a null or a wrong type fails the assertion. With assertions
      // disabled they fail at the cast or at the equals call.
      assert WidgetThemeModule.check (_value instanceof TextEditorStyle);
      assert checkIsObjectManagerThread ();
      doSetErrorTextStyle ((TextEditorStyle) _value);
   }

   /**
    * Sets embedded ErrorTextStyle property model object value, propagating the change over owned aggregations.
    * Inheriting sub-classes may redefined this implementation to properly propagate the value set depending on any
    * redefined ownership.
    *
    * @param _value new value to set
    */
   protected void doSetErrorTextStyle (TextEditorStyle _value) {
      assert _value != null;
      assert _value instanceof TextEditorStyle;
      assert checkIsObjectManagerThread ();
      // Same steps and order as doSetConsoleTextStyle: equality short-circuit, attach the new
      // value under strong ownership, hook, listeners, then detach the old value.
      final boolean _isStrong = (getDefinition ().getErrorTextStyleRelationshipDefinition ().getOwnership () == Ownership.STRONG);
      if (_value.equals (mErrorTextStyle))
         return;
      aboutToChangeOneToOneRelationship (getDefinition ().getErrorTextStyleRelationshipDefinition (), this, _value, false);
      final TextEditorStyle _oldValue = mErrorTextStyle;
      mErrorTextStyle = _value;
      if (_value != null) {
         if (_isStrong) {
            _value.setParentRelationship (getDefinition ().getErrorTextStyleRelationshipDefinition (), this);
            descendantAdded (_value);
         }
      }
      errorTextStyleChanged (_oldValue);
      if (gErrorTextStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gErrorTextStyleListenersMap.get (this);
         if (_listeners != null) {
            final OneToOneRelationship _relationship = new OneToOneRelationship<TextEditorStyle> (this, getDefinition ()
                     .getErrorTextStyleRelationshipDefinition ());
            _listeners.fireValueChanged (_relationship, _value, _oldValue);
         }
      }
      if (_oldValue != null) {
         if (_isStrong)
            _oldValue.setParentRelationship (null, null);
      }
   }

   protected void errorTextStyleChanged (TextEditorStyle _oldValue) {
      assert checkIsObjectManagerThread ();
   }

   @Override
   public void addErrorTextStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      // Created on first registration on any holder and never reset.
      if (gErrorTextStyleListenersMap == null)
         gErrorTextStyleListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<TextEditorStyle> _listeners = gErrorTextStyleListenersMap.get (this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<> ();
         gErrorTextStyleListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener) _listener);
   }

   @Override
   public void removeErrorTextStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (gErrorTextStyleListenersMap != null);
      if (gErrorTextStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gErrorTextStyleListenersMap.get (this);
         if (_listeners != null) {
            _listeners.removeListener ((EventListener) _listener);
            // Removes the emptied entry so the holder is not kept reachable by the map.
            if (_listeners.getListenerCount () == 0)
               gErrorTextStyleListenersMap.remove (this);
         }
      }
   }

   /**
    * Map of ErrorTextStyle value holders with registered listeners, associated with each of their TextEditorStylesBase
    * property model object holder.
    */
   private static HashMap<TextEditorStylesBase, ValueChangedEventListenerList<TextEditorStyle>> gErrorTextStyleListenersMap;

   /**
    * Embedded property ErrorTextStyle internal value accessor.
    */
   protected TextEditorStyle mErrorTextStyle;

   /**
    * Returns DescriptionTextStyle embedded property model object value.
    *
    * @return DescriptionTextStyle embedded property model object value.
    */
   @Override
   public TextEditorStyle getDescriptionTextStyle () {
      assert checkIsObjectManagerThread ();
      return mDescriptionTextStyle;
   }

   /**
    * Returns aggregation relationship between this model object and embedded DescriptionTextStyle property value.
    *
    * @return aggregation relationship between this model object and embedded DescriptionTextStyle property value.
    */
   @Override
   public OneToOneRelationship<? extends TextEditorStyle> getDescriptionTextStyleRelationship () {
      assert checkIsObjectManagerThread ();
      return new OneToOneRelationship<TextEditorStyle> (this, getDefinition ()
               .getDescriptionTextStyleRelationshipDefinition ());
   }

   /**
    * Sets embedded DescriptionTextStyle property model object value.
    *
    * @param _value new model object value
    */
   @Override
   public void setDescriptionTextStyle (ITextEditorStyle _value) {
      assert checkIsObjectManagerThread ();
      // As for the console style, a null or a wrong type fails the assertion. With assertions
      // disabled they fail at the cast or at the equals call.
      assert WidgetThemeModule.check (_value instanceof TextEditorStyle);
      assert checkIsObjectManagerThread ();
      doSetDescriptionTextStyle ((TextEditorStyle) _value);
   }

   /**
    * Sets embedded DescriptionTextStyle property model object value, propagating the change over owned aggregations.
    * Inheriting sub-classes may redefined this implementation to properly propagate the value set depending on any
    * redefined ownership.
    *
    * @param _value new value to set
    */
   protected void doSetDescriptionTextStyle (TextEditorStyle _value) {
      assert _value != null;
      assert _value instanceof TextEditorStyle;
      assert checkIsObjectManagerThread ();
      // Same steps and order as doSetConsoleTextStyle: equality short-circuit, attach under strong
      // ownership, hook, listeners, then detach the old value.
      final boolean _isStrong = (getDefinition ().getDescriptionTextStyleRelationshipDefinition ().getOwnership () == Ownership.STRONG);
      if (_value.equals (mDescriptionTextStyle))
         return;
      aboutToChangeOneToOneRelationship (getDefinition ().getDescriptionTextStyleRelationshipDefinition (), this, _value,
               false);
      final TextEditorStyle _oldValue = mDescriptionTextStyle;
      mDescriptionTextStyle = _value;
      if (_value != null) {
         if (_isStrong) {
            _value.setParentRelationship (getDefinition ().getDescriptionTextStyleRelationshipDefinition (), this);
            descendantAdded (_value);
         }
      }
      descriptionTextStyleChanged (_oldValue);
      if (gDescriptionTextStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gDescriptionTextStyleListenersMap.get (this);
         if (_listeners != null) {
            final OneToOneRelationship _relationship = new OneToOneRelationship<TextEditorStyle> (this, getDefinition ()
                     .getDescriptionTextStyleRelationshipDefinition ());
            _listeners.fireValueChanged (_relationship, _value, _oldValue);
         }
      }
      if (_oldValue != null) {
         if (_isStrong)
            _oldValue.setParentRelationship (null, null);
      }
   }

   protected void descriptionTextStyleChanged (TextEditorStyle _oldValue) {
      assert checkIsObjectManagerThread ();
   }

   @Override
   public void addDescriptionTextStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      // Created on first registration on any holder and never reset.
      if (gDescriptionTextStyleListenersMap == null)
         gDescriptionTextStyleListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<TextEditorStyle> _listeners = gDescriptionTextStyleListenersMap.get (this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<> ();
         gDescriptionTextStyleListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener) _listener);
   }

   @Override
   public void removeDescriptionTextStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (gDescriptionTextStyleListenersMap != null);
      if (gDescriptionTextStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gDescriptionTextStyleListenersMap.get (this);
         if (_listeners != null) {
            _listeners.removeListener ((EventListener) _listener);
            // Removes the emptied entry so the holder is not kept reachable by the map.
            if (_listeners.getListenerCount () == 0)
               gDescriptionTextStyleListenersMap.remove (this);
         }
      }
   }

   /**
    * Map of DescriptionTextStyle value holders with registered listeners, associated with each of their
    * TextEditorStylesBase property model object holder.
    */
   private static HashMap<TextEditorStylesBase, ValueChangedEventListenerList<TextEditorStyle>> gDescriptionTextStyleListenersMap;

   /**
    * Embedded property DescriptionTextStyle internal value accessor.
    */
   protected TextEditorStyle mDescriptionTextStyle;

   /**
    * Returns UserInputStyle embedded property model object value.
    *
    * @return UserInputStyle embedded property model object value.
    */
   @Override
   public TextEditorStyle getUserInputStyle () {
      assert checkIsObjectManagerThread ();
      return mUserInputStyle;
   }

   /**
    * Returns aggregation relationship between this model object and embedded UserInputStyle property value.
    *
    * @return aggregation relationship between this model object and embedded UserInputStyle property value.
    */
   @Override
   public OneToOneRelationship<? extends TextEditorStyle> getUserInputStyleRelationship () {
      assert checkIsObjectManagerThread ();
      return new OneToOneRelationship<TextEditorStyle> (this, getDefinition ().getUserInputStyleRelationshipDefinition ());
   }

   /**
    * Sets embedded UserInputStyle property model object value.
    *
    * @param _value new model object value
    */
   @Override
   public void setUserInputStyle (ITextEditorStyle _value) {
      assert checkIsObjectManagerThread ();
      // As for the console style, a null or a wrong type fails the assertion. With assertions
      // disabled they fail at the cast or at the equals call.
      assert WidgetThemeModule.check (_value instanceof TextEditorStyle);
      assert checkIsObjectManagerThread ();
      doSetUserInputStyle ((TextEditorStyle) _value);
   }

   /**
    * Sets embedded UserInputStyle property model object value, propagating the change over owned aggregations.
    * Inheriting sub-classes may redefined this implementation to properly propagate the value set depending on any
    * redefined ownership.
    *
    * @param _value new value to set
    */
   protected void doSetUserInputStyle (TextEditorStyle _value) {
      assert _value != null;
      assert _value instanceof TextEditorStyle;
      assert checkIsObjectManagerThread ();
      // Same steps and order as doSetConsoleTextStyle: equality short-circuit, attach under strong
      // ownership, hook, listeners, then detach the old value.
      final boolean _isStrong = (getDefinition ().getUserInputStyleRelationshipDefinition ().getOwnership () == Ownership.STRONG);
      if (_value.equals (mUserInputStyle))
         return;
      aboutToChangeOneToOneRelationship (getDefinition ().getUserInputStyleRelationshipDefinition (), this, _value, false);
      final TextEditorStyle _oldValue = mUserInputStyle;
      mUserInputStyle = _value;
      if (_value != null) {
         if (_isStrong) {
            _value.setParentRelationship (getDefinition ().getUserInputStyleRelationshipDefinition (), this);
            descendantAdded (_value);
         }
      }
      userInputStyleChanged (_oldValue);
      if (gUserInputStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gUserInputStyleListenersMap.get (this);
         if (_listeners != null) {
            final OneToOneRelationship _relationship = new OneToOneRelationship<TextEditorStyle> (this, getDefinition ()
                     .getUserInputStyleRelationshipDefinition ());
            _listeners.fireValueChanged (_relationship, _value, _oldValue);
         }
      }
      if (_oldValue != null) {
         if (_isStrong)
            _oldValue.setParentRelationship (null, null);
      }
   }

   protected void userInputStyleChanged (TextEditorStyle _oldValue) {
      assert checkIsObjectManagerThread ();
   }

   @Override
   public void addUserInputStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      // Created on first registration on any holder and never reset.
      if (gUserInputStyleListenersMap == null)
         gUserInputStyleListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<TextEditorStyle> _listeners = gUserInputStyleListenersMap.get (this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<> ();
         gUserInputStyleListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener) _listener);
   }

   @Override
   public void removeUserInputStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (gUserInputStyleListenersMap != null);
      if (gUserInputStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gUserInputStyleListenersMap.get (this);
         if (_listeners != null) {
            _listeners.removeListener ((EventListener) _listener);
            // Removes the emptied entry so the holder is not kept reachable by the map.
            if (_listeners.getListenerCount () == 0)
               gUserInputStyleListenersMap.remove (this);
         }
      }
   }

   /**
    * Map of UserInputStyle value holders with registered listeners, associated with each of their TextEditorStylesBase
    * property model object holder.
    */
   private static HashMap<TextEditorStylesBase, ValueChangedEventListenerList<TextEditorStyle>> gUserInputStyleListenersMap;

   /**
    * Embedded property UserInputStyle internal value accessor.
    */
   protected TextEditorStyle mUserInputStyle;

   /**
    * Returns TitleTextStyle embedded property model object value.
    *
    * @return TitleTextStyle embedded property model object value.
    */
   @Override
   public TextEditorStyle getTitleTextStyle () {
      assert checkIsObjectManagerThread ();
      return mTitleTextStyle;
   }

   /**
    * Returns aggregation relationship between this model object and embedded TitleTextStyle property value.
    *
    * @return aggregation relationship between this model object and embedded TitleTextStyle property value.
    */
   @Override
   public OneToOneRelationship<? extends TextEditorStyle> getTitleTextStyleRelationship () {
      assert checkIsObjectManagerThread ();
      return new OneToOneRelationship<TextEditorStyle> (this, getDefinition ().getTitleTextStyleRelationshipDefinition ());
   }

   /**
    * Sets embedded TitleTextStyle property model object value.
    *
    * @param _value new model object value
    */
   @Override
   public void setTitleTextStyle (ITextEditorStyle _value) {
      assert checkIsObjectManagerThread ();
      // As for the console style, a null or a wrong type fails the assertion. With assertions
      // disabled they fail at the cast or at the equals call.
      assert WidgetThemeModule.check (_value instanceof TextEditorStyle);
      assert checkIsObjectManagerThread ();
      doSetTitleTextStyle ((TextEditorStyle) _value);
   }

   /**
    * Sets embedded TitleTextStyle property model object value, propagating the change over owned aggregations.
    * Inheriting sub-classes may redefined this implementation to properly propagate the value set depending on any
    * redefined ownership.
    *
    * @param _value new value to set
    */
   protected void doSetTitleTextStyle (TextEditorStyle _value) {
      assert _value != null;
      assert _value instanceof TextEditorStyle;
      assert checkIsObjectManagerThread ();
      // Same steps and order as doSetConsoleTextStyle: equality short-circuit, attach under strong
      // ownership, hook, listeners, then detach the old value.
      final boolean _isStrong = (getDefinition ().getTitleTextStyleRelationshipDefinition ().getOwnership () == Ownership.STRONG);
      if (_value.equals (mTitleTextStyle))
         return;
      aboutToChangeOneToOneRelationship (getDefinition ().getTitleTextStyleRelationshipDefinition (), this, _value, false);
      final TextEditorStyle _oldValue = mTitleTextStyle;
      mTitleTextStyle = _value;
      if (_value != null) {
         if (_isStrong) {
            _value.setParentRelationship (getDefinition ().getTitleTextStyleRelationshipDefinition (), this);
            descendantAdded (_value);
         }
      }
      titleTextStyleChanged (_oldValue);
      if (gTitleTextStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gTitleTextStyleListenersMap.get (this);
         if (_listeners != null) {
            final OneToOneRelationship _relationship = new OneToOneRelationship<TextEditorStyle> (this, getDefinition ()
                     .getTitleTextStyleRelationshipDefinition ());
            _listeners.fireValueChanged (_relationship, _value, _oldValue);
         }
      }
      if (_oldValue != null) {
         if (_isStrong)
            _oldValue.setParentRelationship (null, null);
      }
   }

   protected void titleTextStyleChanged (TextEditorStyle _oldValue) {
      assert checkIsObjectManagerThread ();
   }

   @Override
   public void addTitleTextStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (!hasBeenDisposed ());
      // Created on first registration on any holder and never reset.
      if (gTitleTextStyleListenersMap == null)
         gTitleTextStyleListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<TextEditorStyle> _listeners = gTitleTextStyleListenersMap.get (this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<> ();
         gTitleTextStyleListenersMap.put (this, _listeners);
      }
      _listeners.addListener ((EventListener) _listener);
   }

   @Override
   public void removeTitleTextStyleListener (EventListener<? super ValueChangedEvent<ITextEditorStyle>> _listener) {
      assert WidgetThemeModule.check (_listener != null);
      assert checkIsObjectManagerThread ();
      assert WidgetThemeModule.check (gTitleTextStyleListenersMap != null);
      if (gTitleTextStyleListenersMap != null) {
         ValueChangedEventListenerList<TextEditorStyle> _listeners = gTitleTextStyleListenersMap.get (this);
         if (_listeners != null) {
            _listeners.removeListener ((EventListener) _listener);
            // Removes the emptied entry so the holder is not kept reachable by the map.
            if (_listeners.getListenerCount () == 0)
               gTitleTextStyleListenersMap.remove (this);
         }
      }
   }

   /**
    * Map of TitleTextStyle value holders with registered listeners, associated with each of their
    * TextEditorStylesBase property model object holder.
    */
   private static HashMap<TextEditorStylesBase, ValueChangedEventListenerList<TextEditorStyle>> gTitleTextStyleListenersMap;

   /**
    * Embedded property TitleTextStyle internal value accessor.
    */
   protected TextEditorStyle mTitleTextStyle;

   /**
    * Constructor.
    */
   protected TextEditorStylesBase () {
      // Leaves all five style fields null; the getters return null until
      // initTextEditorStylesProperties has run.
      super ();
   }

}
