/*
 * Shows one parent's one-to-many relationship as a list value. It keeps only the parent and the
 * definition and forwards every read and list listener to the definition with that parent. The
 * whole list can be neither replaced nor watched as a single value: value listeners and setValue
 * throw UnsupportedOperationException. Item changes can be watched through list-changed listeners
 * when the definition is observable.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

public class OneToManyRelationship<ToType extends ModelObject> extends Relationship<ToType,List<ToType>> implements ListValue<ToType> {
	@SuppressWarnings("unchecked")
	public OneToManyRelationship(ModelObject parent, OneToManyRelationshipDefinition<? extends ToType> definition) {
		super(parent);
		// Narrows the wildcard so the definition's getters return ToType.
		mDefinition = (OneToManyRelationshipDefinition<ToType>) definition;
	}

	@Override
	public OneToManyRelationshipDefinition<ToType> getDefinition() {
		return mDefinition;
	}
	
	@Override
	public int getCount() {
		return mDefinition.getCount(mParent);
	}
	
	@Override
	public long getLongCount() {
		// The int count is widened, so it never exceeds the int range.
		return mDefinition.getCount(mParent);
	}

	@Override
	public int getItemIndex(ToType item) {
		return mDefinition.indexOf(getParent(), item);
	}

	@Override
	public ToType getItemAt(int index) {
		return mDefinition.getItemAt(getParent(), index);
	}

	@Override
	public ToType getItemAt(long index) {
		// The definition only takes int indexes, so the long index is cast down.
		return mDefinition.getItemAt(getParent(), (int) index);
	}

	@Override
	public void addListener(EventListener<? super ValueChangedEvent<List<ToType>>> listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ToType> getValue() {
		return mDefinition.getValue(getParent());
	}

	@Override
	public void removeListener(EventListener<? super ValueChangedEvent<List<ToType>>> listener) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void setValue(List<ToType> value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isObservable() {
		return false;
	}

	@Override
	public boolean isSettable() {
		return false;
	}

	@Override
	public boolean isListObservable() {
		return mDefinition.isObservable();
	}

	@Override
	public void addListChangedListener(ListChangedListener<? super ToType> listener) {
		mDefinition.addListener(getParent(), listener);
	}

	@Override
	public void removeListChangedListener(ListChangedListener<? super ToType> listener) {
		mDefinition.removeListener(getParent(), listener);
	}

	private final OneToManyRelationshipDefinition<ToType> mDefinition;
}
