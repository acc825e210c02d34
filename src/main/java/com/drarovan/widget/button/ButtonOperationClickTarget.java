package com.drarovan.widget.button;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Operation;

/**
 * Runs a parameterless operation once per click, either on press or on release, as chosen by
 * shouldInvokeOnPress.
 */
public abstract class ButtonOperationClickTarget implements ButtonClickTarget, Describable {
	
	public ButtonOperationClickTarget() {
		// getOperation is abstract and runs here before subclass fields are initialized. A null
		// result skips the check.
		assert GuiToolkitCoreProject.nick(getOperation() != null ? getOperation().getDefinition().getParameterDefinitionCount() == 0 : true);
	}
	
	@Override
	public final void pressed() {
		if (shouldInvokeOnPress()) {
			invoke();
		}
	}
	
	@Override
	public final void released(boolean wasReleasedInsideButton) {
		// In release mode, letting go outside the button cancels the click. In press mode, the
		// release does nothing.
		if (!shouldInvokeOnPress() && wasReleasedInsideButton) {
			invoke();
		}
	}
	
	private void invoke() {
		Operation operation = getOperation();
		assert GuiToolkitCoreProject.nick(operation != null);
		
		// A null operation fails the assertion when assertions are enabled. Otherwise the click
		// does nothing.
		if (operation != null) {
			assert GuiToolkitCoreProject.nick(operation.getDefinition().getParameterDefinitionCount() == 0);
			operation.run();
		}
	}
	
	@Override
	public String getClickDescription() {
		return ObjectLocalizer.DEFAULT.getLocalizedClickDescription(getOperation(), false);
	}
	
	
	/**
	 * Returns whether the operation should be invoked when the left mouse button is pressed (as oppose to being invoked when the left mouse button is released). 
	 */
	public abstract boolean shouldInvokeOnPress();

	/**
	 * The button press or release executes this operation.
	 * The operation must not take any parameters. 
	 *
	 * @return The operation that should be invoked. Null if no operation should be invoked. 
	 */
	public abstract Operation getOperation();

	@Override
	public DescriptionProvider getDescriptionProvider() {
		Operation operation = getOperation();
		return DescriptionProvider.get(operation /* may be null */, false);
	}
}
