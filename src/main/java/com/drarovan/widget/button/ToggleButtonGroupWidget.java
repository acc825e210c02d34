/*
 * Lays toggle buttons out in a horizontal or vertical box and applies the group's constraints to
 * their selection after every click. The factory first stores the orientation and initialises the
 * cell and the constraints. Then afterConstruction builds the box from that orientation, so
 * initialisation must come first. Buttons added with addButton go into the box and share one click
 * listener. That listener flips the clicked button and then calls enforceConstraints with the
 * current modifier keys.
 */
package com.drarovan.widget.button;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.values.EventListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.event.ButtonWidgetClickedEvent;
import com.drarovan.widget.button.iface.IToggleButtonGroupWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.EnumSet;

public class ToggleButtonGroupWidget extends ToggleButtonGroupWidgetBase implements IToggleButtonGroupWidget {
	protected ToggleButtonGroupWidget() {
	}

	public static ToggleButtonGroupWidget createHorizontal(final ToggleButtonGroupConstraints inConstraints) {
		return create(inConstraints, Orientation.HORIZONTAL);
	}

	public static ToggleButtonGroupWidget createVertical(final ToggleButtonGroupConstraints inConstraints) {
		return create(inConstraints, Orientation.VERTICAL);
	}

	public static ToggleButtonGroupWidget create(final ToggleButtonGroupConstraints inConstraints, final Orientation inOrientation) {
		final ToggleButtonGroupWidget object = new ToggleButtonGroupWidget();
		object.initToggleButtonGroupWidget(inConstraints, inOrientation);
		object.afterConstruction();

		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	protected final void initToggleButtonGroupWidget(final ToggleButtonGroupConstraints inConstraints,
	    final Orientation inOrientation) {
		mOrientation = inOrientation;
		super.initCellWidget();
		initToggleButtonGroupWidgetProperties(inConstraints);
	}

	@Override
	public void afterConstruction() {
		super.afterConstruction();

		// Needs mOrientation to have been set by the init step, and addButton and setGap require
		// this box to exist.
		mLayoutContainer = HardCornerBoxWidget.create(mOrientation);
		mLayoutContainer.setGap(2);
		setChildWidget(mLayoutContainer);
	}

	public void addButton(final ToggleButtonWidget inWidget) {
		mLayoutContainer.addChildWidget(inWidget);
		inWidget.getClickedSignal().addListener(mListener);
	}

	/**
	 * Works on the state after the click has already flipped the clicked button. Every child of
	 * the box must be a ToggleButtonWidget, or the cast fails. NONE matches no case and leaves the
	 * selection as it is.
	 */
	protected void enforceConstraints(final ToggleButtonWidget inClickedToggleButtonWidget, final Modifiers inModifiers) {
		// Once the loop has seen every child, these flags tell whether all buttons are on or all
		// are off.
		boolean allOn = true;
		boolean allOff = true;

		for (final Widget childWidget : mLayoutContainer.getChildWidgets()) {
			final ToggleButtonWidget toggleWidget = (ToggleButtonWidget) childWidget;
			allOn = allOn && toggleWidget.isSelected();
			allOff = allOff && !toggleWidget.isSelected();
		}

		switch (getConstraints()) {
			case DISALLOW_ALL_ON: {
				if (allOn) {
					for (final Widget childWidget : mLayoutContainer.getChildWidgets()) {
						final ToggleButtonWidget toggleWidget = (ToggleButtonWidget) childWidget;
						if (toggleWidget != inClickedToggleButtonWidget) {
							toggleWidget.setIsSelected(false);
						}
					}
				}
				break;
			}

			case DISALLOW_ALL_OFF: {
				if (allOff) {
					// The clicked button was the last one on, so turning it back on undoes the
					// click.
					inClickedToggleButtonWidget.setIsSelected(true);
				}
				break;
			}

			case ALL_ON_WHEN_LAST_OFF: {
				if (allOff) {
					for (final Widget childWidget : mLayoutContainer.getChildWidgets()) {
						final ToggleButtonWidget toggleWidget = (ToggleButtonWidget) childWidget;
						toggleWidget.setIsSelected(true);
					}
				}
				break;
			}

			case SELECT_SINGLE_UNLESS_MODIFIER_IS_USED: {
				// With Control held, the toggled state is kept as it is.
				if (!inModifiers.isControlPressed()) {
					// Example with buttons A, B and C and only A on: clicking A turns it off, so
					// allOff is true and all three end up on. Clicking B instead leaves B on and
					// turns A and C off.
					final boolean selectAll = allOff;

					inClickedToggleButtonWidget.setIsSelected(true);

					for (final Widget childWidget : mLayoutContainer.getChildWidgets()) {
						final ToggleButtonWidget toggleWidget = (ToggleButtonWidget) childWidget;
						if (toggleWidget != inClickedToggleButtonWidget) {
							toggleWidget.setIsSelected(selectAll);
						}
					}
				}
				break;
			}

			// Does not force the clicked button on, so clicking the only selected button leaves
			// none selected.
			case SELECT_SINGLE_OR_NONE: {
				for (final Widget childWidget : mLayoutContainer.getChildWidgets()) {
					final ToggleButtonWidget toggleWidget = (ToggleButtonWidget) childWidget;
					if (toggleWidget != inClickedToggleButtonWidget) {
						toggleWidget.setIsSelected(false);
					}
				}
				break;
			}

			case SELECT_SINGLE_OR_NONE_UNLESS_MODIFIER_IS_USED: {
				// With Control held, the click stands as toggled, so several buttons may be on.
				if (!inModifiers.isControlPressed()) {
					for (final Widget childWidget : mLayoutContainer.getChildWidgets()) {
						final ToggleButtonWidget toggleWidget = (ToggleButtonWidget) childWidget;
						if (toggleWidget != inClickedToggleButtonWidget) {
							toggleWidget.setIsSelected(false);
						}
					}
				}
				break;
			}
		}
	}

	@Override
	public EnumSet<Corner> getChildHardCorners(final Widget inChildWidget) {
		// Reports all four corners of every child as hard.
		return EnumSet.allOf(Corner.class);
	}

	public void setGap(final int inValue) {
		mLayoutContainer.setGap(inValue);
	}

	private final EventListener<? super ButtonWidgetClickedEvent> mListener = new EventListener<ButtonWidgetClickedEvent>() {
		@Override
		public void eventOccurred(final ButtonWidgetClickedEvent inEvent) {
			final ToggleButtonWidget thisWidget = (ToggleButtonWidget) inEvent.getSource();
			// Flips first, so enforceConstraints sees the new state.
			thisWidget.setIsSelected(!thisWidget.isSelected());

			enforceConstraints(thisWidget, GUIApplication.getInstance().getCurrentEventModifiers());
		}
	};

	private Orientation mOrientation;
	protected HardCornerBoxWidget mLayoutContainer;
}
