package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.ITextLabelWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;

import java.util.HashMap;

/**
 * The text label widget allows to display a text.
 *
 * Base class for TextLabelWidget
 */
public abstract class TextLabelWidgetBase extends Widget  implements ITextLabelWidgetBase
{
   /**
    * Default constructor for this class.
    */
   protected TextLabelWidgetBase()
   {
   }
   
   /**
    * Initializes all class properties and relationships of this class.
    */
   protected final void initTextLabelWidgetProperties(Color textColor)
   {
      // Assigning the field directly skips the equals check, textColorChanged and all text color
      // listeners. This is for initial setup only.
      mTextColor = textColor;
   }
   
   
   
   /**
    * Cleans up the receiver instance. This method takes care of removing all
    * listeners that have been added by <code>TextLabelWidget</code> (or super
    * classes).
    * It is supposed to be called by <code>TextLabelWidget</code> itself (or
    * sub classes) should they need to dispose a receiving object. Calling this
    * method on an object will effectively render that object useless.
    */
   @Override
   public void dispose()
   {
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      // Removing this widget from each static map drops the last reference those maps hold to it.
      // Without this, a disposed widget with listeners would stay reachable through the static
      // fields. The null checks cover properties that never had a listener added on any instance.
      if (gTextListenersMap != null)
         gTextListenersMap.remove(this);
      if (gFontStyleListenersMap != null)
         gFontStyleListenersMap.remove(this);
      if (gTextColorStyleListenersMap != null)
         gTextColorStyleListenersMap.remove(this);
      if (gTextColorListenersMap != null)
         gTextColorListenersMap.remove(this);
      super.dispose();
   }
   
   
   
   /**
    * Creates a copy of this object.  This method invokes the object cloning mechanism
    * of the Ramona framework to create a correct copy of the receiving object.
    *
    * @return A copy of this object.
    */
   @Override
   public TextLabelWidget clone()
   {
      // The cast requires the runtime class to be TextLabelWidget or a subclass; any other
      // subclass of this base fails with a ClassCastException.
      return new ObjectCloner().cloneObject((TextLabelWidget)this);
   }
   
   /**
    * Returns the <code>TextLabelWidget</code> class definition.
    *
    * @return Returns the <code>TextLabelWidgetClass</code> instance.
    */
   @Override
   public TextLabelWidgetClass<? extends TextLabelWidget> getDefinition()
   {
      return TextLabelWidgetClass.CLASS_DEFINITION;   
   }
   
   
   
   /**
    * Listener lists for all instances are kept in one static map keyed by widget, so a widget with
    * no text listeners stores nothing. The map is created on the first add and is never reset to
    * null. An entry stays until its last listener is removed or the widget is disposed.
    */
   private static HashMap<TextLabelWidgetBase, ValueChangedEventListenerList<String>> gTextListenersMap;
   
   /**
    * Returns the (dynamic) text attribute of this instance.
    *
    * @returns The text property accessor object.
    */
   @Override
   public StringAttribute getTextAttribute()
   {
      assert checkIsObjectManagerThread();
      
      return new StringAttribute(this, getDefinition().getTextAttributeDefinition());
   }
   
   /**
    * The text property defining the actual text displayed in the label.
    *
    * @return The <code>text</code> property value.
    */
   @Override
   public String getText()
   {
      assert checkIsObjectManagerThread();
      
      return mText;
   }
   /**
    * Sets the <code>text</code> property value. If the property is automated, the
    * value is passed to the automated value if that one is settable.
    *
    * @param value
    */
   @Override
   public void setText(String value)
   {
      assert checkIsObjectManagerThread();
      
      Value _automatedValue = getAutomatedValue("text");
      // When the text property is automated, the value goes only to the automated value and mText
      // is not touched here. If that value is not settable, the call has no effect.
      if (_automatedValue != null)
      {
         if (_automatedValue.isSettable())
            _automatedValue.setValue(value);
      }
      else
      {
         doSetText(value);
      }
   }
   
   /**
    * Sets the value of the <code>text</code> property. If the new value is the same as the
    * old value (using <code> equals ()</code>) no action is taken. Otherwise the
    * new value is set, the textChanged(String) method is
    * called and all text listeners are informed about the change.
    *
    * @param value The new value to set.
    */
   protected void doSetText(String value)
   {
      assert checkIsObjectManagerThread();
      // Null text is rejected by assertion only. With assertions off, value.equals below throws a
      // NullPointerException instead.
      assert value != null;
      
      // mText starts as "", so setting "" on a new widget is not a change and notifies no one.
      if ( ! value.equals(mText))
      {
         String _oldValue = mText;
         mText = value;
         // The template method runs before listeners are told, so a subclass can update its own
         // state before outside code sees the change.
         textChanged(_oldValue);
      
         if (gTextListenersMap != null)
         {
            ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get(this);
            if (_listeners != null)
            {
               // The attribute accessor is built only when this widget has listeners, so setting
               // text on a widget without listeners allocates nothing extra.
               StringAttribute _attribute = getTextAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Template method that is called when the <code>text</code> property of the
    * receiving object has been modified (see setText(String)).
    *
    * @param oldValue The previous value of the property.
    */
   protected void textChanged(String oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   /**
    * Adds a <code>text</code> property add listener. Listeners added by this method will
    * be informed about changes to this objects <code>text</code> property using the
    * <code>ValueChangedEvent</code> event class.
    *
    * @param listener The new listener.
    */
   @Override
   public void addTextListener(EventListener<? super ValueChangedEvent<String>>
         listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Adding to a disposed widget is rejected so that dispose cannot be followed by a new map
      // entry that nothing would remove.
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gTextListenersMap == null)
         gTextListenersMap = new HashMap<TextLabelWidgetBase, ValueChangedEventListenerList<String>>();
      
      ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<String>();
         // The list is stored before the listener is added, so the map never holds a missing entry
         // for a widget that has a listener.
         gTextListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   /**
    * Removes a <code>text</code> property change listener.
    *
    * @param listener The listener to remove.
    */
   @Override
   public void removeTextListener(
         EventListener<? super ValueChangedEvent<String>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing a listener before any text listener was ever added fails this assertion. With
      // assertions off, the null check below makes it a no-op.
      assert BaseWidgetsModule.check(gTextListenersMap != null);
      
      if (gTextListenersMap != null)
      {
         ValueChangedEventListenerList<String> _listeners = gTextListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // An emptied list is dropped from the map. This keeps the map from holding widgets
            // that no longer have listeners.
            if (_listeners.getListenerCount() == 0)
               gTextListenersMap.remove(this);
         }
      }
   }
   
   
   
   protected String mText = "";   
   
   private static HashMap<TextLabelWidgetBase, ValueChangedEventListenerList<FontStyle>> gFontStyleListenersMap;
   
   protected FontStyle mFontStyle;
   
   /**
    * Returns the font style object related to the receiving widget.
    * Might return <code>null</code>.
    *
    * @return The font style of the receiving object.
    */
   @Override
   public FontStyle getFontStyle()
   {
      assert checkIsObjectManagerThread();
      
      return mFontStyle;
   }
   
   /**
    * Returns the relationship adapter of this instance that relates the related
    * font style instance to this TextLabelWidget instance.
    *
    * @return The font style relationship accessor object.
    */
   @Override
   public OneToOneRelationship<? extends FontStyle> getFontStyleRelationship()
   {
      assert checkIsObjectManagerThread();
      
      return new OneToOneRelationship <FontStyle> (this, getDefinition().getFontStyleRelationshipDefinition());
   }
   
   /**
    * Sets the font style of this object. The related object now has this object as a parent.
    *
    * @param value The new value of the property.
    * @see TextLabelWidgetBase#getFontStyle()
    */
   @Override
   public void setFontStyle(IFontStyle value)
   {
      assert checkIsObjectManagerThread();
      // Any IFontStyle that is not a FontStyle is refused here by assertion only. With assertions
      // off, the cast below throws a ClassCastException.
      assert BaseWidgetsModule.check(value == null || value instanceof FontStyle);
      assert checkIsObjectManagerThread();
      
      doSetFontStyle((FontStyle) value);
   }
   
   /**
    * Sets the value of the <code>font style</code> property.
    *
    * @param value The new value to set.
    * @see TextLabelWidgetBase#setFontStyle(IFontStyle)
    */
   protected void doSetFontStyle(FontStyle value)
   {
      assert value == null || value instanceof FontStyle;
      assert checkIsObjectManagerThread();
   
      // The ownership kind comes from the class definition, not the instance. All widgets sharing
      // a definition therefore attach and detach styles the same way.
      boolean _isStrong = getDefinition().getFontStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
   
      // Null to null is not a change and does nothing. Otherwise equals decides, so an equal but
      // distinct style leaves the current one in place and fires nothing.
      if ((mFontStyle == null && value != null) || (mFontStyle != null && !mFontStyle.equals(value)))
      {
         FontStyle _oldValue = mFontStyle;
         mFontStyle = value;
      
         // Only a strongly owned style is made a child of this widget and reported through
         // descendantAdded. This happens before the template method and listeners run, so they
         // already see the new parent link.
         if (value != null && _isStrong)
         {
            value.setParentRelationship(getDefinition().getFontStyleRelationshipDefinition(), this);
            descendantAdded(value);
         }
      
         fontStyleChanged(_oldValue);
      
         if (gFontStyleListenersMap != null)
         {
            ValueChangedEventListenerList<FontStyle> _listeners = gFontStyleListenersMap.get(this);
            if (_listeners != null)
            {
               // A fresh relationship accessor is made for each notification; listeners get it as
               // the event source.
               OneToOneRelationship <FontStyle> _relationship = new OneToOneRelationship <FontStyle> (this, getDefinition().getFontStyleRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
      
         // The old style is detached only after the template method and the listeners have run, so
         // during those callbacks it still has this widget as its parent. Moving this step earlier
         // would change what the callbacks see.
         if (_oldValue != null && _isStrong)
         {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   /**
    * Template method that is called whenever the <code>font style</code> property has been
    * modified. To be overridden in sub classes.
    *
    * @param oldValue The previous value of the property.
    */
   protected void fontStyleChanged(FontStyle oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   /**
    * Adds a <code>font style</code> property change listener. The listener
    * receives events of the class
    * <code>ValueChangedEvent</code>.
    *
    * @param listener The new listener to add.
    */
   @Override
   public void addFontStyleListener(
         EventListener<? super ValueChangedEvent<IFontStyle>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gFontStyleListenersMap == null)
         gFontStyleListenersMap = new HashMap<TextLabelWidgetBase, ValueChangedEventListenerList<FontStyle>>();
      
      ValueChangedEventListenerList<FontStyle> _listeners = gFontStyleListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<FontStyle>();
         gFontStyleListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener((EventListener) listener);
   }
   
   /**
    * Removes a <code>font style</code> property change listener.
    *
    * @param listener The listener to remove.
    */
   @Override
   public void removeFontStyleListener(
         EventListener<? super ValueChangedEvent<IFontStyle>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(gFontStyleListenersMap != null);
      
      if (gFontStyleListenersMap != null)
      {
         ValueChangedEventListenerList<FontStyle> _listeners = gFontStyleListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            if (_listeners.getListenerCount() == 0)
               gFontStyleListenersMap.remove(this);
         }
      }
   }
   
   private static HashMap<TextLabelWidgetBase, ValueChangedEventListenerList<ColorStyle>> gTextColorStyleListenersMap;
   
   protected ColorStyle mTextColorStyle;
   
   /**
    * Returns the text color style object related to the receiving widget.
    * Might return <code>null</code>.
    *
    * @return The text color style of the receiving object.
    */
   @Override
   public ColorStyle getTextColorStyle()
   {
      assert checkIsObjectManagerThread();
      
      return mTextColorStyle;
   }
   
   /**
    * Returns the relationship adapter of this instance that relates the related
    * text color style instance to this TextLabelWidget instance.
    *
    * @return The text color style relationship accessor object.
    */
   @Override
   public OneToOneRelationship<? extends ColorStyle> getTextColorStyleRelationship()
   {
      assert checkIsObjectManagerThread();
      
      return new OneToOneRelationship <ColorStyle> (this, getDefinition().getTextColorStyleRelationshipDefinition());
   }
   
   /**
    * Sets the text color style of this object. The related object now has this object as a parent.
    *
    * @param value The new value of the property.
    * @see TextLabelWidgetBase#getTextColorStyle()
    */
   @Override
   public void setTextColorStyle(IColorStyle value)
   {
      assert checkIsObjectManagerThread();
      // Any IColorStyle that is not a ColorStyle is refused here by assertion only. With
      // assertions off, the cast below throws a ClassCastException.
      assert BaseWidgetsModule.check(value == null || value instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      
      doSetTextColorStyle((ColorStyle) value);
   }
   
   /**
    * Sets the value of the <code>text color style</code> property.
    *
    * @param value The new value to set.
    * @see TextLabelWidgetBase#setTextColorStyle(IColorStyle)
    */
   protected void doSetTextColorStyle(ColorStyle value)
   {
      assert value == null || value instanceof ColorStyle;
      assert checkIsObjectManagerThread();
   
      boolean _isStrong = getDefinition().getTextColorStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
   
      // Null to null is not a change. An equal style leaves the current one in place and fires
      // nothing.
      if ((mTextColorStyle == null && value != null) || (mTextColorStyle != null && !mTextColorStyle.equals(value)))
      {
         ColorStyle _oldValue = mTextColorStyle;
         mTextColorStyle = value;
      
         // Only strong ownership makes the new style a child of this widget. This happens before
         // callbacks run, so they see the new parent link.
         if (value != null && _isStrong)
         {
            value.setParentRelationship(getDefinition().getTextColorStyleRelationshipDefinition(), this);
            descendantAdded(value);
         }
      
         textColorStyleChanged(_oldValue);
      
         if (gTextColorStyleListenersMap != null)
         {
            ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorStyleListenersMap.get(this);
            if (_listeners != null)
            {
               OneToOneRelationship <ColorStyle> _relationship = new OneToOneRelationship <ColorStyle> (this, getDefinition().getTextColorStyleRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
      
         // The old style keeps this widget as its parent until after the template method and
         // listeners have run.
         if (_oldValue != null && _isStrong)
         {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   /**
    * Template method that is called whenever the <code>text color style</code> property has been
    * modified. To be overridden in sub classes.
    *
    * @param oldValue The previous value of the property.
    */
   protected void textColorStyleChanged(ColorStyle oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   /**
    * Adds a <code>text color style</code> property change listener. The listener
    * receives events of the class
    * <code>ValueChangedEvent</code>.
    *
    * @param listener The new listener to add.
    */
   @Override
   public void addTextColorStyleListener(
         EventListener<? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gTextColorStyleListenersMap == null)
         gTextColorStyleListenersMap = new HashMap<TextLabelWidgetBase, ValueChangedEventListenerList<ColorStyle>>();
      
      ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorStyleListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<ColorStyle>();
         gTextColorStyleListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener((EventListener) listener);
   }
   
   /**
    * Removes a <code>text color style</code> property change listener.
    *
    * @param listener The listener to remove.
    */
   @Override
   public void removeTextColorStyleListener(
         EventListener<? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Removing before any text color style listener was ever added fails this assertion. With
      // assertions off, the call does nothing.
      assert BaseWidgetsModule.check(gTextColorStyleListenersMap != null);
      
      if (gTextColorStyleListenersMap != null)
      {
         ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorStyleListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            if (_listeners.getListenerCount() == 0)
               gTextColorStyleListenersMap.remove(this);
         }
      }
   }
   
   private static HashMap<TextLabelWidgetBase, ValueChangedEventListenerList<Color>> gTextColorListenersMap;
   
   /**
    * Returns the (dynamic) text color attribute of this instance.
    *
    * @returns The text color property accessor object.
    */
   @Override
   public ColorAttribute getTextColorAttribute()
   {
      assert checkIsObjectManagerThread();
      
      return new ColorAttribute(this, getDefinition().getTextColorAttributeDefinition());
   }
   
   /**
    * Defines the color of the text displayed in the label.
    *
    * @return The <code>text color</code> property value.
    */
   @Override
   public Color getTextColor()
   {
      assert checkIsObjectManagerThread();
      
      return mTextColor;
   }
   /**
    * Sets the <code>text color</code> property value.
    *
    * @param value
    */
   @Override
   public void setTextColor(Color value)
   {
      assert checkIsObjectManagerThread();
      
      // Unlike setText, there is no automation check, so the color is always set directly.
      doSetTextColor(value);
   }
   
   /**
    * Sets the value of the <code>text color</code> property. If the new value is the same as the
    * old value (using <code> equals ()</code>) no action is taken. Otherwise the
    * new value is set, the textColorChanged(Color) method is
    * called and all text color listeners are informed about the change.
    *
    * @param value The new value to set.
    */
   protected void doSetTextColor(Color value)
   {
      assert checkIsObjectManagerThread();
      // Null colors are rejected by assertion only. With assertions off, value.equals throws a
      // NullPointerException.
      assert value != null;
      
      // mTextColor starts as Color.TRANSPARENT, so setting TRANSPARENT on a new widget is not a
      // change and notifies no one.
      if ( ! value.equals(mTextColor))
      {
         Color _oldValue = mTextColor;
         mTextColor = value;
         // The subclass hook runs before listeners are informed.
         textColorChanged(_oldValue);
      
         if (gTextColorListenersMap != null)
         {
            ValueChangedEventListenerList<Color> _listeners = gTextColorListenersMap.get(this);
            if (_listeners != null)
            {
               ColorAttribute _attribute = getTextColorAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Template method that is called when the <code>text color</code> property of the
    * receiving object has been modified (see setTextColor(Color)).
    *
    * @param oldValue The previous value of the property.
    */
   protected void textColorChanged(Color oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   /**
    * Adds a <code>text color</code> property add listener. Listeners added by this method will
    * be informed about changes to this objects <code>text color</code> property using the
    * <code>ValueChangedEvent</code> event class.
    *
    * @param listener The new listener.
    */
   @Override
   public void addTextColorListener(EventListener<? super ValueChangedEvent<Color>>
         listener)
   {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      
      if (gTextColorListenersMap == null)
         gTextColorListenersMap = new HashMap<TextLabelWidgetBase, ValueChangedEventListenerList<Color>>();
      
      ValueChangedEventListenerList<Color> _listeners = gTextColorListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Color>();
         gTextColorListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   /**
    * Removes a <code>text color</code> property change listener.
    *
    * @param listener The listener to remove.
    */
   @Override
   public void removeTextColorListener(
         EventListener<? super ValueChangedEvent<Color>> listener)
   {
      assert checkIsObjectManagerThread();
      // Removing before any text color listener was ever added fails this assertion. With
      // assertions off, the call does nothing.
      assert BaseWidgetsModule.check(gTextColorListenersMap != null);
      
      if (gTextColorListenersMap != null)
      {
         ValueChangedEventListenerList<Color> _listeners = gTextColorListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gTextColorListenersMap.remove(this);
         }
      }
   }
   
   /**
    * This is the value until initTextLabelWidgetProperties or setTextColor replaces it.
    */
   protected Color mTextColor = Color.TRANSPARENT;   
   
   /**
    * Checks the internal invariant of this instance. If an error has been found,
    * an exception is thrown.
    */
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      // This class adds no checks of its own; only the superclass invariant applies.
      super.checkInvariant();
   }
}
