package com.drarovan.ramona.model_interface;

/**
 * <p>
 * Interface for a relationship definition.
 * </p>
 */
public interface IRelationshipDefinition extends IPropertyDefinition {
    /**
     * <p>
     * Returns the ownership of the relationship.
     * </p>
     *
     * @return the ownership of the relationship.
     */
    Ownership getOwnership();

    /**
     * <p>
     * Returns the destination class of the relationship.
     * </p>
     *
     * <p>While the related class definitions should be resolved in almost all cases (otherwise errors will occur when parsing the
     * model), it is worth pointing out that programmers/translators can both get the definition and its name without risking an
     * exception, i.e. {@link #getToClass()} may return null, but {@link #getToClassName()} will always work.
     *
     * @return the destination class of the relationship.
     */
    IClassOrInterfaceDefinition getToClass();

    /**
     * <p>
     * Returns the name of the destination class of the relationship.
     * </p>
     *
     * @return the name of the destination class of the relationship.
     */
    String getToClassName();

    /**
     * hasMaxCount is separate from getMaxCount, so an int alone does not say whether the upper
     * bound is set.
     */
    int getMinCount();

    int getMaxCount();

    boolean hasMaxCount();
}
