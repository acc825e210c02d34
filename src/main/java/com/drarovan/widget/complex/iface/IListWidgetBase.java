package com.drarovan.widget.complex.iface;

/**
 * Adds only an int rowHeight attribute on top of IAbstractListWidget, and narrows getDefinition to
 * IListWidget. Its types set no lower bound, so zero or negative heights are not excluded.
 */
public interface IListWidgetBase
   extends IAbstractListWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IListWidget> getDefinition();

   /**
    * Returns the current value for the 'rowHeight' attribute
    */
   int getRowHeight();

   /**
    * Sets the current value for the 'rowHeight' attribute
    */
   void setRowHeight(int rowHeight);

   /**
    * Returns the 'rowHeight' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.Int32Attribute getRowHeightAttribute();

   /**
    * Adds a listener that is called when the value of the 'rowHeight' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.Int32Attribute
    */
   void addRowHeightListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Integer>> listener);

   /**
    * Removes a listener that is called when the value of the 'rowHeight' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.Int32Attribute
    */
   void removeRowHeightListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Integer>> listener);
}
