/*
 * Collects outgoing protocol requests and merges repeated updates, so that for each object and
 * attribute or operation marked reducible only the latest pending value is sent. Non-reducible
 * changes and explicitly added requests go into one ordered list. Reducible ones are kept in
 * per-type hash maps keyed by a long built from the object id and member id, so a later write to
 * the same key overwrites the earlier one. empty drains the list first, then each map in a fixed
 * type order, then the pending reducible operation calls, and then appends an optional final
 * request. It returns null, a lone request, or a CompositeRequest.
 * removeRequestsForObjectsThatNoLongerExist can run before empty to drop map entries whose object
 * the ObjectManager no longer finds, and the update methods carry assertions on
 * isObjectManagerThread.
 */
package com.drarovan.ramona.protocol;

import static com.drarovan.projects.RamonaClientServerJavaProject.nick;
import static com.drarovan.ramona.core.RamonaUtilities.getMemberId;
import static com.drarovan.ramona.core.RamonaUtilities.getObjectAndMemberId;
import static com.drarovan.ramona.core.RamonaUtilities.getObjectId;
import static it.unimi.dsi.fastutil.longs.Long2ByteMaps.fastIterable;
import static it.unimi.dsi.fastutil.longs.Long2ByteMaps.fastIterator;
import static it.unimi.dsi.fastutil.longs.Long2DoubleMaps.fastIterable;
import static it.unimi.dsi.fastutil.longs.Long2DoubleMaps.fastIterator;
import static it.unimi.dsi.fastutil.longs.Long2FloatMaps.fastIterable;
import static it.unimi.dsi.fastutil.longs.Long2FloatMaps.fastIterator;
import static it.unimi.dsi.fastutil.longs.Long2IntMaps.fastIterable;
import static it.unimi.dsi.fastutil.longs.Long2IntMaps.fastIterator;
import static it.unimi.dsi.fastutil.longs.Long2LongMaps.fastIterable;
import static it.unimi.dsi.fastutil.longs.Long2LongMaps.fastIterator;
import static it.unimi.dsi.fastutil.longs.Long2ObjectMaps.fastIterable;
import static it.unimi.dsi.fastutil.longs.Long2ObjectMaps.fastIterator;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.protocol.requests.BoolArrayValueChangeRequest;
import com.drarovan.ramona.protocol.requests.BoolValueChangeRequest;
import com.drarovan.ramona.protocol.requests.ByteArrayValueChangeRequest;
import com.drarovan.ramona.protocol.requests.ColorValueChangeRequest;
import com.drarovan.ramona.protocol.requests.CompositeRequest;
import com.drarovan.ramona.protocol.requests.DoubleArrayValueChangeRequest;
import com.drarovan.ramona.protocol.requests.DoubleValueChangeRequest;
import com.drarovan.ramona.protocol.requests.EnumValueChangeRequest;
import com.drarovan.ramona.protocol.requests.FloatArrayValueChangeRequest;
import com.drarovan.ramona.protocol.requests.FloatValueChangeRequest;
import com.drarovan.ramona.protocol.requests.Int16ArrayValueChangeRequest;
import com.drarovan.ramona.protocol.requests.Int32ArrayValueChangeRequest;
import com.drarovan.ramona.protocol.requests.Int32ValueChangeRequest;
import com.drarovan.ramona.protocol.requests.Int64ArrayValueChangeRequest;
import com.drarovan.ramona.protocol.requests.Int64ValueChangeRequest;
import com.drarovan.ramona.protocol.requests.InvokeOperationRequest;
import com.drarovan.ramona.protocol.requests.StringArrayValueChangeRequest;
import com.drarovan.ramona.protocol.requests.StringValueChangeRequest;
import com.drarovan.ramona.protocol.requests.UUIDValueChangeRequest;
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
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import it.unimi.dsi.fastutil.longs.Long2ByteMap;
import it.unimi.dsi.fastutil.longs.Long2ByteOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2DoubleMap;
import it.unimi.dsi.fastutil.longs.Long2DoubleOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2FloatMap;
import it.unimi.dsi.fastutil.longs.Long2FloatOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2LongMap;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Instances keep mutable state between calls to empty: each empty hands over everything gathered
 * since the previous one and clears what it drains, so the same instance collects the next batch.
 */
public class ProtocolReductionBuffer
{
    /* ******************************************************************** */
    /* *** Constructor. *************************************************** */
    /* ******************************************************************** */

    public ProtocolReductionBuffer(final ClientOrServer aClientOrServer)
    {
        assert nick(aClientOrServer != null);
        // The ClientOrServer is kept only to reach its ObjectManager in
        // removeRequestsForObjectsThatNoLongerExist; the other methods get everything they need
        // from their arguments.
        mClientOrServer = aClientOrServer;
    }

    /* ******************************************************************** */
    /* *** Public methods. ************************************************ */
    /* ******************************************************************** */

    public void addRequest(final ModelObject aRequest)
    {
        assert nick(aRequest != null);
        // Appended requests bypass reduction: each one is sent once, in the order added, and ahead
        // of every reduced value and reduced operation call that empty emits, even ones buffered
        // before it.
        mRequests.add(aRequest);
    }

    public void addRequestAtStart(final ModelObject aRequest)
    {
        assert nick(aRequest != null);
        // Inserting at index 0 makes this request the first one empty places in the composite,
        // before everything queued with addRequest or by the non-reducible branches. Two calls in
        // a row put the later one first. ArrayList shifts the existing elements, so the cost grows
        // with the list length.
        mRequests.add(0, aRequest);
    }

    /**
     * Records a new bool attribute value for the object. When the definition allows reduction, the
     * value replaces any pending value for the same object and attribute; otherwise a change
     * request is queued at once, so every change is sent.
     */
    public void updateAttributeValue(final BoolAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final boolean aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aModelObject.isObjectManagerThread());

        // Both ids come from the object and the definition rather than the caller, so the key
        // built below names one attribute of one managed object.
        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            // The same combined key is split again in empty with getObjectId and getMemberId to
            // rebuild the request.
            final long key = getObjectAndMemberId(objectId, attributeId);
            // Stored as byte 1 or 0 because the map holds bytes; empty turns any nonzero byte back
            // into true. Writing true and then false for the same key leaves a single entry
            // holding 0.
            mAsyncBoolAttributeValueBuffer.put(key, aNewValue ? (byte) 1 : (byte) 0);
        }
        else
        {
            // Non-reducible changes are built immediately and appended, so five writes produce
            // five requests in call order.
            final BoolValueChangeRequest changeRequest = BoolValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            // Only asynchronous requests are expected in this buffer; empty asserts the same of
            // the requests it builds from the maps.
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Applies the same reduce-or-queue choice to int attributes. With reduction, setting attribute
     * 3 of object 12 to 1, then 5, then 9 leaves one map entry holding 9, and empty sends a single
     * request carrying 9. Without reduction, three requests carrying 1, 5 and 9 are queued in that
     * order.
     */
    public void updateAttributeValue(final Int32AttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final int aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // put overwrites the value under an existing key, which is the whole reduction step;
            // the map keeps no history of earlier values.
            mAsyncInt32AttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            // The request takes the ids separately, not the combined key, because the key is only
            // used inside this buffer.
            final Int32ValueChangeRequest changeRequest = Int32ValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles 64-bit integer attributes with the same choice, keeping the full long value in a
     * primitive map so buffered values are not boxed.
     */
    public void updateAttributeValue(final Int64AttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final long aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // A later write for the same object and attribute replaces this entry until empty
            // drains the map.
            mAsyncInt64AttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final Int64ValueChangeRequest changeRequest = Int64ValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles float attributes; with reduction only the last value written per object and
     * attribute before the next empty is sent.
     */
    public void updateAttributeValue(final FloatAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final float aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // The primitive float map stores the value without boxing, and empty reads it back
            // with getFloatValue.
            mAsyncFloatAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final FloatValueChangeRequest changeRequest = FloatValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles double attributes in the same way as the float overload, with a primitive double map
     * for the reduced path.
     */
    public void updateAttributeValue(final DoubleAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final double aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // Only the final double value per key reaches empty; intermediate values written
            // before it are discarded.
            mAsyncDoubleAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final DoubleValueChangeRequest changeRequest = DoubleValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles string attributes. No assertion is made on the value here, unlike the object-typed
     * overloads below, so the string is buffered or sent exactly as given.
     */
    public void updateAttributeValue(final StringAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final String aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // The map keeps the String reference under the key; a later write to the same key
            // replaces it.
            mAsyncStringAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final StringValueChangeRequest changeRequest = StringValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles enum attributes. The reduced path keeps the EnumValue object and converts it with
     * getId only when empty builds the request, while the direct path sends getId at once. Both
     * paths end as an EnumValueChangeRequest carrying the enum id.
     */
    public void updateAttributeValue(final EnumAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final EnumValue aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        // Both paths call getId on the value, directly here or later in empty, so the value must
        // not be null.
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // The EnumValue object itself is buffered, so a later write to the same key replaces
            // it before any id is taken.
            mAsyncEnumAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            // The direct path passes only the id, not the EnumValue object.
            final EnumValueChangeRequest changeRequest = EnumValueChangeRequest.create(objectId, attributeId, aNewValue.getId());
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles color attributes, buffering the Color object for reduction or sending it at once.
     */
    public void updateAttributeValue(final ColorAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final Color aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // The Color reference is kept in the map until empty reads it or a newer write to the
            // same key replaces it.
            mAsyncColorAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final ColorValueChangeRequest changeRequest = ColorValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles UUID attributes with the same choice between buffering the latest value and sending
     * each change.
     */
    public void updateAttributeValue(final UUIDAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final UUID aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // The map is keyed by object and attribute, so different UUID attributes of one object
            // never replace each other.
            mAsyncUUIDAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final UUIDValueChangeRequest changeRequest = UUIDValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles bool array attributes as whole values: a reduced write replaces the pending array
     * for the key, not individual elements.
     */
    public void updateAttributeValue(final BoolArrayAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final boolean[] aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // The map keeps the array reference it is given, not a copy, until empty reads it.
            mAsyncBoolArrayAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final BoolArrayValueChangeRequest changeRequest = BoolArrayValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles byte array attributes; reduction keeps only the last array written per object and
     * attribute.
     */
    public void updateAttributeValue(final ByteArrayAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final byte[] aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // As with the other array maps, the reference passed in is the one empty later hands
            // to ByteArrayValueChangeRequest.create.
            mAsyncByteArrayAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final ByteArrayValueChangeRequest changeRequest = ByteArrayValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles short array attributes, which the request and definition types name Int16.
     */
    public void updateAttributeValue(final Int16ArrayAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final short[] aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // A newer array for the same key replaces this one whole, whatever its length.
            mAsyncInt16ArrayAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final Int16ArrayValueChangeRequest changeRequest = Int16ArrayValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles int array attributes with the same reduce-or-queue choice.
     */
    public void updateAttributeValue(final Int32ArrayAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final int[] aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // Only the latest int array per object and attribute survives until empty.
            mAsyncInt32ArrayAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final Int32ArrayValueChangeRequest changeRequest = Int32ArrayValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles long array attributes with the same reduce-or-queue choice.
     */
    public void updateAttributeValue(final Int64ArrayAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final long[] aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // The stored long array replaces any earlier one for this object and attribute.
            mAsyncInt64ArrayAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final Int64ArrayValueChangeRequest changeRequest = Int64ArrayValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles float array attributes with the same reduce-or-queue choice.
     */
    public void updateAttributeValue(final FloatArrayAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final float[] aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // The reference is stored as given until empty builds the request.
            mAsyncFloatArrayAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final FloatArrayValueChangeRequest changeRequest = FloatArrayValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles double array attributes with the same reduce-or-queue choice.
     */
    public void updateAttributeValue(final DoubleArrayAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final double[] aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // A newer double array for the same key replaces this entry entirely.
            mAsyncDoubleArrayAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final DoubleArrayValueChangeRequest changeRequest = DoubleArrayValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Handles string array attributes; the array and its elements are passed on as given.
     */
    public void updateAttributeValue(final StringArrayAttributeDefinition aAttributeDefinition, final ModelObject aModelObject, final String[] aNewValue)
    {
        assert nick(aAttributeDefinition != null);
        assert nick(aModelObject != null);
        assert nick(aNewValue != null);
        assert nick(aModelObject.isObjectManagerThread());

        final int objectId = aModelObject.getManagedObjectID();
        final int attributeId = aAttributeDefinition.getID();

        if (aAttributeDefinition.canBeReduced())
        {
            final long key = getObjectAndMemberId(objectId, attributeId);
            // Only the last string array written for this object and attribute before empty is
            // sent.
            mAsyncStringArrayAttributeValueBuffer.put(key, aNewValue);
        }
        else
        {
            final StringArrayValueChangeRequest changeRequest = StringArrayValueChangeRequest.create(objectId, attributeId, aNewValue);
            assert nick(changeRequest != null);
            assert nick( ! changeRequest.isSynchronous());
            mRequests.add(changeRequest);
        }
    }

    /**
     * Queues an asynchronous operation call on the object with its arguments. A reducible
     * operation keeps only its latest pending call per object. A non-reducible one is appended
     * directly, first releasing any pending reduced call of the operation it names as its
     * stop-reducing operation.
     */
    public void addAsyncMethodInvocation(final OperationDefinition aOperationDefinition, final ModelObject aModelObject,
                                         final Object[] aArguments, final ClientOrServer aClientOrServer)
    {
        assert nick(aOperationDefinition != null);
        assert nick(aModelObject.isObjectManagerThread());
        assert nick(aClientOrServer != null);

        final int objectId = aModelObject.getManagedObjectID();
        final int operationId = aOperationDefinition.getID();

        // The key puts the operation id where attribute keys hold the attribute id. It lives in
        // its own map, so it never collides with attribute keys that use the same numbers.
        final long objectAndMemberId = getObjectAndMemberId(objectId, operationId);

        // The request is created before the branch, so both paths queue the same object; the
        // ClientOrServer argument is passed to create and is not stored here.
        final InvokeOperationRequest request = InvokeOperationRequest.create(aOperationDefinition, aModelObject, aArguments, aClientOrServer);
        assert nick( ! request.isSynchronous());

        if (aOperationDefinition.canBeReduced())
        {
            // A newer call to the same operation on the same object replaces the pending one,
            // dropping its earlier arguments: three calls with arguments 1, 2 and 3 send only the
            // call with 3.
            mAsyncMethodInvocationReductionBuffer.put(objectAndMemberId, request);
        }
        else
        {
            // Flush a pending reduced invocation that this operation ends, so it goes out before this one.
            final OperationDefinition stopReducingOperationDefinition = aOperationDefinition.getStopReducingOperationDefinition();
            if (stopReducingOperationDefinition != null)
            {
                // The linked operation is expected to be reducible, since only reducible calls are
                // ever put into the map searched below.
                assert nick(stopReducingOperationDefinition.canBeReduced());
                // remove both fetches and deletes the entry, so empty cannot send the flushed call
                // a second time. If no call of that operation is pending for this object, it
                // returns null and nothing extra is queued.
                final InvokeOperationRequest requestToStopReducing = mAsyncMethodInvocationReductionBuffer.remove(getObjectAndMemberId(objectId, stopReducingOperationDefinition.getID()));
                if (requestToStopReducing != null)
                {
                    // For example, a reducible move call is pending for object 7 and a
                    // non-reducible stop names move as its stop-reducing operation. The pending
                    // move is appended here and stop follows it, instead of move arriving later
                    // from the map section of empty.
                    mRequests.add(requestToStopReducing);
                }
            }

            // Non-reducible calls always go into the list, so each one is sent, in call order.
            mRequests.add(request);
        }
    }


    /**
     * Drops buffered reduced values and reduced operation calls whose object id no longer resolves
     * through the ObjectManager, so empty does not build requests for them. Requests already in
     * the list are left untouched, including those queued for non-reducible attributes of the same
     * objects.
     */
    public void removeRequestsForObjectsThatNoLongerExist()
    {
        // Looked up once and reused for every map below.
        final ObjectManager objectManager = mClientOrServer.getObjectManager();

        // The isEmpty check skips creating an iterator for a map that holds nothing.
        if ( ! mAsyncBoolAttributeValueBuffer.isEmpty())
        {
            // fastIterator may reuse one entry object across calls to next, so the key is read at
            // once and the entry is not kept.
            for (ObjectIterator<Long2ByteMap.Entry> i = fastIterator(mAsyncBoolAttributeValueBuffer); i.hasNext();)
            {
                // Only the object part of the key matters here; every entry of a missing object in
                // this map is removed, whatever its attribute.
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                // Deleting through the iterator is the supported way to remove entries while
                // iterating; removing from the map directly inside this loop would disturb the
                // iteration.
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        // The int, long, float and double maps follow the same pattern; values are never
        // inspected, only keys.
        if ( ! mAsyncInt32AttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2IntMap.Entry> i = fastIterator(mAsyncInt32AttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncInt64AttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2LongMap.Entry> i = fastIterator(mAsyncInt64AttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncFloatAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2FloatMap.Entry> i = fastIterator(mAsyncFloatAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncDoubleAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2DoubleMap.Entry> i = fastIterator(mAsyncDoubleAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        // The object-valued maps are purged the same way; the stored String, EnumValue, Color or
        // UUID is dropped along with its key.
        if ( ! mAsyncStringAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<String>> i = fastIterator(mAsyncStringAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncEnumAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<EnumValue>> i = fastIterator(mAsyncEnumAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncColorAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<Color>> i = fastIterator(mAsyncColorAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncUUIDAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<UUID>> i = fastIterator(mAsyncUUIDAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        // The array maps follow the same pattern, dropping the stored array reference with the
        // entry.
        if ( ! mAsyncBoolArrayAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<boolean[]>> i = fastIterator(mAsyncBoolArrayAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncByteArrayAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<byte[]>> i = fastIterator(mAsyncByteArrayAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncInt16ArrayAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<short[]>> i = fastIterator(mAsyncInt16ArrayAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncInt32ArrayAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<int[]>> i = fastIterator(mAsyncInt32ArrayAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncInt64ArrayAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<long[]>> i = fastIterator(mAsyncInt64ArrayAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncFloatArrayAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<float[]>> i = fastIterator(mAsyncFloatArrayAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncDoubleArrayAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<double[]>> i = fastIterator(mAsyncDoubleArrayAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        if ( ! mAsyncStringArrayAttributeValueBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<String[]>> i = fastIterator(mAsyncStringArrayAttributeValueBuffer); i.hasNext();)
            {
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }

        // Pending reduced operation calls are purged by the object id in their key as well;
        // non-reducible calls already moved to the list stay queued.
        if ( ! mAsyncMethodInvocationReductionBuffer.isEmpty())
        {
            for (ObjectIterator<Long2ObjectMap.Entry<InvokeOperationRequest>> i = fastIterator(mAsyncMethodInvocationReductionBuffer); i.hasNext();)
            {
                // The variable is named for attributes, but here the member part of the key is an
                // operation id; only the object part is used.
                final long objectAndAttributeId = i.next().getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                if (objectManager.getObjectWithId(objectId) == null)
                    i.remove();
            }
        }
    }

    /**
     * Moves everything buffered into one outgoing request and resets the buffer. The result is
     * null when nothing was buffered and lastRequestToSend is null, and the single request itself
     * when exactly one was gathered. Otherwise it is a CompositeRequest holding, in order, the
     * list, the reduced values by type, the reduced operation calls and lastRequestToSend.
     */
    public ModelObject empty(final ModelObject lastRequestToSend)
    {
        // A fresh composite is made for each call, and nothing from it is kept in this object
        // after the method returns.
        final CompositeRequest compositeRequest = CompositeRequest.create();

        // List requests go first and in list order, so direct requests and those added with
        // addRequestAtStart come before all reduced values.
        for (final ModelObject request : mRequests)
            compositeRequest.addRequest(request);
        // Clearing the list after copying leaves it ready to collect the next batch.
        mRequests.clear();


        // Each type map is drained in turn. Order inside one map follows the hash table, not the
        // order of writes, so reduced changes to different attributes may arrive in any relative
        // order.
        if ( ! mAsyncBoolAttributeValueBuffer.isEmpty())
        {
            for (final Long2ByteMap.Entry entry : fastIterable(mAsyncBoolAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                // The key is split back into the same object and attribute ids that
                // updateAttributeValue combined.
                final int attributeId = getMemberId(objectAndAttributeId);
                // Any nonzero byte counts as true; updateAttributeValue writes only 1 or 0.
                final boolean value = entry.getByteValue() != 0;

                final BoolValueChangeRequest request = BoolValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            // Cleared after the loop rather than during it, so the iteration runs over an
            // unchanged map.
            mAsyncBoolAttributeValueBuffer.clear();
        }

        // Int values come after bool values, followed by long, float and double, each map drained
        // completely before the next one starts.
        if ( ! mAsyncInt32AttributeValueBuffer.isEmpty())
        {
            for (final Long2IntMap.Entry entry : fastIterable(mAsyncInt32AttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                // getIntValue reads the primitive value without boxing.
                final int value = entry.getIntValue();

                final Int32ValueChangeRequest request = Int32ValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncInt32AttributeValueBuffer.clear();
        }

        if ( ! mAsyncInt64AttributeValueBuffer.isEmpty())
        {
            for (final Long2LongMap.Entry entry : fastIterable(mAsyncInt64AttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final long value = entry.getLongValue();

                final Int64ValueChangeRequest request = Int64ValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncInt64AttributeValueBuffer.clear();
        }

        if ( ! mAsyncFloatAttributeValueBuffer.isEmpty())
        {
            for (final Long2FloatMap.Entry entry : fastIterable(mAsyncFloatAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final float value = entry.getFloatValue();

                final FloatValueChangeRequest request = FloatValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncFloatAttributeValueBuffer.clear();
        }

        if ( ! mAsyncDoubleAttributeValueBuffer.isEmpty())
        {
            for (final Long2DoubleMap.Entry entry : fastIterable(mAsyncDoubleAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final double value = entry.getDoubleValue();

                final DoubleValueChangeRequest request = DoubleValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncDoubleAttributeValueBuffer.clear();
        }

        // String values follow the numeric maps and are passed on exactly as stored.
        if ( ! mAsyncStringAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<String> entry : fastIterable(mAsyncStringAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final String value = entry.getValue();

                final StringValueChangeRequest request = StringValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncStringAttributeValueBuffer.clear();
        }

        // Enum values come after strings; their map holds the EnumValue object, not its id.
        if ( ! mAsyncEnumAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<EnumValue> entry : fastIterable(mAsyncEnumAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final EnumValue value = entry.getValue();

                // getId is applied here, so the enum request carries the same id the direct path
                // in updateAttributeValue would have sent.
                final EnumValueChangeRequest request = EnumValueChangeRequest.create(objectId, attributeId, value.getId());
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncEnumAttributeValueBuffer.clear();
        }

        // Color and then UUID values follow, each built into its own typed change request.
        if ( ! mAsyncColorAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<Color> entry : fastIterable(mAsyncColorAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final Color value = entry.getValue();

                final ColorValueChangeRequest request = ColorValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncColorAttributeValueBuffer.clear();
        }

        if ( ! mAsyncUUIDAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<UUID> entry : fastIterable(mAsyncUUIDAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final UUID value = entry.getValue();

                final UUIDValueChangeRequest request = UUIDValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncUUIDAttributeValueBuffer.clear();
        }

        // The array maps are drained last among attribute values, in the order bool, byte, short,
        // int, long, float, double and string arrays.
        if ( ! mAsyncBoolArrayAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<boolean[]> entry : fastIterable(mAsyncBoolArrayAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                // The stored array reference is handed to create as is.
                final boolean[] value = entry.getValue();

                final BoolArrayValueChangeRequest request = BoolArrayValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncBoolArrayAttributeValueBuffer.clear();
        }

        if ( ! mAsyncByteArrayAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<byte[]> entry : fastIterable(mAsyncByteArrayAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final byte[] value = entry.getValue();

                final ByteArrayValueChangeRequest request = ByteArrayValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncByteArrayAttributeValueBuffer.clear();
        }

        if ( ! mAsyncInt16ArrayAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<short[]> entry : fastIterable(mAsyncInt16ArrayAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final short[] value = entry.getValue();

                final Int16ArrayValueChangeRequest request = Int16ArrayValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncInt16ArrayAttributeValueBuffer.clear();
        }

        if ( ! mAsyncInt32ArrayAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<int[]> entry : fastIterable(mAsyncInt32ArrayAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final int[] value = entry.getValue();

                final Int32ArrayValueChangeRequest request = Int32ArrayValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncInt32ArrayAttributeValueBuffer.clear();
        }

        if ( ! mAsyncInt64ArrayAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<long[]> entry : fastIterable(mAsyncInt64ArrayAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final long[] value = entry.getValue();

                final Int64ArrayValueChangeRequest request = Int64ArrayValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncInt64ArrayAttributeValueBuffer.clear();
        }

        if ( ! mAsyncFloatArrayAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<float[]> entry : fastIterable(mAsyncFloatArrayAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final float[] value = entry.getValue();

                final FloatArrayValueChangeRequest request = FloatArrayValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncFloatArrayAttributeValueBuffer.clear();
        }

        if ( ! mAsyncDoubleArrayAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<double[]> entry : fastIterable(mAsyncDoubleArrayAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final double[] value = entry.getValue();

                final DoubleArrayValueChangeRequest request = DoubleArrayValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncDoubleArrayAttributeValueBuffer.clear();
        }

        if ( ! mAsyncStringArrayAttributeValueBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<String[]> entry : fastIterable(mAsyncStringArrayAttributeValueBuffer))
            {
                final long objectAndAttributeId = entry.getLongKey();
                final int objectId = getObjectId(objectAndAttributeId);
                final int attributeId = getMemberId(objectAndAttributeId);
                final String[] value = entry.getValue();

                final StringArrayValueChangeRequest request = StringArrayValueChangeRequest.create(objectId, attributeId, value);
                assert nick( ! request.isSynchronous());

                compositeRequest.addRequest(request);
            }
            mAsyncStringArrayAttributeValueBuffer.clear();
        }

        // Reduced operation calls come after all reduced attribute values, so an attribute change
        // buffered after such a call is still sent before it.
        if ( ! mAsyncMethodInvocationReductionBuffer.isEmpty())
        {
            for (final Long2ObjectMap.Entry<InvokeOperationRequest> entry : fastIterable(mAsyncMethodInvocationReductionBuffer))
            {
                // The stored request was fully built in addAsyncMethodInvocation, so it is added
                // as is without decoding the key.
                final InvokeOperationRequest invokeOperationRequest = entry.getValue();
                assert nick( ! invokeOperationRequest.isSynchronous());
                compositeRequest.addRequest(invokeOperationRequest);
            }
            mAsyncMethodInvocationReductionBuffer.clear();
        }


        // These assertions restate that the drain above emptied the list and the maps they check
        // before the final request is appended.
        assert nick(mRequests.isEmpty());
        assert nick(mAsyncBoolAttributeValueBuffer.isEmpty());
        assert nick(mAsyncInt32AttributeValueBuffer.isEmpty());
        assert nick(mAsyncInt64AttributeValueBuffer.isEmpty());
        assert nick(mAsyncFloatAttributeValueBuffer.isEmpty());
        assert nick(mAsyncDoubleAttributeValueBuffer.isEmpty());
        assert nick(mAsyncStringAttributeValueBuffer.isEmpty());
        assert nick(mAsyncEnumAttributeValueBuffer.isEmpty());
        assert nick(mAsyncColorAttributeValueBuffer.isEmpty());
        assert nick(mAsyncMethodInvocationReductionBuffer.isEmpty());

        // lastRequestToSend always ends up last, after every buffered request, and counts toward
        // the single-request shortcut below.
        if (lastRequestToSend != null)
        {
            compositeRequest.addRequest(lastRequestToSend);
        }

        // For example, with one reduced int change and nothing else, the count is 1 and the
        // Int32ValueChangeRequest itself is returned without the composite. With that change plus
        // a lastRequestToSend, the count is 2 and the composite is returned.
        final int requestCount = compositeRequest.getRequestCount();
        // Null tells the caller there is nothing to send this cycle.
        if (requestCount == 0)
            return null;
        if (requestCount == 1)
            return compositeRequest.getRequestAt(0);
        return compositeRequest;
    }


    /* ******************************************************************** */
    /* *** Member variables. ********************************************** */
    /* ******************************************************************** */

    private final List<ModelObject> mRequests = new ArrayList<>(200);
    /**
     * Reduced bool values, one byte per key, 1 for true and 0 for false. The initial size of 20
     * only presizes the table, which grows as needed.
     */
    private final Long2ByteMap mAsyncBoolAttributeValueBuffer = new Long2ByteOpenHashMap(20);
    /**
     * Reduced int and long values live in primitive maps so buffered numbers are not boxed.
     */
    private final Long2IntMap mAsyncInt32AttributeValueBuffer = new Long2IntOpenHashMap(20);
    private final Long2LongMap mAsyncInt64AttributeValueBuffer = new Long2LongOpenHashMap(20);

    /**
     * The float and double maps are declared with their concrete classes, but only map methods are
     * used on them, as with the interface-typed fields.
     */
    private final Long2FloatOpenHashMap mAsyncFloatAttributeValueBuffer = new Long2FloatOpenHashMap(20);
    private final Long2DoubleOpenHashMap mAsyncDoubleAttributeValueBuffer = new Long2DoubleOpenHashMap(20);
    /**
     * Reduced string, enum, color and UUID values, one reference per object and attribute key.
     */
    private final Long2ObjectMap<String> mAsyncStringAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<EnumValue> mAsyncEnumAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<Color> mAsyncColorAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<UUID> mAsyncUUIDAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    /**
     * Reduced array values keyed the same way; each entry holds the array reference last passed to
     * updateAttributeValue for that key.
     */
    private final Long2ObjectMap<boolean[]> mAsyncBoolArrayAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<byte[]> mAsyncByteArrayAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<short[]> mAsyncInt16ArrayAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<int[]> mAsyncInt32ArrayAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<long[]> mAsyncInt64ArrayAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<float[]> mAsyncFloatArrayAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<double[]> mAsyncDoubleArrayAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);
    private final Long2ObjectMap<String[]> mAsyncStringArrayAttributeValueBuffer = new Long2ObjectOpenHashMap<>(20);

    /**
     * Pending reducible operation calls keyed by object and operation id. Each value is the
     * complete request that empty sends, and the map starts with the library's default capacity.
     */
    private final Long2ObjectMap<InvokeOperationRequest> mAsyncMethodInvocationReductionBuffer = new Long2ObjectOpenHashMap<>();

    /**
     * Used only to reach the ObjectManager when purging entries for objects that no longer exist.
     */
    private final ClientOrServer mClientOrServer;
}
