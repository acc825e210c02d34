/*
 * Declares a cell widget with two boolean attributes, test running and auto-select finished tests,
 * plus a selected-test attribute. Each one has a getter, a setter, the backing attribute object
 * and add and remove methods for listeners. The boolean getters use "is" and "should" names
 * instead of "get", while the setters keep the "set" prefix.
 */
package com.drarovan.widget.testing.iface;

import com.drarovan.base.test.client.TestOrTestNode;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface ITestRunnerWidgetBase extends ICellWidget
{
	@Override
	ObjectClassDefinition<? extends ITestRunnerWidget> getDefinition();

	boolean isTestRunning();

	void setIsTestRunning(boolean value);

	BoolAttribute getIsTestRunningAttribute();

	void addIsTestRunningListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	void removeIsTestRunningListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	boolean shouldAutoSelectFinishedTests();

	void setShouldAutoSelectFinishedTests(boolean value);

	BoolAttribute getShouldAutoSelectFinishedTestsAttribute();

	void addShouldAutoSelectFinishedTestsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	void removeShouldAutoSelectFinishedTestsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	/**
	 * The selected test is typed as TestOrTestNode on the getter and setter. Its backing
	 * attribute, however, is an AnyAttribute, so listeners receive ValueChangedEvent<Object> and
	 * must cast the new value themselves.
	 */
	TestOrTestNode getSelectedTest();

	void setSelectedTest(TestOrTestNode value);

	AnyAttribute getSelectedTestAttribute();

	void addSelectedTestListener(EventListener<? super ValueChangedEvent<Object>> listener);

	void removeSelectedTestListener(EventListener<? super ValueChangedEvent<Object>> listener);
}
