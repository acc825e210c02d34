/*
 * Holds the chooser's style and lets outside code listen for style changes. setStyle checks the
 * value's type and passes it to doSetStyle. doSetStyle records the new style, attaches it as a
 * child when the relationship is strongly owned, calls the styleChanged hook, notifies listeners
 * and finally detaches the old style. Listener lists live not in the widget but in a static map
 * keyed by widget, created lazily by addStyleListener and pruned by removeStyleListener and
 * dispose. The style and listener methods assert they run on the object-manager thread, and the
 * map is a plain HashMap shared by all instances.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.chooser.iface.IButtonGridChooserWidgetBase;
import com.drarovan.widget.theme.ButtonGroupChooserStyle;
import com.drarovan.widget.theme.iface.IButtonGroupChooserStyle;

import java.util.HashMap;

/**
 * Abstract base class for button grid chooser widgets. It presents the user with a grid list of
 * buttons ({@link ToggleButtonWidget}s) to choose an item from.
 */
public abstract class ButtonGridChooserWidgetBase
        extends AbstractButtonChooserWidget
        implements IButtonGridChooserWidgetBase {
   /**
    * Shared by every instance: maps a widget to its style listener list, so a widget with no
    * listeners holds none; null until the first addStyleListener call.
    */
   private static HashMap< ButtonGridChooserWidgetBase, ValueChangedEventListenerList< ButtonGroupChooserStyle > > gStyleListenersMap;

   // Methods.
   protected ButtonGridChooserWidgetBase() {
      super();
   }

   /**
    * Called from ButtonGridChooserWidget's init right after initChooserWidget; it sets nothing
    * here.
    */
   protected final void initButtonGridChooserWidgetProperties() {
   }

   @Override
   public void dispose() {
      assert ChooserWidgetsModule.check(!this.hasBeenDisposed());

      // Removing the entry on dispose stops the static map from keeping the disposed widget and
      // its listeners reachable.
      if (gStyleListenersMap != null) {
         gStyleListenersMap.remove(this);
      }
      super.dispose();
   }

   @Override
   public ButtonGridChooserWidget clone() {
      // The cast means only ButtonGridChooserWidget instances can be cloned; any other subclass
      // throws ClassCastException here.
      @SuppressWarnings("UnnecessaryLocalVariable")
      final ButtonGridChooserWidget thisAsWidget = (ButtonGridChooserWidget)
              this;
      return new ObjectCloner().cloneObject(thisAsWidget);
   }

   /**
    * Retrieves the dynamic class definition for this class.
    * @return The dynamic class definition for this object, as a
    * ButtonGridChooserWidgetClass.
    */
   @Override
   public ButtonGridChooserWidgetClass< ? extends ButtonGridChooserWidget > getDefinition() {
      return ButtonGridChooserWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public ButtonGroupChooserStyle
    getStyle() {
      assert checkIsObjectManagerThread();
      return mStyle;
   }

   @Override
   public OneToOneRelationship< ? extends ButtonGroupChooserStyle> getStyleRelationship() {
      assert checkIsObjectManagerThread();
      // Builds a new relationship object on each call rather than caching one.
      return new OneToOneRelationship< >(this, getDefinition().getStyleRelationshipDefinition());
   }

   @Override
   public void setStyle(IButtonGroupChooserStyle value) {
      assert checkIsObjectManagerThread();

      // Only ButtonGroupChooserStyle values or null are accepted; with assertions off, another
      // type fails in the cast below.
      assert ChooserWidgetsModule.check(value == null
              || value instanceof ButtonGroupChooserStyle);
      assert checkIsObjectManagerThread();
      //noinspection RedundantCast
      doSetStyle((ButtonGroupChooserStyle) value);
   }

   @SuppressWarnings({"RedundantCast", "ConstantConditions"})
   protected void doSetStyle(ButtonGroupChooserStyle value) {
      assert value == null || value instanceof ButtonGroupChooserStyle;
      assert checkIsObjectManagerThread();

      // Ownership comes from the relationship definition; the one built in
      // ButtonGridChooserWidgetClass is SHARED, so with it the parent-link steps below are
      // skipped.
      final boolean isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

      // Proceeds only on a real change: null to non-null, or a non-null style not equal to the new
      // value; setting an equal style does nothing and notifies no one.
      if (mStyle == null && value != null || mStyle != null &&
              !mStyle.equals(value)) {
         final ButtonGroupChooserStyle oldValue = mStyle;
         mStyle = value;

         if (value != null && isStrong) {
            value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
            descendantAdded(value);
         }
         // The hook runs after mStyle is updated, so it sees the new style, and before listeners
         // are told.
         styleChanged(oldValue);

         if (gStyleListenersMap != null) {
            final ValueChangedEventListenerList< ButtonGroupChooserStyle >
                    listeners = gStyleListenersMap.get((this));

            if (listeners != null) {
               final OneToOneRelationship<ButtonGroupChooserStyle> relationship =
                       new OneToOneRelationship< >(this, getDefinition().getStyleRelationshipDefinition());
               // Listeners get the new and old values in that order, with a fresh relationship
               // object naming this widget.
               listeners.fireValueChanged(relationship, value, oldValue);
            }
         }

         // The old style is detached last, so it keeps its parent while the hook and listeners
         // run.
         if (oldValue != null && isStrong) {
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   /**
    * Does nothing beyond the thread check; subclasses override it to react to a new style.
    */
   protected void styleChanged(final ButtonGroupChooserStyle oldValue) {
      assert checkIsObjectManagerThread();
   }

   @SuppressWarnings("RedundantCast")
   @Override
   public void addStyleListener(
    final EventListener< ? super ValueChangedEvent< IButtonGroupChooserStyle> > listener) {
      assert ChooserWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ChooserWidgetsModule.check(!hasBeenDisposed());

      // The map and this widget's list are each created on first use.
      if (gStyleListenersMap == null) {
         gStyleListenersMap =
                 new HashMap< ButtonGridChooserWidgetBase, ValueChangedEventListenerList< ButtonGroupChooserStyle > >();
      }
      ValueChangedEventListenerList< ButtonGroupChooserStyle > listeners =
              gStyleListenersMap.get(this);
      if (listeners == null) {
         listeners = new ValueChangedEventListenerList< ButtonGroupChooserStyle >();
         gStyleListenersMap.put(this, listeners);
      }
      //noinspection RedundantCast
      listeners.addListener((EventListener< ? super ValueChangedEvent< ButtonGroupChooserStyle> >)
              listener);
   }

   @SuppressWarnings("RedundantCast")
   @Override
   public void removeStyleListener(
    final EventListener< ? super ValueChangedEvent< IButtonGroupChooserStyle> > listener) {
      assert ChooserWidgetsModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Removing with no prior add trips this assertion; with assertions off the guard below makes
      // it a no-op.
      assert ChooserWidgetsModule.check(gStyleListenersMap != null);

      if (gStyleListenersMap != null) {
         final ValueChangedEventListenerList< ButtonGroupChooserStyle >
                 listeners = gStyleListenersMap.get((this));
         if (listeners != null) {
            //noinspection RedundantCast
            listeners.removeListener((EventListener< ? super ValueChangedEvent< ButtonGroupChooserStyle> >) listener);
            // An emptied list is dropped so the map no longer holds this widget as a key.
            if (listeners.getListenerCount() == 0) {
               gStyleListenersMap.remove(this);
            }
         }
      }
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
   }

   // Data.

   protected ButtonGroupChooserStyle mStyle;
}
