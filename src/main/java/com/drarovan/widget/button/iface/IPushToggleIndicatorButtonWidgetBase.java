/*
 * Declares the push-toggle indicator button contract. It adds a boolean IsIndicatorActive value,
 * reachable through a getter, a setter, its BoolAttribute and value-change listener registration.
 * It also narrows getDefinition and getStyle to indicator-specific definition and style return
 * types.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IPushToggleIndicatorButtonStyle;

public interface IPushToggleIndicatorButtonWidgetBase extends IPushToggleButtonWidget 
{
	ObjectClassDefinition<? extends IPushToggleIndicatorButtonWidget> getDefinition();
	//{ IsIndicatorActive
	// Specifies whether the indicator is active. Provides access to the corresponding attribute.
	boolean isIndicatorActive();
	void setIsIndicatorActive(boolean isIndicatorActive);
	BoolAttribute getIsIndicatorActiveAttribute();
	void addIsIndicatorActiveListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsIndicatorActiveListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	//}

	public IPushToggleIndicatorButtonStyle getStyle();
}
