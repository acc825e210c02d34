package com.drarovan.widget.complex;

import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.complex.iface.IColorPickerWidget;
import com.drarovan.widget.structure.GridLayoutWidget;

/** <p>This widget allows a user to choose a color. It simply manages a set of
 *  sub widgets in a grid-based layout.</p> */
public class ColorPickerWidget
extends ColorPickerWidgetBase
implements IColorPickerWidget {

	public static final int PREFERRED_SQUARE_WIDTH = 100;
	public static final int PREFERRED_BAR_WIDTH = 30;

	/** Create a new {@code ColorPickerWidget}.
	 *
	 * @return the newly created widget is returned */
	public static ColorPickerWidget create()
	{
		ColorPickerWidget self = new ColorPickerWidget();

		self.initColorPickerWidget();
		self.afterConstruction();
		assert GuiToolkitCoreProject.nick(self.isInvariantValid());

		return self;
	}

	/** Allocates and initializes an instance of {@code ColorPickerWidget}.
	 *
	 * <p>Instances of {@code ColorPickerWidget} should not be created directly. Client code should use
	 * {@link ColorPickerWidget#create()} to create and initialize instances of
	 * {@code ColorPickerWidget}.</p> */
	protected ColorPickerWidget()
	{}

	/** Initialize the widget upon creation. */
	protected final void initColorPickerWidget()
	{
		// Initialize the super class.
		super.initColorEditorWidget();

		// The super class must be initialised before the properties and the sub widgets are set
		// up.
		initColorPickerWidgetProperties();

		// The grid layout for all our sub widgets.
		GridLayoutWidget grid = GridLayoutWidget.create();
		// Column 1 (hue bar and square) and row 2 (square and alpha bar) are sized to their
		// preferred length. The remaining cells take the other space.
		grid.getColumns().setResizePolicy(1, PreferredLengthPolicy.getInstance());
		grid.getRows().setResizePolicy(2, PreferredLengthPolicy.getInstance());
		grid.getColumns().setGap(4);
		grid.getRows().setGap(4);

		// The double-square widget to the left.
		ColorSquareWidget csw = ColorSquareWidget.create();
		// Cells are given as (column, row). Column 1 holds the hue bar above the square, column 2
		// the saturation/brightness picker above the alpha bar, and column 3 the values editor.
		grid.addChildWidget(csw, 1, 2);

		// The saturation/brightness picker to the right.
		SaturationBrightnessPickerWidget sbpw = SaturationBrightnessPickerWidget.create();
		grid.addChildWidget(sbpw, 2, 1);

		// The bar with the hue picker to the top.
		HuePickerWidget hpw = HuePickerWidget.create();
		grid.addChildWidget(hpw, 1, 1);

		// The bar with the alpha picker to the right.
		AlphaPickerWidget apw = AlphaPickerWidget.create();
		grid.addChildWidget(apw, 2, 2);

		// The color values editor in the third column.
		ColorValuesEditorWidget cvew = ColorValuesEditorWidget.create(true);
		grid.addChildWidget(cvew, 3, 1);

		// Make sure that all sub widgets care about the same color.
		automate(csw.getColorAttribute(), getColorAttribute());
		automate(sbpw.getColorAttribute(), getColorAttribute());
		automate(hpw.getColorAttribute(), getColorAttribute());
		automate(apw.getColorAttribute(), getColorAttribute());
		automate(cvew.getColorAttribute(), getColorAttribute());

		// Set the grid as child widget of us.
		setChildWidget(grid);
	}
}
