package com.drarovan.widget.complex;

import com.drarovan.base.color.Color;
import com.drarovan.base.color.ColorUtilities;
import com.drarovan.base.color.RandomColorGenerator;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.graphics.cairo.CairoBitmap;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.ColorAttribute;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ColorButtonWidget;
import com.drarovan.widget.complex.iface.IColorPaletteWidget;
import com.drarovan.widget.structure.GridLayoutWidget;

import java.io.IOException;
import java.util.Collection;

/**
 * A widget that displays a grid of colors, with the ability to change the selected color by clicking on one of the
 * colors in the grid.
 *
 */
public class ColorPaletteWidget extends ColorPaletteWidgetBase implements IColorPaletteWidget {

	/**
	 * Create a new {@code ColorPaletteWidget}.
	 *
	 * @return the newly created widget is returned
	 */
	public static ColorPaletteWidget create() {
		ColorPaletteWidget self = new ColorPaletteWidget();
		// The widget must be initialised before afterConstruction runs.
		self.initColorPaletteWidget();
		self.afterConstruction();

		// This runs only with assertions enabled. It checks the invariant once initialisation and
		// afterConstruction have both completed.
		assert GuiToolkitCoreProject.nick(self.isInvariantValid());

		return self;
	}

	/**
	 * Initialize the widget upon creation.
	 */
	protected final void initColorPaletteWidget() {
		super.initCellWidget();

		// Init additional instance fields needed.
		initColorPaletteWidgetProperties(Color.TRANSPARENT);
		// This leaves a gap of 1 between neighbouring color buttons, in both rows and columns.
		mGrid.getRows().setGap(1);
		mGrid.getColumns().setGap(1);

		// Add the sub-widgets.
		setChildWidget(mGrid);
	}

	/**
	 * Create a new color palette widget.
	 *
	 * @param paletteColors the collection of colors to display in the palette
	 * @return a new color palette widget is returned
	 */
	public static ColorPaletteWidget create(final Collection<? extends Color> paletteColors) {
		// Create the widget parts.
		ColorPaletteWidget colorPaletteWidget = create();
		// Colors are laid out row by row, using the current column count (9 unless changed).
		colorPaletteWidget.addColors(paletteColors);

		return colorPaletteWidget;
	}

	/**
	 * Create a new widget with an internal color palette widget surrounded by a border widget.
	 *
	 * @param paletteColors the collection of colors to display in the palette
	 * @param colorAttribute the color that accesses the color of the created widget
	 * @return a widget with a bordered color palette widget
	 */
	public static Widget createWithBorder(final Collection<? extends Color> paletteColors,
			final ColorAttribute colorAttribute) {
		// Create the widget parts.
		ColorPaletteWidget colorPaletteWidget = create();
		colorPaletteWidget.addColors(paletteColors);
		// Once linked, setColor writes through the caller's attribute instead of the palette's own
		// field. Clicking a button therefore changes that attribute.
		automate(colorPaletteWidget.getColorAttribute(), colorAttribute);

		// The border widget wraps the palette with a width of 1, and it is what the caller
		// receives.
		BorderedCellWidget colorPaletteBorder = BorderedCellWidget.create(colorPaletteWidget, 1);
		colorPaletteBorder.setBackgroundColor(colorPaletteWidget.getColorTheme().getDisplayBackgroundColor());
		colorPaletteBorder.setBorder(colorPaletteWidget.getBorderTheme().getDisplaySinkBorder().getBorder());

		return colorPaletteBorder;
	}

	/**
	 * Allocates and initializes an instance of {@code ColorPaletteWidget}.
	 *
	 * <p>
	 * Instances of {@code ColorPaletteWidget} should not be created directly. Client code should use
	 * {@link ColorPaletteWidget#create()} to create and initialize instances of {@code ColorPaletteWidget}.
	 * </p>
	 */
	protected ColorPaletteWidget() {}

	/**
	 * {@inheritDoc}
	 *
	 * This implementation repaints the color palette widget when its color changes.
	 */
	@Override
	protected void colorChanged(final Color oldColor) {
		// The super call runs first, so the field already holds the new color when the repaint is
		// requested.
		super.colorChanged(oldColor);

		// Repaint.
		repaint();
	}

	/**
	 * Add a new color to the palette.
	 *
	 * @param color the color to add to the palette
	 */
	public void addColor(final Color color) {
		// Compute the position where the new color button should be placed.
		int colorCount = mGrid.getChildWidgetCount();
		// The column count must be positive here. The position derives from how many buttons
		// already exist.
		int numColumns = getNumColumns();
		int row = colorCount / numColumns;
		// With 9 columns, the tenth color (count 9) lands in row 1, column 0.
		int column = colorCount % numColumns;

		// Add the new button with the specified color.
		addColorButton(color.opaque(), column, row);
	}

	private void addColorButton(final Color color, final int column, final int row) {
		// The listener captures the color passed in here, so clicking always selects exactly the
		// color shown on the button.
		ColorButtonWidget colorButton = ColorButtonWidget.create();
		colorButton.setColor(color);
		// The selection happens on press rather than on release.
		colorButton.setShouldPerformClickOnPressed(true);
		colorButton.addClickedListener(clicked -> ColorPaletteWidget.this.setColor(color));
		colorButton.setClickDescription(GUIApplication.i18n("mouse.select_color.desc"));
		colorButton.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
		colorButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());

		mGrid.addChildWidget(colorButton, column, row);
	}

	/**
	 * Get the number of columns in the widget's grid.
	 *
	 * @return the number of columns in the widget's grid is returned
	 */
	public int getNumColumns() {
		return mNumColumns;
	}

	/**
	 * Add a collection of colors to the palette.
	 *
	 * @param colors the colors to add to the palette
	 */
	public void addColors(final Collection<? extends Color> colors) {
		colors.forEach(this::addColor);
	}

	/**
	 * Add the colors contained in the specified bitmap.
	 *
	 * @param bitmap the bitmap to retrieve the colors from
	 * @param safeColors if {@code true} each color is replaced by its safe variant before it is added
	 * @throws IOException if the pixels of the bitmap could not be read
	 */
	public void addColors(final CairoBitmap bitmap, final boolean safeColors) throws IOException {
		int imageWidth = bitmap.getWidth();
		int imageHeight = bitmap.getHeight();
		// The bitmap is clipped to the maximum palette size, so larger images only contribute
		// their top-left part.
		int numColumns = Math.min(imageWidth, RandomColorGenerator.MAX_COLOR_PALETTE_WIDTH);
		int numRows = Math.min(imageHeight, RandomColorGenerator.MAX_COLOR_PALETTE_HEIGHT);

		// The column count is updated so that later addColor calls follow the bitmap's layout. For
		// example, after a 3x2 bitmap there are 6 buttons and 3 columns, so the next color goes to
		// row 2, column 0.
		mNumColumns = numColumns;

		for (int column = 0; column < numColumns; ++column) {
			for (int row = 0; row < numRows; ++row) {
				Color color;

				// Pixel (column, row) becomes grid cell (column, row), so the palette mirrors the
				// bitmap's layout.
				color = bitmap.getSurface().getPixel(column, row);

				// Only the other branch forces opacity. In this branch the safe color is used as
				// returned.
				if (safeColors) {
					// Use the safe variant of the color.
					addColorButton(ColorUtilities.getSafeColor(color), column, row);
				} else {
					// Or just add the color as is.
					addColorButton(color.opaque(), column, row);
				}
			}
		}
	}

	private final GridLayoutWidget mGrid = GridLayoutWidget.create();

	/**
	 * This default of 9 columns applies until addColors with a bitmap replaces it.
	 */
	private int mNumColumns = 9;
}
