/*
 * Receives property-change and signal notifications from the model hierarchy, passes them through
 * an optional MemberFilter, and forwards the accepted ones to one abstract hook. A null filter
 * accepts every member. Subclasses implement aboutToChangeFilteredModelElement and receive both
 * kinds of notification there.
 */
package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;

public abstract class FilteredModelHierarchyListener extends ModelHierarchyAdapter
{
    public FilteredModelHierarchyListener(MemberFilter memberFilter)
    {
        mMemberFilter = memberFilter;
    }

    // Public Methods

    public MemberFilter getMemberFilter()
    {
        return mMemberFilter;
    }

    // Protected Methods

    protected abstract void aboutToChangeFilteredModelElement(MemberDefinition modelElementDefinition,
        ModelObject modelObject);

    @Override
    protected void aboutToChangeProperty(PropertyDefinition memberDefinition, ModelObject object)
    {
        if (mMemberFilter == null || mMemberFilter.accepts(memberDefinition, object)) {
            aboutToChangeFilteredModelElement(memberDefinition, object);
        }
    }

    @Override
    public void signalFired(SignalDefinition<?> signalDefinition, ModelObject modelObject, Object otherArgument)
    {
        // A fired signal reaches the same "about to change" hook as a property, and otherArgument
        // is not passed on.
        if (mMemberFilter == null || mMemberFilter.accepts(signalDefinition, modelObject)) {
            aboutToChangeFilteredModelElement(signalDefinition, modelObject);
        }
    }

    // Private Members

    private final MemberFilter mMemberFilter;
}
