/*
 * Describes a signal on a model class: an operation that cannot be invoked, whose events are
 * created, fired and listened to through the object's class definition under the signal's id.
 * createEvent builds the event that fire then delivers, and listeners are added and removed per
 * object.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.values.EventListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.type.Type;
import com.drarovan.ramona.type.VoidType;

import java.util.List;

public final class SignalDefinition<T> extends OperationDefinition
{
    public SignalDefinition(String name, int id,
            com.drarovan.ramona.reflection.ClassDefinition<? extends ModelObject> declaringClassDefinition,
            Type returnType, ParameterDefinition[] parameterDefinitions, boolean hasDirectlyWrittenInterfaceDeltas)
    {
        super(name, id, declaringClassDefinition, returnType, parameterDefinitions,
                hasDirectlyWrittenInterfaceDeltas);
    }

    /**
     * Always void, whatever return type the constructor received.
     */
    @Override
    public Type getReturnType()
    {
        return VoidType.getInstance();
    }

    @Override
    public boolean isSignal()
    {
        return true;
    }

    public boolean canFire()
    {
        return false;
    }

    @Override
    public Signal<T> getMember(ModelObject modelObject)
    {
        return new Signal<T>(modelObject, this);
    }

    /**
     * canFire() returns false, so this always throws; signals reach listeners through fire().
     */
    @Override
    public Object invoke(ModelObject modelObject, List<?> parameterValues)
    {
        assert(!canFire());
        throw new IllegalStateException("This signal cannot be invoked");
    }
    
    /**
     * Asks the class definition for an event object for this signal id. If it returns null, the
     * single ModelObject argument itself serves as the event, and the assertions check the
     * parameter count, type and class.
     */
    public T createEvent(ModelObject modelObject, Object[] parameterValues)
    {
        final ClassDefinition classDefinition = modelObject.getDefinition();
        @SuppressWarnings("unchecked")
        T result = (T) classDefinition.createSignalEvent(modelObject, getID(), parameterValues);
        if (result == null)
        {
            assert(getParameterDefinitionCount() == 1);
            assert(getParameterDefinitionAt(0).getType() instanceof ClassType);
            assert(parameterValues.length == 1);
            assert(parameterValues[0] instanceof ModelObject);
            assert(((ModelObject) parameterValues[0]).isInstanceOf(((ClassType) getParameterDefinitionAt(0).getType()).getClassDefinition()));
            result = (T) parameterValues[0];
        }
        return result;
    }

    /**
     * Passes the event unchanged to the class definition, which dispatches it for this object and
     * signal id.
     */
    public void fire(ModelObject modelObject, T signalEvent)
    {
        final ClassDefinition classDefinition = modelObject.getDefinition();
        classDefinition.fireSignal(modelObject, getID(), signalEvent);
    }

    public void addListener(ModelObject modelObject, EventListener<? super T> modelObjectEventListener)
    {
        final ClassDefinition classDefinition = modelObject.getDefinition();
        classDefinition.addSignalListener(modelObject, getID(), modelObjectEventListener);
    }

    public void removeListener(ModelObject modelObject, EventListener<? super T> modelObjectEventListener)
    {
        final ClassDefinition classDefinition = modelObject.getDefinition();
        classDefinition.removeSignalListener(modelObject, getID(), modelObjectEventListener);
    }
}
