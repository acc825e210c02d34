/*
 * Groups inner requests into one request. apply hands the whole group to the client or server
 * through processCompositeRequest. getInstruction turns the group into a single BlockInstruction
 * by asking each inner request, in list order, for its own instruction.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.script.BlockInstruction;
import com.drarovan.ramona.script.Instruction;

/**
 * A composite request groups inner requests and is processed as a whole by the client or server.
 *
 */
public class CompositeRequest extends CompositeRequestBase implements ICompositeRequest
{
   public static CompositeRequest create()
   {
      CompositeRequest result = new CompositeRequest();
      result.initCompositeRequest();
      result.afterConstruction();
      assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
      return result;
   }

   protected CompositeRequest()
   {
   }

   protected final void initCompositeRequest()
   {
      initCompositeRequestProperties();
   }

   
   @Override
   public void apply( ClientOrServer clientOrServer) throws InvalidRequestException
   {
      clientOrServer.processCompositeRequest(this);
   }


   @Override
   public Instruction getInstruction(ClientOrServer p_clientOrServer)
   {
      final BlockInstruction result = new BlockInstruction();
      for (ModelObject modelObject : getRequests())
      {
         // Each element must be a Request; any other ModelObject in the list would throw
         // ClassCastException here.
         final Request request = (Request) modelObject;
         final Instruction instruction = request.getInstruction(p_clientOrServer);
         // Inner requests with no instruction are skipped. For example, three requests of which
         // one yields null give a block of two instructions, and an empty group gives an empty
         // block rather than null.
         if (instruction != null)
            result.addInstruction(instruction);
      }
      return result;
   }
}
