/*
 * Builds margins objects through static factories. The no-argument create allocates, initialises
 * and finishes construction; the other factories call it first and then set all four sides through
 * the ordinary setters.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IMargins;

public class Margins extends MarginsBase implements IMargins {

	public static Margins create() {
		final Margins object = new Margins();
		object.initMargins();
		object.afterConstruction();
		// Checked only with assertions enabled, after afterConstruction has run.
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	public static Margins create(int left, int right, int top, int bottom) {
		Margins object = create();
		object.setMargins(left, right, top, bottom);
		return object;
	}

	
	public static Margins create(int allMargins) {
		Margins object = create();
		object.setAllMargins(allMargins);
		return object;
	}


	protected Margins() {
	}

	protected final void initMargins() {
		initMarginsProperties();
	}


	public void setAllMargins(int value) {
		setLeft(value);
		setRight(value);
		setTop(value);
		setBottom(value);
    }
	

	public void setMargins(int left, int right, int top, int bottom) {
		setLeft(left);
		setRight(right);
		setTop(top);
		setBottom(bottom);
	}
}  // Margins
