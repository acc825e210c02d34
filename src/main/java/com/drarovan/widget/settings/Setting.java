/*
 * Abstract base for one named setting: initSetting stores the name through SettingBase, and no
 * member gets a description provider.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.ramona.core.Member;
import com.drarovan.widget.settings.iface.ISetting;

public abstract class Setting extends SettingBase implements ISetting {
	protected Setting() {
	}
	
	protected final void initSetting( String name ) {
		initSettingProperties(name);
	}
	
	@Override
	protected DescriptionProvider getMemberDescriptionProvider(Member member) {
		return null;
	} 
	
	/**
	 * Settings.updateFrom calls this with the setting that has the same name in the other
	 * collection.
	 */
	protected abstract void updateFrom( Setting theOther);
	
}
