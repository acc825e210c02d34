/*
 * Holds the default tree style on top of the generic style list and reports changes to it.
 * initTreeStylesProperties sets the default once during setup without any notification. Later
 * changes go through setDefaultStyle and doSetDefaultStyle, which call the relationship hooks and
 * fire value-changed events. Listeners live in one static map shared by every instance, keyed by
 * the instance and created on the first registration. An entry leaves the map when its last
 * listener is removed or its owner is disposed.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.ITreeStyle;
import com.drarovan.widget.theme.iface.ITreeStylesBase;

import java.util.HashMap;
import java.util.List;

public abstract class TreeStylesBase extends Styles implements ITreeStylesBase
{

   // ---------------------------------------------------------------------------------------------
   // ------------------------------------ INITIALIZATION -----------------------------------------
   // ---------------------------------------------------------------------------------------------

   protected TreeStylesBase()
   {
   }


   /**
    * Setup-time assignment writes the field directly, so no relationship hook runs and no listener
    * is told.
    */
   protected final void initTreeStylesProperties(TreeStyle defaultStyle)
   {
      // check parameters
      assert WidgetThemeModule.check(defaultStyle != null);

      // initialize attributes
      mDefaultStyle = defaultStyle;
   }


   @Override
   public void dispose()
   {
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Removes this instance's listener list from the shared static map; otherwise the map would
      // keep holding the disposed object and its listeners.
      if (gDefaultStyleListenersMap != null)
      {
         gDefaultStyleListenersMap.remove(this);
      }

      super.dispose();
   }


   // ---------------------------------------------------------------------------------------------
   // ------------------------------------------ CLONE --------------------------------------------
   // ---------------------------------------------------------------------------------------------

   @Override
   public TreeStyles clone()
   {
      // The cast requires the runtime object to be a TreeStyles; any other object fails here with
      // a ClassCastException.
      return (new ObjectCloner().cloneObject((TreeStyles) this));
   }


   // ---------------------------------------------------------------------------------------------
   // ----------------------------------- CLASS DESCRIPTION ---------------------------------------
   // ---------------------------------------------------------------------------------------------

   @Override
   public TreeStylesClass<? extends TreeStyles> getDefinition()
   {
      // Every instance reports the single TreeStylesClass definition, and doSetDefaultStyle reads
      // the default-style relationship's ownership from it.
      return (TreeStylesClass.CLASS_DEFINITION);
   }


   // ---------------------------------------------------------------------------------------------
   // --------------------------------------- STYLES ----------------------------------------------
   // ---------------------------------------------------------------------------------------------

   @SuppressWarnings("unchecked")
   @Override
   public List<? extends TreeStyle> getStyles()
   {
      // Unchecked cast that assumes the inherited list holds only TreeStyle objects, as the styles
      // added by TreeStyles are.
      return ((List<? extends TreeStyle>) super.getStyles());
   }


   @Override
   public TreeStyle getStyleAt(int index)
   {
      return ((TreeStyle) super.getStyleAt(index));
   }


   // ---------------------------------------------------------------------------------------------
   // ----------------------------------------- DEFAULT -------------------------------------------
   // ---------------------------------------------------------------------------------------------

   @Override
   public TreeStyle getDefaultStyle()
   {
      assert checkIsObjectManagerThread();
      return (mDefaultStyle);
   }


   @SuppressWarnings({"unchecked", "rawtypes"})
   @Override
   public OneToOneRelationship<? extends TreeStyle> getDefaultStyleRelationship()
   {
      assert checkIsObjectManagerThread();
      // Builds a new wrapper on each call, pairing this object with the default-style relationship
      // definition.
      return (new OneToOneRelationship(this, getDefinition().getDefaultStyleRelationshipDefinition()));
   }


   @Override
   public void setDefaultStyle(ITreeStyle value)
   {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(value instanceof TreeStyle);
      assert checkIsObjectManagerThread();
      // The type check happens only in the assertion above; doSetDefaultStyle itself receives an
      // already cast TreeStyle.
      doSetDefaultStyle((TreeStyle) value);
   }


   @SuppressWarnings({"unchecked", "rawtypes"})
   protected void doSetDefaultStyle(TreeStyle value)
   {
      assert value != null;
      assert value instanceof TreeStyle;
      assert checkIsObjectManagerThread();

      // get some properties
      boolean _isStrong = (getDefinition().getDefaultStyleRelationshipDefinition().getOwnership() == Ownership.STRONG);

      // The value must be non-null because equals is called on it. Setting a value equal to the
      // current default does nothing at all: no hook runs and no event fires.
      if (!value.equals(mDefaultStyle))
      {
         // The about-to-change hook runs while the old default is still stored, before the field
         // is overwritten.
         aboutToChangeOneToOneRelationship(getDefinition().getDefaultStyleRelationshipDefinition(), this, value, false);

         // set value
         TreeStyle _oldValue = mDefaultStyle;
         mDefaultStyle = value;

         // update parent relationship
         if (value != null && _isStrong)
         {
            // In the TreeStylesClass definition the default-style ownership is SHARED. With that
            // definition, this parent linking and the release of the old value below are both
            // skipped; they apply only to a STRONG relationship.
            value.setParentRelationship(getDefinition().getDefaultStyleRelationshipDefinition(), this);
            descendantAdded(value);
         }

         // default value has changed
         defaultStyleChanged(_oldValue);

         // notify listeners
         if (gDefaultStyleListenersMap != null)
         {
            // Listeners receive the new value and then the old one, with a fresh relationship
            // wrapper as the source. An instance with no registered listener has no map entry, so
            // nothing fires.
            ValueChangedEventListenerList<TreeStyle> _listeners = gDefaultStyleListenersMap.get(this);
            if (_listeners != null)
            {
               OneToOneRelationship _relationship = new OneToOneRelationship(this, getDefinition().getDefaultStyleRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }

         // update parent relationship
         if (_oldValue != null && _isStrong)
         {
            // The old value is detached only after the listeners have run, so during notification
            // it still carries its parent link.
            _oldValue.setParentRelationship(null, null);
         }
      }
   }


   /**
    * This method is called from doSetDefaultStyle.
    * This method is empty by default.
    *
    * @param oldValue the old value.
    */
   protected void defaultStyleChanged(TreeStyle oldValue)
   {
      assert checkIsObjectManagerThread();
   }


   @Override
   public void addDefaultStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // The shared map is created lazily, on the first registration by any instance.
      if (gDefaultStyleListenersMap == null)
      {
         gDefaultStyleListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<TreeStyle> _listeners = gDefaultStyleListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gDefaultStyleListenersMap.put(this, _listeners);
      }
      // Raw cast: a listener typed for ITreeStyle events is stored in a list of TreeStyle events.
      _listeners.addListener((EventListener) listener);
   }


   @Override
   public void removeDefaultStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gDefaultStyleListenersMap != null);

      if (gDefaultStyleListenersMap != null)
      {
         ValueChangedEventListenerList<TreeStyle> _listeners = gDefaultStyleListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            // An emptied list is removed so the map only keeps instances that still have
            // listeners. The map object itself stays allocated even when empty.
            if (_listeners.getListenerCount() == 0)
            {
               gDefaultStyleListenersMap.remove(this);
            }
         }
      }
   }


   /**
    * Protected so that TreeStylesClass can assign it directly while initialising relationship
    * values, bypassing hooks and listeners.
    */
   protected TreeStyle mDefaultStyle;

   /**
    * Static and shared by all instances, with each entry keyed by the observed object. Entries
    * must go on dispose or when their last listener is removed, or the map keeps them alive.
    */
   private static HashMap<TreeStylesBase, ValueChangedEventListenerList<TreeStyle>> gDefaultStyleListenersMap;
}
