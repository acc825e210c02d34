/*
 * Keeps at most one of its registered toggle buttons selected. One shared listener is attached to
 * each button's selected value. Whenever a button turns on, the listener turns every other
 * registered button off. Turning a button off changes nothing else.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.BoolAttribute;

import java.util.ArrayList;
import java.util.List;

public class ToggleButtonGroup {

	public void addToggleButton(final ToggleButtonWidget inToggleButton) {
		assert GuiToolkitCoreProject.nick(inToggleButton != null);
		assert GuiToolkitCoreProject.nick(!mToggleButtonWidgets.contains(inToggleButton));

		inToggleButton.addIsSelectedListener(mToggleButtonListener);
		mToggleButtonWidgets.add(inToggleButton);
	}

	private final List<ToggleButtonWidget> mToggleButtonWidgets = new ArrayList<ToggleButtonWidget>(5);

	private final ValueChangedListener<Boolean> mToggleButtonListener = new ValueChangedListener<Boolean>() {
		@Override
		public void eventOccurred(final ValueChangedEvent<? extends Boolean> inEvent) {
			// Deselecting the other buttons fires this listener again with false, which is
			// ignored, so the loop does not cascade.
			if (inEvent.getNewValue().booleanValue()) {
				final ToggleButtonWidget thisWidget = (ToggleButtonWidget) ((BoolAttribute) inEvent.getSource()).getParent();
				for (final ToggleButtonWidget toggleButton : mToggleButtonWidgets) {
					if (toggleButton != thisWidget) {
						toggleButton.setIsSelected(false);
					}
				}
			}
		}
	};

}
