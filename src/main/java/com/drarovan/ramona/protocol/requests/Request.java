/*
 * Roots the request hierarchy. Each concrete request implements apply for a client or server, may
 * declare itself synchronous and may supply a script Instruction. Its invariant ties the
 * synchronous flag to its class name.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.script.Instruction;

public abstract class Request extends RequestBase implements com.drarovan.ramona.protocol.requests.IRequest {

    // ctor & init
    protected Request() {
    }

    protected void initRequest() {
        this.initRequestProperties();
    }

    // requests
    public abstract void apply(final ClientOrServer clientOrServer) throws InvalidRequestException;

    // synchronous requests

    /**
     * True for synchronous requests; their class name must start with "sync_".
     */
    public boolean isSynchronous() {
        return false;
    }

    public Instruction getInstruction(final ClientOrServer clientOrServer) {
        // Returns null by default, meaning no instruction; subclasses override this to supply one.
        return null;
    }

    // invariant
    @SuppressWarnings("unused")
    @Override
    public void checkInvariant() throws com.drarovan.ramona.core.InvariantFailedException {
        super.checkInvariant();
        // For example, a class named "remove_item_change_request" must report false. getDefinition
        // throws at the abstract levels, so this check only passes on classes that override it.
        assert (RamonaClientServerJavaProject.nick(this.isSynchronous() == this.getDefinition().getName().startsWith("sync_")));
    }

}
