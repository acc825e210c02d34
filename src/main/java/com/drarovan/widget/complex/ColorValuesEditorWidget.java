/*
 * Builds a panel of numeric fields for red, green, blue, hue, saturation, brightness and alpha,
 * plus a hex text field. Each field is bound through automate to the matching attribute from the
 * parent color editor, and the panel is then laid out in a grid. create constructs the widget,
 * runs initColorValuesEditorWidget, then calls afterConstruction. The setup creates every label
 * and field before calling setGridLayout, since both layout methods place all of them. Channel
 * fields hold values from 0 to 1 and show them scaled to 0–255; hue holds degrees from 0 to
 * 359.99.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.complex.iface.IColorValuesEditorWidget;
import com.drarovan.widget.numeric.NumberFieldWidget;
import com.drarovan.widget.numeric.ValueTextProvider;
import com.drarovan.widget.structure.GridLayoutWidget;
import com.drarovan.widget.text.TextFieldWidget;

import java.util.Locale;

public class ColorValuesEditorWidget extends ColorValuesEditorWidgetBase implements IColorValuesEditorWidget {
	/**
	 * Maps 0..1 to 0..255 text with one decimal, e.g. 0.5 shows as "127.5", and typed "255" parses
	 * to 1.0; Locale.ENGLISH keeps the decimal separator a dot, and the old value is not used when
	 * parsing.
	 */
	protected final ValueTextProvider mValueTextProvider = new ValueTextProvider() {
		@Override
		public String getValueText(double value, boolean aCompact, boolean aEditing) {
			return String.format(Locale.ENGLISH, "%.1f", 255*value);
		}
		@Override
		public double getValueFromText(String aText, double oldValue) throws ParseException {
			return StringUtilities.parseDouble(aText)/255;
		}
		@Override
		public String getDecoratedText(double value) {
			return getValueText(value, false, false);
		}
	};
	NumberFieldWidget red;
	TextLabelWidget redL;
	NumberFieldWidget green;
	TextLabelWidget greenL;
	NumberFieldWidget blue;
	TextLabelWidget blueL;
	NumberFieldWidget alpha;
	TextLabelWidget alphaL;
	NumberFieldWidget hue;
	TextLabelWidget hueL;
	NumberFieldWidget brightness;
	TextLabelWidget brightnessL;
	NumberFieldWidget saturation;
	TextLabelWidget saturationL;
	TextFieldWidget hex;
	TextLabelWidget hexL;
	

	public static ColorValuesEditorWidget create( boolean allowVerticalLayout ) {
		final ColorValuesEditorWidget object  = new ColorValuesEditorWidget();
		object.initColorValuesEditorWidget(allowVerticalLayout);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}

	protected ColorValuesEditorWidget() {
	}

	
	protected final void configureNumberField(NumberFieldWidget w)
	{
		w.setValueTextProvider(mValueTextProvider);
		w.setMinValue(0);
		w.setMaxValue(1);
		// One pixel of drag moves the value by one 0–255 step, 1/255 ≈ 0.00392.
		w.setPixelStepSize(1/255.0);
		w.setIsRanged(true);
		w.setShouldShowBar(true);
	}
	
	protected final void initColorValuesEditorWidget( boolean allowVerticalLayout ) {
		// TODO better handle allowVerticalLayout
		super.initColorEditorWidget();
		this.initColorValuesEditorWidgetProperties();
		
		redL = TextLabelWidget.createLight("R:");
		red = NumberFieldWidget.create();
		configureNumberField(red);
		// Links this field's value attribute to the editor's red attribute; green, blue,
		// saturation, brightness and alpha follow the same pattern below.
		automate(red.getValueAttribute(), getRedAttribute());
		
		greenL = TextLabelWidget.createLight("G:");
		green = NumberFieldWidget.create();
		configureNumberField(green);
		automate(green.getValueAttribute(), getGreenAttribute());

		blueL = TextLabelWidget.createLight("B:");
		blue = NumberFieldWidget.create();
		configureNumberField(blue);
		automate(blue.getValueAttribute(), getBlueAttribute());
		
		hueL = TextLabelWidget.createLight("H:");
		hue = NumberFieldWidget.create();
		hue.setMinValue(0);
		hue.setMaxValue(359.99);
		// Hue is shown in whole degrees by truncation, so 359.99 displays as "359°", and typed
		// text is parsed as degrees with no scaling.
		hue.setValueTextProvider(new ValueTextProvider()
		{
			@Override
			public String getValueText(double value, boolean aCompact, boolean aEditing) {
				return String.format("%d\u00b0", (int)value);
			}
			@Override
			public double getValueFromText(String aText, double value) throws ParseException{
				return StringUtilities.parseDouble(aText);
			}
			@Override
			public String getDecoratedText(double value) {
				return getValueText(value, false, false);
			}
		});
		// One degree per pixel of drag, unlike the 1/255 step of the channel fields.
		hue.setPixelStepSize(1);
		hue.setIsRanged(true);
		hue.setShouldShowBar(true);
		automate(hue.getValueAttribute(), getHueAttribute());
		
		saturationL = TextLabelWidget.createLight("S:");
		saturation = NumberFieldWidget.create();
		configureNumberField(saturation);
		automate(saturation.getValueAttribute(), getSaturationAttribute());
		
		// Shares the "B:" text with blue; only the grid position tells them apart.
		brightnessL = TextLabelWidget.createLight("B:");
		brightness = NumberFieldWidget.create();
		configureNumberField(brightness);
		automate(brightness.getValueAttribute(), getBrightnessAttribute());
		
		alphaL = TextLabelWidget.createLight("A:");
		alpha = NumberFieldWidget.create();
		configureNumberField(alpha);
		automate(alpha.getValueAttribute(), getAlphaAttribute());

		hexL = TextLabelWidget.createLight("Hex:");
		hex = TextFieldWidget.create();
		// The hex field is a plain text field bound by its text attribute, with no range or text
		// provider.
		automate(hex.getTextAttribute(), getHexAttribute());

		setGridLayout();
	}
	
	
	/**
	 * Two columns: labels in column 1 and fields in column 2, one row each in the order R, G, B,
	 * A, H, S, B, Hex; each call replaces the child with a new grid.
	 */
	public final void setVerticalLayout() {
		final GridLayoutWidget grid = GridLayoutWidget.create();
		grid.getRows().setGap(3);
		grid.addChildWidget(redL, 1, 1);
		grid.addChildWidget(greenL, 1, 2);
		grid.addChildWidget(blueL, 1, 3);
		grid.addChildWidget(alphaL, 1, 4);
		grid.addChildWidget(hueL, 1, 5);
		grid.addChildWidget(saturationL, 1, 6);
		grid.addChildWidget(brightnessL, 1, 7);
		grid.addChildWidget(hexL, 1, 8);
		
		grid.addChildWidget(red, 2, 1);
		grid.addChildWidget(green, 2, 2);
		grid.addChildWidget(blue, 2, 3);
		grid.addChildWidget(alpha, 2, 4);
		grid.addChildWidget(hue, 2, 5);
		grid.addChildWidget(saturation, 2, 6);
		grid.addChildWidget(brightness, 2, 7);
		grid.addChildWidget(hex, 2, 8);

		setChildWidget(grid);
	}
	
	

	/**
	 * Red, green and blue pairs take columns 1–2 in rows 1–3, and hue, saturation and brightness
	 * take columns 3–4 in the same rows. Alpha and hex take rows 4 and 5, with their fields placed
	 * from column 2 using the extra arguments 3 and 1. This is the layout the setup always
	 * installs.
	 */
	public final void setGridLayout() {
		final GridLayoutWidget grid = GridLayoutWidget.create();
		grid.getRows().setGap(3);
		grid.addChildWidget(redL, 1, 1);
		grid.addChildWidget(red, 2, 1);
		grid.addChildWidget(greenL, 1, 2);
		grid.addChildWidget(green, 2, 2);
		grid.addChildWidget(blueL, 1, 3);
		grid.addChildWidget(blue, 2, 3);
		grid.addChildWidget(hueL, 3, 1);
		grid.addChildWidget(hue, 4, 1);
		grid.addChildWidget(saturationL, 3, 2);
		grid.addChildWidget(saturation, 4, 2);
		grid.addChildWidget(brightnessL, 3, 3);
		grid.addChildWidget(brightness, 4, 3);
		
		grid.addChildWidget(alphaL, 1, 4);
		grid.addChildWidget(alpha, 2, 4, 3, 1);
		grid.addChildWidget(hexL, 1, 5);
		grid.addChildWidget(hex, 2, 5, 3, 1);
		setChildWidget(grid);
	}
}
