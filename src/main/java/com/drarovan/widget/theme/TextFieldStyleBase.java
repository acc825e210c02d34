/*
 * Holds the font and the text color used for empty text, as two one-to-one relationships, and
 * notifies listeners when either changes. Listener lists live in static maps keyed by instance.
 * Each map is created on the first add, and an instance's entry is removed when its last listener
 * goes or when it is disposed. A change runs in this order: an equality check,
 * aboutToChangeOneToOneRelationship, the field swap, parent linking if the relationship is STRONG,
 * the change hook, listener events, and finally detaching the old value.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;
import com.drarovan.widget.theme.iface.ITextFieldStyleBase;

import java.util.HashMap;

public abstract class TextFieldStyleBase extends TextInputStyle implements ITextFieldStyleBase {

   protected TextFieldStyleBase() {
   }

   /**
    * Sets the fields directly, with no events or parent linking, so it is meant for construction,
    * before anything can listen.
    */
   protected final void initTextFieldStyleProperties(final FontStyle fontForEmptyText,
      final ColorStyle textColorForEmptyText) {
      assert WidgetThemeModule.check(fontForEmptyText != null);
      mFontForEmptyText = fontForEmptyText;
      assert WidgetThemeModule.check(textColorForEmptyText != null);
      mTextColorForEmptyText = textColorForEmptyText;
   }

   @Override
   public void dispose() {
      // The entries are removed before super.dispose. Otherwise the static maps would keep this
      // disposed instance and its listeners reachable.
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gFontForEmptyTextListenersMap != null) {
         gFontForEmptyTextListenersMap.remove(this);
      }
      if (gTextColorForEmptyTextListenersMap != null) {
         gTextColorForEmptyTextListenersMap.remove(this);
      }

      super.dispose();
   }

   @Override
   public TextFieldStyle clone() {
      // The cast requires this object to be a TextFieldStyle; any other subclass of this base
      // would throw ClassCastException here.
      return new ObjectCloner().cloneObject((TextFieldStyle)this);
   }

    @Override
    public TextFieldStyleClass<? extends TextFieldStyle> getDefinition() {
        return TextFieldStyleClass.CLASS_DEFINITION;
    }

    /**
     * A static map shared by every instance, keyed by the style object, so each entry holds its
     * key strongly until it is removed.
     */
    private static HashMap<TextFieldStyleBase, ValueChangedEventListenerList<FontStyle>> gFontForEmptyTextListenersMap;
   protected FontStyle mFontForEmptyText;

   @Override
   public FontStyle getFontForEmptyText() {
      assert checkIsObjectManagerThread();
      return TextFieldStyleBase.this.mFontForEmptyText;
   }

   @Override
   public OneToOneRelationship<? extends FontStyle> getFontForEmptyTextRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<FontStyle>(this,
         (OneToOneRelationshipDefinition<FontStyle>)getDefinition().getFontForEmptyTextRelationshipDefinition());
   }

   @Override
   public void setFontForEmptyText(final IFontStyle value) {
      assert checkIsObjectManagerThread();
      // The instanceof check, done before the cast, also rejects null.
      assert WidgetThemeModule.check(value instanceof FontStyle);
      assert checkIsObjectManagerThread();
      doSetFontForEmptyText((FontStyle)value);
   }

   protected void doSetFontForEmptyText(final FontStyle value) {
      assert value != null;
      assert value instanceof FontStyle;
      assert checkIsObjectManagerThread();
      // Ownership is read from the definition on each call rather than being cached.
      final boolean _isStrong =
         getDefinition().getFontForEmptyTextRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // An equal value changes nothing and fires no event. A null value fails the assertion above;
      // with assertions off, it throws NullPointerException here.
      if (!value.equals(mFontForEmptyText)) {
         // Called before the field changes, so the current value can still be read during the
         // call.
         aboutToChangeOneToOneRelationship(getDefinition().getFontForEmptyTextRelationshipDefinition(), this, value,
            false);
         final FontStyle _oldValue = mFontForEmptyText;
         mFontForEmptyText = value;
         // With STRONG ownership, the new value gets this object as its parent and is reported as
         // a descendant before the hook and the listeners run.
         if ((value != null && _isStrong)) {
            value.setParentRelationship(getDefinition().getFontForEmptyTextRelationshipDefinition(), this);
            descendantAdded(value);
         }

         fontForEmptyTextChanged(_oldValue);

         if (gFontForEmptyTextListenersMap != null) {
            final ValueChangedEventListenerList<FontStyle> _listeners = gFontForEmptyTextListenersMap.get(this);
            if (_listeners != null) {
               final OneToOneRelationship<FontStyle> _relationship =
                  new OneToOneRelationship<FontStyle>(this,
                     (OneToOneRelationshipDefinition<FontStyle>)getDefinition()
                        .getFontForEmptyTextRelationshipDefinition());
               // Example: changing from A to B fires an event with new value B and old value A,
               // and only this instance's listeners receive it.
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         // The old value is detached only after the listeners are notified, so during the event it
         // still has its parent.
         if ((_oldValue != null && _isStrong)) {
            _oldValue.setParentRelationship(null, null);
         }

      }

   }

   /**
    * An empty hook for subclasses, called after the field changes and before any listener fires.
    */
   protected void fontForEmptyTextChanged(final FontStyle oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addFontForEmptyTextListener(final EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      // The map and this instance's list are both created on first use.
      if (gFontForEmptyTextListenersMap == null) {
         gFontForEmptyTextListenersMap = new HashMap<TextFieldStyleBase, ValueChangedEventListenerList<FontStyle>>();
      }
      ValueChangedEventListenerList<FontStyle> _listeners = gFontForEmptyTextListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<FontStyle>();
         gFontForEmptyTextListenersMap.put(this, _listeners);
      }

      // The double cast rebinds the listener from IFontStyle events to FontStyle events without
      // any runtime check.
      _listeners.addListener((EventListener<? super ValueChangedEvent<FontStyle>>)(EventListener<?>)listener);
   }

   @Override
   public void
      removeFontForEmptyTextListener(final EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Assumes some instance has already added a listener, since the map exists only after a
      // first add.
      assert WidgetThemeModule.check(gFontForEmptyTextListenersMap != null);

      if (gFontForEmptyTextListenersMap != null) {
         final ValueChangedEventListenerList<FontStyle> _listeners = gFontForEmptyTextListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener((EventListener<? super ValueChangedEvent<FontStyle>>)(EventListener<?>)listener);
            // Dropping an empty list keeps the map from holding this instance once nobody listens.
            if (_listeners.getListenerCount() == 0) {
               gFontForEmptyTextListenersMap.remove(this);
            }
         }
      }
   }

   private static HashMap<TextFieldStyleBase, ValueChangedEventListenerList<ColorStyle>> gTextColorForEmptyTextListenersMap;
   protected ColorStyle mTextColorForEmptyText;

   @Override
   public ColorStyle getTextColorForEmptyText() {
      assert checkIsObjectManagerThread();
      return TextFieldStyleBase.this.mTextColorForEmptyText;
   }

   @Override
   public OneToOneRelationship<? extends ColorStyle> getTextColorForEmptyTextRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<ColorStyle>(this,
         (OneToOneRelationshipDefinition<ColorStyle>)getDefinition()
            .getTextColorForEmptyTextRelationshipDefinition());
   }

   @Override
   public void setTextColorForEmptyText(final IColorStyle value) {
      assert checkIsObjectManagerThread();
      // The color relationship follows the same path as the font relationship, including the
      // instanceof check that rejects null.
      assert WidgetThemeModule.check(value instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      doSetTextColorForEmptyText((ColorStyle)value);
   }

   protected void doSetTextColorForEmptyText(final ColorStyle value) {
      assert value != null;
      assert value instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      final boolean _isStrong =
         getDefinition().getTextColorForEmptyTextRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // Same order as for the font: the equality check, notification before the change, the swap,
      // optional parent linking, the hook, listeners, then detaching the old value.
      if (!value.equals(mTextColorForEmptyText)) {
         aboutToChangeOneToOneRelationship(getDefinition().getTextColorForEmptyTextRelationshipDefinition(), this,
            value, false);
         final ColorStyle _oldValue = mTextColorForEmptyText;
         mTextColorForEmptyText = value;
         if ((value != null && _isStrong)) {
            value.setParentRelationship(getDefinition().getTextColorForEmptyTextRelationshipDefinition(), this);
            descendantAdded(value);
         }

         textColorForEmptyTextChanged(_oldValue);

         if (gTextColorForEmptyTextListenersMap != null) {
            final ValueChangedEventListenerList<ColorStyle> _listeners =
               gTextColorForEmptyTextListenersMap.get(this);
            if (_listeners != null) {
               final OneToOneRelationship<ColorStyle> _relationship =
                  new OneToOneRelationship<ColorStyle>(this,
                     (OneToOneRelationshipDefinition<ColorStyle>)getDefinition()
                        .getTextColorForEmptyTextRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         if ((_oldValue != null && _isStrong)) {
            _oldValue.setParentRelationship(null, null);
         }

      }

   }

   /**
    * An empty hook for subclasses, run after mTextColorForEmptyText has changed.
    */
   protected void textColorForEmptyTextChanged(final ColorStyle oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addTextColorForEmptyTextListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gTextColorForEmptyTextListenersMap == null) {
         gTextColorForEmptyTextListenersMap =
            new HashMap<TextFieldStyleBase, ValueChangedEventListenerList<ColorStyle>>();
      }
      ValueChangedEventListenerList<ColorStyle> _listeners = gTextColorForEmptyTextListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<ColorStyle>();
         gTextColorForEmptyTextListenersMap.put(this, _listeners);
      }

      // An unchecked rebinding from IColorStyle events to ColorStyle events.
      _listeners.addListener((EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
   }

   @Override
   public void
      removeTextColorForEmptyTextListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gTextColorForEmptyTextListenersMap != null);

      if (gTextColorForEmptyTextListenersMap != null) {
         final ValueChangedEventListenerList<ColorStyle> _listeners =
            gTextColorForEmptyTextListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(
               (EventListener<? super ValueChangedEvent<ColorStyle>>)(EventListener<?>)listener);
            if (_listeners.getListenerCount() == 0) {
               // The entry is removed once its last listener is gone, so the instance is no longer
               // held by the map.
               gTextColorForEmptyTextListenersMap.remove(this);
            }
         }
      }
   }

}
