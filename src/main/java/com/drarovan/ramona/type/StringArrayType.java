/*
 * Singleton type named "string[]" whose items are the string singleton, with relations decided by
 * object identity.
 */
package com.drarovan.ramona.type;

public class StringArrayType extends ArrayType
{
    /**
     * Single shared instance; the private constructor keeps identity comparison in isSubTypeOf and
     * isSameTypeAs valid.
     */
    private static final StringArrayType INSTANCE = new StringArrayType ();

    public static StringArrayType getInstance ()
    {
        return INSTANCE;
    }

    private StringArrayType ()
    {
    }

    @Override
    public String toString ()
    {
        return NAME;
    }

    /**
     * Only a subtype of itself and of any, so it is not interchangeable with any other array type.
     */
    @Override
    public boolean isSubTypeOf (final Type otherType)
    {
        return this == otherType || otherType == AnyType.getInstance ();
    }

    @Override
    public boolean isSameTypeAs (Type otherType)
    {
        return this == otherType;
    }

    @Override
    public StringType getItemType ()
    {
        return StringType.getInstance ();
    }

    public static final String NAME = "string[]";
}
