package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.button.ToggleButtonGroupConstraints;

/**
 * Cell widget that groups toggle buttons. The constraints enum is held as an attribute, so changes
 * can be observed through the listener methods below.
 */
public interface IToggleButtonGroupWidgetBase extends ICellWidget
{	// Retrieves the definition for this object type
	ObjectClassDefinition<? extends IToggleButtonGroupWidget> getDefinition();
	
	//{ Constraints
	// Specifies the constraints of the toggle button group. Provides access to the corresponding attribute.
	ToggleButtonGroupConstraints getConstraints();
	void setConstraints(ToggleButtonGroupConstraints constraints);
	/**
	 * Exposes the underlying enum attribute, for code that binds to attributes rather than calling
	 * the getter and setter.
	 */
	EnumAttribute<ToggleButtonGroupConstraints> getConstraintsAttribute();
	void addConstraintsListener(EventListener<? super ValueChangedEvent<ToggleButtonGroupConstraints>> listener);
	void removeConstraintsListener(EventListener<? super ValueChangedEvent<ToggleButtonGroupConstraints>> listener);
	//}
}
