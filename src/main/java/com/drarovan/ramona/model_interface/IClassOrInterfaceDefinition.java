package com.drarovan.ramona.model_interface;

import com.drarovan.ramona.type.ClassOrInterfaceType;

import java.util.List;

/**
 * <p>
 * Common interface for class definitions and interface definitions.
 * </p>
 *
 * @see IClassDefinition
 * @see IInterfaceDefinition
 */
public interface IClassOrInterfaceDefinition extends IMainDefinition {
    /**
     * {@inheritDoc} from {@link IDefinitionWithType}. <br>
     * <br>
     * Overrides {@code IDefinitionWithType.getType()} to allow for a narrowed down
     * return type.
     */
    @Override
    ClassOrInterfaceType getType();

    /**
     * Members are looked up either by name or by numeric ID. Attributes and relationships are both
     * property definitions, and properties and operations are both member definitions, so these
     * lookups overlap by type.
     */
    int getID();

    String getCategory();

    IModuleDefinition getModuleDefinition();

    /**
     * <p>
     * Returns a reference to the model.
     * </p>
     *
     * @return a reference to the model.
     */
    IModel getModel();

    boolean isAbstract();

    boolean isImmutable();

    /**
     * Relates this definition to another one. The argument may be a class or an interface.
     */
    boolean inherits(IClassOrInterfaceDefinition derived);

    IMemberDefinition getMemberDefinition(String name);

    IMemberDefinition getMemberDefinition(int id);

    List<? extends IMemberDefinition> getMemberDefinitions();

    IPropertyDefinition getPropertyDefinition(String name);

    IPropertyDefinition getPropertyDefinition(int id);

    IOperationDefinition getOperationDefinition(final String name);

    IOperationDefinition getOperationDefinition(final int id);

    List<? extends IPropertyDefinition> getPropertyDefinitions();

    List<? extends IAttributeDefinition> getAttributeDefinitions();

    IAttributeDefinition getAttributeDefinition(String name);

    IAttributeDefinition getAttributeDefinition(int id);

    IRelationshipDefinition getRelationshipDefinition(String name);

    IRelationshipDefinition getRelationshipDefinition(int id);

    List<? extends IRelationshipDefinition> getRelationshipDefinitions();

    /**
     * The class's invariants, each an expression paired with an error message.
     */
    List<? extends IAssertion> getInvariants();

    /**
     * Three hierarchy lists: subclasses, derived classes, and only the concrete (non-abstract)
     * derived classes.
     */
    List<? extends IClassOrInterfaceDefinition> getSubClasses();

    List<? extends IClassOrInterfaceDefinition> getDerivedClasses();

    List<? extends IClassOrInterfaceDefinition> getConcreteDerivedClasses();
}
