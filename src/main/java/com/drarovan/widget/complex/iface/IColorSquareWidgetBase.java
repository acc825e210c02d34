package com.drarovan.widget.complex.iface;

/**
 * Holds only a color attribute and extends IWidget rather than ICellWidget, unlike the other color
 * widgets here. It shares no common color interface with them, so each one must be handled through
 * its own type.
 */
public interface IColorSquareWidgetBase
   extends com.drarovan.widget.base.iface.IWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IColorSquareWidget> getDefinition();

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
}
