package com.drarovan.widget.complex.iface;

/**
 * Declares two one-to-one relationships, toolbar and contentWidget, rather than plain attributes.
 * Per the javadoc, changes must go through the relationship object or the setter. toolbar accepts
 * only an IToolbarWidget, while contentWidget accepts any IWidget. Listeners take EventListener of
 * ? super ValueChangedEvent of the related type, so listeners written for a broader type also fit.
 */
public interface IEditorBase
   extends com.drarovan.widget.base.iface.ICellWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IEditor> getDefinition();

   /**
    * Returns the current value for the 'toolbar' relationship
    */
   com.drarovan.widget.toolbar.iface.IToolbarWidget getToolbar();

   /**
    * Returns the 'toolbar' relationship. It must be used to manipulate the relationship.
    */
   com.drarovan.ramona.core.OneToOneRelationship< ? extends com.drarovan.widget.toolbar.iface.IToolbarWidget> getToolbarRelationship();

   /**
    * Sets the current value for the 'toolbar' relationship
    */
   void setToolbar(com.drarovan.widget.toolbar.iface.IToolbarWidget value);

   /**
    * Adds a listener that is called when the value of the 'toolbar' relationship changes.
    */
   void addToolbarListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.toolbar.iface.IToolbarWidget>> listener);

   /**
    * Removes a listener that is called when the value of the 'toolbar' relationship changes.
    */
   void removeToolbarListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.toolbar.iface.IToolbarWidget>> listener);

   /**
    * Returns the current value for the 'contentWidget' relationship
    */
   com.drarovan.widget.base.iface.IWidget getContentWidget();

   /**
    * Returns the 'contentWidget' relationship. It must be used to manipulate the relationship.
    */
   com.drarovan.ramona.core.OneToOneRelationship< ? extends com.drarovan.widget.base.iface.IWidget> getContentWidgetRelationship();

   /**
    * Sets the current value for the 'contentWidget' relationship
    */
   void setContentWidget(com.drarovan.widget.base.iface.IWidget value);

   /**
    * Adds a listener that is called when the value of the 'contentWidget' relationship changes.
    */
   void addContentWidgetListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget>> listener);

   /**
    * Removes a listener that is called when the value of the 'contentWidget' relationship changes.
    */
   void removeContentWidgetListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.IWidget>> listener);
}
