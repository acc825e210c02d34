/*
 * Holds the two string attributes of the interaction descriptions widget, the hover-info label and
 * description, with getters, setters, change hooks and value-change listeners. Each setter ignores
 * an equal value, stores the new one, calls an overridable change hook and then fires the widget's
 * listeners with the new and old values. Listener lists live in two static maps shared by all
 * instances and keyed by widget. A map is created on first registration, and a widget's entry
 * appears with its first listener and is dropped when its last listener leaves or the widget is
 * disposed. All accessors assert they run on the object-manager thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.iface.IInteractionDescriptionsWidgetBase;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public abstract class InteractionDescriptionsWidgetBase extends CellWidget implements
   IInteractionDescriptionsWidgetBase {
   protected InteractionDescriptionsWidgetBase() {

   }

   protected final void initInteractionDescriptionsWidgetProperties() {

   }

   @Override
   public void dispose() {
      // Removing this widget's entries keeps the static maps from holding listener lists for a
      // disposed widget. It is done before super.dispose().
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      if (gCurrentHoverInfoLabelListenersMap != null) {
         gCurrentHoverInfoLabelListenersMap.remove(this);
      }
      if (gCurrentHoverInfoDescriptionListenersMap != null) {
         gCurrentHoverInfoDescriptionListenersMap.remove(this);
      }
      super.dispose();
   }

   @Override
   public InteractionDescriptionsWidget clone() {
      // Copying is delegated to ObjectCloner. The cast requires this to be an
      // InteractionDescriptionsWidget or a subclass of it.
      return new ObjectCloner().cloneObject((InteractionDescriptionsWidget) this);
   }

   @Override
   public InteractionDescriptionsWidgetClass<? extends InteractionDescriptionsWidget> getDefinition() {
      return InteractionDescriptionsWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public StringAttribute getCurrentHoverInfoLabelAttribute() {
      assert checkIsObjectManagerThread();
      // A new StringAttribute wrapper is built on each call, pairing this widget with the shared
      // label definition.
      return new StringAttribute(this, getDefinition().getCurrentHoverInfoLabelAttributeDefinition());
   }

   @Override
   public @NotNull String getCurrentHoverInfoLabel() {
      assert checkIsObjectManagerThread();
      return mCurrentHoverInfoLabel;
   }

   @Override
   public void setCurrentHoverInfoLabel(@NotNull final String value) {
      assert checkIsObjectManagerThread();
      doSetCurrentHoverInfoLabel(value);
   }

   protected void doSetCurrentHoverInfoLabel(@NotNull final String value) {
      assert checkIsObjectManagerThread();
      assert value != null;
      // An equal value returns at once, so neither the hook nor the listeners run; setting "Drag"
      // twice fires only once.
      if (!value.equals(mCurrentHoverInfoLabel)) {
         final String _oldValue = mCurrentHoverInfoLabel;
         // The field is written before the hook runs, so the hook and the listeners both see the
         // new value through the getter.
         mCurrentHoverInfoLabel = value;
         currentHoverInfoLabelChanged(_oldValue);
         if (gCurrentHoverInfoLabelListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners
               = gCurrentHoverInfoLabelListenersMap.get(this);
            if (_listeners != null) {
               final StringAttribute _attribute = getCurrentHoverInfoLabelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * This hook is empty here. InteractionDescriptionsWidget overrides it and calls super first.
    */
   protected void currentHoverInfoLabelChanged(@NotNull final String oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addCurrentHoverInfoLabelListener(
      @NotNull final EventListener<? super ValueChangedEvent<@NotNull String>> listener) {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      // The map is allocated on first use and is never released, even after every entry has been
      // removed.
      if (gCurrentHoverInfoLabelListenersMap == null) {
         gCurrentHoverInfoLabelListenersMap
            = new HashMap<InteractionDescriptionsWidgetBase, ValueChangedEventListenerList<String>>();
      }
      ValueChangedEventListenerList<String> _listeners = gCurrentHoverInfoLabelListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<String>();
         gCurrentHoverInfoLabelListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeCurrentHoverInfoLabelListener(
      @NotNull final EventListener<? super ValueChangedEvent<@NotNull String>> listener) {
      assert checkIsObjectManagerThread();
      // With the map present, removing from a widget without listeners does nothing. Before any
      // registration, the assertion fails when assertions are enabled.
      assert BaseWidgetsModule.check(gCurrentHoverInfoLabelListenersMap != null);
      if (gCurrentHoverInfoLabelListenersMap != null) {
         final ValueChangedEventListenerList<String> _listeners
            = gCurrentHoverInfoLabelListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            // An emptied list is removed, so the map holds entries only for widgets that still
            // have listeners.
            if (_listeners.getListenerCount() == 0) {
               gCurrentHoverInfoLabelListenersMap.remove(this);
            }
         }
      }
   }

   protected @NotNull String mCurrentHoverInfoLabel = "";
   /**
    * Static and shared by every instance. HashMap has no locking of its own, and every path here
    * asserts the object-manager thread.
    */
   private static HashMap<InteractionDescriptionsWidgetBase, ValueChangedEventListenerList<String>> gCurrentHoverInfoLabelListenersMap;

   @Override
   public StringAttribute getCurrentHoverInfoDescriptionAttribute() {
      assert checkIsObjectManagerThread();
      return new StringAttribute(this, getDefinition().getCurrentHoverInfoDescriptionAttributeDefinition());
   }

   @Override
   public @NotNull String getCurrentHoverInfoDescription() {
      assert checkIsObjectManagerThread();
      return mCurrentHoverInfoDescription;
   }

   @Override
   public void setCurrentHoverInfoDescription(@NotNull final String value) {
      assert checkIsObjectManagerThread();
      doSetCurrentHoverInfoDescription(value);
   }

   protected void doSetCurrentHoverInfoDescription(@NotNull final String value) {
      assert checkIsObjectManagerThread();
      assert value != null;
      // Same sequence as the label setter: compare, store, run the hook, then fire with the new
      // and old description.
      if (!value.equals(mCurrentHoverInfoDescription)) {
         final String _oldValue = mCurrentHoverInfoDescription;
         mCurrentHoverInfoDescription = value;
         currentHoverInfoDescriptionChanged(_oldValue);
         if (gCurrentHoverInfoDescriptionListenersMap != null) {
            final ValueChangedEventListenerList<String> _listeners
               = gCurrentHoverInfoDescriptionListenersMap.get(this);
            if (_listeners != null) {
               final StringAttribute _attribute = getCurrentHoverInfoDescriptionAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   protected void currentHoverInfoDescriptionChanged(@NotNull final String oldValue) {
      assert checkIsObjectManagerThread();
   }

   @Override
   public void addCurrentHoverInfoDescriptionListener(
      @NotNull final EventListener<? super ValueChangedEvent<@NotNull String>> listener) {
      assert BaseWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(!hasBeenDisposed());
      if (gCurrentHoverInfoDescriptionListenersMap == null) {
         gCurrentHoverInfoDescriptionListenersMap
            = new HashMap<InteractionDescriptionsWidgetBase, ValueChangedEventListenerList<String>>();
      }
      ValueChangedEventListenerList<String> _listeners = gCurrentHoverInfoDescriptionListenersMap.get(this);
      if (_listeners == null) {
         _listeners = new ValueChangedEventListenerList<String>();
         gCurrentHoverInfoDescriptionListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }

   @Override
   public void removeCurrentHoverInfoDescriptionListener(
      @NotNull final EventListener<? super ValueChangedEvent<@NotNull String>> listener) {
      assert checkIsObjectManagerThread();
      assert BaseWidgetsModule.check(gCurrentHoverInfoDescriptionListenersMap != null);
      if (gCurrentHoverInfoDescriptionListenersMap != null) {
         final ValueChangedEventListenerList<String> _listeners
            = gCurrentHoverInfoDescriptionListenersMap.get(this);
         if (_listeners != null) {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0) {
               gCurrentHoverInfoDescriptionListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Starts empty, matching the default in the attribute definition.
    */
   protected @NotNull String mCurrentHoverInfoDescription = "";
   private static HashMap<InteractionDescriptionsWidgetBase, ValueChangedEventListenerList<String>> gCurrentHoverInfoDescriptionListenersMap;

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
   }
}
