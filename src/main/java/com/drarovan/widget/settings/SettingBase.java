/*
 * Keeps a setting's name in mName, which starts as an empty string. The name can be read directly
 * or as a StringAttribute built from the class definition. Because getDefinition throws here,
 * getNameAttribute works only in a subclass that overrides getDefinition.
 */
package com.drarovan.widget.settings;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.settings.iface.ISettingBase;

public abstract class SettingBase extends ModelObject implements ISettingBase {

	protected SettingBase() {
	}

	protected final void initSettingProperties(String name) {
		mName = name;
	}

	@Override
	public abstract Setting clone();

	@Override
	public SettingClass<? extends Setting> getDefinition() {
		throw new IllegalStateException();
	}


	@Override
	public StringAttribute getNameAttribute() {
		assert checkIsObjectManagerThread();
		return new StringAttribute(this, getDefinition().getNameAttributeDefinition());
	}

	@Override
	public String getName() {
		return mName;
	}

	protected String mName = "";
}
