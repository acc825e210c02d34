/*
 * A collection of color styles with one designated default text color, held as a relationship to
 * an IColorStyle.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * Collection of color styles
 */
public interface IColorStylesBase extends IStyles{ 
	@Override
	ObjectClassDefinition<? extends IColorStyles> getDefinition();
	
	/**
	 * Narrows the element type so the list yields IColorStyle without casting.
	 */
	@Override
	public List<? extends IColorStyle> getStyles();
	
	/**
	 * Kept as its own relationship slot next to the list returned by getStyles.
	 */
	public IColorStyle getDefaultTextColor();
	public OneToOneRelationship<? extends IColorStyle> getDefaultTextColorRelationship();
	
	public void setDefaultTextColor(IColorStyle defaultTextColor);	
	public void addDefaultTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	public void removeDefaultTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
}
