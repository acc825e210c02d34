package com.drarovan.widget.button;

import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.debug.SimulatedUserInputShape;
import com.drarovan.widget.debug.UserInputSimulatorTarget;
import com.drarovan.widget.debug.UserInputSimulatorTargetable;

import java.util.function.Consumer;

/**
 * Defines an action that is performed when a button is pressed and/or released. 
 */
public interface ButtonClickTarget extends UserInputSimulatorTargetable {

	/**
	 * Called when the button is pressed. 
	 */
	void pressed();
	
	/**
	 * Called when the button is released. 
	 * @param wasReleasedInsideButton Whether the button was released inside the button widget's area. 
	 */
	void released(boolean wasReleasedInsideButton);
	
	/**
	 * Returns a plain text describing what a left-click on the button does. 
	 */
	String getClickDescription();
	
	@Override
	default void visitAllUserInputSimulatorTargets(Consumer<UserInputSimulatorTarget> visitor) {
		visitor.accept(new UserInputSimulatorTarget() {
			@Override
			public void simulateUserInput(double normalizedValue, long systemNanoTime, SimulatedUserInputShape shape) {
				// The press or release is queued with asyncExec on the GUI application's thread
				// instead of running in the calling thread, so pressed() and released() always run
				// on that thread, as the method name text states.
				GUIApplication.getInstance().asyncExec(() -> {
					// Values at 0.5 or above press, and values below release. For example, 0.5
					// presses and 0.49 releases. A simulated release always counts as inside the
					// button.
					boolean isPress = normalizedValue >= 0.5;
					if (isPress) {
						pressed();
					} else {
						released(true);
					}
				});
			}
			
			@Override
			public String getUserInputSimulatorMethodName() {
				return "Simulate press and release on GUI Event Thread: " + getClickDescription();
			}
			
			@Override
			public ButtonClickTarget getSimulatedUserInputTargetObject() {
				return ButtonClickTarget.this;
			}
			
			@Override
			public double getNormalizedValueToSimulate(double noramalizedValue) {
				// <0.5 means release, >=0.5 means press
				return noramalizedValue >= 0.5 ? 1.0 : 0.0;
			}
		});
	}
	
}
