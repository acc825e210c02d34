/*
 * The boolean constant node: it reports the boolean type and prints as the bare word true or
 * false. Code outside the class can only use the shared TRUE and FALSE constants.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

/**
 * {@code BooleanLiteral} 指代布尔值表达式.
 */
public class BooleanLiteral extends Literal<Boolean>
{
    @Override
    public Type getType()
    {
        return BoolType.getInstance();
    }
    
    @Override
    public Boolean getValue()
    {
        // The stored primitive is boxed into a Boolean on each call.
        return mValue;
    }

    /**
     * 这个类仅仅有两个实例: {@link #TRUE} 和 {@link #FALSE}.
     * 
     * @param value <code>true</code> 如果这个布尔值表达式是 {@code
     * true} 或者 <code>false</code> 正在使用中
     */
    private BooleanLiteral(boolean value)
    {
        mValue = value;
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
    
    @Override
    public void prettyPrint(Writer output) throws IOException
    {
        // Prints only the keyword, with no type prefix, unlike the array literals.
        output.write(mValue ? "true" : "false");
    }
    
    private final boolean mValue;
    
    /**
     * These two constants are the only instances created anywhere in the class.
     */
    public static final BooleanLiteral TRUE = new BooleanLiteral(true);
    public static final BooleanLiteral FALSE = new BooleanLiteral(false);
}
