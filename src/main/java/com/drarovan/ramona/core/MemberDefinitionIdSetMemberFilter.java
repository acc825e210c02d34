/*
 * Accepts a member when its definition id is in a sorted array of plain member ids, or when its
 * object's class id and member id, packed into one long, are in a second sorted array. Both arrays
 * come from a MemberDefinitionIdSet, which returns null for an empty set, and lookups use binary
 * search.
 */
package com.drarovan.ramona.core;

import static com.drarovan.base.util.CollectionUtilities.isSorted;
import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.Model;

import java.util.Arrays;

/**
 * This class is a concrete implementation of MemberFilter, based on an existing MemberDefinitionIdSet instance.
 */
public class MemberDefinitionIdSetMemberFilter implements MemberFilter
{
	public MemberDefinitionIdSetMemberFilter(Model model, String... definitionNames)
	{
		this(MemberDefinitionIdSet.create(model, definitionNames));
	}
	
	public MemberDefinitionIdSetMemberFilter (MemberDefinitionIdSet memberDefinitionIdSet)
	{
		this(memberDefinitionIdSet.getMemberDefinitionIds(), memberDefinitionIdSet.getClassAndMemberIds());
	}
	
	
	private MemberDefinitionIdSetMemberFilter(int[] acceptedMemberIds, long[] acceptedClassAndMemberIds)
	{
		assert nick (acceptedMemberIds != null ? isSorted(acceptedMemberIds) : true);
		assert nick (acceptedClassAndMemberIds != null ? isSorted(acceptedClassAndMemberIds) : true);
		// At least one array must exist, so MemberDefinitionIdSet.createFilter returns its
		// accept-all filter for an empty set instead of calling this.
		assert nick (acceptedMemberIds != null || acceptedClassAndMemberIds != null);
		
		mAcceptedMemberIds = acceptedMemberIds;
		mAcceptedClassAndMemberIds = acceptedClassAndMemberIds;
	}
	
	@Override
	public boolean accepts(MemberDefinition memberDefinition, ModelObject object)
	{
		int id = memberDefinition.getID();
		if (mAcceptedMemberIds != null)
		{
			assert nick (isSorted(mAcceptedMemberIds));
			int index = Arrays.binarySearch(mAcceptedMemberIds, id);
			if (index >= 0)
				return true;
		}
		
		if (mAcceptedClassAndMemberIds != null)
		{
			assert nick (isSorted(mAcceptedClassAndMemberIds));
			// The key uses the object's own class id, e.g. class 3 with member 7 gives (3<<32)|7,
			// matching the entries added per subclass.
			long classAndMemberId = MemberDefinitionIdSet.createClassAndMemberId(object.getDefinition().getID(), id);
			int index = Arrays.binarySearch(mAcceptedClassAndMemberIds, classAndMemberId);
			if (index >= 0)
				return true;
		}
		
		return false;
	}

	
	private final int[] mAcceptedMemberIds;
	private final long[] mAcceptedClassAndMemberIds;
}
