package com.drarovan.widget.theme_editor.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IColorStyle;

/**
 * A widget for editing a RelativeColorStyle
 */
public interface IRelativeColorStyleEditorBase extends ICellWidget
{

    /**
     * @category Class
     */
    @Override
    ObjectClassDefinition<? extends IRelativeColorStyleEditor> getDefinition();

    /**
     * Get Attribute color_style
     * @category ColorStyle
     * @return object color_style 
     */
    IColorStyle getColorStyle();

    /**
     * Get Relationship color_style
     * @category ColorStyle
     * @return object color_style 
     */
    OneToOneRelationship<? extends IColorStyle> getColorStyleRelationship();

    /**
     * Set Attribute color_style
     * @category ColorStyle
     * @param value - The object_color_style to set
     */
    void setColorStyle(IColorStyle value);

    /**
     * Add a listener for the color_style of this object.
     * Whenever the color_style value changes
     * all listeners will be notified.
     * @category ColorStyle
     * @param listener The EventListener to add.
     */
    void addColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * Remove a listener from this objects color_style.
     * The listener won't get any further notifications.
     * @category ColorStyle
     * @param listener The EventListener to remove.
     */
    void removeColorStyleListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * Get Attribute relative_hue
     * @category RelativeHue
     * @return float relative_hue 
     */
    float getRelativeHue();

    /**
     * Set Attribute relative_hue
     * @category RelativeHue
     * @param value - The float_relative_hue to set
     */
    void setRelativeHue(float value);

    /**
     * Get 2Way Attribute relative_hue
     * Setting an attribute value in a 2Way-Attribute will automatically raise ValueChangedEvents on the
     * attribute, and setting the value to the same
     * value has no effect.
     * @category RelativeHue
     * @return floatAttribute relative_hue 
     */
    FloatAttribute getRelativeHueAttribute();

    /**
     * Add a listener for the relative_hue of this object.
     * Whenever the relative_hue value changes
     * all listeners will be notified.
     * @category RelativeHue
     * @param listener The EventListener to add.
     */
    void addRelativeHueListener(EventListener<? super ValueChangedEvent<Float>> listener);

    /**
     * Remove a listener from this objects relative_hue.
     * The listener won't get any further notifications.
     * @category RelativeHue
     * @param listener The EventListener to remove.
     */
    void removeRelativeHueListener(EventListener<? super ValueChangedEvent<Float>> listener);

    /**
     * Get Attribute relative_saturation
     * @category RelativeSaturation
     * @return float relative_saturation 
     */
    float getRelativeSaturation();

    /**
     * Set Attribute relative_saturation
     * @category RelativeSaturation
     * @param value - The float_relative_saturation to set
     */
    void setRelativeSaturation(float value);

    /**
     * Get 2Way Attribute relative_saturation
     * Setting an attribute value in a 2Way-Attribute will automatically raise ValueChangedEvents on the
     * attribute, and setting the value to the same
     * value has no effect.
     * @category RelativeSaturation
     * @return floatAttribute relative_saturation 
     */
    FloatAttribute getRelativeSaturationAttribute();

    /**
     * Add a listener for the relative_saturation of this object.
     * Whenever the relative_saturation value changes
     * all listeners will be notified.
     * @category RelativeSaturation
     * @param listener The EventListener to add.
     */
    void addRelativeSaturationListener(EventListener<? super ValueChangedEvent<Float>> listener);

    /**
     * Remove a listener from this objects relative_saturation.
     * The listener won't get any further notifications.
     * @category RelativeSaturation
     * @param listener The EventListener to remove.
     */
    void removeRelativeSaturationListener(EventListener<? super ValueChangedEvent<Float>> listener);

    /**
     * Get Attribute relative_brightness
     * @category RelativeBrightness
     * @return float relative_brightness 
     */
    float getRelativeBrightness();

    /**
     * Set Attribute relative_brightness
     * @category RelativeBrightness
     * @param value - The float_relative_brightness to set
     */
    void setRelativeBrightness(float value);

    /**
     * Get 2Way Attribute relative_brightness
     * Setting an attribute value in a 2Way-Attribute will automatically raise ValueChangedEvents on the
     * attribute, and setting the value to the same
     * value has no effect.
     * @category RelativeBrightness
     * @return floatAttribute relative_brightness 
     */
    FloatAttribute getRelativeBrightnessAttribute();

    /**
     * Add a listener for the relative_brightness of this object.
     * Whenever the relative_brightness value changes
     * all listeners will be notified.
     * @category RelativeBrightness
     * @param listener The EventListener to add.
     */
    void addRelativeBrightnessListener(EventListener<? super ValueChangedEvent<Float>> listener);

    /**
     * Remove a listener from this objects relative_brightness.
     * The listener won't get any further notifications.
     * @category RelativeBrightness
     * @param listener The EventListener to remove.
     */
    void removeRelativeBrightnessListener(EventListener<? super ValueChangedEvent<Float>> listener);

}
