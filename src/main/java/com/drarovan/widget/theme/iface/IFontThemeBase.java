/*
 * A collection of font styles with a default font style slot and a lookup by name.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * Collection of font styles
 */
public interface IFontThemeBase extends IStyles{ 
	@Override
	ObjectClassDefinition<? extends IFontTheme> getDefinition();
	
	/**
	 * Narrows the element type so the list yields IFontStyle without casting.
	 */
	@Override
	public List<? extends IFontStyle> getStyles();
	
	public IFontStyle getDefaultFontStyle();
	public OneToOneRelationship<? extends IFontStyle> getDefaultFontStyleRelationship();
	
	public void setDefaultFontStyle(IFontStyle defaultFontStyle);	
	public void addDefaultFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	public void removeDefaultFontStyleListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	
	/**
	 * Lookup by name is offered both as a direct call and as an Operation model object returned by
	 * getGetFontByNameOperation.
	 */
	public IFontStyle getFontByName(String name);
	public Operation getGetFontByNameOperation();
}
