/*
 * Adds the numeric built-in members abs, min, max and pin_to_range to the member list that Type
 * builds, each as an inner definition bound to the enclosing numeric type. Each definition's
 * createMemberAccess hands the operand and itself to an abstract factory, so the concrete subclass
 * picks the expression node for its own representation. abs is a parameterless member typed as the
 * enclosing type, while min, max and pin_to_range are operations whose parameters also take that
 * type. Fresh definition objects are built on every listing.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.builtin.AbsExpression;
import com.drarovan.ramona.expression.builtin.MaxExpression;
import com.drarovan.ramona.expression.builtin.MinExpression;
import com.drarovan.ramona.expression.builtin.PinToRangeExpression;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;

public abstract class NumericType extends Type
{
    protected NumericType()
    {
    }

    @Override
    public void listTypeMemberDefinitions (List<ITypeMemberDefinition> memberDefinitions)
    {
        // Calling super first keeps the inherited "string" attribute ahead of these members;
        // getTypeMemberDefinition returns the first name match, so list order decides which
        // definition wins if names ever repeat.
        super.listTypeMemberDefinitions (memberDefinitions);

        // New definition instances are created on each call, so two listings never share
        // definition objects.
        memberDefinitions.add (new AbsOperationDefinition ());
        memberDefinitions.add (new MinOperationDefinition ());
        memberDefinitions.add (new MaxOperationDefinition ());
        memberDefinitions.add (new PinToRangeOperationDefinition ());
    }

    /**
     * Subclass hooks that build the concrete expression; each receives the definition that asked
     * for it so the node can refer back to it.
     */
    protected abstract AbsExpression createAbsExpression (Expression operand, BuiltinTypeMemberDefinition definition);
    protected abstract MinExpression createMinExpression (Expression self, BuiltinTypeOperationDefinition operationDefinition);
    protected abstract MaxExpression createMaxExpression (Expression self, BuiltinTypeOperationDefinition operationDefinition);
    protected abstract PinToRangeExpression createPinToRangeExpression (Expression self, BuiltinTypeOperationDefinition operation);

    /**
     * abs is modelled as a member without parameters rather than as an operation, and its type is
     * the enclosing numeric type.
     */
    private class AbsOperationDefinition extends BuiltinTypeMemberDefinition
    {
        public AbsOperationDefinition ()
        {
            super ("abs");
        }

        @Override
        public Type getType ()
        {
            return NumericType.this;
        }

        @Override
        public AbsExpression createMemberAccess (Expression self)
        {
            return createAbsExpression (self, this);
        }
    }

    private class MinOperationDefinition extends BuiltinTypeOperationDefinition
    {
        public MinOperationDefinition ()
        {
            // The enclosing type is given both to the operation definition and to its single
            // parameter, so on an int32 type min takes an int32 value.
            super ("min", NumericType.this);
            addParameterDefinition ("value", NumericType.this);
        }

        @Override
        public MinExpression createMemberAccess (Expression self)
        {
            return createMinExpression (self, this);
        }
    }

    private class MaxOperationDefinition extends BuiltinTypeOperationDefinition
    {
        public MaxOperationDefinition ()
        {
            super ("max", NumericType.this);
            addParameterDefinition ("value", NumericType.this);
        }

        @Override
        public MaxExpression createMemberAccess (Expression self)
        {
            return createMaxExpression (self, this);
        }
    }

    private class PinToRangeOperationDefinition extends BuiltinTypeOperationDefinition
    {
        public PinToRangeOperationDefinition ()
        {
            super ("pin_to_range", NumericType.this);
            // Parameters are declared in order min then max, which is the order callers must pass
            // them.
            addParameterDefinition ("min", NumericType.this);
            addParameterDefinition ("max", NumericType.this);
        }

        @Override
        public PinToRangeExpression createMemberAccess (Expression self)
        {
            return createPinToRangeExpression (self, this);
        }
    }
}
