package com.drarovan.widget.complex.iface;

/**
 * Declares the color editor's attributes: one Color value, seven float channels (red, green, blue,
 * alpha, hue, saturation, brightness) and a String hex form. Each attribute has the same five
 * members: a getter, a setter, the raw attribute object, and an add and remove listener pair. The
 * channels are separate attributes. Nothing in this interface links setting one of them to a
 * change in another, so any syncing between color, the channels and hex happens outside this
 * declaration. No range is given for the float channels and no format for hex. The setters declare
 * no checked exceptions, so out-of-range or malformed input cannot be reported through one.
 * Listener parameters take EventListener of ? super ValueChangedEvent of the value type. This
 * means a listener written for a broader event type, such as one over Object, can also be
 * registered for a Float or Color attribute. The raw attribute getters return the concrete
 * attribute classes, and the javadoc here advises against writing through them.
 */
public interface IColorEditorWidgetBase
   extends com.drarovan.widget.base.iface.ICellWidget
{
   /**
    * Narrows the inherited definition to ObjectClassDefinition of ? extends IColorEditorWidget.
    * The alpha, hue, saturation-brightness, picker, field and values editor interfaces each
    * override it again with their own type. Each of those overrides compiles only because that
    * type still extends IColorEditorWidget, so moving one of them out of this hierarchy breaks its
    * override.
    */
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IColorEditorWidget> getDefinition();

   /**
    * Returns the current value for the 'color' attribute
    */
   com.drarovan.base.color.Color getColor();

   /**
    * Sets the current value for the 'color' attribute
    */
   void setColor(com.drarovan.base.color.Color color);

   /**
    * Returns the 'color' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.ColorAttribute getColorAttribute();

   /**
    * Adds a listener that is called when the value of the 'color' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.ColorAttribute
    */
   void addColorListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.base.color.Color>> listener);

   /**
    * Removes a listener that is called when the value of the 'color' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.ColorAttribute
    */
   void removeColorListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.base.color.Color>> listener);

   /**
    * Returns the current value for the 'red' attribute
    */
   float getRed();

   /**
    * Sets the current value for the 'red' attribute
    */
   void setRed(float value);

   /**
    * Returns the 'red' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.FloatAttribute getRedAttribute();

   /**
    * Adds a listener that is called when the value of the 'red' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void addRedListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Removes a listener that is called when the value of the 'red' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void removeRedListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Returns the current value for the 'green' attribute
    */
   float getGreen();

   /**
    * Sets the current value for the 'green' attribute
    */
   void setGreen(float value);

   /**
    * Returns the 'green' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.FloatAttribute getGreenAttribute();

   /**
    * Adds a listener that is called when the value of the 'green' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void addGreenListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Removes a listener that is called when the value of the 'green' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void removeGreenListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Returns the current value for the 'blue' attribute
    */
   float getBlue();

   /**
    * Sets the current value for the 'blue' attribute
    */
   void setBlue(float value);

   /**
    * Returns the 'blue' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.FloatAttribute getBlueAttribute();

   /**
    * Adds a listener that is called when the value of the 'blue' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void addBlueListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Removes a listener that is called when the value of the 'blue' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void removeBlueListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Returns the current value for the 'alpha' attribute
    */
   float getAlpha();

   /**
    * Sets the current value for the 'alpha' attribute
    */
   void setAlpha(float value);

   /**
    * Returns the 'alpha' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.FloatAttribute getAlphaAttribute();

   /**
    * Adds a listener that is called when the value of the 'alpha' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void addAlphaListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Removes a listener that is called when the value of the 'alpha' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void removeAlphaListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Returns the current value for the 'hue' attribute
    */
   float getHue();

   /**
    * Sets the current value for the 'hue' attribute
    */
   void setHue(float value);

   /**
    * Returns the 'hue' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.FloatAttribute getHueAttribute();

   /**
    * Adds a listener that is called when the value of the 'hue' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void addHueListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Removes a listener that is called when the value of the 'hue' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void removeHueListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Returns the current value for the 'saturation' attribute
    */
   float getSaturation();

   /**
    * Sets the current value for the 'saturation' attribute
    */
   void setSaturation(float value);

   /**
    * Returns the 'saturation' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.FloatAttribute getSaturationAttribute();

   /**
    * Adds a listener that is called when the value of the 'saturation' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void addSaturationListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Removes a listener that is called when the value of the 'saturation' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void removeSaturationListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Returns the current value for the 'brightness' attribute
    */
   float getBrightness();

   /**
    * Sets the current value for the 'brightness' attribute
    */
   void setBrightness(float value);

   /**
    * Returns the 'brightness' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.FloatAttribute getBrightnessAttribute();

   /**
    * Adds a listener that is called when the value of the 'brightness' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void addBrightnessListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Removes a listener that is called when the value of the 'brightness' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.FloatAttribute
    */
   void removeBrightnessListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Float>> listener);

   /**
    * Returns the current value for the 'hex' attribute
    */
   java.lang.String getHex();

   /**
    * Sets the current value for the 'hex' attribute
    */
   void setHex(java.lang.String value);

   /**
    * Returns the 'hex' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.StringAttribute getHexAttribute();

   /**
    * Adds a listener that is called when the value of the 'hex' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void addHexListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Removes a listener that is called when the value of the 'hex' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void removeHexListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);
}
