/*
 * Declares a cell widget whose getDefinition override narrows the returned definition to one bound
 * to ITestSummaryReportWidget.
 */
package com.drarovan.widget.testing.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface ITestSummaryReportWidgetBase extends ICellWidget
{
	@Override
	ObjectClassDefinition<? extends ITestSummaryReportWidget> getDefinition();
}
