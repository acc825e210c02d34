/*
 * Base for requests that set a property value on a model object. apply looks up the member by the
 * stored property id and runs the subclass's updateValue between the started and finished
 * notifications on clientOrServer. When not acting as thin client, it answers a synchronous
 * request with a void return value through ClientHandler. getInstruction expresses the same change
 * as a script instruction: it calls the property type's set-value operation on the property
 * reached from the given object expression. The value comes from getValueAsExpression.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.ClassMemberAccess;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.builtin.SetValueExpression;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.model_interface.ITypeOperationDefinition;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.script.ExpressionInstruction;
import com.drarovan.ramona.script.Instruction;
import com.drarovan.ramona.server.ClientHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class PropertyValueChangeRequest extends PropertyValueChangeRequestBase 
        implements IPropertyValueChangeRequest {
        
    protected PropertyValueChangeRequest() {
        super();
    }
    
    /**
     * The parent initializer sets the object id before the property id is stored.
     */
    protected final void initPropertyValueChangeRequest(final int objectId, final int propertyId) {
        super.initObjectChangeRequest(objectId);
        initPropertyValueChangeRequestProperties(propertyId);            
    }
    
    protected final void apply(final ClientOrServer clientOrServer, final ModelObject object) 
            throws InvalidRequestException {
        // Preconditions: clientOrServer is non-null, the call runs on the object manager thread,
        // and a client never applies a synchronous request.
        assert RamonaClientServerJavaProject.nick(clientOrServer != null);
        assert RamonaClientServerJavaProject.nick(clientOrServer.getObjectManager().isObjectManagerThread());
        assert RamonaClientServerJavaProject.nick(clientOrServer.isClient() ? !isSynchronous() : true);
        
        final MemberDefinition memberDef = object.getDefinition().getMemberDefinition(mPropertyId);
        // An unknown property id surfaces as IllegalStateException rather than
        // InvalidRequestException. The message names the class, the property id and the object id.
        if (memberDef == null) {
            throw new IllegalStateException("No property found in class " + object.getDefinition().getFullName() + 
                    " with id " + mPropertyId + " for an object with id " + getObjectId());
        }
        clientOrServer.startedUpdatingMemberFromOtherSide(memberDef, object);
        updateValue(clientOrServer, memberDef, object);
        clientOrServer.finishedUpdatingMemberFromOtherSide(memberDef, object);

        // The cast below assumes that clientOrServer is a ClientHandler whenever it is not a
        // client. The void reply is sent only after the value has been updated and both
        // notifications have been made.
        if (!clientOrServer.isActingAsThinClient() && isSynchronous()) {
            // If we are the server (acting as fat client), send return value
            assert RamonaClientServerJavaProject.claes(!clientOrServer.isClient());
            final ClientHandler clientHandler = (ClientHandler) clientOrServer;
            clientHandler.sendVoidReturnValue();
        }
    }
    
    @Override
    protected Instruction getInstruction(final ClientOrServer clientOrServer, final ModelObject object, 
            final Expression objectExpression) {
        // The member is fetched from the object instance by property id and cast to Property<?>,
        // so a member of another kind raises ClassCastException.
        final Property<?> prop = (Property<?>) object.getMember(mPropertyId);
        assert RamonaClientServerJavaProject.nick(prop != null);
        // The set-value operation is taken from the property's type, not from the property itself.
        final ITypeOperationDefinition setValueMemberDef = ((IPropertyDefinition) prop.getDefinition()).
                                 getType().getSetValueMemberDefinition();
        // The call takes exactly one argument, the new value as an expression.
        final List<Expression> arguments = new ArrayList<>(1);
        final Expression valueExpr = getValueAsExpression(clientOrServer, prop);
        arguments.add(valueExpr);
        // From the inside out: ClassMemberAccess selects the property on objectExpression,
        // SetValueExpression pairs it with the set-value operation, CallExpression applies it to
        // the argument list, and ExpressionInstruction wraps the call.
        return new ExpressionInstruction(new CallExpression(new SetValueExpression(
                new ClassMemberAccess(objectExpression, prop.getDefinition()), setValueMemberDef), 
                arguments));
    }
    
    protected abstract Expression getValueAsExpression(ClientOrServer clientOrServer, Property<?> property);

    /**
     * Subclasses write the new value into the member of object. When called from apply, memberDef
     * has already been checked to be non-null.
     */
    protected abstract void updateValue(ClientOrServer clientOrServer,  MemberDefinition memberDef, ModelObject object) 
            throws InvalidRequestException;

}
