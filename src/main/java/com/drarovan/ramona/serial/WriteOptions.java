/*
 * Holds the write-time choices: a PropertyFilter that decides per property and owning object
 * whether the property is written, an optional display name, and overridable hooks for
 * relationship items, locks, display maps and external references. In this base class these hooks
 * add nothing beyond the filter. createForDisplayName derives variants by shallow clone, so
 * subclasses keep their extra state.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.reflection.PropertyDefinition;

import java.util.Objects;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class WriteOptions implements Cloneable {

    /**
     * DEFAULT writes every non-transient property; NO_DEFAULT_VALUES also drops properties whose
     * value equals their declared default.
     */
    public static final WriteOptions DEFAULT = new WriteOptions(PropertyFilters.NON_TRANSIENT_PROPERTIES);
    public static final WriteOptions NO_DEFAULT_VALUES = new WriteOptions(PropertyFilters.NON_TRANSIENT_PROPERTIES_NOT_AT_DEFAULT_VALUE);

    /**
     * displayName may be null but must not be empty, as the assertion requires.
     */
    public WriteOptions(PropertyFilter propertyFilter, String displayName) {
        assert nick(propertyFilter != null);
        assert nick(displayName != null ? !displayName.isEmpty() : true);
        mPropertyFilter = propertyFilter;
        mDisplayName = displayName;
    }

    public WriteOptions(PropertyFilter propertyFilter) {
        this(propertyFilter, null);
    }

    /**
     * Returns this when the name is unchanged, with null matching null. Otherwise it returns a
     * same-class clone with only mDisplayName replaced, sharing the filter.
     */
    public WriteOptions createForDisplayName(String displayName) {
        if (Objects.equals(displayName, mDisplayName)) {
            return this;
        } else {
            try {
                WriteOptions newWriteOptions = (WriteOptions) clone();
                assert nick(newWriteOptions.getClass() == getClass());
                newWriteOptions.mDisplayName = displayName;
                return newWriteOptions;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Takes the definition and owning object from the property; it is final, so subclasses
     * customise only the two-argument form.
     */
    public final boolean shouldWriteProperty(Property<?> property) {
        return shouldWriteProperty(property.getDefinition(), property.getParent());
    }

    public boolean shouldWriteProperty(PropertyDefinition<?> propertyDefinition, ModelObject object) {
        assert nick(propertyDefinition != null);
        return mPropertyFilter.accepts(propertyDefinition, object);
    }

    /**
     * The base options write every item of every relationship.
     */
    public boolean shouldWriteItem(Relationship<? extends IModelObject, ?> relationship, IModelObject item) {
        return true;
    }

    /**
     * The base options write no locks and no lock user ids, and never write a single display as a
     * map.
     */
    public boolean shouldWriteLocks() {
        return false;
    }

    public boolean shouldWriteLockUserIdsInsteadOfNames() {
        return false;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public boolean shouldWriteSingleDisplayAsMap() {
        return false;
    }

    /**
     * The base options give no external reference for any object and return null; the object must
     * still be non-null.
     */
    public String getExternalReference(ModelObject object, ModelObject rootObject) {
        assert nick(object != null);
        return null;
    }

    private final PropertyFilter mPropertyFilter;
    /**
     * Non-final only so createForDisplayName can set it on a clone.
     */
    private String mDisplayName;

}
