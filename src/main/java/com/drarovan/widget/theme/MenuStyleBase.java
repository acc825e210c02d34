package com.drarovan.widget.theme;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.theme.iface.IBorderStyle;
import com.drarovan.widget.theme.iface.IButtonStateStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IFontStyle;
import com.drarovan.widget.theme.iface.IMenuStyleBase;

/**
 * Base class for menu styles.
 *
 */
public abstract class MenuStyleBase extends com.drarovan.ramona.core.ModelObject implements IMenuStyleBase {
   protected MenuStyleBase() {
   }

   /**
    * Initializes all the properties in this class.
    */
   protected final void initMenuStyleProperties(
         ColorStyle backgroundColor,
         FontStyle fontStyle,
         BorderStyle border,
         ColorStyle separatorColor) {
      // The fields below are assigned directly, bypassing doSetXxx: no aboutToChange notification,
      // no parent relationship, no descendantAdded and no listeners fire. The method is final, so
      // subclasses cannot change this order or skip a field.
      assert WidgetThemeModule.check(backgroundColor != null);
      // Until this method or a setter runs, mBackgroundColor is null, and getBackgroundColor
      // returns null despite its postcondition.
      mBackgroundColor = backgroundColor;

      assert WidgetThemeModule.check(fontStyle != null);
      // Assigned without setParentRelationship, even when the font style relationship is STRONG.
      // Only doSetFontStyle links a value to this object.
      mFontStyle = fontStyle;

      assert WidgetThemeModule.check(border != null);
      // Stored as a plain reference. A later setBorder compares against this value with equals, so
      // an equal border passed afterwards changes nothing.
      mBorder = border;

      assert WidgetThemeModule.check(separatorColor != null);
      // Last of the four required references. After this call, all four getters satisfy their
      // non-null postconditions.
      mSeparatorColor = separatorColor;
   }

   /**
    * Creates all the children owned by this object and sets their parent
    * relationship to this. Specific subclasses can create additional children.
    */
   @Override
   protected void createChildren() {
      // Base-class children are created first. The two item styles come from the abstract
      // factories, so the concrete type is decided by the subclass, while the parent link is
      // always set here rather than in the factories.
      super.createChildren();
      mSelectedMenuItemStyle = createSelectedMenuItemStyle();
      // Both children exist before either parent relationship is set, so a factory must not rely
      // on the other style already being parented.
      mUnselectedMenuItemStyle = createUnselectedMenuItemStyle();

      // Set the parent relationship to the child objects
      mSelectedMenuItemStyle.setParentRelationship(getDefinition().getSelectedMenuItemStyleRelationshipDefinition(), this);
      // Without this link, the unselected style would not be owned by this object, and the
      // selected style would be handled differently from it.
      mUnselectedMenuItemStyle.setParentRelationship(getDefinition().getUnselectedMenuItemStyleRelationshipDefinition(), this);
   }

   /**
    * Creates a child in the role 'mSelectedMenuItemStyle'. 
    * Subclasses must implement this method.
    */
   abstract protected ButtonStateStyle createSelectedMenuItemStyle();

   /**
    * Creates a child in the role 'mUnselectedMenuItemStyle'. 
    * Subclasses must implement this method.
    */
   abstract protected ButtonStateStyle createUnselectedMenuItemStyle();

   @Override
   public void afterRead(com.drarovan.ramona.serial.ReadOptions options) throws java.io.IOException, com.drarovan.base.serial.SerializationException {
      // super.afterRead runs first, so any children that were present in the stream are already
      // assigned when the null checks below look at them.
      super.afterRead(options);
      // Create any child that wasn't serialized.
      if (mSelectedMenuItemStyle == null) {
         // Data read without this child leaves the field null. A fresh default is created and
         // parented so that getSelectedMenuItemStyle keeps its non-null postcondition. This path
         // neither fires listeners nor calls descendantAdded.
         mSelectedMenuItemStyle = createSelectedMenuItemStyle();
         mSelectedMenuItemStyle.setParentRelationship(getDefinition().getSelectedMenuItemStyleRelationshipDefinition(), this);
      }
      if (mUnselectedMenuItemStyle == null) {
         // Same recovery for the unselected style. The two checks are independent, so data holding
         // only one of the styles gets a default for the other.
         mUnselectedMenuItemStyle = createUnselectedMenuItemStyle();
         mUnselectedMenuItemStyle.setParentRelationship(getDefinition().getUnselectedMenuItemStyleRelationshipDefinition(), this);
      }
   }

   @Override
   public void dispose() {
      // dispose must run at most once per object.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // The listener maps are static and keyed by this object. A HashMap holds its keys strongly,
      // so without these removals a disposed style would stay reachable together with its
      // listeners. Each map is created lazily and may still be null.
      if (gBackgroundColorListenersMap != null) {
         gBackgroundColorListenersMap.remove(this);
      }
      if (gFontStyleListenersMap != null) {
         gFontStyleListenersMap.remove(this);
      }
      if (gBorderListenersMap != null) {
         gBorderListenersMap.remove(this);
      }
      if (gLeftMarginListenersMap != null) {
         gLeftMarginListenersMap.remove(this);
      }
      if (gRightMarginListenersMap != null) {
         gRightMarginListenersMap.remove(this);
      }
      if (gTopMarginListenersMap != null) {
         gTopMarginListenersMap.remove(this);
      }
      if (gBottomMarginListenersMap != null) {
         gBottomMarginListenersMap.remove(this);
      }
      if (gSeparatorColorListenersMap != null) {
         gSeparatorColorListenersMap.remove(this);
      }
      if (gSeparatorThicknessListenersMap != null) {
         gSeparatorThicknessListenersMap.remove(this);
      }
      if (gSeparatorHeightListenersMap != null) {
         gSeparatorHeightListenersMap.remove(this);
      }
      if (gItemHeightListenersMap != null) {
         gItemHeightListenersMap.remove(this);
      }
      // The removals below also cover the two child-style maps. This object's entry in every map
      // is dropped, whatever listeners are still registered.
      if (gSelectedMenuItemStyleListenersMap != null) {
         gSelectedMenuItemStyleListenersMap.remove(this);
      }
      if (gUnselectedMenuItemStyleListenersMap != null) {
         gUnselectedMenuItemStyleListenersMap.remove(this);
      }

      // The base class is disposed only after this object's entries are gone from all static maps.
      super.dispose();
   }

   @Override
   public MenuStyle clone() {
      // The cast throws ClassCastException if the runtime class is not a MenuStyle.
      return new com.drarovan.ramona.core.ObjectCloner().cloneObject((MenuStyle) this);
   }

   /**
    * Returns the class definition for this class.
    */
   @Override
   public MenuStyleClass< ? extends MenuStyle> getDefinition() {
      // Every instance, including instances of subclasses that do not override this method,
      // reports the same static class definition. All relationship and attribute definitions used
      // below come from it.
      return MenuStyleClass.CLASS_DEFINITION;
   }

   // ----------------------------------------------------------------------
   // Property "backgroundColor"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;

   /**
    * The value of the background color.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   protected ColorStyle mBackgroundColor;

   /**
    * Returns the value of the property called "backgroundColor".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   @Override
   public ColorStyle getBackgroundColor() {
      // Returns the stored reference. It is null only before initMenuStyleProperties or a setter
      // has run.
      assert checkIsObjectManagerThread();
      return mBackgroundColor;
   }

   @Override
   public OneToOneRelationship< ? extends ColorStyle> getBackgroundColorRelationship() {
      assert checkIsObjectManagerThread();
      // A new relationship wrapper is built on each call. It pairs this object with the
      // backgroundColor relationship definition.
      return new OneToOneRelationship<ColorStyle>(this, getDefinition().getBackgroundColorRelationshipDefinition());
   }

   /**
    * Sets the value of the property 'backgroundColor'.
    * 
    * @param val
    *           The new value of the property. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   @Override
   public void setBackgroundColor(IColorStyle val) {
      assert checkIsObjectManagerThread();
      // A value of another IColorStyle type fails here. With assertions off, it fails with a
      // ClassCastException at the cast below instead, while null passes the cast and fails in
      // doSetBackgroundColor.
      assert WidgetThemeModule.check(val instanceof ColorStyle);

      assert checkIsObjectManagerThread();
      doSetBackgroundColor((ColorStyle) val);
   }

   /**
    * Sets the value of the property 'backgroundColor' to 'val'.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   protected void doSetBackgroundColor(ColorStyle val) {
      // With assertions disabled, a null value throws NullPointerException at val.equals below,
      // before any notification or state change.
      assert val != null;
      assert val instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      // Calculate relationship ownership in the target object
      final boolean isStrong = (getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
      // Check if the new value is different from the current value
      if (!val.equals(mBackgroundColor)) {

         // Send the 'aboutToChange' notification.
         aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this, val, false);

         // Change the value of the associated field.
         final ColorStyle oldValue = mBackgroundColor;
         // aboutToChange has already been sent with the new value while the field still holds the
         // old one, so its receivers can compare the two. From here on, the getter returns the new
         // value.
         mBackgroundColor = val;

         // Only a STRONG relationship makes the new value a child of this object and reports it
         // through descendantAdded. Otherwise, the field simply refers to a color owned elsewhere.
         // val is never null here, because it was already dereferenced by equals.
         if ((val != null) && isStrong) {
            // Set the parent relationship (only for aggregation role)
            val.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);
            // Notify descendant Ramona listeners
            descendantAdded(val);
         }

         // Call the method to notify subclasses
         backgroundColorChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gBackgroundColorListenersMap != null) {
            // Only listeners registered on this exact instance are fired. The subclass hook has
            // already run by this point.
            final com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<ColorStyle> relationship = new OneToOneRelationship<ColorStyle>(this, getDefinition()
                     .getBackgroundColorRelationshipDefinition());
               // New value first, old value second. The relationship wrapper is built only when at
               // least one listener exists.
               listeners.fireValueChanged(relationship, val, oldValue);
            }
         }

         // Remove the parent relationship from the old value (only if the
         // relationship role is aggregation)
         if ((oldValue != null) && isStrong) {
            // The old value is detached after the listeners fire, so they still see it attached.
            // When ownership is not STRONG the old value's parent is never touched, because this
            // object never set it.
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   /**
    * This method is called each time the property 'backgroundColor' is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mBackgroundColor.
    */
   protected void backgroundColorChanged(final ColorStyle oldValue) {
      // The default hook only checks the thread. An override runs after the field and parent link
      // are updated, and before any registered listener.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "backgroundColor" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addBackgroundColorListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
      // Precondition: listener is not null.
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // dispose has already removed this object's entries. Adding after disposal would put a fresh
      // entry back into the static map.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gBackgroundColorListenersMap == null) {
         // The map is shared by all instances and is created on the first add to any of them. It
         // has no locking of its own, so every access depends on callers staying on the
         // object-manager thread.
         gBackgroundColorListenersMap = new java.util.HashMap<>();
      }
      // There is one list per instance. A second add on the same object reuses it.
      com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         // Stored under this object as key, so the map's use of equals and hashCode on
         // MenuStyleBase decides which instance the list belongs to.
         gBackgroundColorListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addBackgroundColorListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeBackgroundColorListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Removing before any instance has ever added a listener trips this check. With assertions
      // off, the call is a no-op.
      assert WidgetThemeModule.check(gBackgroundColorListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gBackgroundColorListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> listeners = gBackgroundColorListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // The entry is dropped when its last listener goes, so the map never keeps empty
               // lists. The map itself stays allocated, and a later add creates a new list.
               gBackgroundColorListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "fontStyle"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<FontStyle>> gFontStyleListenersMap;

   /**
    * Holds some font settings.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   protected FontStyle mFontStyle;

   /**
    * Returns the value of the property called "fontStyle".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   @Override
   public FontStyle getFontStyle() {
      assert checkIsObjectManagerThread();
      // Holds whatever initMenuStyleProperties or the last accepted setFontStyle stored.
      return mFontStyle;
   }

   @Override
   public OneToOneRelationship< ? extends FontStyle> getFontStyleRelationship() {
      assert checkIsObjectManagerThread();
      // A new wrapper is built on every call, pairing this object with the fontStyle relationship
      // definition.
      return new OneToOneRelationship<FontStyle>(this, getDefinition().getFontStyleRelationshipDefinition());
   }

   /**
    * Sets the value of the property 'fontStyle'.
    * 
    * @param val
    *           The new value of the property. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   @Override
   public void setFontStyle(IFontStyle val) {
      assert checkIsObjectManagerThread();
      // Rejects other IFontStyle implementations. With assertions off, the cast below rejects them
      // with ClassCastException, and null reaches doSetFontStyle.
      assert WidgetThemeModule.check(val instanceof FontStyle);

      assert checkIsObjectManagerThread();
      doSetFontStyle((FontStyle) val);
   }

   /**
    * Sets the value of the property 'fontStyle' to 'val'.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   protected void doSetFontStyle(FontStyle val) {
      // Precondition: val is not null. With assertions off, a null value fails at val.equals with
      // NullPointerException, before anything changes.
      assert val != null;
      assert val instanceof FontStyle;
      assert checkIsObjectManagerThread();
      // Calculate relationship ownership in the target object
      final boolean isStrong = (getDefinition().getFontStyleRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
      // Check if the new value is different from the current value
      if (!val.equals(mFontStyle)) {

         // Send the 'aboutToChange' notification.
         aboutToChangeOneToOneRelationship(getDefinition().getFontStyleRelationshipDefinition(), this, val, false);

         // Change the value of the associated field.
         final FontStyle oldValue = mFontStyle;
         // The aboutToChange notification above is sent while mFontStyle still holds the old
         // value. Subscribers can therefore see both the current value and the incoming one.
         mFontStyle = val;

         // Only a STRONG font style relationship reparents the new value and reports it with
         // descendantAdded.
         if ((val != null) && isStrong) {
            // Set the parent relationship (only for aggregation role)
            val.setParentRelationship(getDefinition().getFontStyleRelationshipDefinition(), this);
            // Notify descendant Ramona listeners
            descendantAdded(val);
         }

         // Call the method to notify subclasses
         fontStyleChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gFontStyleListenersMap != null) {
            // Lookup is per instance, and a missing entry means nobody listens. fontStyleChanged
            // has run before this lookup.
            final com.drarovan.base.values.ValueChangedEventListenerList<FontStyle> listeners = gFontStyleListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<FontStyle> relationship = new OneToOneRelationship<FontStyle>(this, getDefinition()
                     .getFontStyleRelationshipDefinition());
               // fontStyleChanged has already run, so subclass reactions come before those of
               // external listeners.
               listeners.fireValueChanged(relationship, val, oldValue);
            }
         }

         // Remove the parent relationship from the old value (only if the
         // relationship role is aggregation)
         if ((oldValue != null) && isStrong) {
            // The old font style keeps its parent until the hook and listeners are done with it.
            // It is cleared only for a STRONG relationship, the same condition under which the new
            // value was parented.
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   /**
    * This method is called each time the property 'fontStyle' is changed. This
    * method can be overridden by subclasses to perform additional operations
    * that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mFontStyle.
    */
   protected void fontStyleChanged(final FontStyle oldValue) {
      // Called with the previous font style after the field has changed, and before listeners
      // fire.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property "fontStyle"
    * changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addFontStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Prevents putting a new entry back into the static map after dispose has cleared this
      // object from it.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gFontStyleListenersMap == null) {
         // Created lazily on the first add to any menu style. Instances that never get a listener
         // never touch this map.
         gFontStyleListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<FontStyle> listeners = gFontStyleListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gFontStyleListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   /**
    * Removes a listener that was added with the method "addFontStyleListener".
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeFontStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gFontStyleListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gFontStyleListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<FontStyle> listeners = gFontStyleListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // Drops this object's entry once it has no listeners left, so the map holds no
               // empty lists.
               gFontStyleListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "border"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle>> gBorderListenersMap;

   /**
    * The value of the border.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   protected BorderStyle mBorder;

   /**
    * Returns the value of the property called "border".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   @Override
   public BorderStyle getBorder() {
      assert checkIsObjectManagerThread();
      // Returns the stored border. It is null only before initMenuStyleProperties has run.
      return mBorder;
   }

   @Override
   public OneToOneRelationship< ? extends BorderStyle> getBorderRelationship() {
      assert checkIsObjectManagerThread();
      // Returns a new wrapper on each call, built from this object and the border relationship
      // definition.
      return new OneToOneRelationship<BorderStyle>(this, getDefinition().getBorderRelationshipDefinition());
   }

   /**
    * Sets the value of the property 'border'.
    * 
    * @param val
    *           The new value of the property. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   @Override
   public void setBorder(IBorderStyle val) {
      assert checkIsObjectManagerThread();
      // Another IBorderStyle type fails here. With assertions disabled, it fails later with
      // ClassCastException at the cast.
      assert WidgetThemeModule.check(val instanceof BorderStyle);

      assert checkIsObjectManagerThread();
      doSetBorder((BorderStyle) val);
   }

   /**
    * Sets the value of the property 'border' to 'val'.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   protected void doSetBorder(BorderStyle val) {
      // A null border would fail at val.equals with NullPointerException, before any notification.
      assert val != null;
      assert val instanceof BorderStyle;
      assert checkIsObjectManagerThread();
      // Calculate relationship ownership in the target object
      final boolean isStrong = (getDefinition().getBorderRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
      // Check if the new value is different from the current value
      if (!val.equals(mBorder)) {

         // Send the 'aboutToChange' notification.
         aboutToChangeOneToOneRelationship(getDefinition().getBorderRelationshipDefinition(), this, val, false);

         // Change the value of the associated field.
         final BorderStyle oldValue = mBorder;
         // aboutToChange went out while mBorder still held the old value. The hook, the listeners
         // and the detach step below all read oldValue from the local copy.
         mBorder = val;

         // STRONG ownership makes this object the parent of the new border. Any other ownership
         // leaves the border's parent unchanged.
         if ((val != null) && isStrong) {
            // Set the parent relationship (only for aggregation role)
            val.setParentRelationship(getDefinition().getBorderRelationshipDefinition(), this);
            // Notify descendant Ramona listeners
            descendantAdded(val);
         }

         // Call the method to notify subclasses
         borderChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gBorderListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<BorderStyle> relationship = new OneToOneRelationship<BorderStyle>(this, getDefinition().getBorderRelationshipDefinition());
               // Listeners receive the relationship, the new border and the old border, in that
               // order.
               listeners.fireValueChanged(relationship, val, oldValue);
            }
         }

         // Remove the parent relationship from the old value (only if the
         // relationship role is aggregation)
         if ((oldValue != null) && isStrong) {
            // Runs after notification so the listeners receive an old value that is still parented
            // here. Without a STRONG ownership, the old border keeps whatever parent it had.
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   /**
    * This method is called each time the property 'border' is changed. This
    * method can be overridden by subclasses to perform additional operations
    * that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mBorder.
    */
   protected void borderChanged(final BorderStyle oldValue) {
      // Default hook: it only asserts the thread. Overrides see mBorder already set to the new
      // value.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property "border"
    * changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addBorderListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IBorderStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // An add after dispose would leave an entry in the static map that no later dispose removes.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gBorderListenersMap == null) {
         // This is a static map shared by all instances. Access is not synchronised and depends on
         // the object-manager thread.
         gBorderListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gBorderListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   /**
    * Removes a listener that was added with the method "addBorderListener".
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeBorderListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IBorderStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Trips only when no border listener was ever added to any instance. With assertions off,
      // removal then does nothing.
      assert WidgetThemeModule.check(gBorderListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gBorderListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<BorderStyle> listeners = gBorderListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // When its last listener is removed, this object's entry is dropped, and the next
               // add creates a new list.
               gBorderListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "leftMargin"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gLeftMarginListenersMap;

   @Override
   public com.drarovan.ramona.core.Int32Attribute getLeftMarginAttribute() {
      assert checkIsObjectManagerThread();
      // A new attribute wrapper is built on each call. doSetLeftMargin builds one only when
      // listeners are registered.
      return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getLeftMarginAttributeDefinition());
   }

   /**
    * The left margin.
    * Valid values are from MIN_VALUE to MAX_VALUE.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected int mLeftMargin = 5;

   /**
    * Returns the value of the property called "leftMargin".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public int getLeftMargin() {
      assert checkIsObjectManagerThread();
      // The default is 5 until a setter changes it.
      return mLeftMargin;
   }

   /**
    * Sets the value of the property 'leftMargin'.
    * 
    * @param value
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public void setLeftMargin(int value) {
      assert checkIsObjectManagerThread();
      // Adjust the value to its legal range
      int newValue = Math.max(value, Integer.MIN_VALUE);
      // Every int already lies between Integer.MIN_VALUE and Integer.MAX_VALUE, so this clamp
      // passes any value through unchanged. For example, -3 stays -3 and 2147483647 stays
      // 2147483647, so a negative margin is stored as given.
      newValue = Math.min(newValue, Integer.MAX_VALUE);
      doSetLeftMargin(newValue);
   }

   /**
    * Changes the value of the property 'leftMargin'.
    * If the new value is different than the current value, this method notifies
    * all the listeners of this value change event.
    * 
    * @param newValue
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected void doSetLeftMargin(final int newValue) {
      assert WidgetThemeModule.check(newValue >= Integer.MIN_VALUE);
      // These bounds hold for every int, so neither check can fail. The only real filter in this
      // method is the equality test below.
      assert WidgetThemeModule.check(newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Check if the new value is different from the current value.
      if (newValue != mLeftMargin) {
         // Send the 'aboutToChange' notification.
         aboutToChangeAttributeValue(getDefinition().getLeftMarginAttributeDefinition(), this, newValue);

         // Change the value of the associated field.
         final int oldValue = mLeftMargin;
         // aboutToChangeAttributeValue has already been sent while the field still held oldValue.
         // For example, changing 5 to 8 announces 8 while getLeftMargin still returns 5.
         mLeftMargin = newValue;

         // Call the method to notify subclasses
         leftMarginChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gLeftMarginListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gLeftMarginListenersMap.get(this);
            if (listeners != null) {
               // The attribute wrapper is created only when this instance has listeners.
               // leftMarginChanged has already run.
               final com.drarovan.ramona.core.Int32Attribute attribute = getLeftMarginAttribute();
               // New value first, then the old value. For example, after setLeftMargin(8) on a
               // fresh object, listeners get 8 and 5.
               listeners.fireValueChanged(attribute, newValue, oldValue);
            }
         }
      }
   }

   /**
    * This method is called each time the property 'leftMargin' is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mLeftMargin.
    */
   protected void leftMarginChanged(final int oldValue) {
      // Runs after mLeftMargin holds the new value, and before any registered listener.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "leftMargin" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addLeftMarginListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // An add after dispose would put a new entry back into the static map.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gLeftMarginListenersMap == null) {
         // Shared by all instances and created on first use. It has no locking of its own.
         gLeftMarginListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gLeftMarginListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gLeftMarginListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener(listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addLeftMarginListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeLeftMarginListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      // Precondition: listener is not null. Removing a listener that is not in the list leaves the
      // count unchanged.
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gLeftMarginListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gLeftMarginListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gLeftMarginListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener(listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // Entries are dropped as soon as their list is empty, so a later add starts a new
               // list.
               gLeftMarginListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "rightMargin"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gRightMarginListenersMap;

   @Override
   public com.drarovan.ramona.core.Int32Attribute getRightMarginAttribute() {
      assert checkIsObjectManagerThread();
      // Builds a new wrapper on each call, for the rightMargin attribute definition.
      return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getRightMarginAttributeDefinition());
   }

   /**
    * The right margin.
    * Valid values are from MIN_VALUE to MAX_VALUE.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected int mRightMargin = 7;

   /**
    * Returns the value of the property called "rightMargin".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public int getRightMargin() {
      assert checkIsObjectManagerThread();
      // The default is 7, so left and right margins differ until they are set explicitly.
      return mRightMargin;
   }

   /**
    * Sets the value of the property 'rightMargin'.
    * 
    * @param value
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public void setRightMargin(int value) {
      assert checkIsObjectManagerThread();
      // Adjust the value to its legal range
      int newValue = Math.max(value, Integer.MIN_VALUE);
      // As with the left margin, the clamp spans the whole int range, so setRightMargin(-10)
      // stores -10.
      newValue = Math.min(newValue, Integer.MAX_VALUE);
      doSetRightMargin(newValue);
   }

   /**
    * Changes the value of the property 'rightMargin'.
    * If the new value is different than the current value, this method notifies
    * all the listeners of this value change event.
    * 
    * @param newValue
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected void doSetRightMargin(final int newValue) {
      assert WidgetThemeModule.check(newValue >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Check if the new value is different from the current value.
      if (newValue != mRightMargin) {
         // Send the 'aboutToChange' notification.
         aboutToChangeAttributeValue(getDefinition().getRightMarginAttributeDefinition(), this, newValue);

         // Change the value of the associated field.
         final int oldValue = mRightMargin;
         // The announcement above is sent while mRightMargin still holds oldValue. For example,
         // with the default 7 and setRightMargin(3), the announcement carries 3 while the getter
         // still returns 7.
         mRightMargin = newValue;

         // Call the method to notify subclasses
         rightMarginChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gRightMarginListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gRightMarginListenersMap.get(this);
            if (listeners != null) {
               // Built only when listeners are registered for this instance.
               final com.drarovan.ramona.core.Int32Attribute attribute = getRightMarginAttribute();
               // New value, then old value. For example, 3 and 7 in the case above.
               listeners.fireValueChanged(attribute, newValue, oldValue);
            }
         }
      }
   }

   /**
    * This method is called each time the property 'rightMargin' is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mRightMargin.
    */
   protected void rightMarginChanged(final int oldValue) {
      // Default hook. It runs with mRightMargin already updated.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "rightMargin" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addRightMarginListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Entries added after dispose would outlive this object in the static map.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gRightMarginListenersMap == null) {
         // Created on the first add to any instance, and shared afterwards.
         gRightMarginListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gRightMarginListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gRightMarginListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener(listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addRightMarginListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeRightMarginListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gRightMarginListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gRightMarginListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gRightMarginListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener(listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // The list is removed once its last listener is gone. The map itself is kept.
               gRightMarginListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "topMargin"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gTopMarginListenersMap;

   @Override
   public com.drarovan.ramona.core.Int32Attribute getTopMarginAttribute() {
      assert checkIsObjectManagerThread();
      // A new wrapper for the topMargin attribute definition on every call.
      return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getTopMarginAttributeDefinition());
   }

   /**
    * The top margin.
    * Valid values are from MIN_VALUE to MAX_VALUE.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected int mTopMargin = 5;

   /**
    * Returns the value of the property called "topMargin".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public int getTopMargin() {
      assert checkIsObjectManagerThread();
      // The default is 5, the same as the left margin.
      return mTopMargin;
   }

   /**
    * Sets the value of the property 'topMargin'.
    * 
    * @param value
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public void setTopMargin(int value) {
      assert checkIsObjectManagerThread();
      // Adjust the value to its legal range
      int newValue = Math.max(value, Integer.MIN_VALUE);
      // The range is the full int range, so any top margin, including 0 or a negative value,
      // reaches doSetTopMargin unchanged.
      newValue = Math.min(newValue, Integer.MAX_VALUE);
      doSetTopMargin(newValue);
   }

   /**
    * Changes the value of the property 'topMargin'.
    * If the new value is different than the current value, this method notifies
    * all the listeners of this value change event.
    * 
    * @param newValue
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected void doSetTopMargin(final int newValue) {
      assert WidgetThemeModule.check(newValue >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Check if the new value is different from the current value.
      if (newValue != mTopMargin) {
         // Send the 'aboutToChange' notification.
         aboutToChangeAttributeValue(getDefinition().getTopMarginAttributeDefinition(), this, newValue);

         // Change the value of the associated field.
         final int oldValue = mTopMargin;
         // Listeners of aboutToChangeAttributeValue have already seen the incoming value. The
         // field changes only now.
         mTopMargin = newValue;

         // Call the method to notify subclasses
         topMarginChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gTopMarginListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gTopMarginListenersMap.get(this);
            if (listeners != null) {
               // Only built when this instance has topMargin listeners.
               final com.drarovan.ramona.core.Int32Attribute attribute = getTopMarginAttribute();
               // Fires after topMarginChanged, with the new value and then the old value.
               listeners.fireValueChanged(attribute, newValue, oldValue);
            }
         }
      }
   }

   /**
    * This method is called each time the property 'topMargin' is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mTopMargin.
    */
   protected void topMarginChanged(final int oldValue) {
      // Default hook. It only checks the thread.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property "topMargin"
    * changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addTopMarginListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Guards against putting an entry back into the static map after dispose.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gTopMarginListenersMap == null) {
         // Lazily created and shared by every instance. Access is not synchronised.
         gTopMarginListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gTopMarginListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gTopMarginListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener(listener);
   }

   /**
    * Removes a listener that was added with the method "addTopMarginListener".
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeTopMarginListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gTopMarginListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gTopMarginListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gTopMarginListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener(listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // Drops the empty list so that the map holds only instances that have listeners.
               gTopMarginListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "bottomMargin"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gBottomMarginListenersMap;

   @Override
   public com.drarovan.ramona.core.Int32Attribute getBottomMarginAttribute() {
      assert checkIsObjectManagerThread();
      // Builds a new wrapper for the bottomMargin attribute on each call.
      return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getBottomMarginAttributeDefinition());
   }

   /**
    * The bottom margin.
    * Valid values are from MIN_VALUE to MAX_VALUE.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected int mBottomMargin = 7;

   /**
    * Returns the value of the property called "bottomMargin".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public int getBottomMargin() {
      assert checkIsObjectManagerThread();
      // The default is 7, the same as the right margin.
      return mBottomMargin;
   }

   /**
    * Sets the value of the property 'bottomMargin'.
    * 
    * @param value
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public void setBottomMargin(int value) {
      assert checkIsObjectManagerThread();
      // Adjust the value to its legal range
      int newValue = Math.max(value, Integer.MIN_VALUE);
      // No int falls outside these bounds, so the bottom margin is never altered before being
      // stored.
      newValue = Math.min(newValue, Integer.MAX_VALUE);
      doSetBottomMargin(newValue);
   }

   /**
    * Changes the value of the property 'bottomMargin'.
    * If the new value is different than the current value, this method notifies
    * all the listeners of this value change event.
    * 
    * @param newValue
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected void doSetBottomMargin(final int newValue) {
      assert WidgetThemeModule.check(newValue >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Check if the new value is different from the current value.
      if (newValue != mBottomMargin) {
         // Send the 'aboutToChange' notification.
         aboutToChangeAttributeValue(getDefinition().getBottomMarginAttributeDefinition(), this, newValue);

         // Change the value of the associated field.
         final int oldValue = mBottomMargin;
         // The announcement above carries the new value while mBottomMargin still holds oldValue.
         mBottomMargin = newValue;

         // Call the method to notify subclasses
         bottomMarginChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gBottomMarginListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gBottomMarginListenersMap.get(this);
            if (listeners != null) {
               // Created only when this instance has bottomMargin listeners.
               final com.drarovan.ramona.core.Int32Attribute attribute = getBottomMarginAttribute();
               // Sends the new value and then the old value, after bottomMarginChanged.
               listeners.fireValueChanged(attribute, newValue, oldValue);
            }
         }
      }
   }

   /**
    * This method is called each time the property 'bottomMargin' is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mBottomMargin.
    */
   protected void bottomMarginChanged(final int oldValue) {
      // Default hook. Overrides run before any listener.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "bottomMargin" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addBottomMarginListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Adding after dispose would create a map entry that dispose has already passed over.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gBottomMarginListenersMap == null) {
         // Created on first use and shared by all instances.
         gBottomMarginListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gBottomMarginListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gBottomMarginListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener(listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addBottomMarginListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeBottomMarginListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gBottomMarginListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gBottomMarginListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gBottomMarginListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener(listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // The entry is removed as soon as its list is empty.
               gBottomMarginListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "separatorColor"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle>> gSeparatorColorListenersMap;

   /**
    * The color of the separator.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   protected ColorStyle mSeparatorColor;

   /**
    * Returns the value of the property called "separatorColor".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   @Override
   public ColorStyle getSeparatorColor() {
      assert checkIsObjectManagerThread();
      // Holds the separator color from initMenuStyleProperties or the last accepted setter call.
      return mSeparatorColor;
   }

   @Override
   public OneToOneRelationship< ? extends ColorStyle> getSeparatorColorRelationship() {
      assert checkIsObjectManagerThread();
      // A new wrapper is built on each call for the separatorColor relationship definition.
      return new OneToOneRelationship<ColorStyle>(this, getDefinition().getSeparatorColorRelationshipDefinition());
   }

   /**
    * Sets the value of the property 'separatorColor'.
    * 
    * @param val
    *           The new value of the property. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   @Override
   public void setSeparatorColor(IColorStyle val) {
      assert checkIsObjectManagerThread();
      // Rejects other IColorStyle implementations. With assertions off, the cast below throws
      // ClassCastException for them, and null passes it.
      assert WidgetThemeModule.check(val instanceof ColorStyle);

      assert checkIsObjectManagerThread();
      doSetSeparatorColor((ColorStyle) val);
   }

   /**
    * Sets the value of the property 'separatorColor' to 'val'.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   protected void doSetSeparatorColor(ColorStyle val) {
      // With assertions off, null fails at val.equals with NullPointerException, before any change
      // is made.
      assert val != null;
      assert val instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      // Calculate relationship ownership in the target object
      final boolean isStrong = (getDefinition().getSeparatorColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG);
      // Check if the new value is different from the current value
      if (!val.equals(mSeparatorColor)) {

         // Send the 'aboutToChange' notification.
         aboutToChangeOneToOneRelationship(getDefinition().getSeparatorColorRelationshipDefinition(), this, val, false);

         // Change the value of the associated field.
         final ColorStyle oldValue = mSeparatorColor;
         // The aboutToChange notification above is sent before this assignment, while the old
         // color is still in place.
         mSeparatorColor = val;

         // Reparenting and descendantAdded happen only when the separatorColor relationship is
         // STRONG.
         if ((val != null) && isStrong) {
            // Set the parent relationship (only for aggregation role)
            val.setParentRelationship(getDefinition().getSeparatorColorRelationshipDefinition(), this);
            // Notify descendant Ramona listeners
            descendantAdded(val);
         }

         // Call the method to notify subclasses
         separatorColorChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gSeparatorColorListenersMap != null) {
            // Listeners are looked up per instance, after separatorColorChanged has run.
            final com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> listeners = gSeparatorColorListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<ColorStyle> relationship = new OneToOneRelationship<ColorStyle>(this, getDefinition()
                     .getSeparatorColorRelationshipDefinition());
               // New color first, old color second.
               listeners.fireValueChanged(relationship, val, oldValue);
            }
         }

         // Remove the parent relationship from the old value (only if the
         // relationship role is aggregation)
         if ((oldValue != null) && isStrong) {
            // Detaches the previous separator color after listeners have seen it. This happens
            // only when ownership is STRONG, which matches the condition under which it was
            // parented.
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   /**
    * This method is called each time the property 'separatorColor' is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mSeparatorColor.
    */
   protected void separatorColorChanged(final ColorStyle oldValue) {
      // Default hook. It runs after the field and parent link are updated.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "separatorColor" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addSeparatorColorListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // An add after dispose would leave an entry that nothing removes.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gSeparatorColorListenersMap == null) {
         // Created lazily. It is shared with every other menu style and has no locking.
         gSeparatorColorListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> listeners = gSeparatorColorListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gSeparatorColorListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addSeparatorColorListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeSeparatorColorListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IColorStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gSeparatorColorListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gSeparatorColorListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<ColorStyle> listeners = gSeparatorColorListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // Drops the list once it is empty, so the next add starts a new one.
               gSeparatorColorListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "separatorThickness"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gSeparatorThicknessListenersMap;

   @Override
   public com.drarovan.ramona.core.Int32Attribute getSeparatorThicknessAttribute() {
      assert checkIsObjectManagerThread();
      // Returns a new attribute wrapper on each call.
      return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getSeparatorThicknessAttributeDefinition());
   }

   /**
    * The thickness of the separator.
    * Valid values are from MIN_VALUE to MAX_VALUE.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected int mSeparatorThickness = 1;

   /**
    * Returns the value of the property called "separatorThickness".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public int getSeparatorThickness() {
      assert checkIsObjectManagerThread();
      // The default is 1.
      return mSeparatorThickness;
   }

   /**
    * Sets the value of the property 'separatorThickness'.
    * 
    * @param value
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public void setSeparatorThickness(int value) {
      assert checkIsObjectManagerThread();
      // Adjust the value to its legal range
      int newValue = Math.max(value, Integer.MIN_VALUE);
      // The full int range means a thickness of 0 or a negative thickness is stored as given. For
      // example, setSeparatorThickness(0) changes the default 1 to 0.
      newValue = Math.min(newValue, Integer.MAX_VALUE);
      doSetSeparatorThickness(newValue);
   }

   /**
    * Changes the value of the property 'separatorThickness'.
    * If the new value is different than the current value, this method notifies
    * all the listeners of this value change event.
    * 
    * @param newValue
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected void doSetSeparatorThickness(final int newValue) {
      assert WidgetThemeModule.check(newValue >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Check if the new value is different from the current value.
      if (newValue != mSeparatorThickness) {
         // Send the 'aboutToChange' notification.
         aboutToChangeAttributeValue(getDefinition().getSeparatorThicknessAttributeDefinition(), this, newValue);

         // Change the value of the associated field.
         final int oldValue = mSeparatorThickness;
         // aboutToChangeAttributeValue has already carried the new value. For example, moving from
         // 1 to 2 announces 2 while the getter still returns 1.
         mSeparatorThickness = newValue;

         // Call the method to notify subclasses
         separatorThicknessChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gSeparatorThicknessListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gSeparatorThicknessListenersMap.get(this);
            if (listeners != null) {
               // Created only when this instance has separatorThickness listeners.
               final com.drarovan.ramona.core.Int32Attribute attribute = getSeparatorThicknessAttribute();
               // New value then old value, for example 2 and 1.
               listeners.fireValueChanged(attribute, newValue, oldValue);
            }
         }
      }
   }

   /**
    * This method is called each time the property 'separatorThickness' is
    * changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mSeparatorThickness.
    */
   protected void separatorThicknessChanged(final int oldValue) {
      // Default hook. It only checks the thread.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "separatorThickness" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addSeparatorThicknessListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Adding after dispose would put a new entry back into the static map.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gSeparatorThicknessListenersMap == null) {
         // Shared by all instances and created on first use.
         gSeparatorThicknessListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gSeparatorThicknessListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gSeparatorThicknessListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener(listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addSeparatorThicknessListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeSeparatorThicknessListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gSeparatorThicknessListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gSeparatorThicknessListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gSeparatorThicknessListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener(listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // Removes the empty list from the static map.
               gSeparatorThicknessListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "separatorHeight"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gSeparatorHeightListenersMap;

   @Override
   public com.drarovan.ramona.core.Int32Attribute getSeparatorHeightAttribute() {
      assert checkIsObjectManagerThread();
      // Returns a new attribute wrapper on each call.
      return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getSeparatorHeightAttributeDefinition());
   }

   /**
    * The height of the separator.
    * Valid values are from MIN_VALUE to MAX_VALUE.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected int mSeparatorHeight = 9;

   /**
    * Returns the value of the property called "separatorHeight".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public int getSeparatorHeight() {
      assert checkIsObjectManagerThread();
      // The default is 9.
      return mSeparatorHeight;
   }

   /**
    * Sets the value of the property 'separatorHeight'.
    * 
    * @param value
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public void setSeparatorHeight(int value) {
      assert checkIsObjectManagerThread();
      // Adjust the value to its legal range
      int newValue = Math.max(value, Integer.MIN_VALUE);
      // A separator height of any int passes through unchanged. For example, setSeparatorHeight(9)
      // on a fresh object does nothing, because 9 is already the default.
      newValue = Math.min(newValue, Integer.MAX_VALUE);
      doSetSeparatorHeight(newValue);
   }

   /**
    * Changes the value of the property 'separatorHeight'.
    * If the new value is different than the current value, this method notifies
    * all the listeners of this value change event.
    * 
    * @param newValue
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected void doSetSeparatorHeight(final int newValue) {
      assert WidgetThemeModule.check(newValue >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Check if the new value is different from the current value.
      if (newValue != mSeparatorHeight) {
         // Send the 'aboutToChange' notification.
         aboutToChangeAttributeValue(getDefinition().getSeparatorHeightAttributeDefinition(), this, newValue);

         // Change the value of the associated field.
         final int oldValue = mSeparatorHeight;
         // The old value is still visible to aboutToChange receivers up to this assignment.
         mSeparatorHeight = newValue;

         // Call the method to notify subclasses
         separatorHeightChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gSeparatorHeightListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gSeparatorHeightListenersMap.get(this);
            if (listeners != null) {
               // Built only when listeners exist for this instance.
               final com.drarovan.ramona.core.Int32Attribute attribute = getSeparatorHeightAttribute();
               // Fires after separatorHeightChanged, with the new value and then the old value.
               listeners.fireValueChanged(attribute, newValue, oldValue);
            }
         }
      }
   }

   /**
    * This method is called each time the property 'separatorHeight' is
    * changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mSeparatorHeight.
    */
   protected void separatorHeightChanged(final int oldValue) {
      // Default hook. mSeparatorHeight already holds the new value.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "separatorHeight" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addSeparatorHeightListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Guards against re-creating an entry after dispose.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gSeparatorHeightListenersMap == null) {
         // Lazily created and shared across instances. Access is not synchronised.
         gSeparatorHeightListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gSeparatorHeightListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gSeparatorHeightListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener(listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addSeparatorHeightListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeSeparatorHeightListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gSeparatorHeightListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gSeparatorHeightListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gSeparatorHeightListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener(listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // Drops the list once its last listener is gone.
               gSeparatorHeightListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "itemHeight"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gItemHeightListenersMap;

   @Override
   public com.drarovan.ramona.core.Int32Attribute getItemHeightAttribute() {
      assert checkIsObjectManagerThread();
      // Returns a new attribute wrapper on each call.
      return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getItemHeightAttributeDefinition());
   }

   /**
    * The height of the items.
    * Valid values are from MIN_VALUE to MAX_VALUE.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected int mItemHeight = 17;

   /**
    * Returns the value of the property called "itemHeight".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public int getItemHeight() {
      assert checkIsObjectManagerThread();
      // The default is 17.
      return mItemHeight;
   }

   /**
    * Sets the value of the property 'itemHeight'.
    * 
    * @param value
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   @Override
   public void setItemHeight(int value) {
      assert checkIsObjectManagerThread();
      // Adjust the value to its legal range
      int newValue = Math.max(value, Integer.MIN_VALUE);
      // Any int is passed on unchanged. For example, setItemHeight(17) on a fresh object fires
      // nothing, because 17 is the default.
      newValue = Math.min(newValue, Integer.MAX_VALUE);
      doSetItemHeight(newValue);
   }

   /**
    * Changes the value of the property 'itemHeight'.
    * If the new value is different than the current value, this method notifies
    * all the listeners of this value change event.
    * 
    * @param newValue
    *           The new value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val >= MIN_VALUE && val <= MAX_VALUE
    */
   protected void doSetItemHeight(final int newValue) {
      assert WidgetThemeModule.check(newValue >= Integer.MIN_VALUE);
      assert WidgetThemeModule.check(newValue <= Integer.MAX_VALUE);
      assert checkIsObjectManagerThread();
      // Check if the new value is different from the current value.
      if (newValue != mItemHeight) {
         // Send the 'aboutToChange' notification.
         aboutToChangeAttributeValue(getDefinition().getItemHeightAttributeDefinition(), this, newValue);

         // Change the value of the associated field.
         final int oldValue = mItemHeight;
         // Changing 17 to 20 announces 20 before this line, while getItemHeight still returns 17.
         mItemHeight = newValue;

         // Call the method to notify subclasses
         itemHeightChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gItemHeightListenersMap != null) {
            final com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gItemHeightListenersMap.get(this);
            if (listeners != null) {
               // Created only when this instance has itemHeight listeners.
               final com.drarovan.ramona.core.Int32Attribute attribute = getItemHeightAttribute();
               // For the change from 17 to 20, listeners receive 20 and then 17.
               listeners.fireValueChanged(attribute, newValue, oldValue);
            }
         }
      }
   }

   /**
    * This method is called each time the property 'itemHeight' is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mItemHeight.
    */
   protected void itemHeightChanged(final int oldValue) {
      // Default hook. It runs before any registered listener.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "itemHeight" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addItemHeightListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // An add after dispose would put a new entry back into the static map.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gItemHeightListenersMap == null) {
         // Created on first use and shared by all instances.
         gItemHeightListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gItemHeightListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gItemHeightListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener(listener);
   }

   /**
    * Removes a listener that was added with the method "addItemHeightListener".
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeItemHeightListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gItemHeightListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gItemHeightListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<Integer> listeners = gItemHeightListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener(listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // Removes the empty list. The map itself stays allocated.
               gItemHeightListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "selectedMenuItemStyle"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ButtonStateStyle>> gSelectedMenuItemStyleListenersMap;

   /**
    * The style of a selected menu item
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   protected ButtonStateStyle mSelectedMenuItemStyle;

   /**
    * Returns the value of the property called "selectedMenuItemStyle".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   @Override
   public ButtonStateStyle getSelectedMenuItemStyle() {
      assert checkIsObjectManagerThread();
      // Non-null after createChildren, or after afterRead fills in a missing child.
      return mSelectedMenuItemStyle;
   }

   @Override
   public OneToOneRelationship< ? extends ButtonStateStyle> getSelectedMenuItemStyleRelationship() {
      assert checkIsObjectManagerThread();
      // A new wrapper is built on each call for the selectedMenuItemStyle relationship definition.
      return new OneToOneRelationship<ButtonStateStyle>(this, getDefinition().getSelectedMenuItemStyleRelationshipDefinition());
   }

   /**
    * Sets the value of the property 'selectedMenuItemStyle'.
    * 
    * @param val
    *           The new value of the property. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   @Override
   public void setSelectedMenuItemStyle(IButtonStateStyle val) {
      assert checkIsObjectManagerThread();
      // Another IButtonStateStyle type fails here. With assertions off, the cast below throws
      // ClassCastException instead.
      assert WidgetThemeModule.check(val instanceof ButtonStateStyle);

      assert checkIsObjectManagerThread();
      doSetSelectedMenuItemStyle((ButtonStateStyle) val);
   }

   /**
    * Sets the value of the property 'selectedMenuItemStyle' to 'val'.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   protected void doSetSelectedMenuItemStyle(ButtonStateStyle val) {
      // With assertions off, null fails at val.equals with NullPointerException, and the current
      // child stays in place.
      assert val != null;
      assert val instanceof ButtonStateStyle;
      assert checkIsObjectManagerThread();
      // Calculate relationship ownership in the target object
      final boolean isStrong = true;
      // Check if the new value is different from the current value
      if (!val.equals(mSelectedMenuItemStyle)) {

         // Send the 'aboutToChange' notification.
         aboutToChangeOneToOneRelationship(getDefinition().getSelectedMenuItemStyleRelationshipDefinition(), this, val, true);

         // Change the value of the associated field.
         final ButtonStateStyle oldValue = mSelectedMenuItemStyle;
         // The aboutToChange notification has already gone out while the old style was still
         // stored.
         mSelectedMenuItemStyle = val;

         // isStrong is fixed to true here rather than read from the relationship definition, so
         // the new value is always reparented to this object. The aboutToChange call above also
         // passes true as its last argument, where the color, font and border setters pass false.
         if ((val != null) && isStrong) {
            // Set the parent relationship (only for aggregation role)
            val.setParentRelationship(getDefinition().getSelectedMenuItemStyleRelationshipDefinition(), this);
            // Notify descendant Ramona listeners
            descendantAdded(val);
         }

         // Call the method to notify subclasses
         selectedMenuItemStyleChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gSelectedMenuItemStyleListenersMap != null) {
            // Per-instance lookup, made after selectedMenuItemStyleChanged has run.
            final com.drarovan.base.values.ValueChangedEventListenerList<ButtonStateStyle> listeners = gSelectedMenuItemStyleListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<ButtonStateStyle> relationship = new OneToOneRelationship<ButtonStateStyle>(this, getDefinition()
                     .getSelectedMenuItemStyleRelationshipDefinition());
               // New style first, old style second. The old style is still parented here at this
               // point.
               listeners.fireValueChanged(relationship, val, oldValue);
            }
         }

         // Remove the parent relationship from the old value (only if the
         // relationship role is aggregation)
         if ((oldValue != null) && isStrong) {
            // The old child is detached only after the hook and the listeners have run, so both
            // still see it parented to this object. Moving this step earlier would hand them a
            // value that has already lost its parent.
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   /**
    * This method is called each time the property 'selectedMenuItemStyle'
    * is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is mSelectedMenuItemStyle.
    */
   protected void selectedMenuItemStyleChanged(final ButtonStateStyle oldValue) {
      // Default hook. It runs after the new style has been parented to this object.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "selectedMenuItemStyle" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addSelectedMenuItemStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IButtonStateStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Guards against adding a listener after dispose has cleared this object's map entries.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gSelectedMenuItemStyleListenersMap == null) {
         // Shared by all instances and created lazily. Access is not synchronised.
         gSelectedMenuItemStyleListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<ButtonStateStyle> listeners = gSelectedMenuItemStyleListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gSelectedMenuItemStyleListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addSelectedMenuItemStyleListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeSelectedMenuItemStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IButtonStateStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gSelectedMenuItemStyleListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gSelectedMenuItemStyleListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<ButtonStateStyle> listeners = gSelectedMenuItemStyleListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // The entry is dropped once it has no listeners.
               gSelectedMenuItemStyleListenersMap.remove(this);
            }
         }
      }
   }

   // ----------------------------------------------------------------------
   // Property "unselectedMenuItemStyle"
   //

   private static java.util.HashMap<MenuStyleBase, com.drarovan.base.values.ValueChangedEventListenerList<ButtonStateStyle>> gUnselectedMenuItemStyleListenersMap;

   /**
    * The style of an unselected menu item.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   protected ButtonStateStyle mUnselectedMenuItemStyle;

   /**
    * Returns the value of the property called "unselectedMenuItemStyle".
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition val != null
    */
   @Override
   public ButtonStateStyle getUnselectedMenuItemStyle() {
      assert checkIsObjectManagerThread();
      // Non-null once createChildren or afterRead has supplied a default.
      return mUnselectedMenuItemStyle;
   }

   @Override
   public OneToOneRelationship< ? extends ButtonStateStyle> getUnselectedMenuItemStyleRelationship() {
      assert checkIsObjectManagerThread();
      // Returns a new wrapper on each call.
      return new OneToOneRelationship<ButtonStateStyle>(this, getDefinition().getUnselectedMenuItemStyleRelationshipDefinition());
   }

   /**
    * Sets the value of the property 'unselectedMenuItemStyle'.
    * 
    * @param val
    *           The new value of the property. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   @Override
   public void setUnselectedMenuItemStyle(IButtonStateStyle val) {
      assert checkIsObjectManagerThread();
      // Non-ButtonStateStyle values fail here. With assertions off, they fail at the cast below.
      assert WidgetThemeModule.check(val instanceof ButtonStateStyle);

      assert checkIsObjectManagerThread();
      doSetUnselectedMenuItemStyle((ButtonStateStyle) val);
   }

   /**
    * Sets the value of the property 'unselectedMenuItemStyle' to 'val'.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition val != null
    */
   protected void doSetUnselectedMenuItemStyle(ButtonStateStyle val) {
      // A null style would fail at val.equals with NullPointerException before anything changes.
      assert val != null;
      assert val instanceof ButtonStateStyle;
      assert checkIsObjectManagerThread();
      // Calculate relationship ownership in the target object
      final boolean isStrong = true;
      // Check if the new value is different from the current value
      if (!val.equals(mUnselectedMenuItemStyle)) {

         // Send the 'aboutToChange' notification.
         aboutToChangeOneToOneRelationship(getDefinition().getUnselectedMenuItemStyleRelationshipDefinition(), this, val, true);

         // Change the value of the associated field.
         final ButtonStateStyle oldValue = mUnselectedMenuItemStyle;
         // Assigned after aboutToChange, so receivers of that notification still saw the old
         // style.
         mUnselectedMenuItemStyle = val;

         // isStrong is fixed to true here rather than read from the relationship definition, so
         // every accepted value becomes a child of this object. The aboutToChange call above
         // passes true as its last argument, unlike the color, font and border setters.
         if ((val != null) && isStrong) {
            // Set the parent relationship (only for aggregation role)
            val.setParentRelationship(getDefinition().getUnselectedMenuItemStyleRelationshipDefinition(), this);
            // Notify descendant Ramona listeners
            descendantAdded(val);
         }

         // Call the method to notify subclasses
         unselectedMenuItemStyleChanged(oldValue);

         // Finally, call the listeners for this value change event.
         if (gUnselectedMenuItemStyleListenersMap != null) {
            // Looked up after unselectedMenuItemStyleChanged has run.
            final com.drarovan.base.values.ValueChangedEventListenerList<ButtonStateStyle> listeners = gUnselectedMenuItemStyleListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<ButtonStateStyle> relationship = new OneToOneRelationship<ButtonStateStyle>(this, getDefinition()
                     .getUnselectedMenuItemStyleRelationshipDefinition());
               // Listeners receive the new style, then the old one.
               listeners.fireValueChanged(relationship, val, oldValue);
            }
         }

         // Remove the parent relationship from the old value (only if the
         // relationship role is aggregation)
         if ((oldValue != null) && isStrong) {
            // Detaching comes last so that unselectedMenuItemStyleChanged and the listeners still
            // see the old style with this object as its parent. Since isStrong is always true
            // here, every replaced style loses its parent.
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   /**
    * This method is called each time the property 'unselectedMenuItemStyle'
    * is changed.
    * This method can be overridden by subclasses to perform additional
    * operations that must be performed after the value changes.
    * 
    * @param oldValue
    *           The old value of the property.
    * 
    * @precondition checkIsObjectManagerThread()
    * @postcondition The new value of the property is
    *                mUnselectedMenuItemStyle.
    */
   protected void unselectedMenuItemStyleChanged(final ButtonStateStyle oldValue) {
      // Default hook. mUnselectedMenuItemStyle already holds the new style.
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds a listener to be notified when the value of the property
    * "unselectedMenuItemStyle" changes.
    * 
    * @param listener
    *           The listener that will be added. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void addUnselectedMenuItemStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IButtonStateStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Prevents re-creating a map entry after dispose.
      assert WidgetThemeModule.check(!hasBeenDisposed());

      // Retrieve the "one-to-one" listener list from the global map.
      // Create the map and/or listener list if they don't exist yet.
      if (gUnselectedMenuItemStyleListenersMap == null) {
         // Lazily created and shared across all instances.
         gUnselectedMenuItemStyleListenersMap = new java.util.HashMap<>();
      }
      com.drarovan.base.values.ValueChangedEventListenerList<ButtonStateStyle> listeners = gUnselectedMenuItemStyleListenersMap.get(this);
      if (listeners == null) {
         listeners = new com.drarovan.base.values.ValueChangedEventListenerList<>();
         gUnselectedMenuItemStyleListenersMap.put(this, listeners);
      }

      // Add the specified listener to the list.
      listeners.addListener((com.drarovan.base.values.EventListener) listener);
   }

   /**
    * Removes a listener that was added with the method
    * "addUnselectedMenuItemStyleListener". 
    * 
    * @param listener
    *           The listener to remove. Can't be null.
    * 
    * @precondition checkIsObjectManagerThread()
    * @precondition listener != null
    */
   @Override
   public void removeUnselectedMenuItemStyleListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<IButtonStateStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gUnselectedMenuItemStyleListenersMap != null);

      // Retrieve the "one-to-one" listener list from the global map
      if (gUnselectedMenuItemStyleListenersMap != null) {
         com.drarovan.base.values.ValueChangedEventListenerList<ButtonStateStyle> listeners = gUnselectedMenuItemStyleListenersMap.get(this);
         if (listeners != null) {
            // Remove the specified listener from the list
            listeners.removeListener((com.drarovan.base.values.EventListener) listener);
            // If there are no more listeners in the list, remove the list
            // from the
            // global map.
            if (listeners.getListenerCount() == 0) {
               // Drops the empty list so that the static map keeps only instances that have
               // listeners.
               gUnselectedMenuItemStyleListenersMap.remove(this);
            }
         }
      }
   }
}
