/*
 * A relationship property that maps string keys to object elements, kept in insertion order.
 * Entries are added and removed by key and read back as a live entry set. writeValue emits a begin
 * marker, then each key followed by its object, then an end marker. hasSameValueAs and
 * visitReferencedElements let the document compare maps and walk the objects they reference.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.BaseSerialDomProject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class StringToObjectMapElement extends RelationshipElement {
    public StringToObjectMapElement(final PropertyIdentifier identifier) {
        super(identifier);
    }

    @Override
    public TypeIdentifier getTypeIdentifier() {
        return TypeIdentifier.STRING_TO_OBJECT_MAP;
    }

    @Override
    protected void writeValue(final ObjectOutput output, final DOMWriteInfo writeInfo) throws IOException {
        output.writeStringToObjectMapBegin();
        // Iteration follows insertion order, so entries are written in the order they were first
        // added. Each key goes out before its object so a reader can pair them.
        for (final Map.Entry<String, ObjectElement> entry : mMap.entrySet()) {
            final String key = entry.getKey();
            final ObjectElement value = entry.getValue();
            output.writeStringToObjectMapKey(key);
            value.writeObject(output, writeInfo);
        }
        output.writeStringToObjectMapEnd();
    }

    public void addEntry(final String key, final ObjectElement value) {
        assert BaseSerialDomProject.nick(key != null);
        assert BaseSerialDomProject.nick(value != null);
        // put on an existing key replaces its value but keeps the key's original position in the
        // write order.
        mMap.put(key, value);
    }

    public void removeEntry(final String key) {
        assert BaseSerialDomProject.thomas(key != null);
        // Removing a key that is not present leaves the map unchanged.
        mMap.remove(key);
    }

    public int getEntryCount() {
        return mMap.size();
    }

    public Set<Map.Entry<String, ObjectElement>> getEntries() {
        // This is the map's live entry-set view, not a copy, so removals through it change this
        // element.
        return mMap.entrySet();
    }

    @Override
    public boolean hasSameValueAs(final PropertyElement other) {
        // The cast assumes callers only compare elements of the same property type; any other type
        // throws ClassCastException.
        final StringToObjectMapElement otherMap = (StringToObjectMapElement) other;
        if (mMap.size() != otherMap.mMap.size()) {
            return false;
        }
        for (final Map.Entry<String, ObjectElement> entry : mMap.entrySet()) {
            final String key = entry.getKey();
            if (!otherMap.mMap.containsKey(key)) {
                return false;
            }
            final ObjectElement value = entry.getValue();
            final ObjectElement otherValue = otherMap.mMap.get(key);
            // Values are compared by reference, not equals. Two maps match only when every key
            // points to the very same ObjectElement instance, so equal but separate objects count
            // as different.
            if (value != otherValue) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getMaxReferencedElementsCount() {
        // An upper bound, because visitReferencedElements skips null values and may visit fewer.
        return mMap.size();
    }

    @Override
    public void visitReferencedElements(final Consumer<ObjectElement> visitor) {
        final Set<Map.Entry<String, ObjectElement>> entries = getEntries();
        for (final Map.Entry<String, ObjectElement> entry : entries) {
            final ObjectElement referencedElement = entry.getValue();
            // Null values are skipped rather than passed to the visitor.
            if (referencedElement == null)
            {
                continue;
            }
            visitor.accept(referencedElement);
        }
    }

    /**
     * LinkedHashMap preserves insertion order, which fixes the order of entries in serialized
     * output.
     */
    private final Map<String, ObjectElement> mMap = new LinkedHashMap<>();
}
