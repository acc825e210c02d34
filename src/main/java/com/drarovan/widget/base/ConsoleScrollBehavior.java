/*
 * Keeps a console view at its end after each size change.
 */
package com.drarovan.widget.base;

public class ConsoleScrollBehavior extends DefaultScrollBehavior {

	
	@Override
	public long getPositionAfterSizeChange(long position, long visibleLength, long totalLength,
			long oldVisibleLength, long oldTotalLength)
	{
		// Total 100, visible 30 requests position 70.
		return getValidScrollPosition (totalLength - visibleLength, visibleLength, totalLength);
	}

}
