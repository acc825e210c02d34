/*
 * Stores the fields of an operation-invocation request: the operation id and an ordered list of
 * ProtocolValue arguments. The list is created on the first add and may be null; the count, index
 * and list readers treat null as empty. Callers see the list only through an unmodifiable view,
 * the count, index lookup and positional access. Changes go through the public add, remove and
 * clear methods, which check the object manager thread and pass on to the do-methods that hold the
 * list rules.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.protocol.values.ProtocolValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class InvokeOperationRequestBase extends ObjectChangeRequest
        implements IInvokeOperationRequestBase
{
    protected InvokeOperationRequestBase()
    {
        super();
    }
    
    protected final void initInvokeOperationRequestProperties(int operationId)
    {
        mOperationId = operationId;
    }
    
    /**
     * Copies the request through ObjectCloner, cast to the concrete InvokeOperationRequest type.
     */
    public InvokeOperationRequest clone()
    {
        return new com.drarovan.ramona.core.ObjectCloner()
            .cloneObject((InvokeOperationRequest)this);
    }
    
    @Override
    public InvokeOperationRequestClass<? extends InvokeOperationRequest> getDefinition()
    {
        return com.drarovan.ramona.protocol.requests.InvokeOperationRequestClass.CLASS_DEFINITION;
    }
    
    protected com.drarovan.ramona.core.Int32Attribute getOperationIdAttribute()
    {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.Int32Attribute(this, 
            ((InvokeOperationRequestClass<?>)getDefinition()).getOperationIdAttributeDefinition());
    }
    
    @Override
    public int getOperationId()
    {
        return mOperationId;
    }
    
    protected int mOperationId = 0;
    
    /**
     * Null until the first argument is added, and null again after a non-empty list is cleared.
     */
    protected List<com.drarovan.ramona.protocol.values.ProtocolValue> mArguments = null;
    
    @Override
    public List<? extends com.drarovan.ramona.protocol.values.ProtocolValue> getArguments()
    {
        assert checkIsObjectManagerThread();
        // Never returns null: a missing list reads as an empty list; otherwise the result is a
        // read-only view of the live list.
        return mArguments == null ? Collections.<com.drarovan.ramona.protocol.values.ProtocolValue> emptyList()
            : Collections.unmodifiableList(mArguments);
    }
    
    protected com.drarovan.ramona.core.OneToManyRelationship<? extends com.drarovan.ramona.protocol.values.ProtocolValue> getArgumentsRelationship()
    {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.OneToManyRelationship<>(this, 
        	((InvokeOperationRequestClass<?>)getDefinition()).getArgumentsRelationshipDefinition());
    }
    
    @Override
    public int getArgumentCount()
    {
        assert checkIsObjectManagerThread();
        return mArguments == null ? 0 : mArguments.size();
    }
    
    @Override
    public com.drarovan.ramona.protocol.values.ProtocolValue getArgumentAt(int index)
    {
        assert RamonaProtocolModule.check(index >= 0);
        assert RamonaProtocolModule.check(index < getArgumentCount());
        assert checkIsObjectManagerThread();
        
        return mArguments.get(index);
    }
    
    @Override
    public int getArgumentIndex(com.drarovan.ramona.protocol.values.IProtocolValue element)
    {
        assert RamonaProtocolModule.check(element != null);
        assert RamonaProtocolModule.check(element instanceof ProtocolValue);
        assert checkIsObjectManagerThread();
        
        // Returns -1 when there is no list, just as indexOf does when the element is absent.
        return mArguments == null ? -1 : mArguments.indexOf(element);
    }
    
    public void addArgument(com.drarovan.ramona.protocol.values.ProtocolValue element, int index)
    {
        assert checkIsObjectManagerThread();
        doAddArgument(element, index);
    }
    
    /**
     * Appends at the end, because the insertion index is the current count; with 2 arguments, the
     * new one lands at index 2.
     */
    public final void addArgument(com.drarovan.ramona.protocol.values.ProtocolValue element)
    {
        assert checkIsObjectManagerThread();
        addArgument(element, getArgumentCount());
    }
    
    public void clearArguments()
    {
        assert checkIsObjectManagerThread();
        doClearArguments();
    }
    
    public void removeArgument(com.drarovan.ramona.protocol.values.ProtocolValue element)
    {
        assert checkIsObjectManagerThread();
        // The position is found with indexOf and then checked against the element by
        // doRemoveArgument.
        doRemoveArgument(element, mArguments.indexOf(element));
    }
    
    public void doAddArgument(com.drarovan.ramona.protocol.values.ProtocolValue element, int index)
    {
        // Null is rejected with an exception rather than an assertion, so it fails even when
        // assertions are off; duplicates are caught only by the assertion below.
        if(element == null)
        {
            throw new IllegalArgumentException();
        }
        
        assert RamonaProtocolModule.check(mArguments == null || !mArguments.contains(element));
        assert RamonaProtocolModule.check(index >= 0 && index <= getArgumentCount());
        assert checkIsObjectManagerThread();
        
        // The list is created on first use with room for 10 elements and then grows as an
        // ArrayList does.
        if(mArguments == null)
        {
            mArguments = new ArrayList<>(10);
        }
        
        mArguments.add(index, element);
    }
    
    protected void doRemoveArgument(com.drarovan.ramona.protocol.values.ProtocolValue element, int index)
    {
        assert RamonaProtocolModule.check(element != null);
        assert RamonaProtocolModule.check(mArguments != null);
        assert RamonaProtocolModule.check(mArguments.contains(element));
        assert RamonaProtocolModule.check(index >= 0 && index < mArguments.size());
        assert RamonaProtocolModule.check(mArguments.get(index).equals(element));
        assert checkIsObjectManagerThread();
        
        mArguments.remove(index);
    }
    
    protected void doClearArguments()
    {
        assert checkIsObjectManagerThread();
        
        // A non-empty list is dropped back to null, while a null or empty list is left as it is;
        // either way, the count reads 0 afterwards.
        if((mArguments != null) && !mArguments.isEmpty())
        {
            mArguments = null;
        }
    }
}
