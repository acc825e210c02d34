package com.drarovan.ramona.reflection;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.localization.ModelLocalizer;
import com.drarovan.ramona.model_interface.IEnumDefinition;
import com.drarovan.ramona.type.ValueType;

import java.util.Arrays;
import java.util.List;

/**
 * Base class for all enumeration definitions.
 * 
 * <p>
 * An enumeration defines a list of enumeration value definitions.
 * 
 * <p>
 * An enumeration is typically referred to by a {@linkplain EnumType type}.
 * 
 * <p>
 * Every enumeration has an id and belongs to an enclosing {@linkplain ModuleDefinition module}.
 */
public abstract class EnumDefinition<T extends EnumValue> extends Definition implements IEnumDefinition {

	/** @exclude INTERNAL USE ONLY */
	protected EnumDefinition(String name, int id) {
		// The subclass constructor body has not run yet when getValues() is called below, so
		// getValues() must not depend on subclass instance fields. mType and mValueType are
		// already initialized at this point, because field initializers run right after
		// super(name).
		super(name);
		mId = id;

		// The assertions require at least one value. Each value is wrapped in a definition at the
		// same index, so getValueDefinitionAt(i) corresponds to getValues()[i].
		final T[] values = getValues();
		assert RamonaCoreJavaProject.nick(values != null);
		assert RamonaCoreJavaProject.nick(values.length > 0);

		mValueDefinitions = new EnumValueDefinition[values.length];
		for (int i = 0; i < values.length; ++i) {
			T value = values[i];
			mValueDefinitions[i] = new EnumValueDefinition<>(value);
			// A value definition accepts its enclosing enumeration only once; its setter asserts
			// that none was set before.
			mValueDefinitions[i].setEnumDefinition(this);
		}
	}

	@Override
	public String getFullName() {
		// Requires setModuleDefinition to have run. For example, module "core" and enumeration
		// "Color" give "core.Color".
		return getModuleDefinition().getName() + "." + getName();
	}

	/** The id of this enumeration. */
	@Override
	public int getId() {
		return mId;
	}

	// ///////////////////// Module Initialization

	/** Returns the module containing this enumeration. */
	@Override
	public ModuleDefinition getModuleDefinition() {
		return mModuleDefinition;
	}

	/** @exclude INTERNAL USE ONLY */
	protected void setModuleDefinition(ModuleDefinition moduleDefinition) {
		// The module may be assigned only once, and never null.
		assert RamonaCoreJavaProject.nick(mModuleDefinition == null);
		assert RamonaCoreJavaProject.nick(moduleDefinition != null);
		mModuleDefinition = moduleDefinition;
	}

	// ///////////////////// Type Definition

	/**
	 * Returns the {@linkplain EnumType type} of this enumeration.
	 * 
	 * <p>
	 * Enumeration types know their enumeration definition.
	 */
	@Override
	public EnumType getType() {
		return mType;
	}

	/** Returns the value type for values of this enumeration. */
	public ValueType getValueType() {
		return mValueType;
	}

	@Override
	public List<EnumValueDefinition<T>> getValueDefinitions() {
		// Fixed-size view backed by the internal array: add and remove throw, and set writes
		// through to this definition.
		return Arrays.asList(mValueDefinitions);
	}

	@Override
	public int getValueCount() {
		return mValueDefinitions.length;
	}

	/** @exclude INTERNAL USE ONLY */
	public T getValueAt(int index) {
		// Indexes a fresh getValues() result rather than the stored definitions. It matches
		// getValueDefinitionAt(index) only while getValues() keeps its construction order.
		return getValues()[index];
	}

	/** Returns the value with the specified id. */
	public T getValue(int id) {
		// Throws NullPointerException when no value has this id, because the lookup returns null.
		return getValueDefinition(id).getEnumValue();
	}

	/** Returns the value with the specified name. */
	public T getValue(String name) {
		return getValueDefinition(name).getEnumValue();
	}

	/** The list of actual values of the enumeration. */
	public abstract T[] getValues();

	@Override
	public EnumValueDefinition<T> getValueDefinitionAt(int index) {
		return mValueDefinitions[index];
	}

	@Override
	public EnumValueDefinition<T> getValueDefinition(int id) {
		// Linear scan; with duplicate ids the first definition in value order wins.
		for (EnumValueDefinition<T> value : mValueDefinitions) {
			if (value.getID() == id) {
				return value;
			}
		}
		// Returns null, not -1, when absent; getValue(int) does not guard against this.
		return null;
	}

	@Override
	public EnumValueDefinition<T> getValueDefinition(String name) {
		for (EnumValueDefinition<T> value : mValueDefinitions) {
			if (value.getName().equals(name)) {
				return value;
			}
		}
		return null;
	}

	@Override
	public int getValueIndex(int valueId) {
		for (int index = 0; index < getValueCount(); ++index) {
			EnumValueDefinition<T> valueDefinition = getValueDefinitionAt(index);
			if (valueDefinition.getID() == valueId)
				return index;
		}
		// -1 signals an unknown id; it is never a valid index.
		return -1;
	}

	@Override
	public int getValueIndex(String valueName) {
		for (int index = 0; index < getValueCount(); ++index) {
			EnumValueDefinition<T> valueDefinition = getValueDefinitionAt(index);
			if (valueDefinition.getName().equals(valueName))
				return index;
		}
		return -1;
	}

	/** @exclude INTERNAL USE ONLY */
	public void registeredWithModel(Model model) {
		// Visits value definitions in declaration order and hands each one to the subclass hook.
		for (EnumValueDefinition<T> valueDefinition : getValueDefinitions()) {
			linkEnumValueToDefinition(valueDefinition);
		}
	}

	/** @exclude INTERNAL USE ONLY */
	@Override
	public DescriptionProvider getDescriptionProvider() {
		return ModelLocalizer.getDefault().getEnumDefinitionDescriptionProvider(this);
	}

	/** @exclude INTERNAL USE ONLY */
	protected abstract void linkEnumValueToDefinition(EnumValueDefinition<T> valueDefinition);

	// ///////////////////// Members

	private ModuleDefinition mModuleDefinition; // init: set by enclosing module

	/**
	 * mValueType must stay declared after mType. Initializers run in declaration order, so
	 * swapping them would pass null to ValueType.
	 */
	private final EnumType mType = new EnumType(this);
	private final ValueType mValueType = new ValueType(mType);
	private final EnumValueDefinition<T>[] mValueDefinitions;
	private final int mId; // init: constructor
}
