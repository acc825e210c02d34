package com.drarovan.ramona.core;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.ramona.path.MemberPath;
import com.drarovan.ramona.path.ModelPath;
import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * Members are the model analog of class members in object oriented
 * programming. Each member belongs to a parent ModelObject, is described
 * by a definition and is reachable in a hierarchical path.
 */
public abstract class Member 
	extends ModelElement
	implements Describable
{	
	/**
	 * Creates a new Member instance
	 * @param modelObject - the parent model object.
	 */
	protected Member(ModelObject modelObject)
	{
		assert nick(modelObject != null);
		mParent = modelObject;
	}	

	/**
	 * Returns true if the parent of this Member has been disposed.
	 */
	@Override
	public final boolean hasBeenDisposed()
	{
		// A member has no disposal state of its own. It counts as disposed exactly when its parent
		// does.
		return mParent.hasBeenDisposed();
	}
	
	/**
	 * Two members are equal if they have the same parent instance and equal definitions.
	 */
	@Override 
	public boolean equals(Object obj) 
	{
		// Parents are compared by identity, not equals, so members of two equal but distinct
		// objects differ.
		if (obj == this)
			return true;
		
		if ((obj==null) || !(obj instanceof Member))
			return false;
		
		Member other = (Member)obj;
		return (mParent==other.mParent) && getDefinition().equals(other.getDefinition());
	}
	
	/**
	 * Hashes the member from the hash of its parent and the name of its definition.
	 */
	@Override 
	public int hashCode() 
	{
		// Keeps the equals/hashCode contract only as long as equal definitions have equal names.
		return mParent.hashCode() + getDefinition().getName().hashCode();
	}

	/**
	 * Returns the simple String name of the element as defined in
	 * {@link MemberDefinition#getName()};
	 * 
	 * @return Simple String name of the {@link MemberDefinition}
	 */
	public String getName()
	{
		return getDefinition().getName();
	}

	@Override
	public ModelObject getParent()
	{
		return mParent;
	}

	@Override
	public abstract MemberDefinition getDefinition();

	@Override
	public ModelPath getPath()
	{
		return new MemberPath(mParent.getPath(), getDefinition());
	}

	@Override
	public ModelPath getPath(IModelObject fromAncestor)
	{
		return new MemberPath(mParent.getPath(fromAncestor), getDefinition());
	}

	
	@Override
	public String toString() 
	{
		return getClass().getName() + "[member_name="+getDefinition().getName()+",object="+mParent.toString()+"]"; 
	}
	
	@Override
	public ObjectManager getObjectManager()
	{
		return mParent.getObjectManager();
	}
	
	/**
     * Gets the current {@link EventProcessor} of the parent object.
     * 
     * @return The current {@link EventProcessor}.
     */
    @Override
    public EventProcessor getCurrentEventProcessor()
    {
	    return mParent.getCurrentEventProcessor();
    }
	
	
	@Override
    public DescriptionProvider getDescriptionProvider()
    {
        // The parent supplies the description for each of its members.
        return mParent.getMemberDescriptionProvider(this);
    }
	
	
	/**
	 * Fixed at construction and never null, as asserted in the constructor.
	 */
	protected final ModelObject mParent;
}
