/*
 * Turns any object into a fixed label built from its toString, through one shared instance.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.constant.ConstantStringValue;

public class ToStringLabelProvider implements LabelProvider<Object> {
	private static final ToStringLabelProvider INSTANCE = new ToStringLabelProvider();

	public static ToStringLabelProvider getInstance() {
		return INSTANCE;
	}


	/**
	 * The private constructor leaves getInstance as the only way to obtain the provider.
	 */
	private ToStringLabelProvider() { }

	@Override
	public StringValue getLabel(final Object dataModel) {
		// The text is taken once, when the call is made, so later changes to the object don't
		// update this label; a null dataModel throws NullPointerException.
		return new ConstantStringValue(dataModel.toString());
	}

}
