/*
 * Holds four int edge values as a model object: left, right, top and bottom. Each edge has a
 * getter, a setter, an Int32Attribute holding the value, and add/remove methods for listeners of
 * ValueChangedEvent<Integer>.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMarginsBase extends IModelObject
{
	/**
	 * Narrowed so the class definition describes IMargins objects.
	 */
	ObjectClassDefinition< ? extends IMargins> getDefinition();
	
	/**
	 * Edges are independent ints; nothing in this interface ties left to right or top to bottom,
	 * or rules out negative values.
	 */
	int getLeft();
	
	void setLeft(final int left);
	
	Int32Attribute getLeftAttribute();
	
	void addLeftListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
	
	void removeLeftListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
	
	int getRight();
	
	void setRight(final int right);
	
	Int32Attribute getRightAttribute();
	
	void addRightListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
	
	void removeRightListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
	
	int getTop();
	
	void setTop(final int top);
	
	Int32Attribute getTopAttribute();
	
	void addTopListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
	
	void removeTopListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
	
	int getBottom();
	
	void setBottom(final int bottom);
	
	Int32Attribute getBottomAttribute();
	
	void addBottomListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
	
	void removeBottomListener(final EventListener<? super ValueChangedEvent<Integer>> listener);
	
}
