/*
 * Extends the numeric members with floor, ceil and exp, each a parameterless member whose type is
 * the enclosing real type. As in NumericType, every definition delegates expression construction
 * to an abstract factory that the concrete real type implements. Because each override calls super
 * first, a real type lists string, abs, min, max, pin_to_range, ceil, floor and exp in that order.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.expression.builtin.CeilExpression;
import com.drarovan.ramona.expression.builtin.ExpExpression;
import com.drarovan.ramona.expression.builtin.FloorExpression;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;

public abstract class RealType extends NumericType
{
    protected RealType ()
    {
    }

    @Override
    public void listTypeMemberDefinitions (List<ITypeMemberDefinition> memberDefinitions)
    {
        // Must run before the additions below so the inherited and numeric members stay in front
        // of the real-only ones.
        super.listTypeMemberDefinitions (memberDefinitions);

        // ceil is listed before floor even though FloorOperationDefinition is declared first; the
        // order of these add calls is what sets list order.
        memberDefinitions.add (new CeilOperationDefinition ());
        memberDefinitions.add (new FloorOperationDefinition ());
        memberDefinitions.add (new ExpOperationDefinition ());
    }

    protected abstract FloorExpression createFloorExpression (Expression operand, BuiltinTypeMemberDefinition definition);
    protected abstract CeilExpression createCeilExpression (Expression operand, BuiltinTypeMemberDefinition definition);
    protected abstract ExpExpression createExpExpression (Expression operand, BuiltinTypeMemberDefinition definition);

    private class FloorOperationDefinition extends BuiltinTypeMemberDefinition
    {
        public FloorOperationDefinition ()
        {
            super ("floor");
        }

        @Override
        public FloorExpression createMemberAccess (Expression self)
        {
            return createFloorExpression (self, this);
        }

        @Override
        public Type getType ()
        {
            return RealType.this;
        }
    }

    private class CeilOperationDefinition extends BuiltinTypeMemberDefinition
    {
        public CeilOperationDefinition ()
        {
            super ("ceil");
        }

        @Override
        public Type getType ()
        {
            return RealType.this;
        }

        @Override
        public CeilExpression createMemberAccess (Expression self)
        {
            return createCeilExpression (self, this);
        }
    }

    private class ExpOperationDefinition extends BuiltinTypeMemberDefinition
    {
        public ExpOperationDefinition ()
        {
            super ("exp");
        }

        @Override
        public Type getType ()
        {
            return RealType.this;
        }

        /**
         * Declared as returning Term rather than ExpExpression, so callers only see the general
         * Term type.
         */
        @Override
        public Term createMemberAccess (Expression self)
        {
            return createExpExpression (self, this);
        }
    }
}
