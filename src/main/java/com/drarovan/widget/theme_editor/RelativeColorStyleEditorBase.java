/*
 * Holds the editor's data: a one-to-one link to a ColorStyle and three float values for relative
 * hue, saturation and brightness. Each float has a setter that writes through an automation when
 * one exists, a do-setter that stores the value and notifies, a change hook and a listener list.
 * Changing the style runs the disconnect hook on the old style, stores the new one and parents it
 * when ownership is strong, runs the connect hook, fires listeners, then unparents the old style.
 * Descendants get an evaluation context, built lazily and dropped on detach, that exposes the
 * style relationship as color_style.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.NumericValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;
import com.drarovan.widget.theme_editor.iface.IRelativeColorStyleEditorBase;

import java.util.HashMap;

public abstract class RelativeColorStyleEditorBase extends CellWidget implements IRelativeColorStyleEditorBase
	{
	// Listener lists live in static maps keyed by editor, created only when a listener is added
	private static HashMap<RelativeColorStyleEditorBase, ValueChangedEventListenerList<ColorStyle>> gColorStyleListenersMap;
	
	/**
	 * The style currently connected, or null when there is none; it is assigned through
	 * doSetColorStyle so that each change runs the disconnect and connect hooks.
	 */
	protected ColorStyle mColorStyle;
	
	protected RelativeColorStyleEditorBase()
		{
		}
	
	protected final void initRelativeColorStyleEditorProperties()
		{
		}
	
	/**
	 * Clears the style first, so the disconnect hook runs and any strong parent link is undone,
	 * then drops this editor's entries from the four static listener maps before the superclass
	 * disposes.
	 */
	@Override
	public void dispose()
		{
		assert WidgetThemeEditorModule.check(!hasBeenDisposed());
		
		setColorStyle(null);
		
		// Every map is created lazily, so any of them can still be null at this point.
		if (gColorStyleListenersMap != null)
			{
			gColorStyleListenersMap.remove(this);
			}
		
		if (gRelativeHueListenersMap != null)
			{
			gRelativeHueListenersMap.remove(this);
			}
		
		if (gRelativeSaturationListenersMap != null)
			{
			gRelativeSaturationListenersMap.remove(this);
			}
		
		if (gRelativeBrightnessListenersMap != null)
			{
			gRelativeBrightnessListenersMap.remove(this);
			}
		
		super.dispose();
		}
	
	/**
	 * The cast requires the runtime object to be a RelativeColorStyleEditor; otherwise it throws
	 * ClassCastException.
	 */
	@Override
	public RelativeColorStyleEditor clone()
		{
		return new ObjectCloner().cloneObject((RelativeColorStyleEditor)this);
		}
	
	@Override
	public RelativeColorStyleEditorClass<? extends RelativeColorStyleEditor> getDefinition()
		{
		return RelativeColorStyleEditorClass.CLASS_DEFINITION;
		}
	
	/**
	 * The color style relationship is the property this widget exposes as its data model property.
	 */
	@Override
	public Property<?> getDataModelProperty()
		{
		return getColorStyleRelationship();
		}
	
	/**
	 * doSetColorStyle calls these hooks only with a non-null style: disconnect runs before the old
	 * style is replaced, and connect runs after the new one is stored. Here they only assert
	 * non-null.
	 */
	protected void connectToColorStyle(final ColorStyle colorStyle)
		{
		assert colorStyle != null;
		}
	
	protected void disconnectFromColorStyle(final ColorStyle colorStyle)
		{
		assert colorStyle != null;
		}
	
	@Override
	public ColorStyle getColorStyle()
		{
		assert checkIsObjectManagerThread();
		
		return mColorStyle;
		}
	
	/**
	 * Each call builds a new wrapper bound to this editor and the color style relationship
	 * definition, so two calls return distinct objects.
	 */
	@Override
	public OneToOneRelationship<? extends ColorStyle> getColorStyleRelationship()
		{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<> (this, getDefinition().getColorStyleRelationshipDefinition());
		}
	
	/**
	 * Accepts any IColorStyle but asserts it is null or a ColorStyle; with assertions off, any
	 * other implementation throws ClassCastException at the cast below.
	 */
	@Override
	public void setColorStyle(final IColorStyle value)
		{
		assert checkIsObjectManagerThread();
		
		assert WidgetThemeEditorModule.check(value == null || (value instanceof ColorStyle));
		
		assert checkIsObjectManagerThread();
		
		doSetColorStyle((ColorStyle)value);
		}
	
	/**
	 * Acts only on a real change. The order is: disconnect the old style, store the new one,
	 * parent it and report it as a descendant under strong ownership, connect it, run the change
	 * hook, fire listeners, and only then clear the old style's parent link.
	 */
	protected void doSetColorStyle(final ColorStyle value)
		{
		assert value == null || (value instanceof ColorStyle);
		
		assert checkIsObjectManagerThread();
		
		final boolean _isStrong = getDefinition().getColorStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
		
		// Example: old null and new null skips; old A and new A (equal) skips; old A and new null
		// proceeds, because A.equals(null) is false.
		if ((mColorStyle == null && value != null) || ((mColorStyle != null) && !mColorStyle.equals(value)))
			{
			final ColorStyle _oldValue = mColorStyle;
			
			if (_oldValue != null)
				{
				disconnectFromColorStyle(_oldValue);
				}
			mColorStyle = value;
			
			// Under weak ownership the style is stored and connected but is not given this editor
			// as parent and is not reported through descendantAdded.
			if (value != null && _isStrong)
				{
				value.setParentRelationship(getDefinition().getColorStyleRelationshipDefinition(), this);
				
				descendantAdded(value);
				}
			
			if (value != null)
				{
				connectToColorStyle(value);
				}
			
			colorStyleChanged(_oldValue);
			
			// The event carries the new value first and the old value second; an editor with no
			// registered listeners never builds the relationship wrapper.
			if (gColorStyleListenersMap != null)
				{
				final ValueChangedEventListenerList<ColorStyle> _listeners = gColorStyleListenersMap.get(this);
				if (_listeners != null)
					{
					final OneToOneRelationship _relationship = new OneToOneRelationship<> (this, getDefinition().getColorStyleRelationshipDefinition());
					
					_listeners.fireValueChanged(_relationship, value, _oldValue);
					}
				}
			if (_oldValue != null && _isStrong)
				{
				_oldValue.setParentRelationship(null, null);
				}
			}
		}
	
	/**
	 * Empty hook that runs after connect and before listeners fire; it receives the previous
	 * style, which is null on the first set.
	 */
	protected void colorStyleChanged(final ColorStyle oldValue)
		{
		assert checkIsObjectManagerThread();
		}
	
	/**
	 * Creates the shared static map and this editor's list on first use. The raw EventListener
	 * cast bridges a listener typed on IColorStyle to a list typed on ColorStyle, and no runtime
	 * check backs it.
	 */
	@Override
	public void addColorStyleListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
		{
		assert WidgetThemeEditorModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeEditorModule.check(!hasBeenDisposed());
		
		if (gColorStyleListenersMap == null)
			{
			gColorStyleListenersMap = new HashMap<> ();
			}
		ValueChangedEventListenerList<ColorStyle> _listeners = gColorStyleListenersMap.get(this);
		
		if (_listeners == null)
			{
			_listeners = new ValueChangedEventListenerList<> ();
			gColorStyleListenersMap.put(this, _listeners);
			}
		_listeners.addListener((EventListener) listener);
		}
	
	/**
	 * With no map this trips the assertion and otherwise does nothing. When this editor's list
	 * becomes empty its entry is removed, so the next add builds a new list.
	 */
	@Override
	public void removeColorStyleListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
		{
		assert WidgetThemeEditorModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeEditorModule.check(gColorStyleListenersMap != null);
		
		if (gColorStyleListenersMap != null)
			{
			final ValueChangedEventListenerList<ColorStyle> _listeners = gColorStyleListenersMap.get(this);
			
			if (_listeners != null)
				{
				_listeners.removeListener((EventListener) listener);
				
				if (_listeners.getListenerCount() == 0)
					{
					gColorStyleListenersMap.remove(this);
					}
				}
			}
		}
	
	/**
	 * Each call returns a new wrapper bound to this editor and the relative hue definition; the
	 * subclass's slider and style automations are built on these wrappers.
	 */
	@Override
	public FloatAttribute getRelativeHueAttribute()
		{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getRelativeHueAttributeDefinition());
		}
	
	@Override
	public float getRelativeHue()
		{
		assert checkIsObjectManagerThread();
		
		return mRelativeHue;
		}
	
	/**
	 * When relative_hue is automated, the value goes to the automated source instead of the field,
	 * and it is dropped silently if that source is not settable. Only without automation does
	 * doSetRelativeHue store it. No clamping happens: _validValue is the input unchanged.
	 */
	@Override
	public void setRelativeHue(final float value)
		{
		assert checkIsObjectManagerThread();
		final float _validValue = value;
		
		final NumericValue _automatedValue = (NumericValue)getAutomatedValue("relative_hue");
		
		if (_automatedValue != null)
			{
			if (_automatedValue.isSettable())
				{
				_automatedValue.setFloatValue(_validValue);
				}
			} else
			{
			doSetRelativeHue(_validValue);
			}
		}
	
	/**
	 * The test uses !=, so an equal value fires nothing, while NaN always compares unequal and
	 * fires on every call. The field is updated before the hook and listeners run, so they read
	 * the new value and receive the old one as an argument.
	 */
	protected void doSetRelativeHue(final float value)
		{
		assert checkIsObjectManagerThread();
		
		if (value != mRelativeHue)
			{
			final float _oldValue = mRelativeHue;
			mRelativeHue = value;
			
			relativeHueChanged(_oldValue);
			
			if (gRelativeHueListenersMap != null)
				{
				final ValueChangedEventListenerList<Float> _listeners = gRelativeHueListenersMap.get(this);
				if (_listeners != null)
					{
					final FloatAttribute _attribute = getRelativeHueAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
		}
	
	protected void relativeHueChanged(final float oldValue)
		{
		assert checkIsObjectManagerThread();
		}
	
	/**
	 * Per-editor listener lists for relative hue, created on the first add; an editor's entry is
	 * removed in dispose or when its last listener goes.
	 */
	private static HashMap<RelativeColorStyleEditorBase, ValueChangedEventListenerList<Float>> gRelativeHueListenersMap;
	
	@Override
	public void addRelativeHueListener(final EventListener<? super ValueChangedEvent<Float>> listener)
		{
		assert WidgetThemeEditorModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeEditorModule.check(!hasBeenDisposed());
		
		if (gRelativeHueListenersMap == null)
			{
			gRelativeHueListenersMap = new HashMap<> ();
			}
		ValueChangedEventListenerList<Float> _listeners = gRelativeHueListenersMap.get(this);
		
		if (_listeners == null)
			{
			_listeners = new ValueChangedEventListenerList<> ();
			gRelativeHueListenersMap.put(this, _listeners);
			}
		_listeners.addListener(listener);
		}
	
	@Override
	public void removeRelativeHueListener(final EventListener<? super ValueChangedEvent<Float>> listener)
		{
		assert checkIsObjectManagerThread();
		assert WidgetThemeEditorModule.check(gRelativeHueListenersMap != null);
		
		if (gRelativeHueListenersMap != null)
			{
			final ValueChangedEventListenerList<Float> _listeners = gRelativeHueListenersMap.get(this);
			
			if (_listeners != null)
				{
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0)
					{
					gRelativeHueListenersMap.remove(this);
					}
				}
			}
		}
	
	/**
	 * Starts at 0, the midpoint of the slider range the subclass gives this value.
	 */
	protected float mRelativeHue = 0;
	
	/**
	 * Uses the same per-editor lazy scheme as the hue map, for relative saturation.
	 */
	private static HashMap<RelativeColorStyleEditorBase, ValueChangedEventListenerList<Float>> gRelativeSaturationListenersMap;
	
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
	
	/**
	 * Follows the same write-through rule as setRelativeHue, with the automation looked up under
	 * relative_saturation.
	 */
	@Override
	public void setRelativeSaturation(final float value)
		{
		assert checkIsObjectManagerThread();
		final float _validValue = value;
		
		final NumericValue _automatedValue = (NumericValue)getAutomatedValue("relative_saturation");
		
		if (_automatedValue != null)
			{
			if (_automatedValue.isSettable())
				{
				_automatedValue.setFloatValue(_validValue);
				}
			} else
			{
			doSetRelativeSaturation(_validValue);
			}
		}
	
	/**
	 * Uses the same change test and notification order as doSetRelativeHue.
	 */
	protected void doSetRelativeSaturation(final float value)
		{
		assert checkIsObjectManagerThread();
		
		if (value != mRelativeSaturation)
			{
			final float _oldValue = mRelativeSaturation;
			mRelativeSaturation = value;
			
			relativeSaturationChanged(_oldValue);
			
			if (gRelativeSaturationListenersMap != null)
				{
				final ValueChangedEventListenerList<Float> _listeners = gRelativeSaturationListenersMap.get(this);
				if (_listeners != null)
					{
					final FloatAttribute _attribute = getRelativeSaturationAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
		}
	
	protected void relativeSaturationChanged(final float oldValue)
		{
		assert checkIsObjectManagerThread();
		}
	
	@Override
	public void addRelativeSaturationListener(final EventListener<? super ValueChangedEvent<Float>> listener)
		{
		assert WidgetThemeEditorModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeEditorModule.check(!hasBeenDisposed());
		
		if (gRelativeSaturationListenersMap == null)
			{
			gRelativeSaturationListenersMap = new HashMap<> ();
			}
		ValueChangedEventListenerList<Float> _listeners = gRelativeSaturationListenersMap.get(this);
		
		if (_listeners == null)
			{
			_listeners = new ValueChangedEventListenerList<> ();
			gRelativeSaturationListenersMap.put(this, _listeners);
			}
		_listeners.addListener(listener);
		}
	
	@Override
	public void removeRelativeSaturationListener(final EventListener<? super ValueChangedEvent<Float>> listener)
		{
		assert checkIsObjectManagerThread();
		assert WidgetThemeEditorModule.check(gRelativeSaturationListenersMap != null);
		
		if (gRelativeSaturationListenersMap != null)
			{
			final ValueChangedEventListenerList<Float> _listeners = gRelativeSaturationListenersMap.get(this);
			
			if (_listeners != null)
				{
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0)
					{
					gRelativeSaturationListenersMap.remove(this);
					}
				}
			}
		}
	
	protected float mRelativeSaturation = 0;
	
	/**
	 * Listener map for relative brightness, handled like the other two.
	 */
	private static HashMap<RelativeColorStyleEditorBase, ValueChangedEventListenerList<Float>> gRelativeBrightnessListenersMap;
	
	@Override
	public FloatAttribute getRelativeBrightnessAttribute()
		{
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getRelativeBrightnessAttributeDefinition());
		}
	
	@Override
	public float getRelativeBrightness()
		{
		assert checkIsObjectManagerThread();
		
		return mRelativeBrightness;
		}
	
	/**
	 * Writes through under relative_brightness; the subclass automates this attribute to the
	 * style's relative lightness attribute, so while a style is connected, writes go there when it
	 * is settable.
	 */
	@Override
	public void setRelativeBrightness(final float value)
		{
		assert checkIsObjectManagerThread();
		final float _validValue = value;
		
		final NumericValue _automatedValue = (NumericValue)getAutomatedValue("relative_brightness");
		
		if (_automatedValue != null)
			{
			if (_automatedValue.isSettable())
				{
				_automatedValue.setFloatValue(_validValue);
				}
			} else
			{
			doSetRelativeBrightness(_validValue);
			}
		}
	
	/**
	 * Same change test and notification order as the other two do-setters.
	 */
	protected void doSetRelativeBrightness(final float value)
		{
		assert checkIsObjectManagerThread();
		
		if (value != mRelativeBrightness)
			{
			final float _oldValue = mRelativeBrightness;
			mRelativeBrightness = value;
			
			relativeBrightnessChanged(_oldValue);
			
			if (gRelativeBrightnessListenersMap != null)
				{
				final ValueChangedEventListenerList<Float> _listeners = gRelativeBrightnessListenersMap.get(this);
				if (_listeners != null)
					{
					final FloatAttribute _attribute = getRelativeBrightnessAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
		}
	
	protected void relativeBrightnessChanged(final float oldValue)
		{
		assert checkIsObjectManagerThread();
		}
	
	@Override
	public void addRelativeBrightnessListener(final EventListener<? super ValueChangedEvent<Float>> listener)
		{
		assert WidgetThemeEditorModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeEditorModule.check(!hasBeenDisposed());
		
		if (gRelativeBrightnessListenersMap == null)
			{
			gRelativeBrightnessListenersMap = new HashMap<> ();
			}
		ValueChangedEventListenerList<Float> _listeners = gRelativeBrightnessListenersMap.get(this);
		
		if (_listeners == null)
			{
			_listeners = new ValueChangedEventListenerList<> ();
			gRelativeBrightnessListenersMap.put(this, _listeners);
			}
		_listeners.addListener(listener);
		}
	
	@Override
	public void removeRelativeBrightnessListener(final EventListener<? super ValueChangedEvent<Float>> listener)
		{
		assert checkIsObjectManagerThread();
		assert WidgetThemeEditorModule.check(gRelativeBrightnessListenersMap != null);
		
		if (gRelativeBrightnessListenersMap != null)
			{
			final ValueChangedEventListenerList<Float> _listeners = gRelativeBrightnessListenersMap.get(this);
			
			if (_listeners != null)
				{
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0)
					{
					gRelativeBrightnessListenersMap.remove(this);
					}
				}
			}
		}
	
	protected float mRelativeBrightness = 0;
	
	/**
	 * Cached context for child widgets: null until first requested, and reset on detach from a
	 * display, so a reattach builds a fresh one.
	 */
	private EvaluationContext mEvaluationContextForDescendants;
	
	@Override
	public boolean providesVariables()
		{
		return true;
		}
	
	/**
	 * Asserts display attachment; the first call builds the context through
	 * createEvaluationContextForDescendants and later calls reuse it.
	 */
	@Override
	public EvaluationContext getEvaluationContextForDescendants()
		{
		assert isAttachedToADisplay();
		assert providesVariables();
		
		if (mEvaluationContextForDescendants == null)
			{
			mEvaluationContextForDescendants = createEvaluationContextForDescendants();
			}
		return mEvaluationContextForDescendants;
		}
	
	@Override
	protected void aboutToDetatchFromDisplay()
		{
		assert providesVariables();
		
		super.aboutToDetatchFromDisplay();
		
		mEvaluationContextForDescendants = null;
		}
	
	/**
	 * Exposes the color style relationship to descendants as the local variable color_style, after
	 * the superclass adds its own variables.
	 */
	@Override
	protected void addVariables(final EvaluationContext context)
		{
		super.addVariables(context);
		context.addLocalVariable("color_style", getColorStyleRelationship());
		}
	
	/**
	 * A shown editor must have a color style; a hidden one may have none.
	 */
	@Override
	public void checkInvariant() throws InvariantFailedException
		{
		super.checkInvariant();
		
		assert WidgetThemeEditorModule.check(isShown() ? getColorStyle() != null : true);
		}
	}
