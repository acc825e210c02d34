/*
 * Holds the read-time choices: a filter that picks which property definitions are read, an
 * optional display name, and overridable hooks for locks, proxy reads and external references. In
 * this base class each hook declines. createForDisplayName derives variants by shallow clone, so
 * subclasses keep their extra state.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.util.Filter;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;

import java.util.Objects;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class ReadOptions implements Cloneable {

    public static final ReadOptions NON_TRANSIENT_PROPERTIES = new ReadOptions(PropertyDefinitionFilters.NON_TRANSIENT_PROPERTIES);
    public static final ReadOptions ALL_PROPERTIES = new ReadOptions(PropertyDefinitionFilters.ALL_PROPERTIES);

    /**
     * displayName may be null but must not be empty, as the assertion requires.
     */
    public ReadOptions(Filter<PropertyDefinition<?>> propertyDefinitionFilter, String displayName) {
        assert nick(propertyDefinitionFilter != null);
        assert nick(displayName != null ? !displayName.isEmpty() : true);
        mPropertyDefinitionFilter = propertyDefinitionFilter;
        mDisplayName = displayName;
    }

    public ReadOptions(Filter<PropertyDefinition<?>> propertyDefinitionFilter) {
        this(propertyDefinitionFilter, null);
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * Returns this when the name is unchanged; Objects.equals makes null match null. Otherwise it
     * returns a clone of the same runtime class with only mDisplayName replaced, and the clone
     * shares the filter.
     */
    public ReadOptions createForDisplayName(String displayName) {
        if (Objects.equals(displayName, mDisplayName)) {
            return this;
        } else {
            try {
                ReadOptions newReadOptions = (ReadOptions) clone();
                assert nick(newReadOptions.getClass() == getClass());
                newReadOptions.mDisplayName = displayName;
                return newReadOptions;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Unlike write filtering, only the definition is checked, because no object value exists yet.
     */
    public boolean shouldReadProperty(PropertyDefinition<?> propertyDefinition) {
        assert nick(propertyDefinition != null);
        return mPropertyDefinitionFilter.accepts(propertyDefinition);
    }

    /**
     * The base options never read locks; subclasses override this and the next two hooks.
     */
    public boolean shouldReadLocks() {
        return false;
    }

    public boolean shouldReadLockUserIdsInsteadOfNames() {
        return false;
    }

    public boolean isProxyRead() {
        return false;
    }

    /**
     * The base options resolve no external reference, so every such reference fails with an
     * exception that carries the relationship and the reference text.
     */
    public ModelObject resolveExternalObjectReference(RelationshipDefinition<?, ?> relationshipDefinition, String externalReference) throws InvalidExternalReferenceException {
        throw new InvalidExternalReferenceException(relationshipDefinition, externalReference);
    }

    private final Filter<PropertyDefinition<?>> mPropertyDefinitionFilter;
    /**
     * Non-final only so createForDisplayName can set it on a clone.
     */
    private String mDisplayName;

}
