/*
 * Holds the dialog-specific style state on top of PanelStyle: three font references, a title icon
 * scale and three child area styles. Fonts and the scale change only through the doSet methods.
 * Each of these announces the change, writes the field, parents an owned font, calls an
 * overridable hook and then notifies listeners. Listeners live in static maps keyed by instance.
 * The maps are created lazily on the first add, shared by every instance, and pruned when an
 * instance's list empties or the instance is disposed. The three areas come from subclass
 * factories, called in createChildren or in afterRead when reading left any of them null.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IDialogStyleBase;
import com.drarovan.widget.theme.iface.IFontStyle;

import java.io.IOException;
import java.util.HashMap;

/**
 * Base class for dialog styles: title and body fonts, title icon scale and the content, title and
 * button areas.
 */
public abstract class DialogStyleBase extends PanelStyle implements IDialogStyleBase {

   /**
    * Does nothing itself; the font fields stay null until initDialogStyleProperties or a setter
    * runs.
    */
   protected DialogStyleBase() {
   }

   /**
    * Initialize the properties of this class.
    */
   protected final void initDialogStyleProperties(FontStyle dialogTitleFont,
                                                  FontStyle normalBodyFont,
                                                  FontStyle emphasizedBodyFont) {
      // The null checks are assert statements, so with assertions disabled a null is stored as is.
      // The fields are assigned directly, bypassing the doSet path, so no change is announced, no
      // font is parented and no listener fires.
      assert WidgetThemeModule.check(dialogTitleFont != null);
      mDialogTitleFont = dialogTitleFont;
      assert WidgetThemeModule.check(normalBodyFont != null);
      mNormalBodyFont = normalBodyFont;
      assert WidgetThemeModule.check(emphasizedBodyFont != null);
      mEmphasizedBodyFont = emphasizedBodyFont;
   }

   @Override
   protected void createChildren() {
      // The parent's children are created first. Each area is then built by its subclass factory,
      // and all three exist before any is parented to this style through its own relationship
      // definition.
      super.createChildren();
      mContentArea = createContentArea();
      mTitleArea = createTitleArea();
      mButtonArea = createButtonArea();
      mContentArea.setParentRelationship(getDefinition().getContentAreaRelationshipDefinition(), this);
      mTitleArea.setParentRelationship(getDefinition().getTitleAreaRelationshipDefinition(), this);
      mButtonArea.setParentRelationship(getDefinition().getButtonAreaRelationshipDefinition(), this);
   }

   /**
    * Must return a non-null area, since createChildren and afterRead call setParentRelationship on
    * the result at once.
    */
   protected abstract AreaStyle createContentArea();

   protected abstract AreaStyle createTitleArea();

   protected abstract AreaStyle createButtonArea();

   @Override
   public void afterRead(ReadOptions options) throws IOException, SerializationException {
      // After the superclass read, any area the stream did not supply is still null. Each missing
      // area is built and parented here, so all three area fields are non-null once reading
      // completes; areas that were read are left untouched.
      super.afterRead(options);
      if (mContentArea == null) {
         mContentArea = createContentArea();
         mContentArea.setParentRelationship(getDefinition().getContentAreaRelationshipDefinition(), this);
      }
      if (mTitleArea == null) {
         mTitleArea = createTitleArea();
         mTitleArea.setParentRelationship(getDefinition().getTitleAreaRelationshipDefinition(), this);
      }
      if (mButtonArea == null) {
         mButtonArea = createButtonArea();
         mButtonArea.setParentRelationship(getDefinition().getButtonAreaRelationshipDefinition(), this);
      }
   }

   @Override
   public void dispose() {
      // Removes this instance's entries from all four static listener maps before the superclass
      // dispose runs. Without this, the static maps would keep the disposed style and its
      // listeners reachable; maps never created are skipped.
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gDialogTitleFontListenersMap != null) {
         gDialogTitleFontListenersMap.remove(this);
      }
      if (gTitleIconScaleListenersMap != null) {
         gTitleIconScaleListenersMap.remove(this);
      }
      if (gNormalBodyFontListenersMap != null) {
         gNormalBodyFontListenersMap.remove(this);
      }
      if (gEmphasizedBodyFontListenersMap != null) {
         gEmphasizedBodyFontListenersMap.remove(this);
      }
      super.dispose();
   }

   @Override
   public DialogStyle clone() {
      // The cast requires the runtime object to be a DialogStyle, otherwise it throws
      // ClassCastException; ObjectCloner does the copying.
      return new ObjectCloner().cloneObject((DialogStyle)this);
   }

   @Override
   @SuppressWarnings("unchecked")
   public DialogStyleClass<? extends DialogStyle> getDefinition() {
      // Returns one shared definition, so every instance reports the same relationship and
      // attribute definitions unless a subclass overrides this.
      return DialogStyleClass.CLASS_DEFINITION;
   }

   @Override
   public FontStyle getDialogTitleFont() {
      assert checkIsObjectManagerThread();
      return mDialogTitleFont;
   }

   @Override
   @SuppressWarnings("unchecked")
   public OneToOneRelationship<? extends FontStyle> getDialogTitleFontRelationship() {
      assert checkIsObjectManagerThread();
      // Builds a new handle on each call, pairing this object with the title font relationship
      // definition; doSetDialogTitleFont builds the same kind of handle for its events.
      return new OneToOneRelationship<FontStyle>(this, getDefinition()
                                                          .getDialogTitleFontRelationshipDefinition());
   }

   @Override
   public void setDialogTitleFont(IFontStyle value) {
      assert checkIsObjectManagerThread();
      // Only an assert checks the type. With assertions off, a value that is not a FontStyle fails
      // at the cast below with ClassCastException.
      assert WidgetThemeModule.check(value instanceof FontStyle);
      assert checkIsObjectManagerThread();
      doSetDialogTitleFont((FontStyle)value);
   }

   protected void doSetDialogTitleFont(FontStyle value) {
      assert value != null;
      assert value instanceof FontStyle;
      assert checkIsObjectManagerThread();
      // Ownership is read before anything changes. With STRONG ownership this style becomes the
      // parent of the new font and releases the old one.
      final boolean isStrong = getDefinition()
                                  .getDialogTitleFontRelationshipDefinition()
                                  .getOwnership() == Ownership.STRONG;
      // A null value throws NullPointerException here. An equal font is a no-op: no announcement,
      // no hook call and no events.
      if (!value.equals(mDialogTitleFont)) {
         // Announced before the field is written, while mDialogTitleFont still holds the old font.
         aboutToChangeOneToOneRelationship(
            getDefinition().getDialogTitleFontRelationshipDefinition(), this, value,
            false);
         final FontStyle oldValue = mDialogTitleFont;
         mDialogTitleFont = value;
         if (value != null && isStrong) {
            value.setParentRelationship(
               getDefinition().getDialogTitleFontRelationshipDefinition(), this);
            descendantAdded(value);
         }
         // The order for each change is announce, write the field, parent the new font, call the
         // hook, notify listeners, then detach the old font. Because the detach comes last, the
         // hook and the listeners run while the old font still has its parent relationship.
         dialogTitleFontChanged(oldValue);
         if (gDialogTitleFontListenersMap != null) {
            final ValueChangedEventListenerList<FontStyle> listeners = gDialogTitleFontListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<FontStyle> relationship = new OneToOneRelationship<>(this, getDefinition()
                  .getDialogTitleFontRelationshipDefinition());
               // Listeners receive the relationship handle plus the new and old values; changing
               // font A to font B fires (relationship, B, A).
               listeners.fireValueChanged(relationship, value, oldValue);
            }
         }
         if (oldValue != null && isStrong) {
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   /**
    * Empty hook for subclasses. It runs after the field holds the new font and before listeners
    * fire.
    */
   protected void dialogTitleFontChanged(FontStyle oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * Static, shared by all instances and keyed by instance; only instances with at least one
    * listener have an entry. It is an unsynchronized HashMap, and callers are asserted onto the
    * object-manager thread.
    */
   private static HashMap<DialogStyleBase, ValueChangedEventListenerList<FontStyle>> gDialogTitleFontListenersMap;

   @Override
   public void addDialogTitleFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gDialogTitleFontListenersMap == null) {
         // Created lazily on the first add and never reset to null afterwards.
         gDialogTitleFontListenersMap = new HashMap<DialogStyleBase, ValueChangedEventListenerList<FontStyle>>();
      }
      ValueChangedEventListenerList<FontStyle> listeners = gDialogTitleFontListenersMap.get(this);
      if (listeners == null) {
         listeners = new ValueChangedEventListenerList<FontStyle>();
         gDialogTitleFontListenersMap.put(this, listeners);
      }
      // A raw cast, because the list is typed for FontStyle events while the listener accepts
      // IFontStyle events; the cast bypasses the generic check.
      listeners.addListener((EventListener) listener);
   }

   @Override
   public void removeDialogTitleFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      // Removing before any add trips this assert. With assertions off, the null check below turns
      // the call into a no-op.
      assert WidgetThemeModule.check(gDialogTitleFontListenersMap != null);
      if (gDialogTitleFontListenersMap != null) {
         final ValueChangedEventListenerList<FontStyle> listeners = gDialogTitleFontListenersMap.get(this);
         if (listeners != null) {
            listeners.removeListener((EventListener) listener);
            // Dropping the empty list keeps the static map from holding this instance once it has
            // no listeners.
            if (listeners.getListenerCount() == 0) {
               gDialogTitleFontListenersMap.remove(this);
            }
         }
      }
   }

   protected FontStyle mDialogTitleFont;

   @Override
   public DoubleAttribute getTitleIconScaleAttribute() {
      assert checkIsObjectManagerThread();
      // Returns a new attribute handle on each call; doSetTitleIconScale uses it as the source of
      // its change events.
      return new DoubleAttribute(this, getDefinition().getTitleIconScaleAttributeDefinition());
   }

   @Override
   public double getTitleIconScale() {
      assert checkIsObjectManagerThread();
      return mTitleIconScale;
   }

   @Override
   public void setTitleIconScale(double value) {
      assert checkIsObjectManagerThread();
      // The value is passed on unchanged; no range is applied here.
      double validValue = value;
      doSetTitleIconScale(validValue);
   }

   protected void doSetTitleIconScale(double value) {
      assert checkIsObjectManagerThread();
      // Uses an exact double comparison. Setting 1.0 while the scale is 1.0 does nothing, while
      // 1.0000001 counts as a change and fires events.
      if (value != mTitleIconScale) {
         aboutToChangeAttributeValue(getDefinition().getTitleIconScaleAttributeDefinition(), this, value);
         final double oldValue = mTitleIconScale;
         mTitleIconScale = value;
         titleIconScaleChanged(oldValue);
         if (gTitleIconScaleListenersMap != null) {
            final ValueChangedEventListenerList<Double> listeners = gTitleIconScaleListenersMap.get(this);
            if (listeners != null) {
               final DoubleAttribute attribute = getTitleIconScaleAttribute();
               // Values are boxed to Double for the listener list; going from 1.0 to 1.5 fires
               // (attribute, 1.5, 1.0).
               listeners.fireValueChanged(attribute, value, oldValue);
            }
         }
      }
   }

   /**
    * Hook called after mTitleIconScale holds the new value and before listeners fire.
    */
   protected void titleIconScaleChanged(double oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * Same lazily created, instance-keyed static scheme as the font maps, holding Double listeners.
    */
   private static HashMap<DialogStyleBase, ValueChangedEventListenerList<Double>> gTitleIconScaleListenersMap;

   @Override
   public void addTitleIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gTitleIconScaleListenersMap == null) {
         gTitleIconScaleListenersMap = new HashMap<DialogStyleBase, ValueChangedEventListenerList<Double>>();
      }
      ValueChangedEventListenerList<Double> listeners = gTitleIconScaleListenersMap.get(this);
      if (listeners == null) {
         listeners = new ValueChangedEventListenerList<Double>();
         gTitleIconScaleListenersMap.put(this, listeners);
      }
      // No raw cast is needed, because the listener and the list share the Double event type.
      listeners.addListener(listener);
   }

   @Override
   public void removeTitleIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener) {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gTitleIconScaleListenersMap != null);
      if (gTitleIconScaleListenersMap != null) {
         final ValueChangedEventListenerList<Double> listeners = gTitleIconScaleListenersMap.get(this);
         if (listeners != null) {
            // Unlike the font remove methods, the listener is not asserted non-null here; the list
            // receives whatever is passed.
            listeners.removeListener(listener);
            if (listeners.getListenerCount() == 0) {
               gTitleIconScaleListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Starts at 1.0 until a setter or a read changes it.
    */
   protected double mTitleIconScale = 1.0;

   @Override
   public FontStyle getNormalBodyFont() {
      assert checkIsObjectManagerThread();
      return mNormalBodyFont;
   }

   @Override
   @SuppressWarnings("unchecked")
   public OneToOneRelationship<? extends FontStyle> getNormalBodyFontRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<FontStyle>(this, getDefinition()
                                                          .getNormalBodyFontRelationshipDefinition());
   }

   @Override
   public void setNormalBodyFont(IFontStyle value) {
      assert checkIsObjectManagerThread();
      // As with the title font, only an assert guards the type before the cast below.
      assert WidgetThemeModule.check(value instanceof FontStyle);
      assert checkIsObjectManagerThread();
      doSetNormalBodyFont((FontStyle)value);
   }

   protected void doSetNormalBodyFont(FontStyle value) {
      assert value != null;
      assert value instanceof FontStyle;
      assert checkIsObjectManagerThread();
      // Follows the same sequence as doSetDialogTitleFont, against the normal body font
      // relationship definition: announce, write, parent if strong, hook, listeners, then detach
      // the old font.
      final boolean isStrong = getDefinition()
                                  .getNormalBodyFontRelationshipDefinition()
                                  .getOwnership() == Ownership.STRONG;
      // A null value throws NullPointerException here; an equal font changes nothing and fires
      // nothing.
      if (!value.equals(mNormalBodyFont)) {
         aboutToChangeOneToOneRelationship(
            getDefinition().getNormalBodyFontRelationshipDefinition(), this, value,
            false);
         final FontStyle oldValue = mNormalBodyFont;
         mNormalBodyFont = value;
         if (value != null && isStrong) {
            value.setParentRelationship(
               getDefinition().getNormalBodyFontRelationshipDefinition(), this);
            descendantAdded(value);
         }
         normalBodyFontChanged(oldValue);
         if (gNormalBodyFontListenersMap != null) {
            final ValueChangedEventListenerList<FontStyle> listeners = gNormalBodyFontListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<FontStyle> relationship = new OneToOneRelationship<>(this, getDefinition()
                  .getNormalBodyFontRelationshipDefinition());
               // Fires (relationship, new font, old font) to this instance's listeners only, since
               // the map is keyed by instance.
               listeners.fireValueChanged(relationship, value, oldValue);
            }
         }
         // The detach runs after the listeners, so they still see the old font attached to this
         // style.
         if (oldValue != null && isStrong) {
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   protected void normalBodyFontChanged(FontStyle oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * The static per-instance listener map for the normal body font; it is created on the first add
    * and pruned on the last remove or on dispose.
    */
   private static HashMap<DialogStyleBase, ValueChangedEventListenerList<FontStyle>> gNormalBodyFontListenersMap;

   @Override
   public void addNormalBodyFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gNormalBodyFontListenersMap == null) {
         gNormalBodyFontListenersMap = new HashMap<DialogStyleBase, ValueChangedEventListenerList<FontStyle>>();
      }
      ValueChangedEventListenerList<FontStyle> listeners = gNormalBodyFontListenersMap.get(this);
      if (listeners == null) {
         listeners = new ValueChangedEventListenerList<FontStyle>();
         gNormalBodyFontListenersMap.put(this, listeners);
      }
      // A raw cast, because the list's FontStyle type differs from the listener's IFontStyle event
      // type.
      listeners.addListener((EventListener) listener);
   }

   @Override
   public void removeNormalBodyFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gNormalBodyFontListenersMap != null);
      if (gNormalBodyFontListenersMap != null) {
         final ValueChangedEventListenerList<FontStyle> listeners = gNormalBodyFontListenersMap.get(this);
         if (listeners != null) {
            listeners.removeListener((EventListener) listener);
            if (listeners.getListenerCount() == 0) {
               // Removing the empty list stops the static map from keeping this instance
               // reachable.
               gNormalBodyFontListenersMap.remove(this);
            }
         }
      }
   }

   protected FontStyle mNormalBodyFont;

   @Override
   public FontStyle getEmphasizedBodyFont() {
      assert checkIsObjectManagerThread();
      return mEmphasizedBodyFont;
   }

   @Override
   @SuppressWarnings("unchecked")
   public OneToOneRelationship<? extends FontStyle> getEmphasizedBodyFontRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<FontStyle>(this, getDefinition()
                                                          .getEmphasizedBodyFontRelationshipDefinition());
   }

   @Override
   public void setEmphasizedBodyFont(IFontStyle value) {
      assert checkIsObjectManagerThread();
      // Only an assert guards the type; a wrong type fails at the cast with assertions off.
      assert WidgetThemeModule.check(value instanceof FontStyle);
      assert checkIsObjectManagerThread();
      doSetEmphasizedBodyFont((FontStyle)value);
   }

   protected void doSetEmphasizedBodyFont(FontStyle value) {
      assert value != null;
      assert value instanceof FontStyle;
      assert checkIsObjectManagerThread();
      // Follows the same sequence as the other font setters, against the emphasized body font
      // relationship definition.
      final boolean isStrong = getDefinition()
                                  .getEmphasizedBodyFontRelationshipDefinition()
                                  .getOwnership() == Ownership.STRONG;
      // A null value throws NullPointerException; an equal font is a no-op with no events.
      if (!value.equals(mEmphasizedBodyFont)) {
         aboutToChangeOneToOneRelationship(
            getDefinition().getEmphasizedBodyFontRelationshipDefinition(), this, value,
            false);
         final FontStyle oldValue = mEmphasizedBodyFont;
         mEmphasizedBodyFont = value;
         if (value != null && isStrong) {
            value.setParentRelationship(
               getDefinition().getEmphasizedBodyFontRelationshipDefinition(), this);
            descendantAdded(value);
         }
         emphasizedBodyFontChanged(oldValue);
         if (gEmphasizedBodyFontListenersMap != null) {
            final ValueChangedEventListenerList<FontStyle> listeners = gEmphasizedBodyFontListenersMap.get(this);
            if (listeners != null) {
               final OneToOneRelationship<FontStyle> relationship = new OneToOneRelationship<>(this, getDefinition()
                  .getEmphasizedBodyFontRelationshipDefinition());
               // Listeners get (relationship, new font, old font) after the hook has run.
               listeners.fireValueChanged(relationship, value, oldValue);
            }
         }
         // Only strongly owned fonts are detached; with other ownership the old font keeps
         // whatever parent it had.
         if (oldValue != null && isStrong) {
            oldValue.setParentRelationship(null, null);
         }
      }
   }

   protected void emphasizedBodyFontChanged(FontStyle oldValue) {
      assert checkIsObjectManagerThread();
   }

   /**
    * The static per-instance listener map for the emphasized body font, following the same create,
    * prune and dispose rules as the other maps.
    */
   private static HashMap<DialogStyleBase, ValueChangedEventListenerList<FontStyle>>
      gEmphasizedBodyFontListenersMap;

   @Override
   public void addEmphasizedBodyFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      if (gEmphasizedBodyFontListenersMap == null) {
         gEmphasizedBodyFontListenersMap = new HashMap<DialogStyleBase, ValueChangedEventListenerList<FontStyle>>();
      }
      ValueChangedEventListenerList<FontStyle> listeners = gEmphasizedBodyFontListenersMap.get(this);
      if (listeners == null) {
         listeners = new ValueChangedEventListenerList<FontStyle>();
         gEmphasizedBodyFontListenersMap.put(this, listeners);
      }
      // A raw cast for the same generic mismatch as the other font listener methods.
      listeners.addListener((EventListener) listener);
   }

   @Override
   public void removeEmphasizedBodyFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener) {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gEmphasizedBodyFontListenersMap != null);
      if (gEmphasizedBodyFontListenersMap != null) {
         final ValueChangedEventListenerList<FontStyle> listeners = gEmphasizedBodyFontListenersMap.get(this);
         if (listeners != null) {
            listeners.removeListener((EventListener) listener);
            if (listeners.getListenerCount() == 0) {
               // Pruning the empty list removes this instance from the static map.
               gEmphasizedBodyFontListenersMap.remove(this);
            }
         }
      }
   }

   protected FontStyle mEmphasizedBodyFont;

   /**
    * Returns the area built in createChildren or afterRead; before either has run it is null.
    */
   @Override
   public AreaStyle getContentArea() {
      return mContentArea;
   }

   @Override
   public OneToOneRelationship<? extends AreaStyle> getContentAreaRelationship() {
      assert checkIsObjectManagerThread();
      // Builds a fresh handle per call from this object and the content area relationship
      // definition.
      return new OneToOneRelationship<AreaStyle>(this, getDefinition()
                                                       .getContentAreaRelationshipDefinition());
   }

   /**
    * Assigned by createChildren and afterRead in this class; being protected, subclasses can also
    * assign it.
    */
   protected AreaStyle mContentArea;

   @Override
   public AreaStyle getTitleArea() {
      // Null until createChildren or afterRead has built the title area.
      return mTitleArea;
   }

   @Override
   public OneToOneRelationship<? extends AreaStyle> getTitleAreaRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<AreaStyle>(this, getDefinition()
                                                       .getTitleAreaRelationshipDefinition());
   }

   /**
    * Assigned by createChildren and afterRead, and parented through the title area relationship
    * definition.
    */
   protected AreaStyle mTitleArea;

   @Override
   public AreaStyle getButtonArea() {
      // Null until createChildren or afterRead has built the button area.
      return mButtonArea;
   }

   @Override
   public OneToOneRelationship<? extends AreaStyle> getButtonAreaRelationship() {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<AreaStyle>(this, getDefinition()
                                                       .getButtonAreaRelationshipDefinition());
   }

   /**
    * Assigned by createChildren and afterRead, and parented through the button area relationship
    * definition.
    */
   protected AreaStyle mButtonArea;
}
