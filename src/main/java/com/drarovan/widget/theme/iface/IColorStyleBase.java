/*
 * A color style carries both an absolute Color and a relative description: a reference to another
 * color style plus hue, saturation and lightness values. An enum mode is stored alongside them.
 * Both sets of fields exist on every color style at once, and the interface itself does not pick
 * between them. Every property has a getter, setter, model accessor and add/remove listener pair.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.color.Color;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.ColorStyleMode;

/**
 * Base color representation
 * (base interface) 
 * - relative color with manipulator
 * - absolute color
 * (implemented interface)
 */
public interface IColorStyleBase extends IStyle {
	/**
	 * Narrows the definition to one for IColorStyle, which declares no members of its own.
	 */
	@Override
	ObjectClassDefinition<? extends IColorStyle> getDefinition();
	
	public ColorStyleMode getMode();
	
	public void setMode(ColorStyleMode mode);	
	public EnumAttribute<ColorStyleMode> getModeAttribute();	
	public void addModeListener(EventListener<? super ValueChangedEvent<ColorStyleMode>> listener);
	public void removeModeListener(EventListener<? super ValueChangedEvent<ColorStyleMode>> listener);
	
	/**
	 * The absolute color is a Color value held in a ColorAttribute, not a reference to another
	 * model object.
	 */
	public Color getAbsoluteColor();
	
	public void setAbsoluteColor(Color absoluteColor);
	public ColorAttribute getAbsoluteColorAttribute();	
	public void addAbsoluteColorListener(EventListener<? super ValueChangedEvent<Color>> listener);
	public void removeAbsoluteColorListener(EventListener<? super ValueChangedEvent<Color>> listener);
	
	/**
	 * The reference points at another IColorStyle, so color styles can form chains where one is
	 * described relative to another.
	 */
	public IColorStyle getReferenceColor();
	public OneToOneRelationship<? extends IColorStyle> getReferenceColorRelationship();
	
	public void setReferenceColor(IColorStyle referenceColor);	
	public void addReferenceColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	public void removeReferenceColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	
	/**
	 * Relative values are primitive floats here and are boxed as Float in change events.
	 */
	public float getRelativeHue();
	
	public void setRelativeHue(float relativeHue);
	public FloatAttribute getRelativeHueAttribute();	
	public void addRelativeHueListener(EventListener<? super ValueChangedEvent<Float>> listener);
	public void removeRelativeHueListener(EventListener<? super ValueChangedEvent<Float>> listener);
	
	public float getRelativeSaturation();
	
	public void setRelativeSaturation(float relativeSaturation);
	public FloatAttribute getRelativeSaturationAttribute();	
	public void addRelativeSaturationListener(EventListener<? super ValueChangedEvent<Float>> listener);
	public void removeRelativeSaturationListener(EventListener<? super ValueChangedEvent<Float>> listener);
	
	public float getRelativeLightness();
	
	public void setRelativeLightness(float relativeLightness);
	public FloatAttribute getRelativeLightnessAttribute();	
	public void addRelativeLightnessListener(EventListener<? super ValueChangedEvent<Float>> listener);
	public void removeRelativeLightnessListener(EventListener<? super ValueChangedEvent<Float>> listener);
}
