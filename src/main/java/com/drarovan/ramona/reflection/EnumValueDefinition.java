package com.drarovan.ramona.reflection;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.localization.ModelLocalizer;
import com.drarovan.ramona.model_interface.IEnumValueDefinition;

/**
 * A value definition in an {@linkplain EnumDefinition enumeration}.
 * 
 * <p>
 * An enumeration value definition wraps an enumeration value and takes its name and id from it.
 */
public final class EnumValueDefinition<T extends EnumValue> extends Definition implements IEnumValueDefinition {

	public EnumValueDefinition(T enumValue) {
		// The name is copied once at construction, while getID() asks the wrapped value on every
		// call.
		super(enumValue.getName());
		mEnumValue = enumValue;
	}

	/** Id of this enumeration value definition. */
	@Override
	public int getID() {
		return mEnumValue.getId();
	}

	@Override
	public ModuleDefinition getModuleDefinition() {
		// This and getType() throw NullPointerException until setEnumDefinition has run, which
		// EnumDefinition does in its constructor.
		return mEnumDefinition.getModuleDefinition();
	}

	/** Returns the type of the enumeration containing this enumeration value. */
	@Override
	public com.drarovan.ramona.type.EnumType getType() {
		return mEnumDefinition.getType();
	}

	@Override
	public EnumDefinition<T> getEnumDefinition() {
		return mEnumDefinition;
	}

	/** @exclude INTERNAL USE ONLY */
	protected void setEnumDefinition(EnumDefinition<T> enumDefinition) {
		// Set exactly once, never null; a second call fails the assertion.
		assert RamonaCoreJavaProject.nick(enumDefinition != null);
		assert RamonaCoreJavaProject.nick(mEnumDefinition == null);
		mEnumDefinition = enumDefinition;
	}

	public T getEnumValue() {
		return mEnumValue;
	}

	@Override
	public String toString() {
		// Returns the bare value name, without an enumeration or module prefix.
		return getName();
	}

	private EnumDefinition<T> mEnumDefinition; // init: set by enclosing enumeration

	private final T mEnumValue; // init: constructor

	/** @exclude INTERNAL USE ONLY */
	@Override
	public DescriptionProvider getDescriptionProvider() {
		return ModelLocalizer.getDefault().getEnumValueDefinitionDescriptionProvider(this);
	}
}
