/*
 * Singleton "void" type with an empty JVM type string, related only to itself.
 */
package com.drarovan.ramona.type;

public class VoidType extends Type
{
    private static final VoidType INSTANCE = new VoidType ();

    public static VoidType getInstance ()
    {
        return INSTANCE;
    }

    private VoidType ()
    {
    }

    @Override
    public String toString ()
    {
        return "void";
    }

    @Override
    public String getJVMTypeString ()
    {
        return "";
    }

    @Override
    public boolean isSubTypeOf (Type otherType)
    {
        // Unlike the other types here, void is not a subtype of any, only of itself.
        return otherType == this;
    }

    @Override
    public boolean isSameTypeAs(Type otherType)
    {
        return otherType == this;
    }

    public static final String NAME = "void";
}
