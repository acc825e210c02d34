/*
 * Holds a list of model objects as a protocol value and turns it into plain Java objects. create
 * takes no elements; it runs the base protocol setup and the list property setup, then
 * afterConstruction. getValueAsObject walks the elements in order, converting protocol values
 * recursively and passing other objects through unchanged.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidProtocolValueException;

import java.util.ArrayList;
import java.util.List;

public class ListProtocolValue
   extends ListProtocolValueBase
   implements IListProtocolValue
{
    public static ListProtocolValue create()
    {
        ListProtocolValue object = new ListProtocolValue();
        object.initListValue();
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected void initListValue()
    {
        initProtocolValue();
        initListProtocolValueProperties();
    }

    /**
     * Constructor.
     * 
     * @Ramona.Declaration
     */
    protected ListProtocolValue()
    {
    }
    
    @Override
    public List<Object> getValueAsObject(final ClientOrServer clientOrServer)
        throws InvalidProtocolValueException
    {
        // The list is presized to the element count, and a list with no elements gives an empty
        // ArrayList.
        ArrayList<Object> result = new ArrayList<Object>(this.getValueCount());

        for (ModelObject value : this.getValues())
        {
            if (value instanceof ProtocolValue)
            {
                // Nested values use the same clientOrServer, so a nested list becomes a nested
                // List, and an InvalidProtocolValueException from any element stops the whole
                // conversion.
                result.add(((ProtocolValue) value).getValueAsObject(clientOrServer));
            }
            else
            {
                // Model objects that are not protocol values are added unconverted.
                result.add(value);
            }
        }

        return result;
    }
}
