/*
 * Holds the state of a color style (a mode, an absolute color, a reference to another color style
 * and three float offsets for hue, saturation and lightness) and reports every change to it. Each
 * public setter passes to a protected doSet method. That method skips equal values, announces the
 * change, stores the value, calls an overridable empty hook and then fires value-changed events.
 * Listeners live outside the instances, in six lazily created static maps, one per property, keyed
 * by the style, so a style with no listeners carries no list. dispose removes this style's entries
 * from all six maps before the base class disposal runs.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme.iface.IColorStyleBase;

import java.util.HashMap;

/**
 * Instances of this class represent color styles. In their absolute mode, they will assign a single color to their target. In their
 * relative mode, they will take another color and change either its hue, saturation or lightness by an offset.
 */
public abstract class ColorStyleBase extends Style implements IColorStyleBase
{
   
   /**
    * Leaves every field at its initializer: mode ABSOLUTE, absolute color TRANSPARENT, no
    * reference color and zero offsets.
    */
   protected ColorStyleBase()
   {
   }
   
   /**
    * Writes the five value fields directly, bypassing the doSet methods, so there is no equality
    * check, no aboutToChangeAttributeValue call, no hook call and no listener event, and the
    * setters' null assertions are not applied. The reference color is not a parameter and keeps
    * whatever value it already has.
    */
   @SuppressWarnings("hiding")
   protected final void initColorStyleProperties(
   ColorStyleMode mode,
   Color absoluteColor,
   float relativeHue,
   float relativeSaturation,
   float relativeLightness)
   {
      mMode = mode;
      mAbsoluteColor = absoluteColor;
      mRelativeHue = relativeHue;
      mRelativeSaturation = relativeSaturation;
      mRelativeLightness = relativeLightness;
   }
   
   @Override
   public void dispose()
   {
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      // A map can still be null if no listener of that kind was ever added to any style; removing
      // this style's entry keeps the shared static maps from holding listener lists for a disposed
      // style.
      if (gModeListenersMap != null)
      {
         gModeListenersMap.remove(this);
      }
      if (gAbsoluteColorListenersMap != null)
      {
         gAbsoluteColorListenersMap.remove(this);
      }
      if (gReferenceColorListenersMap != null)
      {
         gReferenceColorListenersMap.remove(this);
      }
      if (gRelativeHueListenersMap != null)
      {
         gRelativeHueListenersMap.remove(this);
      }
      if (gRelativeSaturationListenersMap != null)
      {
         gRelativeSaturationListenersMap.remove(this);
      }
      if (gRelativeLightnessListenersMap != null)
      {
         gRelativeLightnessListenersMap.remove(this);
      }
      
      // The map entries are cleared first, so by the time the base class disposes the style none
      // of the static maps still refers to it.
      super.dispose();
   }
   
   @Override
   public ColorStyle clone()
   {
      // The cast requires the runtime object to be a ColorStyle; any other subclass would throw
      // ClassCastException here.
      return new ObjectCloner().cloneObject((ColorStyle)this);
   }
   
   @Override
   public ColorStyleClass<? extends ColorStyle> getDefinition()
   {
      // Every instance reports the same shared class definition, and all attribute and
      // relationship definitions used by the getters and setters below are taken from it.
      return ColorStyleClass.CLASS_DEFINITION;
   }
   
   @Override
   public EnumAttribute<ColorStyleMode> getModeAttribute()
   {
      assert checkIsObjectManagerThread();
      // A new wrapper pairing this style with the mode definition is built on every call, so two
      // calls never return the same object.
      return new EnumAttribute<ColorStyleMode>(this, getDefinition().getModeAttributeDefinition());
   }
   
   /**
    * This attribute controls how this style influences its target's corresponding color attribute. It can have two modes: ABSOLUTE and
    * RELATIVE. ABSOLUTE assigns an absolute color to the target's color attribute. RELATIVE means that it will take the target's reference
    * color and change either its hue, saturation or lightness by an offset.
    */
   
   @Override
   public ColorStyleMode getMode()
   {
      assert checkIsObjectManagerThread();
      return mMode;
   }
   
   @Override
   public void setMode(ColorStyleMode value)
   {
      assert checkIsObjectManagerThread();
      
      // The public setter adds only the thread check; all change logic sits in doSetMode, which
      // subclasses may override.
      doSetMode(value);
   }
   
   protected void doSetMode(ColorStyleMode value)
   {
      assert checkIsObjectManagerThread();
      // Null is rejected only by assertion; with assertions disabled, value.equals on the next
      // line throws NullPointerException instead.
      assert value != null;
      
      // Equal modes return early and notify nobody; since mMode starts as ABSOLUTE,
      // setMode(ABSOLUTE) on a fresh style is silent.
      if (!value.equals(mMode))
      {
         // Announced before the field changes, so the receiver can still read the old mode while
         // being told the new one.
         aboutToChangeAttributeValue(getDefinition().getModeAttributeDefinition(), this, value);
         
         final ColorStyleMode _oldValue = mMode;
         mMode = value;
         
         // The hook runs after the field is updated but before listeners fire, so an override
         // reads the new value from mMode and gets the old one as its argument.
         modeChanged(_oldValue);
         
         // The map is null until some style gets its first mode listener, and a style has no entry
         // unless it has listeners, so both checks guard the firing.
         if (gModeListenersMap != null)
         {
            ValueChangedEventListenerList<ColorStyleMode> _listeners = gModeListenersMap.get(this);
            if (_listeners != null)
            {
               EnumAttribute<ColorStyleMode> _attribute = getModeAttribute();
               // Listeners receive the attribute wrapper as the source, then the new value, then
               // the old one.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses; it is called once per actual change, never for an equal value.
    */
   protected void modeChanged(ColorStyleMode oldValue)
   {
      assert checkIsObjectManagerThread();
      
   }
   
   @Override
   public void addModeListener(EventListener<? super ValueChangedEvent<ColorStyleMode>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      // Created on first use by any style; being static, it is shared by all instances, each style
      // owning the list stored under itself.
      if (gModeListenersMap == null)
      {
         gModeListenersMap = new HashMap<ColorStyleBase, ValueChangedEventListenerList<ColorStyleMode>>();
      }
      
      // One list per style, created when its first listener arrives.
      ValueChangedEventListenerList<ColorStyleMode> _listeners = gModeListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<ColorStyleMode>();
         gModeListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeModeListener(EventListener<? super ValueChangedEvent<ColorStyleMode>> listener)
   {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gModeListenersMap != null);
      
      // With no map, or no entry for this style, there is nothing to remove.
      if (gModeListenersMap != null)
      {
         ValueChangedEventListenerList<ColorStyleMode> _listeners = gModeListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // An emptied list is dropped so the static map keeps no entry, and no reference to
            // this style, once its last listener leaves.
            if (_listeners.getListenerCount() == 0)
            {
               gModeListenersMap.remove(this);
            }
         }
      }
   }
   
   protected ColorStyleMode mMode = ColorStyleMode.ABSOLUTE;
   /**
    * Shared by all styles; it stays null until the first mode listener is added anywhere and is
    * never set back to null afterwards.
    */
   private static HashMap<ColorStyleBase, ValueChangedEventListenerList<ColorStyleMode>> gModeListenersMap;
   
   /**
    * The absolute color to use when this.mode==ABSOLUTE
    */
   
   @Override
   public ColorAttribute getAbsoluteColorAttribute()
   {
      assert checkIsObjectManagerThread();
      return new ColorAttribute(this, getDefinition().getAbsoluteColorAttributeDefinition());
   }
   
   @Override
   public Color getAbsoluteColor()
   {
      assert checkIsObjectManagerThread();
      return mAbsoluteColor;
   }
   
   @Override
   public void setAbsoluteColor(Color value)
   {
      assert checkIsObjectManagerThread();
      
      doSetAbsoluteColor(value);
   }
   
   protected void doSetAbsoluteColor(Color value)
   {
      assert checkIsObjectManagerThread();
      assert value != null;
      
      // Uses Color.equals rather than identity to decide whether anything changed; an equal color
      // fires nothing.
      if (!value.equals(mAbsoluteColor))
      {
         // Announced before the field is replaced, in the same order as the mode setter.
         aboutToChangeAttributeValue(getDefinition().getAbsoluteColorAttributeDefinition(), this, value);
         
         final Color _oldValue = mAbsoluteColor;
         mAbsoluteColor = value;
         
         // Hook sees the new color in mAbsoluteColor and the old one as its argument, before any
         // listener runs.
         absoluteColorChanged(_oldValue);
         
         if (gAbsoluteColorListenersMap != null)
         {
            ValueChangedEventListenerList<Color> _listeners = gAbsoluteColorListenersMap.get(this);
            if (_listeners != null)
            {
               ColorAttribute _attribute = getAbsoluteColorAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   protected void absoluteColorChanged(Color oldValue)
   {
      assert checkIsObjectManagerThread();
      
   }
   
   @Override
   public void addAbsoluteColorListener(EventListener<? super ValueChangedEvent<Color>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      if (gAbsoluteColorListenersMap == null)
      {
         gAbsoluteColorListenersMap = new HashMap<ColorStyleBase, ValueChangedEventListenerList<Color>>();
      }
      
      // Lists are per style, so a listener added here hears only this style's absolute color
      // changes.
      ValueChangedEventListenerList<Color> _listeners = gAbsoluteColorListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Color>();
         gAbsoluteColorListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeAbsoluteColorListener(EventListener<? super ValueChangedEvent<Color>> listener)
   {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gAbsoluteColorListenersMap != null);
      
      if (gAbsoluteColorListenersMap != null)
      {
         ValueChangedEventListenerList<Color> _listeners = gAbsoluteColorListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Dropping the empty list removes this style's entry from the shared map.
            if (_listeners.getListenerCount() == 0)
            {
               gAbsoluteColorListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * A fresh style holds Color.TRANSPARENT as its absolute color until one is set.
    */
   protected Color mAbsoluteColor = Color.TRANSPARENT;
   private static HashMap<ColorStyleBase, ValueChangedEventListenerList<Color>> gAbsoluteColorListenersMap;
   
   /**
    * The reference color used when this.mode==RELATIVE.
    */
   
   protected ColorStyle mReferenceColor;
   /**
    * Listener lists for the reference relationship, shared by all styles and created lazily like
    * the other five maps.
    */
   private static HashMap<ColorStyleBase, ValueChangedEventListenerList<ColorStyle>> gReferenceColorListenersMap;
   
   @Override
   public ColorStyle getReferenceColor()
   {
      assert checkIsObjectManagerThread();
      return mReferenceColor;
   }
   
   @Override
   public OneToOneRelationship<? extends ColorStyle> getReferenceColorRelationship()
   {
      assert checkIsObjectManagerThread();
      // Builds a new relationship wrapper for this style on each call.
      return new OneToOneRelationship<>(this, getDefinition().getReferenceColorRelationshipDefinition());
   }
   
   @Override
   public void setReferenceColor(IColorStyle value)
   {
      assert checkIsObjectManagerThread();
      // Only ColorStyle implementations of IColorStyle are accepted; the cast below throws
      // ClassCastException for any other non-null implementation.
      assert WidgetThemeModule.check(value == null || value instanceof ColorStyle);
      assert checkIsObjectManagerThread();
      
      doSetReferenceColor((ColorStyle)value);
   }
   
   protected void doSetReferenceColor(ColorStyle value)
   {
      assert value == null || value instanceof ColorStyle;
      assert checkIsObjectManagerThread();
      
      // Whether this style owns its reference is read from the relationship definition on every
      // call; it decides the parent linking below.
      final boolean _isStrong = getDefinition().getReferenceColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
      
      // Null to null and an equal value are skipped; null to X, X to null and X to an unequal Y go
      // ahead. The null test comes first because equals cannot be called on a null
      // mReferenceColor.
      if (mReferenceColor == null && value != null || mReferenceColor != null &&  !mReferenceColor.equals(value))
      {
         aboutToChangeOneToOneRelationship(getDefinition().getReferenceColorRelationshipDefinition(), this, value, false);
         
         // The old value is kept so it can be handed to the hook and listeners and, under strong
         // ownership, detached at the end.
         final ColorStyle _oldValue = mReferenceColor;
         mReferenceColor = value;
         
         // Under strong ownership the new reference is made a child of this style and reported as
         // a descendant before the hook and listeners run, so they see it already attached.
         if (value != null && _isStrong)
         {
            value.setParentRelationship(getDefinition().getReferenceColorRelationshipDefinition(), this);
            descendantAdded(value);
         }
         
         referenceColorChanged(_oldValue);
         
         if (gReferenceColorListenersMap != null)
         {
            ValueChangedEventListenerList<ColorStyle> _listeners = gReferenceColorListenersMap.get(this);
            if (_listeners != null)
            {
               @SuppressWarnings("rawtypes")
               OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getReferenceColorRelationshipDefinition());
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         
         // The old reference is detached only after listeners have fired, so during the event it
         // is still parented here.
         if (_oldValue != null && _isStrong)
         {
            _oldValue.setParentRelationship(null, null);
         }
      }
   }
   
   /**
    * Empty hook; it is called with the previous reference, which may be null.
    */
   protected void referenceColorChanged(ColorStyle oldValue)
   {
      assert checkIsObjectManagerThread();
      
   }
   
   @Override
   public void addReferenceColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      if (gReferenceColorListenersMap == null)
      {
         gReferenceColorListenersMap = new HashMap<ColorStyleBase, ValueChangedEventListenerList<ColorStyle>>();
      }
      
      ValueChangedEventListenerList<ColorStyle> _listeners = gReferenceColorListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<ColorStyle>();
         gReferenceColorListenersMap.put(this, _listeners);
      }
      
      // The list is typed for ColorStyle while the signature speaks of IColorStyle, so the
      // listener is passed as a raw EventListener to fit the list.
      _listeners.addListener((EventListener) listener);
   }
   
   @Override
   public void removeReferenceColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gReferenceColorListenersMap != null);
      
      if (gReferenceColorListenersMap != null)
      {
         ValueChangedEventListenerList<ColorStyle> _listeners = gReferenceColorListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
            // Once the last reference listener leaves, the style's entry is removed from the
            // shared map.
            if (_listeners.getListenerCount() == 0)
            {
               gReferenceColorListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * Defines the extent to which the hue value is changed from its reference color's value when this.mode==RELATIVE.
    */
   
   @Override
   public FloatAttribute getRelativeHueAttribute()
   {
      assert checkIsObjectManagerThread();
      // Each call builds a new float attribute wrapper bound to the hue definition.
      return new FloatAttribute(this, getDefinition().getRelativeHueAttributeDefinition());
   }
   
   @Override
   public float getRelativeHue()
   {
      assert checkIsObjectManagerThread();
      return mRelativeHue;
   }
   
   @Override
   public void setRelativeHue(float value)
   {
      assert checkIsObjectManagerThread();
      
      float _validValue = value;
      doSetRelativeHue(_validValue);
   }
   
   protected void doSetRelativeHue(float value)
   {
      assert checkIsObjectManagerThread();
      
      // Plain float comparison: NaN never equals itself, so setting NaN always fires, even over
      // NaN, while 0.0f and -0.0f compare equal, so switching between them is silent.
      if (value != mRelativeHue)
      {
         // The change is announced with the new value before mRelativeHue is overwritten.
         aboutToChangeAttributeValue(getDefinition().getRelativeHueAttributeDefinition(), this, value);
         
         final float _oldValue = mRelativeHue;
         mRelativeHue = value;
         
         // The hook runs between the store and the listener notification, as in every other
         // property.
         relativeHueChanged(_oldValue);
         
         if (gRelativeHueListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gRelativeHueListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getRelativeHueAttribute();
               // The primitive new and old values are autoboxed to Float for the listeners.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   protected void relativeHueChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
      
   }
   
   @Override
   public void addRelativeHueListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      if (gRelativeHueListenersMap == null)
      {
         // Created on first use by any style and shared by all of them afterwards.
         gRelativeHueListenersMap = new HashMap<ColorStyleBase, ValueChangedEventListenerList<Float>>();
      }
      
      ValueChangedEventListenerList<Float> _listeners = gRelativeHueListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gRelativeHueListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeRelativeHueListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gRelativeHueListenersMap != null);
      
      if (gRelativeHueListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gRelativeHueListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // An empty hue list is removed so the shared map holds no entry for this style.
            if (_listeners.getListenerCount() == 0)
            {
               gRelativeHueListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * A fresh style has no hue offset.
    */
   protected float mRelativeHue = 0;
   private static HashMap<ColorStyleBase, ValueChangedEventListenerList<Float>> gRelativeHueListenersMap;
   
   /**
    * Defines the extent to which the saturation value is changed from its reference color's value when this.mode==RELATIVE.
    */
   
   @Override
   public FloatAttribute getRelativeSaturationAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getRelativeSaturationAttributeDefinition());
   }
   
   @Override
   public float getRelativeSaturation()
   {
      assert checkIsObjectManagerThread();
      return mRelativeSaturation;
   }
   
   @Override
   public void setRelativeSaturation(float value)
   {
      assert checkIsObjectManagerThread();
      
      float _validValue = value;
      doSetRelativeSaturation(_validValue);
   }
   
   protected void doSetRelativeSaturation(float value)
   {
      assert checkIsObjectManagerThread();
      
      // Same float comparison rules as the hue setter: NaN always counts as a change, signed zeros
      // do not.
      if (value != mRelativeSaturation)
      {
         // Announced before the stored saturation changes.
         aboutToChangeAttributeValue(getDefinition().getRelativeSaturationAttributeDefinition(), this, value);
         
         final float _oldValue = mRelativeSaturation;
         mRelativeSaturation = value;
         
         // The override sees the new saturation in the field and the previous one as its argument.
         relativeSaturationChanged(_oldValue);
         
         if (gRelativeSaturationListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gRelativeSaturationListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getRelativeSaturationAttribute();
               // Listeners get the attribute wrapper, then the new and old values boxed to Float.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook, called only when the saturation actually changed.
    */
   protected void relativeSaturationChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
      
   }
   
   @Override
   public void addRelativeSaturationListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      if (gRelativeSaturationListenersMap == null)
      {
         gRelativeSaturationListenersMap = new HashMap<ColorStyleBase, ValueChangedEventListenerList<Float>>();
      }
      
      // One list per style, created when its first saturation listener is added.
      ValueChangedEventListenerList<Float> _listeners = gRelativeSaturationListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gRelativeSaturationListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeRelativeSaturationListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gRelativeSaturationListenersMap != null);
      
      if (gRelativeSaturationListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gRelativeSaturationListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // Dropping the empty list removes this style's key from the shared map.
            if (_listeners.getListenerCount() == 0)
            {
               gRelativeSaturationListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * A fresh style has no saturation offset.
    */
   protected float mRelativeSaturation = 0;
   private static HashMap<ColorStyleBase, ValueChangedEventListenerList<Float>> gRelativeSaturationListenersMap;
   
   /**
    * Defines the extent to which the lightness value is changed from its reference color's value when this.mode==RELATIVE.
    */
   
   @Override
   public FloatAttribute getRelativeLightnessAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getRelativeLightnessAttributeDefinition());
   }
   
   @Override
   public float getRelativeLightness()
   {
      assert checkIsObjectManagerThread();
      return mRelativeLightness;
   }
   
   @Override
   public void setRelativeLightness(float value)
   {
      assert checkIsObjectManagerThread();
      
      float _validValue = value;
      doSetRelativeLightness(_validValue);
   }
   
   protected void doSetRelativeLightness(float value)
   {
      assert checkIsObjectManagerThread();
      
      // Same comparison rules as hue and saturation: NaN always fires, while 0.0f and -0.0f count
      // as equal.
      if (value != mRelativeLightness)
      {
         // Announced before the lightness field is overwritten.
         aboutToChangeAttributeValue(getDefinition().getRelativeLightnessAttributeDefinition(), this, value);
         
         final float _oldValue = mRelativeLightness;
         mRelativeLightness = value;
         
         // Hook first, then listeners, so an override has already reacted when listeners hear the
         // change.
         relativeLightnessChanged(_oldValue);
         
         if (gRelativeLightnessListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gRelativeLightnessListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getRelativeLightnessAttribute();
               // Listeners receive the wrapper, then the new and old lightness values.
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook, called once per real lightness change.
    */
   protected void relativeLightnessChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
      
   }
   
   @Override
   public void addRelativeLightnessListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert WidgetThemeModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(!hasBeenDisposed());
      
      if (gRelativeLightnessListenersMap == null)
      {
         gRelativeLightnessListenersMap = new HashMap<ColorStyleBase, ValueChangedEventListenerList<Float>>();
      }
      
      ValueChangedEventListenerList<Float> _listeners = gRelativeLightnessListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         // The new list is stored under this style; later adds reuse it.
         gRelativeLightnessListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener(listener);
   }
   
   @Override
   public void removeRelativeLightnessListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert WidgetThemeModule.check(gRelativeLightnessListenersMap != null);
      
      if (gRelativeLightnessListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gRelativeLightnessListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            // The last listener leaving removes this style's entry from the shared map.
            if (_listeners.getListenerCount() == 0)
            {
               gRelativeLightnessListenersMap.remove(this);
            }
         }
      }
   }
   
   /**
    * A fresh style has no lightness offset.
    */
   protected float mRelativeLightness = 0;
   /**
    * Shared by all styles; it stays null until some style first gets a lightness listener.
    */
   private static HashMap<ColorStyleBase, ValueChangedEventListenerList<Float>> gRelativeLightnessListenersMap;
   
}
