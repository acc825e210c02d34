/*
 * Search entry field contract: a text field that adds a filterable property of any object type,
 * held in an AnyAttribute whose change events carry Object values.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISearchEntryFieldWidgetBase extends ITextFieldWidget {
   ObjectClassDefinition<? extends ISearchEntryFieldWidget> getDefinition();

   /**
    * No type constraint is placed on the filterable value.
    */
   Object getFilterable();
   void setFilterable(Object value);
   AnyAttribute getFilterableAttribute();
   void addFilterableListener(EventListener<? super ValueChangedEvent<Object>> listener);
   void removeFilterableListener(EventListener<? super ValueChangedEvent<Object>> listener);
}
