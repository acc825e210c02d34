/*
 * Turns the fine-grained before-change callbacks of ModelHierarchyListener into one coarse hook.
 * Each attribute callback, whatever its value type, and each one-to-many or one-to-one
 * relationship callback passes only its property definition and the owning object to
 * aboutToChangeProperty, dropping the new value, item, index and deletion flag. That hook is
 * empty, and signalFired is empty too, so an unmodified instance ignores every notification. A
 * subclass overrides aboutToChangeProperty to learn that some property of an object is about to
 * change, and overrides a single callback only when it needs the details.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.UUID;

/**
 * The class is concrete with no abstract members, so it can be instantiated as a listener that
 * does nothing, or extended to override only the callbacks a subclass cares about.
 */
public class ModelHierarchyAdapter implements ModelHierarchyListener
{
    /**
     * The attribute callbacks that follow all share one shape: the typed new value is ignored and
     * only the definition and object reach the hook. For example, setting a bool attribute to true
     * calls aboutToChangeProperty with that bool definition and the object. A subclass that
     * overrides one of these without calling super stops the hook from firing for that attribute
     * type.
     */
    @Override
    public void aboutToChangeAttributeValue(BoolAttributeDefinition attributeDefinition, ModelObject object, boolean newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(Int32AttributeDefinition attributeDefinition, ModelObject object, int newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(Int64AttributeDefinition attributeDefinition, ModelObject object, long newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(DoubleAttributeDefinition attributeDefinition, ModelObject object, double newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(FloatAttributeDefinition attributeDefinition, ModelObject object, float newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(StringAttributeDefinition attributeDefinition, ModelObject object, String newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(EnumAttributeDefinition attributeDefinition, ModelObject object, EnumValue newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(ColorAttributeDefinition attributeDefinition, ModelObject object, Color newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(UUIDAttributeDefinition attributeDefinition, ModelObject object, UUID newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    /**
     * The array variants behave the same way: this class never reads or stores the array argument,
     * so any use of it is up to an overriding callback.
     */
    @Override
    public void aboutToChangeAttributeValue(BoolArrayAttributeDefinition attributeDefinition, ModelObject object, boolean[] newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(ByteArrayAttributeDefinition attributeDefinition, ModelObject object, byte[] newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(Int16ArrayAttributeDefinition attributeDefinition, ModelObject object, short[] newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(Int32ArrayAttributeDefinition attributeDefinition, ModelObject object, int[] newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(Int64ArrayAttributeDefinition attributeDefinition, ModelObject object, long[] newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(FloatArrayAttributeDefinition attributeDefinition, ModelObject object, float[] newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(DoubleArrayAttributeDefinition attributeDefinition, ModelObject object, double[] newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    @Override
    public void aboutToChangeAttributeValue(StringArrayAttributeDefinition attributeDefinition, ModelObject object, String[] newValue)
    {
        aboutToChangeProperty(attributeDefinition, object);
    }

    /**
     * Relationship definitions are also property definitions, so insertions report to the same
     * hook as attribute changes; the inserted item and its index are available only by overriding
     * this method.
     */
    @Override
    public void aboutToInsertItem(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object, ModelObject item, int index)
    {
        aboutToChangeProperty(relationshipDefinition, object);
    }

    /**
     * The item, its index and isDeleting are dropped, so the hook cannot tell a removal that
     * deletes the item from one that only detaches it.
     */
    @Override
    public void aboutToRemoveItem(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object, ModelObject item, int index, boolean isDeleting)
    {
        aboutToChangeProperty(relationshipDefinition, object);
    }

    @Override
    public void aboutToRemoveAllItems(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object)
    {
        aboutToChangeProperty(relationshipDefinition, object);
    }

    /**
     * The hook gets the object that owns the relationship, not newValue, so a subclass that needs
     * the incoming object must override this callback itself.
     */
    @Override
    public void aboutToChangeOneToOneRelationship(OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition, ModelObject object, ModelObject newValue, boolean isDeleting)
    {
        aboutToChangeProperty(relationshipDefinition, object);
    }

    /**
     * Signals are not property changes, so they bypass aboutToChangeProperty; a subclass must
     * override this method to react to them.
     */
    @Override
    public void signalFired(SignalDefinition<?> signalDefinition, ModelObject object, Object event)
    {
        // does nothing by default
    }

    /**
     * Single point through which every before-change callback above passes, always before the
     * change and with only the property and its owner. Overriding it is enough to watch all
     * attribute and relationship changes of an object in one place.
     */
    protected void aboutToChangeProperty(PropertyDefinition propertyDefinition, ModelObject object)
    {
        // may be overridden by subclasses
    }
}
