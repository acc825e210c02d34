package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.ISeparatorLineWidgetBase;

import java.util.HashMap;

/**
 * Base holding the line_width attribute, its range clamp and its change listeners.
 */
public abstract class SeparatorLineWidgetBase extends Widget
implements ISeparatorLineWidgetBase
{
   /**
    * Constructs a new SeparatorLineWidgetBase object.
*/
   protected SeparatorLineWidgetBase()
   {
   }
   
   @Override
   public void dispose()
   {
      assert StructureWidgetsModule.check(!hasBeenDisposed());

      // Removes this widget's entry so the static map keeps no reference to a disposed widget.
      if (gLineWidthListenersMap != null)
      {
         gLineWidthListenersMap.remove(this);
      }

      super.dispose();
   }

   /**
    * Returns a copy of this object.
    */
   @Override
   public SeparatorLineWidget clone()
   {
      return new ObjectCloner().cloneObject((SeparatorLineWidget) this);
   }

   /**
    * Initializes the properties of this new SeparatorLineWidget object.
    */
   protected final void initSeparatorLineWidgetProperties()
   {
   }

   @Override
   public SeparatorLineWidgetClass<? extends SeparatorLineWidget> getDefinition()
   {
      return SeparatorLineWidgetClass.CLASS_DEFINITION;
   }

   /**
    * Shared by all instances and created on the first addLineWidthListener call. Only widgets that
    * currently have listeners hold an entry.
    */
   private static HashMap<SeparatorLineWidgetBase, ValueChangedEventListenerList<Integer>> gLineWidthListenersMap;

   /**
    * Returns an attribute that reflects the line_width@separator_line_widget attribute of this SeparatorLineWidget object.
    *
    * @return an attribute. Not null.
    */
   @Override
   public Int32Attribute getLineWidthAttribute()
   {
      assert checkIsObjectManagerThread();

      // A new Int32Attribute wrapper is built on each call.
      return new Int32Attribute(this, getDefinition().getLineWidthAttributeDefinition());
   }

   /**
    * Returns the width of the rendered line in DIPs.
    *
    * @return an 8-bit integer.
    */
   @Override
   public int getLineWidth()
   {
      assert checkIsObjectManagerThread();
      return mLineWidth;
   }

   /**
    * Sets the width of the rendered line in DIPs.
    *
    * @param lineWidth an 8-bit integer. The value is clamped to the range from 1 to 99.
    */
   @Override
   public void setLineWidth(int lineWidth)
   {
      assert checkIsObjectManagerThread();

      // Clamps to the range 1 to 99. For example, 0 or -5 become 1 and 150 becomes 99.
      int _validValue = lineWidth;
      _validValue = Math.max(_validValue, 1);
      _validValue = Math.min(_validValue, 99);

      doSetLineWidth(_validValue);
   }

   /**
    * Sets the line width of this SeparatorLineWidget object.
    *
    * @param lineWidth an 8-bit integer.
    */
   protected void doSetLineWidth(int lineWidth)
   {
      // Callers must pass a value that is already clamped, as setLineWidth does.
      assert StructureWidgetsModule.check(lineWidth >= 1);
      assert StructureWidgetsModule.check(lineWidth <= 99);
      assert checkIsObjectManagerThread();

      // Setting an equal value does nothing: no hook runs and no event fires.
      if (lineWidth != mLineWidth)
      {
         int _oldValue = mLineWidth;
         // The byte cast keeps the value unchanged, since 1 to 99 lies within byte range.
         mLineWidth = (byte) lineWidth;
         // The subclass hook runs before listeners are told. This means SeparatorLineWidget
         // invalidates its layout before any listener sees the new width.
         lineWidthChanged(_oldValue);

         if (gLineWidthListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = gLineWidthListenersMap.get(this);

            if (_listeners != null)
            {
               // The attribute wrapper is built only when this widget has listeners.
               Int32Attribute _attribute = getLineWidthAttribute();
               _listeners.fireValueChanged(_attribute, lineWidth, _oldValue);
            }
         }
      }
   }

   /**
    * This method is called after the width of the rendered line changed.
    * 
    * @param oldValue a previous attribute value.
    */
   protected void lineWidthChanged( int oldValue )
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an event listener to this SeparatorLineWidget object that is notified if the line_width@separator_line_widget attribute value changes.
    *
    * @param eventListener an event listener. Not null.
    */
   @Override
   public void addLineWidthListener( EventListener<? super ValueChangedEvent<Integer>> eventListener )
   {
      assert StructureWidgetsModule.check(eventListener != null);
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(!hasBeenDisposed());

      if (gLineWidthListenersMap == null)
      {
         gLineWidthListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Integer> _listeners = gLineWidthListenersMap.get(this);

      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         // The per-widget list is created on this widget's first listener.
         gLineWidthListenersMap.put(this, _listeners);
      }

      _listeners.addListener(eventListener);
   }

   /**
    * Removes an event listener from this SeparatorLineWidget object that is notified if the line_width@separator_line_widget attribute value
    * changes.
    * <p>
    * The event listener must have been added with addLineWidthListener() before.
    *
    * @param eventListener an event listener. The instance must have been added in a call to addLineWidthListener()
    */
   @Override
   public void removeLineWidthListener( EventListener<? super ValueChangedEvent<Integer>> eventListener )
   {
      assert checkIsObjectManagerThread();
      assert StructureWidgetsModule.check(gLineWidthListenersMap != null);

      if (gLineWidthListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = gLineWidthListenersMap.get(this);

         if (_listeners != null)
         {
            _listeners.removeListener(eventListener);

            // An empty list is removed so the map holds only widgets with listeners. The map
            // itself is never set back to null.
            if (_listeners.getListenerCount() == 0)
            {
               gLineWidthListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Starts at 1, the lower bound of the clamp range.
    */
   protected byte mLineWidth = 1;

   @Override
   public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
   }
}
