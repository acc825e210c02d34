package com.drarovan.ramona.protocol;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectIdMap;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.protocol.requests.CompositeRequest;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteOptions;

import java.util.List;

/**
 * Common interface for the hub of being either on the client or on the server side.
 */
public interface ClientOrServer extends ObjectIdMap
{
   /**
    * 
    * @return Object manager used by this client or server.
    */
   ObjectManager getObjectManager();

   /**
    * 
    * @return User for whose actions that hub represents.
    */
   User getUser();

   /**
    * 
    * @return How objects should be read.
    */
   ReadOptions getReadOptions();

   /**
    * 
    * @return How objects should be written.
    */
   WriteOptions getWriteOptions();

   /**
    * 
    * @return Object protocol model used by both server and client
    */
   Model getModel();

   /**
    * 
    * @return {@code true} if and only if this is a client (as opposed to being running on the server side.
    */
   boolean isClient();

   /**
    * 
    * @return {@code true} if and only if this is a thick client as opposed to running on the server side or a thin
    *         client.
    */
   boolean isThickClient();

   /**
    * Tells whether the other side is interested in a change of a member.
    * 
    * @param md
    *           Member definition
    * @param object
    *           Object in question
    * @return {@code true} if and only if other side is interested in changes of that member.
    */
   boolean isOtherSideInterestedInChange(MemberDefinition md, ModelObject object);

   /**
    * Tells whether an object is mirrored on the other side, ie. whether the other side has an object with the same ID.
    * 
    * @param object
    *           Object to be checked.
    * @return {@code true} if and only if object is mirrored on the other side.
    */
   boolean isObjectMirroredOnOtherSide(ModelObject object);

   /**
    * 
    * @param md
    *           Member definition
    * @return {@code true} if and only if member is present on the other side.
    */
   boolean doesOtherSideHaveMemberDefinition(MemberDefinition md);

   /**
    * Processes a composite request.
    * 
    * @param request
    *           Composite request.
    * @throws InvalidRequestException
    *            Invalid request.
    */
   void processCompositeRequest(CompositeRequest request) throws InvalidRequestException;

   /**
    * Notifies the client or server that it started updating a member from the other side.
    */
   void startedUpdatingMemberFromOtherSide(MemberDefinition md, ModelObject object);

   /**
    * Notifies the client or server that it finished updating a member from the other side.
    */
   void finishedUpdatingMemberFromOtherSide(MemberDefinition md, ModelObject object);

   /**
    * 
    * @return {@code true} if thin client on other side.
    */
   boolean isActingAsThinClient();

   /**
    * Invokes an operation.
    * 
    * @param operation
    *           Operation to be invoked.
    * @param target
    *           Target object.
    * @param arguments
    *           Arguments for operation.
    */
   void invokeAsyncMethod(OperationDefinition operation, ModelObject target, Object[] arguments);

   /**
    * Processes an invoke operation request. This is a callback called while processing such a request.
    * 
    * @param operation
    *           Operation to be invoked.
    * @param target
    *           Target of operation.
    * @param arguments
    *           Arguments for operation.
    * @param wantsResult
    *           Whether request wants result.
    */
   void processInvokeOperationRequest(OperationDefinition operation, ModelObject target, List<Object> arguments, boolean wantsResult);

   /**
    * Processes a fire signal request. This is a callback called while processing such a request.
    * 
    * @param signal
    *           Signal to be fired.
    * @param sender
    *           Sender for the signal to be fired.
    * @param value;
    *           Value.
    */
   void processFireSignalRequest(SignalDefinition<Object> signal, ModelObject sender, Object value);

   /**
    * Causes pending actions to be processed NOW. Otherwise we would have to wait for the I/O thread.
    */
   void flush();
}
