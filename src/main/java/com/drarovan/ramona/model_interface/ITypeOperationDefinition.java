package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.FunctionType;
import com.drarovan.ramona.type.Type;

import java.util.List;

/**
 * <p>
 * Common interface for operation definitions.
 * </p>
 */
public interface ITypeOperationDefinition extends ITypeMemberDefinition {
    /**
     * Parameters are available as a list, a count and by index. The return type is also exposed on
     * its own, apart from the FunctionType returned by getType.
     */
    List<? extends IParameterDefinition> getParameterDefinitions();

    int getParameterDefinitionCount();

    IParameterDefinition getParameterDefinitionAt(int i);

    Type getReturnType();

    /**
     * <p>
     * Returns the type of the operation.
     * </p>
     */    
    @Override
    FunctionType getType();
}
