package com.drarovan.widget.complex.iface;

/**
 * dataModel is an AnyAttribute typed as Object, so its types accept any value, including null.
 * Callers must cast what getDataModel returns, and listeners receive ValueChangedEvent of Object.
 */
public interface IPropertiesEditorWidgetBase
   extends com.drarovan.widget.base.iface.ICellWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IPropertiesEditorWidget> getDefinition();

   /**
    * Returns the current value for the 'dataModel' attribute
    */
   java.lang.Object getDataModel();

   /**
    * Sets the current value for the 'dataModel' attribute
    */
   void setDataModel(java.lang.Object value);

   /**
    * Returns the 'dataModel' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.AnyAttribute getDataModelAttribute();

   /**
    * Adds a listener that is called when the value of the 'dataModel' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.AnyAttribute
    */
   void addDataModelListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Object>> listener);

   /**
    * Removes a listener that is called when the value of the 'dataModel' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.AnyAttribute
    */
   void removeDataModelListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Object>> listener);
}
