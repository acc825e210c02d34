/*
 * Declares a cell widget with three boolean attributes: has been run, passed and running. Each one
 * follows the same five-method pattern: a getter, a setter, the backing BoolAttribute, and add and
 * remove methods for listeners that take ValueChangedEvent<Boolean>. The listener parameters use
 * "? super", so a listener written for a broader event type can also be registered. The three
 * flags are declared independently, and nothing here links passed to has been run.
 */
package com.drarovan.widget.testing.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface ITestIconWidgetBase extends ICellWidget
{
	@Override
	ObjectClassDefinition<? extends ITestIconWidget> getDefinition();

	boolean getHasBeenRun();

	void setHasBeenRun(boolean value);

	BoolAttribute getHasBeenRunAttribute();

	void addHasBeenRunListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	void removeHasBeenRunListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	boolean getPassed();

	void setPassed(boolean value);

	BoolAttribute getPassedAttribute();

	void addPassedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	void removePassedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	boolean getRunning();

	void setRunning(boolean value);

	BoolAttribute getRunningAttribute();

	void addRunningListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	void removeRunningListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
