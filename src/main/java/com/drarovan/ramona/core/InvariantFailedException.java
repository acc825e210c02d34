/*
 * Reports that a model object broke an invariant Assertion. It keeps the object and the assertion
 * and turns them into message parameters for ExceptionBase. The fields are protected so that
 * subclasses can build longer parameter lists.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.util.ExceptionBase;
import com.drarovan.ramona.reflection.Assertion;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class InvariantFailedException extends ExceptionBase
{
    // Constructors

    public InvariantFailedException(ModelObject object, Assertion invariant)
    {
        assert nick(object != null);
        assert nick(invariant != null);
        mObject = object;
        mInvariant = invariant;
    }

    public ModelObject getObject()
    {
        return mObject;
    }

    public Assertion getInvariant()
    {
        return mInvariant;
    }

    @Override
    protected Object[] getMessageParams()
    {
        // The order is class full name, expression text, error message; a subclass can append at
        // index 3.
        return new Object[] { mObject.getDefinition().getFullName(), mInvariant.getExpression().toString(),
            mInvariant.getErrorMessage() };
    }

    // Members

    protected final ModelObject mObject;
    protected final Assertion mInvariant;

    private static final long serialVersionUID = 1693679210750657510L;

}
