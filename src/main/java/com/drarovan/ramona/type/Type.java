/*
 * Abstract base for the language's types. Subclasses define equality through isSameTypeAs and
 * assignability through isSubTypeOf; equals forwards to the first and isSuperTypeOf inverts the
 * second. Members are gathered by listTypeMemberDefinitions, which subclasses extend by calling
 * super first and appending, and getTypeMemberDefinition scans that list by name. The base adds a
 * built-in "string" attribute unless hasBuiltinStringAttribute returns false, and any type that
 * keeps it must override createConvertToStringExpression. Defaults report no model, no checking,
 * no class, interface or enum kind and no JVM type string.
 */
package com.drarovan.ramona.type;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.InvalidTypeException;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.model_interface.IModel;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.ArrayList;
import java.util.List;

public abstract class Type
{
    public boolean needsToBeChecked ()
    {
        return false;
    }

    public IModel getModel ()
    {
        return null;
    }

    public void init (IModel model)
    {
        assert RamonaModelDefinitionJavaProject.nick (model != null);
    }

    /**
     * The default check needs no context and returns this type unchanged.
     */
    public Type check (SemanticContext context) throws InvalidTypeException
    {
        return this;
    }

    public abstract boolean isSubTypeOf (Type otherType);

    /**
     * Answered by the other type: any.isSuperTypeOf(string) asks string.isSubTypeOf(any), which is
     * true.
     */
    public boolean isSuperTypeOf (Type otherType)
    {
        return otherType.isSubTypeOf (this);
    }

    /**
     * Non-type objects and null are never equal; otherwise the subclass's isSameTypeAs decides.
     */
    public boolean equals (Object otherObject)
    {
        if (otherObject == null)
            return false;
        if (!(otherObject instanceof Type))
            return false;

        return isSameTypeAs ((Type) otherObject);
    }

    /**
     * Equality is defined by each subclass through isSameTypeAs, so a shared value keeps equal
     * types in the same hash bucket.
     */
    public int hashCode ()
    {
        return 0;
    }

    public abstract boolean isSameTypeAs (Type objectType);

    @Override
    public abstract String toString ();

    /**
     * Builds a fresh list on every call, so callers may change it without touching the type.
     */
    public List<ITypeMemberDefinition> getTypeMemberDefinitions ()
    {
        final List<ITypeMemberDefinition> definitions = new ArrayList<ITypeMemberDefinition> ();
        listTypeMemberDefinitions (definitions);
        return definitions;
    }

    public void listTypeMemberDefinitions (List<ITypeMemberDefinition> memberDefinitions)
    {
        // This is the first entry every subclass list starts with when the attribute is kept.
        if (hasBuiltinStringAttribute ())
            memberDefinitions.add (new StringAttributeDefinition ());
    }

    protected boolean hasBuiltinStringAttribute ()
    {
        return true;
    }

    /**
     * Implement this if hasBuiltinStringAttribute is true
     */
    protected Term createConvertToStringExpression (Expression subExpression, ITypeAttributeDefinition stringAttributeDefinition)
    {
        // Reached only when the string attribute's createMemberAccess runs on a subclass that kept
        // the attribute without overriding this method.
        throw new IllegalStateException (getClass ().getName () + " should override createConvertToStringExpression");
    }

    public ITypeMemberDefinition getTypeMemberDefinition (String name)
    {
        assert RamonaModelDefinitionJavaProject.nick (name != null);
        assert RamonaModelDefinitionJavaProject.nick (!name.isEmpty ());
        // Rebuilds the whole member list for each lookup and returns the first definition whose
        // name matches, or null when none does.
        final List<ITypeMemberDefinition> defs = getTypeMemberDefinitions ();
        for (final ITypeMemberDefinition memberDefinition : defs)
        {
            assert RamonaModelDefinitionJavaProject.nick (memberDefinition != null);
            if (memberDefinition.getName ().equals (name))
            {
                return memberDefinition;
            }
        }

        return null;
    }

    private class StringAttributeDefinition extends BuiltinTypeAttributeDefinition
    {
        public StringAttributeDefinition ()
        {
            super (STRING_ATTRIBUTE_NAME);
        }

        @Override
        public Type getType ()
        {
            return StringType.getInstance ();
        }

        @Override
        public Term createMemberAccess (Expression self)
        {
            return createConvertToStringExpression (self, this);
        }
    }

    public static final String STRING_ATTRIBUTE_NAME = "string";

    /**
     * Preconditions are that the target differs from this type and that this type is a subtype of
     * it; the base only handles the target any, returning the operand unchanged.
     */
    public Expression createTypeConversionExpression (Expression subExpression, Type thisType)
    {
        assert RamonaModelDefinitionJavaProject.nick (!isSameTypeAs (thisType));
        assert RamonaModelDefinitionJavaProject.nick (isSubTypeOf (thisType));

        if (thisType == AnyType.getInstance ())
            return subExpression;

        throw new IllegalStateException (getClass ().getName () + " needs to override createTypeConversion to convert to " + thisType.toString ());
    }

    public boolean isClassType ()
    {
        return false;
    }

    public boolean isInterfaceType ()
    {
        return false;
    }

    public boolean isEnumType ()
    {
        return false;
    }

    /**
     * Null by default; subclasses that map to a JVM type override it.
     */
    public String getJVMTypeString ()
    {
        return null;
    }
}
