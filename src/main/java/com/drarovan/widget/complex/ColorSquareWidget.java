package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.complex.iface.IColorSquareWidget;

/**
 * Shows the current color painted over a black-and-white checkerboard pattern.
 *
 */
public class ColorSquareWidget extends ColorSquareWidgetBase implements IColorSquareWidget {

	/**
	 * Create a new {@code ColorSquareWidget}.
	 *
	 * @return the newly created widget is returned
	 */
	public static ColorSquareWidget create() {
		ColorSquareWidget self = new ColorSquareWidget();

		self.initColorSquareWidget();
		self.afterConstruction();
		// This runs only with assertions enabled, after initialisation and afterConstruction have
		// completed.
		assert GuiToolkitCoreProject.nick(self.isInvariantValid());

		return self;
	}

	/**
	 * Allocates and initializes an instance of {@code ColorSquareWidget}.
	 *
	 * <p>
	 * Instances of {@code ColorSquareWidget} should not be created directly. Client code should use
	 * {@link ColorSquareWidget#create()} to create and initialize instances of {@code ColorSquareWidget}.
	 * </p>
	 */
	protected ColorSquareWidget() {}

	/**
	 * Initialize the widget upon creation.
	 */
	protected final void initColorSquareWidget() {
		// Initialize the super class.
		super.initWidget();

		// Initialize widget properties.
		initColorSquareWidgetProperties();
	}

	/**
	 * {@inheritDoc}
	 *
	 * The implementation for the double-square widget simply returns a 14x14 pixels large bounding box.
	 */
	@Override
	protected LongSize calculateMinimumSize() {
		// At this minimum size, each checker tile is 7 by 7, giving a 2x2 pattern.
		return new LongSize(14, 14);
	}

	/**
	 * {@inheritDoc}
	 *
	 * The implementation for the double-square widget returns the maximum possible size.
	 */
	@Override
	protected LongSize calculateMaximumSize() {
		// Our widget may expand infinitely.
		return LongSize.max();
	}

	/**
	 * {@inheritDoc}
	 *
	 * The implementation for the double-square widget simply returns a 30x30 pixels large bounding box.
	 */
	@Override
	protected LongSize calculatePreferredSize() {
		// Request a square of 30x30 pixels.
		return new LongSize(30, 30);
	}

	/**
	 * {@inheritDoc}
	 *
	 * This implementation draws a black-and-white checkerboard pattern over the whole widget and then fills the
	 * whole widget with the color of the color attribute.
	 */
	@Override
	protected void paintWidget(final GraphicsOutput g) {
		// First, supercall.
		super.paintWidget(g);

		// Background
		double SIZE = 10;
		// Each tile is half the widget size, capped at 10 and never below 1. For example, a width
		// of 14 gives 7, a width of 40 gives 10, and a width of 1 is clamped to 1 so the loop
		// still advances.
		double SIZE_X = Math.max(1, (getWidth() / 2) < SIZE ? (getWidth() / 2) : SIZE);
		double SIZE_Y = Math.max(1, ((getHeight()) / 2) < SIZE ? (getHeight() / 2) : SIZE);

		// The compound assignment truncates i plus the step back to int. With a step of at least
		// 1, the loop always ends.
		for (int i = 0; i < getWidth(); i += SIZE_X) {
			for (int j = 0; j < getHeight(); j += SIZE_Y) {
				// Create a rectangle
				g.rectangle(i, j, SIZE_X, SIZE_Y);

				// Fill in an alternating color
				if ((i / SIZE_X + j / SIZE_Y) % 2d > 0) {
					g.setColor(1, 1, 1);
				} else {
					g.setColor(0, 0, 0);
				}
				g.fill();
			}
		}

		// now paint the exact color
		g.setColor(getColor());

		// This fill covers the whole checkerboard. A translucent color lets the pattern show
		// through, while an opaque one hides it completely.
		g.rectangle(0, 0, getWidth(), getHeight());
		g.fill();

	}

	/**
	 * {@inheritDoc}
	 *
	 * This implementation repaints the double-square widget when its color changes.
	 */
	@Override
	protected void colorChanged(final Color oldColor) {
		// The super call runs first, so the repaint already sees the new color.
		super.colorChanged(oldColor);

		// Repaint.
		repaint();
	}

}
