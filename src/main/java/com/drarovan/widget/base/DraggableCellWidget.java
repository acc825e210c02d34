package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IDraggableCellWidget;
import com.drarovan.widget.dnd.DragAndDropInteraction;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.function.Supplier;

/** Cell widget which can be dragged around.
*/
public class DraggableCellWidget extends DraggableCellWidgetBase implements IDraggableCellWidget {

	/** Factory method which creates and initializes a new DraggableCellWidget. */
	public static DraggableCellWidget create(final Supplier<Object> dragDataSupplier) {
		final DraggableCellWidget _temp = new DraggableCellWidget();
		// Init must run before afterConstruction, and the invariant is asserted only once both
		// have run.
		_temp.initDraggableCellWidget(dragDataSupplier);
		_temp.afterConstruction();
		assert BaseWidgetsModule.check(_temp.isInvariantValid());
		return _temp;
	}

	/** Factory method which creates and initializes a new DraggableCellWidget.
	 *
	 * @param contents Widget to place in the cell.
	 */
	public static DraggableCellWidget create(final Widget contents, final Supplier<Object> dragDataSupplier) {
		final DraggableCellWidget widget = create(dragDataSupplier);
		// The child is set only after the widget is fully constructed and its invariant checked.
		widget.setChildWidget(contents);
		return widget;
	}

	/** Constructor. */
	protected DraggableCellWidget() {
	}

	/** To call from the constructor of subclasses. */
	protected final void initDraggableCellWidget(final Supplier<Object> dragDataSupplier) {
		// The supplier is required; it is called every time the drag interaction adds its data.
		assert GuiToolkitCoreProject.nick(dragDataSupplier != null);
		super.initCellWidget();
		initDraggableCellWidgetProperties();
		// Assigned only here, after the cell widget itself is initialised.
		mDragDataSupplier = dragDataSupplier;
	}

	// -----------------------------------------------------------------------------------------
	// Mouse interaction support.
	// -----------------------------------------------------------------------------------------

	/** Returns the MouseInteraction handling the input from a mouse/pointer button being pressed down.
	 *
	 * @param button Value of the mouse button currently pressed.
	 * @param x X position where the event occurred.
	 * @param y Y position where the event occurred.
	 * @param modifiers Modifiers being pressed simultaneously when this mouse event occurred.
	 * @param priorClickCount How many mouse button clicks occurred before this.
	 */
	@Override
	protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y, final Modifiers modifiers, final int priorClickCount) {
		// Only the selection button starts a drag; other buttons keep the CellWidget behaviour.
		if (button == MouseButton.SELECTION) {
			return new DragAndDropInteraction() {
				@Override
				protected void addDragData(final LocalClipboardContents clipboardContents) {
					// Data is fetched when the drag asks for it, not when the widget is created; a
					// null result adds no local object to the clipboard contents.
					final Object dragData = mDragDataSupplier.get();
					if (dragData != null) {
						clipboardContents.addLocalObject(dragData);
					}
				}
			};
		}
		return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
	}

	private Supplier<Object> mDragDataSupplier;
}
