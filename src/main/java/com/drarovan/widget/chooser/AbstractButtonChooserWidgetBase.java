/*
 * Holds the overridden on-color of a button chooser widget, which is a ColorStyle reference, and
 * notifies listeners for each widget when it changes. The public setter and the definition-driven
 * doSet path both end in doSetOverriddenOnColor. That method compares the old and new values,
 * stores the new one, runs the overriddenOnColorChanged hook and fires the listeners; for strong
 * ownership it also moves the parent relationship. Listeners live in one static map shared by all
 * instances and keyed by widget. An entry is created on the first add and dropped when the last
 * listener is removed or the widget is disposed.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.chooser.iface.IAbstractButtonChooserWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

public abstract class AbstractButtonChooserWidgetBase extends ChooserWidget implements IAbstractButtonChooserWidgetBase
{
   /**
    * Created lazily by addOverriddenOnColorListener, so a widget that never gets a listener holds
    * no list. Because the map is static and holds its keys strongly, a leftover entry keeps its
    * widget reachable; that is why dispose removes it.
    */
   private static HashMap<AbstractButtonChooserWidgetBase, ValueChangedEventListenerList<ColorStyle>> gOverriddenOnColorListenersMap;
   
   protected ColorStyle mOverriddenOnColor;
   
   protected AbstractButtonChooserWidgetBase()
   {
   }
   
   protected final void initAbstractButtonChooserWidgetProperties()
   {
   }
   
   @Override
   public void dispose()
   {
      assert ChooserWidgetsModule.check(! hasBeenDisposed());
      if (gOverriddenOnColorListenersMap != null)
      {
         gOverriddenOnColorListenersMap.remove(this);
      }
      
      super.dispose();
   }
   
   @Override
   public abstract AbstractButtonChooserWidget clone();
   
   @Override
   public AbstractButtonChooserWidgetClass<? extends AbstractButtonChooserWidget> getDefinition()
   {
      // Throws unconditionally here. getOverriddenOnColorRelationship and doSetOverriddenOnColor
      // both call it, so they only complete on a subclass that overrides it.
      throw new java.lang.IllegalStateException();
   }
   
   @Override
   public ColorStyle getOverriddenOnColor()
   {
      assert checkIsObjectManagerThread();
      return mOverriddenOnColor;
   }
   
   @Override
   public OneToOneRelationship<? extends ColorStyle> getOverriddenOnColorRelationship()
   {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>(this, getDefinition().getOverriddenOnColorRelationshipDefinition());
   }
   
   @Override
   public void setOverriddenOnColor(IColorStyle value)
   {
      assert checkIsObjectManagerThread();
      // Null clears the color; any other value must be a ColorStyle because the cast below assumes
      // it.
      assert ChooserWidgetsModule.check(value == null || value instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      doSetOverriddenOnColor((ColorStyle)value);
   }
   
   protected void doSetOverriddenOnColor(ColorStyle value)
   {
      assert (value == null) || value instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      final boolean _isStrong = getDefinition().getOverriddenOnColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
      // A change counts only when old is null and new is not, or old is non-null and not equal to
      // new. Going from null to null, or setting an equal value, returns with no hook call and no
      // events.
      if (((mOverriddenOnColor == null) && (value != null)) || ((mOverriddenOnColor != null) && (! mOverriddenOnColor.equals(value))))
      {
         final ColorStyle _oldValue = mOverriddenOnColor;
         mOverriddenOnColor = value;
         // With the SHARED ownership given in AbstractButtonChooserWidgetClass, _isStrong is
         // false, so neither the new nor the old value's parent relationship is touched.
         if ((value != null) && _isStrong)
         {
            value.setParentRelationship(getDefinition().getOverriddenOnColorRelationshipDefinition(), this);
            descendantAdded(value);
         }
         // Runs after the field is updated, so the hook and then the listeners read the new value
         // while receiving the old one as an argument.
         overriddenOnColorChanged(_oldValue);
         if (gOverriddenOnColorListenersMap != null)
         {
            final ValueChangedEventListenerList<ColorStyle> _listeners = gOverriddenOnColorListenersMap.get(this);
            if (_listeners != null)
            {
               final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getOverriddenOnColorRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         // The old value is detached only after the listeners have seen it, so handlers get it
         // with its parent relationship still in place.
         if ((_oldValue != null) && _isStrong)
         {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   protected void overriddenOnColorChanged(ColorStyle oldValue)
   {
      assert checkIsObjectManagerThread();
   }
   
   @Override
   public void addOverriddenOnColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert ChooserWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(! hasBeenDisposed());
      if (gOverriddenOnColorListenersMap == null)
      {
         gOverriddenOnColorListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<ColorStyle> _listeners = gOverriddenOnColorListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOverriddenOnColorListenersMap.put(this, _listeners);
      }
      // Raw cast, because the list is typed on ColorStyle while the listener accepts IColorStyle
      // events.
      _listeners.addListener((EventListener) listener);
   }
   
   @Override
   public void removeOverriddenOnColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert ChooserWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(gOverriddenOnColorListenersMap != null);
      // The assertion above flags a removal made before any add; when assertions are off, this
      // null check turns that case into a no-op.
      if (gOverriddenOnColorListenersMap != null)
      {
         final ValueChangedEventListenerList<ColorStyle> _listeners = gOverriddenOnColorListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            // Emptied lists are dropped, so the map holds only widgets that still have listeners.
            if (_listeners.getListenerCount() == 0)
            {
               gOverriddenOnColorListenersMap.remove(this);
            }
         }
      }
   }
   
   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }
}
