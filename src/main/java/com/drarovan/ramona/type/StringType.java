/*
 * Singleton "string" type whose members are the inherited string attribute plus uppercase,
 * lowercase and replace. Uppercase and lowercase fold string literals at once: a literal operand
 * yields a new literal with the converted text, anything else yields a conversion expression node.
 * Their definitions are held in fields and reused, while the replace definition is built anew on
 * each listing. All relations compare by identity with the single instance, and the JVM type
 * string maps the type to java/lang/String.
 */
package com.drarovan.ramona.type;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.expression.builtin.StringReplaceExpression;
import com.drarovan.ramona.expression.builtin.StringToLowerCaseExpression;
import com.drarovan.ramona.expression.builtin.StringToUpperCaseExpression;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;

public class StringType extends Type
{
    /**
     * The instance is created before NAME and the attribute-name fields in text order, which works
     * because those are constant strings the compiler inlines.
     */
    private static final StringType INSTANCE = new StringType ();

    public static StringType getInstance ()
    {
        return INSTANCE;
    }

    private StringType ()
    {
    }

    @Override
    public String toString ()
    {
        return NAME;
    }

    @Override
    public boolean isSubTypeOf (Type otherType)
    {
        return otherType == this || otherType == AnyType.getInstance ();
    }

    @Override
    public boolean isSameTypeAs (Type otherType)
    {
        return otherType == this;
    }

    @Override
    public void listTypeMemberDefinitions (List<ITypeMemberDefinition> memberDefinitions)
    {
        super.listTypeMemberDefinitions (memberDefinitions);

        // The same two attribute definition objects are added on every listing, unlike replace
        // below.
        memberDefinitions.add (mToUpperAttributeDefinition);
        memberDefinitions.add (mToLowerAttributeDefinition);
        memberDefinitions.add (new ReplaceAttributeDefinition ());
    }

    @Override
    public String getJVMTypeString () { return "java/lang/String"; }

    private class ReplaceAttributeDefinition extends BuiltinTypeOperationDefinition
    {
        public ReplaceAttributeDefinition ()
        {
            // replace takes an old and a new string parameter, in that order, and the string type
            // is also given to the operation definition.
            super ("replace", StringType.this);
            addParameterDefinition ("old", StringType.this);
            addParameterDefinition ("new", StringType.this);
        }

        @Override
        public Term createMemberAccess (Expression thiz)
        {
            // The asserts require a non-null operand whose type is this exact string instance,
            // compared by identity.
            assert RamonaModelDefinitionJavaProject.claes (thiz != null);
            assert RamonaModelDefinitionJavaProject.claes (thiz.getType () == StringType.this);
            return new StringReplaceExpression (thiz, this);
        }
    }

    private class ToUpperAttributeDefinition extends BuiltinTypeAttributeDefinition
    {
        public ToUpperAttributeDefinition ()
        {
            super (UPPER_CASE_ATTRIBUTE_NAME);
        }

        @Override
        public Type getType ()
        {
            return StringType.getInstance ();
        }

        @Override
        public Term createMemberAccess (Expression self)
        {
            return createToUpperCaseExpression (self, this);
        }
    }

    private class ToLowerAttributeDefinition extends BuiltinTypeAttributeDefinition
    {
        public ToLowerAttributeDefinition ()
        {
            super (LOWER_CASE_ATTRIBUTE_NAME);
        }

        @Override
        public Type getType ()
        {
            return StringType.getInstance ();
        }

        @Override
        public Term createMemberAccess (Expression self)
        {
            return createToLowerCaseExpression (self, this);
        }
    }

    /**
     * Gets its result in one of two ways: a literal operand is folded into a new literal, for
     * example "abc" becomes "ABC", while any other operand becomes a StringToUpperCaseExpression
     * that refers back to the definition.
     */
    protected Term createToUpperCaseExpression (Expression self, ITypeAttributeDefinition definition)
    {
        assert RamonaModelDefinitionJavaProject.claes (self != null);
        assert RamonaModelDefinitionJavaProject.claes (self.getType () == this);
        assert RamonaModelDefinitionJavaProject.claes (definition != null);
        // String.toUpperCase without an argument uses the default locale, so the folded text can
        // depend on the JVM locale.
        if (self instanceof StringLiteral)
            return new StringLiteral (((StringLiteral) self).getValue ().toUpperCase ());
        return new StringToUpperCaseExpression (self, definition);
    }

    /**
     * Same folding rule as createToUpperCaseExpression; "ABC" as a literal becomes "abc", any
     * other operand becomes a StringToLowerCaseExpression.
     */
    protected Term createToLowerCaseExpression (Expression self, ITypeAttributeDefinition definition)
    {
        assert RamonaModelDefinitionJavaProject.claes (self != null);
        assert RamonaModelDefinitionJavaProject.claes (self.getType () == this);
        assert RamonaModelDefinitionJavaProject.claes (definition != null);
        if (self instanceof StringLiteral)
            return new StringLiteral (((StringLiteral) self).getValue ().toLowerCase ());
        return new StringToLowerCaseExpression (self, definition);
    }

    public static final String NAME = "string";
    public static final String UPPER_CASE_ATTRIBUTE_NAME = "uppercase";
    public static final String LOWER_CASE_ATTRIBUTE_NAME = "lowercase";

    /**
     * Instance fields, so they are built when INSTANCE is constructed and then shared by every
     * listing.
     */
    private final ToUpperAttributeDefinition mToUpperAttributeDefinition = new ToUpperAttributeDefinition ();
    private final ToLowerAttributeDefinition mToLowerAttributeDefinition = new ToLowerAttributeDefinition ();

}
