/*
 * Adds x and y bounds and a function color to the ranged numeric widget contract. The four bounds
 * are double attributes, each with a getter, a setter and a listener pair, while the color is a
 * one-to-one relationship to an IColorStyle.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface IFunctionDisplayWidgetBase extends IRangedNumericWidget
{
	/**
	 * Narrowed definition type; this widget extends the ranged interface directly, not the
	 * modulateable one.
	 */
	ObjectClassDefinition<? extends IFunctionDisplayWidget> getDefinition();

	/**
	 * The x and y bounds are four separate properties; nothing declared here keeps a min below its
	 * max.
	 */
	double getMinX();
	void setMinX(double value);
	DoubleAttribute getMinXAttribute();
	void addMinXListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeMinXListener(EventListener<? super ValueChangedEvent<Double>> listener);

	double getMaxX();
	void setMaxX(double value);
	DoubleAttribute getMaxXAttribute();
	void addMaxXListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeMaxXListener(EventListener<? super ValueChangedEvent<Double>> listener);

	double getMinY();
	void setMinY(double value);
	DoubleAttribute getMinYAttribute();
	void addMinYListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeMinYListener(EventListener<? super ValueChangedEvent<Double>> listener);

	double getMaxY();
	void setMaxY(double value);
	DoubleAttribute getMaxYAttribute();
	void addMaxYListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeMaxYListener(EventListener<? super ValueChangedEvent<Double>> listener);

	IColorStyle getFunctionColor();
	/**
	 * Unlike the double bounds, the color has no attribute accessor; the relationship object
	 * stands in that role.
	 */
	OneToOneRelationship<? extends IColorStyle> getFunctionColorRelationship();
	void setFunctionColor(IColorStyle value);
	void addFunctionColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	void removeFunctionColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
}
