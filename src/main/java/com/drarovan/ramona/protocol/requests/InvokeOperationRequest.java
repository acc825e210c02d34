/*
 * Asks the other side to invoke an operation or fire a signal on one model object, identified by
 * the object's managed id and the member's id. create converts the Java arguments, in order, into
 * ProtocolValue children. On receipt, apply resolves the member id against the object's class
 * definition, checks the argument count and converts each value back into a Java object before
 * handing off to the ClientOrServer. getInstruction offers the same call as a script instruction,
 * built from expressions rather than values.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.ClassMemberAccess;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidProtocolValueException;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.protocol.values.ProtocolValue;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.script.ExpressionInstruction;
import com.drarovan.ramona.script.Instruction;

import java.util.ArrayList;
import java.util.List;

public class InvokeOperationRequest extends InvokeOperationRequestBase implements IInvokeOperationRequest
{
    /**
     * Construction, field setup and afterConstruction run in that order before the invariant is
     * asserted.
     */
    public static InvokeOperationRequest create(OperationDefinition operationDefinition, ModelObject object,
            Object[] arguments, ClientOrServer clientOrServer)
    {
        InvokeOperationRequest request = new InvokeOperationRequest();
        request.initInvokeOperationRequest(operationDefinition, object, arguments, clientOrServer);
        request.afterConstruction();
        assert RamonaClientServerJavaProject.nick(request.isInvariantValid());
        return request;
    }
    
    protected InvokeOperationRequest()
    {
        super();
        
        
    }
    
    /**
     * Arguments may be null only when the operation has no parameters; otherwise their length must
     * equal the parameter count.
     */
    protected final void initInvokeOperationRequest(OperationDefinition operationDefinition,
        ModelObject object, Object[] arguments, ClientOrServer clientOrServer)
    {
        assert RamonaClientServerJavaProject.nick(arguments == null ? operationDefinition
            .getParameterDefinitionCount() == 0 : true);
        assert RamonaClientServerJavaProject.nick(arguments != null ? operationDefinition
            .getParameterDefinitionCount() == arguments.length
            : true);
        
        // Only the object's managed id is kept; the request holds no reference to the object
        // itself.
        super.initObjectChangeRequest(object.getManagedObjectID());
        
        initInvokeOperationRequestProperties(operationDefinition.getID());
        
        if(arguments != null)
        {
            // Each argument becomes a ProtocolValue appended in order, so position i here is
            // argument i on the receiving side.
            for(Object argument : arguments)
            {
                addArgument(ProtocolValue.create(argument, clientOrServer));
            }
        }
    }
    
    @Override
    protected void apply(ClientOrServer clientOrServer, ModelObject object)
            throws InvalidRequestException
    {
        OperationDefinition operationDef;
        try
        {
            // The id is looked up on the receiving object's own class definition. A member that is
            // not an OperationDefinition fails the cast, and a missing id yields null; both cases
            // are reported as InvalidRequestException.
            operationDef =
                (OperationDefinition)object.getDefinition().getMemberDefinition(mOperationId);
        }
        catch(ClassCastException ex)
        {
            throw new InvalidRequestException("Expected a operation or signal", ex);
        }
        
        if(operationDef == null)
        {
            throw new InvalidRequestException("No operation or signal found with id " + mOperationId);
        }
        
        // Signals are OperationDefinitions flagged by isSignal. They follow a separate path that
        // creates and fires an event.
        if(operationDef.isSignal())
        {
            applySignal(clientOrServer, (SignalDefinition<Object>)operationDef, object);
        }
        else
        {
            applyOperationInvocation(clientOrServer, operationDef, object);
        }
    }
    
    private void applySignal(ClientOrServer clientOrServer, SignalDefinition<Object> signalDefinition,
            ModelObject object) throws InvalidRequestException
    {
        // The count is checked before any conversion, so a list that is too short or too long is
        // rejected with both numbers in the message.
        int argumentCount = getArgumentCount();
        if(argumentCount != signalDefinition.getParameterDefinitionCount())
        {
            throw new InvalidRequestException("Incorrect number of arguments sent for signal "
                    + signalDefinition.getName() + " in class " + object.getDefinition().getFullName()
                    + ": expected " + signalDefinition.getParameterDefinitionCount() + " but received "
                    + argumentCount);
        }

        Object[] arguments = new Object[argumentCount];

        // index counts the arguments converted so far, so a failure reports a 1-based position.
        // For example, if the third value cannot be converted, index is 2 and the message says
        // position 3.
        int index = 0;
        for(ProtocolValue argument : getArguments())
        {
            try
            {
                Object argumentValue = argument.getValueAsObject(clientOrServer);
                arguments[index] = argumentValue;
                ++index;
            }
            catch(InvalidProtocolValueException ex)
            {
                throw new InvalidRequestException(
                        "Invalid argument sent for signal " + signalDefinition.getName() + " in class "
                                + object.getDefinition().getFullName() + " at position " + (index + 1) + ": "
                                + ex.getLocalizedMessage());
            }
        }

        // The event is built from the converted arguments. Firing it is wrapped by the started and
        // finished notifications for this signal and object.
        Object event = signalDefinition.createEvent(object, arguments);

        clientOrServer.startedUpdatingMemberFromOtherSide(signalDefinition, object);
        clientOrServer.processFireSignalRequest(signalDefinition, object, event);
        clientOrServer.finishedUpdatingMemberFromOtherSide(signalDefinition, object);
    }

    private void applyOperationInvocation(ClientOrServer clientOrServer,
            OperationDefinition operationDefinition, ModelObject object) throws InvalidRequestException
    {
        int argumentCount = getArgumentCount();
        if(argumentCount != operationDefinition.getParameterDefinitionCount())
        {
            throw new InvalidRequestException("Incorrect number of arguments sent for operation "
                    + operationDefinition.getName() + " in class " + object.getDefinition().getFullName()
                    + ": expected " + operationDefinition.getParameterDefinitionCount() + " but received "
                    + argumentCount);
        }

        // Same count check and conversion as applySignal, but the values are collected into a list
        // for processInvokeOperationRequest.
        List<Object> arguments = new ArrayList<>(argumentCount);

        int index = 0;
        for(ProtocolValue argument : getArguments())
        {
            try
            {
                Object argumentValue = argument.getValueAsObject(clientOrServer);
                arguments.add(argumentValue);
                ++index;
            }
            catch(InvalidProtocolValueException ex)
            {
                throw new InvalidRequestException(
                        "Invalid argument sent for operation " + operationDefinition.getName()
                                + " in class " + object.getDefinition().getFullName()
                                + " at position " + (index + 1) + ": " + ex.getLocalizedMessage());
            }
        }

        // The request's isSynchronous flag is passed along unchanged with the call.
        clientOrServer.processInvokeOperationRequest(operationDefinition, object, arguments, isSynchronous());
    }
    
    @Override
    protected Instruction getInstruction(ClientOrServer clientOrServer, ModelObject object,
        Expression objectExpression)
    {
        // Resolves the member by id on the live object, then builds a call on objectExpression
        // with one expression per argument.
        Operation operation = (Operation)object.getMember(mOperationId);
        
        List<Expression> arguments = new ArrayList<>(getArgumentCount());
        for(ProtocolValue argument : getArguments())
        {
            try
            {
                Expression argumentExpression = argument.getValueAsExpression(clientOrServer);
                arguments.add(argumentExpression);
            }
            catch(InvalidProtocolValueException ex)
            {
                // If any argument has no expression form, no instruction is built and null is
                // returned instead.
                return null;
            }
        }
        return new ExpressionInstruction(new CallExpression(
            new ClassMemberAccess(objectExpression, operation.getDefinition()), arguments));
    }
}
