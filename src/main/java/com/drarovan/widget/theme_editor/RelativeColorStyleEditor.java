/*
 * Lays out a horizontal row of three labelled vertical sliders, one each for relative hue,
 * saturation and brightness, and automates each slider's value to the matching attribute of the
 * editor. Connecting a color style automates those attributes to the style's relative hue,
 * saturation and lightness and enables the editor. Disconnecting removes the automation and
 * disables it, so create() returns a disabled editor until a style is set.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.numeric.SliderWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme_editor.iface.IRelativeColorStyleEditor;

public class RelativeColorStyleEditor extends RelativeColorStyleEditorBase implements IRelativeColorStyleEditor
	{
	public static RelativeColorStyleEditor create()
		{
		final RelativeColorStyleEditor object = new RelativeColorStyleEditor();
		
		object.initRelativeColorStyleEditor();
		
		object.afterConstruction();
		
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		return object;
		}
	
	protected RelativeColorStyleEditor()
		{
		}
	
	protected final void initRelativeColorStyleEditor()
		{
		super.initCellWidget();
		
		initRelativeColorStyleEditorProperties();
		final BoxWidget mainBox = BoxWidget.createHorizontal();
		setChildWidget(mainBox);
		
		// Hue spans -180 to 180 and the other two span -1 to 1; each starts at the base default of
		// 0, the middle of its range.
		createSlider("Rel. Hue", mainBox, getRelativeHueAttribute(), -180, 180);
		createSlider("Rel. Saturation", mainBox, getRelativeSaturationAttribute(), -1, 1);
		createSlider("Rel. Brightness", mainBox, getRelativeBrightnessAttribute(), -1, 1);
		
		// Stays disabled until a color style is connected
		setIsEnabled(false);
		}
	
	/**
	 * Puts the label above the slider in a horizontally centred vertical box, then adds the box to
	 * the row wrapped in an expandable cell; the label uses the theme's light text color.
	 */
	private SliderWidget createSlider(final String name, final BoxWidget box, final FloatAttribute param,
					final double min, final double max)
		{
		final BoxWidget sliderBox = BoxWidget.createVertical();
		final TextLabelWidget labelWidget = TextLabelWidget.create(name);
		labelWidget.setTextColorStyle(getColorTheme().getLightTextColor());
		sliderBox.addChildWidget(labelWidget);
		sliderBox.setHorizAlignment(0.5f);
		final SliderWidget slider = SliderWidget.createVertical();
		slider.setMinValue(min);
		slider.setMaxValue(max);
		slider.setHorizAlignment(0.5f);
		automate(slider.getValueAttribute(), param);
		sliderBox.addChildWidget(slider);
		box.addChildWidget(ExpandableCellWidget.create(sliderBox, true, false));
		
		return slider;
		}
	
	@Override
	protected void connectToColorStyle(final ColorStyle colorStyle)
		{
		super.connectToColorStyle(colorStyle);
		automate(getRelativeHueAttribute(), colorStyle.getRelativeHueAttribute());
		automate(getRelativeSaturationAttribute(), colorStyle.getRelativeSaturationAttribute());
		// The editor's brightness is tied to the style's lightness attribute.
		automate(getRelativeBrightnessAttribute(), colorStyle.getRelativeLightnessAttribute());
		
		setIsEnabled(true);
		}
	
	@Override
	protected void disconnectFromColorStyle(final ColorStyle colorStyle)
		{
		// The automations are removed before the base hook runs, so the editor's attributes stop
		// following the old style before the field is reassigned.
		removePropertyAutomation(getRelativeHueAttribute());
		removePropertyAutomation(getRelativeSaturationAttribute());
		removePropertyAutomation(getRelativeBrightnessAttribute());
		
		setIsEnabled(false);
		super.disconnectFromColorStyle(colorStyle);
		}
	}
