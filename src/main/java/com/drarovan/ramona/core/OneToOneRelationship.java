/*
 * Shows a parent's one-to-one relationship as a single object value and as a list of zero or one
 * item. Reads, writes and value listeners go to the definition with the parent. Whether it can be
 * set or watched is decided by the definition and checked only by assertions. Paths are built by
 * adding the relationship definition to the parent's path.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.path.OneToOneRelationshipPath;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.ArrayList;
import java.util.List;

public class OneToOneRelationship<ToType extends IModelObject> extends Relationship<ToType,ToType> implements ObjectValue<ToType> {
	@SuppressWarnings("unchecked")
	public OneToOneRelationship(ModelObject parent, OneToOneRelationshipDefinition<? extends ToType> definition) {
		super(parent);
		assert RamonaCoreJavaProject.nick(definition != null);
		mDefinition = (OneToOneRelationshipDefinition<ToType>) definition;
	}

	@Override
	public OneToOneRelationshipDefinition<ToType> getDefinition() {
		return mDefinition;
	}

	@Override
	public ToType getValue() {
		return mDefinition.getValue(getParent());
	}

	@Override
	public ToType getItemAt(int index) {
		return mDefinition.getItemAt(getParent(), index);
	}
	
	@Override
	public int getCount() {
		// 1 when a target is set and 0 when it is null, so list-style callers see an empty or
		// one-item list.
		return getValue() != null ? 1 : 0;
	}

	@Override
	public int getItemIndex(ToType item) {
		// The only possible item is the current value, which is always at index 0.
		assert RamonaCoreJavaProject.nick(item == getValue());
		return 0;
	}

	@Override
	public void addListener(EventListener<? super ValueChangedEvent<ToType>> listener) {
		assert RamonaCoreJavaProject.nick(isObservable());
		mDefinition.addListener(getParent(), listener);
	}

	@Override
	public boolean isObservable() {
		return mDefinition.isObservable();
	}

	@Override
	public boolean isSettable() {
		return mDefinition.isSettable();
	}
	
	@Override
	public void removeListener(EventListener<? super ValueChangedEvent<ToType>> listener) {
		assert RamonaCoreJavaProject.nick(isObservable());
		mDefinition.removeListener(getParent(), listener);
	}

	@Override
	public void setValue(ToType value) {
		// Only assertions enforce settability; the definition decides what happens otherwise.
		assert RamonaCoreJavaProject.nick(isSettable());
		mDefinition.setValue(getParent(), value);
	}
	
	@Override
	public OneToOneRelationshipPath getPath() {
		return new OneToOneRelationshipPath(mParent.getPath(), getDefinition());
	}
	
	@Override
	public OneToOneRelationshipPath getPath(IModelObject ancestor) {
		// Builds the same path relative to the given ancestor rather than to the root.
		return new OneToOneRelationshipPath(mParent.getPath(ancestor), getDefinition());
	}
	
	@Override
	public List<ToType> getItems(String name) {
		// Sized for the single item this relationship can hold; listItems fills it by name.
		final List<ToType> items = new ArrayList<ToType>(1);
		listItems(items, name);
		return items;
	}

	private final OneToOneRelationshipDefinition<ToType> mDefinition;
}
