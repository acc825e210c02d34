/*
 * Builds a dialog style on top of a panel style. It adds three fonts for the title, normal body
 * and emphasized body, a scale for the title icon, and three area styles for the content, title
 * and button regions. Fonts and icon scale each have a getter, setter, model accessor and listener
 * pair, while the areas have only a getter and a relationship accessor.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Models the UI components of a dialog window
 */
public interface IDialogStyleBase extends IPanelStyle {
	/**
	 * Narrows the definition to one for IDialogStyle, which adds no members.
	 */
	@Override
	ObjectClassDefinition<? extends IDialogStyle> getDefinition();
	
	public IFontStyle getDialogTitleFont();
	public OneToOneRelationship<? extends IFontStyle> getDialogTitleFontRelationship();
	
	public void setDialogTitleFont(IFontStyle dialogTitleFont);	
	public void addDialogTitleFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	public void removeDialogTitleFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	
	/**
	 * Title icon scale is a double, boxed as Double in change events.
	 */
	public double getTitleIconScale();	
	public void setTitleIconScale(double titleIconScale);
	public DoubleAttribute getTitleIconScaleAttribute();	
	public void addTitleIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener);
	public void removeTitleIconScaleListener(EventListener<? super ValueChangedEvent<Double>> listener);
	
	public IFontStyle getNormalBodyFont();
	public OneToOneRelationship<? extends IFontStyle> getNormalBodyFontRelationship();
	
	public void setNormalBodyFont(IFontStyle normalBodyFont);	
	public void addNormalBodyFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	public void removeNormalBodyFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	
	public IFontStyle getEmphasizedBodyFont();
	public OneToOneRelationship<? extends IFontStyle> getEmphasizedBodyFontRelationship();
	
	public void setEmphasizedBodyFont(IFontStyle emphasizedBodyFont);	
	public void addEmphasizedBodyFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	public void removeEmphasizedBodyFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);
	
	/**
	 * The areas declare no setter and no listener methods here, so this interface offers no named
	 * methods to change which area is referenced.
	 */
	public IAreaStyle getContentArea();
	public OneToOneRelationship<? extends IAreaStyle> getContentAreaRelationship();
	
	public IAreaStyle getTitleArea();
	public OneToOneRelationship<? extends IAreaStyle> getTitleAreaRelationship();
	
	public IAreaStyle getButtonArea();
	public OneToOneRelationship<? extends IAreaStyle> getButtonAreaRelationship();
}
