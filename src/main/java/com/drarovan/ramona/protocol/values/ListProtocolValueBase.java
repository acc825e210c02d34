/*
 * Holds an ordered list of protocol values, creating the backing list only on the first insertion
 * and treating a null list as empty in every read. The public add, remove and clear methods assert
 * the object manager thread and delegate to the do-methods, which ListProtocolValueClass also
 * calls directly for relationship edits. Reads return an unmodifiable view, so the list changes
 * only through these methods.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.protocol.RamonaProtocolModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListProtocolValueBase extends ProtocolValue implements IListProtocolValueBase {

   protected ListProtocolValueBase() {
   }

final protected void initListProtocolValueProperties() {
   // No properties to initialize.
}

@Override
public ListProtocolValue clone() {
   return new ObjectCloner().cloneObject((ListProtocolValue) this);
}

@Override
public ListProtocolValueClass<? extends ListProtocolValue> getDefinition() {
   return ListProtocolValueClass.CLASS_DEFINITION;
}

@Override
public List<? extends ProtocolValue> getValues() {
   assert this.checkIsObjectManagerThread();
   // A null list yields an empty immutable list; otherwise a read-only view is returned that
   // reflects later changes to mValues.
   return mValues == null ? Collections.emptyList() : Collections.unmodifiableList(mValues);
}

protected OneToManyRelationship<? extends ProtocolValue> getValuesRelationship() {
   assert this.checkIsObjectManagerThread();
   // Each call builds a new relationship object bound to this instance and the shared values
   // relationship definition.
   return new OneToManyRelationship<>(this, this.getDefinition().getValuesRelationshipDefinition());
}

@Override
public int getValueCount() {
   assert this.checkIsObjectManagerThread();
   return mValues == null ? 0 : mValues.size();
}

@Override
public ProtocolValue getValueAt(final int index) {
   // The index must lie from 0 to the count minus one; with no list the count is 0, so no index
   // passes.
   assert RamonaProtocolModule.check(index >= 0);
   assert RamonaProtocolModule.check(index < getValueCount());
   assert this.checkIsObjectManagerThread();
   return mValues.get(index);
}

@Override
public int getValueIndex(final IProtocolValue value) {
   assert RamonaProtocolModule.check(value != null);
   assert RamonaProtocolModule.check(value instanceof ProtocolValue);
   assert this.checkIsObjectManagerThread();
   // Returns -1 both when the list was never created and when the value is absent; the lookup uses
   // equals.
   return mValues == null ? -1 : mValues.indexOf(value);
}

public void addValue(final ProtocolValue item, final int index) {
   assert this.checkIsObjectManagerThread();
   doAddValue(item, index);
}

public final void addValue(final ProtocolValue item) {
   assert this.checkIsObjectManagerThread();
   // Appends by passing the current count as the index, e.g. with three values the item goes to
   // index 3.
   addValue(item, getValueCount());
}

public void clearValues() {
   assert this.checkIsObjectManagerThread();
   doClearValues();
}

public void removeValue(final ProtocolValue item) {
   assert this.checkIsObjectManagerThread();
   // The position is looked up first so doRemoveValue receives both the item and its index,
   // matching the class definition's removal path.
   doRemoveValue(item, mValues.indexOf(item));
}

public void doAddValue(final ProtocolValue item, final int index) {
   if(item == null) {
      throw new IllegalArgumentException();
   }
   // An item may appear at most once, and the index may equal the count, which appends.
   assert RamonaProtocolModule.check(mValues == null || !(mValues.contains(item)));
   assert RamonaProtocolModule.check(index >= 0 && index <= getValueCount());
   assert this.checkIsObjectManagerThread();
   // The list is created lazily on the first insertion.
   if(mValues == null) {
      final int initialSize = 10;
      mValues = new ArrayList<>(initialSize);
   }
   // ArrayList.add shifts the element at the index and all later ones one place right.
   mValues.add(index, item);
}

protected void doRemoveValue(final ProtocolValue item, final int index) {
   assert RamonaProtocolModule.check(item != null);
   assert RamonaProtocolModule.check(mValues != null);
   assert RamonaProtocolModule.check(mValues.contains(item));
   assert RamonaProtocolModule.check(index >= 0 && index < mValues.size());
   // The item at the index must equal the given item, so callers must pass its current position.
   assert RamonaProtocolModule.check(mValues.get(index).equals(item));
   assert this.checkIsObjectManagerThread();
   mValues.remove(index);
}

protected void doClearValues() {
   assert this.checkIsObjectManagerThread();
   // Clearing drops the list reference, so the next add creates a new list; a missing or already
   // empty list is left as is.
   if(mValues != null && !mValues.isEmpty()) {
      mValues = null;
   }
}

/**
 * Null until the first add and again after clearing; deserialization may assign it directly
 * through the class definition.
 */
protected List<ProtocolValue> mValues;

}
