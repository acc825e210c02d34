/*
 * Defines a toolbar style model object with three linked children (a background IColorStyle, an
 * IButtonStyle and an IPushButtonStyle) and five int layout values: left, right, top and bottom
 * margin plus gap. Child slots follow the getter, relationship, setter and listener pattern; int
 * values follow a getter, setter, Int32Attribute accessor and listener pattern with
 * ValueChangedEvent<Integer>.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Extends IModelObject directly, not IStyle as the input and toggle button styles do.
 */
public interface IToolbarStyleBase extends IModelObject {
	@Override
	ObjectClassDefinition<? extends IToolbarStyle> getDefinition();

	IColorStyle getBackgroundColor();

	OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship();

	void setBackgroundColor(IColorStyle child);

	void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IButtonStyle getButtonStyle();

	OneToOneRelationship<? extends IButtonStyle> getButtonStyleRelationship();

	void setButtonStyle(IButtonStyle child);

	void addButtonStyleListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener);

	void removeButtonStyleListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener);

	/**
	 * Typed as IPushButtonStyle, so its listeners receive ValueChangedEvent<IPushButtonStyle>, not
	 * the IButtonStyle events of the slot above.
	 */
	IPushButtonStyle getPushButtonStyle();

	OneToOneRelationship<? extends IPushButtonStyle> getPushButtonStyleRelationship();

	void setPushButtonStyle(IPushButtonStyle child);

	void addPushButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

	void removePushButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);

	/**
	 * Margins here are four plain int values, unlike ITextInputStyleBase, which holds margins as
	 * an IMargins child.
	 */
	int getLeftMargin();

	void setLeftMargin(int value);

	Int32Attribute getLeftMarginAttribute();

	void addLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	void removeLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	int getRightMargin();

	void setRightMargin(int value);

	Int32Attribute getRightMarginAttribute();

	void addRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	void removeRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	int getTopMargin();

	void setTopMargin(int value);

	Int32Attribute getTopMarginAttribute();

	void addTopMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	void removeTopMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	int getBottomMargin();

	void setBottomMargin(int value);

	Int32Attribute getBottomMarginAttribute();

	void addBottomMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	void removeBottomMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	/**
	 * The listener events box the value as Integer while the getter and setter use primitive int.
	 */
	int getGap();

	void setGap(int value);

	Int32Attribute getGapAttribute();

	void addGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	void removeGapListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}
