package com.drarovan.ramona.core;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A helper class for collecting sets of MemberDefinition ids. It is used to create MemberFilters.
 */
public class MemberDefinitionIdSet
{
	/**
	 * Creates a MemberDefinitionIdSet instance based on a Model and a list of member definition names.
	 * @param model - the model to pull the member definitions from.
	 * @param definitionNames - the member definition names.
	 * @return The create MemberDefinitionIdSet instance.
	 */
	public static MemberDefinitionIdSet create(Model model, String... definitionNames)
	{
		MemberDefinitionIdSet memberDefinitionIdSet = new MemberDefinitionIdSet();
		memberDefinitionIdSet.addMemberDefinitionIds(model, definitionNames);
		return memberDefinitionIdSet;
	}
	
	/**
	 * Adds a Member definitionID to the set.
	 * @param memberId - the member definition ID.
	 */
	public void addMemberDefinitionId(int memberId)
	{
		// Zero is rejected here and is also not allowed by createClassAndMemberId.
		assert nick(memberId != 0);
		mMemberIds.add(memberId);
	}
	
	/**
	 * Adds a set of member definition IDs.
	 * @param memberId - an array of MemberDefinitionIds.
	 */
	public void addMemberDefinitionIds(int... memberId)
	{
		for (int i=0; i<memberId.length; ++i)
			addMemberDefinitionId(memberId[i]);
	}
	
	/**
	 * Adds a member definition to the set.
	 * @param memberDefinition - the member definition to add.
	 */
    public void addMemberDefinition(MemberDefinition memberDefinition)
    {
        assert nick(memberDefinition != null);
        
        int id = memberDefinition.getID();
        assert nick(id != 0);
        
        ClassDefinition<? extends IModelObject> classDefinition = memberDefinition.getClassDefinition();
		ClassDefinition<? extends ModelObject> parentClass = classDefinition.getParentClass();
		// If the parent class also has a member with this id, the bare id would also accept it on
		// parent-class objects. So the id is keyed by this class and each subclass instead.
		if (parentClass.getMemberDefinition(id) == null)
		{
			// The parent class has no member with this id, so the plain member id is enough
			addMemberDefinitionId(id);
		}
		else if (!mMemberIds.contains(id))
		{
			// We need to add the member definition in this class and all its sub-classes
			addMemberDefinitionIdsInSubClasses(classDefinition, id);
		}
    }
	
    /**
     * Recursively adds the specified memberId to the set for the class and all its sub-classes.
     * @param classDefinition - The class containing the member.
     * @param memberId - The ID of the member to add.
     */
	private void addMemberDefinitionIdsInSubClasses(ClassDefinition<? extends IModelObject> classDefinition, int memberId)
    {
		assert nick(classDefinition.getMemberDefinition(memberId) != null);
		
	    mClassAndMemberIds.add(createClassAndMemberId(classDefinition.getID(), memberId));
	    List<ClassDefinition<? extends ModelObject>> subClasses = classDefinition.getSubClasses();
	    for (ClassDefinition<? extends ModelObject> subClass : subClasses)
	    	addMemberDefinitionIdsInSubClasses(subClass, memberId);
    }

	// Helper to encode a classId and memberId into a long
	public static long createClassAndMemberId(int classId, int memberId)
	{
		assert nick(classId != 0);
		assert nick(memberId != 0);
		// Class id in the upper 32 bits, member id in the lower. Example: classId 3 and memberId 5
		// give 12884901888 | 5 = 12884901893. memberId must be non-negative, because a negative
		// int is sign-extended and fills the upper bits.
		return (((long)classId)<<32) | memberId;
	}

	public void addMemberDefinitionId(Model model, int classId, int memberId)
    {
		assert nick (classId != 0);
		assert nick (memberId != 0);
		
		ClassDefinition<? extends ModelObject> classDefinition = model.getClassDefinition(classId);
		MemberDefinition memberDefinition = classDefinition.getMemberDefinition(memberId);
		
		addMemberDefinition(memberDefinition);
    }
	
	/**
     * Adds identifiers to the set given a class or member name. Class names are specified just like ordinary java names, eg com.drarovan.myapp.MyClass.
     * Qualified member names are specified with the class name, a forward slash, and the member name. 
     * @param definitionName - the class or member. 
     */
	public void addMemberDefinitionId(Model model, String definitionName)
    {
	    // Exactly one slash means "Class/member". Any other split is looked up as a whole class
	    // name.
	    String[] definitionNameParts = definitionName.split("/");

	    if (definitionNameParts.length == 2)
	    {
	    	ClassDefinition<?> classDefinition = model.getClassDefinition(definitionNameParts[0]);
	    	assert nick(classDefinition != null);
	
	    	String memberName = definitionNameParts[1];
	    	MemberDefinition memberDefinition = classDefinition.getMemberDefinition(memberName);
	    	assert nick (memberDefinition != null, "No member definition with name " + memberName + " in class " + classDefinition.getFullName());
	    	addMemberDefinition(memberDefinition);
	    }
	    else
	    {
	    	// this is a class name. Add the member definitions for the class and all its sub-classes
	    	ClassDefinition<?> classDefinition = model.getClassDefinition(definitionName);
	    	assert nick(classDefinition != null);
	    	addMemberDefinitionIdsInClass(classDefinition);
	    }
    }
	
	/**
     * Adds the member IDs for the given class or member names.
     * @param model - the model to get the definitions from.
     * @param definitionNames - the list of classes or members to add.
     */
    public void addMemberDefinitionIds(Model model, String... definitionNames)
    {
    	for (int i=0; i<definitionNames.length; ++i)
    		addMemberDefinitionId(model, definitionNames[i]);
    }
    
    // Add the properties and signals declared in the specified class and its sub-classes.
    @SuppressWarnings("unchecked")
    private void addMemberDefinitionIdsInClass(ClassDefinition classDefinition)
    {
	    List<PropertyDefinition> propertyDefinitions = classDefinition.getPropertyDefinitions();
	    for (PropertyDefinition memberDefinition : propertyDefinitions)
	    {
	    	// Only members declared in this class are added. Inherited ones are added once,
	    	// through their declaring class's pass.
	    	if (memberDefinition.getDeclaringClass() == classDefinition)
	    		addMemberDefinition(memberDefinition);
	    }
	
	    List<OperationDefinition> operationDefinitions = classDefinition.getOperationDefinitions();
	    for (OperationDefinition memberDefinition : operationDefinitions)
	    {
	    	// Among operations, only signals are included.
	    	if (memberDefinition.getDeclaringClass() == classDefinition && memberDefinition.isSignal())
	    		addMemberDefinition(memberDefinition);
	    }

	    List<ClassDefinition> subClasses = classDefinition.getSubClasses();
	    for (ClassDefinition subClass : subClasses)
	    	addMemberDefinitionIdsInClass(subClass);
    }
	
	
	/**
	 * Returns the sorted member definition ids or null if this member definition id set is not restricted to given member definition ids.
	 * @return a sorted member definition ids array or null.
	 */
	public int[] getMemberDefinitionIds()
	{
		// Null, never an empty array, means there is no restriction by bare member id.
		if (mMemberIds.isEmpty())
			return null;

		int[] memberIds = new int[mMemberIds.size()];
		int index = 0;
		for (int memberId : mMemberIds)
			memberIds[index++] = memberId;
		// Sorted because the filter uses binary search.
		Arrays.sort(memberIds);
		return memberIds;
	}
	
	/**
	 * Returns the class and member IDs, sorted, stored in this member ID definition set. The values are encoded by createClassAndMemberId for easy lookup by
	 * the member filters. If there are no class-member definition IDs, then this will return null.
	 * @return The sorted class-member IDs or null.
	 */
	public long[] getClassAndMemberIds()
	{
		if (mClassAndMemberIds.isEmpty())
			return null;
		
		long[] memberIds = new long[mClassAndMemberIds.size()];
		int index = 0;
		for (long memberId : mClassAndMemberIds)
			memberIds[index++] = memberId;
		Arrays.sort(memberIds);
		return memberIds;
	}
	
	public MemberFilter createFilter()
	{
		// An empty set produces a filter that accepts every member, not one that rejects them all.
		if (mMemberIds.isEmpty() && mClassAndMemberIds.isEmpty()) // trivial, accept every thing.
			return ALL;
		
		return new MemberDefinitionIdSetMemberFilter(this);
	}
	
	
	private static final MemberFilter ALL = new MemberFilter()
		{
			@Override
			public boolean accepts(MemberDefinition memberDefinition, ModelObject object)
			{
				return true;
			}
		};
	
	
	/**
	 * Bare ids accept the member on any object. Entries in mClassAndMemberIds accept it only on an
	 * object of that exact class.
	 */
	private final Set<Integer> mMemberIds = new HashSet<Integer>();
	private final Set<Long> mClassAndMemberIds = new HashSet<Long>();	
}
