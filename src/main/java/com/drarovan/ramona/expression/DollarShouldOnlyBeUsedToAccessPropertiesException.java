/*
 * A semantic error with no state of its own, only a fixed serialization id.
 */
package com.drarovan.ramona.expression;

public class DollarShouldOnlyBeUsedToAccessPropertiesException extends ExpressionSemanticException
{
    private static final long serialVersionUID = 7136099583858832147L;
}
