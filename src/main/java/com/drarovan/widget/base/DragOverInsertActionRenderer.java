package com.drarovan.widget.base;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.insert_actions.InsertAction;
import com.drarovan.graphics.GraphicsOutput;

/** Provides the ability to paint the start of drag over in response to an insert action.
*/
public interface DragOverInsertActionRenderer {
	
	/** Renders the effect of a potential drag over. */
	public void paintDragOverInsertAction(Widget widget, GraphicsOutput g, InsertAction action);
	
	/** DragOverInsertActionRenderer which paints a frame around the widget. */
	public static final DragOverInsertActionRenderer FRAME = new DragOverInsertActionRenderer() {
		@Override
		public void paintDragOverInsertAction(final Widget widget, final GraphicsOutput g, final InsertAction action) {
			// The rectangle is in widget-local coordinates and covers the whole widget; this
			// renderer does not use the insert action.
			widget.getWidgetTheme().paintDropOntoIndicator(widget, g, new LongRectangle(0, 0, widget.getWidth(), widget.getHeight()), null);
		}
	};
}
