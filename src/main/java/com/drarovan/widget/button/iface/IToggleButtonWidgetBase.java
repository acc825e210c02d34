package com.drarovan.widget.button.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IToggleButtonStyle;

/**
 * Button with a selected flag and a separate mixed flag for an ambiguous selection.
 */
public interface IToggleButtonWidgetBase extends IButtonWidget
{	// Retrieves the definition for this object type
	ObjectClassDefinition<? extends IToggleButtonWidget> getDefinition();
	
	//{ IsSelected
	// Specifies whether the button is selected or not. Provides access to the corresponding attribute.
	boolean isSelected();
	void setIsSelected(boolean isSelected);
	BoolAttribute getIsSelectedAttribute();
	void addIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsSelectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	//}
	//{ IsSelectionMixed
	// Specifies whether the selection of the button is an ambiguous value or not. Provides access to the corresponding attribute.
	boolean isSelectionMixed();
	/**
	 * Mixed is a separate attribute from selected. Nothing here ties the two together, so callers
	 * decide how they combine.
	 */
	void setIsSelectionMixed(boolean isSelectionMixed);
	BoolAttribute getIsSelectionMixedAttribute();
	void addIsSelectionMixedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsSelectionMixedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	//}
	
	//{ Style
	// Specifies the style which influences the appearance of the widget. Provides access to the corresponding attribute.
	IToggleButtonStyle getStyle();
	/**
	 * Style is a one-to-one relationship rather than a plain attribute. The relationship object is
	 * what links the widget to its style.
	 */
	OneToOneRelationship<? extends IToggleButtonStyle> getStyleRelationship();
	void setStyle(IToggleButtonStyle style);
	void addStyleListener(EventListener<? super ValueChangedEvent<IToggleButtonStyle>> listener);
	void removeStyleListener(EventListener<? super ValueChangedEvent<IToggleButtonStyle>> listener);
	//}
}
