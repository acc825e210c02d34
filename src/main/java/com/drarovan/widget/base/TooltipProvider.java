package com.drarovan.widget.base;

/**
 * Supplies tooltip text for each data model object.
 */
public interface TooltipProvider<DataModelType>
{
	/**
	 * Provides the tooltip text for the given object.
	 */
	public String getTooltip( final DataModelType onObject );
}
