/*
 * A numeric literal for one double value. Its type is the DoubleType singleton and it prints with
 * String.valueOf, so 2 prints as 2.0 and an infinite value as Infinity.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.DoubleType;

import java.io.IOException;
import java.io.Writer;

/**
 * {@code DoubleLiteral} 指代使用双精度数值的表达式.
 *
 */
public class DoubleLiteral extends NumericLiteral<Double>
{
    public DoubleLiteral(double value)
    {
        mValue = value;
    }
    
    @Override
    public DoubleType getType()
    {
        return DoubleType.getInstance();
    }
    
    @Override
    public Double getValue()
    {
        // The primitive is boxed into a Double on each call.
        return mValue;
    }
    
    @Override
    public void prettyPrint(Writer output) throws IOException
    {
        output.write(String.valueOf(mValue));
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
    
    private final double mValue;
}
