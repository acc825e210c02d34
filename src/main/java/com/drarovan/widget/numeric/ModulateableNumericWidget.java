/*
 * Keeps the normalized modulated value in step with the modulated value and the min and max
 * bounds, recomputing it whenever any of them changes, and repaints when the normalized value or
 * the draw flag changes.
 */
package com.drarovan.widget.numeric;

import com.drarovan.widget.numeric.iface.IModulateableNumericWidget;

public abstract class ModulateableNumericWidget extends ModulateableNumericWidgetBase implements IModulateableNumericWidget
{
	protected ModulateableNumericWidget()
	{}

	protected final void initModulateableNumericWidget()
	{
		super.initRangedNumericWidget();
		initModulateableNumericWidgetProperties();
		updateNormalizedModulatedValue();
	}

	@Override
	protected void modulatedValueChanged(double oldValue)
	{
		super.modulatedValueChanged(oldValue);

		updateNormalizedModulatedValue();
	}

	@Override
	protected void normalizedModulatedValueChanged(double oldValue)
	{
		super.normalizedModulatedValueChanged(oldValue);
		repaint();
	}

	protected void updateNormalizedModulatedValue()
    {
        final double normalizedValue = convertValueToNormalizedValue(mModulatedValue);
        // Calls the base implementation through super, so any override of
        // doSetNormalizedModulatedValue in a subclass is skipped.
        super.doSetNormalizedModulatedValue(normalizedValue);
    }

	@Override
	protected void minValueChanged(double oldValue)
	{
		super.minValueChanged(oldValue);
		updateNormalizedModulatedValue();
	}

	@Override
	protected void maxValueChanged(double oldValue)
	{
		super.maxValueChanged(oldValue);
		updateNormalizedModulatedValue();
	}

	@Override
	protected void shouldDrawModulatedValueChanged(boolean oldValue)
	{
		super.shouldDrawModulatedValueChanged(oldValue);
		repaint();
	}
}
