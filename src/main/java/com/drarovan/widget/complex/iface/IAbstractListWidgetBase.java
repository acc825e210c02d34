package com.drarovan.widget.complex.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.complex.event.AbstractListWidgetItemActivatedEvent;
import com.drarovan.widget.theme.iface.ITreeStyle;

/**
 * Common model object base for all list widgets
 */
public interface IAbstractListWidgetBase extends IWidget
{

   /**
    * Narrows the inherited definition type to list-widget definitions.
    */
   @Override
   ObjectClassDefinition<? extends IAbstractListWidget> getDefinition();

   /**
    * The underlying data model is represented as a list of data objects.
    *
    * @return function result
    */
   ListValue getDataModel();

   void setDataModel(ListValue newDataModel);

   /**
    * The data model is stored in an AnyAttribute, so its listeners receive
    * ValueChangedEvent<Object>, not a list-typed event.
    */
   AnyAttribute getDataModelAttribute();

   /**
    * The ? super bound lets listeners written for a broader event type register as well.
    */
   void addDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener);

   void removeDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener);

   /**
    * Used to customize appearance of the list when it has the focus or not.
    *
    * @return function result
    */
   boolean isSelectionFocused();

   void setIsSelectionFocused(boolean newIsSelectionFocused);

   BoolAttribute getIsSelectionFocusedAttribute();

   void addIsSelectionFocusedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   void removeIsSelectionFocusedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

   /**
    * If set, overrides the default tree style for the widget
    *
    * @return function result
    */
   ITreeStyle getTreeStyle();

   /**
    * The tree style is held through a one-to-one relationship rather than a plain attribute.
    */
   OneToOneRelationship<? extends ITreeStyle> getTreeStyleRelationship();

   void setTreeStyle(ITreeStyle newTreeStyle);

   void addTreeStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener);

   void removeTreeStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener);

   /**
    * Each event carries the activated item as its only parameter.
    */
   Signal<AbstractListWidgetItemActivatedEvent> getItemActivatedSignal();

   /**
    * Listeners added here receive events from this signal.
    */
   void addItemActivatedListener(EventListener<? super AbstractListWidgetItemActivatedEvent> listener);

   void removeItemActivatedListener(EventListener<? super AbstractListWidgetItemActivatedEvent> listener);
}
