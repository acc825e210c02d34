/*
 * Gives a model object a single string name that can be read, set, reached as a StringAttribute
 * and observed for changes.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IStyleBase extends IModelObject
{
    @Override
    public ObjectClassDefinition<? extends IStyle> getDefinition ();


    /**
     * Nothing here limits the value, so null or duplicate names are not excluded by the interface.
     */
    public String getName ();

    public void setName (final String name);

    public StringAttribute getNameAttribute ();

    public void addNameListener (EventListener<? super ValueChangedEvent<String>> listener);

    public void removeNameListener (EventListener<? super ValueChangedEvent<String>> listener);

}
