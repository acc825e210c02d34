package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.server.ClientHandler;

/**
 * This request is used by the client. Instead of sending the server a
 * ServerSideRequest, we instead send the changes that the client wants to apply.<br><br>
 * 
 * This is the default implementation of this class and it can be used in its own right.
 * You can also create a subclass of it and override methods or add methods
 */
public class ApplyClientSideChangesRequest extends ApplyClientSideChangesRequestBase implements IApplyClientSideChangesRequest
{
	public static ApplyClientSideChangesRequest create(Request changesToApply)
	{
		ApplyClientSideChangesRequest result = new ApplyClientSideChangesRequest();
		// Keep this order: fields are set first, then afterConstruction runs, and only then is the
		// invariant checked, since it depends on both steps.
		result.initApplyClientSideChangesRequest(changesToApply);
		result.afterConstruction();
		assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
		return result;
	}
	
	protected ApplyClientSideChangesRequest()
	{
	}
	
	protected final void initApplyClientSideChangesRequest(Request changesToApply)     // final
	{
		super.initServerSideRequest();
		initApplyClientSideChangesRequestProperties(changesToApply);
	}
	
	@Override
	public void applyToServer(ClientHandler client) throws InvalidRequestException
	{
		// The handler receives the whole request and applies the wrapped changes itself; nothing
		// is applied here.
		client.processApplyClientSideChangesRequest(this);  
	}
	
}
