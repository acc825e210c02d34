/*
 * Wraps another type as value<T> and exposes two members: a "value" attribute of type T that
 * builds a GetValueExpression, and a set_value operation with one T parameter that builds a
 * SetValueExpression. Shared constants cover the built-in scalar, array and any types. Equality
 * compares the wrapped types, so separately built wrappers of equal types are equal, and the model
 * comes from the wrapped type.
 */
package com.drarovan.ramona.type;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.builtin.GetValueExpression;
import com.drarovan.ramona.expression.builtin.SetValueExpression;
import com.drarovan.ramona.model_interface.IModel;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;
import com.drarovan.ramona.model_interface.ITypeOperationDefinition;

import java.util.List;

public class ValueType extends Type
{
    /**
     * Plain instances rather than singletons; new ValueType(Int32Type.getInstance()) still equals
     * INT32 through isSameTypeAs although it is a different object.
     */
    public static final ValueType BOOL = new ValueType (BoolType.getInstance ());
    public static final ValueType INT32 = new ValueType (Int32Type.getInstance ());
    public static final ValueType INT64 = new ValueType (Int64Type.getInstance ());
    public static final ValueType FLOAT = new ValueType (FloatType.getInstance ());
    public static final ValueType DOUBLE = new ValueType (DoubleType.getInstance ());
    public static final ValueType STRING = new ValueType (StringType.getInstance ());
    public static final ValueType UUID = new ValueType (UUIDType.getInstance ());
    public static final ValueType COLOR = new ValueType (ColorType.getInstance ());

    public static final ValueType BOOL_ARRAY = new ValueType (BoolArrayType.getInstance ());
    public static final ValueType BYTE_ARRAY = new ValueType (ByteArrayType.getInstance ());
    public static final ValueType INT16_ARRAY = new ValueType (Int16ArrayType.getInstance ());
    public static final ValueType INT32_ARRAY = new ValueType (Int32ArrayType.getInstance ());
    public static final ValueType INT64_ARRAY = new ValueType (Int64ArrayType.getInstance ());
    public static final ValueType FLOAT_ARRAY = new ValueType (FloatArrayType.getInstance ());
    public static final ValueType DOUBLE_ARRAY = new ValueType (DoubleArrayType.getInstance ());
    public static final ValueType STRING_ARRAY = new ValueType (StringArrayType.getInstance ());

    public static final ValueType ANY = new ValueType (AnyType.getInstance ());

    /**
     * The definitions are created after mType is set because SetValueMemberDefinition's
     * constructor reads mType for its parameter type; built earlier, that parameter would get a
     * null type.
     */
    public ValueType (Type type)
    {
        assert RamonaModelDefinitionJavaProject.nick (type != null);
        mType = type;
        mGetValueMemberDefinition = new GetValueMemberDefinition ();
        mSetValueMemberDefinition = new SetValueMemberDefinition ();
    }

    @Override
    public IModel getModel ()
    {
        return mType.getModel ();
    }

    public Type getTypeOfValue ()
    {
        return mType;
    }

    @Override
    public boolean isSameTypeAs (Type otherType)
    {
        if (!(otherType instanceof ValueType))
            return false;

        // Compares wrapped types, so value<int32> matches value<int32> but not value<any>, since
        // int32 is not the same type as any.
        return ((ValueType) otherType).mType.isSameTypeAs (mType);
    }

    @Override
    public boolean isSubTypeOf (final Type otherType)
    {
        // Not covariant: value<int32> is a subtype of value<int32> and of any, but not of
        // value<any>.
        return isSameTypeAs (otherType) || otherType == AnyType.getInstance ();
    }

    @Override
    public String toString ()
    {
        // Renders as, for example, "value<string>" for the STRING constant.
        return "value<" + mType.toString () +">";
    }

    public ITypeAttributeDefinition getGetValueMemberDefinition ()
    {
        return mGetValueMemberDefinition;
    }

    public ITypeOperationDefinition getSetValueMemberDefinition ()
    {
        return mSetValueMemberDefinition;
    }

    @Override
    public void listTypeMemberDefinitions (final List<ITypeMemberDefinition> memberDefinitions)
    {
        // With the string attribute turned off, the list holds exactly value and set_value, the
        // same two objects on every call.
        super.listTypeMemberDefinitions (memberDefinitions);

        memberDefinitions.add (mGetValueMemberDefinition);
        memberDefinitions.add (mSetValueMemberDefinition);
    }

    @Override
    protected boolean hasBuiltinStringAttribute ()
    {
        return false;
    }

    private class GetValueMemberDefinition extends BuiltinTypeAttributeDefinition
    {
        protected GetValueMemberDefinition ()
        {
            super ("value");
        }

        @Override
        public Type getType ()
        {
            // The attribute's type is the wrapped type, so reading value from value<double> yields
            // a double.
            return mType;
        }

        @Override
        public GetValueExpression createMemberAccess (Expression thiz)
        {
            return new GetValueExpression (thiz, this);
        }
    }

    private class SetValueMemberDefinition extends BuiltinTypeOperationDefinition
    {
        protected SetValueMemberDefinition ()
        {
            // The operation is given the void type, and its single parameter takes the wrapped
            // type.
            super ("set_value", VoidType.getInstance ());
            addParameterDefinition ("value", mType);
        }

        @Override
        public SetValueExpression createMemberAccess (Expression subExpression)
        {
            // The asserts require a non-null operand whose type exists and is a ValueType.
            assert RamonaModelDefinitionJavaProject.nick (subExpression != null);
            assert RamonaModelDefinitionJavaProject.nick (subExpression.getType () != null);
            assert RamonaModelDefinitionJavaProject.nick (subExpression.getType () instanceof ValueType);
            return new SetValueExpression (subExpression, this);
        }
    }

    private final Type mType;
    private final GetValueMemberDefinition mGetValueMemberDefinition;
    private final SetValueMemberDefinition mSetValueMemberDefinition;
}
