package com.drarovan.widget.complex.iface;

/**
 * Pairs a color attribute with an isMixed boolean. The two are independent attributes with
 * separate listeners, so code watching the button must listen to both. It extends ICellWidget
 * directly, not IColorEditorWidget, so it has no channel or hex attributes and cannot stand in
 * where a color editor is expected. Its boolean getter is named isMixed, after the attribute
 * itself.
 */
public interface IPopupColorChooserButtonWidgetBase
   extends com.drarovan.widget.base.iface.ICellWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IPopupColorChooserButtonWidget> getDefinition();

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
    * Returns the current value for the 'isMixed' attribute
    */
   boolean isMixed();

   /**
    * Sets the current value for the 'isMixed' attribute
    */
   void setIsMixed(boolean value);

   /**
    * Returns the 'isMixed' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.BoolAttribute getIsMixedAttribute();

   /**
    * Adds a listener that is called when the value of the 'isMixed' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.BoolAttribute
    */
   void addIsMixedListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener);

   /**
    * Removes a listener that is called when the value of the 'isMixed' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.BoolAttribute
    */
   void removeIsMixedListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener);
}
