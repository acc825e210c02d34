package com.drarovan.widget.complex.iface;

/**
 * Declares its own color attribute with the same members as IColorEditorWidgetBase, but extends
 * ICellWidget directly. It is therefore not an IColorEditorWidget, and code that takes that type
 * cannot accept a palette.
 */
public interface IColorPaletteWidgetBase
   extends com.drarovan.widget.base.iface.ICellWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IColorPaletteWidget> getDefinition();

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
