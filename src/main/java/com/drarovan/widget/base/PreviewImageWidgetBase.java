/*
 * Holds the color style relationship of a preview image widget and notifies listeners when it
 * changes. Listener lists live in one static map keyed by widget; the map is created on the first
 * addColorListener, and an entry is dropped when its list empties or the widget is disposed.
 * doSetColor swaps the value, parents a strongly owned new style to this widget, runs the
 * colorChanged hook, fires listeners and finally unparents the old style.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.IPreviewImageWidgetBase;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.HashMap;

public abstract class PreviewImageWidgetBase extends ImageWidget implements IPreviewImageWidgetBase {
   /**
    * Shared by all instances. It holds entries only for widgets that currently have color
    * listeners.
    */
   private static HashMap<PreviewImageWidgetBase, ValueChangedEventListenerList<ColorStyle>> gColorListenersMap;
   protected ColorStyle mColor;

   protected PreviewImageWidgetBase() {
   }

   protected final void initPreviewImageWidgetProperties() {
   }

   @Override
   public void dispose() {
      assert BaseWidgetsModule.check(!this.hasBeenDisposed());
      // Removing the entry drops the disposed widget's listeners, so the static map no longer
      // refers to it.
      if (gColorListenersMap != null) {
         gColorListenersMap.remove(this);
      }

      super.dispose();
   }

   public PreviewImageWidget clone() {
      // The cast requires this object to be a PreviewImageWidget.
      return (new ObjectCloner()).cloneObject((PreviewImageWidget) this);
   }

   public PreviewImageWidgetClass<? extends PreviewImageWidget> getDefinition() {
      return PreviewImageWidgetClass.CLASS_DEFINITION;
   }

   public ColorStyle getColor() {
      assert this.checkIsObjectManagerThread();

      return this.mColor;
   }

   public OneToOneRelationship<? extends ColorStyle> getColorRelationship() {
      assert this.checkIsObjectManagerThread();

      // A new relationship object is built on each call.
      return new OneToOneRelationship<>(this,
         this.getDefinition().getColorRelationshipDefinition());
   }

   public void setColor(IColorStyle color) {
      assert this.checkIsObjectManagerThread();

      assert BaseWidgetsModule.check(color == null || color instanceof ColorStyle);

      assert this.checkIsObjectManagerThread();

      // A null color is accepted and clears the style.
      this.doSetColor((ColorStyle) color);
   }

   protected void doSetColor(ColorStyle color) {
      assert color == null || color instanceof ColorStyle;

      assert this.checkIsObjectManagerThread();

      boolean isStrong = this.getDefinition().getColorRelationshipDefinition()
         .getOwnership() == Ownership.STRONG;
      // Only a real change proceeds. Old null with new null is a no-op, and so is an old style
      // equal to the new one. Old A with new null proceeds, because A.equals(null) is false.
      if (this.mColor == null && color != null || this.mColor != null && !this.mColor
         .equals(color)) {
         ColorStyle oldColor = this.mColor;
         this.mColor = color;
         // Under strong ownership the new style records this widget as its parent and is reported
         // as a descendant.
         if (color != null && isStrong) {
            color.setParentRelationship(this.getDefinition().getColorRelationshipDefinition(),
               this);
            this.descendantAdded(color);
         }

         // The subclass hook runs before listeners are notified.
         this.colorChanged(oldColor);
         if (gColorListenersMap != null) {
            ValueChangedEventListenerList<ColorStyle> listeners = gColorListenersMap.get(this);
            if (listeners != null) {
               OneToOneRelationship rel =
                   new OneToOneRelationship<>(this,
                   this.getDefinition().getColorRelationshipDefinition());
               // Listeners receive the relationship, the new value and the old value, in that
               // order.
               listeners.fireValueChanged(rel, color, oldColor);
            }
         }

         if (oldColor != null && isStrong) {
            // The old style is unparented last, after listeners have seen it as the previous
            // value.
            oldColor.setParentRelationship(null, null);
         }
      }

   }

   /**
    * Empty hook that subclasses can override to react to a new color.
    */
   protected void colorChanged(ColorStyle oldColor) {
      assert this.checkIsObjectManagerThread();

   }

   public void addColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
      assert BaseWidgetsModule.check(listener != null);

      assert this.checkIsObjectManagerThread();

      assert BaseWidgetsModule.check(!this.hasBeenDisposed());

      if (gColorListenersMap == null) {
         gColorListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<ColorStyle> listeners = gColorListenersMap.get(this);
      if (listeners == null) {
         listeners = new ValueChangedEventListenerList<>();
         gColorListenersMap.put(this, listeners);
      }

      // Raw cast, because the map stores lists typed to ColorStyle while callers pass IColorStyle
      // listeners.
      listeners.addListener((EventListener) listener);
   }

   public void removeColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener) {
      assert BaseWidgetsModule.check(listener != null);

      assert this.checkIsObjectManagerThread();

      // With assertions disabled, the null check below makes removal a no-op before any listener
      // was added.
      assert BaseWidgetsModule.check(gColorListenersMap != null);

      if (gColorListenersMap != null) {
         ValueChangedEventListenerList<ColorStyle> listeners =
                 gColorListenersMap.get(this);
         if (listeners != null) {
            listeners.removeListener((EventListener) listener);
            // Emptied lists are removed, so the map holds only widgets that still have color
            // listeners.
            if (listeners.getListenerCount() == 0) {
               gColorListenersMap.remove(this);
            }
         }
      }

   }

   public void checkInvariant() throws InvariantFailedException {
      // Adds no check beyond the superclass invariant.
      super.checkInvariant();
   }
}
