/*
 * Singleton "uuid" type mapped to java/util/UUID, with identity-based relations and no built-in
 * string attribute, so its member list stays empty.
 */
package com.drarovan.ramona.type;

public class UUIDType extends Type
{
    private static final UUIDType INSTANCE = new UUIDType ();

    public static UUIDType getInstance ()
    {
        return INSTANCE;
    }

    @Override
    public boolean isSameTypeAs (Type otherType)
    {
        return otherType == this;
    }

    @Override
    public boolean isSubTypeOf (Type otherType)
    {
        return otherType == this || otherType == AnyType.getInstance ();
    }

    @Override
    public String toString ()
    {
        return NAME;
    }

    @Override
    public String getJVMTypeString ()
    {
        return "java/util/UUID";
    }

    /**
     * Turning this off means Type adds no "string" member, so createConvertToStringExpression is
     * never needed here.
     */
    @Override
    protected boolean hasBuiltinStringAttribute ()
    {
        return false;
    }

    public static final String NAME = "uuid";

}
